/*
 * Shows one service plan: a header with name, number, type, category and a coloured state badge,
 * plus a tab strip that switches among five pre-added fragments, where the third tab picks one of
 * three fragments by the plan's correlation type. Each onResume clears the more-operations list
 * and fetches the plan detail; only a successful detail response binds the header, stores
 * detailBean and triggers the permission request, whose success rebuilds the more-operations list
 * and shows or hides the title bar's third right button. Choosing an entry opens an edit or adjust
 * screen or a confirmation dialog whose confirm posts a delete, terminate or restore request.
 * initView must run before initData and addListneer, because they use the fragment manager, popup,
 * dialogs and indicator helper it creates.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanDetailBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanPerBean;
import com.elneto.esh.fragment.application.product.serviceplan.PlanCustomerFragment;
import com.elneto.esh.fragment.application.product.serviceplan.PlanDeviceFragment;
import com.elneto.esh.fragment.application.product.serviceplan.PlanProjectFragment;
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
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：服务计划详情
 */

public class ServicePlanDetailActivity extends BaseAnnotationActivity {


    /**
     * 基本信息
     */
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_code;
    TextView tv_type_plan;
    TextView tv_type_service;
    TextView tv_state;
    TitleLayout tl;

    /**
     * Read from the launching intent in initData and sent with every request and to every
     * fragment; null if the extra is absent.
     */
    private String servicePlanId;
    private FragmentManager fragmentManager;
    //装在tab数据的集合
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Built with the tabTitles list; bindDetail appends to that same list before calling
     * setupIndicator again.
     */
    private IndicatorViewUtil indicatorUtil;

    //开始fragment
    private ServicePlanDetailFragment detailFragment;
    private PlanRemindFragment remindFragment;
    private PlanDeviceFragment deviceFragment;
    private PlanCustomerFragment customerFragment;
    private PlanProjectFragment projectFragment;

    //计划状态
    private int planState;

