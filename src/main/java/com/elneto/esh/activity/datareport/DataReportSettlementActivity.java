/*
 * Shows a settlement report with a chosen date range and up to three report pages. The radio group
 * either applies a preset range computed by DateUtils or reveals a custom range row, whose two
 * dates come from a picker and are applied by the query button. The active range is written into
 * the two title date views, and refreshFragments reads those texts together with settlementType
 * and pushes them to every fragment. The indicator tabs swap the visible fragment by hiding all
 * three and showing one, so each fragment keeps its state across tab changes.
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
import com.elneto.esh.fragment.datareport.DataReportSettlementCustomerFragment;
import com.elneto.esh.fragment.datareport.DataReportSettlementNetFragment;
import com.elneto.esh.fragment.datareport.DataReportSettlementStaffFragment;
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
 * 数据报表-结算报表
 */
public class DataReportSettlementActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * Not private, because the generated ViewBinder in the same package assigns these fields
     * directly and nulls them on unbind.
     */
    LinearLayout ll_date;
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
    FixedIndicatorView mIndicatorView;
    private IndicatorViewUtil indicatorViewUtil;
    private FragmentManager fragmentManager;
    //客户结算
    private DataReportSettlementCustomerFragment customerFragment;
    //网点结算
    private DataReportSettlementNetFragment netFragment;
    private DataReportSettlementStaffFragment staffFragment;
    /**
     * Set once in initData and reused as the end of every preset range.
     */
    private String todayDate;
    //点击的日期控件的id
    private int clickedDateViewId;
    /**
     * Title order matches tab positions; the net tab is added only for one edition, so positions
     * are not fixed.
     */
    private List<String> tabTitles = new ArrayList<>();
    //传给fragment的日期类型，随选中的按钮变化
    private int settlementType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datareport_settlement;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Must be assigned before initTabs, because initFragments builds its transaction on it.
        fragmentManager = getSupportFragmentManager();
        initTabs();
    }

    @Override
    public void initData() {
        // The two title views hold the active range; refreshFragments reads them back as text.
        todayDate = DateUtils.getToday();
        tv_title_date_start.setText(todayDate);
        tv_title_date_end.setText(todayDate);
    }

    @Override
    public void addListneer() {
        //单选按钮选中变化监听事件
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                String str = "";
                // Each preset writes its range into the title views, hides the custom row, records
                // its type and refreshes all fragments. Example: choosing rb3 puts
                // DateUtils.getThisMonthStart() into the start title and todayDate into the end
                // title, sets type 8 and calls refreshFragments.
                switch (checkedId) {
                    case R.id.rb1:
                        rb1.setChecked(true);
                        tv_title_date_start.setText(todayDate);
                        tv_title_date_end.setText(todayDate);
                        ll_date.setVisibility(View.GONE);
                        settlementType = 2;
                        refreshFragments();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        str = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(str);
                        tv_title_date_end.setText(todayDate);
                        ll_date.setVisibility(View.GONE);
                        settlementType = 6;
                        refreshFragments();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        str = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(str);
                        tv_title_date_end.setText(todayDate);
                        ll_date.setVisibility(View.GONE);
                        settlementType = 8;
                        refreshFragments();
                        break;
                    // rb4 only shows the custom date row; the titles, type and fragments stay on
                    // the previous range until btn_query is pressed.
                    case R.id.rb4:
                        rb4.setChecked(true);
                        ll_date.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5:
                        rb5.setChecked(true);
                        str = DateUtils.getYearStart();
                        tv_title_date_start.setText(str);
                        tv_title_date_end.setText(todayDate);
                        ll_date.setVisibility(View.GONE);
                        settlementType = 10;
                        refreshFragments();
                        break;
                    default:
                        break;
                }
            }
        });
        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Pages are chosen by title text, not by position, because the net tab may be
                // absent. Example: without it the titles are customer and staff, so position 1
                // shows staffFragment; with it, position 1 shows netFragment.
                if (tabTitles.get(position).equals("客户结算")) {
                    showFragment(customerFragment);
                } else if (tabTitles.get(position).equals("网点结算")) {
                    showFragment(netFragment);
                } else if (tabTitles.get(position).equals("员工结算")) {
                    showFragment(staffFragment);
                }
                return false;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_date_start:
            // Both date fields share one picker; the id recorded here tells onDateChange which
            // field receives the picked date.
            case R.id.tv_date_end:
                clickedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.btn_query:
                // Both custom dates must be non-empty; otherwise a toast is shown and the active
                // range stays as it was.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                // Copying into the title views makes the custom range the active one, since
                // refreshFragments reads only the title views.
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                settlementType = 12;
                refreshFragments();
                break;
            default:
                break;
        }
    }

    //刷新fragment页面数据
    private void refreshFragments() {
        // Every fragment that is set receives the same start, end and type.
        if (customerFragment != null) {
            customerFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), settlementType);
        }
        if (netFragment != null) {
            netFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), settlementType);
        }
        if (staffFragment != null) {
            staffFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), settlementType);
        }
    }

    /**
     * 显示日期选择dialog
     */
    private void showDatePicker() {
        // A new dialog is built per click with this activity as listener, so the picked date
        // arrives in onDateChange.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);// 添加日期选择回调接口
        dialog.showTitle(true, "请选择日期");
        dialog.show();
    }

    //tab切换的地方 客户结算 网点结算 员工结算
    private void initTabs() {
        tabTitles.add("客户结算");
        //如果是企业版添加网点结算tab
        if ("企业版".equals(getPreferences().getStringValue("EditionName"))) {
            tabTitles.add("网点结算");
        }
        tabTitles.add("员工结算");
        // The indicator receives the finished title list, so the net tab decision has to come
        // before this.
        indicatorViewUtil = new IndicatorViewUtil(mContext, mIndicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();
        StockPermissionsBean.ResultValueBean resultValue = null;
        initFragments(resultValue);
    }

    /**
     * 初始化fragment：客户结算 网点结算 员工结算
     */
    private void initFragments(StockPermissionsBean.ResultValueBean resultValue) {
        // Each fragment is added once and switched with hide and show, so they are not recreated
        // on tab changes. The customer fragment is the only visible one at start, matching the
        // first tab.
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("customer");
        // The customer tag stands for all three pages, since they are added in one transaction;
        // the fields are repointed to the restored instances so refreshFragments and showFragment
        // act on the pages on screen.
        if (restored != null) {
            customerFragment = (DataReportSettlementCustomerFragment) restored;
            netFragment = (DataReportSettlementNetFragment) fragmentManager.findFragmentByTag("net");
            staffFragment = (DataReportSettlementStaffFragment) fragmentManager.findFragmentByTag("staff");
            showFragment(customerFragment);
            return;
        }
        customerFragment = new DataReportSettlementCustomerFragment();
        netFragment = new DataReportSettlementNetFragment();
        staffFragment = new DataReportSettlementStaffFragment();
        //先隐藏 再show客户结算
        fragmentManager.beginTransaction()
                .add(R.id.container, customerFragment, "customer").hide(customerFragment)
                .add(R.id.container, netFragment, "net").hide(netFragment)
                .add(R.id.container, staffFragment, "staff").hide(staffFragment)
                .show(customerFragment)
                .commit();
    }

    /**
     * 更改选中tab的Fragment
     *
     * @param targetFragment 要显示的Fragment
     */
    private void showFragment(Fragment targetFragment) {
        // Hiding all three each time removes whichever page was visible without tracking the
        // current tab; the three fields must already be set by initFragments.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction
                .hide(customerFragment)
                .hide(netFragment)
                .hide(staffFragment)
                .show(targetFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDateChange(Date date) {
        // This text from FormatUtils.df1 is what btn_query later copies into the title views and
        // passes to the fragments.
        String time = FormatUtils.df1.format(date);
        switch (clickedDateViewId) {
            // The title and the fragments keep the old range until btn_query is pressed.
            case R.id.tv_date_end:
                tv_date_end.setText(time);
                break;
            case R.id.tv_date_start:
                tv_date_start.setText(time);
                break;
            default:
                break;
        }
    }

}
