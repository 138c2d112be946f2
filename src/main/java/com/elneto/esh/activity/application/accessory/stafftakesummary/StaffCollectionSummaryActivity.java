/*
 * Shows a staff spare-part summary as five pager tabs, each backed by its own fragment, filtered
 * by one staff member and one business type. loadFilterData fetches the staff and type choices,
 * defaults both to their first entries and loads the first tab. A staff pick returned from
 * InventoryNetListActivity updates the shared filter, and a type pick from the drop-down pop
 * updates selectedTypeId. loadCurrentFragmentData then serializes the filter to JSON and passes
 * it, with the type id, to whichever fragment currentTab names. Switching tabs reloads the newly
 * selected fragment with the same filter.
 */
package com.elneto.esh.activity.application.accessory.stafftakesummary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetListActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionHoldFragment;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionPickFragment;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionRecoveryFragment;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionReturnFragment;
import com.elneto.esh.fragment.application.accessory.stafftakesummary.StaffCollectionUseFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于：员工备件领用汇总
 */

public class StaffCollectionSummaryActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    ViewPager mViewPager;
    TextView tv_select_war;
    TextView tv_select_type;
    CheckBox img_arrow;
    CheckBox img_arrow_type;

    private StaffCollectionPickFragment pickFragment;
    private StaffCollectionReturnFragment returnFragment;
    private StaffCollectionUseFragment useFragment = new StaffCollectionUseFragment();
    private StaffCollectionRecoveryFragment recoveryFragment;
    private StaffCollectionHoldFragment holdFragment;
    private InventorySelectStaffTypePop staffTypePop;

    private List<BaseFilter> staffList;
    private List<BaseFilter> typeList;
    TitleLayout tl;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * This type id is sent to the fragments alongside the filter JSON. It keeps "1" until a
     * non-empty type list arrives or the type pop reports a selection.
     */
    private String selectedTypeId ="1" ;
    private String selectedTypeName = "";
    private InventoryFilterResulter  filter= new InventoryFilterResulter();
    /**
     * This is the request code for the staff picker. onActivityResult must read it as
     * this.requestCode because its own parameter has the same name.
     */
    private final int requestCode = 102;
    /**
     * Index of the selected tab, from 0 to 4, matching both the tab order in setupViewPager and
     * the case order in loadCurrentFragmentData.
     */
    private int currentTab = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_collection_summary;
    }

    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    public void addListneer() {
        // This uses staffTypePop, which initView creates, so the pop must exist before this
        // listener is attached.
        staffTypePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> stafflist, List<String> typelist) {
                dismissTypePop();
                if (filter == null){
                    return;
                }
                // The first entry of the first list becomes the type id, and the first entry of
                // the second list becomes the shown name. Only selectedTypeId changes here, not
                // the filter's type list, so the fragments see the new type through the second
                // applyFilter argument.
                selectedTypeId = stafflist.get(0);
                selectedTypeName = typelist.get(0);
                tv_select_type.setText(selectedTypeName);
                loadCurrentFragmentData();
            }

            @Override
            public void onDismiss() {
                dismissTypePop();

            }
        });
    }

    @Override
    public void initView() {
        tl.setRight3Visible(false);
        setupViewPager();
        staffTypePop =  new InventorySelectStaffTypePop(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the staff picker started in onViewClicked is handled. The
        // picker sends its choice back as a serializable list under "list", and only the first
        // entry is used.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //员工
            List<BaseFilter> list = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> slist = new ArrayList<>();
            slist.add(list.get(0).getID());
            // An empty ID leaves the filter's staff list empty instead of holding an empty string.
            if (!TextUtils.isEmpty(slist.get(0))) {
                filter.setStaffList(slist);
            }else {
                slist.clear();
                filter.setStaffList(slist);
            }
            tv_select_war.setText(list.get(0).getName());
            loadCurrentFragmentData();
            //勾选
            for (int i = 0; i < staffList.size(); i++) {
                if (list.get(0).getID().equals(staffList.get(i).getID())) {
                    staffList.get(i).setChecked(true);
                } else {
                    staffList.get(i).setChecked(false);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //员工
            case R.id.staff_view:
                Intent intent = new Intent(mContext, InventoryNetListActivity.class);
                // The picker receives the whole staffList with its checked flags, and its result
                // returns to onActivityResult under the same requestCode.
                intent.putExtra("data", (Serializable) staffList);
                intent.putExtra("title","员工");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.type_view:
                //业务类型
                staffTypePop.setTypes(typeList);
                if (!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_war);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissTypePop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取过滤数据
     */
    private void loadFilterData() {
        // The service space id is appended directly after the constant, and the network id is
        // added as serviceNetworkId; both are read from preferences.
        HttpRequestUtils.httpGet(ConstantValue.getStaffCollectFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                StaffCollectionFilterBean filterBean = gson.fromJson(result,
                        StaffCollectionFilterBean.class);
                // Both lists are kept in fields: staffList goes to the picker and is re-checked in
                // onActivityResult, and typeList goes to the type pop.
                staffList = filterBean.getResultValue().getStaffList();
                typeList = filterBean.getResultValue().getTypeList();
                // These guards skip the default check for an empty list. The get(0) calls below
                // are skipped the same way.
                if (staffList.size() != 0) {
                    staffList.get(0).setChecked(true);
                }
                if (typeList.size() != 0) {
                    typeList.get(0).setChecked(true);
                }

                // Worked case: staff [A with ID "7", B] and types [T with ID "3"] give filter
                // staff ["7"] and type ["3"], labels A and T, selectedTypeId "3", and a load of
                // the pick tab with that filter. An empty ID in a first entry leaves that filter
                // list unset.
                List<String> l = new ArrayList<>();
                if (staffList.size() != 0 && !TextUtils.isEmpty(filterBean.getResultValue().getStaffList().get(0).getID())){
                    l.add(filterBean.getResultValue().getStaffList().get(0).getID());
                    filter.setStaffList(l);
                }
                List<String> s = new ArrayList<>();
                if (typeList.size() != 0 && !TextUtils.isEmpty(filterBean.getResultValue().getTypeList().get(0).getID())){
                    s.add(filterBean.getResultValue().getTypeList().get(0).getID());
                    filter.setTypeList(s);
                }
                if (staffList.size() != 0) {
                    tv_select_war.setText(filterBean.getResultValue().getStaffList().get(0).getName());
                }
                if (typeList.size() != 0) {
                    tv_select_type.setText(filterBean.getResultValue().getTypeList().get(0).getName());
                }
                String as = new Gson().toJson(filter);
                if (typeList.size() != 0) {
                    selectedTypeId = filterBean.getResultValue().getTypeList().get(0).getID();
                }
                // Only the pick fragment is loaded here, because currentTab starts at 0; the other
                // tabs load when they are selected. pickFragment must already have been created by
                // setupViewPager.
                pickFragment.applyFilter(as,selectedTypeId);

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished rather than in either the success or
                // the error handler.
                hideLoadingDialog();
            }
        });

    }
    private void setupViewPager() {
        //领料
        pickFragment = new StaffCollectionPickFragment();
        //退料
        returnFragment = new StaffCollectionReturnFragment();
        //使用
        useFragment =new StaffCollectionUseFragment();
        //回收
        recoveryFragment = new StaffCollectionRecoveryFragment();
        //持有
        holdFragment = new StaffCollectionHoldFragment();
        fragments.add(pickFragment);
        fragments.add(returnFragment);
        fragments.add(useFragment);
        fragments.add(recoveryFragment);
        fragments.add(holdFragment);
        
        // Pages come straight from the prebuilt fragments list, so a given position returns the
        // same instance the activity holds a field for and calls directly.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 with five pages keeps all of them retained instead of destroyed when off
        // screen.
        mViewPager.setOffscreenPageLimit(5);
        // setupWithViewPager builds one tab per page, but the adapter supplies no page titles, so
        // the texts are set here by index. These indices need all five tabs to exist.
        tabLayout.getTabAt(0).setText(" 领料记录 ");
        tabLayout.getTabAt(1).setText(" 退料记录 ");
        tabLayout.getTabAt(2).setText(" 使用记录 ");
        tabLayout.getTabAt(3).setText(" 回收记录 ");
        tabLayout.getTabAt(4).setText(" 持有备件 ");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reloads data; reselecting the current tab does nothing.
                currentTab = tab.getPosition();
                loadCurrentFragmentData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    private void loadCurrentFragmentData() {
        // Each case serializes the filter anew, so staff changes made since the last call are
        // included. The use tab calls filter, while the others call applyFilter, all with the same
        // two arguments.
        switch (currentTab) {
            case 0:
                pickFragment.applyFilter(new Gson().toJson(filter),selectedTypeId);
                break;
            case 1:
                returnFragment.applyFilter(new Gson().toJson(filter),selectedTypeId);
                break;
            case 2:
                useFragment.filter(new Gson().toJson(filter),selectedTypeId);
                break;
            case 3:
                recoveryFragment.applyFilter(new Gson().toJson(filter),selectedTypeId);
                break;
            case 4:
                holdFragment.applyFilter(new Gson().toJson(filter),selectedTypeId);
                break;
            default:
                break;

        }
    }

    public void dismissTypePop() {
        // img_arrow_type is checked while the pop is closed and unchecked while it shows, as set
        // in onViewClicked. The null check covers calls made before initView creates the pop.
        if (staffTypePop != null) {
            staffTypePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }
}
