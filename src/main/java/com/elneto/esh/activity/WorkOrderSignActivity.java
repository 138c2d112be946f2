/*
 * Shows a map centred on the device's position and a list of nearby places, lets the user pick
 * one, then opens SignNewActivity with that place and the work order id. onCreate runs initView,
 * which builds the views and the GeoCoder, and then startLocation. A location fix sets autoLocate
 * and asks for a reverse geocode. onGetReverseGeoCodeResult moves the marker and, only while
 * autoLocate is true, rebuilds addressInfos from the nearby places. Tapping a row stores the
 * selected fields, clears autoLocate and reverse-geocodes that point, so the map follows the
 * choice while the list stays as it is.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.AddressInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity receives all of its callbacks itself: map clicks, geocoder results, list pull
 * events and button clicks.
 */
public class WorkOrderSignActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, XListView.IXListViewListener, View.OnClickListener {

    private MapView mapView = null;
    private BaiduMap baiduMap = null;
    private GeoCoder geoCoder = null;
    private XListView addressListView;
    private DynamicAdapter addressAdapter;
    private LocationClient locationClient = null;
    private ArrayList<AddressInfo> addressInfos;
    private String workOrderId;
    private TextView confirmView;

    /**
     * This is true when the pending reverse geocode came from the location listener. It is false
     * when it came from a row tap, so only results from a location fix replace the list.
     */
    private boolean autoLocate;   //是否为自动定位

    /**
     * These stay at 0 until a row is tapped. The confirm button treats a latitude of 0 as "nothing
     * chosen".
     */
    private double selectedLatitude;     //选中的地址的经纬度
    private double selectedLongitude;
    private String selectedName;
    private String selectedAddress;

