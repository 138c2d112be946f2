/*
 * Lets the user search and page through online logistics companies and returns the tapped one to
 * the caller as an activity result. initData binds the adapter and loads page 1. Pull-to-refresh,
 * pull-to-load-more, search submit and search clear each adjust pageIndex and searchKey and then
 * call loadCompanyList. That method sends a GET whose callback either replaces companyList on page
 * 1 or appends to it, then resets the list's refresh and load-more indicators.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.LogisticsCompanyOnlineAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyOnlineActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    /**
     * Holds every row loaded so far across pages; the adapter is given this same list after each
     * response.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyList = new ArrayList<>();
    private LogisticsCompanyOnlineAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; page 1 means the list starts over.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private boolean fragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic_company_online;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity rather than only finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The click position is shifted down by one before indexing companyList, so
                // position 1 selects companyList.get(0); the chosen bean goes back to the caller
                // under the "list" extra.
                intent.putExtra("list", (Serializable) companyList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to the unfiltered first page.
                pageIndex = 1;
                searchKey = "";
                loadCompanyList();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty query shows a prompt toast and keeps the current rows, but searchKey is
                // now empty, so the next refresh or load-more fetches unfiltered results.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入物流公司名称");
                } else {
                    pageIndex = 1;
                    loadCompanyList();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new LogisticsCompanyOnlineAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanyList();
    }

    @Override
    public void onLoadMore() {
        // Page numbers only go up here; a refresh, a search submit or a cleared query puts them
        // back to 1.
        pageIndex++;
        loadCompanyList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanyList();
    }

    private void loadCompanyList() {
        // Example: with searchKey "" and pageIndex 2 the text appended to the base URL reads
        // searchKey=&type=Online&pageSize=20&pageIndex=2; Uri.encode percent-escapes spaces and
        // non-ASCII characters in the key.
        HttpRequestUtils.httpGet(ConstantValue.getExpressCompanysUrl + "searchKey=" + Uri.encode(searchKey) + "&type=Online"
                + "&pageSize=20" + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
                // pageIndex is read when the callback runs, so a reply that arrives while page 1
                // is current scrolls the list back to the top.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                // A page-1 reply replaces the rows and any later page is appended, so page 3 after
                // pages 1 and 2 leaves up to 60 rows at 20 per page.
                if (pageIndex == 1) {
                    companyList.clear();
                }
                KeyValueBean keyValueBean = new Gson().fromJson(string, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> expressCompanyList = keyValueBean.getResultValue();
                companyList.addAll(expressCompanyList);
                adapter.setData(companyList);
            }
        });
    }
}
