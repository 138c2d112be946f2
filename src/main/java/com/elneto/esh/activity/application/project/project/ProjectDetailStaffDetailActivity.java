/*
 * Shows one project member's details, lets the user approve that member joining the project, and
 * offers further actions from a popup menu. initData reads the staff and project ids from the
 * intent, and initView builds the title bar, list adapter, popup and delete dialog. onResume calls
 * loadDetail every time the screen returns, so changes made in the team, role or signature screens
 * show up. A successful load fills the text views and the document list and refills
 * moreOperations, which decides whether the title bar's third right icon is shown. Join and remove
 * post JSON built from preferences and the loaded staffDetail, and addListneer uses objects that
 * initView creates.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailStaffDetailAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;
import com.elneto.esh.domain.application.project.project.ProjectStaffDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目成员详细信息
 */
public class ProjectDetailStaffDetailActivity extends BaseAnnotationActivity {


    /**
     * Package-private so the view binder can assign these directly; they are null before binding
     * and after unbinding.
     */
    TextView tv_name;
    TextView tv_specialty;
    TextView tv_team;
    TextView tv_project_role;
    TextView tv_phone;
    TextView tv_sex;
    TitleLayout tl;
    Button btn;
    ExpendListView list_view;

    private ProjectDetailStaffDetailAdapter staffDetailAdapter;

    /**
     * Last detail the server returned with ResultCode 0; it stays null until the first such load,
     * yet setOperation, joinProject and removeStaff read it.
     */
    private ProjectStaffDetailBean.ResultValueBean staffDetail;
    private String staffId;
    private String projectId;
    /**
     * The same list handed to the adapter, so the item-click handler can index it by the clicked
     * row position.
     */
    private List<ProjectDocumentsBean> documents;


