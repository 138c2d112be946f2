/*
 * Shows a searchable, paged list of staff track records for today. initData first requests the
 * work hours, stores them in preferences, and when that request finishes loads the first page of
 * records. Paging state is shared across callbacks: pageIndex is the next page to ask for,
 * trackList (which the adapter also holds) gathers the results, and isLoadingMore decides whether
 * a finished request ends a pull-to-refresh or a load-more. Searching with the button or the
 * keyboard, deleting the query, or clearing the text all reset to page 1 and reload.
 */
package com.elneto.esh.activity.application;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.adapter.StaffTrackAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.track.StaffTrackInfo;
import com.elneto.esh.domain.track.StaffTrackInfoResult;
import com.elneto.esh.domain.track.TrackTime;
import com.elneto.esh.domain.track.TrackTimeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffTrackActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    private XListView listView;
    private StaffTrackAdapter adapter;
    private SimpleSearchView searchView;
    /**
     * Set by onLoadMore and cleared in onFinished; it chooses between stopLoadMore and
     * stopRefresh.
     */
    private boolean isLoadingMore;
    private String todayDate;
    /**
     * Pattern for both date fields; currentDate is sent as the date in both backend requests.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String currentDate; //当前日期，格式 yyyy-MM-dd
    /**
     * Four track status key/value pairs, keys "1" to "4", filled by initStatusList.
     */
    private List<KeyValueBean> statusList = new ArrayList<>();
    /**
     * Shared with the adapter by reference; it is cleared before each new search and when a page 1
     * response arrives.
     */
    private List<StaffTrackInfo> trackList = new ArrayList<>();
    /**
     * An empty key requests records without a name filter.
     */
    private String searchKey = "";
    /**
     * Next page to request, starting at 1; it is raised after a successful response that leaves
     * the list non-empty.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_track;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        listView = (XListView) findViewById(R.id.listView);
        // Pull-to-load starts off and is switched on in onFinished only when the list has records.
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_search:
                searchKey = searchView.getQueryText();
                // An empty key only shows a prompt and sends no request; the keyboard is hidden
                // either way.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(this, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex = 1;
                    trackList.clear();
                    loadTrackList(searchKey);
                }
                hideKeyboard();
                LogUtils.log("StaffTrackActivity", "queryText-:" + searchKey);
                break;
        }
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // Both date fields are set to today when initData runs.
        currentDate = dateFormat.format(new Date());
        todayDate = dateFormat.format(new Date());
        adapter = new StaffTrackAdapter(this, trackList);
        listView.setAdapter(adapter);
        initStatusList();
        // The work-hours request chains into the first loadTrackList call from its onFinished.
        loadWorkHours();
    }

    @Override
    public void addListneer() {
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query resets to an unfiltered first page.
                searchKey = "";
                pageIndex = 1;
                trackList.clear();
                loadTrackList(searchKey);
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully cleared field reloads; partial edits send no request.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    trackList.clear();
                    loadTrackList(searchKey);
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // Same rule as the search button: an empty query only shows a prompt.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(StaffTrackActivity.this, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex = 1;
                    trackList.clear();
                    hideKeyboard();
                    loadTrackList(searchKey);
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Requests the page that pageIndex already points to, since it was raised after the
        // previous successful page.
        isLoadingMore = true;
        loadTrackList(searchKey);
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        // Resets to page 1; the page 1 success branch then clears trackList, so a refresh replaces
        // the list instead of appending to it.
        pageIndex = 1;
        loadTrackList(searchKey);
    }

    /**
     * 请求员工轨迹数据（刷新和加载）
     */
    private void loadTrackList(String searchKey) {
        // If encoding fails, the key stays empty and the request is unfiltered; UTF-8 is supported
        // on every Java platform, so this is not expected.
        String searchKeyString = "";
        try {
            searchKeyString = URLEncoder.encode(searchKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each page holds 20 records, and the current page, date and encoded key are appended to
        // the query.
        String trackUrl = "http://app.backend.example/newapi/BaiduMap/GetTrackPersonnel?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&&currentDate=" + currentDate
                + "&pageIndex=" + pageIndex + "&pageSize=20&searchKey=" + searchKeyString;
        hideEmptyView();
        LogUtils.log("StaffTrackActivity", "requestTrackStaffList-trackUrl:" + trackUrl);
        HttpRequestUtils.httpGet(trackUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                // A non-empty list enables pull-to-load and shows the list; an empty list disables
                // it, hides the list and shows the empty view.
                if (trackList.size() > 0) {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                    listView.setVisibility(View.GONE);
                }
                // Stops whichever indicator started this request and clears the load-more flag for
                // the next one.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    listView.stopLoadMore();
                } else {
                    listView.stopRefresh();
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogUtils.log("StaffTrackActivity", "requestTrackStaffList:" + new Gson().toJson(response));
                // A page 1 response replaces earlier results; later pages are appended.
                if (pageIndex == 1) {
                    trackList.clear();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        StaffTrackInfoResult result = new Gson().fromJson(response, StaffTrackInfoResult.class);
                        List<StaffTrackInfo> staffTrackInfos = result.getResultValue();
                        LogUtils.log("StaffTrackActivity", "requestTrackStaffList:" + new Gson().toJson(staffTrackInfos));
                        if (staffTrackInfos != null) {
                            trackList.addAll(staffTrackInfos);
                        }
                        // Example: a first page of 20 records leaves 20 in the list, so pageIndex
                        // becomes 2 for the next load-more.
                        if (trackList.size() > 0) {
                            pageIndex++;
                        }
                    } else {
                        // A missing ErrorMsg raises a JSONException, which is caught below, and
                        // then no toast is shown.
                        String errorMsg = object.getString("ErrorMsg");
                        Toast.makeText(StaffTrackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取工作时间
     */
    private void loadWorkHours() {
        // The work-hours query is scoped by service space and today's date.
        String timeUrl = "http://app.backend.example/newapi/BaiduMap/GetWorkHours?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&date=" + currentDate;
        LogUtils.log("StaffTrackActivity", "getWorkTime-URL:" + timeUrl);
        HttpRequestUtils.httpGet(timeUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The list request runs from onFinished, so it goes out after the work hours are
                // handled; if that handling succeeds, the saved times are in preferences before
                // the list loads.
                loadTrackList(searchKey);       //加载轨迹点信息
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogUtils.log("StaffTrackActivity", "getWorkTime-onSuccess:" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        TrackTimeResult result = new Gson().fromJson(response, TrackTimeResult.class);
                        TrackTime trackTime = result.getResultValue();
                        if (trackTime != null) {
                            // Stored as "date time" strings, while setFormatEndTime keeps the end
                            // time without the date.
                            getPreferences().setStartTime(trackTime.getDate() + " " + trackTime.getStartTime());
                            getPreferences().setEndTime(trackTime.getDate() + " " + trackTime.getEndTime());
                            getPreferences().setFormatEndTime(trackTime.getEndTime());
                            // The server's date is stored as today's date, alongside the start and
                            // end times built from it.
                            getPreferences().setTodayDate(trackTime.getDate());
                        }
                    } else {
                        String errorMsg = object.getString("ErrorMsg");
                        Toast.makeText(StaffTrackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search input's window token so the keyboard opened for that field is dismissed.
        manager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 轨迹状态
     */
    private void initStatusList() {
        // A new bean is created for each status, so each list entry is a separate object.
        KeyValueBean kv = new KeyValueBean();
        kv.setKey("1");
        kv.setValue("轨迹正常");
        statusList.add(kv);

        kv = new KeyValueBean();
        kv.setKey("2");
        kv.setValue("轨迹不全");
        statusList.add(kv);

        kv = new KeyValueBean();
        kv.setKey("3");
        kv.setValue("无轨迹");
        statusList.add(kv);

        kv = new KeyValueBean();
        kv.setKey("4");
        kv.setValue("无需定位");
        statusList.add(kv);
    }

}
