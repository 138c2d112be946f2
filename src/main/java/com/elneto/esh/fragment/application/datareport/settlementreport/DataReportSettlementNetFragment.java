/*
 * Shows a settlement report for the current service network: a grid of summary cards plus either a
 * pie chart or a bar chart. initView builds the card adapter and sets the fixed chart styling.
 * initData sets both dates to today and loads, and setDateRange swaps the period and loads again.
 * loadData sends the card request and one chart request chosen by dataType, while the radio group
 * changes dataType and reloads only the chart. Each chart response switches visibility so that
 * only one of the pie, the bar chart or the no-data panel shows, and every request hides the
 * loading dialog when it finishes.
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
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:网点结算报表（卡片、饼状图和柱状图）
 */
public class DataReportSettlementNetFragment extends BaseAnnotationFragment {
    /**
     * Date strings are put into each query string as they are, with no encoding; initData sets
     * both to today and setDateRange replaces them.
     */
    private String startDate;
    private String endDate;
    /**
     * Sent unchanged on every request; it starts at 2 and setDateRange overwrites it with the tab
     * position.
     */
    private int reportTimeType = 2;
    /**
     * Values 1 and 2 select the pie chart and 3 selects the bar chart; the radio group changes it,
     * and loadData and the pie callbacks read it.
     */
    private int dataType = 1;
    /**
     * The view binder fills these package-private view fields, and they are null again after
     * unbind.
     */
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    MyGridView grid_view;
    /**
     * Created in initView; each successful card response replaces its data.
     */
    private DataReportWorkOrderAdapter adapter;

    @Override
    public void addListneer() {
        // Changing the selection reloads only the chart for the new dataType, while the cards and
        // the date range stay as they are.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        rb12.setChecked(true);
                        dataType = 1;
                        loadPieData();
                        break;
                    case R.id.rb2:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadPieData();
                        break;
                    case R.id.rb3:
                        rb32.setChecked(true);
                        dataType = 3;
                        loadBarData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both ends are today, so the first load covers a single day.
        this.startDate = DateUtils.getToday();
        this.endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_setllement;
    }

