/*
 * Lets the user choose how an allocation is delivered, using three tabs backed by
 * AllocationModeOnlineFragment, AllocationModeOfflineFragment and AllocationModeMyselfFragment in
 * a ViewPager. The current delivery type lives in the static AllocationSendActivity.logistics.
 * initData reads it to preselect a tab, and applyDeliveryType writes the new type and name back
 * before returning RESULT_OK. currentTab follows the selected tab through a listener. Submit
 * accepts only after the matching fragment's check passes.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.fragment.allocation.AllocationModeMyselfFragment;
import com.elneto.esh.fragment.allocation.AllocationModeOfflineFragment;
import com.elneto.esh.fragment.allocation.AllocationModeOnlineFragment;

import java.util.ArrayList;
import java.util.List;

public class AllocationModeActivity extends BaseAnnotationActivity {

    ImageView imgBack;

    ImageView imgClose;

    TabLayout tabLayout;

    FrameLayout fl;

    Button btnSubmit;

    ViewPager mViewPager;

    /**
     * Static, so all instances share it and other classes can reach it. initData sets it from the
     * INFO extra.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;
    /**
     * The order matters: index 0 is online, 1 offline and 2 myself. This matches delivery types 1,
     * 2 and 3 in applyDeliveryType.
     */
    List<Fragment> fragments = new ArrayList<>();

    private boolean isFragmentIndexOrder;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_mode;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        logisticsInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // AllocationSendActivity.logistics must already be set, or this line throws. Type 2
        // selects tab 1, type 3 selects tab 2, and any other type selects tab 0; a record with
        // type 3 therefore opens on the myself tab.
        if(AllocationSendActivity.logistics.getDeliveryType() == 2){
            currentTab = 1;
            mViewPager.setCurrentItem(1);
        }else if(AllocationSendActivity.logistics.getDeliveryType() == 3){
            currentTab = 2;
            mViewPager.setCurrentItem(2);
        }
        else{
            currentTab = 0;
        }
    }

    private AllocationModeOnlineFragment onlineFragment;
    private AllocationModeOfflineFragment offlineFragment;
    private AllocationModeMyselfFragment myselfFragment;
    /**
     * Holds the position that submit acts on. It starts at 0 and is updated by initData and by the
     * tab listener.
     */
    private int currentTab = 0;

    @Override
    public void initView() {
        hideLoadingDialog();
        onlineFragment = new AllocationModeOnlineFragment();
            offlineFragment = new AllocationModeOfflineFragment();
        myselfFragment = new AllocationModeMyselfFragment();
            fragments.add(onlineFragment);
            fragments.add(offlineFragment);
            fragments.add(myselfFragment);
        // getItem returns the same three instances. instantiateItem also keeps the fields in step
        // with fragments restored by the pager, so applyDeliveryType can call them directly.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns either a fragment the manager restored from saved state or a new
                // one obtained from getItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (fragment instanceof AllocationModeOnlineFragment) {
                    onlineFragment = (AllocationModeOnlineFragment) fragment;
                } else if (fragment instanceof AllocationModeOfflineFragment) {
                    offlineFragment = (AllocationModeOfflineFragment) fragment;
                } else if (fragment instanceof AllocationModeMyselfFragment) {
                    myselfFragment = (AllocationModeMyselfFragment) fragment;
                }
                return fragment;
            }
        });
        // setupWithViewPager creates one tab per adapter page, so the three getTabAt calls depend
        // on the adapter being set first with exactly three fragments.
        tabLayout.setupWithViewPager(mViewPager);
            tabLayout.getTabAt(0).setText("线上物流");
            tabLayout.getTabAt(1).setText("线下物流");
            tabLayout.getTabAt(2).setText("自行送货");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                intent2Main(isFragmentIndexOrder);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Passes the field, so the tab selected last decides which fragment checks the
                // input.
                applyDeliveryType(currentTab);
                break;
        }
    }


    @Override
    public void addListneer() {
        // Only selections change currentTab. Reselecting a tab needs no update, because currentTab
        // already holds its position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * && short-circuits, so only the fragment of the matching tab is asked to check. On success
     * the shared record gets type 1, 2 or 3 and the tab's label, RESULT_OK is set and the screen
     * closes. If the check returns false, nothing is written and the activity stays open.
     */
    private void applyDeliveryType(int currentTab) {
        if (currentTab == 0 && onlineFragment.checkAndSave()) {
            AllocationSendActivity.logistics.setDeliveryType(1);
            AllocationSendActivity.logistics.setDeliveryTypeName("线上物流");
            setResult(RESULT_OK, new Intent());
            finish();
        }
        if (currentTab == 1 && offlineFragment.saveLogisticsInfo()) {
            AllocationSendActivity.logistics.setDeliveryType(2);
            AllocationSendActivity.logistics.setDeliveryTypeName("线下物流");
            setResult(RESULT_OK, new Intent());
            finish();
        }
        if (currentTab == 2 && myselfFragment.validateInput()) {
            AllocationSendActivity.logistics.setDeliveryType(3);
            AllocationSendActivity.logistics.setDeliveryTypeName("自行送货");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
