/*
 * Lets the user choose how a work order is shipped, with one tab per delivery mode, and writes the
 * choice into the static result held by LogisticsSendActivity. initData reads the intent extras
 * and preselects the tab that matches the delivery type already stored there. initView builds a
 * pager of three fragments and titles its tabs, and the tab listener keeps selectedTab current.
 * Tapping submit validates the form on the selected tab; if it passes, the mode's code and name
 * are stored, RESULT_OK is returned and the activity closes.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.fragment.workorder.LogisticsModeMyselfFragment;
import com.elneto.esh.fragment.workorder.LogisticsModeOfflineFragment;
import com.elneto.esh.fragment.workorder.LogisticsModeOnlineFragment;
import com.elneto.esh.fragment.workorder.LogisticsModePickupFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsModeActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    FrameLayout fl;
    Button btnSubmit;
    ViewPager mViewPager;
    TitleLayout tl;

    private LogisticsModeOnlineFragment onlineFragment;
    private LogisticsModeOfflineFragment offlineFragment;
    private LogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the "isFragmentIndexOrder" extra and passed to intent2Main when the title bar's
     * close button is tapped.
     */
    private boolean fragmentIndexOrder;
    /**
     * Static, so other classes can read the value from the "INFO" extra without a reference to
     * this activity; it is replaced each time initData runs.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    /**
     * Index of the tab whose form submit will validate; it starts at 0 and is updated by initData
     * and by the tab listener.
     */
    private int selectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_mode;
    }

    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        logisticsInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // Delivery type codes map to the tab one lower: type 2 selects tab 1 and type 3 selects
        // tab 2, the same codes confirmSelection writes for those tabs. Any other type, including
        // 1, falls back to tab 0. LogisticsSendActivity.logisticsResult must already be set before
        // this runs.
        if (LogisticsSendActivity.logisticsResult.getDeliveryType() == 2) {
            selectedTab = 1;
            mViewPager.setCurrentItem(1);
        } else if (LogisticsSendActivity.logisticsResult.getDeliveryType() == 3) {
            selectedTab = 2;
            mViewPager.setCurrentItem(2);
        } else {
            selectedTab = 0;
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(fragmentIndexOrder);
                    }
                });
        hideLoadingDialog();

        onlineFragment = new LogisticsModeOnlineFragment();
        offlineFragment = new LogisticsModeOfflineFragment();
        myselfFragment = new LogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();

        // The order of this list fixes the page positions (online 0, offline 1, self-delivery 2),
        // and both the tab titles below and confirmSelection depend on it.
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);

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
        // setupWithViewPager creates one tab per adapter page, so each getTabAt call below needs
        // at least that many pages or it returns null.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes are tracked; a reselected tab is already the one stored
                // in selectedTab.
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // Stores the delivery type of the given tab once its form is valid and returns to the caller.
    private void confirmSelection(int tabi) {
        // Each branch checks only its own tab's form and, on success, stores codes 1 to 4 for tabs
        // 0 to 3. For example, selectedTab 1 with a valid offline form stores type 2 and its name,
        // then returns RESULT_OK and finishes. If the check fails, nothing is stored and the
        // activity stays open.
        if (tabi == 0) {
            if (onlineFragment.checkData()) {
                LogisticsSendActivity.logisticsResult.setDeliveryType(1);
                LogisticsSendActivity.logisticsResult.setDeliveryTypeName("线上物流");
                Intent intent = new Intent();
                // The result intent carries no data; the caller reads the choice from
                // LogisticsSendActivity.logisticsResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        if(tabi == 1){
            if(offlineFragment.validateInput()){
                LogisticsSendActivity.logisticsResult.setDeliveryType(2);
                LogisticsSendActivity.logisticsResult.setDeliveryTypeName("线下物流");
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        }
        if(tabi == 2){
            if(myselfFragment.validateInput()){
                LogisticsSendActivity.logisticsResult.setDeliveryType(3);
                LogisticsSendActivity.logisticsResult.setDeliveryTypeName("自行送货");
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        }
        if (tabi == 3) {
            if (pickupFragment.validateAndSave()) {
                LogisticsSendActivity.logisticsResult.setDeliveryType(4);
                LogisticsSendActivity.logisticsResult.setDeliveryTypeName("上门取货");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    /**
     * Reached through the debounced listener set by the view binder; only the submit button's id
     * is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                confirmSelection(selectedTab);
                break;
        }
    }
}
