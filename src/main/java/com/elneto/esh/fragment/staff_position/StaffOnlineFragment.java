/*
 * Shows the staff who are online right now as photo markers on a Baidu map, and opens a small
 * window with an address and a time when a marker is tapped. Once the view exists, onViewCreated
 * starts device location, which recenters the map on each usable fix. It then installs the map
 * click handlers and requests the online staff list. onSuccess fills staffPositions and onFinished
 * draws one marker per entry from that list, so drawing depends on onSuccess having filled the
 * list first. The refresh icon and refreshStaff both clear the map and reload the staff; only the
 * icon also asks the host activity to refresh its other fragments.
 */
package com.elneto.esh.fragment.staff_position;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.model.CoordType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.StaffPositionActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.track.StaffPositionData;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.domain.track.StaffPositionInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in onCreate as the GeoCoder's result listener, and in onCreateView as the click
 * listener of the refresh icon.
 */
public class StaffOnlineFragment extends BaseFragment implements OnGetGeoCoderResultListener, View.OnClickListener {
    private static final String TAG = "StaffOnlineFragment";
    private BaiduMap baiduMap;
    /**
     * 实时定位任务
     */
    private LocationClient locationClient;
    /**
     * Moves the map only for a fix whose latitude and longitude are both above zero, so 0.0,0.0
     * and any point south of the equator or west of Greenwich is ignored and the map keeps its
     * current center.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.log(TAG, "onReceiveLocation-lat:" + location.getLatitude() + "--,lon" + location.getLongitude());
            if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.setMapStatus(u);
                // Zoom is set as a second status update after centering, giving level 13 around
                // the new point on every accepted fix.
                u = MapStatusUpdateFactory.zoomTo(13.0f);
                baiduMap.setMapStatus(u);
            }
        }
    };
    private MainApplication app;
    /**
     * serviceId
     */
    private final int serviceId = 4097;
    int pageSize = 10;
    long lastUpdate = 0;
    private String staffLocTime;
    private MapView mapView;
    /**
     * This default of now minus 300 seconds is replaced in onCreate by now minus the stored
     * offline interval; for example, an interval of 600 at now = 1,000,000 s gives 999,400.
     */
    private long activeTime = (System.currentTimeMillis() / 1000 - 300);
    /**
     * entity标识过滤条件
     */
    private FilterCondition filterCondition = new FilterCondition();
    /**
     * 坐标类型
     */
    private CoordType coordType = CoordType.bd09ll;
    private int pageIndex = 1;
    /**
     * 每页数目
     */
    private int queryLimit = 1000;
    /**
     * 监听者接口
     */
    private OnOnLineStaffRequestListener listener;
    private Preferences preferences;
    /**
     * Server location times are parsed with the slash pattern and shown again with the dash
     * pattern, in both the marker window and the reverse-geocode window.
     */
    private SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private StaffPositionActivity activity;
    private GeoCoder geoCoder;
    /**
     * The same list instance is passed to the listener, so a later successful load that clears and
     * refills it also changes what the listener holds.
     */
    private List<StaffPositionInfo> staffPositions = new ArrayList<StaffPositionInfo>();
    private List<EntityInfo> entities = new ArrayList<EntityInfo>();

    public StaffOnlineFragment() {
    }

