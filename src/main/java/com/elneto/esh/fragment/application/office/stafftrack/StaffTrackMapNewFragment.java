/*
 * Shows one staff member's movement for a day on a Baidu map. The day's track is fetched from the
 * app's own server, its points are converted to map coordinates and drawn as a line, and tappable
 * markers are added for stay points, whose details open in an info window. The time window starts
 * from preferences and is replaced by a work-hours lookup when the date changes; each update
 * copies it into the trace SDK's distance, stay-point and history request objects. setStaffInfo
 * must run before the view is created for the first load to happen. trackPoints accumulates and is
 * cleared before every reload.
 */
package com.elneto.esh.fragment.application.office.stafftrack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.SupplementMode;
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
import com.elneto.esh.domain.application.office.stafftrack.TrackLineInfo;
import com.elneto.esh.domain.application.office.stafftrack.TrackPointInfoResult;
import com.elneto.esh.domain.application.office.stafftrack.TrackTime;
import com.elneto.esh.domain.application.office.stafftrack.TrackTimeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapUtil;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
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
 * Acts as click listener for the query button and as the geocoder's result listener, registered in
 * onCreate.
 */
public class StaffTrackMapNewFragment extends BaseFragment implements View.OnClickListener,
        OnGetGeoCoderResultListener {
    /**
     * Set up in onCreate for at most two fraction digits, HALF_UP rounding and no grouping, then
     * used to print kilometres: 12346 m gives 12.346, printed as 12.35, and 3000 m prints as 3.
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private StaffTrackInfo staffInfo;
    /**
     * History page number: it starts at 1 and is reset to 1 when a new work-hours range arrives;
     * each page holds up to 5000 points.
     */
    private int pageIndex = 1;
    /**
     * Passed both to the history request and to drawTrack, so the requested order and the drawn
     * order agree.
     */
    private SortType sortType = SortType.asc;

    private Preferences preferences;
    private GeoCoder geoCoder;
    private BaiduMap baiduMap;
    private MapView mapView;
    private MapUtil mapUtil;
    /**
     * Epoch seconds (milliseconds divided by 1000), set by parseTimeRange and by requestTrackTime
     * and copied into every request object by the configure methods.
     */
    private long startTime;
    private long endTime;
    private DistanceRequest distanceRequest;
    private StayPointRequest stayPointRequest;
    private HistoryTrackRequest historyRequest;
    /**
     * Filled by loadTrackPoints, which appends instead of replacing, so every path that reloads
     * clears it first.
     */
    private List<FormatTrackPoint> trackPoints = new ArrayList<>();
    /**
     * Holds only the entries of type 2 from the last response, which become stay-point markers.
     */
    private List<TrackLineInfo> trackLines = new ArrayList<TrackLineInfo>();
    /**
     * Set from the tapped marker's bundle and read by showPointInfoWindow.
     */
    private FormatTrackPoint selectedPoint;
    private TextView distanceText;
    private TextView stayText;
    private TextView hintText;
    private TextView dateText;
    private TextView offlineText;
    /**
     * yyyy-MM-dd day sent as the currentDate query parameter; it starts as today and is replaced
     * by onDateChanged.
     */
    private String currentDate;
    private RoundedImageView headImage;
    private TextView nameText;
    private ProgressBar progressBar;
    private LinearLayout offlineLayout;
    private StaffTrackData trackData;
    /**
     * True from the start of requestTrackData until its onFinished, so requestTrackTime can keep
     * the progress bar visible while a track fetch is still running.
     */
    private boolean trackRequestPending;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Turns a parsed yyyy-MM-dd date into the month-day label shown in dateText.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    private MainApplication app;
    /**
     * Both ids are copied from the application object in onCreate and reused by the distance and
     * stay-point requests.
     */
    int serviceTag = 0;
    long serviceId = 0;
    /**
     * Replaced in onCreate by getEntityName, which yields null if no staff info was set before
     * onCreate.
     */
    String entityName = "myTrace";
    // 坐标类型
    private CoordType coordType = CoordType.bd09ll;

    @Override
    public void onClick(View v) {
        // Only the query button is handled, and it does nothing until staff info exists; the
        // history request is rebuilt first so it picks up the current time range and page index.
        switch (v.getId()) {
            case R.id.query_track:
                if (staffInfo == null) {
                    break;
                }
                trackPoints.clear();
                configureHistoryRequest();
                progressBar.setVisibility(View.VISIBLE);
                requestTrackData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: preferences and app must exist before parseTimeRange and the
        // configure methods read them, and the time range must be parsed before the requests copy
        // startTime and endTime.
        super.onCreate(savedInstanceState);
        //获取首选项对象
        preferences = new Preferences(getActivity());
        app = (MainApplication) getActivity().getApplicationContext();
        serviceId = app.serviceId;
        serviceTag = app.getTag();
        parseTimeRange();
        //设置输出计数格式的最大小数位数
        numberFormat.setMaximumFractionDigits(2);
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        numberFormat.setRoundingMode(roundingMode);
        //输出时不使用分组分隔符
        numberFormat.setGroupingUsed(false);
        //获取地理搜索对象
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        //获取地图帮助类对象
        mapUtil = MapUtil.getInstance();
        mapUtil.showLastLocation(app);
        // entity标识
        entityName = getEntityName();
        distanceRequest = new DistanceRequest(serviceTag, serviceId, entityName);
        stayPointRequest = new StayPointRequest();
        historyRequest = new HistoryTrackRequest();
        configureStayPointRequest();
        configureDistanceRequest();
        configureHistoryRequest();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field is bound here before onViewCreated, which may start a load that touches
        // progressBar and the summary texts.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_staff_track_map_new, container, false);

        view.findViewById(R.id.query_track).setOnClickListener(this);
        nameText = view.findViewById(R.id.name_text);
        progressBar = view.findViewById(R.id.loading_progress);
        offlineLayout = view.findViewById(R.id.offline_layout);
        hintText = view.findViewById(R.id.hint_text);
        headImage = view.findViewById(R.id.head_image);
        mapView = view.findViewById(R.id.map_view);
        distanceText = view.findViewById(R.id.distance_text);
        dateText = view.findViewById(R.id.date_text);
        offlineText = view.findViewById(R.id.offline_text);
        stayText = view.findViewById(R.id.stay_text);

        // The MapView is registered with the shared MapUtil before any track is drawn through it
        // in loadTrackPoints.
        mapUtil.setMapView(mapView);
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();

        setupMapListeners();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view's lifecycle calls are forwarded here, in onPause and in onResume, and the
        // geocoder is released when the fragment is destroyed.
        mapView.onDestroy();
        geoCoder.destroy();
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
        // The first load runs only when setStaffInfo was called before the view was created;
        // otherwise the user must use the query button or change the date.
        if (staffInfo != null) {
            bindStaffInfo();
            progressBar.setVisibility(View.VISIBLE);
            requestTrackData();
        }
    }


    private void setupMapListeners() {
        // A tap on empty map area closes any open point info window.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without a bundle are ignored; stay-point markers carry a
                // FormatTrackPoint under the "MarkerData" key, put there by addTrackMarker.
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    selectedPoint = extraInfo.getParcelable("MarkerData");
                    LatLng latLng = new LatLng(selectedPoint.getPoint().latitude, selectedPoint.getPoint().longitude);
                    showPointInfoWindow();
                }
                return false;
            }
        });
    }

    /**
     * Preference transport values 2, 3 and 4 select driving, riding and walking, both for
     * processing and for mileage supplement; any other value leaves both unset. Denoise, map-match
     * and vacuate flags also come from preferences.
     */
    private void configureDistanceRequest() {
        distanceRequest.setStartTime(startTime);
        distanceRequest.setEndTime(endTime);

        distanceRequest.setProcessed(true);
        distanceRequest.setServiceId(serviceId);
        distanceRequest.setTag(app.getTag());
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(preferences.isNeedDenoise());
        processOption.setNeedMapMatch(preferences.isNeedMapMatch());
        processOption.setNeedVacuate(preferences.isNeedVacuate());
        if (preferences.getTransportMode() == 2) {
            processOption.setTransportMode(TransportMode.driving);
        } else if (preferences.getTransportMode() == 3) {
            processOption.setTransportMode(TransportMode.riding);
        } else if (preferences.getTransportMode() == 4) {
            processOption.setTransportMode(TransportMode.walking);
        }
        distanceRequest.setProcessOption(processOption);
        if (preferences.getTransportMode() == 2) {
            distanceRequest.setSupplementMode(SupplementMode.driving); // 里程补偿方式为驾车
        } else if (preferences.getTransportMode() == 3) {
            distanceRequest.setSupplementMode(SupplementMode.riding); // 里程补偿方式为骑行
        } else if (preferences.getTransportMode() == 4) {
            distanceRequest.setSupplementMode(SupplementMode.walking); // 里程补偿方式为步行
        }
    }

    /**
     * Here preference values 1, 2 and 3 select driving, riding and walking; other values set no
     * mode. The radius threshold is truncated to int, and no mileage supplement is requested.
     */
    private void configureHistoryRequest() {
        // 设置轨迹查询起止时间
        historyRequest.setStartTime(startTime);
        historyRequest.setEndTime(endTime);
        //设置service id
        historyRequest.setServiceId(app.serviceId);
        // 设置分页
        historyRequest.setPageIndex(pageIndex);
        historyRequest.setPageSize(5000);
        // 设置坐标类型
        historyRequest.setCoordTypeOutput(coordType);
        // 设置entity名称
        historyRequest.setEntityName(getEntityName());
        // 返回纠偏后的轨迹
        historyRequest.setProcessed(true);
        historyRequest.setSortType(sortType);
        int serviceSelected = preferences.getTransportMode();
        historyRequest.setSupplementMode(SupplementMode.no_supplement);
        // 设置纠偏处理选项
        ProcessOption processOption = new ProcessOption();
        processOption.setRadiusThreshold((int) preferences.getRadiusThreshold());
        if (serviceSelected == 1) {
            processOption.setTransportMode(TransportMode.driving);
        } else if (serviceSelected == 2) {
            processOption.setTransportMode(TransportMode.riding);
        } else if (serviceSelected == 3) {
            processOption.setTransportMode(TransportMode.walking);
        }
        historyRequest.setProcessOption(processOption);
    }


    /**
     * Stay radius and stay time come from preferences. The entity name is the field set in
     * onCreate, so it is null when no staff info existed then. Transport values 2 to 4 map as in
     * configureDistanceRequest.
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
        if (preferences.getTransportMode() == 2) {
            processOption.setTransportMode(TransportMode.driving);
        } else if (preferences.getTransportMode() == 3) {
            processOption.setTransportMode(TransportMode.riding);
        } else if (preferences.getTransportMode() == 4) {
            processOption.setTransportMode(TransportMode.walking);
        }
        stayPointRequest.setProcessOption(processOption);

    }





    /**
     * Shows the staff name and avatar and the date label built from the stored yyyy-MM-dd date; if
     * that date does not parse, the label is left as it was.
     */
    private void bindStaffInfo() {
        nameText.setText(staffInfo.getStaffName());
        HttpRequestUtils.bindImageDefault(headImage, staffInfo.getHeadImg());
        try {
            String dateStr = monthDayFormat.format(dateFormat.parse(preferences.getTodayDate()));
            dateText.setText(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored start and end times as yyyy-MM-dd HH:mm and converts them to seconds. Both
     * values are assigned only after both parse, so one bad string leaves the previous range
     * unchanged.
     */
    private void parseTimeRange() {
        currentDate = dateFormat.format(new Date());
        String startTimeStr = preferences.getStartTime();
        String endTimeStr = preferences.getEndTime();
        try {
            Date d1 = minuteFormat.parse(startTimeStr);
            Date d2 = minuteFormat.parse(endTimeStr);
            startTime = d1.getTime() / 1000;
            endTime = d2.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // 画轨迹点
    private void loadTrackPoints() {
        // An empty or missing response only shows a "no track" toast; drawTrack still runs with
        // whatever trackPoints holds. Entries that CommonUtil.areBothZero flags are skipped, and
        // the rest are converted from the trace SDK's LatLng to the map's LatLng.
        if (trackData == null || trackData.getTrackLines() == null || trackData.getTrackLines().size() == 0) {
            CommonUtil.showGlobalToast("未查询到轨迹");
        } else {
            for (TrackLineInfo trackInfo : trackData.getTrackLines()) {
                if (CommonUtil.areBothZero(trackInfo.getLatitude(), trackInfo.getLongitude())) {
                    continue;
                }
                FormatTrackPoint formatTrackPoint = new FormatTrackPoint();
                formatTrackPoint.setCreateTime(trackInfo.getSLocTime());
                formatTrackPoint.setLocTime(trackInfo.getLocTime());
                formatTrackPoint.setLocationTxt(trackInfo.getLocationText());
                formatTrackPoint.setPoint(MapUtil.convertLatLng(new com.baidu.trace.model.LatLng(trackInfo.getLatitude(),
                        trackInfo.getLongitude())));
                trackPoints.add(formatTrackPoint);
            }
        }

        mapUtil.drawTrack(trackPoints, sortType);
        loadTrackLines();
    }

    // 停留点
    private void loadTrackLines() {
        // Uses the same response list as loadTrackPoints but filters only by type 2, so each stay
        // entry gets a marker regardless of its coordinates.
        trackLines.clear();
        if (trackData == null || trackData.getTrackLines() == null || trackData.getTrackLines().size() == 0) {

        } else {
            for (int j = 0; j < trackData.getTrackLines().size(); j++) {
                if (trackData.getTrackLines().get(j).getType() == 2) {
                    trackLines.add(trackData.getTrackLines().get(j));
                }
            }
            for (int i = 0; i < trackLines.size(); i++) {
                //画停留点到地图
                addTrackMarker(trackLines.get(i));
            }
        }
    }

    /**
     * Builds the popup for selectedPoint. The time comes from locTime (seconds, scaled to
     * milliseconds) when it is positive, otherwise from the stored createTime text. The duration
     * is in seconds, so 4500 s becomes 75 minutes, shown as 1 hour 15 minutes.
     */
    private void showPointInfoWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_windows, null);
        TextView location = contentView.findViewById(R.id.location_text);
        TextView time = contentView.findViewById(R.id.time_text);
        TextView stayTime = contentView.findViewById(R.id.stay_time_text);
        LinearLayout stayLayout = contentView.findViewById(R.id.stay_layout);
        View line = contentView.findViewById(R.id.line);
        location.setText(selectedPoint.getLocationTxt());
        if (selectedPoint != null) {
            if (selectedPoint.getLocTime() > 0) {
                time.setText(dateTimeFormat.format(new Date(selectedPoint.getLocTime() * 1000L)));
            } else {
                time.setText(selectedPoint.getCreateTime());
            }
            long minutes = selectedPoint.getDuration() / 60;
            // The stay row and its divider are made visible only for stays of at least one minute.
            if (minutes > 0) {
                line.setVisibility(View.VISIBLE);
                stayLayout.setVisibility(View.VISIBLE);
            }
            if (minutes >= 60) {
                long hour = minutes / 60;
                stayTime.setText("停留" + hour + "小时" + minutes % 60 + "分钟");
            } else {
                stayTime.setText("停留" + minutes + "分钟");
            }
        }
        // Anchored at the point stored in the marker bundle, with a vertical offset of -100.
        InfoWindow infoWindow = new InfoWindow(contentView, selectedPoint.getPoint(), -100);
        baiduMap.showInfoWindow(infoWindow);
    }


    /**
     * Returns null when no staff is set; callers pass this straight into the requests.
     */
    private String getEntityName() {
        String enName = null;
        if (staffInfo != null) {
            enName = staffInfo.getBaiduMapCorrelationID();
        }
        return enName;
    }

    /**
     * Public entry point for a new day. It starts the work-hours lookup, which updates the time
     * range and the date label, and the track fetch, which uses the new currentDate; both run
     * asynchronously and may finish in either order.
     */
    public void onDateChanged(String selectedDate) {
        currentDate = selectedDate;
        trackPoints.clear();
        requestTrackTime(preferences.getServiceSpaceId(), selectedDate);
        if (staffInfo != null) {
            progressBar.setVisibility(View.VISIBLE);
            requestTrackData();
        }

    }

    /**
     * Only stores the value and triggers no load; it must be called before onCreate for the entity
     * name and before onViewCreated for the automatic first load.
     */
    public void setStaffInfo(StaffTrackInfo info) {
        this.staffInfo = info;
    }

    /**
     * GETs the day's track using staff id, currentDate and service space id. On ResultCode 0 the
     * whole body is parsed with Gson, trackData is replaced even if the value is null, the summary
     * is shown only for a non-null value, and the points are drawn. Any other code shows zero
     * distance and zero stay. Malformed JSON is only logged.
     */
    private void requestTrackData() {
        trackRequestPending = true;
        HttpRequestUtils.httpGet(ConstantValue.getStaffTracksUrl + staffInfo.getStaffId() + "&currentDate=" +
                currentDate + "&serviceSpaceId=" + preferences.getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the pending flag and the spinner are always
                // reset.
                trackRequestPending = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        TrackPointInfoResult trackPointInfoResult = new Gson().fromJson(result,
                                TrackPointInfoResult.class);
                        trackData = trackPointInfoResult.getResultValue();
                        if (trackPointInfoResult.getResultValue() != null) {
                            showTrackSummary(trackPointInfoResult.getResultValue());
                        }
                        loadTrackPoints();
                    } else {
                        distanceText.setText("里程约0公里，");
                        stayText.setText("停留0分钟");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the summary texts from the given data. Stay time is already in minutes, while offline
     * time is in seconds and divided by 60: 5400 s gives 90 minutes, shown as 1 hour 30 minutes,
     * and under one minute hides the offline text. Distance is in metres and printed in kilometres
     * with numberFormat.
     */
    private void showTrackSummary(StaffTrackData trackData) {
        int stayMinutes = trackData.getStayTime();
        int offMinutes = trackData.getOffLineTime() / 60;
        if (offMinutes > 0) {
            offlineText.setVisibility(View.VISIBLE);
        } else {
            offlineText.setVisibility(View.GONE);
        }
        offlineLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        if (offMinutes > 0 && offMinutes < 60) {
            offlineText.setText("轨迹不全，离线" + offMinutes + "分钟");
        } else if (offMinutes >= 60) {
            long hour = offMinutes / 60;
            int minutes = offMinutes % 60;
            offlineText.setText("轨迹不全，离线" + hour + "小时" + minutes + "分钟");
        }
        if (stayMinutes >= 60) {
            long hour = stayMinutes / 60;
            int minutes = stayMinutes % 60;
            stayText.setText(",停留" + hour + "小时" + minutes + "分钟");
        } else {
            long minutes = stayMinutes % 60;
            stayText.setText(",停留" + minutes + "分钟");
        }
        distanceText.setText("里程约" + numberFormat.format(trackData.getDistance() / 1000.0) + "公里");
    }

    /**
     * GETs the work hours for the space and date. On ResultCode 0 it sets the date label, builds
     * "date start" and "date end" strings in yyyy-MM-dd HH:mm, converts them to seconds and
     * rebuilds all three requests from page 1 with the point list cleared. Otherwise the server's
     * ErrorMsg is shown in a toast.
     */
    private void requestTrackTime(String spaceId, String currentDate) {
        HttpRequestUtils.httpGet(ConstantValue.getWorkHoursUrl + spaceId + "&date=" + currentDate,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                TrackTimeResult trackTimeResult = new Gson().fromJson(result, TrackTimeResult.class);
                                TrackTime trackTime = trackTimeResult.getResultValue();
                                // A date that fails to parse here is caught by the outer handler,
                                // so the time range and the requests stay unchanged.
                                dateText.setText(monthDayFormat.format(dateFormat.parse(trackTime.getDate())));
                                String startTimeStr = trackTime.getDate() + " " + trackTime.getStartTime();
                                String endTimeStr = trackTime.getDate() + " " + trackTime.getEndTime();
                                try {
                                    Date d1 = minuteFormat.parse(startTimeStr);
                                    Date d2 = minuteFormat.parse(endTimeStr);
                                    startTime = d1.getTime() / 1000;
                                    endTime = d2.getTime() / 1000;
                                    configureStayPointRequest();
                                    configureDistanceRequest();
                                    pageIndex = 1;
                                    trackPoints.clear();
                                    configureHistoryRequest();
                                    // The bar stays visible only while a track fetch started by
                                    // onDateChanged has not finished.
                                    progressBar.setVisibility(trackRequestPending ? View.VISIBLE : View.GONE);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 添加停留点覆盖物
     *
     * @param trackInfo 停留点信息
     */
    private void addTrackMarker(TrackLineInfo trackInfo) {
        // The marker is placed at the converted coordinates with the stay icon above most
        // overlays. The bundled point keeps the raw latitude and longitude, and its createTime is
        // formatted from locTime in seconds times 1000, so the info window shows a full date and
        // time.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(MapUtil.convertLatLng(new com.baidu.trace.model.LatLng(trackInfo.getLatitude(),
                        trackInfo.getLongitude())))
                .icon(BitmapUtil.bdB)
                .zIndex(9)
                .draggable(true);

        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        Bundle bundle = new Bundle();
        FormatTrackPoint point = new FormatTrackPoint();
        point.setDuration(trackInfo.getDuration());
        point.setLocTime(trackInfo.getLocTime());
        point.setPoint(new LatLng(trackInfo.getLatitude(), trackInfo.getLongitude()));
        long time = trackInfo.getLocTime();
        point.setCreateTime(dateTimeFormat.format(new Date(time * 1000)));
        point.setLocationTxt(trackInfo.getLocationText());
        bundle.putParcelable("MarkerData", point);
        marker.setExtraInfo(bundle);
        marker.setPerspective(true);

    }

    /******************** 监听接口实现 ******************/


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }


}
