/*
 * Lets the user pick products from one of two tabbed lists and returns the merged selection to the
 * caller. initView sets up the title bar, creates both fragments and connects them to the
 * ViewPager and TabLayout. initData then reads the customer id and earlier selection from the
 * Intent, passes the id to the second fragment and requests a count for the second tab's title.
 * Because initData calls bomFragment, which only initView creates, initView must run first. The
 * right title action appends the current tab's checked items to a copy of the earlier selection,
 * skipping IDs already present, and returns the list under "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.fragment.common.ChooseProdectMultipleFragment;
import com.elneto.esh.fragment.common.ChooseProductBomMultipleFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：产品选择
 */
public class ChooseProductMultipleAndBomActivity extends BaseAnnotationActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;


    /**
     * The order of insertion fixes the tab positions: index 0 is multipleFragment and index 1 is
     * bomFragment, which the right title action relies on.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ChooseProdectMultipleFragment multipleFragment;
    private ChooseProductBomMultipleFragment bomFragment;
    private boolean isFromMain = false;
    /**
     * Holds the items chosen before this screen opened; initData replaces it with the "data"
     * Intent extra, and it is the base of the returned list.
     */
    private List<ProductNewBean.ResultValueBean.Bean> selectedBeans = new ArrayList<>();

    /**
     * Read from the "mCustomerIdFlag" extra; used both by bomFragment and in the count request
     * URL.
     */
    private String customerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_and_bom;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        selectedBeans = (ArrayList<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("data");
        // The fragment receives the customer id before loadBomCount runs, and both use the same
        // value.
        bomFragment.setCustomerId(customerId);
        loadBomCount();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFromMain);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

                List<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
                selectedProducts.clear();
                // Starts empty and is replaced in every branch that reaches the result Intent.
                List<ProductNewBean.ResultValueBean.Bean> beans = new ArrayList<>();
                // Tab 0 maps to multipleFragment; any other position is treated as the bomFragment
                // tab.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    if (multipleFragment.getCheckedProducts() == null || multipleFragment.getCheckedProducts().size() == 0) {
                        showToast("请选择产品目录");
                        return;
                    }
                    // With no earlier selection, the fragment's checked list is returned as is;
                    // otherwise the result starts from the FileUtils.deepCopy of selectedBeans.
                    if (selectedBeans.size() == 0) {
                        beans = multipleFragment.getCheckedProducts();
                    } else {
                        beans = FileUtils.deepCopy((selectedBeans));
                        // 只追加尚未选中过的产品
                        boolean d = true;
                        // Items are compared by getID. For example, with earlier IDs {A, B} and
                        // checked IDs {B, C}, B matches and is skipped, so the result is {A, B,
                        // C}.
                        for (int j = 0; j < multipleFragment.getCheckedProducts().size(); j++) {
                            // Reset for each checked item so that a match on an earlier item does
                            // not suppress later ones.
                            d = true;
                            for (int i = 0; i < selectedBeans.size(); i++) {
                                if (selectedBeans.get(i).getID().equals(multipleFragment.getCheckedProducts().get(j).getID())) {
                                    d = false;
                                    break;
                                }
                            }
                            if (d) {
                                beans.add(multipleFragment.getCheckedProducts().get(j));
                            }
                        }
                    }

                } else {
                    // Same merge as the first tab, but it reads bomFragment's checked items and
                    // shows its own prompt when none are checked.
                    if (bomFragment.getCheckedProducts() == null || bomFragment.getCheckedProducts().size() == 0) {
                        showToast("请选择产品档案");
                        return;
                    }
                    if (selectedBeans.size() == 0) {
                        beans = bomFragment.getCheckedProducts();
                    } else {
                        beans = FileUtils.deepCopy((selectedBeans));
                        boolean d = true;
                        for (int j = 0; j < bomFragment.getCheckedProducts().size(); j++) {
                            d = true;
                            for (int i = 0; i < selectedBeans.size(); i++) {
                                if (selectedBeans.get(i).getID().equals(bomFragment.getCheckedProducts().get(j).getID())) {
                                    d = false;
                                    break;
                                }
                            }
                            if (d) {
                                beans.add(bomFragment.getCheckedProducts().get(j));
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                // The list is cast to Serializable so it can be put into the Intent as a single
                // extra.
                intent.putExtra("Data", (Serializable) beans);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        multipleFragment = new ChooseProdectMultipleFragment();
        bomFragment = new ChooseProductBomMultipleFragment();
        fragments.add(multipleFragment);
        fragments.add(bomFragment);

        // getItem returns the pre-built instances from fragments rather than creating new ones, so
        // the references in multipleFragment and bomFragment stay the ones shown in the pager.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // setupWithViewPager creates one tab per page, but the adapter defines no page titles, so
        // tab 0 is labelled here and tab 1 is labelled when loadBomCount succeeds.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("产品目录");

    }

    /**
     * Finishing after opening LoginActivity removes this screen from the back stack.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    /**
     * Sends a GET request built from the service space id and customerId. On a successful
     * BaseResponse<String> it writes the value into tab 1's title; for example, a result value of
     * "12" gives "产品档案（12）". A null or unsuccessful response leaves the title unchanged, and
     * onFinished hides the loading dialog in every case.
     */
    public void loadBomCount() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsCountUrl + getPreferences().getServiceSpaceId() + "&customerId=" + customerId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                }.getType());
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        tabLayout.getTabAt(1).setText("产品档案（" + baseResponse.getResultValue() + "）");
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        });
    }

}
