/*
 * Creates a new role or edits an existing one, choosing the mode from the title extra. A title
 * containing "创建" loads a permission template; any other title loads that role's details by
 * roleId. Either load fills permissionGroups from the server's JSON, derives the checked flags in
 * updateCheckedState and hands the list to the adapter made in initView. Saving posts the name,
 * description, a type taken from the title, the permission groups and the user and network ids to
 * the create or edit URL. The screen closes when the server answers with ResultCode 0.
 */
package com.elneto.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.rolemanager.OrganizationRoleCreateListLevel1Adapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleCreateBean;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleDetailBean;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：角色创建与编辑
 */
public class OrganizationRoleCreateActivity extends BaseAnnotationActivity {
    /**
     * These five views are set by the view binder from the layout and are null before binding and
     * after unbinding.
     */
    EditText et_des;
    EditText et_name;
    ExpendListView list_view;
    TitleLayout tl;
    Button btn;

    /**
     * Permission tree of groups, their permission info entries and each entry's permissions. It
     * stays null until a load succeeds and is reset to null when parsing fails; saving is refused
     * while it is null.
     */
    private List<OrganizationRoleGroupBean> permissionGroups;
    // 页面标题，包含"创建"时为新建角色，否则为编辑角色
    private String title;
    private OrganizationRoleCreateListLevel1Adapter listAdapter;
    /**
     * initData overwrites this with the "roleId" extra, which may be null if absent; it is only
     * sent when editing.
     */
    private String roleId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_create;
    }

    @Override
    public void initData() {
        // The "title" extra must be present, because title.contains is called on it here and again
        // on every save.
        title = getIntent().getStringExtra("title");
        roleId = getIntent().getStringExtra("roleId");
        tl.setTitle(title);
        if (title.contains("创建")) {
            loadCreateTemplate();
        } else {
            loadRoleDetail();
        }
    }

    /**
     * 加载角色详情
     */
    private void loadRoleDetail() {
        // The space id is appended directly to the base URL with no separator, and the other
        // values follow as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getRoleUrl
                        + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&userId=" + getPreferences().getUserId() +
                        "&roleId=" + roleId
                , new HttpCommonCallBackListener() {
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
                            // A non-zero ResultCode leaves permissionGroups as it was and shows no
                            // message.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                OrganizationRoleDetailBean roleBean = gson.fromJson(result, OrganizationRoleDetailBean.class);
                                //请求成功，更新ui
                                permissionGroups = roleBean.getResultValue().getPermissionGroupList();
                                //显示角色名和描述
                                showRoleInfo(roleBean.getResultValue());
                                //更新选中状态
                                updateCheckedState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure clears the tree so saving stays blocked. This covers bad
                            // JSON, a missing ResultCode, a Gson error, or a group with no info
                            // entries hitting get(0) in updateCheckedState.
                            permissionGroups = null;
                            showToast("角色数据加载失败");
                        }
                    }
                });
    }

    /**
     * 根据数据更新选中状态
     */
    private void updateCheckedState() {
        // An entry is checked only when all its permissions are, and a group only when all its
        // entries are; an empty list counts as checked. Example: permissions [true, false] make
        // the entry false, and entries [true, true] make the group true. Every group needs at
        // least one info entry, because get(0) is read.
        for (int i = 0; i < permissionGroups.size(); i++) {
            // The first entry's name sets the shape. A non-empty name means named second-level
            // entries; an empty or null name means the group's permissions sit directly in that
            // first entry.
            if (!TextUtils.isEmpty(permissionGroups.get(i).getPermissionInfoList().get(0).getName())) {
                //有二级，更新二级的状态
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().size(); j++) {
                    boolean isChecked = true;
                    for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList().get(j).getPermissionList().size(); k++) {
                        if (!permissionGroups.get(i).getPermissionInfoList().get(j).getPermissionList().get(k).isIsChecked()) {
                            //有一个非选中，二级非选中
                            permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(false);
                            isChecked = false;
                            break;
                        }
                    }
                    if (isChecked) {
                        //变为选中
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(true);
                    } else {
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(false);
                    }
                }

                //更新一级
                boolean isChecked1 = true;
                // This reads the entry flags just set by the loop above, so the entries must be
                // updated before their group.
                for (int m = 0; m < permissionGroups.get(i).getPermissionInfoList().size(); m++) {
                    if (!permissionGroups.get(i).getPermissionInfoList().get(m).isChecked()) {
                        //有一个非选中，一级非选中
                        permissionGroups.get(i).setChecked(false);
                        isChecked1 = false;
                        break;
                    }
                }
                if (isChecked1) {
                    //变为选中
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            } else {
                //没有二级，更新一级的状态
                boolean isChecked = true;
                // In this branch only the first entry's permissions decide the group's flag; any
                // other entries are ignored.
                for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList().get(0).getPermissionList().size(); k++) {
                    if (!permissionGroups.get(i).getPermissionInfoList().get(0).getPermissionList().get(k).isIsChecked()) {
                        //有一个非选中，一级非选中
                        permissionGroups.get(i).setChecked(false);
                        isChecked = false;
                        break;
                    }
                }
                if (isChecked) {
                    //变为选中
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            }
        }
        // The adapter gets the list only after every flag is derived. listAdapter must already
        // exist, so initView has to have run before a load succeeds.
        listAdapter.setData(permissionGroups);

    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3; this screen does not call finish here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        //listView
        listAdapter = new OrganizationRoleCreateListLevel1Adapter(this);
        list_view.setAdapter(listAdapter);

    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //保存
                String name = et_name.getText().toString();
                String des = et_des.getText().toString();
                // Checks run in order: name, then description, then loaded permissions. Only the
                // first failure is shown.
                if (TextUtils.isEmpty(name)) {
                    showToast("角色名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(des)) {
                    showToast("角色描述不能为空");
                    return;
                }
                // Blocks saving before a load has returned, after a failed load, or when neither
                // load stored any groups.
                if (permissionGroups == null) {
                    showToast("权限数据未加载");
                    return;
                }
                // The button stays disabled until onFinished re-enables it, so repeated taps
                // cannot post again while the request is pending.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("Name", name);
                map.put("Description", des);
                // The type follows the title, not the loaded data: a title containing "总部" gives
                // 1, any other gives 2.
                if (title.contains("总部")) {
                    //总部1
                    map.put("Type", 1);
                } else {
                    //服务网点
                    map.put("Type", 2);
                }
                //权限组列表
                map.put("PermissionGroupList", permissionGroups);
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                map.put("UserID", getPreferences().getUserId());
                //角色id，新建时为空
                if (title.contains("创建")) {
                    map.put("ID", "");
                } else {
                    map.put("ID", roleId);
                }

                // The ID and the URL come from the same title test, so a create always sends an
                // empty ID and an edit always sends roleId.
                String url = "";
                if (title.contains("创建")) {
                    url = ConstantValue.createRoleUrl;
                } else {
                    url = ConstantValue.editRoleUrl;
                }
                // Gson turns the map into the JSON body, including the permission groups with
                // their current checked flags.
                HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Re-enabling here covers both outcomes; on success the activity is
                        // already finishing.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                //保存成功，关闭页面
                                showToast("保存成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                // On a server error the screen stays open with the server's
                                // ErrorMsg, so the user can change input and save again.
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks ResultCode is only logged; the user
                            // gets no message.
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 加载创建角色的权限模板
     */
    private void loadCreateTemplate() {
        // Same query as loadRoleDetail but without roleId, since a new role has no id yet. Success
        // runs updateCheckedState but not showRoleInfo, so the name and description fields stay
        // empty.
        HttpRequestUtils.httpGet(ConstantValue.getPermissionGroupUrl
                        + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&userId=" + getPreferences().getUserId()
                , new HttpCommonCallBackListener() {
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
                                Gson gson = new Gson();
                                OrganizationRoleCreateBean roleBean = gson.fromJson(result, OrganizationRoleCreateBean.class);
                                //请求成功，更新ui
                                permissionGroups = roleBean.getResultValue();
                                //更新选中状态
                                updateCheckedState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            permissionGroups = null;
                            showToast("权限数据加载失败");
                        }
                    }
                });
    }

    /**
     * 显示角色信息
     *
     * @param data 角色详情
     */
    private void showRoleInfo(OrganizationRoleDetailBean.ResultValueBean data) {
        //角色名
        if (data.isEditName()) {
            //可编辑
            et_name.setEnabled(true);
        } else {
            //不可编辑
            et_name.setEnabled(false);
        }
        // The name is shown whether or not editName allowed editing, so a locked name is still
        // visible.
        et_name.setText(data.getName());
        //描述
        et_des.setText(data.getDescription());
    }
}
