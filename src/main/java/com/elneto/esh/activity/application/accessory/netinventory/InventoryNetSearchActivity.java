/*
 * Searches stock on the server page by page, using a keyword that is typed or scanned from a QR
 * code, and shows the results in a pull-to-refresh list. The type from the launching intent goes
 * into both the query string and a JSON condition filter. searchKeyword and pageIndex are shared
 * state that submit, scan result, refresh and load-more each set before calling requestInventory.
 * requestInventory sends a GET request, and on success adds the page to stockItems. Clearing the
 * query hides the list and shows ll_searchOrder again.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.netinventory.NetInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * get方法，请求库存
 * type为1是配件的库存、2是产品的库存
 */

public class InventoryNetSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * 搜索的关键字
     */
    private String searchKeyword = "";
    /**
     * 搜索的页码
     */
    private int pageIndex = 1;
    /**
     * Assigned by the view binder. They are null before bind and after unbind.
     */
    com.elneto.esh.view.searchview.SimpleSearchView mySimpleSearchView;
    LinearLayout ll_searchOrder;
    XListView list_search;
    TitleLayout tl;

    /**
     * Created in initView. onViewClicked does nothing while it is still null.
     */
    private RxPermissions permissions;
    private NetInventoryAdapter adapter;
    //库存的结果
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    /**
     * Taken from the intent in initView's companion initData, and sent both as a URL parameter and
     * inside the filter.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_net_search;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scanner:
                //扫描二维码
                if (permissions != null) {
                    // requestEach emits one result per permission, so this subscriber runs twice.
                    // If camera is granted and storage is denied, the scanner still opens and a
                    // toast also appears.
                    permissions.requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe(perission -> {
                        if (!perission.granted) {
                            Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (perission.name.equals(Manifest.permission.CAMERA)) {
                            Intent intent = new Intent(this, QrActivity.class);
                            // This request code must match the one checked in onActivityResult.
                            startActivityForResult(intent, 61680);
                        }
                    });
                }
                break;

        }
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    showLoadingDialog();
                    // Restarts at page 1. onSuccess clears stockItems for page 1, so the old
                    // results are replaced. The loading dialog is hidden in onFinished.
                    pageIndex = 1;
                    requestInventory();
                }
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Empties the accumulated pages and swaps the list for the ll_searchOrder panel.
                pageIndex = 1;
                stockItems.clear();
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
            public void afterTextChanged(Editable s) {
                // When the text becomes empty, the keyword, page and adapter data are all reset,
                // and the ll_searchOrder panel is shown again.
                if (s != null && s.length() == 0) {
                    searchKeyword = "";
                    pageIndex = 1;
                    stockItems.clear();
                    adapter.setData(stockItems);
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
        type = getIntent().getStringExtra("type");
        List<String> typeList = new ArrayList<>();
        typeList.add(type);
        // The filter carries a single-element list holding the intent's type.
        filter.setTypeList(typeList);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Opens MainActivity with fragment_type 3 in the intent.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        //动态申请权限
        permissions = new RxPermissions(this);

        list_search.setXListViewListener(this);
        // Pull-to-refresh is on from the start. Load-more stays off until a successful response
        // leaves the list non-empty.
        list_search.setPullRefreshEnable(true);
        list_search.setPullLoadEnable(false);

        adapter = new NetInventoryAdapter(mContext);
        list_search.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 61680) {
            if (resultCode == RESULT_OK) {
                //相机扫描结果，直接搜索
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    // Shows the scanned text in the search box with the cursor placed at its end,
                    // then searches page 1 for it.
                    mySimpleSearchView.setSearchViewText(result);
                    mySimpleSearchView.setSelection(result.length());
                    searchKeyword = result;
                    pageIndex = 1;
                    stockItems.clear();
                    requestInventory();
                }
            }
        }

    }

    @Override
    public void onLoadMore() {
        // With no keyword, the indicators are stopped directly, since no request will reach
        // onFinished.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // Moves to the next page. After page 1 this requests page 2, and onSuccess appends
            // those items rather than replacing the list.
            pageIndex++;
            requestInventory();
        }

    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // Starts again from page 1 and drops the items already listed before the request.
            pageIndex = 1;
            stockItems.clear();
            requestInventory();
        }
    }

    private void requestInventory() {
        // Shows the result list before the response arrives.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // The base URL is followed directly by the service space id. Only the keyword and the JSON
        // condition are URI-encoded. The page size is fixed at 20.
        String url = ConstantValue.getNetWorkStockUrl + getPreferences().getServiceSpaceId()
                + "&searchKey=" + Uri.encode(searchKeyword) + "&type=" + type
                + "&condition=" + Uri.encode(new Gson().toJson(filter))
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&pageIndex=" + pageIndex
                + "&pageSize=20&userId=" + getPreferences().getUserId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the empty view and turns off load-more, even when earlier pages are still
                // listed.
                showEmptyView();
                list_search.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both pull indicators and hides the loading dialog, whichever trigger
                // started the request.
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(getResources().getString(R.string.refresh_just_now));
                hideLoadingDialog();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The submit path does not clear stockItems itself, so page 1 is cleared here to
                // keep old results from mixing in.
                if (pageIndex == 1) {
                    stockItems.clear();
                }
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                // A null bean or a missing resultValue ends this response: the list keeps what it
                // already holds and load-more is turned off.
                if (bean == null || bean.getResultValue() == null) {
                    if (stockItems.isEmpty())
                        showEmptyView();
                    list_search.setPullLoadEnable(false);
                    adapter.setData(stockItems);
                    return;
                }
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = bean.getResultValue().getAccessoryStock();
                // Only the list matching the reported type is kept, and each item is tagged with
                // that type. A response of type 1 that carries both lists adds only
                // accessoryStock.
                if (productStock != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStock.size(); i++) {
                        productStock.get(i).setTypeInt(2);
                    }
                    stockItems.addAll(productStock);

                }
                if (accessoryStock != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryStock.size(); i++) {
                        accessoryStock.get(i).setTypeInt(1);
                    }
                    stockItems.addAll(accessoryStock);
                }
                // Load-more is enabled whenever the accumulated list is non-empty, however many
                // items this page held.
                if (stockItems == null || stockItems.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(true);
                }

                adapter.setData(stockItems);
            }

        });
    }
}