    //更多操作下拉框
    private ListPopupWindow listPopupWindow;
    private List<String> moreOperations = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private DeleteDialog terminateDialog;
    private DeleteDialog restoreDialog;
    /**
     * Replaced on each successful permission response; updateMoreOperations reads it to choose
     * which operations to offer.
     */
    private ServicePlanPerBean.ResultValueBean permissionBean;
    /**
     * Set only after a successful detail load; the third tab and the edit and adjust screens read
     * it, and it is null before the first response arrives.
     */
    private ServicePlanDetailBean.ResultValueBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_detail;
    }


    @Override
    public void initView() {
        // The third right button starts hidden and is shown only once updateMoreOperations finds
        // at least one permitted operation.
        tl.setBackVisible(true).
                setCloseVisible(true).setTitle(R.string.tl_service_plan_detail).setRight3Visible(false).
                setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing returns to MainActivity with fragment_type 3 instead of simply
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).
                setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter is built on each open so the popup lists the current
                        // moreOperations; a click while it is already showing does nothing, and
                        // the popup drops 10 dp, converted to pixels, below the button.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            //控制下拉框的位置
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        // The first two tab titles are fixed; bindDetail adds a third only on the first successful
        // load.
        tabTitles.add("");
        tabTitles.add("");

        listPopupWindow = new ListPopupWindow(ServicePlanDetailActivity.this);
        deleteDialog = new DeleteDialog(this);
        terminateDialog = new DeleteDialog(this);
        restoreDialog = new DeleteDialog(this);
        // Must be set before initData, whose initFragments begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);

    }

    @Override
    public void initData() {
        // initFragments passes this ID to every fragment, so it must be read first.
        servicePlanId = getIntent().getStringExtra("servicePlanId");
        initFragments();
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions 0 and 1 map to fixed fragments; position 2 depends on the loaded
                // correlation type (1 selects deviceFragment, 2 customerFragment, 3
                // projectFragment) and any other value leaves the current fragment shown.
                switch (position) {
                    case 0:
                        switchFragment(detailFragment);
                        break;
                    case 1:
                        switchFragment(remindFragment);
                        break;
                    case 2:
                        if (detailBean.getCorrelationType() == 1) {
                            switchFragment(deviceFragment);
                        } else if (detailBean.getCorrelationType() == 2) {
                            switchFragment(customerFragment);
                        } else if (detailBean.getCorrelationType() == 3) {
                            switchFragment(projectFragment);
                        }
                        break;
                }
                return false;
            }
        });

        // Popup positions index moreOperations, which setOperation reads, so the list must not
        // change between showing the popup and the click.
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });

        //删除计划
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            // Each dialog's confirm callback sends its own request; the dialogs themselves are
            // only opened by setOperation.
            @Override
            public void onDelete() {
                deletePlan();
            }
        });
        //终止计划
        terminateDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                terminatePlan();
            }
        });
        //恢复计划
        restoreDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                restorePlan();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here and reloading means the operations list reflects permissions fetched after
        // every return to this screen, including after the edit or adjust screens close; until the
        // permission response arrives the list stays empty.
        moreOperations.clear();
        loadPlanDetail();
    }

    /**
     * 恢复计划
     */
    private void restorePlan() {
        // Posts a flat JSON object with ServicePlanID, UserID and ServiceNetworkID to the restore
        // URL; terminatePlan and deletePlan build the same body for their own URLs.
        String url = ConstantValue.startUpServicePlanUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ServicePlanID", servicePlanId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        String json = new Gson().toJson(map);

        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the loading dialog is hidden even when the
                // request errors.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-integer ResultCode throws JSONException, which is only
                    // printed, so no toast appears in that case.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("\u6062\u590d\u8ba1\u5212\u6210\u529f");
                        hideLoadingDialog();
                        // Calling onResume directly reruns the clear-and-reload sequence so the
                        // header, state badge and operations reflect the restored state; the
                        // detail fragment is also told onJustDoIt(true).
                        onResume();
                        if (detailFragment != null) {
                            detailFragment.onJustDoIt(true);
                        }
                    } else {
                        showToast("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 终止计划
     */
    private void terminatePlan() {
        String url = ConstantValue.stopServicePlanUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();

        map.put("ServicePlanID", servicePlanId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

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
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("\u7ec8\u6b62\u8ba1\u5212\u6210\u529f");
                        hideLoadingDialog();
                        // Same refresh as after a restore: the screen stays open and reloads the
                        // plan.
                        onResume();
                        if (detailFragment != null) {
                            detailFragment.onJustDoIt(true);
                        }
                    } else {
                        showToast("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除计划
     */
    private void deletePlan() {
        String url = ConstantValue.deleteServicePlanUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();

        map.put("ServicePlanID", servicePlanId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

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
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_plan_success);
                        // Unlike terminate and restore, success closes the screen rather than
                        // reloading it.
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

    /**
     * Maps the chosen popup row back to its label in moreOperations and compares labels in order,
     * so the first matching branch decides the action; the edit and adjust screens receive
     * detailBean as the data extra, and the three dialogs only collect confirmation, leaving the
     * request to the listeners set in addListneer.
     */
    private void setOperation(int position) {
        String content = moreOperations.get(position);
        if ("".equals(content)) {
            Intent intent = new Intent(ServicePlanDetailActivity.this, CreateServicePlanActivity.class);
            // putExtra accepts detailBean only because its type is Serializable or Parcelable, so
            // that type must stay one of them.
            intent.putExtra("data", detailBean);
            startActivity(intent);
        } else if ("".equals(content)) {
            Intent intent = new Intent(ServicePlanDetailActivity.this, ServicePlanAdjustActivity.class);
            intent.putExtra("data", detailBean);
            startActivity(intent);
        } else if ("".equals(content)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        } else if ("".equals(content)) {
            if (terminateDialog != null && !terminateDialog.isShowing()) {
                terminateDialog.show();
                terminateDialog.setMessage("");
                terminateDialog.setConfirmText("");
            }
        } else if ("".equals(content)) {
            if (restoreDialog != null && !restoreDialog.isShowing()) {
                restoreDialog.show();
                restoreDialog.setMessage("");
                restoreDialog.setConfirmText("");
            }
        }
    }


    /**
     * Rebuilds the list from permissionBean in a fixed order: edit permission adds three entries,
     * delete permission one and adjustment permission one, so the popup holds zero to five rows
     * and the title bar's third button is shown only when at least one was added. Example: edit
     * and delete allowed, adjustment not, gives four rows and a visible button.
     */
    private void updateMoreOperations() {
        moreOperations.clear();
        if (permissionBean.isCanEditServicePlan())  //是否可以编辑计划
            moreOperations.add("");

        if (permissionBean.isCanDeleteServicePlan())
            moreOperations.add("");

        if (permissionBean.isCanEditServicePlan())
            moreOperations.add("");

        if (permissionBean.isCanEditServicePlan())
            moreOperations.add("");

        if (permissionBean.isCanAdjustmentServicePlan())
            moreOperations.add("");

        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // All five fragments are created up front, whatever the correlation type, so
        // switchFragment can always hide every one of them.
        detailFragment = new ServicePlanDetailFragment();
        remindFragment = new PlanRemindFragment();
        deviceFragment = new PlanDeviceFragment();
        customerFragment = new PlanCustomerFragment();
        projectFragment = new PlanProjectFragment();

        detailFragment.setServicePlanId(servicePlanId);
        remindFragment.setServicePlanId(servicePlanId);
        deviceFragment.setServicePlanId(servicePlanId);
        customerFragment.setServicePlanId(servicePlanId);
        projectFragment.setServicePlanId(servicePlanId);

        // Each fragment is added to fl_content and hidden, then detailFragment is shown, so one
        // commit leaves exactly the first tab visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_content, detailFragment);
        transaction.hide(detailFragment);
        transaction.add(R.id.fl_content, remindFragment);
        transaction.hide(remindFragment);
        transaction.add(R.id.fl_content, deviceFragment);
        transaction.hide(deviceFragment);
        transaction.add(R.id.fl_content, customerFragment);
        transaction.hide(customerFragment);
        transaction.add(R.id.fl_content, projectFragment);
        transaction.hide(projectFragment);

        transaction.show(detailFragment);
        transaction.commit();

    }

    /**
     * 加载计划详情
     */
    private void loadPlanDetail() {
        // The plan ID is appended straight to the base URL; the loading dialog is hidden on both
        // error and finish, though this method does not show it itself.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanUrl + servicePlanId, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //加载计划回来
                ServicePlanDetailBean servicePlanDetailBean = new Gson().fromJson(result, ServicePlanDetailBean.class);
                // Only ResultCode 0 binds the header and chains the permission request, so
                // permissions are never loaded after a failed detail response; other codes show
                // the server's error message.
                if (servicePlanDetailBean.getResultCode() == 0) {
                    // bindDetail uses the passed value, not detailBean, so its order relative to
                    // the assignment below does not matter.
                    bindDetail(servicePlanDetailBean.getResultValue());
                    detailBean = servicePlanDetailBean.getResultValue();
                    planState = servicePlanDetailBean.getResultValue().getPlanState();
                    loadPlanPermission();
                } else {
                    showToast(servicePlanDetailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 加载计划权限
     */
    private void loadPlanPermission() {
        // The service space ID follows the base URL directly, then userId and serviceNetworkId are
        // appended as query parameters; the plan ID is not part of this request.
        HttpRequestUtils.httpGet(ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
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
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero code keeps the previous permissionBean and leaves moreOperations
                    // as onResume left it, which is empty.
                    if (resultCode == 0) {
                        ServicePlanPerBean servicePlanPerBean = new Gson().fromJson(result, ServicePlanPerBean.class);
                        permissionBean = servicePlanPerBean.getResultValue();
                        //更新更多操作
                        updateMoreOperations();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Returns the last successfully loaded permissions, or null before the first one.
     */
    public ServicePlanPerBean.ResultValueBean getPermissionBean() {
        return permissionBean;
    }

    /**
     * Counts calls to bindDetail, starting at 1, so the third tab title is appended only on the
     * first successful detail load.
     */
    private int bindCount = 1;

    private void bindDetail(ServicePlanDetailBean.ResultValueBean detail) {
        //名称
        tv_name.setText(detail.getPlanName());
        tv_code.setText("" + detail.getPlanNumber());
        tv_type_plan.setText("" + detail.getPlanTypeName());
        tv_type_service.setText("" + detail.getServiceCategoryName());
        tv_state.setText(detail.getPlanStateName());
        try {
            // The state badge's background is treated as a GradientDrawable and its colour is
            // parsed from getPlanStateClass, for example "#4CAF50"; any exception, such as a
            // different drawable type or an unparsable colour string, is swallowed and the badge
            // keeps its previous colour.
            GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
            drawable.setColor(Color.parseColor(detail.getPlanStateClass()));

        } catch (Exception e) {

        }
        // Example: a first load with correlation type 2 gives three titles; every reload after
        // that sees bindCount 2 or more and adds nothing, while a type outside 1 to 3 leaves only
        // two tabs.
        if (bindCount == 1) {
            if (detail.getCorrelationType() == 1) {
                tabTitles.add("");
            } else if (detail.getCorrelationType() == 2) {
                tabTitles.add("");
            } else if (detail.getCorrelationType() == 3) {
                tabTitles.add("");
            }
        }
        // Called on every load, also when no title was added, so the indicator is rebuilt each
        // time the screen resumes.
        indicatorUtil.setupIndicator();
        bindCount++;
    }

    /**
     * Hiding all five before showing the target keeps exactly one fragment visible, whichever was
     * shown before; showing one that is already visible just keeps it shown.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(detailFragment);
        transaction.hide(remindFragment);
        transaction.hide(deviceFragment);
        transaction.hide(customerFragment);
        transaction.hide(projectFragment);

        transaction.show(fragment);
        transaction.commit();
    }
}
