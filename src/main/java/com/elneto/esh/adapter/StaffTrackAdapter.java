/*
 * Binds each staff track record to a list row showing the avatar, the name, a day read from
 * preferences, the approximate mileage, the stay time and a lost-contact warning, and opens a
 * detail screen when the row is tapped. The constructor reads two values from the application
 * object and sets up a number format shared by all rows. getView then reads each StaffTrackInfo by
 * position from the same list handed to the base adapter. Rows with no record or with zero
 * distance hide the mileage and stay icons and show a no-track label instead.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.StaffDetailedTrackActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StaffTrackAdapter extends BaseCommonAdapter<StaffTrackInfo> {
    private List<StaffTrackInfo> trackList;
    private Context context;
    int defaultMode = 2;
    long refreshInterval = 0;
    private MainApplication application;
    private Preferences preferences;
    // 距离保留小数位数
    private NumberFormat distanceFormat = NumberFormat.getNumberInstance();
    /**
     * dateFormat parses the stored "yyyy-MM-dd" day string, and chineseDateFormat renders the same
     * date with Chinese year, month and day markers.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public StaffTrackAdapter(Context context, List<StaffTrackInfo> trackList) {
        super(context, trackList);
        this.context = context;
        this.trackList = trackList;
        application = (MainApplication) context.getApplicationContext();
        refreshInterval = application.traceServiceId;
        defaultMode = application.nextSequence();
        // 处理距离保留小数位数
        distanceFormat.setMaximumFractionDigits(2);
        // With at most two decimals, HALF_UP rounding and no grouping, 1234.567 is shown as
        // 1234.57 and 3.0 as 3.
        distanceFormat.setRoundingMode(RoundingMode.HALF_UP);
        distanceFormat.setGroupingUsed(false);
        preferences = new Preferences(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.map_item_track, position);
        // 头像
        RoundedImageView staff_icon = viewHolder.findView(R.id.staff_icon);
        // 名称
        TextView staffName = viewHolder.findView(R.id.staff_name);
        // 里程
        TextView distance = viewHolder.findView(R.id.distance);
        // 停留时间
        TextView stayTime = viewHolder.findView(R.id.stay_time);
        // 当前系统时间
        TextView location_date = viewHolder.findView(R.id.location_date);
        // 里程图
        LinearLayout distanceIcon = viewHolder.findView(R.id.distance_Icon);
        // 停留icon
        LinearLayout offlineIcon = viewHolder.findView(R.id.offline_Icon);
        // 轨迹是否脱落
        TextView tv_track = viewHolder.findView(R.id.tv_track);
        // 当前系统时间
        LogUtils.log("StaffTrackAdapter", "TodayDate-:" + preferences.getTodayDate());
        // The date label is filled only when a day string is stored. A parse failure just prints
        // the stack trace, so a recycled row keeps whatever date text it had before.
        if (!TextUtils.isEmpty(preferences.getTodayDate())) {
            try {
                java.util.Date currentTime = dateFormat.parse(preferences.getTodayDate());
                location_date.setText(chineseDateFormat.format(currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // A null record leaves the name and avatar views untouched.
        if (trackList.get(position) != null) {
            staffName.setText(trackList.get(position).getStaffName());
            HttpRequestUtils.loadImage(staff_icon, trackList.get(position).getHeadImg());
        }
        // Mileage, stay time and the lost-contact text apply only when the distance is positive.
        // Otherwise the else branch hides both icons and shows the no-track label.
        if (trackList.get(position) != null && trackList.get(position).getDistance() > 0) {
            distance.setText("约" + distanceFormat.format(trackList.get(position).getDistance()) + "公里");
            distanceIcon.setVisibility(View.VISIBLE);
            offlineIcon.setVisibility(View.VISIBLE);
            if (trackList.get(position).getStayTime() > 0) {
                int stayTime_ms = trackList.get(position).getStayTime();
                // The stay time is split into hours and minutes: 75 becomes 1小时15分钟. A value of 60
                // or less is printed as plain minutes, so exactly 60 shows 60分钟.
                if (stayTime_ms > 60)
                    stayTime.setText(stayTime_ms / 60 + "小时" + stayTime_ms % 60 + "分钟");
                else
                    stayTime.setText(stayTime_ms + "分钟");
            } else {
                stayTime.setText("");
            }
            // 将秒转化成分钟数，取整数部分
            int stayTime_ms = (int) (trackList.get(position).getOffLineTime() / (60));
            LogUtils.log("StaffTrackAdapter", "map-stayTime:" + stayTime_ms);        // 分钟
            LogUtils.log("StaffTrackAdapter", "map-offlineTime:" + stayTime_ms);    // 分钟
            // Integer division drops leftover seconds, so an offline time under 60 seconds gives 0
            // and hides the warning. For example, 4500 seconds gives 75 minutes, which is shown as
            // 1小时15分钟.
            if (stayTime_ms > 0) {
                tv_track.setVisibility(View.VISIBLE);
            } else {
                tv_track.setVisibility(View.GONE);
            }
            if (stayTime_ms > 0 && stayTime_ms < 60) {
                tv_track.setText("轨迹不全，失联" + stayTime_ms + "分钟");
            } else if (stayTime_ms >= 60) {
                tv_track.setText("轨迹不全，失联" + stayTime_ms / 60 + "小时" + stayTime_ms % 60 + "分钟");
            }
        } else {
            distanceIcon.setVisibility(View.GONE);
            offlineIcon.setVisibility(View.GONE);
            tv_track.setVisibility(View.VISIBLE);
            tv_track.setText("无轨迹");
        }
        // A new listener is attached on every bind, so a recycled row opens the record at its
        // current position. The record itself travels to the detail screen as the
        // "locationItemFlag" extra.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StaffDetailedTrackActivity.class);
                intent.putExtra("locationItemFlag",trackList.get(position));
                context.startActivity(intent);
            }
        });
        return viewHolder.getItemView();
    }

}
