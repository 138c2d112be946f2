/*
 * Runs the sign-in and sign-out screen for one work order. It asks for fine and coarse location
 * permission, starts the Baidu location client once permission is granted, and reverse-geocodes
 * each fix. That puts a marker on the map, and on the first result with points of interest it
 * stores the name and address of the first one. Tapping the sign area posts those two values
 * together with signType. signType and the sign count come from the GET in loadSignInfo, which
 * runs on every resume and again after each successful post. onResume reads timeText and
 * workOrderId, which initView assigns, and submitSign reads signType, which only a completed
 * loadSignInfo sets.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.SignInitializeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到主界面
 */

public class SignNewActivity extends BaseAnnotationActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {


    //签到记录
    private RelativeLayout recordLayout;
    //签到
    private LinearLayout signLayout;
    //日期
    private TextView dateText;
    //时刻
    private TextView timeText;
    //地图
    private MapView mapView;
    //签到人员
    private TextView staffText;
    //地址
    private TextView addressText;
    //签到次数
    private TextView countText;
    //签到类型
    private TextView signTypeText;
    //返回
    private ImageView backButton;

    //工单id
    private String workOrderId;
    //签到类型
    private int signType;
    //地图
    private BaiduMap baiduMap;
    //定位
    private LocationClient locationClient;

    /**
     * Shared by the location listener and onNewIntent; every reverse lookup it starts is delivered
     * to onGetReverseGeoCodeResult, because initView registers this activity as its listener.
     */
    private GeoCoder geoCoder;

    //经度
    private double longitude;
    //纬度
    private double latitude;
    //地址
    private String address;
    //地址名称
    private String positionName;

    /**
     * Decides which fragment_type MainActivity is opened with (1 when true, 2 otherwise), and is
     * passed on to the record and map screens under the key isFragmentIndexOrder.
     */
    private boolean fromFragmentIndexOrder;

    /**
     * Stays null until the first loadSignInfo response is parsed; the record click checks for null
     * before reading the process ID.
     */
    private SignInitializeBean.ResultValueBean resultValue;

    /**
     * Tied to this activity and used only to request the two location permissions.
     */
    private RxPermissions permissions;

    /**
     * Produces the date label as a four-digit year, a two-digit month and a two-digit day, each
     * followed by its Chinese unit character; timeFormat gives 24-hour hours and minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Lets only the first successful reverse lookup that has points of interest set address and
     * positionName, so later location fixes move the marker without changing what will be
     * submitted.
     */
    private boolean firstLocate = true;

    /**
     * For each fix it first shows the provider's raw address text. It then starts a reverse
     * lookup, and that lookup can replace the label with a point-of-interest name.
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            addressText.setText(location.getAddrStr());
            try {
                // Exceptions thrown here are printed and swallowed, so a failed lookup does not
                // stop later location callbacks.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Copies the loaded count and type into the labels. Type 1 reads as sign-in; any other value
     * reads as sign-out, and it is the same value that submitSign later sends as SignType.
     */
    private void refreshSignInfo() {
        countText.setText(resultValue.getSingInCount() + "");
        signType = resultValue.getSignType();
        signTypeText.setText(signType == 1 ? "签到" : "签退");
        if (signType == 1) {
            staffText.setText("签到人员：" + getPreferences().getUserName());
        } else {
            staffText.setText("签退人员：" + getPreferences().getUserName());
        }

    }


