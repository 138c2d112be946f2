/*
 * Shows one staff member's last known position as a single marker on a Baidu map. initData reads a
 * StaffPositionInfo from the "bdLocationFlag" extra and draws the marker only when both
 * coordinates are positive. The marker icon is a rendered layout with the name and head image. The
 * position object travels as the marker's extra info, so the marker click listener can open an
 * info window with the location text and time, and a tap on the map closes it. Refresh clears the
 * map and redraws from the same stored object without fetching anything new, and the MapView is
 * driven through the activity's resume, pause and destroy callbacks.
 */
package com.elneto.esh.activity.application;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实时位置的activity
 */

public class RealTimePositionActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private BaiduMap baiduMap;
    private MapView mapView;
    /**
     * Parses the slash-separated time from the position data; displayDateFormat prints the same
     * fields separated by dashes.
     */
    private SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set once in initData, then reused by refresh, so a redraw shows the same point.
     */
    private StaffPositionInfo staffPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_time_position;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.bMap_real_time_location);
        baiduMap = mapView.getMap();

    }

    @Override
    public void initData() {
        staffPosition = getIntent().getParcelableExtra("bdLocationFlag");

        if (staffPosition != null) {
            // Zero or negative values count as no position, so points with a negative latitude or
            // longitude are never drawn either.
            if (staffPosition.getLatitude() > 0 && staffPosition.getLongitude() > 0) {
                drawStaffMarker();
            } else {
                showToast("没有位置信息");
            }
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                if (staffPosition != null) {
                    // Removes the earlier overlays before redrawing, so refresh does not stack a
                    // second marker on top of the first.
                    baiduMap.clear();
                    drawStaffMarker();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView gets each lifecycle call after the activity's own, so it can release or
        // resume its rendering along with the screen.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Renders the marker layout into a bitmap icon and attaches staffPosition as "MarkerData"
     * extra info for the marker click listener. Without a head image the marker is added at once.
     * Otherwise it is added after Glide delivers the bitmap, or with the default head when the
     * load fails.
     */
    private void drawStaffMarker() {

        // Inflated without a parent, so the view is never on screen; createMarkerBitmap measures
        // and lays it out by hand before drawing it.
        final View markerView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_mark_staff, null);
        final RoundedImageView headImage = (RoundedImageView) markerView.findViewById(R.id.img_marker);
        TextView tv_Name = (TextView) markerView.findViewById(R.id.tv_name);
        tv_Name.setText(staffPosition.getName());


        // The bundle, point and views are final because the Glide callbacks below use them after
        // this method has returned.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("MarkerData", staffPosition);
        final LatLng point = new LatLng(staffPosition.getLatitude(), staffPosition.getLongitude());

        if (TextUtils.isEmpty(staffPosition.getHeadImg())) {
            headImage.setImageResource(R.drawable.icon_default_head);
            addMarker(markerView, point, bundle);
        } else {
            // The load is asynchronous, so the camera moves below before the marker appears.
            Glide.with(this)
                    .load(staffPosition.getHeadImg())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            headImage.setImageBitmap(resource);
                            addMarker(markerView, point, bundle);
                        }

                        @Override
                        public void onLoadFailed(Exception e, @Nullable Drawable errorDrawable) {
                            headImage.setImageResource(R.drawable.icon_default_head);
                            addMarker(markerView, point, bundle);
                        }
                    });
        }

        // Centers first and then zooms to level 12 as a separate update; both run at once, without
        // waiting for the marker.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(12);
        baiduMap.setMapStatus(update);
    }

    @Override
    public void addListneer() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                return;
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                // Markers from addMarker always carry extras; any marker without them only shows a
                // toast.
                if (extraInfo != null) {
                    StaffPositionInfo entity = (StaffPositionInfo) extraInfo.getParcelable("MarkerData");
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_info_window_container, null);
                    TextView tv_location = (TextView) view.findViewById(R.id.tv_info_dex);
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_Day_location_time);
                    tv_location.setText(entity.getLocationText());

                    // The time field is filled only when the text parses with the slash format; on
                    // a parse error the exception is printed and the field keeps its layout text.
                    if (!TextUtils.isEmpty(entity.getLocTime())) {
                        try {
                            Date date = parseDateFormat.parse(entity.getLocTime());
                            tv_time.setText(displayDateFormat.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
                    // A negative y offset lifts the window above the point, so it sits over the
                    // marker icon instead of covering it.
                    InfoWindow window = new InfoWindow(view, latLng, -130);
                    baiduMap.showInfoWindow(window);
                } else {
                    showToast("我的位置");
                }
                // Returning true consumes the click.
                return true;
            }
        });
    }

    /**
     * Adds the marker drawn from the marker view as it now shows.
     */
    private void addMarker(View markerView, LatLng point, Bundle bundle) {
        // The bitmap is taken from the view as it is now, so callers must set the head image
        // before calling this.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerView));

        OverlayOptions options = new MarkerOptions()
                .position(point)
                .icon(descriptor);

        Marker newMarker = (Marker) baiduMap.addOverlay(options);
        newMarker.setExtraInfo(bundle);
        newMarker.setPerspective(true);
        // Horizontal anchor 0.35 and vertical anchor 1.0 put the bottom of the icon on the point,
        // a little left of centre.
        newMarker.setAnchor(0.35f, 1.0f);
    }

    private Bitmap createMarkerBitmap(View view) {
        // Drops any earlier cached drawing, so the bitmap reflects the view's current head image.
        view.destroyDrawingCache();
        // UNSPECIFIED lets the detached view take its natural size, since it has no parent to
        // impose one.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A view that is never attached has no bounds until it is laid out, and the drawing cache
        // would be empty without this step.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        // Returns the view's own cache bitmap, which is then turned into the marker descriptor.
        return view.getDrawingCache();
    }
}
