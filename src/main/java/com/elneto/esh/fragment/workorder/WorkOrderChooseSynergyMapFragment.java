/*
 * Shows a Baidu map where the user picks collaborating staff for a work order, then returns the
 * chosen list to the host activity. setInitialData supplies the work order id, the principal and
 * the staff already chosen. The first load needs them, because they go into the request URLs and
 * the checked marks. loadStaffList is the central reload: it rebuilds staffList without the
 * principal, rebuilds selectedStaffs from the checked flags, clears the map and redraws the
 * markers. It runs at start, on each location fix, on filter submit or reset, and on each change
 * to the online switch. Tapping a marker sets currentPosition, which the set and add buttons then
 * use to index staffList. The confirm button puts selectedStaffs into the result Intent and
 * finishes the activity.
 */
package com.elneto.esh.fragment.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, getPreferences, showLoadDialog and hideLoadingDialog are not declared here, so they
 * are inherited. The view fields are package visible so that the ViewBinder in the same package
 * can assign them.
 */
public class WorkOrderChooseSynergyMapFragment extends BaseAnnotationFragment {

    ImageView img_filter;
    MapView mapView;
    LinearLayout ll_customer;
    TextView tv_name_customer;
    TextView tv_customer;
    TextView tv_phone_customer;
    TextView tv_address_customer;

    LinearLayout ll_staff;
    private RxPermissions rxPermissions;
    private double latitude;
    private double longitude;
    /**
     * Index into staffList of the last tapped staff marker, or 999 after the customer marker is
     * tapped. This 999 value comes from the customer marker's bundle in addMarkers.
     */
    private int currentPosition;
    TextView tv_name_staff;
    TextView tv_state_staff;
    TextView tv_state_num;
    TextView tv_state_tag;
    TextView tv_state_distance;
    TextView tv_state_online;
    CheckBox cb_staff;
    CheckBox cb_online;
    private LocationClient locationClient;
    RelativeLayout rl_set;
    private WorkOrderChoosePrincipalRecycleAdapter recycleAdapter;
    /**
     * Staff markers store their index into this list, so rl_set and btn_check read it by
     * currentPosition. Every reload clears the list and redraws all markers, which keeps those
     * indexes in step.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    /**
     * The staff already chosen when the screen opened. After each load, markCheckedStaff marks the
     * matching entries by staff ID. setInitialData replaces this list and may set it to null, a
     * case markCheckedStaff tests for.
     */
    private ArrayList<StaffInfo> initialSelectedStaffs = new ArrayList<>();
    TextView tv_set;
    TextView tv_customer_no;
    LinearLayout ll_recycle;
    RecyclerView recycle_view;
    private BDLocation lastLocation;
    SwitchCompat switch_bar;
    LinearLayout ll_show;
    TextView tv_show;
    TextView tv_recycle;
    private WorkOrderChoosePrincipalFilterPostBean filterPostBean;
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterOptions;
    private WorkOrderChoosePrincipalFilterPop filterPop;
    private String workOrderId;
    private String searchKey = "";
    /**
     * Set by setInitialData as the principal. After each load, loadStaffList removes every staff
     * whose ID matches this one, so the principal cannot also be picked as a collaborator.
     */
    private StaffInfo checkedStaff;
    /**
     * Sent as the online parameter. Both switch_bar and ll_online set it to 0 when their control
     * is on and to 1 when it is off.
     */
    private int onlineFilter = 0;
    /**
     * Display texts taken from the label bean of the last submitted filter, joined with commas
     * into tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();
    /**
     * Gson JSON of the last submitted filter, added to the staff query URL encoded. An empty string
     * sends no filter condition.
     */
    private String conditionJson = "";
    private ArrayList<StaffInfo> selectedStaffs = new ArrayList<>();
    private BaiduMap baiduMap;
    private WorkOrderChoosePrincipalMapBean.ResultValueBean.CustomerBean customer;
    /**
     * Incremented once by each addMarkers call. Each image callback compares the value it captured
     * against this field, so images that finish after a newer reload add no markers to the redrawn
     * map.
     */
    private int markerGeneration;

