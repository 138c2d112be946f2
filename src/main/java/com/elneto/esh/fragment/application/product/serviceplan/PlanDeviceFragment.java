/*
 * Shows a paged, pull-to-refresh list of the products (ProductInfo rows) attached to one service
 * plan, inside ServicePlanDetailActivity. Becoming visible, pulling down, and scrolling to load
 * more all call loadDevices, which fetches the page at pageIndex and appends the rows to devices.
 * A reset sets pageIndex back to 1 and clears devices first, and each successful response moves
 * pageIndex forward. The host's isCanViewProduct flag decides whether to load or to show
 * ll_no_per.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.adapter.application.customer.project.ProjectDeviceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectDeviceBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;
    LinearLayout ll_no_per;
    private ProjectDeviceAdapter deviceAdapter;
    /**
     * This is the list given to ProjectDeviceAdapter in initView; changes here are followed by
     * notifyDataSetChanged.
     */
    private List<ProductInfo> devices = new ArrayList<>();
    /**
     * This is the next page to fetch. It starts at 1 and grows by one per ResultCode 0 response;
     * for example, after pages 1 and 2 succeed, load-more requests pageIndex=3.
     */
    private int pageIndex = 1;
    private String servicePlanId;

    @Override
    public void addListneer() {
        // Opens ProductFileDetailActivity with the tapped ProductInfo passed as a Parcelable extra
        // under "productItemFlag".
        mXListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ProductFileDetailActivity.class);
                        // position 0 is the list header
                        intent.putExtra("productItemFlag", (Parcelable) devices.get(position - 1));
                        startActivity(intent);
                    }
                });

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        // Load-more starts disabled and is enabled only once a successful response leaves devices
        // non-empty.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        deviceAdapter = new ProjectDeviceAdapter(getActivity(), devices);
        mXListView.setAdapter(deviceAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_xlistview;
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast means the fragment works only inside ServicePlanDetailActivity; another
            // host throws ClassCastException.
            if (((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProduct()) {
                showLoadDialog();
                // Paging restarts at 1 on every visible event, so the list is rebuilt rather than
                // appended to.
                pageIndex = 1;
                devices.clear();
                deviceAdapter.notifyDataSetChanged();
                loadDevices();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Relies on pageIndex already pointing at the next page; a failed request does not advance
        // it, so a retry asks for the same page.
        loadDevices();
    }

    @Override
    public void onRefresh() {
        // No request follows on this path, so the refresh indicator must be stopped here because
        // onFinished will not run for it.
        if (!((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProduct()) {
            mXListView.stopRefresh();
            ll_no_per.setVisibility(View.VISIBLE);
            return;
        }
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadDevices();
    }

    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    private void loadDevices() {
        // The plan id is appended directly after the URL constant, followed by the fixed page size
        // of 20 and the current page.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsByServicePlanIdUrl + servicePlanId + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only ResultCode 0 adds rows. ResultCode -1 shows the empty view when
                            // nothing is listed, and other codes change nothing. A missing
                            // ResultCode throws JSONException, which is just printed.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                ProjectDeviceBean projectDeviceBean = gson.fromJson(result, ProjectDeviceBean.class);
                                List<ProductInfo> deviceResult = projectDeviceBean.getResultValue();
                                devices.addAll(deviceResult);
                                // Increments even when the page came back empty.
                                pageIndex++;
                                // Checks the accumulated list, so an empty later page keeps
                                // earlier rows visible and load-more enabled.
                                if (devices.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                } else {
                                    hideEmptyView();
                                    mXListView.setPullLoadEnable(true);
                                }
                            } else if (jsonObject.getInt("ResultCode") == -1) {
                                if (devices.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        super.onError(ex, isOnCallback);
                        // On a failure, load-more is switched off; the empty view is shown only
                        // when no rows are listed.
                        if (devices.size() == 0) {
                            showEmptyView();
                        }
                        mXListView.setPullLoadEnable(false);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // The adapter refresh is done here, so the list redraws after both success
                        // and error.
                        deviceAdapter.notifyDataSetChanged();
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                        mXListView.setRefreshTime(getResources().getString(R.string.common_reflushtime));
                    }
                });

    }
}
