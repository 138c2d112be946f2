/*
 * Shows one work order's details and lets the user act on it. initView reads the order ID and
 * entry flags from the intent, binds views and builds one instance of each tab fragment. initData
 * hands the ID to those fragments and shows the attribute tab, and addListneer wires the clicks.
 * Each onResume reloads the order through loadWorkOrderDetail, which fills the header, status,
 * action buttons and more-actions menu, and builds the component tabs on the first success only.
 * The primary button runs the server's nextAction code through startActionActivity, and the menu
 * runs otherActionArray entries through handleOtherAction; most open other screens, while a few
 * post to the server here and reload through onResume when they succeed. The shared alertDialog
 * and popupWindow fields hold the latest dialog and popup.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.adapter.workorder.OtherOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.domain.common.TabTitlesTypeBean;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.domain.workorder.SpaceWorkOderItem;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.fragment.common.BaseComponentsMoreFragment;
import com.elneto.esh.fragment.common.BaseComponentsOneFragment;
import com.elneto.esh.fragment.workorder.CustomerEvaluationFragment;
import com.elneto.esh.fragment.workorder.DealProcessFragment;
import com.elneto.esh.fragment.workorder.FragmentOrderAttribute;
import com.elneto.esh.fragment.workorder.ReceiptInfoFragment;
import com.elneto.esh.fragment.workorder.WorkDetailLogisticsSendFragment;
import com.elneto.esh.fragment.workorder.WorkDetailLogisticsSendStaffFragment;
import com.elneto.esh.fragment.workorder.WorkDetailServicePriceFragment;
import com.elneto.esh.fragment.workorder.WorkOrderDetailFaultDetectionFragment;
import com.elneto.esh.fragment.workorder.WorkOrderDetailLogFragment;
import com.elneto.esh.fragment.workorder.WorkOrderDetailStatementOrderFragment;
import com.elneto.esh.fragment.workorder.WorkOrderInspectionFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.ScrollIndicatorViewUtil;
import com.elneto.esh.utils.SkeletonAnimationUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header, tabs and buttons all come from the last successful detail response, and every action
 * either opens another screen that receives the order ID or posts a request and then reloads.
 */
public class WorkOrderDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {
    // UI组件
    private ImageView callButton, copyButton, errorImage;
    /**
     * Header text views, rewritten by fillWorkOrderInfo after each successful load.
     */
    private TextView contactText, categoryText, statusText, orderNumberText, addressText, phoneText;
    /**
     * Runs the server-chosen nextAction; its enabled state blocks repeat taps while an action is
     * starting and is restored on resume or by the in-place actions.
     */
    private Button primaryButton;
    /**
     * Shown only when the next action is 9 and the order's flags allow it, see
     * updateActionButtons.
     */
    Button signButton, logButton;
    private View loadingView, skeletonView, signDivider, logDivider;
    private LinearLayout contentLayout;
    private RelativeLayout detailLayout;

    // 业务数据
    private List<String> tabTitles = new ArrayList<>();
    /**
     * workOrderId comes from the intent and is sent with every request; workOrderNumber alone is
     * initialized, to an empty string, and fillWorkOrderInfo replaces it.
     */
    private String workOrderId, workOrderNumber = "";
    private String customerPhone;
    /**
     * nextAction is refreshed on each load and read when the primary button is tapped;
     * initialState is the intent's state extra, sent only with the first load.
     */
    private int nextAction, initialState;
    /**
     * fromFragmentIndex is cleared after the first load; fromOrderFragment is forwarded as
     * isFragmentIndexOrder to most screens started here and picks the MainActivity tab on close.
     */
    private boolean fromFragmentIndex, fromOrderFragment;
    
    // Fragment相关
    private FragmentManager fragmentManager;
    private FragmentOrderAttribute attributeFragment;
    private DealProcessFragment dealProcessFragment;
    private ReceiptInfoFragment receiptFragment;
    private WorkOrderDetailStatementOrderFragment statementFragment;
    private CustomerEvaluationFragment evaluationFragment;
    private WorkOrderInspectionFragment inspectionFragment;
    private WorkDetailLogisticsSendStaffFragment sendStaffFragment;
    private WorkDetailLogisticsSendFragment sendFragment;
    private WorkDetailServicePriceFragment servicePriceFragment;
    private WorkOrderDetailFaultDetectionFragment faultDetectionFragment;
    private WorkOrderDetailLogFragment logFragment;
    private BaseComponentsOneFragment componentsOneFragment;
    private BaseComponentsMoreFragment componentsMoreFragment;

    /**
     * isDeleteRequested is set while a delete request is pending; see onActivityResult,
     * loadWorkOrderDetail and deleteWorkOrder.
     */
    private boolean isPageActive, isDeleteRequested;

    //权限获取
    private TitleLayout titleLayout;
    private RxPermissions rxPermissions;
    /**
     * Refreshed on each load and passed to component tab fragments only when a tab tap creates
     * them.
     */
    private boolean hasEditPermission;
    /**
     * Both category values come from the last load and are passed to the copy-create screen by
     * handleOtherAction.
     */
    private String serviceCategoryName;
    private String serviceCategoryId;

    // UI组件
    private ScrollIndicatorViewUtil indicatorHelper;
    private RelativeLayout errorImageContainer;
    /**
     * deleteDialog carries the quote confirmation of action 40, and syncDialog's confirmation
     * posts acceptWorkOrder.
     */
    private DeleteDialog deleteDialog, syncDialog;
    
    // 地图相关
    private AddressLocationInfo addressInfo;
    /**
     * Display names of installed map apps, filled once in initData and matched by name in
     * openMapApp.
     */
    private List<String> mapAppNames = new ArrayList<>();
    
    // 弹窗
    private AlertDialog alertDialog;
    /**
     * Shared by the map chooser and the more-actions menu; only the most recently built popup is
     * referenced, and dismissPopupWindow acts on that one.
     */
    private PopupWindow popupWindow;
    private View popupAnchorView;
    
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ScrollIndicatorView indicatorView;
    /**
     * workOrderFields takes the response's list object on each load, while workOrderFields1 is one
     * list whose contents are replaced.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> workOrderFields;
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> workOrderFields1 = new ArrayList<>();
    /**
     * Parallel to tabTitles: entry i describes tab i, with the attribute tab at index 0.
     */
    private List<TabTitlesTypeBean> titlesTypeArray = new ArrayList<>();
    /**
     * Other actions from the last successful load; null or empty hides the more button and makes
     * its tap show a toast.
     */
    private List<WorkOrderItemDetail.OtherActionBean> otherActionArray;

