/*
 * Draws one segment of a vertical timeline at the right edge of a text view, with the segment's
 * shape chosen by an integer type. The constructor reads colours and sizes from styled attributes
 * and builds five paints from them. onDraw then draws lines, circles or a labelled bar depending
 * on the type. setType changes the shape and triggers a redraw.
 */
package com.elneto.esh.view.popanddialog.application.office.stafftrack;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elneto.esh.R;
import com.elneto.esh.utils.DeviceUtils;

public class TimeLineView extends AppCompatTextView {
    private int colorPrimary;
    private int colorSecondary;
    private int colorTag;

    /**
     * 0, or any value outside 1 to 8, draws a plain solid line over the full height.
     */
    private int type = 0;

    private Paint solidPaint;
    private Paint dashPaint;
    private Paint strokePaint;
    private Paint textPaint;
    private Paint tagPaint;

    private float strokeWidth = 0f;
    private float circleRadius = 0f;
    private float tagHeight = 0f;
    private Path path = new Path();

    private String textTag = "停";

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // a null AttributeSet yields the default values below
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeLineView);
        // The indexes are positions in the R.styleable.TimeLineView array, so each call reads
        // whichever attribute sits at that position.
        colorPrimary = a.getColor(3, Color.GREEN);
        colorSecondary = a.getColor(2, Color.RED);
        colorTag = a.getColor(4, Color.YELLOW);
        // strokeWidth must be set before any createPaint call, since every paint takes its stroke
        // width from this field.
        strokeWidth = a.getDimension(1, dpToPx(3));
        circleRadius = a.getDimension(0, dpToPx(5));
        tagHeight = a.getDimension(5, dpToPx(20));
        a.recycle();

        solidPaint = createPaint(colorPrimary);
        strokePaint = createPaint(colorSecondary);
        strokePaint.setStyle(Paint.Style.STROKE);
        dashPaint = createPaint(colorSecondary);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{20f, 20f}, 0));
        textPaint = createPaint(Color.WHITE);
        textPaint.setTextSize(tagHeight * 0.8f);
        tagPaint = createPaint(colorTag);
        tagPaint.setStrokeCap(Paint.Cap.ROUND);
        // A round-capped stroke as wide as tagHeight draws the tag bar as a pill; each cap reaches
        // tagHeight / 2 beyond the line's ends.
        tagPaint.setStrokeWidth(tagHeight);
    }

    private float dpToPx(float dp) {
        return DeviceUtils.dpToPx(getContext(), dp);
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits at the inner edge of the right padding. Half of each circle and of the tag
        // bar falls into that padding and is clipped when the padding is narrower than that
        // half-width.
        int timelineX = getWidth() - getPaddingRight();
        // This centre height keeps a circle's stroke inside the top edge. With radius 5dp and
        // stroke 3dp, circleY is 6.5dp, the stroke's outer edge is at 0, and the circle ends at 2
        // * circleY = 13dp, where the attached line starts.
        float circleY = circleRadius + strokeWidth / 2;
        switch (type) {
            case 1:
                solidPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(timelineX, circleY, circleRadius, solidPaint);
                // solidPaint is shared by every type, so its style goes back to FILL after a ring
                // is drawn.
                solidPaint.setStyle(Paint.Style.FILL);
                canvas.drawLine(timelineX, circleY + circleY, timelineX, getHeight(), solidPaint);
                break;
            case 2:
                canvas.drawLine(timelineX, 0, timelineX, getHeight() - circleY - circleY, solidPaint);
                solidPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(timelineX, getHeight() - circleY, circleRadius, solidPaint);

                solidPaint.setStyle(Paint.Style.FILL);

                break;
            case 3:
                // Types 3, 4, 5 and 8 are dashed versions, in the secondary colour, of the solid
                // shapes of types 0, 1, 2 and 7.
                canvas.drawLine(timelineX, 0, timelineX, getHeight(), dashPaint);
                break;
            case 4:
                canvas.drawCircle(timelineX, circleY, circleRadius, strokePaint);
                canvas.drawLine(timelineX, circleY + circleY, timelineX, getHeight(), dashPaint);
                break;
            case 5:
                canvas.drawLine(timelineX, 0, timelineX, getHeight() - 2 * circleY, dashPaint);
                canvas.drawCircle(timelineX, getHeight() - circleY, circleRadius, strokePaint);
                break;
            case 6:
                // tag: a rounded bar over the line with the tag text on it
                float totalHalf = tagHeight / 2;
                canvas.drawLine(timelineX, 0, timelineX, getHeight(), solidPaint);
                // Starting and ending tagHeight / 2 in from the edges keeps the round caps inside
                // the view, so the bar spans the full height.
                canvas.drawLine(timelineX, totalHalf, timelineX, getHeight() - totalHalf, tagPaint);
                if (textTag != null && textTag.length() > 0) {
                    float textHalf = textPaint.getTextSize() / 2;
                    // The text starts half its size left of the line, with its baseline at
                    // tagHeight / 2 plus the text size. For a 20dp bar the text is 16dp and the
                    // baseline is 10 + 16 = 26dp.
                    canvas.drawText(textTag, timelineX - textHalf, totalHalf + textPaint.getTextSize(), textPaint);
                }
                break;
            case 7:
                solidPaint.setStyle(Paint.Style.STROKE);

                canvas.drawCircle(timelineX, circleY, circleRadius, solidPaint);
                canvas.drawCircle(timelineX, getHeight() - circleY, circleRadius, solidPaint);
                solidPaint.setStyle(Paint.Style.FILL);
                canvas.drawLine(timelineX, circleY * 2, timelineX, getHeight() - circleY * 2, solidPaint);
                break;
            case 8:
                canvas.drawCircle(timelineX, circleY, circleRadius, strokePaint);
                canvas.drawCircle(timelineX, getHeight() - circleY, circleRadius, strokePaint);
                canvas.drawLine(timelineX, circleY * 2, timelineX, getHeight() - circleY * 2, dashPaint);
                break;
            default:
                canvas.drawLine(timelineX, 0, timelineX, getHeight(), solidPaint);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setTextTag(String textTag) {
        // Takes effect at the next draw; unlike setType, this does not call invalidate.
        this.textTag = textTag;
    }

    public void setType(int type) {
        this.type = type;
        // Also pins the text to the top, and invalidate makes onDraw run again with the new type.
        setGravity(Gravity.TOP);
        invalidate();
    }
}
