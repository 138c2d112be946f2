// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.BarLineChartBase): a chart
// with an x axis and left and right y axes; values are placed by x and y inside the axes, with
// the x labels from the x axis formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawBorders;
    /** Range drawn on the axes, computed from the data and the axes' settings. */
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Half a slot of x room kept at each end (bars need it). */
    protected float xSpace() {
        return 0f;
    }

    protected void computeRange() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mXMin = Math.min(mXMin, set.getEntryForIndex(i).getX());
                mXMax = Math.max(mXMax, set.getEntryForIndex(i).getX());
            }
        }
        mXMin -= xSpace();
        mXMax += xSpace();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        // One axis sets the y range for every data set, the left unless only the right is enabled;
        // in the library each axis has its own range from the sets that depend on it.
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        // The range always reaches zero and has no bottom space, unlike the library, which by
        // default leaves 10% space below the data minimum.
        mYMin = y.isAxisMinCustom() ? y.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : mData.getYMax();
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        } else if (!y.isAxisMaxCustom()) {
            mYMax += (mYMax - mYMin) * 0.1f;
        }
    }

    protected RectF plotRect(RectF content) {
        float label = dp(mXAxis.getTextSize() + 6);
        RectF plot = new RectF(content);
        plot.left += mAxisLeft.isEnabled() ? dp(36) : dp(4);
        plot.right -= mAxisRight.isEnabled() ? dp(36) : dp(4);
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                plot.top += label;
            } else {
                plot.bottom -= label * (mXAxis.getLabelRotationAngle() != 0 ? 2 : 1);
            }
        }
        plot.top += dp(8);
        return plot;
    }

    protected PointF toPixels(RectF plot, float x, float y) {
        return new PointF(plot.left + (x - mXMin) / (mXMax - mXMin) * plot.width(),
                plot.bottom - (y * mPhaseY - mYMin) / (mYMax - mYMin) * plot.height());
    }

    @Override
    protected void drawValues(Canvas canvas, RectF content) {
        computeRange();
        RectF plot = plotRect(content);
        drawAxes(canvas, plot);
        drawData(canvas, plot);
        drawMarker(canvas, plot);
    }

    protected abstract void drawData(Canvas canvas, RectF plot);

    private void drawAxes(Canvas canvas, RectF plot) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.5f));
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        // Both y axes take the left axis's text size and label count here.
        int labels = mAxisLeft.getLabelCount() - 1;
        for (int i = 0; i <= labels; i++) {
            // Labels split the range into equal steps, e.g. min 0 and max 110 with 6 labels give
            // 0, 22, 44, 66, 88, 110; the library picks rounded intervals instead.
            float v = mYMin + (mYMax - mYMin) * i / labels;
            float py = plot.bottom - plot.height() * i / labels;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled() || mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
                // Grid colour is fixed rather than the axis's grid colour, and the x axis gets no
                // grid lines, unlike the library's default.
                mRenderPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(plot.left, py, plot.right, py, mRenderPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setColor(mAxisLeft.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), plot.left - dp(4), py, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setColor(mAxisRight.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.getValueFormatter().getAxisLabel(v, mAxisRight), plot.right + dp(4), py, mTextPaint);
            }
        }
        mRenderPaint.setColor(0xFF888888);
        if (mDrawBorders) {
            canvas.drawRect(plot, mRenderPaint);
        }
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = top ? plot.top : plot.bottom;
        canvas.drawLine(plot.left, axisY, plot.right, axisY, mRenderPaint);
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(mXAxis.getGranularity(), 1e-3f);
        for (float x = (float) Math.ceil(mXMin / step) * step; x <= mXMax; x += step) {
            PointF p = toPixels(plot, x, 0);
            String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
            if (label == null) {
                continue;
            }
            float ly = top ? plot.top - dp(4) : plot.bottom + dp(mXAxis.getTextSize() + 2);
            int save = canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), p.x, ly);
            canvas.drawText(label, p.x, ly, mTextPaint);
            canvas.restoreToCount(save);
        }
    }

    private void drawMarker(Canvas canvas, RectF plot) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == h.getX()) {
                    PointF p = toPixels(plot, e.getX(), e.getY());
                    mMarker.refreshContent(e, h);
                    mMarker.draw(canvas, p.x, p.y);
                }
            }
        }
    }

    /** Draws the value text of an entry above its point. */
    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, String text, float x, float y) {
        if (!set.isDrawValuesEnabled() || text == null) {
            return;
        }
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - dp(3), mTextPaint);
    }
}
