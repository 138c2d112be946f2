/*
 * Shows a settlement report screen where the user picks a date range and switches between report
 * tabs, each backed by its own fragment. initView sizes the status-bar spacer and builds the tabs
 * and fragments, initData caches today's date, and addListneer wires the radio presets, the
 * custom-date toggle and the tab clicks. The chosen range lives in the two title text views plus
 * dateRangeType. reloadFragments pushes that range to all three fragments. Custom dates typed
 * through the picker reach the fragments only after the query button validates them.
 */
package com.elneto.esh.activity.application.datareport.settlementreport;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.datareport.settlementreport.StockPermissionsBean;
import com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment;
import com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementNetFragment;
import com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementStaffFragment;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataReportSettlementActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    @BindView(R.id.tv_title_date_start)
    TextView tv_title_date_start;
    @BindView(R.id.tv_title_date_end)
    TextView tv_title_date_end;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.mIndicatorView)
    FixedIndicatorView mIndicatorView;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.tv_rb4)
    TextView tv_rb4;

    private FragmentManager fragmentManager;
    /**
     * Tab positions index into this list, so its order must match the indicator's tabs; the tab
     * click listener finds the fragment by title, not by position.
     */
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorHelper;

    private DataReportSettlementCustomerFragment customerFragment;
    private DataReportSettlementNetFragment netFragment;
    private DataReportSettlementStaffFragment staffFragment;

    private String today;
    private int dateRangeType = 2;  //日期类型:2今日 6本周 8本月 10本年 12自定义
    /**
     * Holds the id of the date field that opened the picker; onDateChanged2 uses it to decide
     * which field receives the picked date, and while it is still 0 no field is updated.
     */
    private int pickingViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_settlement;
    }

    @Override
    public void addListneer() {
        // Each preset sets the title range, hides the custom date row, stores its range code and
        // reloads the fragments; it also copies the range into the custom date fields so they
        // start from the preset.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // This reset runs on every check change, including the -1 sent when tv_rb4's click
                // clears the group, so choosing any preset removes the custom-date highlight.
                tv_rb4.setBackgroundResource(R.drawable.bg_et);
                tv_rb4.setTextColor(getResources().getColor(R.color.c_333333));
                // rb4 and the cleared state (-1) have no case, so for them only the styling reset
                // above happens and nothing is reloaded.
                switch (checkedId) {
                    case R.id.rb1:
                        tv_title_date_start.setText(today);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 2;
                        // reloadFragments reads the title text views, not the custom date fields,
                        // so it only needs the titles and dateRangeType to be set first.
                        reloadFragments();
                        tv_date_start.setText(today);
                        tv_date_end.setText(today);
                        break;
                    case R.id.rb2:
                        String weekStartdate = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(weekStartdate);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 6;
                        tv_date_start.setText(weekStartdate);
                        tv_date_end.setText(today);
                        reloadFragments();
                        break;
                    case R.id.rb3:
                        String monthStartdate = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(monthStartdate);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 8;
                        tv_date_start.setText(monthStartdate);
                        tv_date_end.setText(today);
                        reloadFragments();
                        break;
                    case R.id.rb5:
                        String yearStartdate = DateUtils.getYearStart();
                        tv_title_date_start.setText(yearStartdate);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 10;
                        tv_date_start.setText(yearStartdate);
                        tv_date_end.setText(today);
                        reloadFragments();
                        break;
                }

            }
        });

        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearCheck comes first because it fires the radio listener with -1, which resets
                // this view's style; the highlight set on the next lines is applied after that
                // reset and therefore stays.
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(R.drawable.bg_et_shape);
                tv_rb4.setTextColor(getResources().getColor(R.color.white));
                // Tapping again only hides or shows the custom date row; the report range does not
                // change until the query button is pressed.
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });

        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Matching on the title keeps the mapping right when the middle tab is missing:
                // with the titles "客户结算" and "员工结算", position 1 shows staffFragment, not
                // netFragment.
                if (tabTitles.get(position).equals("客户结算"))  //客户结算
                {
                    showFragment(customerFragment);
                } else if (tabTitles.get(position).equals("网点结算"))  //网点结算
                {
                    showFragment(netFragment);
                } else if (tabTitles.get(position).equals("员工结算"))  //员工结算
                {
                    showFragment(staffFragment);
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // Cached once so that every preset uses the same end date, even if the screen stays open
        // past midnight.
        today = DateUtils.getToday();
        tv_title_date_start.setText(today);
        tv_title_date_end.setText(today);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The spacer view is given the status bar's height so that content below it is not drawn
        // under the status bar.
        int height = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        fragmentManager = getSupportFragmentManager();
        initTabs();
    }

    @OnClick({R.id.imageView, R.id.tv_date_start, R.id.btn_query, R.id.tv_date_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:    //返回
                finish();
                break;
            case R.id.btn_query: //查询
                // The query is refused when either custom field is empty; otherwise both dates are
                // copied into the titles, the range is marked custom (12) and the fragments
                // reload.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                } else {
                    tv_title_date_start.setText(tv_date_start.getText().toString());
                    tv_title_date_end.setText(tv_date_end.getText().toString());
                    dateRangeType = 12;
                    reloadFragments();
                }
                break;
            case R.id.tv_date_start:  //开始日期
            case R.id.tv_date_end:  //结束日期
                // Both date fields share one picker, and the recorded id routes the picked date
                // back to whichever field was tapped.
                pickingViewId = view.getId();
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新页面
     */
    private void reloadFragments() {
        // The fragments are null until addFragments has run, so a reload before then does nothing;
        // the staff fragment takes the same three values through a method with a different name.
        if (customerFragment != null) {  //刷新客户结算Fragment
            customerFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateRangeType);
        }
        if (netFragment != null) {  //刷新网点结算Fragment
            netFragment.setDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateRangeType);
        }

        if (staffFragment != null) {  //刷新员工结算Fragment
            staffFragment.setQueryParams(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateRangeType);
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // A new dialog is built on every tap, with this activity as its listener, so
        // onDateChanged2 receives the chosen date.
        DatePickerDialog datePicker = new DatePickerDialog(this);
        datePicker.setOnDateChangeListener(this);
        datePicker.setDisplayText(true, "请选择日期");
        datePicker.show();
    }

    private void initTabs() {
        tabTitles.add("客户结算");
        // The middle tab is added only when the stored edition name equals "企业版", so the list
        // holds either two or three titles.
        if("企业版".equals(getPreferences().getStringValue("EditionName")))
        {
            tabTitles.add("网点结算");
        }
        tabTitles.add("员工结算");

        indicatorHelper = new IndicatorViewUtil(mContext, mIndicatorView, tabTitles);
        indicatorHelper.setupIndicator();
        // All three fragments are created even when the middle tab is absent; netFragment then
        // stays hidden because no tab title leads to it.
        addFragments(null);
    }

    private void addFragments(StockPermissionsBean.ResultValueBean resultValue) {

        customerFragment = new DataReportSettlementCustomerFragment();
        netFragment = new DataReportSettlementNetFragment();
        staffFragment = new DataReportSettlementStaffFragment();

        // All three fragments are added to the frame container and hidden within one transaction,
        // and only the customer fragment is then shown, so that is the first tab's content on
        // entry.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.frame, customerFragment);
        beginTransaction.hide(customerFragment);
        beginTransaction.add(R.id.frame, netFragment);
        beginTransaction.hide(netFragment);
        beginTransaction.add(R.id.frame, staffFragment);
        beginTransaction.hide(staffFragment);
        beginTransaction.show(customerFragment);
        beginTransaction.commit();
    }

    /**
     * Hides all three fragments and then shows the requested one; this relies on addFragments
     * having already added them to the container.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(customerFragment);
        ft.hide(netFragment);
        ft.hide(staffFragment);
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The picked date is written to both the custom field and its title, but the fragments are
        // not reloaded here; that waits for the query button or a preset.
        String stringDate = FormatUtils.df1.format(date);
        switch (pickingViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(stringDate);
                tv_title_date_start.setText(stringDate);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(stringDate);
                tv_title_date_end.setText(stringDate);
                break;
            default:
                break;
        }

    }
}
