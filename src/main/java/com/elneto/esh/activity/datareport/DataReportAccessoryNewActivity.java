/*
 * Screen showing two report pages, accessory and product, under a two-tab indicator, both filtered
 * by one date range. Choosing a radio option writes the start and end dates into the title views,
 * sets a rangeType code and pushes both to the pages through refreshFragments. The fourth option
 * instead reveals custom date fields. These are filled from a date picker and applied only when
 * confirm is pressed. The title views, rangeType, today and pickerTargetId are the state shared
 * between the listeners, the picker callback and the refresh.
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
import com.elneto.esh.fragment.application.datareport.accessoryreport.DataReportAccessoryAccessoryFragment;
import com.elneto.esh.fragment.application.datareport.accessoryreport.DataReportAccessoryProductFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataReportAccessoryNewActivity extends BaseAnnotationActivity implements
        DatePickerDialog.OnDateChangeListener {

    /**
     * Labels for the indicator; the tab click handler matches on this text, so the strings added
     * in initTabs and checked there must stay equal.
     */
    private List<String> tabTitles = new ArrayList<>(); //指示器标题集合
    private FragmentManager fragmentManager; //fragment管理者
    private DataReportAccessoryAccessoryFragment accessoryFragment; //配件报表页面
    private DataReportAccessoryProductFragment productFragment;// 产品报表页面
    private IndicatorViewUtil indicatorUtil;
    /**
     * Code sent to the pages with the dates: 2 today, 6 from getMondayOfToday, 8 from
     * getThisMonthStart, 10 from getYearStart, 12 custom. The initial 2 matches the today-to-today
     * titles set by initData.
     */
    private int rangeType = 2;//日期范围类型
    /**
     * Id of the date field that opened the picker; onDateChanged2 reads it to decide which field
     * receives the chosen date.
     */
    private int pickerTargetId;
    private String today;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_main;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Must be assigned before initTabs, because initFragments uses it immediately.
        fragmentManager = getSupportFragmentManager();//获取fragment管理者
        initTabs();
    }

    @Override
    public void initData() {
        // Both title dates start as today, the range that rangeType 2 stands for.
        today = DateUtils.getToday();
        tv_title_date_start.setText(today);
        tv_title_date_end.setText(today);
    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        tabTitles.add("配件报表");
        tabTitles.add("产品报表");
        indicatorUtil = new IndicatorViewUtil(mContext, mIndicatorView, tabTitles);
        indicatorUtil.setupIndicator();
        initFragments(null);
    }

    @Override
    public void addListneer() {
        //单选按钮监听
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Holds the start date for whichever preset was chosen; the end is always today.
                String monthFirstDay = "";
                switch (checkedId) {
                    case R.id.rbSr1:
                        rb1.setChecked(true);
                        tv_title_date_start.setText(today);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        rangeType = 2;
                        refreshFragments(); //刷新页面
                        break;
                    case R.id.rbSr2:
                        rb2.setChecked(true);
                        monthFirstDay = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(monthFirstDay);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        rangeType = 6;
                        refreshFragments(); //刷新页面
                        break;
                    case R.id.rbSr3:
                        rb3.setChecked(true);
                        monthFirstDay = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(monthFirstDay);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        rangeType = 8;
                        refreshFragments(); //刷新页面
                        break;
                    // The custom option only reveals the input row; titles, rangeType and pages
                    // keep their previous values until confirm succeeds.
                    case R.id.rbSr4:
                        rb4.setChecked(true);
                        ll_date.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbSr5:
                        rb5.setChecked(true);
                        monthFirstDay = DateUtils.getYearStart();
                        tv_title_date_start.setText(monthFirstDay);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        rangeType = 10;
                        refreshFragments(); //刷新页面
                        break;
                }
            }
        });

        //指示器监听
        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Tabs are matched by title text rather than position, so reordering tabTitles
                // still shows the right page.
                if (tabTitles.get(position).equals("配件报表")) {
                    showFragment(accessoryFragment);
                } else if (tabTitles.get(position).equals("产品报表")) {
                    showFragment(productFragment);
                }
                return false;
            }
        });

    }

    /**
     * 刷新页面
     */
    private void refreshFragments() {
        // Both pages read the title views' text, so those views are the single source of the query
        // range. The null checks skip any page that initFragments has not yet assigned.
        if (accessoryFragment != null) {
            accessoryFragment.updateQuery(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), rangeType);
        }

        if (productFragment != null) {
            productFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), rangeType);
        }
    }


    /**
     * Reached through the binder's click listeners for the two custom date fields, back and
     * confirm, and dispatched on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Recorded because the picker callback does not say which field opened it.
                pickerTargetId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_confirm:
                // 自定义范围
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                // The custom dates are copied into the title views because refreshFragments reads
                // its dates from there.
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                // 自定义
                rangeType = 12;
                refreshFragments(); //刷新页面
                break;
        }
    }

    /**
     * 打开日期对话框
     */
    private void showDatePicker() {
        // A new dialog is built on each open, with this activity as listener, so the result
        // arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments(StockPermissionsBean.ResultValueBean permission) {
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("accessory");
        // When the accessory tag is found, the product page is fetched by its own tag, and neither
        // is created again.
        if (restored != null) {
            accessoryFragment = (DataReportAccessoryAccessoryFragment) restored;
            productFragment = (DataReportAccessoryProductFragment) fragmentManager.findFragmentByTag("product");
            showFragment(accessoryFragment);
            return;
        }
        //配件报表页面
        accessoryFragment = new DataReportAccessoryAccessoryFragment();
        //产品报表页面
        productFragment = new DataReportAccessoryProductFragment();

        // Both pages are added in one transaction and only the accessory page is shown. It becomes
        // the initial tab, and the product page already exists to receive updateDateRange while
        // hidden.
        fragmentManager.beginTransaction()
                .add(R.id.main_container, accessoryFragment, "accessory").hide(accessoryFragment)
                .add(R.id.main_container, productFragment, "product").hide(productFragment)
                .show(accessoryFragment)
                .commit();
    }

    /**
     * 显示具体Fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Both pages are hidden and then only the requested one is shown, so a single page is
        // visible after the commit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(accessoryFragment)
                .hide(productFragment)
                .show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDateChanged2(Date selectedDate) {
        // The picked date becomes text through FormatUtils.df1. That same text is later copied
        // into the title views and sent to the pages.
        String selectTime = FormatUtils.df1.format(selectedDate);
        // Only the custom fields update; the title views, rangeType and the pages change when
        // confirm is pressed.
        switch (pickerTargetId) {
            case R.id.tv_date_start:
                //自定义 开始时间
                tv_date_start.setText(selectTime);
                break;
            case R.id.tv_date_end:
                //自定义 结束时间
                tv_date_end.setText(selectTime);
                break;
        }
    }

    /**
     * The view fields are package-private so the generated binder in the same package can assign
     * and clear them.
     */
    TextView tv_title_date_start;//开始日期文本框
    TextView tv_title_date_end;//结束日期文本框
    TextView tv_date_start;//开始日期
    TextView tv_date_end;//结束日期
    /**
     * Row holding the custom date fields; it is visible only while the fourth option is selected.
     */
    LinearLayout ll_date;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    FixedIndicatorView mIndicatorView;
}
