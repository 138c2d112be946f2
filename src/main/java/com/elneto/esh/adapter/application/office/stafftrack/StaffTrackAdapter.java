/*
 * Binds each StaffTrackInfo in the list to one row showing the staff member's name, portrait, a
 * date taken from stored preferences, the distance travelled, the stay time and an offline
 * warning. Rows with a positive distance show the distance and duration blocks. Other rows hide
 * those blocks and show a no-track message instead. Tapping a row opens StaffDetailedTrackActivity
 * with that row's item as an extra. The tag and service id are read from the MainApplication
 * object once, when the adapter is constructed.
 */
package com.elneto.esh.adapter.application.office.stafftrack;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.stafftrack.StaffDetailedTrackActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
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
    private List<StaffTrackInfo> list;
    private Context context;
    private MainApplication app;
    int tag = 2;
    long serviceId = 0;
    /**
     * The constructor sets this to at most two decimals, HALF_UP rounding and no grouping, so a
     * distance of 1234.567 is shown as "1234.57" and never as "1,234.57".
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();
    /**
     * Parses the stored today date, which is then re-rendered with chineseDateFormat below for
     * display.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private Preferences preferences;

    public StaffTrackAdapter(Context context, List<StaffTrackInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        app = (MainApplication) context.getApplicationContext();
        serviceId = app.serviceId;
        tag = app.getTag();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        preferences = new Preferences(context);

    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder = ViewHolder.obtain(view, arg2, R.layout.item_stafft_rack_layout, position);
        RoundedImageView imgPortrait = (RoundedImageView) holder.findView(R.id.img_portrait);
        TextView txtMySch = (TextView) holder.findView(R.id.txt_myschedule);
        TextView txtPos = (TextView) holder.findView(R.id.txt_position);
        TextView txtDuration = (TextView) holder.findView(R.id.txt_duration);
        TextView txtDateTime = (TextView) holder.findView(R.id.txt_date_time);
        LinearLayout layoutDistance = (LinearLayout) holder.findView(R.id.layout_distance);
        LinearLayout layoutDuration = (LinearLayout) holder.findView(R.id.layout_duration);
        TextView txtMiss = (TextView) holder.findView(R.id.txt_miss);
        LogUtils.log("StaffTrackAdapter", "TodayDate-:" + preferences.getTodayDate());
        // Every row shows the same date from preferences. If the stored value is empty or fails to
        // parse, the date text is left unchanged.
        if (!TextUtils.isEmpty(preferences.getTodayDate())) {
            try {
                Date curDate = dateFormat.parse(preferences.getTodayDate());
                txtDateTime.setText(chineseDateFormat.format(curDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        if (list.get(position) != null) {
            txtMySch.setText(list.get(position).getStaffName());

            String headerIcon = list.get(position).getHeadImg();
            HttpRequestUtils.bindImageDefault(imgPortrait, headerIcon);
        }
        // A distance of zero or less selects the no-track branch, which hides both blocks and
        // shows the no-track text.
        if (list.get(position).getDistance() > 0) {
            txtPos.setText("约" + numberFormat.format(list.get(position).getDistance()) + "公里");
            layoutDistance.setVisibility(View.VISIBLE);
            layoutDuration.setVisibility(View.VISIBLE);

            if (list.get(position).getStayTime() > 0) {
                int stayTime = list.get(position).getStayTime();
                // The stay time is split with /60 and %60, so 135 gives 2 and 15, shown as hours
                // and minutes. Exactly 60 is not greater than 60, so it falls to the else branch
                // and is shown as 60 minutes.
                if (stayTime > 60) {
                    int hour = stayTime / 60;
                    int minute = stayTime % 60;
                    txtDuration.setText(hour + "小时" + minute + "分钟");
                } else {
                    txtDuration.setText(stayTime + "分钟");
                }
            } else {
                txtDuration.setText("");
            }

            // The raw offline value is divided by 60 before any test. For example, 7500 becomes
            // 125, which the second branch below shows as 2 hours 5 minutes. Any raw value under
            // 60 becomes 0, and the warning is then hidden.
            int offlineTime = list.get(position).getOffLineTime() / 60;
            LogUtils.log("StaffTrackAdapter", "map-stayTime:" + offlineTime);
            LogUtils.log("StaffTrackAdapter", "map-offlineTime:" + offlineTime);
            if (offlineTime > 0) {
                txtMiss.setVisibility(View.VISIBLE);
            } else {
                txtMiss.setVisibility(View.GONE);
            }
            if (offlineTime > 0 && offlineTime < 60) {

                txtMiss.setText("轨迹不全，失联" + offlineTime + "分钟");
            } else if (offlineTime >= 60) {
                int hour = offlineTime / 60;
                int minute = offlineTime % 60;
                txtMiss.setText("轨迹不全，失联" + hour + "小时" + minute + "分钟");
            }
        } else {
            layoutDistance.setVisibility(View.GONE);
            layoutDuration.setVisibility(View.GONE);
            txtMiss.setVisibility(View.VISIBLE);
            txtMiss.setText("无轨迹");
        }

        // The listener captures the final position and reads the item from the list when clicked,
        // so it passes whatever item sits at that index at click time.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StaffDetailedTrackActivity.class);
                intent.putExtra("locationItemFlag", list.get(position));
                context.startActivity(intent);

            }
        });
        return holder.getRootView();
    }
}
