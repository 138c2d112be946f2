/*
 * Shows work-order statistics for a chosen period: a grid of summary cards, a line chart of counts
 * over time, and one distribution chart that is either a bar or a pie chart. Two fields drive
 * every request. reportTimeType is set by the period buttons or the custom-date submit, and
 * dataType is set by the dimension buttons. The start and end dates are read from the two title
 * text views. refreshCharts starts the card, line and distribution GET requests. Each callback
 * parses the JSON with Gson, switches between the chart and its empty-state view, and passes the
 * list to a setXxxChartData method. initView must run before the first refresh, because it creates
 * the adapter that the card callback fills.
 */
package com.elneto.esh.activity.application.datareport.workreport;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderBarBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;


public class DataReportWorkOrderActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {


    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_group2)
    RadioGroup radio_group2;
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
    @BindView(R.id.rb12)
    RadioButton rb12;
    @BindView(R.id.rb22)
    RadioButton rb22;
    @BindView(R.id.rb32)
    RadioButton rb32;
    @BindView(R.id.rb42)
    RadioButton rb42;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.tv_title_date_start)
    TextView tv_title_date_start;
    @BindView(R.id.tv_title_date_end)
    TextView tv_title_date_end;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.bar_chart)
    BarChart bar_chart;
    @BindView(R.id.ll_line_no_data)
    LinearLayout ll_line_no_data;

    @BindView(R.id.ll_bar_no_data)
    LinearLayout ll_bar_no_data;
    /**
     * Period code sent as reportTimeType. The handlers set 2 for day, 6 for week, 8 for month, 10
     * for year and 12 for custom dates. It starts at 2 to match the day view loaded in initData.
     */
    private int reportTimeType = 2;
    /**
     * Distribution dimension. Values 1 (service type), 2 (service form) and 3 (priority) load the
     * bar chart; 4 (task status) loads the pie chart.
     */
    private int dataType = 1;

    /**
     * Backs grid_view. It is created in initView and filled by requestCardData's success callback.
     */
    private DataReportWorkOrderAdapter adapter;
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    /**
     * Spacer whose height is set to the status-bar height in initView.
     */
    @BindView(R.id.view)
    LinearLayout view;
    /**
     * Custom-date toggle that sits outside radio_group. Its look is switched by hand between
     * selected and unselected.
     */
    @BindView(R.id.tv_rb4)
    TextView tv_rb4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_workorder;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar so the content starts below it. The cast assumes the
        // spacer's parent is a LinearLayout.
        int satus_height = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = satus_height;
        view.setLayoutParams(params);

        adapter = new DataReportWorkOrderAdapter(this);
        // Highlights card 0 before any card data has arrived.
        adapter.setHighlightPosition(0);
        grid_view.setAdapter(adapter);

        // The three setup methods set only static styling. Data is attached later by the request
        // callbacks.
        setupLineChart();

        setupPieChart();

        setupBarChart();


    }


    /**
     * Today's date, fetched once in initData. Every preset period ends on it, and day mode also
     * starts on it.
     */
    private String selectedDate;

    @Override
    public void initData() {
        selectedDate = DateUtils.getToday();
        // Both ends are set before refreshCharts, because every request reads its dates from these
        // two views.
        tv_title_date_start.setText(selectedDate);
        tv_title_date_end.setText(selectedDate);
        refreshCharts();
    }

    /**
     * The three requests run independently and may finish in any order. Each callback touches only
     * its own views, and each one hides the loading dialog when it finishes.
     */
    private void refreshCharts() {

        requestCardData();

        //工单新建数量折线图
        requestLineData();

        //工单饼状图 or 柱状图
        if (dataType == 1 || dataType == 2 || dataType == 3) {
            //工单类型按照某个维度进行统计分布

            requestBarData();
        } else {
            //4 工单状态统计分布
            requestPieData();
        }
    }


    @Override
    public void addListneer() {
        // Period buttons. Each case sets both title dates and reportTimeType first, then reloads,
        // then resets the custom toggle's look and pre-fills the custom date fields.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // tv_rb4's clearCheck calls this with -1, which matches no case, so clearing the
                // selection does not reload anything.
                switch (i) {
                    // Day: start and end are both today, code 2. For example, if today is the
                    // 15th, both title views show the 15th.
                    case R.id.rb1:
                        //日
                        tv_title_date_start.setText(selectedDate);
                        tv_title_date_end.setText(selectedDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 2;
                        // Must come after both title texts are set, since the requests read their
                        // dates from those views.
                        refreshCharts();
                        // Returns the custom toggle to its unselected look, because a preset
                        // period is now active.
                        tv_rb4.setBackgroundResource(R.drawable.shape_bg_blue2_dark_4dp);
                        tv_rb4.setTextColor(getResources().getColor(R.color.blue2));
                        //日期赋值
                        tv_date_start.setText(selectedDate);
                        // Pre-fills the custom fields with the preset range, so pressing submit
                        // without picking dates reloads that same range with code 12.
                        tv_date_end.setText(selectedDate);
                        break;
                    // Week: from this week's Monday to today, code 6.
                    case R.id.rb2:
                        //周
                        String monday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(monday);
                        tv_title_date_end.setText(selectedDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 6;
                        refreshCharts();
                        tv_rb4.setBackgroundResource(R.drawable.shape_bg_blue2_dark_4dp);
                        tv_rb4.setTextColor(getResources().getColor(R.color.blue2));


                        //日期赋值
                        tv_date_start.setText(monday);
                        tv_date_end.setText(selectedDate);

                        break;
                    // Month: from the first day of this month to today, code 8.
                    case R.id.rb3:
                        //月
                        String thisMonth = DateUtils.getThisMonthStart();

                        tv_title_date_start.setText(thisMonth);
                        tv_title_date_end.setText(selectedDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 8;
                        refreshCharts();
                        tv_rb4.setBackgroundResource(R.drawable.shape_bg_blue2_dark_4dp);
                        tv_rb4.setTextColor(getResources().getColor(R.color.blue2));

                        //日期赋值
                        tv_date_start.setText(thisMonth);
                        tv_date_end.setText(selectedDate);


                        break;

                    // Year: from the start of this year to today, code 10.
                    case R.id.rb5:
                        //年

                        String yearStartStr = DateUtils.getYearStart();

                        tv_title_date_start.setText(yearStartStr);
                        tv_title_date_end.setText(selectedDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        refreshCharts();
                        tv_rb4.setBackgroundResource(R.drawable.shape_bg_blue2_dark_4dp);
                        tv_rb4.setTextColor(getResources().getColor(R.color.blue2));

                        //日期赋值
                        tv_date_start.setText(yearStartStr);
                        tv_date_end.setText(selectedDate);

                        break;

                }
            }
        });

        // Clears the period buttons and shows the custom toggle as selected. It then shows or
        // hides the date row. Nothing reloads here; new data is requested only when submit is
        // pressed.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //自定义
                radio_group.clearCheck();

                tv_rb4.setBackgroundResource(R.drawable.shape_bg_blue2_4dp);
                tv_rb4.setTextColor(getResources().getColor(R.color.white));

                // A second tap hides the date row again while keeping the selected look and the
                // cleared period buttons.
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);

                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }


            }
        });

        //报表显示方式
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the distribution chart is reloaded here. The cards and line chart keep the
                // current period's data. dataType must be assigned before the request, because the
                // request reads it.
                switch (i) {
                    case R.id.rb12:
                        rb12.setChecked(true);
                        //按服务类型
                        dataType = 1;
                        requestBarData();

                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        //按服务形式
                        dataType = 2;
                        requestBarData();


                        break;
                    case R.id.rb32:
                        rb32.setChecked(true);
                        //按任务状态
                        dataType = 4;
                        requestPieData();


                        break;
                    // Priority is code 3 and goes to the bar chart like codes 1 and 2; only code 4
                    // uses the pie chart.
                    case R.id.rb42:
                        //按优先级
                        dataType = 3;
                        rb42.setChecked(true);
                        requestBarData();

                        break;
                }
            }
        });
    }

    /**
     * Loads the task-status distribution into the pie chart. Unlike the bar request, it sends
     * isOnlyNotEmpty=true.
     */
    private void requestPieData() {

        // The base URL ends just before the service space id, so the id is appended directly and
        // the remaining parameters follow with &.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderPieUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=1&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=true&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataReportWorkOrderPieBean dataReportWorkOrderPieBean = new Gson().fromJson(t, DataReportWorkOrderPieBean.class);
                // The || short-circuits: when the result code is -1, the data list is never read.
                // A list of size 0 also shows the empty state.
                if (dataReportWorkOrderPieBean.getResultCode() == -1 || dataReportWorkOrderPieBean.getResultValue().getDataList().size() == 0) {

                    // The pie and bar charts share one slot and one empty-state view, so both
                    // charts are hidden and that view is shown.
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    pie_chart.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    setPieChartData(dataReportWorkOrderPieBean.getResultValue().getDataList());
                }
            }

            // Runs after onSuccess or onError. The three other request types also hide the dialog
            // here, so whichever request finishes first hides it.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            // A failed request leaves the same empty state as a -1 result or an empty list.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                pie_chart.setVisibility(View.GONE);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the distribution for dataType 1, 2 or 3 into the bar chart, sharing the chart slot
     * with the pie chart.
     */
    private void requestBarData() {

        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderBarUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + dataType + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataReportWorkOrderBarBean dataReportWorkOrderBarBean = new Gson().fromJson(t, DataReportWorkOrderBarBean.class);
                // Same empty-state rule as the pie request: result code -1 or an empty data list.
                if (dataReportWorkOrderBarBean.getResultCode() == -1 || dataReportWorkOrderBarBean.getResultValue().getDataList().size() == 0) {

                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    setBarChartData(dataReportWorkOrderBarBean.getResultValue().getDataList());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                bar_chart.setVisibility(View.GONE);
                pie_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the line chart. Its resultValue is a list of series, each with its own title and its
     * own data list.
     */
    private void requestLineData() {

        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderLineUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false", new HttpCommonCallBackListener() {


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataReportWorkOrderLineBean dataReportWorkOrderLineBean = new Gson().fromJson(t, DataReportWorkOrderLineBean.class);
                // First level of the check: a -1 result or no series at all shows the line empty
                // state.
                if (dataReportWorkOrderLineBean.getResultCode() == -1 || dataReportWorkOrderLineBean.getResultValue().size() == 0) {

                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                } else if (dataReportWorkOrderLineBean.getResultValue().get(0).getDataList() == null || dataReportWorkOrderLineBean.getResultValue().get(0).getDataList().size() == 0) {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                } else {
                    line_chart.setVisibility(View.VISIBLE);
                    ll_line_no_data.setVisibility(View.GONE);
                    // The whole series list is passed on; setLineChartData reads the first three
                    // series from it.
                    setLineChartData(dataReportWorkOrderLineBean.getResultValue());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the summary card grid for the current period and dates.
     */
    private void requestCardData() {

        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderCardUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false", new HttpCommonCallBackListener() {


            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DataReportWorkOrderCardBean dataReportWorkOrderCardBean = new Gson().fromJson(t, DataReportWorkOrderCardBean.class);
                // On a -1 result or an empty list nothing is changed, so the grid keeps whatever
                // cards it showed before.
                if (dataReportWorkOrderCardBean.getResultCode() == -1 || dataReportWorkOrderCardBean.getResultValue().size() == 0) {

                } else {

                    adapter.setData(dataReportWorkOrderCardBean.getResultValue());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            // Apart from the base handling, a failure leaves the card grid unchanged.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Listeners for these four ids are attached by the view binder, which routes each click here.
     */
    @OnClick({R.id.back_view, R.id.tv_date_start, R.id.tv_date_end
            , R.id.submit_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;

            // Applies the custom dates: both fields must be non-empty, their text is copied into
            // the title views the requests read from, and the reload uses code 12.
            case R.id.submit_view:
                //日期不能为空
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    // Returns before any state changes, so reportTimeType and the title dates keep
                    // their previous values.
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());

                // Set after the titles are copied and before refreshCharts, since every request
                // reads both.
                reportTimeType = 12;
                refreshCharts();

                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Records which field opened the picker, because the date callback receives only
                // the date and uses this id to decide which field to fill.
                clickedDateViewId = view.getId();

                showDatePicker();

                break;
        }


    }

    /**
     * 展示自定义开始、结束时间日期选择器
     */

    private void showDatePicker() {
        // This activity is the picker's listener, so a chosen date arrives in onDateChanged2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(DataReportWorkOrderActivity.this);
        datePickerDialog.setOnDateChangeListener(DataReportWorkOrderActivity.this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    /**
     * Zero until a date field is clicked. onDateChanged2 changes nothing for any id other than the
     * two date fields.
     */
    private int clickedDateViewId;


    /**
     * 设置折线图表属性、样式
     */
    private void setupLineChart() {
        //边框是否显示
        line_chart.setDrawBorders(false);

        //设置悬浮或者图表的上下左右4个方向的首位和视窗上的间距
       line_chart.setExtraTopOffset(20.0f);
       // The extra offsets enlarge the margins around the plot area.
       line_chart.setExtraLeftOffset(10.0f);
       line_chart.setExtraRightOffset(28.0f);

        XAxis xAxis1 = line_chart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The left axis starts at 0 so the counts are drawn from zero. The right axis is hidden,
        // so only the left one shows values.
        line_chart.getAxisLeft().setAxisMinimum(0f);
        line_chart.getAxisRight().setEnabled(false);

        // The legend lists the three series titles, horizontally and centred above the chart.
        Legend legend = line_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // The description is disabled, so no description text appears on the line chart.
        Description description = new Description();
        description.setEnabled(false);

        line_chart.setDescription(description);
        // The library shows this text while the chart has no data, for example before the first
        // response arrives.
        line_chart.setNoDataText("暂无数据");
    }


    /**
     * 设置饼状图属性、样式
     */
    private void setupPieChart() {


        pie_chart.setNoDataText("暂无数据");
        //描述
        Description description = new Description();
        // An empty description text means no description appears on the pie chart.
        description.setText("");
        pie_chart.setDescription(description);


        //设置图例
        Legend l = pie_chart.getLegend();
        l.setEnabled(true);


        //设置饼图是否接受手势操作
        pie_chart.setRotationEnabled(true);
        //设置饼图初始旋转角度
        pie_chart.setRotationAngle(30f);

        // Slices hold raw counts. The percentage is added as text by the value formatter in
        // setPieChartData.
        pie_chart.setUsePercentValues(false);


    }


    /**
     * 设置柱状图属性、样式
     */
    private void setupBarChart() {
       // X labels are rotated by -20 degrees, and a little extra bottom offset is added so the
       // rotated labels have room.
       XAxis xAxis = bar_chart.getXAxis();
        xAxis.setLabelRotationAngle(-20f);
      bar_chart.setExtraBottomOffset(3f);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

       // The bar chart uses the same axis set-up as the line chart: left axis from 0, right axis
       // hidden.
       bar_chart.getAxisLeft().setAxisMinimum(0f);
        bar_chart.getAxisRight().setEnabled(false);
        //点击标识默认是true，改为false
        Legend legend = bar_chart.getLegend();
        // The single bar set's label is therefore never shown.
        legend.setEnabled(false);


        // The description is disabled, so no description text appears on the bar chart.
        Description description = new Description();
        description.setEnabled(false);

        bar_chart.setDescription(description);

       //X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);

        bar_chart.setNoDataText("暂无数据");
    }


    /**
     * 设置折线图数据源
     *
     * @param list
     */
    private void setLineChartData(List<DataReportWorkOrderLineBean.ResultValueBean> list) {
        /**
         * 设置数据
         */
        List<Entry> entries = new ArrayList<Entry>();

        // The first, second and third series each get their own entry list.
        List<Entry> entries_revenue = new ArrayList<Entry>();
        List<Entry> entries_gross_profit = new ArrayList<Entry>();
        // The loop is sized by the first series' length and reads the same index from the second
        // and third series. It expects at least three series, each at least as long as the first.
        if (list != null) {
            for (int i = 0; i < list.get(0).getDataList().size(); i++) {

                // The x value is the point's index, not a date. The key is shown only through the
                // axis label formatter.
                entries.add(new Entry(i, list.get(0).getDataList().get(i).getValue()));

                entries_revenue.add(new Entry(i, list.get(1).getDataList().get(i).getValue()));
                entries_gross_profit.add(new Entry(i, list.get(2).getDataList().get(i).getValue()));
            }


        }

        /**
         * 折线样式
         */
        XAxis xAxis = line_chart.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);

        // Builds one label per x index from the first series' keys. For example, 7 points give
        // labels 0 to 6, and position 3 shows the fourth key.
        if (list != null) {
            String xAxisValue[] = new String[list.get(0).getDataList().size()];
            for (int i = 0; i < list.get(0).getDataList().size(); i++) {
                xAxisValue[i] = (list.get(0).getDataList().get(i).getKey());
            }
            //设置标签个数
            xAxis.setLabelCount(3);

            // The formatter receives the label array that was built with one entry per x index.
            xAxis.setValueFormatter(new XAxisValueFormatter(xAxisValue));
        }


        /**
         * 设置折线
         */
        //创建一个数据集
        LineDataSet set1 = new LineDataSet(entries, list.get(0).getTitle());
        //控制曲线的粗细
        set1.setLineWidth(1.5f);
        //圆点大小
        set1.setCircleRadius(4.5f);
        //圆点颜色
        set1.setCircleColor(Color.parseColor("#67b7dc"));
        //k是否以圆滑的形式表示
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        /**
         * 填充
         */
        //设置连接线的颜色
        set1.setColor(Color.parseColor("#67b7dc"));
        //设置填充颜色的透明度
        set1.setFillAlpha(127);

        // The second series, drawn with its own colour and the title from list index 1.
        LineDataSet set2 = new LineDataSet(entries_revenue, list.get(1).getTitle());
        //控制曲线的粗细
        set2.setLineWidth(1.5f);
        //圆点大小
        set2.setCircleRadius(4.5f);
        //圆点颜色
        set2.setCircleColor(Color.parseColor("#fdd400"));
        //k是否以圆滑的形式表示
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        /**
         * 填充
         */
        //设置连接线的颜色
        set2.setColor(Color.parseColor("#fdd400"));
        //设置填充颜色的透明度
        set2.setFillAlpha(127);


        // The third series, drawn with its own colour and the title from list index 2.
        LineDataSet set3 = new LineDataSet(entries_gross_profit, list.get(2).getTitle());
        //控制曲线的粗细
        set3.setLineWidth(1.5f);
        //圆点大小
        set3.setCircleRadius(4.5f);
        //圆点颜色
        set3.setCircleColor(Color.parseColor("#84b761"));
        //k是否以圆滑的形式表示
        set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        /**
         * 填充
         */
        //设置连接线的颜色
        set3.setColor(Color.parseColor("#84b761"));
        //设置填充颜色的透明度
        set3.setFillAlpha(127);





        // The three sets are added in list order, and the legend follows that order.
        LineData lineData = new LineData(set1, set2, set3);
        line_chart.setNoDataText("暂无数据");
        // setData replaces the previous data, and invalidate redraws with it.
        line_chart.setData(lineData);
        line_chart.invalidate();  //刷新
    }


    /**
     * 设置饼状图数据源
     *
     * @param list
     */
    private void setPieChartData(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> list) {
        /**
         * 设置数据
         */
        List<PieEntry> entries = new ArrayList<PieEntry>();

        // Sum of all slice values, used by the value formatter as the denominator for each slice's
        // percentage.
        float totalValue = 0;
        // The request callback passes a non-null list only after checking its size. This null
        // branch is reached only through other callers.
        if (list == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < list.size(); i++) {
                // The value is parsed from text with Float.valueOf, so a value that is not a
                // number throws here.
                entries.add(new PieEntry(Float.valueOf(list.get(i).getValue()), list.get(i).getKey()));
                totalValue += Float.valueOf(list.get(i).getValue());

            }
        }

        // The data set label is empty, so its legend entry carries no set name; the slice names
        // come from the entry keys.
        PieDataSet set = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are applied in list order. If there are more slices than colours, the library
        // reuses the list from the start.
        for (int c : Constants.chartColors) {
            colors.add(c);

        }

        set.setColors(colors);

        PieData data = new PieData(set);

        //设置饼块上是否显示数据值
        data.setDrawValues(true);

        // A final copy is made so the anonymous formatter can read the total after the loop.
        final float finalTotalValue = totalValue;
        data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //格式化饼图文字
                String newValue = String.valueOf((int) value);

                // For slices 3 and 1 the total is 4, so the first slice shows "3" followed by
                // toPercent(3, 4) in parentheses. The (int) cast drops any fraction from the
                // count.
                String percent = StringUtils.toPercent(value, finalTotalValue);

                return newValue + "(" + percent + ")";
            }
        });
        data.setValueTextSize(12f); //设置文字大小
        set.setSliceSpace(2f);      //设置饼图间隙宽度
        //允许点击高亮
        set.setHighlightEnabled(true);


        //设置饼状图文字线条
        set.setValueLinePart1OffsetPercentage(80.f);
        // Values are drawn outside their slices, joined to them by two-part light-grey lines.
        set.setValueLinePart1Length(0.2f);
        set.setValueLinePart2Length(0.4f);
        set.setValueLineColor(Color.LTGRAY);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //内容文字颜色
        pie_chart.setDrawHoleEnabled(false);
        // The slice labels are drawn in black, and the centre hole is disabled so the pie is
        // solid.
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.black));


        // Replaces any earlier pie data, then redraws.
        pie_chart.setData(data);
        pie_chart.invalidate();  //刷新



    }

    /**
     * 设置柱状图数据源
     *
     * @param list
     */
    private void setBarChartData(List<DataReportWorkOrderBarBean.ResultValueBean.DataListBean> list) {


        /**
         * 数据
         */
        List<BarEntry> entries1 = new ArrayList<BarEntry>();

        // The bar index is used as the x value, matching the label array built below.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {

                entries1.add(new BarEntry(i, list.get(i).getValue()));
            }
        }

        //X轴样式
        XAxis xAxis = bar_chart.getXAxis();
        // A granularity of 1 stops the axis from placing labels between bars, so each bar gets at
        // most one key.
        xAxis.setGranularity(1f);
        if (list != null) {
            String xAxisValue[] = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                xAxisValue[i] = (list.get(i).getKey());
            }

            // The formatter receives the label array that was built with one key per bar index.
            xAxis.setValueFormatter(new XAxisValueFormatter(xAxisValue));
        }

        // This label is not shown, because setupBarChart disables the legend.
        BarDataSet set1 = new BarDataSet(entries1, "barchar");
        // Truncates the value before printing, so 2.7 is shown as "2".
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //格式化柱形图文字
                String newValue = String.valueOf((int) value);

                return newValue;
            }
        });
        set1.setColor(Color.parseColor("#67b7dc"));

        set1.setValueTextSize(12f); //设置文字大小

        // The single set is added to an empty BarData, then set on the chart and redrawn.
        BarData data = new BarData();
        //添加数据
        data.addDataSet(set1);

        bar_chart.setData(data);
        bar_chart.invalidate();  //刷新

    }





    /**
     * Formats the chosen date with FormatUtils.df1 and writes it into both the custom field and
     * its title view. reportTimeType is not changed and nothing reloads until submit is pressed.
     * Choosing a period button later overwrites both views.
     */
    @Override
    public void onDateChanged2(Date date) {
        // Date 转 String
        String format = FormatUtils.df1.format(date);

        // Uses the id recorded in onViewClicked, because the picker reports only the date.
        switch (clickedDateViewId) {
            case R.id.tv_date_start:
                //更新TextView
                tv_date_start.setText(format);
                //修改自动对应的title
                tv_title_date_start.setText(format);

                break;
            case R.id.tv_date_end:

                //更新TextView
                tv_date_end.setText(format);
                //修改自动对应的title
                tv_title_date_end.setText(format);
                break;

        }
    }


}
