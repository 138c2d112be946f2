/*
 * Shows service-count statistics for a date range, split across up to three tab pages that share
 * one fragment container. initView builds the tab indicator and the three page fragments, initData
 * puts today's date into both title date views, and addListneer attaches the radio and tab
 * listeners. Picking today, this week, this month or this year writes the range into the title
 * views and pushes it to every fragment. The fourth radio button instead reveals a custom range
 * row whose dates come from a picker and only take effect when the query button is pressed. The
 * title date views are the shared state that refreshFragments reads.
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
import com.elneto.esh.fragment.datastatistics.DataStatisticsServiceCountAllFragment;
import com.elneto.esh.fragment.datastatistics.DataStatisticsServiceCountNetNewFragment;
import com.elneto.esh.fragment.datastatistics.DataStatisticsServiceCountStaffFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceCountStatisticsActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * These views are assigned by the view binder and set back to null when it unbinds.
     */
    LinearLayout ll;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;

    /**
     * The titles decide which indicator tab maps to which fragment; the click listener matches on
     * this text.
     */
    private List<String> titles = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;
    private FixedIndicatorView indicatorView;
    private FragmentManager fragmentManager;
    private DataStatisticsServiceCountAllFragment allFragment;
    private DataStatisticsServiceCountNetNewFragment netNewFragment;
    private DataStatisticsServiceCountStaffFragment staffFragment;
    /**
     * Set once in initData, then reused as the end date of every preset range without reading the
     * clock again.
     */
    private String currentDate;
    /**
     * Id of the date field that was tapped last; it selects which field receives the picked date.
     */
    private int clickedDateViewId;

    /**
     * Uses indicatorView from initView and currentDate from initData, so it has to run after both.
     */
    @Override
    public void addListneer() {
        // Each preset case writes the title views before refreshing, because refreshFragments
        // takes the range from those views.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        rb1.setChecked(true);
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb_2:
                        rb2.setChecked(true);
                        String weekDate = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(weekDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb_3:
                        rb3.setChecked(true);
                        String monthDate = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(monthDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    // Custom range: only the input row is shown, and the fragments keep their
                    // previous range until the query button copies the custom dates.
                    case R.id.rb_4:
                        rb4.setChecked(true);
                        ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_5:
                        rb5.setChecked(true);
                        String yearDate = DateUtils.getYearStart();
                        tv_title_date_start.setText(yearDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                }
            }
        });
        //点击指示器时切换显示对应的fragment
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tabs are matched by title rather than position because the second title exists
                // only for network type 1; for example, with two titles position 1 is the staff
                // title and falls through to the else branch.
                if (titles.get(position).equals("整体情况")) {
                    showFragment(allFragment);
                } else if (titles.get(position).equals("按网点统计")) {
                    showFragment(netNewFragment);
                } else {
                    showFragment(staffFragment);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Stored before it is written to the titles so that the radio handlers can reuse it.
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicator);
        // Must be set before initIndicator, which goes on to initFragments and uses the manager.
        fragmentManager = getSupportFragmentManager();
        initIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_count_statistics;
    }

    //生成IndicatorView，初始化fragment
    private void initIndicator() {

        titles.add("整体情况");
        // The second tab appears only when the network type is 1, but netNewFragment is still
        // created and receives date ranges either way.
        if (getPreferences().getServiceNetworkType() == 1) {
            titles.add("按网点统计");
        }
        titles.add("按人员统计");
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorView, titles);
        indicatorViewUtil.setupIndicator();
        // The argument is not read in initFragments, so null is passed.
        initFragments(null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Remembered because the dialog reports its date later through onDateChanged2,
                // which has no view argument.
                clickedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_query:
                // Both custom fields must hold text, otherwise a toast is shown and the title
                // range stays as it was.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) ||
                        TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                // The values are copied into the title views because refreshFragments reads only
                // those, never the custom fields.
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                refreshFragments();
                break;
        }
    }

    private void refreshFragments() {
        // A fragment is still null before initFragments runs, or after a restore that found no
        // page under its tag.
        if (allFragment != null) {
            allFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString());
        }
        if (netNewFragment != null) {
            netNewFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString());
        }
        if (staffFragment != null) {
            staffFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString());
        }
    }

    private void showDatePicker() {
        // A new dialog is built for each tap, and this activity is its listener, so the chosen
        // date arrives in onDateChanged2.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    private void initFragments(StockPermissionsBean.ResultValueBean tabBean) {

        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("all");
        // A page found under the tag "all" means the manager already restored the pages, so they
        // are reused rather than added a second time.
        if (restored != null) {
            allFragment = (DataStatisticsServiceCountAllFragment) restored;
            netNewFragment = (DataStatisticsServiceCountNetNewFragment) fragmentManager.findFragmentByTag("netNew");
            staffFragment = (DataStatisticsServiceCountStaffFragment) fragmentManager.findFragmentByTag("staff");
            showFragment(allFragment);
            return;
        }
        allFragment = new DataStatisticsServiceCountAllFragment();
        netNewFragment = new DataStatisticsServiceCountNetNewFragment();
        staffFragment = new DataStatisticsServiceCountStaffFragment();

        // All three pages are added hidden in a single transaction, and then only the first is
        // shown. Later tab switches just toggle visibility, so each page keeps its state.
        fragmentManager.beginTransaction().
                add(R.id.container, allFragment, "all").hide(allFragment)
                .add(R.id.container, netNewFragment, "netNew").hide(netNewFragment)
                .add(R.id.container, staffFragment, "staff").hide(staffFragment)
                .show(allFragment).commit();
    }

    private void showFragment(Fragment show) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all three before showing one leaves exactly one page visible; show must be one of
        // the three fields.
        transaction.hide(allFragment).hide(netNewFragment).hide(staffFragment).show(show);
        transaction.commit();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Each picked date is written to the custom field only; the title range changes when the
        // query is pressed. The clickedDateViewId field is 0 until a date field is tapped, and
        // then nothing is written.
        String strdate = FormatUtils.df1.format(date);
        switch (clickedDateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(strdate);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(strdate);
                break;
        }
    }

}
