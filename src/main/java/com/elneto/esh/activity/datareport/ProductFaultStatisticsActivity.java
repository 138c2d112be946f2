/*
 * Shows product and fault statistics for a date range picked either from radio presets or from a
 * custom start and end pair. The ViewBinder assigns the views; initView builds two indicator tabs
 * and two fragments inside frame_tab, initData writes today's date into both title fields, and
 * addListneer hooks up the radio and tab changes. The two title date TextViews hold the current
 * range: each change writes them first, then refreshFragments reads them and passes them to both
 * fragments. Custom dates go from the date picker into tv_date_start and tv_date_end, and reach
 * the title only when the user confirms.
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
import com.elneto.esh.fragment.datastatistics.DataStatisticsProductAllFragment;
import com.elneto.esh.fragment.datastatistics.DataStatisticsProductFaultFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductFaultStatisticsActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
    // Bound by ProductFaultStatisticsActivity$$ViewBinder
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
    private FragmentManager fragmentManager;
    private IndicatorViewUtil indicatorViewUtil;
    private DataStatisticsProductAllFragment allFragment;
    private DataStatisticsProductFaultFragment faultFragment;
    /**
     * List order sets the tab positions. The tab click handler matches a position back to a
     * fragment by comparing title text.
     */
    private List<String> tabTitles = new ArrayList<>();
    private FixedIndicatorView indicatorView;
    /**
     * Today's date string, set in initData and reused as the end of every preset range.
     */
    private String currentDate;
    /**
     * Records which custom date field opened the picker, because the picker callback receives only
     * the date.
     */
    private int selectedDateViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_fault_statistics;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicator);
        fragmentManager = getSupportFragmentManager();
        // initTabs runs last because it needs indicatorView and fragmentManager to be set already.
        initTabs();
    }

    @Override
    public void initData() {
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
    }

    @Override
    public void addListneer() {
        // Each preset writes both title dates, hides the custom panel ll, and refreshes the
        // fragments. For example, rb2 pairs the getDateAfterDays(-7) result with today, rb3 uses
        // -30, and rb5 pairs the year start with today. rb4 only reveals the custom panel; the
        // range stays unchanged until confirm.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        rb1.setChecked(true);
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        String last7daysDate = DateUtils.getDateAfterDays(-7);
                        tv_title_date_start.setText(last7daysDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        String last30daysDate = DateUtils.getDateAfterDays(-30);
                        tv_title_date_start.setText(last30daysDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb4:
                        //显示自定义
                        rb4.setChecked(true);
                        ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5:
                        rb5.setChecked(true);
                        String currentYearDate = DateUtils.getYearStart();
                        tv_title_date_start.setText(currentYearDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    default:
                        break;
                }
            }
        });
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tabs are matched by title text. Clicking position 1 reads the second title and
                // shows faultFragment, while a title matching neither leaves the visible fragment
                // as it is.
                if (tabTitles.get(position).equals("产品统计")) {
                    switchFragment(allFragment);
                } else if (tabTitles.get(position).equals("故障统计")) {
                    switchFragment(faultFragment);
                }
                return false;
            }
        });
    }

    /**
     * One handler serves all four clickable views bound by the ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_start:
                // Both custom fields share a single picker, so the requesting view's id is
                // remembered here for onDateChanged2.
                selectedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_date_end:
                selectedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_confirm:
                // Both custom fields must be filled. Otherwise a toast appears and the title range
                // and fragments stay as they were.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                refreshFragments();
                break;
        }
    }

    /**
     * Takes the range from the title views, so callers must set those views first. The null checks
     * cover calls made before the fragments exist.
     */
    private void refreshFragments() {
        if (allFragment != null) {
            allFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString());
        }
        if (faultFragment != null) {
            faultFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString());
        }
    }

    /**
     * A fresh dialog is built on each click. The activity is its listener, so the chosen date
     * arrives in onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * Hides both fragments and then shows the target within one transaction, so only the target
     * stays visible.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(allFragment).hide(faultFragment).show(targetFragment);
        ft.commit();
    }

    private void initFragments(StockPermissionsBean.ResultValueBean permissionBean) {
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("all");
        if (restored != null) {
            allFragment = (DataStatisticsProductAllFragment) restored;
            faultFragment = (DataStatisticsProductFaultFragment) fragmentManager.findFragmentByTag("fault");
            switchFragment(allFragment);
            return;
        }
        // Both fragments go into frame_tab under the tags that the restore path looks up. Within
        // this single transaction allFragment ends up shown and faultFragment hidden.
        allFragment = new DataStatisticsProductAllFragment();
        faultFragment = new DataStatisticsProductFaultFragment();
        fragmentManager.beginTransaction()
                .add(R.id.frame_tab, allFragment, "all")
                .hide(allFragment)
                .add(R.id.frame_tab, faultFragment, "fault")
                .hide(faultFragment)
                .show(allFragment).commit();
    }

    private void initTabs() {
        tabTitles.add("产品统计");
        tabTitles.add("故障统计");
        // The indicator receives the titles in list order, which fixes the positions the click
        // handler later sees.
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();
        // Called with no permission data.
        initFragments(null);
    }

    @Override
    public void onDateChanged2(Date date) {
        // A picked date goes into the custom field only; the title date and fragments change on
        // confirm.
        String dateStr = FormatUtils.df1.format(date);
        // For example, after a tap on tv_date_end, selectedDateViewId holds R.id.tv_date_end, so
        // the date formatted with df1 goes into that field. Any other id leaves both fields
        // unchanged.
        switch (selectedDateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(dateStr);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(dateStr);
                break;
        }
    }
}
