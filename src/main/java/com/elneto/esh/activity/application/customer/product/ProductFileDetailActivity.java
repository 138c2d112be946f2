/*
 * Shows one customer product record: a header with device number, customer, product name, model,
 * serial number and warranty state, plus five tabbed fragments for details, BOM, service plans,
 * service records and attachments. The record arrives as an intent extra and initFragments hands
 * it to the fragments. Each onResume fetches the record again along with the user's permissions,
 * and those permissions decide which entries the title bar's more menu holds. Picking a menu entry
 * opens an edit or create screen, or asks for confirmation and posts a delete. Clicking a tab
 * changes which fragment is visible in the single content container.
 */
package com.elneto.esh.activity.application.customer.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.CreateDynamicDeviceFileActivity;
import com.elneto.esh.activity.application.product.product.CustomerProductDetailBomEditActivity;
import com.elneto.esh.activity.application.product.product.CustomerProductDetailCreatePlanActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.customer.product.ProductPermissions;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailBomFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductDetailPlanFragment;
import com.elneto.esh.fragment.application.product.product.CustomerProductFileFragment;
import com.elneto.esh.fragment.application.product.product.ProductDetailFragment;
import com.elneto.esh.fragment.application.product.product.ProductHistoricalOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.ScrollIndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFileDetailActivity extends BaseAnnotationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_product_detail;
    }

    @Override
    public void initView() {
        // Paired with the closeDetailActivity call in the close listener below.
        MainApplication.getInstance().addDetailActivity(this);
        deleteDialog = new DeleteDialog(this);
        customerNameView = (TextView) findViewById(R.id.tv_CustomerName);
        productNameView = (TextView) findViewById(R.id.tv_ProductName);
        serialNumberView = (TextView) findViewById(R.id.tv_Serialnumber);
        titleLayout = (TitleLayout) findViewById(R.id.tl_customer_product_detail);
        // The more button starts hidden. loadPermissions makes it visible only when the user may
        // edit or delete the product.
        titleLayout.setCloseVisible(true).setBackVisible(true).setRight3Image(R.drawable.more_icon_selector).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {

            @Override
            public void onClose() {
                // Closing resets both delete flags in preferences before closeDetailActivity runs.
                // deleteProduct sets the product flag to true after a successful delete.
                getPreferences().setDeleteProductFile(false);
                getPreferences().setDeleteCustomerFile(false);
                MainApplication.getInstance().closeDetailActivity();
            }

        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {

            @Override
            public void onRight3Click() {
                // The adapter is rebuilt from menuItems each time the popup opens, so it shows the
                // entries from the latest loadPermissions. A click while the popup is already
                // showing does nothing.
                if (moreMenuPopup != null && !moreMenuPopup.isShowing()) {
                    MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(
                            getApplicationContext(), menuItems);
                    moreMenuPopup.setAdapter(moreOperationAdapter);
                    // Drops the popup below the more icon, offset 10 dp down and converted to
                    // pixels for the screen density.
                    moreMenuPopup.showAsDropDown(titleLayout.getRight3View(), 0,
                            DensityUtil.dip2px(getApplicationContext(), 10));
                }
            }
        });
        deviceNumberView = (TextView) findViewById(R.id.tv_DeviceCode);

        // The order of these titles must match positions 0 to 4 in the indicator click switch:
        // details, BOM, plan, records, attachments.
        tabTitles.add("详细资料");
        tabTitles.add("设备BOM");
        tabTitles.add("服务计划");
        tabTitles.add("服务记录");
        tabTitles.add("相关附件");
        fragmentManager = getSupportFragmentManager();
        // Uses the indicator field, so the view binding must already have filled it.
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicator, tabTitles);
        indicatorUtil.setup();
        moreMenuPopup = new ListPopupWindow(this);

    }

    @Override
    public void initData() {
        // initFragments calls getID on this value, so the extra must be present. showProductInfo
        // comes after initFragments because it writes to detailFragment and orderFragment.
        productInfo = getIntent().getParcelableExtra("productItemFlag");
        initFragments();
        showProductInfo(productInfo);
    }

    @Override
    public void addListneer() {
        // The position is an index into menuItems, whose contents depend on the most recent
        // permissions load.
        moreMenuPopup.setOnItemClickListener(position -> onMoreItemSelected(position));

        indicator.setOnIndicatorItemClickListener(new ScrollIndicatorView.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Each position shows one fragment and hides the other four. A position outside 0
                // to 4 changes nothing.
                switch (position) {
                    case 0:
                        showFragment(detailFragment);
                        break;
                    case 1:
                        showFragment(bomFragment);
                        break;
                    case 2:
                        showFragment(planFragment);
                        break;
                    case 3:
                        showFragment(orderFragment);
                        break;
                    case 4:
                        showFragment(fileFragment);
                        break;
                }
                return false;
            }
        });

        deleteDialog.setOnDeleteItemClickListener(() -> {
            // Confirming does nothing when no record is loaded.
            if (productInfo != null) {
                deleteProduct(productInfo.getID());
            }
        });

    }

    @Override
    protected void launchLogin() {

    }

    /**
     * 更多操作菜单选择事件
     */
    private void onMoreItemSelected(int position) {
        // Entries are matched by label, not by position, because loadPermissions adds only the
        // permitted ones. For example, with edit denied but BOM and delete allowed, position 0 is
        // the BOM entry.
        String menuItem = menuItems.get(position);
        if ("删除产品档案".equals(menuItem)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该产品档案吗？");
            }

        } else if ("编辑产品档案".equals(menuItem)) {
            Intent intent = new Intent(this, CreateDynamicDeviceFileActivity.class);
            intent.putExtra("productItemFlag", productInfo);
            intent.putExtra(CreateDynamicDeviceFileActivity.editFlagExtra, true);
            startActivity(intent);
        } else if ("编辑设备BOM".equals(menuItem)) {
            // The BOM and plan screens get the product id and, for a plan, the name, model and
            // customer id, not the whole parcelable record.
            Intent intent = new Intent(ProductFileDetailActivity.this, CustomerProductDetailBomEditActivity.class);
            intent.putExtra("id", productInfo.getID());
            startActivity(intent);
        } else if ("新建服务计划".equals(menuItem)) {
            Intent intent = new Intent(this, CustomerProductDetailCreatePlanActivity.class);
            intent.putExtra("id", productInfo.getID());
            intent.putExtra("name", productInfo.getProductName());
            intent.putExtra("type", productInfo.getProductType());
            intent.putExtra("customerId", productInfo.getCustomerID());
            startActivity(intent);
        }
    }

    /**
     * 加载设备档案详细信息
     */
    private void loadProductInfo(String productId) {
        // The product id is appended directly to the detail URL.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductDetailUrl + productId,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The TypeToken makes Gson build the result value as a ProductInfo. A null
                        // parse result, such as for an empty body, is ignored.
                        BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<ProductInfo>>() {
                        }.getType());
                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                ProductInfo innerProductInfo = (ProductInfo) baseResponse.getResultValue();
                                // The fresh record replaces productInfo, so later menu actions and
                                // deletes use its values.
                                productInfo = innerProductInfo;
                                showProductInfo(innerProductInfo);
                            } else {
                                Toast.makeText(ProductFileDetailActivity.this, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 显示设备档案详细信息
     */
    private void showProductInfo(ProductInfo innerProductInfo) {

        // A null record leaves the header and fragments as they were.
        if (innerProductInfo != null) {
            detailFragment.setProductInfo(innerProductInfo);
            orderFragment.setProductInfo(innerProductInfo);
            deviceNumberView.setText("设备编号：" + innerProductInfo.getNumber());
            customerNameView.setText(innerProductInfo.getCustomerName());
            productNameView.setText("产品名称：" + innerProductInfo.getProductName());
            tv_type.setText("产品型号：" + innerProductInfo.getProductType());
            // An empty serial number leaves the view's previous text in place.
            if (!TextUtils.isEmpty(innerProductInfo.getSerialNumber1())) {
                serialNumberView.setText(getString(R.string.serial_number, innerProductInfo.getSerialNumber1()));
            }

            tv_state.setText(innerProductInfo.getWarrantyStatus());

            // The cast assumes the state label's background is a GradientDrawable. Its border gets
            // the same colour as the text.
            GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
            try {
                // Stroke width is 2 pixels. A colour string that cannot be parsed leaves the
                // text colour and border unchanged.
                tv_state.setTextColor(Color.parseColor(innerProductInfo.getWarrantyStatusClass()));
                myGrad.setStroke(2, Color.parseColor(innerProductInfo.getWarrantyStatusClass()));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment showFragment) {
        // All five fragments are hidden in one transaction and then the chosen one is shown.
        // Because the show comes after its hide, exactly one fragment ends up visible.
        fragmentManager
                .beginTransaction()
                .hide(detailFragment)
                .hide(bomFragment)
                .hide(planFragment)
                .hide(orderFragment)
                .hide(fileFragment)
                .show(showFragment).commit();
    }

    /**
     * 加载产品档案操作权限
     */
    private void loadPermissions() {
        // The query carries the ServiceSpaceID preference and the user id.
        HttpRequestUtils.httpGet(ConstantValue.getProductPermissionsUrl + "?serviceSpaceId=" + getPreferences().getStringValue(
                "ServiceSpaceID") + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // A missing ResultCode throws JSONException, which is only printed. Any
                    // nonzero code leaves the menu and the button unchanged.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProductPermissions productPermissions =
                                new Gson().fromJson(result, ProductPermissions.class);
                        resultValue = productPermissions.getResultValue();
                        // With neither edit nor delete rights, the button stays hidden even if BOM
                        // or plan rights are granted. Otherwise items are added in the fixed order
                        // edit, BOM, plan, delete. For example, edit and plan rights alone give
                        // two items: edit at position 0 and plan at position 1.
                        if (!resultValue.getCanEditProduct() && !resultValue.getCanDeleteProduct()) {
                            titleLayout.setRight3Visible(false);
                        } else {
                            titleLayout.setRight3Visible(true);
                            if (resultValue.getCanEditProduct()) {
                                menuItems.add("编辑产品档案");
                            }
                            if (resultValue.isCanEditProductBom()) {
                                menuItems.add("编辑设备BOM");
                            }
                            if (resultValue.isCanCreateServicePlan()) {
                                menuItems.add("新建服务计划");
                            }
                            if (resultValue.getCanDeleteProduct()) {
                                menuItems.add("删除产品档案");
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the record being shown. It is set from the intent and replaced by each successful
     * detail load.
     */
    private ProductInfo productInfo;
    private TitleLayout titleLayout;
    private TextView customerNameView, productNameView, serialNumberView,
            deviceNumberView;
    private ListPopupWindow moreMenuPopup;
    /**
     * Labels of the more menu. onResume empties the list and loadPermissions fills it again.
     */
    private List<String> menuItems = new ArrayList<String>();

    // 此页面用到的Fragment
    private FragmentManager fragmentManager;
    private ProductDetailFragment detailFragment;
    private CustomerProductDetailBomFragment bomFragment;
    private CustomerProductDetailPlanFragment planFragment;
    private ProductHistoricalOrderFragment orderFragment;
    private CustomerProductFileFragment fileFragment;

    /**
     * 滑动组件工具类
     */
    private ScrollIndicatorViewUtil indicatorUtil;

    private List<String> tabTitles = new ArrayList<>();

    private void initFragments() {
        // A fragment tagged detail means the manager still holds the fragments from an earlier
        // instance. In that case the other four are looked up by their tags and given the current
        // record, instead of being added a second time. The casts rely on all five tags being
        // present.
        detailFragment = (ProductDetailFragment) fragmentManager.findFragmentByTag("detail");
        if (detailFragment != null) {
            bomFragment = (CustomerProductDetailBomFragment) fragmentManager.findFragmentByTag("bom");
            planFragment = (CustomerProductDetailPlanFragment) fragmentManager.findFragmentByTag("plan");
            orderFragment = (ProductHistoricalOrderFragment) fragmentManager.findFragmentByTag("order");
            fileFragment = (CustomerProductFileFragment) fragmentManager.findFragmentByTag("file");
            detailFragment.setProductInfo(productInfo);
            bomFragment.setCustomerProductId(productInfo.getID());
            planFragment.setCustomerProductId(productInfo.getID());
            orderFragment.setProductInfo(productInfo);
            fileFragment.setProductId(productInfo.getID());
            showFragment(detailFragment);
            return;
        }
        // On first creation, each fragment gets the record or its id before it is added.
        detailFragment = new ProductDetailFragment();
        detailFragment.setProductInfo(productInfo);
        bomFragment = new CustomerProductDetailBomFragment();
        bomFragment.setCustomerProductId(productInfo.getID());
        planFragment = new CustomerProductDetailPlanFragment();
        planFragment.setCustomerProductId(productInfo.getID());
        orderFragment = new ProductHistoricalOrderFragment();
        orderFragment.setProductInfo(productInfo);
        fileFragment = new CustomerProductFileFragment();
        fileFragment.setProductId(productInfo.getID());
        // All five fragments are added to fl_content and hidden in one commit, then detail is
        // shown, so tab 0 is the starting view.
        fragmentManager
                .beginTransaction()
                .add(R.id.fl_content, detailFragment, "detail")
                .hide(detailFragment)
                .add(R.id.fl_content, bomFragment, "bom")
                .hide(bomFragment)
                .add(R.id.fl_content, planFragment, "plan")
                .hide(planFragment)
                .add(R.id.fl_content, orderFragment, "order")
                .hide(orderFragment)
                .add(R.id.fl_content, fileFragment, "file")
                .hide(fileFragment)
                .show(detailFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops a later successful loadPermissions from appending the entries a
        // second time.
        menuItems.clear();
        loadPermissions();
        // The record is fetched again on every resume, so changes made in the screens opened from
        // the menu appear when the user returns.
        if (productInfo != null) {
            loadProductInfo(productInfo.getID());
        }
    }

    /**
     * These fields are package-private so the view binder can assign them directly.
     */
    ScrollIndicatorView indicator;
    TextView tv_state, tv_type;

    /**
     * Returns null until a permissions load with ResultCode 0 has finished.
     */
    public ProductPermissions.ResultValueEntity getResultValue() {
        return resultValue;
    }

    private ProductPermissions.ResultValueEntity resultValue;

    /**
     * 显示删除dialog
     */
    private DeleteDialog deleteDialog;

    /**
     * 删除产品档案
     */
    private void deleteProduct(String productID) {
        // The loading dialog shown here is hidden in onFinished, whether the request succeeds or
        // fails.
        String url = ConstantValue.deleteCustomerProductUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        // The id is sent as the JSON field ProductID.
        params.put("ProductID", productID);
        HttpRequestUtils.httpPostJson(url, params,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // Only ResultCode 0 counts as deleted. The flag is set before finish,
                            // so it is stored by the time this screen closes.
                            if (resultCode == 0) {
                                showToast(R.string.deleted_sucess);
                                getPreferences().setDeleteProductFile(true);
                                finish();
                            } else {
                                showToast(R.string.delet_product_hint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog or popup that is still showing from staying attached
        // after the activity is destroyed.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
            moreMenuPopup.dismiss();
        }
    }
}
