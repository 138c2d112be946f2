/*
 * Shows product fault statistics for a date range as a bar chart of the trend and a list of the
 * fault distribution. loadData starts two independent HTTP GET requests built from the stored
 * service ids and the current start and end dates. Each request parses its JSON reply with Gson
 * and switches between its content view and its no-data view. A shared requestGeneration counter
 * tags each pair of requests so that only replies to the latest loadData call change the views.
 * Refresh, load more, setDateRange and initData all lead into loadData.
 */
package com.elneto.esh.fragment.datastatistics;

import com.elneto.esh.R;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.adapter.datareport.DataStatisticsProductFaultAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.DataStatisticsProductFaultBean;
import com.elneto.esh.domain.datareport.TrendBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :
 *  产品故障统计
 */

public class DataStatisticsProductFaultFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {
    /**
     * Filled by the generated view binder after the layout is inflated and nulled again on unbind;
     * they are package-private so the binder can assign them.
     */
    BarChart bar_chart;
    ExpendListView list_view;
    LinearLayout ll_bar_no_data;
    LinearLayout ll;
    LinearLayout ll_no_data;
    private DataStatisticsProductFaultAdapter adapter;
    private XAxisValueFormatter xAxisFormatter;
    private String startDate;
    private String endDate;
    /**
     * Incremented once per loadData; a callback whose captured value differs from this field
     * belongs to an older request and returns without touching views.
     */
    private int requestGeneration;
    /**
     * Reused across loads and handed to the adapter, so it is cleared before each new distribution
     * result is copied in.
     */
    private List<DataStatisticsProductFaultBean.ResultValueBean> resultValues=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_product_fault;
    }

    @Override
    public void initData() {

        // Both ends are today, so the first load covers a single day until setDateRange supplies
        // another range.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        // The fault success callback passes results to this adapter, so it must exist before any
        // reply arrives.
        adapter=new DataStatisticsProductFaultAdapter(mContext);
        list_view.setAdapter(adapter);

        setupBarChart();

    }


    //刷新
    @Override
    public void onRefresh() {
        loadData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        loadData();
    }

    //加载数据
    private void loadData() {
        // Both requests below capture this same value, so a newer loadData call, for example from
        // setDateRange while old replies are in flight, makes both older replies stale at once.
        requestGeneration++;
        //故障分布
        loadFaultData();
        //故障趋势图
        loadTrendData();
    }

    //故障趋势图
    private void loadTrendData() {
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.PRODUCT_FAULT_TREND
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate
                + "&endDate=" + endDate
                , new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Stale replies are dropped here, but onFinished below still runs for them.
                if (generation != requestGeneration) {
                    return;
                }
                Gson gson = new Gson();//创建Gson对象
                TrendBean bean = gson.fromJson(result, TrendBean.class);
                // A result code of -1 and an empty list both show the no-data panel instead of the
                // chart.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(bean.getResultValue());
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
                // Runs for current and stale replies alike and is also called by the other
                // request, so the dialog is hidden by whichever request finishes first.
                hideLoadingDialog();
            }
        });
    }

    //故障分布
    private void loadFaultData() {
        final int generation = requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.PRODUCT_FAULT_STATISTICS
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate
                + "&endDate=" + endDate
                , new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                // Clearing before parsing means an error-code or empty reply leaves the adapter
                // with an empty list, removing rows from the previous range.
                resultValues.clear();
                Gson gson = new Gson();//创建Gson对象
                DataStatisticsProductFaultBean bean = gson.fromJson(result, DataStatisticsProductFaultBean.class);
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    resultValues.addAll(bean.getResultValue());
                }
                // Called in both branches so the list matches the latest current reply.
                adapter.setItems(resultValues);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                // On a network error the shared list is left unchanged; only the visibility flips
                // to the no-data panel.
                showEmptyView();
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

    //填充柱状图
    private void showBarChart(List<TrendBean.ResultValueBean> barList) {
        XAxis xAxis = bar_chart.getXAxis();
        // Granularity 1 keeps axis labels on whole numbers, which are exactly the bar indices used
        // as x values below.
        xAxis.setGranularity(1f);


        List<BarEntry> entries = new ArrayList<BarEntry>();
        if (barList != null) {
            for (int i = 0; i < barList.size(); i++) {
                // Bars sit at x equal to their index, not at a date value: for replies (A,3) and
                // (B,5) the entries are (0,3) and (1,5), and date becomes {A,B}, the labels handed
                // to the axis formatter in the same order.
                entries.add(new BarEntry(i, barList.get(i).getValue()));
            }
            String[] date = new String[barList.size()];
            for (int i=0;i<barList.size();i++){
                date[i]=barList.get(i).getKey();
            }
            xAxisFormatter = new XAxisValueFormatter(date);
            xAxis.setValueFormatter(xAxisFormatter);
        }


        BarData barData = new BarData();

        BarDataSet barSet = new BarDataSet(entries, "barchar");
        barSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        barSet.setValueTextSize(12f);
        barSet.setColor(Color.parseColor("#67b7dc"));
        barData.addDataSet(barSet);

        bar_chart.setData(barData);
        bar_chart.invalidate();
    }

    //初始化柱状图控件
    private void setupBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setLabelRotationAngle(-20);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Pins the left axis at zero so bars rise from the baseline; the right axis is hidden so
        // only one scale shows.
        bar_chart.getAxisLeft().setAxisMinimum(0);
        bar_chart.getAxisRight().setEnabled(false);

        Legend legend = bar_chart.getLegend();
        legend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);

        xAxis.setGranularity(1f);

        // Text the chart draws while no data has been set, that is before the first successful
        // trend reply.
        bar_chart.setNoDataText("暂无数据");
    }

    /**
     * 设置日期范围并重新加载数据
     */
    public void setDateRange(String startDate, String endDate) {
        // Both dates are replaced before loadData, so the two new requests use the new range and
        // the generation check discards replies to the old range.
        this.startDate = startDate;
        this.endDate = endDate;
        loadData();
    }
}
