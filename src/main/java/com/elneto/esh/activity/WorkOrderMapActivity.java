/*
 * Shows a map screen that gets one location fix and then hands a route to an external navigation
 * app chosen by the work order's map type. onCreate initialises the map SDK, reads the destination
 * record from the intent and starts the location client. The location callback stores the current
 * position, then either uses the stored destination coordinates or geocodes the destination
 * address; the geocode result arrives in onGetGeoCodeResult. Both paths end in
 * navigateToDestination, which builds a URI for the chosen scheme, starts the app and finishes
 * this activity, and onDestroy then releases the location client, geocoder, route search and map
 * view.
 */
package com.elneto.esh.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;

import java.net.URISyntaxException;
import java.net.URLEncoder;

public class WorkOrderMapActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {
    private String currentAddress = "";
    //显示地图的View
    private MapView mapView = null;
    //地图对象
    private BaiduMap baiduMap = null;
    //定位相关
    private LocationClient locationClient = null;
    //路径规划
    private RoutePlanSearch routePlanSearch = null;
    //地址解析对象
    private GeoCoder geoCoder = null;
    private String currentCity;
    /**
     * Current position from the latest location fix; only the qqmap route reads it, as its start
     * point.
     */
    private double currentLatitude,currentLongitude;
    /**
     * Destination coordinates, set either from the parsed stored coordinates or from a successful
     * geocode result.
     */
    private double destinationLatitude,destinationLongitude;
    /**
     * destinationCity falls back to the customer address when no city is stored, so the geocoder
     * is then given the address as its city filter too.
     */
    private String destinationCity,destinationAddress;
    /**
     * Destination record from the intent extra; when it is null, navigateToDestination and
     * openBaiduMap launch nothing.
     */
    private AddressLocationInfo locationInfo;
    private ProgressBar progressBar;

