/*
 * Shows nearby customer products on a Baidu map, with a swipeable card for each product under it,
 * and keeps the selected card and the enlarged marker in step. Once location permission is
 * granted, MyLocationListener receives fixes, stores the coordinates and city, uploads them and,
 * while no products are loaded, runs searchProducts. A successful search fills products and
 * fragments together, so list index, pager page and the marker bundle key "currentPosition" all
 * refer to the same item. Tapping a marker moves the pager, and selecting a page redraws the
 * markers around it. Panning the map reverse-geocodes its centre and offers a search for that
 * city.
 */
package com.elneto.esh.activity.application.product.product;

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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.CustomerProductMapBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.LocationTextBean;
import com.elneto.esh.fragment.application.product.product.CustomerProductMapFragment;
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

public class CustomerProductMapActivity extends BaseAnnotationActivity {
    /**
     * These four views are filled by the view binder from the layout; mapView is nulled again in
     * onDestroy.
     */
    ViewPager viewpager;
    TitleLayout tl;
    MapView mapView;
    TextView tv_search;

    private RxPermissions rxPermissions;
    private LocationClient locationClient;
    /**
     * Device coordinates from the latest fix. Searches always send these, even after area is
     * switched to a city found by panning the map.
     */
    private double latitude;
    private double longitude;
    /**
     * City sent as the search area. Each location fix sets it, and a tap on the search button
     * replaces it with city.
     */
    private String area;
    /**
     * City reverse-geocoded from the map centre by requestCity. When it is empty or null, the
     * search button is hidden.
     */
    private String city;
    private BaiduMap baiduMap;
    /**
     * Pages backing the adapter, one per entry in products and in the same order. A successful
     * search clears and rebuilds both lists together.
     */
    private ArrayList<CustomerProductMapFragment> fragments = new ArrayList();
    private MyPagerAdapter pagerAdapter;
    private List<ProductInfo> products = new ArrayList<>();
    /**
     * Latest accepted fix, kept so uploadLocationInfo can add its address fields.
     */
    private BDLocation lastLocation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_product_map;
    }

    @Override
    public void addListneer() {
        // baiduMap is assigned in initView, so these listeners rely on initView having run first.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers carry their product index under "currentPosition". Jumping the pager to
                // that page triggers onPageSelected, which redraws the markers with this one
                // enlarged. Returning true consumes the click.
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    int currentPosition = (int) extraInfo.get("currentPosition");
                    viewpager.setCurrentItem(currentPosition);
                }
                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            public void onMapStatusChange(MapStatus status) {

            }

            // Fires when a pan or zoom settles. The new map centre goes to requestCity, and its
            // answer decides whether the search button is shown.
            public void onMapStatusChangeFinish(MapStatus status) {
                Log.e("gton", status.toString());
                LatLng targetLatlng = status.target;
                double latitude1, longitude1;
                latitude1 = targetLatlng.latitude;
                longitude1 = targetLatlng.longitude;
                requestCity(latitude1, longitude1);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches the city found for the map centre, but still with the device
                // coordinates in latitude and longitude.
                area = city;
                showLoadingDialog();
                searchProducts();
            }
        });


    }


    @Override
    protected void onDestroy() {
        // mapView is set to null below, and the listener's null check then ignores any fix that is
        // still delivered after the map is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        // 关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Location starts only from the permission result, so no search runs until access is
        // granted.
        rxPermissions = new RxPermissions(this);
        requestPermissionsAndLocate();
    }

    private void requestPermissionsAndLocate() {
        // granted is true only when both permissions are granted. On refusal, a hint is shown and
        // the loading dialog is dismissed, because no search will follow.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                .ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        startLocation();
                    } else {
                        showToast(R.string.str_open_location_tips);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // The close action starts MainActivity instead of going back.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
        // baiduMap must be set here, before addListneer and the pager listener use it.
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        initViewPager();
    }

    /**
     * Pages are served straight from the fragments list, so that list should change only just
     * before notifyDataSetChanged.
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
        public int getCount() {
            return fragments.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages. Without
            // it, a search that replaces the fragments list could keep showing stale cards.
            return POSITION_NONE;
        }
    }


    private void initViewPager() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(fragments.size());
        // With clipping off and 30 dp of padding on each side, neighbouring cards show at the
        // edges of the current one. setPageMargin adds 20 px between pages.
        viewpager.setClipToPadding(false);
        viewpager.setPadding(DeviceUtils.dpToPx(this, 30.0F), 0, DeviceUtils.dpToPx(this, 30.0F), 0);
        viewpager.setPageMargin(20);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageSelected(int arg0) {
                // Clears every overlay so the markers can be redrawn with the selected page's
                // marker enlarged and centred.
                baiduMap.clear();
                try {
                    showMarkerAt(arg0);
                } catch (Exception e) {
                }
            }
        });
    }

    private void uploadLocationInfo() {
        Map requestMap = new HashMap<>();
        // Coordinates are sent as strings, for example 31.2 becomes "31.2". The user id goes under
        // both "ID" and "userId".
        requestMap.put("LastLat", latitude + "");
        requestMap.put("LastLng", longitude + "");
        requestMap.put("ID", getPreferences().getUserId());
        requestMap.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        requestMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        requestMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        requestMap.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        requestMap.put("userId", getPreferences().getUserId());
        // Address fields are added only when a fix is stored. The listener sets lastLocation
        // before calling this method.
        if (lastLocation != null) {
            requestMap.put("adcode", lastLocation.getAdCode());
            requestMap.put("address", lastLocation.getAddrStr());
            requestMap.put("city", lastLocation.getCity());
            requestMap.put("cityCode", lastLocation.getCityCode());
            requestMap.put("country", lastLocation.getCountry());
            requestMap.put("countryCode", lastLocation.getCountryCode());
            requestMap.put("district", lastLocation.getDistrict());
            requestMap.put("province", lastLocation.getProvince());
            requestMap.put("street", lastLocation.getStreet());
            requestMap.put("streetNumber", lastLocation.getStreetNumber());
            requestMap.put("town", lastLocation.getTown());
        }

        // The map is posted as a JSON object body.
        String jsonString = new Gson().toJson(requestMap);
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, jsonString, new HttpCommonCallBackListener() {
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
        // bd09ll returns Baidu's own latitude and longitude, the system the map draws in, so fixes
        // go to the map and to the search unconverted. Address lookup makes each fix carry the
        // city used as area.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        // Fixes arrive in MyLocationListener once the client is started.
        locationClient.start();
    }

    /**
     * 放置fragment的同时放置地图标注
     */
    private void searchProducts() {
        // area is the city from the last fix or, after a tap on search, the city under the map
        // centre.
        String url = ConstantValue.getNearCustomerProductsUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&area=" + area +
                "&latitude=" + latitude + "&longitude=" + longitude;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Once hidden, the button comes back only after a later pan makes requestCity find
                // a non-empty city.
                tv_search.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int type = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success. Any other code shows the server's ErrorMsg and
                    // leaves the current products, cards and markers as they are.
                    if (type == 0) {
                        // products and fragments are emptied together so their indexes keep
                        // matching.
                        products.clear();
                        fragments.clear();
                        CustomerProductMapBean customerProductMapBean = new Gson().fromJson(result, CustomerProductMapBean.class);
                        List<ProductInfo> resultValues = customerProductMapBean.getResultValue();
                        for (int i = 0; i < resultValues.size(); i++) {
                            // Results whose distance is "未知" get no card or marker. For example, 5
                            // results with 2 such entries give 3 pages and 3 markers.
                            if (!resultValues.get(i).getDistance().equals("未知")) {
                                products.add(resultValues.get(i));
                            }
                        }
                        // With no products left, notifying the adapter empties the pager. Map
                        // overlays are cleared on this path too.
                        if (products.isEmpty()) {
                            baiduMap.clear();
                            pagerAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Clearing first stops markers from an earlier search from staying on the
                        // map.
                        baiduMap.clear();
                        // Starts from the first product, matching the pager being reset to page 0.
                        loadMarkersAndFragments(0);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * 显示经纬度对应的标注图标
     */
    private void showMarkerAt(int index) {
        Bundle bundle;
        LatLng curLatLng;
        MarkerOptions markerOptions1;
        // Every product except index gets a plain marker. Its bundle stores the product's index,
        // so a click can find the matching page.
        for (int i = 0; i < products.size(); i++) {
            bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            curLatLng = new LatLng(products.get(i).getLatitude(), products.get(i).getLongitude());
            BitmapDescriptor selectedMaker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            if (i != index) {
                markerOptions1 = new MarkerOptions().position(curLatLng)
                        .position(curLatLng).extraInfo(bundle).icon(bitmapDescriptor);
            } else {
                markerOptions1 = null;
            }

            baiduMap.addOverlay(markerOptions1);
        }

        // The selected marker is added last, at 1.5 times size with a grow animation, and the map
        // is centred on it. For example, with 3 products and index 1, products 0 and 2 get plain
        // markers and 1 the large one. index must be a valid position in products.
        bundle = new Bundle();
        bundle.putInt("currentPosition", index);
        curLatLng = new LatLng(products.get(index).getLatitude(), products.get(index).getLongitude());
        BitmapDescriptor selectedMaker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions markerOptions2 = new MarkerOptions().position(curLatLng).scaleY(1.5f)
                .scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle).icon(selectedMaker);
        baiduMap.addOverlay(markerOptions2);
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(new LatLng(products.get(index).getLatitude(), products.get(index)
                        .getLongitude())));
    }

    private void loadMarkersAndFragments(int index) {
        Bundle bundle;
        LatLng curLatLng;
        MarkerOptions markerOptions1;
        MarkerOptions markerOptions2;
        // Every product, including index, gets a plain marker, and the enlarged one is drawn on
        // top of it. One fragment is added per product in the same order, so page i and marker
        // "currentPosition" i both describe products.get(i).
        for (int i = 0; i < products.size(); i++) {
            bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            curLatLng = new LatLng(products.get(i).getLatitude(), products.get(i).getLongitude());
            BitmapDescriptor selectedMaker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            markerOptions1 = new MarkerOptions().position(curLatLng).extraInfo(bundle).icon(bitmapDescriptor);
            baiduMap.addOverlay(markerOptions1);
            fragments.add(CustomerProductMapFragment.newInstance(products.get(i)));
        }

        bundle = new Bundle();
        bundle.putInt("currentPosition", index);
        curLatLng = new LatLng(products.get(index).getLatitude(), products.get(index).getLongitude());
        BitmapDescriptor selectedMaker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_select);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        markerOptions2 = new MarkerOptions().position(curLatLng).scaleY(1.5f).scaleX(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow)
                .extraInfo(bundle).icon(selectedMaker);
        baiduMap.addOverlay(markerOptions2);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(products.get(index).getLatitude(), products.get(index).getLongitude())));
        // Rebuilds all pages from the new fragments list. The pager then returns to page 0, which
        // matches the caller's index of 0.
        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0);
    }


    /**
     * 通过经纬度获取地址信息
     */
    private void requestCity(double lat, double lng) {
        // The service space id follows the base URL with no key, and the map centre is sent rather
        // than the device position.
        String url = ConstantValue.getLocationTextUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&ServiceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&latitude=" + lat + "&longitude=" + lng;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                    int type = jsonObject.getInt("ResultCode");
                    if (type == 0) {
                        Gson gson = new Gson();
                        LocationTextBean locationTextBean = gson.fromJson(result, LocationTextBean
                                .class);
                        // The found city is kept for the search button, which appears only for a
                        // non-empty city.
                        city = locationTextBean.getResultValue().getCity();

                        if (TextUtils.isEmpty(city)) {
                            tv_search.setVisibility(View.GONE);
                        } else {
                            tv_search.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero code, bad JSON or a network error hides the button, so no
                        // search starts from this lookup. city keeps its earlier value in these
                        // cases.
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
        });
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            // Each fix overwrites area with the device city, replacing any city chosen by panning.
            area = location.getCity();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            lastLocation = location;
            // The position is reported to the server on every accepted fix.
            uploadLocationInfo();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(locData);
            // Searches only while products is empty. The first fix starts the search, and later
            // fixes repeat it only if no product with a known distance was found.
            if (products.isEmpty()) {
                searchProducts();
            }
        }


    }
}
