/*
 * Shows one staff member's log entries for a work order on a given date. initData reads the work
 * order, process, date and staff IDs from the intent and requests the records. Each returned
 * record becomes a header bean, and its nodes go into a parallel list for the adapter. Group
 * clicks on expandable_listview are consumed.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.WorkOrderServiceRecordAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单 日志详情
 */

public class WorkOrderDetailLogFragmentDetailActivity extends BaseAnnotationActivity {
    ExpendListView elist_view;
    private WorkOrderServiceRecordAdapter adapter;
    private ArrayList<CeShiBean> recordBeans;
    private List<ServiceRecordBean.ResultValueBean> serviceRecords;
    private boolean isFromIndex;
    private Preferences preferences;
    private String workerOrderId;
    private String date;
    private String staffId;
    TitleLayout tl;
    ExpandableListView expandable_listview;
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> nodeLists = new ArrayList<>();
    private String processId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_slidingmenu_detail_log_detail;
    }

    @Override
    public void addListneer() {
        //拦截分组点击，不展开收起
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        isFromIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workerOrderId = getIntent().getStringExtra("workerOrderID");
        date = getIntent().getStringExtra("date");
        staffId = getIntent().getStringExtra("staffID");
        processId = getIntent().getStringExtra("processId");
        // Must be created before requestRecords, which reads the organization ID from it.
        preferences = new Preferences(mContext);
        requestRecords();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFromIndex);
            }
        });
        adapter = new WorkOrderServiceRecordAdapter(this);
        elist_view.setAdapter(adapter);
    }

    private void requestRecords() {
        // The work order ID is appended directly to the base URL, and the other parameters are
        // added as query pairs without encoding.
        HttpRequestUtils.httpGet(ConstantValue.getSignsAndServiceLogsByStaffAndDataUrl + workerOrderId
                        + "&processId=" + processId
                        + "&date=" + date + "&staffID=" + staffId
                        + "&organizationID=" + preferences.getOrganizationId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog is hidden here, not in onSuccess or onError.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ServiceRecordBean serviceRecordBean = new Gson().fromJson(s, ServiceRecordBean.class);
                        serviceRecords = serviceRecordBean.getResultValue();
                        // A response with no records shows the empty view instead of the list.
                        if (serviceRecords.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            showRecords();
                        }
                    }
                });
    }

    private void showRecords() {
        // Builds one header bean per record with name, date, phone and avatar, and appends that
        // record's nodes to nodeLists, so position i in each list describes the same record for
        // the adapter.
        recordBeans = new ArrayList<>();
        for (int i = 0; i < serviceRecords.size(); i++) {
            CeShiBean bean = new CeShiBean();
            bean.setName(serviceRecords.get(i).getStaffName());
            bean.setTime(serviceRecords.get(i).getDate());
            bean.setPhone(serviceRecords.get(i).getTelPhone());
            bean.setHeadImg(serviceRecords.get(i).getHeadImg());
            recordBeans.add(bean);
            new ArrayList<>();
            List<ServiceRecordBean.ResultValueBean.NodesBean> nodes = serviceRecords.get(i).getNodes();
            nodeLists.add(nodes);
        }

        adapter.updateRecords(recordBeans, nodeLists, true);

    }
}
