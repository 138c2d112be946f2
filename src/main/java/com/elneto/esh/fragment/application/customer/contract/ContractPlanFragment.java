/*
 * Shows a contract's receivables plans in a pull-to-refresh list, fetched by GET in pages of 20.
 * onJustDoIt(true) reads permissions from the hosting activity and then either resets and loads
 * page 1 or shows the no-permission layout. onRefresh repeats that reset using the stored
 * permissions, and onLoadMore asks for the next page. loadPlans appends each response to
 * contractPlans and advances pageIndex; onFinished then gives the whole list to the adapter and
 * stops both indicators. setContractId must be called before any load, because the id goes into
 * the query, and onJustDoIt(true) must run before onRefresh so that contractPermissions is set.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.elneto.esh.adapter.application.customer.contract.ContractPlanAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.returnmanager.ContractPlanBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款计划
 */
public class ContractPlanFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned by the generated view binder from the ids list_view and ll_no_per.
     */
    XListView mXListView;
    LinearLayout ll_no_per;
    /**
     * Shared by loadPlans, the adapter and the click handler, so a list index here is also the
     * index of an adapter row.
     */
    private List<ContractPlanBean.ResultValueBean> contractPlans = new ArrayList<>();
    /**
     * Number of the next page to request: 1 after a reset, then increased after each response with
     * ResultCode 0.
     */
    private int pageIndex = 1;
    private ContractPlanAdapter adapter;

    private String contractId;
    private ContractPermissionsBean.ResultValueBean contractPermissions;

    @Override
    public void initView() {
        // Load-more stays off until a successful response leaves at least one row in
        // contractPlans.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new ContractPlanAdapter(getActivity());
        mXListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_plans;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean ifRefresh) {
        super.onJustDoIt(ifRefresh);
        if (ifRefresh) {
            // The cast requires the host to be CustomerContractDetailActivity; any other host
            // throws ClassCastException here.
            contractPermissions = ((CustomerContractDetailActivity) mContext).getPermissions();
            if (contractPermissions.isCanViewReceivablesPlan()) {
                showLoadDialog();
                // The list is cleared and the adapter notified before page 1 is requested, so new
                // rows replace the old ones instead of being appended.
                contractPlans.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadPlans();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // The click position is reduced by one to index contractPlans, so the row at
                // position 1 opens the plan at index 0.
                intent.putExtra("receivablesPlanId", contractPlans.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Uses the permissions stored by the last onJustDoIt(true); without permission it only
        // stops the pull-refresh indicator.
        if (contractPermissions.isCanViewReceivablesPlan()) {
            contractPlans.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadPlans();
            ll_no_per.setVisibility(View.GONE);
        } else {
            mXListView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points past the last loaded page, so this appends the following page
        // to contractPlans.
        loadPlans();
    }

    public void setContractId(String id) {
        contractId = id;
    }

    private void loadPlans() {
        // The page size is fixed at 20 and pageIndex is appended last; after the first successful
        // page, for example, the next request carries pageIndex=2.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesPlanBySearchKeyUrl + "?contractId=" + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Code 0 means a page of data; -1 is handled only as "no data"; any other code
                    // leaves the list and pageIndex unchanged.
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ContractPlanBean paybackBean = gson.fromJson(result, ContractPlanBean.class);
                        List<ContractPlanBean.ResultValueBean> resultPayback = paybackBean.getResultValue();
                        contractPlans.addAll(resultPayback);
                        // This runs even when the page came back empty, so each successful call
                        // moves on by one page.
                        pageIndex++;
                        //判断数据是否为空
                        if (contractPlans.size() == 0) {
                            //数据为空显示无数据
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            // Load-more is turned on whenever any rows exist, whatever the size of
                            // the last page.
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (resultCode == -1) {
                        //数据为空显示无数据
                        if (contractPlans.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    // A body without an integer ResultCode lands here, and the list and pageIndex
                    // stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter receives the full accumulated list each time, not just the latest
                // page.
                adapter.setData(contractPlans);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.laster_refresh_time));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A non-null error shows the empty view and turns off load-more only when no rows
                // are loaded yet.
                if (ex != null && contractPlans.size() == 0) {
                    //加载错误显示无数据
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }
        });
    }
}
