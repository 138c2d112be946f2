/*
 * Shows a service plan's detail screen: header text views, three tab fragments stacked in one
 * container and switched with hide/show, and a "more" popup whose entries depend on permissions
 * from the server. addListneer uses the popup and dialogs created in initView, so it must run
 * after initView. initData reads the plan id and adds the fragments. Every onResume clears the
 * menu and reloads the plan detail, and a successful load chains a permission request that
 * rebuilds the menu. Delete, terminate and restore each POST the plan, user and network ids and
 * treat ResultCode 0 as success.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServicePlanPerBean;
import com.elneto.esh.domain.fragmenthelp.ServicePlanDetailBean;
import com.elneto.esh.fragment.fragmenthelp.PlanDeviceFragment;
import com.elneto.esh.fragment.fragmenthelp.PlanRemindFragment;
import com.elneto.esh.fragment.fragmenthelp.ServicePlanDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务计划详情
 */

public class ServicePlanDetailActivity extends BaseAnnotationActivity {

    /**
     * These four views and the four text views below are assigned by the generated ViewBinder, not
     * in this class.
     */
    FixedIndicatorView indicator;  //viewPageIndicator
    ImageView iv_more;  //更多操作

    TextView tv_name; //服务计划名称
    TextView tv_info; //计划编号
    TextView tv_address; //服务类型
    TextView tv_state; //服务状态
    /**
     * Three separate dialogs so that each can carry its own callback and prompt text without being
     * reconfigured.
     */
    private DeleteDialog deleteDialog;
    private DeleteDialog terminateDialog;
    private DeleteDialog restoreDialog;

    private IndicatorViewUtil indicatorViewUtil;
    /**
     * Order matters: index 0, 1 and 2 here match the tab indices handled in addListneer.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Popup labels; handleMenuItem indexes into this same list by the clicked position, so it must
     * stay in step with the adapter built from it.
     */
    private List<String> menuItems = new ArrayList<>();
    private ListPopupWindow moreMenuPopup; //更多操作条目
    private String servicePlanId;
    private ServicePlanDetailFragment detailFragment; //详细资料
    private PlanDeviceFragment deviceFragment; //关联设备
    private PlanRemindFragment remindFragment; //服务提醒
    private FragmentManager fragmentManager;
    /**
     * The last successfully loaded detail, which is passed to the edit screen; it stays null until
     * the first load succeeds.
     */
    private ServicePlanDetailBean.ResultValueBean planDetail;
    private ServicePlanPerBean.ResultValueBean permissionBean; //权限数据
    private int planState; //服务状态

