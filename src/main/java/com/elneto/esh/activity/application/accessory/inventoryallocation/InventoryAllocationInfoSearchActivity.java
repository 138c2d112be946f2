/*
 * Searches allocation records in one warehouse by keyword and shows them as pages in a
 * pull-to-refresh list. A submitted query, a pull-to-refresh and a load-more all set pageIndex and
 * call loadSearchResults. That method sends a GET request and, on success, either replaces or
 * appends to resultList, the list handed to the adapter. Clearing the query resets that state and
 * shows the ll_searchOrder layout in place of the list. Tapping a row opens the detail screen with
 * that record.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.inventoryallocation.InventoryAllocationInfoAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class InventoryAllocationInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;//自定义搜索框
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Set from the "warehouseid" extra in initData and sent unencoded in every request. If the
     * extra is absent, the value is null and concatenation writes "null" into the URL.
     */
    private String warehouseId = "";
    private String searchKey = "";
    /**
     * One-based page number; each request asks for 20 rows, and page 1 means the results are
     * replaced rather than appended.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is passed to adapter.setData every time and is also indexed by the
     * row click handler.
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList = new ArrayList<>();
    private InventoryAllocationInfoAdapter adapter;
    private InventoryFilterResulter filter = new InventoryFilterResulter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_info_search;
    }

    @Override
    public void initData() {
        //禁用进度条
        hideLoadingDialog();
        warehouseId = getIntent().getStringExtra("warehouseid");
        List<String> warehouseList = new ArrayList<>();
        warehouseList.add(warehouseId);
        filter.setWarehouseList(warehouseList);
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
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a search returns rows; loadSearchResults switches it on or off
        // after each response.
        list_view.setPullLoadEnable(false);
        adapter = new InventoryAllocationInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty submit only shows a toast and sends no request, so the list and loading
                // dialog are left unchanged.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    showLoadingDialog();
                    // Resetting to page 1 makes the success handler clear the earlier rows before
                    // adding the new ones.
                    pageIndex = 1;
                    loadSearchResults();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query returns the screen to its initial state: no key, page 1, an
                // empty adapter, and the prompt layout visible instead of the list.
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same reset runs when the text becomes empty by editing, for example by
                // backspacing the last character; non-empty text changes nothing here.
                if (editable != null && editable.length() == 0) {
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

        //列表点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里的position和adapter中的position对应时要减1的
                Intent intent = new Intent(mContext, InventoryAllocationInfoDetailActivity.class);
                // For example, tapping the first data row gives position 1, which maps to
                // resultList index 0.
                intent.putExtra("bean", resultList.get(position - 1));
                startActivity(intent);

            }
        });
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            //停止刷新和加载更多
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            pageIndex = 1;
            loadSearchResults();
        }
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            //停止刷新和加载更多
            list_view.stopRefresh();
            list_view.stopLoadMore();
        } else {
            // The page advances before the request; for example, after page 1 a load-more requests
            // page 2, and its rows are appended.
            pageIndex++;
            loadSearchResults();
        }

    }

    private void loadSearchResults() {
        // The list is shown before the request returns, so the refresh or loading indicator is
        // visible while it is pending.
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Only searchKey is URL-encoded with Uri.encode; the space, network and warehouse values
        // are concatenated as they are, and pageSize is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getAllocateStockDetailBySearchKeyUrl + "?serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing happens before parsing, so a failed result code on page 1 still leaves
                // the list empty.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                AccessoryInStorageInfoBean bean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // A non-zero result code adds nothing; on later pages the rows already loaded
                // remain.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                }
                // Load-more stays enabled whenever the list holds any rows, and the empty view
                // appears only when no rows exist at all.
                if (resultList != null && resultList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }


                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallBack) {
                super.onError(ex, isOnCallBack);
                // An error shows the empty view and disables load-more but leaves resultList and
                // the adapter's data as they were.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // This runs after success and after error, so both list indicators and the loading
                // dialog opened by a submitted query are always dismissed here.
                super.onFinished();
                //停止刷新和加载更多
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }
}
