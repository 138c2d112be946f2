/*
 * Displays a fixed two-slice pie chart; no data is fetched, and initData builds the chart from
 * constant entries each time it runs. The layout and the first color resolve through the
 * com.rmondjone.locktableview R class, the second color through the app's own R class.
 */
package com.elneto.esh.fragment.datastatistics;

import com.elneto.esh.base.BaseAnnotationFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.rmondjone.locktableview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 产品统计
 */
@Deprecated
public class DataStatisticsProductFragment extends BaseAnnotationFragment {
    /**
     * Assigned by the generated view binder; setupPieChart reads it, so it must already be bound
     * when initData runs.
     */
    PieChart pie_chart;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_product;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setupPieChart();
    }

    @Override
    public void addListneer() {

    }

    //初始化饼状图控件
    private void setupPieChart() {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        // Values 30 and 70 sum to 100, so the slices take 30 and 70 percent of the circle; colors
        // apply to entries in the same order, red first.
        entries.add(new PieEntry(30f, "aaa"));
        entries.add(new PieEntry(70f, "bbb"));
        PieDataSet dataSet = new PieDataSet(entries, "Label");

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.red));
        colors.add(getResources().getColor(com.elneto.esh.R.color.design_default_color_on_background));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new PercentFormatter());//显示成百分比
        data.setValueTextSize(12f);
        pie_chart.setData(data);
        pie_chart.invalidate();

        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);

        // Zero hole and transparent circle radii draw a solid pie rather than a ring.
        pie_chart.setHoleRadius(0);
        pie_chart.setTransparentCircleRadius(0);
    }
}