    /**
     * Request codes matched in onActivityResult for the cancel and delete reason screens.
     */
    private final int REQUESTCODE_CANCEL = 1001;
    private final int REQUESTCODE_DELETE = 1002;

    //当前页面信息修改标志
    private boolean orderModificationFLag = false;

    /**
     * Posts the order, user, network and space IDs to the recovery endpoint. The loading dialog
     * shown here is hidden in onFinished whatever the outcome. A ResultCode of 0 shows a toast and
     * reloads, any other code shows the server's ErrorMsg, and a body that is not JSON or lacks
     * ResultCode only prints the stack trace.
     */
    private void restoreWorkOrder() {
        String url = ConstantValue.recoveryProcessUrl;
        Map<String, String> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            showToast("工单已经恢复");
                            // Calling onResume here re-enables the primary button, shows the
                            // loading dialog and fetches the order again, so the header and
                            // buttons reflect the restored state.
                            onResume();
                            dismissAlertDialog();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                            dismissAlertDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Wires every listener and dereferences views, fragments and dialogs created in initView, so
     * it must run after initView. Tab taps swap the container fragment, the two DeleteDialog
     * confirmations post the quote-confirm and accept requests, and the attribute fragment's
     * refresh callback reloads the whole order.
     */
    @Override
    public void addListneer() {
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager Deliver = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // A tap before the first successful load copies the empty string that
                // workOrderNumber starts with.
                Deliver.setText(workOrderNumber);
                CommonUtil.showGlobalToast("已复制到剪切板");
            }
        });
        attributeFragment.setRefreshListener(new FragmentOrderAttribute.OnAttributeRefreshListener() {
            @Override
            public void refresh() {
                // Reloads header, buttons and menu; unlike onResume it shows no loading dialog
                // first.
                loadWorkOrderDetail();
            }
        });
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // position indexes titlesTypeArray, which setupComponentTabs keeps parallel to
                // tabTitles with the attribute tab at 0 under category 999. Example: with
                // components A and B, a tap at position 2 reads B's category and type.
                int categoryType = titlesTypeArray.get(position).getCategoryType();
                if (categoryType!=999) {
                    switch (categoryType) {
                        case 1:
                            if (titlesTypeArray.get(position).getType() == 1) {
                                // Component tabs get a fresh fragment on each tap, type 1 going to
                                // BaseComponentsOneFragment and other types to
                                // BaseComponentsMoreFragment. setParams runs after switchFragment,
                                // which only schedules the transaction on the main thread, so the
                                // parameters are set before the fragment is attached.
                                componentsOneFragment = new BaseComponentsOneFragment();
                                switchFragment(componentsOneFragment);
                                componentsOneFragment.setParams(titlesTypeArray.get(position).getID(), "WorkOrder", hasEditPermission, workOrderId);
                            } else {
                                componentsMoreFragment = new BaseComponentsMoreFragment();
                                switchFragment(componentsMoreFragment);
                                componentsMoreFragment.setParams(titlesTypeArray.get(position).getID(), "WorkOrder", hasEditPermission, workOrderId);
                            }
                            break;
                        // The fixed tabs reuse the fragments built in initView, and a tap does
                        // nothing while workOrderId is null, leaving the current tab shown.
                        case 2:
                            /*流程记录*/
                            if (workOrderId != null) {
                                switchFragment(dealProcessFragment);
                            }
                            break;
                        case 3:/*发票信息*/
                            if (workOrderId != null) {
                                switchFragment(receiptFragment);
                            }
                            break;
                        case 4:/*结单金额*/
                            if (workOrderId != null) {
                                switchFragment(statementFragment);
                            }
                            break;
                        case 5:/*客户评价*/
                            if (workOrderId != null) {
                                switchFragment(evaluationFragment);
                            }
                            break;
                        case 6:/*故障详情*/
                            if (workOrderId != null) {
                                switchFragment(faultDetectionFragment);
                            }
                            break;
                        case 7:/*服务计价*/
                            if (workOrderId != null) {
                                switchFragment(servicePriceFragment);
                            }
                            break;
                        case 8:/*工单日志*/
                            if (workOrderId != null) {
                                switchFragment(logFragment);
                            }
                            break;
                        case 9:/*产品巡检*/
                            if (workOrderId != null) {
                                switchFragment(inspectionFragment);
                            }
                            break;
                        case 10:/*员工物流配送*/
                            if (workOrderId != null) {
                                switchFragment(sendStaffFragment);
                            }
                            break;
                        case 11:/*物流配送*/
                            if (workOrderId != null) {
                                switchFragment(sendFragment);
                            }
                            break;
                        // A category outside 1 to 11, other than 999, leaves the current fragment
                        // in place.
                        default:
                            break;
                    }
                }else{
                    /*工单属性*/
                    switchFragment(attributeFragment);
                }
                return false;
            }
        });

        // deleteDialog is shown by startActionActivity for action 40 with quote-confirm text, so
        // confirming it posts the quote confirmation.
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                submitWorkOrderOperation();
            }
        });
        // Confirming syncDialog posts the accept request, which reloads on success.
        syncDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                acceptWorkOrder();
            }
        });
        receiptFragment.setOnImageClickListener(new ReceiptInfoFragment.OnImageOnClickListener() {
            @Override
            public void onImageClick() {
                // Only raises the flag; onResume clears it on the next resume.
                orderModificationFLag = true;
            }
        });
        // The activity's onClick dispatches these by view ID, together with the map button
        // registered in initView.
        callButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        logButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
    }


    /**
     * Sets up permissions and map apps, passes the order ID to each fixed tab fragment and shows
     * the attribute tab. It needs initView to have run, since it reads workOrderId and the
     * fragment instances created there.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // The installed map list is computed only here, so apps installed while this screen is
        // open are not offered until it is created again.
        mapAppNames = getInstalledMapApps();

        // 检查定位权限
        requestLocationPermission();

        // 设置Fragment参数
        Bundle args = new Bundle();
        // One Bundle carries the order ID and entry flag to nine of the fragments, while the
        // attribute and process fragments receive the ID through setters.
        args.putString("workOrderId", workOrderId);
        args.putBoolean("isFragmentIndexOrder", fromOrderFragment);
        attributeFragment.setWorkOrderId(workOrderId);
        dealProcessFragment.setWorkOrderId(workOrderId);
        receiptFragment.setArguments(args);
        statementFragment.setArguments(args);
        evaluationFragment.setArguments(args);
        inspectionFragment.setArguments(args);
        sendFragment.setArguments(args);
        sendStaffFragment.setArguments(args);
        servicePriceFragment.setArguments(args);
        faultDetectionFragment.setArguments(args);
        logFragment.setArguments(args);

        // 显示工单属性页面
        showAttributeFragment(args);
        // Posts the read-state update; it runs separately from the detail load that onResume
        // starts.
        checkWorkOrderStatus();
    }

    /**
     * Reads the intent extras, binds views, configures the title bar and creates every fragment
     * before anything uses them. initData, addListneer and onResume all dereference objects
     * created here.
     */
    @Override
    public void initView() {
        //隐藏进度条
        hideLoadingDialog();
        // 初始化对话框
        deleteDialog = new DeleteDialog(this);
        syncDialog = new DeleteDialog(this);

        // 获取传递参数
        initialState = getIntent().getIntExtra("state", -1);
        // Missing extras fall back to defaults: state -1, both flags false, and a null
        // workOrderId, which later makes the fixed tabs ignore taps.
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndex", false);
        fromOrderFragment = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");

        // 初始化布局
        loadingView = findViewById(R.id.loading_view);
        detailLayout = findViewById(R.id.detailLayout);
        skeletonView = findViewById(R.id.skeleton_items);
        contentLayout = findViewById(R.id.contentLayout);
        orderNumberText = findViewById(R.id.text_text_order_number);
        addressText = findViewById(R.id.text_address);
        phoneText = findViewById(R.id.text_phone);
        copyButton = findViewById(R.id.image_copy);
        contactText = findViewById(R.id.text_contactPerson);
        categoryText = findViewById(R.id.text_category);
        errorImageContainer = findViewById(R.id.image_error_container);
        errorImage = findViewById(R.id.image_error);
        indicatorView = findViewById(R.id.indicator);
        titleLayout = findViewById(R.id.title_layout);

        //显示骨架屏
        showSkeletonLoading();

        // 设置标题栏
        titleLayout.setCloseVisible(true).setRight3Image(R.mipmap.ic_title_others).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 1 when fromOrderFragment is
                // set and 2 otherwise, then finishes this screen so it is not left on the back
                // stack.
                if (fromOrderFragment) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        })
        .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The menu needs both a network connection and a non-empty otherActionArray from
                // the last successful load; otherwise a toast names what is missing.
                if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.network_not, Toast.LENGTH_SHORT).show();
                } else if (otherActionArray == null || otherActionArray.size() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.no_other_action, Toast.LENGTH_SHORT).show();
                } else {
                    showOtherActionsPopup(otherActionArray);
                }
            }
        });

        // This first visibility is only provisional: each successful load sets the more button
        // from whether the server returned other actions, and a failure response hides it.
        if (fromFragmentIndex) {
            titleLayout.setRight3Visible(false);
        } else {
            titleLayout.setRight3Visible(true);
        }

        // popupAnchorView is a separately inflated copy of the detail layout, not the view set as
        // this activity's content.
        popupAnchorView = LayoutInflater.from(this).inflate(R.layout.activity_workorder_details, null);
        statusText = findViewById(R.id.text_status);
        primaryButton = findViewById(R.id.button_action);
        signButton = findViewById(R.id.button_sign);
        logButton = findViewById(R.id.button_log);
        signDivider = findViewById(R.id.view_line_2);
        logDivider = findViewById(R.id.view_line_3);
        callButton = findViewById(R.id.image_phone);

        // The map button is registered here rather than in addListneer, and onClick handles it
        // under R.id.btn_map.
        findViewById(R.id.btn_map).setOnClickListener(this);

        // 初始化Fragment
        fragmentManager = getSupportFragmentManager();
        // Each fixed tab fragment is created once and reused on every tab switch; only the
        // component fragments are replaced on each tap.
        attributeFragment = new FragmentOrderAttribute();
        dealProcessFragment = new DealProcessFragment();
        receiptFragment = new ReceiptInfoFragment();
        statementFragment = new WorkOrderDetailStatementOrderFragment();
        evaluationFragment = new CustomerEvaluationFragment();
        inspectionFragment = new WorkOrderInspectionFragment();
        sendFragment = new WorkDetailLogisticsSendFragment();
        sendStaffFragment = new WorkDetailLogisticsSendStaffFragment();
        servicePriceFragment = new WorkDetailServicePriceFragment();
        faultDetectionFragment = new WorkOrderDetailFaultDetectionFragment();
        logFragment = new WorkOrderDetailLogFragment();
        componentsOneFragment = new BaseComponentsOneFragment();
        componentsMoreFragment = new BaseComponentsMoreFragment();

        // tabTitles is passed here and filled later by setupComponentTabs, which then calls
        // indicatorHelper.setup.
        indicatorHelper = new ScrollIndicatorViewUtil(this, indicatorView, tabTitles);

        // 检查网络
        if (!CommonUtil.isNetworkAvailable(this)) {
            // Without a network the error image and a toast appear at once; the detail request is
            // still issued from onResume.
            errorImageContainer.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.network_not, Toast.LENGTH_SHORT).show();
        }

        // isPageActive is set true only here and false in onPause.
        isPageActive = true;
    }

    //启动登录页面
    @Override
    protected void launchLogin() {
        // Opens LoginActivity and finishes this screen so back does not return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the cancel and delete reason screens; the extra keys cancalReson
        // and deleteReson must match what those screens put. data is dereferenced directly, so
        // those screens must return an Intent along with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // 取消工单结果
        if (requestCode == REQUESTCODE_CANCEL && resultCode == RESULT_OK) {
            showCancelWorkOrderDialog(data.getStringExtra("cancalReson"));
        }
        // 删除工单结果
        else if (requestCode == REQUESTCODE_DELETE && resultCode == RESULT_OK) {
            String deleteReason = data.getStringExtra("deleteReson");
            // The flag is set before the request because Android calls onActivityResult just
            // before onResume, whose reload can then get a failure for the order being deleted;
            // while it is set, that failure does not show the error image.
            isDeleteRequested = true;
            deleteWorkOrder(workOrderId, getPreferences().getUserId(), deleteReason);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 地图导航
            case R.id.btn_map:
                // The address comes from the last successful load; before one, addressInfo is null
                // and the empty-address toast appears.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getCustomerAddress())) {
                    Toast.makeText(this, R.string.addrss_emoty, Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mapAppNames.size() == 0) {
                    Toast.makeText(this, R.string.downLoad_map, Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
                }
                // Only two packages are checked, so the list holds at most two names: one opens
                // directly, two show the chooser popup.
                if (mapAppNames.size() == 1) {
                    openMapApp(mapAppNames.get(0));
                    break;
                }
                showMapChooser();
                break;

            // 拨打电话
            case R.id.image_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; customerPhone comes from the last successful load.
                if (!TextUtils.isEmpty(customerPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone)));
                } else {
                    Toast.makeText(this, "手机号是为空", Toast.LENGTH_SHORT).show();
                }
                break;

            // 主要操作按钮
            case R.id.button_action:
                if (!CommonUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, R.string.network_not, Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling blocks double taps while the next step starts. onResume enables it
                    // again on return, the in-place actions enable it themselves, and an action
                    // code the switch does not handle leaves it disabled until the next resume.
                    primaryButton.setEnabled(false);
                    startActionActivity(nextAction);
                }
                break;

            // 签到按钮
            case R.id.button_sign:
                // Same screen as the more-menu sign entry; the dismiss call closes that menu only
                // if it is open.
                Intent signIntent = new Intent(this, SignActivity.class);
                signIntent.putExtra("workOrderId", workOrderId);
                signIntent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                startActivity(signIntent);
                dismissPopupWindow();
                break;

            // 工作日志按钮
            case R.id.button_log:
                Intent logIntent = new Intent(this, WorkLogActivity.class);
                logIntent.putExtra("workOrderId", workOrderId);
                logIntent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                startActivity(logIntent);
                dismissPopupWindow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog or popup still showing so their windows do not outlive the activity,
        // then stops the skeleton animation and hides its container.
        dismissAlertDialog();
        dismissPopupWindow();
        SkeletonAnimationUtils.stopSkeleton(skeletonView);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPageActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, including from every action screen, re-enables the primary
        // button and fetches the order again so changes made elsewhere show up. Server callbacks
        // also call this method directly to reload after an action succeeds.
        primaryButton.setEnabled(true);
        showLoadingDialog();
        loadWorkOrderDetail();

        // orderModificationFLag is cleared on each resume; receipt image clicks in addListneer set
        // it.
        if (orderModificationFLag) {
            orderModificationFLag = false;
        }
    }

    // ==================== 骨架屏动画 ====================

    /** 显示加载动画 */
    private void showSkeletonLoading() {
        // Started from initView; the skeleton stays until a load succeeds, fails with an error, or
        // gets a failure response while no delete is pending.
        loadingView.setVisibility(View.VISIBLE);
        SkeletonAnimationUtils.startSkeleton(skeletonView);
    }

    /** 报价确认 */
    private void submitWorkOrderOperation() {
        // Sends the quote confirmation with space, network, user, network type and order ID; the
        // network type is appended to an empty string so it fits the String map.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("workOrderID", workOrderId);
        String url = ConstantValue.quoteConfirmUrl;
        Gson gson = new Gson();
        String json = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        // Any ResultCode other than -1 counts as success here, unlike restore and
                        // cancel, which require 0; for example a code of 1 shows the success toast
                        // and reloads.
                        if (ResultCode != -1) {
                            showToast("操作成功");
                            onResume();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the order and user IDs to the read-state endpoint; the response does not change the
     * screen.
     */
    private void checkWorkOrderStatus() {
        String url = ConstantValue.changeReadStateUrl;
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("userID", getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    json.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs only while the preferences report the first main visit. The flag is cleared right after
     * subscribing, before the user answers, not inside the callback.
     */
    private void requestLocationPermission() {
        if (getPreferences().isFirstMain()) {
            // The helper dialog stays up while the system prompt is open and is dismissed in the
            // callback whatever the answer.
            Dialog dialog = DialogUtils.showPermissionDialog(this, false, 1);

            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // The background-location request follows only a granted
                                // fine-location answer.
                                requestBackgroundLocationPermission();
                            }
                            dialog.dismiss();
                        }
                    });
            getPreferences().clearFirstMain();
        }
    }

    /**
     * Shows its own helper dialog and dismisses it once the background-location answer arrives.
     */
    private void requestBackgroundLocationPermission() {
        Dialog dialog = DialogUtils.showPermissionDialog(this, false, 4);
        rxPermissions.requestEach(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        boolean granted = permission.granted;
                        dialog.dismiss();
                    }
                });
    }

    /** 关闭弹窗 */
    private void dismissAlertDialog() {
        // The reference is cleared only when the dialog was showing. A dialog that was not showing
        // keeps its reference until the next dialog replaces it.
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /** 关闭弹出窗口 */
    private void dismissPopupWindow() {
        // The popupWindow reference is kept after dismissal, so a later call finds it not showing
        // and does nothing.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // ==================== 业务逻辑 ====================

    /** 加载工单详情 */
    private void loadWorkOrderDetail() {
        // Fetches the order with a GET request built from the order ID and the stored user, space,
        // network type and network IDs, then updates every piece of header state. The start time
        // is captured for the elapsed-time log in the success callback.
        long start = System.currentTimeMillis();
        Log.e("gtooon","开始: " + start);
        String url;
        // The intent's state is sent only on the first load after opening with isFragmentIndex;
        // the flag is then cleared, so reloads omit it. Example: opened with state 3, the first
        // URL ends in &state=3 and later ones have no state; with no extra it ends in &state=-1.
        if (fromFragmentIndex) {
            url = ConstantValue.getWorkOrderUrl + "workOrderID=" + workOrderId
                    + "&userId=" + getPreferences().getUserId()
                    + "&serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                    + "&isGetComment=1"
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                    + "&state=" + initialState;
            fromFragmentIndex = false;
        } else {
            url = ConstantValue.getWorkOrderUrl + "workOrderID=" + workOrderId
                    + "&userId=" + getPreferences().getUserId()
                    + "&serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                    + "&isGetComment=1"
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        }

        // onError hides the skeleton and onFinished hides the loading dialog; a body that is not
        // JSON is only logged.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideSkeletonLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                long end = System.currentTimeMillis();
                Log.e("gtooon","结束: " + end);
                Log.e("gtooon","间隔: " + (end-start));
                try {
                    JSONObject response = new JSONObject(result);
                    int resultCode = response.getInt("ResultCode");
                    if (resultCode == 0) {
                        hideSkeletonLoading();
                        // The body is parsed a second time into SpaceWorkOderItem; the fields kept
                        // here drive the primary button, dialing, the more menu and map navigation
                        // until the next load.
                        SpaceWorkOderItem workOrder = new Gson().fromJson(result, SpaceWorkOderItem.class);
                        nextAction = workOrder.getResultValue().getNextAction();
                        customerPhone = workOrder.getResultValue().getCustomerPhone();
                        otherActionArray = workOrder.getResultValue().getOtherAction();
                        workOrderFields = workOrder.getResultValue().getWorkOrderFildes();

                        saveAddressInfo(workOrder);

                        // A null or empty action list hides the "more" button.
                        if (otherActionArray == null || otherActionArray.size() <= 0) {
                            titleLayout.setRight3Visible(false);
                        } else {
                            titleLayout.setRight3Visible(true);
                        }
                        // Edit permission from each load reaches only the component fragments that
                        // later tab taps create.
                        if(workOrder.getResultValue().isEditPermission()){
                            hasEditPermission = true;
                        }else{
                            hasEditPermission = false;
                        }
                        serviceCategoryName = workOrder.getResultValue().getServiceCategory();
                        serviceCategoryId = workOrder.getResultValue().getServiceCategoryID();
                        fillWorkOrderInfo(workOrder);
                        // Tabs are built from the first successful response only; later reloads
                        // keep the same tabs even if the server's component list changes.
                        if(tabTitles.size() == 0){
                            setupComponentTabs(workOrder.getResultValue().getComponentsList());
                        }
                        contentLayout.setVisibility(View.VISIBLE);
                        detailLayout.setVisibility(View.VISIBLE);

                    } else if(!isDeleteRequested){
                        errorImageContainer.setVisibility(View.GONE);
                        errorImage.setVisibility(View.VISIBLE);
                        errorImage.setImageResource(R.mipmap.no_work_order);
                        titleLayout.setRight3Visible(false);
                        showToast(response.getString("ErrorMsg"));
                        isDeleteRequested = false;
                        hideSkeletonLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 隐藏加载动画 */
    private void hideSkeletonLoading() {
        // Same two steps as the end of onDestroy: stop the animation, then hide its container.
        SkeletonAnimationUtils.stopSkeleton(skeletonView);
        loadingView.setVisibility(View.GONE);
    }

    // ==================== 地图相关 ====================

    /** 获取已安装的地图应用 */
    private ArrayList<String> getInstalledMapApps() {
        // Maps each supported package name to its display name; openMapApp later matches on these
        // display names, so the two places must agree.
        ArrayList<String> mapApps = new ArrayList<>();
        Map<String, String> mapMap = new HashMap<>();
        mapMap.put("com.baidu.BaiduMap", "百度地图");
        mapMap.put("com.autonavi.minimap", "高德地图");

        // HashMap iteration order is unspecified, so with both apps installed their order in the
        // chooser is not fixed.
        for (String packageName : mapMap.keySet()) {
            if (isPackageInstalled(packageName)) {
                LogUtils.log("TAG", "安装的地图：" + packageName);
                mapApps.add(mapMap.get(packageName));
            }
        }
        return mapApps;
    }

    /**
     * 接单
     */
    private void acceptWorkOrder() {
        // Posts the accept request with the same parameters as the quote confirmation and, like
        // it, treats every ResultCode except -1 as success.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("workOrderID", workOrderId);
        String url = ConstantValue.ACCEPT_WORK_ORDER;
        Gson gson = new Gson();
        String json = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode != -1) {
                            showToast("接单成功");
                            onResume();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** 显示地图选择器 */
    private void showMapChooser() {
        // Builds a new full-width popup each time and stores it in the shared popupWindow field,
        // replacing any menu reference. Being focusable and outside-touchable, it closes on an
        // outside tap or the back key.
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        View popView = LayoutInflater.from(this).inflate(R.layout.popup_map, null);
        popupWindow.setContentView(popView);

        ListView mapList = popView.findViewById(R.id.easy_form_listview_map);
        mapList.setAdapter(new SimpleCommonAdapter(this, mapAppNames));
        // The adapter and the click handler both use mapAppNames, so position maps to the same
        // display name the row shows.
        mapList.setOnItemClickListener((adapterView, view, position, id) -> openMapApp(mapAppNames.get(position)));

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Shown against the decor view at the bottom, offset 75 pixels from the bottom edge.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 75);

        // Touches that reach the content view itself close the popup; returning false lets the
        // touch continue to normal handling.
        popView.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });
    }

    // ==================== 对话框 ====================

    /** 恢复工单确认 */
    private void showConfirmDialog() {
        // Builds the restore confirmation for action 26; confirming starts restoreWorkOrder and
        // closes the dialog at once, and the request's outcome is then shown as a toast.
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_deletewo, null);
        view.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAlertDialog();
            }
        });
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreWorkOrder();
                dismissAlertDialog();
            }
        });
        // The new dialog replaces the alertDialog reference without closing an earlier one.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    // ==================== Activity跳转 ====================

    /**
     * 获取对应的操作
     */
    private void startActionActivity(int action) {
        // Maps the server's nextAction code to a screen or an in-place step. The target screens
        // read different extra keys, such as WorkOrderID, workOrderId, workOrderID or
        // receiptOrderWorkorderIdFlag, so each key must stay as written. Codes not listed do
        // nothing.
        Intent intent = new Intent();
        switch (action) {
            /*接单*/
            case 2:
                intent.putExtra("WorkOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, AcceptOrderActivity.class);
                startActivity(intent);
                break;
            /*物流收货*/
            case 3:
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(intent);
                break;
            /*分配网点*/
            case 4:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(intent);
                break;
            /*派单*/
            case 5:
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(this, DispatchOrderActivity.class);
                startActivity(intent);
                break;
            /*预约*/
            case 7:
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(this, WorkOrderAppointActivity.class);
                startActivity(intent);
                break;
            case 8:
                // Action 8 asks for confirmation before posting the start-service request; the
                // dialog re-enables the button on cancel, and the request does so when it
                // finishes.
                showConfirmActionDialog(workOrderId);
                break;
            case 9:
                intent.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, WorkOrderReceiptActivity.class);
                startActivity(intent);
                break;
            case 10:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, WorkOrderQualityActivity.class);
                startActivity(intent);
                break;
            /*物流发货*/
            case 11:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, LogisticsSendActivity.class);
                startActivity(intent);
                break;
            /*提交结单金额*/
            case 12:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, OrderStatementActivity.class);
                startActivity(intent);
                break;
            /*回访*/
            case 13:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, ReturnVisitActivity.class);
                startActivity(intent);
                break;
            /*关闭工单*/
            case 14:
                // Action 14 posts at once with no confirmation; closeWorkOrder re-enables the
                // button when its request finishes.
                closeWorkOrder(workOrderId, getPreferences().getUserId());
                break;
            case 20:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, ExceptionResolveActivity.class);
                startActivity(intent);
                break;
            case 23:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, WorkOrderFaultActivity.class);
                startActivity(intent);
                break;
            /*费用审核*/
            case 24:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, CostAuditActivity.class);
                startActivity(intent);
                break;
            /*服务计价*/
            case 25:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, ServicePriceActivity.class);
                startActivity(intent);
                break;
            /*恢复工单*/
            case 26:
                // Restore shows a dialog rather than a screen, and a dialog does not pause this
                // activity, so no onResume follows to re-enable the button; it is enabled here
                // instead.
                showConfirmDialog();
                primaryButton.setEnabled(true);
                break;
            case 27:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, ExceptionChangeActivity.class);
                startActivity(intent);
                break;
            case 28:
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, ExceptionCancleActivity.class);
                startActivity(intent);
                break;
            /*报价确认*/
            case 40:
                // deleteDialog is reused for the quote confirmation and shown only when not
                // already showing, so repeated taps do not stack it.
                Dialog onlineManageTakeDialog = deleteDialog;
                if (onlineManageTakeDialog != null && !onlineManageTakeDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTexts("您现在要对该工单进行报价确认吗?", "确认");
                }
                // Re-enabled at once because the confirmation dialog keeps this activity resumed.
                primaryButton.setEnabled(true);
                break;
            case 41:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, LogisticsSendActivity.class);
                startActivity(intent);
                break;
            case 42:
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(intent);
                break;
            /*领取工单*/
            case 46:
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                // Action 46 reuses the dispatch screen with isSnatch set.
                intent.putExtra("isSnatch", true);
                intent.setClass(this, DispatchOrderActivity.class);
                startActivity(intent);
                break;
            /*在线支付*/
            case 47:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, CustomerPayMainActivity.class);
                startActivity(intent);
                break;
            /*客户支付确认*/
            case 49:
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, CustomerPaySureMainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * PopupWindow各个按钮的实际点击动作
     */
    private void handleOtherAction(int position) {
        // Runs the menu entry at position by its action code. position indexes otherActionArray,
        // so it relies on the popup having been built from that list. The menu's item listener
        // closes the popup before calling here, so the dismiss calls in each case find nothing
        // showing.
        Intent intent = new Intent();
        switch (otherActionArray.get(position).getAction()) {
            /*异常上报*/
            case 1:
                intent = new Intent(this, WorkOrderExceptionActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*签到*/
            case 3:
                intent = new Intent(this, SignActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*转派*/
            case 4:
                intent = new Intent(this, WorkOrderTransferActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*取消*/
            case 6:
                // Action 6 only closes the menu.
                dismissPopupWindow();
                break;
            /*修改工单*/
            case 7:
                intent = new Intent(this, CreateOrderActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*派单*/
            case 8:
                intent = new Intent(this, DispatchOrderActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*退回工单*/
            case 9:
                intent = new Intent(this, WorkOrderCancleActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                startActivity(intent);
                dismissPopupWindow();
                break;
            case 10:
                intent = new Intent(this, WorkOrderReceiptActivity.class);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                intent.putExtra("receiptOrderIsEdited", true);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            case 11:
                intent = new Intent(this, WorkOrderQualityActivity.class);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*回访*/
            case 12:
                intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                intent.setClass(this, ReturnVisitActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*分配网点*/
            case 13:
                intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited", true);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*预约*/
            case 14:
                intent = new Intent();
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdit",true);
                intent.setClass(this, WorkOrderAppointActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*删除工单*/
            case 15:
                // Deletion first collects a reason in DeleteDialogActivity; onActivityResult then
                // posts the delete for REQUESTCODE_DELETE.
                startActivityForResult(new Intent(this, DeleteDialogActivity.class), REQUESTCODE_DELETE);
                dismissPopupWindow();
                break;
            /*验收工单*/
            case 16:
                intent = new Intent(this, OrderReViewActivity.class);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderID", workOrderId);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*物流收货*/
            case 17:
                intent = new Intent();
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited",true);
                intent.setClass(this,LogisticsReceivingGoodsActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*物流发货*/
            case 18:
                intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.setClass(this, LogisticsSendActivity.class);
                intent.putExtra("isEdited",true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*变更*/
            case 19:
                intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("type", "change");
                intent.putExtra("isEdited",true);
                intent.setClass(this, OrderStatementActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            case 20:
                intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                intent.setClass(this, WorkOrderFaultActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*费用审核*/
            case 21:
                intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                intent.setClass(this, CostAuditActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*服务计价*/
            case 22:
                intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                intent.setClass(this,ServicePriceActivity.class);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*服务记录*/
            case 25:
                intent = new Intent();
                intent.setClass(this, ServiceRecordActivity.class);
                intent.putExtra("workerOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                startActivity(intent);
                break;
            /*知识分享*/
            case 26:
                intent = new Intent();
                intent.setClass(this, WorkOrderKnowledgeShareActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            /*创建调配*/
            case 27:
                intent = new Intent();
                intent.setClass(this, WorkOrderAllocationCreateActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            /*调配记录*/
            case 28:
                intent = new Intent();
                intent.setClass(this, WorkOrderAllocationListActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            /*创建领取配件*/
            case 29:
                intent = new Intent(this, WorkOrderCreateGetAccessoryActivity.class);
                intent.putExtra("WorkOrderID", workOrderId);
                startActivity(intent);
                break;
            /*接单*/
            case 30:
                intent = new Intent();
                intent.putExtra("WorkOrderID", workOrderId);
                intent.putExtra("isEdited",true);
                intent.putExtra("isFragmentIndexOrder",fromOrderFragment);
                intent.setClass(this, AcceptOrderActivity.class);
                startActivity(intent);
                break;
            /*退款*/
            case 31:
                intent = new Intent();
                intent.putExtra("WorkOrderID", workOrderId);
                intent.setClass(this, RefundActivity.class);
                startActivity(intent);
                break;
            // Actions 32 and 33 fetch an address of type 2 or 3 and open it for viewing; the
            // loading dialog shown here is hidden when that request finishes.
            case 32:
                dismissPopupWindow();
                showLoadingDialog();
                requestAddressByType(2);
                break;
            case 33:
                dismissPopupWindow();
                showLoadingDialog();
                requestAddressByType(3);
                break;
            /*复制创建工单*/
            case 34:
                intent = new Intent(this, CreateOrderCopyChooseTypeActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("ServicePattern", serviceCategoryId);
                intent.putExtra("ServiceCategoryName", serviceCategoryName);
                intent.putExtra("isFragmentIndexOrder", fromOrderFragment);
                intent.putExtra("isEdited",true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*退回工单*/
            case 35:
                intent = new Intent(this, WorkOrderCancleActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isEdited",true);
                startActivity(intent);
                dismissPopupWindow();
                break;
            /*客户评价*/
            case 36:
                intent = new Intent(this, WorkOrderCommentActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                startActivity(intent);
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /** 判断应用是否安装 */
    boolean isPackageInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package the PackageManager cannot
        // find, which counts as not installed.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ==================== 请求方法 ====================

    /** 按类型获取地址并打开 */
    private void requestAddressByType(int type) {

        // Builds a GET URL with the order, space, network and user IDs plus type. ResultCode 0
        // with a non-empty ResultValue is parsed as a URI and offered through a chooser; an empty
        // value or a network error shows the same failure toast, and any other code shows
        // ErrorMsg.
        String url =ConstantValue.WORK_ORDER_ADDRESS + "?workOrderId=" + workOrderId+ "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&type=" + type;
        HttpRequestUtils.httpGet(url,new HttpCommonCallBackListener(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CommonUtil.showGlobalToast("获取地址失败");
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
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        String ResultMsg = object.getString("ResultValue");
                        if (TextUtils.isEmpty(ResultMsg)) {
                            CommonUtil.showGlobalToast("获取地址失败");
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ResultMsg));
                            // The chooser lets the user pick any app that can view the URI and is
                            // created with an empty title.
                            startActivity(Intent.createChooser(intent, ""));
                        }
                    } else {
                        String ErrorMsg = object.getString("ErrorMsg");
                        CommonUtil.showGlobalToast(ErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 启动地图应用 */
    private void openMapApp(String mapName) {
        // Converts the chosen display name to a map type: the first name registered in
        // getInstalledMapApps gives 1, the second 2, anything else -1. addressInfo must be
        // non-null, which the map button's address check ensures before this runs.
        Intent intent = new Intent(this, WorkOrderMapActivity.class);
        int mapType = "百度地图".equals(mapName) ? 1 : "高德地图".equals(mapName) ? 2 : -1;
        // The type is written into the shared addressInfo, which the next successful load replaces
        // with a new object.
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }

    /**
     * Posts the start-service request for action 8. It closes the confirmation dialog before
     * sending, and onFinished re-enables the primary button whatever the result. Success reloads
     * through onResume; a failure code or an unparseable body shows a toast.
     */
    private void submitWorkOrderAction(String workOrderId, String serviceNetworkId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("workOrderId", workOrderId);
        params.put("UserID", userId);
        params.put("ServiceNetworkID", serviceNetworkId);
        String url = ConstantValue.startServiceUrl;
        showLoadingDialog();
        dismissAlertDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                primaryButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            onResume();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(e.toString());
                    }
                }
            }
        });
    }

    /**
     * Posts the cancel request with the reason from the cancel screen as Remark. ResultCode 0
     * shows a toast and reloads; either way the dialog is dismissed, which does nothing if the
     * confirm click already closed it.
     */
    private void cancelWorkOrder(String workOrderId,String userId,String remark){
        String url = ConstantValue.cancelWorkOrderUrl;
        Map<String, String> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        map.put("UserID", userId);
        map.put("Remark", remark);
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            showToast("工单已经取消");
                            onResume();
                            dismissAlertDialog();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                            dismissAlertDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Rebuilds the tab titles and their parallel type list, always putting the attribute tab first
     * with category 999, type 0 and an empty ID so the click handler recognizes it. Clearing both
     * lists first keeps them the same length. Example: three components give four tabs, and tab 3
     * maps to the third component.
     */
    private void setupComponentTabs(List<ComponentsListBean> componentsList) {
        tabTitles.clear();
        titlesTypeArray.clear();
        tabTitles.add("工单属性");
        titlesTypeArray.add(new TabTitlesTypeBean(999,0,""));
        for (int i = 0; i < componentsList.size(); i++) {
            tabTitles.add(componentsList.get(i).getName());
            titlesTypeArray.add(new TabTitlesTypeBean(componentsList.get(i).getCategoryType(),componentsList.get(i).getType(),componentsList.get(i).getID()));
        }
        indicatorHelper.setup();
    }

    /**
     * Writes the header from one response and stores the order number for the copy button, then
     * sets the status label and buttons. workOrderFields1 is replaced only when the response has
     * fields, so a response without them keeps the previous list.
     */
    private void fillWorkOrderInfo(SpaceWorkOderItem workOrder) {
        // 基本信息
        orderNumberText.setText("工单编号：" + workOrder.getResultValue().getNumber());
        workOrderNumber = workOrder.getResultValue().getNumber();

        if (TextUtils.isEmpty(workOrder.getResultValue().getAddress())) {
            addressText.setText("联系地址：");
        } else {
            addressText.setText("联系地址：" + workOrder.getResultValue().getAddress());
        }

        // The phone text is capped at the screen width minus the call icon's measured width and
        // side padding. Example: a 1080-pixel screen and a 48-pixel icon with 12 pixels of padding
        // on each side leave 1080 - 72 = 1008 pixels.
        phoneText.setText("联系电话：" + workOrder.getResultValue().getCustomerPhone());
        contactText.setText("联系人：" + workOrder.getResultValue().getContact());


        /*屏幕宽度*/
        int x = DensityUtil.getScreenWidth(this);
        /*联系电话后面的图标的宽度*/
        int y = callButton.getMeasuredWidth() + callButton.getPaddingLeft() + callButton.getPaddingRight();
        /*限制联系电话的最大宽度，让电话号码显示完全*/
        phoneText.setMaxWidth(x-y);

        // 服务类型
        if (TextUtils.isEmpty(workOrder.getResultValue().getServiceMode())) {
            // Without a service mode only the category shows; with one it follows in full-width
            // parentheses, so category A with mode B gives A（B）.
            categoryText.setText(workOrder.getResultValue().getServiceCategory());
        } else {
            categoryText.setText(workOrder.getResultValue().getServiceCategory() + "（" + workOrder.getResultValue().getServiceMode() + "）");
        }

        // 状态
        setStatusLabel(workOrder.getResultValue().getPendStateName(), workOrder.getResultValue().getPendStateClass());

        // 按钮
        updateActionButtons(workOrder.getResultValue().getNextAction(), workOrder.getResultValue().getNextActionName(), workOrder.getResultValue());

        // 工单字段
        if (workOrder.getResultValue().getWorkOrderFildes() != null) {
            // Contents go into the same list object, so anything holding workOrderFields1 sees the
            // new fields.
            workOrderFields1.clear();
            workOrderFields1.addAll(workOrder.getResultValue().getWorkOrderFildes());
        }
    }

    /**
     * Replaces whatever is in the container. commitAllowingStateLoss avoids the
     * IllegalStateException that commit throws after the state is saved, so a late tab tap cannot
     * crash the screen, though that transaction may be lost on restore.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, targetFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts the attribute fragment in the container with a plain commit, which throws if the
     * activity state has already been saved; initData calls it during setup.
     */
    private void showAttributeFragment(Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, attributeFragment);
        transaction.commit();
    }

    /**
     * Sets the primary button from the next action: -1 hides it, any other code shows it with
     * actionText. Sign and log buttons and their dividers are hidden on every call and shown only
     * for action 9, according to isAttendant and isWorkLog, so no visibility carries over from an
     * earlier load.
     */
    private void updateActionButtons(int nextAction, String actionText, WorkOrderItemDetail workOrder) {
        primaryButton.setEnabled(true);

        // 主按钮
        if (nextAction == -1) {
            primaryButton.setVisibility(View.GONE);
        } else {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(actionText);
        }

        // 隐藏签到和日志按钮
        signButton.setVisibility(View.GONE);
        logButton.setVisibility(View.GONE);
        signDivider.setVisibility(View.GONE);
        logDivider.setVisibility(View.GONE);

        // 下一步操作为9时按权限显示签到和日志
        if (nextAction == 9) {
            if (workOrder.isAttendant()) {
                signButton.setVisibility(View.VISIBLE);
                signDivider.setVisibility(View.VISIBLE);
            }
            if (workOrder.isWorkLog()) {
                logButton.setVisibility(View.VISIBLE);
                logDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the status name and recolors the label background; the parameter shadows the field,
     * which is reached through this. The cast requires the label's background to be a
     * GradientDrawable. Color.parseColor accepts values such as #1E90FF; a null or malformed code
     * throws, the exception is ignored and the previous color stays.
     */
    private void setStatusLabel(String statusText, String colorCode) {
        GradientDrawable drawable = (GradientDrawable) this.statusText.getBackground();
        this.statusText.setText(statusText);
        try {
            drawable.setColor(Color.parseColor(colorCode));
        } catch (Exception ignored) {
        }
    }

    // ==================== 数据保存 ====================

    private void saveAddressInfo(SpaceWorkOderItem workOrder) {
        // Builds a new AddressLocationInfo on every successful load from the customer name,
        // address and coordinates, using the address also as the destination name. The map type is
        // left for openMapApp to set.
        addressInfo = new AddressLocationInfo();
        addressInfo.setCustomerName(workOrder.getResultValue().getCustomerName());
        addressInfo.setCustomerAddress(workOrder.getResultValue().getAddress());
        addressInfo.setLatitude(workOrder.getResultValue().getLat());
        addressInfo.setLongitude(workOrder.getResultValue().getLng());
        addressInfo.setDestinationName(workOrder.getResultValue().getAddress());
    }

    // ==================== 弹窗相关 ====================

    private void showOtherActionsPopup(List<WorkOrderItemDetail.OtherActionBean> actions) {
        // Builds the menu from the given list with a new OtherOperationAdapter and shows it below
        // the title bar's third right view, 10 dp lower, converted to pixels by DensityUtil. The
        // popup replaces the shared popupWindow reference.
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_workorder_more, null, false);
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workorder));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        popupAnchorView.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });

        OtherOperationAdapter adapter = new OtherOperationAdapter(WorkOrderDetailActivity.this, actions);
        ListView listView = popView.findViewById(R.id.lv_copy);
        // The item listener closes the popup first and then runs the entry at the tapped position.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            handleOtherAction(position);
        });
        listView.setAdapter(adapter);

        if (null != popupWindow) {
            popupWindow.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(this, 10.0F));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_details;
    }

    /**
     * Posts the delete request with the reason as Remark; a failure code shows ErrorMsg and the
     * screen stays open.
     */
    private void deleteWorkOrder(String workOrderId,String userId,String remark){
        String url = ConstantValue.deleteWorkOrderUrl;
        Map<String, String> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        map.put("UserID", userId);
        map.put("Remark", remark);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (!isFinishing()) {
                    isDeleteRequested = false;
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            showToast("工单已经删除");
                            dismissAlertDialog();
                            // On success the page finishes, so isDeleteRequested stays set and no
                            // reload follows. Any other outcome clears it in onFinished.
                            finish();

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                            dismissAlertDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Posts the close request with no loading dialog; the primary button stays disabled until
     * onFinished. Success reloads through onResume and then shows a toast, and a network error
     * shows the exception text.
     */
    private void closeWorkOrder(String workOrderId, String userId) {
        primaryButton.setEnabled(false);
        String url = ConstantValue.finishUrl;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("ServiceNetworkId",getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CommonUtil.showGlobalToast(ex.toString());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                primaryButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            onResume();
                            showToast("该工单已经关闭。");

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the start-service confirmation for action 8; submit hands the order ID and stored
     * network ID to submitWorkOrderAction, which closes this dialog before sending.
     */
    private void showConfirmActionDialog(final String workOrderId) {
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_change, null);
        ((TextView) view.findViewById(R.id.text_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network ID is read by the ServiceNetworkID key through getStringValue, not
                // through getServiceNetworkId as the other requests do.
                submitWorkOrderAction(workOrderId, getPreferences().getStringValue("ServiceNetworkID"), getPreferences().getUserId());
            }
        });
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
                primaryButton.setEnabled(true);
            }
        });
        // A new dialog is built each time, as restore and cancel do.
        dismissAlertDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        // Outside taps do not close the dialog, so it ends through submit, cancel or the back key.
        // Cancel and back re-enable primaryButton because no screen was started.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(dialog -> primaryButton.setEnabled(true));
        alertDialog.setView(view);
        alertDialog.show();
    }
    /**
     * Shows the cancel confirmation for the reason returned by the cancel screen; confirming posts
     * cancelWorkOrder with that reason and closes the dialog. The new dialog replaces the
     * alertDialog reference without closing an earlier one.
     */
    private void showCancelWorkOrderDialog(final String remark) {
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_cancel, null);
        view.findViewById(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog();
            }
        });
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelWorkOrder(workOrderId,getPreferences().getUserId(),remark);
                dismissAlertDialog();
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

}
