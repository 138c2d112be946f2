/*
 * Shows one customer's detail screen: a header with number, name, contact and address, and seven
 * tabbed fragments in a view pager. initView reads the customer id from the launching intent and
 * builds the header views, the popup menu and the tabs. initData scans for installed map apps and
 * requests permissions, which decide the "more" menu entries. Each onResume refetches the customer
 * and fills both the header and customerMessage, which dialing, navigation, the menu and the tabs
 * then read. Menu entries open create or edit screens or confirm a delete request. Selecting a tab
 * pushes the customer id or data into that fragment and refreshes it.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerCreateCustomerContractActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailCreateCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailCreateDeviceActivity;
import com.elneto.esh.activity.application.customer.customer.CreateDynamicCustomerActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.customer.customer.CustomerDetail;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerContractFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerProductFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerProjectFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailFileFragment;
import com.elneto.esh.fragment.fragmenthelp.ConstractsFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailFragment;
import com.elneto.esh.fragment.application.customer.customer.HistoricalOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailNewActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Package-private so the generated view binder can assign it, together with mViewPager.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * A dial code equal to this is treated as local, so it is left out of both the dialed number
     * and the displayed contact line.
     */
    private final String countryCode = "+86";

    private TextView customerNameText;
    private TextView contactText;
    private TextView addressText;
    private TextView customerNumberText;
    private ImageView phoneButton;
    private ImageView moreButton;
    //弹出框
    private ListPopupWindow morePopupWindow;

    /**
     * Null until a detail request succeeds. Dial, navigate and delete all check it first, and the
     * contacts tab receives it as is.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    private LinearLayout contentLayout;
    //更多菜单信息
    private List<String> menuItems = new ArrayList<>();
    private DeleteDialog deleteDialog;
    /**
     * Display names of the installed map apps; navigation uses only the first entry.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    private CustomerPermissions.ResultValueEntity permissions;

    private ConstractsFragment constractsFragment;

    private CustomerDetailFragment customerDetailFragment;


    private HistoricalOrderFragment historicalOrderFragment;
    private CustomerDetailCustomerProjectFragment customerProjectFragment;
    private CustomerDetailCustomerProductFragment customerProductFragment;
    private CustomerDetailCustomerContractFragment customerContractFragment;
    private CustomerDetailFileFragment fileFragment;
    /**
     * Indexed by tab position 0 to 6. The order here must match the tab titles in setupTabs and
     * the cases in bindPagerFragment and refreshCurrentFragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts at 0 and changes only in the tab listener.
     */
    private int currentTabIndex;

    /**
     * Stays empty, or becomes null if the intent has no "id" extra. onResume skips the detail
     * request in either case, because TextUtils.isEmpty is true for both.
     */
    private String customerId = "";

    @Override
    protected void launchLogin() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_new;
    }

    @Override
    public void addListneer() {

        // Needs deleteDialog, which is created in initView, so this must run after initView.
        confirmDeleteCustomer();

    }

    @Override
    public void initData() {
        // Scans the installed packages and replaces the field with a new list.
        mapApps = findMapApps();
        loadPermissions();


    }

    @Override
    public void initView() {
        hideLoadingDialog();

        customerId = getIntent().getStringExtra("id");

        // Registering here lets the logout button finish this screen along with the other
        // registered activities.
        MainApplication.getInstance().addActivity(this);
        deleteDialog = new DeleteDialog(this);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content_view);

        moreButton = (ImageView) findViewById(R.id.iv_top_more);

        // 客户名称
        customerNameText = (TextView) findViewById(R.id.tv_customer_detail_name);
        // 联系人姓名和电话
        contactText = (TextView) findViewById(R.id.tv_contact_content);
        // 联系地址
        addressText = (TextView) findViewById(R.id.tv_address_content);
        // 客户编号
        customerNumberText = (TextView) findViewById(R.id.tv_custoner_number);
        phoneButton = (ImageView) findViewById(R.id.iv_call_phone);

        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.ll_navigation_view).setOnClickListener(this);
        findViewById(R.id.ll_logout).setOnClickListener(this);
        moreButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);

        morePopupWindow = new ListPopupWindow(this);
        // The popup reports the clicked row index, which indexes menuItems directly because the
        // adapter is built from that same list.
        morePopupWindow.setOnItemClickListener(index -> performMenuAction(index));


        // Runs last because the fragments need the customerId that was read above.
        setupTabs();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_more:

                // Ignores the tap while the popup is already open.
                if (morePopupWindow == null || morePopupWindow.isShowing()) {
                    return;
                }


                // The adapter is rebuilt on each open, so entries that arrive from loadPermissions
                // after an earlier open still appear.
                MoreOperationAdapter adapter = new MoreOperationAdapter(this, menuItems);
                morePopupWindow.setAdapter(adapter);
                // The x offset of -52 dp is converted to pixels and shifts the popup left of the
                // button; the y offset of 15 is passed as raw pixels.
                morePopupWindow.showAsDropDown(moreButton, DensityUtil.dip2px(mContext, -52), 15);

                break;
            case R.id.iv_call_phone:
                //打电话
                if (customerMessage == null || TextUtils.isEmpty(customerMessage.getTelephone())) {
                    Toast.makeText(this, "暂无电话信息", Toast.LENGTH_SHORT).show();
                } else {

                    String telStr;
                    // For example, dial "+1" with telephone "5550100" gives "tel: +15550100",
                    // while dial "+86" gives "tel: 5550100".
                    if (!countryCode.equals(customerMessage.getDial())) {
                        telStr = "tel: " + customerMessage.getDial() + customerMessage.getTelephone();
                    } else {
                        telStr = "tel: " + customerMessage.getTelephone();
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telStr));
                    startActivity(intent);
                }
                break;
            case R.id.ll_navigation_view:
                //导航
                if (customerMessage == null || TextUtils.isEmpty(customerMessage.getAreaAddress())) {
                    Toast.makeText(this, R.string.customer_no_address, Toast.LENGTH_SHORT).show();
                    return;
                }


                // If none of the known map apps is installed, shows a hint and opens the app-store
                // page for one fixed map package.
                if (mapApps.size() == 0) {
                    Toast.makeText(this, R.string.water_work_order_detail_no_gaode_baidu_map, Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    // The entry order follows HashMap iteration in findMapApps, not the order of
                    // the put calls, so the chosen app is not necessarily the first one listed
                    // there.
                    String mapApp = mapApps.get(0);
                    openMapApp(mapApp);
                }
                break;
            case R.id.ll_logout:
                // Resets both stored flags to false and then finishes every activity registered
                // with the application.
                getPreferences().setBoolean("CustomerListChanged", false);
                getPreferences().setBoolean("RefreshFlag", false);
                MainApplication.getInstance().finishAllActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and popup so their windows do not outlive the destroyed
        // activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so edits made in screens launched from the menu show up when
        // the user returns.
        if (!TextUtils.isEmpty(customerId))
            loadCustomerDetail(customerId);
    }

    //处理更多菜单的点击
    private void performMenuAction(int index) {
        String menu = menuItems.get(index);

        if ("编辑客户".equals(menu)) {
            Intent intent = new Intent(this, CreateDynamicCustomerActivity.class);
            // Passes customerMessage as it stands, which is null if the detail request has not
            // succeeded yet.
            intent.putExtra("customerItemFalg", customerMessage);
            intent.putExtra("editCustomerFLAG", true);
            startActivity(intent);

        } else if ("删除客户".equals(menu)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户吗？");
            }
        } else if ("新建联系人".equals(menu)) {
            Intent intent = new Intent(this, CreateNewConstractsActivity.class);
            intent.putExtra("customerItemFalg", customerMessage);
            startActivity(intent);
        } else if ("新建客户项目".equals(menu)) {
            Intent intent = new Intent(this, CustomerDetailCreateCustomerProjectActivity.class);
            // Project and device creation pass an empty project id and an edit flag of true;
            // contract creation passes isEdit false.
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra(CustomerDetailCreateCustomerProjectActivity.IS_EDIT_KEY, true);
            startActivity(intent);

        } else if ("新建客户设备".equals(menu)) {
            Intent intent = new Intent(this, CustomerDetailCreateDeviceActivity.class);
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", true);
            startActivity(intent);

        } else if ("新建客户合同".equals(menu)) {
            Intent intent = new Intent(this, CustomerCreateCustomerContractActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", false);
            startActivity(intent);

        }

    }


    //获取客户详情数据
    private void loadCustomerDetail(String customerId) {
        // The customer id is appended to the query without URL encoding.
        String requestUrl = "http://app.example/newapi/Customer/Customer?customerID=" + customerId;
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success. Any other code hides the content, shows the
                    // empty view and toasts the server's ErrorMsg. A JSONException, such as a
                    // missing ResultCode, is only printed and leaves the screen unchanged.
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        CustomerDetail customerDetail = gson.fromJson(result, CustomerDetail.class);
                        // Two objects are built. message holds only the header fields and is bound
                        // to the views. customerMessage is filled with the full field set,
                        // including ID, labels and coordinates, for the other actions.
                        CustomerInfo.CustomerMessage message = new CustomerInfo.CustomerMessage();
                        // A fresh instance is assigned before copyDetailToMessage, so the null
                        // check there always passes on this path.
                        customerMessage = new CustomerInfo.CustomerMessage();
                        message.setName(customerDetail.getResultValue().getName());
                        message.setContact(customerDetail.getResultValue().getContact());
                        message.setTelephone(customerDetail.getResultValue().getTelephone());
                        message.setAddress(customerDetail.getResultValue().getAddress());
                        message.setArea(customerDetail.getResultValue().getArea());
                        message.setNumber(customerDetail.getResultValue().getNumber());
                        message.setAreaAddress(customerDetail.getResultValue().getAreaAddress());
                        message.setDial(customerDetail.getResultValue().getDial());
                        copyDetailToMessage(customerDetail);
                        bindCustomerMessage(message);
                    } else {
                        contentLayout.setVisibility(View.GONE);
                        showEmptyView();
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //弹窗确定
    private void confirmDeleteCustomer() {
        // The delete request is sent only after a detail request has succeeded. The id sent is
        // still customerId from the intent.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            if (customerMessage != null) {
                deleteCustomer(customerId);
            }
        });
    }

    //获取权限信息
    private void loadPermissions() {
        // Built from the service-space id and user id stored in preferences.
        String requestUrl = "http://app.example/newapi/ServicePerson/GetCustomerPermissions?" +
                "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId();

        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-zero ResultCode changes nothing, so the more button keeps its layout
                    // visibility and menuItems stays as it was.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        CustomerPermissions customerPermissionsgson = gson.fromJson(result, CustomerPermissions.class);
                        permissions = customerPermissionsgson.getResultValue();
                        // The returned value is not used.
                        permissions.getCanViewContact();

                        //判断是否显示右上角的更多按钮
                        if (permissions.getCanEditCustomer() || permissions.getCanDeleteCustomer() || permissions.getCanCreateContact()
                                || permissions.isCanCreateProject() || permissions.isCanCreateProduct() || permissions.isCanCreateContract()) {
                            moreButton.setVisibility(View.VISIBLE);
                            if (permissions.getCanCreateContact()) {
                                menuItems.add("新建联系人");
                            }
                            if (permissions.isCanCreateProject()) {
                                menuItems.add("新建客户项目");
                            }

                            if (permissions.isCanCreateProduct()) {
                                menuItems.add("新建客户设备");
                            }

                            if (permissions.isCanCreateContract()) {
                                menuItems.add("新建客户合同");
                            }

                            if(permissions.getCanEditCustomer()){
                                menuItems.add("编辑客户");
                            }
                            if (permissions.getCanDeleteCustomer()) {
                                menuItems.add("删除客户");
                            }
                        } else {
                            moreButton.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void setupTabs() {
        customerDetailFragment = new CustomerDetailFragment();
        constractsFragment = new ConstractsFragment();
        historicalOrderFragment = new HistoricalOrderFragment();
        customerProjectFragment = new CustomerDetailCustomerProjectFragment();
        customerProductFragment = new CustomerDetailCustomerProductFragment();
        customerContractFragment = new CustomerDetailCustomerContractFragment();
        fileFragment = new CustomerDetailFileFragment();

        // Only the first fragment gets the id up front; the others receive it when their tab is
        // selected in refreshCurrentFragment.
        customerDetailFragment.setCustomerId(customerId);

        fragmentList.add(customerDetailFragment);
        fragmentList.add(constractsFragment);
        fragmentList.add(customerProjectFragment);
        fragmentList.add(customerProductFragment);
        fragmentList.add(customerContractFragment);
        fragmentList.add(historicalOrderFragment);
        fragmentList.add(fileFragment);

        // getItem hands back the prebuilt instances, and instantiateItem rebinds the fragment fields
        // to the objects the pager actually shows, including ones restored after recreation.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                bindPagerFragment(position, fragment);
                return fragment;
            }
        });

        tabLayout.setupWithViewPager(mViewPager);
        // A limit of 7 with seven pages keeps every page alive once created, so the fragment
        // fields keep pointing at live instances.
        mViewPager.setOffscreenPageLimit(7);
        // Titles are set after setupWithViewPager creates one tab per page. getTabAt returns null
        // for positions past the adapter count, so these calls need all seven pages.
        tabLayout.getTabAt(0).setText(" 详细资料 ");
        tabLayout.getTabAt(1).setText(" 联系人 ");
        tabLayout.getTabAt(2).setText(" 客户项目 ");
        tabLayout.getTabAt(3).setText(" 客户设备 ");
        tabLayout.getTabAt(4).setText(" 客户合同 ");
        tabLayout.getTabAt(5).setText(" 服务记录 ");
        tabLayout.getTabAt(6).setText(" 相关附件 ");

        // Added after the tabs exist, so the tab already selected during setup does not pass
        // through this listener. Tab 0 relies on the id set above and on its own loading.
        tabLayout.addOnTabSelectedListener(customerTabSelectedListener);
    }

    /**
     * Only selection triggers a refresh; unselecting or reselecting a tab does nothing.
     */
    private TabLayout.OnTabSelectedListener customerTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentTabIndex = tab.getPosition();
            refreshCurrentFragment();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void bindPagerFragment(int position, Fragment fragment) {
        // The casts assume the position-to-type mapping built in setupTabs. Reordering
        // fragmentList without updating these cases throws ClassCastException.
        fragmentList.set(position, fragment);
        switch (position) {
            case 0: customerDetailFragment = (CustomerDetailFragment) fragment; break;
            case 1: constractsFragment = (ConstractsFragment) fragment; break;
            case 2: customerProjectFragment = (CustomerDetailCustomerProjectFragment) fragment; break;
            case 3: customerProductFragment = (CustomerDetailCustomerProductFragment) fragment; break;
            case 4: customerContractFragment = (CustomerDetailCustomerContractFragment) fragment; break;
            case 5: historicalOrderFragment = (HistoricalOrderFragment) fragment; break;
            case 6: fileFragment = (CustomerDetailFileFragment) fragment; break;
            default: break;
        }
    }

    private void refreshCurrentFragment() {
        // Pushes the current id into the fragment and reloads it, except for two tabs. Tab 1 only
        // receives customerMessage, which may still be null. Tab 5 only receives the id, with no
        // reload call.
        switch (currentTabIndex) {
            case 0:
                customerDetailFragment.setCustomerId(customerId);
                customerDetailFragment.onRefresh();
                break;
            case 1:
                constractsFragment.setCustomer(customerMessage);
                break;
            case 2:
                customerProjectFragment.setCustomerId(customerId);
                customerProjectFragment.reload();
                break;
            case 3:
                customerProductFragment.setCustomerId(customerId);
                customerProductFragment.onRefresh();
                break;
            case 4:
                customerContractFragment.setCustomerId(customerId);
                customerContractFragment.reload();
                break;
            case 5:
                historicalOrderFragment.setCustomerId(customerId);
                break;
            case 6:
                fileFragment.setCustomerId(customerId);
                fileFragment.onRefresh();
                break;
            default:
                break;
        }
    }


    //查找手机上已安装的地图应用
    private ArrayList<String> findMapApps() {

        // This local list shadows the field; initData assigns the returned list to the field.
        ArrayList<String> mapApps = new ArrayList<>();

        Map<String, String> map = new HashMap<>();
        // Keys are package names checked against the device; values are the display names that
        // openMapApp compares against.
        map.put("com.tencent.map", "腾讯地图");
        map.put("com.baidu.BaiduMap", "百度地图");
        map.put("com.autonavi.minimap", "高德地图");

        Set<String> keys = map.keySet();
        for (String k : keys) {
            // isAppInstalled rebuilds the full installed-package list on each call, so this loop
            // scans all packages three times.
            if (isAppInstalled(mContext, k)) {
                LogUtils.log("TAG", "安装的地图：" + k);
                mapApps.add(map.get(k));
            }
        }

        return mapApps;
    }

    //打开地图
    private void openMapApp(String mapApp) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);

        // Stays -1 for any other name, such as the third map in findMapApps. In that case no
        // mapType extra is added, but locationInfo still records -1.
        int mapType = -1;

        if ("百度地图".equals(mapApp)) {
            mapType = 1;
            intent.putExtra("mapType", mapType);
        } else if ("高德地图".equals(mapApp)) {
            mapType = 2;
            intent.putExtra("mapType", mapType);
        }
        AddressLocationInfo locationInfo = new AddressLocationInfo();
        // When no detail has loaded, an empty AddressLocationInfo is sent; onClick only reaches
        // here after checking customerMessage.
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
     * Null until the permission request succeeds.
     */
    public CustomerPermissions.ResultValueEntity getPermissions() {
        return permissions;
    }

    //绑定客户数据
    private void bindCustomerMessage(CustomerInfo.CustomerMessage message) {
        customerNumberText.setText("客户编号：" + message.getNumber());
        customerNameText.setText(message.getName());

        // Compares against the same literal as countryCode; any other dial code, including null,
        // is printed between the contact name and the number.
        if ("+86".equals(message.getDial())) {
            contactText.setText(message.getContact() + "   " + message.getTelephone());
        } else {
            contactText.setText(message.getContact() + "   " + message.getDial() + "  " + message.getTelephone());
        }

        // The contact line is capped at the screen width minus the phone button's width and
        // padding. For example, a 1080 px screen with a 96 px button and 12 px padding on each
        // side gives 960. If the button has not been measured yet, its measured width is 0.
        int width = DensityUtil.getScreenWidth(CustomerDetailNewActivity.this);
        int phoneWidth = phoneButton.getMeasuredWidth() + phoneButton.getPaddingLeft() + phoneButton.getPaddingRight();

        contactText.setMaxWidth(width - phoneWidth);

        // The placeholder appears only when both address and area are empty; otherwise areaAddress
        // is shown, even if that field is itself empty.
        if (TextUtils.isEmpty(message.getAddress()) && TextUtils.isEmpty(message.getArea())) {
            addressText.setText("暂无地址信息");
        } else {
            String address = message.getAreaAddress();
            addressText.setText(address);
        }

    }

    /**
     * Returns true only if the exact package name appears in the installed-package list; a null
     * list gives false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packname = packageInfos.get(i).packageName;
                packageNames.add(packname);
            }
        }

        return packageNames.contains(packageName);
    }



    /**
     * Does nothing when customerMessage is null; the only caller assigns a new instance just
     * before calling it.
     */
    private void copyDetailToMessage(CustomerDetail customerDetail) {
        if (customerMessage != null) {
            customerMessage.setName(customerDetail.getResultValue().getName());
            customerMessage.setNumber(customerDetail.getResultValue().getNumber());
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


    private void deleteCustomer(String customerId) {
        // The dialog shown here is hidden in onFinished.
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("CustomerID", customerId);
        HttpRequestUtils.httpPostJson("http://app.example/newapi/Customer/DeleteCustomer",
                params, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable paramThrowable, boolean paramBoolean) {
                        // Only forwards to the base listener; onFinished still hides the loading
                        // dialog afterwards.
                        super.onError(paramThrowable, paramBoolean);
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
                                Toast.makeText(mContext, R.string.delete_success, Toast.LENGTH_SHORT).show();
                                // Marks the customer list as changed in preferences before closing
                                // this screen.
                                getPreferences().setBoolean("CustomerListChanged", true);
                                finish();
                            } else {
                                // On failure the toast is shown and the screen stays open.
                                Toast.makeText(mContext, R.string.delete_fail, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
