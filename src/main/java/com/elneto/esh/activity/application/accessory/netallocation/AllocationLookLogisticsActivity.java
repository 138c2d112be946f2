/*
 * Shows the logistics of one allocation as two swipeable tabs, each backed by a fragment in a
 * ViewPager. initData reads the allocation and process ids from the launching intent and exposes
 * them through the getters. initView builds the pager and its tabs and makes the title bar's close
 * button open MainActivity with a fragment_type extra of 3.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationLookFollowFragmentk;
import com.elneto.esh.fragment.application.accessory.netallocation.AllocationLookSendFragment;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllocationLookLogisticsActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    ViewPager mViewPager;
    TitleLayout tl;

    List<Fragment> fragments = new ArrayList<>();
    private AllocationLookSendFragment sendFragment;
    private AllocationLookFollowFragmentk followFragment;
    /**
     * This field is static, so its value is shared by every instance and outlives the activity.
     * getAllocationId reads this shared copy, and each initData overwrites it.
     */
    public static String allocationId;
    private String processId;

    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");

    }


    @Override
    public void initView() {
        hideLoadingDialog();

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        sendFragment = new AllocationLookSendFragment();
        followFragment = new AllocationLookFollowFragmentk();

        fragments.add(sendFragment);
        fragments.add(followFragment);

        // getItem returns the two instances held in fragments, in order: position 0 is the send
        // fragment and position 1 is the follow fragment. getCount is therefore 2.
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(mAdapter);

        tabLayout.setupWithViewPager(mViewPager);


        // The titles are set by hand because the adapter has no getPageTitle. This must come after
        // setupWithViewPager, which creates the two tabs; before that, getTabAt would return null.
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_look_logistics;
    }


}
