/*
 * Shows four record lists as fragments stacked in one container and switches between them from a
 * four-tab indicator. initView builds the tab titles, registers the activity with the application,
 * sets up the indicator and adds the fragments. addListneer connects indicator taps to
 * showFragment, which hides all four fragments and shows the chosen one. The home button asks the
 * application to finish its primary activities.
 */
package com.elneto.esh.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.accessory_record.GetAccessoryRecordFragment;
import com.elneto.esh.fragment.accessory_record.RecycleAccessoryRecordFragment;
import com.elneto.esh.fragment.accessory_record.ReturnAccessoryRecordFragment;
import com.elneto.esh.fragment.accessory_record.UsedAccessoryRecordFragment;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class AccessoryUseDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private FixedIndicatorView indicatorView;
    private IndicatorViewUtil indicatorUtil;
    private FragmentManager fragmentManager;

    /**
     * These four fields are set by addFragments, either to new instances or to fragments found by
     * tag, and showFragment reads all four of them.
     */
    private GetAccessoryRecordFragment getFragment;
    private ReturnAccessoryRecordFragment returnFragment;
    private UsedAccessoryRecordFragment usedFragment;
    private RecycleAccessoryRecordFragment recycleFragment;
    /**
     * The title order matches the click switch: position 0 shows the get fragment, 1 the return
     * fragment, 2 the used fragment and 3 the recycle fragment.
     */
    private List<String> titles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_record_detail;
    }

    // adds all record fragments hidden and shows the first one
    private void addFragments() {
        // When the activity is recreated, the fragment manager restores fragments by tag. Finding
        // "getRecord" means the set already exists, so it is reused instead of adding a second
        // stacked copy.
        getFragment = (GetAccessoryRecordFragment) fragmentManager.findFragmentByTag("getRecord");
        if (getFragment != null) {
            returnFragment = (ReturnAccessoryRecordFragment) fragmentManager.findFragmentByTag("returnRecord");
            usedFragment = (UsedAccessoryRecordFragment) fragmentManager.findFragmentByTag("usedRecord");
            recycleFragment = (RecycleAccessoryRecordFragment) fragmentManager.findFragmentByTag("recycleRecord");
            // After a restore, the screen always returns to the first tab, whichever tab was
            // visible before.
            showFragment(getFragment);
            return;
        }
        getFragment = new GetAccessoryRecordFragment();
        returnFragment = new ReturnAccessoryRecordFragment();
        usedFragment = new UsedAccessoryRecordFragment();
        recycleFragment = new RecycleAccessoryRecordFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // All four fragments are added and hidden in one transaction, and then only the get
        // fragment is shown, so the container starts on the first tab.
        fragmentTransaction.add(R.id.fragment_parent_layout, getFragment, "getRecord").hide(getFragment)
                .add(R.id.fragment_parent_layout, returnFragment, "returnRecord").hide(returnFragment)
                .add(R.id.fragment_parent_layout, usedFragment, "usedRecord").hide(usedFragment)
                .add(R.id.fragment_parent_layout, recycleFragment, "recycleRecord").hide(recycleFragment)
                .show(getFragment).commit();
    }

    @Override
    public void addListneer() {
        setIndicatorListener();
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        hideLoadingDialog();
        titles.add("\u9886\u6599\u8bb0\u5f55");
        titles.add("\u9000\u6599\u8bb0\u5f55");
        titles.add("\u4f7f\u7528\u8bb0\u5f55 ");
        titles.add("\u56de\u6536\u8bb0\u5f55");
        // The home button later calls finishPrimaryActivities on this same application instance.
        MainApplication.getInstance().addPrimaryActivity(this);
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicatorView);
        indicatorUtil = new IndicatorViewUtil(this,indicatorView, titles);
        indicatorUtil.setupIndicator();
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_home).setOnClickListener(this);

        // fragmentManager must be assigned before addFragments runs, because addFragments uses it
        // immediately.
        fragmentManager = getSupportFragmentManager();
        addFragments();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_home:
                MainApplication.getInstance().finishPrimaryActivities();
                break;

        }
    }

    private void setIndicatorListener() {
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // A position outside 0 to 3 matches no case and leaves the current fragment
                // visible.
                switch (position) {
                    case 0:
                        showFragment(getFragment);
                        break;
                    case 1:
                        showFragment(returnFragment);
                        break;
                    case 2:
                        showFragment(usedFragment);
                        break;
                    case 3:
                        showFragment(recycleFragment);
                        break;
                }
                return false;
            }
        });
    }

    private void showFragment(Fragment fragment){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all four fragments before showing one leaves only the chosen fragment visible,
        // whichever one was shown before.
        transaction.hide(getFragment)
                .hide(returnFragment)
                .hide(usedFragment)
                .hide(recycleFragment)
                .show(fragment);
        transaction.commit();
    }
}
