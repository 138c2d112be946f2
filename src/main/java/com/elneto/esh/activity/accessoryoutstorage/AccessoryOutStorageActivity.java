/*
 * Shows a paged, searchable and filterable list of outbound stock orders. From the list it opens a
 * detail screen or one of two creation screens. All list loading goes through loadList, which
 * builds a GET query from stored preferences plus the shared state pageIndex, searchKey and
 * filterCondition. Search, filter submit, reset, pull-to-refresh, load-more and onResume each set
 * that state and then call loadList. loadFilterOptions separately fetches the filter choices into
 * filterBean, which the filter popup reads when it opens. initView must create the adapter, popup
 * and dialog before addListneer attaches listeners to them.
 */
package com.elneto.esh.activity.accessoryoutstorage;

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
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.AccessoryInStorageDialog;
import com.elneto.esh.view.AccessoryInStorageFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件出库单 列表
 */
public class AccessoryOutStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * 1-based page for the next request. It is reset to 1 whenever the list is rebuilt and raised
     * only by onLoadMore.
     */
    private int pageIndex = 1;
    private AccessoryInStorageAdapter adapter;
    private AccessoryInStorageFilterPostBean filterPostBean;// 筛选选择条件id集合
    private String searchKey = "";   // 搜索关键字
    /**
     * JSON form of the last submitted filterPostBean, sent URL-encoded as the condition parameter.
     * An empty string means no filter.
     */
    private String filterCondition = "";   // 筛选条件
    /**
     * Backing list shared with the adapter. loadList appends pages to it and clears it when page 1
     * arrives.
     */
    private List<InStorageListBean.ResultValueBean> items = new ArrayList<>();
    /**
     * Filter choices from the last successful loadFilterOptions. It stays null until that request
     * succeeds.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterBean;
    private AccessoryInStorageFilterPop filterPop;
    private AccessoryInStorageDialog actionDialog;
    /**
     * Rebuilt on each filter submit and joined into the tv_show text.
     */
    private List<String> filterLabels = new ArrayList<>();  // 标签集合( 显示筛选结果 )


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_list;
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is reduced by one before indexing items, so row 1 opens
                // items[0]. ProductType 1 picks the accessory title, and any other value picks the
                // finished-product title.
                Intent intent = new Intent(mContext, AccessoryOutStorageDetailActivity.class);
                intent.putExtra("id", items.get(position - 1).getID());
                intent.putExtra("title", items.get(position - 1).getProductType() == 1 ? "配件出库单" : "成品出库单");
                startActivity(intent);
            }
        });

        // 搜索框
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        // 清空搜索关键词
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            // Deleting the query reloads directly instead of calling search, because search
            // refuses an empty key.
            @Override
            public void onQueryDelete() {
                // 清空关键词
                searchKey = "";
                // 开始搜索
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadList();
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
                // Runs on every edit but reloads only when the text becomes empty, so typing alone
                // sends no request. A non-empty key is applied only on submit or tv_goSearch.
                if (null != s) {
                    if (s.length() == 0) {
                        // 清空关键词
                        searchKey = "";
                        // 开始搜索
                        pageIndex = 1;
                        items.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        // 筛选提交条件监听
        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean filterPostBean, AccessoryInStorageFilterPostBean sendLabels) {
                // The condition is stored and the list reloaded only for a non-null
                // filterPostBean. The labels below are built from sendLabels either way.
                AccessoryOutStorageActivity.this.filterPostBean = filterPostBean;
                if (null != filterPop && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (null != AccessoryOutStorageActivity.this.filterPostBean) {
                    items.clear();
                    filterCondition = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                // Labels are gathered in a fixed order: warehouses, then categories, then at most
                // one date label.
                filterLabels.clear();
                if (null != sendLabels.getWarehouselist() && 0 != sendLabels.getWarehouselist().size()) {
                    for (int i = 0; i < sendLabels.getWarehouselist().size(); i++) {
                        filterLabels.add(sendLabels.getWarehouselist().get(i));
                    }
                }
                if (null != sendLabels.getCategorylist() && 0 != sendLabels.getCategorylist().size()) {
                    for (int i = 0; i < sendLabels.getCategorylist().size(); i++) {
                        filterLabels.add(sendLabels.getCategorylist().get(i));
                    }
                }
                // Both dates give "start至end", and a single date gives just that date. With
                // neither date, no date label is added.
                if (!TextUtils.isEmpty(sendLabels.getStartdate()) && !TextUtils.isEmpty(sendLabels.getEnddate())) {
                    filterLabels.add("创建日期：" + sendLabels.getStartdate() + "至" + sendLabels.getEnddate());
                } else if (!TextUtils.isEmpty(sendLabels.getStartdate()) && TextUtils.isEmpty(sendLabels.getEnddate())) {
                    filterLabels.add("创建日期：" + sendLabels.getStartdate());
                } else if (TextUtils.isEmpty(sendLabels.getStartdate()) && !TextUtils.isEmpty(sendLabels.getEnddate())) {
                    filterLabels.add("创建日期：" + sendLabels.getEnddate());
                }

                // 筛选项的拼接
                if (0 != filterLabels.size()) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Each label gets a trailing comma and the last comma is trimmed. For example,
                    // [A, B] becomes "A,B," and then "A,B".
                    String labels = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        labels += filterLabels.get(i) + ",";
                    }
                    if (labels.endsWith(",")) {
                        labels = labels.substring(0, labels.length() - 1);
                    }
                    tv_show.setText(labels);
                } else {
                    // With no labels the summary row is hidden, even if a filter condition was
                    // applied.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

        // 添加 更多 按钮
        actionDialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onGetMaterialClick() {
                // 跳转领料单
                Intent intent1 = new Intent(mContext, CreateGetMaterialActivity.class);
                startActivity(intent1);
            }

            @Override
            public void onOutStorageClick() {
                // 跳转出库单
                Intent intent2 = new Intent(mContext, CreateOutStorageActivity.class);
                startActivity(intent2);
            }
        });
    }

    @Override
    public void initData() {
        // 加载筛选项
        loadFilterOptions();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadList returns a non-empty list.
        list_view.setPullLoadEnable(false);

        adapter = new AccessoryInStorageAdapter(this, items);
        list_view.setAdapter(adapter);

        // 初始化搜索筛选
        filterPop = new AccessoryInStorageFilterPop(this);

        // 更多按钮
        actionDialog = new AccessoryInStorageDialog(this);
    }

    @Override
    public void onLoadMore() {
        // items are not cleared here, so the next page is appended to the end of the current rows.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Refresh does not clear items first. onSuccess clears them when page 1 arrives, so the
        // old rows stay visible until then.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the front, keeping the current
        // search key and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                // 添加出库或领料
                if (null != actionDialog && !actionDialog.isShowing()) {
                    actionDialog.show();
                    actionDialog.setItemTitles("出库单", "领料单");
                }
                break;
            case R.id.img_choose:
                // 筛选
                filterPop.setFilterData(filterBean);
                filterPop.showPop(img_choose);
                break;
            case R.id.tv_goSearch:
                // 搜索
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.tv_reset:
                // 重置
                showLoadingDialog();
                items.clear();
                filterCondition = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.resetFilterData(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    // 加载列表
    private void loadList() {
        // Captured so that onSuccess can drop a stale reply. For example, a page 2 reply arriving
        // after a refresh has set pageIndex back to 1 is ignored.
        final int requestPage = pageIndex;
        // The service space id is appended straight after the base URL. type is fixed at 2 and
        // pageSize at 20. The condition and search key are URL-encoded because they can hold JSON
        // or free text.
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&userId=" + getPreferences().getUserId() +
                        "&type=" + 2 +
                        "&condition=" + Uri.encode(filterCondition) +
                        "&searchKey=" + Uri.encode(searchKey) +
                        "&pageSize=" + 20 +  // 页容量
                        "&pageIndex=" + pageIndex,   // 当前页

                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure the empty view is shown and load-more is disabled. items are
                        // left as they were.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Stops the loading dialog and both pull indicators once the request has
                        // finished.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex) {
                            return;
                        }

                        // Page 1 replaces the list, and later pages append to it.
                        if (1 == pageIndex) {
                            items.clear();
                        }

                        InStorageListBean instorageListBean = new Gson().fromJson(result, InStorageListBean.class);
                        // A ResultCode of -1 on a later page is treated as the end of the data. A
                        // toast is shown and the list stays unchanged, so an empty page 3 keeps
                        // pages 1 and 2 on screen.
                        if (1 != pageIndex && instorageListBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                            return;
                        }

                        if (instorageListBean.getResultValue() != null) {
                            items.addAll(instorageListBean.getResultValue());
                        }

                        // The empty view and the load-more switch follow the size of the whole
                        // list, not just this page.
                        if (null == items || 0 == items.size()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }

                        // The adapter receives the same items list it was constructed with.
                        adapter.setData(items);
                    }
                });
    }

    // 请求配件出库单筛选项的数据
    private void loadFilterOptions() {
        // Only a ResultCode of 0 updates filterBean. Any other code, or JSON that fails to parse,
        // keeps the previous options.
        HttpRequestUtils.httpGet(ConstantValue.getExportStockFilterUrl +  // 配件出库筛选项
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),

                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // img_choose is made clickable again when this request finishes, whatever
                        // its result.
                        img_choose.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            if (null != result) {
                                JSONObject jsonObj = new JSONObject(result);
                                switch (jsonObj.getInt("ResultCode")) {
                                    case 0: // 正常结束
                                        AccessoryInstorageFilterBean filterBean = new Gson().fromJson(result, AccessoryInstorageFilterBean.class);
                                        AccessoryOutStorageActivity.this.filterBean = filterBean.getResultValue();
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 搜索
    private void search() {
        // An empty key only shows a hint toast. No request is made and the list is left as it is.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_content);
            return;
        }

        // Starting from page 1 with items cleared means the list then shows only results for the
        // new key.
        pageIndex = 1;
        items.clear();

        showLoadingDialog();
        loadList();
    }
}
