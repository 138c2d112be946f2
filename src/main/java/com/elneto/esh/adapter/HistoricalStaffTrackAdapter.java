/*
 * Binds one history-track row per HistoryTrackInfo for a single person. That person's name, avatar
 * and last update time come from bindLocation, which should run before rows are drawn, since
 * getView parses the stored modifyTime. For each row, getView shows the day and a lost-contact
 * note when the last update is over ten minutes old. It then works out a time window from the
 * track date and stores it in the shared startTime/endTime fields. configureRequests copies that
 * window into fresh distance and stay-point requests sent through app.mClient. The two async
 * callbacks write mileage and total stay minutes back only while the row still carries that bind's
 * token, and a click opens StaffDetailedTrackActivity.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.trace.api.analysis.DrivingBehaviorResponse;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPoint;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.stafftrack.StaffDetailedTrackActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.LocationEntity;
import com.elneto.esh.domain.track.HistoryTrackInfo;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 历史轨迹条目适配器
 */

public class HistoricalStaffTrackAdapter extends BaseCommonAdapter<HistoryTrackInfo>{

    private LocationEntity location;
    private Context context;
    private List<HistoryTrackInfo>trackList;
    /**
     * Last location update as "yyyy-MM-dd HH:mm:ss" text, set by bindLocation and parsed on every
     * getView for the lost-contact note.
     */
    private String modifyTime;
    private String name;
    private String headImage;

    //轨迹追踪所必备的参数
    private MainApplication app;
    /**
     * Copied from the application in the constructor and set on both requests.
     */
    long serviceId=0;
    private DistanceRequest distanceRequest;   //获取里程信息
    private StayPointRequest stayPointRequest; //获取停留时长
    /**
     * Passed to the DistanceRequest constructor, but configureRequests then replaces the request's
     * tag with app.getTag().
     */
    int tag = 2;
    /**
     * Epoch seconds shared by all rows: each getView overwrites startTime and endTime before
     * configureRequests reads them, so they always hold the window of the row bound last.
     */
    long startTime=(System.currentTimeMillis()/1000) - 12*60*60;
    long endTime = System.currentTimeMillis()/1000;
    /**
     * Set up in the constructor for at most two decimals, half-up and no grouping, so 1234.567
     * formats as "1234.57".
     */
    private NumberFormat distanceFormat = NumberFormat.getNumberInstance();
    //轨迹时间格式化
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Renders only month and day, dropping year and time.
     */
    private SimpleDateFormat dayFormat=new SimpleDateFormat("MM-dd");
    //日历定位
    private Calendar calendar;
    //今天是今年的第几天
    private int currentDay;

