/*
 * Shows a searchable, paged list of online logistics companies and hands the tapped one back to
 * the caller. It follows the same flow as the offline company screen but sends type=Online and
 * uses LogisticsCompanyOnlineAdapter. initView enables both pull gestures, and initData creates
 * the adapter and loads page 1. Refresh, search submit and search clearing reset pageIndex to 1,
 * and load-more advances it. loadCompanies is the single request path; its callback replaces
 * companyList on page 1 and extends it on later pages.
 */
package com.elneto.esh.activity.allocation;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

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

/**
 * 分单-在线物流选择公司
 */
public class AllocationCompanyOnlineActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView mListView;
    com.elneto.esh.view.searchview.SimpleSearchView mSimpleSearchView;
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companyList = new ArrayList<>();
    private LogisticsCompanyOnlineAdapter adapter;

    /**
     * Response callbacks read this when they run, so a change made between sending and answering
     * is what they use.
     */
    private int pageIndex = 1;
    /**
     * An empty key loads the unfiltered list; it is URI-encoded into every request.
     */
    private String searchKey = "";
    private boolean isFromIndexOrder;

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                //点击回显给前一界面
                Intent it = new Intent();
                // Row positions are one higher than indices in companyList, so position 1 maps to
                // companyList.get(0). The result is returned under the extra key list.
                it.putExtra("list", (Serializable) companyList.get(position - 1));
                AllocationCompanyOnlineActivity.this.setResult(RESULT_OK, it);
                AllocationCompanyOnlineActivity.this.finish();
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onQueryDelete() {
                pageIndex = 1;
                searchKey = "";
                loadCompanies();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey is overwritten before it is tested. An empty submit only shows the
                // toast, but later refresh and load-more calls then run without a filter.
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
        // Read once here and used only when float_img_del is clicked, which passes it to
        // intent2Main.
        isFromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        adapter = new LogisticsCompanyOnlineAdapter(this);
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
    protected int getLayoutId() {
        // Shares its layout with the offline company screen, so both binders look up the same ids.
        return R.layout.activity_allocation_company;
    }


    @Override
    public void onLoadMore() {
        pageIndex++;
        loadCompanies();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCompanies();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:
                finish();
                break;
            case R.id.float_img_del:
                intent2Main(isFromIndexOrder);
                break;
        }
    }

    /**
     * 网络请求互联物流公司
     */
    private void loadCompanies() {
        // For searchKey "x y" on page 3, the query part is
        // searchKey=x%20y&type=Online&pageSize=20&pageIndex=3.
        HttpRequestUtils.httpGet(ConstantValue.getExpressCompanysUrl
                + "searchKey=" + Uri.encode(searchKey)
                + "&type=Online"
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                AllocationCompanyOnlineActivity.this.hideLoadingDialog();
                // Scrolling to the top happens only for page 1; later pages leave the position
                // where the user pulled.
                if (pageIndex == 1) {
                    mListView.setSelection(0); // 数据加载完成后，listview定位到第一项
                }
                mListView.stopRefresh();// 停止刷新加载
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Results build up page by page. A 20-item page 1 yields 20 rows, page 2 brings
                // the total to 40, and setItems always receives the full accumulated list.
                if (pageIndex == 1) {
                    companyList.clear();
                }
                List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> logisticsCompanyList =
                        new Gson().fromJson(result, KeyValueBean.class).getResultValue();
                companyList.addAll(logisticsCompanyList);
                adapter.setItems(companyList);
            }
        });
    }
}
