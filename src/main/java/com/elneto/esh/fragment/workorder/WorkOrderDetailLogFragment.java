/*
 * Shows a paged list of log entries for one work order and opens a detail screen when an entry is
 * tapped. initData reads the work order id from the fragment arguments and requests page one.
 * Pull-to-refresh resets pageIndex to 1 and load-more advances it, and both go through loadLogs.
 * Its callback appends to the shared logs list and pushes that list into the adapter. The logs
 * list, pageIndex and the load-more switch are shared by the request callbacks and the click
 * handler.
 */
package com.elneto.esh.fragment.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.workorder.WorkOrderDetailLogFragmentDetailActivity;
import com.elneto.esh.adapter.workorder.WorkOrderDetailLogAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.WorkOrderDetailLogFragmentBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情日志界面
 */

public class WorkOrderDetailLogFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    private WorkOrderDetailLogAdapter adapter;
    private String workOrderId;
    /**
     * 1-based page number sent with each request; page 1 means the list is rebuilt from scratch.
     */
    private int pageIndex = 1;
    private List<WorkOrderDetailLogFragmentBean.ResultValueBean> logs = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's first row is the pull-to-refresh header
                Intent intent = new Intent();
                intent.setClass(mContext, WorkOrderDetailLogFragmentDetailActivity.class);
                // Tapping the first data row (position 1) reads logs.get(0). That one entry
                // supplies the process id, date and staff id.
                intent.putExtra("processId",logs.get(position-1).getWorkProcessID());
                intent.putExtra("workerOrderID",workOrderId);
                intent.putExtra("date",logs.get(position-1).getWorkDate());
                intent.putExtra("staffID",logs.get(position-1).getStaffID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_components_more;
    }

    @Override
    public void initData() {
        workOrderId = getArguments().getString("workOrderId");
        showLoadDialog();
        loadLogs();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled, and is enabled below only when a full page arrives.
        list_view.setPullLoadEnable(false);
        adapter = new WorkOrderDetailLogAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request is sent, so the URL already carries the next page;
        // for example, 1 becomes 2.
        pageIndex++;
        loadLogs();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadLogs();
    }

    private void loadLogs() {
        // Page size is fixed at 20 in the query string, and the success callback compares against
        // the same 20 to decide whether more pages may exist.
        HttpRequestUtils.httpGet(ConstantValue.getComponentsSignsAndServiceLogsUrl + workOrderId
                + "&userId=" + getPreferences().getUserId()
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Stops both indicators here rather than in onSuccess or onError, so one
                        // place handles the end of a refresh or a load-more.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only a first-page response replaces the list; later pages append to what
                        // is already shown.
                        if (pageIndex == 1) {
                            logs.clear();
                        }
                        Gson gson = new Gson();
                        WorkOrderDetailLogFragmentBean logsBean = gson.fromJson(result, WorkOrderDetailLogFragmentBean.class);
                        // ResultCode -1 on a later page is reported with a no-more-data toast, and
                        // that page's result value is still appended below.
                        if (pageIndex != 1 && logsBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        logs.addAll(logsBean.getResultValue());
                        if (logs == null || logs.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            // A full page suggests more may follow: a page of 20 keeps load-more
                            // on, while a page of 7 switches it off.
                            list_view.setPullLoadEnable(logsBean.getResultValue().size() >= 20);
                        }
                        adapter.setData(logs);

                    }
                });
    }
}
