// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.LineChart): draws each
// line data set as a line through its entries (straight, stepped or curved), filled below if
// asked, with circles at the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            PointF prev = null;
            PointF first = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixels(plot, e.getX(), e.getY());
                if (prev == null) {
                    path.moveTo(p.x, p.y);
                    first = p;
                } else if (line != null && line.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(p.x, prev.y);
                    path.lineTo(p.x, p.y);
                } else if (line != null && line.getMode() != LineDataSet.Mode.LINEAR) {
                    float mid = (prev.x + p.x) / 2f;
                    path.cubicTo(mid, prev.y, mid, p.y, p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
                prev = p;
            }
            if (line != null && line.isDrawFilledEnabled() && first != null) {
                Path fill = new Path(path);
                // The fill always closes along the bottom of the plot, whereas MPAndroidChart
                // closes it at the line given by the set's fill formatter.
                fill.lineTo(prev.x, plot.bottom);
                fill.lineTo(first.x, plot.bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor((line.getFillColor() & 0x00FFFFFF) | (line.getFillAlpha() << 24));
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(dp(line == null ? 1f : line.getLineWidth()));
            canvas.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixels(plot, e.getX(), e.getY());
                if (line == null || line.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(line == null ? set.getColor() : line.getCircleColor());
                    canvas.drawCircle(p.x, p.y, dp(line == null ? 4f : line.getCircleRadius()), mRenderPaint);
                }
                drawValueText(canvas, set, set.getValueFormatter().getPointLabel(e), p.x, p.y);
            }
        }
    }
}
