/*
 * Shows a settlement report by customer as a card grid, a line chart and a lower slot holding
 * either a pie chart or a bar chart, all for one date range and report time type. initData sets
 * the range to today and setDateRange sets a caller's range; both then call loadAll, which sends
 * separate HTTP GETs. Each callback parses the JSON with Gson and either draws its chart or shows
 * that chart's no-data layout. The radio group sets dataType, which chooses pie (1, 2) or bar (3,
 * 4) and is read again when later callbacks arrive. The charts are styled once by the init
 * methods, and each draw call only replaces their data.
 */
package com.elneto.esh.fragment.application.datareport.settlementreport;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderBarFloatBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DataReportSettlementCustomerFragment extends BaseAnnotationFragment {
    /**
     * These view fields are assigned by the generated ViewBinder, so they stay package-private
     * rather than private.
     */
    LineChart line_chart;
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_line_no_data;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    RadioButton rb42;
    MyGridView grid_view;

    private DataReportWorkOrderAdapter workOrderAdapter;
    /**
     * Both dates are sent unchanged in every request's query string; their format is whatever
     * DateUtils.getToday or the setDateRange caller supplies.
     */
    private String startDate;    //开始时间
    private String endDate;      //结束时间
    /**
     * Sent as reportTimeType on every request until setDateRange replaces it.
     */
    private int reportTimeType = 2; //报表日期分类类型
    /**
     * Values 1 and 2 select the pie request and 3 and 4 the bar request; the default of 1 makes
     * the first load draw a pie chart.
     */
    private int dataType = 1; //数据展示类型
    public DataReportSettlementCustomerFragment() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_settlement_customer;
    }

    @Override
    public void addListneer() {
        // Each choice stores dataType and reloads only the lower slot; the cards and the line
        // chart keep their current data.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb12:
                        rb12.setChecked(true);
                        dataType = 1;
                        loadPieData();
                    break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadPieData();
                        break;
                    case R.id.rb32:
                        dataType = 3;
                        // dataType 3 is sent to the bar endpoint as 1, because loadBarData
                        // subtracts 2.
                        loadBarData();
                        break;
                    case R.id.rb42:
                        rb42.setChecked(true);
                        dataType = 4;
                        loadBarData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Start and end are both today, so the first load covers a single day.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadAll();
    }

    @Override
    public void initView() {
        // The adapter created here is the one that loadCardData fills with cards.
        workOrderAdapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(workOrderAdapter);
        initLineChart();
        initPieChart();
        initBarChart();
    }

    /**
     * 加载卡片信息
     */
    private void loadCardData(){
        // The service space ID follows the base constant with no parameter name of its own, so it
        // takes whatever name that constant ends with; every other value is a named pair from the
        // stored preferences and the current range.
        String getStatementCardByCustomerUrlUrl = ConstantValue.getStatementCardByCustomerUrl + getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+ getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate="+ startDate
                + "&endDate=" + endDate + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=" + false;  //是否只查看自己数据，否-false，是-true
        HttpRequestUtils.httpGet(getStatementCardByCustomerUrlUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Card and line requests never call showLoadDialog themselves, yet they still hide
                // the dialog that the pie or bar request may have shown.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderCardBean dataReportWorkOrderCardBean = new Gson().fromJson(result,DataReportWorkOrderCardBean.class);
                // An error code or an empty list clears the cards, so the grid shows none of the
                // previous range.
                if(dataReportWorkOrderCardBean.getResultCode() != -1 && dataReportWorkOrderCardBean.getResultValue().size() != 0){
                    workOrderAdapter.setData(dataReportWorkOrderCardBean.getResultValue());
                }else {
                    workOrderAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 加载折线图数据
     */
    private void loadLineData(){
        String getStatementLineByCustomerUrl = ConstantValue.getStatementLineByCustomerUrl + getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+ getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=" + false; //是否只查看自己数据，否-false，是-true
        // The line request sends isOnlyNotEmpty as false, while the pie request sends true.
        getStatementLineByCustomerUrl = getStatementLineByCustomerUrl + "&isOnlyNotEmpty="+ false
                                      + "&startDate="+startDate+"&endDate="+ endDate;
        HttpRequestUtils.httpGet(getStatementLineByCustomerUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderLineBean dataReportWorkOrderLineBean = new Gson().fromJson(result,DataReportWorkOrderLineBean.class);
                // The chart is shown only when the result code is not -1, the result list is not
                // empty and its first series has at least one point; every other case swaps in
                // ll_line_no_data, as an error does. Only the first series is checked because
                // drawLineChart plots only that one.
                if(dataReportWorkOrderLineBean.getResultCode() != -1){
                    if(dataReportWorkOrderLineBean.getResultValue().size() != 0){
                        if(dataReportWorkOrderLineBean.getResultValue().get(0).getDataList() != null && dataReportWorkOrderLineBean.getResultValue().get(0).getDataList().size() != 0){
                            line_chart.setVisibility(View.VISIBLE);
                            ll_line_no_data.setVisibility(View.GONE);
                            drawLineChart(dataReportWorkOrderLineBean.getResultValue());
                        }else {
                            line_chart.setVisibility(View.GONE);
                            ll_line_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        line_chart.setVisibility(View.GONE);
                        ll_line_no_data.setVisibility(View.VISIBLE);
                    }
                }else {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载饼图数据
     */
    private void loadPieData(){
        // Opens the dialog that this request's onFinished closes again.
        showLoadDialog();
        String getStatementPieByCustomerUrlURl = ConstantValue.getStatementPieByCustomerUrl + getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+ getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + dataType //数据展示类型
                + "&reportTimeType=" + reportTimeType //报表日期分类类型
                + "&isOnlySelf=" + false  //是否只查看自己数据，否-false，是-true
                +"&isOnlyNotEmpty="+true  //是否去除空列表 是=true，否=false
                +"&startDate="+startDate+"&endDate="+ endDate;
        HttpRequestUtils.httpGet(getStatementPieByCustomerUrlURl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // dataType is read when the callback runs, not when the request was sent; if the
                // user has switched to a bar option meanwhile, this late pie failure must not hide
                // the bar chart.
                if (dataType != 1 && dataType != 2) {
                    return;
                }
                pie_chart.setVisibility(View.GONE);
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
                // The same check as in onError: a pie response that arrives after a switch to 3 or
                // 4 is dropped so it cannot replace the bar chart.
                if (dataType != 1 && dataType != 2) {
                    return;
                }
                DataReportWorkOrderPieBean dataReportWorkOrderPieBean = new Gson().fromJson(result,DataReportWorkOrderPieBean.class);
                // Pie and bar share one slot and one no-data layout, so showing the pie hides both
                // of the others.
                if(dataReportWorkOrderPieBean.getResultCode() != -1 && dataReportWorkOrderPieBean.getResultValue().getDataList().size() != 0){
                    pie_chart.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    drawPieChart(dataReportWorkOrderPieBean.getResultValue().getDataList());
                }else {
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载柱状图数据
     */
    private void loadBarData(){
        showLoadDialog();
        String getStatementBarByCustomerUrlUrl = ConstantValue.getStatementBarByCustomerUrl + getPreferences().getServiceSpaceId()
                +"&serviceNetworkId="+ getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + (dataType-2) + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=" + false  //是否只查看自己数据，否-false，是-true
                +"&isOnlyNotEmpty="+ false  //是否去除空列表
                +"&startDate="+startDate+"&endDate="+ endDate;
        HttpRequestUtils.httpGet(getStatementBarByCustomerUrlUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                bar_chart.setVisibility(View.GONE);
                pie_chart.setVisibility(View.GONE);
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
                DataReportWorkOrderBarFloatBean dataReportWorkOrderPieBean = new Gson().fromJson(result,DataReportWorkOrderBarFloatBean.class);
                // The same visibility rule as the pie path, with the pie and bar roles swapped.
                if(dataReportWorkOrderPieBean.getResultCode() != -1 && dataReportWorkOrderPieBean.getResultValue().getDataList().size() != 0){
                    bar_chart.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    drawBarChart(dataReportWorkOrderPieBean.getResultValue().getDataList());
                }else {
                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载所有图表
     */
    private void loadAll(){
         //加载卡片信息
        loadCardData();
        //加载折线数据
        loadLineData();
        //加载饼图或柱状图数据
        if(dataType == 1 || dataType == 2){
            // The current dataType decides which lower chart is requested, so a new date range
            // keeps the mode the user chose.
            loadPieData();
        }else {
            loadBarData();
        }
    }

    /**
     * 初始化折线图
     */
    private void initLineChart(){
        // Sets only the chart style; data arrives later through drawLineChart.
        line_chart.setDrawBorders(false); //是否在折线图上添加边框
        line_chart.setExtraTopOffset(20F);
        line_chart.setExtraLeftOffset(10F);
        line_chart.setExtraRightOffset(28F);
        //x轴
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //y轴
        YAxis leftAxis = line_chart.getAxisLeft();
        // The left axis starts at 0, and the right axis is hidden so only one scale is shown.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = line_chart.getAxisRight();
        rightAxis.setEnabled(false);

        //设置图例
        Legend legend = line_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例的位置

        Description description = new Description();
        // Disabling the description removes the default corner label; the no-data text shows only
        // while the chart has no data set.
        description.setEnabled(false);
        line_chart.setDescription(description);
        line_chart.setNoDataText("暂无数据");
    }

    /**
     * 绘折线图
     * @param lineChartBeans
     */
    private void drawLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> lineChartBeans){
        // Only the first series is plotted. Each point's x is its index i and its key becomes the
        // label at that index, so keys A, B, C become points at x 0, 1, 2 labelled A, B, C.
        List<Entry> values1 = new ArrayList<>();
        if(lineChartBeans != null){
            for(int i = 0;i<lineChartBeans.get(0).getDataList().size();i++){
                Entry entry = new Entry(i,lineChartBeans.get(0).getDataList().get(i).getValue());
                values1.add(entry);
            }
        }
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole indices, so each label maps to exactly one key
        // in the formatter's array.
        xAxis.setGranularity(1f);
        if(lineChartBeans != null){
            String[] values = new String[lineChartBeans.get(0).getDataList().size()];
            for(int i = 0;i<lineChartBeans.get(0).getDataList().size();i++){
                values[i] = lineChartBeans.get(0).getDataList().get(i).getKey();
            }
            // The axis targets about three labels so that long ranges do not crowd it.
            xAxis.setLabelCount(3);

            xAxis.setValueFormatter(new XAxisValueFormatter(values));
        }

        // The first series' title becomes the legend entry.
        LineDataSet set1 = new LineDataSet(values1,lineChartBeans.get(0).getTitle());
        set1.setLineWidth(1.5f);//设置线的大小
        set1.setCircleRadius(4.5f); //设置曲线上点的大小
        set1.setCircleColor(Color.parseColor("#67b7dc")); //点的颜色
        // Bezier mode smooths the line between points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setFillAlpha(127);

        LineData lineData = new LineData(set1);
        line_chart.setNoDataText("暂无数据");
        line_chart.setData(lineData);
        line_chart.invalidate();
    }

    /**
     * 初始化饼图
     */
    private void initPieChart(){
        // Sets only the pie's style; the slices come from drawPieChart.
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        // An empty description text hides the default label.
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(true);
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30.0f);
        // Slices hold raw values; the formatter in drawPieChart adds the percent itself.
        pie_chart.setUsePercentValues(false);
    }

    /**
     * 绘饼图
     * @param bean
     */
    private void drawPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> bean){
        // valueCount sums every slice value so the formatter can show each slice's share.
        float valueCount = 0.0f;
        List<PieEntry> entrys = new ArrayList<>();
        if (null == bean) {
            entrys = null;
            pie_chart.setNoDataText("暂无数据");
        }else{
            // Each item becomes one slice, labelled with its key.
            for (int i = 0; i < bean.size(); i++) {
                PieEntry pieEntry = new PieEntry(Float.valueOf(bean.get(i).getValue()), bean.get(i).getKey());
                entrys.add(pieEntry);
                valueCount += Float.valueOf(bean.get(i).getValue());
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entrys,"");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slice colors come from Constants.chartColors and repeat in order when there are more
        // slices than colors.
        for(int c: Constants.chartColors){
            colors.add(c);
        }
        pieDataSet.setColors(colors);

        PieData data = new PieData(pieDataSet);
        data.setDrawValues(true); //设置值是否显示 true 显示 false  不显示
        // Copied into a final local so that the anonymous formatter can read it.
        final float finalValueCount = valueCount;
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // For example, a slice of 30 in a total of 120 shows as 30 followed by
                // StringUtils.toPercent(30, 120) in parentheses; the int cast drops any fraction,
                // so 12.7 shows as 12.
                String percent = "("+StringUtils.toPercent(value, finalValueCount)+")";
                return ((int) value)+""+percent;
            }
        });
        data.setValueTextSize(12f); //设置值显示文字大小
        pieDataSet.setSliceSpace(2f);//设置块之间的距离
        pieDataSet.setHighlightEnabled(true);

        pie_chart.setDrawHoleEnabled(false); //设置是否显示中间的空洞 false不显示  true 显示
        // Slice labels are drawn in black over the colored slices.
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.black));
        pie_chart.setData(data);//饼图的数据
        pie_chart.invalidate();
    }

    /**
     * 初始化柱形图
     */
    private void initBarChart(){
        // Sets only the bar chart's style; the bars come from drawBarChart.
        XAxis xAxis = bar_chart.getXAxis();
        // Labels tilt by -20 degrees so that long keys fit, and the extra bottom offset leaves
        // room for the tilted text.
        xAxis.setLabelRotationAngle(-20f);
        bar_chart.setExtraBottomOffset(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴位置
        YAxis yAxis = bar_chart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        YAxis yAxis1 = bar_chart.getAxisRight();
        yAxis1.setEnabled(false);
        Legend legend = bar_chart.getLegend();
        // The legend is off, so the dataset label "barchar" set in drawBarChart is never shown.
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");
    }

    /**
     * As in drawLineChart, each bar's x is the item's index and its key is the label, so three
     * items give bars at 0, 1 and 2.
     */
    private void drawBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataListBeans){
        List<BarEntry> values = new ArrayList<>();
        if(dataListBeans != null){
            for (int i = 0;i<dataListBeans.size(); i++){
                BarEntry barEntry = new BarEntry(i,Float.valueOf(dataListBeans.get(i).getValue()));
                values.add(barEntry);
            }
        }
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f);
        if(dataListBeans != null){
            String[] tmp = new String[dataListBeans.size()];
            for(int i = 0;i<dataListBeans.size();i++){
                tmp[i] = dataListBeans.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(tmp));
        }
        BarDataSet barDataSet = new BarDataSet(values,"barchar");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are printed truncated to whole numbers, so 4.9 shows as 4.
                return ((int) value)+"";
            }
        });
        // Uses the same color as the line chart's points.
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barDataSet.setValueTextSize(12f);

        // A new BarData replaces the previous one on each draw, so bars from an earlier range do
        // not remain.
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        bar_chart.setData(barData);
        bar_chart.invalidate();
    }

    /**
     * 时间范围
     * @param s
     * @param e
     * @param timeType  报表时间分类类型
     */
    public void setDateRange(String s,String e,int timeType){
        // All three inputs are stored before loadAll so that the card, line and lower-chart
        // requests share the same range and time type.
        startDate = s;
        endDate = e;
        reportTimeType = timeType;
        loadAll();
    }
}
