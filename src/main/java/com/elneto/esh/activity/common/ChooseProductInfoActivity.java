/*
 * Shows a two-tab screen that hosts a product-choice fragment and a customer product-record
 * fragment in one frame, and switches which of them is visible. initData reads the product key,
 * the edit flag and the customer id from the launching intent, builds both fragments, adds them to
 * the container and requests the customer's product count. The reply to that request is written
 * into the second tab's title. initView adds the two tabs and the close action, and the tab
 * listener maps positions 0 and 1 to the two fragments through showFragment, which needs both
 * fragment fields already set.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.fragment.common.ProdectInfoFragment;
import com.elneto.esh.fragment.common.UserProductInfoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ChooseProductInfoActivity extends BaseAnnotationActivity {

    @BindView(R.id.mTablayoutProductInfo)
    TabLayout mTablayoutProductInfo;
    @BindView(R.id.mContainerProductInfo)
    FrameLayout mContainerProductInfo;
    @BindView(R.id.tl)
    TitleLayout tl;


    private String productKey;
    private boolean editProduct;
    private String customerId;
    private ProdectInfoFragment productInfoFragment;
    private UserProductInfoFragment userProductInfoFragment;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_info;
    }

    @Override
    public void addListneer() {
        mTablayoutProductInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which initView adds the tabs: 0 is product choice
                // and 1 is product records, and any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(productInfoFragment);
                        break;
                    case 1:
                        showFragment(userProductInfoFragment);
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

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // If an extra is missing, productKey and customerId stay null and editProduct stays false,
        // so the product fragment is disabled.
        productKey = getIntent().getStringExtra("productKeyFlag");
        editProduct = getIntent().getBooleanExtra("editProductFlag", false);
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        productInfoFragment = new ProdectInfoFragment();
        productInfoFragment.setEnabled(editProduct);
        productInfoFragment.setTitle(productKey);
        userProductInfoFragment = new UserProductInfoFragment();
        userProductInfoFragment.setCustomerId(customerId);
        // This must run after both fragments are built, because the transaction adds both
        // instances; the count request then goes out.
        addFragments();
        loadProductCount();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close starts MainActivity, and nothing here finishes this activity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        TabLayout.Tab tab = mTablayoutProductInfo.newTab();
        tab.setText("选择产品");
        mTablayoutProductInfo.addTab(tab);
        TabLayout.Tab tab2 = mTablayoutProductInfo.newTab();
        tab2.setText("产品档案");
        mTablayoutProductInfo.addTab(tab2);

    }

    // Adds both fragments hidden, then shows the product list first
    private void addFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored into the container after recreation are replaced by the new instances.
        for (Fragment restored : fragmentManager.getFragments()) {
            // Only fragments sitting in this container are removed, so fragments that the manager
            // holds elsewhere are left alone.
            if (restored.getId() == R.id.mContainerProductInfo) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.mContainerProductInfo, productInfoFragment);
        transaction.hide(productInfoFragment);
        transaction.add(R.id.mContainerProductInfo, userProductInfoFragment);
        transaction.hide(userProductInfoFragment);
        // Both fragments are added hidden and the product fragment is shown in the same commit,
        // which matches the first tab that TabLayout selects by default.
        transaction.show(productInfoFragment);
        transaction.commit();
    }

    // Fetches the customer's product count and shows it in the second tab's title
    public void loadProductCount() {
        // The user id is appended directly after the base URL text, and customerId follows as a
        // second query parameter; neither value is URL-encoded.
        String serviceUrl = ConstantValue.getCustomerProductsCountByUserUrl + getPreferences().getUserId() + "&customerId=" + customerId;
        HttpRequestUtils.httpGet(serviceUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument, so Gson reads resultValue as a String
                // rather than an untyped value.
                BaseResponse<String> response = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                }.getType());
                // Gson gives null for an empty body, and an unsuccessful response also leaves the
                // tab title unchanged.
                if (response != null) {
                    if (response.isSuccess()) {
                        // A resultValue of "3" produces the title 产品档案（3）. getTabAt(1) is null
                        // until initView has added the second tab.
                        mTablayoutProductInfo.getTabAt(1).setText("产品档案（" + response.getResultValue() + "）");
                    }
                }
            }
        });
    }


    /**
     * Both fragments are hidden and the chosen one is shown in a single commit, so exactly one
     * fragment is visible after each switch. Hiding the target first does no harm because show
     * follows in the same transaction.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(productInfoFragment);
        transaction.hide(userProductInfoFragment);
        transaction.show(fragment);
        transaction.commit();
    }

}
