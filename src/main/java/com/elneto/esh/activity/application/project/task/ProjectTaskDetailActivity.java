/*
 * Shows one project task, identified by the "id" extra, and lets the user act on it. Each resume
 * issues three requests: one for the detail, which fills the header, state badge and main button,
 * and one each for the receipt and audit field lists. The detail response also refills
 * moreOperations, which backs the title bar's overflow popup. Picking an entry goes through
 * setOperation, which either starts another screen with the task id or posts a change and then
 * reloads the detail. Delete and start wait for confirmation dialogs whose callbacks are set in
 * addListneer and which are created in initView.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.task.ProjectTaskDetailReceiptAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskDetailBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskDetailReceiptBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskFieldsBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectTaskDetailActivity extends BaseAnnotationActivity {
    /**
     * View fields are assigned by the companion view binder; they are null before binding and
     * after its unbind.
     */
    TitleLayout tl;
    TextView tv_state;
    TextView tv_name;
    TextView tv_project_name;
    TextView tv_des;
    TextView tv_info;
    TextView tv_receipt;
    TextView tv_audit;
    Button btn;
    ExpendListView list_view_receipt;
    ExpendListView list_view_audit;
    LinearLayout ll_audit;
    LinearLayout ll_relation_task;
    LinearLayout ll_sub_task;

    /**
     * Read once from the "id" extra in initView; an empty or missing value makes onResume skip all
     * three loads.
     */
    private String taskId;
    private DeleteDialog deleteDialog;
    /**
     * Same dialog class as deleteDialog, but its confirm callback posts a state change instead of
     * a deletion.
     */
    private DeleteDialog startDialog;
    /**
     * Last successfully parsed detail. It stays null until the first detail response with
     * ResultCode 0, and the main button and several popup actions read it.
     */
    private ProjectTaskDetailBean.ResultValueBean taskDetail;
    private List<ProjectTaskFieldsBean> receiptFields;
    private List<ProjectTaskFieldsBean> auditFields;
    private ProjectTaskDetailReceiptAdapter receiptAdapter;
    private ProjectTaskDetailReceiptAdapter auditAdapter;
    private ListPopupWindow listPopupWindow;
    /**
     * The list object is never replaced; setMoreOperations refills it in place, and popup
     * positions index into it.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout has to contain every id the view binder looks up, since each lookup is
        // required.
        return R.layout.activity_project_task_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // Confirming deleteDialog posts the deletion, and confirming startDialog posts state 10.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteTask();
        });
        startDialog.setOnDeleteItemClickListener(() -> {
            changeState(10);
        });
    }


    @Override
    public void initView() {
        // The id is forwarded under "id" or "taskId" to every screen opened from here.
        taskId = getIntent().getStringExtra("id");
        deleteDialog = new DeleteDialog(this);
        startDialog = new DeleteDialog(this);
        // The overflow icon starts hidden, and only setMoreOperations shows it once the detail
        // lists at least one action. Close starts MainActivity.
        tl.setCloseVisible(true)
                .setRight3Image(R.mipmap.mord_list).setRight3Visible(false)
                .setOnCloseListener(() -> startActivity(new Intent(mContext, MainActivity.class)))
                .setOnRight3Listener(() -> {
                    // A new adapter over moreOperations is built on every opening, so the popup
                    // shows the actions from the latest detail response.
                    if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                        BaseOtherActionAdapter2 adapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                        listPopupWindow.setAdapter(adapter);
                        // Drops the popup 10 dp below the overflow icon, converted to pixels for
                        // the screen density.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        // The clicked position indexes moreOperations, the same list the adapter was built from.
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
        // Both lists use the same adapter class, with a separate instance for each so their field
        // lists stay apart.
        receiptAdapter = new ProjectTaskDetailReceiptAdapter(this);
        list_view_receipt.setAdapter(receiptAdapter);
        auditAdapter = new ProjectTaskDetailReceiptAdapter(this);
        list_view_audit.setAdapter(auditAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog or popup still showing so none stays attached to the destroyed
        // activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (startDialog != null && startDialog.isShowing()) {
            startDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the screens this
        // activity starts, including after an edit.
        if (!TextUtils.isEmpty(taskId)) {
            loadDetail();
            loadReceipt();
            loadAudit();
        }
    }

    /**
     * Click handler for the four views the binder wires, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info://任务详情
                Intent intent_info = new Intent(this, ProjectTaskDetailInfoActivity.class);
                intent_info.putExtra("id", taskId);
                startActivity(intent_info);
                break;
            case R.id.rl_sub_task://子任务
                Intent intent_sub = new Intent(this, ProjectTaskDetailSubTaskActivity.class);
                intent_sub.putExtra("id", taskId);
                startActivity(intent_sub);
                break;
            case R.id.rl_relation_task://依赖任务
                Intent intent_depend = new Intent(this, ProjectTaskDetailDependTaskActivity.class);
                intent_depend.putExtra("id", taskId);
                startActivity(intent_depend);
                break;
            case R.id.btn://档案编辑/审核/开始
                // The main button's target depends on the last detail's nextAction. 30 opens the
                // receipt screen and 20 opens the audit screen, both with isEdit false. 50 asks
                // for confirmation before changeState(10), and any other value does nothing here.
                if (taskDetail.getNextAction() == 30) {
                    Intent intent_receipt = new Intent(this, ProjectTaskReceiptActivity.class);
                    intent_receipt.putExtra("id", taskId);
                    intent_receipt.putExtra("isEdit", false);
                    startActivity(intent_receipt);
                } else if (taskDetail.getNextAction() == 20) {
                    Intent intent_audit = new Intent(this, ProjectTaskAuditActivity.class);
                    intent_audit.putExtra("id", taskId);
                    intent_audit.putExtra("isEdit", false);
                    startActivity(intent_audit);
                } else if (taskDetail.getNextAction() == 50) {//开始
                    if (startDialog != null && !startDialog.isShowing()) {
                        startDialog.show();
                        startDialog.setTexts("您确认要开始此任务吗？", "确认");
                    }
                }
                break;

        }
    }

    /**
     * Copies taskDetail into the header views; it is called only after a successful parse, so
     * taskDetail is set.
     */
    private void fillDetail() {
        tv_name.setText(taskDetail.getCaption());//标题
        tv_project_name.setText("所属项目：" + taskDetail.getProjectName());//所属项目
        tv_des.setText("描述：" + taskDetail.getDescription());//描述
        tv_state.setText(taskDetail.getStateName());
        // The badge background has to be a GradientDrawable or the cast throws. The state class is
        // parsed as a color string such as "#FF0000", and a null or unparsable value keeps the
        // previous color.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        try {
            drawable.setColor(Color.parseColor(taskDetail.getStateClass()));
        } catch (Exception e) {

        }
        // nextAction -1 hides the main button. Any other value shows it with nextActionName,
        // including values onViewClicked has no branch for.
        if (taskDetail.getNextAction() != -1) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(taskDetail.getNextActionName());
        } else {
            btn.setVisibility(View.GONE);
        }
        // An empty parent task id marks a top-level task, which shows the audit, sub-task and
        // related-task sections; a task with a parent hides all three.
        if (TextUtils.isEmpty(taskDetail.getParentTaskID())) {//非子任务
            ll_audit.setVisibility(View.VISIBLE);
            ll_sub_task.setVisibility(View.VISIBLE);
            ll_relation_task.setVisibility(View.VISIBLE);
        } else {
            ll_audit.setVisibility(View.GONE);
            ll_sub_task.setVisibility(View.GONE);
            ll_relation_task.setVisibility(View.GONE);
        }
    }

    /**
     * 删除任务
     */
    private void deleteTask() {
        // The JSON body carries the task id plus the user and service values held in preferences.
        String url = ConstantValue.deleteTaskUrl;
        showLoadingDialog();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("ID", taskId);
        bodyMap.put("userId", getPreferences().getUserId());
        bodyMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        bodyMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        bodyMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(bodyMap), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog opened before the request.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 counts as success and finishes the activity, so the deleted
                    // task is not shown again. A body without ResultCode throws JSONException,
                    // which is only printed.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取任务详情基本信息
     */
    private void loadDetail() {
        // The service space id is appended right after the base URL, so getProjectTaskUrl is
        // expected to end with that parameter's key.
        String url = ConstantValue.getProjectTaskUrl + getPreferences().getServiceSpaceId() + "&id=" + taskId +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // loadDetail shows no loading dialog itself; it only hides whatever is showing
                // when the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        // The body is parsed into the bean only after the code check passes.
                        // taskDetail is then replaced, and the header and overflow actions are
                        // refreshed from it in that order.
                        ProjectTaskDetailBean taskDetailBean = gson.fromJson(result, ProjectTaskDetailBean.class);
                        taskDetail = taskDetailBean.getResultValue();
                        fillDetail();
                        setMoreOperations(taskDetail.getOtherAction());
                    } else {
                        // A non-zero code shows the server's ErrorMsg and leaves the previous
                        // taskDetail and views unchanged.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取任务详情审核信息
     */
    private void loadAudit() {
        // Same query pattern as loadDetail, but the task is passed as TaskID.
        String url = ConstantValue.getAuditByTaskIdUrl + getPreferences().getServiceSpaceId() + "&TaskID=" + taskId +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectTaskDetailReceiptBean taskDetailReceiptBean = gson.fromJson(result, ProjectTaskDetailReceiptBean.class);
                        // Zero fields shows the tv_audit placeholder and hides the list. A
                        // non-zero code or unreadable JSON leads to the same state, so the list
                        // appears only with at least one field.
                        auditFields = taskDetailReceiptBean.getResultValue().getFields();
                        if (auditFields.size() == 0) {
                            tv_audit.setVisibility(View.VISIBLE);
                            list_view_audit.setVisibility(View.GONE);
                        } else {
                            tv_audit.setVisibility(View.GONE);
                            list_view_audit.setVisibility(View.VISIBLE);
                            // Adapter data is replaced only when there are fields; on the empty
                            // path the old data stays in the adapter behind the hidden list.
                            auditAdapter.setData(auditFields);
                        }
                    } else {
                        tv_audit.setVisibility(View.VISIBLE);
                        list_view_audit.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_audit.setVisibility(View.VISIBLE);
                    list_view_audit.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 获取任务详情档案信息
     */
    private void loadReceipt() {
        // Same request shape as loadAudit, against the task report URL.
        String url = ConstantValue.getTaskReportByTaskIdUrl + getPreferences().getServiceSpaceId() + "&TaskID=" + taskId +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectTaskDetailReceiptBean taskDetailReceiptBean = gson.fromJson(result, ProjectTaskDetailReceiptBean.class);
                        receiptFields = taskDetailReceiptBean.getResultValue().getFields();
                        // Mirrors loadAudit: an empty field list, a non-zero code or a parse
                        // failure all show tv_receipt and hide the list.
                        if (receiptFields.size() == 0) {
                            tv_receipt.setVisibility(View.VISIBLE);
                            list_view_receipt.setVisibility(View.GONE);
                        } else {
                            tv_receipt.setVisibility(View.GONE);
                            list_view_receipt.setVisibility(View.VISIBLE);
                            receiptAdapter.setData(receiptFields);
                        }
                    } else {
                        tv_receipt.setVisibility(View.VISIBLE);
                        list_view_receipt.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_receipt.setVisibility(View.VISIBLE);
                    list_view_receipt.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Refills the shared list in place, and the popup adapter is rebuilt on each opening, so it
     * picks up the new entries. For example, zero actions hides the overflow icon and two actions
     * shows it.
     */
    private void setMoreOperations(List<BaseActionBean2> operations) {
        moreOperations.clear();
        moreOperations.addAll(operations);
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void setOperation(int position) {
        // position is the popup row index, and that entry's action code picks the branch; codes
        // outside 1 to 11 do nothing.
        int action = moreOperations.get(position).getAction();
        // Edit and create-sub-task pass the task under "taskId" with isEdit true, while the other
        // screens here receive it under "id".
        if (action == 1) {//编辑任务
            Intent intent = new Intent(this, ProjectTaskCreateActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("projectId", taskDetail.getProjectID());
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 2) {//删除任务
            // The deletion itself waits for the dialog's confirm callback set in addListneer.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该任务吗？");
            }
        } else if (action == 3) {
            // Actions 3 and 4 post state 0 and 10 directly, with no confirmation; 10 is also the
            // value the start dialog sends.
            changeState(0);
        } else if (action == 4) {
            changeState(10);
        } else if (action == 5) {//创建子任务
            Intent intent = new Intent(this, ProjectTaskSonCreateActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("projectId", taskDetail.getProjectID());
            intent.putExtra("taskCategoryID", taskDetail.getTaskCategoryID());
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 6) {//档案编辑
            Intent intent = new Intent(this, ProjectTaskReceiptActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 7) {//任务审核
            Intent intent = new Intent(this, ProjectTaskAuditActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 8) {//任务评论
            Intent intent = new Intent(this, ProjectTaskCommentActivity.class);
            intent.putExtra("id", taskId);
            intent.putExtra("projectid", taskDetail.getProjectID());
            startActivity(intent);
        } else if (action == 9) {//查看处理记录
            Intent intent = new Intent(this, ProjectTaskProcessActivity.class);
            intent.putExtra("id", taskId);
            startActivity(intent);
        } else if (action == 10) {//设置为限期任务
            // Actions 10 and 11 post IsLimitTime true and false respectively.
            setTimeLimit(true);
        } else if (action == 11) {//设置为不限期任务
            setTimeLimit(false);
        }
    }


    /**
     * 改变任务状态
     */
    private void changeState(int state) {
        // Posts the new State with the task id and user and service values. On ResultCode 0 it
        // reloads the detail so the badge, main button and actions reflect the change.
        String url = ConstantValue.editTaskStateUrl;
        showLoadingDialog();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("ID", taskId);
        bodyMap.put("State", state);
        bodyMap.put("userId", getPreferences().getUserId());
        bodyMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        bodyMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        bodyMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(bodyMap), new HttpCommonCallBackListener() {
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
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        loadDetail();
                    } else {
                        showToast("失败");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 改变是否限期任务
     */
    private void setTimeLimit(boolean isLimitTime) {
        String url = ConstantValue.editIsLimitTimeUrl;
        showLoadingDialog();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("ID", taskId);
        // Gson writes the flag as a JSON boolean, not a string.
        bodyMap.put("IsLimitTime", isLimitTime);
        bodyMap.put("userId", getPreferences().getUserId());
        bodyMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        bodyMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        bodyMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(bodyMap), new HttpCommonCallBackListener() {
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
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        // Only the detail is reloaded; the receipt and audit lists are not
                        // refetched until the next resume.
                        loadDetail();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
