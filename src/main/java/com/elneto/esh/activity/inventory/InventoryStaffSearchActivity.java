/*
 * Searches staff inventory by a text key, which can be typed or filled from a scanned code, and
 * shows paged results in a pull-to-refresh list. Submitting the query, the search button, a scan
 * result and list pulls each reset or advance pageIndex and call searchStock. searchStock builds a
 * GET request from searchKey, the intent's type and a JSON filter. Results accumulate in stockList
 * across pages and are pushed to the adapter, while clearing the query empties the list and shows
 * the search panel again. A request counter lets only the latest response change the list.
 */
package com.elneto.esh.activity.inventory;

import com.elneto.esh.R;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.adapter.inventory.StaffInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InventoryStaffSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by the generated view binder; null until binding runs and again after unbind.
     */
    TextView tv_title;
    XListView list_search;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    LinearLayout ll_searchOrder;

    /**
     * Empty means no search is active; onRefresh and onLoadMore then only show a prompt.
     */
    private String searchKey = "";
    /**
     * 1-based page sent to the server; reset to 1 for each new search and incremented by
     * onLoadMore.
     */
    private int pageIndex = 1;

    private String searchType;
    /**
     * Incremented per request; each callback compares its captured value with this to drop
     * responses superseded by a newer search.
     */
    private int requestSeq = 0;
    private StaffInventoryAdapter staffAdapter;
    /**
     * Accumulates all loaded pages; the same list object is handed to the adapter each time.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_search;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // The intent's type extra is sent as the type parameter and also becomes the single entry
        // of the filter's type list; a missing extra gives a list holding null.
        searchType = this.getIntent().getStringExtra("type");
        List<String> typeList = new ArrayList<>();
        typeList.add(searchType);
        filterResulter.setTypeList(typeList);
    }

    @Override
    public void initView() {
        // Created here with this activity so the scan button can request runtime permissions.
        rxPermissions = new RxPermissions(this);
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);
        // Load-more starts enabled; searchStock turns it off when the accumulated list is empty or
        // a request fails.
        list_search.setPullLoadEnable(true);
        staffAdapter = new StaffInventoryAdapter(mContext);
        list_search.setAdapter(staffAdapter);
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.icon_group:
                finish();
                break;
            case R.id.img:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.iv_mapIcon:
                // scan a code; the result comes back in onActivityResult
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested name, so this consumer runs
                    // twice: any denial shows a toast, and the scanner opens only on a granted
                    // CAMERA emission. Example: camera granted and storage denied opens QrActivity
                    // and also shows the toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    // 61680 is the request code that onActivityResult checks for.
                                    startActivityForResult(new Intent(this, QrActivity.class), 61680);
                                }
                            });
                }
                break;
            case R.id.tv_constractGender:
                // A new search from the button starts at page 1 with an empty list; an empty query
                // only shows a prompt.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                    return;
                }
                pageIndex = 1;
                stockList.clear();
                searchStock();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with this request code is handled; an empty result leaves the
        // current search untouched.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                mySimpleSearchView.setSearchViewText(result);
                mySimpleSearchView.setSelection(result.length()); //将光标移至文字末尾
                // The scanned text becomes the key and runs a fresh first-page search, the same as
                // a submit.
                searchKey = result;
                pageIndex = 1;
                stockList.clear();
                searchStock();
            }
        }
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
                    pageIndex = 1;
                    stockList.clear();
                    searchStock();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query resets paging, empties the shown list, then swaps the list
                // for the ll_searchOrder panel.
                pageIndex = 1;
                stockList.clear();
                staffAdapter.setItems(stockList);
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
                // Only a fully emptied field resets; partial edits leave searchKey unchanged until
                // the next submit. Unlike onQueryDelete this also clears searchKey, so later pulls
                // only prompt.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    stockList.clear();
                    staffAdapter.setItems(stockList);
                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_search.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            // Both stop calls end whichever pull gesture triggered this, since no request runs
            // that would reach onFinished.
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageIndex = 1;
            stockList.clear();
            searchStock();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // Advances to the next page without clearing stockList, so new rows are appended;
            // after pages 1 and 2 with 20 rows each the list holds 40.
            pageIndex++;
            searchStock();
        }
    }

    private void searchStock() {
        // Hides the search panel and shows the list before the request is sent.
        showLoadingDialog();
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        final int seq = ++requestSeq;
        // searchKey, type and the JSON-encoded filter are URI-encoded; the page size is fixed at
        // 20.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStockUrl
                        + getPreferences().getServiceSpaceId()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&type=" + Uri.encode(searchType)
                        + "&condition=" + Uri.encode(new Gson().toJson(filterResulter))
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&pageIndex=" + pageIndex + "&pageSize=20"
                        + "&userId=" + getPreferences().getUserId()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A newer searchStock call was made after this one, so its rows must not
                        // be mixed into the current list.
                        if (seq != requestSeq) {
                            return;
                        }
                        OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> productStockInfo = organizeInventoryBean.getResultValue().getProductStock();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStockInfo = organizeInventoryBean.getResultValue().getAccessoryStock();

                        // The response's type picks the list: 2 takes productStock and 1 takes
                        // accessoryStock, tagging each item with that number; any other type adds
                        // nothing.
                        if (productStockInfo != null && organizeInventoryBean.getResultValue().getType() == 2) {
                            for (int i = 0; i < productStockInfo.size(); i++) {
                                productStockInfo.get(i).setTypeInt(2);
                            }
                            stockList.addAll(productStockInfo);
                        }
                        if (accessoryStockInfo != null && organizeInventoryBean.getResultValue().getType() == 1) {
                            for (int i = 0; i < accessoryStockInfo.size(); i++) {
                                accessoryStockInfo.get(i).setTypeInt(1);
                            }
                            stockList.addAll(accessoryStockInfo);
                        }

                        // The check is on the accumulated list, so an empty later page keeps
                        // load-more enabled while the earlier rows remain.
                        if (stockList == null || stockList.size() == 0) {
                            showEmptyView();
                            list_search.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_search.setPullLoadEnable(true);
                        }
                        staffAdapter.setItems(stockList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Stale failures are ignored the same way as stale successes.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failure shows the empty view and disables load-more even when earlier
                        // pages are still in the list.
                        showEmptyView();
                        list_search.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // This callback has no sequence check, so every finished request, current
                        // or stale, stops the pull indicators and hides the loading dialog.
                        super.onFinished();
                        list_search.stopRefresh();
                        list_search.stopLoadMore();
                        list_search.setRefreshTime(getResources().getString(R.string.refresh_just_now));
                        hideLoadingDialog();
                    }
                });
    }
}
