/*
 * Lists a customer's shop orders page by page and opens CallCenterShopOrderDetailActivity for a
 * tapped order. Loading depends on the host CustomerDetailActivity's view-order permission.
 * onJustDoIt fetches the permissions and either loads page 1 or shows the no-permission view, and
 * onResume reloads page 1 only after that check has allowed it. pageIndex and orders are shared by
 * the refresh, load-more and response handlers. Page 1 replaces the list and later pages append to
 * it.
 */
package com.elneto.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailShopOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    /**
     * Stays null until onJustDoIt runs with isViewPager true. onResume checks it so that it does
     * not load before the permission check.
     */
    private CustomerPermissions.ResultValueEntity permissions;
    private CallCenterOrderAdapter orderAdapter;
    private int pageIndex = 1;
    private String customerId = "";
    /**
     * The adapter gets this same list, which is cleared and refilled in place.
     */
    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                // Positions run one ahead of orders, so the first order arrives as i = 1. The
                // detail screen gets the order ID under the key "id".
                intent.putExtra("id", orders.get(i - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves at least one order in the list.
        list_view.setPullLoadEnable(false);
        orderAdapter = new CallCenterOrderAdapter(mContext, orders);
        list_view.setAdapter(orderAdapter);
    }

    @Override
    public void onJustDoIt(boolean isViewPager) {
        super.onJustDoIt(isViewPager);
        if (isViewPager) {
            permissions = ((CustomerDetailActivity) mContext).getPermissions();
            if (permissions != null) {
                boolean canViewOrder = permissions.isCanViewOrder();
                if (canViewOrder) {
                    showLoadDialog();
                    pageIndex = 1;
                    loadOrders();
                    // The empty view is hidden as soon as the request starts. The response then
                    // decides whether it shows again.
                    hideEmptyView();
                } else {
                    // Without the permission, nothing is loaded. If permissions are null, neither
                    // view changes.
                    showNoPerView();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so loadOrders sends the next page
        // number.
        pageIndex++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reload runs only when the permission checked in onJustDoIt allows it. It refreshes
        // page 1 when returning from the order detail screen.
        if (permissions == null || !permissions.isCanViewOrder()) {
            return;
        }
        pageIndex = 1;
        loadOrders();
    }

    public void setCustomerId(String id) {
        this.customerId = id;
    }

    private void loadOrders() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageSize=20&customerId=" + this.customerId + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any error shows the empty view, even if orders already has rows, and turns
                // load-more off.
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops whichever of the refresh or load-more indicators started this request and
                // hides the loading dialog.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is read when the response arrives, not when the request was sent, to
                // decide whether to replace or append.
                if (pageIndex == 1) {
                    orders.clear();
                }
                CallCenterOrderBean bean = new Gson().fromJson(result, CallCenterOrderBean.class);
                if (pageIndex != 1) {
                    // On a later page, ResultCode -1 is shown as "no more data". A null bean skips
                    // the toast and adds nothing.
                    if (bean != null && bean.getResultCode() == -1) {
                        showToast(R.string.data_empty_no_more_data);
                    }
                }
                if (bean != null && bean.getResultValue() != null) {
                    orders.addAll(bean.getResultValue());
                }
                // Load-more stays on while any order is listed. An empty list shows the empty view
                // and turns load-more off.
                if (orders != null && orders.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // Passes the shared orders list to the adapter after each successful response.
                orderAdapter.setData(orders);
            }
        });
    }
}
