/*
 * Screen where the user picks how a return shipment is delivered. A view pager holds three
 * fragments, and a tab bar is linked to it; the selected tab is tracked in currentTab. On submit,
 * the fragment for the current tab validates its input. If the input is valid, the matching
 * delivery type and name are written into the static logisticsInfo of
 * CallCenterShopSaledLogisticeSendActivity, and the screen finishes with RESULT_OK. The starting
 * tab is taken from the delivery type already stored there.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeMyselfFragment;
import com.elneto.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeOfflineFragment;
import com.elneto.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeOnlineFragment;
import com.elneto.esh.fragment.workorder.LogisticsModePickupFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice is passed back through the shared static logisticsInfo, not through the result
 * intent, which is always empty.
 */
public class CallCenterSaledLogisticeModeActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    FrameLayout fl;
    Button btnSubmit;
    ViewPager mViewPager;
    TitleLayout tl;
    /**
     * The list order sets the pager positions: online 0, offline 1, self-delivery 2; the pickup
     * fragment is not in the list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the selected tab, used by submitDelivery to pick the fragment to validate.
     */
    private int currentTab = 0;
    private CallCenterSaledLogisticsModeOnlineFragment onlineFragment;
    private CallCenterSaledLogisticsModeOfflineFragment offlineFragment;
    private CallCenterSaledLogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;
    private boolean indexOrderMode;
    /**
     * Static so other classes can read the details passed in through the "INFO" extra.
     */
    public static LogisticsBean.ResultValueBean info;


    /**
     * Each tab maps to a delivery type: tab 0 to 1, tab 1 to 2, tab 2 to 3, tab 3 to 4. If
     * validation fails, the screen stays open and nothing is written, so the user can correct the
     * input and submit again.
     */
    private void submitDelivery(int tab) {

        if (tab == 0) {
            if (onlineFragment.checkInput()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(1);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("线上物流");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

        if (tab == 1) {
            if (offlineFragment.validateInput()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(2);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("线下物流");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

        if (tab == 2) {
            if (myselfFragment.validateInput()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(3);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("自行送货");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

        if (tab == 3) {
            if (pickupFragment.validateAndSave()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(4);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("上门取货");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calllcenter_saled_logistics_mode;
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentTab in step with the tab the user picks, including tabs changed by
                // swiping the pager.
                currentTab = tab.getPosition();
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
        // A stored delivery type of 2 opens the offline tab and 3 opens the self-delivery tab; any
        // other value, including 1 and 4, starts on the online tab.
        indexOrderMode = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        info = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 2) {
            currentTab = 1;
            mViewPager.setCurrentItem(1);
        } else if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 3) {
            currentTab = 2;
            mViewPager.setCurrentItem(2);
        } else {
            currentTab = 0;
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(indexOrderMode);
                    }
                });

        // The loading dialog is hidden as soon as the views are set up.
        hideLoadingDialog();
        // These instances are only the initial pages; instantiateItem below may replace the field
        // references with the fragments the pager actually attaches.
        onlineFragment = new CallCenterSaledLogisticsModeOnlineFragment();
        offlineFragment = new CallCenterSaledLogisticsModeOfflineFragment();
        myselfFragment = new CallCenterSaledLogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The fields are reassigned from the pager's own instances, so submitDelivery
            // validates the fragment that is on screen. The pager may hand back a restored
            // fragment rather than the one created in initView.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    onlineFragment = (CallCenterSaledLogisticsModeOnlineFragment) fragment;
                } else if (position == 1) {
                    offlineFragment = (CallCenterSaledLogisticsModeOfflineFragment) fragment;
                } else if (position == 2) {
                    myselfFragment = (CallCenterSaledLogisticsModeMyselfFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


        // setupWithViewPager creates one tab for each of the adapter's three pages, so tabs 0 to 2
        // exist for the titles set below.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");


    }

    /**
     * Only the submit button is routed here; it submits for whichever tab is current.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitDelivery(currentTab);
                break;
        }
    }
}
