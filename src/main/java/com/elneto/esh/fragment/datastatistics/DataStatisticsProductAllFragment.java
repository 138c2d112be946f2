/*
 * Shows product data for a date range in two parts: a bar chart of a trend series and a list of
 * products. initView creates the list adapter and sets the fixed chart styling. initData sets the
 * range to today and calls reloadData, which setDateRange, onRefresh and onLoadMore also call.
 * reloadData bumps requestGeneration once and then starts the list and trend requests, which both
 * capture that same value. A reply from an older range is dropped, while both replies for the
 * current range are used. Each reply toggles between its content view and its no-data view.
 */
package com.elneto.esh.fragment.datastatistics;

import com.elneto.esh.R;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.adapter.datareport.DataStatisticsProductAllAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.DataStatisticsProductAllBean;
import com.elneto.esh.domain.datareport.TrendBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有产品数据量
 */

public class DataStatisticsProductAllFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    BarChart bar_chart;
    ExpendListView list_view;
    LinearLayout ll_bar_no_data;
    LinearLayout ll;
    LinearLayout ll_no_data;
    private DataStatisticsProductAllAdapter adapter;
    /**
     * This single list is reused for every load and passed to the adapter each time, so it is
     * cleared before being refilled.
     */
    private List<DataStatisticsProductAllBean.ResultValueBean> items = new ArrayList<>();
    private String startDate;
    private String endDate;
    /**
     * Both requests of one reload share this number. Only reloadData increments it, once per
     * reload.
     */
    private int requestGeneration;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_product_all;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        reloadData();
    }

    @Override
    public void initView() {
        // The adapter must exist before loadProductList's reply calls adapter.setItems on it.
        adapter = new DataStatisticsProductAllAdapter(mContext);
        list_view.setAdapter(adapter);
        setupChart();
    }

    /**
     * 产品类数据走势
     */
    private void loadTrend() {
        // Reads the value without incrementing it. The increment made by reloadData just before
        // covers both requests.
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.PRODUCT_TREND_URL + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                TrendBean trendBean = new Gson().fromJson(result, TrendBean.class);
                // A result code of -1 or an empty trend list hides the chart and shows the chart's
                // no-data view.
                if (trendBean.getResultCode() == -1 || trendBean.getResultValue().size() == 0) {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showChart(trendBean.getResultValue());
                }
            }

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
                // Both requests hide the loading dialog when they finish, whether or not their
                // reply was stale.
                hideLoadingDialog();
            }
        });
    }

    /**
     * The counter is bumped before either request starts, so both capture the new value and any
     * reply still pending from the old range is ignored.
     */
    private void reloadData() {
        requestGeneration++;
        loadProductList();
        loadTrend();
    }

    /**
     * 所有产品数据列表
     */
    private void loadProductList() {
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.getProductTableUrl + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                // Clearing comes first, so a -1 or empty reply leaves the adapter with an empty
                // list.
                items.clear();
                DataStatisticsProductAllBean bean = new Gson().fromJson(result, DataStatisticsProductAllBean.class);
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    items.addAll(bean.getResultValue());
                }
                // The adapter is updated on every current reply, including empty ones. onError
                // leaves the list untouched and only hides it.
                adapter.setItems(items);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                ll_no_data.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }


    /**
     * There is no paging: refresh and load-more both reload the whole current range.
     */
    @Override
    public void onRefresh() {
        reloadData();
    }

    @Override
    public void onLoadMore() {
        reloadData();
    }

    /**
     * Sets the fixed chart styling once. showChart only adds data and x-axis labels.
     */
    private void setupChart() {
        //X轴设置显示位置在底部
        XAxis xAxis = bar_chart.getXAxis();
        //设置X坐标轴倾斜的角度
        xAxis.setLabelRotationAngle(-20);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置左侧Y轴最小值为0
        YAxis axisLeft = bar_chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);

        //不显示右侧Y轴
        YAxis axisRight = bar_chart.getAxisRight();
        axisRight.setEnabled(false);

        Legend legend = bar_chart.getLegend();
        //不显示图例
        legend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);

        //设置X轴刻度最小间隔
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");

    }

    /**
     * Each item becomes a bar at x = i with its value as the height, and its key becomes the label
     * at that index. For example, [(A,3),(B,5)] gives bars of 3 at x=0 and 5 at x=1, labeled A and
     * B. A null list gives an empty data set with no new labels.
     */
    private void showChart(List<TrendBean.ResultValueBean> resultValue) {
        AxisBase xAxis = bar_chart.getXAxis();
        //设置X轴刻度最小间隔
        xAxis.setGranularity(1f);
        List<BarEntry> values = new ArrayList<>();
        if (resultValue != null) {
            for (int i = 0; i < resultValue.size(); i++) {
                BarEntry barEntry = new BarEntry(i, resultValue.get(i).getValue());
                values.add(barEntry);
            }
            String[] valueArr = new String[resultValue.size()];
            for (int m = 0; m < resultValue.size(); m++) {
                valueArr[m] = resultValue.get(m).getKey();
            }
            //设置X轴值
            xAxis.setValueFormatter(new XAxisValueFormatter(valueArr));

        }
        //获取数据
        BarData barData = new BarData();
        BarDataSet barDataSet = new BarDataSet(values, "barchar");
        // Bar values are shown truncated to whole numbers, so 4.7 appears as "4".
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });
        barDataSet.setValueTextSize(12);
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barData.addDataSet(barDataSet);
        bar_chart.setData(barData);
        // Forces a redraw so the new data set replaces what was drawn before.
        bar_chart.invalidate();
    }

    /**
     * Replaces the range and reloads both the list and the chart. Replies still pending for the
     * old range are dropped.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        reloadData();
    }

}
