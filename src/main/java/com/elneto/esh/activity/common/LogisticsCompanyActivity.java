/*
 * Shows a paged, searchable list of express companies and returns the one the user taps to the
 * caller. searchKey and pageIndex are shared state: search submit, search delete and pull-refresh
 * reset the page to 1, load-more increments it, and each then calls loadCompanies. The response
 * handler replaces the list on page 1 and appends to it on later pages. The finish handler hides
 * the loading dialog and stops the list's refresh and load-more indicators. A tap puts the chosen
 * company in the result intent under "list" and closes the screen.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.adapter.workorder.LogisticsCompanyAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：物流公司列表
 */

public class LogisticsCompanyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout titleLayout;
    private LogisticsCompanyAdapter adapter;
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies = new ArrayList<>();
    /**
     * An empty key is sent as searchKey= with no value.
     */
    private String searchKey = "";
    /**
     * 1-based page number; on page 1 the list is rebuilt rather than extended.
     */
    private int pageIndex = 1;
    private boolean fromIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_company;
    }

    @Override
    public void initView() {
        titleLayout.setRightTextVisible(false);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new LogisticsCompanyAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanies();

    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list position is one ahead of the companies index, so position 1 selects
                // companies.get(0).
                intent.putExtra("list", (Serializable) companies.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                loadCompanies();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                String queryText = mSimpleSearchView.getQueryText();
                // An empty query only shows a prompt and keeps the current list and page.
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
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    @Override
    public void onLoadMore() {
        // Advanced before loading so the new page follows the rows already shown, at 20 rows per
        // page.
        pageIndex++;
        loadCompanies();
    }

    /**
     * 加载物流公司列表数据
     */
    private void loadCompanies() {
        // For example, searchKey "" and pageIndex 2 give
        // ...searchKey=&type=Offline&pageSize=20&pageIndex=2; the key is concatenated as is.
        HttpRequestUtils.httpGet(ConstantValue.getExpressCompanysUrl + "searchKey=" + searchKey + "&type=Offline&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
                // Jumps back to the first row only for a page-1 load.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing only on page 1 lets load-more accumulate; for example, pages 1 and 2
                // give up to 40 companies.
                if (pageIndex == 1) {
                    companies.clear();
                }
                Gson gson = new Gson();
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> logisticsBeanBean = gson.fromJson(result, KeyValueBean.class).getResultValue();
                companies.addAll(logisticsBeanBean);
                // The adapter gets the full accumulated list each time, not just the new page.
                adapter.setData(companies);
            }
        });
    }
}
