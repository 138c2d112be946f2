/*
 * Shows one staff member's track for a chosen day as text. It has a header with name, photo and
 * date, a summary of distance, stay time and offline time, and a list of track sections.
 * onViewCreated builds the adapter with staffTrackInfo and loads data only if setStaffTrackInfo
 * has already been called. setCurrentDate switches to another day: it clears the list, requests
 * that day's work hours, which update the date label and startTime and endTime, and requests the
 * track again. Each successful track response replaces trackPoints, and onFinished then switches
 * between the list and the empty image and refreshes the adapter.
 */
package com.elneto.esh.fragment.staff_position;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.trace.api.track.TrackPoint;
import com.elneto.esh.R;
import com.elneto.esh.adapter.timeline.TimeListAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.track.StaffTrackData;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.domain.track.TrackPointInfo;
import com.elneto.esh.domain.track.TrackPointInfoResult;
import com.elneto.esh.domain.track.TrackTime;
import com.elneto.esh.domain.track.TrackTimeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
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
 * Serves as the pull-to-refresh listener, and onRefresh reloads the track for the current date.
 */
public class StaffTrackTextFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = "StaffTrackTextFragment";
    private RoundedImageView headImage;
    private ProgressBar progressBar;
    private ListView listView;
    private TextView stayTimeText;
    private TextView distanceText;
    private TextView nameText;
    private TextView dateText;
    /**
     * Set in onCreate to at most two decimals, HALF_UP and no grouping, so a distance of 12346 m
     * shows as "12.35" and 2500 m as "2.5".
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private TextView offlineText;
    private MainApplication app;
    private String currentDate;
    private List<TrackPointInfo> trackPoints = new ArrayList();
    private Preferences preferences;
    /**
     * 起止时间（单位：s）
     */
    private long startTime = (int) (System.currentTimeMillis() / 1000 - 12 * 3600);
    private long endTime = (int) (System.currentTimeMillis() / 1000);
    /**
     * 分页大小
     */
    private int pageSize = 100;
    /**
     * 页码
     */
    private int pageIndex = 1;

    private TimeListAdapter adapter;
    private StaffTrackInfo staffTrackInfo;
    /**
     * 轨迹点集合
     */
    private List<TrackPoint> trackPointList = new ArrayList<>();
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");
    int serviceSpaceId = 0;
    long lastSyncTime = 0;
    /**
     * entity标识
     */
    String traceName = "myTrace";
    private ImageView emptyImage;
    private SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        app = (MainApplication) getActivity().getApplicationContext();
        // Preferences must exist before loadTimeRange reads the stored start and end times.
        lastSyncTime = app.traceServiceId;
        serviceSpaceId = app.nextSequence();
        loadTimeRange();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        // Gives staffName_organizationId_staffId, for example "N_12_345", or null when
        // setStaffTrackInfo was not called before onCreate.
        traceName = buildTraceName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.staff_track_overview_layout, container, false);
        nameText = (TextView) view.findViewById(R.id.item_head_name);
        headImage = (RoundedImageView) view.findViewById(R.id.staff_head_image);
        distanceText = (TextView) view.findViewById(R.id.distance_text_view);
        dateText = (TextView) view.findViewById(R.id.date_text_view);
        offlineText = (TextView) view.findViewById(R.id.in_work_time_text_view);
        stayTimeText = (TextView) view.findViewById(R.id.stay_time_text_view);
        listView = (ListView) view.findViewById(R.id.list_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        emptyImage = (ImageView) view.findViewById(R.id.emptyImage);
        return view;
    }

    private String buildTraceName() {
        if (staffTrackInfo != null) {
            return staffTrackInfo.getStaffName() + "_" + staffTrackInfo.getOrganizationId() + "_" + staffTrackInfo.getStaffId();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter holds the same trackPoints list, so later clear and addAll calls followed by
        // notifyDataSetChanged update it without a new adapter.
        adapter = new TimeListAdapter(getActivity(), trackPoints, staffTrackInfo);
        listView.setAdapter(adapter);
        if (staffTrackInfo != null) {
            // currentDate is today in yyyy-MM-dd from loadTimeRange, unless setCurrentDate has
            // already changed it.
            loadTrackPoints(staffTrackInfo.getStaffId(), currentDate, preferences.getServiceSpaceId());
        }
        if (staffTrackInfo != null) {
            refreshHeader();
        }
    }

    /**
     * 加载轨迹点数据
     */
    private void loadTrackPoints(String staffId, String currentDate, String serviceSpaceId) {

        String url = "http://app.service.example/newapi/BaiduMap/GetStaffTracks?staffId=" + staffId + "&currentDate=" + currentDate
                + "&serviceSpaceId=" + serviceSpaceId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // trackPoints is never null here; the list shows when it has entries, and the
                // empty image shows otherwise.
                if (trackPoints != null && trackPoints.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        TrackPointInfoResult trackPointInfoResult = gson.fromJson(result, TrackPointInfoResult.class);
                        StaffTrackData trackData = trackPointInfoResult.getResultValue();
                        if (trackData != null) {
                            // Sections are replaced only when the result value is non-null, and a
                            // non-zero ResultCode keeps the old sections but sets the summary to
                            // zero.
                            trackPoints.clear();
                            trackPoints.addAll(trackData.getTrackSections());
                            showTrackSummary(trackData);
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

    private void showTrackSummary(StaffTrackData trackData) {
        // offLineTime is divided by 60 and shown as minutes, for example 5400 gives 90 and
        // "1小时30分钟", while anything under 60 gives 0 and hides the text. stayTime is already in
        // minutes, so 75 shows "1小时15分钟" and 45 shows "45分钟".
        int stayTime = trackData.getStayTime();
        int offLineTime = trackData.getOffLineTime();
        int secondTime = offLineTime / 60;
        if (secondTime > 0) {
            offlineText.setVisibility(View.VISIBLE);
        } else {
            offlineText.setVisibility(View.GONE);
        }
        if (secondTime > 0 && secondTime < 60) {
            offlineText.setText("轨迹不全，离线" + secondTime + "分钟");
        } else if (secondTime >= 60) {
            long hour = secondTime / 60;
            int minute = secondTime % 60;
            offlineText.setText("轨迹不全，离线" + hour + "小时" + minute + "分钟");
        }

        if (stayTime >= 60) {
            int hour = stayTime / 60;
            int minute = stayTime % 60;
            stayTimeText.setText(",停留" + hour + "小时" + minute + "分钟");
        } else {
            int minutes = stayTime % 60;
            stayTimeText.setText(",停留" + minutes + "分钟");
        }
        // Distance is divided by 1000 and formatted as kilometres with the two-decimal rules set
        // in onCreate.
        distanceText.setText("里程约" + numberFormat.format((trackData.getDistance() / 1000.0)) + "公里");
    }

    /**
     * 刷新头部信息
     */
    private void refreshHeader() {
        nameText.setText(staffTrackInfo.getStaffName());
        HttpRequestUtils.loadImage(headImage, staffTrackInfo.getHeadImg());
        // The stored date is parsed as yyyy-MM-dd and shown as MM月dd日; a parse failure leaves the
        // string null, which clears the label.
        String date = preferences.getTodayDate();
        String chineseDateString = null;
        Date parseDate = null;
        try {
            parseDate = dateFormat.parse(date);
            chineseDateString = chineseDateFormat.format(parseDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateText.setText(chineseDateString);
    }

    private void loadTimeRange() {
        // currentDate starts as today, while the time window comes from the stored "yyyy-MM-dd
        // HH:mm" strings.
        currentDate = todayFormat.format(new Date());
        String startTimeText = preferences.getStartTime();
        String endTimeText = preferences.getEndTime();
        try {
            Date startDate = minuteFormat.parse(startTimeText);
            Date endDate = minuteFormat.parse(endTimeText);
            // Both values are assigned only after both strings parse, so if either fails the
            // 12-hour default is kept for both.
            startTime = startDate.getTime() / 1000;
            endTime = endDate.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
        trackPoints.clear();
        // The work-hours and track requests run at the same time, and their responses may arrive
        // in either order.
        loadWorkHours(preferences.getServiceSpaceId(), currentDate);
        if (staffTrackInfo != null) {
            loadTrackPoints(staffTrackInfo.getStaffId(), this.currentDate, preferences.getServiceSpaceId());
        }
    }

    public void setStaffTrackInfo(StaffTrackInfo staffTrackInfo) {
        this.staffTrackInfo = staffTrackInfo;
    }

    private void loadWorkHours(String serviceSpaceId, String currentDate) {
        String url = "http://app.service.example/newapi/BaiduMap/GetWorkHours?serviceSpaceId=" + serviceSpaceId
                + "&date=" + currentDate;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        TrackTimeResult trackTimeResult = gson.fromJson(result, TrackTimeResult.class);
                        TrackTime trackTime = trackTimeResult.getResultValue();
                        String chineseDateString = null;
                        Date parseDate = null;
                        // A date that does not parse jumps to the outer ParseException catch,
                        // skipping the label and the start and end update.
                        parseDate = dateFormat.parse(trackTime.getDate());
                        chineseDateString = chineseDateFormat.format(parseDate);
                        dateText.setText(chineseDateString);
                        // The day plus a space plus each HH:mm time forms the yyyy-MM-dd HH:mm
                        // text that minuteFormat expects.
                        String startTimeText = trackTime.getDate() + " " + trackTime.getStartTime();
                        String endTimeText = trackTime.getDate() + " " + trackTime.getEndTime();
                        try {
                            Date startDate = minuteFormat.parse(startTimeText);
                            Date endDate = minuteFormat.parse(endTimeText);
                            startTime = startDate.getTime() / 1000;
                            endTime = endDate.getTime() / 1000;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // trackPointList is cleared here, but the adapter's trackPoints is replaced only when the
        // reload succeeds.
        pageIndex = 1;
        trackPointList.clear();
        if (staffTrackInfo != null) {
            loadTrackPoints(staffTrackInfo.getStaffId(), currentDate, preferences.getServiceSpaceId());
        }
    }

    @Override
    public void onLoadMore() {

    }
}
