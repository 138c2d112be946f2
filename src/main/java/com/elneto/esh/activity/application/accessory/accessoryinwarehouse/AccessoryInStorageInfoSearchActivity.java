/*
 * Searches the stock-in records of one warehouse by keyword, lists them page by page and opens the
 * detail screen for a tapped row. The warehouse ID arrives as the "warehouseid" extra. A submitted
 * query, a pull to refresh or a load-more sets searchKey and pageIndex and calls requestList,
 * which builds a GET URL and fills resultList from the JSON reply. Clearing the query resets both
 * fields, empties the list and shows the search hint area again. The listeners and the request
 * callbacks share searchKey, pageIndex and resultList, and the callbacks drop replies that no
 * longer match them.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoAdapter;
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

public class AccessoryInStorageInfoSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    private String warehouseId = "";
    private String searchKey = "";
    /**
     * One-based page number sent to the server. It is reset to 1 for each new search or refresh
     * and advanced by load-more.
     */
    private int pageIndex = 1;
    /**
     * Holds every row loaded so far for the current keyword. The adapter is given this same list,
     * and the item click indexes into it.
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList = new ArrayList<>();
    private AccessoryInStorageInfoAdapter adapter;
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                if(TextUtils.isEmpty(searchKey)){
                    showToast("请输入搜索内容");
                }else{
                    // A new submit restarts at page 1, so the reply replaces the old rows instead
                    // of being appended.
                    pageIndex = 1;
                    requestList();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Setting searchKey to "" also makes any reply still pending fail the keyword
                // check in the callbacks, so it is dropped.
                searchKey = "";
                pageIndex = 1;
                //清空列表
                resultList.clear();
                adapter.setData(resultList);

                ll_searchOrder.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                hideEmptyView();
            }
        });
        //删除时发现内容被一个一个删没了，那么搜索结果清空
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the same reset as the delete button when the box is emptied by typing, so
                // results for the old keyword do not stay on screen.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    //清空列表
                    resultList.clear();
                    adapter.setData(resultList);

                    ll_searchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,AccessoryInStorageInfoDetailActivity.class);
                // List positions run one above resultList indexes, so position 1 opens row 0. The
                // detail screen reads this bean back under "bean".
                intent.putExtra("bean", (Serializable) resultList.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_wa_in_storage_info_search;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        warehouseId = getIntent().getStringExtra("warehouseid");
        //增加条件筛选
        List<String> warehouseList = new ArrayList<>();
        warehouseList.add(warehouseId);
        filter.setWarehouseList(warehouseList);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // This activity receives onRefresh and onLoadMore. Load-more starts off, and onSuccess
        // turns it on once rows exist.
        list_view.setXListViewListener(this);
        //设置刷新功能
        list_view.setPullRefreshEnable(true);
        //设置加载更多
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageInfoAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Without a keyword nothing is requested, so no callback will stop the spinners. They are
        // stopped here instead.
        if(TextUtils.isEmpty(searchKey)){
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            // pageIndex is advanced before the request, so the URL asks for the next page. For
            // example, after page 1 a load-more requests page 2.
            pageIndex += 1;
            requestList();
        }
    }

    @Override
    public void onRefresh() {
        if(TextUtils.isEmpty(searchKey)){
            showToast("请输入搜索内容");
            list_view.stopRefresh();
            list_view.stopLoadMore();
        }else{
            pageIndex = 1;
            requestList();
        }
    }

    private void requestList() {
        // Switches from the search hint area to the list as soon as a request starts, before any
        // reply.
        ll_searchOrder.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        // Example: a second load-more for "abc" ends with
        // "&warehouseid=<id>&searchkey=abc&pageIndex=3&pageSize=20". The keyword is URL-encoded
        // before it is concatenated.
        String url = ConstantValue.getEnterStockDetailBySearchKeyUrl +"?serviceSpaceId="+getPreferences().getServiceSpaceId()+
                "&serviceNetWorkId="+ getPreferences().getServiceNetworkId()+"&serviceNetworkType="+
                getPreferences().getServiceNetworkType()+
                "&warehouseid="+warehouseId+"&searchkey="+Uri.encode(searchKey)+"&pageIndex="+pageIndex+"&pageSize=20";
        // The keyword and page are captured so the callbacks can tell whether a new search, a
        // refresh or another load-more has happened since.
        final String requestKey = searchKey;
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error with no rows the empty view is shown and load-more is turned off. A
                // failed later page keeps the rows and is asked for again on the next load-more.
                if (!requestKey.equals(searchKey) || requestPage != pageIndex) {
                    return;
                }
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
                // The spinners are stopped here rather than after the stale checks, so a dropped
                // reply still ends them when this runs.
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
                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // after three pages of 20 clears those 60 rows before adding the new first page.
                if (requestPage == 1) {
                    resultList.clear();
                }

                AccessoryInStorageInfoBean bean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // A non-zero result code adds nothing. On page 1 that leaves the cleared list
                // empty, and the empty view is shown.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                }
                if(resultList == null || resultList.size() == 0){
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }else{
                    hideEmptyView();
                    // Load-more is offered whenever rows exist. Whether more rows arrive is
                    // decided by the reply to the next page.
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list instance each time, after the rows have been
                // updated.
                adapter.setData(resultList);
            }
        });
    }
}