    @Override
    public void finish() {
        // The navigation helpers also leave through finish, so every exit plays the slide-down
        // animation that pairs with the slide-in set in onCreate.
        super.finish();
        overridePendingTransition(R.anim.translate_from_down_in, R.anim.translate_from_down_out);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK initialisation comes before setContentView because the inflated layout contains the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        overridePendingTransition(R.anim.translate_from_bottom, R.anim.translate_to_center);
        setContentView(R.layout.activity_work_order_map);
        // initView creates the geocoder and initData reads the destination before startLocation,
        // so both are ready when the first fix triggers the callback.
        initView();
        initData();
        startLocation();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Starts the external app in package com.autonavi.minimap with a route-plan URI that carries
     * only the destination name, so no start point is passed; if no such app is installed, a toast
     * is shown instead.
     */
    private void openAmapNavi(){
        StringBuilder sb = new StringBuilder("androidamap://navi?");

        //调起方应用名称
        String callApp = "ServiceApp";

        //终点名称
        String showName = destinationAddress;
        try {
            //当调起方为第三方时，必传
            sb.append("sourceApplication="+URLEncoder.encode(callApp, "utf-8"));
            sb.append("&dname="+ showName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uri.encode escapes spaces, & and non-ASCII characters, so the whole address reaches the
        // app as a single dname value.
        String uri = String.format(
                "amapuri://route/plan/?dname=%s&dev=0&t=0",
                Uri.encode(destinationAddress));// 目的地名称
		        Intent intent = new Intent();
		        intent.setPackage("com.autonavi.minimap");
		        intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CommonUtil.showToastText(getApplicationContext(), "未安装该地图应用");
                }
        // Finishes even when the app was missing, so the toast is the user's only feedback.
        finish();
    }
    // 开始进行定位
    private void startLocation() {
        LogUtils.log("TAG", "开始定位");
        // The client is built and configured only on the first call; later calls just restart the
        // existing client.
        if (null == locationClient) {
            locationClient = new LocationClient(this);
            //设置定位参数
            LocationClientOption locationClientOption = new LocationClientOption();
            // 设置定位模式
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 返回的定位结果是百度经纬度
            locationClientOption.setCoorType("bd09ll");
            //设置发起定位请求时间间隔
            int span = 100000;
            // The span is in milliseconds, so 100000 asks for about one fix every 100 seconds, and
            // each fix runs the navigation path again.
            locationClientOption.setScanSpan(span);
            //需要返回位置详情，定位才会附带地址详情
            locationClientOption.setIsNeedAddress(true);
            locationClient.setLocOption(locationClientOption);
            //注册监听
            locationClient.registerLocationListener(locationListener);
        }
        locationClient.start();
    }
    //初始化控件
    private void initView() {
        progressBar= (ProgressBar) findViewById(R.id.progressBar2);
        mapView = (MapView) findViewById(R.id.mv_map);
        baiduMap = mapView.getMap();

        //点击地图事件
        baiduMap.setOnMapClickListener(this);
        //初始化路径规划
        routePlanSearch = RoutePlanSearch.newInstance();
        //初始化地址解析对象
        geoCoder = GeoCoder.newInstance();
        // The activity is its own listener, so geocode results come back to onGetGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }
    //初始化数据
    private void initData() {
        // The key must match the sender's spelling exactly; if the extra is missing, locationInfo
        // stays null.
        locationInfo = getIntent().getParcelableExtra("customerLcoationInfoFlag");
        if (locationInfo != null) {
            destinationAddress = locationInfo.getCustomerAddress();
            // Example: city "" and address "12 Park Road" give destinationCity "12 Park Road".
            destinationCity = TextUtils.isEmpty(locationInfo.getCity()) ? locationInfo.getCustomerAddress() : locationInfo.getCity();
        }
    }
    //定位监听
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            currentLatitude = bdLocation.getLatitude();
            currentLongitude = bdLocation.getLongitude();
            currentAddress = bdLocation.getAddrStr();
            currentCity = bdLocation.getCity();
            // Stored coordinates are used only when both strings are non-empty and both parse to
            // non-zero. For example, latitude "0" sends the flow to geocoding even when the
            // longitude is set.
            if (locationInfo!=null&&!TextUtils.isEmpty(locationInfo.getLatitude())&&
                    !TextUtils.isEmpty(locationInfo.getLongitude())&&
                    Double.parseDouble(locationInfo.getLatitude())!=0&&
                    Double.parseDouble(locationInfo.getLongitude())!=0) {
                destinationLatitude = Double.parseDouble(locationInfo.getLatitude());
                destinationLongitude =Double.parseDouble(locationInfo.getLongitude());
                navigateToDestination();
            }else {
                //地址搜索
                try {
                    // Geocoding is asynchronous: the catch covers only failures while submitting
                    // the request, and the outcome arrives later in onGetGeoCodeResult.
                    geoCoder.geocode(new GeoCodeOption().
                            city(destinationCity).
                            address(destinationAddress));
                }catch (Exception e){
                    e.printStackTrace();
                    CommonUtil.showToastText(getApplicationContext(),"抱歉，未能找到结果");
                }


            }
        }
    };
    //结束定位
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four releases share one try, and the empty catch keeps an exception during teardown
        // from escaping onDestroy.
        try {
            //停止定位
            locationClient.stop();
            //销毁地址解析对象
            geoCoder.destroy();
            //销毁路径规划
            routePlanSearch.destroy();
            //销毁地图对象
            mapView.onDestroy();
        }catch (Exception e){

        }

    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping anywhere on the map closes the open info window.
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        return;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // 地址解析
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //地址解析成功
            destinationLatitude = geoCodeResult.getLocation().latitude;
            destinationLongitude = geoCodeResult.getLocation().longitude;
            navigateToDestination();
        } else {
            //地址解析失败
            CommonUtil.showToastText(this.getApplicationContext(),"抱歉，未能找到结果");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        //反向地址解析
    }
   // 地图导航
    private void navigateToDestination() {
         if(locationInfo == null){
             return;
         }
            // Map type 1 and any unknown value use the baidumap route, type 2 uses the amapuri
            // route, and type 3 uses the qqmap route.
            if (locationInfo.getMapType() == 1) {
                navigateDefault();
            } else if (locationInfo.getMapType() == 2) {
                openAmapNavi();
            } else if (locationInfo.getMapType() == 3) {
                openTencentMap();
            } else {
                //默认调用第一个
                navigateDefault();
            }
    }
    private void navigateDefault(){
        openBaiduMap();
    }
    /**
     * Builds a driving direction URI with an empty origin and the encoded customer address as
     * destination. When the stored latitude is non-empty and non-zero it adds "|latlng:lat,lng",
     * so address A with 31.2 and 121.4 gives "destination=A|latlng:31.2,121.4". It reads
     * locationInfo directly, not the geocoded destination fields.
     */
    public void openBaiduMap() {
        if(locationInfo == null){
            return;
        }
        Intent intent=new Intent();
        StringBuffer bf=new StringBuffer();
        //起点实际位置
        bf.append("baidumap://map/direction?origin=");
        //终点实际位置
        bf.append("&destination=");
        bf.append(Uri.encode(locationInfo.getCustomerAddress()));
        if(!TextUtils.isEmpty(locationInfo.getLatitude())){
            if(Double.parseDouble(locationInfo.getLatitude())!=0) {
                bf.append("|latlng:");
                bf.append(locationInfo.getLatitude());
                bf.append(",");
                bf.append(locationInfo.getLongitude());
            }
        }
        // bd09ll matches the coordinate type the location client was configured to return.
        bf.append("&coord_type=bd09ll");
        bf.append("&mode=driving&src=andr.baidu.openAPIdemo");
        Uri mUri=Uri.parse(bf.toString());
        intent.setData(mUri);
        startActivity(intent);
        finish();
    }
    /**
     * Builds a drive route from the current fix to the destination. For example, a fix of
     * 31.2,121.4 and a destination of 31.3,121.5 give "fromcoord=31.2,121.4&tocoord=31.3,121.5".
     */
    private void openTencentMap(){
        StringBuilder sb = new StringBuilder();
        String result ="routeplan?type=drive&from=&fromcoord=&to="+destinationAddress+"&tocoord=&policy=0&refer=YOUR_REFER_KEY";

          sb.append("qqmap://map/routeplan?");
        try {
            sb.append("type=drive");
            sb.append("&fromcoord=");
            sb.append(currentLatitude);
            sb.append("," + currentLongitude);
            sb.append("&tocoord=");
            if(locationInfo !=null) {

                // When either stored coordinate string is empty, the callback took the geocoding
                // path, so the geocoded destination fields are used instead.
                if (TextUtils.isEmpty(locationInfo.getLatitude()) || TextUtils.isEmpty(locationInfo.getLongitude())) {
                    sb.append(destinationLatitude);
                    sb.append("," + destinationLongitude);
                } else {
                    sb.append(locationInfo.getLatitude());
                    sb.append("," + locationInfo.getLongitude());
                }
            }else{
                sb.append(destinationLatitude);
                sb.append("," + destinationLongitude);
            }

            sb.append("&coord_type=" + 1);
            sb.append("&policy=0&refer=YOUR_REFER_KEY");
        }catch (Exception e){
            e.printStackTrace();
        }

        Intent intent = new Intent();
        try {
            // The launched URI is built from sb, which carries the current and destination
            // coordinates.
            intent = Intent.parseUri(sb.toString(), 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
        finish();
    }
}
