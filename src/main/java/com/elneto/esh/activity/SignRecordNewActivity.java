/*
 * Shows a work order's sign-in records grouped by date in an expandable list. initData reads the
 * work order id, process id and a home-navigation flag from the launching intent, then
 * loadSignRecords fetches the records over HTTP. On success, showRecords turns each result entry
 * into one group title (its date) and one child list (its nodes), then binds them to the list with
 * every group open. Group taps are swallowed so the groups stay expanded, and the two header
 * buttons either close the screen or go home.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.SignRecordNewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Describe 新的签到列表pro
 */


public class SignRecordNewActivity extends BaseAnnotationActivity {

    ExpandableListView expandable_listview;
    private List<ServiceRecordBean.ResultValueBean> resultValues;
    private ArrayList<String> dates;
    private List<List<ServiceRecordBean.ResultValueBean.NodesBean>> groupNodes = new ArrayList<>();
    private boolean fromIndexOrder;
    private String workerOrderId;
    private String processId;


    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record_new;
    }


    @Override
    public void initData() {
        // Passed on to intent2Main when the home button is tapped; false if the extra is absent.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workerOrderId = getIntent().getStringExtra("workerOrderID");
        processId = getIntent().getStringExtra("processID");
        loadSignRecords();
    }

    /**
     * 请求签到记录
     */
    private void loadSignRecords() {
        // The work order id is appended straight after the base constant, followed by the process,
        // organization and user ids taken from the intent and saved preferences.
        String url = ConstantValue.getSignsAndServiceLogsUrl + workerOrderId + "&processID=" + processId + "&organizationID=" + getPreferences().getOrganizationId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServiceRecordBean serviceRecordBean = new Gson().fromJson(result, ServiceRecordBean.class);
                resultValues = serviceRecordBean.getResultValue();
                showRecords();
            }
        });
    }

    private void showRecords() {
        // dates and groupNodes are filled in step, so index i in both describes the same group;
        // the adapter relies on that pairing.
        dates = new ArrayList<>();
//        组元素集合
        for (int i = 0; i < resultValues.size(); i++) {
            dates.add(resultValues.get(i).getDate());
            List<ServiceRecordBean.ResultValueBean.NodesBean> nodes = new ArrayList<>();
//           取出里面的节点组合转换成List
            nodes = resultValues.get(i).getNodes();

            groupNodes.add(nodes);
        }

        SignRecordNewAdapter adapter = new SignRecordNewAdapter(this, dates, groupNodes);
        expandable_listview.setAdapter(adapter);
        // Read right after setAdapter, while every group is still collapsed, so the count equals
        // the number of groups. It is captured once, so rows added as groups expand do not change
        // the loop.
        int count = expandable_listview.getCount();
        for (int i = 0; i < count; i++) {
            expandable_listview.expandGroup(i);
        }
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so the user cannot collapse a group.
                return true;
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_record_back:
                finish();
                break;
            case R.id.sign_record_home:
                intent2Main(fromIndexOrder);
                break;
        }
    }
}
