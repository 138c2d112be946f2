/*
 * Shows one staff member's recorded route for a working-time window on a Baidu map, along with
 * stay-point markers and a summary of distance, stay time and offline time. startTime and endTime
 * are seconds. They are parsed from preference strings at creation and replaced when
 * requestWorkTime loads a chosen date. The configure methods copy them into the history,
 * stay-point and distance requests, so those methods must run again after any time change. The
 * history query pages through the trace service into trackPoints, draws the line after the last
 * page and then asks for stay points, each of which becomes a marker. Tapping a marker starts a
 * reverse geocode whose result opens an info window; the summary texts come separately from an
 * HTTP endpoint.
 */
package com.elneto.esh.fragment.application.office.stafftrack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.api.analysis.DrivingBehaviorResponse;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPoint;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.elneto.esh.R;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.stafftrack.FormatTrackPoint;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackData;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.domain.application.office.stafftrack.TrackPointInfoResult;
import com.elneto.esh.domain.application.office.stafftrack.TrackTime;
import com.elneto.esh.domain.application.office.stafftrack.TrackTimeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtil;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MapUtil;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the manual refresh view and as the GeoCoder listener, so
 * reverse-geocode results arrive in onGetReverseGeoCodeResult.
 */
public class StaffTrackMapFragment extends BaseFragment implements View.OnClickListener, OnGetGeoCoderResultListener {