    @Override
    public void initView() {
        // The adapter must exist before any card response arrives, because loadCardData's
        // onSuccess calls adapter.setData without a null check.
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);
        // 设置饼状图
        setupPieChart();
        //设置柱状图
        setupBarChart();
    }

    /**
     * 加载卡片信息
     * 按数据类型加载饼状图或柱状图
     */
    private void loadData() {
        // 卡片信息
        loadCardData();
        // 图表信息
        switch (dataType) {
            // Types 1 and 2 share the pie request, and any other value, 3 included, falls through
            // to the bar request.
            case 1:
            case 2:
                loadPieData();
                break;
            default:
                loadBarData();
                break;
        }
    }

    private void loadCardData() {
        // The base URL constant is followed directly by the service space id, so the constant must
        // already end with that parameter's name. No dataType is sent, so the cards do not depend
        // on the chart selection.
        HttpRequestUtils.httpGet(ConstantValue.getStatementCardByNetWorkUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&startDate=" + startDate +
                        "&endDate=" + endDate +
                        "&reportTimeType=" + reportTimeType +
                         "&isOnlySelf=" + false,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed request leaves the grid showing the previous cards.
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Each of the three requests hides the dialog in its own onFinished, so
                        // the first request to finish hides it.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderCardBean resultBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                        // A result code of -1 counts as failure and leaves the grid unchanged; any
                        // other code replaces the cards.
                        if (resultBean.getResultCode() != -1) {
                            // An empty list replaces the previous cards with the empty result.
                            if (resultBean.getResultValue().size() == 0) {
                                adapter.setData(resultBean.getResultValue());
                                return;
                            }
                            adapter.setData(resultBean.getResultValue());
                        }
                    }
                });
    }


    /**
     * 饼状图数据（数据类型1、2）
     */
    private void loadPieData() {
        // Sends dataType as it is (1 or 2) and asks for non-empty items only, unlike the bar
        // request.
        HttpRequestUtils.httpGet(ConstantValue.getStatementPieByNetWorkUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&dataType=" + dataType +
                "&reportTimeType=" + reportTimeType +
                "&isOnlySelf=" + false +
                "&isOnlyNotEmpty=" + true +
                "&startDate=" + startDate +
                "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // dataType is read again when the response arrives. If the user has switched to
                // the bar type meanwhile, this late pie reply is dropped and cannot hide the bar
                // chart.
                if (dataType != 1 && dataType != 2) {
                    return;
                }
                DataReportWorkOrderPieBean resultBean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                if (resultBean.getResultCode() != -1) {
                    // An empty list shows the no-data panel instead of drawing an empty pie.
                    if (resultBean.getResultValue().getDataList().size() == 0) {
                        pie_chart.setVisibility(View.GONE);
                        bar_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                        return;
                    }
                    // All three views are set together so that only one of them is ever visible.
                    pie_chart.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showPieData(resultBean.getResultValue().getDataList());

                } else {
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The same check as in onSuccess keeps a late pie failure from replacing a bar
                // chart that is already shown.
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
        });
    }

    /**
     * 柱状图数据（数据类型3，请求时减2）
     */
    private void loadBarData() {
        // dataType is 3 here, so the request sends 3 - 2 = 1. isOnlyNotEmpty is false, unlike in
        // the pie request.
        HttpRequestUtils.httpGet(ConstantValue.getStatementBarByNetWorkUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&dataType=" + (dataType - 2) +
                        "&reportTimeType=" + reportTimeType +
                        "&isOnlySelf=" + false +
                        "&isOnlyNotEmpty=" + false +
                        "&startDate=" + startDate +
                        "&endDate=" + endDate,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderBarFloatBean resultBean = new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                        // As with the pie request, code -1 and an empty list both lead to the
                        // no-data panel.
                        if (resultBean.getResultCode() != -1) {
                            if (resultBean.getResultValue().getDataList().size() == 0) {
                                bar_chart.setVisibility(View.GONE);
                                pie_chart.setVisibility(View.GONE);
                                ll_bar_no_data.setVisibility(View.VISIBLE);
                                return;
                            }
                            bar_chart.setVisibility(View.VISIBLE);
                            pie_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.GONE);
                            showBarData(resultBean.getResultValue().getDataList());

                        } else {
                            bar_chart.setVisibility(View.GONE);
                            pie_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Unlike the pie error path, this callback does not check dataType before
                        // showing the no-data panel.
                        bar_chart.setVisibility(View.GONE);
                        pie_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Each item's string value is parsed with Float.valueOf, so a non-numeric value throws
     * NumberFormatException. The key becomes the slice label.
     */
    private void showPieData(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> dataList) {
        // 设置数据
        List<PieEntry> entries = new ArrayList<>();
        // sum totals all values so that each label can show its share. For values 30 and 10, sum
        // is 40, and the first slice shows 30 followed by StringUtils.toPercent(30, 40) in
        // brackets.
        float sum = 0;
        if (dataList == null) {
            pie_chart.setNoDataText("暂无数据");
            entries = null;
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                PieEntry pieEntry = new PieEntry(Float.valueOf(dataList.get(i).getValue()), dataList.get(i).getKey());
                entries.add(pieEntry);
                sum += Float.valueOf(dataList.get(i).getValue());
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置它的颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        // If there are more slices than colors, the chart library reuses the colors in a cycle.
        for (int colorItem : Constants.chartColors) {
            colors.add(colorItem);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // Copied into a final local because the anonymous formatter can only capture an
        // effectively final variable.
        float finalSum = sum;
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 12.7 is shown as "12".
                String s = (int) value + "";
                s += "(" + StringUtils.toPercent(value, finalSum) + ")";
                return s;
            }
        });
        data.setValueTextSize(12);
        dataSet.setSliceSpace(2f);//设置每个每块之间的间隙
        dataSet.setHighlightEnabled(true);
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.white_secondary));
        pie_chart.setData(data);
        pie_chart.invalidate();
    }

    private void showBarData(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataList) {

        List<BarEntry> entries = new ArrayList<>();
        if (dataList != null)
            //此方法遍历集合获取柱状图需要的数据
            for (int i = 0; i < dataList.size(); i++) {
                //设置参数 第一个参数是自变量 第二个参数是数值
                entries.add(new BarEntry(i, Float.valueOf(dataList.get(i).getValue())));
            }
//x轴
        XAxis xAxis = bar_chart.getXAxis();
        // A granularity of 1 keeps ticks on whole indices, so each tick maps to exactly one label
        // in itemStrs.
        xAxis.setGranularity(1f); // 刻度间隔为1
        if (dataList != null) {
            // Keys are taken in list order. With three items, x values 0, 1 and 2 show keys 0, 1
            // and 2.
            String[] itemStrs = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                itemStrs[i] = dataList.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(itemStrs));
        }

        BarData barData = new BarData();
        // The label "barchar" never appears because setupBarChart disables the legend.
        BarDataSet dataSet = new BarDataSet(entries, "barchar");
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are shown truncated to whole numbers, the same as the pie labels.
                return (int) value + "";
            }
        });
        // Every bar uses one fixed color.
        dataSet.setColor(Color.parseColor("#67b7dc"));
        dataSet.setValueTextSize(12);
        barData.addDataSet(dataSet);

        bar_chart.setData(barData);
        bar_chart.invalidate();
    }


    private void setupPieChart() {
        // This text shows until setData is first called.
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);

        Legend l = pie_chart.getLegend();//饼图图例
        l.setEnabled(true);
        // 允许旋转，初始旋转角度30度
        pie_chart.setRotationEnabled(true);
        // Rotation starts 30 degrees from the default start angle, and the user can still spin the
        // chart.
        pie_chart.setRotationAngle(30);
        // 不使用百分比
        pie_chart.setUsePercentValues(false);
    }

    private void setupBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        // Labels are rotated -20 degrees, and the extra bottom offset of 3 leaves room for the
        // slanted text.
        xAxis.setLabelRotationAngle(-20f);
        bar_chart.setExtraBottomOffset(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The left axis starts at 0 so that bar heights stay comparable, and the right axis is
        // hidden.
        bar_chart.getAxisLeft().setAxisMinimum(0);
        bar_chart.getAxisRight().setEnabled(false);
        bar_chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");

    }

    /**
     * tabPosition is stored as reportTimeType. The new range reloads both the cards and the chart
     * for the current dataType.
     */
    public void setDateRange(String start, String end, int tabPosition) {
        reportTimeType = tabPosition;
        this.startDate = start;
        this.endDate = end;
        loadData();
    }

}
