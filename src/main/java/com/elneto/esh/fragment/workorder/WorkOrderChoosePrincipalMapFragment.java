/*
 * Lets the user pick one staff member on a Baidu map as the person responsible for a work order,
 * then returns that choice to the host activity. Once location permission is granted, each
 * location fix is uploaded and triggers loadStaffs. loadStaffs fetches the staff and the work
 * order's customer using the current filter, online flag and search key, then clears the map and
 * redraws the markers. Tapping a marker fills the staff or customer card; the select button moves
 * the shown staff into a one-item strip, and confirm returns it. setInitialData must run before
 * initData so that the work order id and the preselected staff reach the requests.
 */
package com.elneto.esh.fragment.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.elneto.esh.adapter.workorder.WorkOrderChoosePrincipalRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalMapBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.workorder.WorkOrderChoosePrincipalFilterPop;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderChoosePrincipalMapFragment extends BaseAnnotationFragment {

    /**
     * These view fields are package-visible because the view binder in the same package assigns
     * them in bind and nulls them on unbind.
     */
    ImageView img_filter;
    SwitchCompat switch_bar;
    RecyclerView recycle_view;
    LinearLayout ll_recycle;
    LinearLayout ll_show;
    TextView tv_show;
    MapView mapView;
    LinearLayout ll_customer;
    TextView tv_name_customer;
    TextView tv_customer;
    TextView tv_phone_customer;
    TextView tv_address_customer;
    TextView tv_customer_no;
    LinearLayout ll_staff;
    TextView tv_name_staff;
    TextView tv_state_staff;
    TextView tv_state_num;
    TextView tv_state_tag;
    TextView tv_state_distance;
    TextView tv_state_online;
    CheckBox cb_staff;
    CheckBox cb_online;
    RelativeLayout rl_set;

    private BaiduMap baiduMap;
    private RxPermissions rxPermissions;
    private LocationClient locationClient;
    private double latitude;    //纬度信息
    private double longitude;     //经度信息
    private BDLocation lastLocation;
    /**
     * Set from each successful staff response. addMarkers places its marker only when both
     * coordinates are non-zero, and the customer card reads it when that marker is tapped.
     */
    private WorkOrderChoosePrincipalMapBean.ResultValueBean.CustomerBean customer;

    /**
     * Index into staffList of the last tapped staff marker, or 999 after a tap on the customer
     * marker. rl_set and btn_select read it, so they act on whichever marker was tapped last.
     */
    private int currentPosition;
    private List<StaffInfo> staffList = new ArrayList<>();
    private ArrayList<StaffInfo> preselectedStaffList = new ArrayList<>();
    /**
     * Holds at most one staff, the pending choice shown in the horizontal strip. btn_confirm
     * returns its first element.
     */
    private ArrayList<StaffInfo> selectedStaffList = new ArrayList<>();
    private StaffInfo selectedStaff;

    private WorkOrderChoosePrincipalRecycleAdapter adapter;
    private String searchKey = "";
    /**
     * Sent as the online query parameter. Both the switch and the ll_online row set it to 0 or 1,
     * and it starts at 0.
     */
    private int onlineStatus = 0;
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterBean;
    private WorkOrderChoosePrincipalFilterPostBean submittedFilter;
    private List<String> filterTags = new ArrayList<>();
    private String workOrderId;
    /**
     * JSON of the last submitted filter, or empty for no filter. btn_reset sets it back to empty.
     */
    private String filterCondition = "";
    private WorkOrderChoosePrincipalFilterPop filterPop;
    /**
     * A generation counter bumped by each addMarkers call, so that avatar loads finishing from an
     * earlier call can tell they are stale.
     */
    private int markerLoadCount;

    /**
     * The single click handler for every view bound by the view binder, dispatching on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_filter:
                // Hands the options from the latest successful loadFilterOptions response to the
                // popup, then shows the popup anchored to the filter icon.
                filterPop.setFilterData(filterBean);
                filterPop.show(img_filter);
                break;
            case R.id.ll_customer:
                Intent intent = new Intent();
                // The customer id is passed under "id" to the detail screen. The ll_customer row
                // is made visible only by a tap on the customer marker.
                intent.putExtra("id", customer.getID());
                intent.setClass(mContext, CustomerDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_set:
                // Marks the last tapped staff as the only checked entry in staffList, clearing all
                // others, and ticks the card's check box. selectedStaffList is not changed here.
                selectedStaff = staffList.get(currentPosition);
                for (StaffInfo staffInfo : staffList) {
                    staffInfo.setChecked(false);
                }
                selectedStaff.setChecked(true);
                cb_staff.setChecked(true);
                break;
            case R.id.btn_reset:
                // Reset clears the filter JSON and reloads both the staff and the filter options.
                // The popup is reset with the filterBean held now, because the new options request
                // has not returned yet.
                showLoadDialog();
                filterCondition = "";
                loadStaffs();
                loadFilterOptions();
                filterPop.resetFilter(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.ll_online:
                // The row toggles the check box by hand and sets onlineStatus to the opposite of
                // the new state: unticking gives 1 and ticking gives 0. Both cards are then hidden
                // because the reload redraws the markers they describe.
                if (cb_online.isChecked()) {
                    cb_online.setChecked(false);
                    onlineStatus = 1;
                } else {
                    cb_online.setChecked(true);
                    onlineStatus = 0;
                }
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
                showLoadDialog();
                loadStaffs();
                break;
            case R.id.btn_select:
                // Replaces any earlier choice with the staff of the last tapped marker and shows
                // it in the strip, so selectedStaffList never holds more than one entry.
                selectedStaff = staffList.get(currentPosition);
                selectedStaffList.clear();
                selectedStaffList.add(selectedStaff);
                adapter.setData(selectedStaffList);
                ll_staff.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                // With no choice made, a prompt asks the user to choose a responsible person and
                // the screen stays open.
                if (selectedStaffList.size() == 0) {
                    showToast("请选择负责人");
                    return;
                }
                selectedStaff = selectedStaffList.get(0);
                Intent resultIntent = new Intent();
                // The chosen StaffInfo is returned as an extra under "Data". mContext is the host
                // activity, which receives RESULT_OK and finishes.
                resultIntent.putExtra("Data", selectedStaff);
                mContext.setResult(Activity.RESULT_OK, resultIntent);
                mContext.finish();
                break;
        }
    }

    /**
     * Must run before initData. workOrderId goes into both request URLs, and loadStaffs re-checks
     * selectedStaff in staffList and shows it in the strip.
     */
    public void setInitialData(String workOrderId, StaffInfo selectedStaff, ArrayList<StaffInfo> preselectedStaffList) {
        this.workOrderId = workOrderId;
        this.selectedStaff = selectedStaff;
        this.preselectedStaffList = preselectedStaffList;
    }

    @Override
    protected int getLayoutId() {
        // The host activity's theme is switched here, each time the layout id is requested.
        mContext.setTheme(R.style.OrderStatus);
        return R.layout.fragment_choose_principal_map;
    }

    @Override
    public void initView() {
        // filterPop is created here because addListneer registers its submit listener and the
        // filter icon click shows it.
        filterPop = new WorkOrderChoosePrincipalFilterPop(mContext, false);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Enabling the my-location layer lets setMyLocationData in MyLocationListener draw the
        // device position.
        baiduMap.setMyLocationEnabled(true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The strip scrolls horizontally and is filled from selectedStaffList through
        // adapter.setData.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(manager);
        adapter = new WorkOrderChoosePrincipalRecycleAdapter(mContext);
        recycle_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(WorkOrderChoosePrincipalMapFragment.this);
        // Location starts only after permission is granted. The two loads below run at once and do
        // not wait for a fix, so the first staff list can be fetched before any location has been
        // uploaded.
        requestLocationPermission();
        loadStaffs();
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        // The popup hands back two models: model is serialised as the query condition, and mModel
        // feeds the tag summary text.
        filterPop.setOnSubmitClickListener(new WorkOrderChoosePrincipalFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean model, WorkOrderChoosePrincipalFilterPostBean mModel) {
                submittedFilter = model;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A non-null filter replaces the condition, empties the current list and reloads.
                // With null, the previous condition stays in place.
                if (submittedFilter != null) {
                    staffList.clear();
                    Gson gson = new Gson();
                    filterCondition = gson.toJson(model);
                    showLoadDialog();
                    loadStaffs();
                }
                filterTags.clear();
                if (mModel.getOrderbys() != null && mModel.getOrderbys().size() != 0) {
                    filterTags.add(mModel.getOrderbys().get(0));
                }
                if (mModel.getSkillids() != null && mModel.getSkillids().size() != 0) {
                    for (int i = 0; i < mModel.getSkillids().size(); i++) {
                        filterTags.add(mModel.getSkillids().get(i));
                    }
                }
                if (mModel.getWorkings() != null && mModel.getWorkings().size() != 0) {
                    for (int i = 0; i < mModel.getWorkings().size(); i++) {
                        filterTags.add(mModel.getWorkings().get(i));
                    }
                }
                // When both distance ends are set, the tag reads, for example, "距离：1至5". When only
                // one end is set, that value is shown alone.
                if (!TextUtils.isEmpty(mModel.getDisstart()) && !TextUtils.isEmpty(mModel.getDisend())) {
                    filterTags.add("距离：" + mModel.getDisstart() + "至" + mModel.getDisend());
                } else if (!TextUtils.isEmpty(mModel.getDisstart()) && TextUtils.isEmpty(mModel.getDisend())) {
                    filterTags.add("距离：" + mModel.getDisstart());
                } else if (TextUtils.isEmpty(mModel.getDisstart()) && !TextUtils.isEmpty(mModel.getDisend())) {
                    filterTags.add("距离：" + mModel.getDisend());
                }
                // Tags are joined with commas and the trailing comma is dropped: ["A","B"] first
                // builds "A,B," and then "A,B". With no tags, the summary row is hidden.
                if (filterTags.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tags = "";
                    for (int i = 0; i < filterTags.size(); i++) {
                        tags = tags + filterTags.get(i) + ",";
                    }
                    if (tags.endsWith(",")) {
                        tags = tags.substring(0, tags.length() - 1);
                    }
                    tv_show.setText(tags);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers that carry extra info react, and the tap is always consumed by
                // returning true.
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    // bundle.get returns an Object, so this cast unboxes the int that addMarkers
                    // stored.
                    currentPosition = (int) bundle.get("currentPosition");
                    StaffInfo staff = bundle.getParcelable("data");
                    Log.e("TAG", bundle.toString());
                    Log.e("TAG", currentPosition + "");
                    // 999 is the position addMarkers puts on the customer marker. Any other value
                    // is a staff index, and the staff shown is the one read from the bundle.
                    if (currentPosition == 999) {
                        ll_customer.setVisibility(View.VISIBLE);
                        tv_name_customer.setText("客户名称：" + customer.getName());
                        tv_customer.setText("联系人：" + customer.getContact());
                        tv_phone_customer.setText("联系电话：" + customer.getTelephone());
                        tv_address_customer.setText("详细地址：" + customer.getAddress());
                        ll_staff.setVisibility(View.GONE);
                    } else {
                        ll_customer.setVisibility(View.GONE);
                        ll_staff.setVisibility(View.VISIBLE);
                        tv_name_staff.setText("员工名称：" + staff.getName());
                        tv_state_staff.setText("员工电话：" + staff.getTelephone());
                        tv_state_num.setText("工单总数：" + staff.getAllWorkOrderCount());
                        tv_state_tag.setText("技能标签：" + staff.getSkillTagsName());
                        // The last location time is appended in full-width brackets only when that
                        // text is non-empty.
                        if (TextUtils.isEmpty(staff.getLastLocTimeTxt())) {
                            tv_state_distance.setText("距离：" + staff.getDistanceTxt());
                        } else {
                            tv_state_distance.setText("距离：" + staff.getDistanceTxt() + "（" + staff.getLastLocTimeTxt() + "）");
                        }
                        tv_state_online.setText("是否在线：" + staff.getIsOnlineTxt());

                        // The check box mirrors the staff's checked flag, as set by rl_set or by
                        // loadStaffs matching selectedStaff.
                        cb_staff.setChecked(staff.isChecked());
                    }
                }
                return true;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on an empty part of the map closes both info cards.
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        switch_bar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked switch gives onlineStatus 0 and an unchecked one gives 1, the same
                // mapping as the ll_online check box. The cards are then hidden and the staff
                // reloaded.
                if (b) {
                    onlineStatus = 0;
                } else {
                    onlineStatus = 1;
                }
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
                showLoadDialog();
                loadStaffs();
            }
        });
        adapter.setOnItemClickListener(new WorkOrderChoosePrincipalRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on any position in the strip clears the pending choice, leaving
                // btn_confirm with nothing to return.
                selectedStaff = null;
                selectedStaffList.clear();
                adapter.setData(selectedStaffList);
                ll_recycle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops location fixes and destroys the map. Nulling mapView makes MyLocationListener
        // ignore any fixes that still arrive afterwards.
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
     * Requests GPS fixes in Baidu's bd09ll coordinates with address details. uploadLocation reads
     * those address parts from lastLocation.
     */
    private void startLocation() {
        try {
            locationClient = new LocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        WorkOrderChoosePrincipalMapFragment.MyLocationListener myLocationListener = new WorkOrderChoosePrincipalMapFragment.MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.start();
    }

    /**
     * Each accepted fix is uploaded, moves the my-location dot and triggers a staff reload, so the
     * markers are redrawn on every fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mapView 销毁后不在处理新接收的位置
            if (bdLocation != null && mapView != null) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                lastLocation = bdLocation;
                uploadLocation();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(latitude)
                        .longitude(longitude).build();
                baiduMap.setMyLocationData(locData);
                loadStaffs();
            }
        }
    }

    private void requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {    //接收申请结果
                    if (granted) {    //申请成功
                        startLocation();
                    } else { //申请失败
                        // When permission is denied, no location is requested and the loading
                        // dialog is hidden.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Posts, as JSON, the latest coordinates, the user and service ids from preferences and, once
     * a fix is stored, its address parts. Every value is sent as a string; for example, latitude
     * 30.5 becomes "30.5".
     */
    private void uploadLocation() {
        Map<String, String> params = new HashMap<>();
        params.put("LastLat", latitude + "");
        params.put("LastLng", longitude + "");
        params.put("ID", getPreferences().getUserId());
        params.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        params.put("userId", getPreferences().getUserId());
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
                    final JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void addMarkers() {
        // Pre-incrementing gives this call a number that matches markerLoadCount until another
        // call starts. For example, the first call gets 1; if a second call runs before an avatar
        // from the first arrives, the count is 2, and that avatar's callback returns without
        // adding a marker to the freshly cleared map.
        final int loadCount = ++markerLoadCount;
        for (int i = 0; i < staffList.size(); i++) {
            final Bundle bundle = new Bundle();
            // The list index is stored with the staff so that a marker tap can set
            // currentPosition.
            bundle.putInt("currentPosition", i);
            bundle.putParcelable("data", staffList.get(i));
            final LatLng latLng = new LatLng(staffList.get(i).getLastLat(), staffList.get(i).getLastLng());

            // Each staff gets its own inflated marker layout, which is rendered to a bitmap to
            // form the icon.
            final View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_principal_map, null);
            final RoundedImageView portrait = (RoundedImageView) markerView.findViewById(R.id.mIvIcon);
            // Without an avatar URL, the default image is used and the marker is added at once.
            // Otherwise the marker is added only when Glide delivers the bitmap, so those markers
            // appear later and in any order.
            if (TextUtils.isEmpty(staffList.get(i).getHeadImg())) {
                portrait.setImageResource(R.mipmap.user_default);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
                MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                Marker mOverlay = (Marker) baiduMap.addOverlay(option);
                mOverlay.setExtraInfo(bundle);
                mOverlay.setPerspective(true);
                // The anchor is at 35% across and at the bottom edge, so that point of the icon
                // sits on the staff's coordinates.
                mOverlay.setAnchor(0.35f, 1f);
            } else {
                Glide.with(getContext())
                        .load(staffList.get(i).getHeadImg())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                if (loadCount != markerLoadCount) {
                                    return;
                                }
                                portrait.setImageBitmap(resource);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
                                //构建MarkerOption，用于在地图上添加Marker
                                MarkerOptions option = new MarkerOptions()
                                        .position(latLng)
                                        .icon(bitmap);
                                Marker mOverlay = (Marker) baiduMap.addOverlay(option);
                                mOverlay.setExtraInfo(bundle);
                                mOverlay.setPerspective(true);
                                mOverlay.setAnchor(0.35f, 1f);
                            }
                        });
            }
        }
        // The customer marker is added only when both coordinates are non-zero. In that case the
        // map is centred on the customer and the no-location note is hidden; otherwise the note is
        // shown.
        if (customer != null && customer.getLastLat() != 0 && customer.getLastLng() != 0) {
            final Bundle bundle = new Bundle();
            // 999 marks the customer marker for the marker click listener.
            bundle.putInt("currentPosition", 999);
            final LatLng latLng = new LatLng(customer.getLastLat(), customer.getLastLng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(latLng)
                    .extraInfo(bundle)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(customer.getLastLat(), customer.getLastLng())));
            tv_customer_no.setVisibility(View.GONE);
        } else {
            tv_customer_no.setVisibility(View.VISIBLE);
        }
    }

    private void loadFilterOptions() {
        String url = ConstantValue.getDispatchPersonFilterUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // This per-request flag is set only when a response parses with ResultCode 0. As a
            // result, onFinished leaves the icon hidden after a null result, a non-zero code, a
            // JSON error or a request error.
            private boolean optionsLoaded;

            @Override
            public void onFinished() {
                super.onFinished();
                img_filter.setVisibility(optionsLoaded ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            Gson mGson = new Gson();
                            WorkOrderChoosePrincipalFilterBean bean = mGson.fromJson(result, WorkOrderChoosePrincipalFilterBean.class);
                            filterBean = bean.getResultValue();
                            optionsLoaded = true;
                            img_filter.setVisibility(View.VISIBLE);
                        } else {
                            img_filter.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                img_filter.setVisibility(View.GONE);
            }
        });
    }

    private void loadStaffs() {
        // An empty filterCondition means no filter; otherwise the filter pop's JSON is appended to
        // the query URL encoded.
        String url = ConstantValue.getDispatchPersonMapListUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(filterCondition) + "&online=" + onlineStatus + "&searchKey=" + searchKey + "&workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared on every success callback, before the code is checked. A
                // non-zero ResultCode therefore leaves an empty list and no staff markers, while
                // customer keeps its earlier value.
                staffList.clear();
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            Gson mGson = new Gson();
                            WorkOrderChoosePrincipalMapBean bean = mGson.fromJson(result, WorkOrderChoosePrincipalMapBean.class);
                            List<StaffInfo> list = bean.getResultValue().getDispatchPersonList();
                            staffList.addAll(list);
                            if (selectedStaff != null) {
                                for (int i = 0; i < staffList.size(); i++) {
                                    // Matching by StaffID on the objects from the response keeps
                                    // the checked flag on selectedStaff across reloads.
                                    if (staffList.get(i).getStaffID().equals(selectedStaff.getStaffID())) {
                                        staffList.get(i).setChecked(true);
                                    }
                                }
                            }
                            customer = bean.getResultValue().getCustomer();
                        }
                        // This runs whether or not ResultCode was 0: the strip shows selectedStaff
                        // whenever one is set.
                        if (selectedStaff != null) {
                            selectedStaffList.clear();
                            selectedStaffList.add(selectedStaff);
                            adapter.setData(selectedStaffList);
                            ll_recycle.setVisibility(View.VISIBLE);
                        } else {
                            ll_recycle.setVisibility(View.GONE);
                        }
                        // All overlays, including the customer marker, are cleared before
                        // redrawing, so each reload replaces the markers instead of stacking them.
                        baiduMap.clear();
                        addMarkers();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
