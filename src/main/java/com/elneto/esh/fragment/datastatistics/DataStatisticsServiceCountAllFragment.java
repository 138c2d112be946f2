/*
 * Shows three charts for one date range: two bar charts of trend values and a pie chart of channel
 * shares. initData sets both dates to today, configures each chart and calls loadAllData, and
 * setDateRange later swaps the dates and reloads. Each load captures the current
 * requestGeneration, and its callbacks drop any reply whose generation is no longer current, so a
 * slow reply for an old range cannot overwrite a newer one. A successful reply with at least one
 * item shows its chart and hides the matching no-data layout. An error or an empty reply does the
 * reverse.
 */
package com.elneto.esh.fragment.datastatistics;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.datareport.ChannelBean;
import com.elneto.esh.domain.datareport.TrendBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总合计
 */

public class DataStatisticsServiceCountAllFragment extends BaseAnnotationFragment {


    /**
     * The view fields are filled by the generated binder and become null again after unbind.
     */
    BarChart bar_chart_service;
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_bar_no_data;
    LinearLayout ll_bar_service_no_data;
    LinearLayout ll_pie_no_data;
    /**
     * Both dates are appended to every request URL exactly as stored, with no encoding.
     */
    private String startDate;
    private String endDate;
    /**
     * Raised once per loadAllData and compared in every callback to spot stale replies.
     */
    private int requestGeneration;

    /**
     * 加载全部数据
     */
    private void loadAllData() {
        // The increment comes before the three loads so all of them capture the same new value.
        // For example, if the range changes twice quickly, the generation goes from 1 to 2, and
        // late replies tagged 1 are ignored.
        requestGeneration++;
        loadBarData();
        loadServiceBarData();
        loadPieData();
    }

