/*
 * Screen for choosing collaborating staff for a work order, offering a list view and a map view
 * that are switched by a two-tab indicator. initView creates the filter popup and styles the title
 * bar and the indicator. initData reads the work order id and staff data from the launching
 * Intent, fills the tabs and creates both fragments with that same data. addListneer dereferences
 * filterPop and listFragment, so it must run after both initView and initData. The two fragments
 * share one container, and only one of them is shown at a time.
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
import com.elneto.esh.fragment.workorder.WorkOrderChooseSynergyMapFragment;
import com.elneto.esh.fragment.workorder.WorkOrderChooseSynergylListFragment;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderChooseSynergyActivity extends BaseAnnotationActivity {

    /**
     * These three view fields are package-visible because the generated ViewBinder assigns and
     * clears them directly.
     */
    FixedIndicatorView indicator_view;
    FrameLayout frame_layout;
    TitleLayout title_layout;
    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * Tab entries, in the order of the indicator positions handled by the click listener: 0 is the
     * list, 1 is the map.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private WorkOrderChooseSynergyMapFragment mapFragment;

    private WorkOrderChooseSynergylListFragment listFragment;

    private FragmentManager fragmentManager;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Holds the Gson JSON of the last reset bean from a filter submit, and stays empty until the
     * first submit.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> resultValueList = new ArrayList<>();
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Rebuilt from scratch on every filter submit, so labels from earlier submits never carry
     * over.
     */
    private List<String> selectedFilterItems = new ArrayList<>();
    private String workOrderId;
    private ArrayList<StaffInfo> selectedStaffInfos=new ArrayList<>();
    private StaffInfo staffInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_synergy_select;
    }

    @Override
    public void addListneer() {

        indicator_view.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {

                // Both tabs dismiss the list fragment's state popup, so it does not stay open
                // after a tab change; any other position falls through without switching
                // fragments.
                switch (position) {
                    case 0:
                        showFragment(listFragment);
                        listFragment.dismissStatePop();
                        break;
                    case 1:
                        showFragment(mapFragment);
                        listFragment.dismissStatePop();
                        break;
                }
                return false;
            }
        });
        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean resetBean, CustomerSettlementFilterPostBean filterPostBean) {
                // The first argument is stored in the field, while the labels below are read from
                // the second argument, whose name shadows that field.
                WorkOrderChooseSynergyActivity.this.filterPostBean = resetBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // resultValueList is cleared and filterJson refreshed only when a non-null reset
                // bean arrived.
                if (WorkOrderChooseSynergyActivity.this.filterPostBean != null) {
                    resultValueList.clear();
                    filterJson = new Gson().toJson(resetBean);
                }
                selectedFilterItems.clear();
                // Only the first customer entry becomes a label, whereas every project and every
                // category entry is added.
                if (filterPostBean.getCustomerlist() != null && filterPostBean.getCustomerlist().size() != 0) {
                    selectedFilterItems.add(filterPostBean.getCustomerlist().get(0));
                }
                if (filterPostBean.getProlist() != null) {
                    for (int i = 0; i < filterPostBean.getProlist().size(); i++) {
                        selectedFilterItems.add(filterPostBean.getProlist().get(i));
                    }
                }
                if (!filterPostBean.getCategorylist().isEmpty()) {
                    for (int i = 0; i < filterPostBean.getCategorylist().size(); i++) {
                        selectedFilterItems.add(filterPostBean.getCategorylist().get(i));
                    }
                }
                // With start A and end B the label is "创建时间：A至B"; when only one date is set, that
                // single date follows the prefix; with neither date, no date label is added.
                if (!TextUtils.isEmpty(filterPostBean.getStartdate()) && !TextUtils.isEmpty(filterPostBean.getEnddate())) {
                    selectedFilterItems.add("创建时间：" + filterPostBean.getStartdate() + "至" + filterPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(filterPostBean.getStartdate()) && TextUtils.isEmpty(filterPostBean.getEnddate())) {
                    selectedFilterItems.add("创建时间：" + filterPostBean.getStartdate());
                } else if (TextUtils.isEmpty(filterPostBean.getStartdate()) && !TextUtils.isEmpty(filterPostBean.getEnddate())) {
                    selectedFilterItems.add("创建时间：" + filterPostBean.getEnddate());
                }
                // Concatenates the labels into a local string, with each label followed by a
                // comma.
                if (selectedFilterItems.size() != 0) {
                    String items = "";
                    for (int i = 0; i < selectedFilterItems.size(); i++) {
                        items += selectedFilterItems.get(i) + ",";
                    }
                    if (items.endsWith(",")) {
                        items.substring(0, items.length() - 1);
                    }

                }
            }
        });
    }

    @Override
    protected void launchLogin() {

        // Finishing after starting the login screen keeps Back from returning to this screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    @Override
    public void initData() {
        // Only the first entry passes true, and it is the list tab, which initFragments shows
        // first.
        staffNums.add(new StaffNum(0, "列表", true));
        staffNums.add(new StaffNum(0, "地图"));

        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicator_view.setAdapter(indicatorAdapter);
        // These extras must be read before initFragments, which passes them to both fragments;
        // getParcelableArrayListExtra returns null when the extra is absent, replacing the empty
        // list.
        workOrderId=getIntent().getStringExtra("workOrderId");
        selectedStaffInfos=getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        staffInfo=getIntent().getParcelableExtra("staffInfoFlag");
        initFragments();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // filterPop must exist here before addListneer attaches its submit listener.
        filterPop = new CustomerSettlementFilterPop(this);
        title_layout.setTitle("选择协同人")
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens MainActivity without finishing this activity.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setRight3Visible(false);
        indicator_view.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        // Converts 15 dp to pixels so the divider inset scales with screen density.
        indicator_view.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicator_view.setDividerDrawable(getResources().getDrawable(R.drawable.shape_gray));
        indicator_view.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.colored), 5));

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Keeps the fragment manager for showFragment, then gives both fragments the intent data
     * before they are added.
     */
    private void initFragments() {
        fragmentManager = this.getSupportFragmentManager();

        listFragment = new WorkOrderChooseSynergylListFragment();

        mapFragment = new WorkOrderChooseSynergyMapFragment();
        listFragment.setWorkOrderInfo(workOrderId,staffInfo,selectedStaffInfos);
        mapFragment.setInitialData(workOrderId,staffInfo,selectedStaffInfos);
        // Both fragments go into the same container and are hidden, then the list is shown, all in
        // one commit, so the list is the first visible view.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, listFragment);
        transaction.hide(listFragment);

        transaction.add(R.id.frame_layout, mapFragment);
        transaction.hide(mapFragment);

        transaction.show(listFragment);
        transaction.commit();
    }


    /**
     * Hides both fragments and then shows the requested one, which works whichever was visible
     * before; the argument must be one of the two fragments added in initFragments.
     */
    private void showFragment(Fragment fragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(listFragment);

        transaction.hide(mapFragment);

        transaction.show(fragment);
        transaction.commit();
    }

}
