/*
 * Shows performance reports in four tabs (service count, efficiency, quality, customer
 * satisfaction) for a chosen date range. setupIndicator creates the tab titles, and initFragments
 * adds one fragment per tab to R.id.content under a tag; showFragment keeps only one of them
 * visible. The radio group either sets a preset range or reveals the custom date row. A preset
 * writes the start and end dates into the title TextViews, sets queryType, and refreshReports
 * passes both dates and queryType to every fragment. Custom dates come from DatePickerDialog and
 * are applied only on confirm.
 */
package com.elneto.esh.activity.datareport;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.inventory.StockPermissionsBean;
import com.elneto.esh.fragment.datareport.DataReportServiceCountFragment;
import com.elneto.esh.fragment.datareport.DataReportServiceEfficiencyFragment;
import com.elneto.esh.fragment.datareport.DataReportServiceQualityFragment;
import com.elneto.esh.fragment.datareport.DataReportServiceSatisfactionFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 绩效
 */

public class DataReportPerformanceActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
    /**
     * Filled in by the view binder. The two title TextViews hold the active range, and
     * refreshReports reads its dates from them.
     */
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    /**
     * These hold the custom picks. They are copied to the title fields only when confirm is
     * pressed.
     */
    TextView tv_date_start;
    TextView tv_date_end;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    /**
     * The custom date row. It is visible only while rb4 is the chosen option.
     */
    LinearLayout ll_date;


    FixedIndicatorView mIndicatorView;
    private IndicatorViewUtil indicatorUtil;
    /**
     * The order of these titles sets the tab positions, and the tab click handler matches these
     * exact strings.
     */
    private List<String> indicatorTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private DataReportServiceCountFragment countFragment;//按服务数量
    private DataReportServiceEfficiencyFragment efficiencyFragment;//按服务效率
    private DataReportServiceQualityFragment qualityFragment;//按服务质量
    private DataReportServiceSatisfactionFragment satisfactionFragment;//按客户满意度
    /**
     * Set in initData. It is the end date of every preset range and both dates of the rb1 range.
     */
    private String today;
    /**
     * Starts at 2, the same value rb1 sets, which matches the initial today-to-today titles. The
     * values 2, 6, 8, 10 and 12 are passed to the fragments unchanged.
     */
    private int queryType = 2;
    /**
     * Set just before the picker opens and read in onDateSelected. It stays 0 until a date field
     * is tapped.
     */
    private int dateTargetId;//自定义日期点击的TextView_ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_performance;
    }

    @Override
    public void addListneer() {
        // Each preset case updates the titles, hides the custom row, sets queryType and refreshes.
        // rb4 only shows the row, so the titles and queryType keep their previous values until
        // confirm.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        rb1.setChecked(true);
                        tv_title_date_start.setText(today);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        queryType =2;
                        refreshReports();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        String b = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(b);
                        tv_title_date_end.setText(today);
                        queryType =6;
                        ll_date.setVisibility(View.GONE);
                        refreshReports();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        String e = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(e);
                        tv_title_date_end.setText(today);
                        queryType =8;
                        ll_date.setVisibility(View.GONE);
                        refreshReports();
                        break;
                    case R.id.rb4:
                        rb4.setChecked(true);
                        ll_date.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5:
                        rb5.setChecked(true);
                        String a = DateUtils.getYearStart();
                        tv_title_date_start.setText(a);
                        tv_title_date_end.setText(today);
                        queryType =10;
                        ll_date.setVisibility(View.GONE);
                        refreshReports();
                        break;
                }
            }
        });
        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // The tapped position is mapped to a fragment through its title. Any title other
                // than the first three falls through to the satisfaction fragment.
                if (indicatorTitles.get(position).equals("服务数量")) {
                    showFragment(countFragment);
                } else if (indicatorTitles.get(position).equals("服务效率")) {
                    showFragment(efficiencyFragment);
                } else if (indicatorTitles.get(position).equals("服务质量")) {
                    showFragment(qualityFragment);
                } else {
                    showFragment(satisfactionFragment);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        today = DateUtils.getToday();
        tv_title_date_start.setText(today);
        tv_title_date_end.setText(today);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // fragmentManager must be set before setupIndicator, because initFragments uses it.
        fragmentManager = getSupportFragmentManager();
        setupIndicator();
    }

    /**
     * A single entry point for all four clickable views bound by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.confirm_view:
                // If either custom date is empty, the method stops here and the titles and
                // queryType are left unchanged.
                if(TextUtils.isEmpty(tv_date_start.getText().toString())||TextUtils.isEmpty(tv_date_end.getText().toString())){
                    showToast("自定义日期不能为空");
                    return;
                }
                // For example, after picking two dates and pressing confirm, the titles show the
                // picked dates and queryType becomes 12.
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                queryType =12;
                refreshReports();
                break;
            case R.id.tv_date_end:
            case R.id.tv_date_start:
                // Both date fields share this activity as the dialog listener, so the id of the
                // tapped field decides where the picked date goes.
                dateTargetId = view.getId();
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新页面
     */
    private void refreshReports() {
        // Each fragment that exists gets the same start date, end date and queryType. The null
        // checks cover fragments that have not been created yet.
        if (null != countFragment) {
            countFragment.refreshData(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(),queryType);
        }
        if (null != efficiencyFragment) {
            efficiencyFragment.refreshData(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(),queryType);
        }
        if (null != qualityFragment) {
            qualityFragment.refreshData(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(),queryType);
        }
        if (null != satisfactionFragment) {
            satisfactionFragment.refreshData(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(),queryType);
        }
    }

    /**
     * 选择自定义日期
     */
    private void showDatePicker() {
        // A new dialog is built for each tap, with this activity receiving the date through
        // onDateSelected.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.showTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * 装配指示器
     */
    private void setupIndicator() {
        // Positions 0 to 3 follow this order, and the tab click handler relies on these strings.
        indicatorTitles.add("服务数量");
        indicatorTitles.add("服务效率");
        indicatorTitles.add("服务质量");
        indicatorTitles.add("客户满意度");
        indicatorUtil = new IndicatorViewUtil(mContext, mIndicatorView, indicatorTitles);
        indicatorUtil.setupIndicator();
        // Called with null; this parameter is not read in initFragments.
        initFragments(null);

    }

    /**
     * 初始化碎片
     */
    private void initFragments(StockPermissionsBean.ResultValueBean resultValue) {
        // After the activity is recreated, the FragmentManager may still hold the tagged
        // fragments. Reusing them here avoids adding a second set on top.
        Fragment restored = fragmentManager.findFragmentByTag("count");
        if (restored != null) {
            countFragment = (DataReportServiceCountFragment) restored;
            // The other three fragments are fetched by their own tags, and then only the count
            // fragment is shown.
            efficiencyFragment = (DataReportServiceEfficiencyFragment) fragmentManager.findFragmentByTag("efficiency");
            qualityFragment = (DataReportServiceQualityFragment) fragmentManager.findFragmentByTag("quality");
            satisfactionFragment = (DataReportServiceSatisfactionFragment) fragmentManager.findFragmentByTag("satisfaction");
            showFragment(countFragment);
            return;
        }
        // On a fresh start, all four fragments are created and added to R.id.content under their
        // tags in one transaction. Each is hidden, and only count is shown, so count is the first
        // visible tab.
        countFragment = new DataReportServiceCountFragment();
        efficiencyFragment = new DataReportServiceEfficiencyFragment();
        qualityFragment = new DataReportServiceQualityFragment();
        satisfactionFragment = new DataReportServiceSatisfactionFragment();
        //添加进fragment视图
        fragmentManager.beginTransaction().add(R.id.content, countFragment, "count").hide(countFragment).add(R.id.content, efficiencyFragment, "efficiency").hide(efficiencyFragment)
                .add(R.id.content, qualityFragment, "quality").hide(qualityFragment).add(R.id.content, satisfactionFragment, "satisfaction").hide(satisfactionFragment).show(countFragment).commit();

    }

    /**
     * 根据不同的子菜单显示不同的ui
     */
    private void showFragment(Fragment fragment) {
        // Hiding all four and then showing the chosen one leaves exactly one fragment visible. All
        // four fields must be non-null here.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(countFragment).hide(efficiencyFragment).hide(qualityFragment)
                .hide(satisfactionFragment).show(fragment);
        transaction.commit();
    }
    @Override
    public void onDateSelected(Date date) {
        String format = FormatUtils.df1.format(date);
        // dateTargetId picks the field that receives the date. Any other value, including 0 before
        // a field is tapped, leaves both fields unchanged.
        switch (dateTargetId){
            case R.id.tv_date_start:
                tv_date_start.setText(format);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(format);
                break;
        }
    }
}
