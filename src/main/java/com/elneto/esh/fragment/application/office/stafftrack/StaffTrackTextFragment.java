/*
 * Shows one staff member's movement record for a single day: a header with name, photo and date, a
 * summary of distance, stay time and offline time, and a list of track sections. onCreate reads
 * stored settings and sets the default time window. onViewCreated builds the adapter over
 * trackPointInfos and, when staff info was already handed in through setStaffTrackInfo, requests
 * the day's track and fills the header. setDateAndReload switches the day and asks for that day's
 * work hours and track again. Each track reply refills trackPointInfos in place and fills the
 * summary texts, and onFinished then chooses between the list and the empty image.
 */
package com.elneto.esh.fragment.application.office.stafftrack;

import android.os.Bundle;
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
import com.elneto.esh.adapter.application.office.stafftrack.TimeListAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackData;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.domain.application.office.stafftrack.TrackPointInfo;
import com.elneto.esh.domain.application.office.stafftrack.TrackPointInfoResult;
import com.elneto.esh.domain.application.office.stafftrack.TrackTime;
import com.elneto.esh.domain.application.office.stafftrack.TrackTimeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.xlistview.XListView;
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
 * 人员轨迹界面
 */
public class StaffTrackTextFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Created in onCreate before initTimeRange, which reads the stored window from it; requests
     * later read the service space id from it too.
     */
    private Preferences preferences;
    /**
     * One list object shared with TimeListAdapter: replies clear and refill it in place and
     * setDateAndReload empties it, so the adapter keeps pointing at the current rows.
     */
    private List<TrackPointInfo> trackPointInfos = new ArrayList<>();
    /**
     * Set up in onCreate to print kilometres with at most two decimals, half-up rounding and no
     * grouping separators, e.g. 1234 metres gives 1.234, printed as "1.23".
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView dateText;
    private TextView stayText;
    private TextView offlineText;
    private TextView distanceText;
    private ListView listView;
    private ProgressBar progressBar;
    private ImageView emptyView;
    private TimeListAdapter timeAdapter;
    private StaffTrackInfo staffTrackInfo;
    /**
     * Day sent with each track request, in yyyy-MM-dd form; initTimeRange sets it to today and
     * setDateAndReload replaces it.
     */
    private String date;
    private MainApplication app;
    //轨迹开始时间
    private long startTime = (int) (System.currentTimeMillis() / 1000 - 12 * 60 * 60);
    //轨迹结束时间
    private long endTime = (int) (System.currentTimeMillis() / 1000);
    private int pageSize = 100;
    //从第一页开始
    private int pageIndex = 1;
    private List<TrackPoint> trackPoints = new ArrayList<>();
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");
    int tag = 0;
    long serviceId = 0;
    String traceName = "myTrace";
    private SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        app = (MainApplication) getActivity().getApplicationContext();
        serviceId = app.serviceId;
        tag = app.getTag();
        initTimeRange();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        // getCorrelationId returns null while staffTrackInfo is unset, so traceName is null unless
        // setStaffTrackInfo ran before onCreate.
        traceName = getCorrelationId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is looked up here because the request callbacks write to these fields;
        // attachToRoot is false because the fragment's host adds the returned view to container
        // itself.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_staff_track_time, container, false);
        nameText = root.findViewById(R.id.name_text);
        headImage = root.findViewById(R.id.head_image);
        distanceText = root.findViewById(R.id.distance_text);
        dateText = root.findViewById(R.id.date_text);
        offlineText = root.findViewById(R.id.offline_text);
        stayText = root.findViewById(R.id.stay_text);
        listView = root.findViewById(R.id.list_view);
        progressBar = root.findViewById(R.id.progressBar);
        emptyView = root.findViewById(R.id.empty_view);
        return root;
    }

    //下拉刷新数据
    @Override
    public void onRefresh() {
        pageIndex = 1;
        trackPoints.clear();
        if (staffTrackInfo != null)
            loadTrackPoints(staffTrackInfo.getStaffId(), date, preferences.getServiceSpaceId());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives staffTrackInfo as it stands now; a later setStaffTrackInfo call
        // changes the field here but this class does not pass it on to the adapter.
        timeAdapter = new TimeListAdapter(getActivity(), trackPointInfos, staffTrackInfo);
        listView.setAdapter(timeAdapter);
        if (staffTrackInfo != null)
            loadTrackPoints(staffTrackInfo.getStaffId(), date, preferences.getServiceSpaceId());
        if (staffTrackInfo != null)
            updateHeader();
    }

    //初始化时间
    private void initTimeRange() {
        date = dateOnlyFormat.format(new Date());
        String startTimeStr = preferences.getStartTime();
        String endTimeStr = preferences.getEndTime();
        Date startdate;
        Date enddate;
        try {
            // Both strings are parsed before either field is written, so if either fails the
            // window keeps its initial value, the twelve hours up to now.
            startdate = minuteFormat.parse(startTimeStr);
            enddate = minuteFormat.parse(endTimeStr);
            // Date.getTime is in milliseconds; dividing by 1000 gives epoch seconds, e.g.
            // 90,061,000 ms becomes 90,061 s, the same unit the field initializers use.
            startTime = startdate.getTime() / 1000;
            endTime = enddate.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //头部显示日期和人物信息
    private void updateHeader() {
        nameText.setText(staffTrackInfo.getStaffName());
        HttpRequestUtils.bindImageDefault(headImage, staffTrackInfo.getHeadImg());
        String showDateStr = null;
        try {
            // Turns the stored yyyy-MM-dd day into a month-and-day label; if parsing fails,
            // setText receives null.
            showDateStr = chineseDateFormat.format(dateFormat.parse(preferences.getTodayDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateText.setText(showDateStr);
    }

    /**
     * The list is cleared and the view notified at once; loadTrackPoints' onFinished notifies it
     * again when the reply arrives.
     */
    public void setDateAndReload(String date) {
        this.date = date;
        trackPointInfos.clear();
        // timeAdapter is only built in onViewCreated, so before then the list is emptied without
        // notifying anything.
        if (timeAdapter != null)
            timeAdapter.notifyDataSetChanged();
        // The work-hours request runs regardless of staff info, while the track request needs it;
        // the two replies are independent and may arrive in either order.
        loadTrackTime(preferences.getServiceSpaceId(),date);
        if (staffTrackInfo != null)
            loadTrackPoints(staffTrackInfo.getStaffId(), this.date, preferences.getServiceSpaceId());
    }

    public void setStaffTrackInfo(StaffTrackInfo staffInfo) {
        staffTrackInfo = staffInfo;
    }

    private void loadTrackTime(String sevicespaceId,String dateTime){
        String url = ConstantValue.getWorkHoursUrl+sevicespaceId+"&date="+dateTime;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        TrackTimeResult tResuolt = new Gson().fromJson(content, TrackTimeResult.class);
                        TrackTime resultValue = tResuolt.getResultValue();
                        // If the reply's date does not parse, the ParseException jumps to the
                        // outer handler, so neither the label nor the window changes.
                        String showDateStr = chineseDateFormat.format(dateFormat.parse(resultValue.getDate()));
                        dateText.setText(showDateStr);
                        String startDate = resultValue.getDate()+" "+resultValue.getStartTime();
                        String endDate = resultValue.getDate()+" "+resultValue.getEndTime();
                        try {
                            // Both times are parsed before startTime or endTime is assigned, so
                            // one bad time string leaves the whole window unchanged.
                            Date startTimedate = minuteFormat.parse(startDate);
                            Date endTimedate = minuteFormat.parse(endDate);
                            startTime = startTimedate.getTime() / 1000;
                            endTime = endTimedate.getTime() / 1000;

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any non-zero ResultCode shows the server's ErrorMsg as a short toast; a
                        // missing ErrorMsg throws JSONException instead, which is caught below.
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
    private String getCorrelationId() {
        if (staffTrackInfo != null) {
            return staffTrackInfo.getBaiduMapCorrelationID();
        } else {
            return null;
        }
    }

    //读取当天人员轨迹交互数据
    private void loadTrackPoints(String staffID, String date, String serviceSpaceId) {
        String url = ConstantValue.getStaffTracksUrl + staffID + "&currentDate=" + date + "&serviceSpaceId=" + serviceSpaceId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Shows the list when trackPointInfos has at least one entry and the empty image
                // otherwise; either way the progress bar is hidden and the adapter redraws.
                if (trackPointInfos != null && trackPointInfos.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
                timeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        TrackPointInfoResult tResuolt = new Gson().fromJson(content, TrackPointInfoResult.class);
                        StaffTrackData resultValue = tResuolt.getResultValue();
                        if (resultValue != null) {
                            // Cleared and refilled rather than reassigned, because the adapter
                            // holds this same list object.
                            trackPointInfos.clear();
                            trackPointInfos.addAll(resultValue.getTrackSections());
                            showTrackSummary(resultValue);
                        }
                    } else {
                        // Any other code zeroes the distance and stay texts but leaves the rows
                        // and the offline text as they were.
                        distanceText.setText("里程约0公里，");
                        stayText.setText("停留0分钟");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示轨迹简要信息
    private void showTrackSummary(StaffTrackData trackData) {
        int stayTime = trackData.getStayTime();
        // Offline time arrives in seconds and integer division makes whole minutes, so anything
        // under 60 seconds counts as zero and hides the offline label.
        long offlineTime = trackData.getOffLineTime() / 60;
        if (offlineTime > 0) {
            offlineText.setVisibility(View.VISIBLE);
        } else {
            offlineText.setVisibility(View.GONE);
        }
        // Under an hour prints minutes only; from 60 minutes up it splits into hours and minutes,
        // e.g. 4500 seconds gives 75 minutes, shown as 1 hour 15 minutes.
        if (offlineTime > 0 && offlineTime < 60) {
            offlineText.setText("轨迹不全，离线" + offlineTime + "分钟");
        } else if (offlineTime >= 60) {
            long offlineHour = offlineTime / 60;
            long offlineMin = offlineTime % 60;
            offlineText.setText("轨迹不全，离线" + offlineHour + "小时" + offlineMin + "分钟");
        }
        // stayTime is already in minutes, e.g. 135 prints as 2 hours 15 minutes and 45 as 45
        // minutes.
        if (stayTime >= 60) {
            int stayHour = stayTime / 60;
            int stayMin = stayTime % 60;
            stayText.setText(",停留" + stayHour + "小时" + stayMin + "分钟");
        } else {
            int stayMin = stayTime % 60;
            stayText.setText(",停留" + stayMin + "分钟");
        }
        // Dividing by 1000.0 turns metres into fractional kilometres before numberFormat rounds
        // them.
        distanceText.setText("里程约" + numberFormat.format(trackData.getDistance() / 1000.0) + "公里");

    }

    @Override
    public void onLoadMore() {

    }
}
