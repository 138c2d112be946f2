/*
 * A warehouse-scoped multiple accessory picker that also reads a warehouseId extra into a public
 * static field. Its selection is carried as Serializable
 * OrganizeInventoryBean.ResultValueBean.Bean items rather than Parcelables. initData resets the
 * static checkedAccessories list and seeds it from the intent, and initView sets up the title bar
 * and a two-page pager with tabs. The title bar's confirm action returns the list under Data with
 * RESULT_OK when it is not empty.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.fragment.common.ChooseAccessoryBomMultipleWithWarehouseFragment;
import com.elneto.esh.fragment.common.ChooseAccessoryMultipleWithWarehouseFragment;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccessoryMultipleWithWarehouseActivity extends BaseAnnotationActivity {
  public static ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessories = new ArrayList<>();
  public static String workOrderId;
  /**
   * Static like workOrderId, so it keeps the last value read until the next initData replaces it,
   * and it is null if the extra is absent.
   */
  public static String warehouseId;
  List<Fragment> fragments = new ArrayList<>();
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.fl)
  FrameLayout fl;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  @BindView(R.id.tl)
  TitleLayout tl;
  private ChooseAccessoryMultipleWithWarehouseFragment accessoryFragment;
  private ChooseAccessoryBomMultipleWithWarehouseFragment accessoryBomFragment;
  private boolean isFragmentIndexOrder;
  private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessoryList = new ArrayList<>();

  @Override
  protected void launchLogin() {
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_accessory_multiple_with_warehouse;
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
    // Emptied on every initData so a stale static selection from an earlier screen is not returned
    // again.
    checkedAccessories.clear();
    isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
    workOrderId = getIntent().getStringExtra("workOrderIdFlag");
    warehouseId = getIntent().getStringExtra("warehouseId");
    // This is null when no list was sent, which skips the loop and leaves the selection empty;
    // otherwise each item is marked checked and appended.
    checkedAccessoryList = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
    if (checkedAccessoryList != null) {
      for (OrganizeInventoryBean.ResultValueBean.Bean mAccessoryItemDetail : checkedAccessoryList) {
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
            intent2Main(isFragmentIndexOrder);
          }
        })
        .setOnRightTextListener(new TitleLayout.OnRightTextListener() {

          @Override
          public void onRightTextClick() {
            Intent intent = new Intent();
            // An empty selection keeps the screen open with a toast and sets no result.
            if (checkedAccessories.size() == 0) {
              CommonUtil.showToastText(mContext, "请选择配件");
              return;
            }
            // The ArrayList is added as a Serializable extra, matching how the selection is read
            // in initData.
            intent.putExtra("Data", checkedAccessories);
            setResult(RESULT_OK, intent);
            finish();
          }
        });
    hideLoadingDialog();
    //配件目录
    accessoryFragment = new ChooseAccessoryMultipleWithWarehouseFragment();
    //产品BOM
    accessoryBomFragment = new ChooseAccessoryBomMultipleWithWarehouseFragment(
    );
    fragments.add(accessoryFragment);
    fragments.add(accessoryBomFragment);
    // getItem and getCount both read fragments, which holds the two pages added just above.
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
    // Tabs come from the adapter's two pages, so indices 0 and 1 are valid only after setAdapter;
    // a null tab would make setText throw.
    tabLayout.setupWithViewPager(mViewPager);
    tabLayout.getTabAt(0).setText("配件目录");
    tabLayout.getTabAt(1).setText("产品BOM");

  }


}
