/*
 * Shows a paged list of staff track entries for the current date, searchable by staff name.
 * initData loads the user's work hours first and, when that request finishes, loads page 1 of the
 * track list into staffTrackList, which the adapter wraps directly. Search submit, the commit
 * button, clearing the search and pull-to-refresh all reset pageIndex to 1 and reload, while
 * pull-up loading requests the next page. The loadingMore flag records which gesture started a
 * request, so its finish handler stops the matching list indicator.
 */
package com.elneto.esh.activity.application.office.stafftrack;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.application.office.stafftrack.StaffTrackAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.elneto.esh.domain.application.office.stafftrack.StaffTrackInfoResult;
import com.elneto.esh.domain.application.office.stafftrack.TrackTime;
import com.elneto.esh.domain.application.office.stafftrack.TrackTimeResult;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工轨迹
 */
public class StaffTrackActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Both dates are formatted as yyyy-MM-dd from the time initData runs; only currentDate is put
     * into request URLs.
     */
    private String today;//今天日期
    private String currentDate;//今天日期，查询用
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<KeyValueBean> statusList = new ArrayList<>();
    /**
     * Shared with the adapter; it is cleared on a new search and on any page-1 response, grown by
     * each successful page, and the adapter is notified in onFinished.
     */
    private List<StaffTrackInfo> staffTrackList = new ArrayList<>();
    private StaffTrackAdapter adapter;//轨迹适配器
    private String searchKey = "";//搜索内容
    /**
     * Page number sent with each list request, starting at 1; reset to 1 for a new query or a
     * refresh, and advanced after a successful response that leaves the list non-empty.
     */
    private int pageIndex = 1;
    /**
     * True only while a pull-up load is pending; onFinished reads it to choose stopLoadMore over
     * stopRefresh, then clears it.
     */
    private boolean loadingMore;//是否属于上拉
    // bound by StaffTrackActivity$$ViewBinder
    TitleLayout tl;
    /**
     * Both are looked up in initView, not by the view binder, so they stay null until initView
     * runs.
     */
    private SimpleSearchView searchView;
    private XListView listView;


    /**
     * 监听事件
     */
    @Override
    public void addListneer() {
        // The delete control drops the filter and reloads page 1 with an empty key.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                staffTrackList.clear();
                loadTrackStaffList(searchKey);
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully emptied field triggers a reload; partial edits do nothing until a
                // submit.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    staffTrackList.clear();
                    loadTrackStaffList(searchKey);
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchKey = query;
                // An empty query only shows a prompt to enter a staff name; the current list and
                // pageIndex are left unchanged.
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(StaffTrackActivity.this, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex = 1;
                    staffTrackList.clear();
                    hideKeyboard7();
                    loadTrackStaffList(searchKey);
                }

                return false;
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The dialog stays up across both chained requests and is hidden only in the track list's
        // onFinished.
        showLoadingDialog();
        currentDate = dateFormat.format(new Date());
        today = dateFormat.format(new Date());
        adapter = new StaffTrackAdapter(this, staffTrackList);
        listView.setAdapter(adapter);
        // loadWorkTime must come after the adapter is set, because its finish callback starts the
        // list load that notifies the adapter.
        initStatusList();
        loadWorkTime();
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        // tl is assigned by the generated view binder, so binding has to happen before initView.
        tl.setRightTextVisible(false);
        findViewById(R.id.tv_commite).setOnClickListener(this);
        searchView = findViewById(R.id.simpleSearchView);
        listView = findViewById(R.id.list);
        // Pull-up loading starts disabled and is switched on only after a load leaves rows in the
        // list.
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stafftrack;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commite:
                // Reads the text straight from the search view, so this button works without a
                // keyboard submit; unlike that path, the keyboard is hidden here even when the
                // query is empty.
                String queryText = searchView.getQueryText();
                searchKey = queryText;
                if (TextUtils.isEmpty(searchKey)) {
                    Toast.makeText(StaffTrackActivity.this, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex = 1;
                    staffTrackList.clear();
                    loadTrackStaffList(searchKey);
                }
                hideKeyboard7();
                LogUtils.log("StaffTrackActivity", "queryText-:" + queryText);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex already holds the page after the last successful load, so this requests the
        // next page using the last submitted key.
        loadingMore = true;
        loadTrackStaffList(searchKey);
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; onSuccess clears it when pageIndex is 1, so old rows stay
        // visible until a response arrives.
        loadingMore = false;
        pageIndex = 1;
        loadTrackStaffList(searchKey);
    }

    /**
     * 请求员工轨迹列表
     */
    private void loadTrackStaffList(String searchKeyAcquire) {
        // This local shadows the field and holds the URL-encoded key; if encoding fails it stays
        // empty and the request carries no search term.
        String searchKey = "";
        try {
            searchKey = URLEncoder.encode(searchKeyAcquire, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Example: page 2 with key K sends pageIndex=2, pageSize=20 and the encoded K, alongside
        // the user id, service network id and type, and currentDate.
        String trackUrl = ConstantValue.getTrackPersonnelByUserUrl + getPreferences().getUserId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&&currentDate=" +
                currentDate + "&pageIndex=" + pageIndex + "&pageSize=20" + "&searchKey=" + searchKey;
        // The empty view stays hidden while the request is out; onFinished shows it again if the
        // list is still empty.
        hideEmptyView();
        LogUtils.log("StaffTrackActivity", "requestTrackStaffList-trackUrl:" + trackUrl);
        HttpRequestUtils.httpGet(trackUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                // Visibility and pull-up loading follow the accumulated list, not the last page,
                // so a later empty page keeps both on while earlier rows exist.
                if (staffTrackList.size() > 0) {
                    hideEmptyView();
                    listView.setPullLoadEnable(true);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    listView.setPullLoadEnable(false);
                    listView.setVisibility(View.GONE);
                }

                if (loadingMore) {
                    loadingMore = false;
                    listView.stopLoadMore();
                } else {
                    listView.stopRefresh();
                }
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("StaffTrackActivity", "requestTrackStaffList:" + new Gson().toJson(s));
                // A page-1 response replaces the list and later pages append; clearing on arrival
                // rather than on request keeps old rows on screen during the wait.
                if (pageIndex == 1) {
                    staffTrackList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ResultCode 0 marks success; any other value shows the server's ErrorMsg and
                    // leaves the list as is, already emptied if this was page 1. A malformed body
                    // is only logged.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        StaffTrackInfoResult staffTrackInfoResult = new Gson().fromJson(s, StaffTrackInfoResult.class);
                        List<StaffTrackInfo> result = staffTrackInfoResult.getResultValue();
                        LogUtils.log("StaffTrackActivity", "requestTrackStaffList:" + new Gson().toJson(result));
                        if (result != null) {
                            staffTrackList.addAll(result);
                        }
                        if (staffTrackList.size() > 0) {
                            // Example: after page 1 returns 20 rows the list holds 20 entries and
                            // pageIndex becomes 2, which the next onLoadMore requests.
                            pageIndex++;
                        }
                    } else {
                        Toast.makeText(StaffTrackActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化轨迹状态列表
     */
    private void initStatusList() {
        // Builds four status entries keyed "1" to "4", each pairing a key with a label; each call
        // appends another four, and initData calls it once.
        KeyValueBean bean0 = new KeyValueBean();
        bean0.setKey("1");
        bean0.setValue("轨迹正常");
        statusList.add(bean0);

        KeyValueBean bean = new KeyValueBean();
        bean.setKey("2");
        bean.setValue("轨迹不全");
        statusList.add(bean);

        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("3");
        bean1.setValue("无轨迹");
        statusList.add(bean1);

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("4");
        bean2.setValue("无需定位");
        statusList.add(bean2);
    }

    /**
     * 获取上下班时间
     */
    private void loadWorkTime() {
        // Requests the user's work hours for currentDate; the track list load is chained from this
        // request's onFinished, so it runs only after this request completes.
        String getWorkTimeUrl = ConstantValue.getWorkHoursByUserUrl + getPreferences().getUserId() + "&date=" + currentDate;
        LogUtils.log("StaffTrackActivity", "getWorkTime-URL:" + getWorkTimeUrl);

        HttpRequestUtils.httpGet(getWorkTimeUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadTrackStaffList(searchKey);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("StaffTrackActivity", "getWorkTime-onSuccess:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        TrackTimeResult trackTimeResult = new Gson().fromJson(s, TrackTimeResult.class);
                        TrackTime trackTime = trackTimeResult.getResultValue();
                        if (trackTime != null) {
                            // Start and end are stored as the returned date and time joined by a
                            // space, e.g. date D and start S become "D S", while the formatted end
                            // time keeps only the bare end time.
                            getPreferences().setStartTime(trackTime.getDate() + " " + trackTime.getStartTime());
                            getPreferences().setEndTime(trackTime.getDate() + " " + trackTime.getEndTime());
                            getPreferences().setFormatEndTime(trackTime.getEndTime());
                            getPreferences().setTodayDate(trackTime.getDate());
                        }
                    } else {
                        Toast.makeText(StaffTrackActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard7() {
        // Hides the soft keyboard using the search input's window token; flag 0 adds no extra
        // conditions to the hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this activity so back navigation does not return
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
