/*
 * Lists the work orders linked to one service booking in a pull-to-refresh list, fetched 20 per
 * request. pageIndex is shared state: becoming visible and refreshing reset it to 1, and each
 * successful response with result code 0 advances it, so load-more asks for the following page.
 * The orders list is passed to the adapter after every parsed response, with the first page
 * replacing its contents and later pages appending to it. A response that leaves orders empty
 * shows the empty view and turns load-more off, while a non-empty one turns load-more on.
 */
package com.elneto.esh.fragment.application.customerservice.servicebooking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallCenterBookingOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView mXListView;
    @BindView(R.id.ll_no_per)
    LinearLayout ll_no_per;
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    private WorkOrderAdapter orderAdapter;
    private String bookingId;
    /**
     * The next page to request, starting at 1.
     */
    private int pageIndex = 1;
    private CallCenterBookingDetailBean.ResultValueBean bookingDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workorder;
    }

    @Override
    public void initView() {
        // Only pull-to-refresh starts enabled. Load-more is switched on once a response brings
        // orders.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        orderAdapter = new WorkOrderAdapter(getActivity());
        mXListView.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                // Item positions run one ahead of orders, so one is subtracted before the order is
                // picked.
                intent.putExtra("serviceReminderId", orders.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The host is cast to CallCenterCustomerBookingDetailActivity, so hosting this
            // fragment in any other activity throws ClassCastException.
            bookingDetail = ((CallCenterCustomerBookingDetailActivity) mContext).getResultValue();
            pageIndex = 1;
            showLoadDialog();
            orders.clear();
            loadOrders();
            ll_no_per.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the pageIndex left by the last successful load. For example, once page 1 succeeds
        // it is 2, so this call fetches page 2.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
        ll_no_per.setVisibility(View.GONE);
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    private void loadOrders() {
        // bookingId follows the base URL directly. Space, network and network type come from
        // preferences, and the page size is fixed at 20.
        String url = ConstantValue.getWorkOrderListByCustomerSubscribeIdUrl + bookingId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A first-page response replaces the old rows instead of appending to them.
                if (pageIndex == 1) {
                    orders.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The result code is read with org.json before the body is mapped with Gson,
                    // so code -1 can be handled separately.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOrderList workOrderList = gson.fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> newOrders = workOrderList.getResultValue();
                        orders.addAll(newOrders);
                        // Advanced only on success, so a page that fails is requested again by the
                        // next load-more.
                        pageIndex++;
                        if (orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                    orderAdapter.setWorkOrders(orders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends both the refresh and load-more animations and sets the refresh time,
                // whichever gesture started the request.
                hideLoadingDialog();
                orderAdapter.notifyDataSetChanged();
                mXListView.stopLoadMore();
                mXListView.stopRefresh();
                mXListView.setRefreshTime(getResources().getString(R.string
                        .app_refresh_time));
            }
        });
    }
}
