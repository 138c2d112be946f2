/*
 * Searches the company stock of one warehouse, using typed text or a scanned code result, and
 * pages the rows into a pull-to-refresh list. Submit, the search button, a scan result and refresh
 * all reset to page 1 and clear searchResults before calling loadSearchResults; load-more instead
 * advances the page and appends. searchGeneration is shared by the request callbacks and the clear
 * handlers, so a response from an outdated request is dropped. Clearing the query hides the list
 * and brings back the search-order panel.
 */
package com.elneto.esh.activity.inventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.adapter.inventory.OrganizeInventoryNewAdapter;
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

public class InventoryOrgSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_search)
    XListView list_search;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OrganizeInventoryNewAdapter adapter;
    private RxPermissions permissions;//rxpermission权限判定
    /**
     * An empty key means no search is active; refresh and load-more refuse to query in that state.
     */
    private String searchKey = "";
    /**
     * One-based page number sent to the server; the page size is fixed at 20 in loadSearchResults.
     */
    private int pageIndex = 1;
    /**
     * Rows build up here across pages, and the adapter is handed this same list after each
     * response.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> searchResults = new ArrayList<>();
    /**
     * Serialized to JSON as the condition parameter; initData limits it to the single warehouse
     * from the intent.
     */
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    private String warehouseId;
    /**
     * Each request captures this value. If it has changed by the time the response arrives, the
     * response is ignored. Example: a search for A runs at 1, a clear raises it to 2, and A's late
     * reply carrying 1 is dropped.
     */
    private int searchGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_search;
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The key is stored even when empty, so an empty submit also leaves refresh and
                // load-more blocked.
                searchKey = s;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    searchResults.clear();
                    loadSearchResults();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Raising the counter here stops any request still in flight from refilling the
                // list after it has been cleared.
                searchGeneration++;
                searchKey = "";
                pageIndex = 1;
                searchResults.clear();
                // The adapter gets the emptied list so that the rows vanish at once.
                adapter.setItems(searchResults);
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_search.setVisibility(View.GONE);
                hideEmptyView();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a change that empties the text resets the screen, the same reset as the
                // delete listener. If both fire for one clear, the counter simply rises twice.
                if (editable!=null&&editable.length()==0){
                    searchGeneration++;
                    searchKey = "";
                    pageIndex = 1;
                    searchResults.clear();
                    adapter.setItems(searchResults);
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
        // The same warehouse id goes into both the filter list and the request URL.
        warehouseId= getIntent().getStringExtra("warehouseid");
        List<String> list = new ArrayList<>();
        list.add(warehouseId);
        filter.setWarehouseList(list);
        tv_title.setText("公司库存");
    }

    @Override
    public void initView() {
        // Created here so that the scan branch of onViewClicked has an instance; that branch skips
        // the request if it is null.
        permissions = new RxPermissions(this);
        // Pull gestures on the list call onRefresh and onLoadMore on this activity.
        list_search.setXListViewListener(this);
        //设置下拉刷新支持
        list_search.setPullRefreshEnable(true);
        //设置上拉加载更多支持
        list_search.setPullLoadEnable(true);
        // The clear handlers and onSuccess call setItems on the adapter, so it must exist before
        // any text changes.
        adapter = new OrganizeInventoryNewAdapter(mContext);
        list_search.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.tv_goSearch, R.id.scanBt, R.id.homeBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.homeBt:
                Intent intent_Main = new Intent(this, MainActivity.class);
                intent_Main.putExtra("fragment_type", 3);
                startActivity(intent_Main);
                break;
            case R.id.scanBt:
                // requestEach emits once per requested permission, so this consumer runs twice.
                // Each denial shows its own toast, and only a CAMERA grant opens the scanner.
                // Example: camera granted and storage denied opens the scanner and shows one
                // toast.
                if (permissions != null)
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(InventoryOrgSearchActivity.this , getString(R.string.cammer_perimission), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        // The request code must match the check in
                                        // onActivityResult, or the scan result is ignored.
                                        startActivityForResult(new Intent(InventoryOrgSearchActivity.this, QrActivity.class), 61680);
                                    }
                                }
                            });
                break;
            case R.id.tv_goSearch:
                // Reads the search view's current text, so this button works without a keyboard
                // submit.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    searchResults.clear();
                    loadSearchResults();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful return from the scanner request.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                // Puts the scanned text in the search box with the cursor at the end, then runs a
                // first-page search as if it had been typed.
                mySimpleSearchView.setSearchViewText(result);
                mySimpleSearchView.setSelection(result.length());
                searchKey = result;
                pageIndex = 1;
                searchResults.clear();
                loadSearchResults();
            }
        }
    }

    @Override
    public void onRefresh() {
        // With no active search, both list indicators are stopped so the list does not keep
        // spinning.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageIndex = 1;
            searchResults.clear();
            loadSearchResults();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // The page advances and searchResults is not cleared, so the new page is appended.
            // Example: after page 1 returns 20 rows, load-more asks for page 2 and the list grows
            // toward 40.
            pageIndex++;
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        // Any load swaps the search-order panel for the result list.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // Only a first-page load starts a new generation. Load-more pages keep the current value
        // and are accepted, while a newer search makes older replies stale.
        if (pageIndex == 1) searchGeneration++;
        final int generation = searchGeneration;
        // The key and the JSON filter are passed through Uri.encode because they can hold spaces
        // or reserved characters; the service ids come from stored preferences.
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(new Gson().toJson(filter)) + "&pageIndex=" + pageIndex + "&pageSize=" + 20,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Stale errors are dropped. A current error shows the empty view and turns
                        // off load-more, even if earlier pages are still listed.
                        if (generation != searchGeneration) return;
                        showEmptyView();
                        list_search.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // This has no generation check, so stale requests also stop the indicators
                        // and hide the loading dialog.
                        super.onFinished();
                        list_search.stopRefresh();
                        list_search.stopLoadMore();
                        list_search.setRefreshTime(getResources().getString(R.string.just));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (generation != searchGeneration) return;
                        OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        // The reply carries product and accessory lists plus a type. Type 2 adds
                        // the product rows, type 1 adds the accessory rows, and any other type
                        // adds nothing.
                        List<OrganizeInventoryBean.ResultValueBean.Bean> productStocks = bean.getResultValue().getProductStock();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStocks = bean.getResultValue().getAccessoryStock();
                        if (productStocks != null && bean.getResultValue().getType() == 2) {
                            for (int i = 0; i < productStocks.size(); i++) {
                                // Each row is tagged with the kind of list it came from before it
                                // is added.
                                productStocks.get(i).setTypeInt(2);
                            }
                            searchResults.addAll(productStocks);
                        }
                        if (accessoryStocks != null && bean.getResultValue().getType() == 1) {
                            for (int i = 0; i < accessoryStocks.size(); i++) {
                                accessoryStocks.get(i).setTypeInt(1);
                            }
                            searchResults.addAll(accessoryStocks);
                        }
                        // The check uses the accumulated list. Example: page 1 gave 20 rows and
                        // page 2 gives 0, so the count stays 20 and load-more stays enabled.
                        if (searchResults != null && searchResults.size() != 0) {
                            hideEmptyView();
                            list_search.setPullLoadEnable(true);
                        } else {
                            showEmptyView();
                            list_search.setPullLoadEnable(false);
                        }
                        // The display mode comes from the reply's stock type and is set before the
                        // items are handed over.
                        adapter.setDisplayMode(bean.getResultValue().getStockType());
                        adapter.setItems(searchResults);
                    }
                });
    }
}
