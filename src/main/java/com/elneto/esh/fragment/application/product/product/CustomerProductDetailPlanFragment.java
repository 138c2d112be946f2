/*
 * Shows the service plans of one customer product in a pull-to-refresh list, loaded 20 rows per
 * page by HTTP GET, and opens a plan's detail screen on tap. Loading starts each time the fragment
 * becomes visible, but only when the host activity's permissions allow viewing service plans.
 * Otherwise it shows the no-permission layout. Refresh and load-more share loadServicePlans, and
 * pageIndex is the state they share. The reply callbacks clear, append and switch load-more and
 * the empty view on or off from the list's size.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.adapter.application.product.serviceplan.ServicePlanAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailPlanFragment  extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Both views are set by the generated view binder from list_view and ll_no_per, and they are
     * null again after unbind.
     */
    XListView mXListView;
    LinearLayout ll_no_per;

    private List<ServicePlanBean.ResultValueBean> servicePlanList = new ArrayList<>();
    private ServicePlanAdapter servicePlanAdapter;
    private int pageSize = 20;
    /**
     * A 1-based page number. It is reset to 1 on refresh and whenever the fragment is shown, and
     * raised by load-more before its request is sent.
     */
    private int pageIndex = 1;
    private String customerProductId;
    /**
     * Read from the host activity each time the fragment becomes visible. While it is null the
     * fragment loads nothing.
     */
    private ProductPermissions.ResultValueEntity productPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServicePlanDetailActivity.class);
                // the list has a header row, so positions are shifted by one
                intent.putExtra("servicePlanId", servicePlanList.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on only after a successful reply leaves rows in the
        // list, so an empty list cannot be paged.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        servicePlanAdapter = new ServicePlanAdapter(mContext);
        mXListView.setAdapter(servicePlanAdapter);
    }


    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast assumes the host is ProductFileDetailActivity. Any other host throws
            // ClassCastException here.
            productPermissions = ((ProductFileDetailActivity) mContext).getPermissions();
            // When the activity has no permissions yet, neither the list request nor the
            // no-permission view happens.
            if (null != productPermissions) {
                if (productPermissions.isCanViewServicePlan()) {
                    showLoadDialog();
                    pageIndex = 1;
                    loadServicePlans();
                    // The empty view is hidden while the request is pending. onSuccess or onError
                    // shows it again if no rows result.
                    hideEmptyView();
                } else {
                    showNoPerView();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page moves before the request, e.g. from 1 to 2, so the URL carries pageIndex=2 and
        // the callback can compare that value against later resets.
        pageIndex++;
        loadServicePlans();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadServicePlans();
    }

    /**
     * Must be set before the fragment loads. Otherwise string concatenation puts the text null
     * into the query.
     */
    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }

    private void loadServicePlans() {
        // Captured for this request because pageIndex can change, through refresh or load-more,
        // before the reply arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getServicePlansByCustomerProductIdUrl + "?customerProductId=" + customerProductId
                        + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        super.onError(arg0, arg1);
                        // Rows already shown stay after a failed page. The empty view appears only
                        // when nothing has loaded.
                        if (servicePlanList.size() == 0) {
                            showEmptyView();
                        }
                        mXListView.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Redraws the adapter and stops both pull indicators, so neither spinner
                        // is left running after the request ends.
                        hideLoadingDialog();
                        servicePlanAdapter.notifyDataSetChanged();
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only page 1 clears the list. Later pages are appended, e.g. pages 1 and
                        // 2 give up to 40 rows. A later page's reply that arrives after a reset
                        // to page 1 is dropped.
                        if (requestPage > pageIndex) {
                            return;
                        }
                        if (requestPage == 1) {
                            servicePlanList.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 carries rows. For -1, the empty state is shown only
                            // when nothing is listed. Any other code leaves the list as it is,
                            // apart from the page-1 clear above.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                ServicePlanBean servicePlanBean = gson.fromJson(result, ServicePlanBean.class);
                                List<ServicePlanBean.ResultValueBean> resultValue = servicePlanBean.getResultValue();
                                servicePlanList.addAll(resultValue);

                                if (servicePlanList.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                } else {
                                    hideEmptyView();
                                    mXListView.setPullLoadEnable(true);
                                }

                            } else if (jsonObject.getInt("ResultCode") == -1) {
                                if (servicePlanList.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                }
                            }
                            // The adapter receives the list after either result code. A
                            // JSONException skips this step, and onFinished then redraws with
                            // whatever the adapter already holds.
                            servicePlanAdapter.setData(servicePlanList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
