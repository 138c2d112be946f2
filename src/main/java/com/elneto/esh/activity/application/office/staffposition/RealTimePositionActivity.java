/*
 * Shows one staff member's last reported location on a Baidu map, using the StaffPositionInfo
 * passed in the launch intent under the "bdLocationFlag" extra. initData and addListneer need
 * initView to have run first, because both use the BaiduMap it takes from the bound map view.
 * showStaffLocation builds a marker view with the member's name and portrait, renders it to a
 * bitmap, and adds it as a marker that carries the same info in its extras. Tapping that marker
 * reads the info back to open an address and time popup, and tapping the map hides the popup. The
 * refresh button clears the map and redraws the same data without fetching anything.
 */
package com.elneto.esh.activity.application.office.staffposition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实时位置Activity
 */
public class RealTimePositionActivity extends BaseAnnotationActivity implements
        View.OnClickListener {
    /**
     * Set by the generated view binder, which is why the field is package-private rather than
     * private.
     */
    MapView mapView;

    private StaffPositionInfo staffPosition;
    private BaiduMap baiduMap;
    private TitleLayout titleLayout;
    /**
     * The location time arrives in slash-separated form and is shown in dash-separated form; only
     * the separators differ between the two patterns.
     */
    private SimpleDateFormat serverTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private SimpleDateFormat displayTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void addListneer() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapPoiClick(MapPoi arg0) {
            }

            @Override
            public void onMapClick(LatLng arg0) {
                // A tap anywhere on the open map hides the popup that a marker tap opened.
                baiduMap.hideInfoWindow();
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers added by addStaffMarker carry a Bundle under "MarkerData"; a marker
                // without extras gets the toast instead of a popup.
                Bundle extraData = marker.getExtraInfo();
                if (extraData != null) {
                    final StaffPositionInfo parcelable = extraData.getParcelable("MarkerData");
                    View mInfoWindowView =
                            LayoutInflater.from(mContext).inflate(R.layout.item_baidu_map_info_window, null);
                    TextView tv_info_address = (TextView) mInfoWindowView.findViewById(R.id.tv_info_address);
                    TextView tv_info_time = (TextView) mInfoWindowView.findViewById(R.id.tv_info_time);
                    tv_info_address.setText(parcelable.getLocationText());
                    // When the time is empty or does not match serverTimeFormat, the time text
                    // keeps whatever the layout sets, and the parse error is only printed.
                    if(!TextUtils.isEmpty(parcelable.getLocTime())) {
                        Date getLocTime = null;
                        try {
                            getLocTime = serverTimeFormat.parse(parcelable.getLocTime());
                            tv_info_time.setText(displayTimeFormat.format(getLocTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    LatLng latLng = new LatLng(parcelable.getLatitude(), parcelable.getLongitude());
                    // The third argument is the popup's vertical offset from the location point.
                    InfoWindow mInfoWindow = new InfoWindow(mInfoWindowView, latLng, -130);
                    baiduMap.showInfoWindow(mInfoWindow);
                } else {
                    showToast("我的位置");
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        staffPosition = intent.getParcelableExtra("bdLocationFlag");
        if (staffPosition != null) {
            // Both coordinates must be positive, so a zero value, or any negative latitude or
            // longitude, counts as having no location.
            if (staffPosition.getLatitude() > 0 && staffPosition.getLongitude() > 0)
                showStaffLocation();
            else
                showToast("没有位置信息");
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        findViewById(R.id.img_refresh).setOnClickListener(this);
        titleLayout = (TitleLayout) findViewById(R.id.titlelayout);
        titleLayout.setCloseVisible(false);
        // baiduMap is assigned here because addListneer and showStaffLocation use it.
        baiduMap = mapView.getMap();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh:
                if (staffPosition != null) {
                    // Clearing first keeps the redraw from placing a second marker over the first;
                    // the same staffPosition is redrawn, and no new data is requested.
                    baiduMap.clear();
                    showStaffLocation();
                }
                break;
        }
    }

    // 百度地图生命周期由activity控制需要重写对应生命周期方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Adds the staff member's marker, drawn from the marker view as it now shows.
     */
    private void addStaffMarker(View markGreenView, LatLng latLng, Bundle infoData) {
        // The icon is taken from the view as it is drawn at this moment, so the caller must set
        // the portrait and name before calling.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(viewToBitmap(markGreenView));
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
        // The extras let the marker click listener rebuild the popup from the same
        // StaffPositionInfo.
        marker.setExtraInfo(infoData);
        marker.setPerspective(true);
        // The anchor puts the location at the bottom edge, 35% from the left; for example, on a
        // 100-pixel-wide icon the point sits at x=35.
        marker.setAnchor(0.35f, 1.0f);
    }

    /**
     * 显示员工位置
     */
    private void showStaffLocation() {
        // Inflated with no parent, so its size comes only from the measuring done in viewToBitmap.
        View markGreenView = LayoutInflater.from(mContext).inflate(R.layout.item_baidu_map_marker_green, null);
        final RoundedImageView riv_am_portrait = (RoundedImageView) markGreenView.findViewById(R.id.riv_am_portrait);
        TextView tv_am_name = (TextView) markGreenView.findViewById(R.id.tv_am_name);
        tv_am_name.setText(staffPosition.getName());
        Bundle infoData = new Bundle();
        infoData.putParcelable("MarkerData", staffPosition);
        final LatLng latLng = new LatLng(staffPosition.getLatitude(), staffPosition.getLongitude());
        // Without a head image, the marker is added at once with the default portrait. Otherwise
        // it is added when Glide delivers the bitmap, or with the default portrait when the load
        // fails.
        if (TextUtils.isEmpty(staffPosition.getHeadImg())) {
            riv_am_portrait.setImageResource(R.mipmap.portrait_blue);
            addStaffMarker(markGreenView, latLng, infoData);
        } else {
            Glide.with(this)
                    .load(staffPosition.getHeadImg())//传入图片链接
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {//返回一个Bitmap
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            riv_am_portrait.setImageBitmap(bitmap);
                            addStaffMarker(markGreenView, latLng, infoData);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable drawable) {
                            riv_am_portrait.setImageResource(R.mipmap.portrait_blue);
                            addStaffMarker(markGreenView, latLng, infoData);
                        }
                    });
        }
        // Centering and zooming run right away, even when the marker is still waiting for Glide;
        // zoom level 12 is applied after the move to the point.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.setMapStatus(mapStatusUpdate);
        mapStatusUpdate = MapStatusUpdateFactory.zoomTo(12.0f);
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    private Bitmap viewToBitmap(View view) {
        // Dropping the old cache makes a later call on the same view draw it anew.
        view.destroyDrawingCache();
        // UNSPECIFIED lets the parentless view take the size of its content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The returned bitmap is the view's drawing cache, built from the layout just done.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_time_position;
    }
}
