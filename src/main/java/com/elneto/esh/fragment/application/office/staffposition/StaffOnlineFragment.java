/*
 * Shows staff who are currently online as markers on a Baidu map, and reports this device's own
 * location to a server. When the view is created, it starts device location. Each usable fix
 * re-centres the map and is posted as JSON. It also fetches the online-staff list by HTTP GET and
 * turns each entry into a marker, drawn from a snapshot of an inflated view. That view shows
 * either a default picture or an avatar loaded by Glide. Tapping a marker opens an info window
 * built from the StaffPositionInfo parcelled into the marker, and tapping the map closes it. The
 * refresh button and refresh() clear the map and reload. The shared staffPositions list is handed
 * to an optional listener after every load.
 */
package com.elneto.esh.fragment.application.office.staffposition;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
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
import com.elneto.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionData;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfoResult;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own reverse-geocode result listener and as the click handler for the refresh view.
 */
public class StaffOnlineFragment extends BaseFragment implements OnGetGeoCoderResultListener, View.OnClickListener {

    private MapView mapView;
    private BaiduMap baiduMap;

    private LocationClient locationClient;
    /**
     * Default of 10 is replaced in onCreate by the application's tag.
     */
    int tag = 10;
    /**
     * Copied from the application object in onCreate.
     */
    long serviceId = 0;
    private MainApplication mainApplication;
    /**
     * Unix seconds five minutes (300 s) before construction; onCreate overwrites it using the
     * stored offline interval.
     */
    private long activeStartTime = System.currentTimeMillis() / 1000 - 300;
    /**
     * Its active time is set to activeStartTime in onCreate.
     */
    private FilterCondition filterCondition = new FilterCondition();
    private CoordType coordType = CoordType.bd09ll;
    private int pageIndex = 1;
    /**
     * Read by the reverse-geocode handler to fill the time label; it must be in yyyy/MM/dd
     * HH:mm:ss form to be shown.
     */
    private String lastLocationTime;
    private GeoCoder geoCoder;
    /**
     * Latest fix whose latitude and longitude were both positive; set just before each upload.
     */
    private BDLocation lastLocation;
    private Preferences preferences;
    private StaffPositionActivity staffPositionActivity;
    private final int requestCode = 0x1001;
    private int timeout = 1000;
    /**
     * Together with dashDateFormat, converts location times from yyyy/MM/dd HH:mm:ss to yyyy-MM-dd
     * HH:mm:ss for display; the pattern fields are the same, only the separator changes.
     */
    private SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced wholesale after each successful response; otherwise it keeps its previous contents,
     * which onFinished then draws again.
     */
    private List<StaffPositionInfo> staffPositions = new ArrayList<>();

    private OnOnLineStaffRequestListener onLineStaffListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a StaffPositionActivity, or this cast throws ClassCastException.
        staffPositionActivity = (StaffPositionActivity) getActivity();
        mainApplication = (MainApplication) getActivity().getApplicationContext();
        serviceId = mainApplication.serviceId;
        tag = mainApplication.getTag();
        preferences = new Preferences(getActivity());
        int offlineInterval = preferences.getOfflineInterval();
        // Both terms are in seconds, so an offline interval of 600 gives a start time ten minutes
        // before now.
        activeStartTime = System.currentTimeMillis() / 1000 - offlineInterval;
        LogUtils.log("StaffOnlineFragment", "online-offlineInterval-" + offlineInterval);

