/*
 * Shows work orders near the user on a map, with a swipeable card per order below it. Once the
 * location permission is granted, each location fix is uploaded to the server and drawn as the
 * user's position, and while no orders are held it also triggers a near-orders request. The
 * returned orders become both map markers and pager fragments that share one index, stored in each
 * marker's bundle under "currentPosition". Tapping a marker moves the pager, and selecting a page
 * clears the map and redraws every marker with the selected one enlarged. When a map move settles,
 * the city at its centre is looked up and, if one is found, a search button appears that reloads
 * orders for that city.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.LocationTextBean;
import com.elneto.esh.domain.home.HomeNearOrderBean;
import com.elneto.esh.fragment.home.NearOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DeviceUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMapActivity extends BaseAnnotationActivity {
    /**
     * Created in startLocation; onDestroy stops it only when it is non-null.
     */
    private LocationClient locationClient;

    @Override
    public void addListneer() {
        // The index read from the marker bundle is used directly as the pager position, which
        // works because markers and fragments are added in the same order. Markers without a
        // bundle are ignored, and returning true marks the click as handled.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    int position = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(position);
                }
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                Log.e("gton", status.toString());
                // Runs once a pan or zoom has settled; the new centre goes to the city lookup,
                // which decides whether the search button shows.
                LatLng center = status.target;
                loadCityByLocation(center.latitude, center.longitude);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the search area from the located city to the city found at the map
                // centre, so the next request covers the area the user panned to.
                area = city;
                showLoadingDialog();
                loadNearOrders();
            }
        });
    }

    @Override
    public void initData() {
        // Must exist before the request, because requestLocationPermission subscribes through this
        // instance.
        rxPermissions = new RxPermissions(this);
        requestLocationPermission();
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);
        // The listeners and the location callback all use baiduMap, so they rely on this
        // assignment having happened first.
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_map;
    }

    MapView mapView;

    TitleLayout tl;

    ViewPager viewpager;

    TextView tv_search;

    private BaiduMap baiduMap;
    /**
     * One page per entry of nearOrders, at the same index; the adapter reads this list directly.
     */
    private ArrayList<NearOrderFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private RxPermissions rxPermissions;
    /**
     * Set from each location fix, replaced by city when search is tapped, and sent as the area
     * query parameter.
     */
    private String area;
    /**
     * Latitude and longitude hold the latest fix and are sent with both the upload and the
     * near-orders request.
     */
    private double latitude;
    private double longitude;
    /**
     * Latest fix, kept so uploadLocation can add its address fields.
     */
    private BDLocation lastLocation;
    /**
     * Orders that passed the distance filter, in pager order; while this list is empty, each
     * location fix triggers another request.
     */
    private List<HomeNearOrderBean.ResultValueBean> nearOrders = new ArrayList<>();
    /**
     * City at the last settled map centre, filled in by loadCityByLocation.
     */
    private String city;

    @Override
    protected void onDestroy() {
        // Location updates stop first; mapView is then nulled, so any fix that still arrives
        // returns early in the listener.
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

    /**
     * 位置权限申请
     */
    private void requestLocationPermission() {
        // Both permissions are requested together, and the subscriber receives one combined result
        // that is true only if every permission is granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startLocation();
                    } else {
                        // On refusal no location client starts, so no orders load; the loading
                        // dialog is closed here instead.
                        showToast(R.string.str_open_location_tips);
                        hideLoadingDialog();
                    }
                });
    }

    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        // fragments is still empty at this point, so the requested limit is 0, which ViewPager
        // raises to its minimum of 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // With 30 dp of padding on each side and clipping turned off, the neighbouring cards peek
        // in at the edges; the page margin of 20 is in pixels.
        viewpager.setPadding(DeviceUtils.dpToPx(this, 30.0F), 0, DeviceUtils.dpToPx(this, 30.0F), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The map is wiped and every marker redrawn, so only the newly selected order
                // carries the enlarged icon.
                OrderMapActivity.this.baiduMap.clear();
                try {
                    highlightMarker(position);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void uploadLocation() {
        // Every value is sent as a string, so numbers are joined with an empty string, and the map
        // is posted as a JSON object body.
        Map<String, String> params = new HashMap<>();
        params.put("LastLat", latitude + "");
        params.put("LastLng", longitude + "");
        params.put("ID", getPreferences().getUserId());
        params.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("userId", getPreferences().getUserId());

        // Address fields are added only once a fix has been stored.
        if (lastLocation != null) {
            params.put("adcode", lastLocation.getAdCode());
            params.put("address", lastLocation.getAddrStr());
            params.put("city", lastLocation.getCity());
            params.put("cityCode", lastLocation.getCityCode());
            params.put("country", lastLocation.getCountry());
            params.put("countryCode", lastLocation.getCountryCode());
            params.put("district", lastLocation.getDistrict());

            params.put("province", lastLocation.getProvince());
            params.put("street", lastLocation.getStreet());
            params.put("streetNumber", lastLocation.getStreetNumber());
            params.put("town", lastLocation.getTown());
        }

        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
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
     * 开启定位
     */
    private void startLocation() {
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // With bd09ll the fixes come in the map SDK's own coordinate system, so they line up with
        // the markers without conversion; enabling the address gives the fix the city and address
        // parts used by area and uploadLocation.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        locationClient.registerLocationListener(listener);
        // Fixes are delivered to MyLocationListener from here on.
        locationClient.start();
    }

    private void loadNearOrders() {
        // The service space id is appended straight to the URL constant, so that constant carries
        // its own parameter name; area and the coordinates describe the current search centre.
        HttpRequestUtils.httpGet(ConstantValue.getNearWorkOrdersUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&area=" + area
                + "&latitude=" + latitude
                + "&longitude=" + longitude, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only result code 0 replaces the held orders; any other code shows the
                    // server's message and leaves the previous list, pages and markers in place.
                    if (resultCode == 0) {
                        // Both lists are emptied together so their indexes stay aligned;
                        // showNearOrders refills fragments from nearOrders.
                        nearOrders.clear();
                        fragments.clear();
                        HomeNearOrderBean homeNearOrderBean = new Gson().fromJson(result, HomeNearOrderBean.class);
                        List<HomeNearOrderBean.ResultValueBean> temp = homeNearOrderBean.getResultValue();
                        //过滤，取有经纬度的工单
                        for (int i = 0; i < temp.size(); i++) {
                            // Orders whose distance text equals this literal are dropped, so they
                            // get neither a marker nor a page.
                            if (!temp.get(i).getDistance().equals("未知")) {
                                nearOrders.add(temp.get(i));
                            }
                        }
                        // Old markers are dropped whether or not any order is left.
                        baiduMap.clear();
                        if (!nearOrders.isEmpty()) {
                            showNearOrders(0);

                        } else {
                            // With no orders the adapter is still notified, so the old pages
                            // disappear; POSITION_NONE in the adapter makes it drop every page.
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        String msg = jsonObject.getString("ErrorMsg");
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
                super.onFinished();
                hideLoadingDialog();
                // The search button hides after every request ends, whether it succeeded or not,
                // until the next settled map move finds a city.
                tv_search.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 添加工单marker
     *
     * @param currentPosition
     */
    private void showNearOrders(int currentPosition) {
        //展示图标
        for (int i = 0; i < nearOrders.size(); i++) {
            // Each marker carries its list index so a tap can find the matching page, and the
            // fragment is added in the same loop, which keeps both lists aligned.
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng point = new LatLng(nearOrders.get(i).getLat(), nearOrders.get(i).getLng());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .extraInfo(bundle)
                    .icon(icon1);
            baiduMap.addOverlay(option);
            fragments.add(NearOrderFragment.newInstance(nearOrders.get(i)));
        }

        // A second, enlarged marker with the selected icon is drawn over the plain one at
        // currentPosition, and the map centres on it. Example: with three orders and
        // currentPosition 0, four overlays are added.
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(nearOrders.get(currentPosition).getLat(), nearOrders.get(currentPosition).getLng());
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(icon);
        baiduMap.addOverlay(option);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(nearOrders.get(currentPosition).getLat(), nearOrders.get(currentPosition).getLng())));

        // The pages are rebuilt from fragments and the pager returns to the first card, which
        // matches the only caller, passing 0.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);
    }

    /**
     * 根据位置获取城市信息
     */
    private void loadCityByLocation(double latitude, double longitude) {
        // Uses the same query scheme as loadNearOrders, with the network type in place of area and
        // the map centre as the coordinates.
        HttpRequestUtils.httpGet(ConstantValue.getLocationTextUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&latitude=" + latitude
                + "&longitude=" + longitude, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        LocationTextBean locationTextBean = new Gson().fromJson(result, LocationTextBean.class);
                        city = locationTextBean.getResultValue().getCity();
                        // The button shows only for a non-empty city, and every failure path below
                        // hides it, so search is offered only for a centre whose city is known.
                        if (TextUtils.isEmpty(city)) {
                            tv_search.setVisibility(View.GONE);
                        } else {
                            tv_search.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_search.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Redraws all markers after the map was cleared, like showNearOrders but without touching the
     * pages; the selected order gets the enlarged icon and the map recentres on it.
     */
    private void highlightMarker(int currentPosition) {
        //展示图标
        for (int i = 0; i < nearOrders.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng point = new LatLng(nearOrders.get(i).getLat(), nearOrders.get(i).getLng());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            MarkerOptions option = null;
            if (i != currentPosition) {
                option = new MarkerOptions()
                        .position(point)
                        .position(point)
                        .extraInfo(bundle)
                        .icon(icon1);
            }
            baiduMap.addOverlay(option);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng point = new LatLng(nearOrders.get(currentPosition).getLat(), nearOrders.get(currentPosition).getLng());
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .scaleY(1.5f)
                .scaleX(1.5f)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle)
                .icon(icon);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(nearOrders.get(currentPosition).getLat(), nearOrders.get(currentPosition).getLng())));
    }

    //定位监听
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes, and fixes arriving after onDestroy has nulled mapView, are ignored.
            if (location == null || mapView == null) {
                return;
            }

            // Each fix overwrites the search area with the located city, replacing any city chosen
            // through search.
            area = location.getCity();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            lastLocation = location;
            // Every fix is uploaded, not only the first one.
            uploadLocation();
            float accuracy = location.getRadius();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(location.getDirection())
                    .latitude(OrderMapActivity.this.latitude)
                    .longitude(OrderMapActivity.this.longitude)
                    .build();
            baiduMap.setMyLocationData(locData);
            // Orders are requested only while none are held, so fixes keep retrying until a
            // request yields at least one order.
            if (nearOrders.isEmpty()) {
                loadNearOrders();
            }
        }
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and recreate every page, which is
            // needed because the fragments list is replaced wholesale with new instances.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Page count follows fragments, so it is zero until the first successful load.
            return fragments.size();
        }
    }
}
