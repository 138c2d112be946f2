/*
 * Shows four accessory record lists as tabs over one container, switching them by hiding and
 * showing fragments. initView fills the tab titles, builds the indicator and sets fragmentManager.
 * initData attaches or reuses the fragments, and addListneer maps indicator positions to them.
 * Because initData and addListneer use fields assigned in initView, the base class must call
 * initView first. The return button closes only this screen; the home button finishes every
 * primary activity, this one included since initView registers it.
 */
package com.elneto.esh.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.accessory_record.GetProductRecordFragment;
import com.elneto.esh.fragment.accessory_record.RecycleProductRecordFragment;
import com.elneto.esh.fragment.accessory_record.ReturnProductRecordFragment;
import com.elneto.esh.fragment.accessory_record.UsedProductRecordFragment;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class ProductUseDetailActivity extends BaseAnnotationActivity implements View.OnClickListener{

    private FixedIndicatorView indicatorView;
    private IndicatorViewUtil indicatorViewUtil;
    private FragmentManager fragmentManager;

    private GetProductRecordFragment getRecordFragment;
    private ReturnProductRecordFragment returnRecordFragment;
    private UsedProductRecordFragment usedRecordFragment;
    private RecycleProductRecordFragment recycleRecordFragment;

    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.workorder_record_layout;
    }

    @Override
    public void addListneer() {

        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {

                switch (position){
                    case 0:
                        showFragment(getRecordFragment);
                        break;

                    case 1:
                        showFragment(returnRecordFragment);
                        break;

                    case 2:
                        showFragment(usedRecordFragment);
                        break;

                    case 3:
                        showFragment(recycleRecordFragment);
                        break;

                }

                return false;
            }
        });
    }

    @Override
    public void initData() {
        addFragments();
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        tabTitles.add("领料记录");
        tabTitles.add("退料记录");
        tabTitles.add("使用记录 ");
        tabTitles.add("回收记录");

        MainApplication.getInstance().addPrimaryActivity(this);

        indicatorView = (FixedIndicatorView) findViewById(R.id.accessory_record_indicator);

        indicatorViewUtil = new IndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();

        findViewById(R.id.record_return_button).setOnClickListener(this);
        findViewById(R.id.record_connectHome_button).setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.record_return_button:
                finish();
                break;

            case R.id.record_connectHome_button:
                MainApplication.getInstance().finishPrimaryActivities();
                break;
        }
    }

    /**
     * Only the first tag is checked. When it is found, the other three are taken from their tags
     * as well and the first tab is shown, instead of adding a second set on top of restored
     * fragments.
     */
    private void addFragments(){
        getRecordFragment = (GetProductRecordFragment) fragmentManager.findFragmentByTag("get_record");
        if (getRecordFragment != null) {
            returnRecordFragment = (ReturnProductRecordFragment) fragmentManager.findFragmentByTag("return_record");
            usedRecordFragment = (UsedProductRecordFragment) fragmentManager.findFragmentByTag("used_record");
            recycleRecordFragment = (RecycleProductRecordFragment) fragmentManager.findFragmentByTag("recycle_record");
            showFragment(getRecordFragment);
            return;
        }
        getRecordFragment = new GetProductRecordFragment();
        returnRecordFragment = new ReturnProductRecordFragment();
        usedRecordFragment = new UsedProductRecordFragment();
        recycleRecordFragment = new RecycleProductRecordFragment();
        // All four share the container and start hidden; the first is shown in the same
        // transaction.
        fragmentManager.beginTransaction().
                add(R.id.accessory_record_container, getRecordFragment, "get_record").hide(getRecordFragment).
                add(R.id.accessory_record_container, returnRecordFragment, "return_record").hide(returnRecordFragment).
                add(R.id.accessory_record_container, usedRecordFragment, "used_record").hide(usedRecordFragment).
                add(R.id.accessory_record_container, recycleRecordFragment, "recycle_record").hide(recycleRecordFragment).
                show(getRecordFragment).commit();
    }

    /**
     * Hides all four before showing the target, so only one tab is visible. It dereferences every
     * field, so it needs addFragments to have run.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction transation = fragmentManager.beginTransaction();
        transation.hide(getRecordFragment).hide(returnRecordFragment).hide(usedRecordFragment).
                hide(recycleRecordFragment).show(fragment);
        transation.commit();

    }


}