        filterCondition.setActiveTime(activeStartTime);
        // Created here and released in onDestroy; results arrive through this fragment's
        // OnGetGeoCoderResultListener methods.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_online, container, false);
        mapView = view.findViewById(R.id.map_view);
        view.findViewById(R.id.refresh).setOnClickListener(this);
        // Every overlay, info window and map listener in this class goes through this BaiduMap.
        baiduMap = mapView.getMap();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView receives destroy, pause and resume from this fragment's lifecycle callbacks
        // so it can release or pause its rendering.
        mapView.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private List<EntityInfo> traceEntities = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Location starts first, then the tap handlers are set, then the staff request is sent;
        // markers are only added once that request finishes.
        startLocation();
        initMapListeners();
        loadOnlineStaff();
        LogUtils.log("StaffOnlineFragment","online-zzhong-onViewCreated");
    }

    private void initMapListeners() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes whichever info window is open.
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtils.log("TAG", "123-onMarkerClick");
                Bundle extraInfo = marker.getExtraInfo();
                // Markers created in loadOnlineStaff carry this Bundle; a marker without it still
                // consumes the tap, but no window opens.
                if (extraInfo != null) {
                    StaffPositionInfo staffPositionInfo = extraInfo.getParcelable("MarkerData");
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.point_popinfo, null);
                    TextView tvLocation = (TextView) view.findViewById(R.id.name);
                    TextView tvTime = (TextView) view.findViewById(R.id.time);
                    tvLocation.setText(staffPositionInfo.getLocationText());
                    LogUtils.log("StaffOnlineFragment", "LocTime:" + staffPositionInfo.getLocTime());

                    // If the time is blank or fails to parse, the time label keeps its layout
                    // default.
                    if (!TextUtils.isEmpty(staffPositionInfo.getLocTime())) {
                        try {
                            Date parse = slashDateFormat.parse(staffPositionInfo.getLocTime());
                            String timeDash = dashDateFormat.format(parse);
                            tvTime.setText(timeDash);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    LatLng latLng = new LatLng(staffPositionInfo.getLatitude(), staffPositionInfo.getLongitude());
                    // The -130 y offset lifts the window above the marker icon.
                    InfoWindow mInfoWindow = new InfoWindow(view, latLng, -130);
                    baiduMap.showInfoWindow(mInfoWindow);
                }

                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        // "all", together with setIsNeedAddress(true), makes fixes carry the address fields that
        // uploadLocation sends.
        option.setAddrType("all");
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        // Priority 1 is passed to the SDK as it stands.
        option.setPriority(1);
        // Passing false keeps the location cache enabled.
        option.disableCache(false);
        return option;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears markers and the info window, empties traceEntities, and reloads; it then asks
            // the activity to refresh its other fragments with 0.
            case R.id.refresh:
                baiduMap.clear();
                traceEntities.clear();
                loadOnlineStaff();
                if (staffPositionActivity != null) {
                    staffPositionActivity.refreshOtherFragments(0);
                }
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        LogUtils.log("StaffOnlineFragment", "onGetReverseGeoCodeResult-执行:" + new Gson().toJson(result));
        // A null result only shows a toast, and no window is opened.
        if (result != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.point_popinfo, null);
            TextView tvLocation = (TextView) view.findViewById(R.id.name);
            TextView tvTime = (TextView) view.findViewById(R.id.time);

            List<PoiInfo> poiList = result.getPoiList();
            String locationText = null;
            // Prefers the first POI's address and falls back to its name when the address is
            // empty.
            if (poiList != null && poiList.size() > 0) {
                locationText = poiList.get(0).address;
                if (TextUtils.isEmpty(locationText)) {
                    locationText = poiList.get(0).name;
                }
            }
            // With no POIs, the window is still shown below, but both labels keep their layout
            // defaults.
            if (poiList == null || poiList.size() <= 0) {

            } else {
                tvLocation.setText(locationText);
                if (!TextUtils.isEmpty(lastLocationTime)) {
                    //格式化时间
                    try {
                        Date parse = slashDateFormat.parse(lastLocationTime);
                        String timeDash = dashDateFormat.format(parse);
                        tvTime.setText(timeDash);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
            double size = 0;
            if (!TextUtils.isEmpty(locationText)) {
                size = locationText.length()/6d;
            }
            LogUtils.log("StaffOnlineFragment", "size---------" + size);

            // The window is anchored at the geocoded location, 130 pixels up, the same as the
            // marker windows.
            InfoWindow mInfoWindow = new InfoWindow(view, result.getLocation(), -130);

            baiduMap.showInfoWindow(mInfoWindow);
        } else {
            Toast.makeText(getActivity(), "位置信息有误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a map of the last fix's coordinates, IDs from preferences and the fix's address
     * fields, then posts it as JSON; the user ID is sent under both "ID" and "userId".
     */
    private void uploadLocation() {
        Map map = new HashMap();
        // Coordinates and network type are turned into strings by concatenating them with "".
        map.put("LastLat", "" + lastLocation.getLatitude());
        map.put("LastLng", "" + lastLocation.getLongitude());
        map.put("ID", getPreferences().getUserId());
        map.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", "" + getPreferences().getServiceNetworkType());
        map.put("userId", getPreferences().getUserId());

        if (lastLocation != null) {
            // Address fields come from the SDK's reverse geocoding of the fix, which was requested
            // by setIsNeedAddress(true).
            map.put("adcode", lastLocation.getAdCode());
            map.put("address", lastLocation.getAddrStr());
            map.put("city", lastLocation.getCity());
            map.put("cityCode", lastLocation.getCityCode());
            map.put("country", lastLocation.getCountry());
            map.put("countryCode", lastLocation.getCountryCode());
            map.put("district", lastLocation.getDistrict());
            map.put("province", lastLocation.getProvince());
            map.put("street", lastLocation.getStreet());
            map.put("streetNumber", lastLocation.getStreetNumber());
            map.put("town", lastLocation.getTown());
        }
        LogUtils.log("员工定位上报维度：", "" + lastLocation.getLatitude());
        String s = new Gson().toJson(map);
        // The success handler parses ResultCode from the reply; JSON errors are printed, not
        // rethrown.
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, s, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new org.json.JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * The service-space ID is appended directly to the base URL, so that URL must already end with
     * its own parameter name and "="; network ID and type follow as query parameters.
     */
    private void loadOnlineStaff() {
        String onlineStaffUrl = ConstantValue.getLocationPersonnelUrl + preferences.getServiceSpaceId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        LogUtils.log("StaffOnlineFragment", "onlineStaffUrl:" + onlineStaffUrl);
        HttpRequestUtils.httpGet(onlineStaffUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new org.json.JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // Only ResultCode 0 replaces the list; any other code, or a null ResultValue,
                    // leaves the previous staff in place.
                    if (resultCode == 0) {
                        StaffPositionInfoResult staffPositionInfoResult = new Gson().fromJson(result, StaffPositionInfoResult.class);
                        LogUtils.log("StaffOnlineFragment", "StaffPositionInfoResult:" + new Gson().toJson(staffPositionInfoResult));
                        StaffPositionData resultValue = staffPositionInfoResult.getResultValue();
                        if (resultValue != null) {
                            List<StaffPositionInfo> listOnline = resultValue.getListOnline();
                            staffPositions.clear();
                            staffPositions.addAll(listOnline);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                LogUtils.log("StaffOnlineFragment", "mStaffTrackList-SIZE:" + staffPositions.size());

                for (final StaffPositionInfo staffPositionInfo : staffPositions) {
                    final LatLng point = new LatLng(staffPositionInfo.getLatitude(), staffPositionInfo.getLongitude());
                    final Bundle markerData = new Bundle();
                    markerData.putParcelable("MarkerData", staffPositionInfo);
                    // Each staff entry inflates its own view, so every Glide callback fills and
                    // snapshots a separate layout.
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.point_mark, null);
                    final RoundedImageView headImg = (RoundedImageView) view.findViewById(R.id.headImg);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    tvName.setText(staffPositionInfo.getName());

                    // With no avatar URL, the default picture is used and the marker is added at
                    // once; otherwise the marker is added only in onResourceReady, after the image
                    // arrives.
                    if (TextUtils.isEmpty(staffPositionInfo.getHeadImg())) {
                        headImg.setImageResource(R.drawable.staff_position_default);
                        // captureView turns the filled layout into a Bitmap, because markers take
                        // an image icon rather than a live view.
                        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(view));
                        MarkerOptions options2 = new MarkerOptions().position(point).icon(bitmapDescriptor2);
                        Marker marker2 = (Marker) baiduMap.addOverlay(options2);
                        // The parcelled StaffPositionInfo rides on the marker so the click handler
                        // can rebuild the info window.
                        marker2.setExtraInfo(markerData);
                        marker2.setPerspective(true);
                        // The anchor puts the icon's bottom edge, 35% in from its left, on the
                        // staff position.
                        marker2.setAnchor(0.35f, 1);
                    } else {
                        // 头像加载完成后再把标记视图转成图标
                        Glide.with(getContext())
                                .load(staffPositionInfo.getHeadImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        headImg.setImageBitmap(resource);
                                        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(view));
                                        MarkerOptions options2 = new MarkerOptions().position(point).icon(bitmapDescriptor2);
                                        Marker marker2 = (Marker) baiduMap.addOverlay(options2);
                                        marker2.setExtraInfo(markerData);
                                        marker2.setPerspective(true);
                                        marker2.setAnchor(0.35f, 1);
                                    }
                                });

                    }
                    // Zoom is set to 12 for each entry; an empty list leaves the zoom as it was.
                    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.0f));
                }
                // The listener receives the shared list itself, which the next successful load
                // clears and refills.
                if (onLineStaffListener != null) {
                    onLineStaffListener.onStaffListReceived(staffPositions);
                }
            }
        });
    }


    private void startLocation() {
        //初始化百度地图定位
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocationClientOption option = createLocationOption();
        locationClient.setLocOption(option);
        // The listener is registered each time this method runs.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();

    }

    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.log("StaffOnlineFragment", "onReceiveLocation-lat:" + location.getLatitude() + "--,lon" + location.getLongitude());
            // Fixes with a latitude or longitude of zero or less are ignored, so they neither move
            // the map nor get uploaded.
            if (location.getLatitude() > 0.0 && location.getLongitude() > 0.0) {
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                // The camera centres on the fix at zoom 13; loadOnlineStaff's zoom of 12 wins if
                // it runs later.
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13.0f));
                // Stored before uploading, because uploadLocation reads lastLocation.
                lastLocation = location;
                uploadLocation();
            }
        }
    };

    public void setOnLineStaffListener(OnOnLineStaffRequestListener onLineStaffListener) {
        this.onLineStaffListener = onLineStaffListener;
    }


    /**
     * Lets the host learn the online list after each load finishes.
     */
    public interface OnOnLineStaffRequestListener {
        void onStaffListReceived(List<StaffPositionInfo> mStaffTrackList);
    }

    /**
     * Clears and reloads like the refresh button, but does not ask the activity to refresh its
     * other fragments.
     */
    public void refresh() {
        baiduMap.clear();
        traceEntities.clear();
        loadOnlineStaff();
        LogUtils.log("StaffOnlineFragment", "onStaffPositionRefresh-online");
    }


}
