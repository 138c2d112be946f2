// Stand-in for itheima PhotoView (com.itheima.library.PhotoView): an ImageView that, once
// enabled, zooms with two fingers (1x to 4x around the fingers) and pans the zoomed picture.
package com.itheima.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean enabled;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private final Matrix zoom = new Matrix();
    private ScaleType baseType = ScaleType.FIT_CENTER;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    /** Turns zooming on. */
    public void enable() {
        enabled = true;
    }

    /** Turns zooming off and shows the picture as set. */
    public void disenable() {
        enabled = false;
        scale = 1f;
        zoom.reset();
        super.setScaleType(baseType);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        baseType = scaleType;
        super.setScaleType(scaleType);
    }

    private void apply() {
        if (scale <= 1f) {
            zoom.reset();
            super.setScaleType(baseType);
            return;
        }
        Matrix m = baseMatrix();
        if (getScaleType() != ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        }
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    /** The matrix of the base scale type (fit the picture inside the view, centred). */
    private Matrix baseMatrix() {
        Matrix m = new Matrix();
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0 || getDrawable().getIntrinsicHeight() <= 0) {
            return m;
        }
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        float s = Math.min(getWidth() / dw, getHeight() / dh);
        if (baseType == ScaleType.CENTER_INSIDE) {
            s = Math.min(1f, s);
        }
        m.postScale(s, s);
        m.postTranslate((getWidth() - dw * s) / 2f, (getHeight() - dh * s) / 2f);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        detector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && scale > 1f) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    apply();
                    return true;
                default:
                    break;
            }
        }
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
