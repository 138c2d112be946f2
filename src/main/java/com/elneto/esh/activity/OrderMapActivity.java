/*
 * Shows a map of work orders near the user's current location and opens an order's detail from an
 * info panel. onCreate requests the location permissions; once granted, startLocation runs the
 * Baidu LocationClient. Each fix stores the city and position and asks for a reverse geocode, and
 * a successful geocode fetches nearby orders for the stored city, service space and user. The
 * response replaces workOrders, the map is cleared, and one marker is added per order that has
 * coordinates, plus a marker for the user's own position. Tapping an order marker fills the panel
 * and records the id and URL that a tap on the panel then passes on.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.MapWorkderOrder;
import com.elneto.esh.domain.MapWorkderOrder.WorkOrderDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMapActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    /**
     * The last fetched orders; they are cleared and refilled on each successful response, so
     * markers from an earlier fetch are not kept.
     */
    private List<WorkOrderDetail> workOrders = new ArrayList<>();
    private BaiduMap baiduMap;
    private MapView mapView;
    private ImageView backButton;
    private TextView productNameText;
    private RelativeLayout orderInfoLayout;
    private TextView dispatchTimeText;
    private TextView serviceText;
    private LocationClient locationClient;
    /**
     * Written by the location listener and read later by onGetReverseGeoCodeResult; the geocode
     * result's own address is not used for the request.
     */
    private String city;
    private GeoCoder geoCoder;
    /**
     * Null until the first location fix; while null, addOrderMarkers skips the own-position marker
     * and the camera move.
     */
    private LatLng myLocation;
    private RxPermissions rxPermissions;
    /**
     * Together with workOrderId, these are null until an order marker is tapped; the info panel's
     * click forwards both as extras.
     */
    private String orderDetailUrl;
    private String workOrderId;
    private Preferences preferences;

    @Override
    public void finish() {
        // The exit animation is applied after super.finish, pairing with the enter animation set
        // in onCreate.
        super.finish();
        //Activity的切换动画
        overridePendingTransition(R.anim.anim_bottom_outs, R.anim.anim_bottom_ins);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.active_back:
                OrderMapActivity.this.finish();
                break;
            case R.id.order_info_layout:
                Intent intent = new Intent();
                intent.setClass(OrderMapActivity.this, WorkOrderDetailActivity.class);
                intent.putExtra("isFragmentIndexOrder", true);
                intent.putExtra("orderDetailUrl", orderDetailUrl);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Activity的切换动画
        overridePendingTransition(R.anim.anim_bottom_int, R.anim.anim_bottom_outt);
        setContentView(R.layout.activity_work_order_map);
        productNameText = findViewById(R.id.product_name);
        serviceText = findViewById(R.id.service_text);
        dispatchTimeText = findViewById(R.id.dispatch_time_text);
        orderInfoLayout = findViewById(R.id.order_info_layout);
        mapView = findViewById(R.id.map_view);
        preferences = new Preferences(this);
        // The map must be obtained before the marker click listener is attached to it below.
        baiduMap = mapView.getMap();
        backButton = findViewById(R.id.active_back);
        orderInfoLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        geoCoder = GeoCoder.newInstance();
        // Registering the activity here routes reverse geocode results to
        // onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
        rxPermissions = new RxPermissions(this);
        // The permission request starts the whole chain; nothing is located or fetched until a
        // location permission is granted.
        requestLocationPermission();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtils.log("TAG", "123-onMarkerClick");
                Bundle extraInfo = marker.getExtraInfo();
                // Order markers carry a Bundle under "info", while the own-position marker has no
                // extra info, so a null Bundle means the user tapped their own location.
                if (extraInfo != null) {
                    WorkOrderDetail workOrderDetail = (WorkOrderDetail) extraInfo.get("info");
                    if (orderInfoLayout.getVisibility() != View.VISIBLE) {
                        orderInfoLayout.setVisibility(View.VISIBLE);
                    }
                    productNameText.setText(workOrderDetail.getProductName());
                    serviceText.setText(workOrderDetail.getServiceCategory() + " " + workOrderDetail.getServiceMode());
                    dispatchTimeText.setText(DateUtils.formatDateTime(workOrderDetail.getDispatchTime()));
                    workOrderId = workOrderDetail.getID();
                    orderDetailUrl = workOrderDetail.getUrl();
                } else {
                    Toast.makeText(OrderMapActivity.this, "我的位置", Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the marker click as handled.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks are needed because locationClient exists only after a permission was
        // granted.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only a successful reverse geocode triggers the fetch, and every new location fix that
        // geocodes successfully triggers another one.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            LogUtils.log("OrderMapActivity", "onGetReverseGeoCodeResult:" + city);
            loadNearbyOrders(city,preferences.getStringValue("ServiceSpaceID"),preferences.getUserId());
        }
    }


    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix stores the city and position, then asks for a reverse geocode of that
            // position; the answer arrives in onGetReverseGeoCodeResult.
            city = bdLocation.getCity();
            LogUtils.log("OrderMapActivity", "onReceiveLocation-city:" + bdLocation.getCity());
            LogUtils.log("OrderMapActivity", "onReceiveLocation:" + bdLocation.getLatitude());
            myLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(myLocation));
        }
    };

    @NonNull
    private LocationClientOption buildLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // Address details must be requested for bdLocation.getCity to return a city.
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        //设置百度经纬度坐标系格式
        option.setCoorType("bd09ll");
        //优先定位方式
        option.setPriority(1);
        option.disableCache(false);
        return option;
    }

    private void requestLocationPermission() {
        // requestEach emits one Permission per requested permission, so this callback runs for
        // fine and coarse location separately; each grant calls startLocation, and each denial
        // shows a toast.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, this.getString(R.string.str_open_location_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        startLocation();
                    }
                });
    }

    private void startLocation() {
        // The client is created lazily and reused if startLocation runs again.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        LocationClientOption locationClientOption = buildLocationOption();
        locationClient.setLocOption(locationClientOption);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }


    private void loadNearbyOrders(String city, String serviceSpaceId, String userId) {
        // Values are concatenated into the query as they are, with the city sent as area.
        String url = "http://app.example/api/WorkOrder/NearWorkOrders?serviceSpaceId=" + serviceSpaceId + "&userID=" + userId + "&area=" + city;
        LogUtils.log("TAG", "地图工单url信息是：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "地图工单的结果是：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // Responses with any other ResultCode are ignored, leaving the previous
                    // markers on the map.
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        MapWorkderOrder mapWorkderOrder = gson.fromJson(result, MapWorkderOrder.class);
                        List<WorkOrderDetail> resultValue = mapWorkderOrder.getResultValue();
                        workOrders.clear();
                        workOrders.addAll(resultValue);
                        // clear removes every overlay, including the own-position marker, which
                        // addOrderMarkers adds back afterwards.
                        baiduMap.clear();
                        addOrderMarkers(workOrders);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addOrderMarkers(List<WorkOrderDetail> workOrders) {
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < workOrders.size(); i++) {
            Bundle bundle = new Bundle();
            // A Bundle is built for every order but attached only to orders whose lat and lng are
            // both non-empty, so an order without coordinates gets no marker.
            bundle.putSerializable("info", workOrders.get(i));
            if (!TextUtils.isEmpty(workOrders.get(i).getLat()) && !TextUtils.isEmpty(workOrders.get(i).getLng())) {
                // Coordinates arrive as strings and are parsed, for example "31.23" becomes 31.23.
                double lat = Double.parseDouble(workOrders.get(i).getLat());
                double lng = Double.parseDouble(workOrders.get(i).getLng());
                LatLng ll = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.work_order_nearby_location_drawable));
                Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                marker.setExtraInfo(bundle);
            }
        }
        // The own-position marker is added without extra info, which is how onMarkerClick tells it
        // apart from order markers.
        if (myLocation != null) {
            OverlayOptions options2 = new MarkerOptions().position(myLocation).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.location_drawable));
            baiduMap.addOverlay(options2);
            // The camera is first centred on the user and then zoomed to level 13.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(myLocation));
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13f));
        }
    }
}
