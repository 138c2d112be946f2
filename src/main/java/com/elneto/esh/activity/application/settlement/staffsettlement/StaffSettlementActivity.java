/*
 * Shows a paged, searchable and filterable list of staff settlements. Every load goes through
 * loadSettlements, which builds a GET url from the stored preferences, searchKey, the JSON filter
 * in conditionJson and pageIndex. On success it merges the page into settlements and passes the
 * list to the adapter. Search submit, search clear, filter submit, the reset image,
 * pull-to-refresh and onResume all set pageIndex to 1 before loading, while load-more increments
 * it. filterPop is only created in initView, so addListneer dereferences it and needs initView to
 * have run first.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.staffsettlement.StaffSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaffSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    ImageView img_create;

    XListView list_view;

    TextView tv_show;

    SimpleSearchView view_search;

    LinearLayout ll_show;

    TitleLayout tl;

    private StaffSettlementAdapter adapter;

    /**
     * Rows gathered across loaded pages; handed to the adapter through setData and indexed by item
     * clicks.
     */
    private List<StaffSettlementBean.ResultValueBean> settlements = new ArrayList<>();

    /**
     * Page sent in the next request; page 1 replaces the list in onSuccess, and higher pages
     * append to it.
     */
    private int pageIndex = 1;

    private String searchKey = "";

    private NetSettlementFilterPop filterPop;

    private List<String> filterLabels = new ArrayList<>();

    private CustomerContactFilterPostBean customerFilter;

    /**
     * Gson JSON of the last submitted filter, sent url-encoded as the condition parameter; the
     * reset image sets it back to empty.
     */
    private String conditionJson = "";

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, StaffSettlementDetailActivity.class);
                // The click position is shifted down by one before indexing, so position 1 opens
                // settlements[0].
                intent.putExtra("id", settlements.get(i - 1).getID());
                intent.putExtra("data", (Serializable) settlements.get(i - 1));
                startActivity(intent);
            }
        });

        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                performSearch();
                return false;
            }
        });

        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                settlements.clear();
                showLoadingDialog();
                loadSettlements();
            }
        });

        /**
         * 文本内容有变化时
         */
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by typing reloads the list from page 1 with no search key, the
                // same as onDelete.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    settlements.clear();
                    showLoadingDialog();
                    loadSettlements();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CustomerContactFilterPostBean postBean, CustomerContactFilterPostBean customerFilter) {
                StaffSettlementActivity.this.customerFilter = postBean;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null postBean skips the reload, but the labels below are still rebuilt from
                // the second bean.
                if (StaffSettlementActivity.this.customerFilter != null) {
                    settlements.clear();
                    conditionJson = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSettlements();
                }

                showFilterLabels(customerFilter);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement;
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup is reset before each toggle.
                filterPop.reset();
                filterPop.togglePopup(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response brings rows.
        list_view.setPullLoadEnable(false);

        adapter = new StaffSettlementAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new NetSettlementFilterPop(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadSettlements();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSettlements();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Page 1 is reloaded on every resume, so coming back from the create or detail screen
        // shows fresh data.
        pageIndex = 1;
        loadSettlements();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create://新建结算单
                Intent intent = new Intent(mContext, StaffSettlementCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.img_first_data:
                showLoadingDialog();
                settlements.clear();
                // Clears the filter and its labels but keeps searchKey, so an active search still
                // applies.
                conditionJson = "";
                pageIndex = 1;
                loadSettlements();

                filterPop.resetFilters();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void performSearch() {
        // An empty submit only shows a hint and leaves the current list as it is.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            settlements.clear();
            showLoadingDialog();
            loadSettlements();
        }
    }

    /**
     * 显示筛选内容
     */
    private void showFilterLabels(CustomerContactFilterPostBean filterPostBean) {
        filterLabels.clear();
        // Start A with end B gives one label "结算时间：A至B"; if only one date is set, that date alone
        // is shown; if neither is set, no label is added.
        if (!TextUtils.isEmpty(filterPostBean.getStartdate()) && !TextUtils.isEmpty(filterPostBean.getEnddate())) {
            filterLabels.add("结算时间：" + filterPostBean.getStartdate() + "至" + filterPostBean.getEnddate());
        } else if (!TextUtils.isEmpty(filterPostBean.getStartdate()) && TextUtils.isEmpty(filterPostBean.getEnddate())) {
            filterLabels.add("结算时间：" + filterPostBean.getStartdate());
        } else if (TextUtils.isEmpty(filterPostBean.getStartdate()) && !TextUtils.isEmpty(filterPostBean.getEnddate())) {
            filterLabels.add("结算时间：" + filterPostBean.getEnddate());
        }

        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String content = "";
            // Labels are joined with commas and the trailing comma is removed; at present at most
            // one label is ever added.
            for (int i = 0; i < filterLabels.size(); i++) {
                content += filterLabels.get(i) + ",";
            }

            if (content.endsWith(","))
                content = content.substring(0, content.length() - 1);

            tv_show.setText(content);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

    private void loadSettlements() {
        // Page size is fixed at 20, and searchKey and conditionJson are encoded with Uri.encode
        // because they are free text and JSON.
        String url = ConstantValue.getStaffStatementBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(conditionJson) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 clears here as well, because onRefresh and onResume load without clearing
                // first.
                if (pageIndex == 1) {
                    settlements.clear();
                }

                StaffSettlementBean settlementBean = new Gson().fromJson(result, StaffSettlementBean.class);
                if (pageIndex != 1) {
                    // A result code of -1 on a later page only triggers the no-more-data toast;
                    // the returned rows are still appended below.
                    if (settlementBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                settlements.addAll(settlementBean.getResultValue());
                // Load-more is enabled while any row is held and this page brought rows, even if
                // it was short.
                if (settlements == null || settlements.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Example: 20 rows held and page 2 returns 5 keeps load-more on; if page 3
                    // then returns none, it turns off.
                    list_view.setPullLoadEnable(!settlementBean.getResultValue().isEmpty());
                }

                adapter.setData(settlements);
            }

            @Override
            public void onFinished() {
                // Runs after success or error and stops the dialog and both list indicators,
                // whichever of them started this load.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the empty view even when earlier rows are still held, and stops further
                // load-more.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }
}
