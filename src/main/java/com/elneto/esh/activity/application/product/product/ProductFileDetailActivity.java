/*
 * Detail screen for a customer product. It has a header with customer, product, serial, device
 * number, type and warranty state, plus a tab bar and a container that shows one fragment per tab.
 * initView creates the fixed fragments, dialog and popup. initData hands those fragments the
 * product from the intent, and addListneer wires the tab bar, popup and dialog, so both depend on
 * initView having run. Each onResume clears the operation menu and reloads permissions and product
 * info. The first successful product load builds the tabs from the server's component list.
 */
package com.elneto.esh.activity.application.product.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.domain.common.ComponentsListBean;
import com.elneto.esh.domain.common.TabTitlesTypeBean;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailAccessoryFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailBomFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailBookingFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailPlanFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductFileFragment;
import com.elneto.esh.fragment.application.product.product.ProductDetailFragment;
import com.elneto.esh.fragment.application.product.product.ProductDetailProcessFragment;
import com.elneto.esh.fragment.application.product.product.ProductHistoricalOrderFragment;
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
import com.google.gson.reflect.TypeToken;
import com.rmondjone.locktableview.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFileDetailActivity extends BaseAnnotationActivity {
    /**
     * Filled by ProductFileDetailActivity$$ViewBinder; these are null before binding and after
     * unbinding.
     */
    TextView tv_state;
    TextView tv_type;
    ScrollIndicatorView indicator;

    private DeleteDialog deleteDialog;
    private TextView customerNameView;
    private TextView productNameView;
    private TextView serialNumberView;
    private TitleLayout titleLayout;
    private TextView deviceNumberView;
    /**
     * Wraps the indicator around tabTitles. setupTabs refills that same list before calling setup,
     * so the list object itself must never be replaced.
     */
    private ScrollIndicatorViewUtil indicatorUtil;

    private FragmentManager fragmentManager;
    /**
     * The two component fragments are not created in initView; a new one is made on every click of
     * a category-1 tab.
     */
    private BaseComponentsOneFragment componentsOneFragment;
    private BaseComponentsMoreFragment componentsMoreFragment;

    private ProductDetailFragment detailFragment;
    private CustomerProductDetailBomFragment bomFragment;
    private CustomerProductDetailAccessoryFragment accessoryFragment;
    private CustomerProductDetailPlanFragment planFragment;
    private CustomerProductDetailBookingFragment bookingFragment;
    private ProductDetailProcessFragment processFragment;
    private ProductHistoricalOrderFragment historicalOrderFragment;
    private CustomerProductFileFragment fileFragment;

    private ProductInfo productInfo;
    /**
     * Set only in loadPermissions and passed to the component fragments. It is not set back to
     * false anywhere in this class.
     */
    private boolean canEdit;
    /**
     * Menu labels in display order. setOperation maps a clicked position back to an action by
     * comparing label text, so the labels here and there must match exactly.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private ProductPermissions.ResultValueEntity permissions;

    /**
     * tabTitles and tabs run in parallel: index i of the indicator shows tabTitles[i] and is
     * handled using tabs[i]. Index 0 is always the local detail tab.
     */
    private List<String> tabTitles = new ArrayList<String>();

    private List<TabTitlesTypeBean> tabs = new ArrayList<TabTitlesTypeBean>();


    @Override
    public void addListneer() {
        // A popup position indexes moreOperations directly.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));

        indicator.setOnIndicatorItemClickListener((clickView, position) -> {
            // The tab's category type picks the fragment. 999 is the local detail tab added by
            // setupTabs, and the other values come from the server's component list. An unlisted
            // category leaves the current fragment on screen.
            int type = tabs.get(position).getCategoryType();
            switch (type) {
                case 999: {
                    switchFragment(detailFragment);
                    break;
                }
                case 64: {
                    switchFragment(bookingFragment);
                    break;
                }
                case 26: {
                    switchFragment(fileFragment);
                    break;
                }
                case 1: {
                    // Type 1 gets a new BaseComponentsOneFragment and any other type a new
                    // BaseComponentsMoreFragment. setParams is called after switchFragment, so the
                    // fragment receives its parameters after the replace has been scheduled.
                    if (tabs.get(position).getType() == 1) {
                        componentsOneFragment = new BaseComponentsOneFragment();
                        switchFragment(componentsOneFragment);
                        componentsOneFragment.setParams(tabs.get(position).getID(), "CustomerProduct", canEdit, productInfo.getID());
                    } else {
                        componentsMoreFragment = new BaseComponentsMoreFragment();
                        switchFragment(componentsMoreFragment);
                        componentsMoreFragment.setParams(tabs.get(position).getID(), "CustomerProduct", canEdit, productInfo.getID());
                    }
                    break;
                }
                case 23: {
                    switchFragment(bomFragment);
                    break;
                }
                case 65: {
                    switchFragment(accessoryFragment);
                    break;
                }
                case 66: {
                    switchFragment(processFragment);
                    break;
                }
                case 24: {
                    switchFragment(planFragment);
                    break;
                }
                case 25: {
                    switchFragment(historicalOrderFragment);
                    break;
                }
            }
            return false;
        });

        // The delete confirmed in the dialog is sent only once productInfo has been loaded.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            if (productInfo != null) {
                deleteProduct(productInfo.getID());
            }
        });
    }

    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        // Labels are matched by string equality against those added in loadPermissions; a label
        // with no match does nothing.
        if ("删除产品档案".equals(operation)) {
            // The dialog opens only when it is not already showing, and its message is set after
            // show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该产品档案吗？");
            }
        } else if ("编辑产品档案".equals(operation)) {
            // Editing passes the whole ProductInfo under productItemFlag along with the edit flag.
            // The other screens get only the product ID, plus name, type and customer ID for a new
            // service plan.
            Intent intent = new Intent(this, CreateDynamicDeviceFileActivity.class);
            intent.putExtra("productItemFlag", productInfo);
            intent.putExtra(CreateDynamicDeviceFileActivity.editFlagExtra, true);
            startActivity(intent);
        } else if ("添加动态".equals(operation)) {
            Intent intent = new Intent(this, ProductDetailCreateProcessActivity.class);
            intent.putExtra("CustomerProductID", productInfo.getID());
            startActivity(intent);
        } else if ("编辑设备BOM".equals(operation)) {
            Intent intent = new Intent(this, CustomerProductDetailBomEditActivity.class);
            intent.putExtra("id", productInfo.getID());
            startActivity(intent);
        } else if ("新建服务计划".equals(operation)) {
            Intent intent = new Intent(this, CustomerProductDetailCreatePlanActivity.class);
            intent.putExtra("id", productInfo.getID());
            intent.putExtra("name", productInfo.getProductName());
            intent.putExtra("type", productInfo.getProductType());
            intent.putExtra("customerId", productInfo.getCustomerID());
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_customer_product_detail;
    }

    @Override
    public void initData() {
        // The opener must pass a ProductInfo under productItemFlag, because the calls below
        // dereference it. Every fixed fragment gets the product or its ID before any of them is
        // shown.
        productInfo = getIntent().getParcelableExtra("productItemFlag");
        detailFragment.setProductInfo(productInfo);
        bomFragment.setCustomerProductId(productInfo.getID());
        accessoryFragment.setCustomerProductId(productInfo.getID());
        bookingFragment.setCustomerProductId(productInfo.getID());
        planFragment.setCustomerProductId(productInfo.getID());
        processFragment.setCustomerProductId(productInfo.getID());
        historicalOrderFragment.setProductInfo(productInfo);
        fileFragment.setProductId(productInfo.getID());

        // The detail fragment is shown first, while the tab list is still empty.
        showDetailFragment();
    }

    @Override
    public void initView() {
        // Registers this screen with MainApplication; the title bar's close action calls
        // closeDetailActivity on that same instance.
        MainApplication.getInstance().addDetailActivity(this);
        deleteDialog = new DeleteDialog(this);
        customerNameView = findViewById(R.id.tv_customer_name);
        productNameView = findViewById(R.id.tv_product_name);
        serialNumberView = findViewById(R.id.tv_serial_number);
        titleLayout = (TitleLayout) findViewById(R.id.title_product_file_detail);
        // The more-operations icon starts hidden, and loadPermissions shows it only when edit or
        // delete is allowed.
        titleLayout.setBackVisible(true).setRight3Image(com.elneto.esh.R.mipmap.mord_list).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing clears RefreshFlag and DetailFlag in preferences before asking
                        // MainApplication to close the detail screens.
                        getPreferences().setBoolean("RefreshFlag", false);
                        getPreferences().setBoolean("DetailFlag", false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter over moreOperations is set on every opening, so the menu
                        // shows the list as loadPermissions last filled it. The popup drops 10 dp
                        // below the icon.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(getApplicationContext(), moreOperations);
                            //设置adapter
                            listPopupWindow.setAdapter(adapter);
                            listPopupWindow.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(getApplicationContext(), 10f));
                        }
                    }
                });

        deviceNumberView = (TextView) findViewById(R.id.tv_device_number);
        // The fixed tab fragments are created once here and reused on every switch to their tab.
        fragmentManager = getSupportFragmentManager();
        detailFragment = new ProductDetailFragment();
        bomFragment = new CustomerProductDetailBomFragment();
        accessoryFragment = new CustomerProductDetailAccessoryFragment();
        bookingFragment = new CustomerProductDetailBookingFragment();
        planFragment = new CustomerProductDetailPlanFragment();
        processFragment = new ProductDetailProcessFragment();
        historicalOrderFragment = new ProductHistoricalOrderFragment();
        fileFragment = new CustomerProductFileFragment();
        // tabTitles is still empty here; the helper reads it only when setupTabs calls setup.
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicator, tabTitles);
        listPopupWindow = new ListPopupWindow(this);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and popup if they are still showing when the activity is destroyed.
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
        // The list is cleared before reloading, so each resume rebuilds the menu instead of
        // appending duplicates. It stays empty until the permission reply arrives.
        moreOperations.clear();
        loadPermissions();
        // On the first resume this is the intent's copy; later it is the copy last returned by the
        // server.
        if (productInfo != null) {
            loadProductInfo(productInfo.getID());
        }

    }

    private void loadProductInfo(String id) {
        // The product ID is appended directly to the URL.
        String url = ConstantValue.getCustomerProductUrl + id;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<ProductInfo> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<ProductInfo>>() {
                        }.getType());
                // A null response, which Gson returns for an empty body, is ignored; an
                // unsuccessful one shows ErrorMsg as a toast.
                if (response != null) {
                    if (response.isSuccess()) {
                        ProductInfo entity = response.getResultValue();
                        // The server copy replaces the intent copy, so later operations and
                        // deletes use it.
                        productInfo = entity;
                        showProductInfo(entity);
                        // Tabs are built only while tabTitles is empty, which means on the first
                        // successful load. Later resumes refresh the header but keep the same tab
                        // set.
                        if (tabTitles.size() == 0) {
                            setupTabs(entity.getComponentsList());
                        }
                    } else {
                        Toast.makeText(ProductFileDetailActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void showDetailFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, detailFragment);
        transaction.commit();
    }

    private void loadPermissions() {
        // Permissions are requested for the stored service space and the current user.
        String url = ConstantValue.getProductPermissionsUrl + "?serviceSpaceId=" +
                getPreferences().getStringValue("ServiceSpaceID") + "&userId=" +
                getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductPermissions permissionsBean =
                                new Gson().fromJson(result, ProductPermissions.class);
                        permissions = permissionsBean.getResultValue();
                        // If neither edit nor delete is allowed, the icon is hidden and nothing is
                        // added, even when BOM edit or plan creation is allowed. For example, with
                        // edit, plan and delete allowed but not BOM, the menu is 编辑产品档案, 添加动态,
                        // 新建服务计划, 删除产品档案.
                        if (permissions.getCanEditProduct() || permissions.getCanDeleteProduct()) {
                            titleLayout.setRight3Visible(true);
                            if (permissions.getCanEditProduct()) {
                                moreOperations.add("编辑产品档案");
                                moreOperations.add("添加动态");
                                canEdit = true;
                            }
                            if (permissions.isCanEditProductBom()) {
                                moreOperations.add("编辑设备BOM");
                            }
                            if (permissions.isCanCreateServicePlan()) {
                                moreOperations.add("新建服务计划");
                            }
                            if (permissions.getCanDeleteProduct()) {
                                moreOperations.add("删除产品档案");
                            }
                        } else {
                            titleLayout.setRight3Visible(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Exposes the last loaded permission set; it is null until the first successful permission
     * reply.
     */
    public ProductPermissions.ResultValueEntity getPermissions() {
        return permissions;
    }

    /**
     * 根据ID删除产品档案
     */
    private void deleteProduct(String id) {
        // The body carries only ProductID. On success RefreshFlag is set true in preferences and
        // the screen finishes; on failure a toast is shown and the screen stays.
        String url = ConstantValue.deleteCustomerProductUrl;
        showLoadingDialog();
        Map<String, String> hashMap = new HashMap<>();
        //档案ID
        hashMap.put("ProductID", id);
        String bodyString = new Gson().toJson(hashMap);
        HttpRequestUtils.httpPostJson(url, bodyString,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast(com.elneto.esh.R.string.delete_success);
                                getPreferences().setBoolean("RefreshFlag", true);
                                finish();
                            } else {
                                showToast(com.elneto.esh.R.string.delete_failed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    private void showProductInfo(ProductInfo info) {
        // A null info leaves the header as it was.
        if (info != null) {
            detailFragment.setProductInfo(info);
            historicalOrderFragment.setProductInfo(info);
            deviceNumberView.setText("设备编号：" + info.getNumber());
            customerNameView.setText(info.getCustomerName());
            productNameView.setText("产品名称：" + info.getProductName());
            tv_type.setText("产品型号：" + info.getProductType());
            // The serial line is updated only when a first serial number exists; otherwise it
            // keeps its previous text.
            if (!TextUtils.isEmpty(info.getSerialNumber1())) {
                serialNumberView.setText(getString(com.elneto.esh.R.string.serial_number,
                        info.getSerialNumber1()));
            }
            tv_state.setText(info.getWarrantyStatus());
            // The state label's background must be a GradientDrawable, because this cast sits
            // outside the try. The warranty class string is parsed as a color such as "#FF0000"
            // and used for the text and a 2-pixel outline. A null or unparsable value is
            // swallowed, which keeps the previous colors.
            GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
            try {
                tv_state.setTextColor(Color.parseColor(info.getWarrantyStatusClass()));
                drawable.setStroke(2, Color.parseColor(info.getWarrantyStatusClass()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces whatever fragment is in the container. commitAllowingStateLoss lets the switch go
     * through even after state has been saved, but then the change is not kept in that saved
     * state.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds both parallel lists. Index 0 is the detail tab (category 999, type 0, empty ID),
     * followed by one entry per component in server order. With two components the indicator shows
     * three tabs, and clicking position 2 reads tabs.get(2), the second component.
     */
    private void setupTabs(List<ComponentsListBean> list) {
        tabTitles.clear();
        tabs.clear();
        tabTitles.add("详细资料");
        tabs.add(new TabTitlesTypeBean(999, 0, ""));
        for (int i = 0; i < list.size(); i++) {
            tabTitles.add(list.get(i).getName());
            tabs.add(new TabTitlesTypeBean(list.get(i).getCategoryType(), list.get(i).getType(), list.get(i).getID()));
        }
        // setup runs only after both lists are complete, so the indicator sees the final titles.
        indicatorUtil.setup();
    }
}
