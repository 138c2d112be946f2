/*
 * Lets the user pick a sign-in location for a work order on a Baidu map and then hands it to
 * SignActivity. onCreate initializes the map SDK, builds the views in initView and starts device
 * location. Each location fix is reverse-geocoded; the result puts a marker at the centre of the
 * map and, while locating is true, refills the address list from the nearby POIs. Tapping a row
 * makes it the single selection, stores its coordinates, name and address in the activity fields,
 * and clears locating. It then reverse-geocodes that point, so the map moves without rebuilding
 * the list. The title bar's right text passes the stored point on, while close returns to
 * MainActivity.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.workorder.AddressInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-click, geocoder-result and list-pull listener; the pull callbacks only stop
 * the list's indicators, because both pull modes are switched off in initView.
 */
public class WorkOrderSignActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener,
        XListView.IXListViewListener {
    // 地址列表相关
    private DynamicAdapter adapter;
    /**
     * Rows shown by DynamicAdapter; they are replaced from the POI list of a reverse-geocode
     * result only while locating is true, and their selection flags are edited in place when a row
     * is tapped.
     */
    private ArrayList<AddressInfo> addresses;
    private XListView listView;
    private String workOrderId;
    /**
     * True after a device location fix and false after a row tap; it decides whether the next
     * reverse-geocode result rebuilds the address list or only moves the map.
     */
    private boolean locating;
    /**
     * Stays 0 until a row is tapped, and the right-text handler treats 0 as no address chosen, so
     * a device fix alone never enables signing.
     */
    private double latitude;
    private double longitude;
    /**
     * Name and street of the tapped row, sent with the coordinates to SignActivity.
     */
    private String positionName;
    private String positionAddress;
    private boolean fromFragmentIndex;// 是否从首页跳转过来的

    //定位相关
    private MapView mapView = null;// 百度地图控件
    private BaiduMap baiduMap = null;
    private GeoCoder geoCoder = null;// 地址编码
    private LocationClient locationClient = null;

    private TitleLayout titleLayout;

    /**
     * 百度地图初始化
     */
    private void initView() {
        // workOrderId is only read here and forwarded to SignActivity.
        workOrderId = getIntent().getStringExtra("workOrderId");
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(false);//关闭上拉加载和下拉刷新
        listView.setPullLoadEnable(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter reads addresses only when the list asks for rows, so it can be built before
        // the list is assigned; it is attached to the list view when the first successful geocode
        // result arrives.
        adapter = new DynamicAdapter();
        addresses = new ArrayList<>();
        mapView = (MapView) findViewById(R.id.bmapView);
        //初始化控件
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Both branches open MainActivity; fragment_type is 1 when the
                        // isFragmentIndexOrder extra was true and 2 otherwise.
                        if (fromFragmentIndex) {
                            Intent intent = new Intent(WorkOrderSignActivity.this.getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(WorkOrderSignActivity.this.getApplicationContext(), MainActivity.class);
                            intent.putExtra("fragment_type", 2);
                            startActivity(intent);
                        }
                        finish();
                    }
                }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // latitude is only set by a row tap, so 0 here means the user has not
                        // picked an address yet.
                        if (latitude == 0) {
                            CommonUtil.showGlobalToast("请选择地址");
                            return;
                        } else {
                            // Hands the chosen point, its labels and the work order to
                            // SignActivity and closes this screen, which also plays the exit
                            // animation from finish.
                            Intent signIntent = new Intent();
                            signIntent.setClass(WorkOrderSignActivity.this.getApplicationContext(), SignActivity.class);
                            signIntent.putExtra("latitude", latitude);
                            signIntent.putExtra("longitude", longitude);
                            signIntent.putExtra("positionName", positionName);
                            signIntent.putExtra("postionAddrress", positionAddress);
                            signIntent.putExtra("workOrderId", workOrderId);
                            startActivity(signIntent);
                            finish();
                        }
                    }
                }
        );
        mapView.showZoomControls(false);// 不显示缩放控件
        baiduMap = mapView.getMap();//地图控件
        // Map clicks only close an info window; choosing a point happens through the address list.
        baiduMap.setOnMapClickListener(this);
        geoCoder = GeoCoder.newInstance();//地址编码
        // Both device fixes and row taps report back through onGetReverseGeoCodeResult via this
        // listener.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Every close of this screen, including those right after starting another activity, plays the
     * zoom-out exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        //activity切换时的动画
        overridePendingTransition(R.anim.zoom_out_back, R.anim.splash_fade_to_scale);

    }

    @Override
    protected void launchLogin() {
        // Opens LoginActivity and closes this screen.
        startActivity(new Intent(WorkOrderSignActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK has to be initialized before setContentView inflates the layout
        // holding the MapView that initView then looks up.
        SDKInitializer.initialize(getApplicationContext());
        overridePendingTransition(R.anim.splash_fade_in_scale, R.anim.splash_fade_out_scale);
        setContentView(R.layout.activity_workorder_sign);
        initView();
        // Location starts only after initView, because the fix callback uses geoCoder, which
        // initView creates.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // Teardown errors are printed rather than thrown, so super.onDestroy still runs; an
        // exception from an earlier call skips the calls after it.
        try {
            locationClient.stop();//停止定位
            geoCoder.destroy();//地址编码
            mapView.onDestroy();// 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result leaves the map and the list as they are.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检测到结果
        } else {
            try {
                //地址编码查询结果成功
                //添加图标
                baiduMap.clear();
                // Clearing the map first keeps only one marker, for the latest point.
                OverlayOptions overlayOptions = new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gcoding));
                baiduMap.addOverlay(overlayOptions);
                //设置中心点到地图中心
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(result.getLocation());
                baiduMap.setMapStatus(mapStatusUpdate);
                //设置地图缩放级别
                mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17f);
                baiduMap.setMapStatus(mapStatusUpdate);
                //设置listview地址列表显示
                if (locating) {
                    // Only results from a device fix rebuild the rows; after a row tap locating is
                    // false, so the tapped list and its selection stay intact.
                    addresses.clear();
                    List<PoiInfo> poiInfos = result.getPoiList();
                    // Each POI becomes one row with its name, address and coordinates; an empty or
                    // missing POI list leaves the list empty.
                    if (poiInfos != null && !poiInfos.isEmpty()) {
                        for (int i = 0; i < poiInfos.size(); i++) {
                            AddressInfo addressInfo = new AddressInfo();
                            addressInfo.setAddress(poiInfos.get(i).address);
                            addressInfo.setName(poiInfos.get(i).name);
                            addressInfo.setLatitude(poiInfos.get(i).location.latitude);
                            addressInfo.setLongitude(poiInfos.get(i).location.longitude);
                            addresses.add(addressInfo);
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Runs for every successful result, even if the map or POI steps threw, in which case
            // the rows added before the failure are shown; setting the adapter each time attaches
            // it on the first result, and the notify redraws rows after a rebuild or a selection
            // change.
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //点击地图，隐藏信息弹窗
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    @Override
    public void onRefresh() {
        listView.stopRefresh();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * listview adapter
     */
    public class DynamicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows addresses directly, so every clear or add has to be followed
            // by notifyDataSetChanged, as done after each geocode result.
            return addresses.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the row index rather than the AddressInfo; rows are read from addresses by
            // position instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            if (addresses.size() == 0) {
                return null;
            }
            View view = convertView;
            try {
                // A recycled view whose tag is this same AddressInfo object only needs its radio
                // state refreshed; because the check compares identity, a rebuilt list with new
                // objects always gets freshly inflated rows.
                AddressInfo addressInfo = addresses.get(position);
                // 已是该地址的视图时直接复用
                if (view != null && view.getTag() == addressInfo) {
                    ((RadioButton) view.findViewById(R.id.radio_register_select)).setChecked(addressInfo.isSelected());
                    return view;
                }
                // Otherwise a new row is inflated and tagged with its AddressInfo, which the reuse
                // check and the click handler both read back.
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listview_address, null);
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_register_select);
                TextView textView_address = (TextView) view.findViewById(R.id.tv_name);
                TextView textView_street = (TextView) view.findViewById(R.id.tv_street);
                textView_address.setText(addressInfo.getName());
                textView_street.setText(addressInfo.getAddress());
                view.setTag(addressInfo);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting position i clears every other row, so at most one AddressInfo
                        // is marked selected; tapping row 2 of 4, for example, sets rows 0, 1 and
                        // 3 to false.
                        for (int i = 0; i < addresses.size(); i++) {
                            if (i == position) {
                                addresses.get(i).setSelected(true);
                            } else {
                                addresses.get(i).setSelected(false);
                            }
                        }
                        //设置中心点
                        AddressInfo addressInfo = (AddressInfo) view.getTag();
                        // The point comes from the tapped view's tag, which is that row's
                        // AddressInfo.
                        LatLng latLng = new LatLng(addressInfo.getLatitude(), addressInfo.getLongitude());
                        // Clearing locating makes the reverse-geocode result below move the marker
                        // and map only, leaving these rows and their selection in place.
                        locating = false;
                        latitude = addressInfo.getLatitude();
                        longitude = addressInfo.getLongitude();
                        positionName = addressInfo.getName();
                        positionAddress = addressInfo.getAddress();
                        // Redraws all rows so the radio buttons match the new selection flags.
                        DynamicAdapter.this.notifyDataSetChanged();
                        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                    }
                });
                // The radio reflects the stored flag, not the list view's own choice mode.
                if (addresses.get(position).isSelected()) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                return view;
            } catch (Exception e) {
                e.printStackTrace();
                return view;
            }
        }

    }

    /**
     * 百度定位
     */
    private void startLocation() {
        // The client is made once and reused if location is started again; its options and the
        // listener are applied on each call.
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(this);//定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setOpenGps(true);//打开gps
        locationClientOption.setIsNeedAddress(true);//返回地址描述
        locationClientOption.setAddrType("all");//返回的定位结果包含地址信息
        locationClientOption.setCoorType("bd09ll");//经纬度格式为百度格式
        locationClientOption.setPriority(LocationClientOption.GpsFirst);//gps优先
        locationClientOption.disableCache(false);//启用定位缓存
        locationClient.setLocOption(locationClientOption);
        // Fixes are delivered to locationListener, which feeds them into the geocoder.
        locationClient.registerLocationListener(locationListener);

        locationClient.start();
    }

    /**
     * Each fix sets locating so that its geocode result rebuilds the address list, then asks for
     * the POIs around the fix; any exception is printed and that fix is dropped.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                locating = true;
                LatLng location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
