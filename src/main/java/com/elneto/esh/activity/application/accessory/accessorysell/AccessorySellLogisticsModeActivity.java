/*
 * Lets the user choose how an accessory sale is delivered, with three pager pages under tabs
 * (online logistics, offline logistics and self delivery), and confirms the choice on submit.
 * initData reads the entry flag and the logistics info from the intent, then preselects a page
 * from the delivery type in AccessorySellLogisticsSendActivity's static info. initView builds the
 * fragments and the pager and links the tabs to it, and the tab listener keeps tabIndex current.
 * On submit, confirmDeliveryType asks the selected page's fragment to validate. If it passes, it
 * writes the type code and name into that shared static info, sets RESULT_OK and finishes.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment;
import com.elneto.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeOfflineFragment;
import com.elneto.esh.fragment.application.accessory.accessorysell.AccesssorySellLogisticsModeOnlineFragment;
import com.elneto.esh.fragment.workorder.LogisticsModePickupFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AccessorySellLogisticsModeActivity extends BaseAnnotationActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;

    private AccesssorySellLogisticsModeOnlineFragment onlineFragment;
    private AccessorySellLogisticsModeOfflineFragment offlineFragment;
    private AccessorySellLogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;

    /**
     * List order is the page and tab order (0 online, 1 offline, 2 self delivery), and tabIndex
     * and the delivery-type codes both rely on it.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab, which confirmDeliveryType uses to choose its branch.
     */
    private int tabIndex = 0;

    //物流信息
    public static LogisticsBean.ResultValueBean logisticsInfo;
    /**
     * Passed to intent2Main when the title bar's close button is pressed.
     */
    private boolean isIndexOrder;//是否是首页订单过来

    @Override
    public void initData() {
        isIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        logisticsInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // The type is read from the send activity's static info, not from the INFO extra assigned
        // just above. Code 2 selects page 1, code 3 selects page 2, and any other value, such as
        // 1, keeps page 0.
        if (AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryType() == 2) {//线下物流
            tabIndex = 1;
            mViewPager.setCurrentItem(1);
        } else
            if (AccessorySellLogisticsSendActivity.logisticsInfo.getDeliveryType() == 3) {//自行送货
                tabIndex = 2;
                mViewPager.setCurrentItem(2);
            } else {
                tabIndex = 0;
            }
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getPosition is zero-based, so it matches the index into fragments.
                tabIndex = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isIndexOrder);
                    }
                });

        hideLoadingDialog();

        //viewpager
        onlineFragment = new AccesssorySellLogisticsModeOnlineFragment();
        offlineFragment = new AccessorySellLogisticsModeOfflineFragment();
        myselfFragment = new AccessorySellLogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();

        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);

        // The adapter hands out the pre-built instances, so the fragment shown is the same object
        // that confirmDeliveryType later validates.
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
        // setupWithViewPager makes one tab per adapter page, so tabs 0 to 2 exist before the
        // getTabAt calls. Labels are set by hand because the adapter supplies no page titles.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");

    }

    /**
     * 确定物流方式
     */
    private void confirmDeliveryType(int tabIndex) {
        // Each branch writes the same code that initData maps back to a page: online 1, offline 2,
        // self delivery 3. For example, tab 1 with a passing validateAndSave stores type 2 and
        // finishes. If validation fails, nothing is written and the screen stays open.
        if (tabIndex == 0) {//线上物流
            if (onlineFragment.validateForm()) {
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryType(1);
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryTypeName("线上物流");
                // The result intent is empty, so the caller has to read the chosen type from the
                // shared static info.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

        if (tabIndex == 1) {//线下物流
            if (offlineFragment.validateAndSave()) {
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryType(2);
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryTypeName("线下物流");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

        if (tabIndex == 2) {//自行送货
            if (myselfFragment.validateInput()) {
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryType(3);
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryTypeName("自行送货");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

        if (tabIndex == 3) {//上门取货
            if (pickupFragment.validateAndSave()) {
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryType(4);
                AccessorySellLogisticsSendActivity.logisticsInfo.setDeliveryTypeName("上门取货");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_logistics_mode;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // btn_submit is the only id handled here, and any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                confirmDeliveryType(tabIndex);
                break;
        }
    }
}
