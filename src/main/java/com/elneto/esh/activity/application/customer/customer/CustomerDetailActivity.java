/*
 * Shows one customer, whose id comes from the "id" intent extra, as a header of name, contact,
 * phone, address and labels above a tab strip whose tabs swap fragments in one container. initView
 * creates the views, the popup and all fragments, addListneer wires the delete dialog and the tab
 * clicks, and initData gives the id to each fragment, lists the installed map apps, requests
 * permissions and shows the details fragment. Every onResume fetches the customer again,
 * refreshing the header and the customerMessage passed to other screens, and builds the tabs on
 * the first successful load only. The permission response fills the top-right menu and sets the
 * edit flag that component tabs receive.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.contact.CreateConstractsActivity;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerDetail;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.TabTitlesTypeBean;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailContactFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerContractFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerProductFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailCustomerProjectFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailFileFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailShopOrderFragment;
import com.elneto.esh.fragment.application.customer.customer.CustomerDetailShopServiceFragment;
import com.elneto.esh.fragment.application.customer.customer.HistoricalOrderFragment;
import com.elneto.esh.fragment.common.BaseComponentsMoreFragment;
import com.elneto.esh.fragment.common.BaseComponentsOneFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.ScrollIndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情界面
 */
public class CustomerDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Returns the entity from the last successful permission response, or null until that response
     * has arrived.
     */
    public CustomerPermissions.ResultValueEntity getPermissions() {
        return permissionEntity;
    }

    /**
     * These four are assigned by the generated view binder, which is why they are package-private
     * and not private.
     */
    TextView tv_contact_name;
    TagLayout tag_layout;
    TitleLayout tl;
    ScrollIndicatorView indicator;
    /**
     * 客户权限
     */
    private CustomerPermissions.ResultValueEntity permissionEntity;
    /**
     * 调用地图应用列表
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    /**
     * 右上角更多操作气泡
     */
    private ListPopupWindow listPopupWindow;

    /**
     * 编辑操作列表
     */
    private List<String> moreOperations = new ArrayList<>();
    private TextView nameText, phoneText, addressText;
    private ImageView phoneIcon;

    /**
     * Customer copy that the edit, new-contact, new-entitlement and delete paths and the contact
     * tab rely on; null until the first detail load succeeds, and replaced by a new object on
     * every successful load.
     */
    private CustomerInfo.CustomerMessage customerMessage;

    /**
     * A missing extra turns this into null; TextUtils.isEmpty in onResume treats null and empty
     * alike and then skips the load.
     */
    private String customerId = "";// 客户ID
    private FragmentManager fragmentManager;
    private CustomerDetailFragment detailFragment;
    private CustomerDetailContactFragment contactFragment;
    private CustomerDetailCustomerProjectFragment projectFragment;//客户项目
    private CustomerDetailCustomerProductFragment productFragment;//客户产品
    private CustomerDetailCustomerContractFragment contractFragment;//客户合同
    private CustomerDetailFileFragment fileFragment;//文件
    private CustomerDetailShopOrderFragment shopOrderFragment;//商品订单
    private CustomerDetailShopServiceFragment shopServiceFragment;//门店权益
    private HistoricalOrderFragment historicalOrderFragment;//历史工单

    /**
     * Placeholders only: the tab handler builds a new instance of one of these on each click of a
     * component tab.
     */
    private BaseComponentsOneFragment componentsOneFragment;
    private BaseComponentsMoreFragment componentsMoreFragment;

    private DeleteDialog deleteDialog;

    private static final String TAG = "TAG";
    private static final String AMAP = "com.autonavi.minimap";  //高德地图
    private static final String BAIDUMAP = "com.baidu.BaiduMap";//百度地图
    private static final String TENCENTMAP = "com.tencent.map"; //腾讯地图
    /**
     * Numbers whose dial prefix equals this value are shown and dialled without a prefix; any
     * other prefix is kept.
     */
    private final String dialCode = "+86";

    /**
     * Holds the same componentTitles list object, so setComponentsTabs fills that list and then
     * calls setup.
     */
    private ScrollIndicatorViewUtil indicatorUtil;
    private List<String> componentTitles = new ArrayList<>();
    /**
     * Parallel to componentTitles: index i of both lists describes tab i, and the tab click
     * handler reads the type by that index.
     */
    private List<TabTitlesTypeBean> componentTypes = new ArrayList<>();

    /**
     * Set to true only in the permission response; component tabs opened before that response
     * arrives receive false.
     */
    private boolean canEditCustomer;// 能否编辑客户

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void launchLogin() {
    }

    @Override
    public void initView() {
        customerId = getIntent().getStringExtra("id");
        // Registers this screen with the application so that the close button's
        // closeDetailActivity call can reach it.
        MainApplication.getInstance().addDetailActivity(this);

        deleteDialog = new DeleteDialog(this);

        //标题栏
        tl.setCloseVisible(true).setRight3Image(R.mipmap.new_feature_more).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing clears both refresh flags in preferences, while a successful
                        // delete sets NeedRefresh to true instead.
                        getPreferences().setBoolean("NeedRefresh", false);
                        getPreferences().setBoolean("StateChanged", false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt on each open, so items added later by the
                        // permission response appear; nothing happens while the popup is already
                        // showing.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            // Drops the popup below the more button with a vertical offset of 10
                            // dp, converted to pixels for the current screen density.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        addressText = (TextView) findViewById(R.id.tv_address);

        phoneIcon = (ImageView) findViewById(R.id.iv_phone);

        findViewById(R.id.iv_map).setOnClickListener(this);
        phoneIcon.setOnClickListener(this);

        // 初始化更多操作气泡
        listPopupWindow = new ListPopupWindow(this);
        // Item clicks come back as a position into moreOperations, the same list the adapter was
        // built from.
        listPopupWindow.setOnItemClickListener(this::setOperation);

        fragmentManager = getSupportFragmentManager();
        // Fragments are created once here, so switching back to a fixed tab reuses the same
        // instance; only component tabs get new instances.
        detailFragment = new CustomerDetailFragment();
        contactFragment = new CustomerDetailContactFragment();
        projectFragment = new CustomerDetailCustomerProjectFragment();
        productFragment = new CustomerDetailCustomerProductFragment();
        contractFragment = new CustomerDetailCustomerContractFragment();
        historicalOrderFragment = new HistoricalOrderFragment();
        shopOrderFragment = new CustomerDetailShopOrderFragment();
        shopServiceFragment = new CustomerDetailShopServiceFragment();
        fileFragment = new CustomerDetailFileFragment();

        componentsOneFragment = new BaseComponentsOneFragment();
        componentsMoreFragment = new BaseComponentsMoreFragment();

        // componentTitles is still empty at this point; the tabs appear once setComponentsTabs
        // fills it and calls setup.
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicator, componentTitles);
    }

    /**
     * Dispatches on the label text, so each label here must match the string appended in
     * loadCustomerPermissions exactly; a label that matches no branch does nothing.
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        if ("编辑客户".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CreateDynamicCustomerActivity.class);
            intent.putExtra("customerItemFalg", customerMessage);
            intent.putExtra("editCustomerFLAG", true);
            startActivity(intent);
        } else if ("删除客户".equals(operation)) {
            // The dialog only asks for confirmation; the delete request itself runs from the
            // listener set in addListneer.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户吗？");
            }
        } else if ("新建联系人".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CreateConstractsActivity.class);
            intent.putExtra("customerItemFalg", customerMessage);
            startActivity(intent);
        } else if ("新建客户项目".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CustomerDetailCreateCustomerProjectActivity.class);
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra(CustomerDetailCreateCustomerProjectActivity.IS_EDIT_KEY, true);
            startActivity(intent);
        } else if ("新建产品档案".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CustomerDetailCreateDeviceActivity.class);
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if ("新建客户合同".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CustomerCreateCustomerContractActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        } else if ("新建客户权益".equals(operation) && customerMessage != null) {
            Intent intent = new Intent(CustomerDetailActivity.this, CustomerShopServiceCreateActivity.class);
            intent.putExtra("CustomerId", customerId);
            intent.putExtra("CustomerName", customerMessage.getName());
            startActivity(intent);
        } else if ("服务报告".equals(operation)) {
            Intent intent = new Intent(CustomerDetailActivity.this, CustomerServiceReportActivity.class);
            intent.putExtra("CustomerId", customerId);
            startActivity(intent);
        }
    }

    @Override
    public void addListneer() {
        // Deletes only after a detail load has produced customerMessage, and sends customerId from
        // the intent, not the id stored in the message.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            // 删除客户接口
            if (customerMessage != null) {
                deleteCustomer(customerId);
            }
        });

        indicator.setOnIndicatorItemClickListener((view, i) -> {
            // i is the clicked tab position, valid because componentTypes and componentTitles are
            // filled together and index i describes tab i in both.
            int categoryType = componentTypes.get(i).getCategoryType();
            switch (categoryType) {
                // 999 is the details tab that setComponentsTabs always puts first; the other
                // numbers come from the server's component list.
                case 999:
                    switchFragment(detailFragment);
                    break;
                case 12:
                    switchFragment(contactFragment);
                    break;
                case 13:
                    switchFragment(projectFragment);
                    break;
                case 14:
                    switchFragment(productFragment);
                    break;

                case 15:
                    switchFragment(contractFragment);
                    break;
                case 17:
                    switchFragment(shopOrderFragment);
                    break;
                case 18:
                    switchFragment(shopServiceFragment);
                    break;
                case 19:
                    switchFragment(fileFragment);
                    break;
                case 1:
                    // Category 1 tabs pick their fragment by the server type: type 1 uses
                    // BaseComponentsOneFragment and any other type uses
                    // BaseComponentsMoreFragment, each given the tab's component id, the owner
                    // name "Customer", the edit flag and the customer id.
                    if (componentTypes.get(i).getType() == 1) {
                        componentsOneFragment = new BaseComponentsOneFragment();
                        switchFragment(componentsOneFragment);
                        // setParams is called after the replace is queued; commitAllowingStateLoss
                        // schedules the transaction and does not run it immediately.
                        componentsOneFragment.setParams(componentTypes.get(i).getID(), "Customer", canEditCustomer, customerId);
                    } else {
                        componentsMoreFragment = new BaseComponentsMoreFragment();
                        switchFragment(componentsMoreFragment);
                        componentsMoreFragment.setParams(componentTypes.get(i).getID(), "Customer", canEditCustomer, customerId);
                    }
                    break;
                case 16:
                    switchFragment(historicalOrderFragment);
                    break;
                // Unknown category types keep the current fragment in the container.
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // Every fixed fragment receives the id before any of them is attached; showDetailFragment
        // below attaches the first.
        detailFragment.setCustomerId(customerId);
        contactFragment.setCustomerId(customerId);
        projectFragment.setCustomerId(customerId);
        productFragment.setCustomerId(customerId);
        contractFragment.setCustomerId(customerId);
        historicalOrderFragment.setCustomerId(customerId);
        shopOrderFragment.setCustomerId(customerId);
        shopServiceFragment.setCustomerId(customerId);
        fileFragment.setCustomerId(customerId);

        //获取安装的地图
        mapApps = getInstalledMapApps();
        // The response arrives asynchronously, so the more button stays hidden and the menu list
        // stays empty until then.
        loadCustomerPermissions();
        // Uses commit here, while tab clicks go through switchFragment.
        showDetailFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map:
                // A map click needs a loaded customer with a non-empty area address; otherwise it
                // only shows an error toast.
                if (customerMessage == null || TextUtils.isEmpty(customerMessage.getAreaAddress())) {
                    Toast.makeText(this, R.string.error_customer_address, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 调用手机中已安装的地图应用打开
                if (mapApps.size() == 0) {
                    // When none of the three supported map packages is installed, a toast is shown
                    // and a market page is opened for one of those packages.
                    Toast.makeText(this, R.string.error_no_map, Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=" + BAIDUMAP);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);
                } else {
                    // Opens the first installed app in mapApps; that order comes from HashMap
                    // iteration in getInstalledMapApps, not from the order of the puts.
                    openMapNavigation(mapApps.get(0));
                }
                break;
            case R.id.iv_phone:
                if (customerMessage == null || TextUtils.isEmpty(customerMessage.getTelephone())) {
                    Toast.makeText(this, "暂无电话信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = "";
                // Example: dial "+852" with telephone "1234" gives "tel: +8521234", while a dial
                // equal to dialCode gives "tel: 1234".
                if (!dialCode.equals(customerMessage.getDial())) {
                    phone = "tel: " + customerMessage.getDial() + customerMessage.getTelephone();
                } else {
                    phone = "tel: " + customerMessage.getTelephone();
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog and popup are attached to this activity's window, so they are dismissed on
        // destroy to avoid leaking that window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume makes edits made in screens started from here show up when the
        // user comes back.
        if (!TextUtils.isEmpty(customerId)) {
            loadCustomerDetail(customerId);
        }
    }

    /**
     * 获取客户详情
     */
    private void loadCustomerDetail(String customerId) {
        // The customer id is appended directly to the base URL.
        String url = ConstantValue.getCustomerUrl + customerId;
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
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg, and
                    // a body that is not JSON or has no ResultCode is only logged.
                    if (ResultCode == 0) {
                        CustomerDetail customerEntity = new Gson().fromJson(result, CustomerDetail.class);

                        // message feeds only the header; customerMessage is a fresh object that
                        // updateCustomerMessage fills with more fields, such as mail, id, labels
                        // and coordinates.
                        CustomerInfo.CustomerMessage message = new CustomerInfo.CustomerMessage();
                        customerMessage = new CustomerInfo.CustomerMessage();
                        message.setName(customerEntity.getResultValue().getName());
                        message.setContact(customerEntity.getResultValue().getContact());
                        message.setTelephone(customerEntity.getResultValue().getTelephone());
                        message.setAddress(customerEntity.getResultValue().getAddress());
                        message.setArea(customerEntity.getResultValue().getArea());
                        message.setNumber(customerEntity.getResultValue().getNumber());
                        message.setAreaAddress(customerEntity.getResultValue().getAreaAddress());
                        message.setDial(customerEntity.getResultValue().getDial());

                        // 更新到customerMessage
                        updateCustomerMessage(customerEntity);

                        // 绑定显示客户信息
                        bindCustomerMessage(message);

                        // 显示标签
                        showLabels(customerEntity.getResultValue());

                        // The contact tab gets the new object on every load, so it never holds a
                        // copy from an earlier load.
                        contactFragment.setCustomerMessage(customerMessage);

                        // Tabs are built only once: later resumes keep the first tab set even if
                        // the server's component list changes.
                        if (componentTitles.size() == 0) {
                            setComponentsTabs(customerEntity.getResultValue().getComponentsList());
                        }
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showDetailFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Puts the details fragment in the container as the starting tab; it uses the same
        // container that tab switches replace.
        transaction.replace(R.id.container, detailFragment);
        transaction.commit();
    }

    /**
     * replace removes whatever is in the container; commitAllowingStateLoss lets a tab click after
     * the state is saved go ahead, but the change may not survive a restore.
     */
    private void switchFragment(Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, to);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置tabs
     */
    private void setComponentsTabs(List<ComponentsListBean> componentsList) {
        // Clearing first means a repeat call rebuilds the tabs and does not append. Example: two
        // server components A and B give the titles details, A, B and the types 999, A's, B's at
        // indexes 0 to 2.
        componentTitles.clear();
        componentTypes.clear();
        componentTitles.add("详细资料");
        componentTypes.add(new TabTitlesTypeBean(999, 0, ""));
        for (int i = 0; i < componentsList.size(); i++) {
            componentTitles.add(componentsList.get(i).getName());
            componentTypes.add(new TabTitlesTypeBean(componentsList.get(i).getCategoryType(), componentsList.get(i).getType(), componentsList.get(i).getID()));
        }
        // setup must come after the lists are filled, because the util reads the same title list
        // object.
        indicatorUtil.setup();
    }


    /**
     * 显示标签
     */
    private void showLabels(CustomerDetail.ResultValueEntity entity) {
        // An empty or null label string hides the whole tag row.
        if (TextUtils.isEmpty(entity.getLabelNames())) {
            tag_layout.setVisibility(View.GONE);
        } else {
            tag_layout.setVisibility(View.VISIBLE);
            // Labels arrive as one string joined by the ideographic comma, so "A、B、C" becomes
            // three tags.
            final String[] labels = entity.getLabelNames().split("、");
            // Old tags are removed first because this runs on every resume, and otherwise the tags
            // from each load would pile up.
            tag_layout.removeAllViews();
            tag_layout.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return labels.length;
                }

                @Override
                public View getView(int position, ViewGroup parent) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_label_layout, parent, false);
                    TextView label = (TextView) view.findViewById(R.id.tv_label);
                    // Styles cycle every three tags: positions 0 and 3 get the first style, 1 and
                    // 4 the second, 2 and 5 the third.
                    if (position % 3 == 0) {
                        label.setBackground(getResources().getDrawable(R.drawable.bg_label_shape1));
                        label.setTextColor(getResources().getColor(R.color.color_e8bb5f));
                    } else if (position % 3 == 1) {
                        label.setBackground(getResources().getDrawable(R.drawable.bg_label_shape2));
                        label.setTextColor(getResources().getColor(R.color.color_ff5b2a));
                    } else if (position % 3 == 2) {
                        label.setBackground(getResources().getDrawable(R.drawable.bg_label_shape3));
                        label.setTextColor(getResources().getColor(R.color.color_ff6d87));
                    }
                    label.setText(labels[position]);
                    return view;
                }
            });
        }
    }

    /**
     * 更新编辑/创建客户界面的customerMessage
     */
    private void updateCustomerMessage(CustomerDetail customerMessageInfo) {
        // Only fills an existing object; loadCustomerDetail creates customerMessage just before
        // calling this, so the check passes on that path.
        if (customerMessage != null) {
            customerMessage.setName(customerMessageInfo.getResultValue().getName());
            customerMessage.setContact(customerMessageInfo.getResultValue().getContact());
            customerMessage.setTelephone(customerMessageInfo.getResultValue().getTelephone());
            customerMessage.setMail(customerMessageInfo.getResultValue().getMail());
            customerMessage.setArea(customerMessageInfo.getResultValue().getArea());
            customerMessage.setAreaAddress(customerMessageInfo.getResultValue().getAreaAddress());
            customerMessage.setAddress(customerMessageInfo.getResultValue().getAddress());
            customerMessage.setID(customerMessageInfo.getResultValue().getID());
            customerMessage.setLabelIDs(customerMessageInfo.getResultValue().getLabelIDs());
            customerMessage.setLabelNames(customerMessageInfo.getResultValue().getLabelNames());
            customerMessage.setDial(customerMessageInfo.getResultValue().getDial());

            // Coordinates are copied only into customerMessage, which openMapNavigation reads; the
            // header's message has none.
            customerMessage.setLatitude(customerMessageInfo.getResultValue().getLatitude());
            customerMessage.setLongitude(customerMessageInfo.getResultValue().getLongitude());
        }
    }

    /**
     * 获取客户权限
     */
    private void loadCustomerPermissions() {
        // Permissions are requested by service space and user from preferences, not by customer,
        // so the menu is the same for every customer.
        String url = ConstantValue.getCustomerPermissionsUrl + "?serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        CustomerPermissions permissions = new Gson().fromJson(result, CustomerPermissions.class);
                        // The entity is stored even when it grants no operations, so
                        // getPermissions returns it either way.
                        permissionEntity = permissions.getResultValue();
                        // 可查看联系人
                        permissionEntity.getCanViewContact();

                        // The more button appears only if the user can edit, delete or create
                        // contacts; the other create permissions add items only inside this
                        // branch, so they alone show no menu.
                        if (permissionEntity.getCanEditCustomer() ||
                                permissionEntity.getCanDeleteCustomer() ||
                                permissionEntity.getCanCreateContact()) {
                            // 有操作权限，需要显示右上角的更多操作按钮
                            tl.setRight3Visible(true);
                            // 填充更多操作列表
                            if (permissionEntity.isCanViewReport()) {
                                // Items are appended in this order, which becomes the menu order,
                                // and the list is not cleared first.
                                moreOperations.add("服务报告");
                            }
                            if (permissionEntity.getCanCreateContact()) {
                                moreOperations.add("新建联系人");
                            }
                            if (permissionEntity.isCanCreateProject()) {
                                moreOperations.add("新建客户项目");
                            }
                            if (permissionEntity.isCanCreateProduct()) {
                                moreOperations.add("新建产品档案");
                            }

                            if (permissionEntity.isCanCreateContract()) {
                                moreOperations.add("新建客户合同");
                            }
                            if (permissionEntity.isCanCreateFeeItem()) {
                                moreOperations.add("新建客户权益");
                            }
                            if (permissionEntity.getCanEditCustomer()) {
                                moreOperations.add("编辑客户");
                                // This is the only place where canEditCustomer becomes true.
                                canEditCustomer = true;
                            }
                            if (permissionEntity.getCanDeleteCustomer()) {
                                moreOperations.add("删除客户");
                            }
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
     * 删除客户
     */
    private void deleteCustomer(String customerId) {
        String url = ConstantValue.deleteCustomerUrl;
        // The loading dialog is hidden in onFinished, whether the request succeeds or fails.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The request body is the JSON object {"CustomerID": id}.
        params.put("CustomerID", customerId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {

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
                    if (new JSONObject(result).getInt("ResultCode") == 0) {
                        Toast.makeText(mContext, R.string.delete_success, Toast.LENGTH_SHORT).show();
                        // Sets NeedRefresh so that whatever reads this preference can reload;
                        // finish closes only this activity.
                        getPreferences().setBoolean("NeedRefresh", true);
                        finish();
                    } else {
                        // Any non-zero ResultCode shows the same generic failure toast, not the
                        // server's message.
                        Toast.makeText(mContext, R.string.delete_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开地图定位
     */
    private void openMapNavigation(String itemName) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);

        // mapType stays -1 for any other name, which includes the third entry from
        // getInstalledMapApps; the map screen then gets no mapType extra, and the info object
        // carries -1.
        int mapType = -1;
        if ("百度地图".equals(itemName)) {
            mapType = 1;
            intent.putExtra("mapType", 1);
        } else if ("高德地图".equals(itemName)) {
            mapType = 2;
            intent.putExtra("mapType", 2);
        }
        AddressLocationInfo workorderLcoationInfo = new AddressLocationInfo();
        // Without a customer, the map screen receives an empty location object; onClick already
        // blocks that case, but this method guards on its own.
        if (null != customerMessage) {
            workorderLcoationInfo.setCustomerName(customerMessage.getName()); // 客户名称
            workorderLcoationInfo.setDestinationName(customerMessage.getAddress()); // 目的地名称
            workorderLcoationInfo.setCustomerAddress(customerMessage.getAreaAddress()); // 客户地址
            workorderLcoationInfo.setLatitude(customerMessage.getLatitude()); // 纬度
            workorderLcoationInfo.setLongitude(customerMessage.getLongitude()); // 经度
            workorderLcoationInfo.setCity(customerMessage.getArea());  // 城市
            workorderLcoationInfo.setMapType(mapType); // 地图类型
        }
        intent.putExtra("customerLcoationInfoFlag", workorderLcoationInfo);
        startActivity(intent);
    }

    /**
     * 绑定客户信息到界面
     */
    private void bindCustomerMessage(CustomerInfo.CustomerMessage message) {
        nameText.setText(message.getName());
        tv_contact_name.setText("联系人：" + message.getContact());

        // Example: dial equal to dialCode gives "联系电话：1234"; dial "+852" gives "联系电话：+852  1234",
        // with two spaces between the parts.
        if (dialCode.equals(message.getDial())) {
            phoneText.setText("联系电话：" + message.getTelephone());
        } else {
            phoneText.setText("联系电话：" + message.getDial() + "  " + message.getTelephone());
        }

        int screenWidth = DensityUtil.getScreenWidth(this); // 屏幕尺寸宽
        // getMeasuredWidth returns 0 before the icon's first layout pass, in which case the limit
        // becomes the full screen width.
        int iconWidth = phoneIcon.getMeasuredWidth() + phoneIcon.getPaddingLeft() + phoneIcon.getPaddingRight();
        phoneText.setMaxWidth(screenWidth - iconWidth);

        // The check uses the address and area fields, but the text shown is the separate
        // area-address field.
        if (TextUtils.isEmpty(message.getAddress()) && TextUtils.isEmpty(message.getArea())) {
            addressText.setText("联系地址：");
        } else {
            String area = message.getAreaAddress();
            addressText.setText("联系地址：" + area);
        }
    }

    /**
     * 获取设备上已经安装的地图
     */
    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> appList = new ArrayList();
        // HashMap iteration order is not the order of the puts, so the order of the returned
        // names, and the app a map click opens, does not follow the lines below.
        Map<String, String> mapInfos = new HashMap<>();
        mapInfos.put(TENCENTMAP, "腾讯地图");
        mapInfos.put(BAIDUMAP, "百度地图");
        mapInfos.put(AMAP, "高德地图");
        for (Map.Entry<String, String> entry : mapInfos.entrySet()) {
            // Each check fetches the whole installed-package list again, so this loop reads it
            // three times.
            if (isPackageInstalled(mContext, entry.getKey())) {
                LogUtils.log(TAG, "安装的地图：" + entry.getKey());
                appList.add(entry.getValue());
            }
        }
        return appList;
    }


    /**
     * 判断应用是否安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flag 0 asks for basic package info only, which is enough to read package names.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // True only for an exact package name match; a null package list gives an empty name list
        // and so false.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}
