/*
 * Shows customer projects as markers on a Baidu map around the device's position and lets the user
 * open, call or navigate to a picked project. Once the location permission is granted, each
 * location fix updates the coordinates and city, is reported to the server, and triggers a
 * nearby-project load while the list is empty. Later pans and zooms reload projects inside the
 * visible bounds. projectList is the shared state: each marker's bundle stores its index in that
 * list, and marker clicks read it back to select a project or zoom in. The detail, call and
 * navigation handlers use selectedProject and locationInfo, which are filled only after an
 * info-window marker is clicked.
 */
package com.elneto.esh.activity.application.customer.project;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.elneto.esh.R;
import com.elneto.esh.activity.common.WorkOrderMapActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.SimpleCommonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectMapBean;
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

public class CustomerProjectNewMapActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    MapView mapView;
    TextView tv_search;
    TextView tv_name;
    TextView tv_name_contact;
    TextView tv_customer_name;
    TextView tv_phone;
    TextView tv_num;
    TextView tv_distance;
    LinearLayout ll_detail;
    LinearLayout ll_call;
    LinearLayout ll_run;
    LinearLayout ll_show;

    private double latitude;//当前定位纬度
    private double longitude;//当前定位经度

    private LocationClient locationClient;
    private BaiduMap baiduMap;
    /**
     * Latest fix from the listener; uploadLocation reads its address fields from here.
     */
    private BDLocation lastLocation;

    /**
     * Set to 1 in initData; onMapStatusChangeFinish ignores the event that arrives while it is 1
     * and bumps it to 2, so only later map movements reload projects.
     */
    private int mapChangeCount;

    /**
     * Projects currently drawn; marker bundles hold indices into this list, so markers and list
     * are rebuilt together.
     */
    private List<CustomerProjectMapBean.ResultValueBean> projectList = new ArrayList<>();

    /**
     * Display names of installed map apps; openMapApp matches them against the same literal
     * strings that getInstalledMapApps puts in.
     */
    private ArrayList<String> mapAppNames = new ArrayList<>();

    /**
     * Built by fillLocationInfo when a project is shown, and passed to the navigation screen by
     * openMapApp.
     */
    private AddressLocationInfo locationInfo;
    private PopupWindow popupWindow;
    /**
     * Set only by an info-window marker click; the detail, call and navigation handlers assume it
     * is non-null.
     */
    private CustomerProjectMapBean.ResultValueBean selectedProject;
    /**
     * Sent as the area parameter of loadProjects; set from each location fix and overwritten by
     * the search button.
     */
    private String city;
    private RxPermissions permissions;
    private String searchCity;

    /**
     * Wires all click and map listeners; baiduMap must already be assigned by initView when this
     * runs.
     */
    @Override
    public void addListneer() {
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with the selected project's ID under the projectId key.
                Intent intent = new Intent(mContext, AppCustomerProjectDetailActivity.class);
                intent.putExtra("projectId", selectedProject.getID());
                startActivity(intent);
            }
        });

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null phone stops here with a toast instead of opening a blank
                // dialer.
                if (TextUtils.isEmpty(selectedProject.getTelephone())) {
                    showToast("暂无联系电话");
                    return;
                }
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed and the
                // user still confirms the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + selectedProject.getTelephone()));
                startActivity(intent);
            }
        });

        ll_run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is computed once in initView, so apps installed afterward are not seen
                // here; with none found, the store page for the Baidu map package is opened.
                if (mapAppNames.size() == 0) {//没有安装地图应用
                    showToast(R.string.no_map_app_installed);
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (mapAppNames.size() == 1) {//只有一个地图应用
                    openMapApp(mapAppNames.get(0));
                } else {//多个地图应用
                    showMapChooser();
                }
            }
        });

        // Marker clicks resolve to a project through the index stored in each marker's extraInfo
        // bundle.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("gton", "onMarkerClick: " + marker.getExtraInfo());
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    // The stored int comes back boxed and is unboxed by the cast; it indexes
                    // projectList as it was when the markers were drawn.
                    int position = (int) bundle.get("currentPosition");

                    if (projectList.get(position).isInfoWindow()) {//弹出地址的窗口坐标
                        // Clearing first lets refreshMarkers redraw every project, with the
                        // clicked one added last at 1.5x scale with the selected icon.
                        baiduMap.clear();
                        refreshMarkers(position);
                        selectedProject = projectList.get(position);
                        showProjectInfo();
                    } else {//标题
                        // A title marker centers the map on its project and sets zoom level 10,
                        // then reloads projects for the bounds the map reports afterward.
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(projectList.get(position).getLatitude(), projectList.get(position).getLongitude())));
                        setZoom(10);

                        final MapStatus mapStatus = baiduMap.getMapStatus();
                        final LatLngBounds bound = mapStatus.bound;
                        final LatLng ne = bound.northeast;
                        final LatLng sw = bound.southwest;

                        // The info panel is hidden since projectList is about to be replaced.
                        ll_show.setVisibility(View.GONE);
                        baiduMap.clear();
                        // Passes 10 directly rather than the reported zoom, matching the level set
                        // just above.
                        loadProjectsInBounds(sw, ne, 10);
                    }
                }
                // Returns true to report the click as handled.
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
                LatLng target = mapStatus.target;
                if (mapChangeCount == 1) {
                    mapChangeCount++;
                    return;
                }
                // The visible rectangle and its zoom are sent as they are, so each finished pan or
                // zoom replaces projectList with what lies inside the current view.
                final LatLngBounds bound = mapStatus.bound;
                final LatLng ne = bound.northeast;
                final LatLng sw = bound.southwest;

                float zoom = mapStatus.zoom;

                ll_show.setVisibility(View.GONE);
                loadProjectsInBounds(sw, ne, zoom);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies searchCity into city so this loadProjects call queries that area with the
                // last fix's coordinates.
                city = searchCity;
                showLoadingDialog();
                loadProjects();
            }
        });
    }

    @Override
    public void initData() {
        // RxPermissions is bound to this activity before requestLocationPermission uses it.
        permissions = new RxPermissions(this);
        mapChangeCount = 1;
        // Location, and with it the first project load, starts only after the permission result
        // arrives.
        requestLocationPermission();
    }

    @Override
    public void initView() {
        // Closing starts MainActivity rather than finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        baiduMap = mapView.getMap();
        //去掉默认的缩放图标
        mapView.showZoomControls(false);

        // Enables the location layer that MyLocationListener later feeds through
        // setMyLocationData.
        baiduMap.setMyLocationEnabled(true);

        // Replaces the field's initial empty list with the map apps found at startup.
        mapAppNames = getInstalledMapApps();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_project_new_map;
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first ends new fixes before the map is torn down.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            // Nulling mapView after destroy makes any late onReceiveLocation return early.
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    private void requestLocationPermission() {
        // RxPermissions emits a single Boolean that is true only when both location permissions
        // are granted.
        permissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startLocation();
                        } else {
                            showToast(R.string.no_location_permission);
                            // Hides the loading dialog in case one is showing, since no location
                            // fix or project load will follow.
                            hideLoadingDialog();
                        }
                    }
                });
    }

    //获取已安装的地图应用
    private ArrayList<String> getInstalledMapApps() {
        ArrayList<String> nameList = new ArrayList<>();
        // Maps each known package name to the name shown to the user; HashMap iteration order is
        // unspecified, so the order of names, and of the chooser rows, is not fixed.
        Map<String, String> appNames = new HashMap<>();
        appNames.put("com.baidu.BaiduMap", "百度地图");
        appNames.put("com.autonavi.minimap", "高德地图");
        for (String key : appNames.keySet()) {
            if (isAppInstalled(mContext, key)) {
                LogUtils.log("TAG", "安装的地图：" + key);
                nameList.add(appNames.get(key));
            }
        }
        return nameList;
    }

    /**
     * Receives fixes from the LocationClient registered in startLocation; each fix updates the
     * shared coordinates, reports them, and moves the location dot.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or one arriving after onDestroy has nulled mapView, is ignored.
            if (location == null || mapView == null) {
                return;
            }

            city = location.getCity();
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            lastLocation = location;

            // Every fix is reported, not just the first, using the fields set just above.
            uploadLocation();

            MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(locationData);

            // Loads only when nothing is listed, so the first fix fills the map and later fixes
            // leave bound-based results alone; while results stay empty, each new fix tries again.
            if (projectList.isEmpty()) {
                loadProjects();
            }
        }

    }

    private void startLocation() {
        try {
            locationClient = new LocationClient(this);//声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();

        }
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);//设置是否需要手机的GPS
        option.setCoorType("bd09ll");//设置坐标系
        // Address lookup is needed for getCity and for the address fields that uploadLocation
        // reads.
        option.setIsNeedAddress(true);

        locationClient.setLocOption(option);
        // Registered before start, so fixes produced after the start call reach it.
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();


    }

    private void uploadLocation() {
        // All values are strings; a double such as 30.25 becomes "30.25" through string
        // concatenation.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("LastLat", "" + latitude);
        parmas.put("LastLng", "" + longitude);
        parmas.put("ID", getPreferences().getUserId());
        parmas.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        parmas.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        parmas.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        parmas.put("serviceNetworkType", "" + getPreferences().getServiceNetworkType());
        parmas.put("userId", getPreferences().getUserId());

        // lastLocation is set just before the only call in onReceiveLocation, so these fields are
        // filled on every upload from there.
        if (lastLocation != null) {
            parmas.put("adcode", lastLocation.getAdCode());
            parmas.put("address", lastLocation.getAddrStr());
            parmas.put("city", lastLocation.getCity());
            parmas.put("cityCode", lastLocation.getCityCode());
            parmas.put("country", lastLocation.getCountry());
            parmas.put("countryCode", lastLocation.getCountryCode());
            parmas.put("district", lastLocation.getDistrict());
            parmas.put("province", lastLocation.getProvince());
            parmas.put("street", lastLocation.getStreet());
            parmas.put("streetNumber", lastLocation.getStreetNumber());
            parmas.put("town", lastLocation.getTown());
        }

        // Gson serializes the map as a flat JSON object with one string property per key.
        String json = new Gson().toJson(parmas);

        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void showMapChooser() {
        // A new popup is built on each call and replaces the previous reference.
        popupWindow = new PopupWindow(mContext);

        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x77333333));
        popupWindow.setFocusable(true);
        //设置点击界面外取消PopupWindow
        popupWindow.setOutsideTouchable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.map_chooser_popupwindow, null);
        popupWindow.setContentView(view);

        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(new SimpleCommonAdapter(mContext, mapAppNames));
        // The clicked row index i maps straight back to mapAppNames because the adapter was built
        // from the same list.
        lv.setOnItemClickListener((adapterView, view1, i, l) -> {
            openMapApp(mapAppNames.get(i));
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored at the bottom of the window that holds ll_run, raised 75 pixels from that edge.
        popupWindow.showAtLocation(ll_run, Gravity.BOTTOM, 0, 75);

        // Touches on the popup content dismiss it; returning false leaves the touch unconsumed.
        view.setOnTouchListener((view1, motionEvent) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });
    }


    /**
     * Shows the info panel and fills it from selectedProject; fillLocationInfo runs here so the
     * navigation button has data for this project.
     */
    private void showProjectInfo() {
        ll_show.setVisibility(View.VISIBLE);
        fillLocationInfo();

        tv_name.setText(selectedProject.getTitle());
        tv_customer_name.setText("客户名称：" + selectedProject.getCustomerName());
        tv_name_contact.setText("联系人：" + selectedProject.getContact());
        tv_phone.setText("联系电话：" + selectedProject.getTelephone());
        tv_num.setText(selectedProject.getNumber());

    }

    /**
     * Draws one info-icon marker per project, each carrying its list index in extraInfo so the
     * click listener can find the project again.
     */
    private void addMarkers(int currentPosition) {
        for (int i = 0; i < projectList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);

            LatLng p1 = new LatLng(projectList.get(i).getLatitude(), projectList.get(i).getLongitude());
            BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
            BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
            MarkerOptions moo1 = new MarkerOptions().position(p1).extraInfo(bundle).icon(bitmapInfo);
            baiduMap.addOverlay(moo1);
        }

        //选中的点
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng p1 = new LatLng(projectList.get(currentPosition).getLatitude(), projectList.get(currentPosition).getLongitude());
        BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
        BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
        MarkerOptions moo1 = new MarkerOptions().position(p1).scaleX(1.5f).scaleY(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmapA);
    }

    /**
     * Builds the query from the last fix and city by plain concatenation; before any fix latitude
     * and longitude are 0.0, and a null city is sent as the text null.
     */
    private void loadProjects() {
        HttpRequestUtils.httpGet(ConstantValue.getNearCustomerProjectsUrl
                + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&area=" + city
                + "&latitude=" + latitude
                + "&longitude=" + longitude, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");

                    // ResultCode 0 counts as success; any other code shows the server's ErrorMsg.
                    if (resultCode == 0) {
                        projectList.clear();
                        CustomerProjectMapBean customerProjectMapBean = new Gson().fromJson(result, CustomerProjectMapBean.class);
                        List<CustomerProjectMapBean.ResultValueBean> resultValue = customerProjectMapBean.getResultValue();

                        for (int i = 0; i < resultValue.size(); i++) {
                            // Entries with longitude exactly 0 are dropped, and kept ones are
                            // flagged for info-window markers and titled with their project name;
                            // three results with one at longitude 0 leave two projects at indices
                            // 0 and 1.
                            if (resultValue.get(i).getLongitude() != 0) {
                                resultValue.get(i).setInfoWindow(true);
                                resultValue.get(i).setTitle(resultValue.get(i).getProjectName());
                                projectList.add(resultValue.get(i));
                            }
                        }

                        if (projectList.isEmpty()) {
                            return;
                        }
                        baiduMap.clear();
                        // Index 0 is passed as the current position; no project is selected at
                        // this point.
                        addMarkers(0);
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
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
                // Hides the loading dialog and the search button once the request finishes.
                hideLoadingDialog();
                tv_search.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Redraws every project with the info icon, then adds the one at currentPosition with the
     * selected icon, scaled 1.5x and animated with grow; each marker keeps its index in its
     * bundle.
     */
    private void refreshMarkers(int currentPosition) {
        for (int i = 0; i < projectList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);

            LatLng p1 = new LatLng(projectList.get(i).getLatitude(), projectList.get(i).getLongitude());
            BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
            BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
            MarkerOptions moo1 = null;
            if (i != currentPosition) {
                moo1 = new MarkerOptions().position(p1).position(p1).extraInfo(bundle).icon(bitmapInfo);
            }
            baiduMap.addOverlay(moo1);
        }

        //添加选中的点
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng p1 = new LatLng(projectList.get(currentPosition).getLatitude(), projectList.get(currentPosition).getLongitude());
        BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
        BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
        MarkerOptions moo1 = new MarkerOptions().position(p1).scaleX(1.5f).scaleY(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmapA);
        baiduMap.addOverlay(moo1);
    }

    /**
     * Collects the package name of every installed package, fetched with flags 0, and checks
     * membership; a null package list yields false.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }

    /**
     * Used when projects come back without the info-window flag: each marker's icon is a bitmap
     * captured from an inflated layout whose tv_num text holds the project's title.
     */
    private void addTitleMarkers(int currentPosition) {
        for (int i = 0; i < projectList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);

            View markerView = LayoutInflater.from(this).inflate(R.layout.item_project_text_view, null);
            TextView tv = markerView.findViewById(R.id.tv_num);
            tv.setText(projectList.get(i).getTitle());

            LatLng p1 = new LatLng(projectList.get(i).getLatitude(), projectList.get(i).getLongitude());
            BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
            BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
            BitmapDescriptor bitmapTitle = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
            MarkerOptions moo1 = new MarkerOptions().position(p1).extraInfo(bundle).icon(bitmapTitle);
            baiduMap.addOverlay(moo1);
        }

        //选中的点
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        LatLng p1 = new LatLng(projectList.get(currentPosition).getLatitude(), projectList.get(currentPosition).getLongitude());
        BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker);
        BitmapDescriptor bitmapInfo = BitmapDescriptorFactory.fromResource(R.mipmap.project_marker_info);
        MarkerOptions moo1 = new MarkerOptions().position(p1).scaleX(1.5f).scaleY(1.5f).animateType(MarkerOptions.MarkerAnimateType.grow).extraInfo(bundle).icon(bitmapA);
    }

    /**
     * Builds a status that carries only a zoom level; here it is applied right after the
     * marker-click recenter.
     */
    private void setZoom(float zoom) {
        MapStatus ms = new MapStatus.Builder().zoom(zoom).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        baiduMap.setMapStatus(u);
    }

    /**
     * Requests up to 50 projects inside the given rectangle; bounds is sent as
     * swLng,swLat|neLng,neLat and zoom is truncated, so sw at lat 30.1, lng 120.1 and ne at lat
     * 30.4, lng 120.5 with zoom 12.7 send bounds=120.1,30.1|120.5,30.4 and zoom=12.
     */
    private void loadProjectsInBounds(LatLng sw, LatLng ne, float zoom) {
        HttpRequestUtils.httpGet(ConstantValue.getMapCustomerProjectsUrl
                + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&latitude=&longitude=&pageSize=50&bounds="
                + sw.longitude + "," + sw.latitude + "|"
                + ne.longitude + "," + ne.latitude
                + "&zoom=" + (int) zoom, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Non-zero codes are ignored here, leaving projectList and the map unchanged.
                    if (resultCode == 0) {
                        CustomerProjectMapBean customerProjectMapBean = new Gson().fromJson(result, CustomerProjectMapBean.class);
                        projectList.clear();
                        projectList.addAll(customerProjectMapBean.getResultValue());

                        // Returns before clearing the map when the bounds hold no projects.
                        if (projectList.size() == 0) {
                            return;
                        }
                        baiduMap.clear();
                        for (int i = 0; i < projectList.size(); i++) {
                            // areaAddress joins areaFormat and address with no separator, and
                            // customerName is copied from content1, which showProjectInfo
                            // displays.
                            projectList.get(i).setAreaAddress(projectList.get(i).getAreaFormat() + projectList.get(i).getAddress());
                            projectList.get(i).setCustomerName(projectList.get(i).getContent1());
                        }
                        // The first project's flag picks the marker style for the whole batch:
                        // info icons if set, title bitmaps otherwise.
                        if (projectList.get(0).isInfoWindow()) {
                            addMarkers(0);
                        } else {
                            addTitleMarkers(0);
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
                // Only the loading dialog is hidden here; the search button is left as it is.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Copies the selected project's contact, address and coordinates into a new
     * AddressLocationInfo; coordinates become strings such as "30.25", and the address doubles as
     * the destination name.
     */
    private void fillLocationInfo() {
        locationInfo = new AddressLocationInfo();
        locationInfo.setCustomerName(selectedProject.getContact());
        locationInfo.setCustomerAddress(selectedProject.getAddress());
        locationInfo.setLatitude(selectedProject.getLatitude() + "");
        locationInfo.setLongitude(selectedProject.getLongitude() + "");
        locationInfo.setDestinationName(selectedProject.getAddress());
    }

    /**
     * Maps the chosen display name to a map type, 1 or 2 for the two known names and -1 for
     * anything else, then opens the navigation screen with locationInfo attached; locationInfo
     * must already exist from showProjectInfo.
     */
    private void openMapApp(String appName) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        int mapType = -1;
        if ("百度地图".equals(appName)) {
            mapType = 1;
        } else if ("高德地图".equals(appName)) {
            mapType = 2;
        }
        locationInfo.setMapType(mapType);
        intent.putExtra("customerLcoationInfoFlag", locationInfo);
        startActivity(intent);
    }
}
