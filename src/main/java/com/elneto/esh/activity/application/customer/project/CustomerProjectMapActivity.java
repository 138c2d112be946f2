/*
 * Map screen that finds customer projects near the user. After location permission is granted, the
 * Baidu location client reports a fix. The fix is uploaded, shown as the my-location dot and,
 * while no projects are held, used to search nearby projects. Projects with a known distance
 * become parallel lists of map markers and pager fragments, linked by index. Swiping the pager
 * redraws the markers around the selected one, and tapping a marker selects its page. When the
 * user pans the map, the city at the new centre is queried, and the search text view re-runs the
 * search for that city with the coordinates of the last fix.
 */
package com.elneto.esh.activity.application.customer.project;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectMapBean;
import com.elneto.esh.domain.common.LocationTextBean;
import com.elneto.esh.fragment.application.customer.project.CustomerProjectMapFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DeviceUtils;
import com.elneto.esh.utils.HttpRequestUtils;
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

/**
 * 项目地图搜索界面.
 */
public class CustomerProjectMapActivity extends BaseAnnotationActivity {
    /**
     * Package-private so the view binder can assign these views by id and null them on unbind.
     */
    ViewPager viewpager;
    TitleLayout tl;
    com.baidu.mapapi.map.MapView mapView;
    TextView tv_search;
    //地图实例
    private BaiduMap baiduMap;
    private RxPermissions rxPermissions;
    private LocationClient locationClient;
    /**
     * Parallel to projects: fragment i shows project i, and marker extraInfo "currentPosition"
     * holds that same index.
     */
    private ArrayList<CustomerProjectMapFragment> fragments = new ArrayList<>();
    /**
     * Only projects whose distance is not "未知" are kept, so pager, markers and this list share one
     * size.
     */
    private List<CustomerProjectMapBean.ResultValueBean> projects = new ArrayList<>();
    //定位地址
    private String area;
    /**
     * City at the map centre after the last pan, filled in by queryCity; it is empty until the
     * first pan finishes.
     */
    private String city;
    /**
     * Latest fix, read by uploadLocation for its address fields.
     */
    private BDLocation lastLocation;
    /**
     * Latitude and longitude of the latest fix, not of the map centre, used by both the upload and
     * the project search.
     */
    private double latitude;
    private double longitude;
    private MyPagerAdapter pagerAdapter;


