/*
 * Lets the user pick several items from either a product catalog tab or a customer equipment tab,
 * and returns them to the calling activity merged with an earlier selection. initView builds the
 * two fragments and the pager. initData then reads the customer id and the earlier selection from
 * the intent and passes the id to the equipment fragment. It also asks the server how many
 * equipment entries the customer has and writes that count into the second tab's title. On
 * confirm, the picks from the fragment on the current tab are merged with the earlier selection
 * and sent back under the extra "Data".
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.fragment.workorder.ChooseProdectMultipleFragment;
import com.elneto.esh.fragment.workorder.ChooseProductBomMultipleFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品选择，客户设备选择
 */
public class ChooseProductMultipleAndBomActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    FrameLayout fl;
    ViewPager mViewPager;
    /**
     * Pager pages in order: index 0 is productFragment and index 1 is bomFragment, matching the
     * tab positions checked in onViewClicked.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ChooseProdectMultipleFragment productFragment;
    private ChooseProductBomMultipleFragment bomFragment;
    private String customerId;
    private boolean fromMainFlag;
    /**
     * Items chosen before this screen opened, read from the intent extra "data"; new picks are
     * appended to a copy of this list rather than replacing it.
     */
    private List<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_product;
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Tab 1's title gets resultValue from the response only when isSuccess is true; otherwise it
     * keeps the title setupWithViewPager gave it. onFinished hides the loading dialog either way.
     */
    public void loadCustomerProductCount() {
        String url = "http://app.service.example/newapi/Customer/GetCustomerProductsCount?serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&customerId=" + customerId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<String>>() {
                }.getType();
                BaseResponse<String> responseTotal = gson.fromJson(response, type);
                if (responseTotal != null && responseTotal.isSuccess()) {
                    tabLayout.getTabAt(1).setText("客户设备（" + responseTotal.getResultValue() + "）");
                }
            }
        });
    }
    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        selectedProducts = (ArrayList<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("data");
        // bomFragment is created in initView, so this call relies on initView having run before
        // initData.
        bomFragment.setCustomerId(customerId);
        loadCustomerProductCount();
    }
    @Override
    public void initView() {
        hideLoadingDialog();
        productFragment = new ChooseProdectMultipleFragment();
        bomFragment = new ChooseProductBomMultipleFragment();
        fragments.add(productFragment);
        fragments.add(bomFragment);
        // getItem hands back the stored instances, so productFragment and bomFragment are the
        // pages whose selections onViewClicked reads.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {


                return fragments.get(position);
            }

        });
        // setupWithViewPager creates one tab per page, so tabs 0 and 1 exist from here on; tab 1's
        // title is filled in later by loadCustomerProductCount.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("产品目录");
    }
    @Override
    public void addListneer() {

    }
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cancelButton:
                finish();
                break;
            case R.id.confirmButton:
                List<ProductNewBean.ResultValueBean.Bean> beans = new ArrayList<>();
                beans.clear();
                // Only the fragment behind the selected tab is read, and picks on the other tab
                // are ignored. An empty selection shows a toast and leaves the screen open with no
                // result.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    if (productFragment.getSelectedProducts() == null || productFragment.getSelectedProducts().size() == 0) {
                        showToast("请选择产品目录");
                        return;
                    } else {
                        // With no earlier selection, the fragment's list is returned as is.
                        // Otherwise the result starts from FileUtils.deepCopy of the earlier list,
                        // and each new pick is appended unless its ID already appears there:
                        // earlier IDs [A, B] with picks [B, C] give [A, B, C]. Picks are compared
                        // only with the earlier list, so two picks sharing an ID are both kept.
                        if (selectedProducts.size() == 0) {
                            beans = productFragment.getSelectedProducts();
                        } else {
                            beans = FileUtils.deepCopy(selectedProducts);
                            for (int i = 0; i < productFragment.getSelectedProducts().size(); i++) {//点击要添加的数据
                                boolean itemSame = false;//判断列表是否存在相同数据
                                for (int j = 0; j < selectedProducts.size(); j++) {//判断原列表中是否有该条数据
                                    if (selectedProducts.get(j).getID().equals(((ProductNewBean.ResultValueBean.Bean) productFragment.getSelectedProducts().get(i)).getID())) {//有相同数据
                                        itemSame = true;
                                        break;
                                    }

                                }
                                if (itemSame == false) {//列表中没有相同的
                                    beans.add((ProductNewBean.ResultValueBean.Bean) productFragment.getSelectedProducts().get(i));
                                }
                            }

                        }

                    }
                } else {
                    if (bomFragment.getSelectedProducts() == null || bomFragment.getSelectedProducts().size() == 0) {
                        showToast("请选择客户设备");
                        return;
                    } else {
                        // Same merge as on the product tab, applied to the equipment fragment's
                        // picks.
                        if (selectedProducts.size() == 0) {
                            beans = bomFragment.getSelectedProducts();
                        } else {
                            beans = FileUtils.deepCopy(selectedProducts);
                            for (int i = 0; i < bomFragment.getSelectedProducts().size(); i++) {//点击要添加的数据
                                boolean itemSame = false;//判断列表是否存在相同数据
                                for (int j = 0; j < selectedProducts.size(); j++) {//判断原列表中是否有该条数据
                                    if (selectedProducts.get(j).getID().equals(((ProductNewBean.ResultValueBean.Bean) bomFragment.getSelectedProducts().get(i)).getID())) {//有相同数据
                                        itemSame = true;
                                        break;
                                    }

                                }
                                if (itemSame == false) {//列表中没有相同的
                                    beans.add((ProductNewBean.ResultValueBean.Bean) bomFragment.getSelectedProducts().get(i));
                                }
                            }

                        }
                    }
                }
                // The caller receives the merged list under "Data" with RESULT_OK; the cancel
                // button finishes without setting a result here.
                intent.putExtra("Data", (Serializable) beans);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.mainButton:
                intent2Main(fromMainFlag);
                break;
        }
    }

}
