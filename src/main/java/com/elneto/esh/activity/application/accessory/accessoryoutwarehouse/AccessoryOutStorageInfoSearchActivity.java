/*
 * Searches outbound accessory stock records in one warehouse and lists them 20 per page. Query
 * submit, pull-to-refresh and load-more all lead to loadData, which builds a GET URL from stored
 * preferences, the warehouse id, the encoded key and pageIndex. On success it replaces or extends
 * resultList and hands that list to the adapter. searchKey and pageIndex are shared state: each
 * request snapshots both and ignores its response if either has changed. Clearing the search text
 * resets the list and shows the ll_searchOrder placeholder again; tapping a row opens the detail
 * screen with that record.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOutStorageInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccessoryOutStorageInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    XListView list_view;
    LinearLayout ll_searchOrder;
    SimpleSearchView mySimpleSearchView;

    private AccessoryOutStorageInfoAdapter adapter;
    /**
     * This comes from the "warehouseid" intent extra and is sent as the warehouseid query
     * parameter.
     */
    private String warehouseId = "";
    private String searchKey = "";
    /**
     * Pages are numbered from 1; load-more increments this, and a failed page greater than 1 rolls
     * it back.
     */
    private int pageIndex = 1;
    /**
     * Holds every loaded page in order; the adapter receives this same list object on each update.
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList = new ArrayList<>();
    private InventoryFilterResulter inventoryFilter = new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_info_search;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        warehouseId = getIntent().getStringExtra("warehouseid");
        List<String> wareList = new ArrayList<>();
        wareList.add(warehouseId);
        inventoryFilter.setWarehouseList(wareList);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        list_view.setXListViewListener(this);
        // Load-more stays off until a request returns a non-empty list.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryOutStorageInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(mContext, AccessoryOutStorageInfoDetailActivity.class);
                // position 0 is the list header
                intent.putExtra("bean",(Serializable) resultList.get(position-1));
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String text) {
                // The key is stored even when empty, so a later refresh or load-more shows the
                // prompt instead of sending a request.
                searchKey = text;
                if(TextUtils.isEmpty(searchKey)){
                    showToast("请输入搜索内容");
                }else{
                    // A new search restarts at page 1, which makes onSuccess clear the old results
                    // first.
                    pageIndex = 1;
                    loadData();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // This performs the same reset as clearing the text below: the key and page go
                // back to their start values, the list is emptied and the placeholder replaces the
                // list.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                adapter.setData(resultList);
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
                // Only an emptied box resets the screen; other edits wait for an explicit submit.
                if(s != null && s.length() == 0){
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    adapter.setData(resultList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if(TextUtils.isEmpty(searchKey)){
            showToast("请输入搜索内容");
            // No request is sent here, so onFinished will not run; the header and footer
            // animations are stopped directly.
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        if(TextUtils.isEmpty(searchKey)){
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            // The page is advanced before loadData so that the URL asks for the next page.
            pageIndex ++ ;
            loadData();
        }

    }

    private void loadData() {
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Only the search key is URL-encoded, so "a b" is sent as "a%20b"; the page size is fixed
        // at 20.
        String url = ConstantValue.getExportStockDetailBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex + "&pageSize=20";
        // These snapshots let the callbacks tell whether the screen has moved on since this
        // request began.
        final String requestKey = searchKey;
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // This drops stale failures; for example, if the user is on page 2 and pulls to
                // refresh, pageIndex becomes 1, and a late page-2 error has requestPage 2, so it
                // is ignored.
                if (!requestKey.equals(searchKey) || requestPage != pageIndex) {
                    return;
                }
                // With nothing shown the empty view appears; otherwise a failed later page steps
                // pageIndex back, so after a failure on page 3 the next load-more asks for page 3
                // again.
                if (resultList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (requestPage > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!requestKey.equals(searchKey) || requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it; the list is cleared even
                // if the result code below is not 0.
                if (requestPage == 1) {
                    resultList.clear();
                }
                AccessoryInStorageInfoBean listDataBean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // Records are added only when the result code is 0; any other code leaves the list
                // as it is.
                if (listDataBean.getResultCode() == 0) {
                    resultList.addAll(listDataBean.getResultValue());
                }
                // Load-more is enabled whenever at least one record is shown.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The whole accumulated list is passed to the adapter, not just the new page.
                adapter.setData(resultList);
            }
        });
    }
}
