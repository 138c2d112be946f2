/*
 * Shows one staff member's track in two views, a map fragment and a text fragment, that share one
 * container and are switched by radio tabs. Both fragments are added once and then only hidden or
 * shown, never replaced. After the activity is recreated, the existing fragments are found by
 * their "map" and "text" tags and reused. initData gives both fragments the track info from the
 * "locationItemFlag" extra, and each date picked in the calendar dialog is sent to both as
 * yyyy-MM-dd, so both views always show the same day.
 */
package com.elneto.esh.activity.application;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioGroup;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.fragment.staff_position.StaffTrackMapFragment;
import com.elneto.esh.fragment.staff_position.StaffTrackTextFragment;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.CalenderDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StaffDetailedTrackActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private RadioGroup tabGroup;
    private StaffTrackInfo trackInfo;
    private CalenderDialog calendarDialog;
    private StaffTrackMapFragment mapFragment;
    private StaffTrackTextFragment textFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detailed_track);
        initView();
        initData();
        setListeners();
        // Must run after initView creates the fragments and after initData gives them the track
        // info, because both are added here unless they were restored.
        showDefaultFragment();
    }

    private void setListeners() {
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_map_mode:
                        switchFragment(mapFragment);
                        break;
                    case R.id.rb_text_mode:
                        switchFragment(textFragment);
                        break;
                }
            }
        });

        calendarDialog.setOnDateChangeListener(new CalenderDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
                // Starts from the current time and replaces only the date fields; only the date
                // part is formatted.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                Calendar localDate = Calendar.getInstance();
                localDate.set(Calendar.YEAR, calendarDay.getYear());
                // The day's month is taken as 1-based, so 1 is subtracted for Calendar's 0-based
                // MONTH: a month of 3 becomes MONTH 2, which formats as "03".
                localDate.set(Calendar.MONTH,calendarDay.getMonth() -1);
                localDate.set(Calendar.DAY_OF_MONTH, calendarDay.getDay());
                LogUtils.log("TAG","localDate-day:"+calendarDay.getDay());
                String dateStr = sdf.format(localDate.getTime());

                mapFragment.setCurrentDate(dateStr);
                textFragment.setCurrentDate(dateStr);
            }
        });
    }

    private void showDefaultFragment() {
        // A restored fragment is already in the container, and adding it again would fail or
        // duplicate it.
        if (mapFragment.isAdded() || textFragment.isAdded()) {
            return;
        }
        // Both fragments are added hidden and only the map is shown, which makes the map the first
        // view.
        fragmentManager.beginTransaction()
                .add(R.id.fl_content, mapFragment, "map")
                .hide(mapFragment)
                .add(R.id.fl_content, textFragment, "text")
                .hide(textFragment)
                .show(mapFragment)
                .commit();
    }

    private void initData() {
        trackInfo = getIntent().getParcelableExtra("locationItemFlag");

        // Restored fragments get the track info again as well, because initData runs on every
        // creation.
        mapFragment.setStaffTrackInfo(trackInfo);
        textFragment.setStaffTrackInfo(trackInfo);
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_select_date).setOnClickListener(this);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab_group);
        // Looks up a fragment kept from an earlier instance first, so recreation does not create a
        // second copy.
        mapFragment = (StaffTrackMapFragment) fragmentManager.findFragmentByTag("map");
        if (mapFragment == null) {
            mapFragment = new StaffTrackMapFragment();
        }
        textFragment = (StaffTrackTextFragment) fragmentManager.findFragmentByTag("text");
        if (textFragment == null) {
            textFragment = new StaffTrackTextFragment();
        }
        // One dialog is built per activity and reused; onClick shows it only when it is not
        // already open.
        calendarDialog = new CalenderDialog(this);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_date:
                if (calendarDialog != null) {
                    if (!calendarDialog.isShowing()) {
                        calendarDialog.show();
                    }
                }
                break;
        }
    }


    private void switchFragment(Fragment fragment) {
        // Hiding both and then showing the target works whichever fragment is visible, and the
        // hidden one keeps its state.
        fragmentManager.beginTransaction()
                .hide(mapFragment)
                .hide(textFragment)
                .show(fragment)
                .commit();
    }
}