    public HistoricalStaffTrackAdapter(Context context,List<HistoryTrackInfo>trackList){
        super(context,trackList);
        this.context=context;
        this.trackList=trackList;

        //初始化app
        app=(MainApplication)(context.getApplicationContext());
        serviceId=app.serviceId;
        //初始化里程格式化
        distanceFormat.setMaximumFractionDigits(2); // 设置保留位数
        distanceFormat.setRoundingMode(RoundingMode.HALF_UP);
        distanceFormat.setGroupingUsed(false);
        //初始化日历定位
        calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        // Captured once at construction, so it does not move forward if the adapter outlives the
        // day.
        currentDay=calendar.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * Each bind sends two queries whose answers arrive later, possibly after this view has been
     * recycled for another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //引用ViewHolder,,完成View复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.history_staff_track_item, position);
        //头像
        RoundedImageView imgLocationLogoIv=(RoundedImageView) holder.findView( R.id.img_location_logo_iv);
        TextView tvNames=(TextView)holder.findView( R.id.tv_names);
        TextView tripMilestrv=(TextView)holder.findView( R.id.trip_milestrv);
        TextView totalStayPointStv=(TextView)holder.findView(R.id.total_stay_point_stv);
        TextView formateDate=(TextView)holder.findView(R.id.formate_date);
        TextView formateTime=(TextView)holder.findView(R.id.formate_time);

        //格式化显示日期
        String createTime=trackList.get(position).getTrackDate();
        LogUtils.log("StaffTrackAdapter","createTime:"+createTime);
        try {
            //将修改时间转化为long类型
            Date modifyTimeDate=dateTimeFormat.parse(modifyTime);
            //将当前轨迹对象对应的日期显示出来
            Date date = dateTimeFormat.parse(createTime);
            //获取当前定位时间
            String formatDate= dayFormat.format(date);
            LogUtils.log("StaffTrackAdapter","formatDate:"+formatDate);
            formateDate.setText(formatDate);
            //获取修改时间对应long类型的值
            long parseTime = modifyTimeDate.getTime();
            LogUtils.log("StaffTrackAdapter","simpleDateFormat-parseTime:"+parseTime);

            //获取当前时间毫秒值
            long timeMillis = System.currentTimeMillis();
            //计算出两个时间点之间相差多少毫秒
            long fenTime = timeMillis - parseTime;
            // Ten minutes is 600000 ms; at or under that the note is hidden, so a recycled row
            // does not keep an old note.
            if (fenTime > 1000 * 60 * 10){
                //定位时间距现在超过10分钟，标记为离线
                formateTime.setVisibility(View.VISIBLE);
                // The ten-minute grace is subtracted before converting, and integer division
                // truncates: 75 minutes since the update gives 65, shown as 1 hour 5 minutes.
                long lostTime = (fenTime - 1000*60*10)/1000/60;
                if (lostTime < 60){
                    formateTime.setText("轨迹不全，失联"+lostTime+"分钟");
                }else {
                    formateTime.setText("轨迹不全，失联"+lostTime/60+"小时"+lostTime%60+"分钟");
                }
            }else {
                //定位时间在10分钟以内，标记为在线
                formateTime.setVisibility(View.GONE);
            }
            LogUtils.log("StaffTrackAdapter","simpleDateFormat-timeMillis:"+timeMillis);
            LogUtils.log("StaffTrackAdapter","simpleDateFormat-fenTime:"+fenTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Carries only the bound name and avatar; the click handler below hands it to the detail
        // screen.
        final StaffTrackInfo info=new StaffTrackInfo();
        info.setHeadImg(headImage);
        info.setStaffName(name);
        //将响应信息的信息添加到LocationEntity实体对象中去
        LocationEntity locationEntity=new LocationEntity();
        locationEntity.setHeadImage(headImage);
        locationEntity.setModifyTime(modifyTime);
        locationEntity.setName(name);
        LogUtils.log("StaffTrackAdapter","TrackDate--:"+ trackList.get(position).getTrackDate());
        locationEntity.setTrackTime(trackList.get(position).getTrackDate());

        //获取当前日期是今年第几天
        try {
            LogUtils.log("StaffTrackAdapter","currentDay:"+currentDay);
            Date date = dateTimeFormat.parse(trackList.get(position).getTrackDate());
            calendar.setTime(date);
            int historyDay = calendar.get(Calendar.DAY_OF_YEAR);
            LogUtils.log("StaffTrackAdapter","historyDay:"+historyDay);
            int diffDay=currentDay-historyDay;
            LogUtils.log("StaffTrackAdapter","diffDay--:"+diffDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        //用户名字
        tvNames.setText(name);
        //加载头像
        HttpRequestUtils.loadImage(imgLocationLogoIv, headImage);
        //开始时间
        final Calendar startCalendar = Calendar.getInstance();

        // Works out the query window in seconds. When the track date is today the window is the
        // last 12 hours.
        try {
            Date  startDate=dateTimeFormat.parse(trackList.get(position).getTrackDate());
            startCalendar.setTime(startDate);
            int dayOfYear = startCalendar.get(Calendar.DAY_OF_YEAR);
            LogUtils.log("StaffTrackAdapter","Calendar-dayOfYear:"+dayOfYear);

            Date currentDate=new Date();
            startCalendar.setTime(currentDate);
            int currentDay = startCalendar.get(Calendar.DAY_OF_YEAR);
            LogUtils.log("StaffTrackAdapter","currentDay-"+currentDay);
            // Counting local days since the epoch, rather than using DAY_OF_YEAR, keeps the
            // difference right across a year boundary, e.g. a track dated yesterday gives 1.
            long dayDiff=toLocalDay(currentDate)-toLocalDay(startDate);

            if (dayDiff != 0){
                // A negative day difference, such as a date in the future, is raised to 1.
                int fragmentDay=dayDiff>0?(int)dayDiff:1;
                LogUtils.log("StaffTrackAdapter","fragment-day---:"+fragmentDay);
                // The window is measured back from now, not from midnight: for a difference of 1
                // it runs from 48 hours ago to 24 hours ago.
                startTime=(int)((System.currentTimeMillis()/1000)- (fragmentDay+1)*24*60*60);
                endTime=(int)((System.currentTimeMillis()/1000)- (fragmentDay)*24*60*60);
                LogUtils.log("StaffTrackAdapter","calendar-startTime:"+startTime);
                LogUtils.log("StaffTrackAdapter","calendar-endTime:"+endTime);
            }else {
                // Today's track always uses the last 12 hours up to now.
                startTime=(System.currentTimeMillis()/1000) - 12*60*60;
                endTime=System.currentTimeMillis()/1000;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //查询当前人的12小时内的轨迹
        LogUtils.log("StaffTrackAdapter","startTime1:"+((System.currentTimeMillis()/1000) - 12*60*60));
        LogUtils.log("StaffTrackAdapter","startTime2:"+startTime);
        LogUtils.log("StaffTrackAdapter","endTime:"+endTime);
        //实例化里程查询请求
        distanceRequest= new DistanceRequest(tag, serviceId, name);
        //实例化停留时间查询请求
        stayPointRequest=new StayPointRequest();
        //初步配置
        configureRequests();
        LogUtils.log("StaffTrackAdapter","stayPointRequest-entityName:"+name);
        stayPointRequest.setEntityName(name);
        final TextView finalTripMilestrv = tripMilestrv;
        // One token per bind, kept on the mileage view; both callbacks check it, so a late result
        // for a recycled row is dropped.
        final Object rowToken = new Object();
        finalTripMilestrv.setTag(R.id.trip_milestrv, rowToken);
        //传入里程查询请求,完成异步查询
        app.mClient.queryDistance(distanceRequest, new OnTrackListener(){
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                super.onDistanceCallback(distanceResponse);
                LogUtils.log("StaffTrackAdapter","onDistanceCallback:"+new Gson().toJson(distanceResponse));
                if (distanceResponse!=null && finalTripMilestrv.getTag(R.id.trip_milestrv) == rowToken) {
                    //设定里程信息
                    double distance = distanceResponse.getDistance() / 1000.0;
                    finalTripMilestrv.setText("约"+distanceFormat.format(distance) + "公里");
                }
            }

        });
        //传入停留时间查询请求
        final TextView finalTotalStayPointStv = totalStayPointStv;
        app.mClient.queryStayPoint(stayPointRequest, new OnAnalysisListener() {
            @Override
            public void onStayPointCallback(StayPointResponse stayPointResponse) {
                LogUtils.log("StaffTrackAdapter", "onStayPointCallback:" + new Gson().toJson(stayPointResponse));
                int totalStayPoint = stayPointResponse.getStayPoints().size();

                // Sums the durations of all returned stay points and shows whole minutes,
                // truncated: 150 and 100 give 250, shown as 4 minutes.
                long  duration=0;
                //设定总停留时间
                if (totalStayPoint > 0) {
                    for (StayPoint stayPoint : stayPointResponse.getStayPoints()) {
                        duration += (long) stayPoint.getDuration();
                        LogUtils.log("StaffTrackAdapter", "onStayPointCallback-duration-minutes:" + duration/60);

                    }
                }
                LogUtils.log("StaffTrackAdapter", "onStayPointCallback-duration:" + duration);
                LogUtils.log("StaffTrackAdapter", "onStayPointCallback-getMessage:" + stayPointResponse.getMessage());
                // The token lives on the mileage view, but it belongs to the same row, so it also
                // guards the stay-time view.
                if (finalTripMilestrv.getTag(R.id.trip_milestrv) == rowToken) {
                    finalTotalStayPointStv.setText(duration/60 + "分钟");
                }
            }
            // Only logs the response; no row view is changed here.
            @Override
            public void onDrivingBehaviorCallback(DrivingBehaviorResponse drivingBehaviorResponse) {
                LogUtils.log("StaffTrackAdapter", "onDrivingBehaviorCallback:" + new Gson().toJson(drivingBehaviorResponse));

            }

        });

        //条目点击事件
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the StaffTrackInfo under the key
                // "locationItemFlag".
                Intent intent=new Intent(context,StaffDetailedTrackActivity.class);
                intent.putExtra("locationItemFlag",info);
                context.startActivity(intent);
            }
        });
        return holder.getItemView();
    }

    /**
     * Adds the default zone's offset at that instant before dividing by a day, so two times fall
     * in the same number exactly when they share a local calendar date.
     */
    private static long toLocalDay(Date date) {
        long millis = date.getTime();
        return (millis + TimeZone.getDefault().getOffset(millis)) / (24L * 60 * 60 * 1000);
    }

    //绑定定位数据
    public void bindLocation(LocationEntity location){
        // Every row reads these shared fields, so all rows show the same person and update time.
        this.location=location;
        this.modifyTime=location.getModifyTime();
        this.name=location.getName();
        this.headImage=location.getHeadImage();
    }


    /**
     * 配置请求数据
     */
    private void configureRequests() {
        //配置里程查询请求
        distanceRequest.setStartTime(startTime);
        distanceRequest.setEndTime(endTime);
        // Asks for the processed track using the walking, denoised and map-matched options set
        // below.
        distanceRequest.setProcessed(true);
        distanceRequest.setServiceId(serviceId);
        // Replaces the tag given to the constructor with the application's tag; the stay request
        // gets the same tag.
        distanceRequest.setTag(app.getTag());


        // 设置纠偏选项
        ProcessOption processOption = new ProcessOption();
        // 设置需要去噪
        processOption.setNeedDenoise(true);
        // 设置需要绑路
        processOption.setNeedMapMatch(true);

        // 设置交通工具为步行
        processOption.setTransportMode(TransportMode.walking);

        // 设置纠偏选项
        distanceRequest.setProcessOption(processOption);

        // 设置里程补差方式为步行
        distanceRequest.setSupplementMode(SupplementMode.walking);

        //配置停留点查询请求
        stayPointRequest.setStayRadius(10);
        // A stay point needs the entity to remain within radius 10 for stay time 120, so changing
        // these changes both the count and the summed minutes.
        stayPointRequest.setStayTime(120);
        stayPointRequest.setStartTime(startTime);
        stayPointRequest.setEndTime(endTime);
        stayPointRequest.setServiceId(serviceId);
        stayPointRequest.setTag(app.getTag());
        // 设置纠偏选项
        ProcessOption stayOption = new ProcessOption();
        // 设置需要去噪
        stayOption.setNeedDenoise(true);
        // 设置需要绑路
        stayOption.setNeedMapMatch(true);

        // 设置交通工具为步行
        stayOption.setTransportMode(TransportMode.walking);
        // A separate ProcessOption object is used for the stay request, so its settings can change
        // without touching the distance request.
        stayPointRequest.setProcessOption(stayOption);
    }


}