    @Override
    protected int getLayoutId() {
        // The OrderStatus theme is set on the host context as a side effect of returning the
        // layout id.
        mContext.setTheme(R.style.OrderStatus);
        return R.layout.fragment_choose_principal_map;

    }

    @Override
    public void initData() {
        // Must exist before requestLocationPermission, which subscribes through it.
        rxPermissions = new RxPermissions(this);
        requestLocationPermission();
        // This first load runs without a position, and each location fix reloads again. Filter
        // options load in parallel and do not depend on the staff list.
        loadStaffList();
        loadFilterOptions();

    }

    @Override
    public void initView() {
        tv_set.setText("设为协同人");
        tv_recycle.setText("选择的协同人：");
        filterPop = new WorkOrderChoosePrincipalFilterPop(mContext,false);
        // Kept in a field because the listeners, the location layer and the marker code all work
        // on this map object. It also stays reachable after mapView is nulled in onDestroy.
        baiduMap = mapView.getMap();
        // The default zoom buttons are hidden.
        mapView.showZoomControls(false);

        //开启定位图层  
        baiduMap.setMyLocationEnabled(true);
        //已选协同人横向列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(manager);
        recycleAdapter = new WorkOrderChoosePrincipalRecycleAdapter(mContext);
        recycle_view.setAdapter(recycleAdapter);
    }

