/*
 * Shows a paged list of call-center complaint and advice records, reloaded from a server by search
 * key, filter condition and page. The search box, filter popup, pull-to-refresh, load-more,
 * onResume and the btn_create reset all change the shared searchKey, conditionJson and pageIndex,
 * clear adviceList where needed, then call loadAdviceList, which rebuilds the list from the
 * response. Filter options are fetched separately by loadFilterOptions into filterResult, which
 * the popup displays and resets to. A submitted filter is also rendered as a comma-separated label
 * line in ll_show.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.complaintadvice.CallCenterAdviceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.complaintadvice.CallCenterAdviceFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Function: 呼叫中心/投诉建议部分
 */
public class CallCenterAdviceHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_advice_home;
    }

    private CallCenterAdviceAdapter adviceAdapter;

    private CallCenterAdviceFilterPop filterPop;
    private CallCenterAdviceFilterBean.ResultValueBean filterResult; //后台返回的筛选选项
    private CallCenterAdviceFilterPostBean filterPostBean;//筛选确定后生成的选中条件
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * 1-based page number; a load with page 1 replaces adviceList, and any other page appends to
     * it.
     */
    private int pageIndex = 1;
    private String searchKey = "";//搜索条件
    /**
     * Gson JSON of the submitted filter bean, or empty when no filter applies; it is sent
     * URL-encoded as the condition parameter.
     */
    private String conditionJson = "";
    /**
     * The same list object is handed to the adapter at creation and again after each load.
     */
    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();

    @Override
    public void initView() {

        // The right-3 handler reads filterPop and filterResult only when tapped, so filterPop
        // being created at the end of this method is in time.
        tl.setBackVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterResult);
                filterPop.showAt(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only once a load leaves adviceList non-empty.
        list_view.setPullLoadEnable(false);
        adviceAdapter = new CallCenterAdviceAdapter(this, adviceList);
        list_view.setAdapter(adviceAdapter);
        // Must exist before addListneer runs, because that method registers the submit listener on
        // filterPop.
        filterPop = new CallCenterAdviceFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilterOptions();

    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                // position 0 is the list header
                intent.putExtra("id", adviceList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                return false;
            }
        });
        // Clears only the search key; conditionJson stays, so an active filter still applies to
        // the reload.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                adviceList.clear();
                showLoadingDialog();
                loadAdviceList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                //删除干净搜索词，就重置搜索并开始搜索
                if (s != null) {
                    // Runs on every edit, but only an emptied box triggers a reload, so typing
                    // alone sends no query until submit.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        adviceList.clear();
                        showLoadingDialog();
                        loadAdviceList();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        filterPop.setOnSubmitClickListener(new CallCenterAdviceFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterAdviceFilterPostBean resultBean, CallCenterAdviceFilterPostBean filter) {
                // resultBean drives the query, while filter is used only to build the visible
                // labels.
                filterPostBean = resultBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    adviceList.clear();
                    // conditionJson changes only when resultBean is non-null; a null result keeps
                    // the previous condition and starts no reload.
                    conditionJson = new Gson().toJson(resultBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAdviceList();
                }

                filterLabels.clear();
                if (filter.getSource() != null && filter.getSource().size() != 0) {
                    for (int i = 0; i < filter.getSource().size(); i++) {
                        filterLabels.add(filter.getSource().get(i));
                    }
                }

                // Both dates give "创建日期：start至end", a single date gives just that date, and
                // neither date adds no label.
                if (!TextUtils.isEmpty(filter.getStartdate()) && !TextUtils.isEmpty(filter.getEnddate())) {
                    filterLabels.add(("创建日期：" + filter.getStartdate() + "至" + filter.getEnddate()));

                } else if (!TextUtils.isEmpty(filter.getStartdate()) && TextUtils.isEmpty(filter.getEnddate())) {
                    filterLabels.add("创建日期：" + filter.getStartdate());
                } else if (TextUtils.isEmpty(filter.getStartdate()) && !TextUtils.isEmpty(filter.getEnddate())) {
                    filterLabels.add("创建日期：" + filter.getEnddate());
                }

                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String Tag = "";
                    // Example: labels ["A","B"] build "A,B," and the trailing comma is then cut to
                    // give "A,B".
                    for (int i = 0; i < filterLabels.size(); i++) {
                        Tag += filterLabels.get(i) + ",";
                    }
                    if (Tag != null && Tag.endsWith(",")) {
                        Tag = Tag.substring(0, Tag.length() - 1);
                    }
                    tv_show.setText(Tag);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }

        });
    }

    @Override
    public void onRefresh() {
        // Keeps searchKey and conditionJson; nothing is cleared up front because the page-1
        // response clears adviceList itself.
        pageIndex = 1;
        loadAdviceList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex advances before the request, whether or not the request later succeeds.
        pageIndex++;
        loadAdviceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity returns to the foreground, for example
        // after the detail screen is closed.
        showLoadingDialog();
        pageIndex = 1;
        loadAdviceList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // Drops the filter condition, refetches the filter options, resets the popup to
                // the current filterResult and hides the label row, but leaves searchKey in place.
                showLoadingDialog();
                adviceList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadAdviceList();
                loadFilterOptions();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);

                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                submitSearch();
                break;
        }
    }

    //获取筛选条件
    private void loadFilterOptions() {
        // onFinished hides the loading dialog that loadAdviceList also shows, so whichever request
        // finishes first hides it.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFeedbackFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result1) {
                super.onSuccess(result1);
                try {
                    if (result1 != null) {
                        JSONObject totalObject = new JSONObject(result1);
                        int ResultCode = totalObject.getInt("ResultCode");
                        // Only ResultCode 0 replaces filterResult; other codes, a null body or a
                        // parse error leave the previous options.
                        if (ResultCode == 0) {
                            // 解析成功
                            CallCenterAdviceFilterBean bean = null;
                            bean = new Gson().fromJson(result1, CallCenterAdviceFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提交搜索
    private void submitSearch() {
        // An empty key shows the hint toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            adviceList.clear();
            showLoadingDialog();
            loadAdviceList();
        }
    }

    private void loadAdviceList() {
        // Captures the page at send time so the callbacks know which page a response belongs to,
        // even if pageIndex has moved since.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerFeedbackBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" +
                        Uri.encode(conditionJson) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        // On failure the empty view is shown and load-more is turned off.
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        // Both stop calls are made because the callback cannot tell whether a
                        // pull-refresh or a load-more started the request.
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Drops a late reply for a later page after a reset: load-more raises
                        // pageIndex to 3, a refresh sets it to 1, and then the page-3 reply has 3
                        // > 1 and is ignored.
                        if (requestPage > pageIndex) {
                            return;
                        }
                        if (requestPage == 1) {
                            adviceList.clear();
                        }
                        CallCenterAdviceBean bean = new Gson().fromJson(result, CallCenterAdviceBean.class);
                        // ResultCode -1 on a page after the first is taken as the end of data and
                        // toasted; on page 1 it simply leaves an empty list.
                        if (requestPage != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        if (bean.getResultValue() != null) {
                            adviceList.addAll(bean.getResultValue());
                        }
                        // Load-more is enabled whenever the list is non-empty, whether or not the
                        // last page came back full.
                        if (adviceList != null && adviceList.size() != 0) {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        } else {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }

                        adviceAdapter.setData(adviceList);
                    }
                });
    }

}
