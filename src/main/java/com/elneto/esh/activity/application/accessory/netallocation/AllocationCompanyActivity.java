/*
 * Lists offline logistics companies page by page from the express-company endpoint, with search,
 * pull-to-refresh and load-more, and returns the tapped company under the Serializable "list"
 * extra. pageIndex and searchKey are shared state. Refresh, search submit and clearing the query
 * reset pageIndex to 1, load-more increments it, and loadCompanies reads both fields to build the
 * request. A page-1 response replaces companyList, while later pages append to it, and the whole
 * list goes to the adapter after each response. Closing the title bar calls intent2Main with the
 * flag read from the launching intent.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.LogisticsCompanyAdapter;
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

/**
 * 物流公司选择页
 */
public class AllocationCompanyActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;
    //列表数据
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyList = new ArrayList<>();
    //搜索关键字
    private String searchKey = "";
    //页码
    private int pageIndex = 1;
    private LogisticsCompanyAdapter adapter;
    /**
     * Read from the launching intent in initData, with false as the default, and passed to
     * intent2Main when the title bar is closed.
     */
    private boolean fromIndexOrder;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_company;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row positions run one ahead of companyList indexes, so position 1 maps to the
                // first company at index 0.
                intent.putExtra("list", (Serializable) companyList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the keyword and reloads from page 1, so the unfiltered
                // list comes back.
                pageIndex = 1;
                searchKey = "";
                loadCompanies();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key comes from the view's text, not from the query argument. An empty key
                // only shows a toast and sends no request.
                searchKey = mSimpleSearchView.getQueryText();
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
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // The adapter is created here, and the load below calls adapter.setData in its callback,
        // so the load has to follow this line.
        adapter = new LogisticsCompanyAdapter(this);
        mListView.setAdapter(adapter);
        loadCompanies();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        // Moves on to the next 20-row page. Its rows are appended to the list rather than
        // replacing it.
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    private void loadCompanies() {
        // The key is URL-encoded. For an empty key on the first page, the tail is
        // "searchKey=&type=Offline&pageSize=20&pageIndex=1".
        String url = ConstantValue.getExpressCompanysUrl +
                "searchKey=" + Uri.encode(searchKey) +
                "&type=" + "Offline" +
                "&pageSize=" + 20 +
                "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
                // After a first-page load the list scrolls back to its top. The refresh and
                // load-more indicators are stopped here either way.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page-1 response discards earlier rows, so a refresh or a new search starts
                // from an empty list. For example, after pages 1 and 2 (up to 40 rows), a refresh
                // leaves only the new first page.
                if (pageIndex == 1) {
                    companyList.clear();
                }
                KeyValueBean bean = new Gson().fromJson(result, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyListBeans = bean.getResultValue();
                // The adapter receives the full accumulated list, not just the latest page.
                companyList.addAll(companyListBeans);
                adapter.setData(companyList);
            }
        });
    }
}
