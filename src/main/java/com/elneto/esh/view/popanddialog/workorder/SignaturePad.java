/*
 * Records finger strokes into one Path, draws it on screen, and can render the same path onto a
 * white bitmap; clear empties the path. The listener calls follow the touch stream: a start on
 * each finger down, a finish on each lift, and a clear whenever clear runs.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the customer signs on with a finger. Strokes are kept as one path; the listener hears when
 * a stroke starts, when one is finished and when the pad is cleared.
 */
public class SignaturePad extends View {

    private final Path path = new Path();
    /**
     * One paint serves both onDraw and getSignatureBitmap, so the exported image has the same
     * stroke as the screen.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignedListener onSignedListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignaturePad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 4dp stroke; at density 3 that is 12px.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    public void clear() {
        // Resetting drops every stroke at once; the redraw is queued before the listener hears of
        // it.
        path.reset();
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    /**
     * The signature drawn on white, at the pad's size.
     */
    public Bitmap getSignatureBitmap() {
        // createBitmap rejects a zero size, so before layout this yields a 1x1 white image instead
        // of failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a disabled pad lets the touch go to other views and draws nothing.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scrolling parent from taking over the gesture in the middle
                // of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                // moveTo starts a new contour, so separate strokes are not joined by a line.
                path.moveTo(x, y);
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            // Other actions, ACTION_CANCEL among them, add no point, call no listener and skip the
            // redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
