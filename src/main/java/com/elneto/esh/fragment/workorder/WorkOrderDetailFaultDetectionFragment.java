/*
 * Shows the fault analysis entries of one work order in a list with pull refresh and load more
 * turned off. initData reads workOrderId from the arguments and requests the entries over HTTP.
 * The adapter created in initView is reused by loadFaultList. On success Gson parses the response,
 * the entries are appended, and either the list or the empty view is shown. An error shows the
 * empty view.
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

/**
 * 故障检测
 */
public class WorkOrderDetailFaultDetectionFragment extends BaseAnnotationFragment {
    XListView list_view;
    private WorkOrderDetailLookFaultAdapter adapter;
    private List<SelectValue> faultList = new ArrayList<>();
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_detail_fault_detection;
    }

    @Override
    public void initView() {
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new WorkOrderDetailLookFaultAdapter(mContext, faultList);
        list_view.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments bundle. If the key is absent, workOrderId
        // is null and the request sends it as the text "null".
        workOrderId = getArguments().getString("workOrderId");
        loadFaultList();
    }

    @Override
    public void addListneer() {

    }

    private void loadFaultList() {
        // The ID follows the base URL directly with no separator, and the other values come after
        // it as "&" parameters, none of them URL encoded.
        String url = ConstantValue.getFaultAnalysisByWorkOrderIdUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Both list indicators are stopped, although neither pull action is enabled here.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                OrderDetailReceiptResult receiptResult = new Gson().fromJson(result, OrderDetailReceiptResult.class);
                List<SelectValue> values = receiptResult.getResultValue();
                // Entries are appended without clearing first, and setData then hands the adapter
                // this same list.
                faultList.addAll(values);
                if (faultList == null || faultList.size() == 0) {
                    showEmptyView();
                    list_view.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                }
                adapter.setData(faultList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // The list is hidden on error even if earlier entries were loaded.
                showEmptyView();
                list_view.setVisibility(View.GONE);

            }
        });

    }
}
