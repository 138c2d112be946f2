/*
 * Shows customer products as markers on a map around the user's location, and lets the user open a
 * product's details, dial its contact, or navigate to it. initData asks for location permission;
 * once it is granted, startLocation starts the location client, and MyLocationListener stores the
 * city and coordinates, uploads them, and, while no products are held, zooms to level 10 and loads
 * the products inside the visible bounds. Later map movements reload by bounds, and the search
 * button loads nearby products by city instead; both loads replace the shared products list and
 * redraw markers, each marker carrying its list index in a Bundle. A marker tap uses that index
 * either to select the product and fill the bottom panel or to zoom in and reload. The detail,
 * dial and navigate buttons act on the product and address info set by that tap.
 */
package com.elneto.esh.activity.application.product.product;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elneto.esh.R;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.CustomerProductMapBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.workorder.AddressLocationInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductMapActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    MapView mapView;
    TextView tv_search;
    TextView tv_name_customer;
    TextView tv_type;
    TextView tv_name_product;
    TextView tv_contact;
    TextView tv_num;
    TextView tv_distance;
    LinearLayout ll_detail;
    LinearLayout ll_call;
    LinearLayout ll_run;
    LinearLayout ll_show;
    private BaiduMap baiduMap;// 百度地图
    private LocationClient locationClient;// 定位
    /**
     * Coordinates of the latest fix; both stay 0.0 until the first fix arrives, and searchProducts
     * and uploadLocation send them as they are.
     */
    private double latitude;
    private double longitude;
    /**
     * city comes from the latest fix; selectedCity, when non-null, replaces it at search time.
     */
    private String city, selectedCity;
    /**
     * Shared by both loaders and the marker listener: a marker's bundle index points into this
     * list as it stood when the markers were drawn, so the list and the markers are replaced
     * together.
     */
    private List<ProductInfo> products = new ArrayList<>();
    /**
     * Set only by a tap on a marker whose product has the info-window flag; showProductInfo and
     * the panel buttons read it.
     */
    private ProductInfo selectedProduct;
    private PopupWindow popupWindow;
    /**
     * Display names of the map apps found installed, filled once in initView; its size picks the
     * navigate behaviour.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    /**
     * Latest fix kept whole, so uploadLocation can send its address parts.
     */
    private BDLocation lastLocation;
    /**
     * Set to 1 in initData; the first map-status-finish event raises it to 2 and is ignored, and
     * nothing shown resets it.
     */
    private int mapStatusCount;
    /**
     * Built by fillAddressInfo when a product is shown; navigateToMap adds the map type and hands
     * it on.
     */
    private AddressLocationInfo addressInfo;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_map;
    }

    @Override
    public void initView() {
        // The close button opens MainActivity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // addListneer registers listeners on baiduMap, so it relies on initView having run first.
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        // Installed map apps are checked once, so an app installed while this screen is open is
        // not seen.
        mapApps = getInstalledMapApps();
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        mapStatusCount = 1;
        requestLocationPermission();// 请求定位权限
    }

    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductFileDetailActivity.class);
                intent.putExtra("productItemFlag",selectedProduct);
                startActivity(intent);
            }
        });
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                Uri data = Uri.parse("tel:" + selectedProduct.getTelephone());
                intent.setData(data);
                startActivity(intent);
            }
        });
        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The number of installed map apps chooses the path: with none the user gets a
               // toast and the store page, with one navigation starts directly, and with two a
               // picker is shown.
               if(mapApps.size()==0){
                   showToast(R.string.please_install_map);
                   Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                   Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                   startActivity(intent);
               }else if(mapApps.size()==1){
                   navigateToMap(mapApps.get(0));
               }else{
                   showMapAppPicker();
               }

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("gton", "onMarkerClick: " + marker.getExtraInfo());
                Bundle currentBundle = marker.getExtraInfo();
                if (currentBundle != null) {
                    // The index was stored by the marker-drawing methods and is read back against
                    // the current products list.
                    int currentPosition = (int) currentBundle.get("currentPosition");
                    // Products with the info-window flag (all search results, and load results
                    // whose server data sets it) are selected; the map is cleared and redrawn with
                    // this one highlighted, then the panel is filled.
                    if (products.get(currentPosition).isInfoWindow()) {
                        baiduMap.clear();
                        refreshMarkers(currentPosition);
                        selectedProduct = products.get(currentPosition);
                        showProductInfo();
                    } else {
                        // Any other product centres the map on it, zooms to 10, hides the panel
                        // and reloads products for the bounds read from the new map status.
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(products.get(currentPosition).getLatitude(), products.get(currentPosition).getLongitude())));
                        setZoom(10f);
                        MapStatus mapStatus = baiduMap.getMapStatus();
                        LatLngBounds mapStatusBound = mapStatus.bound;
                        LatLng northeast = mapStatusBound.northeast;
                        LatLng southwest = mapStatusBound.southwest;
                        ll_show.setVisibility(View.GONE);
                        baiduMap.clear();
                        loadProductsInBounds(southwest, northeast, 10f);
                    }
                }
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("gton", mapStatus.toString());
                LatLng target = mapStatus.target;
                // Example: the first finish after initData finds the count at 1, raises it to 2
                // and returns without loading; every later finish reloads.
                if (mapStatusCount == 1) {
                    mapStatusCount = mapStatusCount + 1;
                    return;
                }
                LatLngBounds mapStatusBound = mapStatus.bound;
                LatLng northeast = mapStatusBound.northeast;
                LatLng southwest = mapStatusBound.southwest;
                // The zoom is passed as a float but sent truncated to an int in the request.
                float zoom = mapStatus.zoom;
                // The panel is hidden because the markers, and the selection they showed, are
                // about to be replaced.
                ll_show.setVisibility(View.GONE);
                loadProductsInBounds(southwest, northeast, zoom);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chosen city, when present, overrides the located city before the search
                // request is built from the city field.
                if (selectedCity != null) {
                    city = selectedCity;
                }
                showLoadingDialog();
                searchProducts();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Teardown stops location updates first, then the my-location layer, then destroys the
        // MapView and nulls it, so a fix that still arrives finds mapView null and is dropped by
        // the listener.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    // 定位监听器
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or one arriving after onDestroy nulled mapView, is ignored.
            if (bdLocation == null || mapView == null) {
                return;
            }
            city = bdLocation.getCity();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // lastLocation is set before uploadLocation so the upload carries this fix's address
            // parts.
            lastLocation = bdLocation;
            // Every accepted fix is uploaded, not only the first.
            uploadLocation();
            // 构造定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())// 指定定位精度
                    .direction(bdLocation.getDirection())// 指定定位对象的朝向
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            baiduMap.setMyLocationData(locationData);
            // While the list is empty, every fix zooms to 10 and loads by bounds; once a load
            // fills the list, later fixes only move the location dot and upload. A load that
            // returns nothing leaves the list empty, so the next fix tries again.
            if (products.isEmpty()) {
                setZoom(10f);
                MapStatus mapStatus = baiduMap.getMapStatus();
                LatLngBounds mapStatusBound = mapStatus.bound;
                LatLng northeast = mapStatusBound.northeast;
                LatLng southwest = mapStatusBound.southwest;
                ll_show.setVisibility(View.GONE);
                baiduMap.clear();
                loadProductsInBounds(southwest, northeast, 10f);
            }
        }
    }

    private void requestLocationPermission() {//请求定位权限
        // RxPermissions emits a single Boolean that is true only when both location permissions
        // are granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startLocation();
                }else{
                    // Without permission no location client is started, so no fix-driven load
                    // happens.
                    showToast(R.string.please_open_post_permission);
                    hideLoadingDialog();
                }
            }
        });
    }

    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> nameList=new ArrayList<>();
        // The map goes from package name to display name; HashMap iteration order decides the
        // order of the names, and so the order of the picker rows.
        Map<String, String> map = new HashMap<>();
        map.put("com.baidu.BaiduMap", "百度地图");
        map.put("com.autonavi.minimap", "高德地图");
        for (String packageName : map.keySet()) {
            if (isMapAppInstalled(mContext, packageName)) {
                LogUtils.log("TAG", "安装的地图：" + packageName);
                nameList.add(map.get(packageName));
            }
        }
        return nameList;
    }

    private void uploadLocation() {
        // Every value is a string; numbers are turned into text by concatenating with an empty
        // string, and the user id is sent under both ID and userId.
        Map<String, String> locationMap = new HashMap<>();
        locationMap.put("LastLat", latitude + "");
        locationMap.put("LastLng", longitude + "");
        locationMap.put("ID", getPreferences().getUserId());
        locationMap.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        locationMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        locationMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        locationMap.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        locationMap.put("userId", getPreferences().getUserId());
        // The address fields are added only when a fix has been stored.
        if (lastLocation != null) {
            locationMap.put("adcode", lastLocation.getAdCode());
            locationMap.put("address", lastLocation.getAddrStr());
            locationMap.put("city", lastLocation.getCity());
            locationMap.put("cityCode", lastLocation.getCityCode());
            locationMap.put("country", lastLocation.getCountry());
            locationMap.put("countryCode", lastLocation.getCountryCode());
            locationMap.put("district", lastLocation.getDistrict());
            locationMap.put("province", lastLocation.getProvince());
            locationMap.put("street", lastLocation.getStreet());
            locationMap.put("streetNumber", lastLocation.getStreetNumber());
            locationMap.put("town", lastLocation.getTown());
        }
        // The map is sent as a JSON body; a reply that fails to parse only has its stack trace
        // printed.
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, new Gson().toJson(locationMap), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showMapAppPicker() {
        // A new popup is built on each call and kept in the field so the item and touch handlers
        // can dismiss it.
        popupWindow = new PopupWindow(mContext);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_picker_polestar, null);
        popupWindow.setContentView(view);
        ListView lv_polestar = (ListView) view.findViewById(R.id.lv_polestar);
        lv_polestar.setAdapter(new SimpleCommonAdapter(mContext, mapApps));
        // The row position indexes mapApps directly, since the adapter was built on the same list.
        lv_polestar.setOnItemClickListener((adapterView, view1, i, l) -> {
            navigateToMap(mapApps.get(i));
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is anchored to the bottom of the window, raised 75 pixels, and spans the full
        // width.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);
        // Any touch on the popup's content dismisses it; returning false does not consume the
        // touch, so it keeps being handled.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * 展示产品的信息
     */
    private void showProductInfo() {
        ll_show.setVisibility(View.VISIBLE);
        // addressInfo is rebuilt for each shown product, so navigation always uses the current
        // selection.
        fillAddressInfo();
        tv_name_customer.setText(selectedProduct.getTitle());
        // tv_name_product shows the product type and tv_type the customer name, each after a fixed
        // label.
        tv_name_product.setText("产品型号："+selectedProduct.getProductType());
        tv_type.setText("客户名称："+selectedProduct.getCustomerName());
        tv_contact.setText("联系人："+selectedProduct.getContact());
        tv_num.setText("联系电话："+selectedProduct.getCustomerTelephone());
    }

    private void startLocation() {
        try {
            // The constructor declares a checked exception, which is caught and printed here.
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // Fixes come in bd09ll, the coordinate system the map draws in.
        option.setCoorType("bd09ll"); // 设置百度经纬度坐标系格式
        // Address lookup is turned on so getCity and the address parts sent by uploadLocation are
        // filled in.
        option.setIsNeedAddress(true);//获取当前的地址信息
        locationClient.setLocOption(option);
        MyLocationListener locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        // From here fixes arrive at MyLocationListener.onReceiveLocation.
        locationClient.start();
    }

    private void showMarkers(int currentPosition) {
        // Each product gets a plain point marker whose bundle holds its list index for the click
        // listener.
        for (int i = 0; i < products.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng point = new LatLng(products.get(i).getLatitude(), products.get(i).getLongitude());
            BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
            BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
            OverlayOptions option =
                    new MarkerOptions().position(point).extraInfo(bundle).icon(other);
            baiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(products.get(currentPosition).getLatitude(), products.get(currentPosition).getLongitude());
        BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
        BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
        OverlayOptions option =
                new MarkerOptions().position(point).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(circleIcon);
    }

    private void searchProducts() {
        // The query carries the stored ids, the city as area, and the latest coordinates, which
        // are 0.0 before any fix.
        HttpRequestUtils.httpGet(ConstantValue.getNearCustomerProductsUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&area=" + city + "&latitude=" + latitude + "&longitude=" + longitude, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("ResultCode");
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg and
                    // leaves products and markers untouched.
                    if (code == 0) {
                        products.clear();
                        CustomerProductMapBean customerProductMap = new Gson().fromJson(result, CustomerProductMapBean.class);
                        List<ProductInfo> resultValue = customerProductMap.getResultValue();
                        for (int i = 0; i < resultValue.size(); i++) {
                            // A longitude of 0 is treated as having no position and skipped.
                            // Example: three results, one at longitude 0, give two products at
                            // indices 0 and 1, both flagged for the info window and titled with
                            // their customer name.
                            if (resultValue.get(i).getLongitude() != 0) {
                                resultValue.get(i).setInfoWindow(true);
                                resultValue.get(i).setTitle(resultValue.get(i).getCustomerName());
                                products.add(resultValue.get(i));
                            }
                        }
                        // The map is cleared first, so an empty search leaves no old markers.
                        baiduMap.clear();
                        if (!products.isEmpty()) {
                            showMarkers(0);
                        }
                    } else {
                        String msg = obj.getString("ErrorMsg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success or error: it hides the loading dialog and then
                // hides the search button.
                super.onFinished();
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }
        });
    }

    private void refreshMarkers(int currentPosition) {
        // Redraws after a tap: the loop adds plain markers for the other products, and the tapped
        // one is added after the loop with its own look.
        for (int i = 0; i < products.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng point = new LatLng(products.get(i).getLatitude(), products.get(i).getLongitude());
            BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
            BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
            OverlayOptions option = null;
            if (i != currentPosition) {
                option =
                        new MarkerOptions().position(point).position(point).extraInfo(bundle).icon(other);
            }
            baiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(products.get(currentPosition).getLatitude(), products.get(currentPosition).getLongitude());
        BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
        BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
        // The tapped product gets the circle icon, shown at 1.5 times size with a grow animation,
        // and the same index bundle, so tapping it again selects it again.
        OverlayOptions option =
                new MarkerOptions().position(point).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(circleIcon);
        baiduMap.addOverlay(option);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public boolean isMapAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // The whole installed-package list is fetched and its names collected, then the target
        // name is looked up in it.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    private void showMarkersWithTitle(int currentPosition) {
        // Used when the first loaded product lacks the info-window flag: each marker's icon is a
        // bitmap taken from an inflated label view showing the product title.
        for (int i = 0; i < products.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            View view = LayoutInflater.from(this).inflate(R.layout.marker_layout_product, null);
            TextView tv_title = ((TextView) view.findViewById(R.id.tv_num));
            tv_title.setText(products.get(i).getTitle());
            LatLng point = new LatLng(products.get(i).getLatitude(), products.get(i).getLongitude());
            BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
            BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
            // BitmapUtils.captureView takes the label view into a bitmap, and that bitmap becomes
            // the marker icon.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(view));
            OverlayOptions option =
                    new MarkerOptions().position(point).extraInfo(bundle).icon(bitmap);
            baiduMap.addOverlay(option);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(products.get(currentPosition).getLatitude(), products.get(currentPosition).getLongitude());
        BitmapDescriptor circleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_circle);
        BitmapDescriptor other = BitmapDescriptorFactory.fromResource(R.mipmap.lbs_main_point);
        OverlayOptions option =
                new MarkerOptions().position(point).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(circleIcon);
    }

    private void setZoom(float zoom) {
        // Only the zoom level is set in the builder before the new status is applied.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build());
        baiduMap.setMapStatus(update);
    }

    private void loadProductsInBounds(LatLng southwest, LatLng northeast, float zoom) {
        // The service-space id is appended straight after the URL constant, and latitude and
        // longitude are sent empty. At most 50 results are asked for, and bounds is given as
        // "swLng,swLat|neLng,neLat". Example: southwest (116.2, 39.8), northeast (116.5, 40.0) and
        // zoom 12.7 give bounds=116.2,39.8|116.5,40.0 and zoom=12.
        HttpRequestUtils.httpGet(ConstantValue.getMapCustomerProductsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType() + "&latitude" + "=" + "&longitude=" + "&pageSize=50&bounds=" + southwest.longitude + "," + southwest.latitude + "|" + northeast.longitude + "," + northeast.latitude + "&zoom=" + (int) zoom, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("ResultCode");
                    if (code == 0) {
                        CustomerProductMapBean customerProductMap = new Gson().fromJson(result, CustomerProductMapBean.class);
                        // The list is replaced, not appended to, so stale indices in old markers
                        // cannot point into mixed data.
                        products.clear();
                        products.addAll(customerProductMap.getResultValue());
                        // The map is cleared before the empty check, so an empty result leaves no
                        // old markers on the map.
                        baiduMap.clear();
                        if (products.size() == 0) {
                            return;
                        }
                        // The generic server fields are copied into those the panel reads: area
                        // plus address, content1 as customer name, content2 as product type, and
                        // the telephone as customer telephone.
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setAreaAddress(products.get(i).getAreaFormat() + products.get(i).getAddress());
                            products.get(i).setCustomerName(products.get(i).getContent1());
                            products.get(i).setProductType(products.get(i).getContent2());
                            products.get(i).setCustomerTelephone(products.get(i).getTelephone());
                        }
                        // The first product's info-window flag picks the marker style for the
                        // whole batch.
                        if (products.get(0).isInfoWindow()) {
                            showMarkers(0);
                        } else {
                            showMarkersWithTitle(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden here whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

    private void fillAddressInfo() {
        addressInfo = new AddressLocationInfo();
        // The contact is used as the customer name, the address serves as both customer address
        // and destination, and the coordinates are stored as text.
        addressInfo.setCustomerName(selectedProduct.getContact());
        addressInfo.setCustomerAddress(selectedProduct.getAddress());
        addressInfo.setLatitude(selectedProduct.getLatitude() + "");
        addressInfo.setLongitude(selectedProduct.getLongitude() + "");
        addressInfo.setDestinationName(selectedProduct.getAddress());
    }

    private void navigateToMap(String s) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        // The display name is mapped back to a type: 1 or 2 for the two names that
        // getInstalledMapApps can produce, and -1 for any other.
        int mapType=-1;
        if("百度地图".equals(s)){
            mapType=1;
        }else if("高德地图".equals(s)){
            mapType=2;
        }
        // Relies on fillAddressInfo having run, which happens when a tapped product's panel is
        // shown.
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag",addressInfo);
        startActivity(intent);
    }
}
