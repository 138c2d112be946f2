/*
 * Shows a paged list of inbound records fetched over HTTP, with keyword search, a filter popup and
 * a reset action. Every reload goes through loadInStorageList. It builds a GET URL from the shared
 * pageIndex, searchKey and filterCondition, which search, filter, refresh, load-more, reset and
 * onResume all change. Callers set pageIndex to 1, and usually clear dataList, before loading. The
 * callback then appends results and switches the empty view and load-more. loadFilterOptions
 * fetches the filter choices in initData and again on reset, keeping them in filterValue for the
 * popup.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageDialog;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备件入库列表
 */

public class AccessoryInStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The non-private view fields are assigned and cleared by the ViewBinder, so they must keep
     * these names and stay package-visible.
     */
    TitleLayout tl;   //标题
    ImageView img_create;
    XListView list_view;
    /**
     * 1-based page number; fresh loads set it to 1 and onLoadMore increments it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Empty strings mean no filter or search; both values are URL-encoded into every list request.
     */
    private String filterCondition = "";
    /**
     * The same list the adapter was built with; rows are appended across pages, and clicks index
     * into it.
     */
    private List<InStorageListBean.ResultValueBean> dataList = new ArrayList<>();
    private AccessoryInStorageAdapter adapter;
    /**
     * Null until loadFilterOptions succeeds; the popup receives whatever value is current when
     * opened.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterValue;
    private AccessoryInStorageFilterPop filterPop;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    /**
     * Rebuilt on each filter submit to produce the comma-joined summary in tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();   //已选条件的集合
    private AccessoryInStorageFilterPostBean filterPost;
    private AccessoryInStorageDialog dialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Filled in initData; popup item positions index directly into this list.
     */
    private List<String> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage;
    }

    @Override
    public void initView() {
        img_create.setVisibility(View.VISIBLE);
        //设置点击监听事件
        tl.setRightTextVisible(false).setRight2Image(R.mipmap.filter).setRight3Image(R.mipmap.mord_list)
                .setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        //筛选
                        filterPop.setResultValue(filterValue);  //设置筛选条件
                        filterPop.toggleAtLocation(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Skips when the popup is not built yet or already visible, so it is never
                        // shown twice.
                        if (listPopupWindow == null || listPopupWindow.isShowing()) {
                            return;
                        }
                        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                        listPopupWindow.setAdapter(adapter);
                        // Drops the menu below the third title icon, 10dp lower, converted to
                        // pixels for the device.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                    }
                });
        list_view.setXListViewListener(this);
        //ListView允许下拉刷新，默认不允许上拉加载
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page with data arrives; the list callback turns it back on.
        list_view.setPullLoadEnable(false);

        adapter = new AccessoryInStorageAdapter(AccessoryInStorageActivity.this, dataList);
        list_view.setAdapter(adapter);
        filterPop = new AccessoryInStorageFilterPop(AccessoryInStorageActivity.this);
        dialog = new AccessoryInStorageDialog(AccessoryInStorageActivity.this);
        listPopupWindow = new ListPopupWindow(this);
        // The clicked position is looked up in moreOperations.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
    }

    /*设置右框操作*/
    private void setOperation(final int position) {
        String s = moreOperations.get(position);
        //备件入库明细
        if ("备件入库明细".equals(s)) {
            startActivity(new Intent(mContext, AccessoryInStorageInfoActivity.class));
        }
    }

    @Override
    public void addListneer() {
        //创建按钮
        img_create.setOnClickListener(new View.OnClickListener() {    //创建
            @Override
            public void onClick(View view) {
                // The guard stops a second show while the dialog is open; texts are set right
                // after show.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    dialog.setTexts("退料单","入库单");
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() { //单项点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //启动详情页面
                Intent intent = new Intent(mContext, AccessoryInStorageDetailActivity.class);
                // The clicked position is treated as one past the data index, so position 1 opens
                // dataList.get(0).
                intent.putExtra("id", dataList.get(position - 1).getID());
                // ProductType 1 selects the parts inbound title; any other value selects the
                // finished-goods title.
                intent.putExtra("title", dataList.get(position - 1).getProductType() == 1 ? "配件入库单" : "成品入库单");
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchByKeyword();
                // Returns false after starting the search.
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads from page 1 with the filter kept and the search
                // removed.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadingDialog();
                loadInStorageList();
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
                // Only an empty text triggers a reload; other edits wait for a submit or the
                // search button.
                if (null != s && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    dataList.clear();
                    showLoadingDialog();
                    loadInStorageList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {

            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean data, AccessoryInStorageFilterPostBean data2) {
                //提交入参
                filterPost = data;   //提交时的入参

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // Reloading only happens for a non-null submission; the summary is rebuilt either
                // way.
                if (filterPost != null) {
                    dataList.clear();
                    // The JSON of data is sent in the list URL as the condition.
                    filterCondition = new Gson().toJson(data);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadInStorageList();
                }

                //设置筛选条件，分为有值，和没值两种情况（即请求值的中文，最后显示的地方）
                selectedFilters.clear();//清空原数据
                if (data2.getWarehouselist() != null && data2.getWarehouselist().size() != 0) {
                    for (int i = 0; i < data2.getWarehouselist().size(); i++) {
                        selectedFilters.add(data2.getWarehouselist().get(i));
                    }
                }
                if (data2.getCategorylist() != null && data2.getCategorylist().size() != 0) {
                    for (int i = 0; i < data2.getCategorylist().size(); i++) {
                        selectedFilters.add(data2.getCategorylist().get(i));
                    }
                }
                // Both dates give "创建日期：A至B", a single date gives just that date, and neither adds
                // no label.
                if (!TextUtils.isEmpty(data2.getStartdate()) && !TextUtils.isEmpty(data2.getEnddate())) {
                    selectedFilters.add("创建日期：" + data2.getStartdate() + "至" + data2.getEnddate());
                } else if (!TextUtils.isEmpty(data2.getStartdate()) && TextUtils.isEmpty(data2.getEnddate())) {
                    selectedFilters.add("创建日期：" + data2.getStartdate());
                } else if (TextUtils.isEmpty(data2.getStartdate()) && !TextUtils.isEmpty(data2.getEnddate())) {
                    selectedFilters.add("创建日期：" + data2.getEnddate());
                }

                //显示已选择条件
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String condition = "";
                    // Joins labels with commas, then strips the trailing one, so ["W1","C2"]
                    // becomes "W1,C2".
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        condition += selectedFilters.get(i) + ",";
                    }
                    if (condition.endsWith(",")) {
                        condition = condition.substring(0, condition.length() - 1);
                    }
                    tv_show.setText(condition);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
        dialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onCancel() {
                    Intent intent = new Intent(mContext, CreateReturnMaterialActivity.class);
                    startActivity(intent);
            }

            @Override
            public void onConfirm() {
                    Intent intent = new Intent(mContext, CreateInStorageActivity.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Only filter options and the menu entry are set up here; the list itself loads in
        // onResume.
        loadFilterOptions();
        moreOperations.add("备件入库明细");
    }

    @Override
    public void onLoadMore() {
        // Not rolled back on failure or a "no more data" reply, so the next load-more asks for the
        // page after.
        pageIndex++;
        loadInStorageList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadInStorageList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the filter but keeps searchKey, then reloads both the list and the
            // filter options.
            case R.id.img_first_data:  //重置
                showLoadingDialog();
                dataList.clear();

                //重置筛选条件
                filterCondition = "";

                pageIndex = 1;
                loadInStorageList();
                loadFilterOptions();

                //重置筛选項栏中的内容
                filterPop.reset(filterValue);
                //重置下方显示的中文内容
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:  //搜索
                // Takes the current search-box text rather than waiting for a submit.
                searchKey = mySimpleSearchView.getQueryText();
                searchByKeyword();
                break;
        }
    }

    /*搜索*/
    private void searchByKeyword() {
        // An empty key shows a hint and loads nothing; clearing the search is handled by the
        // delete and empty-text listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex = 1;
        dataList.clear();
        showLoadingDialog();
        loadInStorageList();
    }

    //筛选项接口
    private void loadFilterOptions() {
        // serviceSpaceId is appended right after the base URL, then serviceNetworkId as a query
        // parameter.
        String url = ConstantValue.getEnterStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the shared loading dialog when this request ends, even if a list request
                // started alongside it is still pending.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 replaces filterValue; other codes or bad JSON leave
                        // the previous options in place.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            //成功
                            AccessoryInstorageFilterBean bean = new Gson().fromJson(result, AccessoryInstorageFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //入库单列表接口
    private void loadInStorageList() {
        // Fixed page size of 20. type=1 is always sent. condition and searchKey are URL-encoded.
        String url = ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&type=1&condition=" + Uri.encode(filterCondition) +
                "&searchKey=" + Uri.encode(searchKey) +
                "&pageSize=20&pageIndex=" + pageIndex;
        // Captures the requested page so a late reply can be told apart. For example, a page-3
        // load-more that returns after a refresh has set pageIndex to 1 is ignored.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both list indicators stop whatever the outcome, because onFinished runs after
                // success or error.
                list_view.stopLoadMore();   //加载更多结束
                list_view.stopRefresh();   //刷新头部取消
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // onRefresh and onResume do not clear the list, so page 1 clears here to avoid
                // duplicate rows.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                // On a later page, ResultCode -1 means no more rows: a toast is shown and the
                // existing list is kept.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                    return;
                }
                if (bean.getResultValue() != null) {
                    dataList.addAll(bean.getResultValue());
                }
                // The empty view shows only when page 1 brings no rows; later pages with nothing
                // new keep load-more on.
                if ((dataList == null || dataList.size() == 0) && pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // Hands the accumulated list to the adapter, which refreshes its rows.
                adapter.setData(dataList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view shows and load-more turns off, even though dataList
                // keeps its earlier rows.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }


    @Override
    protected void onResume() {
        // Each return to the screen reloads page 1 with the current search and filter; onSuccess
        // clears the old rows.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadInStorageList();
    }
}
