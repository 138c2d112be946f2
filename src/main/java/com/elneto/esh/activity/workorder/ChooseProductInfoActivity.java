/*
 * Shows a two-tab screen for choosing a product. Tab 0 holds a ProdectInfoNewFragment set up with
 * the product key and edit flag from the intent; tab 1 holds a UserProductInfoFragment for the
 * intent's customer id. initData builds both fragments, puts them into one container and requests
 * the customer's device count, and the reply rewrites tab 1's label. initView adds the two tabs
 * and addListneer maps tab positions to fragments, so the tab order and the switch cases must stay
 * in step. Switching tabs only hides and shows fragments, so both stay attached.
 */
package com.elneto.esh.activity.workorder;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.fragment.workorder.ProdectInfoNewFragment;
import com.elneto.esh.fragment.workorder.UserProductInfoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * 选择产品
 */
public class ChooseProductInfoActivity extends BaseAnnotationActivity {
    TabLayout mTablayoutProductInfo;
    FrameLayout mContainerProductInfo;
    private FragmentManager fragmentManager;
    private String productKey;
    private boolean editProduct;
    private String customerId;
    private ProdectInfoNewFragment productInfoFragment;
    private UserProductInfoFragment userProductInfoFragment;
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_key;
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // A missing extra gives null for the key and the customer id and false for the edit flag,
        // and these are passed to the fragments as they are.
        productKey = getIntent().getStringExtra("productKeyFlag");
        editProduct = getIntent().getBooleanExtra("editProductFlag", false);
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        productInfoFragment = new ProdectInfoNewFragment();
        productInfoFragment.setEditProduct(editProduct);
        productInfoFragment.setProductKey(productKey);
        userProductInfoFragment = new UserProductInfoFragment();
        userProductInfoFragment.setCustomerId(customerId);
        preferences = new Preferences(this);
        addFragments();
        // The count request needs customerId and preferences, and both are set above.
        loadProductCount();
    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.title_choose_product));
        builder.setTitleColor(Color.WHITE);
        builder.build();
        mTablayoutProductInfo.addTab(mTablayoutProductInfo.newTab().setText("选择产品"));
        mTablayoutProductInfo.addTab(mTablayoutProductInfo.newTab().setText("客户设备"));
    }

    private void addFragments() {
        // Both fragments stay in the container and tab switches only change visibility, so each
        // keeps its state. The product list starts visible to match tab 0.
        // Fragments restored into the container after recreation are replaced by the new instances.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The scan is skipped when the manager reports no fragment list.
        if (fragmentManager.getFragments() != null) {
            for (Fragment restored : fragmentManager.getFragments()) {
                // Only fragments in this container are removed; fragments held elsewhere in the
                // manager are left alone.
                if (restored != null && restored.getId() == R.id.mContainer_product_info) {
                    transaction.remove(restored);
                }
            }
        }
        transaction.add(R.id.mContainer_product_info, productInfoFragment).hide(productInfoFragment)
                .add(R.id.mContainer_product_info, userProductInfoFragment).hide(userProductInfoFragment).show(productInfoFragment).commit();
    }

    @Override
    public void addListneer() {
        // Only selection is handled; reselecting the current tab does nothing.
        mTablayoutProductInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // Positions follow the order in which initView adds the tabs: 0 is the product
                // list and 1 is customer devices. Any other position is ignored.
                switch (tabPosition) {
                    case 0:
                        switchFragment(productInfoFragment);
                        break;
                    case 1:
                        switchFragment(userProductInfoFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void switchFragment(Fragment to) {
        // Hiding both fragments before showing the target leaves exactly one visible, whichever
        // was shown before. For example, switching to the list that is already visible just leaves
        // it shown.
        fragmentManager.beginTransaction().hide(productInfoFragment).hide(userProductInfoFragment).show(to).commit();
    }

    /**
     *  用于加载设备总数
     */
    public void loadProductCount() {
        String mProductCountUrl = "http://app.service.example/newapi/Customer/GetCustomerProductsCount?serviceSpaceId="
                + preferences.getServiceSpaceId() + "&customerId=" + customerId;
        HttpRequestUtils.httpGet(mProductCountUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after success or failure, so the loading dialog is dismissed either
                // way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse<String> fromJson;
                try {
                    fromJson = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    fromJson = null;
                }
                if (fromJson != null && fromJson.isSuccess()) {
                    // The count is appended to tab 1's label in full-width parentheses; a
                    // resultValue of 7 makes the label end with （7）.
                    mTablayoutProductInfo.getTabAt(1).setText("客户设备（" + fromJson.getResultValue() + "）");
                }
            }
        });
    }    
    
}
