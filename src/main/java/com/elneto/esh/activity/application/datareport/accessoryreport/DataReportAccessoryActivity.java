/*
 * Shows two report fragments (accessory and product) under a tab indicator, filtered by a date
 * range chosen from preset radio buttons or from a custom start and end date. The title date
 * labels hold the range in effect: every range change writes them and then calls refreshFragments,
 * which passes the label texts plus a numeric range type to both fragments. Dates picked in
 * DatePickerDialog land in the custom and title labels at once but reach the fragments only when
 * confirm is pressed. Tab clicks swap visibility between the two fragments, which setupFragments
 * adds once.
 */
package com.elneto.esh.activity.application.datareport.accessoryreport;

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
import com.elneto.esh.fragment.application.datareport.accessoryreport.DataReportAccessoryAccessoryFragment;
import com.elneto.esh.fragment.application.datareport.accessoryreport.DataReportAccessoryProductFragment;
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

/**
 * 配件报表
 */
public class DataReportAccessoryActivity extends BaseAnnotationActivity implements  DatePickerDialog.OnDateChangeListener{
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
    /**
     * Spacer row whose height initView sets to the status bar height.
     */
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.mIndicatorView)
    FixedIndicatorView mIndicatorView;
    /**
     * Acts as the custom-range button; since it is outside the radio group, its selected and
     * unselected styles are set by hand.
     */
    @BindView(R.id.tv_rb4)
    TextView tv_rb4;

    //Fragment管理器
    private FragmentManager fragmentManager;
    //指示器对象
    private IndicatorViewUtil indicatorViewUtil;
    //标题名称
    private List<String> tabTitles = new ArrayList<>();
    //fragment对象
    private DataReportAccessoryAccessoryFragment accessoryFragment ;
    /**
     * Both fragments stay null until initTabs runs from initView, which is why refreshFragments
     * checks each one for null.
     */
    private DataReportAccessoryProductFragment productFragment ;

    //需要刷新显示的日期TextView的id
    private int selectedDateViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.data_report_accessory_activity;
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        //计算状态栏高度，动态设置一个大小相等的view，填充状态栏空间
        int heightStatus = StatusBarUtil.getStatusBarHeight(mContext);
        // The cast requires the spacer's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件view当前的布局参数
        linearParams.height = heightStatus;// 控件的高设为状态栏高度
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件view

        //获取Fragment管理器
        fragmentManager = getSupportFragmentManager();
        //设置菜单状态fragment
        initTabs();
    }

    /**
     * Today's date from DateUtils.getToday, set in initData; it is the end of every preset range
     * and also the start of the Today range.
     */
    private String defaultDate;
    @Override
    public void initData() {
        defaultDate = DateUtils.getToday();
        tv_title_date_start.setText(defaultDate);
        tv_title_date_end.setText(defaultDate);
    }

    @OnClick({R.id.back, R.id.button_confirm, R.id.tv_date_start, R.id.tv_date_end})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button_confirm:
                // If either custom label is empty, a toast is shown and the range in effect is
                // left unchanged.
                if (TextUtils.isEmpty(tv_date_start.getText().toString())
                        || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                // 12 is the type passed for a confirmed custom range, beside 2, 6, 8 and 10 for
                // the four presets.
                dateRangeType = 12;
                refreshFragments();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Remembers which label opened the picker, so onDateChanged2 knows which pair of
                // labels to write.
                selectedDateViewId = view.getId();
                showDatePicker();
                break;
            default:break;
        }
    }

    /**
     * Starts at 2, the Today preset's value, matching the today-to-today title labels that
     * initData writes.
     */
    private int dateRangeType = 2;
    @Override
    public void addListneer() {
        //选择时间
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //本日
                    case R.id.rb1:
                        // A preset was chosen, so the custom button returns to its unselected
                        // style.
                        tv_rb4.setBackgroundResource(R.drawable.shape_rec_cccfd4_trans);
                        tv_rb4.setTextColor(getResources().getColor(R.color.one_level_title_color));

                        tv_title_date_start.setText(defaultDate);
                        tv_title_date_end.setText(defaultDate);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 2;
                        // refreshFragments reads only the title labels, so it can run before the
                        // custom labels are updated; copying the preset into them means the custom
                        // panel opens on the current range.
                        refreshFragments();
                        tv_date_start.setText(defaultDate);
                        tv_date_end.setText(defaultDate);
                        break;
                    //本周
                    case R.id.rb2:
                        tv_rb4.setBackgroundResource(R.drawable.shape_rec_cccfd4_trans);
                        tv_rb4.setTextColor(getResources().getColor(R.color.one_level_title_color));

                        String thisMonday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(thisMonday);
                        tv_title_date_end.setText(defaultDate);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 6;
                        refreshFragments();
                        tv_date_start.setText(thisMonday);
                        tv_date_end.setText(defaultDate);
                        break;
                    //本月
                    case R.id.rb3:
                        tv_rb4.setBackgroundResource(R.drawable.shape_rec_cccfd4_trans);
                        tv_rb4.setTextColor(getResources().getColor(R.color.one_level_title_color));

                        String thisMonth = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(thisMonth);
                        tv_title_date_end.setText(defaultDate);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 8;
                        tv_date_start.setText(thisMonth);
                        tv_date_end.setText(defaultDate);
                        refreshFragments();
                        break;
                    //本年
                    case R.id.rb5:
                        tv_rb4.setBackgroundResource(R.drawable.shape_rec_cccfd4_trans);
                        tv_rb4.setTextColor(getResources().getColor(R.color.one_level_title_color));

                        String thisYear = DateUtils.getYearStart();
                        tv_title_date_start.setText(thisYear);
                        tv_title_date_end.setText(defaultDate);
                        ll_date.setVisibility(View.GONE);
                        dateRangeType = 10;
                        tv_date_start.setText(thisYear);
                        tv_date_end.setText(defaultDate);
                        refreshFragments();
                        break;
                    default:break;
                }
            }
        });

        //自定义
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearCheck deselects every preset; the resulting callback with -1 falls into the
                // default branch, so this click changes no range and only toggles the custom date
                // panel.
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(R.drawable.shape_rec_06a7ff_bullet);
                tv_rb4.setTextColor(getResources().getColor(R.color.white));
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });

        //菜单栏点击事件
        mIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                //配件报表
                if (tabTitles.get(position).equals("配件报表")) {
                    showFragment(accessoryFragment);
                }
                //产品报表
                else if (tabTitles.get(position).equals("产品报表")){
                    showFragment(productFragment);
                }
                return false;
            }
        });
    }

    /**
     * Sends the current title labels and dateRangeType to each fragment that exists; the two
     * fragments expose differently named update methods.
     */
    private void refreshFragments(){
        //配件报表
        if (accessoryFragment != null) {
            accessoryFragment.updateQuery(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateRangeType);

        }
        //产品报表
        if(productFragment!=null){
            productFragment.updateDateRange(tv_title_date_start.getText().toString(), tv_title_date_end.getText().toString(), dateRangeType);

        }

    }

    //弹出时间控件
    private void showDatePicker() {
        // A fresh dialog is built on every click, with this activity receiving the chosen date
        // through onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * The order of the titles sets the tab positions that the indicator click handler maps back to
     * titles.
     */
    private void initTabs() {
        tabTitles.add("配件报表");
        tabTitles.add("产品报表");
        indicatorViewUtil = new IndicatorViewUtil(mContext, mIndicatorView, tabTitles);
        //初始化配置指示器的风格
        indicatorViewUtil.setupIndicator();
        //创建导航栏对应需要展示切换的fragment
        setupFragments(null);
    }

    /**
     * Both fragments are added into frame_content and hidden, then the accessory one is shown;
     * because one transaction commits all of this, the accessory report is the first visible tab.
     */
    private void setupFragments(StockPermissionsBean.ResultValueBean resultValue) {
        //配件报表
        accessoryFragment = new DataReportAccessoryAccessoryFragment();
        //产品报表
        productFragment = new DataReportAccessoryProductFragment();

        //创建事物对象
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //第一个传的是fragment所在的布局id，第二个传递对应的需要展示的fragment
        transaction.add(R.id.frame_content, accessoryFragment);
        transaction.hide(accessoryFragment);
        transaction.add(R.id.frame_content, productFragment);
        transaction.hide(productFragment);
        transaction.show(accessoryFragment);
        transaction.commit();
    }

    /**
     * 菜单点击展示fragment的方法
     * @param tagFragment 需要展示的fragment
     */
    private void showFragment(Fragment tagFragment)
    {
        // Hiding both before showing the target leaves exactly one visible; this relies on
        // setupFragments having created both fragments.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.hide(accessoryFragment);
        transaction.hide(productFragment);

        transaction.show(tagFragment);

        transaction.commit();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Formats the date with the shared FormatUtils.df1 pattern, so these labels use the same
        // text that is later sent to the fragments.
        String str_checkin_date = FormatUtils.df1.format(date);
        // selectedDateViewId is 0 until one of the two custom labels is clicked, so a date
        // arriving before that hits the default branch and is dropped.
        switch (selectedDateViewId) {
            case R.id.tv_date_start:
                //开始时间
                tv_date_start.setText(str_checkin_date);
                // The title label changes at once, but the fragments keep their old range until
                // confirm calls refreshFragments.
                tv_title_date_start.setText(str_checkin_date);
                break;
            case R.id.tv_date_end:
                //结束时间
                tv_date_end.setText(str_checkin_date);
                tv_title_date_end.setText(str_checkin_date);
                break;
            default:
                break;
        }
    }
}
