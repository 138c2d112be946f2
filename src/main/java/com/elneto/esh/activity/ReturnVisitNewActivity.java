/*
 * Shows a work order's return visit as two pager tabs, labelled success and failure, each backed
 * by its own fragment. initData copies the caller's extras into fields, putting the edited flag
 * and work-order id in public static fields that other classes can read; initView builds the pager
 * and tabs. The close view finishes the screen, and the menu view passes isFragmentIndexOrder to
 * intent2Main.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.workorder.ReturnVisitErrFragment;
import com.elneto.esh.fragment.workorder.ReturnVisitSucFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访新逻辑
 */

public class ReturnVisitNewActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    ViewPager mViewPager;
    FrameLayout fl;

    private ReturnVisitSucFragment successFragment;
    private ReturnVisitErrFragment errorFragment;

    /**
     * Fixed order: index 0 is the success fragment and index 1 the failure fragment, which the tab
     * labels rely on.
     */
    List<Fragment> fragments = new ArrayList<>();
    //是否时首页过来的
    private boolean isFragmentIndexOrder;
    /**
     * Static, so each new instance overwrites these values and they stay set after this screen
     * closes.
     */
    public static boolean isEdited;
    public static String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.order_status_cr;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        isEdited = getIntent().getBooleanExtra("isEdited", false);

        workOrderId = getIntent().getStringExtra("workOrderID");


    }

    @Override
    public void initView() {

        successFragment = new ReturnVisitSucFragment();
        errorFragment = new ReturnVisitErrFragment();
        fragments.add(successFragment);
        fragments.add(errorFragment);


        // getItem returns the instances created above rather than new ones, and getCount is the
        // list size, which is two.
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

        // Must follow setAdapter, because the tabs are created from the adapter's pages; tabs 0
        // and 1 exist only after this call.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.getTabAt(0).setText("回访成功");
        tabLayout.getTabAt(1).setText("回访失败");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:
                finish();
                break;
            case R.id.ll_menu:
                intent2Main(isFragmentIndexOrder);
                break;
        }
    }
}
