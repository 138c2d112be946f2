/*
 * Shows a paged, searchable and filterable list of entries for one settlement form, whose id
 * arrives in the launching intent's "id" extra. Every reload goes through loadListData, which
 * sends the user and network values from preferences, the JSON filter condition, the form id, the
 * search key and the page index. Its callback replaces dataList or appends to it, depending on
 * whether pageIndex is 1. The search box, the reset button, pull-to-refresh, load-more, the filter
 * popup and onResume each set searchKey, conditionJson or pageIndex before calling it. Filter
 * options are fetched separately into filterResult and handed to the popup when it opens.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlementform.NetSettlementFormOverAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormOverFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormOverFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算单详情
 */
public class NetSettlementFormOverDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Rows shown by the adapter; emptied for each new query and grown page by page when loading
     * more.
     */
    private List<NetSettlementFormOverBean.ResultValueBean> dataList = new ArrayList<>();
    private NetSettlementFormOverAdapter overAdapter;
    /**
     * One-based page number sent with each request; when it is 1, the response replaces the list
     * instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * Filter options from the server, null until loadFilterResult succeeds; passed to the popup
     * each time it opens and on reset.
     */
    private NetSettlementFormOverFilterBean.ResultValueBean filterResult;

    // 过滤
    private String conditionJson = "";// 序列化后的条件
    private NetSettlementFormOverFilterPostBean filterPostBean;
    /**
     * Rebuilt on each filter submit to produce the summary text in tv_show.
     */
    private List<String> selectedConditions = new ArrayList<>();
    private NetSettlementFormOverFilterPop filterPop;

    private String searchKey = "";// 搜索关键字
    /**
     * Read once in initData and sent unchanged with every list request.
     */
    private String networkStatementId;// 结算单ID


    /**
     * Search runs only when the box has text. Reset clears the filter condition, reloads page 1
     * with the current search key, fetches the filter options again and hides the summary row.
     */
    @OnClick({R.id.search_button, R.id.reset_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:// 搜索
                searchKey = view_search.getQueryText();
                searchData();
                break;
            case R.id.reset_button:// 重置
                showLoadingDialog();
                dataList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadListData();
                loadFilterResult();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_over_detail;
    }

    @Override
    public void initData() {
        networkStatementId = getIntent().getStringExtra("id");
        // The first list load happens in onResume rather than here; this only fetches the filter
        // options.
        loadFilterResult();
    }

    @Override
    public void initView() {
        // Close returns to MainActivity with fragment_type 3, and the third right-hand icon
        // toggles the filter popup, refreshed with the latest filter options each time.
        tl.setBackVisible(true).setRight3Image(R.mipmap.filter).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
             @Override
             public void onClose() {
                 Intent intent = new Intent(mContext, MainActivity.class);
                 intent.putExtra("fragment_type", 3);
                 startActivity(intent);
             }
         }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
             @Override
             public void onRight3Click() {
                 filterPop.setResultValueBean(filterResult);
                 filterPop.toggle(tl);
             }
         });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a request returns rows, because loadListData switches it on
        // only for a non-empty list.
        list_view.setPullLoadEnable(false);
        overAdapter = new NetSettlementFormOverAdapter(this);
        list_view.setAdapter(overAdapter);
        // addListneer registers its submit listener on this instance, so it needs filterPop to be
        // set first.
        filterPop = new NetSettlementFormOverFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page, and its result is appended because pageIndex is no longer 1.
        pageIndex++;
        loadListData();
    }

    @Override
    public void onRefresh() {
        // Keeps the current search key and filter condition; only the page restarts.
        pageIndex = 1;
        loadListData();
    }

    @Override
    public void addListneer() {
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
            public void onDelete() {
                // Clearing the query drops the keyword but keeps any filter condition, and reloads
                // from page 1.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadingDialog();
                loadListData();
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
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Only a box that has been emptied triggers a reload; typing alone does not
                    // search.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        dataList.clear();
                        showLoadingDialog();
                        loadListData();
                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFormOverFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(NetSettlementFormOverFilterPostBean postBean, NetSettlementFormOverFilterPostBean queryBean) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The list reloads only when the popup supplies a post bean, but the summary is
                // redrawn from queryBean either way.
                if (filterPostBean != null) {
                    dataList.clear();
                    // The whole post bean is serialised to JSON and sent as the condition
                    // parameter on every later request until reset clears it.
                    conditionJson = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadListData();
                }
                // 显示筛选结果
                showFilterSummary(queryBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 显示加载框
        showLoadingDialog();
        // Reloads page 1 each time the activity comes back to the foreground, so the list is
        // refreshed after returning from another screen.
        pageIndex = 1;
        loadListData();
    }

    /**
     * 获取过滤条件
     */
    private void loadFilterResult() {
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementDetailedFilterUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        // Only ResultCode 0 updates filterResult; any other code, or a JSON parse
                        // failure, leaves the previous options in place.
                        if (code == 0) {
                            NetSettlementFormOverFilterBean filterBean = new Gson().fromJson(result, NetSettlementFormOverFilterBean.class);
                            filterResult = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 查询
     */
    private void searchData() {
        // An empty key shows a hint instead of querying; clearing the search is handled by the
        // delete and text-change listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            dataList.clear();
            showLoadingDialog();
            loadListData();
        }
    }

    private void loadListData() {
        // Page size is fixed at 20. The condition and search key are URL-encoded because they may
        // hold JSON or free text, while the ids are appended as they are.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementDetailedBySearchKeyUrl + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&condition=" + Uri.encode(conditionJson)
                        + "&networkStatementId=" + networkStatementId
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and stops further paging, but
                        // leaves dataList and the adapter as they were.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Closes the loading dialog and ends both the refresh and load-more
                        // indicators once the request is done.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (pageIndex == 1) {
                            // Page 1 replaces the list; clearing here also covers pull-to-refresh
                            // and onResume, which do not clear it before the request.
                            dataList.clear();
                        }
                        NetSettlementFormOverBean bean = new Gson().fromJson(result, NetSettlementFormOverBean.class);
                        if (pageIndex != 1) {
                            // On later pages, a ResultCode of -1 shows the no-more-data toast, and
                            // the result value is still appended.
                            if (bean.getResultCode() == -1) {
                                showToast(R.string.no_more_data);
                            }
                        }
                        dataList.addAll(bean.getResultValue());
                        // Load-more is enabled whenever rows exist. For example, 20 rows from page
                        // 2 added to the 20 from page 1 show 40 rows, and pulling up then requests
                        // page 3.
                        if (dataList == null || dataList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        overAdapter.setData(dataList);
                    }
                });
    }

    // 处理搜索条件
    private void showFilterSummary(NetSettlementFormOverFilterPostBean queryBean) {
        // Builds a comma-separated summary of each selected network name followed by one
        // settlement-time entry. For example, networks A and B with both dates give
        // "A,B,结算时间：start至end".
        selectedConditions.clear();
        // 网点
        if (queryBean.getNetworklist() != null) {
            for (int i = 0; i < queryBean.getNetworklist().size(); i++) {
                selectedConditions.add(queryBean.getNetworklist().get(i));
            }
        }
        // 结算时间
        if (!TextUtils.isEmpty(queryBean.getStartdate()) && !TextUtils.isEmpty(queryBean.getEnddate())) {
            selectedConditions.add("结算时间：" + queryBean.getStartdate() + "至" + queryBean.getEnddate());
        } else if (!TextUtils.isEmpty(queryBean.getStartdate()) && TextUtils.isEmpty(queryBean.getEnddate())) {
            selectedConditions.add("结算时间：" + queryBean.getStartdate());
        } else if (TextUtils.isEmpty(queryBean.getStartdate()) && !TextUtils.isEmpty(queryBean.getEnddate())) {
            selectedConditions.add("结算时间：" + queryBean.getEnddate());
        }

        if (selectedConditions.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String strConditions = "";
            for (int i = 0; i < selectedConditions.size(); i++) {
                strConditions += selectedConditions.get(i) + ",";
            }
            // 去掉最后一个，
            if (strConditions.endsWith(",")) {
                // The loop leaves a comma after the last entry, which is removed here, so "A,B,"
                // becomes "A,B".
                strConditions = strConditions.substring(0, strConditions.length() - 1);
            }
            tv_show.setText(strConditions);
        } else {
            // With no conditions selected, the summary row is hidden entirely.
            ll_show.setVisibility(View.GONE);
        }
    }

}
