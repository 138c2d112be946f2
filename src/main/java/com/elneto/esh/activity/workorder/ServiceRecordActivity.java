/*
 * Shows the service records of one work order. initData reads the work order and process ids from
 * the intent and requests the records over HTTP. A non-empty result is split into one CeShiBean
 * group per record (staff name, date, phone, head image) and one child list per record (its
 * nodes), and both are handed to the adapter on elist_view. The adapter has to exist before that
 * callback runs, because populateAdapter fills the one created in initView. Group clicks on
 * expandable_listview are consumed.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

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
 * description：工单服务记录界面
 */
public class ServiceRecordActivity extends BaseAnnotationActivity {

    @BindView(R.id.elist_view)
    ExpendListView elist_view;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandable_listview;


    private List<ServiceRecordBean.ResultValueBean> resultValues;
    private ArrayList<CeShiBean> staffList;
    /**
     * Created once with the activity; populateAdapter appends one node list per record, at the
     * same index as that record's entry in staffList.
     */
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> nodeLists = new ArrayList<>();
    private WorkOrderServiceRecordAdapter adapter;
    private String workOrderId;
    private String processId;

    private Preferences preferences;

    @BindView(R.id.tl)
    TitleLayout tl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_record;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });


        adapter = new WorkOrderServiceRecordAdapter(ServiceRecordActivity.this);
        elist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            //点击分组的时候 不展开
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true marks the click as handled, so the list's default expand and
                // collapse handling never runs.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workerOrderID");
        processId = getIntent().getStringExtra("processId");
        // Must be created before loadServiceRecords, which reads the organization id from it while
        // building the URL.
        preferences = new Preferences(mContext);
        loadServiceRecords();

    }

    private void loadServiceRecords() {
        // The ids are concatenated without URL encoding, and workOrderId follows the
        // ConstantValue.getSignsAndServiceLogsUrl prefix directly. A missing extra becomes the literal text
        // "null" in the query.
        String url = ConstantValue.getSignsAndServiceLogsUrl + workOrderId + "&processId=" + processId + "&organizationID=" + preferences.getOrganizationId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished rather than in onSuccess or onError.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson maps the JSON into ServiceRecordBean. An empty resultValue list takes the
                // empty-view branch and leaves the adapter with whatever it already held.
                ServiceRecordBean bean = new Gson().fromJson(result, ServiceRecordBean.class);
                resultValues = bean.getResultValue();
                if (resultValues.size() == 0) {
                    showEmptyView();
                    return;
                }
                hideEmptyView();
                populateAdapter();


            }
        });

    }

    private void populateAdapter() {

        // Record i becomes entry i here and adds one node list to nodeLists. For example, two
        // records A and B give staffList [A, B] and add [nodes of A, nodes of B].
        staffList = new ArrayList<>();

        for (int i = 0; i < resultValues.size(); i++) {
            CeShiBean bean = new CeShiBean();
            bean.setName(resultValues.get(i).getStaffName());
            bean.setTime(resultValues.get(i).getDate());
            bean.setPhone(resultValues.get(i).getTelPhone());
            bean.setHeadImg(resultValues.get(i).getHeadImg());
            staffList.add(bean);

            List<ServiceRecordBean.ResultValueBean.NodesBean> nodeList = new ArrayList<>();
            nodeList = resultValues.get(i).getNodes();
            nodeLists.add(nodeList);
        }

        // Groups and their child lists go to the adapter in one call, so their indexes line up.
        adapter.updateRecords(staffList, nodeLists, true);
    }


}
