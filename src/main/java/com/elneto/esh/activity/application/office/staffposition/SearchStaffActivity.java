/*
 * Lists the staff of the user's service network and lets the user search them by name or phone
 * number. loadStaffList fetches three groups from the server and stores them in staffList, which
 * the adapter shows: online first, then offline, then those who need no location. It also keeps a
 * full copy in allStaffList. A submitted query filters allStaffList into staffList without a
 * request, while deleting or emptying the query reloads from the server. The searching flag blocks
 * pull-to-refresh while a filter is shown. Tapping a row opens RealTimePositionActivity only for
 * staff who need a location and are online.
 */
package com.elneto.esh.activity.application.office.staffposition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.staffposition.SearchStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionData;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索员工Activity
 */
public class SearchStaffActivity extends BaseAnnotationActivity implements
        XListView.IXListViewListener {
    private SimpleSearchView searchView;
    private TitleLayout titleLayout;
    private XListView listView;
    private SearchStaffAdapter adapter;
    /**
     * Shared with the adapter, so it is only changed in place and then followed by
     * notifyDataSetChanged; it is never reassigned.
     */
    private List<StaffPositionInfo> staffList = new ArrayList<>();
    /**
     * Holds the result of the last successful load, so each query searches all staff rather than a
     * previous search result.
     */
    private List<StaffPositionInfo> allStaffList = new ArrayList<>();
    /**
     * Set by onRefresh so that onFinished knows to stop the pull-to-refresh header.
     */
    private boolean refreshing;
    /**
     * True while staffList holds a search result; onRefresh then skips reloading so the filter is
     * not replaced.
     */
    private boolean searching;

    @Override
    public void addListneer() {
        adapter.setOnSearchStaffItemClickListener(new SearchStaffAdapter.OnSearchStaffItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes staffList, the list the adapter shows, so it matches the
                // filtered rows during a search.
                StaffPositionInfo staff = staffList.get(position);
                // Both flags are required; the other two cases show the same toast.
                if (staff.isNeedLocation()) {
                    if (staff.isOnline()) {
                        Intent intent = new Intent(mContext, RealTimePositionActivity.class);
                        // Passes the staff member under the key that RealTimePositionActivity
                        // reads in initData.
                        intent.putExtra("bdLocationFlag", staff);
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
            public void onDelete() {
                // Clearing the list before the request empties the screen while loading, and the
                // reload replaces any search result.
                searching = false;
                staffList.clear();
                adapter.notifyDataSetChanged();
                showLoadingDialog();
                loadStaffList();
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Only empty text triggers a reload; typing alone does not filter until the
                    // query is submitted.
                    if (s.length() == 0) {
                        searching = false;
                        staffList.clear();
                        adapter.notifyDataSetChanged();
                        showLoadingDialog();
                        loadStaffList();
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searching = true;
                filterStaff(query);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Needs listView from initView, and the adapter must exist before addListneer registers
        // its item click listener.
        adapter = new SearchStaffAdapter(this, staffList);
        listView.setAdapter(adapter);

        loadStaffList();
    }

    @Override
    public void initView() {
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        titleLayout = (TitleLayout) findViewById(R.id.titlelayout);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        listView = (XListView) findViewById(R.id.xlistview);
        // Only pull-to-refresh is enabled, because the whole list comes in one request and
        // onLoadMore does nothing.
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_staff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        if (!searching) {
            refreshing = true;
            loadStaffList();
        } else {
            // During a search the pull ends at once without a request.
            listView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
    }

    private void loadStaffList() {
        // The user id is appended directly to the base URL, followed by the service network id and
        // type as query parameters.
        String url = ConstantValue.getLocationPersonnelUrl
                + getPreferences().getUserId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Updates the screen from whatever staffList holds now; when it is empty, after a
                // failure or when there is no staff, the empty view replaces the list.
                if (refreshing) {
                    listView.stopRefresh();
                }
                if (staffList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    hideEmptyView();
                    hideLoadingDialog();
                } else {
                    listView.setVisibility(View.GONE);
                    showEmptyView();
                    hideLoadingDialog();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg and
                    // leaves allStaffList unchanged.
                    int resultCode = jsonObj.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The JSON is read twice: first for the code, then by Gson into the typed
                        // result.
                        StaffPositionInfoResult result = new Gson().fromJson(json, StaffPositionInfoResult.class);
                        StaffPositionData data = result.getResultValue();
                        if (data != null) {
                            List<StaffPositionInfo> notNeedLocationList = data.getListNoNeedLocation();
                            List<StaffPositionInfo> onlineList = data.getListOnline();
                            List<StaffPositionInfo> offlineList = data.getListOffline();
                            // The add order sets the row order; for example, 2 online, 1 offline
                            // and 3 others give rows 0-1 online, row 2 offline and rows 3-5 the
                            // others.
                            staffList.clear();
                            staffList.addAll(onlineList);
                            staffList.addAll(offlineList);
                            staffList.addAll(notNeedLocationList);
                            // A fresh copy of the full list, so that later filters search all
                            // staff.
                            allStaffList.clear();
                            allStaffList.addAll(staffList);
                        }
                    } else {
                        showToast(jsonObj.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing ResultCode or malformed JSON is only printed.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 根据输入的词语搜索员工
     *
     * @param query 输入的词语
     */
    private void filterStaff(String query) {
        List<StaffPositionInfo> filterList = new ArrayList<StaffPositionInfo>();
        StaffPositionInfo staffInfo;
        // Matching is a case-sensitive substring test on name or telephone; for example, the query
        // "12" keeps every member whose name or number contains 12.
        for (int i = 0; i < allStaffList.size(); i++) {
            staffInfo = allStaffList.get(i);
            if (staffInfo.getName().contains(query) || staffInfo.getTelephone().contains(query)) {
                filterList.add(staffInfo);
            }
        }
        if (filterList.size() == 0) {// 如果搜不到员工
            showEmptyView();
            listView.setVisibility(View.GONE);
            staffList.clear();
        } else {// 条件过滤结果不为空就清空员工数据，添加搜索结果
            staffList.clear();
            staffList.addAll(filterList);
            hideEmptyView();
            listView.setVisibility(View.VISIBLE);
        }
        // Needed in both branches, because staffList was changed in place.
        adapter.notifyDataSetChanged();
    }
}