    @Override
    public void addListneer() {
        // The pop returns two beans. filterPostBean is serialized into conditionJson for the
        // query, and filterPostBeanLabel supplies the readable labels that are shown.
        filterPop.setOnSubmitClickListener(new WorkOrderChoosePrincipalFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean filterPostBean,WorkOrderChoosePrincipalFilterPostBean filterPostBeanLabel) {
                WorkOrderChooseSynergyMapFragment.this.filterPostBean = filterPostBean;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }

                // A null filter bean leaves conditionJson and the map as they were, and only the
                // label strip below is updated.
                if (WorkOrderChooseSynergyMapFragment.this.filterPostBean != null) {
                    staffList.clear();
                    conditionJson = new Gson().toJson(filterPostBean);
                    showLoadDialog();
                    loadStaffList();
                }
                // Labels are rebuilt from scratch on every submit. Only the first orderby entry is
                // shown, while every skill and every working entry is added.
                filterLabels.clear();
                if (filterPostBeanLabel.getOrderbys() != null) {
                    if (filterPostBeanLabel.getOrderbys().size() != 0) {
                        filterLabels.add(filterPostBeanLabel.getOrderbys().get(0));
                    }
                }
                if (filterPostBeanLabel.getSkillids() != null) {
                    if (filterPostBeanLabel.getSkillids().size() != 0) {
                        for (int i = 0; i < filterPostBeanLabel.getSkillids().size(); i++) {
                            filterLabels.add(filterPostBeanLabel.getSkillids().get(i));
                        }
                    }
                }

                if (filterPostBeanLabel.getWorkings() != null) {
                    if (filterPostBeanLabel.getWorkings().size() != 0) {
                        for (int i = 0; i < filterPostBeanLabel.getWorkings().size(); i++) {
                            filterLabels.add(filterPostBeanLabel.getWorkings().get(i));
                        }
                    }
                }

                // Distance label cases: start "1" with end "5" gives "距离：1km至5km", start "1" alone
                // gives "距离：1km", end "5" alone gives "距离：5km", and with both empty no label is
                // added.
                if (!TextUtils.isEmpty(filterPostBeanLabel.getDisstart()) && !TextUtils.isEmpty(filterPostBeanLabel.getDisend())) {
                    filterLabels.add("距离：" + filterPostBeanLabel.getDisstart() + "km至" + filterPostBeanLabel.getDisend() + "km");
                } else if (!TextUtils.isEmpty(filterPostBeanLabel.getDisstart()) && TextUtils.isEmpty(filterPostBeanLabel.getDisend())) {
                    filterLabels.add("距离：" + filterPostBeanLabel.getDisstart() + "km");
                } else if (TextUtils.isEmpty(filterPostBeanLabel.getDisstart()) && !TextUtils.isEmpty(filterPostBeanLabel.getDisend())) {
                    filterLabels.add("距离：" + filterPostBeanLabel.getDisend() + "km");
                }
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Each label is appended with a trailing comma, which is then cut off. For
                    // example, ["A","B"] builds "A,B," and shows "A,B".
                    String joinedLabels = "", name = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        joinedLabels = joinedLabels + filterLabels.get(i) + ",";
                    }
                    if (joinedLabels.endsWith(",")) {
                        name = joinedLabels.substring(0, joinedLabels.length() - 1);
                    } else {
                        name = joinedLabels;
                    }
                    tv_show.setText(name);

                } else {
                    // With no labels the strip is hidden, so a filter submitted with nothing
                    // selected leaves no stale text on screen.
                    ll_show.setVisibility(View.GONE);
                }

            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                // Markers without a bundle are ignored, but the tap is still consumed by the true
                // return below.
                if (extraInfo != null) {
                    // The index is kept so that later rl_set and btn_check clicks act on the last
                    // tapped staff.
                    currentPosition = (int) extraInfo.get("currentPosition");
                    // The customer marker's bundle has no "data" entry, so this is null for it.
                    // That is why the 999 test must come before any use of the staff object.
                    StaffInfo dispatchPersonListBean = extraInfo.getParcelable("data");
                    Log.e("TAG", extraInfo.toString());
                    Log.e("TAG", currentPosition + "");
                    if (currentPosition == 999) {
                        ll_customer.setVisibility(View.VISIBLE);
                        // customer is the value from the last successful staff load.
                        tv_name_customer.setText("客户名称：" + customer.getName());
                        tv_customer.setText("联系人：" + customer.getContact());
                        tv_phone_customer.setText("联系电话：" + customer.getTelephone());
                        tv_address_customer.setText("详细地址：" + customer.getAddress());
                        ll_staff.setVisibility(View.GONE);
                    } else {
                        ll_customer.setVisibility(View.GONE);
                        ll_staff.setVisibility(View.VISIBLE);
                        tv_name_staff.setText("员工名称：" + dispatchPersonListBean.getName());
                        tv_state_staff.setText("员工电话：" + dispatchPersonListBean.getTelephone());
                        tv_state_num.setText("工单总数：" + dispatchPersonListBean.getAllWorkOrderCount());
                        tv_state_tag.setText("技能标签：" + dispatchPersonListBean.getSkillTagsName());
                        // The last location time is added in parentheses only when the server sent
                        // one. For example, "2km" with time text "T" shows "距离：2km（T）".
                        if (TextUtils.isEmpty(dispatchPersonListBean.getLastLocTimeTxt())) {
                            tv_state_distance.setText("距离：" + dispatchPersonListBean.getDistanceTxt());
                        } else {
                            tv_state_distance.setText("距离：" + dispatchPersonListBean.getDistanceTxt() + "（" + dispatchPersonListBean.getLastLocTimeTxt() + "）");
                        }
                        tv_state_online.setText("是否在线：" + dispatchPersonListBean.getIsOnlineTxt());
                        // The checkbox only mirrors the staff's flag. Tapping rl_set is what
                        // toggles it.
                        cb_staff.setChecked(dispatchPersonListBean.isChecked());
                    }
                }
                // Returning true tells the map that the tap was handled.
                return true;
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map hides both info panels. currentPosition keeps its value, so
                // rl_set and btn_check still act on the last tapped staff.
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        //切换在线筛选条件后重新加载员工
        switch_bar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same mapping as ll_online: on sends 0 and off sends 1.
                if (isChecked) {
                    onlineFilter = 0;
                } else {
                    onlineFilter = 1;
                }
                // The panels are hidden because the reload replaces staffList, so the staff shown
                // in them may no longer sit at currentPosition.
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
                showLoadDialog();
                loadStaffList();
            }
        });

        recycleAdapter.setOnItemClickListener(new WorkOrderChoosePrincipalRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is an index into selectedStaffs as the adapter shows it. Removing a
                // staff here does not clear its checked flag in staffList, and loadStaffList
                // rebuilds selectedStaffs from those flags.
                selectedStaffs.remove(position);
                if (selectedStaffs.size() != 0) {
                    recycleAdapter.setData(selectedStaffs);
                    ll_recycle.setVisibility(View.VISIBLE);
                } else {
                    ll_recycle.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        //释放定位和地图资源
        if (locationClient != null) {
            // Location stops first so no new fixes arrive. mapView is nulled after its destroy,
            // and because the location listener checks mapView, a late fix then does nothing.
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
     * Handles the eight views bound in the ViewBinder. Each case is chosen by the view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                Intent intent = new Intent();
                // An ArrayList resolves to the Serializable overload of putExtra. The caller reads
                // the chosen staff under the key "Data".
                intent.putExtra("Data", selectedStaffs);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();

                break;
            case R.id.ll_online:
                // cb_online is toggled by hand here because the tap lands on the ll_online row.
                // onlineFilter then follows the new state: checked sends 0 and unchecked sends 1.
                if (cb_online.isChecked()) {
                    cb_online.setChecked(false);
                    onlineFilter = 1;
                } else {
                    cb_online.setChecked(true);
                    onlineFilter = 0;
                }
                ll_customer.setVisibility(View.GONE);
                ll_staff.setVisibility(View.GONE);
                showLoadDialog();
                loadStaffList();
                break;
            case R.id.img_filter:
                // img_filter is made visible only after filterOptions has loaded, so the pop
                // normally receives loaded options.
                filterPop.setFilterOptions(filterOptions);
                filterPop.show(img_filter);
                break;
            case R.id.img_first_data:
                showLoadDialog();
                // conditionJson is cleared before loadStaffList builds its URL, so this reload has
                // no filter condition. loadFilterOptions is asynchronous, so resetFilter still
                // gets the options already held.
                conditionJson = "";
                loadStaffList();
                loadFilterOptions();
                filterPop.resetFilter(filterOptions);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.rl_set:
                // currentPosition must index the current staffList. It is set only by a staff
                // marker tap, and each reload rebuilds the list in the same order the markers are
                // numbered.
                StaffInfo mapItemBean = staffList.get(currentPosition);
                if (mapItemBean.isChecked()) {
                    mapItemBean.setChecked(false);
                } else {
                    mapItemBean.setChecked(true);
                }
                // Only the flag and the checkbox change here. selectedStaffs picks up the flag at
                // the next reload.
                cb_staff.setChecked(mapItemBean.isChecked());
                break;
            case R.id.btn_check:
                // Adds the tapped staff to the selected strip once, and leaves its checked flag
                // unchanged. This also makes the tapped staff the checkedStaff that the next
                // reload removes by ID.
                checkedStaff = staffList.get(currentPosition);
                if (!selectedStaffs.contains(checkedStaff)) {
                    selectedStaffs.add(checkedStaff);
                }
                recycleAdapter.setData(selectedStaffs);
                ll_staff.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_customer:
                Intent intentCustomer = new Intent();
                // Uses the customer from the last load to open its detail page by ID.
                intentCustomer.putExtra("id", customer.getID());
                intentCustomer.setClass(mContext, CustomerDetailActivity.class);
                startActivity(intentCustomer);
                break;

            default:
                break;
        }
    }

    //开始定位
    private void startLocation() {
        try {
            // If construction throws, the trace is printed and locationClient is not assigned a
            // new client. The calls below then use whatever value the field still holds.
            locationClient = new LocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);//打开GPS
        locationOption.setCoorType("bd09ll");//设置坐标类型
        locationOption.setIsNeedAddress(true);//获取具体位置
        locationClient.setLocOption(locationOption);
        MyLocationListener myListener = new MyLocationListener();


        //注册监听函数
        locationClient.registerLocationListener(myListener);
        //启动定位
        locationClient.start();
    }

    //请求定位权限
    private void requestLocationPermission() {
        // With several permissions, RxPermissions emits a single Boolean that is true only when
        // all of them are granted. On denial no location starts, and staff loads only through the
        // other triggers.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    startLocation();
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Each fix stores the coordinates, posts them, moves the my-location dot and reloads staff. So
     * every fix costs one upload request and one staff reload.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation loc) {
            if (loc != null && mapView != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
                lastLocation = loc;
                // Called after latitude, longitude and lastLocation are assigned, because
                // uploadLocation reads all three.
                uploadLocation();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(loc.getRadius())
                        .direction(loc.getDirection()).latitude(latitude)
                        .longitude(longitude).build();
                // Shows the user's own position on the layer that initView enabled. The map camera
                // does not move here.
                baiduMap.setMyLocationData(locData);
                loadStaffList();

            }
        }


    }

    /**
     * 上传位置
     */
    private void uploadLocation() {
        // Every value is sent as a string. For example, a latitude of 31.2 is appended to "" and
        // sent as "31.2", and the service network type is sent as its text form.
        Map<String, String> map = new HashMap<>();
        map.put("LastLat", latitude + "");
        map.put("LastLng", longitude + "");
        map.put("ID", getPreferences().getUserId());
        map.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());
        // The address fields are added only once a full BDLocation has been stored. Otherwise only
        // the coordinates and the user and service IDs are sent.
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
        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl,
                new Gson().toJson(map), new HttpCommonCallBackListener() {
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

    /**
     * Only sets flags to true and never clears them. Each load deserializes fresh StaffInfo
     * objects, so after a reload a staff is checked only if the response marks it or its ID is in
     * initialSelectedStaffs.
     */
    private void markCheckedStaff() {
        if (initialSelectedStaffs != null && initialSelectedStaffs.size() > 0) {
            for (StaffInfo staffInfo : staffList) {
                for (StaffInfo item : initialSelectedStaffs) {
                    // Matching is by staff ID rather than object identity, because the lists hold
                    // different StaffInfo instances.
                    if (staffInfo.getStaffID().equals(item.getStaffID())) {
                        staffInfo.setChecked(true);
                    }
                }
            }
        }
    }

    //添加覆盖物
    private void addMarkers() {
        // Each staff marker is added only after its head image loads or fails, asynchronously, so
        // staff markers can appear in any order and after the customer marker.
        final int generation = ++markerGeneration;
        // The marker index equals the staff's position in staffList. The marker click handler
        // reads it back as currentPosition.
        for (int i = 0; i < staffList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", i);
            bundle.putParcelable("data", staffList.get(i));
            LatLng point = new LatLng(staffList.get(i).getLastLat(), staffList.get(i).getLastLng());
            // A separate marker view is inflated for each staff. Its callback captures its own
            // view, point and bundle, so the async loads do not overwrite each other.
            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_marker, null);
            final RoundedImageView img_icon = (RoundedImageView) markerView.findViewById(R.id.img);
            // Success and failure both add the marker. On failure the marker keeps the layout's
            // default image.
            Glide.with(getContext()).load(staffList.get(i).getHeadImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (generation != markerGeneration) {
                        return;
                    }
                    img_icon.setImageBitmap(resource);
                    addStaffMarker(markerView, point, bundle);

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (generation != markerGeneration) {
                        return;
                    }
                    addStaffMarker(markerView, point, bundle);
                }
            });

        }
        // The customer marker is skipped when either coordinate is exactly 0.0, and tv_customer_no
        // is shown instead. Only the customer marker moves the camera, so the map centers on the
        // customer.
        if (customer != null && customer.getLastLat() != 0.0 && customer.getLastLng() != 0.0) {
            Bundle bundle = new Bundle();
            // 999 is the tag that the marker click handler tests for to show the customer panel.
            bundle.putInt("currentPosition", 999);
            LatLng point = new LatLng(customer.getLastLat(), customer.getLastLng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_marka);
            MarkerOptions option1 = new MarkerOptions()
                    .position(point)
                    .extraInfo(bundle)
                    .icon(bitmap);
            baiduMap.addOverlay(option1);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(customer.getLastLat(), customer.getLastLng())));
            tv_customer_no.setVisibility(View.GONE);
        } else {
            tv_customer_no.setVisibility(View.VISIBLE);
        }

    }

    private void addStaffMarker(View markerView, LatLng point, Bundle bundle) {
        // The inflated view is captured as a bitmap, so the marker shows a snapshot. Later changes
        // to markerView do not affect it.
        BitmapDescriptor resmarker = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
        //在地图上添加Marker，并显示
        MarkerOptions option = new MarkerOptions().position(point).icon(resmarker);
        Marker marker = (Marker) (baiduMap.addOverlay(option));
        // The bundle is attached after the marker is added, where the customer marker gets its
        // bundle through MarkerOptions. getExtraInfo returns it either way.
        marker.setExtraInfo(bundle);
        //内容与坐标的位置关系
        marker.setPerspective(true);
        // The anchor puts the bottom edge on the coordinate, 35% of the width from the left.
        marker.setAnchor(0.35f, 1.0f);
    }

    //加载筛选条件
    private void loadFilterOptions() {
        // workOrderId comes from setInitialData. A null id is appended as the text "null".
        String url = ConstantValue.getDispatchPersonFilterUrl + "?" +
                "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&workOrderId=" + workOrderId
                ;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // ResultCode 0 is the only case that stores the options and shows the
                        // filter icon.
                        if (resultCode == 0) {
                            WorkOrderChoosePrincipalFilterBean orderChoosePrincipalFilterBean = new Gson().fromJson(result, WorkOrderChoosePrincipalFilterBean.class);
                            filterOptions = orderChoosePrincipalFilterBean.getResultValue();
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
            public void onFinished() {
                super.onFinished();
                // filterOptions keeps any earlier value, so the icon is hidden here only when no
                // options have ever loaded.
                if (filterOptions == null) {
                    img_filter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A request error hides the filter entry even if options loaded earlier.
                img_filter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置初始数据
     *
     * @param workOrderId              工单Id
     * @param checkedStaff             主要负责人
     * @param initialSelectedStaffs    已经选择的协同员工
     */
    public void setInitialData(String workOrderId, StaffInfo checkedStaff,
                               ArrayList<StaffInfo> initialSelectedStaffs) {
        this.workOrderId = workOrderId;
        this.checkedStaff = checkedStaff;
        this.initialSelectedStaffs = initialSelectedStaffs;
    }

    private void loadStaffList() {
        // Only conditionJson is URL-encoded. searchKey is appended raw, and it stays "" in this
        // file.
        String url = ConstantValue.getDispatchPersonMapListUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + Uri.encode(conditionJson) +
                "&online=" + onlineFilter +
                "&searchKey=" + searchKey +
                "&workOrderId=" + workOrderId
        ;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // staffList is cleared even when ResultCode is not 0. The map is then redrawn with
                // no staff and the previous customer.
                staffList.clear();
                if (result != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            WorkOrderChoosePrincipalMapBean receiveDetailBean = new Gson().fromJson(result, WorkOrderChoosePrincipalMapBean.class);
                            List<StaffInfo> dispatchPersonList = receiveDetailBean.getResultValue().getDispatchPersonList();
                            if (dispatchPersonList.size() > 0) {
                                staffList.addAll(dispatchPersonList);
                                // Every entry whose ID matches the principal is removed, so the
                                // principal never gets a marker.
                                if (checkedStaff != null) {
                                    for (int j = 0; j < staffList.size(); j++) {
                                        if (staffList.get(j).getStaffID().equals(checkedStaff.getStaffID())) {
                                            staffList.remove(j);
                                        }
                                    }
                                }
                            }
                            markCheckedStaff();
                            // Rebuilt only from checked flags after markCheckedStaff. Staff added
                            // with btn_check but not checked are dropped here.
                            selectedStaffs.clear();
                            for (int j = 0; j < staffList.size(); j++) {
                                if (staffList.get(j).isChecked()) {
                                    selectedStaffs.add(staffList.get(j));
                                }
                            }
                            if (selectedStaffs.size() != 0) {
                                recycleAdapter.setData(selectedStaffs);
                                ll_recycle.setVisibility(View.VISIBLE);
                            } else {
                                ll_recycle.setVisibility(View.GONE);
                            }

                            // Stored after the lists are rebuilt, so addMarkers below draws the
                            // customer from this response.
                            customer = receiveDetailBean.getResultValue().getCustomer();
                        }
                        // The map is cleared before addMarkers, which increments markerGeneration
                        // so that image loads still pending from before add nothing.
                        baiduMap.clear();
                        addMarkers();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog that most callers show before reloading.
                hideLoadingDialog();

            }
        });
    }
}
