/*
 * Shows a paged, searchable list of online express companies and returns the tapped one to the
 * caller. initData reads the caller flag, attaches the adapter and loads page one.
 * Pull-to-refresh, load-more, search submit and search clearing each adjust pageIndex or searchKey
 * before calling loadCompanies. That method sends a GET with both values as query parameters. On
 * success it replaces companyList for page 1 or appends to it for later pages, then hands the
 * whole list to the adapter.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.LogisticsCompanyOnlineAdapter;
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

public class LogisticsCompanyOnlineActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;

    private LogisticsCompanyOnlineAdapter adapter;
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyList = new ArrayList<>();
    private int pageIndex = 1;
    private String searchKey = "";
    private boolean fromIndexOrder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_company_online;
    }

    @Override
    public void initView() {
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void addListneer() {

        /**
         * 列表点击事件
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // List positions are offset by one from companyList, so position 1 maps to index
                // 0. The chosen company goes back as the Serializable extra "list" and the screen
                // closes.
                intent.putExtra("list", (Serializable) companyList.get(position - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        /**
         * 搜索框监听，清空时
         */
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query resets to the first page with an empty key, so the unfiltered
                // list is reloaded and replaces the current rows.
                pageIndex = 1;
                searchKey = "";
                loadCompanies();
            }
        });

        /**
         * 回车键监听
         */
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // 判断输入法的回车键
                searchKey = mSimpleSearchView.getQueryText();
                // An empty submit only shows a toast. pageIndex and the shown results stay as they
                // were, though searchKey is now empty for later loads.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入物流公司名称");
                } else {
                    pageIndex = 1;
                    loadCompanies();
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // Caller flag that is later passed to intent2Main; it is false when the extra is absent.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new LogisticsCompanyOnlineAdapter(LogisticsCompanyOnlineActivity.this);
        mListView.setAdapter(adapter);
        loadCompanies();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; its rows are appended because pageIndex is no longer 1.
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    /**
     * Receives clicks forwarded by the view binder. The backButton case closes the screen, and the
     * mainButton case passes the caller flag to intent2Main.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.mainButton:
                intent2Main(fromIndexOrder);
                break;
        }
    }

    private void loadCompanies() {

        StringBuffer params = new StringBuffer();
        // searchKey is URL-encoded so spaces and non-ASCII names survive in the query string. The
        // page size is fixed at 20, so the second load-more sends pageIndex=3.
        params.append("searchKey=" + Uri.encode(searchKey));
        params.append("&type=Online");
        params.append("&pageSize=20");
        params.append("&pageIndex=" + pageIndex);
        HttpRequestUtils.httpGet(ConstantValue.getExpressCompanysUrl + params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 means a fresh query or a refresh, so old rows are dropped before the new
                // page is added; later pages accumulate.
                if (pageIndex == 1) {
                    companyList.clear();
                }
                KeyValueBean keyValueBean = new Gson().fromJson(result, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> list = keyValueBean.getResultValue();
                companyList.addAll(list);
                // The adapter receives the whole accumulated list each time, not just the new
                // page.
                adapter.setItems(companyList);
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
                // Scrolls back to the top only for first-page loads. It then ends both the refresh
                // and the load-more indicators, since either could have started this request.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }


}
