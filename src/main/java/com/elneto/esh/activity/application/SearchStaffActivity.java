/*
 * Lists the staff of the current service space and network, fetched by GET with ids from
 * preferences, and filters them on the device. loadStaffList parses the response; when ResultCode
 * is 0 it rebuilds staffList with online, then offline, then no-location staff and copies it into
 * allStaffList. onFinished then shows either the list or the empty view and notifies the adapter.
 * A submitted query narrows staffList from allStaffList, and clearing the query fetches the full
 * list again. isSearching stops pull-to-refresh from replacing a filtered result, and tapping a
 * row opens RealTimePositionActivity only for staff that need location and are online.
 */
package com.elneto.esh.activity.application;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.adapter.SearchStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.track.StaffPositionData;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.domain.track.StaffPositionInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener, View.OnClickListener {

    private SearchStaffAdapter staffAdapter;
    private XListView listView;
    private SimpleSearchView searchView;
    private TextView searchButton;
    /**
     * The list the adapter shows: either the full list or the current filter result.
     */
    private List<StaffPositionInfo> staffList = new ArrayList<>();
    /**
     * Last full list from the server; filterStaff always searches this rather than the list on
     * screen.
     */
    private List<StaffPositionInfo> allStaffList = new ArrayList<>();
    /**
     * Set by pull-to-refresh so the load's onFinished closes the refresh header.
     */
    private boolean isRefreshing;
    /**
     * True while a filter result is shown, which makes pull-to-refresh only close its header.
     */
    private boolean isSearching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_staff;
    }

    @Override
    public void initView() {
        searchView = (SimpleSearchView) findViewById(R.id.ssv_search_view);
        searchButton = (TextView) findViewById(R.id.tv_header_right);
        listView = (XListView) findViewById(R.id.xListView);
        searchView.setBackgroundResource(R.drawable.common_toolbar_bg);
        // Pull-to-refresh only: there is no paging, which is why onLoadMore does nothing.
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        searchButton.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

    }

    @Override
    public void initData() {
        staffAdapter = new SearchStaffAdapter(this, staffList);
        listView.setAdapter(staffAdapter);
        loadStaffList();
    }

    @Override
    public void addListneer() {
        staffAdapter.setItemClickListener(new SearchStaffAdapter.OnSearchStaffItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes staffList, so while a filter is active it refers to the filtered
                // row.
                StaffPositionInfo info = staffList.get(pos);
                // Both checks must pass to open the map; staff who need no location and offline
                // staff get the same toast.
                if (info.isNeedLocation()) {
                    if (info.isOnline()) {
                        Intent intent = new Intent(mContext, RealTimePositionActivity.class);
                        intent.putExtra("bdLocationFlag", info);
                        startActivity(intent);
                    } else {
                        showToast("暂时无位置数据");
                    }
                } else {
                    showToast("暂时无位置数据");
                }


            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query discards the filter and shows the loading dialog until the
                // reloaded list arrives.
                isSearching = false;
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                showLoadingDialog();
                loadStaffList();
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
                if (editable != null) {
                    // Only an empty field reloads; other edits wait for an explicit submit.
                    if (editable.length() == 0) {
                        isSearching = false;
                        staffList.clear();
                        staffAdapter.notifyDataSetChanged();
                        showLoadingDialog();
                        loadStaffList();
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                isSearching = true;
                filterStaff(s);
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRefresh() {
        // While filtered, a reload would replace the search result with the full list, so the
        // header is just closed.
        if (!isSearching) {
            isRefreshing = true;
            loadStaffList();
        } else {
            listView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_header_right:
                hideKeyboard();
                String result = searchView.getQueryText();
                // An empty query only shows a toast and leaves the current list as it is.
                if (TextUtils.isEmpty(result)) {
                    showToast("请输入员工姓名或者手机号");
                } else {
                    isSearching = true;
                    filterStaff(result);
                }
                break;
        }
    }

    private void loadStaffList() {
        // The three query parameters come from the stored preferences at call time.
        String requestUrl = "http://api.service.example/newapi/BaiduMap/GetLocationPersonnel?serviceSpaceId="
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (isRefreshing) {
                    listView.stopRefresh();
                }
                // Visibility depends on whatever staffList holds when this runs, so an error
                // response or a null ResultValue leaves the previous contents on screen.
                if (staffList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    hideEmptyView();
                    hideLoadingDialog();

                } else {
                    listView.setVisibility(View.GONE);
                    showEmptyView();
                    hideLoadingDialog();
                }
                staffAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    // Only ResultCode 0 is parsed as data; any other code shows the server's
                    // ErrorMsg as a toast.
                    if (code == 0) {
                        Gson gson = new Gson();
                        StaffPositionInfoResult infoResult = gson.fromJson(result, StaffPositionInfoResult.class);
                        StaffPositionData arrayData = infoResult.getResultValue();
                        // When ResultValue is null, both lists keep their earlier contents.
                        if (arrayData != null) {
                            List<StaffPositionInfo> noNeedLocation = arrayData.getListNoNeedLocation();
                            List<StaffPositionInfo> locationOnline = arrayData.getListOnline();
                            List<StaffPositionInfo> locationOffline = arrayData.getListOffline();

                            staffList.clear();
                            // Online staff come first, then offline, then those that need no
                            // location; each of the three lists must be non-null, since addAll of
                            // null throws.
                            staffList.addAll(locationOnline);
                            staffList.addAll(locationOffline);
                            staffList.addAll(noNeedLocation);
                            // Snapshot of the full list, so later filters can start from it.
                            allStaffList.clear();
                            allStaffList.addAll(staffList);
                        }
                    } else {
                        String errorMsg = object.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on name or telephone, both of which must be non-null. It runs
     * against the last full list loaded from the server, so each search starts from all staff. No
     * match empties the list.
     */
    private void filterStaff(String key) {
        // Example: the key "13" keeps every staff member whose name or telephone contains "13", in
        // their current order.
        List<StaffPositionInfo> tempList = new ArrayList<>();
        for (int i = 0; i < allStaffList.size(); i++) {
            StaffPositionInfo info = allStaffList.get(i);
            if (info.getName().contains(key) || info.getTelephone().contains(key)) {
                tempList.add(info);
            }
        }

        // With no match, the empty view replaces the list.
        if (tempList.size() == 0) {
            showEmptyView();
            listView.setVisibility(View.GONE);
            staffList.clear();
        } else {
            staffList.clear();
            staffList.addAll(tempList);
            hideEmptyView();
            listView.setVisibility(View.VISIBLE);
        }

        staffAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the search input's window token, so the keyboard opened for that field is the one
        // dismissed.
        manager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

}
