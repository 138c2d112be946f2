/*
 * Runs a performance report screen with four tab pages, each a fragment, all showing data for one
 * shared date range. That range lives in the two title text views together with dateType: the
 * radio buttons set preset ranges, while a custom panel lets the user pick start and end dates in
 * a dialog and applies them on confirm. Each applied change ends in refreshFragments, which reads
 * the title texts and pushes them with dateType to each page. initView builds the indicator and
 * adds the pages, addListneer wires the controls, and initData must set currentDate before any
 * preset is chosen.
 */
package com.elneto.esh.activity.application.datareport.performancereport;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.datareport.settlementreport.StockPermissionsBean;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceCountFragment;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceEfficiencyFragment;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceQualityFragment;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceSatisfactionFragment;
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

public class DataReportPerformanceActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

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
    LinearLayout ll_date;
    FixedIndicatorView mIndicatorView;
    LinearLayout view;
    TextView tv_rb4;

    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorUtil;

    private FragmentManager fragmentManager;
    private DataReportServiceCountFragment countFragment;
    private DataReportServiceEfficiencyFragment efficiencyFragment;
    private DataReportServiceQualityFragment qualityFragment;
    private DataReportServiceSatisfactionFragment satisfactionFragment;
    /**
     * Starts at 2, the value rb1 sets for a range from today to today, which is also what initData
     * puts in the titles.
     */
    private int dateType = 2;
    private String currentDate;
    /**
     * Id of the date field that opened the picker, either tv_date_start or tv_date_end;
     * onDateChanged2 uses it to decide which field receives the picked date.
     */
    private int pickTargetId;

    @Override
    public void addListneer() {
        // Only rb1, rb2, rb3 and rb5 have cases; tv_rb4 is a separate text view acting as the
        // custom option. Each case restores tv_rb4's unselected look, sets the title range, hides
        // the custom panel and sets dateType before refreshFragments, because that call reads the
        // titles and dateType. The custom fields then get the same range. For example rb2 gives
        // titles from DateUtils.getMondayOfToday() to currentDate with dateType 6.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        tv_rb4.setBackgroundResource(R.drawable.text_border_orgray2_lemie);
                        tv_rb4.setTextColor(getResources().getColor(R.color.texthintcolor));
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        dateType = 2;
                        refreshFragments();
                        tv_date_start.setText(currentDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case R.id.rb2:
                        tv_rb4.setBackgroundResource(R.drawable.text_border_orgray2_lemie);
                        tv_rb4.setTextColor(getResources().getColor(R.color.texthintcolor));
                        String weekStartDate = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(weekStartDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        dateType = 6;
                        refreshFragments();
                        tv_date_start.setText(weekStartDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case R.id.rb3:
                        tv_rb4.setBackgroundResource(R.drawable.text_border_orgray2_lemie);
                        tv_rb4.setTextColor(getResources().getColor(R.color.texthintcolor));
                        String monthStartDate = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(monthStartDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        dateType = 8;
                        refreshFragments();
                        tv_date_start.setText(monthStartDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case R.id.rb5:
                        tv_rb4.setBackgroundResource(R.drawable.text_border_orgray2_lemie);
                        tv_rb4.setTextColor(getResources().getColor(R.color.texthintcolor));
                        String yearStartDate = DateUtils.getYearStart();
                        tv_title_date_start.setText(yearStartDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        dateType = 10;
                        refreshFragments();
                        tv_date_start.setText(yearStartDate);
                        tv_date_end.setText(currentDate);
                        break;
                }
            }
        });
        // Choosing the custom option unchecks the radio buttons and gives tv_rb4 the selected
        // look; each tap toggles the date panel and none refreshes data.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck reports checkedId -1 to the listener above, which matches no case, so
                // the current range and pages stay as they are until confirm.
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(R.drawable.text_border_bluelemie);
                tv_rb4.setTextColor(getResources().getColor(R.color.base));
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pages are chosen by title text, not by position, so any title other than the first three
        // falls through to satisfactionFragment; renaming a title in initIndicator needs the same
        // change here.
        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                if (tabTitles.get(position).equals("服务数量")) {
                    showFragment(countFragment);
                } else if (tabTitles.get(position).equals("服务效率")) {
                    showFragment(efficiencyFragment);
                } else if (tabTitles.get(position).equals("服务质量")) {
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
        // currentDate is read only here, so every preset range keeps ending on the day the screen
        // was opened.
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        //适配顶部，使高度和状态栏一致
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // 获取当前控件的布局对象
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 设置高度
        params.height = statusBarHeight;
        // Setting the params back applies the new height; the cast just above needs the spacer's
        // params to be LinearLayout.LayoutParams.
        view.setLayoutParams(params);

        // fragmentManager must be set before initIndicator, since addFragments uses it straight
        // away.
        fragmentManager = getSupportFragmentManager();
        initIndicator();
    }

    /**
     * Handles the four views the binder gave click listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                pickTargetId = view.getId();
                showDatePicker();
                break;
            case R.id.confirm:
                // Either custom field left empty shows a toast and changes nothing; otherwise the
                // custom range becomes the title range with dateType 12 and every page refreshes.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    break;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                dateType = 12;
                refreshFragments();
                break;
        }
    }

    //开始日期和结束日期被修改后，更新数据
    private void refreshFragments() {
        // Each page takes the same start text, end text and dateType through its own method; the
        // null checks make a change before addFragments has run do nothing.
        if (countFragment != null) {
            countFragment.refresh(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateType);
        }
        if (efficiencyFragment != null) {
            efficiencyFragment.updateQuery(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateType);
        }
        if (qualityFragment != null) {
            qualityFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateType);
        }
        if (satisfactionFragment != null) {
            satisfactionFragment.setQueryParams(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateType);
        }
    }

    /**
     * The dialog reports back through onDateChanged2, which this activity implements; the field to
     * fill was stored in pickTargetId just before.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * These strings must match the ones compared in the indicator click handler.
     */
    private void initIndicator() {
        tabTitles.add("服务数量");
        tabTitles.add("服务效率");
        tabTitles.add("服务质量");
        tabTitles.add("客户满意度");

        indicatorUtil = new IndicatorViewUtil(mContext, mIndicatorView, tabTitles);
        indicatorUtil.setupIndicator();
        addFragments(null);
    }

    private void addFragments(StockPermissionsBean.ResultValueBean resultValueBean) {

        // All four fragments are created together, so refreshFragments and showFragment always
        // find every field set. Only countFragment then gets e, the same final call showFragment
        // gives the chosen tab, which matches the first title.
        // Pages restored from saved state are kept rather than added again.
        Fragment restored = fragmentManager.findFragmentByTag("count");
        // A count page found by tag means the pages came back with restored state; the other three
        // are looked up by their own tags and the count page is shown again.
        if (restored != null) {
            countFragment = (DataReportServiceCountFragment) restored;
            efficiencyFragment = (DataReportServiceEfficiencyFragment) fragmentManager.findFragmentByTag("efficiency");
            qualityFragment = (DataReportServiceQualityFragment) fragmentManager.findFragmentByTag("quality");
            satisfactionFragment = (DataReportServiceSatisfactionFragment) fragmentManager.findFragmentByTag("satisfaction");
            showFragment(countFragment);
            return;
        }
        countFragment = new DataReportServiceCountFragment();
        efficiencyFragment = new DataReportServiceEfficiencyFragment();
        qualityFragment = new DataReportServiceQualityFragment();
        satisfactionFragment = new DataReportServiceSatisfactionFragment();
        // One transaction adds all four pages hidden and then shows the count page, the first tab,
        // so only that page is visible after the commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mFrameLayout, countFragment, "count");
        transaction.hide(countFragment);
        transaction.add(R.id.mFrameLayout, efficiencyFragment, "efficiency");
        transaction.hide(efficiencyFragment);
        transaction.add(R.id.mFrameLayout, qualityFragment, "quality");
        transaction.hide(qualityFragment);
        transaction.add(R.id.mFrameLayout, satisfactionFragment, "satisfaction");
        transaction.hide(satisfactionFragment);

        transaction.show(countFragment);
        transaction.commit();
    }

    /**
     * Hides every page before showing the chosen one, so exactly one page is visible whatever was
     * shown before.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(countFragment);
        transaction.hide(efficiencyFragment);
        transaction.hide(qualityFragment);
        transaction.hide(satisfactionFragment);

        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_performance;
    }

    @Override
    public void onDateChanged2(Date date) {
        // Updates the custom field only and leaves the title, dateType and the fragments
        // unchanged; the range is only applied on confirm. If pickTargetId matches neither case,
        // the date is dropped.
        String reportDate = FormatUtils.df1.format(date);
        switch (pickTargetId) {
            case R.id.tv_date_start:
                tv_date_start.setText(reportDate);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(reportDate);
                break;
        }
    }
}
