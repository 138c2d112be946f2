/*
 * Hosts a two-tab pager for viewing one allocation's logistics: the first tab shows the delivery
 * order and the second the logistics tracking. initData reads the allocation and process ids from
 * the Intent. The allocation id goes into a static field, readable through an instance getter, and
 * the process id into an instance field. initView builds both fragments once, keeps them in a list
 * that the pager adapter serves, and then titles the tabs.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellAllocationLookFollowFragmentk;
import com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellAllocationLookSendFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AccessorySellLookLogisticsActivity extends BaseAnnotationActivity {

    /**
     * Static, so each launch overwrites the value that any older instance's getter returns.
     */
    public static String allocationId;

    public String getAllocationId() {
        return allocationId;
    }

    private String processId;

    public String getProcessId() {
        return processId;
    }

    private AccessorySellAllocationLookSendFragment sendFragment;
    private AccessorySellAllocationLookFollowFragmentk followFragment;


    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
    }


    private boolean fromIndexOrder;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 3; this screen itself is not
                // finished here.
                Intent intentAllOrder = new Intent(mContext, MainActivity.class);
                intentAllOrder.putExtra("fragment_type", 3);
                startActivity(intentAllOrder);

            }
        });
        sendFragment = new AccessorySellAllocationLookSendFragment();
        followFragment = new AccessorySellAllocationLookFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // getItem returns the held instances rather than new ones, so position 0 is always the
        // send fragment and position 1 the follow fragment.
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
        tabLayout.setupWithViewPager(mViewPager);
        // Titles are set after setupWithViewPager, which creates one tab per adapter page, so tabs
        // 0 and 1 exist at this point.
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application_reverselogistics;
    }

    @Override
    public void addListneer() {

    }

    TabLayout tabLayout;
    ViewPager mViewPager;
    TitleLayout tl;
}
