/*
 * Displays two tabs for one allocation, a send-order page and a tracking page, in a ViewPager.
 * initData reads the allocation id, process id and an order flag from the launching Intent; the id
 * goes into a static field, and both ids are exposed through getters. initView builds both
 * fragments, installs a pager adapter over them, links the tab strip and names the tabs. The back
 * button finishes the screen, and the home button opens MainActivity with a fragment_type extra of
 * 3.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.allocation.AllocationLookFollowFragmentk;
import com.elneto.esh.fragment.allocation.AllocationLookSendFragment;

import java.util.ArrayList;
import java.util.List;

public class AllocationLookLogisticsActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    ViewPager mViewPager;
    private AllocationLookSendFragment sendFragment;
    private AllocationLookFollowFragmentk followFragment;
    private boolean isFragmentIndexOrder;
    /**
     * Static, so one value is shared by every instance and outlives the activity. Each initData
     * overwrites it with the current Intent's extra.
     */
    public static String allocationId;
    private String processId;
    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_look_logistics;
    }

    @Override
    public void addListneer() {
    }

    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        isFragmentIndexOrder=getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        allocationId=getIntent().getStringExtra("allocationId");
        processId=getIntent().getStringExtra("processId");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        sendFragment=new AllocationLookSendFragment();
        followFragment=new AllocationLookFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // The adapter serves the fragment instances kept in fragments, in list order: index 0 is
        // sendFragment and index 1 is followFragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist because the
        // list holds exactly two fragments. Their titles are set afterwards because this adapter
        // supplies none.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                    finish();
                break;
            case R.id.img_home:
                Intent loginIntent = new Intent(this, MainActivity.class);
                loginIntent.putExtra("fragment_type", 3);
                startActivity(loginIntent);
                break;
            default:
                break;
        }
    }
}
