/*
 * Shows success and failure return-visit fragments as two tabs over a ViewPager. initData first
 * copies the intent extras into the close flag and into the static isEdited and workOrderId.
 * initView then builds the pager from the fragment list and links it to the tab layout. The title
 * bar's close button calls intent2Main with the flag read from the intent.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.workorder.ReturnVisitErrFragment;
import com.elneto.esh.fragment.workorder.ReturnVisitSucFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//回访
public class ReturnVisitActivity extends BaseAnnotationActivity {

    /**
     * Static, so these values outlive the activity and are overwritten each time an instance runs
     * initData.
     */
    public static boolean isEdited;
    public static String workOrderId;
    TabLayout tabLayout;
    ViewPager mViewPager;
    FrameLayout fl;
    TitleLayout tl;
    /**
     * List order sets the tab positions: index 0 is success and index 1 is failure, matching the
     * titles set below.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private ReturnVisitSucFragment sucFragment;
    private ReturnVisitErrFragment errFragment;
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_visit;
    }

    @Override
    public void initData() {
        // Missing extras default to false, and workOrderId defaults to null.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });

        sucFragment = new ReturnVisitSucFragment();
        errFragment = new ReturnVisitErrFragment();
        fragments.add(sucFragment);
        fragments.add(errFragment);
        // getItem returns the fragment instances held in the list rather than creating new ones.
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
        //       关联TabLayout和ViewPager
        tabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager creates one tab per adapter page, so titles must be set after it;
        // tabs 0 and 1 exist because the list holds two fragments.
        tabLayout.getTabAt(0).setText("回访成功");
        tabLayout.getTabAt(1).setText("回访失败");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addListneer() {
    }

}
