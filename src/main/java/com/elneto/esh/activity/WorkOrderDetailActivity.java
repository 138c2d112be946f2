/*
 * Shows one work order in detail and drives its next step. onCreate runs initView to build the
 * views, fragments and dialogs, then setupListeners wires them; every onResume reloads the order
 * and its appointment time from the server. A loaded order fills the header, the status badge, the
 * single next-action button and the list behind the more button. handleStatusClick and
 * handleOtherAction route button and list codes either to another screen or to a POST request
 * here, and most successful POSTs call onResume directly to refresh. Three tabs swap fragments in
 * one container, and the shared alertDialog and popupWindow fields each hold only the latest
 * dialog or popup.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.accessory.DispatchOrderActivity;
import com.elneto.esh.activity.accessory.OrderReViewActivity;
import com.elneto.esh.activity.hd.WorkOrderReceiptActivity;
import com.elneto.esh.activity.workorder.AcceptOrderActivity;
import com.elneto.esh.activity.workorder.CustomerPayMainActivity;
import com.elneto.esh.activity.workorder.CustomerPaySureMainActivity;
import com.elneto.esh.activity.workorder.ExceptionCancleActivity;
import com.elneto.esh.activity.workorder.ExceptionChangeActivity;
import com.elneto.esh.activity.workorder.FaultAnalysisActivity;
import com.elneto.esh.activity.workorder.LogisticsReceivingGoodsActivity;
import com.elneto.esh.activity.workorder.RefundActivity;
import com.elneto.esh.activity.workorder.WorkOrderAllocationCreateActivity;
import com.elneto.esh.activity.workorder.WorkOrderAllocationListActivity;
import com.elneto.esh.activity.workorder.WorkOrderKnowledgeShareActivity;
import com.elneto.esh.adapter.OtherOperationAdapter;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.SpaceWorkOderItem;
import com.elneto.esh.domain.WordOrderType;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.fragment.DealProcessFragment;
import com.elneto.esh.fragment.FragmentOrderAttribute;
import com.elneto.esh.fragment.ReceiptInfoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.timepicker.SlideDateTimeListener;
import com.elneto.esh.view.timepicker.SlideDateTimePicker;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every header and footer button by switching on the view id; initView
 * registers this activity as the click listener for each of them.
 */
