/*
 * Lets the user pick one of three delivery modes (online logistics, offline logistics or self
 * delivery), each on its own fragment in a tabbed pager, and submit the chosen one. The selected
 * tab index is tracked in currentTab. On submit, the matching fragment validates and saves its
 * input, the delivery type is written into AllocationSendActivity's static logisticsResult, and
 * the screen finishes with RESULT_OK. initData preselects the tab from the delivery type already
 * stored there, and initView builds the fragments, the adapter and the tab labels.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationModeMyselfFragment;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationModeOfflineFragment;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationModeOnlineFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllocationModeActivity extends BaseAnnotationActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Holds the three fragments in tab order. Entries are swapped for the pager's live instances
     * as those are created.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index 0, 1 or 2. The tab listener updates it on each selection, including swipes,
     * because the tabs follow the pager.
     */
    private int currentTab = 0;
    private boolean isFragmentIndexOrder;
    /**
     * Static, so the record is reachable without a reference to this activity. Each initData
     * overwrites it with the intent's INFO extra, which may be null.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_mode;
    }

    /**
     * These references are replaced in instantiateItem by the instances the pager actually shows,
     * so submit validates the fragment on screen.
     */
    private AllocationModeOnlineFragment onlineFragment;
    private AllocationModeOfflineFragment offlineFragment;
    private AllocationModeMyselfFragment myselfFragment;

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // currentTab is the tab index, not the delivery type; submitDeliveryType does the
                // mapping between them.
                submitDeliveryType(currentTab);
                break;
        }
    }

    /**
     * 提交发货方式
     */
    private void submitDeliveryType(int type) {
        // The tab index maps to the stored delivery type by adding one: tab 0 gives 1, tab 1 gives
        // 2, tab 2 gives 3. Only one branch can match a given index.
        if(type==0){
            //线上物流
            if(onlineFragment.checkSubmitData()){
                AllocationSendActivity.logisticsResult.setDeliveryType(1);
                AllocationSendActivity.logisticsResult.setDeliveryTypeName("线上物流");
                // The result intent is empty, so the caller learns the choice from logisticsResult
                // rather than from extras.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
        if(type==1){
            //线下物流
            if(offlineFragment.validateAndSaveExpress()){
                AllocationSendActivity.logisticsResult.setDeliveryType(2);
                AllocationSendActivity.logisticsResult.setDeliveryTypeName("线下物流");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
        if(type==2){
            //自行送货
            if(myselfFragment.checkAndSave()){
                AllocationSendActivity.logisticsResult.setDeliveryType(3);
                AllocationSendActivity.logisticsResult.setDeliveryTypeName("自行送货");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }
    @Override
    public void addListneer() {
        //设置 tablayout 监听事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position matches the fragment's index in fragments, so submit reaches
                // the fragment for the selected tab.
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
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        logisticsInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // Reverse of the submit mapping: stored type 2 opens tab 1 and type 3 opens tab 2. Any
        // other value leaves tab 0.
        if(AllocationSendActivity.logisticsResult.getDeliveryType()==2){
            currentTab=1;
            mViewPager.setCurrentItem(1);
        }else if(AllocationSendActivity.logisticsResult.getDeliveryType()==3){
            currentTab=2;
            mViewPager.setCurrentItem(2);
        }else{
            currentTab=0;
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);

        // 先创建三个fragment
        onlineFragment = new AllocationModeOnlineFragment();
        offlineFragment = new AllocationModeOfflineFragment();
        myselfFragment = new AllocationModeMyselfFragment();

        //添加到总集合
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);

        //设置适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The result is either a new fragment from getItem or one restored by the fragment
                // manager.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Writes the live instance back, so both fragments and the three typed fields
                // point at what is actually shown.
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
        //设置tablayout与viewpager联动
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");
    }


}
