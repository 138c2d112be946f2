/*
 * Shows a check-in screen for a work order, with a map, the current date and time, the user name
 * and a position label. The screen asks for location permission, then starts location updates
 * through SignLocationListener. A reverse-geocode result moves the map marker and, on the first
 * result only, fills address and positionName. Tapping the sign-in area posts those values with
 * the user's id and name through HttpRequestUtils. The screen reloads the sign records each time
 * it resumes, and a new intent can replace the order and position.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 签到界面
 */
public class SignActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Created in initView and used by onNewIntent, so onNewIntent needs initView to have run
     * first.
     */
    GeoCoder geoCoder;
    private RelativeLayout recordLayout;
    private LinearLayout signLayout;
    private TextView dateText;
    private TextView timeText;
    private TextView userNameText;
    TextView addressText;
    private ImageView closeButton;
    //定位sdk的核心类
    private LocationClient locationClient;
    /**
     * requestLocationPermission uses it.
     */
    private RxPermissions rxPermissions;
    private String workOrderId;
    /**
     * Filled by the first reverse-geocode result or by onNewIntent. Sign-in is refused while
     * either value is empty.
     */
    private String address;
    private String positionName;
    /**
     * Read from the "isFragmentIndexOrder" extra and passed on to every screen opened from here,
     * so they know which MainActivity tab to return to.
     */
    private boolean fromIndexOrder;
    /**
     * Each defaults to 0 when the intent has no such extra, which makes onNewIntent
     * reverse-geocode the point 0,0.
     */
    private double latitude;
    private double longitude;
    private Preferences userInfo;
    TextView statusText;
    int signStatus;
    /**
     * Gives text such as "2024年03月05日", with year, month and day padded and separated by Chinese
     * characters. "HH:mm" below uses a 24-hour clock, for example 14:05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");



    /**
     * The client is created only once, on the first call. Each call sets the options again,
     * registers locationListener and starts the client.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 是否打开GPS
        option.setOpenGps(true);
        // 设置是否返回地址信息
        option.setIsNeedAddress(true);
        // 设置返回的地址类型
        option.setAddrType("all");
        // 设置返回定位结果的坐标系
        option.setCoorType("bd09ll");
        option.setPriority(1);

        // Passing false keeps cached locations enabled.
        option.disableCache(false);
        locationClient.setLocOption(option);

        // 注册定位监听
        locationClient.registerLocationListener(locationListener);
        // 开始定位
        locationClient.start();
    }


    /**
     * Called from onCreate after setContentView, because findViewById needs the inflated layout.
     * geoCoder and rxPermissions are created before the listeners are wired and before the
     * permission request, which comes last.
     */
    private void initView() {
        userInfo = new Preferences(this);
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        mapView = (MapView) findViewById(R.id.map);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        recordLayout = (RelativeLayout) findViewById(R.id.rl_sign_record);
        signLayout = (LinearLayout) findViewById(R.id.ll_sign_in);
        dateText = (TextView) findViewById(R.id.tv_sign_date);
        timeText = (TextView) findViewById(R.id.tv_local_time);
        userNameText = (TextView) findViewById(R.id.tv_sign_user_name);
        addressText = (TextView) findViewById(R.id.tv_sign_positionName);
        statusText = (TextView) findViewById(R.id.textView7);
        closeButton = (ImageView) findViewById(R.id.iv_sign_close);
        // The date and time shown are taken when the screen is created. onResume refreshes only
        // the time.
        Date curDate = new Date(System.currentTimeMillis());
        String dateString = dateFormat.format(curDate);
        String timeString = timeFormat.format(curDate);
        dateText.setText(dateString);
        timeText.setText(timeString);
        userNameText.setText("当前用户：" + userInfo.getUserName());



        findViewById(R.id.tv_sign_verify_location).setOnClickListener(this);
        signLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        baiduMap.setOnMapClickListener(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        rxPermissions = new RxPermissions(this);
        requestLocationPermission();
    }

    /**
     * The exit animation is set after super.finish, so it applies to this screen's closing
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.fade_out_bottom_to_top, R.anim.fade_hold);
    }

    /**
     * Sends the user to LoginActivity and closes this screen, so back does not return here.
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both branches open MainActivity. Only the "fragment_type" extra differs: 1 when
            // arriving from the index order list, 2 otherwise. The screen then finishes.
            case R.id.tv_sign_verify_location:
                Intent intentBack = null;
                if (fromIndexOrder) {
                    intentBack = new Intent(this, MainActivity.class);
                    intentBack.putExtra("fragment_type", 1);
                    startActivity(intentBack);
                } else {
                    intentBack = new Intent(this, MainActivity.class);
                    intentBack.putExtra("fragment_type", 2);
                    startActivity(intentBack);
                }
                finish();
                break;
            case R.id.rl_sign_record:
                Intent intent = new Intent();
                intent.setClass(this, SignRecordActivity.class);
                // The order id is sent under the key "workerOrderID", which differs from the
                // "workOrderId" key this screen reads.
                intent.putExtra("workerOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
                startActivity(intent);
                break;
            case R.id.ll_sign_in:
                // The network is checked first. Then address and positionName must both be
                // non-empty, which normally means a reverse-geocode result has arrived. Until then
                // the user only gets a wait message.
                if (CommonUtil.isNetworkAvailable(this)) {
                    if (TextUtils.isEmpty(address) || TextUtils.isEmpty(positionName)) {
                        Toast.makeText(getApplicationContext(),"正在获取当前位置，请稍等！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    signInWithLocation(address, positionName);
                } else {
                    Toast.makeText(getApplicationContext(),"网络连接不上",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_sign_close:
                // After finish, control falls through to default, which only breaks.
                finish();
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised before setContentView inflates the layout that holds the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        overridePendingTransition(R.anim.fade_in_bottom_to_top, R.anim.fade_in_hold);
        setContentView(R.layout.activity_sign);
        initView();

    }

    @Override
    protected void onDestroy() {
        // The null checks matter because locationClient stays null when location permission was
        // never granted, so startLocation never ran.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward geocoding only reports failure; a successful result changes nothing.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // 检索失败
            CommonUtil.showToastText(getApplicationContext(),"抱歉，未能找到结果");
            return;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // 检索失败
            CommonUtil.showToastText(getApplicationContext(),"抱歉，未能找到结果");
            return;
        }
        // The overlays are cleared so that only one marker shows. The marker is placed at the
        // result location, the map is centred there and zoomed to level 17.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions()
                .position(reverseGeoCodeResult.getLocation()).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_gcoding)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null
                && !reverseGeoCodeResult.getPoiList().isEmpty()) {
            // 只在首次结果时填入位置
            if (needsAddressFill){
                addressText.setText(reverseGeoCodeResult.getPoiList().get(0).name);
                address = reverseGeoCodeResult.getPoiList().get(0).address;
                positionName = reverseGeoCodeResult.getPoiList().get(0).name;
                needsAddressFill = false;
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(this, WorkOrderSignActivity.class);
        intent.putExtra("workOrderId", workOrderId);
        intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
        startActivity(intent);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        return;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following getIntent calls read the new intent rather than the one
        // that started the screen.
        setIntent(intent);
        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude",0);
        longitude = getIntent().getDoubleExtra("longitude",0);
        // The address is read from the extra key "postionAddrress" exactly as spelled. A sender
        // using any other spelling leaves address null, and sign-in is then refused.
        positionName = getIntent().getStringExtra("positionName");
        address = getIntent().getStringExtra("postionAddrress");

        addressText.setText(positionName);
        LatLng myLocation = new LatLng(latitude, longitude);
        //反地理编码
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(myLocation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The records are fetched again on every resume, including the first one after onCreate,
        // so the list reflects check-ins made on other screens.
        loadSignRecords(workOrderId, userInfo.getUserId());
        Date curDate = new Date(System.currentTimeMillis());
        String timeString = timeFormat.format(curDate);
        timeText.setText(timeString);
    }


    /**
     * 签到
     */
    private void signInWithLocation(String address, String positionName) {
        // The staff id and name come from the stored user preferences, not from the intent.
        String staffId = userInfo.getUserId();
        String staffName = userInfo.getUserName();
        submitSignIn(workOrderId, staffId, staffName, address, positionName);
    }



    /**
     * Created during instance initialisation with this activity, before onCreate runs.
     */
    private BDLocationListener locationListener = new SignLocationListener(this);

    /**
     * Starts true, so the first usable reverse-geocode result fills the address. It is never reset
     * to true in the code shown.
     */
    private boolean needsAddressFill = true;

    /**
     * 检查权限
     */
    private void requestLocationPermission() {
        // requestEach emits one Permission per requested permission. If both are granted,
        // startLocation runs twice, and locationClient is created only on the first run.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (!permission.granted) {
                    Toast.makeText(SignActivity.this, getString(R.string.pass_permission_to_run), Toast.LENGTH_SHORT).show();
                } else {
                    startLocation();
                }
            }
        });
    }


    /**
     * 签到提交
     */
    private void submitSignIn(String workOrderID, String staffId, String staffName, String address, String positionName) {
        Map<String, String> param = new HashMap<String, String>();
        // The work order, staff id, staff name, address and position title are sent as form
        // parameters, and SignInCallback handles the reply.
        String signInUrl = "http://203.0.113.10:8081/api/WorkOrder/SignIn";

        param.put("workOrderID", workOrderID);
        param.put("StaffID", staffId);
        param.put("StaffName", staffName);
        param.put("Address", address);
        param.put("Title", positionName);

        // An exception thrown while sending is printed to the log and not passed on, so the screen
        // stays as it is.
        try {
            HttpRequestUtils.post(signInUrl, param, new SignInCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSignRecords(String workerOrderID, String staffID) {
        // The parameters are appended without URL encoding, and a null id becomes the literal text
        // "null" in the query. SignRecordsCallback handles the reply.
        String signInsUrl = "http://203.0.113.10:8081/api/WorkOrder/SignIns" + "?workOrderID=" + workerOrderID + "&staffID=" + staffID;
        HttpRequestUtils.get(signInsUrl, new SignRecordsCallback(this));
    }
}
