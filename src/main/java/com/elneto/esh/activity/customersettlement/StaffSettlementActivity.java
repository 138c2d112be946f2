/*
 * Lists staff settlements page by page and lets the user search, filter, refresh and open an
 * entry. Every reload path sets pageIndex and the shared searchKey and condition, then calls
 * loadData: onResume, pull-to-refresh, search submit, search clear, filter submit and reset.
 * loadData builds a GET URL from preferences plus those values, and onSuccess appends the page to
 * resultList and hands it to the adapter. Load-more raises pageIndex by one, asking for the next
 * twenty rows. initView must run before addListneer, which registers a listener on filterPop.
 */
package com.elneto.esh.activity.customersettlement;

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
import com.elneto.esh.adapter.customersettlement.StaffSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerContactFilterPostBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaffSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    ImageView img_add, img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;

    /**
     * Rows of all pages loaded so far. List clicks index into it, so it has to stay in step with
     * what the adapter shows.
     */
    private List<StaffSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    private StaffSettlementAdapter adapter;
    /**
     * The 1-based page number sent as pageIndex. onSuccess clears resultList only when it is 1.
     */
    private int pageIndex = 1;
    /**
     * Kept across reset, filter and paging. Only search submit and emptying the search box change
     * it.
     */
    private String searchKey = "";
    private CustomerContactFilterPostBean filterBean;
    private NetSettlementFilterPop filterPop;
    private List<String> filterLabels = new ArrayList<>();//筛选条件集合
    /**
     * JSON of the last submitted filter bean, sent as condition. Reset sets it back to empty.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by onSuccess once a page returns rows.
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new NetSettlementFilterPop(this);//筛选
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffSettlementDetailActivity.class);
                // position is reduced by one before indexing resultList, so position 1 opens the
                // first row.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });

        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchData();
                return false;
            }
        });

        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
            }
        });

        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by any means reloads the first page without a search key.
                // onQueryDelete runs the same steps.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });

        //筛选
        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerContactFilterPostBean bean, CustomerContactFilterPostBean postBean) {
                // bean is what gets serialized as condition, while postBean only supplies the
                // dates for the labels.
                StaffSettlementActivity.this.filterBean = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null bean, the previous condition and list are kept and no request is
                // made. The labels are still rebuilt from postBean.
                if (filterBean != null) {
                    resultList.clear();
                    String json = new Gson().toJson(filterBean);
                    condition = json;
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                showFilterLabels(postBean);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                Intent intent = new Intent(mContext, StaffSettlementCreateActivity.class);
                startActivity(intent);
                break;
            case R.id.img_choose:
                filterPop.refreshView();
                filterPop.showPop(img_choose);
                break;
            case R.id.reset://清除筛选
                // Reset clears only the filter. searchKey stays, so the reload still applies any
                // search text.
                showLoadingDialog();
                resultList.clear();
                condition = "";
                pageIndex = 1;
                loadData();

                filterPop.clearFilter();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search:
                searchKey = view_search.getQueryText();
                searchData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts over at page 1, and onSuccess then clears resultList before adding the
        // new page.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request. For example, after page 1 the next load asks for
        // pageIndex=2 and its rows are appended.
        pageIndex++;
        loadData();
    }

    private void loadData() {
        // The service space id follows the base constant directly. searchKey and condition go
        // through Uri.encode, so spaces, quotes and braces in the filter JSON become
        // percent-escapes. Page size is fixed at 20.
        String url = ConstantValue.getStaffStatementBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&condition=" + Uri.encode(condition) +
                "&pageSize=20" + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showEmptyView();
                // Load-more is turned off after a failed request, even when earlier pages are on
                // screen.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped here, so whichever gesture started the request ends
                // its spinner.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    resultList.clear();
                }
                StaffSettlementBean bean = new Gson().fromJson(result, StaffSettlementBean.class);
                // A -1 result code on page 1 shows no toast. If nothing was loaded, the empty view
                // covers that case.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                resultList.addAll(bean.getResultValue());
                // Load-more stays on while the list is non-empty and this page brought rows, not
                // only when it returned 20 items.
                if (resultList != null && resultList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setItems(resultList);
            }
        });

    }

    /**
     * 查询
     */
    private void searchData() {
        // An empty key only shows a hint toast, and pageIndex and the list stay as they were.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex = 1;
        resultList.clear();
        showLoadingDialog();
        loadData();
    }

    private void showFilterLabels(CustomerContactFilterPostBean bean) {
        filterLabels.clear();
        // Only the settlement dates make a label: both dates give "start至end", one date gives just
        // that date, and neither gives no label. With start A and end B, the text becomes
        // "结算时间：A至B".
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getEnddate());
        }

        // With no label the bar is hidden. Otherwise the labels are joined with commas and the
        // trailing comma is dropped, which leaves a single label unchanged.
        if (filterLabels.size() == 0) {
            ll_show.setVisibility(View.GONE);
        } else {
            ll_show.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < filterLabels.size(); i++) {
                sb.append(filterLabels.get(i)).append(",");
            }
            String showString = sb.toString();
            if (showString.endsWith(",")) {
                showString = showString.substring(0, showString.length() - 1);
            }
            tv_show.setText(showString);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, including the first start and each return
        // from another screen.
        showLoadingDialog();
        pageIndex = 1;
        loadData();
    }
}
