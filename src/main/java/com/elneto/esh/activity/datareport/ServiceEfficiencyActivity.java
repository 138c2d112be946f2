/*
 * Shows service timeliness statistics for a date range across up to three fragment pages, which a
 * tab indicator switches between. The two title fields hold the active range. The preset radio
 * buttons (today, this week, this month, last three months) write that range directly and refresh
 * the pages. The custom option instead reveals date fields, which are filled through a date picker
 * and copied into the title fields by the query button. refreshFragments pushes the title range to
 * every page that exists. initView has to run before addListneer, because the listeners use the
 * indicator view and the fragments that initView creates.
 */
package com.elneto.esh.activity.datareport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.datareport.settlementreport.StockPermissionsBean;
import com.elneto.esh.fragment.datastatistics.ServiceEfficiencyAllFragment;
import com.elneto.esh.fragment.datastatistics.ServiceEfficiencyNetFragment;
import com.elneto.esh.fragment.datastatistics.ServiceEfficiencyStaffFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//服务时效统计界面
public class ServiceEfficiencyActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener{

    /**
     * These view fields are assigned by the view binder and set to null again when it unbinds.
     */
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    LinearLayout ll;

    //选择日期需要，记录点中的是开始时间还是结束时间
    private int clickedViewId;
    //当前时间
    private String currentDate;
    private FragmentManager fragmentManager;
    private ServiceEfficiencyAllFragment allFragment;
    private ServiceEfficiencyNetFragment netFragment;
    private ServiceEfficiencyStaffFragment staffFragment;
    private FixedIndicatorView indicatorView;
    //设置指示器
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * Holds the tab titles in indicator order. The click handler indexes this list by tab
     * position, so it must be the same list that is passed to IndicatorViewUtil.
     */
    private List<String> indicatorTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_efficiency_report;
    }

    @Override
    public void initData() {
        //获取当前日期
        currentDate = DateUtils.getToday();
        // Both ends start at today, which matches the today preset. currentDate is read only once,
        // so later presets reuse this value as their end date.
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicator);
        // Must be assigned before setupIndicator, which reaches initFragments and its transactions
        // through this manager.
        fragmentManager = getSupportFragmentManager();
        //设置指示器
        setupIndicator();
    }

    @Override
    public void addListneer() {
        //日期筛选条件切换
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sets both title fields, hides the custom row ll and refreshes the
                // pages. For example, choosing this week makes the start the Monday returned by
                // DateUtils and the end currentDate.
                switch (checkedId){
                    case R.id.rb_1://今天
                        rb1.setChecked(true);
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        //刷新fragment
                        refreshFragments();
                        break;
                    case R.id.rb_2://本周
                        rb2.setChecked(true);
                        //获取这周的第一天
                        String startWeek = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(startWeek);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        //刷新fragment
                        refreshFragments();
                        break;
                    case R.id.rb_3://本月
                        rb3.setChecked(true);
                        //获取这个月的第一天
                        String startMonth = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(startMonth);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        //刷新fragment
                        refreshFragments();
                        break;
                    // Nothing is refreshed here. The pages keep their previous range until the
                    // query button copies the custom dates in.
                    case R.id.rb4://自定义
                        rb4.setChecked(true);
                        ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5://近三月
                        rb5.setChecked(true);
                        //获取近三月的第一天
                        String startDateQuarterYear = DateUtils.getThreeMonthsStartDate();
                        tv_title_date_start.setText(startDateQuarterYear);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        //刷新fragment
                        refreshFragments();
                        break;
                }
            }
        });
        //指示器点击
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // The page is chosen by title rather than position because the branch tab may be
                // missing. With only two titles, position 1 is the staff tab, and the else branch
                // maps it to staffFragment.
                if(indicatorTitles.get(position).equals("整体情况")) {
                    showFragment(allFragment);
                }else if(indicatorTitles.get(position).equals("按网点统计")){
                    showFragment(netFragment);
                }else {
                    showFragment(staffFragment);
                }
                return false;
            }
        });
    }

    /**
     * Click target for the four views wired by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_query:
                // Only the custom fields are checked. They are copied into the title fields that
                // refreshFragments reads.
                if(TextUtils.isEmpty(tv_date_start.getText().toString())
                    || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                // Once copied here, the custom range becomes the active range and stays so until a
                // preset overwrites it.
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                //刷新fragment
                refreshFragments();
                break;
            case R.id.tv_date_start:
                //点开日期选择器
                clickedViewId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_date_end:
                //点开日期选择器
                clickedViewId = view.getId();
                showDatePicker();
                break;
        }
    }

    /**
     * Each page reads its range from the title fields, not the custom ones. A page that has not
     * been created yet is skipped, and the branch page is updated even when it has no tab.
     */
    private void refreshFragments(){
        if(allFragment!=null){
            allFragment.setDateRange(tv_title_date_start.getText().toString(),tv_title_date_end.getText().toString());
        }
        if(netFragment!=null){
            netFragment.setDateRange(tv_title_date_start.getText().toString(),tv_title_date_end.getText().toString());
        }
        if(staffFragment!=null){
            staffFragment.setDateRange(tv_title_date_start.getText().toString(),tv_title_date_end.getText().toString());
        }
    }

    //显示日期选择器
    private void showDatePicker() {
        // A new dialog is built on every click. The activity is its listener, so the chosen date
        // arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true,"请选择日期");
        datePickerDialog.show();
    }

    //指示器
    private void setupIndicator() {

        indicatorTitles.add("整体情况");
        // The branch tab is added only when the stored network type equals 1, so the list holds
        // either three titles or two.
        int showBranchFlag = getPreferences().getServiceNetworkType();
        if(showBranchFlag == 1){
            indicatorTitles.add("按网点统计");
        }
        indicatorTitles.add("按人员统计");

        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorView,indicatorTitles);
        indicatorViewUtil.setupIndicator();
        // All three pages are created whichever tabs were added, so showFragment can always hide
        // each of them.
        initFragments(null);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hides all three pages and shows the chosen one in a single transaction, so exactly one
        // page is visible at a time.
        ft.hide(allFragment).hide(netFragment).hide(staffFragment).show(fragment);
        ft.commit();
    }

    //设置fragment
    private void initFragments(StockPermissionsBean.ResultValueBean rightsList) {
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("all");
        if (restored != null) {
            allFragment = (ServiceEfficiencyAllFragment) restored;
            // The net and staff pages were added in the same commit as the all page, so finding
            // the all page means these two lookups also find their pages.
            netFragment = (ServiceEfficiencyNetFragment) fragmentManager.findFragmentByTag("net");
            staffFragment = (ServiceEfficiencyStaffFragment) fragmentManager.findFragmentByTag("staff");
            showFragment(allFragment);
            return;
        }
        allFragment = new ServiceEfficiencyAllFragment();
        netFragment = new ServiceEfficiencyNetFragment();
        staffFragment = new ServiceEfficiencyStaffFragment();
        // All three pages go into one container, hidden, and then the overall page is shown. Later
        // switches only hide and show pages, never replace them, so each page keeps its state.
        fragmentManager.beginTransaction()
                .add(R.id.fragment_content, allFragment, "all").hide(allFragment)
                .add(R.id.fragment_content, netFragment, "net").hide(netFragment)
                .add(R.id.fragment_content, staffFragment, "staff").hide(staffFragment)
                .show(allFragment)
                .commit();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The same formatted string serves both ends; clickedViewId decides which one. Both the
        // custom field is written; the query copies it into the title field that refreshFragments
        // reads.
        String startTime = FormatUtils.df1.format(date);
        switch (clickedViewId) {
            case R.id.tv_date_end:
                tv_date_end.setText(startTime);
                break;
            // If clickedViewId matches neither field, as before any date field has been clicked,
            // the picked date is dropped.
            case R.id.tv_date_start:
                tv_date_start.setText(startTime);
                break;
        }
    }
}
