/*
 * Runs a paged keyword search over net allocation records, lists the results, and opens a detail
 * screen for a tapped row. Submitting a query, pulling to refresh and pulling to load more all go
 * through loadSearchResults. It builds a GET URL from the stored preferences, productType,
 * searchKey and pageIndex, then replaces or extends resultBeans on success. searchKey, pageIndex
 * and resultBeans are shared between the listeners and the request callback, so each entry point
 * sets them before it sends the request. Emptying the query brings back the search prompt layout
 * and hides the list.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.NetAllocationInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class NetAllocationInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    TitleLayout tl;
    XListView list_view;

    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_searchOrder;

    private NetAllocationInfoAdapter adapter;
    /**
     * Set from the "type" extra in initData and sent as the productType query parameter.
     */
    private String productType = "";
    private String searchKey = "";
    /**
     * One-based page number: at 1 the next response replaces resultBeans, and at any higher value
     * it is appended.
     */
    private int pageIndex = 1;
    /**
     * Backing list for the adapter and the source for item clicks; the same instance is passed to
     * adapter.setData each time.
     */
    private ArrayList<NetAllocationInfoBean.ResultValueBean> resultBeans = new ArrayList<>();
    private InventoryFilterResulter inventoryFilter = new InventoryFilterResulter();

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    // A new query restarts at page 1 so that onSuccess drops the previous results.
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSearchResults();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                // Deleting the query resets the page and the results, then swaps the list back for
                // the ll_searchOrder layout.
                resultBeans.clear();
                adapter.setData(resultBeans);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                hideEmptyView();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Only an emptied field resets state; other edits leave searchKey as last
                    // submitted until the next submit.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultBeans.clear();
                        adapter.setData(resultBeans);
                        ll_searchOrder.setVisibility(View.VISIBLE);
                        list_view.setVisibility(View.GONE);
                        hideEmptyView();
                    }
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetAllocationInfoDetailActivity.class);
                // The tapped position is reduced by one before resultBeans is indexed, so the row
                // at position 1 opens resultBeans.get(0).
                intent.putExtra("bean", (Serializable) resultBeans.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        productType = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        // Load more starts off and is switched on only by onSuccess, once at least one result is
        // held.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new NetAllocationInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Without a submitted key there is nothing to page, so both pull indicators are stopped
        // here, because no request will reach onFinished.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // Moves on to the next page of 20: going from 1 to 2 asks for items 21 to 40, which
            // onSuccess appends.
            pageIndex += 1;
            loadSearchResults();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // A refresh reloads page 1, so its response replaces the whole list.
            pageIndex = 1;
            loadSearchResults();
        }
    }

    //加载搜索结果
    private void loadSearchResults() {
        // The list replaces the prompt layout as soon as a request starts, before any response
        // arrives.
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Only searchKey is URI-encoded; the other values are appended as they are, and pageSize
        // is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryAllocationDetailBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&productType=" + productType + "&searchkey=" + Uri.encode(searchKey)
                        + "&pageIndex=" + pageIndex + "&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the current items stay in the adapter, but the empty view is
                        // shown and load more is turned off.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Ends both pull indicators and the dialog, whether the request came from
                        // submit, refresh or load more.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing happens before parsing, so a page 1 response with a non-zero
                        // result code leaves the list empty and shows the empty view.
                        if (pageIndex == 1) {
                            resultBeans.clear();
                        }
                        NetAllocationInfoBean netAllocationInfoBean = new Gson().fromJson(result, NetAllocationInfoBean.class);
                        // Records are added only when resultCode is 0; otherwise a later page
                        // keeps the earlier items and load more stays on.
                        if (netAllocationInfoBean.getResultCode() == 0) {
                            resultBeans.addAll(netAllocationInfoBean.getResultValue());
                        }
                        if (resultBeans == null || resultBeans.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The adapter is refreshed even when the list is empty, so stale rows from
                        // an earlier search are removed.
                        adapter.setData(resultBeans);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_netallocationinfosearch;
    }
}