    /**
     * One list object reused for the screen's lifetime: the popup's adapter and setOperation both
     * index it by position, so a clicked row maps to its action.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;

    /**
     * 处理更多操作弹窗中选中的操作
     */
    private void setOperation(int position) {
        // The position comes from the popup, whose adapter wraps this same list.
        int action = moreOperations.get(position).getAction();
        if (action == 7) {
            // Opens the team-setting screen with the member's current team id so it can show the
            // present choice.
            Intent intent = new Intent(this, ProjectDetailStaffDetailSetTeamActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", staffDetail.getProjectTeamID());
            intent.putExtra("projectMemberID", staffDetail.getProjectMemberID());
            startActivity(intent);
        } else if (action == 6) {
            // Role ids and role names are passed together as the member currently holds them.
            Intent intent = new Intent(this, ProjectDetailStaffDetailSetRoleActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectMemberID", staffDetail.getProjectMemberID());
            intent.putExtra("roleIds", staffDetail.getProjectRoleID());
            intent.putExtra("roleNames", staffDetail.getProjectRoleName());
            startActivity(intent);
        }else if (action == 5) {// 无操作
        }else if (action == 3) {//移除
            // Removal asks for confirmation first; confirming runs removeStaff through the
            // listener set in addListneer. The isShowing check keeps a second tap from reopening
            // an open dialog.
            if (deleteDialog != null) {
                if (!deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTexts("是否确认把该员工从项目移除?", "确认");
                }
            }
        }
}
    @Override
    public void addListneer(){
        // A sign click opens the signature screen for that document. The Serializable cast throws
        // ClassCastException unless the document type implements Serializable.
        staffDetailAdapter.setOnSignClickListener(new ProjectDetailStaffDetailAdapter.OnClickListener() {
            @Override
            public void onSignClick(int position) {
                Intent intent =new Intent();
                intent.putExtra("data",(Serializable) staffDetail.getDocuments().get(position));
                intent.setClass(mContext, ProjectDetailStaffSigntureActivity.class);
                startActivity(intent);
            }
        });
        //打开附件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows without a file URL are ignored; any other URL goes out as an ACTION_VIEW
                // intent inside a chooser, so the user picks the app that opens it.
                if(TextUtils.isEmpty(documents.get(position).getFileUrl())) return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(documents.get(position).getFileUrl()));
                startActivity(Intent.createChooser(intent, ""));
            }
        });

        // Needs deleteDialog, which initView creates, so this method relies on running after
        // initView.
        deleteDialog.setOnDeleteItemClickListener(()->removeStaff());
    }

    @Override
    public void initData() {
        // The intent keys here are lowercase, while the team and role screens are given
        // "projectId".
        staffId = getIntent().getStringExtra("staffid");
        projectId = getIntent().getStringExtra("projectid");
    }

    @Override
    public void initView() {
        // The close button returns to MainActivity. The third right icon starts hidden until
        // setMoreOperations finds at least one action.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setRight3Image(R.mipmap.mord_list)
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A fresh adapter over moreOperations is set on each opening, so the popup
                        // lists the actions from the latest load; it drops 10dp below the icon.
                        if (listPopupWindow != null) {
                            if (!listPopupWindow.isShowing()) {
                                BaseOtherActionAdapter2 adapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                                listPopupWindow.setAdapter(adapter);
                                //显示listpop
                                listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                            }
                        }
                    }
                });

        staffDetailAdapter=new ProjectDetailStaffDetailAdapter(this);
        list_view.setAdapter(staffDetailAdapter);
        //更多操作弹窗
        listPopupWindow = new ListPopupWindow(this);
        // The tapped popup row's position goes straight to setOperation.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        deleteDialog = new DeleteDialog(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the team, role or
        // signature screens.
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_detail;
    }

    public void onViewClicked(View view) {
        // Only the approve button is handled. The dialog's listener calls joinProject only when
        // CommonUtil.isViewNamed reports the tapped view as base_dialog_tv_submit, so any other
        // dialog button just closes it.
        switch (view.getId()) {
            case R.id.btn:

                DialogUtils.showMessageDialog(mContext, "提示", "是否确认同意该员工加入项目?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.isViewNamed(v, "base_dialog_tv_submit")) {
                            joinProject();
                        }
                    }
                },true);
                break;
        }
    }

    /**
     * 填充数据
     */
    private void fillData() {
        tv_name.setText(staffDetail.getName());
        tv_specialty.setText(staffDetail.getConstructionDisciplineName());
        tv_phone.setText(staffDetail.getTelephone());
        // Gender 1 shows as male; every other value, including 0, shows as female.
        tv_sex.setText(staffDetail.getGender() == 1 ? "男" : "女");
        tv_team.setText(staffDetail.getProjectTeamName());
        tv_project_role.setText(staffDetail.getProjectRoleName());

        // The approve button shows only for members who have not joined; a successful join reloads
        // the detail, which hides it.
        if (staffDetail.isIsJoined()) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }

        documents = staffDetail.getDocuments();
        staffDetailAdapter.setData(documents,getPreferences().getUserId());
    }

    /**
     * 拉取成员详情
     */
    private void loadDetail() {

        // The base URL gets the service-space id appended with no key name, so the base string
        // itself must end with that parameter's key.
        String url = ConstantValue.getContractPersonUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&projectid=" + projectId
                + "&staffid=" + staffId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure, the views keep whatever detail was shown before.
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and failure, so any loading dialog is hidden
                        // either way.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ProjectStaffDetailBean detailsbean= new Gson().fromJson(result,ProjectStaffDetailBean.class);
                        // ResultCode 0 means success. Any other code shows the server's error
                        // message and keeps the detail last shown.
                        if (detailsbean.getResultCode() == 0) {
                            staffDetail = detailsbean.getResultValue();
                            fillData();
                            // Called after fillData; the action list from this response replaces
                            // the previous one.
                            setMoreOperations(staffDetail.getOtherAction());
                        } else {
                            showToast(detailsbean.getErrorMsg());
                        }
                    }
                }

        );


    }


    //同意加入项目
    private void joinProject() {
        String url = ConstantValue.agreeJoinProjectUrl;
        // The loading dialog shown here is hidden in onFinished, whatever the outcome.
        showLoadingDialog();
        //拼接json
        Map<String, Object> map = new HashMap<>();
        // The body combines the loaded member's projectMemberID, the session values from
        // preferences and the ids taken from the intent.
        map.put("projectMemberID", staffDetail.getProjectMemberID());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        map.put("userId", getPreferences().getUserId());
        map.put("projectid", projectId);
        map.put("staffId", staffId);


        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the base listener's handling runs here; the user sees no error toast.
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

                // Only ResultCode is read. If it is missing or not an integer, getInt throws
                // JSONException, which is caught and printed, so no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("成功");
                        // Reloading refreshes the details and hides the approve button now that
                        // the member has joined.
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

    //从项目移除成员
    private void removeStaff() {
        String url = ConstantValue.deleteProjectMemberUrl;
        showLoadingDialog();
        //拼接json
        Map<String, Object> map = new HashMap<>();
        map.put("ProjectMemberID", staffDetail.getProjectMemberID());
        map.put("UserID", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // serviceNetworkType is sent as a string in this request, while joinProject sends the raw
        // value.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                        showToast("移除成功");
                        // On success the screen closes, because the member no longer belongs to
                        // the project.
                        finish();
                    } else {
                        showToast("移除失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setMoreOperations(List<BaseActionBean2> operation) {
        // The list is refilled in place rather than replaced, so an adapter already built over
        // moreOperations sees the new items.
        moreOperations.clear();
        moreOperations.addAll(operation);

        // The icon shows only when at least one action came back; with none, the popup cannot be
        // opened.
        if (moreOperations.size() != 0) tl.setRight3Visible(true);
        else {
            tl.setRight3Visible(false);
        }
    }

}
