/*
 * Lets the user pick a service address on a Baidu map and returns it to the caller as a
 * MapGeoResultInfo. An address passed in the intent is shown once the first location fix arrives,
 * either at its stored coordinates or, lacking usable ones, after forward geocoding its city and
 * description. Map taps, POI taps and picks from the keyword suggestion list all go through
 * reverse geocoding, whose callback rebuilds mapGeoResultInfo and redraws the single marker and
 * info window. The confirm action in the navigation bar hands mapGeoResultInfo back with
 * RESULT_OK, so that field is the shared state every path writes.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.NearLocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.workorder.LocLatLng;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseAnnotationActivity implements OnGetGeoCoderResultListener, OnGetSuggestionResultListener {

    @BindView(R.id.mAddressMapView)
    MapView mAddressMapView;
    @BindView(R.id.simpleSearchViewLocation)
    SimpleSearchView simpleSearchViewLocation;
    @BindView(R.id.tvGoSearch)
    TextView tvGoSearch;
    @BindView(R.id.mLlSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.mRecylceLocations)
    RecyclerView mRecylceLocations;
    @BindView(R.id.mRefreshPioLocation)
    SmartRefreshLayout mRefreshPioLocation;

    /**
     * Built over suggestionList in initView; the suggestion callback clears and refills that list
     * and then notifies this adapter.
     */
    private NearLocationAdapter nearLocationAdapter;
    private List<SuggestionResult.SuggestionInfo> suggestionList = new ArrayList<>();
    private BaiduMap baiduMap;
    private RxPermissions rxPermissions;
    private LocationClient locationClient;
    private BDLocation bdLocation;
    /**
     * Set once the client is started, so a second call to startLocation does not register the
     * listener and start the client again.
     */
    private boolean locationStarted;
    /**
     * The currently chosen address: first the intent extra, then replaced by each successful
     * reverse geocode; null means nothing is chosen and confirm is refused.
     */
    private MapGeoResultInfo mapGeoResultInfo;
    private GeoCoder geoCoder;
    private LinearLayoutManager layoutManager;
    private SuggestionSearch suggestionSearch;
    /**
     * True while a load-more request is pending; onGetSuggestionResult skips finishRefresh in that
     * case.
     */
    private boolean loadingMore;
    private int selectedPosition = 0;
    private SuggestionResult.SuggestionInfo selectedSuggestion;
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location);
    private BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_me);
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            ChooseAddressActivity.this.bdLocation = bdLocation;
            LogUtils.log("ChooseAddressActivity", "onReceiveLocation-city:" + bdLocation.getCity());
            LogUtils.log("ChooseAddressActivity", "onReceiveLocation:" + bdLocation.getLatitude());
            if (bdLocation == null || mAddressMapView == null) {
                return;
            }
            // The user's own position is drawn with locationIcon; addMarker clears the map first,
            // so an address marker drawn below replaces it.
            addMarker(new LocLatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), locationIcon);

            if (mapGeoResultInfo != null) {
                LocLatLng location = mapGeoResultInfo.getLocation();
                // Stored coordinates count as usable only when both are positive, e.g. 23.1/113.3
                // passes, while a missing location or a 0/0 pair falls through to forward
                // geocoding the address text.
                if (location == null || !(location.latitude > 0 && location.longitude > 0)) {
                    if (geoCoder == null) {
                        return;
                    }
                    GeoCodeOption geoCodeOption = new GeoCodeOption();
                    // City comes from the stored address detail, falling back to the city of the
                    // current fix when that is empty; the answer arrives in onGetGeoCodeResult.
                    String city = "";
                    if (mapGeoResultInfo.getAddressDetail() != null) {
                        city = mapGeoResultInfo.getAddressDetail().city;
                    }
                    if (TextUtils.isEmpty(city)) {
                        city = ChooseAddressActivity.this.bdLocation.getCity();
                    }
                    try {
                        geoCodeOption.city(city).address(mapGeoResultInfo.getSematicDescription());
                        geoCoder.geocode(geoCodeOption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    addMarker(mapGeoResultInfo.getLocation(), markerIcon);
                    // The label is city, district and description joined without separators.
                    String info = "";
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null) {
                        info += addressDetail.city;
                        info += addressDetail.district;
                    }
                    info += mapGeoResultInfo.getSematicDescription();
                    showInfoWindow(mapGeoResultInfo.getLocation(), info);
                }
            }


        }
    };

    /**
     * Both keyword and city are set from the current query text; results arrive asynchronously in
     * onGetSuggestionResult.
     */
    private void requestSuggestions() {

        SuggestionSearchOption suggestionOption = new SuggestionSearchOption();
        suggestionOption.keyword(simpleSearchViewLocation.getQueryText()).city(simpleSearchViewLocation.getQueryText());
        suggestionSearch.requestSuggestion(suggestionOption);

    }

    private void startLocation() {
        // Guards against a second start, since requestPermissionAndLocate can reach this method
        // once per granted permission.
        if (locationStarted) {
            return;
        }
        // Normally already created in initView; this only covers a null client.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }

        LocationClientOption option = createLocationOption();

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);

        // Fixes are delivered to locationListener; onDestroy unregisters it and stops the client.
        locationClient.start();
        locationStarted = true;
    }

    /**
     * Intent extra key under which a caller may pass an existing MapGeoResultInfo to show when the
     * screen opens.
     */
    public static String chooseAddressInfoFlag = "chooseAddressInfoFlag";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void addListneer() {
        // Needs baiduMap and nearLocationAdapter, both of which initView creates.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // A plain tap picks that coordinate; its address text comes back later through
                // onGetReverseGeoCodeResult.
                reverseGeocodeAt(point);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                if (mapPoi != null) {
                    reverseGeocodeAt(mapPoi.getPosition());
                }
                return;
            }
        });

        nearLocationAdapter.setOnPoiLocationClickListener(position -> {
            // Reads suggestionList at the clicked position, so adapter positions must match that
            // list; the point is reverse geocoded to build the chosen address, and the list is
            // hidden.
            selectedSuggestion = suggestionList.get(position);
            if (selectedSuggestion == null) {
                return;
            }
            if (geoCoder != null) {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedSuggestion.getPt()));
            }
            mRefreshPioLocation.setVisibility(View.GONE);
        });


        // Pull to refresh and load more both rerun the same query; only the loadingMore flag
        // differs.
        mRefreshPioLocation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                requestSuggestions();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                requestSuggestions();
            }
        });

        //添加删除事件
        simpleSearchViewLocation.setOnQueryDeleteListener(() -> {
            // Clearing the query empties and hides the list without sending a new request.
            suggestionList.clear();
            nearLocationAdapter.notifyDataSetChanged();
            mRefreshPioLocation.setVisibility(View.GONE);
        });

        simpleSearchViewLocation.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchAddress();
                return false;
            }
        });

    }

    @Override
    public void initData() {
        // Uses rxPermissions, so initView must already have run; the intent address is read here
        // and used once a location fix arrives.
        requestPermissionAndLocate();
        mapGeoResultInfo = getIntent().getParcelableExtra(chooseAddressInfoFlag);
    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder =
                new DefaultNavigationBar.Builder(this);

        builder.setTitleColor(Color.WHITE);
        builder.setTitle(getString(R.string.placeChoice));
        builder.setRightText("确定");
        builder.setRightTextColor(Color.WHITE);
        // Confirm returns the chosen address under the key "Data"; with nothing chosen it only
        // shows a toast and the screen stays open.
        builder.setRightClickListener(v -> {
            if (mapGeoResultInfo == null) {
                Toast.makeText(mContext, R.string.plase_choose_service_address, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("Data", mapGeoResultInfo);
                setResult(RESULT_OK, intent);
                ChooseAddressActivity.this.finish();
            }
        });

        builder.create();

        hideLoadingDialog();

        layoutManager = new LinearLayoutManager(this);
        mRecylceLocations.setLayoutManager(layoutManager);
        mRecylceLocations.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        nearLocationAdapter = new NearLocationAdapter(this, suggestionList);
        mRecylceLocations.setAdapter(nearLocationAdapter);
        mRefreshPioLocation.setRefreshHeader(new ClassicsHeader(this));
        mRefreshPioLocation.setRefreshFooter(new ClassicsFooter(this));
        mRefreshPioLocation.setEnableLoadMore(false);

        // The suggestion search and geocoder report back to this activity through its listener
        // interfaces, so the callbacks below drive the list and the map.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(ChooseAddressActivity.this);

        locationClient = new LocationClient(this);
        rxPermissions = new RxPermissions(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(ChooseAddressActivity.this);

        // The map drawing methods check baiduMap for null because it is only set here, at the end
        // of initView.
        baiduMap = mAddressMapView.getMap();
    }


    /**
     * 查询位置列表
     */
    private void searchAddress() {
        // The keyboard is hidden even for an empty query; a non-empty query shows the loading
        // dialog, which onGetSuggestionResult dismisses.
        hideInput(this, simpleSearchViewLocation);
        if (TextUtils.isEmpty(simpleSearchViewLocation.getQueryText())) {
            Toast.makeText(mContext, getString(R.string.address_can_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (suggestionSearch == null) {
            return;
        }
        showLoadingDialog();
        requestSuggestions();

    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mAddressMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();
        // The listener is unregistered and the client stopped so no further fixes are delivered;
        // the listener also returns early once mAddressMapView is null.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (baiduMap != null) {
            try {
                baiduMap.hideInfoWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The map view is told of destruction so it can release its resources; nulling the field
        // makes the location listener ignore any late fix.
        mAddressMapView.onDestroy();
        mAddressMapView = null;
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A forward geocode is only sent from the intent-address path in locationListener, so its
        // result supplies coordinates to that address and keeps its existing detail.
        if (geoCodeResult != null) {
            LatLng location = geoCodeResult.getLocation();
            if (baiduMap == null) {
                return;
            }
            // The try also catches a null location, which would fail on its first field access.
            try {
                addMarker(new LocLatLng(location.latitude, location.longitude), markerIcon);

                if (mapGeoResultInfo != null) {

                    mapGeoResultInfo.setLocation(new LocLatLng(location.latitude, location.longitude)); // 纬度 latitude; 经度 longitude;
                    String info = "";
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null) {
                        info += addressDetail.city;
                        info += addressDetail.district;
                    }
                    // The label is city plus district from the stored detail, followed by the
                    // geocoder's own address string.
                    info += geoCodeResult.getAddress();
                    showInfoWindow(new LocLatLng(location.latitude, location.longitude), info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 反地理编码回调
     *
     * @param reverseGeoCodeResult 回调结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Any failed, empty or partial answer is ignored, leaving the previous choice and the map
        // unchanged.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                || reverseGeoCodeResult.getLocation() == null || reverseGeoCodeResult.getAddressDetail() == null) {
            return;
        }
        // A fresh object replaces the chosen address, so detail passed in through the intent is
        // dropped once the user picks a new point.
        mapGeoResultInfo = new MapGeoResultInfo();
        mapGeoResultInfo.setSematicDescription(reverseGeoCodeResult.getSematicDescription()); //具体地址描述，如 中国广东省广州市天河区某大厦6楼
        mapGeoResultInfo.setLocation(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude)); // 纬度 latitude; 经度 longitude;
        MapGeoResultInfo.AddressComponent addressComponent = new MapGeoResultInfo.AddressComponent();
        addressComponent.setProvince(reverseGeoCodeResult.getAddressDetail().province); // 省份，如 广东省
        addressComponent.setCity(reverseGeoCodeResult.getAddressDetail().city);  // 城市，如 广州市
        addressComponent.setDistrict(reverseGeoCodeResult.getAddressDetail().district);   //区县，如 天河区
        addressComponent.setCountryCode(reverseGeoCodeResult.getAddressDetail().countryCode);  // 国家编码
        addressComponent.setCountryName(reverseGeoCodeResult.getAddressDetail().countryName);  // 国家名称，如 中国
        mapGeoResultInfo.setAddressDetail(addressComponent);

        if (reverseGeoCodeResult != null) {
            // Same label as the other paths: city A, district B and description C give ABC.
            String info = reverseGeoCodeResult.getAddressDetail().city + reverseGeoCodeResult.getAddressDetail().district + reverseGeoCodeResult.getSematicDescription();
            LogUtils.log("ChooseAddressActivity", "onGetReverseGeoCodeResult:" + info);

            addMarker(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude), markerIcon);
            showInfoWindow(new LocLatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude), info);

        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Dismisses the dialog shown by searchAddress before any outcome is handled.
        hideLoadingDialog();


        // Not found keeps the previous list on screen and only ends the refresh animation; other
        // error codes fall through to the list handling.
        if (suggestionResult == null || suggestionResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(mContext, "未找到结果", Toast.LENGTH_LONG).show();
            mRefreshPioLocation.finishRefresh();
            return;
        }
        List<SuggestionResult.SuggestionInfo> infos = suggestionResult.getAllSuggestions();
        // The list is made visible only for a non-empty answer, though the old entries are
        // replaced either way.
        if (infos != null && infos.size() > 0) {
            mRefreshPioLocation.setVisibility(View.VISIBLE);
        }
        suggestionList.clear();
        if (infos != null) {
            suggestionList.addAll(infos);
        }
        nearLocationAdapter.notifyDataSetChanged();
        // finishRefresh ends only the pull-to-refresh state, so it is skipped for a load-more
        // request.
        if (!loadingMore) {
            mRefreshPioLocation.finishRefresh();
        }
    }

    @OnClick(R.id.tvGoSearch)
    public void onViewClicked(View view) {
        // Only tvGoSearch is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tvGoSearch:
                searchAddress();
                break;
        }
    }

    @NonNull
    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on and address info requested, so fixes carry the city used as a
        // geocoding fallback; bd09ll coordinates match the Baidu map, so markers can be placed
        // directly.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.disableCache(false);
        return option;
    }

    private void requestPermissionAndLocate() {
        // requestEach emits once per permission, so with both granted startLocation runs twice and
        // its flag stops the second start; each denied permission shows the toast.
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(ChooseAddressActivity.this, getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        startLocation();
                    }
                });
    }


    private void reverseGeocodeAt(LatLng point) {
        // A null point skips the marker but still issues the reverse geocode request.
        if (point != null) {
            addMarker(new LocLatLng(point.latitude, point.longitude), markerIcon);
        }

        if (geoCoder != null) {
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
        }
        // Hides the suggestion list after a map pick, the same way list picks do.
        if (mRefreshPioLocation.getVisibility() == View.VISIBLE) mRefreshPioLocation.setVisibility(View.GONE);
    }

    private void addMarker(LocLatLng address, BitmapDescriptor markerIcon) {

        LatLng location = new LatLng(address.latitude, address.longitude);
        if (baiduMap == null) {
            return;
        }
        try {
            // Clearing first keeps a single marker on the map, then recenters the map on it; any
            // failure is logged and swallowed.
            baiduMap.clear();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(location));
            MarkerOptions bitmap = new MarkerOptions()
                    .position(location)
                    .icon(markerIcon);
            baiduMap.addOverlay(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The inflated view shows the label; the negative y offset positions the window above the
     * point.
     */
    private void showInfoWindow(LocLatLng location, String info) {
        LatLng ll = new LatLng(location.latitude, location.longitude);
        // 创建InfoWindow展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.baidu_maps_info_layout, null);
        TextView tvInfos = view.findViewById(R.id.tvInfos);
        tvInfos.setText(info);
        if (baiduMap != null) {
            // 创建InfoWindow
            InfoWindow infoWindow = new InfoWindow(view, ll, -80);
            //显示InfoWindow
            try {
                baiduMap.showInfoWindow(infoWindow);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


}
