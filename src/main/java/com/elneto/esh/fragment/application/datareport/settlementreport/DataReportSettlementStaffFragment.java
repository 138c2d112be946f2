/*
 * Shows a report split by staff for a date range: a grid of summary cards from one HTTP request,
 * plus either a pie chart or a bar chart from a second request picked by dataType. The radio group
 * sets dataType to 1 or 2 for the pie request and 3 for the bar request. setQueryParams replaces
 * the date range and reportTimeType and reloads both parts. startDate, endDate, dataType and
 * reportTimeType are shared state, read each time a request URL is built. Each applied chart
 * response makes only one of the pie chart, bar chart and no-data panel visible.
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

public class DataReportSettlementStaffFragment extends BaseAnnotationFragment {


    /**
     * These view fields are assigned and cleared by the generated view binder, which writes them
     * by these exact names.
     */
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    MyGridView grid_view;

    private DataReportWorkOrderAdapter workOrderAdapter;
    /**
     * Date range sent as startDate and endDate on every request; set to today in initData and
     * replaced by setQueryParams.
     */
    private String startDate;
    private String endDate;
    /**
     * Values 1 and 2 are sent as they are to the pie endpoint; 3 selects the bar endpoint, which
     * receives dataType - 2, that is 1.
     */
    private int dataType = 2;
    /**
     * Sent as reportTimeType to all three endpoints; stays 2 until setQueryParams passes a type.
     */
    private int reportTimeType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.data_report_source_order_fragment;
    }

    @Override
    public void addListneer() {
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb12:
                        rb12.setChecked(true);
                        // dataType is set before loading because loadPieData reads it when
                        // building the URL and again in its callbacks.
                        dataType = 1;
                        loadPieData();
                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadPieData();
                        break;
                    case R.id.rb32:
                        rb32.setChecked(true);
                        dataType = 3;
                        // The pie callbacks check dataType, so a pie reply still pending after
                        // this switch is dropped and does not replace the bar view.
                        loadBarData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both ends of the range start as today's date, so the first load covers a single day.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    public void initView() {
        workOrderAdapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(workOrderAdapter);
        initPieChart();
        initBarChart();
    }

    /**
     * Cards always reload; for the chart, dataType 1 and 2 fall through to the pie request and any
     * other value goes to the bar request.
     */
    private void loadData() {
        loadCardData();
        switch (dataType) {
            case 1:
            case 2:
                loadPieData();
                break;
            default:
                loadBarData();
                break;
        }
    }

    /**
     * 加载卡片数据
     */
    private void loadCardData() {
        // The base URL is followed directly by the service space id, then network id, network
        // type, range, reportTimeType and isOnlySelf; concatenation renders the booleans as true
        // or false.
        HttpRequestUtils.httpGet(ConstantValue.getStatementCardByStaffUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate
                + "&reportTimeType=" + reportTimeType + "&isOnlySelf=" + false, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error, so the loading dialog closes either way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderCardBean bean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // On result code -1 or an empty list, the adapter is cleared, so the grid
                // shows no cards of the previous range.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    workOrderAdapter.setData(new ArrayList<>());
                } else {
                    workOrderAdapter.setData(bean.getResultValue());
                }
            }

        });
    }

    /**
     * 加载饼图数据
     */
    private void loadPieData() {
        // The pie request sends dataType as is and isOnlyNotEmpty=true, while the bar request
        // sends false for that flag.
        HttpRequestUtils.httpGet(ConstantValue.getStatementPieByStaffUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + dataType + "&reportTimeType="
                + reportTimeType + "&isOnlySelf=" + false + "&isOnlyNotEmpty=" + true + "&startDate=" + startDate + "&endDate=" + endDate,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // When the user has switched to the bar option while this request was
                        // pending, the error is ignored so the bar view is left as it is.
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
                        if (dataType != 1 && dataType != 2) {
                            return;
                        }
                        DataReportWorkOrderPieBean bean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                        // Result code -1 or an empty data list shows the no-data panel instead of
                        // a chart.
                        if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                            pie_chart.setVisibility(View.VISIBLE);
                            bar_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.GONE);
                            showPieChart(bean.getResultValue().getDataList());
                        } else {
                            pie_chart.setVisibility(View.GONE);
                            bar_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initPieChart() {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(true);
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30);
        // Slices hold raw values; percentages are added by the label formatter in showPieChart.
        pie_chart.setUsePercentValues(false);
    }

    /**
     * 设置饼形图数据
     */
    private void showPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> dataList) {
        List<PieEntry> entries = new ArrayList<>();
        float total = 0f;
        if (dataList == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                // Each item becomes one slice labelled by its key, and total sums the same values
                // for the percentages. Example: values 6 and 2 give total 8, so the first label is
                // 6 followed by toPercent(6, 8) in parentheses.
                entries.add(new PieEntry(Float.valueOf(dataList.get(i).getValue()), dataList.get(i).getKey()));
                total += Float.valueOf(dataList.get(i).getValue());
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置不同类型的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors come from Constants.chartColors in order; MPAndroidChart reuses them from the
        // start when there are more slices than colors.
        for (int c : Constants.chartColors) colors.add(c);
        dataSet.setColors(colors);
        // total is reassigned in the loop, so it is copied into a final local that the anonymous
        // formatter can capture.
        final float finalTotal = total;
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 2.7 shows as 2 while the percentage still uses the
                // unrounded value.
                String v = "" + (int) value;
                v += "(" + StringUtils.toPercent(value, finalTotal) + ")";
                return v;
            }
        });
        data.setValueTextSize(12);
        dataSet.setSliceSpace(2.0f);
        dataSet.setHighlightEnabled(true);
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.general_common_title_text));
        pie_chart.setData(data);
        // invalidate makes the chart redraw with the new data.
        pie_chart.invalidate();
    }

    private void initBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        // Labels are tilted 20 degrees and the extra bottom offset of 3 keeps them clear of the
        // chart's lower edge.
        xAxis.setLabelRotationAngle(-20f);
        bar_chart.setExtraBottomOffset(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The left axis starts at 0, and the right axis, legend and description are hidden.
        bar_chart.getAxisLeft().setAxisMinimum(0);
        bar_chart.getAxisRight().setEnabled(false);
        bar_chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        // Granularity 1 allows only one label per whole x step, matching the integer bar positions
        // made in showBarChart.
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");
    }


    /**
     * 加载柱状图数据
     */
    private void loadBarData() {
        // dataType - 2 maps the bar option 3 to 1 for the bar endpoint.
        HttpRequestUtils.httpGet(ConstantValue.getStatementBarByStaffUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + (dataType - 2) +
                "&reportTimeType=" + reportTimeType + "&isOnlySelf=" + false + "&isOnlyNotEmpty=" + false + "&startDate=" + startDate +"&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error hides both charts and shows the no-data panel.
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
                DataReportWorkOrderBarFloatBean bean = new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                // Result code -1 or an empty data list shows the no-data panel instead of a chart.
                if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                    bar_chart.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(bean.getResultValue().getDataList());
                } else {
                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Bars are placed at x = 0, 1, 2 by list index, and the label array uses the same index, so
     * label i names bar i. Example: keys A and B with values 5 and 3 give bars (0, 5) and (1, 3)
     * labelled A and B.
     */
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataList) {
        List<BarEntry> entries = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new BarEntry(i, Float.valueOf(dataList.get(i).getValue())));
            }
        }
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f); // 1个轴坐标范围
        if (dataList != null) {
            String[] mLabels = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                mLabels[i] = dataList.get(i).getKey();
            }
            // The formatter is replaced on each call, so the labels always follow the latest data
            // list.
            xAxis.setValueFormatter(new XAxisValueFormatter(mLabels));
        }
        BarData chartData = new BarData();
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are shown as whole numbers by casting, so 4.9 shows as 4.
                String v = "" + (int) value;
                return v;
            }
        });
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barDataSet.setValueTextSize(12);
        chartData.addDataSet(barDataSet);
        // The new data replaces any earlier bars, and invalidate redraws the chart.
        bar_chart.setData(chartData);
        bar_chart.invalidate();
    }

    /**
     * Replaces the range and report time type, then reloads the cards and the chart for the
     * current dataType; type is sent as reportTimeType to every endpoint.
     */
    public void setQueryParams(String startDate, String endDate, int type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = type;
        loadData();
    }
}
