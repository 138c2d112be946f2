/*
 * Lists the processing steps of one work order and opens a detail screen for a tapped step. The
 * host must pass the order id through setWorkOrderId before loading. loadProcesses fetches the
 * steps over HTTP, parses them with Gson and, on ResultCode 0, replaces processItems with the
 * parsed list and installs a fresh adapter on it. Loads start from initView when the network is
 * available, from onJustDoIt when it reports the fragment visible, and from pull-to-refresh via
 * onRefresh. A tap maps the step's action code to one of nine detail activities, passing the step
 * ID and, in every branch, the work order id.
 */
package com.elneto.esh.fragment.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elneto.esh.activity.workorder.LookDealCostAuditDetailActivity;
import com.elneto.esh.activity.workorder.LookDealInspectionReportDetailActivity;
import com.elneto.esh.activity.workorder.LookFaultDetectionActivity;
import com.elneto.esh.activity.workorder.LookLogisticsActivity;
import com.elneto.esh.activity.workorder.LookLogisticsReceiverGoodsActivity;
import com.elneto.esh.activity.workorder.LookReturnVisitActivity;
import com.elneto.esh.activity.workorder.LookServicePriceActivity;
import com.elneto.esh.activity.workorder.ServiceRecordActivity;
import com.elneto.esh.adapter.workorder.DealProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealProcessFragment extends BaseAnnotationFragment implements XListView
        .IXListViewListener {
    XListView list_dealProcess;
    ImageView imageView;

    /**
     * Reassigned on each successful load to the parsed list, so the click handler and the current
     * adapter both work on the same list object.
     */
    private List<DealProcess.DealProcessItem> processItems = new ArrayList<>();
    private DealProcessAdapter adapter;
    /**
     * Set only by setWorkOrderId; while it is unset, string concatenation makes the request URL
     * end in "null".
     */
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_process;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is enabled, and onRefresh reloads the whole list rather than
        // appending.
        list_dealProcess.setXListViewListener(this);
        list_dealProcess.setPullLoadEnable(false);
        list_dealProcess.setPullRefreshEnable(true);
        // Without a network the request is skipped and the no-data image replaces the list.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            showLoadDialog();
            loadProcesses();
        } else {
            hideLoadingDialog();
            list_dealProcess.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
        list_dealProcess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                // The click position is one higher than the list index: position 1 opens
                // processItems.get(0), as the code treats position 0 as a row ahead of the data.
                openProcessDetail(processItems.get(i - 1).getAction(), i);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Reloads each time the fragment is reported visible, in addition to the load started in
        // initView.
        if (isVisibleToUser) {
            showLoadDialog();
            loadProcesses();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // No loading dialog is opened here; onFinished still calls stopRefresh to end the pull
        // gesture.
        loadProcesses();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Chooses the target screen only from the action code, and an action outside the listed codes
     * opens nothing. position is the raw list position, so the step is read at position - 1, as in
     * the click handler.
     */
    private void openProcessDetail(int action, int position) {
            if(action == 11 || action == 41){ //查看物流
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(getActivity(), LookLogisticsActivity.class);
                startActivity(intent);
            }else if(action == 25){ //查看服务报价
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(getActivity(), LookServicePriceActivity.class);
                startActivity(intent);
            }else if(action == 10){ //查看拆机报告
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(getActivity(), LookDealInspectionReportDetailActivity.class);
                startActivity(intent);
            }else if(action == 24){  //查看费用复核
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(getActivity(), LookDealCostAuditDetailActivity.class);
                startActivity(intent);
            }else if(action == 23){  //查看检测报告
                Intent intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.setClass(getActivity(), LookFaultDetectionActivity.class);
                startActivity(intent);
            }else if(action == 3 || action == 42){  //接收发货
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID
                        ());
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(getActivity(), LookLogisticsReceiverGoodsActivity.class);
                startActivity(intent);
            }else if(action == 9){ //查看服务记录
                Intent intent = new Intent();
                intent.putExtra("processId", processItems.get(position - 1).getID());
                intent.setClass(getActivity(), ServiceRecordActivity.class);
                // This branch passes the order id under the key "workerOrderID", unlike the
                // "workOrderId" key the other branches use.
                intent.putExtra("workerOrderID", workOrderId);
                startActivity(intent);
            }else if(action ==  13){ //查看回访
                Intent intent = new Intent();
                intent.setClass(getActivity(), LookReturnVisitActivity.class);
                intent.putExtra("processId", processItems.get(position - 1).getID());
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
            }else if(action == 19){//查看异常
                Intent intent = new Intent();
                intent.setClass(getActivity(), WorkOrderLookExceptionActivity.class);
                intent.putExtra("processId", processItems.get(position - 1).getID());
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
            }
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    private void loadProcesses(){
        HttpRequestUtils.httpGet(ConstantValue.getWorkProcessUrl + workOrderId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The old rows are emptied and the current adapter notified before
                        // parsing, so a null body, a non-zero code or a parse error leaves an
                        // empty list rather than stale steps.
                        processItems.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (t != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(t);
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    Gson gson = new Gson();
                                    DealProcess process = gson.fromJson(t, DealProcess
                                            .class);
                                    // processItems now points to a new list that the previous
                                    // adapter does not hold, which is why a new DealProcessAdapter
                                    // is built on it and set on the list below.
                                    processItems = process.getResultValue();
                                    list_dealProcess.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                    adapter = new DealProcessAdapter(getActivity(),
                                            processItems);
                                    list_dealProcess.setAdapter(adapter);
                                }else {
                                    // A non-zero code swaps the list for the no-data image, the
                                    // same outcome as a parse error below.
                                    imageView.setVisibility(View.VISIBLE);
                                    list_dealProcess.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                imageView.setVisibility(View.VISIBLE);
                                list_dealProcess.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Ends the pull-to-refresh animation even when the load came from initView
                        // or onJustDoIt; stopping it here, after the response, keeps the animation
                        // running while the request is open.
                        list_dealProcess.stopRefresh();
                    }
                });
    }
}
