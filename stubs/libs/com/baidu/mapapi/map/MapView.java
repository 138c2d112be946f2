// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a plain view for a BaiduMap.
// It draws the overlays (marker pictures, lines, the user's location) over a plain background
// where the camera puts them, shows the info window, pans with a drag and reports taps on
// markers and on the map. No map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public final class MapView extends FrameLayout {

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean scaleControl = true;
    private View infoView;
    private float downX;
    private float downY;
    private boolean panning;
    private MapStatus panStart;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.setContext(context);
        setWillNotDraw(false);
        map = new BaiduMap(this);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    /**
     * Empty in this stub, whereas the SDK's MapView pauses its map rendering here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        removeAllViews();
    }

    /**
     * Only stores the flag: nothing in this stub draws zoom buttons, while the SDK shows or hides
     * them.
     */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    /**
     * Only stores the flag: no scale bar is drawn here, unlike the SDK.
     */
    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    void showInfoWindow(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        if (window != null && window.view != null) {
            infoView = window.view;
            if (infoView.getParent() != null) {
                ((android.view.ViewGroup) infoView.getParent()).removeView(infoView);
            }
            addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (infoView != null && window != null && window.position != null) {
            Point p = map.getProjection().toScreenLocation(window.position);
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y + window.yOffset - h;
            infoView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.getOverlays()) {
            if (!overlay.visible) {
                continue;
            }
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                Point prev = null;
                for (LatLng point : line.points) {
                    Point p = projection.toScreenLocation(point);
                    if (prev != null) {
                        canvas.drawLine(prev.x, prev.y, p.x, p.y, paint);
                    }
                    prev = p;
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                if (marker.position == null) {
                    continue;
                }
                RectF r = markerRect(marker, projection);
                Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, null, r, null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(r.centerX(), r.bottom - r.width() / 2, r.width() / 2, paint);
                }
            }
        }
        MyLocationData me = map.getLocationData();
        if (map.isMyLocationEnabled() && me != null) {
            Point p = projection.toScreenLocation(new LatLng(me.latitude, me.longitude));
            paint.setColor(0xFF1E88E5);
            // A fixed 12-pixel dot. Accuracy is ignored, whereas the SDK also draws an accuracy
            // circle around the location.
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    private RectF markerRect(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.position);
        Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap();
        float w = (bitmap == null ? 40 : bitmap.getWidth()) * marker.scaleX;
        float h = (bitmap == null ? 40 : bitmap.getHeight()) * marker.scaleY;
        float left = p.x - w * marker.anchorX;
        float top = p.y - h * marker.anchorY;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles a one-finger drag only. Extra pointers are ignored, so there is no pinch zoom or
        // rotation as in the SDK's MapView.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                panning = false;
                panStart = map.getMapStatus();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (panning || Math.hypot(dx, dy) > slop) {
                    panning = true;
                    Projection start = new Projection(panStart, getWidth(), getHeight());
                    LatLng centre = start.fromScreenLocation(new Point((int) (getWidth() / 2f - dx), (int) (getHeight() / 2f - dy)));
                    map.moveTo(new MapStatus.Builder(panStart).target(centre).build(),
                            BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        java.util.List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && overlay.visible && ((Marker) overlay).position != null
                    && markerRect((Marker) overlay, projection).contains(x, y)) {
                if (map.markerClickListener != null && map.markerClickListener.onMarkerClick((Marker) overlay)) {
                    return;
                }
                break;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
        performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
