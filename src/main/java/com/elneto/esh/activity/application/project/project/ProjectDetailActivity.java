/*
 * Shows one project's detail screen. It has a tab strip whose tabs come from the server's
 * component settings, a container whose fragment changes with the tab, a next-step action button,
 * and a title-bar menu of other actions. initView reads the project id and builds the dialogs,
 * popup and fragments. initData gives the id to every fragment and requests permissions, and
 * onResume reloads the detail whenever the id is non-empty. Each successful load refreshes the
 * button and the menu, and it builds the tabs only while none exist. The button, the menu entries
 * and the dialogs open other screens or post delete and suspend requests for this project.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.activity.application.project.cost.ProjectCostCreateActivity;
import com.elneto.esh.activity.application.project.materialplan.MaterialManageCreateActivity;
import com.elneto.esh.activity.application.project.qualitysafe.QualitySafeCreateActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailBean;
import com.elneto.esh.domain.application.project.project.ProjectermissionBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.fragment.application.project.project.ProjectDetailCostFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailFileFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailMaterialFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailProcessFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailQualitySafeFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailStaffFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailTaskFragment;
import com.elneto.esh.fragment.application.project.project.ProjectDetailWorkHourFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.ScrollIndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.taglayout.TagLayout;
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

public class ProjectDetailActivity extends BaseAnnotationActivity {

    /**
     * These five views are filled by the generated ViewBinder and nulled again when it unbinds.
     */
    TextView tv_contact_name;
    TagLayout tag_layout;
    TitleLayout tl;
    ScrollIndicatorView indicator;
    Button btn;
    private FragmentManager fragmentManager;
    private ProjectDetailFragment detailFragment;
    private ProjectDetailProcessFragment processFragment;
    private ProjectDetailTaskFragment taskFragment;
    private ProjectDetailFileFragment fileFragment;
    private ProjectDetailStaffFragment staffFragment;
    private ProjectDetailMaterialFragment materialFragment;
    private ProjectDetailQualitySafeFragment qualitySafeFragment;
    private ProjectDetailWorkHourFragment workHourFragment;
    private ProjectDetailCostFragment costFragment;
    private DeleteDialog deleteDialog;
    private DeleteDialog closeDialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Stays null until loadPermission gets a ResultCode of 0. It is exposed through
     * getPermissionValue.
     */
    private ProjectermissionBean.ResultValueBean permissionValue;
    private ScrollIndicatorViewUtil indicatorUtil;
    /**
     * Stays null until the first successful loadDetail. The action button and refreshActionButton
     * both read it.
     */
    private ProjectDetailBean.ResultValueBean detailValue;

    /**
     * The same list instance backs the popup's adapter, so a popup position indexes this list
     * directly in setOperation.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();
    /**
     * Starts empty so that onResume skips loading when the intent carried no id.
     */
    private String projectId = "";
    /**
     * names and ids are parallel lists: entry i of names labels tab i, and entry i of ids chooses
     * that tab's fragment.
     */
    private List<String> names=new ArrayList<>();
    private List<String> ids=new ArrayList<>();



    @Override
    public void initView() {
        projectId = getIntent().getStringExtra("");
        deleteDialog = new DeleteDialog(this);
        closeDialog = new DeleteDialog(this);
        // The close button returns to MainActivity. The third right image starts hidden and
        // appears only once setMoreOperations receives a non-empty action list.
        tl.setCloseVisible(true).setRight3Image(com.elneto.esh.R.mipmap.mord_list).
                setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt on every opening, so the popup always lists the current
                // contents of moreOperations.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    BaseOtherActionAdapter2 adapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // Drops the popup below the menu icon with a vertical offset of 10 dp,
                    // converted to pixels for the current screen density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        // The clicked position refers to the adapter built from moreOperations, so it maps to the
        // same entry in setOperation.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        fragmentManager = getSupportFragmentManager();
        detailFragment = new ProjectDetailFragment();
        processFragment = new ProjectDetailProcessFragment();
        staffFragment = new ProjectDetailStaffFragment();
        materialFragment = new ProjectDetailMaterialFragment();
        qualitySafeFragment = new ProjectDetailQualitySafeFragment();
        workHourFragment = new ProjectDetailWorkHourFragment();
        costFragment = new ProjectDetailCostFragment();
        taskFragment = new ProjectDetailTaskFragment();
        fileFragment = new ProjectDetailFileFragment();
        // The still-empty names list is passed by reference. initTabs later fills that same list
        // and then calls setup, so the indicator sees the tabs.
        indicatorUtil=new ScrollIndicatorViewUtil(this,indicator,names);
    }

    @Override
    public void addListneer() {
        // Confirming deleteDialog posts the delete request. Confirming closeDialog posts the
        // suspend request.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteProject());
        closeDialog.setOnDeleteItemClickListener(() -> suspendProject());
        indicator.setOnIndicatorItemClickListener(new ScrollIndicatorView.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // The tapped position looks up the tab's id in the parallel ids list. An id not
                // matched below leaves the current fragment in place.
                switch(ids.get(position)){
                    case "Project":
                        showFragment(detailFragment);
                        break;
                    case "Process":
                        showFragment(processFragment);
                        break;
                    case "WorkHour":
                        showFragment(workHourFragment);
                        break;
                    case "CostManagement":
                        showFragment(costFragment);
                        break;
                    case "Task":
                        showFragment(taskFragment);
                        break;
                    case "Accessory":
                        showFragment(materialFragment);
                        break;
                    case "QualitySecurity":
                        showFragment(qualitySafeFragment);
                        break;
                    case "Personnel":
                        showFragment(staffFragment);
                        break;
                    case "Document":
                        showFragment(fileFragment);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void initData() {
        // Every fragment receives the project id before any of them is shown by initTabs or by a
        // tab click.
        detailFragment.setProjectId(projectId);
        processFragment.setProjectId(projectId);
        materialFragment.setProjectId(projectId);
        qualitySafeFragment.setProjectId(projectId);
        workHourFragment.setProjectId(projectId);
        costFragment.setProjectId(projectId);
        staffFragment.setProjectId(projectId);
        taskFragment.setProjectId(projectId);
        fileFragment.setProjectId(projectId);
        // Permissions are requested only here, once per creation, while the detail itself is
        // reloaded on every resume.
        loadPermission();

    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_project_detail;
    }


    /**
     * Chooses a screen by the action code of the tapped menu entry, and codes without a branch do
     * nothing. Codes 1 and 8 open their screens with isEdit set to true, and 3, 4, 10 and 11 open
     * create screens with isEdit false. Code 2 only opens the delete confirmation, whose listener
     * then calls deleteProject.
     */
    private void setOperation(int position) {
        if (moreOperations.get(position).getAction() == 1) {//公用编辑
            Intent intent = new Intent(this, ProjectCreateActivity.class);
            intent.putExtra("", projectId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if (moreOperations.get(position).getAction() == 2) {//公用删除
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        } else if (moreOperations.get(position).getAction() == 3) {//添加质量安全
            Intent intent = new Intent(this, QualitySafeCreateActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        } else if (moreOperations.get(position).getAction() == 4) {//添加物料
            Intent intent = new Intent(this, MaterialManageCreateActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        } else if (moreOperations.get(position).getAction() == 6) {//新建任务
            Intent intent = new Intent(this, ProjectCreateTaskChooseTypeActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else if (moreOperations.get(position).getAction() == 9) {
            Intent intent = new Intent(this, ProjectLookDetailActivity.class);
            intent.putExtra("", projectId);
            startActivity(intent);
        }else if (moreOperations.get(position).getAction() == 8) {//执行派工
            Intent intent = new Intent(mContext, ProjectDispatchActivity.class);
            intent.putExtra("", projectId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        }  else if (moreOperations.get(position).getAction() == 10) {//创建工时
            Intent intent = new Intent(this, ProjectWorkHourCreateActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        }  else if (moreOperations.get(position).getAction() == 11) {//创建费用
            Intent intent = new Intent(mContext, ProjectCostCreateActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        }  else if (moreOperations.get(position).getAction() == 12) {//关联人员
            Intent intent = new Intent(this, ProjectDetailStaffAddActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }  else if (moreOperations.get(position).getAction() == 13) {//关联团队
            Intent intent = new Intent(this, ProjectDetailAddTeamActivity.class);
            intent.putExtra("", projectId);
            startActivity(intent);
        }
    }

    /**
     * Dismisses any dialog or popup that is still showing, so no window stays attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (closeDialog != null && closeDialog.isShowing()) {
            closeDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the button and menu reflect changes made on screens
        // opened from here. Without an id there is nothing to load.
        if (!TextUtils.isEmpty(projectId)) {
            loadDetail();
        }
    }

    /**
     * The button is visible only after a detail load with a nextAction other than -1, so
     * detailValue is set when this runs. Each code opens its step's screen for this project,
     * except 90, which opens the confirmation dialog that calls suspendProject.
     */
    public void onViewClicked(View view) {
        if (view.getId() == com.elneto.esh.R.id.btn) {
            if (detailValue.getNextAction() == 20) {//执行派工
                Intent intent = new Intent(mContext, ProjectDispatchActivity.class);
                intent.putExtra("", projectId);
                intent.putExtra("isEdit", false);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 30) {//项目开工申请
                Intent intent = new Intent(mContext, ProjectStartWorkApplyActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 40) {//项目开工审核
                Intent intent = new Intent(mContext, ProjectStartWorkAuditActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 50) {//执行项目开工
                Intent intent = new Intent(mContext, ProjectStartWorkActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 60) {//项目完工
                Intent intent = new Intent(mContext, ProjectWorkCompleteActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 70) {//项目验收
                Intent intent = new Intent(mContext, ProjectAcceptActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 80) {//项目复盘
                Intent intent = new Intent(mContext, ProjectReviewActivity.class);
                intent.putExtra("", projectId);
                startActivity(intent);
            } else if (detailValue.getNextAction() == 90) {
                if (closeDialog != null && !closeDialog.isShowing()) {
                    closeDialog.show();
                    closeDialog.setTexts("", "");
                }
            }
        }
    }


    /**
     * Posts the project id and the user and service values from preferences as a JSON body.
     * onFinished hides the loading dialog whether the request succeeded or failed.
     */
    private void deleteProject() {
        String url = ConstantValue.deleteProjectUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("", projectId);
        map.put("userId", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {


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
                    // A ResultCode of 0 means success, which closes this screen. Any other code
                    // shows a toast and keeps the screen open. A malformed body is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("");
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

    private void loadDetail() {
        // Builds the request address from the base URL, the service space id and the project id,
        // followed by the user and network query parameters from preferences.
        String url = ConstantValue.getProjectUrl + getPreferences().getServiceSpaceId() + "" + projectId +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        // No loading dialog is shown here, yet onFinished still hides one. That also covers the
        // case where suspendProject triggers this reload.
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
                        ProjectDetailBean projectDetailBean = new Gson().
                                fromJson(result, ProjectDetailBean.class);
                        // Each success replaces detailValue, so the button and menu below always
                        // use the latest response.
                        detailValue = projectDetailBean.getResultValue();
                        // Tabs are only built on the first successful load
                        if (names.size() == 0) {
                            // Later loads keep the existing tabs even if the component settings in
                            // the response have changed.
                            initTabs(detailValue.getComponentSettingModel());
                        }
                        refreshActionButton();
                        // Unlike the tabs, the menu actions are replaced on every successful load.
                        setMoreOperations(detailValue.getOtherAction());
                    } else {
                        // A non-zero ResultCode shows the server's ErrorMsg and leaves the
                        // previous detailValue, button and menu unchanged.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A failed or non-zero response leaves permissionValue null. Nothing is shown to the user
     * either way.
     */
    private void loadPermission() {
        HttpRequestUtils.httpGet(ConstantValue.PROJECT_PERMISSION_URL
                + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&projectId=" + projectId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        ProjectermissionBean projectermissionBean = new Gson().fromJson(result, ProjectermissionBean.class);
                        permissionValue = projectermissionBean.getResultValue();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshActionButton() {
        // A nextAction of -1 means there is no next step, so the button is removed from the
        // layout.
        if (detailValue.getNextAction() != -1) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detailValue.getNextActionName());
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same payload as deleteProject to a different URL. On success it reloads the detail
     * and refreshes the detail fragment instead of finishing the activity.
     */
    private void suspendProject() {
        String url = ConstantValue.SUSPEND_PROJECT_URL;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("", projectId);
        map.put("userId", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {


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
                        showToast("");
                        loadDetail();
                        detailFragment.refresh();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds both lists from the settings, inserting an extra Process tab right after each
     * Project entry. For example, settings with ids [Project, Task] give ids [Project, Process,
     * Task] and three labels, and the first tab shows detailFragment. Clearing first prevents
     * duplicates if this runs again.
     */
    private void initTabs(List<ComponentsListBean> list) {
            names.clear();
            ids.clear();
        for(int i=0;i<list.size();i++){
            names.add(list.get(i).getName());
            ids.add(list.get(i).getID());
            // The process tab always follows the project tab
            if("Project".equals(list.get(i).getID())){
                names.add("");
                ids.add("Process");
            }
        }
        // setup runs before the empty check, so the indicator reflects the lists even when no
        // components came back.
        indicatorUtil.setup();
        // With no tabs, no fragment is placed in the container.
        if(ids.isEmpty()) return;
        // The first tab's id chooses the initial fragment, using the same id-to-fragment mapping
        // as the tab click handler.
        if(ids.get(0).equals("Project")){
            showFragment(detailFragment);
        }else if(ids.get(0).equals("Process")){
            showFragment(processFragment);
        }else if(ids.get(0).equals("WorkHour")){
            showFragment(workHourFragment);
        }else if(ids.get(0).equals("CostManagement")){
            showFragment(costFragment);
        }else if(ids.get(0).equals("Task")){
            showFragment(taskFragment);
        }else if(ids.get(0).equals("Accessory")){
            showFragment(materialFragment);
        }else if(ids.get(0).equals("QualitySecurity")){
            showFragment(qualitySafeFragment);
        }else if(ids.get(0).equals("Personnel")){
            showFragment(staffFragment);
        }else if(ids.get(0).equals("Document")){
            showFragment(fileFragment);
        }
    }

    /**
     * replace removes whatever fragment is in the container. The fragments are kept in fields and
     * created once, so switching tabs reuses the same instances.
     */
    private void showFragment(Fragment f) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, f);
        // commitAllowingStateLoss lets the switch go through even when a network callback arrives
        // after the activity's state has been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Fills the shared list in place rather than replacing it, so the popup adapter and
     * setOperation keep indexing the same object. The menu icon is shown only when at least one
     * action exists.
     */
    private void setMoreOperations(List<BaseActionBean2> menuList) {
        moreOperations.clear();
        moreOperations.addAll(menuList);
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }


    /**
     * Returns null until loadPermission has received a successful response.
     */
    public ProjectermissionBean.ResultValueBean getPermissionValue() {
        return permissionValue;
    }
}
