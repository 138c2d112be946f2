/*
 * Screen where the user picks several accessories from two tabs and returns them to the caller.
 * initData resets the static checkedAccessories list and seeds it with any items passed in the
 * intent, marking each one checked. initView builds the title bar, the two-page pager and its
 * tabs. checkedAccessories and workOrderId are public static, so they outlive the activity until
 * the next initData clears or overwrites them.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.fragment.common.ChooseAccessoryBomMultipleFragment;
import com.elneto.esh.fragment.common.ChooseAccessoryMultipleFragment;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccessoryMultipleActivity extends BaseAnnotationActivity {
    public static ArrayList<AccessoryItemDetail> checkedAccessories = new ArrayList<>();
    public static String workOrderId;
    List<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ChooseAccessoryMultipleFragment accessoryFragment;
    private ChooseAccessoryBomMultipleFragment accessoryBomFragment;
    private boolean isFragmentIndexOrder;
    private List<AccessoryItemDetail> checkedAccessoryList = new ArrayList<>();

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory;
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab pTab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // Clearing first keeps a selection from an earlier visit, still held in the static list,
        // out of this one.
        checkedAccessories.clear();
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        // This is null when the caller sent no such extra, and the loop and addAll are then
        // skipped, so the selection starts empty. A caller sending three items starts with size 3,
        // so confirm succeeds at once.
        checkedAccessoryList = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedAccessoryList != null) {
            for (AccessoryItemDetail mAccessoryItemDetail : checkedAccessoryList) {
                mAccessoryItemDetail.setChecked(true);
            }
            checkedAccessories.addAll(checkedAccessoryList);
        }
    }

    @Override
    public void initView() {
        tl
                .setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing passes the flag read in initData, which is false when the caller
                        // did not set it.
                        intent2Main(isFragmentIndexOrder);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {

                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent();
                        // With nothing selected the screen shows a toast and stays open, and no
                        // result is set.
                        if (checkedAccessories.size() == 0) {
                            CommonUtil.showToastText(mContext, "请选择配件");
                            return;
                        }
                        intent.putParcelableArrayListExtra("Data", checkedAccessories);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        hideLoadingDialog();
        // This view is looked up directly rather than bound; findViewById returns null if the
        // layout lacks it, which would throw here.
        findViewById(R.id.mSimpleSearchView).setVisibility(View.GONE);//单选配件的搜索框
        //配件目录
        accessoryFragment = new ChooseAccessoryMultipleFragment();
        //产品BOM
        accessoryBomFragment = new ChooseAccessoryBomMultipleFragment(
        );
        fragments.add(accessoryFragment);
        fragments.add(accessoryBomFragment);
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
        // setupWithViewPager builds one tab per adapter page, here two, so getTabAt(0) and
        // getTabAt(1) exist only because the adapter was set first. With fewer pages getTabAt
        // returns null and setText throws.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("配件目录");
        tabLayout.getTabAt(1).setText("产品BOM");

    }


}