    /**
     * Permission is requested here; the location client starts only after the permission is
     * granted.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        requestLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_project_map;
    }

    /**
     * baiduMap must already be set by initView, or these registrations fail on a null map.
     */
    @Override
    public void addListneer() {
        //地图监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    // The index stored when the marker was built picks the matching page, and the
                    // page-change listener then redraws the highlight.
                    int currentPosition = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }
                // Returning true consumes the tap, so the map does not apply its own marker-click
                // handling.
                return true;
            }
        });
        //监听地图状态
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Fires after each pan or zoom ends; these local coordinates are the map centre and
            // leave the fix coordinates in the fields unchanged.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("gton", mapStatus.toString());
                LatLng target = mapStatus.target;
                double latitude = target.latitude;
                double longitude = target.longitude;
                queryCity(latitude, longitude);
            }
        });
        //搜索数据
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the search area from the fix city to the map-centre city; latitude and
                // longitude still come from the last fix.
                area = city;
                showLoadingDialog();
                searchProjects();
            }
        });
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // The map is taken from mapView here; every later use of baiduMap depends on this having
        // run.
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        setupViewPager();
    }

    /**
     * Stops the location client and the location layer before mapView is destroyed; nulling
     * mapView makes late location callbacks return early.
     */
    @Override
    protected void onDestroy() {
        //退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
        }
        // 关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    private void requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // RxPermissions emits true only when both location permissions are
                        // granted; with either one denied, locating never starts and only a tip is
                        // shown.
                        if (granted) {
                            startLocating();
                        } else {
                            showToast(R.string.str_open_location_tips);
                            hideLoadingDialog();
                        }
                    }
                });
    }


    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        // fragments is still empty here, so this passes 0, which ViewPager raises to its default
        // of 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // Side padding with clipToPadding off leaves part of the neighbouring cards visible, 30dp
        // on each side.
        viewpager.setPadding(DeviceUtils.dpToPx(this, 30.0F), 0, DeviceUtils.dpToPx(this, 30.0F), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // All markers are removed first, because highlightMarker redraws the full set with
                // the new page enlarged.
                baiduMap.clear();
                // Any exception from the redraw is dropped, so the page change itself still goes
                // through.
                try {
                    highlightMarker(i);
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 上传定位信息.
     */
    private void uploadLocation() {
        // Every value is sent as a string in a flat JSON object; the coordinates come from the
        // last fix.
        Map<String, String> param = new HashMap<>();
        param.put("LastLat", latitude + "");
        param.put("LastLng", longitude + "");
        param.put("ID", getPreferences().getUserId());
        param.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        param.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        param.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Concatenating with an empty string turns the network type into its text form.
        param.put("serviceNetworkType", "".concat(String.valueOf(getPreferences().getServiceNetworkType())));
        param.put("userId", getPreferences().getUserId());
        // Address fields are added only once a fix has been stored.
        if (lastLocation != null) {
            param.put("adcode", lastLocation.getAdCode());
            param.put("address", lastLocation.getAddrStr());
            param.put("city", lastLocation.getCity());
            param.put("cityCode", lastLocation.getCityCode());
            param.put("country", lastLocation.getCountry());
            param.put("countryCode", lastLocation.getCountryCode());
            param.put("district", lastLocation.getDistrict());
            param.put("province", lastLocation.getProvince());
            param.put("street", lastLocation.getStreet());
            param.put("streetNumber", lastLocation.getStreetNumber());
            param.put("town", lastLocation.getTown());
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(param);
        // The ResultCode is parsed but no branch depends on it, so the upload result does not
        // change the screen.
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, jsonStr, new HttpCommonCallBackListener() {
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


    /**
     * 开始定位
     */
    private void startLocating() {
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bd09ll coordinate type lets the fix feed the Baidu map's location layer directly.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        locationClient.setLocOption(option);
        // The listener is registered before start so the first fix is not missed.
        MyLocationListener listener = new MyLocationListener();
        //注册位置监听函数
        locationClient.registerLocationListener(listener);
        //开始定位
        locationClient.start();
    }

    /**
     * 查找项目详情
     */
    private void searchProjects() {
        // Parameters are joined by string concatenation; area comes from the last fix or the
        // map-centre city, and the coordinates always come from the last fix.
        HttpRequestUtils.httpGet(ConstantValue.getNearCustomerProjectsUrl +
                        "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&area=" + area + "&latitude=" + latitude + "&longitude=" + longitude,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean b) {
                        super.onError(ex, b);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog closes and the search
                        // text view hides in every case.
                        super.onFinished();
                        hideLoadingDialog();
                        tv_search.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // On ResultCode 0 the old data is dropped from both lists before
                            // refilling them, keeping them the same length.
                            if (resultCode == 0) {
                                projects.clear();
                                fragments.clear();
                                Gson gson = new Gson();
                                CustomerProjectMapBean beanList = gson.fromJson(result, CustomerProjectMapBean.class);
                                List<CustomerProjectMapBean.ResultValueBean> resultValue = beanList.getResultValue();
                                // Filtering keeps the server order. For example, with distances
                                // "1.2km", "未知" and "3km", entries 0 and 2 are kept as indices 0
                                // and 1.
                                for (int i = 0; i < resultValue.size(); i++) {
                                    if (!resultValue.get(i).getDistance().equals("未知")) {
                                        projects.add(resultValue.get(i));
                                    }
                                }
                                // Old markers are cleared whether or not any project remains, so
                                // an empty result leaves a bare map.
                                baiduMap.clear();
                                if (!projects.isEmpty()) {
                                    initMarkersAndPages(0);
                                } else {
                                    // fragments was cleared above, so this empties the pager;
                                    // getItemPosition returning POSITION_NONE drops the old pages.
                                    pagerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 高亮显示当前的Marker覆盖物
     */
    private void highlightMarker(int currentPosition) {
        // Redraws each project marker with its index in extraInfo, then draws the selected project
        // on top. With three projects and currentPosition 1, indices 0 and 2 get the plain icon,
        // and index 1 is drawn at 1.5x with the selected icon and grow animation.
        for (int i = 0; i < projects.size(); i++) {
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("currentPosition", i);
            LatLng latLng = new LatLng(projects.get(i).getLatitude(), projects.get(i).getLongitude());
            //设置图片资源
            BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions option = null;
            if (i != currentPosition) {
                option = new MarkerOptions().position(latLng)
                        .position(latLng)
                        .extraInfo(extraInfo)
                        .icon(descriptor);
            }
            baiduMap.addOverlay(option);
        }
        // The enlarged marker carries the same index, so tapping it keeps the current page.
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("currentPosition", currentPosition);
        LatLng latLng = new LatLng(projects.get(currentPosition).getLatitude(), projects.get(currentPosition).getLongitude());
        //设置图片资源
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions option = new MarkerOptions().position(latLng)
                //设置放大倍数
                .scaleY(1.5f)
                .scaleX(1.5f)
                //设置自定义动画类型
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(extraInfo)
                .icon(descriptor);
        baiduMap.addOverlay(option);
        // Moves the map centre to the selected project without changing zoom; this pan also ends
        // in onMapStatusChangeFinish, which queries that point's city.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(projects.get(currentPosition).getLatitude(), projects.get(currentPosition).getLongitude())));

    }

    /**
     * 根据所在的经纬度查询所在城市
     */
    private void queryCity(double latitude, double longitude) {
        // The service space id is appended directly after the base URL, and the other parameters
        // follow with &. The map-centre coordinates passed in are used, not the fix fields.
        HttpRequestUtils.httpGet(ConstantValue.getLocationTextUrl +
                        getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&ServiceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&latitude=" + latitude +
                        "&longitude=" + longitude,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean b) {
                        super.onError(ex, b);
                        tv_search.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // city is overwritten on every successful reply, including an empty
                            // one, and the search text view is shown only for a non-empty city.
                            if (resultCode == 0) {
                                Gson gson = new Gson();
                                LocationTextBean locationTextBean = gson.fromJson(result, LocationTextBean.class);
                                city = locationTextBean.getResultValue().getCity();
                                if (TextUtils.isEmpty(city)) {
                                    tv_search.setVisibility(View.GONE);
                                } else {
                                    tv_search.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Every failure path hides the search text view, so a search is
                                // only offered for a resolved city.
                                tv_search.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tv_search.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 初始化地图Marker
     */
    private void initMarkersAndPages(int currentPosition) {
        // Each project gets a plain marker and a fragment at the same index, so a marker's
        // extraInfo index is also its page index. Requires a non-empty projects list and an
        // in-range currentPosition; the only caller passes 0 after checking that the list is not
        // empty.
        for (int i = 0; i < projects.size(); i++) {
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("currentPosition", i);
            LatLng latLng = new LatLng(projects.get(i).getLatitude(), projects.get(i).getLongitude());
            //设置图片资源
            BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions option = new MarkerOptions().position(latLng)
                    .extraInfo(extraInfo)
                    .icon(descriptor2);
            baiduMap.addOverlay(option);
            fragments.add(CustomerProjectMapFragment.newInstance(projects.get(i)));
        }
        // The selected marker is drawn over the plain one at the same spot, enlarged with the
        // selected icon.
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("currentPosition", currentPosition);
        LatLng latLng = new LatLng(projects.get(currentPosition).getLatitude(), projects.get(currentPosition).getLongitude());
        //设置图片资源
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions option = new MarkerOptions().position(latLng)
                //设置放大倍数
                .scaleY(1.5f)
                .scaleX(1.5f)
                //设置自定义动画类型
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(extraInfo)
                .icon(descriptor);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(projects.get(currentPosition).getLatitude(), projects.get(currentPosition).getLongitude())));
        // Pages are rebuilt from the refilled fragments. If the pager is already on item 0,
        // setCurrentItem does not fire onPageSelected, so the highlight drawn here is the one
        // shown.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);
    }

    /**
     * 地图定位监听事件
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            // Each fix resets area to the fix city, replacing a map-centre city chosen earlier.
            area = location.getCity();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            lastLocation = location;
            uploadLocation();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(locData);
            // Searches only while no project is held, so later fixes move the dot and upload but
            // do not reload the pager.
            if (projects.isEmpty()) {
                searchProjects();
            }
        }
    }

    /**
     * ViewPager适配器
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes every page count as changed, so notifyDataSetChanged recreates all
         * pages from the current fragments list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
