/*
 * Fetches the sign-in and service log records of one work order and shows them in an expandable
 * list. Each record becomes a group header holding the staff name, time, phone and head image,
 * with its nodes as children. Every group is opened after binding, and group clicks are consumed
 * so none can collapse. Back finishes the screen, and home goes to the main screen using the
 * fromIndexOrder flag.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ServiceRecordAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/***
 * 服务记录
 */
public class ServiceRecordActivity extends BaseAnnotationActivity {

    ExpandableListView expandable_listview;
    /**
     * Parallel to groupItems: entry i holds the child nodes of group i. It is only appended to and
     * never cleared.
     */
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> nodeGroups = new ArrayList();
    /**
     * Rebuilt on each populateList call.
     */
    private ArrayList<CeShiBean> groupItems;
    private List<ServiceRecordBean.ResultValueBean> records;
    private String workerOrderId;
    private String processId;
    private boolean fromIndexOrder;//是否来主板块
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workerOrderId = getIntent().getStringExtra("workerOrderID");
        processId = getIntent().getStringExtra("processId");
        preferences = new Preferences(mContext);
        // A single load starts when the screen opens; no refresh path is shown.
        loadRecords();
    }


    /***
     * 填充groupItems，用来给每一个group设值
     */
    private void populateList() {
        groupItems = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            CeShiBean bean = new CeShiBean();
            bean.setName(records.get(i).getStaffName());//接单员名字
            bean.setTime(records.get(i).getDate());//时间
            bean.setPhone(records.get(i).getTelPhone());//电话
            bean.setHeadImg(records.get(i).getHeadImg());
            groupItems.add(bean);

            List<CeShiBean> childItems = new ArrayList<>();
            List<ServiceRecordBean.ResultValueBean.NodesBean> nodes = records.get(i).getNodes();
            // Stored in the same order as groupItems so the adapter pairs group i with its nodes.
            nodeGroups.add(nodes);
        }
        ServiceRecordAdapter adapter = new ServiceRecordAdapter(ServiceRecordActivity.this, groupItems, nodeGroups);
        expandable_listview.setAdapter(adapter);
        // count is read once, before any group is open, so it equals the number of groups;
        // expandGroup takes a group index, so opening groups does not shift later indices.
        for (int i = 0, count = expandable_listview.getCount(); i < count; i++) {
            expandable_listview.expandGroup(i);
        }
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so the default toggle never runs and groups
                // stay open.
                return true;

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_back:
                finish();
                break;
            case R.id.home:
                // The flag from the intent tells intent2Main which main section to return to.
                intent2Main(fromIndexOrder);
                break;
        }
    }

    /**
     * 获取详细数据
     */
    private void loadRecords() {
        // The URL is built by concatenation from the work order ID, process ID and organization
        // ID, none of them URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getSignsAndServiceLogsUrl + workerOrderId + "&processId=" + processId + "&organizationID=" + preferences.getOrganizationId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty record list switches to the empty view; otherwise the groups are built.
                ServiceRecordBean bean = new Gson().fromJson(result, ServiceRecordBean.class);
                records = bean.getResultValue();
                if (records.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    populateList();
                }

            }
        });
    }

}
