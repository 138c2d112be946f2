/*
 * Shows two lists of tasks related to one task, whose id comes from the "id" intent extra.
 * initData sends two GET requests to the same relation endpoint: type=1 fills the receipt list and
 * type=2 fills the audit list. Each callback reads ResultCode with a JSONObject, then parses the
 * whole reply with Gson into ProjectTaskBean. It hides its list on a non-zero code, an empty
 * result or a JSON error. The callbacks write into the adapters created in initView, so those
 * adapters must exist when a response arrives.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;

import com.elneto.esh.adapter.application.project.task.ProjectTaskAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 依赖任务
 */

public class ProjectTaskDetailDependTaskActivity extends BaseAnnotationActivity {

    /**
     * Set by the matching view binder and nulled again by its unbind.
     */
    ExpendListView list_view_receipt;
    ExpendListView list_view_audit;
    TitleLayout tl;

    /**
     * Each list has its own adapter, so each request updates only its own list, whichever one
     * completes first.
     */
    private ProjectTaskAdapter receiptAdapter;
    private ProjectTaskAdapter auditAdapter;
    private String taskId;
    /**
     * Each successful response replaces these lists; nothing is appended to them.
     */
    private List<ProjectTaskBean.ResultValueBean> receiptList;
    private List<ProjectTaskBean.ResultValueBean> auditList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_detail_depend_task;
    }

    @Override
    public void initData() {
        // If the extra is absent, taskId is null, and string concatenation puts the text "null"
        // into both request URLs.
        taskId = getIntent().getStringExtra("id");

        loadReceipts();
        loadAudits();

    }

    @Override
    public void initView() {

        receiptAdapter = new ProjectTaskAdapter(this);
        list_view_receipt.setAdapter(receiptAdapter);
        auditAdapter = new ProjectTaskAdapter(this);
        list_view_audit.setAdapter(auditAdapter);
    }

    @Override
    public void addListneer() {


    }

    /**
     * 获取 type=1 的依赖任务
     */
    private void loadReceipts() {
        // The query is built by concatenation: the service space id goes straight after the URL
        // constant, followed by TaskID, type=1, userId and the two network parameters read from
        // the preferences.
        HttpRequestUtils.httpGet(ConstantValue.getRelationTaskUrl + getPreferences().getServiceSpaceId() + "&TaskID=" + taskId
                + "&type=1"
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Both requests hide the same loading dialog when they finish.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing or not a number,
                    // which reaches the catch below and hides the list.
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        ProjectTaskBean fromJson = new Gson().fromJson(result, ProjectTaskBean.class);
                        receiptList = fromJson.getResultValue();
                        // An empty result hides the list, and the adapter keeps whatever data it
                        // already had.
                        if (receiptList.size() == 0) {
                            list_view_receipt.setVisibility(View.GONE);
                        } else {
                            list_view_receipt.setVisibility(View.VISIBLE);
                            receiptAdapter.setData(receiptList);
                        }
                    } else {
                        list_view_receipt.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    list_view_receipt.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * 获取 type=2 的依赖任务
     */
    private void loadAudits() {
        // This uses the same endpoint and handling as loadReceipts, but with type=2, and the
        // results go to the audit list.
        HttpRequestUtils.httpGet(ConstantValue.getRelationTaskUrl + getPreferences().getServiceSpaceId() + "&TaskID=" + taskId + "&TaskID=" + taskId + "&type=2"
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        ProjectTaskBean fromJson = new Gson().fromJson(result, ProjectTaskBean.class);
                        auditList = fromJson.getResultValue();
                        if (auditList.size() == 0) {
                            list_view_audit.setVisibility(View.GONE);
                        } else {
                            list_view_audit.setVisibility(View.VISIBLE);
                            auditAdapter.setData(auditList);
                        }
                    } else {
                        list_view_audit.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    list_view_audit.setVisibility(View.GONE);

                }
            }
        });
    }


}
