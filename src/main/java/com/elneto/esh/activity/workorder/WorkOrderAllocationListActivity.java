/*
 * Shows the allocation records tied to one work order, which arrives as the "workOrderId" intent
 * extra. initData reads the id, attaches an empty adapter, and shows the title bar's add button
 * only for service network types above 1. Every onResume refetches the list by that id plus the
 * user's space, user and network preferences. A tapped row opens the detail screen for that
 * record, and the add button opens the order's create screen with the same id.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单下网调列表
 */
public class WorkOrderAllocationListActivity extends BaseAnnotationActivity  {

    RelativeLayout rl;
    TitleLayout tl;
    XListView xlist_view;

    /**
     * Shared by the item click handler and the response handler; each load clears it and refills
     * it in place.
     */
    private List<AllocationBean> allocationList = new ArrayList<>();
    private AllocationAdapter adapter;
    private String workOrderId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_list;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,AllocationDetailActivity.class);
                // Row positions run one ahead of allocationList indices, so position 1 opens the
                // record at index 0.
                intent.putExtra(AllocationDetailActivity.EXTRA_ID,allocationList.get(position-1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        adapter = new AllocationAdapter(WorkOrderAllocationListActivity.this);
        xlist_view.setAdapter(adapter);
        if (getPreferences().getServiceNetworkType()>1){  //网点类型大于1时显示新建按钮
            tl.setRight1Visible(true);
        }else{
            tl.setRight1Visible(false);
        }
    }

    @Override
    public void initView() {
        // Right1 is hidden here, and initData sets its visibility again from the network type.
        tl.setRight2Visible(false).setRight1Image(R.drawable.icon_add).setRight1Visible(false).setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @Override
            public void onRight1Click() {
                // The order's own create screen gets the order id, so the new record belongs to this
                // order. It shows here because onResume reloads the list on return.
                Intent intent = new Intent(mContext, WorkOrderAllocationCreateActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
            }
        });
        // With both pull gestures off, onResume is the only path that reloads the list.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAllocationList();
    }

    private void loadAllocationList() {
        // The base URL must end with the query parameter name for the order id, because the id is
        // appended directly and every later parameter starts with '&'.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationByWorkOrderIdUrl + workOrderId + "&serviceSpaceId=" +
                         getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request only shows the empty view; the rows loaded earlier stay in
                // allocationList.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    AllocationListBean allocationListBean = new Gson().fromJson(result, AllocationListBean.class);
                    List<AllocationBean> resultList = allocationListBean.getResultValue();
                    allocationList.clear();
                    // A response without a resultValue list makes addAll throw. The catch below
                    // then shows the empty view, and allocationList stays cleared.
                    allocationList.addAll(resultList);
                    adapter.setData(allocationList);
                    if (allocationList == null || allocationList.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showEmptyView();
                }
            }
        });
    }

}
