/*
 * Fetches key/value counts for the stored service space and network over a date range and draws
 * them as a percentage pie chart, with a no-data layout shown in its place when the request fails
 * or returns nothing. initData and setDateRange set the dates and then go through reloadData,
 * which bumps requestGeneration before requestChannelData sends the GET. setupPieChart holds
 * chart-wide options, while bindPieData replaces the data on each usable response.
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
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户满意度展示
 * 全部
 */
public class CustomerSatisfactionAllFragment extends BaseAnnotationFragment {
    private String startDate;
    private String endDate;
    /**
     * Counts reloads so that a callback can tell whether it is stale. Example: the first load
     * captures 1, then setDateRange raises the count to 2. If the first reply arrives late, it
     * sees 1 != 2 and leaves the views alone.
     */
    private int requestGeneration;
    PieChart pie_chart;
    LinearLayout ll_bar_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_satisfaction_all;
    }

    private void reloadData() {
        // Incrementing before requestChannelData captures the value is what makes every request
        // already in flight stale.
        requestGeneration++;
        requestChannelData();
    }

    /**
     * 请求渠道的统计信息
     */
    private void requestChannelData() {
        final int generation = requestGeneration;
        // The service space id follows the base URL directly, so that constant must end with the
        // parameter name and '='. Dates and preference values are concatenated without URL
        // encoding.
        HttpRequestUtils.httpGet(ConstantValue.getPerformancePieByServiceEvaluateUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                ll_bar_no_data.setVisibility(View.VISIBLE);
                pie_chart.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                // This callback does not compare generations, so the loading dialog is hidden
                // whichever request finishes.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                ChannelBean channel = new Gson().fromJson(result, ChannelBean.class);
                // A result code of -1, a missing list or an empty list all count as no data, and
                // the placeholder layout replaces the chart.
                if (channel.getResultCode() == -1 || channel.getResultValue() == null || channel.getResultValue().size() == 0) {
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                } else {
                    ll_bar_no_data.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.VISIBLE);
                    bindPieData(channel.getResultValue());
                }
            }
        });
    }

    @Override
    public void addListneer() {
    }

    /**
     * These settings do not depend on the data, so they are set once here rather than in
     * bindPieData on every response.
     */
    private void setupPieChart() {
        pie_chart.setNoDataText("暂无数据");//没有数据时显示的文字
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(false);
        pie_chart.setRotationEnabled(false);//设置饼状图是否可以旋转
        //设置百分比显示形式
        pie_chart.setUsePercentValues(true);
    }

    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        reloadData();
    }

    @Override
    public void initView() {
        setupPieChart();
    }

    /**
     * Turns each pair into a slice labelled with its key, parsing the value string as a float.
     * Entries whose value is exactly the string "0" are skipped, so empty categories get no slice.
     * Example: values 3, 0 and 5 give two slices, which the percentage display shows as 37.5% and
     * 62.5%.
     */
    private void bindPieData(List<ChannelBean.ResultValueBean> resultValue) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        if (resultValue == null) {
            pie_chart.setNoDataText("暂无数据");
            entries = null;
        } else {
            for (int i = 0; i < resultValue.size(); i++) {
                if (!resultValue.get(i).getValue().equals("0")) {
                    entries.add(new PieEntry(Float.valueOf(resultValue.get(i).getValue()), resultValue.get(i).getKey()));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Slices take colours from chartColors in order. When there are more slices than colours,
        // the chart starts over from the first colour.
        for (int i : Constants.chartColors) {
            colors.add(i);
        }
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);//是否绘制显示数据
        pieData.setValueFormatter(new PercentFormatter(pie_chart));//设置百分比数据
        pieData.setValueTextSize(12f);
        dataSet.setSliceSpace(2f);//设置饼状Item之间的间隙
        dataSet.setHighlightEnabled(true);
        dataSet.setValueLinePart1OffsetPercentage(80.f); //数据连接线距图形片内部边界的距离，为百分数
        dataSet.setValueLineColor(Color.LTGRAY);//设置连接线的颜色
        //设置lable为outside还是inside
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.black));  //设置扇形图内部文字颜色


        pie_chart.setData(pieData);
        pie_chart.invalidate();
    }

    /**
     * Replaces the range and reloads; reloadData makes any earlier reply stale, so the chart
     * reflects these dates.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        reloadData();
    }
}
