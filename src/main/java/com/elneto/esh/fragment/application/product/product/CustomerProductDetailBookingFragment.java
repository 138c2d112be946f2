/*
 * Shows a paged list of service bookings for one customer product, and opens a booking detail
 * screen with the row's ID when a row is tapped. onJustDoIt gates loading on the BOM-view
 * permission flag of the host ProductFileDetailActivity and resets to page 1 when allowed.
 * loadList sends the product id, the service space and network values from the preferences, and
 * the paging fields. The callback merges CallCenterBookingBean rows into items, which
 * CallCenterBookingAdapter reads directly. The empty view and pull-to-load follow whether items is
 * empty.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.customerservice.servicebooking.CallCenterBookingAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailBookingFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;

    /**
     * Shared with the adapter from initView onward; it is only cleared or appended to, so one
     * notifyDataSetChanged in onFinished is enough.
     */
    private List<CallCenterBookingBean.ResultValueBean> items = new ArrayList<>();
    private CallCenterBookingAdapter adapter;
    private String customerProductId;
    private ProductPermissions.ResultValueEntity permissions;
    LinearLayout ll_no_per;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the booking's ID is passed, so the detail screen loads the rest itself
                // rather than receiving the row object.
                Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                // position 0 is the list's header
                intent.putExtra("id", items.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Pull-to-load stays off until a successful reply has put at least one row in items.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new CallCenterBookingAdapter(getActivity(), items);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        //判断权限
        if (isVisibleToUser) {
            // The cast throws if the fragment sits in another activity. A null result means
            // nothing is loaded and no view is changed.
            permissions = ((ProductFileDetailActivity) mContext).getPermissions();
            if (permissions != null) {
                if (permissions.isCanViewProductBom()) {
                    showLoadDialog();
                    // Going back to page 1 makes onSuccess clear the old rows when the new first
                    // page arrives.
                    pageIndex = 1;
                    loadList();
                    hideEmptyView();
                } else {
                    showNoPerView();
                }
            }
        }
    }

    /**
     * pageIndex is 1-based; each loadList call copies its current value into requestPage before
     * sending.
     */
    private int pageSize = 20;
    private int pageIndex = 1;


    @Override
    public void onLoadMore() {
        // Moved forward before loading; onError does not move it back.
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }


    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }

    private void loadList() {
        final int requestPage = pageIndex;
        // The service space id, network id and network type are all read from the preferences at
        // call time, so changes there affect the next request.
        String url = ConstantValue.getCustomerSubscribeByCustomerProductIdUrl + "?customerProductId=" + customerProductId + "&serviceSpaceId=" + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // If rows are already listed they remain after a failure; only an empty list
                // switches to the empty view, and paging is disabled either way.
                if (items.size() == 0) {
                    showEmptyView();
                }
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page's reply that arrives after a reset to page 1 is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                // Example: with pageIndex at 2, a refresh sets it to 1. A late page-2 reply fails
                // 2 > 1 and is ignored, and the page-1 reply clears items before adding its rows.
                if (requestPage == 1) {
                    items.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 appends rows. -1 only shows the empty view when items is empty.
                    // Other codes leave everything as it is.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CallCenterBookingBean accessoryBean = gson.fromJson(result, CallCenterBookingBean.class);
                        List<CallCenterBookingBean.ResultValueBean> endData = accessoryBean.getResultValue();

                        items.addAll(endData);
                        if (items.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (resultCode == -1) {
                        if (items.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed changes no view state; items may already have
                    // been cleared if this was page 1.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                // Both the refresh and the load-more animations are stopped, whichever one
                // triggered this request. Unlike the other lists here, no refresh time is set.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        });
    }
}
