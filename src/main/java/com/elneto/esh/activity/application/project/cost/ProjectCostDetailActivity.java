/*
 * Screen showing one project cost record, identified by the "id" intent extra. Each time the
 * screen resumes, loadDetail fetches the record over HTTP, stores it in detail, and fillViews
 * copies its fields into the bound views. fillViews also sets the main button from the first
 * server action and rebuilds the overflow menu list through refreshOperations. Overflow entries
 * lead to editing, to deletion through a confirmation dialog and deleteCost, or to the
 * progress-tracking screen. The main button opens the audit screen, and tapping an attachment
 * opens its URL with a system chooser.
 */
package com.elneto.esh.activity.application.project.cost;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.adapter.workorder.GridSelectFileNoDelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.cost.ProjectCostDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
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

public class ProjectCostDetailActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    TextView tv_title1;
    TextView tv_state;
    TextView tv_staff;
    TextView tv_project_name;
    TextView tv_task;
    TextView tv_type;
    TextView tv_des;
    TextView tv_date_start;
    TextView tv_cost_budget;
    TextView tv_cost;
    TextView tv_remark;
    TextView tv_date_create;
    TextView tv_name_create;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    LinearLayout ll_approver;
    Button btn;
    MyGridView gridview_file;

    private DeleteDialog deleteDialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Rebuilt by refreshOperations after each load and handed to a fresh adapter whenever the
     * popup opens, so a popup row position indexes directly into this list in setOperation.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();
    private GridSelectFileNoDelAdapter fileAdapter;
    /**
     * Replaced by every successful HTTP response in loadDetail. fillViews, refreshOperations and
     * onViewClicked all read the latest value.
     */
    private ProjectCostDetailBean.ResultValueBean detail;
    private String costId;
    /**
     * Each entry holds a label and a URL separated by '|'. It is replaced by the server list in
     * fillViews and indexed by grid position on click.
     */
    private List<String> fileUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cost_detail;
    }

    @Override
    public void initData() {
        // The same id is sent in the detail and delete requests and forwarded to the edit,
        // tracking and audit screens.
        costId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(this);
        // The overflow icon starts hidden and is shown by refreshOperations once the detail has
        // loaded.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext,MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The popup opens only when it exists and is not already open. It gets a
                        // new adapter built from the current moreOperations, so entries from the
                        // latest load are shown.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            BaseOtherActionAdapter2 otherActionAdapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                            listPopupWindow.setAdapter(otherActionAdapter);
                            // The popup is anchored below the overflow icon, offset by 10 dp
                            // converted to pixels for the screen density.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0f));

                        }
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        fileAdapter = new GridSelectFileNoDelAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than once at startup means the detail is fetched again
        // whenever the screen returns to the foreground, for example after the edit or audit
        // screen closes.
        loadDetail();
    }

    private void setOperation(int position) {
        // Action codes handled here: 1 opens the create screen in edit mode, 2 asks for delete
        // confirmation, and 999 is the local tracking entry added by refreshOperations. Any other
        // code does nothing.
        int action = moreOperations.get(position).getAction();
        if (action == 1) {
            //编辑
            Intent intent=new Intent(this, ProjectCostCreateActivity.class);
            intent.putExtra("id",costId);
            intent.putExtra("isEdit",true);
            startActivity(intent);
        }else if (action==2){
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                // The message is set after show on the same dialog instance that was created once
                // in initView.
                deleteDialog.setMessage("您确认要删除吗？");
            }
        }else if (action==999){
            Intent intent = new Intent(mContext, ProjectCostProcessActivity.class);
            intent.putExtra("id",costId);
            startActivity(intent);
        }
    }

    @Override
    public void addListneer() {
        // Confirming in the delete dialog is the only path that calls deleteCost.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteCost();
        });
        gridview_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The Uri is the text after the first '|'. For "a|b" the Uri is "b". With no '|',
                // indexOf returns -1, the start index becomes 0, and the whole entry is parsed.
                intent.setData(Uri.parse(fileUrls.get(position).substring(fileUrls.get(position).indexOf("|") + 1, fileUrls.get(position).length())));
                startActivity(Intent.createChooser(intent, ""));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only the first entry of the action list drives the button, matching the text
                // fillViews gives it. Code 4 opens the audit screen, and other codes do nothing.
                if (detail.getActionList().get(0).getAction()==4){
                    Intent intent = new Intent(mContext, ProjectCostAuditActivity.class);
                    intent.putExtra("id",costId);
                    startActivity(intent);
                }
                break;
        }
    }

    private void loadDetail() {
        // The base URL is followed directly by the service space id, and the remaining parameters
        // are appended as &key=value pairs taken from the stored preferences.
        String url = ConstantValue.getProjectCostManagementUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&id=" + costId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden when the request finishes, whatever the result.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProjectCostDetailBean detailBean = new Gson().fromJson(result, ProjectCostDetailBean.class);
                // detail is overwritten before the result code is checked. On a non-zero code the
                // views are left unchanged and only the error message is shown.
                detail = detailBean.getResultValue();
                if (detailBean.getResultCode() == 0) {
                    fillViews();
                } else {
                    showToast(detailBean.getErrorMsg());
                }
            }
        });
    }

    private void refreshOperations() {
        moreOperations.clear();
        BaseActionBean2  actionBean=new BaseActionBean2();
        // The tracking entry is built locally with action 999 and added first, so it always
        // occupies position 0 in the popup, ahead of the server's other actions.
        actionBean.setAction(999);
        actionBean.setName("跟踪进度");
        moreOperations.add(actionBean);
        moreOperations.addAll(detail.getOtherActionList());
        if (moreOperations.size() == 0) {
            tl.setRight3Visible(false);
        } else {
            tl.setRight3Visible(true);
        }

    }

    private void fillViews() {
        tv_title1.setText(detail.getCaption());
        tv_state.setText(detail.getStateName());
        tv_staff.setText(detail.getStaffName());
        tv_project_name.setText(detail.getProjectName());
        tv_task.setText(detail.getProjectTaskName());
        tv_type.setText(detail.getCostTypeName());
        tv_des.setText(detail.getDescription());
        tv_date_start.setText(detail.getStartDate());
        // The numeric amounts are concatenated with an empty string to turn them into text.
        // Passing an int to setText would be taken as a string resource id.
        tv_cost_budget.setText(detail.getBudgetAmount()+"");
        tv_cost.setText(detail.getAmount()+"");
        tv_remark.setText(detail.getRemark());
        tv_date_create.setText(detail.getCreateTime());
        tv_name_create.setText(detail.getCreateName());
        // TextUtils.isEmpty is true for both null and "", so the approval block is hidden unless
        // the record carries an approver id.
        if (!TextUtils.isEmpty(detail.getApproveID())) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(detail.getApproveName());
            tv_approval_date.setText(detail.getApproveTime());
            tv_approval_result.setText(detail.getApproveResultName());
            tv_approval_content.setText(detail.getApproveDesc());
        }else {
            ll_approver.setVisibility(View.GONE);
        }
        // With no server actions the button is removed from the layout. Otherwise it shows the
        // name of the first action, which onViewClicked later checks.
        if (detail.getActionList().size()==0){
            btn.setVisibility(View.GONE);
        }else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detail.getActionList().get(0).getName());
        }
        // The same list is given to the grid adapter and to the click handler, so a grid position
        // maps to the right entry.
        fileUrls=detail.getUploadFiles();
        fileAdapter.setData(fileUrls);
        refreshOperations();
    }

    private void deleteCost() {
        String url = ConstantValue.deleteProjectCostManagementUrl;
        showLoadingDialog();
        Map<String, Object> data = new HashMap<>();
        // The request body is built as a map and serialized to JSON with Gson. The record id is
        // sent under the key "ID" together with the user and service context.
        data.put("ID", costId);
        data.put("userId", getPreferences().getUserId());
        data.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        data.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        data.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(data), new HttpCommonCallBackListener() {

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
                    // The delete response is read with org.json instead of a bean. getInt throws
                    // JSONException if "ResultCode" is missing, and that case lands in the catch
                    // below.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("成功");
                        // On success the screen closes. The detail is not reloaded because the
                        // record no longer exists.
                        finish();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed is only logged, and no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }
}