    /**
     * The client is created on the first call and reused on later ones. Each call applies a fresh
     * option set, registers the listener and calls start.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }

        LocationClientOption option = new LocationClientOption();

        // The options ask for GPS-backed high accuracy, full address data with each fix, and
        // bd09ll coordinates, which are the Baidu latitude/longitude form the map and geocoder
        // take directly.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setOpenGps(true);
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setAddrType("all");
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setPriority(1);//设置定位优先级
        // Passing false leaves the location cache enabled.
        option.disableCache(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation on every way of closing this screen, including the back button
        // and launchLogin.
        overridePendingTransition(R.anim.pop_exit, R.anim.pop_exit_remain);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_new;
    }

    @Override
    public void initView() {
        // Latitude and longitude default to 0 when the extras are absent; here they are only
        // stored, and the map waits for the first real fix.
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        mapView = findViewById(R.id.map_view);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        recordLayout = findViewById(R.id.rl_record);
        signLayout = findViewById(R.id.ly_sign);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);
        staffText = findViewById(R.id.tv_principal);
        addressText = findViewById(R.id.tv_address);
        countText = findViewById(R.id.tv_count);
        signTypeText = findViewById(R.id.tv_type);
        backButton = findViewById(R.id.iv_back);

        Date date = new Date();
        dateText.setText(dateFormat.format(date));
        timeText.setText(timeFormat.format(date));
        findViewById(R.id.tv_right).setOnClickListener(this);
        signLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        baiduMap.setOnMapClickListener(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        permissions = new RxPermissions(this);
        // Called last, after geoCoder and its listener are set, so any location fix that follows
        // can start a reverse lookup straight away.
        requestLocationPermission();
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ly_sign:
                // Submitting needs both a network and a non-empty address and position name. Until
                // a reverse lookup or onNewIntent has supplied both, a tap only shows a "please
                // wait" toast.
                if (CommonUtil.isNetworkAvailable(this)) {
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(positionName)) {
                        submitSign(address, positionName, signType);
                    } else {
                        Toast.makeText(getApplicationContext(), "正在获取当前位置，请稍等！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "网络连接不上", Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.tv_right:
                // From the index order list, MainActivity opens with fragment_type 1; otherwise it
                // opens with fragment_type 2. This screen is closed in both cases.
                if (fromFragmentIndexOrder) {
                    Intent in = new Intent(this, MainActivity.class);
                    in.putExtra("fragment_type", 1);
                    startActivity(in);
                } else {
                    Intent in = new Intent(this, MainActivity.class);
                    in.putExtra("fragment_type", 2);
                    startActivity(in);
                }
                finish();
                break;

            case R.id.rl_record:
                Intent intent = new Intent();
                intent.setClass(this, SignRecordActivity.class);
                // The key is spelled workerOrderID because SignRecordActivity reads that exact
                // name. processID is added only once sign info has loaded.
                intent.putExtra("workerOrderID", workOrderId);
                if (resultValue != null) {
                    intent.putExtra("processID", resultValue.getWorkProcessID());
                }
                intent.putExtra("isFragmentIndexOrder", fromFragmentIndexOrder);
                startActivity(intent);
                break;
        }
    }

    /**
     * Releases the map view, stops location updates and destroys the geocoder. Each step is
     * null-checked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }


    /**
     * Only a failure toast is handled here, since this screen starts reverse lookups only.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");

        }

    }

    /**
     * On success it clears earlier markers, drops the GPS icon at the resolved point, centres the
     * map there and sets zoom level 17.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");
        } else {
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(reverseGeoCodeResult.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gps_point)));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
            // Only the first point of interest in the list is used, and only while firstLocate is
            // still true.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null && !reverseGeoCodeResult.getPoiList().isEmpty()) {
                if (firstLocate) {
                    addressText.setText(((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).name);
                    address = ((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).address;
                    positionName = ((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).name;
                    firstLocate = false;
                }
            }
        }
    }

    /**
     * Any tap on the map opens WorkOrderSignActivity with the same work order ID and origin flag.
     * Point-of-interest taps are ignored in onMapPoiClick.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(this,WorkOrderSignActivity.class);
        intent.putExtra("workOrderId",workOrderId);
        intent.putExtra("isFragmentIndexOrder",fromFragmentIndexOrder);
        startActivity(intent);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        return;
    }

    /**
     * Replaces the stored intent so getIntent returns the new one. It then takes the work order
     * ID, coordinates, position name and address from it; the address is read under the key
     * postionAddrress, spelled exactly that way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        positionName = getIntent().getStringExtra("positionName");
        address = getIntent().getStringExtra("postionAddrress");
        // The given name and address are what a later submit uses. If firstLocate is still true,
        // the reverse lookup below overwrites them with the first point of interest.
        addressText.setText(positionName);
        LatLng latlng = new LatLng(latitude, longitude);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
    }

    /**
     * The SDK is initialised on every resume. The time label is refreshed, and sign info is
     * reloaded so the count and type reflect any sign made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKInitializer.initialize(getApplicationContext());
        Date date = new Date();
        timeText.setText(timeFormat.format(date));
        loadSignInfo(workOrderId, getPreferences().getUserId());
    }

    /**
     * 定位权限请求
     */
    private void requestLocationPermission() {
        // requestEach emits one result per permission. When both are granted, startLocation runs
        // twice and reuses the same client; each denied permission shows its own toast.
        permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(SignNewActivity.this, getString(R.string.location_permission_fail), Toast.LENGTH_SHORT).show();
                        } else {
                            startLocation();
                        }
                    }
                });
    }


    /**
     * 请求签到和签退
     */
    private void submitSign(String address, String positionName, final int signType) {
        // WorkProcessID is always sent empty, and createTime comes from DateUtils at the moment of
        // the tap.
        String signUrl = ConstantValue.signInUrl;
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("WorkProcessID", "");
        params.put("StaffID", getPreferences().getUserId());
        params.put("Title", positionName);
        params.put("Address", address);
        params.put("createTime", DateUtils.getCurrentDateTime());
        params.put("SignType", signType + "");
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        try {
            HttpRequestUtils.httpPostJson(signUrl, params, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        // ResultCode 0 means the sign was accepted. Reloading the sign info then
                        // updates the count and may switch the type between sign-in and sign-out.
                        // Any other code shows the server's ErrorMsg.
                        if (resultCode == 0) {
                            if (signType == 1) {
                                Toast.makeText(SignNewActivity.this, "签到成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SignNewActivity.this, "签退成功！", Toast.LENGTH_SHORT).show();
                            }
                            loadSignInfo(workOrderId, getPreferences().getUserId());
                        } else {
                            String errorMsg = json.getString("ErrorMsg");
                            Toast.makeText(SignNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 签到记录初始化
     *
     * @param workOrderId 工单ID
     * @param staffId     员工ID
     */
    private void loadSignInfo(String workOrderId, String staffId) {
        // The work order ID is appended directly after the base URL, then the user ID, service
        // network ID and service network type from preferences follow as further query parameters.
        String urlStr = ConstantValue.getWorkOrderSignInUrl + workOrderId + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType();

        // The loading dialog is hidden in onFinished, which runs whether the request succeeds or
        // fails.
        showLoadingDialog();

        HttpRequestUtils.httpGet(urlStr, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson maps the whole response onto SignInitializeBean. The resultValue inside it
                // becomes the shared resultValue, which refreshSignInfo then shows.
                SignInitializeBean iniBean = new Gson().fromJson(result, SignInitializeBean.class);
                resultValue = iniBean.getResultValue();
                refreshSignInfo();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }


}
