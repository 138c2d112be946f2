/*
 * Shows one service plan's header, three tabbed fragments and an action menu driven by the user's
 * permissions. On each resume it fetches the plan detail using the plan ID from the launching
 * intent and fills the header. It then fetches the user's permissions and rebuilds the menu
 * titles, which show or hide the title bar's more icon. Picking a title opens the edit or adjust
 * screen, or a confirmation dialog whose confirm posts a delete, terminate or restore request.
 * initView must run before initData and addListneer, because it creates the fragment manager, menu
 * and dialogs that they use.
 */
package com.elneto.esh.activity.application.customer.serviceplan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.serviceplan.CreateServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanAdjustActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.serviceplan.ServicePlanDetailBean;
import com.elneto.esh.domain.application.customer.serviceplan.ServicePlanPerBean;
import com.elneto.esh.fragment.application.product.serviceplan.PlanDeviceFragment;
import com.elneto.esh.fragment.application.product.serviceplan.PlanRemindFragment;
import com.elneto.esh.fragment.application.product.serviceplan.ServicePlanDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the getLayoutId, initView, initData and addListneer hooks of BaseAnnotationActivity.
 */
public class ServicePlanDetailActivity extends BaseAnnotationActivity {


    /**
     * Assigned by the view binder, which writes these package-private fields directly.
     */
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_code;
    TextView tv_type_plan;
    TextView tv_type_service;
    TextView tv_state;
    TitleLayout tl;
    private IndicatorViewUtil indicatorHelper;
    private List<String> tabTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ServicePlanDetailFragment detailFragment;
    private PlanRemindFragment remindFragment;
    private PlanDeviceFragment deviceFragment;
    private String planId;
    private int planState;
    private ListPopupWindow moreMenu;
    /**
     * Titles currently offered in the more menu; they are rebuilt from permissions and matched by
     * their text in handleMenuItem.
     */
    private List<String> menuItems = new ArrayList<>();
    private DeleteDialog deleteDialog, terminateDialog,restoreDialog;
    private ServicePlanPerBean.ResultValueBean servicePlanPer;

    /**
     * Returns null before the first successful permission response.
     */
    public ServicePlanPerBean.ResultValueBean getServicePlanPer() {
        return servicePlanPer;
    }

    /**
     * Stored before permissions are requested, so any menu built from permissions already has it
     * to pass to the edit and adjust screens.
     */
    private ServicePlanDetailBean.ResultValueBean planDetail;