    /**
     * This decides which fragment_type the cancel button sends back to MainActivity.
     */
    private boolean fromIndexOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK must be initialised before setContentView, because the layout contains
        // a MapView.
        SDKInitializer.initialize(getApplicationContext());
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        setContentView(R.layout.activity_work_order_sign);
        // initView must run before startLocation, because the location listener calls geoCoder. If
        // geoCoder were still null, the exception would be caught and that fix would be lost.
        initView();
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);//创建客户端
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        // bd09ll coordinates match the map SDK's coordinate system, so a fix can be passed
        // straight to the geocoder and the markers.
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.disableCache(false);
        locationClient.setLocOption(option);
        // The listener is registered before start() so that the first fix reaches it.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                // The flag is set before the request, so the result callback knows this result
                // should rebuild the list.
                autoLocate = true;
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    private void initView() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        addressListView = (XListView) findViewById(R.id.work_order_sign_listview);
        confirmView = (TextView) findViewById(R.id.sign_confirm);
        findViewById(R.id.back_ini).setOnClickListener(this);
        findViewById(R.id.cancel_sign).setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Pull-to-refresh and load-more are both disabled. onRefresh and onLoadMore just stop the
        // indicators straight away.
        addressListView.setPullRefreshEnable(false);
        addressListView.setPullLoadEnable(false);
        addressListView.setChoiceMode(XListView.CHOICE_MODE_SINGLE);
        // The adapter is only attached in onGetReverseGeoCodeResult, so the list shows nothing
        // until the first successful geocode.
        addressAdapter = new DynamicAdapter();
        addressInfos = new ArrayList<AddressInfo>();

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(this);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map only hides the info window. It does not change the selection.
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        return;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code leaves the map and the list unchanged.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                // Clearing the map first keeps exactly one marker, at the latest geocoded point.
                baiduMap.clear();
                MarkerOptions options = new MarkerOptions()
                        .position(reverseGeoCodeResult.getLocation())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_blue));
                baiduMap.addOverlay(options);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
                // The map is centred on the point and then zoomed to level 17.
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                if (autoLocate) {
                    // The list is emptied before it is refilled. A null or empty nearby-places
                    // list therefore leaves it empty.
                    addressInfos.clear();
                    List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                    if (poiInfoList != null && !poiInfoList.isEmpty()) {
                        // Each nearby place becomes one AddressInfo with its name, address and
                        // coordinates. For example, 5 places give 5 rows, in the order the
                        // geocoder returned them.
                        for (int i = 0; i < poiInfoList.size(); i++) {
                            AddressInfo addressInfo = new AddressInfo();
                            addressInfo.setAddress(poiInfoList.get(i).address);
                            addressInfo.setName(poiInfoList.get(i).name);
                            addressInfo.setLatitude(poiInfoList.get(i).location.latitude);
                            addressInfo.setLongitude(poiInfoList.get(i).location.longitude);
                            addressInfos.add(addressInfo);
                        }
                    }
                }
            } catch (Exception e) {

            }
            // The adapter is re-attached on every successful result, and then the rows are redrawn
            // from addressInfos.
            addressListView.setAdapter(addressAdapter);
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ini: //返回按钮
                finish();
                break;
            case R.id.cancel_sign:
                // If the screen was opened with isFragmentIndexOrder, cancel returns to
                // MainActivity with fragment_type 1, otherwise with 2. Either way this screen
                // finishes.
                if (fromIndexOrder) {
                    Intent intent = new Intent(WorkOrderSignActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WorkOrderSignActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.sign_confirm:
                // A latitude of exactly 0 means no row has been tapped yet. A toast is shown and
                // nothing is launched.
                if (selectedLatitude == 0) {
                    CommonUtil.showGlobalToast("请选择地址");
                    return;
                }
                // The chosen place and the work order id are passed on as extras, and this screen
                // closes.
                Intent intent = new Intent();
                intent.setClass(this, SignNewActivity.class);
                intent.putExtra("latitude", selectedLatitude);
                intent.putExtra("longitude", selectedLongitude);
                intent.putExtra("positionName", selectedName);
                intent.putExtra("postionAddrress", selectedAddress);
                intent.putExtra("workOrderId", workOrderId);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Each row comes from the matching entry in addressInfos. getItem and getItemId both return
     * just the position.
     */
    public class DynamicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // With an empty list, null is returned instead of a row view.
            if (addressInfos.size() == 0) {
                return null;
            }
            View addressView = convertView;
            try {
                final AddressInfo addressInfo = addressInfos.get(i);
                // A recycled view is reused only if its tag is the very same AddressInfo object,
                // and then only its radio button is updated. After the list is rebuilt, the
                // objects are new, so every row is inflated again.
                if (convertView != null && convertView.getTag() == addressInfo) {
                    addressView = convertView;
                    ((RadioButton) addressView.findViewById(R.id.address_radiobutton)).setChecked(addressInfo.isSelected());
                } else {
                    addressView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listitem_work_sign, null);
                    RadioButton radioButton = (RadioButton) addressView.findViewById(R.id.address_radiobutton);
                    TextView titleText = (TextView) addressView.findViewById(R.id.address_title);
                    TextView addressText = (TextView) addressView.findViewById(R.id.address_text);

                    titleText.setText(addressInfo.getName());
                    addressText.setText(addressInfo.getAddress());
                    addressView.setTag(addressInfo);
                    // The listener captures position i. A tap marks that index as selected and
                    // every other index as not selected.
                    addressView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int j = 0; j < addressInfos.size(); j++) {
                                if (j == i) {
                                    addressInfos.get(j).setSelected(true);
                                } else {
                                    addressInfos.get(j).setSelected(false);
                                }
                            }
                            // The coordinates are read from the row's tag, which is the
                            // AddressInfo the row was built for.
                            AddressInfo tmpAddressInfo = (AddressInfo) v.getTag();
                            LatLng selectedPoint = new LatLng(tmpAddressInfo.getLatitude(), tmpAddressInfo.getLongitude());
                            // Clearing the flag means the reverse geocode below moves the marker
                            // but keeps the current list.
                            autoLocate = false;
                            selectedLatitude = tmpAddressInfo.getLatitude();
                            selectedLongitude = tmpAddressInfo.getLongitude();
                            selectedName = tmpAddressInfo.getName();
                            selectedAddress = tmpAddressInfo.getAddress();
                            // The list is redrawn so that the radio buttons show the new selection
                            // before the geocode answers.
                            notifyDataSetChanged();
                            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedPoint));
                        }
                    });
                    if (addressInfos.get(i).isSelected()) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }
                return addressView;
            } catch (Exception e) {
                e.printStackTrace();
                return addressView;
            }
        }
    }


    @Override
    public void onRefresh() {
        addressListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        addressListView.stopLoadMore();
    }

    @Override
    protected void onDestroy() {
        // The location client, the geocoder and the map view are released here. Any exception is
        // printed, and super.onDestroy still runs.
        try {
            locationClient.stop();
            geoCoder.destroy();
            mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
