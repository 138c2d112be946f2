/*
 * Shows the quality-check report of one work-order process as a read-only list. initView wires the
 * close button, turns off both list gestures and attaches WorkOrderDetailLookFaultAdapter to
 * list_view over the selectValues field. initData reads the work-order and process ids from the
 * intent and sends the request. The success callback parses the response into SelectValue rows,
 * appends them to that field and passes it to setData. A failed request or a result with no rows
 * shows the base activity's empty view.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.WorkOrderDetailLookFaultAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.OrderDetailReceiptResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LookDealInspectionReportDetailActivity extends BaseAnnotationActivity {
    /**
     * The adapter gets this list at construction, and the success callback appends to it and
     * passes it to setData again.
     */
    private List<SelectValue> selectValues = new ArrayList<>();
    private WorkOrderDetailLookFaultAdapter faultAdapter;
    private String workOrderId;
    private String processId;

    XListView list_view;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_deal_inspection_report_detail;
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // With both gestures off, the list changes only when requestData's callback fills it.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        faultAdapter = new WorkOrderDetailLookFaultAdapter(this, selectValues);
        list_view.setAdapter(faultAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        requestData();
    }

    /**
     * 请求报告数据
     */
    private void requestData() {
        // workOrderId is appended directly to the base URL, followed by the user, process and
        // service-network id and type as &name=value pairs.
        HttpRequestUtils.httpGet(ConstantValue.getQualityCheckInfoUrl + workOrderId + "&userId=" + getPreferences().getUserId() +
                "&processId=" + processId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // On failure the list keeps its current rows and the empty view is shown.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

                // Called whichever way the request ends, so any refresh or load-more state of
                // XListView is ended.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                OrderDetailReceiptResult receiptResult = gson.fromJson(result, OrderDetailReceiptResult.class);
                // A null parse result and a null resultValue both count as no rows.
                List<SelectValue> selectValues = receiptResult == null ? null : receiptResult.getResultValue();
                if (selectValues != null) {
                    // Rows are appended to the field, not swapped in, so earlier contents stay in
                    // the list.
                    LookDealInspectionReportDetailActivity.this.selectValues.addAll(selectValues);
                }
                // For example, zero rows after appending shows the empty view, and one or more
                // hides it.
                if(LookDealInspectionReportDetailActivity.this.selectValues==null||LookDealInspectionReportDetailActivity.this.selectValues.size()==0){
                    showEmptyView();
                }else {
                    hideEmptyView();
                }
                faultAdapter.setData(LookDealInspectionReportDetailActivity.this.selectValues);
            }
        });
    }
}
