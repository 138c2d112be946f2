/*
 * Searches the staff inventory of one stock type, given by the launching intent's "type" extra,
 * and lists the results page by page. A search starts from a submitted query, a tap on the
 * go-search text, a code returned by QrActivity, or a pull-to-refresh. Each of these sets
 * pageIndex to 1 and calls loadSearchResults, while pulling up for more advances the page.
 * loadSearchResults sends an HTTP GET, and its callback merges the response into the shared
 * stockList that backs the adapter. Clearing the query restores the initial panel and empties the
 * list without a request.
 */
package com.elneto.esh.activity.application.accessory.staffinventory;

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
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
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

public class InventoryStaffSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_search)
    XListView list_search;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tl)
    TitleLayout tl;

    private String searchKey = "";// 搜索关键字
    /**
     * The page sent to the server, counted from 1. New searches reset it to 1 and load more
     * increments it, so page 1 replaces the list and later pages add to it.
     */
    private int pageIndex = 1;
    private RxPermissions permissions;
    private StaffInventoryAdapter adapter;
    private String searchType;
    /**
     * Incremented for each request; callbacks compare their captured value with it to discard
     * responses from searches that a newer one has replaced.
     */
    private int requestSeq = 0;

    /**
     * Results gathered across all loaded pages; the same list instance is handed to the adapter on
     * every update.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    /**
     * Serialized to JSON and sent as the condition parameter; initData puts the single search type
     * in its type list.
     */
    private InventoryFilterResulter filter = new InventoryFilterResulter();


    @Override
    public void initData() {
        hideLoadingDialog();
        // searchType is sent as its own type parameter in every request, as well as inside the
        // filter.
        searchType = getIntent().getStringExtra("type");
        List<String> typeList = new ArrayList<>();
        typeList.add(searchType);
        filter.setTypeList(typeList);

    }

    @Override
    public void initView() {
        permissions = new RxPermissions(this);
        // Closing opens MainActivity with fragment_type 3 rather than just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);
        // Load more starts disabled and is only turned on by a successful response that leaves
        // stockList non-empty.
        list_search.setPullLoadEnable(false);
        adapter = new StaffInventoryAdapter(mContext);
        list_search.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    InventoryStaffSearchActivity.this.showToast("请输入搜索内容");
                } else {
                    showLoadingDialog();
                    pageIndex = 1;
                    loadSearchResults();
                }
                return false;
            }
        });
        // Deleting the query resets paging, empties the shared list and shows the initial panel
        // again, without sending a request.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                InventoryStaffSearchActivity.this.pageIndex = 1;
                InventoryStaffSearchActivity.this.stockList.clear();
                InventoryStaffSearchActivity.this.adapter.setData(stockList);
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
                // Only an emptied field resets the screen; typed text does not search until it is
                // submitted or the go-search text is tapped.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        stockList.clear();
                        adapter.setData(stockList);
                        ll_searchOrder.setVisibility(View.VISIBLE);
                        list_search.setVisibility(View.GONE);
                        hideEmptyView();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61680 is the request code used when QrActivity is launched from the scan icon; a
        // non-empty scanned result is written into the search box and searched at once as page 1.
        if (requestCode == 61680) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    mySimpleSearchView.setSearchViewText(result);
                    mySimpleSearchView.setSelection(result.length());//设置光标的位置
                    searchKey = result;
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSearchResults();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // With no key there is nothing to page through, and no request will stop the pull
        // indicators, so both are stopped here.
        if (TextUtils.isEmpty(searchKey)) {
            InventoryStaffSearchActivity.this.showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // For example, once page 1 has loaded, pulling up sets pageIndex to 2 and that
            // response is appended to the existing results.
            pageIndex++;
            loadSearchResults();
        }

    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            InventoryStaffSearchActivity.this.showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageIndex = 1;
            loadSearchResults();
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_goSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (permissions != null) {
                    // requestEach emits one Permission for each requested permission, so a denied
                    // storage permission shows the toast while a granted camera permission still
                    // opens the scanner.
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)//权限
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(InventoryStaffSearchActivity.this, getString(R.string.getCameraPermissionsStyle), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            //用户已经同意该权限
                                            Intent intent = new Intent(InventoryStaffSearchActivity.this, QrActivity.class);
                                            startActivityForResult(intent, 61680);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_goSearch:
                // The key is read from the search view here, because a tap does not go through the
                // submit listener.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    InventoryStaffSearchActivity.this.showToast("请输入搜索内容");
                    return;
                }
                pageIndex = 1;
                showLoadingDialog();
                loadSearchResults();
                break;
        }
    }

    private void loadSearchResults() {
        // Switches from the initial panel to the result list before the response arrives.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // For example, if one search is sent as request 1 and another as request 2 before the
        // first returns, request 1's callbacks see 1 != 2 and drop their result.
        final int seq = ++requestSeq;

        // The key, the type and the filter JSON are URL-encoded; the page size is fixed at 20
        // items.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStockUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&type=" + Uri.encode(searchType) +
                "&condition=" + Uri.encode(new Gson().toJson(filter)) + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=" + 20
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                list_search.stopRefresh();
                list_search.stopLoadMore();
                list_search.setRefreshTime(getResources().getString(R.string.Just_now));
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != requestSeq) {
                    return;
                }
                // A failed request shows the empty view and disables load more, but leaves
                // stockList and the adapter as they were.
                showEmptyView();
                list_search.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces earlier results, while later pages are appended after them.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean data = new Gson().fromJson(result, OrganizeInventoryBean.class);

                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = data.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = data.getResultValue().getAccessoryStock();
                // Only the list that matches the response's type is used: type 2 takes
                // productStock and type 1 takes accessoryStock. Each item is tagged with that type
                // through setTypeInt, and the other list is ignored even if it is present.
                if (productStock != null && data.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStock.size(); i++) {
                        productStock.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productStock);

                }
                if (accessoryStock != null && data.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryStock.size(); i++) {
                        accessoryStock.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryStock);
                }

                // Load more is enabled whenever the list holds any results, whatever the size of
                // the last page.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_search.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(true);
                }
                // The adapter always gets the full accumulated list, not just the page that was
                // just received.
                adapter.setData(stockList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_search;
    }
}
