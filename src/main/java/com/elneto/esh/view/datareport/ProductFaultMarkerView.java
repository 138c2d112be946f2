/*
 * Chart marker popup that, when a bar is highlighted, shows the name of the highlighted series in
 * its title line. getOffset places the popup centered above the touch point. refreshContent fills
 * in the text before the base MarkerView measures the popup. The result value list must be in the
 * same order as the chart's data sets, because the highlight's data set index picks which entry's
 * key is shown.
 */
package com.elneto.esh.view.datareport;

import android.content.Context;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.datareport.TrendBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 设备故障，工单多线图详情
 */

public class ProductFaultMarkerView extends MarkerView {

    private TextView valueView;
    private XAxisValueFormatter xAxisFormatter;
    private List<TrendBean.ResultValueBean> resultValues;

    /**
     * Inflates the shared line-chart marker layout. The formatter and the list are stored as
     * given, so later changes made to that same list object show up in the popup.
     */
    public ProductFaultMarkerView(Context context, XAxisValueFormatter xAxisFormatter,
                                  List<TrendBean.ResultValueBean> resultValues) {
        super(context, R.layout.layout_line_chart_markview);
        this.xAxisFormatter = xAxisFormatter;
        this.resultValues = resultValues;
        valueView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public MPPointF getOffset() {
        // Moves left by half the width and up by the full height, so the popup's bottom-center
        // sits on the point; a 200x80 marker is drawn at (-100, -80) from it.
        return new MPPointF(-(getWidth() / 2), -getHeight());//y轴中心，x轴顶部
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chartView1 = getChartView();
        if (chartView1 instanceof BarChart) {
            BarData barData = ((BarChart) chartView1).getBarData();
            List<IBarDataSet> sets = barData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                // Each data set is indexed by the entry's x value cast to int, so every set needs
                // a value at that position or get throws.
                BarEntry entryForIndex = ((BarDataSet) sets.get(i)).getValues().get((int) e.getX());
                float val = entryForIndex.getY();
            }
            valueView.setText(xAxisFormatter.getFormattedValue(e.getX()));
        }
        // The text that stays is the key at the highlighted data set index, so the list needs at
        // least as many items as the chart has data sets.
        valueView.setText(resultValues.get(highlight.getDataSetIndex()).getKey());
        // The base call comes last so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

}
