/*
 * Shows an accessory usage detail screen with four record tabs, each backed by its own fragment in
 * one container. initView fills the tab titles, builds the fixed indicator, registers the activity
 * with MainApplication, and then creates or recovers the fragments. addListneer later wires tab
 * clicks to switchFragment. All four fragments stay added and only their visibility changes, so
 * switchFragment needs every fragment field set, and setupFragments sets them on both of its
 * paths.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.fragment.mine.GetAccessoryRecordFragment;
import com.elneto.esh.fragment.mine.RecycleAccessoryRecordFragment;
import com.elneto.esh.fragment.mine.ReturnAccessoryRecordFragment;
import com.elneto.esh.fragment.mine.UsedAccessoryRecordFragment;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件使用明细
 */

public class AccessoryUseDetailActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    private FixedIndicatorView indicatorView;
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * Tab labels in display order; indexes 0 to 3 match the cases in setIndicatorListener.
     */
    private List<String> tabTitles = new ArrayList<>();

    private GetAccessoryRecordFragment getRecordFragment; //领料记录fragment
    private ReturnAccessoryRecordFragment returnRecordFragment; //退料记录fragment
    private UsedAccessoryRecordFragment usedRecordFragment;//使用记录fragment
    private RecycleAccessoryRecordFragment recycleRecordFragment;//回收记录fragment
    private FragmentManager fragmentManager;

    @Override
    public void addListneer() {
        setIndicatorListener();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_use_detail;
    }

    @Override
    public void initView() {
        // Closing goes through MainApplication's closeAllAccessoryActivity rather than finishing
        // only this screen; this activity adds itself with addAccessoryActivity further down.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                MainApplication.getInstance().closeAllAccessoryActivity();
            }
        });
        hideLoadingDialog();
        tabTitles.add("领料记录");
        tabTitles.add("退料记录");
        tabTitles.add("使用记录 ");
        tabTitles.add("回收记录");
        MainApplication.getInstance().addAccessoryActivity(this);
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicatorview);
        indicatorViewUtil = new IndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();
        // Must be assigned before setupFragments, which reads it immediately.
        fragmentManager = getSupportFragmentManager();
        setupFragments();
    }

    private void setIndicatorListener() {
        // Relies on indicatorView already being set by initView. The clicked position picks the
        // fragment: tapping the third tab (position 2) shows the usage record fragment, and
        // positions outside 0 to 3 change nothing.
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0:
                        switchFragment(getRecordFragment);
                        break;
                    case 1:
                        switchFragment(returnRecordFragment);
                        break;
                    case 2:
                        switchFragment(usedRecordFragment);
                        break;
                    case 3:
                        switchFragment(recycleRecordFragment);
                        break;
                }
                return false;
            }
        });
    }

    private void setupFragments() {
        // If the manager already holds a fragment tagged getRecord, as after the activity is
        // recreated, the existing four are looked up by tag instead of adding duplicates, and the
        // first tab is shown.
        getRecordFragment = (GetAccessoryRecordFragment) fragmentManager.findFragmentByTag("getRecord");
        if (getRecordFragment != null) {
            returnRecordFragment = (ReturnAccessoryRecordFragment) fragmentManager.findFragmentByTag("returnRecord");
            usedRecordFragment = (UsedAccessoryRecordFragment) fragmentManager.findFragmentByTag("usedRecord");
            recycleRecordFragment = (RecycleAccessoryRecordFragment) fragmentManager.findFragmentByTag("recycleRecord");
            switchFragment(getRecordFragment);
            return;
        }
        getRecordFragment = new GetAccessoryRecordFragment();
        returnRecordFragment = new ReturnAccessoryRecordFragment();
        usedRecordFragment = new UsedAccessoryRecordFragment();
        recycleRecordFragment = new RecycleAccessoryRecordFragment();
        // One transaction adds every fragment hidden under its tag and then shows only the first,
        // so the first tab is visible at start and the tags let the recovery path find the
        // fragments again.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, getRecordFragment, "getRecord");
        transaction.hide(getRecordFragment);
        transaction.add(R.id.container, returnRecordFragment, "returnRecord");
        transaction.hide(returnRecordFragment);
        transaction.add(R.id.container, usedRecordFragment, "usedRecord");
        transaction.hide(usedRecordFragment);
        transaction.add(R.id.container, recycleRecordFragment, "recycleRecord");
        transaction.hide(recycleRecordFragment);
        transaction.show(getRecordFragment);
        transaction.commit();

    }

    //显示正确的fragment布局
    private void switchFragment(Fragment fragment) {
        // Hides all four and shows the requested one in a single committed transaction, so only
        // that fragment is visible whatever was showing before.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(getRecordFragment);
        transaction.hide(returnRecordFragment);
        transaction.hide(usedRecordFragment);
        transaction.hide(recycleRecordFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Left empty on this screen.
     */
    @Override
    protected void launchLogin() {
    }
}