    /**
     * 加载服务柱状图数据
     */
    private void loadServiceBarData() {
        // The value is copied into a final local so the anonymous callback can compare it with the
        // field when the reply arrives.
        final int generation = requestGeneration;
        // The URL is the constant prefix followed directly by the space id, then the network id,
        // network type and date range as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.SERVICE_COUNT_SERVICE_TREND + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The staleness check runs after the base handler, so the base error handling
                // still happens for outdated replies.
                if (generation != requestGeneration) {
                    return;
                }
                bar_chart_service.setVisibility(View.GONE);
                ll_bar_service_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs for stale replies too, and each of the three requests calls it, so the
                // dialog is hidden by whichever finishes first.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                TrendBean trendBean = new Gson().fromJson(result, TrendBean.class);
                // The chart is shown only when resultCode is not -1 and the list has at least one
                // item, and anything else counts as no data.
                if (trendBean.getResultCode() != -1 && trendBean.getResultValue().size() != 0) {
                    bar_chart_service.setVisibility(View.VISIBLE);
                    ll_bar_service_no_data.setVisibility(View.GONE);
                    showServiceBarChart(trendBean.getResultValue());
                } else {
                    bar_chart_service.setVisibility(View.GONE);
                    ll_bar_service_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载饼图数据
     */
    private void loadPieData() {
        // Same generation guard as the trend requests, but this one drives the pie chart and its
        // no-data layout.
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.SERVICE_COUNT_CHANNEL + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                pie_chart.setVisibility(View.GONE);
                ll_pie_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                // The reply is parsed as a channel list of key and value pairs, which become the
                // pie slices.
                ChannelBean channelBean = new Gson().fromJson(result, ChannelBean.class);
                if (channelBean.getResultCode() != -1 && channelBean.getResultValue().size() != 0) {
                    pie_chart.setVisibility(View.VISIBLE);
                    ll_pie_no_data.setVisibility(View.GONE);
                    showPieChart(channelBean.getResultValue());
                } else {
                    pie_chart.setVisibility(View.GONE);
                    ll_pie_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 设置 柱状图 XY轴
     */
    private void setupBarChart() {

        //获取BarChart的x轴（一般柱状图用BarChart(继承自BarLineChartBase)，饼状图用PieChart（继承自PieRadarChartBase）,折线图用LineChart（继承自BarLineChartBase））
        XAxis xAxis = bar_chart.getXAxis();
        // A tilt of -20 degrees keeps long category labels from overlapping along the bottom axis.
        xAxis.setLabelRotationAngle(-20);   //设置x轴标签倾斜
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置标签位置  底部  (默认在上方)
        //获取BarChart的y轴左侧的
        YAxis leftYAxis = bar_chart.getAxisLeft();
        // Fixing the axis minimum at 0 makes bars start from zero rather than from the smallest
        // value.
        leftYAxis.setAxisMinimum(0f);

        //只显示左侧Y轴，设置右侧Y轴不启用，默认显示
        YAxis rightYAxis = bar_chart.getAxisRight();
        rightYAxis.setEnabled(false);

        //右下角标注说明
        Legend legend = bar_chart.getLegend();
        legend.setEnabled(false); //关闭legend

        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);

        // A granularity of 1 puts labels only at whole x positions, which matches the integer
        // indexes used as x values in showBarChart.
        xAxis.setGranularity(1f);
        // This text is drawn while the chart has no data set.
        bar_chart.setNoDataText("暂无数据");
    }

    /**
     * 设置 柱状图 XY轴
     */
    private void setupServiceBarChart() {

        //获取BarChart的x轴（一般柱状图用BarChart(继承自BarLineChartBase)，饼状图用PieChart（继承自PieRadarChartBase）,折线图用LineChart（继承自BarLineChartBase））
        XAxis xAxis = bar_chart_service.getXAxis();
        xAxis.setLabelRotationAngle(-20);   //设置x轴标签倾斜
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置标签位置  底部  (默认在上方)
        //获取BarChart的y轴左侧的
        YAxis leftYAxis = bar_chart_service.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);

        //只显示左侧Y轴，设置右侧Y轴不启用，默认显示
        YAxis rightYAxis = bar_chart_service.getAxisRight();
        rightYAxis.setEnabled(false);

        //右下角标注说明
        Legend legend = bar_chart_service.getLegend();
        legend.setEnabled(false); //关闭legend

        Description description = new Description();
        description.setEnabled(false);
        bar_chart_service.setDescription(description);

        xAxis.setGranularity(1f);
        bar_chart_service.setNoDataText("暂无数据");
    }

    /**
     * 设置 饼图 表的相关属性
     */
    private void setupPieChart() {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(false);
        //关闭中心水平滚动旋转
        pie_chart.setRotationEnabled(false);
        // Percentage mode turns each slice value into its share of the total. For example, values
        // 30 and 10 display as 75% and 25% through the PercentFormatter set in showPieChart.
        pie_chart.setUsePercentValues(true);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_tab_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Both dates are today, so the first load covers a single day.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        // The charts are configured before loading so their axis and legend settings are already
        // in place when data arrives.
        setupBarChart();
        setupPieChart();
        setupServiceBarChart();
        loadAllData();
    }

    @Override
    public void addListneer() {

    }

    /**
     * 显示服务柱状图数据
     */
    private void showServiceBarChart(List<TrendBean.ResultValueBean> trendBeanList) {
        AxisBase xAxis = bar_chart_service.getXAxis();
        // Granularity is set again here on the same axis object that receives the label formatter.
        xAxis.setGranularity(1f);
        //创建柱状图集合BarEntry
        List<BarEntry> entries = new ArrayList<BarEntry>();
        if (trendBeanList != null) {

            //循环所有key和value
            for (int i = 0; i < trendBeanList.size(); i++) {
                // The x value is the list index and the y value is the item's value. For example,
                // [{A,5},{B,3}] gives bars at x=0 and x=1 with heights 5 and 3.
                entries.add(new BarEntry(i, trendBeanList.get(i).getValue()));
            }
            // The label array is parallel to the entries, so the bar at index i is labelled with
            // the key of item i.
            String[] finalXLab = new String[trendBeanList.size()];
            for (int i = 0; i < trendBeanList.size(); i++) {
                finalXLab[i] = trendBeanList.get(i).getKey();
            }
            //处理X轴
            XAxisValueFormatter formatter = new XAxisValueFormatter(finalXLab);

            xAxis.setValueFormatter(formatter);
        }

        //BarDataSet对象 ：一个BarDataSet 对象就是BarChart中同一种数据(entries)的集合。也可以说：一个BarDataSet 就是一组相关联柱状的集合。
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");

        ValueFormatter formatterS = new ValueFormatter() {   //自定义柱状图上的数据
            @Override
            public String getFormattedValue(float value) {
                // The int cast truncates, so a value of 4.7 is drawn above its bar as "4".
                return (int) value + "";
            }
        };
        barDataSet.setValueFormatter(formatterS); //设置柱状图上的数据

        barDataSet.setColor(Color.parseColor("#67b7dc")); //设置BarChart 数据的颜色
        barDataSet.setValueTextSize(12f); //设置显示的柱形图上的文字大小


        // A fresh BarData replaces whatever the chart showed before, so the previous range's bars
        // do not remain.
        BarData data = new BarData();
        data.addDataSet(barDataSet);
        bar_chart_service.setData(data);
        bar_chart_service.invalidate(); //刷新图表 无此方法 改变数据后不更新，只有滑动图表作带注解的图表后才显示。


    }


    /**
     * 显示饼图的数据
     */
    private void showPieChart(List<ChannelBean.ResultValueBean> channelBeanList) {
        //创建 表 集合
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if (channelBeanList == null) {  //不需要数据，重绘空表格

            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {

            //循环所有key和value
            for (int i = 0; i < channelBeanList.size(); i++) {
                // Each slice is sized by the item's value converted to a float and labelled with
                // its key.
                entries.add(new PieEntry(Float.valueOf(channelBeanList.get(i).getValue()), channelBeanList.get(i).getKey()));
            }

        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Slices take colors from Constants.chartColors in order. The library repeats the list
        // when there are more slices than colors.
        for (int colorI : Constants.chartColors) {
            colors.add(colorI);
        }
        pieDataSet.setColors(colors);

        // The pie data holds this single data set.
        PieData data = new PieData(pieDataSet);

        data.setDrawValues(true); //这个是数据
        //自定义值的显示格式。
        data.setValueFormatter(new PercentFormatter(pie_chart)); //用百分比显示
        data.setValueTextSize(12f); //这个是数字大小
        // Leaves a 2-unit gap between adjacent slices.
        pieDataSet.setSliceSpace(2f);

        //点击切块 高亮显示
        pieDataSet.setHighlightEnabled(true);
        //这个是碎点从圈上到线的距离
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        //碎点颜色
        pieDataSet.setValueLineColor(Color.LTGRAY);
        //显示数字位置
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //不显示中间的空心圆
        pie_chart.setDrawHoleEnabled(false);
        //设置饼图上字体的颜色
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.text_color_33));
        // The data is set after every style option so the redraw uses all of them.
        pie_chart.setData(data);
        //刷新数据
        pie_chart.invalidate(); //刷新饼状图 无此方法 改变数据后不更新，只有滑动图表作带注解的图表后才显示。
    }


    /**
     * 加载柱状图数据
     */
    private void loadBarData() {
        // The overall bar chart uses a different URL prefix but the same query parameters as the
        // service trend request.
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceLineByServiceCountUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                TrendBean trendBean = new Gson().fromJson(result, TrendBean.class);
                // Same success rule as the service chart: resultCode not -1 and a non-empty list.
                if (trendBean.getResultCode() != -1 && trendBean.getResultValue().size() != 0) {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(trendBean.getResultValue());
                } else {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * 显示柱状图的数据
     */
    private void showBarChart(List<TrendBean.ResultValueBean> trendBeanList) {

        AxisBase xAxis = bar_chart.getXAxis();
        // Granularity of 1 matches the integer x indexes given to the bars below.
        xAxis.setGranularity(1f);

        //创建柱状图集合BarEntry
        List<BarEntry> entries = new ArrayList<BarEntry>();
        if (trendBeanList != null) {

            //循环所有key和value
            for (int i = 0; i < trendBeanList.size(); i++) {
                // Bar i sits at x=i, so the label formatter maps it back to the key of item i.
                entries.add(new BarEntry(i,  trendBeanList.get(i).getValue()));
            }
            String[] finalXLab = new String[trendBeanList.size()];
            for (int i = 0; i < trendBeanList.size(); i++) {
                finalXLab[i] = trendBeanList.get(i).getKey();
            }
            //处理X轴
            XAxisValueFormatter formatter = new XAxisValueFormatter(finalXLab);

            xAxis.setValueFormatter(formatter);
        }

        //BarDataSet对象 ：一个BarDataSet 对象就是BarChart中同一种数据(entries)的集合。也可以说：一个BarDataSet 就是一组相关联柱状的集合。
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");


        ValueFormatter formatterS = new ValueFormatter() {   //自定义柱状图上的数据
            @Override
            public String getFormattedValue(float value) {
                return  (int) value + "";
            }
        };
        barDataSet.setValueFormatter(formatterS); //设置柱状图上的数据

        barDataSet.setColor(Color.parseColor("#67b7dc")); //设置BarChart 数据的颜色
        barDataSet.setValueTextSize(12f); //设置显示的柱形图上的文字大小


        // A new BarData replaces the chart's previous data on every successful load.
        BarData data = new BarData();
        data.addDataSet(barDataSet);
        bar_chart.setData(data);
        bar_chart.invalidate(); //刷新图表 无此方法 改变数据后不更新，只有滑动图表作带注解的图表后才显示。


    }

    /**
     * Public entry point for changing the range. It stores the dates as given and reloads all
     * three charts, so replies from earlier ranges that are still in flight are ignored.
     */
    public void setDateRange(String start, String end) {
        startDate = start;
        endDate = end;
        loadAllData();
    }
}
