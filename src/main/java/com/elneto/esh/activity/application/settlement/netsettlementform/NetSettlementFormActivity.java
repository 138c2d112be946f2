/*
 * Shows a paged list of net settlement forms fetched over HTTP, with keyword search, a filter
 * popup and a text summary of the active filter. Every reload goes through loadList, which builds
 * its query from shared fields: searchKey, filterCondition, pendState and pageIndex. Handlers
 * change these fields, clear resultList where needed and then call loadList. loadFilterOptions
 * separately fetches the choices that feed filterPop. filterPop is created in initView and used in
 * addListneer, so initView must run before addListneer.
 */
package com.elneto.esh.activity.application.settlement.netsettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.netsettlementform.NetSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IXListViewListener routes the list's pull-to-refresh and pull-to-load-more gestures
 * to onRefresh and onLoadMore.
 */
public class NetSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * These five views are assigned by the generated binder and set back to null when it unbinds.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;
    private NetSettlementFormAdapter adapter;
    /**
     * Accumulates rows across pages, and the same list instance is passed to the adapter after
     * each successful load.
     */
    private List<NetSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex. A new search, filter or refresh resets it to 1, and
     * onLoadMore increments it.
     */
    private int pageIndex = 1;
    private NetSettlementFormFilterPop filterPop;
    /**
     * Filter choices from loadFilterOptions; it stays null until a response with ResultCode 0
     * arrives.
     */
    private NetSettlementFormFilterBean.ResultValueBean filterResult;
    /**
     * Empty means no keyword filter, and submitSearch refuses to run while it is empty.
     */
    private String searchKey = "";
    private List<String> filterLabels = new ArrayList<>(); // 筛选item内容
    private NetSettlementFormFilterPostBean filterPostBean; // 筛选条件
    /**
     * JSON form of the submitted filter, or empty when no filter is applied.
     */
    private String filterCondition = "";
    /**
     * Value of the "pendstate" extra, normalized to empty. A non-empty value hides the detail
     * button and the popup container.
     */
    private String pendState = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                // Adapter positions run one ahead of resultList indexes, so tapping position 1
                // opens resultList.get(0); the form's ID reaches the detail screen as the "id"
                // extra.
                intent.putExtra("id", resultList.get(position-1).getID());
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes the search key, and submitSearch rejects it with a
                // toast if it is empty.
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query drops the keyword and reloads from page 1, with any filter
                // still applied.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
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
                // Emptying the box by editing has the same effect as the delete action, so the
                // list returns to unsearched results.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new NetSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(NetSettlementFormFilterPostBean postBean, NetSettlementFormFilterPostBean postBeanForUi) {
                // postBean is what gets serialized into the request; postBeanForUi only drives the
                // summary text.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean !=null) {
                    resultList.clear();
                    // The JSON string replaces any previous filter and is URL-encoded later in
                    // loadList.
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(postBeanForUi);
            }
        });

    }


    @Override
    public void initData() {
        // A null or empty extra becomes "", so the request carries an empty pendstate instead of
        // the text "null" that string concatenation would produce.
        pendState = getIntent().getStringExtra("pendstate");
        if (TextUtils.isEmpty(pendState)) {
            pendState = "";
        } else {
            tl.setRight3Visible(false);
        }
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // Right2 opens the filter popup and right3 opens the overview detail screen.
        tl.setBackVisible(false).setRight2Image(R.mipmap.filter).setRight3Image(R.mipmap.icon_detail).setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // Resets the popup to the latest loaded options before showing it. With a
                        // pending state, the popup's container part is hidden.
                        filterPop.reset(filterResult);
                        if (!TextUtils.isEmpty(pendState)) {
                            filterPop.setContainerVisible(false);
                        }
                        filterPop.togglePopup(tl);

                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, NetSettlementFormOverDetailActivity.class);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled, and loadList switches it on once rows exist.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new NetSettlementFormFilterPop(this);
    }


    @Override
    public void onLoadMore() {
        // Requests the next page; its rows are appended because only page 1 clears resultList.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // A page 1 response clears resultList before adding rows, so a refresh replaces the list
        // instead of appending to it.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen resumes, including the first time it is shown.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                // The button reads the current text of the box rather than the stored key.
                searchKey = view_search.getQueryText();
                submitSearch();
                break;
            case R.id.clear_button:
                showLoadingDialog();
                resultList.clear();
                // Clearing removes the filter and its summary but keeps searchKey, so an entered
                // keyword still applies to the reload.
                filterCondition = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取筛选条件
     */
    private void loadFilterOptions() {
        // The query is built from the stored service space, network, network type and user id; the
        // space id is appended directly to the base URL.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementOrderFilterUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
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
                                // Only ResultCode 0 updates filterResult and the popup. Other
                                // codes leave the previous options in place, and parse errors are
                                // only printed.
                                if (object.getInt("ResultCode") == 0) {
                                    NetSettlementFormFilterBean bean = new Gson().fromJson(result, NetSettlementFormFilterBean.class);
                                    filterResult = bean.getResultValue();
                                    filterPop.setResultValue(filterResult);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 搜索
     */
    private void submitSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 获取数据显示在list中
     */
    private void loadList() {
        // Captures the page this request is for so that a late response can be recognized.
        final int requestPage = pageIndex;
        // searchKey and filterCondition are URL-encoded because they carry user text and JSON; the
        // page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementOrderBySearchKeyUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&pendstate=" + pendState
                        + "&condition=" + Uri.encode(filterCondition)
                        + "&pageSize=20"
                        + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Any failure shows the empty view and turns off load-more.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after both success and error, closing the loading dialog and both
                        // list spinners.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Drops a response whose page no longer matches pageIndex, for example a
                        // page 3 response arriving after a refresh has reset pageIndex to 1.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        if (requestPage == 1) {
                            resultList.clear();
                        }
                        NetSettlementFormBean bean = new Gson().fromJson(result, NetSettlementFormBean.class);
                        // ResultCode -1 on a later page is treated as the end of the data and
                        // shown as a toast, but the returned value is still added.
                        if (pageIndex != 1&&bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        resultList.addAll(bean.getResultValue());
                        // Load-more stays enabled while the list holds any rows. Example: 40 rows
                        // from two pages keep it on, so the next pull requests page 3.
                        if (null == resultList || resultList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(resultList);
                    }
                });
    }

    /**
     * Flattens the UI filter into one comma-separated line: space, network and state labels in
     * that order, followed by a settlement date entry.
     */
    private void showFilterSummary(NetSettlementFormFilterPostBean bean) {
        filterLabels.clear();
        if (bean.getServicespacelist() != null) {
            for (int i = 0; i < bean.getServicespacelist().size(); i++) {
                filterLabels.add(bean.getServicespacelist().get(i));
            }
        }
        if (bean.getNetworklist() != null) {
            for (int i = 0; i < bean.getNetworklist().size(); i++) {
                filterLabels.add(bean.getNetworklist().get(i));
            }
        }
        if (bean.getStatelist() != null) {
            for (int i = 0; i < bean.getStatelist().size(); i++) {
                filterLabels.add(bean.getStatelist().get(i));
            }
        }
        // Both dates give "start至end"; with only one date, that date alone follows the prefix.
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            filterLabels.add("结算时间：" + bean.getEnddate());
        }
        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String s = "";
            for (int i = 0; i < filterLabels.size(); i++) {
                // Example: labels "A" and "B" build "A,B,", and the trailing comma is then
                // stripped to give "A,B".
                s += filterLabels.get(i) +",";
            }
            if (s.endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            tv_show.setText(s);
        } else {
            // With nothing selected, the summary row is hidden.
            ll_show.setVisibility(View.GONE);
        }
    }
}
