// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.BarChart): draws each bar
// entry as a bar from 0 to its value at its x, the data sets side by side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float xSpace() {
        return mData == null ? 0.5f : mData.getBarWidth() / 2f + 0.1f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot) {
        int sets = mData.getDataSetCount();
        float slot = mData.getBarWidth() / Math.max(1, sets);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Each data set takes its own slot of the bar width, so sets sit side by side; in
                // the library they overlap unless groupBars is called.
                float left = e.getX() - mData.getBarWidth() / 2f + slot * s;
                PointF topLeft = toPixels(plot, left, e.getY());
                PointF bottomRight = toPixels(plot, left + slot, Math.max(mYMin, 0f) / mPhaseY);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(topLeft.x, Math.min(topLeft.y, bottomRight.y), bottomRight.x,
                        Math.max(topLeft.y, bottomRight.y), mRenderPaint);
                drawValueText(canvas, set, set.getValueFormatter().getBarLabel(e), (topLeft.x + bottomRight.x) / 2f,
                        Math.min(topLeft.y, bottomRight.y));
            }
        }
    }
}
