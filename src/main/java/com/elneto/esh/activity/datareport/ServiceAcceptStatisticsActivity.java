/*
 * Shows service acceptance statistics for a date range as three charts: a line chart and a bar
 * chart built from trend data, and a pie chart built from channel data. initData sets both title
 * dates to today, configures each chart once, then loads them. Every later reload reads its range
 * from the two title TextViews; the radio group sets them to today, or from the start of the week,
 * month or year up to today, and the custom panel sets them only when confirm is pressed. Each
 * loader sends its own GET request built from stored preferences and the title dates. On an error
 * code, an empty result or a failure, it swaps its chart for a matching no-data layout.
 */
package com.elneto.esh.activity.datareport;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.datareport.ChannelBean;
import com.elneto.esh.domain.datareport.TrendBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.datareport.ServiceAcceptLineMarkerView;
import com.elneto.esh.view.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the date picker's listener so the dialog can report the chosen date back through
 * onDateChanged2.
 */
public class ServiceAcceptStatisticsActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * The view fields stay package-visible because the ViewBinder in this package assigns them and
     * its unbinder nulls them.
     */
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    /**
     * Custom-range inputs inside ll; the requests never read them directly.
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
     * The custom-range panel; it is visible only after rb4 is chosen and is hidden again by every
     * other preset.
     */
    LinearLayout ll;
    LineChart line_chart;
    PieChart pie_chart;
    BarChart bar_chart;
    /**
     * Each no-data layout stands in for one chart. The loaders toggle each pair together, so after
     * a response exactly one of the two is visible.
     */
    LinearLayout ll_line_no_data;
    LinearLayout ll_pie_no_data;
    LinearLayout ll_bar_no_data;

    /**
     * Set only in initData and reused as the end of every preset range, so it does not move
     * forward while the screen stays open.
     */
    private String currentDate;// 当前日期
    /**
     * Starts at 0, which matches neither case in onDateChanged2, so a date reported before either
     * field was tapped changes nothing.
     */
    private int pickedViewId;// 正在选择日期的控件id


    @Override
    protected int getLayoutId() {
        return R.layout.activity_servide_accept_statistics;
    }

    @Override
    public void initData() {
        // The charts are configured before the first reload so the first response draws onto axes
        // that are already set up.
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
        setupLineChart();
        setupPieChart();
        setupBarChart();
        reloadAllCharts();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    /**
     * The one click handler for the back icon, both custom date fields and the confirm button; it
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_date_start:
                // Records which field the picker is for, because the dialog's callback returns
                // only the date.
                pickedViewId = R.id.tv_date_start;
                showDatePicker();
                break;
            case R.id.tv_date_end:
                pickedViewId = R.id.tv_date_end;
                showDatePicker();
                break;
            case R.id.tv_confirm:
                // Only emptiness is checked here. The range that gets sent comes from the title
                // fields, which are set from the custom fields just before the reload.
                if (!TextUtils.isEmpty(tv_date_start.getText().toString()) && !TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    tv_title_date_start.setText(tv_date_start.getText().toString());
                    tv_title_date_end.setText(tv_date_end.getText().toString());
                    reloadAllCharts();
                } else
                    showToast("自定义日期不能为空");
                break;
        }
    }

    @Override
    public void addListneer() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Start of the selected preset range; the end is always currentDate.
                String lastDate;
                switch (checkedId) {
                    case R.id.rb1:
                        // Today only: start and end are both currentDate, the custom panel is
                        // hidden, and all charts reload.
                        rb1.setChecked(true);
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        reloadAllCharts();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        // This week so far: from the Monday returned by DateUtils through today.
                        lastDate = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(lastDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        reloadAllCharts();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        lastDate = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(lastDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        reloadAllCharts();
                        break;
                    case R.id.rb4:
                        // Only reveals the custom panel. The title dates and charts keep the
                        // previous range until confirm copies the picked dates.
                        rb4.setChecked(true);
                        ll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb5:
                        rb5.setChecked(true);
                        // This year so far: from DateUtils' year start through today.
                        lastDate = DateUtils.getYearStart();
                        tv_title_date_start.setText(lastDate);
                        tv_title_date_end.setText(currentDate);
                        ll.setVisibility(View.GONE);
                        reloadAllCharts();
                        break;
                }
            }
        });
    }

    /**
     * Each loader reads the title dates when it builds its URL, so those must be set before this
     * is called. Each callback touches only its own chart and placeholder, so the responses can
     * come back in any order.
     */
    private void reloadAllCharts() {
        loadLineData();
        loadPieData();
        loadBarData();
    }

    private void loadLineData() {
        // The space id is appended straight after the constant, so the constant carries the start
        // of the query string; the rest follow as &name=value pairs, with the dates taken as the
        // shown text.
        String url = ConstantValue.SERVICE_ACCEPT_LINE_CHART_URL
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString()
                + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TrendBean trendBean = new Gson().fromJson(result, TrendBean.class);
                // A resultCode of -1 and an empty list both mean no data. For example, a result
                // with three items goes to showLineChart and is plotted at x = 0, 1 and 2.
                if (trendBean.getResultCode() == -1 || trendBean.getResultValue().size() == 0) {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                } else {
                    line_chart.setVisibility(View.VISIBLE);
                    ll_line_no_data.setVisibility(View.GONE);
                    showLineChart(trendBean.getResultValue());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request is shown the same way as an empty one.
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // All three loaders hide the loading dialog in onFinished, so whichever request
                // ends first dismisses it.
                hideLoadingDialog();
            }
        });
    }

    private void loadPieData() {
        // Same query parameters as the line request but a different endpoint, parsed into
        // ChannelBean key/value items.
        String url = ConstantValue.SERVICE_ACCEPT_CHANNEL_URL
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString()
                + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ChannelBean channelBean = new Gson().fromJson(result, ChannelBean.class);
                if (channelBean.getResultCode() == -1 || channelBean.getResultValue().size() == 0) {
                    pie_chart.setVisibility(View.GONE);
                    ll_pie_no_data.setVisibility(View.VISIBLE);
                } else {
                    pie_chart.setVisibility(View.VISIBLE);
                    ll_pie_no_data.setVisibility(View.GONE);
                    showPieChart(channelBean.getResultValue());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                pie_chart.setVisibility(View.GONE);
                ll_pie_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadBarData() {
        String url = ConstantValue.SERVICE_ACCEPT_BAR_CHART_URL
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString()
                + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The bar chart reuses the TrendBean shape from the line chart and reads it from
                // its own endpoint.
                TrendBean trendBean = new Gson().fromJson(result, TrendBean.class);
                if (trendBean.getResultCode() == -1 || trendBean.getResultValue().size() == 0) {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(trendBean.getResultValue());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });


    }

    private void setupPieChart() {
        pie_chart.setNoDataText("暂无数据");

        Description description = new Description();// 图表描述
        description.setText("");
        pie_chart.setDescription(description);

        Legend legend = pie_chart.getLegend();// 图例
        legend.setEnabled(false);

        pie_chart.setRotationEnabled(false);// 禁止旋转
        // Percent mode makes the chart show each slice as its share of the total; showPieChart's
        // PercentFormatter then adds the percent sign.
        pie_chart.setUsePercentValues(true);
    }

    private void setupBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        // Tilts the x labels by -20 degrees so longer keys fit under neighbouring bars.
        xAxis.setLabelRotationAngle(-20f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = bar_chart.getAxisLeft();
        // The y axis is pinned at zero so bar heights stay proportional to their values.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = bar_chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = bar_chart.getLegend();// 图例
        legend.setEnabled(false);

        Description description = new Description();// 图表描述
        description.setEnabled(false);
        bar_chart.setDescription(description);

        // Granularity 1 keeps x labels on whole numbers, which is where the bar entries sit.
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");
    }

    private void setupLineChart() {
        line_chart.setDrawBorders(false);

        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = line_chart.getAxisLeft();
        // The line's y axis also starts at zero, so the filled area reaches down to the real
        // baseline.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = line_chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = line_chart.getLegend();// 图例
        legend.setEnabled(false);

        Description description = new Description();// 图表描述
        description.setEnabled(false);
        line_chart.setDescription(description);

        line_chart.setNoDataText("暂无数据");
    }

    /**
     * A new dialog is built on each tap; its result arrives in onDateChanged2, where pickedViewId
     * selects the field.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }


    /**
     * The x value of each point is its position in the list, not a date; the key becomes its label
     * through XAxisValueFormatter. For example, values 5, 0 and 2 become points (0,5), (1,0) and
     * (2,2).
     */
    private void showLineChart(List<TrendBean.ResultValueBean> trendBeanList) {

        // 准备数据
        List<Entry> entries = new ArrayList<>();
        if (trendBeanList != null) {
            for (int i = 0; i < trendBeanList.size(); i++) {
                entries.add(new Entry(i, trendBeanList.get(i).getValue()));
            }
        }
        // 自定义X轴显示文本
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        if (trendBeanList != null) {
            String[] xString = new String[trendBeanList.size()];
            for (int i = 0; i < trendBeanList.size(); i++) {
                xString[i] = trendBeanList.get(i).getKey();
            }
            // Asks for about three labels so that long ranges stay legible; with granularity 1 the
            // labels still fall only on whole indices.
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(xString));
        }

        LineDataSet dataSet = new LineDataSet(entries, "linechart");

        // 设置线宽
        dataSet.setLineWidth(1.5f);

        // 设置折点大小
        dataSet.setCircleRadius(4.5f);

        // 设置折点填充色
        dataSet.setCircleColor(Color.parseColor("#67b7dc"));

        // 设置贝塞尔曲线效果
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // 设置折线的颜色
        dataSet.setColor(Color.parseColor("#67b7dc"));

        // The marker gets the same list the entries were built from, so entry x index i matches
        // list item i.
        MarkerView markerView = new ServiceAcceptLineMarkerView(this, trendBeanList);
        markerView.setChartView(line_chart);
        line_chart.setMarker(markerView);

        // 是否填充折线与x轴底部之间的区域
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.parseColor("#67b7dc"));
        // An alpha of 127 out of 255 gives a roughly half-transparent fill under the curve.
        dataSet.setFillAlpha(127);

        // 设置无数据时显示图表的文本
        LineData data = new LineData(dataSet);
        line_chart.setNoDataText("暂无数据");
        // setData replaces the previous data, so a reload with a new range redraws the chart from
        // scratch.
        line_chart.setData(data);

        // 刷新显示
        line_chart.invalidate();


    }

    /**
     * Bars are indexed like the line points: bar i is list item i, and its key is the label under
     * it.
     */
    private void showBarChart(List<TrendBean.ResultValueBean> trendBeanList) {
        // 构建EntryList集合对象
        List<BarEntry> barEntries = new ArrayList<>();
        if (trendBeanList != null) {
            for (int i = 0; i < trendBeanList.size(); i++) {
                barEntries.add(new BarEntry(i, trendBeanList.get(i).getValue()));
            }
        }

        // 定制x轴显示
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f);
        if (trendBeanList != null) {
            String[] xString = new String[trendBeanList.size()];
            for (int i = 0; i < trendBeanList.size(); i++) {
                xString[i] = trendBeanList.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(xString));
        }

        // 构建数据对象
        BarData barData = new BarData();
        BarDataSet barDataSet = new BarDataSet(barEntries, "barchar");

        // 数值取整显示
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so 12.9 is shown as "12".
                return (int) value + "";
            }
        });

        // 设置颜色
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        // 设置字体大小
        barDataSet.setValueTextSize(12f);
        // 设置数据
        barData.addDataSet(barDataSet);
        bar_chart.setData(barData);
        bar_chart.invalidate();
    }

    /**
     * Each item becomes one slice, with its value as the size and its key as the label.
     */
    private void showPieChart(List<ChannelBean.ResultValueBean> channelBeanList) {
        // 构建EntryList集合对象
        List<PieEntry> pieEntries = new ArrayList<>();
        if (channelBeanList == null) {
            pieEntries = null;
            pie_chart.setNoDataText("暂无数据");
        } else
            for (int i = 0; i < channelBeanList.size(); i++) {
                pieEntries.add(new PieEntry(Float.valueOf(channelBeanList.get(i).getValue()), channelBeanList.get(i).getKey()));
            }

        // 决定每块区域的颜色
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // 设置颜色组
        ArrayList<Integer> colors = new ArrayList<>();
        // The library cycles through this palette when there are more slices than colors.
        for (int color : Constants.chartColors) {
            colors.add(color);
        }
        pieDataSet.setColors(colors);


        // 创建PieData对象
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);// 代表绘制每块区域的值
        // Passing the chart lets the formatter follow the percent mode set in setupPieChart.
        pieData.setValueFormatter(new PercentFormatter(pie_chart));// 使用百分比显示
        // 设置显示的值的字体大小
        pieData.setValueTextSize(12f);


        // 设置每块区域间留有间隙
        pieDataSet.setSliceSpace(2f);// 值越大，每块区域间的空白间隙越大
        pieDataSet.setHighlightEnabled(true);// 允许高亮选中区域
        // Value lines bend at 80% of the radius and lead to the values drawn outside each slice.
        pieDataSet.setValueLinePart1OffsetPercentage(80f);  // 折点离原点的距离（百分比半径）
        pieDataSet.setValueLineColor(Color.LTGRAY);// 设置折线的颜色
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 将每块区域的值显示在圆外面


        pie_chart.setDrawHoleEnabled(false);// 不显示圆心实心圆

        pie_chart.setEntryLabelColor(getResources().getColor(R.color.color_fda300));

        // 设置饼状图数据
        pie_chart.setData(pieData);

        // 刷新显示
        pie_chart.invalidate();
    }

    @Override
    public void onDateChanged2(Date date) {
        // Only the custom field is updated. The title fields are what every request reads, and
        // the confirm button copies the custom fields into them.
        String dateString = FormatUtils.df1.format(date);
        switch (pickedViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(dateString);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(dateString);
                break;

        }
    }


}