    //获取人员权限
    private void loadServicePlanPer() {
        // Builds a GET query: the service space ID is appended directly to the base URL, followed
        // by userId and serviceNetworkId parameters taken from preferences.
        String url = ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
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
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    // Only ResultCode 0 updates servicePlanPer and the menu; other codes and JSON
                    // parse failures leave servicePlanPer unchanged.
                    if (code == 0) {
                        ServicePlanPerBean servicePlanPerBean = new Gson().fromJson(result, ServicePlanPerBean.class);
                        servicePlanPer = servicePlanPerBean.getResultValue();
                        refreshMoreMenu();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_detail_2;
    }

    @Override
    public void addListneer() {
        // Positions follow the order in which tabTitles were added in initView: 0 is details, 1 is
        // reminders and 2 is devices. Any other position does nothing.
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(remindFragment);
                    break;
                case 2:
                    showFragment(deviceFragment);
                    break;
            }
            return false;
        });

        // The popup reports a position into menuItems, the list its adapter is built from.
        moreMenu.setOnItemClickListener(position -> handleMenuItem(position));

        // Each dialog's confirm runs its own request; the three dialogs differ only in this
        // listener and the text set in handleMenuItem.
        deleteDialog.setOnDeleteItemClickListener(() -> {

            deletePlan();

        });
        terminateDialog.setOnDeleteItemClickListener(() -> {

            terminatePlan();

        });
        restoreDialog.setOnDeleteItemClickListener(() -> {

            restorePlan();

        });

    }

    @Override
    public void initData() {
        // Read once; every request and all three fragments use this ID.
        planId = getIntent().getStringExtra("servicePlanId");
        initFragments();
    }

    /**
     * All three fragments are added to the same container once and hidden, then only the detail
     * tab is shown. Later tab switches only hide and show, so each fragment keeps its state. This
     * needs the fragmentManager that initView assigns.
     */
    private void initFragments() {
        detailFragment = new ServicePlanDetailFragment();
        remindFragment = new PlanRemindFragment();
        deviceFragment = new PlanDeviceFragment();
        detailFragment.setServicePlanId(planId);
        remindFragment.setServicePlanId(planId);
        deviceFragment.setServicePlanId(planId);
        fragmentManager.beginTransaction()
                .add(R.id.fl_container, detailFragment).hide(detailFragment)
                .add(R.id.fl_container, remindFragment).hide(remindFragment)
                .add(R.id.fl_container, deviceFragment).hide(deviceFragment)
                .show(detailFragment)
                .commit();

    }

    @Override
    public void initView() {
        // The more icon starts hidden and appears only once refreshMoreMenu finds at least one
        // permitted action. Close opens MainActivity with fragment_type 3 rather than just
        // finishing.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.ic_more_menu).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);

            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A fresh adapter is built each time the menu opens, so the popup reflects the
                // current menuItems.
                if (null != moreMenu && !moreMenu.isShowing()) {
                    MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, menuItems);
                    moreMenu.setAdapter(moreOperationAdapter);
                    moreMenu.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        // The order matters, because tab positions map to fragments in addListneer.
        tabTitles.add("详细资料");
        tabTitles.add("服务提醒");
        tabTitles.add("关联设备");
        moreMenu = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        terminateDialog = new DeleteDialog(this);
        restoreDialog = new DeleteDialog(this);
        fragmentManager = getSupportFragmentManager();
        indicatorHelper = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorHelper.setupIndicator();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Menu titles are dropped until new detail and permission responses rebuild them, so each
        // resume refreshes from the server.
        menuItems.clear();
        loadDetail();
    }

    //删除服务计划
    private void deletePlan() {
        // Posts the plan, user and network IDs as JSON.
        String url = ConstantValue.deleteServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", planId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    // On success the screen closes, since the plan is gone; on failure it stays
                    // open.
                    if (code == 0) {
                        showToast(R.string.delete_plan_success);

                        finish();

                    } else {
                        showToast(R.string.delete_plan_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    //终止服务计划
    private void terminatePlan() {
        String url = ConstantValue.stopServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", planId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    // On success the detail and permissions are fetched again by calling onResume
                    // directly, and detailFragment.onJustDoIt is called with true.
                    if (code == 0) {
                        showToast("终止计划成功");

                        hideLoadingDialog();

                        onResume();
                        if (null != detailFragment) detailFragment.onJustDoIt(true);


                    } else {
                        showToast("终止计划失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }
    //恢复服务计划
    private void restorePlan() {
        // Same request shape as terminatePlan, posted to the start-up URL.
        String url = ConstantValue.startUpServicePlanUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", planId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    if (code == 0) {
                        showToast("恢复计划成功");

                        hideLoadingDialog();

                        onResume();
                        if (null != detailFragment) detailFragment.onJustDoIt(true);


                    } else {
                        showToast("恢复计划失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    private void loadDetail() {
        // Fetches the detail by appending planId to the URL. ResultCode 0 fills the header, stores
        // the detail and state, then requests permissions, so the menu is built only after a
        // detail load succeeds. Other codes show the server's ErrorMsg.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanUrl + planId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServicePlanDetailBean detailBean = new Gson().fromJson(result, ServicePlanDetailBean.class);
                if (detailBean.getResultCode() == 0) {
                    showPlanDetail(detailBean.getResultValue());
                    planDetail = detailBean.getResultValue();
                    planState = detailBean.getResultValue().getPlanState();
                    loadServicePlanPer();
                } else {
                    showToast(detailBean.getErrorMsg());
                }

            }
        });
    }

    /**
     * Each title is added only when its permission flag holds, and terminate and restore both use
     * the edit flag. Example: edit true, delete false and adjust true give edit, terminate,
     * restore and adjust, four titles, so the icon shows. All flags false give an empty list,
     * which hides the icon.
     */
    private void refreshMoreMenu() {
        menuItems.clear();
        if (servicePlanPer.isCanEditServicePlan()) {
            menuItems.add("编辑服务计划");
        }
        if (servicePlanPer.isCanDeleteServicePlan()) {
            menuItems.add("删除服务计划");
        }
        if (servicePlanPer.isCanEditServicePlan()) {
            menuItems.add("终止服务计划");
        }
        if (servicePlanPer.isCanEditServicePlan()) {
            menuItems.add("恢复服务计划");
        }
        if (servicePlanPer.isCanAdjustmentServicePlan()) {
            menuItems.add("调整服务计划");
        }

        if (menuItems.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }

    }


    /**
     * Dispatch is by title text, so these literals must match the ones in refreshMoreMenu exactly;
     * a title that matches none does nothing.
     */
    private void handleMenuItem(int position) {
        String title = menuItems.get(position);
        if ("编辑服务计划".equals(title)) {
            Intent intent = new Intent(this, CreateServicePlanActivity.class);
            intent.putExtra("data", planDetail);
            startActivity(intent);
        } else if ("调整服务计划".equals(title)) {
            Intent intent = new Intent(this, ServicePlanAdjustActivity.class);
            intent.putExtra("data", planDetail);
            startActivity(intent);
        } else if ("删除服务计划".equals(title)) {
            // The isShowing check keeps a repeated tap from reopening a dialog that is already
            // open.
            if (null != deleteDialog && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        } else if ("终止服务计划".equals(title)) {
            if (null != terminateDialog && !terminateDialog.isShowing()) {
                terminateDialog.show();
                terminateDialog.setMessage("您确认终止该计划吗？");
                terminateDialog.setConfirmText("确认");
            }
        } else if ("恢复服务计划".equals(title)) {
            if (null != restoreDialog && !restoreDialog.isShowing()) {
                restoreDialog.show();
                restoreDialog.setMessage("您确认恢复该计划吗？");
                restoreDialog.setConfirmText("确认");
            }
        }

    }


    /**
     * The number, plan type and service type get fixed label prefixes; the name and state are
     * shown as returned.
     */
    private void showPlanDetail(ServicePlanDetailBean.ResultValueBean resultValue) {
        tv_name.setText(resultValue.getPlanName());
        tv_code.setText("计划编号：" + resultValue.getPlanNumber());
        tv_type_plan.setText("计划类型：" + resultValue.getPlanTypeName());
        tv_type_service.setText("服务类型：" + resultValue.getServiceCategoryName());
        tv_state.setText(resultValue.getPlanStateName());
        try {
            // The state class string is parsed as a color, for example #RRGGBB, and painted onto
            // the badge background. A string that won't parse, or a background that is not a
            // GradientDrawable, is caught and the badge keeps its current color.
            int stateColor = Color.parseColor(resultValue.getPlanStateClass());
            ((GradientDrawable) (tv_state.getBackground())).setColor(stateColor);
        } catch (Exception e) {
        }
    }

    /**
     * Hides all three fragments and shows the chosen one; initFragments must already have added
     * them.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(remindFragment)
                .hide(deviceFragment)
                .show(fragment)
                .commit();
    }


}
