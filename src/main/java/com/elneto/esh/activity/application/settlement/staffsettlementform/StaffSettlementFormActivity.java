/*
 * Lists staff settlement statements page by page, with keyword search, a filter popup and a
 * summary line of the applied filters. Each path that changes the rows shown first adjusts
 * searchKey, conditionJson and pageIndex, then calls loadList. These paths are resume, refresh,
 * load more, search, delete, filter submit and reset. loadList builds the GET URL from those
 * fields and the stored preferences. It stamps each request with requestSeq so that only the
 * latest reply changes items. Filter options come from a separate request in loadFilterOptions and
 * are given to the popup each time it opens. Tapping a row opens the detail screen for that
 * statement.
 */
package com.elneto.esh.activity.application.settlement.staffsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.staffsettlemtnform.StaffSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：工程商--结算单
 */
public class StaffSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TextView tv_show;
    LinearLayout ll_show;
    SimpleSearchView view_search;
    XListView list_view;
    TitleLayout tl;

    private StaffSettlementFormAdapter adapter;
    private List<StaffSettlementFormBean.ResultValueBean> items = new ArrayList<>();
    /**
     * Page numbers start at 1 and each page holds 20 rows. The value resets to 1 whenever the
     * query changes, and onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * The keyword is sent URL-encoded; an empty string sends an empty searchKey parameter.
     */
    private String searchKey = "";
    private StaffSettlementFormFilterPop filterPop;
    /**
     * These are the labels for the summary line, rebuilt from scratch by showFilterSummary.
     */
    private List<String> selectedFilters = new ArrayList<>();
    private StaffSettlementFormFilterPostBean filterCondition;
    /**
     * Gson JSON of the submitted filter bean, or empty when no filter applies. It is URL-encoded
     * and appended as the condition parameter.
     */
    private String conditionJson = "";
    /**
     * Sequence number of the latest list request; replies from older requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * This holds the popup's filter options. It stays null until loadFilterOptions gets a
     * ResultCode of 0.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterValues;

    /**
     * 999 is the value used when the intent has no timeType extra. It selects the URL without
     * userId and timeType; any other value adds both parameters.
     */
    private int timeType = 999;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsettlementform;
    }


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffSettlementFormDetailActivity.class);
                // Positions are offset by one: position 1 maps to items[0].
                intent.putExtra("id", items.get(position - 1).getID());
                intent.putExtra("data", (Serializable) items.get(position - 1));
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes the keyword; search then rejects it if it is empty.
                searchKey = query;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query drops the keyword but keeps any filter condition, then
                // reloads from page 1.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadList();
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
                // Only a fully emptied box reloads the list; typing alone does not search until
                // submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    items.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(StaffSettlementFormFilterPostBean bean, StaffSettlementFormFilterPostBean bean1) {
                // The first bean drives the query, and the second is used only for the summary
                // labels.
                filterCondition = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null condition skips the reload, but the summary is still rebuilt from bean1.
                if (filterCondition != null) {
                    items.clear();
                    // The whole bean is serialized to JSON and replaces any earlier condition;
                    // paging restarts at 1.
                    conditionJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                showFilterSummary(bean1);
            }
        });
    }

    @Override
    public void initData() {
        // Without a timeType extra the value stays 999, which is the plain listing mode.
        timeType = getIntent().getIntExtra("timeType", 999);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            // A supplied title also hides the filter and overview icons in the title bar.
            tl.setTitle(title).setRight3Visible(false).setRight2Visible(false);
        }
        loadFilterOptions();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false)
                .setRight2Image(R.mipmap.filter).setRight3Image(R.mipmap.icon_detail).setRight2Visible(true).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                // filterValues is passed as it stands, so the popup gets null if the options
                // request has not yet succeeded.
                filterPop.setFilterData(filterValues);
                filterPop.showAt(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, StaffSettlementFormOverActivity.class);
                startActivity(intent);
            }
        });

        //下拉刷新，上拉加载效果
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off; loadList turns it on once a reply leaves the list non-empty and
        // brought rows.
        list_view.setPullLoadEnable(false);

        adapter = new StaffSettlementFormAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new StaffSettlementFormFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // The next page number is set before the request, and onSuccess reads pageIndex when the
        // reply arrives to decide whether to append.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current keyword and filter, so this
        // also covers the first display.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                showLoadingDialog();
                items.clear();
                // Reset clears only the filter condition and keeps searchKey. It then reloads the
                // list and the filter options and hides the summary line.
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                // The popup is reset with the options already held, because the loadFilterOptions
                // call above finishes asynchronously.
                filterPop.reset(filterValues);

                ll_show.setVisibility(View.GONE);
                break;
            case R.id.btnSearch:
                searchKey = view_search.getQueryText();
                search();
                break;
        }
    }

    private void loadFilterOptions() {
        // The request carries the same space, network and type parameters as the list request,
        // plus userId.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementOrderFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only a ResultCode of 0 replaces filterValues. Other codes, a JSON parse
                        // failure or a failed request leave the previous options in place.
                        if (resultCode == 0) {
                            StaffSettlementFormFilterBean bean = new Gson().fromJson(result, StaffSettlementFormFilterBean.class);
                            filterValues = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void search() {
        // An empty keyword only shows a hint and keeps the current list.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            items.clear();
            showLoadingDialog();
            loadList();
        }
    }

    private void loadList() {
        // Each call takes a new sequence number. onError and onSuccess compare it with requestSeq
        // and drop replies from older requests, for example a page 2 reply arriving after a
        // refresh has started. onFinished does no such check, so any finishing request hides the
        // dialog and stops the indicators.
        final int seq = ++requestSeq;
        // timeType 999 picks the URL without userId and timeType; keyword and condition JSON are
        // URL-encoded in both forms. For example, timeType 2 on page 3 appends userId, timeType=2,
        // pageSize=20 and pageIndex=3.
        HttpRequestUtils.httpGet(timeType == 999 ? ConstantValue.getStaffStatementOrderBySearchKeyUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(conditionJson) + "&pageSize=20&pageIndex="
                + pageIndex : ConstantValue.getStaffStatementOrderBySearchKeyUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&timeType=" + timeType +
                "&condition=" + Uri.encode(conditionJson) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != requestSeq) {
                    return;
                }
                // An error shows the empty view and disables load-more, but leaves items and the
                // adapter as they were.
                showEmptyView();
                //没有加载更多
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    items.clear();
                }
                StaffSettlementFormBean bean = new Gson().fromJson(result, StaffSettlementFormBean.class);
                // -1 on a later page means there is no more data; on page 1 it shows no toast.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                items.addAll(bean.getResultValue());
                // For example, if page 2 returns 0 rows while 20 are shown, the list stays
                // non-empty and load-more is turned off.
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                    // Load-more stays on while the list is non-empty and this page brought rows,
                    // even if it had fewer than 20.
                    list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                } else {
                    showEmptyView();
                    //没有加载更多
                    list_view.setPullLoadEnable(false);
                }
                // The same list instance is handed over each time, so the adapter and the click
                // handler stay in step.
                adapter.setData(items);
            }
        });
    }

    /**
     * Builds the summary line from the second submitted bean: each staff entry comes first, then
     * at most one settlement-time label. With both dates the label shows a range; with one date it
     * shows only that date. For example, two staff entries and only a start date give
     * "A,B,结算时间：start".
     */
    private void showFilterSummary(StaffSettlementFormFilterPostBean bean) {
        selectedFilters.clear();
        if (bean.getStafflist() != null) {
            for (int i = 0; i < bean.getStafflist().size(); i++) {
                selectedFilters.add(bean.getStafflist().get(i));
            }
        }

        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            selectedFilters.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            selectedFilters.add("结算时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            selectedFilters.add("结算时间：" + bean.getEnddate());
        }

        // With no entries the summary line is hidden rather than shown empty.
        if (selectedFilters.size() == 0) {
            ll_show.setVisibility(View.GONE);
        } else {
            ll_show.setVisibility(View.VISIBLE);
            String filterSummary = "";
            for (int i = 0; i < selectedFilters.size(); i++) {
                filterSummary += selectedFilters.get(i) + ",";
            }
            // This trims the trailing comma that the join loop leaves after the last label.
            if (filterSummary.endsWith(",")) {
                filterSummary = filterSummary.substring(0, filterSummary.length() - 1);
            }
            tv_show.setText(filterSummary);
        }
    }
}
