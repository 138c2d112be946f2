/*
 * Shows one customer project: header text views, an overflow menu and a tab strip whose tabs swap
 * fragments in a single container. initView builds the dialogs, the popup, four reusable fragments
 * and the indicator helper. initData and addListneer use those objects, so initView must run
 * first. Each onResume clears the menu and sends two GET requests. The permissions reply fills the
 * menu labels and canEdit. The detail reply fills the header and, the first time only, builds the
 * tabs. Menu choices open the edit or create-product screens or confirm a delete, which posts the
 * project ID and finishes the screen on success.
 */
package com.elneto.esh.activity.application.customer.project;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.AppCustomerProjectBean;
import com.elneto.esh.domain.application.customer.project.ProjectPermissionsBean;
import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.domain.common.TabTitlesTypeBean;
import com.elneto.esh.fragment.application.customer.project.CustomerProjectDetailFragment;
import com.elneto.esh.fragment.application.customer.project.ProjectDeviceFragment;
import com.elneto.esh.fragment.application.customer.project.ProjectFileFragment;
import com.elneto.esh.fragment.application.customer.project.ProjectOrderFragment;
import com.elneto.esh.fragment.common.BaseComponentsMoreFragment;
import com.elneto.esh.fragment.common.BaseComponentsOneFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.ScrollIndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.rmondjone.locktableview.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCustomerProjectDetailActivity extends BaseAnnotationActivity {
    /**
     * Package-private so the generated binder can assign it; the binder's unbind sets it back to
     * null.
     */
    TitleLayout tl;
    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_app_customer_project_detail;
    }

    ScrollIndicatorView indicator;
    private DeleteDialog deleteDialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Overflow menu labels in display order, rebuilt on every resume; setOperation compares
     * against these exact strings, so a label changed in loadPermissions must also be changed
     * there.
     */
    private List<String> moreOperations = new ArrayList<>();
    private String projectId;
    /**
     * Unlike projectId, which comes from the intent and goes into the URL, this is the ID from the
     * loaded detail reply; it stays null until a detail response succeeds.
     */
    private String detailId;
    TextView tv_name;
    TextView tv_info;
    TextView tv_address;
    TextView tv_code;
    TextView tv_type;
    TextView tv_area;
    private CustomerProjectDetailFragment detailFragment;
    private ProjectDeviceFragment deviceFragment;
    private ProjectOrderFragment orderFragment;
    private ProjectFileFragment fileFragment;
    private FragmentManager fragmentManager;
    private ScrollIndicatorViewUtil indicatorViewUtil;
    /**
     * Kept parallel to tabTypes, so index i in both lists describes the same tab; the click
     * listener relies on this to map a position to its type.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<TabTitlesTypeBean> tabTypes = new ArrayList<>();
    private ProjectPermissionsBean.ResultValueBean permissions;
    private String customerId;
    /**
     * Set true only when the edit permission is granted and never reset here; it is handed to the
     * component fragments.
     */
    private boolean canEdit;
    private BaseComponentsOneFragment componentsOneFragment;
    private BaseComponentsMoreFragment componentsMoreFragment;
    @Override
    public void addListneer() {
        // Example: components [A with category 20, B with category 1 and type 1] give tab 0 as the
        // detail tab (999), tab 1 as deviceFragment and tab 2 as a new BaseComponentsOneFragment
        // with B's ID.
        indicator.setOnIndicatorItemClickListener((view, i) -> {
            // 999: detail tab, 20/21/22: device/order/file tabs, 1: custom components
            switch (tabTypes.get(i).getCategoryType()) {
                case 999:
                    switchFragment(detailFragment);
                    break;
                case 20:
                    switchFragment(deviceFragment);
                    break;
                case 21:
                    switchFragment(orderFragment);
                    break;
                case 22:
                    switchFragment(fileFragment);
                    break;
                case 1:
                    if (tabTypes.get(i).getType() == 1) {
                        // A fresh fragment on each click, so component tabs keep no state between
                        // switches; the transaction commit only schedules the swap, so setParams
                        // still runs before the fragment is shown.
                        componentsOneFragment = new BaseComponentsOneFragment();
                        switchFragment(componentsOneFragment);
                        componentsOneFragment.setParams(tabTypes.get(i).getID(), "CustomerProject", canEdit, projectId);
                    } else {
                        componentsMoreFragment = new BaseComponentsMoreFragment();
                        switchFragment(componentsMoreFragment);
                        componentsMoreFragment.setParams(tabTypes.get(i).getID(), "CustomerProject", canEdit, projectId);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteProject();
        });
    }

    @Override
    public void initData() {
        // Dereferences the fragments created in initView, so it must run after it.
        projectId = getIntent().getStringExtra("projectId");
        detailFragment.setProjectId(projectId);
        deviceFragment.setProjectId(projectId);
        orderFragment.setProjectId(projectId);
        fileFragment.setProjectId(projectId);
        showDetailFragment();
    }
    @Override
    public void initView() {
        hideLoadingDialog();
        // The overflow icon starts hidden; loadPermissions shows it once any permission is
        // granted.
        tl.setCloseVisible(true)
                
                .setRight3Image(com.elneto.esh.R.mipmap.mord_list)
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 instead of just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter is built on every open, so the popup reflects
                        // moreOperations from the latest permissions reply; the 10 dp vertical
                        // offset is converted to pixels.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });
        deleteDialog = new DeleteDialog(this);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(i -> {
            setOperation(i);
        });
        // These four fragments are created once and reused by the detail tab and the category 20,
        // 21 and 22 tabs.
        fragmentManager = getSupportFragmentManager();
        detailFragment = new CustomerProjectDetailFragment();
        deviceFragment = new ProjectDeviceFragment();
        orderFragment = new ProjectOrderFragment();
        fileFragment = new ProjectFileFragment();
        indicatorViewUtil = new ScrollIndicatorViewUtil(mContext, indicator, tabTitles);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before loadPermissions appends labels, so they do not pile up across resumes.
        moreOperations.clear();
        loadPermissions();
        loadProjectDetail();
    }
    private void setOperation(int i) {
        // i is the popup row, which indexes moreOperations because the popup adapter is built from
        // that list.
        String operation = moreOperations.get(i);
        if ("编辑客户项目".equals(operation)) {
            Intent intent = new Intent(this, CreateCustomerProjectActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("id", detailId);
            intent.putExtra(CreateCustomerProjectActivity.editExtraKey, true);
            startActivity(intent);
        } else if ("删除客户项目".equals(operation)) {
            // The dialog is shown first and then given its message; it is skipped if already
            // visible.
            if (null != deleteDialog && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户项目吗？");
            }
        } else if ("新建产品档案".equals(operation)) {
            Intent intent = new Intent(this, CustomerProjectCreateDeviceActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        }
    }

    private void deleteProject() {
        // detailId is null when no detail reply has succeeded yet, so a delete is refused with a
        // failure toast.
        if (detailId == null) {
            showToast(com.elneto.esh.R.string.delete_failed);
            return;
        }
        String url = ConstantValue.deleteCustomerProjectUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ProjectID", detailId);
        // The request body is the JSON object {"ProjectID": detailId}.
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                    // ResultCode 0 means deleted. Any other code shows a failure toast. A parse
                    // error is only printed, while onFinished still hides the loading dialog.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast(com.elneto.esh.R.string.delete_success);
                        finish();
                    } else {
                        showToast(com.elneto.esh.R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void loadProjectDetail() {
        // projectId is appended straight onto the URL, so a null extra becomes part of the path.
        String url = ConstantValue.getCustomerProjectUrl + projectId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                AppCustomerProjectBean projectBean = new Gson().fromJson(result, AppCustomerProjectBean.class);
                if (projectBean.getResultCode() == 0) {
                    fillProjectInfo(projectBean.getResultValue());
                    // Tabs are built only on the first successful reply; later resumes refresh the
                    // header but keep the existing tabs.
                    if (tabTitles.size() == 0)
                        setupTabs(projectBean.getResultValue().getComponentsList());
                } else showToast(projectBean.getErrorMsg());
            }
        });
    }
    private void loadPermissions() {
        // The query carries the current service space id and user id from preferences.
        String url = ConstantValue.getProjectPermissionsUrl+getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        ProjectPermissionsBean projectPermissionsBean = new Gson().fromJson(result, ProjectPermissionsBean.class);
                        permissions = projectPermissionsBean.getResultValue();
                        // The icon shows only if at least one permission is set. Labels are added
                        // as create product, edit, delete; e.g. edit and delete alone give [edit,
                        // delete], and popup row 1 deletes.
                        if (permissions.isCanCreateProduct() || permissions.isCanEditProject() || permissions.isCanDeleteProject()) {
                            tl.setRight3Visible(true);
                            if (permissions.isCanCreateProduct())
                                moreOperations.add("新建产品档案");
                            if (permissions.isCanEditProject()) {
                                moreOperations.add("编辑客户项目");
                                canEdit = true;
                            }
                            if (permissions.isCanDeleteProject()) moreOperations.add("删除客户项目");
                        } else {
                            tl.setRight3Visible(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses commit, unlike switchFragment, so it expects to run before state is saved.
     */
    private void showDetailFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, detailFragment);
        ft.commit();
    }

    /**
     * Null until a permissions reply with ResultCode 0 arrives.
     */
    public ProjectPermissionsBean.ResultValueBean getPermissions() {
        return permissions;
    }

    private void setupTabs(List<ComponentsListBean> componentsList) {
        tabTitles.clear();
        tabTypes.clear();
        // Index 0 is always the detail tab with category 999, type 0 and an empty ID; server
        // components follow in their returned order.
        tabTitles.add("详细资料");
        tabTypes.add(new TabTitlesTypeBean(999, 0, ""));
        for (int i = 0; i < componentsList.size(); i++) {
            tabTitles.add(componentsList.get(i).getName());
            tabTypes.add(new TabTitlesTypeBean(componentsList.get(i).getCategoryType(),
                    componentsList.get(i).getType(), componentsList.get(i).getID()));
        }
        indicatorViewUtil.setup();
    }

    private void fillProjectInfo(AppCustomerProjectBean.ResultValueBean resultValue) {
        // Stored for later use by edit, delete and create-product actions.
        detailId = resultValue.getID();
        customerId = resultValue.getCustomerID();
        tv_name.setText(resultValue.getProjectName());
        tv_code.setText("项目编号：" + resultValue.getNumber());
        tv_info.setText("所属客户：" + resultValue.getCustomerName());
        tv_type.setText("项目类型：" + resultValue.getProjectTypeName());
        tv_area.setText("所属区域：" + resultValue.getArea());
        tv_address.setText("详细地址：" + resultValue.getAddress());
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, fragment);
        // replace drops whatever fragment was in the container, and commitAllowingStateLoss keeps
        // a tab click after state saving from throwing.
        ft.commitAllowingStateLoss();
    }
}
