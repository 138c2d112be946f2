/*
 * Starts turn-by-turn navigation to a customer's address in an external map app, reporting the
 * device's position along the way. onCreate initializes the map SDK, builds the views and
 * geocoder, reads an AddressLocationInfo from the intent and then starts the location client. On
 * each location fix the position is posted to the server. The target coordinates are then either
 * taken from the location info or resolved by geocoding the customer address, and the geocode
 * callback continues the same path. startNavigation chooses a launcher by the info's map type, and
 * each launcher closes this screen.
 */
package com.elneto.esh.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderMapActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {
    //标题栏
    private TitleLayout titleLayout;
    //地图视图
    private MapView mapView = null;
    private BaiduMap baiduMap = null;
    // 定位相关
    private LocationClient locationClient = null;
    private String addressStr = "";
    private String city;
    //路径规划搜索接口
    private RoutePlanSearch routePlanSearch = null;
    private String customerAddress;
    private String customerCity;
    private double currentLatitude;
    private double currentLongitude;
    private double targetLatitude;
    private double targetLongitude;
    private ProgressBar progressBar;
    //地址位置信息（工单、客户地址等等）
    private AddressLocationInfo locationInfo;
    //地理位置检索
    private GeoCoder geoCoder = null;
    private BDLocation bdLocation;

    /**
     * Runs on each fix from the location client. It stores the current coordinates and the fix
     * itself, so reportLocation and the route launchers can read them.
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
// 获取到位置信息
            // 经纬度
            currentLatitude = bdLocation.getLatitude();
            currentLongitude = bdLocation.getLongitude();
            addressStr = bdLocation.getAddrStr();
            city = bdLocation.getCity();
            WorkOrderMapActivity.this.bdLocation = bdLocation;

            //上报位置
            reportLocation();

            // Stored coordinates are used only when both strings are non-empty and both parse to a
            // non-zero number. Otherwise the target is found by geocoding, and onGetGeoCodeResult
            // takes over.
            if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getLatitude()) && !TextUtils.isEmpty(locationInfo.getLongitude())
                    && Double.parseDouble(locationInfo.getLatitude()) != 0 && Double.parseDouble(locationInfo.getLongitude()) != 0) {
                targetLatitude = Double.parseDouble(locationInfo.getLatitude());
                targetLongitude = Double.parseDouble(locationInfo.getLongitude());
                startNavigation();
            } else {
                try {
                    // customerCity falls back to the full address when the info has no city (see
                    // initData). A failure to start the search only shows a "no result" toast.
                    geoCoder.geocode(new GeoCodeOption().city(customerCity).address(customerAddress));
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");
                }
            }
        }
    };

    private void navigateWithBaiduMap() {
        openBaiduMapDirection();
    }

    private void navigateWithAmap() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("androidamap://navi?");

        try {
            stringBuilder.append("sourceApplication=" + URLEncoder.encode("示例应用", "utf-8"))
                    .append("&dname=" + customerAddress);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The customer address is URI-encoded into the dname parameter of the route-plan URI.
        String url = String.format("amapuri://route/plan/?dname=%s&dev=0&t=0", Uri.encode(customerAddress));
        Intent intent = new Intent();
        // The intent is limited to one package, so startActivity throws ActivityNotFoundException
        // when that app is not installed; a toast says so.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtil.showToastText(getApplicationContext(), "未安装该地图应用");
        }
        // Closes the screen whether the app opened or the toast was shown.
        finish();
    }

    /**
     * Without location info nothing is launched. Map type 1 goes to Baidu, 2 to navigateWithAmap
     * and 3 to startTencentRoute; any other value falls back to Baidu.
     */
    private void startNavigation() {
        if (locationInfo == null) {
            return;
        }
        if (locationInfo.getMapType() == 1) {
            navigateWithBaiduMap();
        } else if (locationInfo.getMapType() == 2) {
            navigateWithAmap();
        } else if (locationInfo.getMapType() == 3) {
            startTencentRoute();
        } else {
            navigateWithBaiduMap();
        }
    }

    private void startTencentRoute() {
        StringBuilder stringBuilder = new StringBuilder();
        String s = "routeplan?type=drive&from=&fromcoord=&to=" +
                customerAddress + "&tocoord=&policy=0&refer=YOUR_REFER_KEY";
        stringBuilder.append("qqmap://map/routeplan?");
        try {
            // fromcoord is the latest fix as "lat,lng". Example: latitude 30.5 and longitude 114.3
            // give fromcoord=30.5,114.3.
            stringBuilder.append("type=drive")
                    .append("&fromcoord=")
                    .append(currentLatitude)
                    .append("," + currentLongitude)
                    .append("&tocoord=");
            // The destination uses the stored coordinate strings when both are present; otherwise
            // it uses targetLatitude and targetLongitude, as set by the geocode callback.
            if (locationInfo != null) {
                if (!TextUtils.isEmpty(locationInfo.getLatitude()) && !TextUtils.isEmpty(locationInfo.getLongitude())) {
                    stringBuilder.append(locationInfo.getLatitude())
                            .append("," + locationInfo.getLongitude());
                } else {
                    stringBuilder.append(targetLatitude)
                            .append("," + targetLongitude);
                }
            } else {
                stringBuilder.append(targetLatitude)
                        .append("," + targetLongitude);
            }

            stringBuilder.append("&coord_type=1&policy=0&refer=YOUR_REFER_KEY");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent intent = new Intent();
        // Launches the route held in stringBuilder, which carries the current and target
        // coordinates.
        String url = stringBuilder.toString();
        try {
            intent = Intent.parseUri(url, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
        finish();
    }

    private void initData() {
        // customerCity falls back to the address, so the geocode call always has a city argument
        // whenever an address is present.
        locationInfo = getIntent().getParcelableExtra("customerLcoationInfoFlag");
        if (locationInfo != null) {
            customerAddress = locationInfo.getCustomerAddress();
            customerCity = TextUtils.isEmpty(locationInfo.getCity()) ? locationInfo.getCustomerAddress() : locationInfo.getCity();
        }
    }

    private void initView() {
        // Creates the geocoder and registers this activity as its listener. startLocating runs
        // after this, so the location callback can use geoCoder.
        progressBar = findViewById(R.id.progressBar);
        titleLayout = findViewById(R.id.tl);
        titleLayout.setCloseVisible(false);
        //获取地图控件引用
        mapView = findViewById(R.id.map);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(this);

        routePlanSearch = RoutePlanSearch.newInstance();

        geoCoder = GeoCoder.newInstance();

        //设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Pairs the slide-right exit animation with the slide-left entry set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map SDK is initialized before setContentView inflates the layout containing the
        // MapView. Views and data are prepared before locating starts, because the location
        // callback reads both.
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        setContentView(R.layout.activity_navigation);
        initView();
        initData();
        startLocating();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception during release is swallowed, and the steps after the failing one are
        // skipped.
        try {
            locationClient.stop();
            geoCoder.destroy();
            routePlanSearch.destroy();
            mapView.onDestroy();
        } catch (Exception ex) {

        }
    }

    /**
     * 地理编码检索结果回调函数
     *
     * @param geoCodeResult 地理编码检索结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Both a null result and any error code end with a toast, and no app is launched.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");
        } else {
            targetLatitude = geoCodeResult.getLocation().latitude;
            targetLongitude = geoCodeResult.getLocation().longitude;
            startNavigation();
        }
    }

    /**
     * 反地理编码检索结果回调函数
     *
     * @param reverseGeoCodeResult 反地理编码检索结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //在此处理点击事件
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    /**
     * 上报地址
     */
    private void reportLocation() {
        // All values are sent as strings in a JSON body. ID and userId carry the same user id. The
        // address fields are added only once a fix has been stored.
        Map<String, String> params = new HashMap<>();
        params.put("LastLat", currentLatitude + "");
        params.put("LastLng", currentLongitude + "");
        params.put("ID", getPreferences().getUserId());
        params.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("userId", getPreferences().getUserId());
        if (bdLocation != null) {
            params.put("adcode", bdLocation.getAdCode());
            params.put("address", bdLocation.getAddrStr());
            params.put("city", bdLocation.getCity());
            params.put("cityCode", bdLocation.getCityCode());
            params.put("country", bdLocation.getCountry());
            params.put("countryCode", bdLocation.getCountryCode());
            params.put("district", bdLocation.getDistrict());
            params.put("province", bdLocation.getProvince());
            params.put("street", bdLocation.getStreet());
            params.put("streetNumber", bdLocation.getStreetNumber());
            params.put("town", bdLocation.getTown());
        }
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startLocating() {
        LogUtils.log("TAG", "开始定位");
        // The client and its options are set up only once. Later calls just call start again.
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精度模式
            //可选，默认gcj02，设置返回的定位结果坐标系
            option.setCoorType("bd09ll");
            //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
            int span = 100000;
            // The interval is 100000 ms, or 100 s, which meets the 1000 ms minimum, so locating
            // repeats, each fix calling the listener again.
            option.setScanSpan(span);
            //可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener); // 注册监听器
        }
        locationClient.start();
    }

    // 使用百度Uri Api打开百度地图应用
    public void openBaiduMapDirection() {
        // Builds a Baidu direction URI with an empty origin and the encoded customer address as
        // destination. coord_type bd09ll matches the coordinate type requested from the location
        // client.
        if (locationInfo == null) {
            return;
        }
        Intent intent = new Intent();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("baidumap://map/direction?origin=")
                .append("&destination=")
                .append(Uri.encode(locationInfo.getCustomerAddress()));
        // Coordinates are appended only when the latitude is non-empty and non-zero. Example: 30.5
        // and 114.3 make the destination "<encoded address>|latlng:30.5,114.3".
        if (!TextUtils.isEmpty(locationInfo.getLatitude()) && Double.parseDouble(locationInfo.getLatitude()) != 0) {
            stringBuffer.append("|latlng:")
                    .append(locationInfo.getLatitude())
                    .append(",")
                    .append(locationInfo.getLongitude());
        }

        stringBuffer.append("&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo");

        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);
        finish();
    }


}
