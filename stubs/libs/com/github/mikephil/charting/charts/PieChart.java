// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.PieChart): draws the
// entries of its data set as slices in proportion to their values, from the rotation angle, with
// a hole and centre text if asked, the entry labels and the values (as percentages if asked,
// through the data set's formatter).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                items.add(new Object[]{set.getColor(i), label});
            }
        }
        return items;
    }

    @Override
    protected void drawValues(Canvas canvas, RectF content) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float radius = Math.min(content.width(), content.height()) / 2f * 0.8f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        boolean outside = set instanceof PieDataSet
                && ((PieDataSet) set).getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = mRotationAngle;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * mPhaseY;
            // A highlighted slice is moved outward by half the selection shift here, whereas
            // MPAndroidChart redraws it with its radius enlarged by the shift.
            float shift = highlighted(i) && set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) / 2f : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            RectF r = new RectF(oval);
            r.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(r, angle, sweep, true, mRenderPaint);
            float value = usePercentValues ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
            String text = set.isDrawValuesEnabled() ? set.getValueFormatter().getPieLabel(value, e) : null;
            float textRadius = outside ? radius * 1.12f : (drawHole ? radius * (0.5f + holeRadiusPercent / 200f) : radius * 0.65f);
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            if (outside && set instanceof PieDataSet) {
                mRenderPaint.setColor(((PieDataSet) set).getValueLineColor());
                mRenderPaint.setStrokeWidth(dp(1));
                canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius, tx, ty, mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
            }
            mTextPaint.setTextAlign(outside ? (Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
            if (text != null) {
                // Values drawn inside slices take the entry label colour here, whereas
                // MPAndroidChart colours every value with the data set's value text colour.
                mTextPaint.setColor(outside ? set.getValueTextColor() : entryLabelColor);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, tx, ty, mTextPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(entryLabelColor);
                mTextPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty + (text != null ? dp(set.getValueTextSize() + 2) : 0), mTextPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            mRenderPaint.setColor((transparentCircleColor & 0x00FFFFFF) | (transparentCircleAlpha << 24));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, mRenderPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(centerTextSize));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float y = cy - (lines.length - 1) * dp(centerTextSize) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += dp(centerTextSize) * 1.2f;
            }
        }
    }

    private boolean highlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }
}
