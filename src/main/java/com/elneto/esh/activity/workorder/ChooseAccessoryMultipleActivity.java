/*
 * Shows a two-tab picker for accessories, with a catalogue page and a product BOM page, and
 * returns the chosen items to the caller. initData reads the work order id, a flag later passed to
 * intent2Main and any already-chosen accessories from the launching intent. It marks those
 * accessories as checked and seeds the static selectedAccessories list with them. initView puts
 * both pages into a pager tied to the tab layout, and onViewClicked handles close, home and
 * submit, where submit sends selectedAccessories back as the result.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.fragment.workorder.ChooseAccessoryBomMultipleFragment;
import com.elneto.esh.fragment.workorder.ChooseAccessoryMultipleFragment;
import com.elneto.esh.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccessoryMultipleActivity extends BaseAnnotationActivity {

    /**
     * Static, so one value is shared by every instance; initData overwrites it on each start.
     */
    public static String workOrderId;

    /**
     * Static shared selection that the submit button returns; initData clears it first so that
     * picks from an earlier session do not carry over.
     */
    public static ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();

    /**
     * These three are null until the view binder's bind assigns them.
     */
    TabLayout tabLayout;
    FrameLayout fl;
    ViewPager mViewPager;

    List<Fragment> fragments = new ArrayList<>();
    private ChooseAccessoryMultipleFragment accessoryFragment;
    private ChooseAccessoryBomMultipleFragment bomFragment;
    private boolean fragmentIndexOrder;
    private List<AccessoryItemDetail> checkedAccessories = new ArrayList<>();//已经选中的配件 


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory;
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        selectedAccessories.clear();
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        // Null when the caller passed no such extra, and the check below then leaves the selection
        // empty.
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedAccessories != null) {
            for (AccessoryItemDetail detail : checkedAccessories) {
                detail.setChecked(true);//本身是从选择好的配件中选中的，所以这里需要再次选中，作为标记用。
            }
            selectedAccessories.addAll(checkedAccessories);
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        accessoryFragment = new ChooseAccessoryMultipleFragment();
        bomFragment = new ChooseAccessoryBomMultipleFragment();
        fragments.add(accessoryFragment);
        fragments.add(bomFragment);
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
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist here because
        // the list holds exactly two fragments.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("配件目录");
        tabLayout.getTabAt(1).setText("产品BOM");

    }


    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChooseAccessoryMultipleActivity.this, LoginActivity.class));
        finish();
    }


    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.home:
                intent2Main(fragmentIndexOrder);
                break;
            case R.id.submit:
                // An empty selection keeps the activity open with a prompt instead of returning an
                // empty result.
                if (selectedAccessories.size() == 0) {
                    CommonUtil.showToastText(mContext, "请选择配件");
                    return;
                }
                // The chosen items go back under the "Data" extra with RESULT_OK; the close button
                // finishes without setting any result.
                intent.putParcelableArrayListExtra("Data", selectedAccessories);
                setResult(RESULT_OK, intent);
                finish();

                break;
            default:
                break;
        }
    }

}
