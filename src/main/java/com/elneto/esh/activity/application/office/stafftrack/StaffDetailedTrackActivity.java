/*
 * Shows one staff member's track either on a map or as text, switched by a radio group, with a
 * calendar dialog that picks the day. onCreate runs in a fixed order. initView reuses or creates
 * the two fragments, then initData passes them the staff info taken from the intent. addListneer
 * then wires the radio and date events, and setupFragments adds the fragments once with the map
 * visible. A picked date is formatted as yyyy-MM-dd and sent to both fragments.
 */
package com.elneto.esh.activity.application.office.stafftrack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.fragment.application.office.stafftrack.StaffTrackMapNewFragment;
import com.elneto.esh.fragment.application.office.stafftrack.StaffTrackTextFragment;
import com.elneto.esh.utils.BitmapUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.popanddialog.application.office.stafftrack.CalenderDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 跟踪员工
 */
public class StaffDetailedTrackActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private StaffTrackMapNewFragment mapFragment;
    private StaffTrackTextFragment textFragment;
    private RadioGroup radioGroup;
    private CalenderDialog calendarDialog;
    private LinearLayout layoutStatusBar;
    /**
     * Read from the "locationItemFlag" extra. It is null if the intent has no such extra, and it
     * is passed on to both fragments as it is.
     */
    private StaffTrackInfo info;

    /**
     * Must run after initView, because both fragments are created there.
     */
    private void initData() {
        //取出传递过来的员工信息
        Intent intent = getIntent();
        info = intent.getParcelableExtra("locationItemFlag");
        mapFragment.setStaffInfo(info);
        textFragment.setStaffTrackInfo(info);
    }

    private void initView() {
        layoutStatusBar = findViewById(R.id.layout_status_bar);
        // Sizes the top spacer view to the device's status bar height.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layoutStatusBar.setLayoutParams(layoutParams);

        fragmentManager = getSupportFragmentManager();
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        // After recreation the fragment manager may already hold fragments under these tags.
        // Reusing them keeps the fragments from being added twice, so the tags must match the ones
        // used in setupFragments.
        mapFragment = (StaffTrackMapNewFragment) fragmentManager.findFragmentByTag("map");
        if (mapFragment == null) {
            mapFragment = new StaffTrackMapNewFragment();
        }
        textFragment = (StaffTrackTextFragment) fragmentManager.findFragmentByTag("text");
        if (textFragment == null) {
            textFragment = new StaffTrackTextFragment();
        }
        calendarDialog = new CalenderDialog(this);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_calendar:
                // The showing check keeps a second tap from opening the dialog again.
                if (calendarDialog != null && !calendarDialog.isShowing()) {
                    calendarDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail_track);
        //加载Marker的位置图标
        BitmapUtil.initIcons();
        // initView sets the fields that initData and addListneer use, and setupFragments goes last
        // so the fragments already hold the staff info.
        initView();
        initData();
        addListneer();
        setupFragments();
    }

    private void addListneer() {
        //切换文字或地图轨迹
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_text:
                        showFragment(textFragment);
                        break;
                    case R.id.rb_map:
                        showFragment(mapFragment);
                        break;
                }
            }
        });

        //日历更改日期事件
        calendarDialog.setDateChangeListener(new CalenderDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar localDate = Calendar.getInstance();
                // getInstance starts from the current moment and only the date fields are set. The
                // time of day is dropped by the date-only pattern.
                localDate.set(Calendar.YEAR, date.getYear());
                // CalendarDay's month is zero-based like Calendar.MONTH (January is 0).
                localDate.set(Calendar.MONTH, date.getMonth());
                localDate.set(Calendar.DATE, date.getDay());

                LogUtils.log("TAG", "localDate-day:" + date.getDay());  //当天
                String format = sdf.format(localDate.getTime());
                // Both views get the same date string, so the map and the text stay on the same
                // day.
                mapFragment.onDateChanged(format);
                textFragment.setDateAndReload(format);
            }
        });
    }

    private void setupFragments() {
        // The two fragments are always added together, so if either one is already added, both
        // were restored and nothing is added again.
        if (mapFragment.isAdded() || textFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_track, mapFragment, "map");
        transaction.hide(mapFragment);
        transaction.add(R.id.container_track, textFragment, "text");
        transaction.hide(textFragment);
        transaction.show(mapFragment);
        transaction.commit();
    }

    /**
     * Hides both fragments and shows only the chosen one, so switching never leaves the two
     * overlapping.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mapFragment);
        transaction.hide(textFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
