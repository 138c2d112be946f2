/*
 * Shows one role's name, description and permission tree, and lets the user edit or delete that
 * role. initData reads the role id and name from the launching intent. On every onResume,
 * loadRoleDetail fetches the role and stores it in roleDetail and permissionGroups.
 * fillPermissionChecks then derives the group and child check flags and hands the groups to the
 * adapter, and refreshOperations shows or hides the edit text and the delete button from the
 * role's allowed actions. Editing opens OrganizationRoleCreateActivity with the role id. Deleting
 * goes through deleteDialog to deleteRole, which posts the ids and closes the screen on success.
 */
package com.elneto.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.rolemanager.OrganizationRoleCreateListLevel1DetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleChildBean;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleDetailBean;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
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

public class OrganizationRoleDetailActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_detail;
    }

    /**
     * These views and tl are assigned by the view binder from the layout, not in this class. They
     * are null until binding and are nulled again on unbind.
     */
    EditText et_des;
    EditText et_name;
    ExpendListView list_view;
    Button btn;

    /**
     * Starts empty and is then overwritten from the intent's roleId extra, which is null if the
     * extra is absent. It is appended to the detail URL and sent as ID when deleting.
     */
    private String roleId = "";
    private String roleName;
    /**
     * Names of the role's OtherAction entries, rebuilt on each successful load. setOperation
     * indexes into it by popup position, so positions must follow this order.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;
    private DeleteDialog confirmDialog;
    private List<OrganizationRoleGroupBean> groupList = new ArrayList<>();
    private List<List<OrganizationRoleChildBean>> childLists = new ArrayList<>();
    private OrganizationRoleCreateListLevel1DetailAdapter permissionAdapter;
    //权限列表
    private List<OrganizationRoleGroupBean> permissionGroups;
    /**
     * Null until the first successful load. The right-text handler returns early while it is null,
     * so editing does nothing before data arrives.
     */
    private OrganizationRoleDetailBean.ResultValueBean roleDetail;
    TitleLayout tl;

    @Override
    public void initView() {
        // Close starts MainActivity with fragment_type 3 instead of only finishing this screen.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent =
                        new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (roleDetail == null) {
                    return;
                }
                Intent intent =
                        new Intent(mContext, OrganizationRoleCreateActivity.class);
                // Type 1 picks the 总部 edit title and any other type the 网点 one. setOperation
                // repeats the same choice.
                if (roleDetail.getType() == 1) {
                    intent.putExtra("title", "编辑总部角色");
                } else {
                    intent.putExtra("title", "编辑网点角色");
                }
                intent.putExtra("roleId", roleId);
                startActivity(intent);
            }
        });
        deleteDialog = new DeleteDialog(this);
        confirmDialog = new DeleteDialog(this);
        listPopupWindow = new ListPopupWindow(this);
        permissionAdapter = new OrganizationRoleCreateListLevel1DetailAdapter(this);
        // The adapter is attached empty here and only receives groups when fillPermissionChecks
        // calls setData.
        list_view.setAdapter(permissionAdapter);
    }

    @Override
    public void initData() {
        roleId = getIntent().getStringExtra("roleId");
        roleName = getIntent().getStringExtra("roleName");
        tl.setTitle("查看" + roleName + "角色");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that, when the user comes back from the edit screen, the
        // fields and allowed actions are fetched again from the server.
        loadRoleDetail();
    }

    @Override
    public void addListneer() {
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup position is used directly as an index into moreOperations.
                setOperation(position);
            }
        });
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                // Only the dialog's delete confirmation sends the request. Opening the dialog from
                // btn or from the popup does nothing by itself.
                deleteRole();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除
            case R.id.btn:
                // The isShowing check ignores repeated clicks while the dialog is already open.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗?");
                }
                break;
        }
    }

    private void loadRoleDetail() {
        // The service space id is appended directly after getRoleUrl. The network id, network
        // type, user id and role id follow as named query parameters.
        String url = ConstantValue.getRoleUrl + getPreferences()
                .getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences()
                .getUserId() + "&roleId="
                + roleId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished, so it closes after both success and
                // error.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A nonzero ResultCode leaves the previous roleDetail, groups and buttons
                    // untouched. Parse failures, including a missing ResultCode, are caught and
                    // only logged.
                    if (resultCode == 0) {
                        OrganizationRoleDetailBean data1 = new Gson().fromJson(data,
                                OrganizationRoleDetailBean.class);
                        // roleDetail must be set before either helper runs, because both read it.
                        // fillPermissionChecks runs first, so the adapter has its groups before
                        // the action buttons are updated.
                        roleDetail = data1.getResultValue();
                        permissionGroups = data1.getResultValue().getPermissionGroupList();
                        fillPermissionChecks();
                        refreshOperations();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds moreOperations from the OtherAction names. "编辑" shows the title's right text and
     * "删除" shows btn. An empty list hides both. A non-empty list that lacks "编辑" hides the right
     * text, but one that lacks "删除" leaves btn as it was.
     */
    private void refreshOperations() {
        moreOperations.clear();
        for (int i = 0; i < roleDetail.getOtherAction().size(); i++) {
            moreOperations.add(roleDetail.getOtherAction().get(i).getName());
        }
        if (moreOperations.size() != 0) {
            tl.setRightTextVisible(false);
            for (int i = 0; i < moreOperations.size(); i++) {
                if (moreOperations.get(i).equals("编辑")) {
                    tl.setRightTextVisible(true);
                }
                if (moreOperations.get(i).equals("删除")) {
                    btn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            btn.setVisibility(View.GONE);
            tl.setRightTextVisible(false);
        }
    }

    /**
     * Fills the name and description fields, then derives check flags bottom-up from each
     * permission's isChecked value. A group whose first info entry has an empty name is treated as
     * single-level: it is checked only if every permission in that first entry is checked.
     * Otherwise each info entry is checked when all its permissions are, and the group is checked
     * when all its entries are. Example: entries A [true, true] and B [true, false] give A
     * checked, B unchecked and the group unchecked. An entry with no permissions counts as all
     * checked.
     */
    private void fillPermissionChecks() {
        et_name.setText(roleDetail.getName());
        et_des.setText(roleDetail.getDescription());
        //判断选中
        for (int i = 0; i < permissionGroups.size(); i++) {
            //如果第一组的二级名称为空，就只有一层
            if (TextUtils.isEmpty(permissionGroups.get(i).getPermissionInfoList()
                    .get(0).getName())) {

                //如果是一层，就只判断一组
                boolean isAllCheck = true;
                for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList()
                        .get(0).getPermissionList().size(); k++) {
                    if (!permissionGroups.get(i).getPermissionInfoList()
                            .get(0).getPermissionList().get(k)
                            .isIsChecked()) {
                        isAllCheck = false;
                        permissionGroups.get(i).setChecked(false);
                        break;
                    }
                }
                //是否全部选中
                if (isAllCheck) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            } else {
                //如果是二层，判断每个child选中
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().size(); j++) {
                    boolean isChildAllCheck = true;
                    for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList()
                            .get(j)
                            .getPermissionList().size(); k++) {
                        if (!permissionGroups.get(i).getPermissionInfoList()
                                .get(j).getPermissionList().get(k)
                                .isIsChecked()) {
                            isChildAllCheck = false;
                            permissionGroups.get(i).getPermissionInfoList()
                                    .get(j).setChecked(false);
                            break;
                        }
                    }
                    //是否全部选中
                    if (isChildAllCheck) {
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(true);
                    } else {
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(false);
                    }

                }
                //如果child全部选中，则group选中
                boolean isGroupAllCheck = true;
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().size(); j++) {
                    if (!permissionGroups.get(i).getPermissionInfoList()
                            .get(j).isChecked()) {
                        permissionGroups.get(i).setChecked(false);
                        isGroupAllCheck = false;
                        break;
                    }
                }
                //是否全部选中
                if (isGroupAllCheck) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            }

        }
        // The adapter receives the same list object whose flags were just updated.
        permissionAdapter.setData(permissionGroups);
    }

    /**
     * Maps a popup position to an action by the name at that index. Names other than the two
     * handled here are ignored.
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        if ("编辑".equals(operation)) {
            Intent intent =
                    new Intent(mContext, OrganizationRoleCreateActivity.class);
            if (roleDetail.getType() == 1) {
                intent.putExtra("title", "编辑总部角色");
            } else {
                intent.putExtra("title", "编辑网点角色");
            }
            intent.putExtra("roleId", roleId);
            startActivity(intent);
        } else if ("删除".equals(operation)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗?");
            }
        }

    }

    private void deleteRole() {
        // The body is a JSON object of four string fields, ID, UserID, ServiceNetworkID and
        // ServiceSpaceID, serialized from the map by Gson.
        String url = ConstantValue.deleteRoleUrl;
        // The loading dialog shown here is hidden in onFinished whatever the outcome.
        showLoadingDialog();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ID", roleId);
        stringMap.put("UserID", getPreferences()
                .getUserId());
        stringMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        stringMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stringMap), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 shows the success toast and closes the screen. Any other
                    // code shows the failure toast and keeps the role on screen. A reply that is
                    // not valid JSON is only logged, with no toast.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
