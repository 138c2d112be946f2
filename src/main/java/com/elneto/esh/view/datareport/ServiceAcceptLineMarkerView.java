/*
 * Chart marker popup for the service acceptance line chart that shows the highlighted point's y
 * value as a count of new work orders, drawn centered above the point.
 */
package com.elneto.esh.view.datareport;

import android.content.Context;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.datareport.TrendBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务受理弹窗
 */

public class ServiceAcceptLineMarkerView extends MarkerView {

    private TextView titleView;
    private TextView countView;
    private List<TrendBean.ResultValueBean> resultValues = new ArrayList<>();

    public ServiceAcceptLineMarkerView(Context context, List<TrendBean.ResultValueBean> resultValues) {
        super(context, R.layout.layout_line_chart_markview);
        this.resultValues = resultValues;
        titleView = (TextView) findViewById(R.id.tv_title);
        countView = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up, so the popup's bottom-center rests on
        // the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());//y轴中心，x轴顶部
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The int cast truncates, so a y of 12.9 shows as 12.
        countView.setText("新增工单数：" + (int) e.getY());
        // Runs after the text is set so the base class measures and lays out the updated content.
        super.refreshContent(e, highlight);
    }

}
