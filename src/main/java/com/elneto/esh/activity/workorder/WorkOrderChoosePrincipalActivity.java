/*
 * Hosts two fragments for choosing staff for a work order, with a two-tab indicator switching
 * between a list fragment and a map fragment in one container. initData reads the work order id,
 * the preselected staff list and a staff record from the intent. setupFragments then passes the
 * same three values to both fragments and shows only the list. Tab clicks go through showFragment.
 * A filter popup is created in initView, and its submit listener stores the built filter as JSON
 * and collects display labels from the copy.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.workorder.WorkOrderChoosePrincipalListFragment;
import com.elneto.esh.fragment.workorder.WorkOrderChoosePrincipalMapFragment;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderChoosePrincipalActivity extends BaseAnnotationActivity{
    TitleLayout title_layout;
    FixedIndicatorView indicator_view;
    FrameLayout frame_layout;
    private FragmentManager fragmentManager;
    private WorkOrderChoosePrincipalListFragment listFragment;
    private WorkOrderChoosePrincipalMapFragment mapFragment;
    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * Tab data in display order: index 0 is the list tab, created selected, and index 1 is the map
     * tab; the click listener's positions follow this order.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterPostBean filterPost;
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> results = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();
    private String workOrderId;
    private StaffInfo staffInfo;
    private ArrayList<StaffInfo> selectedStaffs = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_principal;
    }

    @Override
    public void initData() {
        staffNums.add(new StaffNum(0,"列表",true));
        staffNums.add(new StaffNum(0,"地图"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicator_view.setAdapter(indicatorAdapter);
        workOrderId = getIntent().getStringExtra("workOrderId");
        // Replaces the initial empty list with whatever the intent carries, or null when the extra
        // is absent; the value is passed unchanged to both fragments.
        selectedStaffs = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        staffInfo = getIntent().getParcelableExtra("staffInfoFlag");
        // Must run after the intent reads above, because setInitialData receives those values.
        setupFragments();

    }

    @Override
    public void initView() {
        // Created here; addListneer attaches its submit listener.
        filterPop = new CustomerSettlementFilterPop(this);
        title_layout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(false);


        indicator_view.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicator_view.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicator_view.setDividerDrawable(getResources().getDrawable(R.drawable.app_divider_vertical_shape));
        indicator_view.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.default_orange_blue), 5));
    }

    @Override
    public void addListneer() {
        indicator_view.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Both cases also dismiss the list fragment's select popup, so switching to either
                // tab closes it.
                switch (position) {
                    case 0:
                        showFragment(listFragment);
                        //收起下拉列表页面
                        listFragment.dismissSelectPop();
                        break;
                    case 1:
                        showFragment(mapFragment);
                        //收起下拉列表页面
                        listFragment.dismissSelectPop();
                        break;
                }
                return false;
            }
        });

        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean build, CustomerSettlementFilterPostBean copy) {
                filterPost = build;
                if (filterPop!=null&&filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // Only a non-null built filter replaces filterJson and clears results, but the
                // label list is rebuilt on every submit.
                if (filterPost!=null) {
                    results.clear();
                    filterJson = new Gson().toJson(build);
                }
                filterLabels.clear();
                // Labels are gathered in this order: the first customer only, every product, every
                // category, then one creation-time label. Example: one customer and two products
                // give three labels. With both dates set the time label holds both; with one set
                // it holds that date alone.
                if(copy.getCustomerlist()==null||copy.getCustomerlist().size()==0){
                }else{
                    filterLabels.add(copy.getCustomerlist().get(0));
                }
                if(copy.getProlist()==null){
                }else{
                    for(int i=0;i<copy.getProlist().size();i++){
                        filterLabels.add(copy.getProlist().get(i));
                    }
                }
                if(copy.getCategorylist().isEmpty()){
                }else{
                    for(int i=0;i<copy.getCategorylist().size();i++){
                        filterLabels.add(copy.getCategorylist().get(i));
                    }
                }
                if(!TextUtils.isEmpty(copy.getStartdate())&&!TextUtils.isEmpty(copy.getEnddate())){
                    filterLabels.add("创建时间："+copy.getStartdate()+"至"+copy.getEnddate());
                }else if(!TextUtils.isEmpty(copy.getStartdate())&&TextUtils.isEmpty(copy.getEnddate())){
                    filterLabels.add("创建时间："+copy.getStartdate());
                }else if(TextUtils.isEmpty(copy.getStartdate())&&!TextUtils.isEmpty(copy.getEnddate())){
                    filterLabels.add("创建时间："+copy.getEnddate());
                }
                if(filterLabels.size()!=0){
                    String filterSummary = "";
                    for(int i=0;i<filterLabels.size();i++){
                        filterSummary = filterSummary+filterLabels.get(i)+",";
                    }
                    if(filterSummary.endsWith(",")){
                        filterSummary.substring(0,filterSummary.length()-1);
                    }
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Both fragments get the intent data and are added to the same container in one transaction,
     * each hidden, and then the list is shown. After commit the list is visible and the map exists
     * but is hidden.
     */
    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        listFragment = new WorkOrderChoosePrincipalListFragment();
        mapFragment = new WorkOrderChoosePrincipalMapFragment();
        listFragment.setInitialData(workOrderId,staffInfo,selectedStaffs);
        mapFragment.setInitialData(workOrderId,staffInfo,selectedStaffs);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, listFragment);
        transaction.hide(listFragment);
        transaction.add(R.id.frame_layout, mapFragment);
        transaction.hide(mapFragment);
        //转换
        transaction.show(listFragment);
        transaction.commit();
    }

    /**
     * Hides both fragments and shows the requested one in a single transaction, so neither is
     * removed and both keep their state across tab switches; fragment must be one of the two added
     * in setupFragments.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(listFragment);
        transaction.hide(mapFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
