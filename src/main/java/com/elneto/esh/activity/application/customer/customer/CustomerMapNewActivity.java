/*
 * Shows the user's service customers on a map around the device's location and lets the user act
 * on one of them. initView takes the map from the bound MapView and records which known map apps
 * are installed. initData asks for location permission, and a grant starts the LocationClient.
 * Each fix updates the location layer and uploads the position, and while no customers are loaded
 * it centers the map at zoom 10 and loads the customers inside the visible bounds. Finished pans
 * and zooms reload for the new bounds, each load replaces the shared customers list and redraws
 * markers that carry their list index, and a marker click either selects that customer into the
 * bottom panel or recenters and reloads. The panel's buttons open the detail screen, the dialer,
 * or navigation through one installed map app or a chooser popup.
 */
package com.elneto.esh.activity.application.customer.customer;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elneto.esh.R;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerMapBean;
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

//客户地图：定位当前位置，按地图可见范围加载客户，点击客户气泡显示客户信息，可拨打电话、跳转详情或导航

public class CustomerMapNewActivity extends BaseAnnotationActivity {
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_run)
    LinearLayout ll_run;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Created in startLocation and stopped in onDestroy.
     */
    private LocationClient locationClient;
    /**
     * The most recent fix. uploadLocation reads its address fields from it.
     */
    private BDLocation lastLocation;
    /**
     * Last fix coordinates. Both are sent by uploadLocation and searchCustomers.
     */
    private double latitude;
    private double longitude;
    /**
     * City name of the last fix. The search button copies it into searchArea.
     */
    private String city;
    private String searchArea; // 要搜索的城市区域
    /**
     * Every marker stores its position in this list, and clicks look customers up by that
     * position. Each load clears and refills the list, so an index is only meaningful for markers
     * drawn after the latest load.
     */
    private List<CustomerMapBean.ResultValueBean> customers = new ArrayList<>();
    /**
     * Set by a marker click on an info-window customer. The detail, call and navigation buttons
     * all read it.
     */
    private CustomerMapBean.ResultValueBean selectedCustomer;
    private BaiduMap baiduMap;

    /**
     * Display labels of installed map apps, not package names. openMapApp matches on these labels.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    private PopupWindow mapChooserPopup;
    private RxPermissions rxPermissions;
    /**
     * Set to 1 by initData. The first finished map-status change only moves it to 2, so that one
     * event does not trigger a load.
     */
    private int mapStateCount;
    /**
     * Built by fillAddressInfo from selectedCustomer and handed to the navigation screen by
     * openMapApp.
     */
    private AddressLocationInfo addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_map_new;
    }

    @Override
    public void addListneer() {
        // Opens the detail screen with the selected customer's ID in the "id" extra.
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                intent.putExtra("id", selectedCustomer.getID());
                startActivity(intent);
            }
        });

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + selectedCustomer.getTelephone());
                intent.setData(data);
                startActivity(intent);
            }
        });

        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no map app installed, the user gets a toast and a store link. With exactly
                // one, it opens directly. With two or more, the chooser popup is shown.
                if (mapApps.size() == 0) {
                    showToast(R.string.install_map);
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (mapApps.size() == 1) {
                    openMapApp(mapApps.get(0));
                } else {
                    showMapChooser();
                }
            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Log.e("gton", "onMarkerClick: " + marker.getExtraInfo());
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    // The index comes from the "currentPosition" key that every marker-drawing
                    // method puts into the marker's Bundle.
                    int position = (Integer) extraInfo.get("currentPosition");
                    // Info-window customers are selected and shown in the panel. Others, for
                    // example when the server marks points that are not info windows, instead pull
                    // the map to that point and reload.
                    if (customers.get(position).isInfoWindow()) {
                        // The overlays are cleared so highlightMarker can redraw them all, with
                        // the selected marker added last so it sits on top.
                        baiduMap.clear();
                        highlightMarker(position);
                        selectedCustomer = customers.get(position);
                        showCustomerInfo();
                    }
                    else {
                        // Centers on the clicked point, forces zoom 10, then queries the bounds
                        // read right after. The panel is hidden because the reload replaces the
                        // list that the selection indexed into.
                        baiduMap.setMapStatus(MapStatusUpdateFactory.
                                newLatLng(new LatLng(customers.get(position).getLatitude(), customers.get(position).getLongitude())));
                        setMapZoom(10);
                        //地图移动之后，立即按当前范围执行查询操作
                        MapStatus mapStatus1 = baiduMap.getMapStatus();
                        LatLngBounds bound = mapStatus1.bound;
                        LatLng northeast = bound.northeast;
                        LatLng southwest = bound.southwest;
                        ll_show.setVisibility(View.GONE);
                        baiduMap.clear(); //清除旧的覆盖物
                        loadCustomersInBounds(southwest, northeast, 10);
                    }
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            //地图状态改变完成时
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("gton", mapStatus.toString());
                LatLng lastCenter = mapStatus.target;
                // The first finished change after initData is only counted and skipped. For
                // example, the count goes 1 to 2 and the method returns, and every later finish
                // reaches the load below.
                if (mapStateCount == 1) {
                    ++mapStateCount;
                    return;
                }
                LatLngBounds bound = mapStatus.bound;
                LatLng northeast = bound.northeast;
                LatLng southwest = bound.southwest;
                float zoomLevel = mapStatus.zoom;
                // The panel is hidden because the reload will replace customers and any selection
                // with them.
                ll_show.setVisibility(View.GONE);
                // The float zoom is passed through and truncated to an int in the query. For
                // example, 12.7 is sent as 12.
                loadCustomersInBounds(southwest, northeast, zoomLevel);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search uses the city from the last fix as its area, so before any fix it
                // sends whatever city holds then.
                searchArea = city;
                showLoadingDialog();
                searchCustomers();
            }
        });
    }

    @Override
    public void initData() {
        // RxPermissions is tied to this activity, so it is created here rather than at field
        // initialization.
        rxPermissions = new RxPermissions(this);
        // Arms the skip of the first finished map-status change before location starts moving the
        // map.
        mapStateCount = 1;
        // Location only starts after this request is answered, so nothing is loaded until the user
        // responds.
        requestLocationPermission();
    }

    @Override
    public void initView() {
        //设置左上角关闭按钮返回到主页面
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //跳转回主页面
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });

        //1.地图控件初始化
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false); //隐藏自带的缩放控件
        baiduMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位,默认是 false
        // The installed map apps are read once here. An app installed while the screen is open is
        // not seen until it is recreated.
        mapApps = getInstalledMapApps();
    }

    @Override
    protected void onDestroy() {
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

    //请求定位权限
    private void requestLocationPermission() {
        // With two permissions, RxPermissions.request emits a single Boolean that is true only if
        // both are granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            startLocation();
                        } else {
                            showToast(R.string.location_perssion_denied);
                            // Closes a loading dialog in case one was shown, because no load will
                            // follow the denial.
                            hideLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Receives fixes from the LocationClient registered in startLocation. It is an inner class so
     * it can write the activity's location fields and map.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不再处理新接收的位置
            if (location != null && mapView != null) {
                // One fix sets both the displayed city and the search area to the same value.
                searchArea = city = location.getCity(); //获取定位到的城市
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                lastLocation = location;
                // lastLocation is assigned just above, so the upload always includes this fix's
                // address fields.
                uploadLocation();

                // Accuracy radius and heading from the fix drive the blue location marker on the
                // map.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection()).latitude(latitude)
                        .longitude(longitude).build();
                baiduMap.setMyLocationData(locData);

                //还没有客户数据时，按10级缩放查询当前范围内的客户
                if (customers.isEmpty()) {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                    setMapZoom(10);
                    //地图移动到当前位置之后，立即执行查询操作
                    MapStatus mapStatus1 = baiduMap.getMapStatus();
                    LatLngBounds bound = mapStatus1.bound;
                    LatLng northeast = bound.northeast;
                    LatLng southwest = bound.southwest;
                    ll_show.setVisibility(View.GONE);
                    baiduMap.clear(); //清除旧的覆盖物
                    loadCustomersInBounds(southwest, northeast, 10);
                }

            }
        }

    }

    //把当前定位的位置上传到服务器
    private void uploadLocation() {
        // Every value is sent as a string. The numbers are converted with + "", for example 39.9
        // becomes "39.9".
        Map<String, String> map = new HashMap<>();
        map.put("LastLat", latitude + "");
        map.put("LastLng", longitude + "");
        // ID and userId carry the same stored user id under two keys.
        map.put("ID", getPreferences().getUserId());
        map.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());

        // This is null only before any fix. In that case just the coordinates and user and network
        // ids are sent.
        if (lastLocation != null) {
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

        // The flat string map is serialized by Gson into a JSON object body for the POST.
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //查询定位位置附近的客户
    private void searchCustomers() {
        // The query carries the area name and the last fix coordinates alongside the stored user
        // and network ids.
        String url = ConstantValue.getNearCustomersUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&area=" + searchArea + "&latitude=" + latitude + "&longitude=" +
                longitude;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Once the request ends, the loading dialog closes and the search button is
                // removed.
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The list is cleared before filtering, even if no result passes the
                        // filter below.
                        customers.clear();
                        CustomerMapBean customerMapBean = new Gson().fromJson(result, CustomerMapBean.class);
                        List<CustomerMapBean.ResultValueBean> resultValue = customerMapBean.getResultValue();
                        for (int i = 0; i < resultValue.size(); i++) {
                            // Results with longitude 0 have no usable position and are dropped.
                            // For example, 5 results with one at longitude 0 yield 4 markers.
                            if (resultValue.get(i).getLongitude() != 0) {
                                // Flagging these customers as info windows makes a click on them
                                // select the customer instead of reloading.
                                resultValue.get(i).setInfoWindow(true);
                                resultValue.get(i).setTitle(resultValue.get(i).getName());
                                customers.add(resultValue.get(i));
                            }
                        }
                        // The overlays are only replaced when at least one customer has a
                        // position. Otherwise the old markers stay on the map.
                        if (!customers.isEmpty()) {
                            baiduMap.clear();
                            addMarkers(0);
                        }
                    } else {
                        // A non-zero ResultCode shows the server's ErrorMsg as a toast.
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //开始定位
    private void startLocation() {
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要 true
        locationClient.setLocOption(option);//设置定位参数
        MyLocationListener listener = new MyLocationListener();
        locationClient.registerLocationListener(listener); //注册定位监听
        //开始定位
        locationClient.start();
    }

    //添加所有客户的覆盖物
    private void addMarkers(int selectPosition) {
        //先把所有的气泡加载到地图上
        for (int position = 0; position < customers.size(); position++) {
            //Marker的图标
            Bundle bundle = new Bundle();
            // The position lets the click handler map this marker back to its entry in customers.
            bundle.putInt("currentPosition", position);
            LatLng latLng = new LatLng(customers.get(position).getLatitude(), customers.get(position).getLongitude());
            // Each marker here uses the orange circle icon.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_white); //小园点
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_orange); //橙色园点

            //参数设置
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(bundle)
                    .icon(bitmap2);

            //在百度地图上加上此覆盖物icon
            baiduMap.addOverlay(markerOptions);

        }
        //被选中气泡的覆盖物参数（不添加到地图上）
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", selectPosition);
        // customers.get(selectPosition) throws on an empty list. Every caller passes 0 only after
        // checking that customers is not empty.
        LatLng latLng = new LatLng(customers.get(selectPosition).getLatitude(), customers.get(selectPosition).getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_white); //小园
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_orange); //小园

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).scaleY(1.5f).scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmap);
    }

    /**
     * 判断指定包名的应用是否已安装
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 request only basic package info, which is enough to read each packageName.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); //获取所有已安装程序的包信息
        List<String> pName = new ArrayList<>();
        // A null package list leaves pName empty, so the method returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                //遍历，添加到list
                pName.add(pinfo.get(i).packageName);
            }
        }
        // The match is an exact, case-sensitive comparison of the whole package name.
        if (pName.contains(packagename)) {
            return true;
        }
        return false;
    }

    private void addMarkersWithIcons(int selectPosition) {
        //先把所有的气泡加载到地图上
        for (int position = 0; position < customers.size(); position++) {
            //Marker的图标
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", position);
            // Each customer gets its own inflated marker view, which holds the customer's title.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_mark_grey, null);
            TextView tv_detail = (TextView) view.findViewById(R.id.tv_num);
            tv_detail.setText(customers.get(position).getTitle());
            LatLng latLng = new LatLng(customers.get(position).getLatitude(), customers.get(position).getLongitude());

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_white); //小园点
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_orange); //橙色园点

            //参数设置
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(view)));

            //在百度地图上加上此覆盖物icon
            baiduMap.addOverlay(markerOptions);

        }

        //被选中气泡的覆盖物参数（不添加到地图上）
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", selectPosition);
        LatLng latLng = new LatLng(customers.get(selectPosition).getLatitude(), customers.get(selectPosition).getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_white); //小园
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_orange); //小园

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).scaleY(1.5f).scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmap);
    }

    //高亮被选中的Marker
    private void highlightMarker(int selectPosition) {
        //先把所有的气泡加载到地图上
        for (int position = 0; position < customers.size(); position++) {
            //Marker的图标
            Bundle bundle = new Bundle();
            // The same key is used as in addMarkers, so clicks work the same on the redrawn
            // markers.
            bundle.putInt("currentPosition", position);
            LatLng latLng = new LatLng(customers.get(position).getLatitude(), customers.get(position).getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_white); //小园点
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                    .fromResource(R.drawable.shape_circle_orange); //橙色园点
            MarkerOptions markerOptions = null;

            //参数设置,只显示未选中的
            if (position != selectPosition) {
                markerOptions = new MarkerOptions().position(latLng).position(latLng).extraInfo(bundle)
                        .icon(bitmap2);
            }

            //在百度地图上加上此覆盖物icon
            baiduMap.addOverlay(markerOptions);

        }
        //被选中的气泡显示在最上面
        Bundle bundle = new Bundle();
        // The selected marker keeps its own index, so clicking it again selects the same customer.
        bundle.putInt("currentPosition", selectPosition);
        LatLng latLng = new LatLng(customers.get(selectPosition).getLatitude(), customers.get(selectPosition).getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_white); //小园
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                .fromResource(R.drawable.shape_circle_orange); //小园

        // The selected customer is drawn 1.5 times larger, with a white icon and a grow animation.
        // Adding it last puts it above the orange markers.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).scaleY(1.5f).scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmap);

        //在百度地图上加上此覆盖物icon
        baiduMap.addOverlay(markerOptions);
    }

    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> apps = new ArrayList<>();
        // The map goes from package name to display label. HashMap iteration order is unspecified,
        // so the order of labels in the chooser is not fixed.
        Map<String, String> mapPacknames = new HashMap<>();
        mapPacknames.put("com.baidu.BaiduMap", "百度地图");
        mapPacknames.put("com.autonavi.minimap", "高德地图");
        for (String apk : mapPacknames.keySet()) {
            if (isAppInstalled(mContext, apk)) {
                LogUtils.log("TAG", "安装的地图：" + apk);
                // The label is stored, not the package, because openMapApp and the chooser both
                // work with labels.
                apps.add(mapPacknames.get(apk));
            }
        }
        return apps;
    }

    private void showMapChooser() {
        // A new popup is built on every tap of the navigation button.
        mapChooserPopup = new PopupWindow(mContext);
        // The popup gets a semi-transparent dark background.
        mapChooserPopup.setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Being focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        mapChooserPopup.setFocusable(true);
        mapChooserPopup.setOutsideTouchable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_chooser, null);
        mapChooserPopup.setContentView(view);

        ListView lv_maps = (ListView) view.findViewById(R.id.lv_maps);
        lv_maps.setAdapter(new SimpleCommonAdapter(mContext, mapApps));
        // Picking an entry launches navigation with that app and then closes the popup.
        lv_maps.setOnItemClickListener((adapter, v, position, id) -> {
            openMapApp(mapApps.get(position));
            if (null != mapChooserPopup && mapChooserPopup.isShowing()) {
                mapChooserPopup.dismiss();
            }
        });

        mapChooserPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mapChooserPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //在屏幕底部显示弹窗
        mapChooserPopup.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);
        //触摸弹窗内容时关闭弹窗
        view.setOnTouchListener((v, event) -> {

            if (null != mapChooserPopup && mapChooserPopup.isShowing()) {
                mapChooserPopup.dismiss();
            }
            return false;
        });
    }

    /**
     * The navigation screen receives a numeric map type. For example, the first label maps to 1,
     * the second to 2, and any other to -1.
     */
    private void openMapApp(String mapName) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        int mapType = -1;
        if ("百度地图".equals(mapName)) {
            mapType = 1;
        } else if ("高德地图".equals(mapName)) {
            mapType = 2;
        }
        // addressInfo is built by showCustomerInfo. The navigation button sits in the panel that
        // only becomes visible after a customer is selected.
        addressInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag", addressInfo);
        startActivity(intent);
    }

    private void setMapZoom(float zoom) {
        // The map status update carries only a zoom level. Callers call this right after centering
        // with newLatLng.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build());
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    private void loadCustomersInBounds(LatLng south, LatLng north, float zoomLevel) {
        // The corners are sent as longitude,latitude pairs separated by "|". For example,
        // southwest (116.2, 39.8), northeast (116.5, 40.0) and zoom 10.6 give
        // bounds=116.2,39.8|116.5,40.0&zoom=10, with at most 50 results requested.
        String url = ConstantValue.getMapCustomersUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&latitude=&longitude=&pageSize=50&bounds=" + south.longitude + "," + south.latitude + "|" +
                north.longitude + "," + north.latitude + "&zoom=" + (int) (zoomLevel);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Any loading dialog is closed once the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CustomerMapBean customerMapBean = gson.fromJson(result, CustomerMapBean.class);
                        // The server result replaces the list as a whole, without the longitude
                        // filter that searchCustomers applies.
                        customers.clear();
                        customers.addAll(customerMapBean.getResultValue());
                        // Old markers are removed even when the new result is empty, which leaves
                        // the map without markers.
                        baiduMap.clear();
                        if (customers.size() != 0) {
                            for (int i = 0; i < customers.size(); i++) {
                                // areaAddress is the area text followed by the street address, and
                                // it feeds the panel's address line.
                                customers.get(i).setAreaAddress(customers.get(i).getAreaFormat() + customers.get(i).getAddress());
                            }
                            //判断气泡是图标(标记)还是带文字的气泡
                            if (customers.get(0).isInfoWindow() == true) {
                                addMarkers(0);
                            }
                            else {
                                addMarkersWithIcons(0);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fillAddressInfo() {
        addressInfo = new AddressLocationInfo();
        // The contact person is passed as the customer name, and the address doubles as the
        // destination name.
        addressInfo.setCustomerName(selectedCustomer.getContact());
        addressInfo.setCustomerAddress(selectedCustomer.getAddress());
        // Coordinates are passed as strings. For example, 39.915 becomes "39.915".
        addressInfo.setLatitude(selectedCustomer.getLatitude() + "");
        addressInfo.setLongitude(selectedCustomer.getLongitude() + "");
        addressInfo.setDestinationName(selectedCustomer.getAddress());

    }

    //显示客户信息
    private void showCustomerInfo() {
        ll_show.setVisibility(View.VISIBLE);
        // This runs before the texts are set, so addressInfo is ready by the time the navigation
        // button in the now-visible panel can be tapped.
        fillAddressInfo();
        tv_name.setText(selectedCustomer.getTitle());
        tv_contact.setText("联系人：" + selectedCustomer.getContact());
        tv_phone.setText("联系电话：" + selectedCustomer.getTelephone());
        // The address line shows the areaAddress built in loadCustomersInBounds. For customers
        // from searchCustomers it holds whatever the server returned.
        tv_address.setText("详细地址：" + selectedCustomer.getAreaAddress());
        tv_num.setText(selectedCustomer.getNumber());
    }

}
