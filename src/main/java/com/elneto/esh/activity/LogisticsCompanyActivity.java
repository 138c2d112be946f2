/*
 * Paged, searchable picker of express companies. Each request fetches up to 20 companies for the
 * current key; the results replace the list on page 1 and are appended on later pages. Tapping a
 * row returns that company to the caller as the result and closes the screen. Refresh, load-more,
 * search submit and search clear each set searchKey and pageIndex before calling loadCompanies, so
 * these two fields form the state shared by every request.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.LogisticsCompanyAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    /**
     * Results gathered across all loaded pages; the adapter is given this same list after each
     * page arrives.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies = new ArrayList<>();
    private LogisticsCompanyAdapter adapter;
    private String searchKey = "";
    /**
     * Page number sent to the server, starting at 1. A page-1 response clears companies before its
     * items are added.
     */
    private int pageIndex = 1;
    /**
     * Read from the launching intent in initData and passed to intent2Main when the confirm view
     * is clicked.
     */
    private boolean isFragmentIndexOrder;

    @Override
    public void addListneer() {
        //选择项回调
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list position is shifted down by one before indexing, so position 1 returns
                // companies.get(0).
                intent.putExtra("list", (Serializable) companies.get(position - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        //搜索删除
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the search reloads the first page with no key.
                pageIndex = 1;
                searchKey = "";
                loadCompanies();
            }
        });
        //搜索查詢
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                String queryText = mSimpleSearchView.getQueryText();
                // Uses the view's own text rather than the query argument. Empty text only shows a
                // toast and leaves the current results in place.
                if (TextUtils.isEmpty(queryText)) {
                    showToast("请输入物流公司名称");
                } else {
                    searchKey = queryText;
                    pageIndex = 1;
                    loadCompanies();
                }
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_company;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new LogisticsCompanyAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanies();

    }

    @Override
    public void initView() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        // Example: once pages 1 and 2 are loaded (up to 40 items), this requests page 3 and
        // appends its items.
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        // Keeps the current searchKey, so a refresh reloads page 1 of the same search.
        pageIndex = 1;
        loadCompanies();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.confirm_view:
                intent2Main(isFragmentIndexOrder);
                break;
        }
    }

    //------------------http--------------

    /**
     * 分页搜索物流公司
     */
    private void loadCompanies() {
        // The query string carries searchKey as typed, type Offline, a page size of 20 and the
        // current pageIndex.
        HttpRequestUtils.httpGet(ConstantValue.getExpressCompanysUrl + "searchKey=" + searchKey + "&type=Offline&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                        // Scrolls back to the top only when the first page was requested.
                        if (pageIndex == 1) {
                            mListView.setSelection(0);
                        }
                        // Both stop calls run on every outcome, so neither the refresh spinner nor
                        // the load-more spinner stays visible.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // pageIndex is read when the response arrives, so a page-1 response
                        // replaces the list and any later page is appended.
                        if (pageIndex == 1)
                            companies.clear();
                        Gson gson = new Gson();
                        KeyValueBean bean = gson.fromJson(result, KeyValueBean.class);
                        List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyListBeans = bean.getResultValue();
                        companies.addAll(companyListBeans);
                        adapter.setItems(companies);
                    }
                });
    }
}
