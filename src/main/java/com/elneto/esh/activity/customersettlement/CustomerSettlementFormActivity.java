/*
 * Shows a paged list of customer settlement forms that can be searched by keyword and narrowed by
 * a filter popup, and opens a detail screen for a tapped entry. addListneer registers a listener
 * on filterPop, which initView creates, so initView has to have run first. loadFilter fetches the
 * filter options at initData and again on reset. Every list reload goes through loadList, which
 * builds its query from the shared pageIndex, searchKey and condition fields and then replaces or
 * extends resultList. Search, filter submission, reset, pull-to-refresh and every onResume reload
 * from page 1, while load-more advances the page.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.customersettlement.CustomerSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFormBean;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFormFilterBean;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.CustomerSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户结算单
 * */
public class CustomerSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;//列表
    @BindView(R.id.tv_search)
    TextView tv_search;//搜索按钮
    @BindView(R.id.img_add)
    ImageView img_add;//添加按钮
    @BindView(R.id.img_choose)
    ImageView img_choose;//筛选按钮
    @BindView(R.id.tv_show)
    TextView tv_show;//筛选过的条件展示区
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    private CustomerSettlementFormAdapter adapter;
    private CustomerSettlementFormFilterPop filterPop;
    /**
     * Holds every row loaded so far across pages; item clicks index into it and the adapter is
     * handed this same list.
     */
    private List<CustomerSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();//结果List
    /**
     * Options from loadFilter; null until that request succeeds with ResultCode 0, and handed to
     * the popup each time it opens.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFormFilterPostBean filterPost;//筛选条件
    /**
     * 1-based; loadList clears resultList for page 1 and appends for any later page.
     */
    private int pageIndex = 1;//当前页数
    private String searchKey = "";//搜索关键字，默认空
    private List<String> selectedFilters = new ArrayList<>();//筛选展示区集合
    /**
     * JSON of the last submitted filter selection, URL-encoded into the condition parameter; empty
     * means no filter is applied.
     */
    private String condition = "";//筛选参数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pending_order;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击跳转详情
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                // List positions run one ahead of resultList indices, so the row at position 1
                // opens resultList entry 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {//搜索提交
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {//搜索删除按钮
            @Override
            public void onQueryDelete() {
                // Clearing the box reloads with an empty keyword directly rather than through
                // search(), which would only show a toast for an empty key; the current filter
                // condition is kept.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {//搜索框变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload; typing does not search until submission.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        // filterPost is the submitted selection and filterResult1 is the bean applyFilter uses for
        // the text shown in the display area.
        filterPop.setOnFilterSubmitListener((filterPost, filterResult1) -> {//筛选提交
            this.filterPost = filterPost;
            PopupWindow popupWindow = filterPop;
            if (popupWindow != null && popupWindow.isShowing()) {
                filterPop.dismiss();
            }
            // A null selection keeps the previous condition and skips the reload, but the display
            // area is still rebuilt from filterResult1.
            if (this.filterPost != null) {
                Gson gson = new Gson();
                condition = gson.toJson(filterPost);
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
            applyFilter(filterResult1);
        });
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadList receives at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerSettlementFormFilterPop(this);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page; loadList then appends instead of replacing.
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

        // Reloads page 1 on each resume, so the list is also refreshed on returning from the
        // detail screen.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @OnClick({R.id.back_view,R.id.tv_search, R.id.img_choose, R.id.reset_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_search://搜索
                searchKey = view_search.getQueryText();
                search();
                break;
            case R.id.img_choose://筛选
                // The latest options are passed on every open, so options reloaded by a reset
                // reach the popup next time it is shown.
                filterPop.setFilterData(filterResult);
                filterPop.showPop(img_choose);
                break;
            case R.id.reset_view://重置
                showLoadingDialog();
                // Reset drops the filter condition but keeps searchKey, reloads both the list and
                // the filter options, and hides the display area.
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadList() {//加载结算单列表
        // The service space id is appended directly, so the constant must end with its own query
        // parameter name. searchKey and condition are encoded into the URL; page size is fixed at
        // 20.
        String url = ConstantValue.getCustomerStatementOrderBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&condition=" + Uri.encode(condition) +
                "&pageSize=20&pageIndex=" + pageIndex;
        // Captures the page this request is for: if load-more set pageIndex to 3 and a refresh
        // then set it to 1, the page-3 reply finds 3 != 1 and is dropped, so it cannot append to
        // the fresh list.
        final int requestPage = pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the collected rows; later pages append to them.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                CustomerSettlementFormBean bean = gson.fromJson(result, CustomerSettlementFormBean.class);
                //如果是加载更多的时候返回-1，说明已经没有更多数据了
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                resultList.addAll(bean.getResultValue());

                // Load-more is enabled only while at least one row is collected, and the empty
                // view is shown otherwise.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(resultList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both pull indicators are stopped whichever gesture started the request, since
                // only one can be active.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and load-more disabled, while resultList and
                // the adapter keep the rows they had.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    private void loadFilter() {//下拉筛选
        String url2 = ConstantValue.getCustomerStatementOrderFilterUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();

        HttpRequestUtils.httpGet(url2, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        // Only ResultCode 0 replaces filterResult and makes the filter button
                        // clickable; other codes or unparsable JSON leave the previous options as
                        // they were.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CustomerSettlementFormFilterBean filterBean = gson.fromJson(result, CustomerSettlementFormFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            img_choose.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void search() {//搜索
        // An empty keyword only shows a toast and keeps the current list; otherwise the search
        // restarts at page 1 with the list cleared.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_null);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * Gathers category, staff, guarantee state and statement state entries in that order, then at
     * most one creation-date entry, and joins them with commas into tv_show: categories A and B
     * with only a start date S give "A,B,创建日期：S". With nothing selected the display area is
     * hidden.
     */
    private void applyFilter(CustomerSettlementFormFilterPostBean bean) {//展示已选筛选条件
        selectedFilters.clear();
        if (bean.getCategorylist() != null && bean.getCategorylist().size() != 0) {
            for (int i = 0; i < bean.getCategorylist().size(); i++) {
                selectedFilters.add(bean.getCategorylist().get(i));
            }
        }
        if (bean.getServicestafflist() != null && bean.getServicestafflist().size() != 0) {
            for (int i = 0; i < bean.getServicestafflist().size(); i++) {
                selectedFilters.add(bean.getServicestafflist().get(i));
            }
        }
        if (bean.getGuaranteedstate() != null && bean.getGuaranteedstate().size() != 0) {
            for (int i = 0; i < bean.getGuaranteedstate().size(); i++) {
                selectedFilters.add(bean.getGuaranteedstate().get(i));
            }
        }
        if (bean.getStatementstates() != null && bean.getStatementstates().size() != 0) {
            for (int i = 0; i < bean.getStatementstates().size(); i++) {
                selectedFilters.add(bean.getStatementstates().get(i));
            }
        }
        if (!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            // Both dates render as start 至 end; a single date renders alone under the same label.
            selectedFilters.add("创建日期："+bean.getStartdate()+"至"+bean.getEnddate());
        } else if (!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())) {
            selectedFilters.add("创建日期："+bean.getStartdate());
        } else if (TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            selectedFilters.add("创建日期："+bean.getEnddate());
        }
        if (selectedFilters.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String tempFilter = "";
            for (int i = 0; i < selectedFilters.size(); i++) {
                tempFilter += selectedFilters.get(i) + ",";
            }
            // Removes the comma added after the last entry, so "A,B," becomes "A,B".
            if (tempFilter.endsWith(",")) {
                tempFilter = tempFilter.substring(0, tempFilter.length() - 1);
            }
            tv_show.setText(tempFilter);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
