/*
 * Lists the contracts linked to one customer and hands the tapped one back to the caller. initView
 * wires XListView's pull-to-refresh and load-more to onRefresh and onLoadMore. initData reads
 * customerId and requests the first page, and loadContracts fetches one page for the current
 * searchKey and pageIndex. Search, clear and refresh all set pageIndex back to 1, and the success
 * callback then replaces contractList instead of appending to it. Tapping a row puts that contract
 * in the "Data" extra, sets RESULT_OK and finishes.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customer.contract.CustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.CustomerContractBean;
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
 * 客户关联合同列表
 */
public class ChooseContractActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These fields are package-private so the view binder in this package can assign them
     * directly.
     */
    XListView list_view;
    TextView tv_goSearch;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    /**
     * Backing list passed to the adapter after each successful load: page 1 replaces its contents
     * and later pages append to it.
     */
    private List<CustomerContractBean.ResultValueBean> contractList = new ArrayList<>();
    private CustomerContractAdapter contractAdapter;
    private String searchKey = "";
    private String customerId = "";
    /**
     * 1-based page number sent as pageIndex. onLoadMore raises it by one, while refresh, search
     * and clearing the box reset it to 1.
     */
    private int pageIndex = 1;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                //减一是因为列表有下拉刷新的头部
                intent.putExtra("Data", (Serializable) contractList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //搜索回车
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchContracts();
                return false;
            }
        });

        //清除搜索框
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the box drops the filter and reloads page 1 of the unfiltered list,
                // with the loading dialog shown.
                searchKey = "";
                pageIndex = 1;
                contractList.clear();
                showLoadingDialog();
                loadContracts();
            }
        });
        //搜索框变化
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //编辑框空的时候刷新
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    contractList.clear();
                    showLoadingDialog();
                    loadContracts();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Must be read before the first loadContracts call, because the request URL includes
        // customerId.
        customerId = getIntent().getStringExtra("customerId");
        loadContracts();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The title bar's close button starts MainActivity instead of finishing this
                // screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        //listview
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        contractAdapter = new CustomerContractAdapter(this);
        list_view.setAdapter(contractAdapter);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page. The success callback appends it because pageIndex is no longer
        // 1.
        pageIndex++;
        loadContracts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContracts();
    }

    /**
     * 搜索
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                searchContracts();
                break;
        }
    }

    /**
     * 搜索合同
     */
    private void searchContracts() {
        // An empty query only shows a toast and leaves the current list untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.searchKey_is_null);
        } else {
            pageIndex = 1;
            contractList.clear();
            showLoadingDialog();
            loadContracts();
        }
    }

    /**
     * 获取客户关联的合同列表
     */
    private void loadContracts() {
        // The search key is URL-encoded before it is appended. pageSize is fixed at 20, which must match the
        // page step used by onLoadMore.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractBySearchKeyUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&customerId="
                        + customerId + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the empty view is shown and load-more is turned off, but
                        // contractList keeps whatever it already held.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and error, so it closes the dialog and stops
                        // whichever refresh or load-more indicator is active.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page 1 is cleared here as well, so a pull refresh (which does not clear
                        // beforehand) replaces the list instead of duplicating it.
                        if (pageIndex == 1) {
                            contractList.clear();
                        }
                        CustomerContractBean contractBean = new Gson().fromJson(result, CustomerContractBean.class);
                        if (pageIndex != 1) {
                            // On later pages a ResultCode of -1 shows the "no more" toast, and the
                            // returned value is still appended.
                            if (contractBean.getResultCode() == -1) {
                                showToast(R.string.loads_no_more_else);
                            }
                        }
                        contractList.addAll(contractBean.getResultValue());
                        // Load-more stays enabled only while the list has entries, so an empty
                        // first page disables it.
                        if (contractList == null || contractList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        contractAdapter.setData(contractList);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_relation_contract;
    }
}