    /**
     * 删除服务计划
     */
    private void deleteServicePlan() {
        // Shows the loading dialog before the request; onFinished hides it whatever the outcome.
        String url = ConstantValue.deleteServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes this screen after the toast, because the plan no longer
                    // exists. A JSONException is only printed and leaves the screen open.
                    if (ResultCode == 0) {
                        ServicePlanDetailActivity.this.showToast(R.string.delete_success);
                        ServicePlanDetailActivity.this.finish();
                    } else {
                        ServicePlanDetailActivity.this.showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                ServicePlanDetailActivity.this.hideLoadingDialog();
            }
        });
    }

    /**
     * 加载服务计划详情
     */
    private void loadPlanDetail() {
        // The plan id is appended directly to the base detail URL.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanUrl + servicePlanId, new
                HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        ServicePlanDetailBean planDetailBean = gson.fromJson(result, ServicePlanDetailBean.class);
                        // Permissions are requested only after a successful detail load, so the
                        // menu is never rebuilt for a plan that failed to load.
                        if (planDetailBean.getResultCode() == 0) {
                            showPlanInfo(planDetailBean.getResultValue());
                            planDetail = planDetailBean.getResultValue();
                            planState = planDetailBean.getResultValue().getPlanState();
                            loadPermission();// 加载更多操作的权限
                        } else {
                            showToast(planDetailBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean
                            isOnCallback) {
                        // hideLoadingDialog runs here and again in onFinished, so an error path
                        // hides the dialog twice.
                        super.onError(ex, isOnCallback);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 加载权限信息
     */
    private void loadPermission() {
        // The service space id follows the base URL directly, then the userId and serviceNetworkId
        // query parameters are concatenated on.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new
                HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int bridge_resultCode = jsonObject.getInt("ResultCode");
                            // On a non-zero code, permissionBean and the menu are left as they
                            // were. Because onResume already cleared menuItems, the popup then has
                            // no entries.
                            if (bridge_resultCode == 0) {
                                Gson gson = new Gson();
                                ServicePlanPerBean servicePlanPerBean = gson.fromJson(result, ServicePlanPerBean.class);
                                permissionBean = servicePlanPerBean.getResultValue();// 获取服务计划的权限数据
                                updateMoreMenu(); // 更新更多操作菜单
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // May run after loadPlanDetail's own onFinished has already hidden the
                        // dialog.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // 初始化子fragment
        detailFragment = new ServicePlanDetailFragment();  //详细资料
        // Created here, once per initData call, and reused by switchFragment.
        remindFragment = new PlanRemindFragment();        //服务提醒
        deviceFragment = new PlanDeviceFragment();        //关联设备
        //传数据
        detailFragment.a(servicePlanId);
        remindFragment.a(servicePlanId);
        deviceFragment.a(servicePlanId);
        // 添加fragment，默认显示第一个
        fragmentManager.beginTransaction()
                .add(R.id.container, detailFragment).hide(detailFragment)
                .add(R.id.container, remindFragment).hide(remindFragment)
                .add(R.id.container, deviceFragment).hide(deviceFragment)
                .show(detailFragment)//默认显示详细资料页面
                .commit();
    }

    /**
     * Dispatches on the clicked view's id. Ids that match no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                // 弹出更多菜单列表
                if (moreMenuPopup != null && !moreMenuPopup.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(
                            ServicePlanDetailActivity.this, menuItems);
                    moreMenuPopup.a(adapter);
                    moreMenuPopup
                            .showAsDropDown(iv_more, DensityUtil.dip2px(mContext, -52f), 15);
                }
                break;
            case R.id.home:
                Intent intent = new Intent(ServicePlanDetailActivity.this, MainActivity.class);
                // Tells MainActivity which fragment to open via the integer extra 3.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }


    /**
     * Returns null until a permission request has succeeded.
     */
    public ServicePlanPerBean.ResultValueBean getPermissionBean() {
        return permissionBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the previous plan's menu before the reload. updateMoreMenu clears it again before
        // refilling it.
        menuItems.clear();
        loadPlanDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_detail;
    }

    @Override
    public void initView() {
        tabTitles.add("详细资料");
        tabTitles.add("服务提醒");
        tabTitles.add("关联设备");
        moreMenuPopup = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        terminateDialog = new DeleteDialog(this);
        restoreDialog = new DeleteDialog(this);
        fragmentManager = getSupportFragmentManager();
        // Needs the indicator view, which is already bound when initView runs.
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
    }

    @Override
    public void initData() {
        // Every request URL and POST body uses this id. getStringExtra yields null when the extra
        // is absent.
        servicePlanId = getIntent().getStringExtra("servicePlanId");
        initFragments();
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener((tabView, select) -> {
            // The selected index follows the tabTitles order: 0 is details, 1 is reminders, 2 is
            // devices.
            switch (select) {
                case 0:
                    // 详细资料
                    switchFragment(detailFragment);
                    break;
                case 1:
                    // 服务提醒
                    switchFragment(remindFragment);
                    break;
                case 2:
                    // 关联设备
                    switchFragment(deviceFragment);
                    break;
            }
            return false;
        });

        // 菜单item项的点击监听
        moreMenuPopup.a(position -> handleMenuItem(position));

        // 删除对话框
        deleteDialog.a(() -> deleteServicePlan());

        // The lambdas given to the three dialogs run terminatePlan and restorePlan respectively.
        terminateDialog.a(() -> terminatePlan());

        restoreDialog.a(() -> restorePlan());
    }

    /**
     * 恢复服务计划
     */
    private void restorePlan() {
        // Sends the same three parameters as delete, but to the start-up URL.
        String url = ConstantValue.startUpServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("恢复计划成功");
                        hideLoadingDialog();
                        // On success, onResume is called directly so that the menu is cleared and
                        // the detail and permissions are reloaded. The detail fragment is then
                        // told to act via onJustDoIt(true).
                        onResume();
                        if (detailFragment != null) {
                            detailFragment.onJustDoIt(true);
                        }
                    } else {
                        showToast("恢复计划失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                ServicePlanDetailActivity.this.hideLoadingDialog();
            }
       });
    }

    /**
     * 终止服务计划
     */
    private void terminatePlan() {
        // Mirrors restorePlan but posts to the stop URL, with the same refresh on ResultCode 0.
        String url = ConstantValue.stopServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("终止计划成功");
                        hideLoadingDialog();
                        onResume();
                        if (detailFragment != null) {
                            detailFragment.onJustDoIt(true);
                        }
                    } else {
                        showToast("终止计划失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                ServicePlanDetailActivity.this.hideLoadingDialog();
            }
        });
     }

    /**
     * 更新操作权限
     */
    private void updateMoreMenu() {
        // Rebuilds the menu in a fixed order. The edit permission gates edit, terminate and
        // restore; the delete permission gates delete. Example: edit true and delete false gives
        // [edit, terminate, restore], size 3, so the icon is visible; both false gives an empty
        // list and GONE. permissionBean must be non-null, and the only caller sets it just before
        // calling.
        menuItems.clear();
        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("编辑服务计划");
        }
        if (permissionBean.isCanDeleteServicePlan()) {
            menuItems.add("删除服务计划");
        }
        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("终止服务计划");
        }
        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("恢复服务计划");
        }
        //根据权限数量控制按钮是否显示
        if (menuItems.size() != 0) {
            //显示按钮
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
    }

    /**
     * 处理更多item点击事件
     */
    private void handleMenuItem(int position) {
        // The action is chosen by label text, not position, so these strings must match the ones
        // added in updateMoreMenu exactly.
        String item = menuItems.get(position);
        if ("编辑服务计划".equals(item)) {
            // 编辑
            Intent intent = new Intent(ServicePlanDetailActivity.this, CreateServicePlanActivity.class);
            intent.putExtra("data", planDetail);
            startActivity(intent);
        } else if ("删除服务计划".equals(item)) {
            // 删除
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.b("您确认删除吗？");

            }
        } else if ("终止服务计划".equals(item)) {
            if (terminateDialog != null && !terminateDialog.isShowing()) {
                terminateDialog.show();
                terminateDialog.b("您确认终止该计划吗？");
                terminateDialog.a("确认");

            }
        } else if ("恢复服务计划".equals(item)) {
            if (restoreDialog != null && !restoreDialog.isShowing()) {
                restoreDialog.show();
                restoreDialog.b("您确认恢复该计划吗？");
                restoreDialog.a("确认");

            }
        }
    }

    /**
     * 设置基础资料
     */
    private void showPlanInfo(ServicePlanDetailBean.ResultValueBean planDetail) {
        // Only name, number and category are filled in; tv_state is not set here.
        tv_name.setText(planDetail.getPlanName());
        tv_info.setText("计划编号：" + planDetail.getPlanNumber());
        tv_address.setText("服务类型："+ planDetail.getServiceCategoryName());
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment) {
        // Hides all three fragments, then shows the chosen one, so exactly one is visible. It
        // relies on initFragments having added all three.
        fragmentManager.beginTransaction()
                .hide(detailFragment).hide(remindFragment).hide(deviceFragment)
                .show(fragment)
                .commit();
    }

}
