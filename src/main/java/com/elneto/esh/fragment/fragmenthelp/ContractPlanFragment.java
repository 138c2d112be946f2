/*
 * Shows a paged, pull-to-refresh list of receivables plans for one contract, and opens
 * ReturnManagerDetailActivity for a tapped plan. Becoming visible or pulling to refresh checks the
 * host activity's receivables-plan permission, increments loadGeneration, clears plans, resets
 * pageIndex to 1 and calls loadPlans. Pull-up load calls loadPlans directly. Every callback
 * compares the generation its request started under with loadGeneration and returns early on a
 * mismatch. The adapter receives the list only through setItems when a current request finishes.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.fragmenthelp.CustomerContractDetailActivity;
import com.elneto.esh.activity.fragmenthelp.ReturnManagerDetailActivity;
import com.elneto.esh.adapter.fragmenthelp.ContractPlanAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.fragmenthelp.ContractPlanBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractPlanFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    XListView mXListView;
    LinearLayout ll_no_per;

    private ContractPlanAdapter adapter;
    private List<ContractPlanBean.ResultValueBean> plans = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Incremented on every reset; a request remembers the value it started with, and a callback
     * that sees a different value leaves all state alone.
     */
    private int loadGeneration;

    private String contractId;

    private ContractPermissionsBean.ResultValueBean permissions;

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // Subtracting one maps the list row to the plans index, and the plan's ID is
                // passed under receivablesPlanId.
                intent.putExtra("receivablesPlanId", plans.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        // The adapter starts with no rows; plans reach it only through setItems in onFinished.
        adapter = new ContractPlanAdapter(getActivity());
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            permissions = ((CustomerContractDetailActivity) mContext).getPermissions();
            if (permissions.isCanViewReceivablesPlan()) {
                showLoadDialog();
                // Incrementing the generation before clearing makes callbacks of any request
                // already in flight return early, so old pages are not added to the new list. For
                // example, page 3 is pending under generation 4; a refresh sets generation 5, and
                // page 3's callbacks all stop at the check.
                loadGeneration++;
                plans.clear();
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
    protected int getLayoutId() {
        return R.layout.fragment_contract_plans;
    }


    @Override
    public void onLoadMore() {
        // Uses the current generation, so the next page is appended unless a reset happens before
        // it arrives.
        loadPlans();
    }

    @Override
    public void onRefresh() {
        if (permissions.isCanViewReceivablesPlan()) {
            loadGeneration++;
            plans.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadPlans();
            ll_no_per.setVisibility(View.GONE);
        } else {
            // Without permission, only the pull animation is stopped.
            mXListView.stopRefresh();
        }
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    private void loadPlans() {
        final int generation = loadGeneration;
        // The query carries contractId, the service space id and the service network id and type
        // from preferences, a fixed page size of 20 and the current pageIndex.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesPlanBySearchKeyUrl + "?contractId=" + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageSize=" + 20 + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != loadGeneration) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ContractPlanBean paymentRecordsBean = gson.fromJson(result, ContractPlanBean.class);
                        List<ContractPlanBean.ResultValueBean> tempList = paymentRecordsBean.getResultValue();
                        plans.addAll(tempList);
                        pageIndex++;
                        // An empty list after a success shows the empty view and disables pull-up
                        // loading; otherwise pull-up loading is turned back on for the next page.
                        if (plans.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (plans.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (generation != loadGeneration) {
                    return;
                }
                // Only a non-null error switches to the empty view and turns off loading more.
                if (e != null) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A stale request must not hide the dialog or stop the animations, because the
                // newer request still owns them and does this in its own onFinished.
                if (generation != loadGeneration) {
                    return;
                }
                hideLoadingDialog();
                // The accumulated list is handed to the adapter in one step after each current
                // request, whether it succeeded or not.
                adapter.setItems(plans);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });

    }

}