    /**
     * 加载在线员工
     */
    private void loadOnlineStaff() {
        String onlineStaffUrl = "http://app.service.example/newapi/BaiduMap/GetLocationPersonnel"
                + "?serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        LogUtils.log(TAG, "onlineStaffUrl:" + onlineStaffUrl);
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The response can arrive after the fragment has left its activity, and inflating
                // marker views needs one, so drawing and the listener call are both skipped then.
                if (getActivity() == null) {
                    return;
                }
                LogUtils.log(TAG, "mStaffTrackList-SIZE:" + staffPositions.size());
                // Each staff member's overlay layout is inflated and filled, then captured as a
                // bitmap, because Baidu markers take a bitmap icon and not a live view. The
                // StaffPositionInfo rides along in a Bundle for the marker click handler.
                for (final StaffPositionInfo staffPositionInfo : staffPositions) {
                    final LatLng markerPosition = new LatLng(staffPositionInfo.getLatitude(), staffPositionInfo.getLongitude());
                    final Bundle markerData = new Bundle();
                    markerData.putParcelable("MarkerData", staffPositionInfo);
                    final View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.staff_track_map_overlay_item, null);
                    final RoundedImageView headView = (RoundedImageView) markerView.findViewById(R.id.item_heat_image);
                    TextView nameView = (TextView) markerView.findViewById(R.id.item_head_name);
                    nameView.setText(staffPositionInfo.getName());
                    // With no head image the marker is added at once with the placeholder picture.
                    // Otherwise it is added only inside onResourceReady, so photo markers appear
                    // later and in whatever order their images finish.
                    if (TextUtils.isEmpty(staffPositionInfo.getHeadImg())) {
                        headView.setImageResource(R.drawable.no_head);
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
                        OverlayOptions overlayOptions = new MarkerOptions().position(markerPosition).icon(bitmapDescriptor);
                        Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                        marker.setExtraInfo(markerData);
                        marker.setPerspective(true);
                        // An anchor of (0.35, 1) puts the icon's bottom edge on the coordinate,
                        // 35% of its width from the left.
                        marker.setAnchor(0.35f, 1);
                    } else {
                        // The final locals headView, markerView, markerPosition and markerData are
                        // separate per loop pass, so each delayed callback draws its own staff
                        // member.
                        Glide.with(getContext()).load(staffPositionInfo.getHeadImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                headView.setImageBitmap(resource);
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
                                OverlayOptions overlayOptions = new MarkerOptions().position(markerPosition).icon(bitmapDescriptor);
                                Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                                marker.setExtraInfo(markerData);
                                marker.setPerspective(true);
                                marker.setAnchor(0.35f, 1);
                            }
                        });
                    }
                    // This zoom runs once per entry inside the loop, so an empty list leaves the
                    // zoom unchanged.
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.0f));
                }
                // The listener is called as soon as the marker requests are issued, which can be
                // before photo markers reach the map.
                if (listener != null) {
                    listener.onStaffLoaded(staffPositions);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when ResultCode is absent; that JSONException is caught, so
                    // staffPositions keeps its previous contents and onFinished redraws those.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        StaffPositionInfoResult staffPositionInfoResult = gson.fromJson(result, StaffPositionInfoResult.class);
                        LogUtils.log(TAG, "StaffPositionInfoResult:" + gson.toJson(staffPositionInfoResult));
                        StaffPositionData staffTimeData = staffPositionInfoResult.getResultValue();
                        // A non-zero code or a null result value also leaves the previous list in
                        // place, so the list is replaced only by a successful response.
                        if (staffTimeData != null) {
                            List<StaffPositionInfo> staffPositionInfoList = staffTimeData.getListOnline();
                            staffPositions.clear();
                            staffPositions.addAll(staffPositionInfoList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a StaffPositionActivity, or this cast throws ClassCastException.
        activity = (StaffPositionActivity) getActivity();
        app = (MainApplication) getActivity().getApplicationContext();
        lastUpdate = app.traceServiceId;
        pageSize = app.nextSequence();
        preferences = new Preferences(getActivity());
        // Staff count as active if seen within this many seconds, and the cutoff is fixed once
        // here at creation time.
        int offlineInterval = preferences.getOfflineInterval();
        activeTime = System.currentTimeMillis() / 1000 - offlineInterval;
        LogUtils.log(TAG, "online-offlineInterval-" + offlineInterval);
        filterCondition.setActiveTime(activeTime);
        // Reverse-geocode results come back through onGetReverseGeoCodeResult on this fragment.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.staff_online_layout, container, false);
        mapView = (MapView) view.findViewById(R.id.staff_online_map);
        view.findViewById(R.id.map_refresh_image).setOnClickListener(this);
        // baiduMap is first set here, and every later map call, including those in onViewCreated,
        // relies on it.
        baiduMap = mapView.getMap();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location starts before the staff request, so the first fix and the staff zoom of 12 can
        // land in either order.
        startLocation();
        setMapListeners();
        loadOnlineStaff();
        LogUtils.log(TAG, "online-jdoe-onViewCreated");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client stops, so no further fix reaches the map
        // that is destroyed just after.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView needs the fragment's resume, pause and destroy passed on to it, which
        // these three overrides do.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void setMapListeners() {

        // Tapping empty map closes any open staff window, and POI taps are ignored.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                baiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi poi) {
                return;
            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtils.log("TAG", "123-onMarkerClick");
                Bundle bundle = marker.getExtraInfo();
                // Only markers that carry a bundle open a window; the position is read back from
                // the parcel under "MarkerData".
                if (bundle != null) {
                    StaffPositionInfo markerPositionInfo = bundle.getParcelable("MarkerData");
                    View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.staff_track_map_info_window, null);
                    TextView addressView = (TextView) markerView.findViewById(R.id.info_window_address_view);
                    TextView timeView = (TextView) markerView.findViewById(R.id.info_window_time_view);
                    addressView.setText(markerPositionInfo.getLocationText());
                    LogUtils.log(TAG, "LocTime:" + markerPositionInfo.getLocTime());
                    // An empty LocTime, or one that does not match yyyy/MM/dd HH:mm:ss, leaves the
                    // time view as the layout set it.
                    if (!TextUtils.isEmpty(markerPositionInfo.getLocTime())) {
                        try {
                            Date date = slashDateFormat.parse(markerPositionInfo.getLocTime());
                            timeView.setText(dashDateFormat.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    LatLng markerPosition = new LatLng(markerPositionInfo.getLatitude(), markerPositionInfo.getLongitude());
                    // The window is drawn at the staff coordinate, shifted by -130 on the y axis
                    // so it sits above the marker icon.
                    InfoWindow infoWindow = new InfoWindow(markerView, markerPosition, -130);
                    baiduMap.showInfoWindow(infoWindow);

                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtils.log(TAG, "onGetReverseGeoCodeResult-执行:" + new Gson().toJson(reverseGeoCodeResult));
        if (reverseGeoCodeResult != null) {
            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.staff_track_map_info_window, null);
            TextView addressView = (TextView) markerView.findViewById(R.id.info_window_address_view);
            TextView timeView = (TextView) markerView.findViewById(R.id.info_window_time_view);
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            String formartdAddress = null;
            // The first POI's address is shown, or its name when the address is empty; with no
            // POIs the address stays blank and no time is set.
            if (poiList != null && poiList.size() > 0) {
                formartdAddress = poiList.get(0).address;
                if (TextUtils.isEmpty(formartdAddress)) {
                    formartdAddress = poiList.get(0).name;
                }
                addressView.setText(formartdAddress);
                if (!TextUtils.isEmpty(staffLocTime)) {
                    Date date = null;
                    try {
                        date = slashDateFormat.parse(staffLocTime);
                        timeView.setText(dashDateFormat.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            double size = 0;
            if (!TextUtils.isEmpty(formartdAddress)) {
                // Address length divided by 6, for example 15 characters gives 2.5, and the value
                // is only logged.
                size = formartdAddress.length() / 6.0;
            }
            LogUtils.log(TAG, "size---------" + size);
            // The window is still shown when the POI list was empty, anchored at the result's own
            // location.
            InfoWindow infoWindow = new InfoWindow(markerView, reverseGeoCodeResult.getLocation(), -130);
            baiduMap.showInfoWindow(infoWindow);
        } else {
            Toast.makeText(getActivity(), "位置信息有误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // clear() removes every overlay, and with them all staff markers, before the reload
            // draws a fresh set.
            case R.id.map_refresh_image:
                baiduMap.clear();
                entities.clear();
                loadOnlineStaff();
                // The argument 0 is passed to the host's refreshOtherFragments, and this call
                // happens only on the icon path.
                if (activity != null) {
                    activity.refreshOtherFragments(0);
                }
                break;
        }
    }

    public interface OnOnLineStaffRequestListener {
        public void onStaffLoaded(List<StaffPositionInfo> staffPositionInfos);

    }

    public void setOnLineStaffRequestListener(OnOnLineStaffRequestListener listener) {
        this.listener = listener;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The client is created once and reused; each call sets options, registers the listener
        // and starts it again.
        if (locationClient == null) {
            locationClient = new LocationClient(getActivity());
        }
        LocationClientOption option = createLocationOption();
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @NonNull
    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // Coordinates are requested in bd09ll, the same system as the coordType field and the
        // marker positions.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.disableCache(false);
        return option;
    }

    /**
     * 刷新在线员工
     */
    public void refreshStaff() {
        baiduMap.clear();
        entities.clear();
        loadOnlineStaff();
        LogUtils.log(TAG, "onStaffPositionRefresh-online");
    }
}
