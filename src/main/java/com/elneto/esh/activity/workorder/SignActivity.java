/*
 * Lets the user sign in or sign out of a work order from their current position. Once the location
 * permission is granted, a Baidu LocationClient reports fixes; each fix is uploaded and reverse
 * geocoded. The first geocode result that carries points of interest supplies the address and
 * place name that a tap on the sign layout sends. onResume fetches the sign state, whose sign type
 * decides whether the next tap signs in or signs out, and each successful sign fetches it again. A
 * map tap opens WorkOrderSignActivity, and a new intent delivered through onNewIntent replaces the
 * coordinates and the place.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.SignInitializeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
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

public class SignActivity extends BaseAnnotationActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {


    private MapView mapView;
    private LinearLayout signLayout;
    private RelativeLayout recordLayout;

    private TextView dateText;
    private TextView timeText;
    private TextView signerText;
    private TextView addressText;
    private TextView countText;
    private TextView signTypeText;


    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private GeoCoder geoCoder;//地理编码模块
    private double longitude;
    private double latitude;
    private String address;
    private String positionName;

    @BindView(R.id.tl)
    TitleLayout tl;

    private String workOrderId;

    /**
     * Decides the close button target: true opens MainActivity with fragment_type 1 and false with
     * 2. It is also forwarded to the screens started from here.
     */
    private boolean fromFragmentIndex;
    private RxPermissions permissions;
    /**
     * Copied from signInfo in updateSignInfo. Value 1 shows sign-in labels and any other value
     * shows sign-out labels, and the value is sent as SignType.
     */
    private int signType;
    /**
     * Null until loadSignInfo succeeds; until then taps on the record layout are ignored.
     */
    private SignInitializeBean.ResultValueBean signInfo;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Uses a 24-hour clock. timeText is refreshed on every onResume, while dateText is set only in
     * initView.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The newest location fix, set by the listener just before each uploadLocation call, which
     * adds its address parts.
     */
    private BDLocation lastLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (fromFragmentIndex) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                // Finishing after starting MainActivity keeps this screen off the back stack in
                // both branches.
                finish();
            }
        });

        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // The geocoder reports back to this activity's geocode callbacks and is destroyed in
        // onDestroy.
        geoCoder = GeoCoder.newInstance();//地址反解析
        workOrderId = getIntent().getStringExtra("workOrderId");
        // Defaults to 0 when the extras are absent. onNewIntent and each location fix change these
        // fields, so uploadLocation sends the chosen place or the live fix.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        recordLayout = (RelativeLayout) findViewById(R.id.sign_record_layout);
        signLayout = (LinearLayout) findViewById(R.id.sign_layout);
        dateText = (TextView) findViewById(R.id.sign_date);
        timeText = (TextView) findViewById(R.id.sign_time);
        signerText = (TextView) findViewById(R.id.text_signer);
        addressText = (TextView) findViewById(R.id.text_sign_address);
        countText = (TextView) findViewById(R.id.text_sign_count);
        signTypeText = (TextView) findViewById(R.id.text_sign_type);
        Date date = new Date();
        dateText.setText(dateFormat.format(date));
        timeText.setText(timeFormat.format(date));

        signLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        baiduMap.setOnMapClickListener(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        permissions = new RxPermissions(this);
        // Must stay after the view lookups and geocoder setup: a granted permission starts
        // location, and each fix writes addressText and calls geoCoder.
        requestLocationPermission();
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {


    }

    @Override
    public void addListneer() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_layout://签到
                // Signing needs a network, a non-empty address and place name, and a click that
                // CommonUtil.isNotRapidClick accepts. For example, before the first reverse
                // geocode with POIs, address is still null, so the tap only shows the waiting
                // toast.
                if (!CommonUtil.isNetworkAvailable(this)) {
                    Toast.makeText(getApplicationContext(), "网络连接不上", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(address) || TextUtils.isEmpty(positionName)) {
                        Toast.makeText(getApplicationContext(), "正在获取当前位置，请稍等！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (CommonUtil.isNotRapidClick()) {
                            sign(address, positionName, signType);
                        }

                    }
                }
                break;
            case R.id.sign_record_layout://签到纪要
                // Without sign info there is no process id to forward, so the tap does nothing.
                if (signInfo == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(SignActivity.this, SignRecordActivity.class);
                intent.putExtra("workerOrderID", workOrderId);
                // SignRecordActivity receives the ids under the keys workerOrderID and processID.
                intent.putExtra("processID", signInfo.getWorkProcessID());
                intent.putExtra("isFragmentIndexOrder", fromFragmentIndex);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release is null-checked, because locationClient stays null if permission was never
        // granted or its construction threw.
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
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Only reverse geocoding is requested in this class, so this callback only reports
        // failures; a successful forward result is ignored.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");
            return;
        }


    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有检索到
            CommonUtil.showToastText(getApplicationContext(), "抱歉，未能找到结果");
        } else {
            // Clearing first leaves a single marker. The map then centers on the result at zoom
            // level 17.
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions()
                    .position(result.getLocation())
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.dingwei)));

            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
            // firstLocation lets only the first result with a non-empty POI list set the label,
            // address and place name, taking the first POI's name and address. Later results only
            // move the marker.
            if (result != null && result.getPoiList() != null && !result.getPoiList().isEmpty() && firstLocation) {

                addressText.setText(result.getPoiList().get(0).name);
                address = result.getPoiList().get(0).address;
                positionName = result.getPoiList().get(0).name;

                firstLocation = false;
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any map tap opens the chooser, whatever point was tapped; the LatLng is not passed on.
        Intent intent = new Intent(this, WorkOrderSignActivity.class);
        intent.putExtra("workOrderId", workOrderId);
        intent.putExtra("isFragmentIndexOrder", fromFragmentIndex);
        startActivity(intent);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read this new intent rather than the one that
        // started the activity.
        setIntent(intent);

        workOrderId = getIntent().getStringExtra("workOrderId");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // The keys must match the sender's spelling, including postionAddrress. A missing key
        // leaves the field null, and the sign tap then shows the waiting toast.
        positionName = getIntent().getStringExtra("positionName");
        address = getIntent().getStringExtra("postionAddrress");
        addressText.setText(positionName);
        LatLng latLng = new LatLng(latitude, longitude);
        // Moves the marker to the chosen point; once firstLocation is false, this result does not
        // overwrite the place set just above.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()

                .location(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKInitializer.initialize(getApplicationContext());

        Date date = new Date();
        timeText.setText(timeFormat.format(date));

        // Runs on every resume, so the sign count and sign type follow the server after returning
        // from other screens.
        loadSignInfo(workOrderId, getPreferences().getUserId());

    }

    /**
     * Starts true and is set false by the first reverse geocode result with POIs; no code shown
     * sets it true again.
     */
    private boolean firstLocation = true;

    /**
     * Posts the current coordinates, account ids from preferences and the fix's address parts as
     * JSON to updateLocationInfoUrl; it is called once per location fix.
     */
    private void uploadLocation() {

        String url = ConstantValue.updateLocationInfoUrl;
        Map map = new HashMap<>();

        // Values are sent as strings. For example, a latitude of 31.2 becomes "31.2", and a fix
        // without a point (Double.MIN_VALUE) becomes "4.9E-324".
        map.put("LastLat", latitude + "");
        map.put("LastLng", longitude + "");


        map.put("ID", getPreferences().getUserId());
        map.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The number is turned into text by concatenation, as the coordinates are.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());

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


        String data = new Gson().toJson(map);

        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    json.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each fix overwrites latitude and longitude, including any values set through onNewIntent, so
     * the next upload and reverse geocode use the live position.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // The fix is the point uploaded and reverse geocoded below.
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            // Shows the fix's raw address at once; the first reverse geocode result with POIs
            // replaces it with a place name.
            addressText.setText(bdLocation.getAddrStr());
            lastLocation = bdLocation;
            uploadLocation();

            // Exceptions from the geocode request are caught here, so they do not escape the
            // location callback.
            try {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void requestLocationPermission() {
        // requestEach emits one Permission per requested permission, so accept runs once for fine
        // and once for coarse location; startLocation reuses an existing client through its null
        // check.
        permissions.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    startLocation();
                } else {
                    // 用户拒绝权限请求
                    Toast.makeText(SignActivity.this, getString(R.string.permission_request_denied), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updateSignInfo() {
        countText.setText(signInfo.getSingInCount() + "");
        // Labels follow the server's sign type; for example, 1 shows sign-in labels and 2 shows
        // sign-out labels.
        signType = signInfo.getSignType();
        signTypeText.setText(signType == 1 ? "签到" : "签退");
        if (signType == 1) {
            signerText.setText("签到人员：" + getPreferences().getUserName());
        } else {
            signerText.setText("签退人员：" + getPreferences().getUserName());
        }
    }

    private void startLocation() {
        // Created on the first call and reused afterwards; if the constructor throws, the field
        // stays null.
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度模式
        option.setOpenGps(true);
        // Asking for address details is what makes getAddrStr and the other address parts in the
        // listener and uploadLocation available.
        option.setIsNeedAddress(true); // 是否需要地址信息
        option.setAddrType("all"); // 需要地址信息，返回结果为All
        option.setCoorType("bd09ll"); // 设置返回值的坐标类型
        option.setPriority(1); // 设置定位优先级
        option.disableCache(false);
        locationClient.setLocOption(option);

        // 注册定位监听
        locationClient.registerLocationListener(locationListener);
        // The listener is registered before start, so it receives the first fix.
        locationClient.start();
    }

    private void sign(String address, String name, final int signType) {
        // The layout stays unclickable and the dialog stays up until onFinished, which blocks
        // repeat signs while a request is pending.
        signLayout.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.signInUrl;
        Map<String, String> map = new HashMap<>();
        map.put("workOrderID", workOrderId);
        map.put("WorkProcessID", "");
        map.put("StaffID", getPreferences().getUserId());
        map.put("Title", name);
        map.put("Address", address);
        // createTime is the device's current time, not a server time.
        map.put("createTime", DateUtils.getCurrentDateTime());//用户当前时间
        map.put("SignType", signType + "");
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

        try {
            final String data = new Gson().toJson(map);
            HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {

                @Override
                public void onFinished() {
                    super.onFinished();
                    signLayout.setClickable(true);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);

                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        // ResultCode 0 means success: a toast matching signType (1 is sign-in,
                        // otherwise sign-out), then a reload whose new sign type sets the next
                        // action. Any other code shows the server's ErrorMsg.
                        if (resultCode == 0) {
                            if (signType == 1) {
                                Toast.makeText(SignActivity.this, "签到成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SignActivity.this, "签退成功！", Toast.LENGTH_SHORT).show();
                            }

                            loadSignInfo(workOrderId, getPreferences().getUserId());

                        } else {
                            Toast.makeText(SignActivity.this, json.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();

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

    private void loadSignInfo(String workOrderId, String userId) {
        showLoadingDialog();
        // workOrderId is appended straight after the URL prefix without encoding. The user id and
        // service network fields are read from preferences here.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSignInUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                SignInitializeBean bean = new Gson().fromJson(result, SignInitializeBean.class);
                // Replaces signInfo on each success, which also makes the record layout respond to
                // taps.
                signInfo = bean.getResultValue();
                updateSignInfo();


            }
        });

    }

}
