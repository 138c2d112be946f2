/*
 * Shows one project work-hour record fetched from the server and offers the actions the server
 * allows on it. initData reads the record id from the starting Intent, and initView builds the
 * delete dialog, the title bar and the popup menu. addListneer ties the dialog's confirm to
 * deleteWorkHour. Each onResume calls loadDetail, whose success handler stores the result in
 * workHourDetail and calls showDetail. showDetail fills the text views, shows or hides the
 * approval block and the main button, and rebuilds moreOperations for the title bar menu. The
 * button and menu entries open audit, edit or process screens with the same id, and the delete
 * entry posts a delete request and closes the screen on success.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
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

public class ProjectWorkHourDetailActivity extends BaseAnnotationActivity {
    TextView tv_title1;
    TextView tv_state;
    TextView tv_staff;
    TextView tv_project_name;
    TextView tv_task;
    TextView tv_type;
    TextView tv_des;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_hour;
    TextView tv_remark;
    TextView tv_date_create;
    TextView tv_name_create;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    LinearLayout ll_approver;

    Button btn;

    private ProjectWorkHourDetailBean.ResultValueBean workHourDetail; // 工时详情信息
    TitleLayout tl;
    private DeleteDialog deleteDialog;
    /**
     * Id of the record shown, read once in initData and passed to every request and to each screen
     * started from here.
     */
    private String workHourId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_work_hour_detail;
    }

    @Override
    public void initData() {
        workHourId = getIntent().getStringExtra("");
    }

    @Override
    public void initView() {
        // The dialog must exist before addListneer, which registers the delete callback on it.
        deleteDialog = new DeleteDialog(this);

        // The third right button starts hidden and is shown by refreshMoreOperations once the
        // detail arrives.
        tl.setCloseVisible(true).setTitle(R.string.project_work_hour_detail).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing goes to MainActivity instead of only finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // listPopupWindow is read when the button is tapped, so assigning it after this
                // listener is registered works; the showing check keeps a second tap from
                // reopening an open popup.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {

                    // A fresh adapter on each tap picks up the current moreOperations after a
                    // reload.
                    BaseOtherActionAdapter2 adapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // Drops the popup below the button, with a vertical offset of 10 dp converted
                    // to pixels for the screen density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });

        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> {
            // The position indexes moreOperations, the same list the adapter was built from.
            setOperation(position);
        });
    }

    @Override
    public void addListneer() {
        // deleteWorkHour runs only after the user confirms in the dialog.
        deleteDialog.setOnDeleteItemClickListener(this::deleteWorkHour);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the audit, edit or
        // process screens started here.
        loadDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Reads the first entry of the action list, the same one whose name showDetail put
                // on the button, which is visible only when that list is non-empty.
                int btnAction = workHourDetail.getActionList().get(0).getAction();
                // 审核
                if (btnAction == 4) {
                    Intent intent = new Intent(mContext, ProjectWorkHourAuditActivity.class);
                    intent.putExtra("", workHourId);
                    startActivity(intent);
                }
                break;
        }
    }

/*---------------- 详情 ----------------*/

    private void loadDetail() {
        // The query carries the service space, the network id and type, and the user id from
        // preferences, followed by the record id.
        String url = ConstantValue.getProjectWorkHourUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + ""
                + workHourId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or failure, so the loading dialog is dismissed
                // either way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ProjectWorkHourDetailBean detailBean = gson.fromJson(result, ProjectWorkHourDetailBean.class);

                // Result code 0 means success; any other code shows the server's error message and
                // leaves the previous detail on screen.
                if (detailBean.getResultCode() == 0) {
                    workHourDetail = detailBean.getResultValue();
                    showDetail();
                } else {
                    showToast(detailBean.getErrorMsg());
                }

            }
        });

    }

    /*---------------- 详情 End ----------------*/
    private List<BaseActionBean2> moreOperations = new ArrayList<>(); // 其他操作action
    private ListPopupWindow listPopupWindow;

    private void setOperation(int position) {
        // The entry's action code picks the response; codes other than 1, 2 and 999 do nothing.
        int action = moreOperations.get(position).getAction();
        // 1: 编辑, 2: 删除, 999: 处理过程
        if (action == 1) {
            Intent intent = new Intent(this, ProjectWorkHourCreateActivity.class);
            intent.putExtra("", workHourId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (action == 2) {
            // The dialog is opened only when it is not already showing, so repeated taps do not
            // stack it.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        } else if (action == 999) {
            Intent intent = new Intent(mContext, ProjectWorkHourProcessActivity.class);
            intent.putExtra("", workHourId);
            startActivity(intent);
        }
    }

    /**
     * 根据服务端返回的信息，判断是否需要显示其他操作操作列表
     */
    private void refreshMoreOperations() {
        // Cleared first so a reload does not duplicate entries.
        moreOperations.clear();
        // The process entry, action 999, is added ahead of the server's actions, so it is the
        // first menu item for every record.
        BaseActionBean2 bean = new BaseActionBean2();
        bean.setAction(999);
        bean.setName("");
        moreOperations.add(bean);
        moreOperations.addAll(workHourDetail.getOtherActionList());
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void showDetail() {
        tv_title1.setText(workHourDetail.getCaption());
        tv_state.setText(workHourDetail.getStateName());
        tv_staff.setText(workHourDetail.getStaffName());
        tv_project_name.setText(workHourDetail.getProjectName());
        tv_task.setText(workHourDetail.getProjectTaskName());
        tv_type.setText(workHourDetail.getWorkHourTypeName());
        tv_des.setText(workHourDetail.getDescription());
        tv_date_start.setText(workHourDetail.getStartDate());
        tv_date_end.setText(workHourDetail.getEndDate());
        // The hours are followed by the time type name in parentheses, so 8 and Hours give
        // 8(Hours).
        tv_hour.setText(workHourDetail.getWorkingHours() + "(" + workHourDetail.getTimeTypeName() + ")");
        tv_remark.setText(workHourDetail.getRemark());
        tv_date_create.setText(workHourDetail.getCreateTime());
        tv_name_create.setText(workHourDetail.getCreateName());
        // The approval block appears only when an approver id is present; TextUtils.isEmpty treats
        // null and empty alike.
        if (!TextUtils.isEmpty(workHourDetail.getApproveID())) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(workHourDetail.getApproveName());
            tv_approval_date.setText(workHourDetail.getApproveTime());
            tv_approval_result.setText(workHourDetail.getApproveResultName());
            tv_approval_content.setText(workHourDetail.getApproveDesc());
        } else {
            ll_approver.setVisibility(View.GONE);
        }
        // Only the first action becomes the button, and onViewClicked reads the same entry.
        if (workHourDetail.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(workHourDetail.getActionList().get(0).getName());
        }

        // Rebuilt after each detail load so the menu matches the latest record.
        refreshMoreOperations();
    }
/*---------------- 删除 ----------------*/

    private void deleteWorkHour() {
        String url = ConstantValue.deleteProjectWorkHourUrl;
        // Shown before the request and hidden in onFinished whatever the outcome.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The body holds the record id plus the same user and service context as the detail query,
        // sent as one JSON object.
        map.put("", workHourId);
        map.put("userId", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        Gson gson = new Gson();
        String requestJson = gson.toJson(map);
        HttpRequestUtils.httpPostJson(url, requestJson, new HttpCommonCallBackListener() {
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
                    // getInt throws JSONException when ResultCode is missing or not a number; the
                    // catch only prints it, so the screen stays open.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("");
                        // Success closes this screen and returns to whichever screen started it.
                        finish();
                    } else {
                        showToast("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
/*---------------- 删除 End ----------------*/
}
