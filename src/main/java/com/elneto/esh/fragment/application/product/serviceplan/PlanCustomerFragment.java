/*
 * Shows a paged, pull-to-refresh list of the customers linked to one service plan, inside
 * ServicePlanDetailActivity. Loads start from onJustDoIt when the page becomes visible, from
 * onRefresh on pull-down, and from onLoadMore. All three go through loadCustomers, which requests
 * the current pageIndex and appends the parsed rows to customers. pageIndex and customers are the
 * shared state: a reset sets pageIndex to 1 and clears the list before loading, and each
 * successful response advances the page. The host's permission bean decides between loading and
 * showing ll_no_per.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerFileAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanCustomerFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;
    LinearLayout ll_no_per;
    private CustomerFileAdapter customerAdapter;
    /**
     * This is the list handed to CustomerFileAdapter in initView; every clear or append here is
     * followed by notifyDataSetChanged.
     */
    private List<CustomerInfo.CustomerMessage> customers = new ArrayList<>();
    /**
     * This is the next page to request. It starts at 1 and rises by one after each ResultCode 0
     * response, so after two successful loads the next request asks for pageIndex=3 with
     * pageSize=20.
     */
    private int pageIndex = 1;
    private String servicePlanId;

    @Override
    public void addListneer() {
        // Opens CustomerDetailActivity for the tapped row, passing that customer's ID as the "id"
        // extra.
        mXListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CustomerDetailActivity.class);
                        // position 0 is the list header
                        intent.putExtra("id", customers.get(position - 1).getID());
                        startActivity(intent);
                    }
                });

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        // Pull-to-refresh is on from the start; load-more stays off until a response with rows
        // turns it on in loadCustomers.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        customerAdapter = new CustomerFileAdapter(getActivity(), customers);
        mXListView.setAdapter(customerAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_xlistview;
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast requires the fragment to be hosted by ServicePlanDetailActivity; any other
            // host throws ClassCastException here.
            if (((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewCustomer()) {
                showLoadDialog();
                // Paging is reset before loading, so each time the page is shown the list restarts
                // from page 1 instead of appending to earlier rows.
                pageIndex = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                loadCustomers();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Uses the current pageIndex, which the last successful load already moved to the next
        // page; after a failure it was not advanced, so the same page is asked again.
        loadCustomers();
    }

    @Override
    public void onRefresh() {
        // No request is made on this path, so the pull-down indicator is stopped here instead of
        // in onFinished.
        if (!((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewCustomer()) {
            mXListView.stopRefresh();
            ll_no_per.setVisibility(View.VISIBLE);
            return;
        }
        customers.clear();
        customerAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadCustomers();
    }

    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    private void loadCustomers() {
        // The query carries the service space, network id and network type from preferences, the
        // plan id, the page, and a fixed page size of 20.
        HttpRequestUtils.httpGet(ConstantValue.getCustomersBySearchKeyUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&servicePlanId=" + servicePlanId + "&pageIndex=" + pageIndex + "&pageSize=20",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 appends the page. ResultCode -1 only shows the empty
                            // view when nothing is listed yet, and any other code leaves the list
                            // untouched. A missing ResultCode raises JSONException, which is only
                            // printed.
                            if (jsonObject.getInt("ResultCode") == 0) {

                                Gson gson = new Gson();
                                CustomerInfo customerInfo = gson.fromJson(result, CustomerInfo.class);
                                List<CustomerInfo.CustomerMessage> customersResult = customerInfo.getResultValue();
                                customers.addAll(customersResult);
                                // Advanced even when the returned page is empty, so the next
                                // load-more asks for the following page.
                                pageIndex++;
                                // Tests the whole accumulated list, not just this page, so an
                                // empty later page keeps the earlier rows and leaves load-more on.
                                if (customers.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                } else {
                                    hideEmptyView();
                                    mXListView.setPullLoadEnable(true);
                                }
                            } else if (jsonObject.getInt("ResultCode") == -1) {
                                if (customers.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // The adapter is refreshed here rather than in onSuccess, so the display
                        // updates after both success and error.
                        customerAdapter.notifyDataSetChanged();
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                        mXListView.setRefreshTime(getResources().getString(R.string.common_reflushtime));

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On a failed request, load-more is switched off; the empty view is shown
                        // only when no rows are listed.
                        if (customers.size() == 0) {
                            showEmptyView();
                        }
                        mXListView.setPullLoadEnable(false);
                    }
                });

    }
}
