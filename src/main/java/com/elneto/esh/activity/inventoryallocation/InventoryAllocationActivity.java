/*
 * Shows a pageable list of inventory allocation orders fetched from the server, narrowed by a
 * search key and by filter choices from a popup. Each reload path resets pageIndex and calls
 * loadList, whose response replaces the list on page 1 and appends on later pages. searchKey,
 * condition and pageIndex are shared fields that the next request reads. loadFilterOptions fetches
 * the popup's choices into filterBean at start and after a reset. The popup's submit callback
 * turns the chosen filter into condition and a comma-separated label line, while taps on bound
 * views arrive in onViewClicked, which dispatches by view id.
 */
package com.elneto.esh.activity.inventoryallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.accessoryinstorage.InventoryAllocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.InventoryAllocationFilterBean;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.InventoryAllocationFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存调拨单
 */
public class InventoryAllocationActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * The view binder assigns these fields directly, so they must stay non-private; they are null
     * before binding and after unbind.
     */
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * One-based page number for the next list request. onLoadMore increments it, and every other
     * reload resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Text sent as searchKey. Empty means no search, and search() refuses to run with an empty
     * key.
     */
    private String searchKey = "";
    /**
     * JSON of the last submitted filter bean. It is sent URL-encoded in the list URL, and an empty
     * string means no filter.
     */
    private String condition = "";

    /**
     * Backing list shared with the adapter; it is cleared on page-1 loads and appended to on later
     * pages.
     */
    private List<InStorageListBean.ResultValueBean> listData = new ArrayList<>();
    private InventoryAllocationAdapter adapter;
    private InventoryAllocationFilterPop filterPop;
    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * Label texts built from the last submitted filter, joined into one line for tv_show.
     */
    private List<String> selectedLabels = new ArrayList<>();
    private InventoryAllocationFilterBean.ResultValueBean filterBean; // 过滤选项

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation_2;
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // Pull-to-load starts disabled and is turned on only after a successful load leaves the
        // list non-empty.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new InventoryAllocationAdapter(this, listData);
        list_view.setAdapter(adapter);
        // addListneer dereferences filterPop, so it depends on initView having created the popup
        // first.
        filterPop = new InventoryAllocationFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, InventoryAllocationDetailActivity.class);
                intent.putExtra("id", listData.get(i - 1).getID());
                if (listData.get(i - 1).getProductType() == 1) {
                    intent.putExtra("title", "配件库存调拨单");
                } else {
                    intent.putExtra("title", "成品库存调拨单");
                }
                startActivity(intent);
            }
        });
        // 搜索回调
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit with empty text only shows the search hint toast, through search().
                searchKey = query;
                search();
                return false;
            }
        });
        // 删除搜索框内容回调
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the key and reloads page 1 with the current filter
                // condition still applied.
                searchKey = "";
                pageIndex = 1;
                listData.clear();
                showLoadingDialog();
                loadList();
            }
        });
        // 输入框文本变化回调
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully emptied box triggers a reload; other edits wait for an explicit
                // submit.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    listData.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        // 过滤器确定
        filterPop.setOnSubmitClickListener(new InventoryAllocationFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean showBean) {
                // The popup passes two beans: postBean is the filter sent to the server, and
                // showBean carries the display texts used for the labels below.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null postBean the previous condition stays and no reload happens, but the
                // labels are still rebuilt from showBean.
                if (filterPostBean != null) {
                    listData.clear();
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                // Labels are rebuilt from scratch on each submit: outgoing warehouses first, then
                // incoming warehouses, then at most one date label.
                selectedLabels.clear();
                // 调出仓库
                if (showBean.getWarehouselist() != null && showBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < showBean.getWarehouselist().size(); i++) {
                        selectedLabels.add(showBean.getWarehouselist().get(i));
                    }
                }
                // 调入仓库
                if (showBean.getTargetwarehouselist() != null && showBean.getTargetwarehouselist().size() != 0) {
                    for (int i = 0; i < showBean.getTargetwarehouselist().size(); i++) {
                        selectedLabels.add(showBean.getTargetwarehouselist().get(i));
                    }
                }
                // 日期
                if (!TextUtils.isEmpty(showBean.getStartdate()) && !TextUtils.isEmpty(showBean.getEnddate())) {
                    selectedLabels.add("创建日期：" + showBean.getStartdate() + "至" + showBean.getEnddate());
                } else if (!TextUtils.isEmpty(showBean.getStartdate()) && TextUtils.isEmpty(showBean.getEnddate())) {
                    selectedLabels.add("创建日期：" + showBean.getStartdate());
                } else if (TextUtils.isEmpty(showBean.getStartdate()) && !TextUtils.isEmpty(showBean.getEnddate())) {
                    selectedLabels.add("创建日期：" + showBean.getEnddate());
                }
                // 显示已选择标签条件
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Each label gets a trailing comma and the last one is trimmed, so labels A
                    // and B give "A,B," and then "A,B".
                    String notSeparatedByCommasString = "";
                    String separatedByCommasString = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        notSeparatedByCommasString += selectedLabels.get(i) + ",";
                    }
                    if (notSeparatedByCommasString.endsWith(",")) {
                        int lastPosition = notSeparatedByCommasString.length() - 1;
                        separatedByCommasString = notSeparatedByCommasString.substring(0, lastPosition);
                    } else {
                        separatedByCommasString = notSeparatedByCommasString;
                    }
                    tv_show.setText(separatedByCommasString);
                } else {
                    // With no labels the whole label row is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        // The page is incremented before loading, so from page 1 this requests page 2, and the
        // response is appended rather than replacing the list.
        pageIndex++;
        loadList();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // listData is not cleared here; onSuccess clears it when the page-1 response arrives, so
        // the old rows stay visible until then.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, so returning from another screen shows a
        // fresh first page.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:  // 页面回退
                finish();
                break;
            case R.id.img_add: // 新建调拨单
                startActivity(new Intent(mContext, CreateInventoryAllocationActivity.class));
                break;
            case R.id.img_choose:  // 过滤条件
                // The popup receives the latest loaded filter options before being shown anchored
                // to img_choose.
                filterPop.setFilterData(filterBean);
                filterPop.showFilter(img_choose);
                break;
            case R.id.btn_reset: // 清空过滤器
                // Reset clears condition and reloads page 1 but keeps searchKey. It then refetches
                // the filter options, resets the popup to filterBean and hides the label row.
                showLoadingDialog();
                listData.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.resetFilterData(filterBean); // 重置过滤选项
                ll_show.setVisibility(View.GONE); // 隐藏标签条件
                break;
            case R.id.tv_goSearch:
                // The query is read from the search view here, unlike the submit callback, which
                // receives it as an argument.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    // 加载库存调拨单列表
    private void loadList() {
        // condition (the filter JSON) and searchKey are URI-encoded so that their braces, quotes,
        // spaces and other reserved characters do not break the query string. type is fixed at 3
        // and pageSize at 20.
        String url = ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&type=3&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and disables pull-to-load, but leaves any
                // rows already in listData.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog and both pull indicators are stopped here rather than in onSuccess or
                // onError.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // pageIndex is read when the response arrives, so a page-1 response replaces the
                // list while later pages append.
                if (pageIndex == 1) {
                    listData.clear();
                }
                Gson gson = new Gson();
                InStorageListBean inStorageInventoryListBean = gson.fromJson(json, InStorageListBean.class);

                if (pageIndex != 1) {
                    // On pages after the first, ResultCode -1 is treated as the end of data and
                    // shows a toast; listData keeps its rows.
                    if (inStorageInventoryListBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                if (inStorageInventoryListBean.getResultValue() != null) {
                    listData.addAll(inStorageInventoryListBean.getResultValue());
                }
                // The empty view appears only when page 1 returns nothing. Any non-empty list
                // re-enables pull-to-load, even after a -1 result.
                if ((listData == null || listData.size() == 0) && pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(listData);
            }
        });
    }

    // 加载过滤选项
    private void loadFilterOptions() {
        String urlStr = ConstantValue.getAllocateStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(urlStr, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {  // 只有ResultCode为0，才会进行解析
                            InventoryAllocationFilterBean inventoryAllocationFilterBean = new Gson().fromJson(json, InventoryAllocationFilterBean.class);
                            // Any other code keeps the previous filterBean.
                            filterBean = inventoryAllocationFilterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        // A body without an integer ResultCode lands here and also leaves
                        // filterBean unchanged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // img_choose is made clickable again here, once the options request has finished.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    // 搜索(校验条件)
    private void search() {
        // An empty key only shows the search hint; a non-empty one clears the list and reloads
        // page 1 under the current condition.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            listData.clear();
            showLoadingDialog();
            loadList();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
