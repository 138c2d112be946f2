/*
 * Shows the quality-check entries of one work order in a plain list. initData reads the work order
 * id and requests the entries once. The callback appends them to selectValues, the same list the
 * adapter was created with, and switches between the list and the empty view.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;

import com.elneto.esh.adapter.workorder.WorkOrderDetailLookFaultAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.OrderDetailReceiptResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderInspectionFragment extends BaseAnnotationFragment {
    XListView list_view;
    private WorkOrderDetailLookFaultAdapter faultAdapter;
    private String workOrderId;
    private List<SelectValue> selectValues=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_inspection;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        workOrderId = getArguments().getString("workOrderId");
        loadFaults();

    }

    @Override
    public void initView() {
        // Both pull gestures are disabled, so this list is loaded only by initData's request.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        faultAdapter = new WorkOrderDetailLookFaultAdapter(mContext, selectValues);
        list_view.setAdapter(faultAdapter);
    }
    private void loadFaults() {
        HttpRequestUtils.httpGet(ConstantValue.getQualityCheckInfoByWorkOrderIdUrl + workOrderId
                +"&userId="+getPreferences().getUserId()
                +"&serviceNetworkId="+ getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request leaves nothing to show, so the list view is hidden behind the
                // empty view.
                showEmptyView();
                list_view.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The whole body is parsed straight into OrderDetailReceiptResult with no
                // ResultCode check, unlike the statement screen.
                OrderDetailReceiptResult stopsBean = gson.fromJson(result, OrderDetailReceiptResult.class);
                List<SelectValue> selectValues1=stopsBean.getResultValue();
                // Entries are appended to the list the adapter already holds. A response with an
                // empty result value leaves it at size 0 and selects the empty view.
                selectValues.addAll(selectValues1);
                if (selectValues == null || selectValues.size() == 0) {
                    showEmptyView();
                    list_view.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                }
                // After every successful response the adapter receives the same list instance it
                // was constructed with.
                faultAdapter.setData(selectValues);
            }
        });
    }

}
