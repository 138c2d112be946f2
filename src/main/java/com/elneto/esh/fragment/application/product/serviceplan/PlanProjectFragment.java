/*
 * Shows a paged, pull-to-refresh list of the customer projects under one service plan, inside
 * ServicePlanDetailActivity. Visibility, pull-down, and load-more all go through loadProjects,
 * which fetches page pageIndex and appends the results to projects. Unlike a notify-driven
 * adapter, this adapter receives rows only when setData is called after a successful response. A
 * reset sets pageIndex to 1 and clears projects, and each successful page advances pageIndex. The
 * host's isCanViewProject flag chooses between loading and showing ll_no_per.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.adapter.application.customer.project.AppCustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanProjectFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    LinearLayout ll_no_per;
    XListView mXListView;
    private AppCustomerProjectAdapter projectAdapter;
    /**
     * This holds every page loaded since the last reset and is handed whole to the adapter through
     * setData.
     */
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();
    /**
     * This is the page to request next. It starts at 1 and is incremented on each ResultCode 0
     * response; for example, two successful loads make the next request use pageIndex=3.
     */
    private int pageIndex = 1;
    private String servicePlanId;

    @Override
    public void addListneer() {
        // Opens AppCustomerProjectDetailActivity with the tapped project's ID as the "projectId"
        // extra.
        mXListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AppCustomerProjectDetailActivity.class);
                        // position 0 is the list header
                        intent.putExtra("projectId", projects.get(position - 1).getID());
                        startActivity(intent);
                    }
                });

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Load-more begins off and is turned on only by a successful response that leaves projects
        // non-empty.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        // The adapter is built without the list; rows reach it only through setData after a
        // ResultCode 0 response.
        projectAdapter = new AppCustomerProjectAdapter(getActivity());
        mXListView.setAdapter(projectAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_xlistview;
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast requires the host to be ServicePlanDetailActivity, or it throws
            // ClassCastException.
            if (((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProject()) {
                showLoadDialog();
                pageIndex = 1;
                // The list is cleared without a call to the adapter; the adapter next changes when
                // a successful response calls setData.
                projects.clear();
                loadProjects();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Reuses pageIndex as left by the last success; after a failure it is unchanged, so the
        // same page is requested again.
        loadProjects();
    }

    @Override
    public void onRefresh() {
        // No request is sent on this path, so the refresh indicator is stopped here.
        if (!((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProject()) {
            mXListView.stopRefresh();
            ll_no_per.setVisibility(View.VISIBLE);
            return;
        }
        projects.clear();
        pageIndex = 1;
        loadProjects();
    }

    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    private void loadProjects() {
        // The service space id follows the URL constant directly, then the network id, network
        // type, plan id, a page size of 20, and the page.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectsBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&servicePlanId=" + servicePlanId + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 appends the page and updates the adapter. ResultCode -1
                            // only shows the empty view on an empty list, and other codes do
                            // nothing. A missing ResultCode throws JSONException, which is
                            // printed.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                CustomerProjectBean projectBean = gson.fromJson(result, CustomerProjectBean.class);
                                projects.addAll(projectBean.getResultValue());
                                pageIndex++;
                                // Checks the whole accumulated list, so an empty later page keeps
                                // earlier rows and leaves load-more on.
                                if (projects.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                } else {
                                    hideEmptyView();
                                    mXListView.setPullLoadEnable(true);
                                }
                                projectAdapter.setData(projects);
                            } else if (jsonObject.getInt("ResultCode") == -1) {
                                if (projects.size() == 0) {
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
                        if (projects.size() == 0) {
                            showEmptyView();
                        }
                        mXListView.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Unlike the other list pages, this one does not refresh the adapter here,
                        // because setData in onSuccess already did.
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                        mXListView.setRefreshTime(getResources().getString(R.string.common_reflushtime));
                    }
                });
    }


}
