/*
 * Shows a pull-to-refresh, load-more list of daily history entries for one location entity passed
 * in the intent, with the entries generated on the device rather than fetched. loadTrackData
 * rebuilds trackList from scratch on every call, stepping the shared calendar back one day per
 * entry, and covers pageSize days more each time pageNo advances. The adapter is built over
 * trackList and told to redraw after each rebuild. onCreate must run initView before initData,
 * because the first load already stops the list's loading indicator, and setListeners last, once
 * the list exists.
 */
package com.elneto.esh.activity.application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.HistoricalStaffTrackAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.LocationEntity;
import com.elneto.esh.domain.track.HistoryTrackInfo;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryTrackActivity extends BaseActivity implements View.OnClickListener {

    private ProgressBar progressBar;
    private ImageView imageView;
    private XListView listView;
    private HistoricalStaffTrackAdapter adapter;
    private LocationEntity locationEntity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<HistoryTrackInfo> trackList = new ArrayList();
    /**
     * Shared date cursor: reset to now at the start of each load, then moved back one day per
     * entry.
     */
    private Calendar calendar;
    /**
     * Days added per page; a load covers pageSize * pageNo + 1 days, counting today.
     */
    private int pageSize = 20;
    /**
     * Number of pages the next load covers. It starts at 1 and is reset to 1 by a refresh.
     */
    private int pageNo = 1;
    /**
     * Tells loadTrackData which indicator to stop: the refresh header when true, the load-more
     * footer otherwise.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_track);
        initView();
        initData();
        setListeners();
    }

    private void setListeners() {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // Load more keeps pageNo, which the previous load already advanced, so the rebuilt
                // list is one page longer.
                isRefresh = false;
                loadTrackData();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                loadTrackData();
            }
        });
    }

    private void loadTrackData() {
        // The list is emptied and refilled in place, so each load repeats the earlier days instead
        // of appending only the new ones.
        trackList.clear();
        HistoryTrackInfo info;
        // one entry per day, going back from today
        for (int i = 0; i <= pageSize * pageNo; i++) {
            info = new HistoryTrackInfo();
            if (i == 0) {
                // Restarting from the current time makes every load begin at today rather than
                // where the last load stopped.
                calendar.setTime(new Date());
            } else {
                // The calendar is lenient by default, so going from day 1 to day 0 rolls back to
                // the last day of the previous month.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            }

            info.setEntityName(locationEntity.getName());
            info.setImageUrl(locationEntity.getHeadImage());
            String tempDate = dateFormat.format(calendar.getTime());
            LogUtils.log("HistoryTrackActivity", "date-:" + tempDate);
            info.setTrackDate(tempDate);
            trackList.add(info);
        }

        // The first call comes from initData before the adapter is created, so there is nothing to
        // notify yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isRefresh) {
            listView.stopRefresh();
            isRefresh = false;
        } else {
            listView.stopLoadMore();
        }
        // The loop always adds at least the entry for today, so pageNo advances after every load.
        if (trackList.size() > 0) {
            pageNo++;
        }
    }

    private void initData() {
        // The extra must be present, since loadTrackData reads the entity's name and head image.
        locationEntity = getIntent().getParcelableExtra("locationItemFlag");
        calendar = Calendar.getInstance();
        HistoryTrackInfo info = new HistoryTrackInfo();
        info.setTrackDate(dateFormat.format(new Date()));
        calendar.setTime(new Date());

        info.setEntityName(locationEntity.getName());
        info.setImageUrl(locationEntity.getHeadImage());
        loadTrackData();
        // The adapter is created only after the first load has already filled trackList.
        adapter = new HistoricalStaffTrackAdapter(this, trackList);
        adapter.bindLocation(locationEntity);
        listView.setAdapter(adapter);
    }

    private void initView() {
        listView = (XListView) findViewById(R.id.listView);
        imageView = (ImageView) findViewById(R.id.iv_loading);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