public class WorkOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Next-step code from the last successful load. updateActionButton chooses the button's
     * visibility and text from it, and a click passes it to handleStatusClick; -1 means the order
     * is closed.
     */
    private int nextAction;         /* 下一步操作 */
    private int customerEvaluate;
    /**
     * Read from the "state" intent extra, or -1 when absent. loadWorkOrder sends it to the server
     * only on the first load, and only when fragmentIndex is set.
     */
    private int orderState;
    /**
     * True when the screen was opened with isFragmentIndex. It hides the home button and adds the
     * state parameter to the first load, after which loadWorkOrder clears it.
     */
    private boolean fragmentIndex = false;
    /**
     * Taken from the launch intent and forwarded to almost every screen opened from here. The home
     * button uses it to pick fragment_type 1 when true and 2 when false.
     */
    private boolean fragmentIndexOrder = false;
    /**
     * Set in initView and cleared in onPause. onResume therefore resets to the attribute tab only
     * after the activity has been paused at least once, never on its first resume.
     */
    private boolean visible = false;    /* 刚创建，尚未暂停过 */
    /**
     * True while the date picker is changing an existing appointment. It selects the edit endpoint
     * and the success message, and it is cleared on success or when the picker is cancelled.
     */
    private boolean isEditingSubscribe = false; /* 预约更改标志 */
    /**
     * While set, a non-zero ResultCode from loadWorkOrder leaves the screen as it is instead of
     * showing the error image. onActivityResult sets it before the delete request, and a failed
     * delete clears it.
     */
    private boolean isDeleting = false; /* 工单删除中 */
    private String serviceStaffId;
    private String customerPhone;
    private String customerId;
    private String workOrderId;
    private PopupWindow popupWindow;
    private Preferences preferences;
    /**
     * One format serves both directions: formatting the picked time for the request and parsing
     * subscribeTime back for an edit. It keeps minutes only, so seconds are dropped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Secondary actions of the loaded order. When null or empty, the more button shows a toast
     * instead of the popup. handleOtherAction reads it by list position, so it must still match
     * the list the popup was built from.
     */
    private List<WorkOrderItemDetail.OtherActionBean> otherActions;
    /**
     * Cleared at the start of loadServiceModes and refilled only on a ResultCode of 0, so it holds
     * at most the latest successful response.
     */
    private List<KeyValueBean> serviceModes = new ArrayList<>();
    /**
     * A second inflation of the activity layout, separate from the content view set in onCreate;
     * showOtherActionsPopup attaches a popup-closing touch listener to it.
     */
    private View anchorView;
    /**
     * Holds only the most recently created dialog. dismissDialog closes it and sets the field to
     * null, and each show method stores its new dialog here.
     */
    private AlertDialog alertDialog;
    /**
     * Rebuilt on every successful load. Navigation requires it to be non-null with a non-empty
     * address, and openMap writes the chosen map type into it.
     */
    private AddressLocationInfo customerLocation;
    /**
     * Appointment time as returned by the server. Case 14 of handleOtherAction parses it with
     * dateFormat, so it is expected in that pattern.
     */
    private String subscribeTime;   //预约时间

    /**
     * Confirmation dialogs for next actions 40 and 46; setupListeners binds their confirm buttons
     * to performOperation and acceptOrder.
     */
    private DeleteDialog quoteDialog;
    private DeleteDialog acceptDialog;
    /**
     * Display names of the installed map apps, found once in onCreate. Its size decides whether
     * navigation opens the store page, opens the only app directly, or shows a chooser.
     */
    private ArrayList<String> mapApps = new ArrayList<>();

    /**
     * Backing list placed in the attribute fragment's arguments by initView; bindWorkOrder refills
     * this same list in place with clear and addAll.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> attributes = new ArrayList<>();
    /**
     * Latest field list from the server. It is handed to the attribute fragment after each load
     * and again whenever tab 0 is tapped.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> workOrderFields;

    /**
     * Rows around the sign-in and work-log buttons. They are shown together with those buttons,
     * and only for next action 9.
     */
    private View attendantLayout;
    private View worklogLayout;
    private Button actionButton; /* 下一步按钮 */
    /**
     * Package-private, unlike the other views. Shown only for next action 9 when the order's
     * attendant flag is set.
     */
    Button attendantButton;
    Button worklogButton;
    private ImageView callButton;   /* 拨号按钮 */
    private ImageView closeButton;  /* 关闭按钮 */
    private ImageView moreButton;   /* 更多按钮 */
    private ImageView homeButton;           /* 首页按钮 */
    private ImageView errorImage;   /* 错误信息 */
    private ProgressBar progressBar;/* 进度条 */
    private RelativeLayout contentLayout;   /* 内容区域 */
    private TextView statusText;    /* 状态文本 */
    private TextView numberText;    /* 工单编号 */
    private TextView addressText;   /* 地址 */
    private TextView contactText;   /* 联系方式 */
    private TextView categoryText;  /* 服务类别 */
    /**
     * Tab bar that IndicatorViewUtil fills from tabTitles; its item positions drive the fragment
     * switch in setupListeners.
     */
    private FixedIndicatorView indicatorView;
    private FragmentManager fragmentManager;
    private IndicatorViewUtil indicatorUtil;
    private FragmentOrderAttribute attributeFragment;
    private ReceiptInfoFragment receiptFragment;
    private DealProcessFragment processFragment;
    /**
     * Request codes that let onActivityResult tell the cancel-reason screen apart from the
     * delete-reason screen.
     */
    private final int cancelRequestCode = 1001;
    private final int deleteRequestCode = 1002;

    /**
     * Set by the receipt fragment's reset callback. The next onResume then keeps the current tab
     * instead of switching back to attributes, and clears the flag again.
     */
    private boolean needRefresh = false;
    /**
     * Tab titles in indicator order: positions 0, 1 and 2 are the attribute, process and receipt
     * tabs handled in setupListeners.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Must run before initView, which hands tabTitles to IndicatorViewUtil to build the tabs.
     */
    private void initData() {
        tabTitles.add("工单属性");
        tabTitles.add("处理过程");
        tabTitles.add("回单信息");
    }

    /**
     * Registered on the receipt fragment in initView. It only raises needRefresh; the reload
     * itself happens in the next onResume.
     */
    private ReceiptInfoFragment.ResetListener listener = new ReceiptInfoFragment.ResetListener() {
        @Override
        public void reset() {
            needRefresh = true;
        }
    };

    /**
     * Order matters here. initData must fill the titles first, and initView creates the
     * preferences, fragments and dialogs that loadServiceModes and setupListeners use. Map apps
     * are scanned only once, so apps installed while this screen is open are not seen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in transition for opening; finish plays the mirrored slide-out.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_work_order_new_detail);
        initData();
        initView();
        mapApps = getInstalledMapApps();
        loadServiceModes(preferences.getStringValue("ServiceSpaceID"));
        setupListeners();
    }

    /**
     * Closes any dialog or popup that is still showing, so neither outlives the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        dismissPopup();
    }

    /**
     * Runs on every return to this screen and is also called directly by request callbacks after a
     * successful change. Each such change therefore reloads both the appointment and the order
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the next button that onClick disabled, because returning from the launched
        // screen ends that click.
        actionButton.setEnabled(true);
        // The appointment load and the order load run independently, and their responses may
        // arrive in either order.
        loadSubscribeInfo(workOrderId);
        loadWorkOrder(workOrderId, preferences.getStringValue("ServiceNetworkID"), preferences.getUserId(), orderState);
        // After a pause (visible is false), the attribute tab is shown again and the indicator
        // reset to tab 0, unless the receipt fragment asked for a refresh. The first resume skips
        // this because initView already showed that tab.
        if (!visible && !needRefresh) {
            showFragment(attributeFragment);
            indicatorView.setCurrentItem(0);
        }
        // needRefresh protects only a single resume.
        if (needRefresh) {
            needRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Shows the login screen and closes this one.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the main screen on fragment_type 1 if this screen was launched with
            // isFragmentIndexOrder, otherwise on 2, then closes this screen.
            case R.id.home_button: {
                if (fragmentIndexOrder) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
            }
            case R.id.close_button: {
                finish();
                break;
            }
            // Checks the network first. With no secondary actions, a toast replaces the popup.
            case R.id.more_button: {
                if (!CommonUtil.isNetworkAvailable(WorkOrderDetailActivity.this)) {
                    Toast.makeText(WorkOrderDetailActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                } else {
                    if (otherActions == null || otherActions.size() == 0) {
                        Toast.makeText(this, R.string.no_more_actions, Toast.LENGTH_SHORT).show();
                    } else {
                        showOtherActionsPopup(otherActions);
                    }
                }
                break;
            }
            // Disabled before dispatch so a second tap is ignored while the step runs. It is
            // re-enabled by onResume, by updateActionButton, or by the step's own dialogs and
            // callbacks.
            case R.id.next_status_button: {
                if (CommonUtil.isNetworkAvailable(WorkOrderDetailActivity.this)) {
                    actionButton.setEnabled(false);
                    handleStatusClick(nextAction);
                } else {
                    Toast.makeText(WorkOrderDetailActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Opens sign-in for this order, then closes any open popup.
            case R.id.attendant_button: {
                Intent intent = new Intent(this, SignNewActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case R.id.work_log_button: {
                Intent intent = new Intent(this, WorkLogActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                startActivity(intent);
                dismissPopup();
                break;
            }
            // ACTION_DIAL only fills the number into the dialer and does not place the call. An
            // empty or null number shows a toast instead.
            case R.id.call_button: {
                if (!TextUtils.isEmpty(customerPhone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone)));
                } else {
                    Toast.makeText(this, "手机号是为空", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Needs a location with a non-empty address, otherwise only a toast is shown. With no
            // known map app it opens a store page for one, with exactly one it opens that app
            // directly, and with two it shows a chooser.
            case R.id.lineaer_navigation: {
                if (customerLocation != null && !TextUtils.isEmpty(customerLocation.getCustomerAddress())) {
                    if (mapApps.size() == 0) {
                        Toast.makeText(this, R.string.install_baidu_map, Toast.LENGTH_SHORT).show();
                        Uri gotoBaidu = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        startActivity(new Intent(Intent.ACTION_VIEW, gotoBaidu));
                    } else if (mapApps.size() == 1) {
                        openMap(mapApps.get(0));
                    } else {
                        showMapPopup();
                    }
                } else {
                    Toast.makeText(WorkOrderDetailActivity.this, R.string.wrong_address, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Needs initView to have created the fragments and dialogs first, or these calls would hit
     * null fields.
     */
    private void setupListeners() {
        // Lets the attribute fragment ask for a full reload of the order through this callback.
        attributeFragment.setOrderListener(new FragmentOrderAttribute.OrderListener() {
            @Override
            public void resetData() {
                loadWorkOrder(workOrderId, preferences.getServiceNetworkId(), preferences.getUserId(), orderState);
            }
        });
        // Tab 0 first pushes the latest workOrderFields into its fragment. Tabs 1 and 2 open only
        // when a work order id was passed in, otherwise the tap changes nothing in the container.
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0: {
                        attributeFragment.setWorkOrderFields(workOrderFields);
                        showFragment(attributeFragment);
                        break;
                    }
                    case 1: {
                        if (workOrderId != null) {
                            showFragment(processFragment);
                        }
                        break;
                    }
                    case 2: {
                        if (workOrderId != null) {
                            showFragment(receiptFragment);
                        }
                        break;
                    }
                }
                return false;
            }
        });
        // Confirming the quote dialog (next action 40) sends the quote confirmation, and
        // confirming the accept dialog (action 46) sends the accept request.
        quoteDialog.setOnSureClickListener(new DeleteDialog.OnSureClickListener() {
            @Override
            public void sure() {
                performOperation();
            }
        });
        acceptDialog.setOnSureClickListener(new DeleteDialog.OnSureClickListener() {
            @Override
            public void sure() {
                acceptOrder();
            }
        });
    }

    /**
     * Reads the launch extras, finds the views, builds the three tab fragments with a shared
     * argument bundle and registers the click listeners. When offline, it hides the content and
     * shows the error image but still sets up the fragments.
     */
    private void initView() {
        quoteDialog = new DeleteDialog(this);
        acceptDialog = new DeleteDialog(this);
        // Intent extras: state (default -1), isFragmentIndex, isFragmentIndexOrder and
        // workOrderId. A missing workOrderId leaves the field null, which blocks tabs 1 and 2.
        orderState = getIntent().getIntExtra("state", -1);
        fragmentIndex = getIntent().getBooleanExtra("isFragmentIndex", false);
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        preferences = new Preferences(this);
        numberText = (TextView) findViewById(R.id.num_text);
        addressText = (TextView) findViewById(R.id.address_text);
        contactText = (TextView) findViewById(R.id.contact_text);
        categoryText = (TextView) findViewById(R.id.service_category_text);
        homeButton = (ImageView) findViewById(R.id.home_button);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        errorImage = (ImageView) findViewById(R.id.error_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicator_view);
        // Runs before any load can clear fragmentIndex, so the home button follows the launch
        // extra.
        if (fragmentIndex) {
            homeButton.setVisibility(View.GONE);
        } else {
            homeButton.setVisibility(View.VISIBLE);
        }
        anchorView = LayoutInflater.from(this).inflate(R.layout.activity_work_order_new_detail, null);
        statusText = (TextView) findViewById(R.id.status_text);
        closeButton = (ImageView) findViewById(R.id.close_button);
        moreButton = (ImageView) findViewById(R.id.more_button);
        actionButton = (Button) findViewById(R.id.next_status_button);
        attendantButton = (Button) findViewById(R.id.attendant_button);
        worklogButton = (Button) findViewById(R.id.work_log_button);
        attendantLayout = findViewById(R.id.attendant_layout);
        worklogLayout = findViewById(R.id.work_log_layout);
        callButton = (ImageView) findViewById(R.id.call_button);
        // The navigation row is registered here; the remaining buttons are registered further
        // down.
        findViewById(R.id.lineaer_navigation).setOnClickListener(this);

        // The same bundle goes to the process and receipt fragments and, once the attribute list
        // is added, to the attribute fragment.
        Bundle bundle = new Bundle();
        bundle.putString("workOrderId", workOrderId);
        bundle.putBoolean("isFragmentIndexOrder", fragmentIndexOrder);

        fragmentManager = getSupportFragmentManager();
        attributeFragment = new FragmentOrderAttribute();
        processFragment = new DealProcessFragment();
        processFragment.setArguments(bundle);
        receiptFragment = new ReceiptInfoFragment();
        receiptFragment.setArguments(bundle);
        // IndicatorViewUtil builds one tab per title on indicatorView.
        indicatorUtil = new IndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorUtil.setupIndicator();
        receiptFragment.setResetListener(listener);
        callButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        worklogButton.setOnClickListener(this);
        attendantButton.setOnClickListener(this);
        if (!CommonUtil.isNetworkAvailable(WorkOrderDetailActivity.this)) {
            contentLayout.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            Toast.makeText(WorkOrderDetailActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
        }
        // Marks the first resume, so onResume does not replace the attribute tab that the next
        // line shows.
        visible = true;
        // Shows the attribute tab at once while the attribute list is still empty; the data
        // arrives with the first load.
        showAttributeFragment(bundle);
    }

    /**
     * A cancel returns a reason that still has to be confirmed in showCancelDialog. A delete sends
     * its request at once with the returned reason, after raising isDeleting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cancelRequestCode && resultCode == RESULT_OK) {
            String cancalReson = data.getStringExtra("cancalReson");
            showCancelDialog(cancalReson);
        } else if (requestCode == deleteRequestCode && resultCode == RESULT_OK) {
            String deleteReson = data.getStringExtra("deleteReson");
            isDeleting = true;
            deleteWorkOrder(workOrderId, preferences.getUserId(), deleteReson);
        }
    }

    /**
     * Sets the field to null after dismissing, so later checks see no dialog. A dialog that is no
     * longer showing stays referenced.
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Unlike dismissDialog, this keeps the reference; the next popup overwrites it.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns display names, not package names, for each candidate map package that is installed.
     * HashMap iteration order is unspecified, so with both apps installed the order in the chooser
     * is not fixed.
     */
    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> localMapApps = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        maps.put("com.baidu.BaiduMap", "百度地图");
        maps.put("com.autonavi.minimap", "高德地图");

        for (String packageName : maps.keySet()) {
            if (isAppInstalled(WorkOrderDetailActivity.this, packageName)) {
                LogUtils.log("TAG", "安装的地图：" + packageName);
                localMapApps.add(maps.get(packageName));
            }
        }
        return localMapApps;
    }

    /**
     * Chooser shown full width at the bottom of the window, 75 px up. It is focusable and
     * outside-touchable, so a tap outside closes it, and choosing an entry opens that map.
     */
    private void showMapPopup() {
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.caution_map_popu, null);
        popupWindow.setContentView(view);
        ListView mapList = (ListView) view.findViewById(R.id.map_list);
        mapList.setAdapter(new SimpleCommonAdapter(this, mapApps));

        mapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMap(mapApps.get(position));
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 75);
        // Any touch that reaches the popup's content view dismisses it. Returning false leaves the
        // event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Lists every installed package and checks whether the given name is among them.
     * getInstalledMapApps calls this once per candidate map, so each call repeats the full scan.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<>();// 用于存储所有已安装程序的包名
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Confirms the quote for this order. Any ResultCode other than -1 counts as success, unlike
     * the calls that require 0: success shows a toast and reloads through onResume, while -1 shows
     * the server's ErrorMsg.
     */
    private void performOperation() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        // The network type is sent as its decimal string.
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("workOrderID", workOrderId);

        HttpRequestUtils.httpPostJson(ConstantValue.quoteConfirmUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the spinner whether the request succeeded or failed.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException when ResultCode is missing or not a number.
                        // The exception is caught and only printed, so the user sees no message.
                        int res = jsonObject.getInt("ResultCode");
                        if (res != -1) {
                            CommonUtil.showToastText(WorkOrderDetailActivity.this, "操作成功");
                            onResume();
                        } else {
                            CommonUtil.showToastText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Accepts the order using the same parameters and the same result rule as performOperation:
     * any ResultCode except -1 is success and triggers a reload.
     */
    private void acceptOrder() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("workOrderID", workOrderId);

        HttpRequestUtils.httpPostJson(ConstantValue.ACCEPT_WORK_ORDER, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res != -1) {
                            CommonUtil.showToastText(WorkOrderDetailActivity.this, "接单成功");
                            onResume();
                        } else {
                            CommonUtil.showToastText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the service modes for a service space. The list is cleared before the request, so
     * after a failure or a non-zero ResultCode it stays empty.
     */
    private void loadServiceModes(String serviceSpaceId) {     /* 获取服务方式 */
        String url = "http://app.workorder.example/api/WorkOrder/GetServiceMode?serviceSpaceId=" + serviceSpaceId;
        serviceModes.clear();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            Gson gson = new Gson();
                            // Gson maps the whole response into the wrapper type, and its
                            // ResultValue list is appended to serviceModes.
                            WordOrderType wordOrderType = gson.fromJson(result, WordOrderType.class);
                            ArrayList<KeyValueBean> values = wordOrderType.getResultValue();
                            serviceModes.addAll(values);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Maps the display name back to a type code (1 or 2, or -1 for any other name), stores it in
     * customerLocation and opens the map screen with it. Both callers run only after navigation
     * has checked that customerLocation is set.
     */
    private void openMap(String mapName) {  /* 打开地图 */
        /* mapType：1百度 2高德 */
        Intent in = new Intent(WorkOrderDetailActivity.this, WorkOrderMapActivity.class);
        int mapType = -1;
        if ("百度地图".equals(mapName)) {
            mapType = 1;
        } else if ("高德地图".equals(mapName)) {
            mapType = 2;
        }
        customerLocation.setMapType(mapType);
        in.putExtra("customerLcoationInfoFlag", customerLocation);
        startActivity(in);
    }

    /**
     * Stores the appointment time only when ResultCode is 0; any other reply keeps the previous
     * value.
     */
    private void loadSubscribeInfo(String workOrderId) {    /* 获取预约信息 */
        String url = "http://app.workorder.example/api/WorkOrder/GetSubscribeInfo?workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            subscribeTime = jsonObject.getString("ResultValue");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the order and fills the screen. The state parameter is added only on the first call
     * after a launch with isFragmentIndex, because the flag is cleared right here. ResultCode 0
     * stores the order's fields and binds the views; any other code shows the error image and the
     * server message, unless a delete is in progress.
     */
    private void loadWorkOrder(String workOrderId, String networkId, String userId, int state) {     /* 获取工单 */
        String url = "http://app.workorder.example/api/WorkOrder/WorkOrder?workOrderID=" + workOrderId + "&userId=" + userId +
                "&serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&serviceNetworkId=" + networkId;
        if (fragmentIndex) {
            url += "&state=" + state;
            fragmentIndex = false;
        }
        // The spinner stays visible until onFinished, which runs after both success and error.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int res = jsonObject.getInt("ResultCode");
                    if (res == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOderItem item = gson.fromJson(result, SpaceWorkOderItem.class);
                        // Each field is copied before binding, so the click handlers read the
                        // values from this load.
                        nextAction = item.getResultValue().getNextAction();
                        customerPhone = item.getResultValue().getCustomerPhone();
                        otherActions = item.getResultValue().getOtherAction();
                        workOrderFields = item.getResultValue().getWorkOrderFildes();
                        customerId = item.getResultValue().getCustomerID();
                        customerEvaluate = item.getResultValue().isCustomerEvaluate();
                        serviceStaffId = item.getResultValue().getServiceStaffID();
                        fillCustomerLocation(item);
                        // INVISIBLE keeps the button's space in the header, while the error path
                        // below removes it with GONE.
                        if (otherActions != null && otherActions.size() > 0) {
                            moreButton.setVisibility(View.VISIBLE);
                        } else {
                            moreButton.setVisibility(View.INVISIBLE);
                        }
                        bindWorkOrder(item);
                    } else {
                        if (!isDeleting) {
                            contentLayout.setVisibility(View.GONE);
                            errorImage.setVisibility(View.VISIBLE);
                            errorImage.setImageResource(R.drawable.activity_main);
                            moreButton.setVisibility(View.GONE);
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            isDeleting = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The address serves as both the customer address and the destination name on the map screen.
     */
    private void fillCustomerLocation(SpaceWorkOderItem item) {
        customerLocation = new AddressLocationInfo();
        customerLocation.setCustomerName(item.getResultValue().getCustomerName());
        customerLocation.setCustomerAddress(item.getResultValue().getAddress());
        customerLocation.setLatitude(item.getResultValue().getLat());
        customerLocation.setLongitude(item.getResultValue().getLng());
        customerLocation.setDestinationName(item.getResultValue().getAddress());
    }

    /**
     * Starts service on the order. It closes the start dialog before sending, and onFinished
     * re-enables the next button. ResultCode 0 reloads; any other code, or a reply that is not
     * valid JSON, shows a toast.
     */
    private void startService(final String workOrderId, String serviceNetworkId, String userId) {    /* 开始服务 */
        String url = "http://app.workorder.example/api/WorkOrder/StartService";
        Map<String, String> param = new HashMap<>();
        param.put("workOrderId", workOrderId);
        param.put("UserID", userId);
        param.put("ServiceNetworkID", serviceNetworkId);
        progressBar.setVisibility(View.VISIBLE);
        dismissDialog();
        HttpRequestUtils.httpPostJson(url, param, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                actionButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rt = jsonObject.getInt("ResultCode");
                        if (rt == 0) {
                            onResume();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(WorkOrderDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fills the header texts, the status badge and the next button, and refreshes the attribute
     * list when the server sent one.
     */
    private void bindWorkOrder(SpaceWorkOderItem item) {
        /* 绑定工单的界面 */
        numberText.setText(item.getResultValue().getNumber());
        // An empty or null address shows a placeholder text instead.
        if (TextUtils.isEmpty(item.getResultValue().getAddress())) {
            addressText.setText("未提供地址信息");
        } else {
            addressText.setText(item.getResultValue().getAddress());
        }

        // Contact name and phone are joined with four spaces.
        contactText.setText(item.getResultValue().getContact() + "    " + item.getResultValue().getCustomerPhone());
        /* 设置最大宽度 */
        int screenWidth = DensityUtil.getScreenWidth(WorkOrderDetailActivity.this);
        int padding = callButton.getPaddingLeft() + callButton.getPaddingRight() + callButton.getMeasuredWidth();
        contactText.setMaxWidth(screenWidth - padding);

        // With a mode, the category reads like Repair（On-site）, using full-width parentheses;
        // without one, only the category is shown.
        if (TextUtils.isEmpty(item.getResultValue().getServiceMode())) {
            categoryText.setText(item.getResultValue().getServiceCategory());
        } else {
            categoryText.setText(item.getResultValue().getServiceCategory() + "（" + item.getResultValue().getServiceMode() + "）");
        }
        showStatus(item.getResultValue().getPendStateName(), item.getResultValue().getPendStateClass());
        updateActionButton(item.getResultValue().getNextAction(), item.getResultValue().getNextActionName(), item.getResultValue());

        // Only a non-null list replaces the attribute data; a null list keeps the previous
        // attributes.
        if (item.getResultValue().getWorkOrderFildes() != null) {
            attributes.clear();
            attributes.addAll(item.getResultValue().getWorkOrderFildes());
            // The fragment receives workOrderFields, the same list this load just stored.
            attributeFragment.setWorkOrderFields(workOrderFields);
        }
    }

    /**
     * commitAllowingStateLoss lets this run from onResume and from network callbacks even after
     * the activity state has been saved, with the change then left out of that saved state.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.support.design.R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Used once, from initView. A plain commit is allowed there because the activity is still
     * being created.
     */
    private void showAttributeFragment(Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        bundle.putParcelableArrayList("WorkOrderAttribute", attributes);
        attributeFragment.setArguments(bundle);
        transaction.replace(android.support.design.R.id.container, attributeFragment);
        transaction.commit();
    }

    /**
     * Every call re-enables the button and hides the sign-in and work-log controls first, so only
     * code 9 can show them again. Code -1 hides the button and sets the closed label, each listed
     * code shows the server's action name, and any unknown code hides the button.
     */
    private void updateActionButton(int nextAction1, String nextActionName, WorkOrderItemDetail item) {
        actionButton.setEnabled(true);
        if (nextAction1 == -1) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }
        attendantButton.setVisibility(View.GONE);
        worklogButton.setVisibility(View.GONE);
        attendantLayout.setVisibility(View.GONE);
        worklogLayout.setVisibility(View.GONE);
        switch (nextAction1) {
            case -1: {
                actionButton.setText("已经关闭");
                break;
            }
            // Every code listed here, plus code 9, has its own case in handleStatusClick.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 40:
            case 41:
            case 42:
            case 46:
            case 47:
            case 49: {
                actionButton.setText(nextActionName);
                break;
            }
            // Code 9 also shows the sign-in and work-log buttons, each with its row, when the
            // order's matching flag is true.
            case 9: {
                actionButton.setText(nextActionName);
                if (item.isAttendant()) {
                    attendantButton.setVisibility(View.VISIBLE);
                    attendantLayout.setVisibility(View.VISIBLE);
                } else {
                    attendantButton.setVisibility(View.GONE);
                    attendantLayout.setVisibility(View.GONE);
                }
                if (item.isWorkLog()) {
                    worklogButton.setVisibility(View.VISIBLE);
                    worklogLayout.setVisibility(View.VISIBLE);
                } else {
                    worklogButton.setVisibility(View.GONE);
                    worklogLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                actionButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Sets the text before the colour, so an invalid colour string still updates the text:
     * Color.parseColor throws for a string like red2, and the badge then keeps its previous
     * colour. The background is cast to GradientDrawable, so the layout must give the status text
     * that kind of drawable.
     */
    private void showStatus(String statusTextString, String color) {    /* 显示状态 */
        GradientDrawable myGrad = (GradientDrawable) statusText.getBackground();
        statusText.setText(statusTextString);
        try {
            myGrad.setColor(Color.parseColor(color));
        } catch (Exception e) {
            /* 颜色无效时忽略 */
        }
    }

    /**
     * Dispatches the next-action code. Most codes open a screen for this order, passing its id and
     * isFragmentIndexOrder. Code 7 opens the appointment picker, 8 the start-service dialog, 14
     * finishes the order, 26 shows the restore dialog, and 40 and 46 show confirmation dialogs; 6
     * and 15 do nothing here.
     */
    private void handleStatusClick(int status) {
        switch (status) {
            case 2: {
                // The target screens read the order id under different keys (WorkOrderID,
                // workOrderId, workOrderID, receiptOrderWorkorderIdFlag), so each key must stay
                // exactly as written for its screen.
                Intent orderIntent = new Intent();
                orderIntent.putExtra("WorkOrderID", workOrderId);
                orderIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                orderIntent.setClass(this, AcceptOrderActivity.class);
                startActivity(orderIntent);
                break;
            }

            case 3: {   /* 点击 接收货品*/
                Intent sendIntent = new Intent();
                sendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                sendIntent.putExtra("workOrderId", workOrderId);
                sendIntent.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(sendIntent);
                break;
            }

            case 4: {   /* 点击 分配服务点*/
                Intent sendIntent = new Intent();
                sendIntent.putExtra("workOrderId", workOrderId);
                sendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                sendIntent.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(sendIntent);
                break;
            }

            case 5: {   /* 点击 派工 */
                Intent sendIntent = new Intent();
                sendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                sendIntent.putExtra("workOrderId", workOrderId);
                sendIntent.setClass(this, DispatchOrderActivity.class);
                startActivity(sendIntent);
                break;
            }

            // Code 6 has no action; the button stays disabled until the next resume or reload
            // enables it.
            case 6: {
                break;
            }

            case 7: {
                // A new appointment starts the picker at the current time, with edit mode off.
                showDateTimePicker(new Date(), false);
                break;
            }

            case 8: {
                showStartServiceDialog(workOrderId);
                break;
            }

            case 9: {
                Intent receiptIntent = new Intent();
                receiptIntent.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                receiptIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                receiptIntent.setClass(this, WorkOrderReceiptActivity.class);
                startActivity(receiptIntent);
                break;
            }

            case 10: { //质检
                Intent qualTestIntent = new Intent();
                qualTestIntent.putExtra("workOrderId", workOrderId);
                qualTestIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                qualTestIntent.setClass(this, OrderQualityTestActivity.class);
                startActivity(qualTestIntent);
                break;
            }
            case 11: {  /* 物流派货 */
                Intent logisticsSendIntent = new Intent();
                logisticsSendIntent.putExtra("workOrderId", workOrderId);
                logisticsSendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                logisticsSendIntent.setClass(this, LogisticsSendActivity.class);
                startActivity(logisticsSendIntent);
                break;
            }

            case 12: { /* 点击生成新的结算单 */
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, OrderStatementActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 13: { //点击进行回访
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, ReturnVisitNewActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 14: {
                // Finishing sends its request directly, without a confirmation dialog.
                finishWorkOrder(workOrderId, preferences.getUserId());
                break;
            }

            case 15: {
                break;
            }

            case 20: { //点击跳转到异常处理 异常
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, ExceptionResolveActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 23: { /* 故障分析 */
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, FaultAnalysisActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 24: { /* 费用审核 */
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, CostAuditActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 25: { //服务计价
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, ServicePriceActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 26: {
                showRestoreDialog();
                break;
            }

            case 27: { //异常变更
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, ExceptionChangeActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 28: { //异常取消
                Intent toAddorder = new Intent();
                toAddorder.putExtra("workOrderID", workOrderId);
                toAddorder.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                toAddorder.setClass(WorkOrderDetailActivity.this, ExceptionCancleActivity.class);
                startActivity(toAddorder);
                break;
            }

            case 40: { //点击确认报价
                // Shows the quote dialog only if it is not already up, and re-enables the button
                // right away because the request runs only after confirmation.
                if (quoteDialog != null && !quoteDialog.isShowing()) {
                    quoteDialog.show();
                    quoteDialog.setContent("您现在要对该工单进行报价确认吗?", "确认");
                }
                actionButton.setEnabled(true);
                break;
            }
            case 41: {
                Intent sendIntent = new Intent();
                sendIntent.putExtra("workOrderId", workOrderId);
                sendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                sendIntent.setClass(this, LogisticsSendActivity.class);
                startActivity(sendIntent);
                break;
            }
            case 42: {
                Intent sendIntent = new Intent();
                sendIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                sendIntent.putExtra("workOrderId", workOrderId);
                sendIntent.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(sendIntent);
                break;
            }

            case 46: {
                if (acceptDialog != null && !acceptDialog.isShowing()) {
                    acceptDialog.show();
                    acceptDialog.setContent("您是否确认要接受该工单吗?", "确认");
                }
                actionButton.setEnabled(true);
                break;
            }
            case 47: {  /* 用户付款 */
                Intent cutomerPayIntent = new Intent();
                cutomerPayIntent.putExtra("workOrderId", workOrderId);
                cutomerPayIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                cutomerPayIntent.setClass(this, CustomerPayMainActivity.class);
                startActivity(cutomerPayIntent);
                break;
            }
            case 49: {  /* 用户确认付款 */
                Intent cutomerPayIntent = new Intent();
                cutomerPayIntent.putExtra("workOrderId", workOrderId);
                cutomerPayIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                cutomerPayIntent.setClass(this, CustomerPaySureMainActivity.class);
                startActivity(cutomerPayIntent);
                break;
            }
        }
    }

    /**
     * Confirming sends the cancellation with the reason returned by the reason screen; both
     * buttons close the dialog.
     */
    private void showCancelDialog(final String reason) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel, null);
        view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        view.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelWorkOrder(workOrderId, preferences.getUserId(), reason);
                dismissDialog();
            }
        });

        // Stored in alertDialog so that dismissDialog and onDestroy can close it.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Confirming sends restoreWorkOrder and closes the dialog; both buttons close it.
     */
    private void showRestoreDialog() {  /* 恢复工单 */
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_restore, null);
        view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        view.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreWorkOrder();
                dismissDialog();
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Posts the restore request. ResultCode 0 shows a toast and reloads the order; any other code
     * shows the server's ErrorMsg.
     */
    private void restoreWorkOrder() {
        String url = ConstantValue.recoveryProcessUrl;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", preferences.getUserId());
        params.put("ServiceNetworkID", preferences.getServiceNetworkId());
        params.put("ServiceSpaceID", preferences.getServiceSpaceId());
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经恢复", Toast.LENGTH_SHORT).show();
                            onResume();
                            dismissDialog();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Confirm calls startService, which closes this dialog itself. Cancelling, by button or back
     * key, re-enables the next button. Touches outside do not close it, so one of these paths is
     * needed to leave.
     */
    private void showStartServiceDialog(final String serviceId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_start_service, null);
        view.findViewById(R.id.start_service_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(serviceId,
                        preferences.getStringValue("ServiceNetworkID"),
                        preferences.getUserId());
            }
        });
        view.findViewById(R.id.start_service_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                actionButton.setEnabled(true);
            }
        });

        // Clears any earlier dialog before this one takes over the alertDialog field.
        dismissDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                actionButton.setEnabled(true);
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Both branches send the same request, and the isEditingSubscribe value passed along chooses
     * the edit or create endpoint. Cancelling clears the edit flag and re-enables the next button.
     */
    private SlideDateTimeListener dateTimeListener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            // With the HH:mm part of the pattern, nine minutes past two in the afternoon becomes
            // 14:09.
            String serviceTime = dateFormat.format(date);
            if (isEditingSubscribe) {
                subscribeService(workOrderId, serviceTime, preferences.getUserId(),
                        preferences.getStringValue("ServiceNetworkID"), isEditingSubscribe);
            } else {
                subscribeService(workOrderId, serviceTime, preferences.getUserId(),
                        preferences.getStringValue("ServiceNetworkID"), isEditingSubscribe);//进行预约
            }
        }

        // Optional cancel listener
        @Override
        public void onDateTimeCancel() {
            super.onDateTimeCancel();
            isEditingSubscribe = false;
            actionButton.setEnabled(true);
        }
    };

    /**
     * isEdit selects the edit endpoint over the create endpoint; all other parameters are the
     * same. On ResultCode 0 it reloads, shows a toast according to isEditingSubscribe, then clears
     * that flag. A network error shows a failure toast.
     */
    private void subscribeService(String workOrderId, String serviceTime, String userId,
                                  String serviceNetworkId, boolean isEdit) {   /* 预约服务 */
        String url;
        if (isEdit) {
            url = "http://app.workorder.example/api/WorkOrder/EditSubscribe";
        } else {
            url = "http://app.workorder.example/api/WorkOrder/Subscribe";
        }
        Map<String, String> params = new HashMap<>();
        params.put("workOrderId", workOrderId);
        params.put("ServiceTime", serviceTime);
        params.put("UserID", userId);
        params.put("ServiceNetworkID", serviceNetworkId);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Toast.makeText(WorkOrderDetailActivity.this, R.string.net_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            onResume();
                            if (isEditingSubscribe) {
                                Toast.makeText(WorkOrderDetailActivity.this, "修改预约成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(WorkOrderDetailActivity.this, "预约成功！", Toast.LENGTH_SHORT).show();
                            }
                            isEditingSubscribe = false;
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this,
                                    jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the cancellation with the reason as Remark. ResultCode 0 shows a toast and reloads the
     * cancelled order.
     */
    private void cancelWorkOrder(String workOrderId, String userId, String remark) {/* 取消工单 */
        String url = "http://app.workorder.example/api/WorkOrder/Cancel";
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("Remark", remark);
        params.put("ServiceNetworkID", preferences.getServiceNetworkId());
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经取消", Toast.LENGTH_SHORT).show();
                            onResume();
                            dismissDialog();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this,
                                    jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the deletion. Success closes this screen, since the order no longer exists; failure
     * clears isDeleting, so load errors are shown again.
     */
    private void deleteWorkOrder(String workOrderId, String userId, String remark) {    /* 删除工单 */
        String url = "http://app.workorder.example/api/WorkOrder/Delete";
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("Remark", remark);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            Toast.makeText(WorkOrderDetailActivity.this, "工单已经删除", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                            // Closing here ends the screen before any later reload can display the
                            // deleted order.
                            finish();
                        } else {
                            isDeleting = false;
                            Toast.makeText(WorkOrderDetailActivity.this,
                                    jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows no spinner, unlike the other requests. onFinished re-enables the next button,
     * ResultCode 0 reloads and reports the order closed, and request errors are only logged.
     */
    private void finishWorkOrder(String workOrderId, String userId) {   /* 完成工单 */
        Map<String, String> param = new HashMap<>();
        param.put("WorkOrderID", workOrderId);
        param.put("UserID", userId);
        param.put("ServiceNetworkId", preferences.getServiceNetworkId());
        HttpRequestUtils.httpPostJson("http://app.workorder.example/api/WorkOrder/Finish", param, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("WorkOrderDetailActivity", ex.toString());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                actionButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int res = jsonObject.getInt("ResultCode");
                        if (res == 0) {
                            onResume();
                            Toast.makeText(WorkOrderDetailActivity.this, "该工单已经关闭。", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkOrderDetailActivity.this,
                                    jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The picker always uses 24-hour time, and its result comes back through dateTimeListener.
     */
    private void showDateTimePicker(Date date, boolean isEdit) {    /* 预约参数设置 */
        SlideDateTimePicker.Builder dialog = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        dialog.setListener(dateTimeListener);
        dialog.setInitialDate(date);
        dialog.setEditMode(isEdit);
        dialog.setIs24HourTime(true);
        dialog.build().show();
    }

    /**
     * Drop-down list of secondary actions below the more button, shifted left by 52 dp (converted
     * to pixels) and 15 px down. Picking an entry closes the popup before handleOtherAction runs,
     * and a touch on anchorView also closes it.
     */
    private void showOtherActionsPopup(List<WorkOrderItemDetail.OtherActionBean> actions) {
        View view = LayoutInflater.from(this).inflate(R.layout.other_action_popup, null, false);
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popu_list_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        OtherOperationAdapter adapter = new OtherOperationAdapter(WorkOrderDetailActivity.this, actions);
        ListView actionList = (ListView) view.findViewById(R.id.action_more);
        actionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                handleOtherAction(position);
            }
        });
        actionList.setAdapter(adapter);
        if (popupWindow != null) {
            popupWindow.showAsDropDown(moreButton, DensityUtil.dip2px(this, -52.0F), 15);
        }
    }

    /**
     * Dispatches a secondary action using the code of the entry at that position in otherActions.
     * Most codes open a screen, many with isEdited set to true. Codes 9 and 15 continue in
     * onActivityResult, 14 edits the appointment, and 6 only closes the popup.
     */
    private void handleOtherAction(int position) {  /* 处理其他操作 */
        switch (otherActions.get(position).getAction()) {
            case 1: {   /* 异常处理 */
                Intent orderIntent = new Intent(this, WorkOrderExceptionActivity.class);
                orderIntent.putExtra("workOrderId", workOrderId);
                orderIntent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                startActivity(orderIntent);
                dismissPopup();
                break;
            }
            case 3: {   /* 签到 */
                Intent intent = new Intent(this, SignNewActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 4: {   /* 转单 */
                // Transfer passes only the order id, without isFragmentIndexOrder.
                Intent intent = new Intent(this, WorkOrderTransferActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 6: {
                dismissPopup();
                break;
            }
            case 7: {   /* 编辑 */
                Intent intent = new Intent(this, CreateNewOrderActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 8: {   /* 派工 */
                Intent intent = new Intent(this, DispatchOrderActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 9: {   /* 取消工单 */
                // The reason comes back through onActivityResult, which still asks for
                // confirmation before cancelling.
                startActivityForResult(new Intent(this, CancalDialogActivity.class), cancelRequestCode);
                break;
            }
            case 10: {  /*生成回单*/
                Intent intent = new Intent(this, WorkOrderReceiptActivity.class);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("receiptOrderWorkorderIdFlag", workOrderId);
                intent.putExtra("receiptOrderIsEdited", true);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 11: {            //质检
                Intent intent = new Intent(this, OrderQualityTestActivity.class);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 12: {    /* 回访 */
                Intent intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                intent.setClass(this, ReturnVisitNewActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            //分配服务点
            case 13: {
                Intent intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited", true);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.setClass(this, DistributeToNetWorkActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 14: {    /* 修改预约 */
                // Starts the picker from the saved appointment if there is one, otherwise from
                // now. If the saved text does not match dateFormat, targetDate stays null and is
                // passed on as it is.
                Date targetDate = null;
                if (!TextUtils.isEmpty(subscribeTime)) {
                    try {
                        targetDate = dateFormat.parse(subscribeTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    targetDate = new Date();
                }
                // Set before the picker opens, so its result goes to the edit endpoint.
                isEditingSubscribe = true;
                showDateTimePicker(targetDate, true);
                dismissPopup();
                break;
            }
            case 15: {    /* 删除工单 */
                // The deletion itself happens in onActivityResult once a reason is returned.
                startActivityForResult(new Intent(this, DeleteDialogActivity.class), deleteRequestCode);
                dismissPopup();
                break;
            }
            case 16: {    /* 工单审核 */
                Intent intent = new Intent(this, OrderReViewActivity.class);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("workOrderID", workOrderId);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 17: {      /* 接收货品 */
                Intent intent = new Intent();
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isEdited", true);
                intent.setClass(this, LogisticsReceivingGoodsActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 18: {           /*物流派货*/
                Intent intent = new Intent();
                intent.putExtra("workOrderId", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.setClass(this, LogisticsSendActivity.class);
                intent.putExtra("isEdited", true);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 19: {             //结算单变更
                Intent intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                // The type "change" marks this as a change to an existing statement; case 12 of
                // handleStatusClick opens the same screen without a type.
                intent.putExtra("type", "change");
                intent.putExtra("isEdited", true);
                intent.setClass(this, OrderStatementActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 20: {   /* 故障分析 */
                Intent intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                intent.setClass(this, FaultAnalysisActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 21: {   /* 费用审核 */
                Intent intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                intent.setClass(this, CostAuditActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 22: {
                Intent intent = new Intent();
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.putExtra("isEdited", true);
                intent.setClass(this, ServicePriceActivity.class);
                startActivity(intent);
                dismissPopup();
                break;
            }
            case 25: {
                Intent intent = new Intent();
                intent.setClass(this, ServiceRecordActivity.class);
                // This screen receives the id under the key workerOrderID.
                intent.putExtra("workerOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                startActivity(intent);
                break;
            }
            case 26: {  /* 知识分享 */
                Intent intent = new Intent();
                intent.setClass(this, WorkOrderKnowledgeShareActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            }
            case 27: {  /* 新建分配 */
                Intent intent = new Intent();
                intent.setClass(this, WorkOrderAllocationCreateActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            }
            case 28: {  /* 分配列表 */
                Intent intent = new Intent();
                intent.setClass(this, WorkOrderAllocationListActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
            }
            case 29: {
                // Opens without passing any order id.
                Intent intent = new Intent(this, CreateGetAccessoryActivity.class);
                startActivity(intent);
                break;
            }
            case 30: {
                Intent intent = new Intent();
                intent.putExtra("WorkOrderID", workOrderId);
                intent.putExtra("isEdited", true);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                intent.setClass(this, AcceptOrderActivity.class);
                startActivity(intent);
                break;
            }
            case 31: {
                Intent refundIntent = new Intent();
                refundIntent.putExtra("WorkOrderID", workOrderId);
                refundIntent.setClass(this, RefundActivity.class);
                startActivity(refundIntent);
                break;
            }
        }

    }
}
