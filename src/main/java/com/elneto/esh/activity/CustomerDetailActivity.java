/*
 * Displays one customer passed in through an intent extra, reloads that customer from the server
 * on every resume, and offers dialing, map navigation and a permission-gated menu for editing,
 * deleting or adding a contact. onCreate must run initData first, because initView, initFragments
 * and the first display all read the customerMessage field it sets. initView must come before
 * initListeners, which attach to the dialog and indicator it creates. A permissions request
 * decides which tabs the indicator shows and which entries the more menu holds, and the tabs
 * switch between three fragments that are added once and then only hidden or shown. The
 * customerMessage field is the shared state: the detail request refreshes it and the click
 * handlers read it.
 */
package com.elneto.esh.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.CreateDynamicCustomerActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.CustomerDetail;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.CustomerPermissions;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.fragment.fragmenthelp.ConstractsFragment;
import com.elneto.esh.fragment.fragmenthelp.CustomerDetailFragment;
import com.elneto.esh.fragment.fragmenthelp.HistoricalOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every button click comes to onClick and is dispatched on the view id; popup rows, tab taps and
 * the delete confirmation go through lambdas set up in initView and initListeners.
 */
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the caller passes the parcelable customer read by initData.
     */
    public static String EXTRA_CUSTOMER_ITEM_FLAG = "customerItemFlag";
    private FixedIndicatorView indicatorView;
    private CustomerDetailFragment detailFragment;
    private ConstractsFragment contactsFragment;
    private HistoricalOrderFragment historicalOrderFragment;
    /**
     * Customer being shown; null when the extra is missing, in which case the fragments get no id
     * and onResume skips the detail request. Updated in place by updateCustomerMessage after each
     * successful detail load.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    private IndicatorViewUtil indicatorViewUtil;
    private FragmentManager fragmentManager;
    private TextView nameText, contactText, addressText, numberText;
    private ImageView phoneButton, moreButton, errorImage;
    private ProgressBar progressBar;
    private ListPopupWindow moreMenuPopup;/**更多操作弹框**/
    private DeleteDialog deleteDialog;/**删除提示框**/
    private LinearLayout contentLayout;
    private Preferences preferences;
    /**
     * Dial prefix treated as local: a customer whose dial prefix equals it is dialed and displayed
     * without the prefix.
     */
    private final String areaCode = "+86";
    private RxPermissions rxPermissions;
    /**
     * More-menu entries, filled only from the permissions response in the order new contact, edit,
     * delete; onMoreItemClick matches entries by their text, so the strings must stay identical in
     * both places.
     */
    private List<String> moreOperationItems = new ArrayList<>();
    /**
     * Tab titles in display order: the details tab first, then contacts if permitted, and history
     * once the permissions request finishes. Tab taps are resolved by title text, not index,
     * because the set of tabs varies.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Display names of installed map apps, filled once in onCreate; only the first entry is used
     * for navigation.
     */
    private ArrayList<String> mapAppNames = new ArrayList<>();

    /**
     * Seeds tabTitles with the details tab, which stays first because the permissions callbacks
     * only append after it.
     */
    private void initData() {
        // Null if the caller put no customer under this key.
        customerMessage = getIntent().getParcelableExtra(EXTRA_CUSTOMER_ITEM_FLAG);
        tabTitles.add("详细资料");
    }

    /**
     * Must run before initFragments and initListeners, because it creates the fragment manager,
     * dialog, popup and views those methods use. It also registers this activity so the home
     * button's finishSecondaryActivities can close it.
     */
    private void initView() {
        //加入Activity栈
        MainApplication.getInstance().addSecondaryActivity(this);
        //删除框
        deleteDialog = new DeleteDialog(this);
        //创建SharedPreferences类
        preferences = new Preferences(this);
        //权限申请
        rxPermissions = new RxPermissions(this);
        //指示器View
        indicatorView = findViewById(R.id.indicator);
        //创建FragmentManager管理类
        fragmentManager = getSupportFragmentManager();
        //加载进度条
        progressBar = findViewById(R.id.progress);
        //客户相关信息显示控件
        contentLayout = findViewById(R.id.contentLayout);
        //错误界面显示控件
        errorImage = findViewById(R.id.error_image);
        //更多功能
        moreButton = findViewById(R.id.moreButton);
        //客户姓名
        nameText = findViewById(R.id.nameText);
        //客户联系人
        contactText = findViewById(R.id.contactText);
        //客户资料地址显示
        addressText = findViewById(R.id.addressText);
        //客户编号展示
        numberText = findViewById(R.id.numberText);
        //联系电话按钮
        phoneButton = findViewById(R.id.phoneButton);
        //返回按钮
        findViewById(R.id.backButton).setOnClickListener(this);
        //地址导航按钮
        findViewById(R.id.addressBookButton).setOnClickListener(this);
        //回到首页按钮
        findViewById(R.id.homeButton).setOnClickListener(this);
        //设置更多功能按钮,点击事件
        moreButton.setOnClickListener(this);
        //客户联系电话
        phoneButton.setOnClickListener(this);
        // The adapter for this popup is rebuilt from moreOperationItems each time the menu opens,
        // so entries added by the permissions callback appear on the next tap.
        moreMenuPopup = new ListPopupWindow(this);
        moreMenuPopup.setOnItemClickListener(position -> onMoreItemClick(position));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:/**返回**/
                finish();
                break;
            case R.id.phoneButton:/**电话**/
                // Dialing needs a non-empty telephone; otherwise a toast reports that there is no
                // phone information.
                if (customerMessage != null && !TextUtils.isEmpty(customerMessage.getTelephone())) {
                    String callUrl = "tel: " + customerMessage.getTelephone();
                    // The dial prefix is prepended only when it differs from areaCode: dial "+1"
                    // with telephone "5551234" gives "tel: +15551234", while dial "+86" gives
                    // "tel: 5551234".
                    if (!areaCode.equals(customerMessage.getDial())) {
                        callUrl = "tel: " + customerMessage.getDial() + customerMessage.getTelephone();
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(callUrl));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "暂无电话信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.moreButton:/**更多**/
                // Opens only when the popup is not already showing.
                if (moreMenuPopup != null && !moreMenuPopup.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(this, moreOperationItems);
                    moreMenuPopup.setAdapter(adapter);
                    moreMenuPopup.showAsDropDown(moreButton, DensityUtil.dip2px(this, -52), 15);
                }
                break;
            case R.id.addressBookButton:/**地址薄**/
                // Navigation requires a non-empty area address; without one a warning toast is
                // shown instead.
                if (customerMessage != null && !TextUtils.isEmpty(customerMessage.getAreaAddress())) {
                    // When no supported map app is installed, a warning toast appears and the
                    // store page for one map package is opened through a market URI.
                    if (mapAppNames.size() == 0) {
                        Toast.makeText(this, R.string.warning_tip_4, Toast.LENGTH_SHORT).show();
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        // Uses whichever installed map app came first in getInstalledMapApps,
                        // whose order follows HashMap key iteration rather than the order the
                        // packages were put in.
                        openMapNavigation(mapAppNames.get(0));
                    }
                } else {
                    Toast.makeText(this, R.string.warning_tip_3, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.homeButton:/**返回首页**/
                //设置返回标志
                preferences.setBoolean("CustomerListRefresh", false);
                preferences.setBoolean("ReturnFlag", false);
                //关闭除Main界面之外的所有Activity
                MainApplication.getInstance().finishSecondaryActivities();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        //初始化View
        initData();
        initView();
        initFragments();
        initListeners();
        // Shows the data from the extra immediately; onResume then replaces it with the server
        // copy.
        showCustomerMessage(customerMessage);
        //获取已安装的地图应用
        mapAppNames = getInstalledMapApps();
        // preferences exists only after initView; these two ids become the query parameters of the
        // permissions request.
        String userID = preferences.getUserId();
        String serviceSpaceID = preferences.getStringValue("ServiceSpaceID");
        //加载客户相关权限
        loadCustomerPermissions(userID, serviceSpaceID);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and popup here keeps neither attached to the window of a destroyed
        // activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
            moreMenuPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front, for example
        // after the edit screen closes, so the displayed data is reloaded from the server.
        if (customerMessage != null) {
            //请求客户详情数据,更新显示内容
            loadCustomerDetail(customerMessage.getID());
        }
    }

    /**
     * 更多item点击事件处理
     *
     * @param position item position
     */
    private void onMoreItemClick(int position) {
        // position indexes moreOperationItems, the same list handed to the popup adapter, so the
        // tapped row maps to its text.
        String content = moreOperationItems.get(position);
        if ("编辑客户".equals(content)) {
            Intent intent = new Intent(this, CreateDynamicCustomerActivity.class);
            // Both the edit and new-contact screens receive the current customerMessage under the
            // key customerItemFalg; the edit case also sets editCustomerFLAG to true.
            intent.putExtra("customerItemFalg", customerMessage);
            intent.putExtra("editCustomerFLAG", true);
            startActivity(intent);
        } else if ("删除客户".equals(content)) {
            //客户删除对话框
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                // The tip is set after show. Confirmation goes to the listener set in
                // initListeners, which calls deleteCustomer.
                deleteDialog.show();
                deleteDialog.setTip("您确认要删除该客户吗？");
            }
        } else if ("新建联系人".equals(content)) {
            Intent intent = new Intent(this, CreateNewConstractsActivity.class);
            intent.putExtra("customerItemFalg", customerMessage);
            startActivity(intent);
        }
    }

    private void initListeners() {
        indicatorView.setOnIndicatorItemClickListener((view, position) -> {
            // The title at the tapped position picks the fragment, so the mapping holds whichever
            // tabs the permissions request added.
            String title = tabTitles.get(position);
            if ("详细资料".equals(title)) {
                switchFragment(detailFragment);
            } else if ("联系人".equals(title)) {
                switchFragment(contactsFragment);
            } else if ("历史工单".equals(title)) {
                switchFragment(historicalOrderFragment);
            }
            return false;
        });
        deleteDialog.setOnConfirmListener(() -> {
            // Deletion runs only when there is a customer whose id can be sent.
            if (customerMessage != null) {
                deleteCustomer(customerMessage.getID());
            }
        });
    }

    private void initFragments() {
        // All three fragments are created and added to src_content hidden, even those whose tab
        // may never appear, and then only the details fragment is shown. switchFragment therefore
        // can always hide each of them.
        detailFragment = new CustomerDetailFragment();
        contactsFragment = new ConstractsFragment();
        historicalOrderFragment = new HistoricalOrderFragment();
        // Without a customer the fragments are added with no id set.
        if (customerMessage != null) {
            detailFragment.setCustomerId(customerMessage.getID());
            contactsFragment.setCustomerMessage(customerMessage);
            historicalOrderFragment.setCustomerId(customerMessage.getID());
        }
        //开启事务
        fragmentManager.beginTransaction()
                .add(R.id.src_content, detailFragment).hide(detailFragment)
                .add(R.id.src_content, contactsFragment).hide(contactsFragment)
                .add(R.id.src_content, historicalOrderFragment).hide(historicalOrderFragment)
                .show(detailFragment)
                .commit();
    }

    /**
     * 加载客户权限信息
     */
    private void loadCustomerPermissions(String userID, String serviceSpaceID) {
        // Asks what the current user may do with customers in the current service space.
        String CustomerPermissionsUrl = "http://app.aftersales.example/newapi/ServicePerson/GetCustomerPermissions?" +
                "serviceSpaceId=" + serviceSpaceID +
                "&userId=" + userID;
        LogUtils.log("CustomerDetailActivity", "CustomerPermissionsUrl-url:" + CustomerPermissionsUrl);
        HttpRequestUtils.httpGet(CustomerPermissionsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // The history tab and the indicator are set up here rather than in onSuccess, so
                // history appears even when the request fails or returns a non-zero code. The
                // indicator takes tabTitles as they stand at this point, so a contacts title added
                // in onSuccess shows only if that callback has already run.
                super.onFinished();
                tabTitles.add("历史工单");
                indicatorViewUtil = new IndicatorViewUtil(CustomerDetailActivity.this, indicatorView, tabTitles);
                indicatorViewUtil.setupIndicator();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CustomerDetailActivity", "CustomerPermissions:" + result);
                try {
                    //直接解析数据
                    JSONObject jsonObject = new JSONObject(result);
                    //ResultCode=0说明请求成功
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 changes anything; any other code leaves the tabs, the menu
                    // and the more button unchanged.
                    if (resultCode == 0) {
                        //设置显示内容
                        CustomerPermissions permissions = new Gson().fromJson(result, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity resultValue = permissions.getResultValue();
                        // The contacts tab is added only with view permission.
                        if (resultValue.getCanViewContact()) {
                            tabTitles.add("联系人");
                        }
                        // The more button is shown if at least one of the three actions is
                        // allowed, and each allowed action adds its entry. For example, create
                        // contact plus delete without edit gives the menu new contact, delete;
                        // with none allowed the button is hidden and the menu stays empty.
                        if (resultValue.getCanEditCustomer() || resultValue.getCanDeleteCustomer()
                                || resultValue.getCanCreateContact()) {
                            moreButton.setVisibility(View.VISIBLE);
                            if (resultValue.getCanCreateContact()) {
                                moreOperationItems.add("新建联系人");
                            }
                            if (resultValue.getCanEditCustomer()) {
                                moreOperationItems.add("编辑客户");
                            }
                            if (resultValue.getCanDeleteCustomer()) {
                                moreOperationItems.add("删除客户");
                            }
                        } else {
                            moreButton.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed; the tabs and menu keep their earlier state.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取手机上 已安装的地图应用
     *
     * @return 已安装的地图应用
     */
    private ArrayList<String> getInstalledMapApps() {
        // Maps three known map package names to display names; each installed package contributes
        // its display name.
        ArrayList<String> appArray = new ArrayList<>();
        Map<String, String> packageNameMap = new HashMap<>();
        packageNameMap.put("com.tencent.map", "腾讯地图");
        packageNameMap.put("com.baidu.BaiduMap", "百度地图");
        packageNameMap.put("com.autonavi.minimap", "高德地图");
        Set<String> keySet = packageNameMap.keySet();
        for (String packageName :
                keySet) {
            // isAppInstalled lists all installed packages on each call, so this loop loads that
            // list three times.
            boolean isAppInstalled = isAppInstalled(CustomerDetailActivity.this, packageName);
            if (isAppInstalled) {
                LogUtils.log("TAG", "安装的地图：" + packageName);
                appArray.add(packageNameMap.get(packageName));
            }
        }
        return appArray;
    }

    /**
     * 加载客户详情信息
     *
     * @param CustomerID 客户ID
     */
    private void loadCustomerDetail(String CustomerID) {
        String customerDetailUrl = "http://app.aftersales.example/newapi/Customer/Customer?customerID=" + CustomerID;
        LogUtils.log("TAG", "客户详情url：" + customerDetailUrl);
        HttpRequestUtils.httpGet(customerDetailUrl, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CustomerDetailActivity", "getApiData客户详情2:" + result);
                try {
                    //直接解析数据
                    JSONObject jsonObject = new JSONObject(result);
                    //ResultCode=0说明请求成功
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On success the response fills two objects: a local CustomerMessage, which
                    // shadows the field and is used only for display, and the field itself through
                    // updateCustomerMessage. That update also carries mail, id, labels and
                    // coordinates, which later navigation and editing read.
                    if (resultCode == 0) {
                        //设置显示内容
                        CustomerDetail detail = new Gson().fromJson(result, CustomerDetail.class);
                        CustomerInfo.CustomerMessage customerMessage = new CustomerInfo.CustomerMessage();
                        customerMessage.setName(detail.getResultValue().getName());
                        customerMessage.setContact(detail.getResultValue().getContact());
                        customerMessage.setTelephone(detail.getResultValue().getTelephone());
                        customerMessage.setAddress(detail.getResultValue().getAddress());
                        customerMessage.setArea(detail.getResultValue().getArea());
                        customerMessage.setNumber(detail.getResultValue().getNumber());
                        customerMessage.setAreaAddress(detail.getResultValue().getAreaAddress());
                        customerMessage.setDial(detail.getResultValue().getDial());
                        //更新客户资料
                        updateCustomerMessage(detail);
                        //更新显示内容
                        showCustomerMessage(customerMessage);
                        // Shows the content and hides the error image, undoing the state left by
                        // an earlier failed load.
                        contentLayout.setVisibility(View.VISIBLE);
                        errorImage.setVisibility(View.GONE);

                    } else {
                        //提示错误信息
                        //显示错误信息
                        contentLayout.setVisibility(View.GONE);
                        // A non-zero code hides the customer content, shows the error image and
                        // toasts ErrorMsg from the response; a missing ErrorMsg throws
                        // JSONException, which the catch below only prints.
                        errorImage.setVisibility(View.VISIBLE);
                        Toast.makeText(CustomerDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openMapNavigation(String mapAppName) {
        Intent intent = new Intent(this, WorkOrderMapActivity.class);
        // mapType stays -1 for any name other than the two matched here, such as the third name in
        // getInstalledMapApps. In that case the intent gets no mapType extra, but -1 still goes
        // into locationInfo.
        int mapType = -1;
        if ("百度地图".equals(mapAppName)) {
            mapType = 1;
            intent.putExtra("mapType", 1);
        } else if ("高德地图".equals(mapAppName)) {
            mapType = 2;
            intent.putExtra("mapType", 2);
        }
        AddressLocationInfo locationInfo = new AddressLocationInfo();
        // Without a customer the location info is sent empty. With one it carries name, address,
        // area address, coordinates, the area as city, and mapType.
        if (customerMessage != null) {
            locationInfo.setCustomerName(customerMessage.getName());
            locationInfo.setDestinationName(customerMessage.getAddress());
            locationInfo.setCustomerAddress(customerMessage.getAreaAddress());
            locationInfo.setLatitude(customerMessage.getLatitude());
            locationInfo.setLongitude(customerMessage.getLongitude());
            locationInfo.setCity(customerMessage.getArea());
            locationInfo.setMapType(mapType);
        }
        intent.putExtra("customerLcoationInfoFlag", locationInfo);
        startActivity(intent);
    }

    /**
     * 更新客户资料
     *
     * @param customerDetail 客户详情对象
     */
    private void updateCustomerMessage(CustomerDetail customerDetail) {
        // Copies the server values onto the existing object; does nothing when the activity
        // started without a customer.
        if (customerMessage != null) {
            customerMessage.setName(customerDetail.getResultValue().getName());
            customerMessage.setContact(customerDetail.getResultValue().getContact());
            customerMessage.setTelephone(customerDetail.getResultValue().getTelephone());
            customerMessage.setMail(customerDetail.getResultValue().getMail());
            customerMessage.setArea(customerDetail.getResultValue().getArea());
            customerMessage.setAreaAddress(customerDetail.getResultValue().getAreaAddress());
            customerMessage.setAddress(customerDetail.getResultValue().getAddress());
            customerMessage.setID(customerDetail.getResultValue().getID());
            customerMessage.setLabelIDs(customerDetail.getResultValue().getLabelIDs());
            customerMessage.setLabelNames(customerDetail.getResultValue().getLabelNames());
            customerMessage.setDial(customerDetail.getResultValue().getDial());
            customerMessage.setLatitude(customerDetail.getResultValue().getLatitude());
            customerMessage.setLongitude(customerDetail.getResultValue().getLongitude());
        }
    }

    /**
     * 显示客户信息
     *
     * @param customer 客户信息
     */
    private void showCustomerMessage(CustomerInfo.CustomerMessage customer) {
        //客户编号
        numberText.setText("客户编号：" + customer.getNumber());
        //客户Name
        nameText.setText(customer.getName());
        String contactName = customer.getContact();
        //客户contact name
        if (areaCode.equals(customer.getDial())) {
            contactText.setText(contactName + "   " + customer.getTelephone());
        } else {
            contactText.setText(contactName + "   " + customer.getDial() + "  " + customer.getTelephone());
        }
        //动态设置客户联系人显示宽度
        int screenWidth = DensityUtil.getScreenWidth(CustomerDetailActivity.this);
        // The reserved width is the measured width plus both paddings; on a 1080 px screen, a
        // measured width of 96 with 12 px padding on each side gives 120, so the contact text is
        // capped at 960 px.
        int phoneButtonWidth = phoneButton.getMeasuredWidth() + phoneButton.getPaddingLeft() + phoneButton.getPaddingRight();
        contactText.setMaxWidth(screenWidth - phoneButtonWidth);
        //Customer address
        String address = customer.getAddress();
        String area = customer.getArea();
        // The placeholder appears only when both address and area are empty; otherwise the
        // combined areaAddress value is shown, not address or area themselves.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(area)) {
            addressText.setText("暂无地址信息");
        } else {
            String areaAddress = customer.getAreaAddress();
            LogUtils.log("CustomerDetailActivity", "detailAddress--:" + areaAddress);
            addressText.setText(areaAddress);
        }
    }

    /**
     * 删除客户相关请求
     *
     * @param customerId 客户ID
     */
    private void deleteCustomer(String customerId) {
        String deleteUrl = "http://app.aftersales.example/newapi/Customer/DeleteCustomer";
        LogUtils.log("CustomerDetailActivity", "deleteCustomer-url:" + deleteUrl);
        LogUtils.log("CustomerDetailActivity", "deleteCustomer-customerId:" + customerId);
        // Shown here and hidden again in onFinished.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // The JSON body holds a single CustomerID key.
        params.put("CustomerID", customerId);
        HttpRequestUtils.httpPostJson(deleteUrl, params, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Failures are only logged, with no message to the user; hiding the progress bar
                // is left to onFinished.
                LogUtils.log("CustomerDetailActivity", "deleteCustomer-ex:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CustomerDetailActivity", "deleteCustomer-result:" + result);
                try {
                    //直接解析数据
                    JSONObject jsonObject = new JSONObject(result);
                    //ResultCode=0说明请求成功
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means the deletion succeeded: the refresh flag is set to true
                    // before this screen finishes. Any other code only toasts a failure and keeps
                    // the screen open.
                    if (resultCode == 0) {
                        //删除客户成功
                        Toast.makeText(CustomerDetailActivity.this, R.string.delete_customer_succeed_tip, Toast.LENGTH_SHORT).show();
                        //回退跳转时需要刷新客户列表
                        preferences.setBoolean("CustomerListRefresh", true);
                        finish();
                    } else {
                        //删除客户失败
                        Toast.makeText(CustomerDetailActivity.this, R.string.delete_customer_failure_tip, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hiding instead of replacing keeps each fragment instance and its view state alive between
     * tab taps.
     */
    private void switchFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(contactsFragment)
                .hide(historicalOrderFragment)
                .show(fragment)
                .commit();
    }

    /**
     * 判断应用是否安装
     *
     * @param context     应用上下文
     * @param packageName 要判断应用的包名
     * @return true 安装，false 未安装
     */
    public boolean isAppInstalled(Context context, String packageName) {
        // Builds the full list of installed package names and checks membership; a null package
        // list gives false. The 0 flag asks for no extra per-package data.
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从packageInfos中将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
