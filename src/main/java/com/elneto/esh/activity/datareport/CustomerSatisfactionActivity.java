/*
 * Lets the user pick a report date range from five preset radio buttons or a custom start and end
 * pair. The range goes to three report pages stacked in one container, and an indicator chooses
 * which page is visible. The title start and end TextViews hold the active range. Every path that
 * changes the range writes them and then calls refreshFragments, which reads them back and gives
 * them to each page. A custom range takes two steps: the date picker fills only the custom fields,
 * and the confirm button copies them into the title fields.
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
import com.elneto.esh.fragment.datastatistics.CustomerSatisfactionAllFragment;
import com.elneto.esh.fragment.datastatistics.CustomerSatisfactionNetNewFragment;
import com.elneto.esh.fragment.datastatistics.CustomerSatisfactionStaffFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @see 客户满意度报表
 */
public class CustomerSatisfactionActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * Tab titles in display order; the middle title is present only when the service network type
     * is 1, so clicked positions are mapped to pages by title text.
     */
    private List<String> indicatorTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * The three pages are created, or recovered by tag, in initFragments, and the network page
     * exists even when its tab is not offered.
     */
    private CustomerSatisfactionAllFragment allFragment;
    private CustomerSatisfactionNetNewFragment netNewFragment;
    private CustomerSatisfactionStaffFragment staffFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_satisfaction;
    }

    @Override
    public void addListneer() {
        // Presets that set a range write the title fields and refresh at once. rb4 only reveals
        // the custom panel ll and leaves the current range and data as they are until confirm.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        rb1.setChecked(true);
                        // rb1 covers today alone: start and end are both defaultDate from
                        // initData.
                        tv_title_date_start.setText(defaultDate);
                        tv_title_date_end.setText(defaultDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        // rb2, rb3 and rb5 each take their start from a DateUtils helper and keep
                        // today as the end.
                        String beginWeek = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(beginWeek);
                        tv_title_date_end.setText(defaultDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        String beginMonth = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(beginMonth);
                        tv_title_date_end.setText(defaultDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                    case R.id.rb4:
                        rb4.setChecked(true);
                        ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5:
                        rb5.setChecked(true);
                        String lastSevenDay = DateUtils.getDateAfterDays(-7);
                        tv_title_date_start.setText(lastSevenDay);
                        tv_title_date_end.setText(defaultDate);
                        ll.setVisibility(View.GONE);
                        refreshFragments();
                        break;
                }
            }
        });
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Matching on text rather than position matters because the middle tab may be
                // missing: with titles [整体情况, 按员工统计], position 1 reaches the else branch and shows
                // the staff page.
                if (indicatorTitles.get(position).equals("整体情况")) {
                    showFragment(allFragment);
                } else if (indicatorTitles.get(position).equals("按网点统计")) {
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
        // Today's date string is kept in defaultDate because every preset uses it as the range
        // end.
        defaultDate = DateUtils.getToday();
        tv_title_date_start.setText(defaultDate);
        tv_title_date_end.setText(defaultDate);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // indicatorView is not bound by the ViewBinder, so it is looked up here before
        // initIndicator needs it.
        indicatorView = (FixedIndicatorView) findViewById(R.id.indicatorView);
        fragmentManager = getSupportFragmentManager();
        initIndicator();
    }

    /**
     * 初始化indicator
     */
    private void initIndicator() {
        indicatorTitles.add("整体情况");
        // 权限等级为1时才显示按网点统计
        if (getPreferences().getServiceNetworkType() == 1) {
            indicatorTitles.add("按网点统计");
        }
        indicatorTitles.add("按员工统计");
        indicatorUtil = new IndicatorViewUtil(mContext, indicatorView, indicatorTitles);
        indicatorUtil.setupIndicator();
        initFragments(null);
    }

    /**
     * 显示当前的Fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All three pages stay attached and only their visibility changes, so a page keeps its
        // state while hidden. This chain needs all three fields to be non-null.
        transaction.hide(allFragment).hide(netNewFragment).hide(staffFragment).show(fragment);
        transaction.commit();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments(StockPermissionsBean.ResultValueBean beanData) {
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("all");
        if (restored != null) {
            allFragment = (CustomerSatisfactionAllFragment) restored;
            netNewFragment = (CustomerSatisfactionNetNewFragment) fragmentManager.findFragmentByTag("netNew");
            staffFragment = (CustomerSatisfactionStaffFragment) fragmentManager.findFragmentByTag("staff");
            // After a restore the overall page is shown, whichever page was visible before.
            showFragment(allFragment);
            return;
        }
        allFragment = new CustomerSatisfactionAllFragment();
        netNewFragment = new CustomerSatisfactionNetNewFragment();
        staffFragment = new CustomerSatisfactionStaffFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each page is added under the tag that the restore branch looks for and then hidden, and
        // the overall page is shown last. The network page is added even when its tab is absent.
        transaction.add(R.id.content, allFragment, "all").hide(allFragment)
                .add(R.id.content, netNewFragment, "netNew").hide(netNewFragment)
                .add(R.id.content, staffFragment, "staff").hide(staffFragment)
                .show(allFragment)
                .commit();
    }

    @Override
    public void onDateChanged2(Date date) {
        // dateTargetId is set in onViewClicked just before the picker opens. It picks which end to
        // update, and any other value is ignored. Choosing a date does not refresh the data or
        // change the title range; confirm does.
        String time = FormatUtils.df1.format(date);
        switch (dateTargetId) {
            case R.id.tv_date_start:
                tv_date_start.setText(time);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(time);
                break;
        }
    }

    private String defaultDate;
    private IndicatorViewUtil indicatorUtil;
    /**
     * View id of the date field that opened the picker. It is 0 until the first such click, and
     * while it is 0 onDateChanged2 updates neither field.
     */
    private int dateTargetId;
    /**
     * 视图
     */
    private FixedIndicatorView indicatorView; //指示器View

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // The id is recorded before the dialog is shown because the chosen date comes back
                // later through onDateChanged2, which has no reference to the field.
                this.dateTargetId = view.getId();
                showDatePicker();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.confirm_time:
                // Checks the custom picker fields, but the refresh reads the title fields, into
                // which they are copied here.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }else {
                    tv_title_date_start.setText(tv_date_start.getText().toString());
                    tv_title_date_end.setText(tv_date_end.getText().toString());
                    refreshFragments();
                }
                break;
        }
    }

    /**
     * 更新Fragment数据
     */
    private void refreshFragments() {
        // Each page is null-checked, so a refresh that happens before initFragments has assigned
        // the pages passes nothing to them.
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

    /**
     * 显示日期选择框
     */
    private void showDatePicker() {
        // A new dialog is built on every click with this activity as its listener, and the picked
        // date arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }


    /**
     * These view fields are package-private because the ViewBinder assigns them directly; unbind
     * sets them back to null.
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
}
