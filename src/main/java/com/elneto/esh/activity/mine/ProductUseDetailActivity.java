/*
 * Shows four product-record tabs, each backed by its own fragment in one container. A tap on a tab
 * hides all four fragments and shows the one at that position. initFragments reuses fragments that
 * the FragmentManager already holds under their tags, and otherwise adds new hidden ones and shows
 * the first. It reads fragmentManager, which initView sets, so initView has to run before
 * initData.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.fragment.mine.GetProductRecordFragment;
import com.elneto.esh.fragment.mine.RecycleProductRecordFragment;
import com.elneto.esh.fragment.mine.ReturnProductRecordFragment;
import com.elneto.esh.fragment.mine.UsedProductRecordFragment;
import com.elneto.esh.R;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的产品使用详情界面
 */
public class ProductUseDetailActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    private FragmentManager fragmentManager;
    private GetProductRecordFragment getRecordFragment;
    private ReturnProductRecordFragment returnRecordFragment;
    private UsedProductRecordFragment usedRecordFragment;
    /**
     * Unlike tl, this view is looked up by id in initView.
     */
    private FixedIndicatorView indicator;
    private List<String> titles = new ArrayList<>();
    private IndicatorViewUtil indicatorUtil;
    private RecycleProductRecordFragment recycleRecordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.workorder_record_layout;
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions follow the order of titles: 0 get, 1 return, 2 used, 3 recycle.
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
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        initFragments();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closes every activity registered through addAccessoryActivity, and this one
                // registers itself further down.
                MainApplication.getInstance().closeAllAccessoryActivity();
            }
        });
        titles.add("领料记录");
        titles.add("退料记录");
        titles.add("使用记录 ");
        titles.add("回收记录");

        MainApplication.getInstance().addAccessoryActivity(this);
        // The indicator must be found before IndicatorViewUtil is built and before addListneer
        // attaches the click listener.
        indicator = (FixedIndicatorView) findViewById(R.id.accessoryDetail_indicator);
        indicatorUtil = new IndicatorViewUtil(this, indicator, titles);
        indicatorUtil.setupIndicator();
        fragmentManager = getSupportFragmentManager();
    }


    // adds all record fragments to the container, hidden, and shows the first one
    private void initFragments() {
        // Only get_record is tested. When it exists, the other three are expected under their tags
        // from the same earlier transaction.
        getRecordFragment = (GetProductRecordFragment) fragmentManager.findFragmentByTag("get_record");
        if (getRecordFragment != null) {
            returnRecordFragment = (ReturnProductRecordFragment) fragmentManager.findFragmentByTag("return_record");
            usedRecordFragment = (UsedProductRecordFragment) fragmentManager.findFragmentByTag("used_record");
            recycleRecordFragment = (RecycleProductRecordFragment) fragmentManager.findFragmentByTag("recycle_record");
            switchFragment(getRecordFragment);
            return;
        }
        getRecordFragment = new GetProductRecordFragment();
        returnRecordFragment = new ReturnProductRecordFragment();
        usedRecordFragment = new UsedProductRecordFragment();
        recycleRecordFragment = new RecycleProductRecordFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // These tags must match the ones looked up above, or later runs would add duplicate
        // fragments.
        transaction.add(R.id.accessoryContainer, getRecordFragment, "get_record");
        transaction.hide(getRecordFragment);
        transaction.add(R.id.accessoryContainer, returnRecordFragment, "return_record");
        transaction.hide(returnRecordFragment);
        transaction.add(R.id.accessoryContainer, usedRecordFragment, "used_record");
        transaction.hide(usedRecordFragment);
        transaction.add(R.id.accessoryContainer, recycleRecordFragment, "recycle_record");
        transaction.hide(recycleRecordFragment);
        // show comes after hide in the same transaction, so the first tab ends up visible.
        transaction.show(getRecordFragment);
        transaction.commit();
    }


    /**
     * Hides all four fields and then shows the target, so all four must already be set by
     * initFragments. A fragment outside these four would be shown while they stay hidden.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(getRecordFragment);
        transaction.hide(returnRecordFragment);
        transaction.hide(usedRecordFragment);
        transaction.hide(recycleRecordFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
