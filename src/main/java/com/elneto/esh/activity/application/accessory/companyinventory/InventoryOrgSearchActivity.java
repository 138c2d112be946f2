/*
 * Lets the user search one warehouse's company stock by typed text or by a scanned code, and shows
 * the paged results in a pull-to-refresh list. Every search path (submit, scan result, refresh,
 * load more) sets searchKey and pageIndex and then calls search. search builds a GET request from
 * those fields plus the JSON warehouse filter built in initData. Each request gets a sequence
 * number, and only the newest response updates stockList, the list handed to the adapter. Clearing
 * the query resets that state and swaps the list back for the ll_searchOrder panel.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.companyinventory.OrganizeInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrgSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    private RxPermissions rxPermissions;
    /**
     * Empty means there is no active query; refresh and load more refuse to send a request while
     * it is empty.
     */
    private String searchKey = "";
    SimpleSearchView mySimpleSearchView;
    XListView list_search;
    /**
     * 1-based page number sent as pageIndex. Page 1 replaces stockList; later pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Incremented once per request. A response is applied only if the number captured for it still
     * equals this field.
     */
    private int requestSeq;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private OrganizeInventoryAdapter adapter;
    LinearLayout ll_searchOrder;
    /**
     * Serialized with Gson into the condition query parameter on every request; initData restricts
     * it to the warehouse passed in.
     */
    private InventoryFilterResulter filter=new InventoryFilterResulter();
    private String warehouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_search;
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    // A new query always starts from page 1, so its response replaces the old rows
                    // instead of being appended; the dialog shown next is hidden in onFinished.
                    pageIndex = 1;
                    showLoadingDialog();
                    search();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Same reset as in afterTextChanged, so pressing delete and emptying the box by
                // hand both end with no query, an empty list and the hint panel visible.
                searchKey = "";
                pageIndex = 1;
                stockList.clear();
                adapter.setData(stockList);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_search.setVisibility(View.GONE);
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
            public void afterTextChanged(Editable editable) {
                //当afterTextChanged中的editable的length为0时，就代表搜索框中的内容已被清空。
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    stockList.clear();
                    adapter.setData(stockList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_search.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // The id goes into the filter here and is also sent on its own as the warehouseid query
        // parameter; an id "W1" gives a filter warehouse list of ["W1"].
        warehouseId=getIntent().getStringExtra("warehouseid");
        List<String> warehouseIds=new ArrayList<>();
        warehouseIds.add(warehouseId);
        filter.setWarehouseList(warehouseIds);
        tl.setTitle("公司库存");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // The close button returns to MainActivity with fragment_type 3 rather
                        // than just finishing this screen.
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });
        rxPermissions = new RxPermissions(this);
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);
        // Load more stays off until a successful response leaves at least one row in stockList.
        list_search.setPullLoadEnable(false);
        adapter = new OrganizeInventoryAdapter(mContext);
        list_search.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61680: 扫码页面的请求码
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String keyword = data.getStringExtra("result");
            if (!TextUtils.isEmpty(keyword)) {
                // Puts the scanned text into the box with the cursor at its end, then runs it as a
                // fresh page-1 search.
                mySimpleSearchView.setSearchViewText(keyword);
                mySimpleSearchView.setSelection(keyword.length());
                searchKey = keyword;
                pageIndex = 1;
                showLoadingDialog();
                search();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
        } else {
            // Reloads page 1 without the loading dialog; onFinished stops the pull header.
            pageIndex = 1;
            search();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
        } else {
            // After page 1 is shown, pulling up requests page 2, and its rows are appended because
            // only a requestPage of 1 clears the list.
            pageIndex++;
            search();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scanner:
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested name, so the consumer runs
                    // twice. The scanner opens only when the camera grant arrives, and each denied
                    // permission shows its own toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        //用RxPermissions方式获取相机权限的结果
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    // The request code here must match the one checked in
                                    // onActivityResult.
                                    startActivityForResult(new Intent(InventoryOrgSearchActivity.this, QrActivity.class), 61680);
                                }
                            } else {
                                //用RxPermissions方式获取相机权限拒绝
                                Toast.makeText(InventoryOrgSearchActivity.this, getString(R.string.get_camera_permission_refuse), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void search() {
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // Copied because pageIndex can change before the response arrives; the choice to clear the
        // list uses this copy.
        final int requestPage = pageIndex;
        // If a submit makes seq 5 and a load more starts before it answers, seq becomes 6, so the
        // seq-5 response is dropped in onSuccess.
        final int seq = ++requestSeq;
        // searchKey and the JSON filter are percent-encoded with Uri.encode because they can hold
        // spaces, quotes or braces; the page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() +"&serviceNetWorkId="+getPreferences().getServiceNetworkId()+"&warehouseid="+warehouseId+"&searchkey=" + Uri.encode(searchKey) +"&condition="+Uri.encode(new Gson().toJson(filter))
                + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns load more off, whatever rows
                // were loaded before.
                showEmptyView();
                list_search.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both pull animations whatever gesture started the request, and hides the
                // dialog shown by a submit or a scan.
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(getResources().getString(R.string.update_just_now));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A newer request has started since this one, so its rows would mix with or
                // overwrite the newer results.
                if (seq != requestSeq) {
                    return;
                }
                if (requestPage==1){
                    stockList.clear();
                }
                // Only one of the two lists is used, picked by the result's type: 2 takes product
                // stock and 1 takes accessory stock. Each row is tagged with that number, the same
                // typeInt that InventoryOrgSetLowerLimitActivity reads to pick the accessory or
                // product ID.
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productList = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = bean.getResultValue().getAccessoryStock();
                if (productList != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productList);
                }
                if (accessoryList != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryList.size(); i++) {
                        accessoryList.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryList);
                }
                // Checks the accumulated list, so an empty later page keeps the earlier rows on
                // screen and load more enabled.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(true);
                }
                // The display mode comes from the response's stock type and is set before the
                // data.
                adapter.setDisplayMode(bean.getResultValue().getStockType());
                adapter.setData(stockList);
            }
        });
    }
}
