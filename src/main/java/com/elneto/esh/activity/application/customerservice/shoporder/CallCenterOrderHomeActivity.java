/*
 * Lists call-center shop orders twenty per page in an XListView, with keyword search, a filter
 * popup, pull-to-refresh and load-more. Every path that changes what is shown resets or advances
 * pageIndex, adjusts the shared orders list and calls loadOrders, whose callback fills orders and
 * passes it to the adapter. searchKey and filterCondition persist between calls and are sent with
 * every request. loadFilterConfig puts the filter options into filterValue, which the popup reads
 * when it is opened, and the popup's submit sets filterCondition and the summary shown in ll_show.
 * A separate request decides whether the create button is visible.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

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
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderPerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.shoporder.CallCenterOrderFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 电商订单
 */

public class CallCenterOrderHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView                    list_view;
    TextView                     tv_show;
    SimpleSearchView             mySimpleSearchView;
    LinearLayout                 ll_show;
    TitleLayout                  tl;
    ImageView                    img_create;
    private CallCenterOrderAdapter                  adapter;
    private CallCenterOrderFilterPop                filterPop;
    /**
     * One-based: page 1 means a fresh list, and each load-more adds one before it makes the
     * request.
     */
    private int                                     pageIndex            = 1;
    private String                                  searchKey            = "";   //搜索关键词
    /**
     * Holds the submitted filter serialized as JSON and is sent URL-encoded as the condition
     * parameter. An empty string means no filter.
     */
    private String                                  filterCondition = "";   //筛选关键词
    /**
     * Filled by loadFilterConfig and passed to the popup each time it is opened, so it stays null
     * until that request succeeds with ResultCode 0.
     */
    private CallCenterOrderFilterBean.ResultValueBean filterValue;          //筛选类型
    private CallCenterOrderFilterPostBean           filterPost;             //筛选提交类型
    /**
     * The one list shared with the adapter. Page-1 loads replace its contents and later pages
     * append to it.
     */
    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();
    /**
     * Rebuilt on each filter submit to hold the labels joined into tv_show.
     */
    private List<String>                            selectedFilters      = new ArrayList<>();    //已经筛选过的类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerorder_home;
    }

    @Override
    public void initData() {
        // Both requests are asynchronous. The order list itself is loaded from onResume, not from
        // here.
        loadFilterConfig();
        loadCreatePermission();
    }

    @Override
    public void initView() {
        // Hides the second title action and turns the third into the filter button. setFilterBean
        // runs on every click, so the popup shows whatever filterValue holds at that moment.
        tl.setRight2Visible(false)
                .setRight3Image(R.mipmap.icon_task_criteria)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                       @Override
                        public void onRight3Click() {
                       filterPop.setFilterBean(filterValue);
                            filterPop.toggle(tl);
                        }
                    });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled only after a page returns rows.
        list_view.setPullLoadEnable(false);

        adapter = new CallCenterOrderAdapter(this, orders);
        list_view.setAdapter(adapter);
        filterPop = new CallCenterOrderFilterPop(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing filters drops filterCondition but keeps searchKey, so the reload still
            // applies the current keyword.
            case R.id.clearView:
                showLoadingDialog();        //刷新页面
                orders.clear();
                filterCondition = "";
                pageIndex = 1;
                loadOrders();
                loadFilterConfig();
                // loadFilterConfig completes later, so resetFilter receives the filterValue held
                // before that reload.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_create:
                startActivity(new Intent(mContext, CallCenterCustomerOrderCreateActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                // 列表带有头部，位置需减一
                intent.putExtra("id", orders.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //软键盘搜索按钮点击事件
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch();
                return false;
            }
        });

        //点击搜索栏上的X按钮点击事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the box with the X drops the keyword and reloads page 1. It skips the
                // empty-key check that performSearch applies.
                searchKey = "";
                pageIndex = 1;
                orders.clear();
                showLoadingDialog();
                loadOrders();
            }
        });

        //监听是否有输入字符
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; typed text is searched only when it is
                // submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    orders.clear();
                    showLoadingDialog();
                    loadOrders();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterOrderFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterOrderFilterPostBean postBean, CallCenterOrderFilterPostBean postBean1) {
                // postBean is what gets sent to the server, while postBean1 only supplies the
                // labels summarised in tv_show.
                filterPost = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null postBean leaves the list and the condition as they were, but the labels
                // below are still rebuilt.
                if (filterPost != null) {
                    orders.clear();
                    filterCondition = new Gson().toJson(filterPost);//将对象序列化成json字符串
                    pageIndex = 1;
                    showLoadingDialog();
                    loadOrders();
                }
                selectedFilters.clear();
                // Only the first customer id becomes a label, while every selected type, state,
                // invoice state and channel value is added.
                if (postBean1.getCustomerids() != null && postBean1.getCustomerids().size() != 0) {
                    selectedFilters.add(postBean1.getCustomerids().get(0));
                }
                if (postBean1.getType() != null && postBean1.getType().size() != 0) {
                    for (int i = 0; i < postBean1.getType().size(); i++) {
                        selectedFilters.add(postBean1.getType().get(i));
                    }
                }
                if (postBean1.getState() != null && postBean1.getState().size() != 0) {
                    for (int i = 0; i < postBean1.getState().size(); i++) {
                        selectedFilters.add(postBean1.getState().get(i));
                    }
                }
                if (postBean1.getInvoicestate() != null && postBean1.getInvoicestate().size() != 0) {
                    for (int i = 0; i < postBean1.getInvoicestate().size(); i++) {
                        selectedFilters.add(postBean1.getInvoicestate().get(i));
                    }
                }
                if (postBean1.getChannel() != null && postBean1.getChannel().size() != 0) {
                    for (int i = 0; i < postBean1.getChannel().size(); i++) {
                        selectedFilters.add(postBean1.getChannel().get(i));
                    }
                }
                // The dates give one label. Both ends yield "创建日期：start至end", one end alone yields
                // just that date, and no dates yield no label.
                if (!TextUtils.isEmpty(postBean1.getStartdate()) && !TextUtils.isEmpty(postBean1.getEnddate())) {
                    selectedFilters.add("创建日期：" + postBean1.getStartdate() + "至" + postBean1.getEnddate());
                } else if (!TextUtils.isEmpty(postBean1.getStartdate()) && TextUtils.isEmpty(postBean1.getEnddate())) {
                    selectedFilters.add("创建日期：" + postBean1.getStartdate());
                } else if (TextUtils.isEmpty(postBean1.getStartdate()) && !TextUtils.isEmpty(postBean1.getEnddate())) {
                    selectedFilters.add("创建日期：" + postBean1.getEnddate());
                }
                // Labels are joined with commas and the trailing comma is cut, e.g. type ["A"] and
                // state ["B"] give "A,B". An empty list hides ll_show.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String filters = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        filters = filters + selectedFilters.get(i) + ",";
                    }
                    if (filters.endsWith(",")) {
                        filters = filters.substring(0, filters.length() - 1);
                    }
                    tv_show.setText(filters);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 获取筛选项
     */
    private void loadFilterConfig() {
        // Query values come straight from the stored preferences and are appended after the base
        // URL without encoding.
        String url = ConstantValue.getCustomerOrderFilterUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jb = new JSONObject(result);
                        int ResultCode = jb.getInt("ResultCode");
                        // ResultCode is read first so that only a 0 response is mapped with Gson;
                        // other codes leave filterValue unchanged. Parse failures are printed and
                        // otherwise ignored.
                        if (ResultCode == 0) {
                            CallCenterOrderFilterBean bean = new Gson().fromJson(result, CallCenterOrderFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 判断新建订单权限
     */
    private void loadCreatePermission() {
        String url = ConstantValue.getOrderPermissionsUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        CallCenterOrderPerBean bean = new Gson().fromJson(result, CallCenterOrderPerBean.class);
                        // The button's visibility follows isCanCreateOrder. If parsing fails or
                        // ResultValue is null, the exception is caught and the visibility stays as
                        // it was.
                        if (bean.getResultValue().isCanCreateOrder()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // An empty keyword only shows a toast and leaves the list and pageIndex untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_key);
        } else {
            pageIndex = 1;
            orders.clear();//清除列表
            showLoadingDialog();
            loadOrders();
        }
    }

    private void loadOrders() {
        // requestPage fixes the page this request asked for, because pageIndex may change before
        // the response arrives.
        final int requestPage = pageIndex;
        // filterCondition and searchKey are URL-encoded because the condition is JSON text. The
        // page size is fixed at 20.
        String url = ConstantValue.getCustomerOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(filterCondition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + "20" + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Drops an error for a page beyond the current one, e.g. page 3 failing after a
                // refresh has reset pageIndex to 1.
                if (requestPage > pageIndex) {
                    return;
                }
                try {
                    // pageIndex is read when the callback runs, so after onLoadMore it already
                    // holds the failed page. A first-page failure empties the list; a later one
                    // keeps the rows already shown and steps pageIndex back so the page is retried.
                    if (pageIndex == 1) {
                        showEmptyView();
                        orders.clear();
                        adapter.setData(orders);
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception ignored) {

                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the dialog and both list indicators, whichever of them started the
                // request, so neither keeps spinning after the response.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The same stale check as in onError. If a refresh reset pageIndex to 1 while page
                // 3 was loading, requestPage 3 > 1 and the late rows are discarded instead of
                // appended.
                if (requestPage > pageIndex) {
                    return;
                }
                // A page-1 response replaces the list, which is why onResume and onRefresh don't
                // clear orders themselves.
                if (requestPage == 1) {
                    orders.clear();
                }
                CallCenterOrderBean bean = new Gson().fromJson(result, CallCenterOrderBean.class);
                if (requestPage != 1) {
                    // ResultCode -1 on a later page is reported as no more data with a toast; any
                    // rows it carries are still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                if (bean.getResultValue() != null) {
                    orders.addAll(bean.getResultValue());
                }
                // An empty page disables load-more. The empty view appears only when no rows exist
                // at all, so running past the last page keeps the earlier rows visible.
                if (bean.getResultValue() == null || bean.getResultValue().size() == 0) {
                    if (orders.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(orders);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the first page behind the loading dialog; the page-1 response, not
        // this method, clears the old rows.
        showLoadingDialog();
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 without the dialog, since the list shows its own
        // header.
        pageIndex = 1;
        loadOrders();
    }


    @Override
    public void onLoadMore() {
        // pageIndex advances before the request, and onError steps it back if that page fails.
        pageIndex++;
        loadOrders();
    }
}
