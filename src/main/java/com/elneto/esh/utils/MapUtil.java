/*
 * Drives one shared Baidu map view. A single eagerly created instance holds the map, the camera
 * status, a moving marker and the last track line, and setMapView must run first because most
 * methods use baiduMap unchecked. Live positions go through centerIfNeeded, which recenters near
 * screen edges and can pass the point to updateMarker to step the marker along a straight line.
 * drawTrack instead replaces everything on the map with a simplified polyline, start and end
 * markers, and a camera fitted to the track.
 */
package com.elneto.esh.utils;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.application.office.stafftrack.CurrentLocation;
import com.elneto.esh.domain.application.office.stafftrack.FormatTrackPoint;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    /**
     * Created when the class loads, so the two arrow textures below are read from assets at that
     * moment too.
     */
    private static MapUtil instance = new MapUtil();

    private Polyline polyline;

    private BitmapDescriptor dashedArrowIcon = BitmapDescriptorFactory.fromAsset("icon_road_dash_gray_arrow.png");

    private BitmapDescriptor greenArrowIcon = BitmapDescriptorFactory.fromAsset("icon_road_green_arrow.png");

    /**
     * Set by moveTo and animateTo; centerIfNeeded treats null as never positioned and forces a
     * first recentre.
     */
    private MapStatus mapStatus = null;

    private Marker moveMarker = null;

    public MapView mapView = null;

    public BaiduMap baiduMap = null;

    /**
     * Start of each stepped move; stays null until updateMarker's second call.
     */
    public LatLng lastLatLng = null;

    public Overlay overlay = null;

    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private NumberFormat numberFormat = new DecimalFormat("#.######");

    public static MapUtil getInstance() {
        return instance;
    }

    private MapUtil() {

    }

    /**
     * Needs moveMarker and lastLatLng to be non-null, which updateMarker ensures. The marker is
     * reset to lastLatLng and rotated toward the target. It is then moved along the line latitude
     * = k * longitude + b, stepping latitude x toward the end and solving longitude as (x - b) /
     * k.
     */
    public void moveMarkerTo(LatLng endLatLng) {
        double stepLength;

        moveMarker.setPosition(lastLatLng);

        // 通过移动前后的位置来确定在地图上旋转的角度
        moveMarker.setRotate((float) CommonUtil.computeBearing(lastLatLng, endLatLng));

        // 根据纠偏后的坐标, 将marker在地图上从上一个点移动至下一个点
        double k = CommonUtil.computeSlope(lastLatLng, endLatLng);

        boolean isAdd = false;

        // isAdd is true when the end latitude is lower. The step is then positive, so subtracting
        // it lowers x; otherwise it is negated so x rises.
        if (lastLatLng.latitude > endLatLng.latitude) {
            isAdd = true;
        }

        double b = CommonUtil.computeIntercept(k, lastLatLng);

        double x = lastLatLng.latitude;

        if (isAdd) {
            stepLength = CommonUtil.toSlopeWeight(k);
        } else {
            stepLength = -1.0 * CommonUtil.toSlopeWeight(k);
        }

        // Runs while x is still on the start side of the end latitude: with isAdd true while x >
        // end, and with isAdd false while x <= end.
        while (isAdd == (x > endLatLng.latitude)) {

            LatLng latLng = null;

            // When k equals Double.MAX_VALUE, longitude stays at the start's value and only
            // latitude steps.
            if (k != Double.MAX_VALUE) {
                latLng = new LatLng(x, (x - b) / k);
            } else {
                latLng = new LatLng(x, lastLatLng.longitude);
            }

            moveMarker.setPosition(latLng);

            // 按斜率k移动一定的步长, 需要注意k值的正负
            x -= stepLength;
        }
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
        this.baiduMap = this.mapView.getMap();

        this.mapView.showZoomControls(false);
    }

    /**
     * Copies latitude and longitude from the trace SDK's point type into the map SDK's type.
     */
    public static LatLng convertLatLng(com.baidu.trace.model.LatLng traceLatLng) {

        LatLng latLng = new LatLng(traceLatLng.latitude, traceLatLng.longitude);

        return latLng;
    }

    public void showLastLocation(MainApplication application) {
        // Prefers the live location and falls back to the "last_location" preference only when
        // CommonUtil.areBothZero rejects it. The stored value is split on ';' with latitude at
        // index 1 and longitude at index 2, so it needs at least three fields. Neither path moves
        // the marker, because isClear is false.
        if (!CommonUtil.areBothZero(CurrentLocation.latitude, CurrentLocation.longitude)) {
            LatLng latLng = new LatLng(CurrentLocation.latitude, CurrentLocation.longitude);
            centerIfNeeded(latLng, false);
        } else {
            String lastLocationStr = application.preferences.getStringValue("last_location");
            if (!TextUtils.isEmpty(lastLocationStr)) {
                String[] split = lastLocationStr.split(";");
                double lastLat = Double.parseDouble(split[1]);
                double lastLong = Double.parseDouble(split[2]);
                if (!CommonUtil.areBothZero(lastLat, lastLong)) {
                    LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[2]));
                    centerIfNeeded(latLng, false);
                }
            }
        }
    }

    /**
     * Jumps without animation and records mapStatus, marking the map as positioned.
     */
    public void moveTo(LatLng latLng, float zoom) {
        mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    public void centerIfNeeded(final LatLng latLng, final boolean isClear) {
        if (baiduMap == null || latLng == null) {
            return;
        }

        // With a projection, the camera animates to zoom 15 when the point is within 200 px of the
        // top, left or right edge, within 500 px of the bottom, or when nothing was positioned
        // yet. Example: with a 1920 px screen height, y = 1500 exceeds 1420 and recentres. Without
        // a projection, the camera only jumps on the very first call.
        if (baiduMap.getProjection() != null) {
            Point point = baiduMap.getProjection().toScreenLocation(latLng);
            if (point.y < 200 || point.y > MainApplication.screenHeight - 500 || point.x < 200 || point.x > MainApplication.screenWidth - 200 || mapStatus == null) {
                animateTo(latLng, 15f);
            }
        } else {
            if (mapStatus == null) {
                moveTo(latLng, 15f);
            }
        }

        // The marker follows only when isClear is true; the camera logic above runs either way.
        if (isClear) {
            updateMarker(latLng);
        }
    }

    /**
     * 添加Marker
     *
     * @param latLng
     * @param bitmapDescriptor
     * @param extraInforBundle
     */
    public Marker addMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor, Bundle extraInforBundle) {
        // Markers sit at z-index 9 and are draggable; the optional bundle becomes the marker's
        // extra info.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(9)
                .draggable(true);

        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);

        if (extraInforBundle != null) {
            marker.setExtraInfo(extraInforBundle);
        }

        return marker;
    }

    /**
     * The first call only creates the marker and leaves lastLatLng null. The next call sets
     * lastLatLng and places the marker there. Later calls step from lastLatLng via moveMarkerTo, then
     * store the new point as lastLatLng.
     */
    public void updateMarker(final LatLng latLng) {
        if (moveMarker == null) {
            moveMarker = addMarker(latLng, BitmapUtil.bdGround, null);
            return;
        }

        if (lastLatLng != null) {
            moveMarkerTo(latLng);
        } else {
            moveMarker.setPosition(latLng);
        }
        lastLatLng = latLng;
    }

    public void drawTrack(List<FormatTrackPoint> formatTrackPoints, SortType sortType) {
        // Removes every overlay currently on the map, so each call redraws from scratch.
        baiduMap.clear();

        // An empty or null list leaves the map cleared and drops the reference to the old
        // polyline.
        if (formatTrackPoints == null || formatTrackPoints.size() == 0) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
        } else if (formatTrackPoints.size() == 1) {
            // A single point gets only the start icon and a close zoom of 18, with no line.
            MarkerOptions endMarkerOptions = new MarkerOptions()
                    .position(formatTrackPoints.get(0).getPoint())
                    .icon(BitmapUtil.bd)
                    .zIndex(9)
                    .draggable(true);
            baiduMap.addOverlay(endMarkerOptions);
            animateTo(formatTrackPoints.get(0).getPoint(), 18f);
        } else {
            FormatTrackPoint startPoint;
            FormatTrackPoint endPoint;

            // For asc the first element is the start and the last is the end; any other sort type
            // swaps them.
            if (sortType == SortType.asc) {
                startPoint = formatTrackPoints.get(0);
                endPoint = formatTrackPoints.get(formatTrackPoints.size() - 1);
            } else {
                startPoint = formatTrackPoints.get(formatTrackPoints.size() - 1);
                endPoint = formatTrackPoints.get(0);
            }

            List<BitmapDescriptor> resList = new ArrayList<BitmapDescriptor>();
            List<Integer> texIndexs = new ArrayList<Integer>();
            resList.add(dashedArrowIcon);
            resList.add(greenArrowIcon);

            // 简化后的，仅用于绘制直线
            List<FormatTrackPoint> formatList = new ArrayList<>();
            LogUtils.log("MapUtil", "latLng-size:" + formatTrackPoints.size());
            // Point i-1 is kept only if point i differs from it by more than 1e-6 degrees in
            // latitude or longitude. The loop never adds the last element, so it is appended
            // after it. Example: A, A, B, C gives A, B, C.
            for (int i = 0; i < formatTrackPoints.size(); i++) {
                FormatTrackPoint trackPoint = formatTrackPoints.get(i);
                LatLng currentLatLng = trackPoint.getPoint();
                LogUtils.log("MapUtil", "latLng-lat111:" + currentLatLng.latitude + "-lon:" + currentLatLng.longitude + "--time:" + trackPoint.getLocTime());
                if (i > 0) {
                    FormatTrackPoint for1Point = formatTrackPoints.get(i - 1);
                    LatLng for1LatLng = for1Point.getPoint();
                    if (!(Math.abs(for1LatLng.latitude - currentLatLng.latitude) <= 1.0e-6 && Math.abs(for1LatLng.longitude - currentLatLng.longitude) <= 1.0e-6)) {
                        formatList.add(formatTrackPoints.get(i - 1));
                    }
                }
            }
            formatList.add(formatTrackPoints.get(formatTrackPoints.size() - 1));

            List<LatLng> formatListLatLng = new ArrayList<LatLng>();
            for (int i = 0; i < formatList.size(); i++) {
                FormatTrackPoint ftp = formatList.get(i);
                formatListLatLng.add(ftp.getPoint());
            }
            LogUtils.log("MapUtil", "formatList大小:" + formatListLatLng.size());
            // Builds one texture index per segment of the simplified line, using the same
            // neighbour test as the loop above, so texIndexs always has one entry fewer than
            // formatListLatLng. A time gap above 600 picks index 0, the dashed grey arrow;
            // otherwise index 1, the green arrow. Example: times 0, 100, 900 at distinct spots
            // give 1, 0.
            for (int i = 0; i < formatTrackPoints.size(); i++) {
                FormatTrackPoint trackPoint = formatTrackPoints.get(i);
                LatLng currentLatLng = trackPoint.getPoint();

                if (i > 0) {
                    FormatTrackPoint for1Point = formatTrackPoints.get(i - 1);
                    LatLng for1LatLng = for1Point.getPoint();
                    FormatTrackPoint for1Format = formatTrackPoints.get(i - 1);
                    FormatTrackPoint currentFormat = formatTrackPoints.get(i);
                    long for1Time = for1Format.getLocTime();
                    long currentTime = currentFormat.getLocTime();
                    if (Math.abs(currentLatLng.latitude - for1LatLng.latitude) <= 1.0e-6 && Math.abs(currentLatLng.longitude - for1LatLng.longitude) <= 1.0e-6) {
                        continue;
                    } else {
                        if ((currentTime - for1Time) > 600) {    // 两个记录时间间隔大于 600 ，采取虚线显示
                            texIndexs.add(0);
                        } else {
                            texIndexs.add(1);
                        }
                    }
                }
            }

            LogUtils.log("MapUtil", "textureIndexs大小:" + texIndexs.size());
            for (int i = 0; i < formatListLatLng.size(); i++) {
                LogUtils.log("MapUtil", formatList.get(i).getPoint().latitude + "   " + formatList.get(i).getPoint().longitude + "  " + formatList.get(i).getLocTime());
            }
            for (int i = 0; i < texIndexs.size(); i++) {
                LogUtils.log("MapUtil", texIndexs.get(i) + "");
            }

            // A line needs at least two distinct points; a track whose points all coincide gets
            // only markers.
            if (formatListLatLng.size() > 1) {
                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(20)
                        .points(formatListLatLng)
                        .dottedLine(true)
                        .keepScale(false)
                        .focus(true)
                        .customTextureList(resList)
                        .textureIndex(texIndexs);
                polyline = (Polyline) baiduMap.addOverlay(polylineOptions);
            }

            MarkerOptions startMarkerOptions = new MarkerOptions()
                    .position(startPoint.getPoint())
                    .icon(BitmapUtil.bd)
                    .zIndex(9)
                    .draggable(true);
            MarkerOptions endMarkerOptions = new MarkerOptions()
                    .position(endPoint.getPoint())
                    .icon(BitmapUtil.bdA)
                    .zIndex(9)
                    .draggable(true);

            Marker startMarker = (Marker) baiduMap.addOverlay(startMarkerOptions);
            Marker endMarker = (Marker) baiduMap.addOverlay(endMarkerOptions);

            // Each marker carries its track point in a bundle under "MarkerData", so it can be
            // read back from the marker later.
            setMarkerData(startPoint, startMarker);
            setMarkerData(endPoint, endMarker);

            zoomToBounds(formatListLatLng);
        }
    }

    private void setMarkerData(FormatTrackPoint formatPoint, Marker marker) {
        Bundle startBundle = new Bundle();
        startBundle.putParcelable("MarkerData", formatPoint);
        marker.setExtraInfo(startBundle);
        marker.setPerspective(true);
    }

    /**
     * Animates the camera to the smallest bounds containing every point; a null or empty list
     * leaves the camera unchanged.
     */
    public void zoomToBounds(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }

        // 创建 LatLngBounds 对象并包括所有点
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (com.baidu.mapapi.model.LatLng point : points) {
            builder.include(point);
        }

        // 使包含所有点的区域可见
        LatLngBounds bounds = builder.build();

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(bounds);
        baiduMap.animateMapStatus(update);
    }

    /**
     * Like moveTo but animated; it also records mapStatus.
     */
    public void animateTo(LatLng latLng, float zoom) {
        mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }
}