    private MainApplication app;
    private TextView nameText;
    private RoundedImageView headImage;
    /**
     * Handles one page of history per call. A non-zero status or a zero total only shows a toast.
     * Otherwise every point whose location is not (0,0) is converted and appended to trackPoints.
     * The paging check below runs in every case, so a failed page still leads to drawing whatever
     * was collected and querying stay points.
     */
    OnTrackListener trackListener = new OnTrackListener() {

        // 历史轨迹回调
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {
            super.onHistoryTrackCallback(response);
            LogUtils.log("StaffTrackMapFragment","onHistoryTrackCallback--response:"+new Gson().toJson(response));
            int total = response.getTotal();
            if (0 != response.getStatus()) {
                Toast.makeText(app, "查询失败" + response.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (0 == total) {
                Toast.makeText(app, "未查询到轨迹", Toast.LENGTH_SHORT).show();
            } else {
                List<TrackPoint> points = response.getTrackPoints();
                if (null != points) {
                    for (TrackPoint trackPoint : points) {
                        if (!CommonUtil.areBothZero(trackPoint.getLocation().getLatitude(),
                                trackPoint.getLocation().getLongitude())) {
                            FormatTrackPoint formatTrackPoint = new FormatTrackPoint();
                            formatTrackPoint.setCreateTime(trackPoint.getCreateTime());
                            LogUtils.log("StaffTrackMapFragment","formatTrackPoint-Point-CreateTime:"+trackPoint.getCreateTime());
                            LogUtils.log("StaffTrackMapFragment","formatTrackPoint-Point:"+trackPoint.getLocation());
                            formatTrackPoint.setLocTime(trackPoint.getLocTime());
                            // The location is converted with MapUtil.convertLatLng before storage,
                            // so drawTrack receives map LatLng values rather than trace SDK
                            // locations.
                            formatTrackPoint.setPoint(MapUtil.convertLatLng(trackPoint.getLocation()));
                            trackPoints.add(formatTrackPoint);
                        }
                    }
                }
                LogUtils.log("StaffTrackMapFragment","request-points-:"+(null != points ? points.size() : 0));
            }
            // Each page holds up to 5000 points, the size set in configureHistoryTrackRequest.
            // With a total of 12000, pages 1 and 2 each trigger another query (12000 > 5000, 12000
            // > 10000); after page 3 the check 12000 > 15000 fails and the track is drawn.
            // pageIndex is advanced on the same reused request, so callers must reset it to 1 and
            // clear trackPoints before a fresh query.
            if (total > pageIndex * 5000) {
                historyTrackRequest.setPageIndex(++pageIndex);
                requestHistoryTrackData();
            } else {
                //绘制轨迹
                mapUtil.drawTrack(trackPoints, sortType);
                // Stay points are only requested once every page has been collected, so their
                // markers are added after the line has been drawn.
                requestStayPoints();
            }
        }
    };
    private TextView stayTimeText;
    /**
     * Set up in onCreate for at most two decimals, half-up rounding and no grouping separators; it
     * formats the kilometre figure in showTrackSummary.
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private TextView distanceText;
    private long startTime;
    private long endTime;
    private TextView hintText;
    private LinearLayout trackInfoLayout;
    private TextView offlineText;
    private TextView dateText;
    private Preferences preferences;

    /**
     * tag and serviceId are copied from MainApplication in onCreate and passed into the trace
     * requests; they hold 0 until then.
     */
    int tag = 0;

    long serviceId = 0;

    String entityName = "myTrace";

    private int pageSize = 5;

    private int pageIndex = 1;

    private int defaultMode = 1;

    private CoordType coordType = CoordType.bd09ll;// 坐标类型

    private SortType sortType = SortType.asc;// 升序排序

    private FilterCondition filterCondition = new FilterCondition();

    /**
     * A yyyy-MM-dd date string, set to today in initTrackTime and replaced by setTrackDate; it is
     * sent as currentDate in requestTrackPoints.
     */
    private String trackDate;
    private GeoCoder geoCoder;
    private MapUtil mapUtil;
    private BaiduMap baiduMap;
    /**
     * Holds the FormatTrackPoint of the last tapped stay marker. It is set before the reverse
     * geocode starts and read when the result arrives, so a later tap replaces what a
     * still-pending result will display.
     */
    private FormatTrackPoint currentTrackPoint;
    /**
     * Accumulates the points from every page of one history query. Manual refresh, setTrackDate
     * and the work-time reload clear it.
     */
    private List<FormatTrackPoint> trackPoints = new ArrayList<>();
    private HistoryTrackRequest historyTrackRequest;
    private DistanceRequest distanceRequest;
    private StayPointRequest stayPointRequest;
    /**
     * dateTimeFormat renders point times to the second, minuteFormat parses window bounds written
     * to the minute, dateFormat handles plain dates, and chineseDateFormat produces the month/day
     * label text.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");
    private MapView mapView;
    private StaffTrackInfo staffTrackInfo;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_help) {//手动刷新
            LogUtils.log("StaffTrackMapFragment","refreshLocation-手动刷新");
            // Refresh restarts paging from page 1 with an empty list. It rebuilds the history
            // request from the current window, which also re-reads the entity name from
            // staffTrackInfo.
            trackPoints.clear();
            pageIndex = 1;
            configureHistoryTrackRequest();
            requestHistoryTrackData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        app = (MainApplication) getActivity().getApplicationContext();
        serviceId = app.serviceId;
        tag = app.getTag();
        // initTrackTime must run before the configure calls below, because they copy startTime and
        // endTime into the requests.
        initTrackTime();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        mapUtil = MapUtil.getInstance();
        mapUtil.showLastLocation(app);
        // This is null unless setTrackInfo ran before onCreate. The stay-point request keeps this
        // value, while the history request calls getCorrelationId again on every configure.
        entityName = getCorrelationId();
        LogUtils.log("StaffTrackMapFragment","trackMap-entityName--:"+entityName);
        distanceRequest = new DistanceRequest(tag, serviceId, entityName);
        stayPointRequest = new StayPointRequest();
        historyTrackRequest = new HistoryTrackRequest();
        configureStayPointRequest();
        configureDistanceRequest();
        configureHistoryTrackRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_staff_track_map, container, false);
        view.findViewById(R.id.tv_help).setOnClickListener(this);
        nameText = view.findViewById(R.id.tv_name);
        trackInfoLayout = view.findViewById(R.id.ll_second);
        hintText = view.findViewById(R.id.tv_hint);
        headImage = view.findViewById(R.id.iv_logo);
        mapView = view.findViewById(R.id.map_view);
        distanceText = view.findViewById(R.id.tv_distance);
        dateText = view.findViewById(R.id.tv_date);
        offlineText = view.findViewById(R.id.tv_offline);
        stayTimeText = view.findViewById(R.id.tv_stay_time);
        // MapUtil receives this view before any track is drawn through it. baiduMap must be
        // assigned before bindMapListeners and before any trace or geocode callback uses it.
        mapUtil.setMapView(mapView);
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();
        bindMapListeners();

        return view;
    }

    /**
     * Releases the map view and the GeoCoder created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        geoCoder.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Builds the info window for the tapped stay point. The address is the first POI's address
     * followed by its name; the time and stay lines come from currentTrackPoint. A null result or
     * a missing location shows an error toast instead.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        LogUtils.log("StaffTrackMapFragment","onGetReverseGeoCodeResult-执行:"+new Gson().toJson(result));
        if (result != null && result.getLocation() != null) {
            View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_address, null);
            TextView whichOffice = convertView.findViewById(R.id.tv_address);
            TextView timeText = convertView.findViewById(R.id.tv_time);
            TextView stayText = convertView.findViewById(R.id.tv_stay);
            LinearLayout timeLayout = convertView.findViewById(R.id.ll_time);
            View lineView = convertView.findViewById(R.id.view_line_one);
            String address = null;
            List<PoiInfo> poiInfo = result.getPoiList();
            // With no POIs, the address label keeps the text from the inflated layout.
            if (poiInfo != null && !poiInfo.isEmpty()) {
                address = poiInfo.get(0).address + poiInfo.get(0).name;
                if (poiInfo != null && poiInfo.size() > 0) {
                    whichOffice.setText(poiInfo.get(0).address + poiInfo.get(0).name);
                }
            }

            if (currentTrackPoint != null) {
                LogUtils.log("StaffTrackMapFragment","current-mTrackPoint:"+currentTrackPoint.getCreateTime());
                LogUtils.log("StaffTrackMapFragment","current-Duration:"+currentTrackPoint.getDuration());
                LogUtils.log("StaffTrackMapFragment","current-LocTime:"+currentTrackPoint.getLocTime());
                LogUtils.log("StaffTrackMapFragment","current-simpleDateFormat-LocTime:"+dateTimeFormat.format(new Date(currentTrackPoint.getLocTime())));
                // A positive locTime is treated as seconds and multiplied by 1000 for Date. Zero
                // or less falls back to the createTime string that addStayPointMarker built from
                // the stay start time.
                if (currentTrackPoint.getLocTime()>0){
                    timeText.setText(dateTimeFormat.format(new Date(currentTrackPoint.getLocTime() * 1000L)));
                }else{
                    timeText.setText(currentTrackPoint.getCreateTime());
                }
                // Duration is in seconds and is integer-divided into minutes: 4500 s gives 75
                // minutes, shown as 1 hour 15 minutes. Anything under 60 s gives 0, and the time
                // row and divider are then not made visible here.
                long minute = currentTrackPoint.getDuration() / 60;
                if (minute > 0) {
                    lineView.setVisibility(View.VISIBLE);
                    timeLayout.setVisibility(View.VISIBLE);
                }

                if (minute >= 60) {
                    stayText.setText("停留" + minute / 60 + "小时" + minute % 60 + "分钟");
                } else {
                    stayText.setText("停留" + minute + "分钟");
                }
            }

            // The window is anchored at the geocoded location with a y offset of -100 pixels,
            // which places it above the marker.
            InfoWindow mInfoWindow = new InfoWindow(convertView, result.getLocation(), -100);
            // 显示InfoWindow
            baiduMap.showInfoWindow(mInfoWindow);
        } else {
            Toast.makeText(getActivity(), "位置信息有误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The trace history query starts at once. Staff details and the HTTP summary load only if
        // setTrackInfo supplied a StaffTrackInfo.
        requestHistoryTrackData();
        if (staffTrackInfo != null) {
            showStaffInfo();
            requestTrackPoints(staffTrackInfo.getStaffId(), trackDate, preferences.getUserId());
        }
    }


    /**
     * The response arrives in trackListener, which calls this method again for each further page.
     */
    private void requestHistoryTrackData() {
        LogUtils.log("StaffTrackMapFragment","requestHistoryTrackData--获取轨迹数据");
        // 查询历史轨迹数据
        app.mClient.queryHistoryTrack(historyTrackRequest, trackListener);
    }

    /**
     * Only the stay-point callback acts on the result; the driving-behaviour callback just logs.
     */
    private void requestStayPoints() {
        app.mClient.queryStayPoint(stayPointRequest, new OnAnalysisListener() {
            @Override
            public void onDrivingBehaviorCallback(DrivingBehaviorResponse drivingBehaviorResponse) {
                LogUtils.log("StaffTrackMapFragment","onDrivingBehaviorCallback:"+new Gson().toJson(drivingBehaviorResponse));
            }

            @Override
            public void onStayPointCallback(StayPointResponse stayPointResponse) {
                LogUtils.log("StaffTrackMapFragment","onStayPointCallback--:"+new Gson().toJson(stayPointResponse));
                long stayTime = 0;
                if (null != stayPointResponse.getStayPoints()) {
                    if (stayPointResponse.getStayPoints().size() > 0) {
                        List<StayPoint> stayPoints = stayPointResponse.getStayPoints();
                        LogUtils.log("StaffTrackMapFragment","onStayPointCallback-stayPoints-size2:"+stayPoints.size());
                        for (int i = 0; i < stayPoints.size(); i++) {
                            StayPoint stayPoint = stayPoints.get(i);
                            LogUtils.log("StaffTrackMapFragment","StayPoint-l--Time:"+(stayPoint.getStartTime() - stayPoint.getEndTime()));
                            LogUtils.log("StaffTrackMapFragment","StayPoint-Time:"+stayPoint.getDuration());
                            // Each stay point becomes a clickable marker carrying its data.
                            addStayPointMarker(stayPoint);
                            stayTime = stayTime + stayPoint.getDuration();
                            LogUtils.log("StaffTrackMapFragment","onStayPointCallback-each-duration:"+(stayTime / 60));
                        }
                    }
                }
                LogUtils.log("StaffTrackMapFragment","onStayPointCallback-duration--:"+(stayTime / 60));
                LogUtils.log("StaffTrackMapFragment","onStayPointCallback-getMessage:"+stayPointResponse.getMessage());
            }
        });
    }

    /**
     * Copies the current window, service id and tag into distanceRequest. The ProcessOption is
     * built from the denoise, map-match and vacuate preferences. Transport preference values 2, 3
     * and 4 select driving, riding and walking for both the process option and the supplement
     * mode; any other value leaves both unset.
     */
    private void configureDistanceRequest() {
        LogUtils.log("StaffTrackMapFragment","setDistanceRequestParam-startTime:"+startTime);
        LogUtils.log("StaffTrackMapFragment","setDistanceRequestParam-endTime:"+endTime);
        distanceRequest.setStartTime(startTime);
        distanceRequest.setEndTime(endTime);
        distanceRequest.setProcessed(true);
        distanceRequest.setServiceId(serviceId);
        distanceRequest.setTag(app.getTag());
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(preferences.isNeedDenoise());
        processOption.setNeedMapMatch(preferences.isNeedMapMatch());
        processOption.setNeedVacuate(preferences.isNeedVacuate());
        if (preferences.getTransportMode() == 2) processOption.setTransportMode(TransportMode.driving);
        else if (preferences.getTransportMode() == 3) processOption.setTransportMode(TransportMode.riding);
        else if (preferences.getTransportMode() == 4) processOption.setTransportMode(TransportMode.walking);
        distanceRequest.setProcessOption(processOption);
        if (preferences.getTransportMode() == 2) distanceRequest.setSupplementMode(SupplementMode.driving);
        else if (preferences.getTransportMode() == 3) distanceRequest.setSupplementMode(SupplementMode.riding);
        else if (preferences.getTransportMode() == 4) distanceRequest.setSupplementMode(SupplementMode.walking);
    }

    /**
     * Rebuilds historyTrackRequest from the current fields. It must run after startTime, endTime
     * or pageIndex change and before requestHistoryTrackData.
     */
    private void configureHistoryTrackRequest() {
        historyTrackRequest.setStartTime(startTime);

        // 设置轨迹查询结束时间
        historyTrackRequest.setEndTime(endTime);

        // 设置轨迹查询服务id
        historyTrackRequest.setServiceId(app.serviceId);

        // 设置分页
        historyTrackRequest.setPageIndex(pageIndex);
        // The page size is fixed at 5000. The paging check in trackListener multiplies pageIndex
        // by the same number, so both must change together.
        historyTrackRequest.setPageSize(5000);
        historyTrackRequest.setCoordTypeOutput(coordType);
        // The entity name is read again from staffTrackInfo and is null when no info has been set.
        historyTrackRequest.setEntityName(getCorrelationId());
        // 轨迹纠偏
        historyTrackRequest.setProcessed(true);
        // 设置轨迹排序类型
        historyTrackRequest.setSortType(sortType);

        int transportMode = preferences.getTransportMode();
        LogUtils.log("StaffTrackMapFragment","transportMode:"+transportMode);

        // No supplement is requested for history output, whatever the transport preference.
        historyTrackRequest.setSupplementMode(SupplementMode.no_supplement);

        // 轨迹纠偏选项
        ProcessOption processOption = new ProcessOption();
        // The radius threshold from preferences is truncated to int. In this request, transport
        // values 1, 2 and 3 pick driving, riding and walking; other values leave the mode unset.
        processOption.setRadiusThreshold((int) preferences.getRadiusThreshold());
        if (transportMode == 1)
            processOption.setTransportMode(TransportMode.driving);
        else if (transportMode == 2)
            processOption.setTransportMode(TransportMode.riding);
        else if (transportMode == 3)
            processOption.setTransportMode(TransportMode.walking);
        historyTrackRequest.setProcessOption(processOption);
        LogUtils.log("StaffTrackMapFragment","historyTrackRequest-startTime:"+startTime);
        LogUtils.log("StaffTrackMapFragment","historyTrackRequest-endTime:"+endTime);
    }

    /**
     * Copies the stay radius and minimum stay time from preferences, plus the current window. It
     * uses the entityName field set in onCreate rather than calling getCorrelationId again.
     */
    private void configureStayPointRequest() {
        stayPointRequest.setStayRadius(preferences.getStayRadius());
        stayPointRequest.setStayTime(preferences.getStayTime());
        stayPointRequest.setEntityName(entityName);
        stayPointRequest.setStartTime(startTime);
        stayPointRequest.setEndTime(endTime);
        stayPointRequest.setServiceId(serviceId);
        stayPointRequest.setCoordTypeOutput(coordType);
        stayPointRequest.setTag(app.getTag());
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(preferences.isNeedDenoise());
        processOption.setNeedMapMatch(preferences.isNeedMapMatch());
        processOption.setNeedVacuate(preferences.isNeedVacuate());
        if (preferences.getTransportMode() == 2) processOption.setTransportMode(TransportMode.driving);
        else if (preferences.getTransportMode() == 3) processOption.setTransportMode(TransportMode.riding);
        else if (preferences.getTransportMode() == 4) processOption.setTransportMode(TransportMode.walking);
        stayPointRequest.setProcessOption(processOption);
    }


    /**
     * Needs staffTrackInfo and the views from onCreateView.
     */
    private void showStaffInfo() {
        nameText.setText(staffTrackInfo.getStaffName());
        HttpRequestUtils.loadImage(headImage, staffTrackInfo.getHeadImg());
        try {
            // The date stored in preferences is parsed as yyyy-MM-dd and shown as month/day. A
            // parse failure is only printed and leaves the label unchanged.
            Date date = dateFormat.parse(preferences.getTodayDate());
            String dateTime = chineseDateFormat.format(date);
            dateText.setText(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initTrackTime() {
        trackDate = dateFormat.format(new Date());
        String startDate = preferences.getStartTime();
        String entDate = preferences.getEndTime();

        LogUtils.log("StaffTrackMapFragment","setTrackTime-startDate:"+startDate);
        LogUtils.log("StaffTrackMapFragment","setTrackTime-endDate:"+entDate);
        try {
            // Both bounds are parsed before either field is assigned. If either string fails to
            // parse, both times keep their previous values, which are 0 on first creation.
            Date start = minuteFormat.parse(startDate);
            Date end = minuteFormat.parse(entDate);
            // Milliseconds are integer-divided into whole seconds for the trace service; for
            // example, 90,061,000 ms becomes 90,061.
            startTime = start.getTime() / 1000;
            endTime = end.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void bindMapListeners() {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes any open info window.
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an extra-info Bundle are ignored.
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    LogUtils.log("StaffTrackMapFragment","onMarkerClick--not null");
                    // Reads the FormatTrackPoint stored by addStayPointMarker under the same key.
                    currentTrackPoint = bundle.getParcelable("MarkerData");
                    LogUtils.log("StaffTrackMapFragment","mTrackPoint-Latitude:"+currentTrackPoint.getPoint().latitude);
                    LogUtils.log("StaffTrackMapFragment","mTrackPoint-Longitude:"+currentTrackPoint.getPoint().longitude);
                    LatLng mLatLng = new LatLng(currentTrackPoint.getPoint().latitude, currentTrackPoint.getPoint().longitude);
                    ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(mLatLng);
                    geoCoder.reverseGeoCode(option);
                }
                // Returning false leaves the click unconsumed, so the map SDK's default marker
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Takes a yyyy-MM-dd date. It clears the collected points and reloads the work window, which
     * re-queries the trace history when the reply arrives. If staff info is present, it also
     * reloads the summary texts.
     */
    public void setTrackDate(String date) {
        trackDate = date;
        LogUtils.log("StaffTrackMapFragment","updateDate-trackDate-" + date);
        trackPoints.clear();
        requestWorkTime(preferences.getUserId(), date);
        if (staffTrackInfo != null) {
            requestTrackPoints(staffTrackInfo.getStaffId(), trackDate, preferences.getUserId());
        }
    }

    /**
     * 传递信息
     */
    public void setTrackInfo(StaffTrackInfo staffTrackInfo) {
        // Only later code reads this value: onCreate copies its correlation id into entityName,
        // and onViewCreated uses it for the header and summary.
        this.staffTrackInfo = staffTrackInfo;
    }

    private void requestTrackPoints(String staffId, String trackDate, String userId) {
        // Builds the summary query from staff id, date and user id.
        String url = ConstantValue.getStaffTracksUrl + staffId + "&currentDate=" + trackDate + "&serviceSpaceId=" + userId;
        LogUtils.log("StaffTrackMapFragment", "historyTrackUrl:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("StaffTrackMapFragment","requestHistoryMapTrackList-:"+new Gson().toJson(result));
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    // A ResultCode of 0 with a non-null value fills every summary text. Any other
                    // code resets distance and stay time to zero, and JSON that cannot be read is
                    // only printed.
                    if (jsonResult.getInt("ResultCode") == 0) {
                        TrackPointInfoResult trackPointInfoResult = new Gson().fromJson(result, TrackPointInfoResult.class);
                        LogUtils.log("StaffTrackMapFragment", "TrackPointInfoResult-result：" + new Gson().toJson(trackPointInfoResult.getResultValue()));
                        if (trackPointInfoResult.getResultValue() != null) {
                            showTrackSummary(trackPointInfoResult.getResultValue());
                        }
                    } else {
                        distanceText.setText("里程约0公里，");
                        stayTimeText.setText("停留0分钟");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void showTrackSummary(StaffTrackData staffTrackData) {
        int mapStayTime = staffTrackData.getStayTime();
        // Offline time arrives in seconds and becomes minutes: 7500 becomes 125, shown as 2 hours
        // 5 minutes. A result of 0 hides the offline line.
        int offlineTime = staffTrackData.getOffLineTime() / 60;
        LogUtils.log("StaffTrackMapFragment", "map-stayTime:" + mapStayTime);
        LogUtils.log("StaffTrackMapFragment", "map-offlineTime:" + offlineTime);
        if (offlineTime > 0) {
            offlineText.setVisibility(View.VISIBLE);
        } else {
            offlineText.setVisibility(View.GONE);
        }
        // Showing a summary swaps the hint text for the info layout.
        trackInfoLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        if (offlineTime > 0 && offlineTime < 60) {
            offlineText.setText("轨迹不全，离线" + offlineTime + "分钟");
        } else if (offlineTime >= 60) {
            long hour = offlineTime / 60;
            int minute = offlineTime % 60;
            offlineText.setText("轨迹不全，离线" + hour + "小时" + minute + "分钟");
        }
        // Stay time is used as minutes without division, so 75 is shown as 1 hour 15 minutes.
        if (mapStayTime >= 60) {
            int hour = mapStayTime / 60;
            int minute = mapStayTime % 60;
            stayTimeText.setText(",停留" + hour + "小时" + minute + "分钟");
        } else {
            int minute = mapStayTime % 60;
            stayTimeText.setText(",停留" + minute + "分钟");
        }
        // Distance is divided by 1000.0 and formatted with numberFormat, so 25678 is shown as
        // 25.68.
        distanceText.setText("里程约" + numberFormat.format(staffTrackData.getDistance() / 1000.0) + "公里");
    }


    /**
     * 获取所选日期的工作时间，并据此重新查询轨迹
     *
     * @param userId 用户id
     * @param date   选择的日期
     */
    private void requestWorkTime(String userId, String date) {
        // On ResultCode 0, the work window for the date replaces startTime and endTime. All three
        // requests are then reconfigured, paging returns to page 1 with an empty point list, and
        // the history query is sent again. Any other code shows the returned ErrorMsg text.
        String url = ConstantValue.getWorkHoursByUserUrl + userId + "&date=" + date;
        LogUtils.log("StaffTrackMapFragment", "getWorkTime-URL:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("StaffTrackMapFragment", "getWorkTime-map-onSuccess:" + result);
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    if (jsonResult.getInt("ResultCode") == 0) {
                        TrackTime trackTime = new Gson().fromJson(result, TrackTimeResult.class).getResultValue();
                        Date date = dateFormat.parse(trackTime.getDate());
                        String dateTime = chineseDateFormat.format(date);
                        dateText.setText(dateTime);
                        // The date and time are joined with a space, so the time part must be
                        // HH:mm for minuteFormat to parse it. These locals shadow the fields,
                        // which is why the fields are assigned through StaffTrackMapFragment.this.
                        String startTime = trackTime.getDate() + " " + trackTime.getStartTime();
                        String endTime = trackTime.getDate() + " " + trackTime.getEndTime();
                        LogUtils.log("StaffTrackMapFragment", "map-setTrackTime-startDate:" + startTime);
                        LogUtils.log("StaffTrackMapFragment", "map-setTrackTime-endDate:" + endTime);
                        try {
                            Date start = minuteFormat.parse(startTime);
                            Date end = minuteFormat.parse(endTime);
                            StaffTrackMapFragment.this.startTime = start.getTime() / 1000;
                            StaffTrackMapFragment.this.endTime = end.getTime() / 1000;
                            LogUtils.log("StaffTrackMapFragment", "map-setTrackTime-startTime:" + StaffTrackMapFragment.this.startTime);
                            LogUtils.log("StaffTrackMapFragment", "map-setTrackTime-endTime:" + StaffTrackMapFragment.this.endTime);
                            configureStayPointRequest();
                            configureDistanceRequest();
                            // This is reset before configureHistoryTrackRequest so the rebuilt
                            // request starts at page 1. Clearing the points keeps the old window's
                            // points out of the new drawing.
                            pageIndex = 1;
                            trackPoints.clear();
                            configureHistoryTrackRequest();
                            requestHistoryTrackData();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), jsonResult.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 添加停留点
    private void addStayPointMarker(StayPoint stayPoint) {
        // Each stay marker is drawn at z-index 9 with the icon from BitmapUtil.bdB.
        MarkerOptions markerOptions = new MarkerOptions().position(MapUtil.convertLatLng(stayPoint.getLocation())).icon(BitmapUtil.bdB).zIndex(9).draggable(true);
        //生成marker
        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        Bundle bundle = new Bundle();

        FormatTrackPoint formatTrackPoint = new FormatTrackPoint();
        formatTrackPoint.setDuration(stayPoint.getDuration());
        formatTrackPoint.setLocTime(stayPoint.getLocTime());
        formatTrackPoint.setPoint(new LatLng(stayPoint.getLocation().getLatitude(),stayPoint.getLocation().getLongitude()));
        // The stay start time in seconds becomes the createTime string, which the info window
        // shows when locTime is not positive.
        long stopPointTime = stayPoint.getStartTime();
        LogUtils.log("StaffTrackMapFragment","stopPointCreateTime-stopPointTime-"+stopPointTime);
        String createTime = dateTimeFormat.format(new Date(stopPointTime*1000));
        LogUtils.log("StaffTrackMapFragment","stopPointCreateTime-LocTime-"+createTime);
        formatTrackPoint.setCreateTime(createTime);
        // This key must match the one read in the marker click listener.
        bundle.putParcelable("MarkerData", formatTrackPoint);
        marker.setExtraInfo(bundle);
        marker.setPerspective(true);
    }

    /**
     * Returns the map correlation id of the current staff info, or null before setTrackInfo has
     * been called.
     */
    private String getCorrelationId() {
        if (staffTrackInfo != null) {
            return staffTrackInfo.getBaiduMapCorrelationID();
        } else {
            return null;
        }
    }
}
