/*
 * Shows the user's position and nearby customers on a Baidu map, with one swipeable page per
 * customer beneath it. initData asks for location permission and then starts the location client.
 * Each fix stores the coordinates and city, uploads them, and moves the my-location dot; while no
 * customers are loaded, a fix also fetches the customer list. A successful fetch fills customers
 * and fragments in the same order, so index i names both marker i and page i: tapping a marker
 * selects its page, and changing the page redraws the markers around that customer. Panning the
 * map asks the server for the city at the new centre and, if one is found, shows a search button
 * that reruns the fetch for that city.
 */
package com.elneto.esh.activity.application.customer.customer;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerMapBean;
import com.elneto.esh.domain.common.LocationTextBean;
import com.elneto.esh.fragment.application.customer.customer.NearCustomerFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DeviceUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.WrapContentHeightViewPager;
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
 * @description：定位列表
 */
public class CustomerMapActivity extends BaseAnnotationActivity {
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Taken from mapView in initView; every overlay, marker listener and my-location update goes
     * through it.
     */
    private BaiduMap baiduMap;
    /**
     * Coordinates of the latest fix, zero until the first location callback; they are sent with
     * each customer search and location upload.
     */
    private double latitude;
    private double longitude;
    /**
     * Kept parallel to customers: entry i is the page for customer i, and both lists are emptied
     * together before a refill.
     */
    private ArrayList<NearCustomerFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Holds only results with a nonzero longitude, so each entry can be placed; an entry's index
     * doubles as its marker extra and its page position.
     */
    private List<CustomerMapBean.ResultValueBean> customers = new ArrayList<>();
    private LocationClient locationClient;
    /**
     * Latest fix, used to fill the address fields of the upload; while it is null those fields are
     * left out.
     */
    private BDLocation lastLocation;
    /**
     * City returned for the current map centre; it is copied into searchArea when the search
     * button is tapped.
     */
    private String currentCity;
    /**
     * Sent as the area parameter of the customer query; it is set by each fix and by the search
     * button.
     */
    private String searchArea;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_near;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity instead of just finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Enables the my-location layer so that setMyLocationData in the listener draws the user's
        // dot.
        baiduMap.setMyLocationEnabled(true);
        // The adapter exists before any data arrives, so the pager has zero pages until a search
        // fills fragments.
        initViewPager();
    }

    @Override
    public void addListneer() {
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("gton", "onMarkerClick: " + marker.getExtraInfo());
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    // Only markers built here carry a currentPosition extra; moving the pager
                    // triggers onPageSelected, which redraws the markers.
                    int currentPosition = (int) bundle.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }
                // Returning true consumes the tap.
                return true;
            }
        });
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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("gton", mapStatus.toString());
                LatLng latLng = mapStatus.target;
                // Fires once a pan or zoom settles; the city lookup for the new centre decides
                // whether tv_search is shown.
                queryCityByLocation(latLng.latitude, latLng.longitude);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches the city under the current map centre, not the city of the last fix;
                // the next fix overwrites searchArea again.
                searchArea = currentCity;
                showLoadingDialog();
                searchCustomers();
            }
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // Location starts only after permission is granted, so the first customer search waits on
        // both.
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        // mapView is nulled after destroy so that MyLocationListener ignores fixes that arrive
        // late.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    private void requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // RxPermissions emits true here only when both location permissions are granted;
                // otherwise no location or search runs.
                if (aBoolean) {
                    startLocation();
                } else {
                    showToast(R.string.location_wrong);
                    hideLoadingDialog();
                }
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setClipToPadding(false);
        // The 30dp side padding together with clipToPadding false lets the neighbouring pages peek
        // in at the edges; setPageMargin takes pixels.
        viewpager.setPadding(DeviceUtils.dpToPx(this, 30), 0, DeviceUtils.dpToPx(this, 30), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // All overlays are removed first because showMarkers redraws every marker with
                // page i emphasised; any exception from the redraw is discarded.
                baiduMap.clear();
                try {
                    showMarkers(i);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void uploadLastLocation() {
        Map<String, String> map = new HashMap<>();
        // Every value is a string; coordinates are concatenated, so a latitude of 31.23 is sent as
        // "31.23".
        map.put("LastLat", "" + latitude);
        map.put("LastLng", "" + longitude);
        map.put("ID", getPreferences().getUserId());
        map.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());
        // Address fields are added only when a fix exists; until then just the coordinates and ids
        // are posted.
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
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Posts the map as a JSON body; only ResultCode is read from the response.
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, json, new HttpCommonCallBackListener() {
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

    private void startLocation() {
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //使用百度经纬度坐标
        option.setCoorType("bd09ll");
        // Address lookup is needed because the fix's city becomes searchArea and fills the
        // upload's address fields.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener must be registered before start so that it receives the first fix.
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();
    }

    //查询附近客户
    private void searchCustomers() {
        // Combines the last fix's coordinates with searchArea as the area, along with the service
        // and user ids from preferences.
        String url = ConstantValue.getNearCustomersUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&area=" + searchArea + "&latitude=" + latitude + "&longitude=" + longitude;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Clearing both lists together keeps customer and page indices aligned for
                        // the refill.
                        customers.clear();
                        fragments.clear();
                        Gson gson = new Gson();
                        CustomerMapBean customerMapBean = gson.fromJson(result, CustomerMapBean.class);
                        List<CustomerMapBean.ResultValueBean> list = customerMapBean.getResultValue();
                        for (int i = 0; i < list.size(); i++) {
                            // A longitude of 0 counts as unplaceable; for example, with results
                            // whose longitudes are 121.4, 0 and 116.3, two survive, at indices 0
                            // and 1.
                            if (list.get(i).getLongitude() != 0)
                                customers.add(list.get(i));
                        }
                        // The map is always cleared. With no placeable customers, only the adapter
                        // is notified, so no pages or markers remain.
                        baiduMap.clear();
                        if (!customers.isEmpty()) {
                            // The first customer starts out selected, matching pager page 0.
                            setupMarkersAndPages(0);
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } else
                        showToast(jsonObject.getString("ErrorMsg"));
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
                // Runs after success or failure, so the search button stays hidden until a later
                // map move resolves a city.
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Draws plain markers for the other customers, then an enlarged selected-icon marker with a
     * grow animation at selectedItem, and centres the map there; each marker's extras carry its
     * index for the tap handler.
     */
    private void showMarkers(int selectedItem) {
        for (int i = 0; i < customers.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng latLng = new LatLng(customers.get(i).getLatitude(), customers.get(i).getLongitude());
            BitmapDescriptor bitmapDescriptorFocuesd = BitmapDescriptorFactory.fromResource(R.drawable.kehu_selected);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.kehu);
            OverlayOptions overlayOptions = i == selectedItem ? null : new MarkerOptions().position(latLng).position(latLng).extraInfo(bundle).icon(bitmapDescriptor);
            baiduMap.addOverlay(overlayOptions);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", selectedItem);
        // An out-of-range selectedItem throws here; the caller in onPageSelected swallows the
        // exception.
        LatLng latLng = new LatLng(customers.get(selectedItem).getLatitude(), customers.get(selectedItem).getLongitude());
        BitmapDescriptor bitmapDescriptorFocuesd = BitmapDescriptorFactory.fromResource(R.drawable.kehu_selected);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.kehu);
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmapDescriptorFocuesd);
        baiduMap.addOverlay(overlayOptions);

        // Moves only the map centre to the selected customer.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(customers.get(selectedItem).getLatitude(), customers.get(selectedItem).getLongitude()));
        baiduMap.setMapStatus(mapStatus);
    }

    private void queryCityByLocation(double localtion_x, double localtion_y) {
        // localtion_x is sent as latitude and localtion_y as longitude, which matches the caller's
        // argument order.
        String url = ConstantValue.getLocationTextUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&latitude=" + localtion_x + "&longitude=" + localtion_y;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        LocationTextBean locationTextBean = gson.fromJson(result, LocationTextBean.class);
                        currentCity = locationTextBean.getResultValue().getCity();
                        // A null or empty city hides the button, so search is offered only for a
                        // known city.
                        if (TextUtils.isEmpty(currentCity)) {
                            tv_search.setVisibility(View.GONE);
                        } else {
                            tv_search.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A nonzero ResultCode, a parse failure or a network error also hides the
                        // button.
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
     * 默认初始状态
     *
     * @param selectedItem
     */
    private void setupMarkersAndPages(int selectedItem) {
        // Like showMarkers, but it also appends one page per customer, so it must run only after
        // customers is refilled and fragments emptied; otherwise pages would repeat.
        for (int i = 0; i < customers.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            LatLng latLng = new LatLng(customers.get(i).getLatitude(), customers.get(i).getLongitude());
            BitmapDescriptor bitmapDescriptorFocuesd = BitmapDescriptorFactory.fromResource(R.drawable.kehu_selected);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.kehu);
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor);
            baiduMap.addOverlay(overlayOptions);
            fragments.add(NearCustomerFragment.newInstance(customers.get(i)));
        }
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", selectedItem);
        LatLng latLng = new LatLng(customers.get(selectedItem).getLatitude(), customers.get(selectedItem).getLongitude());
        BitmapDescriptor bitmapDescriptorFocuesd = BitmapDescriptorFactory.fromResource(R.drawable.kehu_selected);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.kehu);
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmapDescriptorFocuesd);
        baiduMap.addOverlay(overlayOptions);

        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(customers.get(selectedItem).getLatitude(), customers.get(selectedItem).getLongitude()));
        baiduMap.setMapStatus(mapStatus);
        // Because the adapter returns POSITION_NONE, this rebuilds every page from the new
        // fragments list.
        pagerAdapter.notifyDataSetChanged();
        // Shows the first page, which matches the enlarged marker drawn above.
        viewpager.setCurrentItem(0);
    }

    /**
     * Serves pages straight from fragments; returning POSITION_NONE for every item makes each
     * notifyDataSetChanged drop and rebuild all pages, which lets a new search replace the old
     * list.
     */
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
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null mapView means the activity is already destroyed, so the fix is ignored.
            if (bdLocation == null || mapView == null) {
                return;
            }
            // Each fix overwrites searchArea, even one set by the search button.
            searchArea = bdLocation.getCity();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            lastLocation = bdLocation;
            // The position is uploaded on every fix, not only the first.
            uploadLastLocation();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(latitude)
                    .longitude(longitude).build();

            baiduMap.setMyLocationData(locData);
            // A fix fetches customers only while none are loaded; if a search finds none, each
            // later fix searches again, but once results exist, fixes only move the dot.
            if (customers.isEmpty()) {
                searchCustomers();
            }
        }
    }
}
