/*
 * Shows a work order's logistics detail as two swipeable tabs, a shipping-order page and a
 * tracking page, under a title bar whose close button returns to the main screen. initData reads
 * the work order and process ids from the launching intent, and the activity exposes them through
 * getters. initView builds both pages, feeds them to a pager adapter and links the tab strip to
 * the pager.
 */
package com.elneto.esh.activity.workorder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.workorder.LookLogisticsFollowFragmentk;
import com.elneto.esh.fragment.workorder.LookLogisticsSendFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:物流详情
 */
public class LookLogisticsActivity extends BaseAnnotationActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Page order here decides tab order: index 0 is the shipping page and index 1 the tracking
     * page, matching the titles set in initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    private LookLogisticsSendFragment sendFragment;
    private LookLogisticsFollowFragmentk followFragment;
    private String processId;// 过程Id
    /**
     * Static, so it is shared by every instance and holds whichever id initData read last;
     * getWorkOrderId returns this shared value.
     */
    public static String workOrderId;

    public String getProcessId() {
        return processId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });
        sendFragment = new LookLogisticsSendFragment();
        followFragment = new LookLogisticsFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // The adapter serves pages straight from the fragments list, so getCount is 2 after the
        // two adds above.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments.get(position);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // setupWithViewPager builds one tab per adapter page, so titles can only be set after this
        // call, and getTabAt(0) and getTabAt(1) depend on the two pages added above.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics;
    }
}
