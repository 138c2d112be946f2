/*
 * Picks an online logistics company from a paged, searchable list and hands it back to the caller
 * under the "list" extra with RESULT_OK. The flow matches the offline chooser: pull-to-refresh,
 * search submit and clearing the search reset pageIndex to 1, and load-more increments it. Each of
 * these calls loadCompanies, which requests type "Online" 20 rows at a time. The first page
 * replaces companyList and later pages extend it, and the adapter is then given the whole list.
 * This screen reuses the offline screen's layout resource.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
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

/**
 * 在线物流公司选择页
 */
public class AllocationCompanyOnlineActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;

    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyList = new ArrayList<>();
    /**
     * Current page number, starting at 1. Every request sends it, and the response handlers read
     * it to decide between replacing and appending.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private LogisticsCompanyOnlineAdapter adapter;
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
                // The list's row numbering starts one before companyList, so the tapped position
                // is shifted down by one. Tapping position 3 returns companyList index 2.
                intent.putExtra("list", (Serializable) companyList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Emptying the search box resets to page 1 with no keyword and fetches again.
                pageIndex = 1;
                searchKey = "";
                loadCompanies();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the text straight from the search view. A blank entry gives a toast and no
                // request.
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
        adapter = new LogisticsCompanyOnlineAdapter(this);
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
        // Requests the following page. Its result is added after the rows already shown.
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    private void loadCompanies() {
        // Same query as the offline chooser except type=Online. On page 3 with key "ab", the tail
        // is "searchKey=ab&type=Online&pageSize=20&pageIndex=3".
        String url = ConstantValue.getExpressCompanysUrl +
                "searchKey=" + Uri.encode(searchKey) +
                "&type=" + "Online" +
                "&pageSize=" + 20 +
                "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
                // A first-page result scrolls the list to the top, and both pull indicators are
                // stopped afterwards.
                if (pageIndex == 1) {
                    mListView.setSelection(0);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only page 1 clears the old rows. Later pages keep the rows already loaded and
                // add to them.
                if (pageIndex == 1) {
                    companyList.clear();
                }
                KeyValueBean bean = new Gson().fromJson(result, KeyValueBean.class);
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyListBeans = bean.getResultValue();
                companyList.addAll(companyListBeans);
                adapter.setData(companyList);
            }
        });
    }
}
