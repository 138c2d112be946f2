/*
 * Hosts two tabbed pages, a shipping-order page and a logistics-tracking page, under a title bar.
 * initData copies the intent extras "isFragmentIndexOrder", "allocationId" and "processId" into
 * fields, and the two getters expose the ids to other code. initView builds the title bar, creates
 * the two fragments, sets a pager adapter over them and links the tab strip to the pager.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.application.accessory.sellexchange.SellExchangeLookFollowFragmentk;
import com.elneto.esh.fragment.application.accessory.sellexchange.SellExchangeLookSendFragment;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SaledExchangeLookLogisticsActivity extends BaseAnnotationActivity {
    /**
     * Static, so the value is shared by every instance and outlives this activity. Each initData
     * overwrites it, and a missing extra sets it to null.
     */
    public static String allocationId;
    TabLayout tabLayout;
    ViewPager mViewPager;
    TitleLayout tl;
    /**
     * Pager positions equal list indexes: 0 is the send fragment and 1 is the follow fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String processId;
    private boolean isFragmentIndexOrder;
    private SellExchangeLookSendFragment sendFragment;
    private SellExchangeLookFollowFragmentk followFragment;

    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_look_logistics;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();

        // Closing opens MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        sendFragment = new SellExchangeLookSendFragment();
        followFragment = new SellExchangeLookFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // getItem and getCount read the fragments list, so each fragment added before setAdapter
        // becomes a page.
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
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles have to be set
        // after it. getTabAt(0) and getTabAt(1) exist only because two fragments were added.
        tabLayout.setupWithViewPager(mViewPager);
        //设置标题
        tabLayout.getTabAt(0).setText("发货单");
        // Tab 0 is titled "发货单" (shipping order) and tab 1 "物流跟踪" (logistics tracking).
        tabLayout.getTabAt(1).setText("物流跟踪");
    }


}
