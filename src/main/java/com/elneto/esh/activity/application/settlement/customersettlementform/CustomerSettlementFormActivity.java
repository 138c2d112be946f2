/*
 * Shows a paged, searchable and filterable list of customer settlement forms and opens a detail
 * screen when a row is tapped. Search, filter submit, reset, refresh, load-more and onResume each
 * set the shared fields searchKey, condition and pageIndex and then call loadList. loadList builds
 * a GET URL from those fields, pendState and the stored service ids, and merges the reply into
 * resultList and the adapter. loadFilter separately fetches the options shown in the filter
 * pop-up. filterPop is created in initView and used by addListneer, so initView has to run first.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.customersettlementform.CustomerSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlementform.CustomerSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 客户结算单
 **/
public class CustomerSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private CustomerSettlementFormAdapter adapter;
    private List<CustomerSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();// 结算单数据集合
    private CustomerSettlementFormFilterPop filterPop;
    /**
     * Filter options from loadFilter; null until the first successful reply, and passed to the
     * pop-up as is.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFormFilterPostBean filterPost;
    /**
     * One-based page number; every new query resets it to 1 before loading.
     */
    private int pageIndex = 1;
    private String searchKey = "";//初次搜索key为""
    private List<String> filterLabels = new ArrayList<>();//条目标签集合
    /**
     * The submitted filter as JSON; an empty string means no filter.
     */
    private String condition = "";//筛选条件条件
    /**
     * Taken from the launching intent's "pendstate" extra; a non-empty value also hides the staff
     * choice in the filter pop-up.
     */
    private String pendState = "";//挂单状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form;
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false)
                .setRight3Image(R.mipmap.icon_fragment_order_search)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // filterResult can still be null here if loadFilter has not yet returned.
                        filterPop.setFilterBean(filterResult);
                        if (!TextUtils.isEmpty(pendState)) {
                            filterPop.setStaffVisible(false);
                        }
                        filterPop.toggleShowAt(tl);
                    }
                });
        //设置listView相关属性
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);//设置是否可以下拉刷新
        // Load-more starts off and is switched on only after a load leaves the list non-empty.
        list_view.setPullLoadEnable(false);//设置是否可以上拉加载
        adapter = new CustomerSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        //筛选器配置
        filterPop = new CustomerSettlementFormFilterPop(this);
    }

    @Override
    public void initData() {
        pendState = getIntent().getStringExtra("pendstate");
        // A missing extra becomes an empty string, so the pendstate query value is empty rather
        // than absent.
        if (TextUtils.isEmpty(pendState)) {
            pendState = "";
        }
        // Only the filter options load here; the first page is requested from onResume.
        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                intent.putExtra("id", resultList.get(position - 1).getID());//这里用position-1，因为listView的位置是从1开始的
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // search() rejects an empty query with a toast.
                searchKey = query;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onDelete() {
                // Unlike search(), clearing the box reloads with an empty key, so the full list
                // comes back.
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
                // Emptying the text by editing has the same effect as the delete button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        //筛选器回调
        filterPop.setOnSubmitClickListener((postBean, displayBean) -> {
            filterPost = postBean;
            if (filterPop != null && filterPop.isShowing()) {
                filterPop.dismiss();
            }
            // The list reloads only for a non-null filter, but the summary below is refreshed from
            // displayBean either way.
            if (filterPost != null) {
                condition = new Gson().toJson(postBean);
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
            showFilterSummary(displayBean);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible again, including on return from the detail
        // screen, so page 1 is fetched each time.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // resultList is not cleared here; onSuccess replaces it when the page-1 reply arrives.
        pageIndex = 1;
        loadList();
    }

    /**
     *上拉加载
     */
    @Override
    public void onLoadMore() {
        // The next page is requested, and its rows are appended to resultList in onSuccess.
        pageIndex++;
        loadList();
    }

    /**
     * 控件操作
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:// 搜索按钮
                searchKey = view_search.getQueryText();
                search();
                break;
            case R.id.resetView:// 重置按钮
                // Reset clears only the filter condition; searchKey and pendState are kept.
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                // loadFilter is asynchronous, so the pop-up is reset with the filterResult held
                // before that reply arrives.
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 获取筛选条件
     * */
    private void loadFilter() {
        // The service space id is appended directly to the base constant, and the network id
        // follows as a second parameter.
        String url = ConstantValue.getCustomerStatementOrderFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                        // Only ResultCode 0 parses the options; any other code, or a JSON error,
                        // leaves filterResult unchanged.
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            CustomerSettlementFormFilterBean customerFilterBean = new Gson().fromJson(result, CustomerSettlementFormFilterBean.class);
                            filterResult = customerFilterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 搜索
     * */
    private void search() {
        // An empty key shows the search hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.service_search_hint);
        } else {
            pageIndex = 1;
            // The rows are cleared at once, but the adapter keeps showing the old data until
            // onSuccess calls setData.
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /*
     * 获取客户结算单单列表
     * */
    private void loadList() {
        // The page size is fixed at 20. condition is the filter post bean serialised to JSON by
        // Gson, and every text value is URL-encoded before it is appended.
        String url = ConstantValue.getCustomerStatementOrderBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pendstate=" + Uri.encode(pendState)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        // Captured so the reply can be matched against the page that was current when the request
        // was sent.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rows already loaded are not cleared; only the empty view is shown and load-more
                // is switched off.
                showEmptyView();
                list_view.setPullLoadEnable(false);// 空数据的时候上拉不加载更多
            }

            @Override
            public void onFinished() {
                // Called after both success and error, so the loading dialog and both pull
                // gestures always end here.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply for a page that is no longer current is dropped. For example, load-more
                // asks for page 2, then a pull-refresh sets pageIndex to 1, and the late page-2
                // reply returns here without touching the list.
                if (requestedPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (requestedPage == 1) {
                    resultList.clear();
                }
                CustomerSettlementFormBean workOrderBean = new Gson().fromJson(result, CustomerSettlementFormBean.class);
                // ResultCode -1 on a later page shows the no-more-data toast, while its
                // ResultValue is still appended.
                if (requestedPage != 1 && workOrderBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                resultList.addAll(workOrderBean.getResultValue());
                // Load-more stays on as long as the merged list is non-empty.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);//空数据的时候上拉不加载更多
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

    /*
     * 显示条件摘要
     * */
    private void showFilterSummary(CustomerSettlementFormFilterPostBean postBean) {
        // Labels are gathered in a fixed order: categories, staff, guaranteed states, statement
        // states, statement types, then at most one date label.
        filterLabels.clear();
        if (postBean.getCategorylist() != null && postBean.getCategorylist().size() != 0) {
            for (int i = 0; i < postBean.getCategorylist().size(); i++) {
                filterLabels.add(postBean.getCategorylist().get(i));
            }
        }
        if (postBean.getServicestafflist() != null && postBean.getServicestafflist().size() != 0) {
            for (int i = 0; i < postBean.getServicestafflist().size(); i++) {
                filterLabels.add(postBean.getServicestafflist().get(i));
            }
        }
        if (postBean.getGuaranteedstate() != null && postBean.getGuaranteedstate().size() != 0) {
            for (int i = 0; i < postBean.getGuaranteedstate().size(); i++) {
                filterLabels.add(postBean.getGuaranteedstate().get(i));
            }
        }
        if (postBean.getStatementstates() != null && postBean.getStatementstates().size() != 0) {
            for (int i = 0; i < postBean.getStatementstates().size(); i++) {
                filterLabels.add(postBean.getStatementstates().get(i));
            }
        }
        if (postBean.getStatementtypes() != null && postBean.getStatementtypes().size() != 0) {
            for (int i = 0; i < postBean.getStatementtypes().size(); i++) {
                filterLabels.add(postBean.getStatementtypes().get(i));
            }
        }
        // With both dates the label is "start至end"; with only one, that single date is shown.
        if (!TextUtils.isEmpty(postBean.getStartdate()) && !TextUtils.isEmpty(postBean.getEnddate())) {
            filterLabels.add("创建日期：" + postBean.getStartdate() + "至" + postBean.getEnddate());
        } else if (!TextUtils.isEmpty(postBean.getStartdate()) && TextUtils.isEmpty(postBean.getEnddate())) {
            filterLabels.add("创建日期：" + postBean.getStartdate());
        } else if (TextUtils.isEmpty(postBean.getStartdate()) && !TextUtils.isEmpty(postBean.getEnddate())) {
            filterLabels.add("创建日期：" + postBean.getEnddate());
        }
        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            // The labels are joined with commas and the trailing comma is removed. For example,
            // labels A and B give "A,B," and then "A,B".
            String s = "";
            for (int i = 0; i < filterLabels.size(); i++) {
                s += filterLabels.get(i) + ",";
            }
            if (s.endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            tv_show.setText(s);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned by the generated view binder, which is why these fields are package-visible rather
     * than private.
     */
    XListView list_view;
    TextView tv_search, tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;

}
