/*
 * Lets the user pick any number of helper staff for a work order and returns them as a list.
 * onCreate prepares the views and extras and then requests staff. A successful response replaces
 * staffList and removes the responsible person passed in, and onFinished re-checks everyone in
 * selectedStaffList. Row taps toggle a row and keep selectedStaffList in step by StaffID, so picks
 * survive reloads and searches. On confirm, the checked rows plus earlier picks hidden by a search
 * go back as the "Data" extra.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.SynergeticPeopleAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.common.StaffInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择协助人员
 */
public class ChooseSynergeticPeopleActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView listView;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;

    private TitleLayout titleLayout;
    private SimpleSearchView searchView;

    private String workOrderId;
    private boolean isFragmentIndexOrder;
    private Preferences preferences;
    private List<StaffInfo> staffList = new ArrayList<>();
    /**
     * The running set of picks, seeded from the caller and updated on every toggle. It is the
     * source for re-checking rows after each load.
     */
    private ArrayList<StaffInfo> selectedStaffList = new ArrayList<>();
    private SynergeticPeopleAdapter adapter;
    /**
     * The responsible person; any row with this StaffID is removed so nobody is both responsible
     * person and helper.
     */
    private StaffInfo initialStaff;
    /**
     * Set by search and cleared on confirm. It tells confirm that picks may be hidden from the
     * current filtered list.
     */
    private boolean needMerge;

    private void initData() {
        selectedStaffList = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        // A missing extra becomes an empty list, so toggles can add to it and later loops need no
        // null case.
        if (selectedStaffList == null) {
            selectedStaffList = new ArrayList<>();
        }
        initialStaff = getIntent().getParcelableExtra("staffInfoFlag");
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new SynergeticPeopleAdapter(this, staffList);
        listView.setAdapter(adapter);
    }

    private void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.rl_title);
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.tv_main_search).setOnClickListener(this);
        //确定按钮
        findViewById(R.id.btn_sure).setOnClickListener(this);
        searchView = (SimpleSearchView) findViewById(R.id.sv);
        listView = (XListView) findViewById(R.id.xlv_choose_synergetic_people);
        progressBar = (ProgressBar) findViewById(R.id.pb_list_progress);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_synergetic_empty);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // Preferences is created here, before onCreate's loadStaffList reads the service ids from
        // it.
        preferences = new Preferences(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChooseSynergeticPeopleActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_search:
                if (!TextUtils.isEmpty(searchView.getQueryText()))
                    search(searchView.getQueryText());
                else
                    Toast.makeText(ChooseSynergeticPeopleActivity.this, "请输入姓名或者电话", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_sure:
                //确定
                ArrayList<StaffInfo> selectedStaffInfoList = new ArrayList<>();
                // Takes only the checked rows that are visible in staffList right now.
                for (StaffInfo staffInfo : staffList) {
                    if (staffInfo.isChecked()) {
                        selectedStaffInfoList.add(staffInfo);
                    }
                }

                // 查询过滤后，把之前已选但不在当前勾选结果中的人员一并带回
                if (needMerge) {
                    needMerge = false;
                    List<StaffInfo> dest = new ArrayList<>();
                    for (int i = 0; i < selectedStaffList.size(); i++) {
                        StaffInfo src = selectedStaffList.get(i);
                        if (!containsStaff(src, selectedStaffInfoList)) {
                            dest.add(src);
                        }
                    }
                    selectedStaffInfoList.addAll(dest);
                }

                Intent intent = new Intent();
                // The list goes back as an ArrayList of Parcelable StaffInfo.
                intent.putExtra("Data", selectedStaffInfoList);
                setResult(RESULT_OK, intent);
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_synergetic_people);
        initView();
        initData();
        setListeners();
        // The first load runs once views, extras and listeners are ready; later loads come from
        // refresh or clearing the search.
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    private void setListeners() {
        adapter.setClickListener(new SynergeticPeopleAdapter.OnSynergeticPeopleClickListener() {
            @Override
            public void onPeopleClick(int adapterPosition) {
                // adapterPosition indexes staffList directly. The row flips its checked state, and
                // selectedStaffList follows it.
                StaffInfo staffInfo = staffList.get(adapterPosition);
                staffInfo.setChecked(!staffInfo.isChecked());
                if (staffInfo.isChecked()) {
                    // The StaffID check keeps the same person from being added twice, for example
                    // after a reload built a new object for them.
                    if (!containsStaff(staffInfo, selectedStaffList)) {
                        selectedStaffList.add(staffInfo);
                    }
                } else {
                    // Removal matches by StaffID, so it also drops the entry that came in from the
                    // caller as a different object.
                    removeStaff(staffInfo, selectedStaffList);
                }
                adapter.notifyDataSetChanged();
            }
        });
        //查询键盘删除事件
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                staffList.clear();
                loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        //查询键盘回车事件
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // No empty check here. An empty query matches every row, because
                // String.contains("") is true, so the list stays the same but needMerge is still
                // set.
                search(query);
                return false;
            }
        });

        //搜索框文字变化事件
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Clearing the query reloads the full list; the reload then re-checks the
                    // picks.
                    if (s.length() == 0) {
                        staffList.clear();
                        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                    }
                }
            }
        });
    }

    /**
     * Narrows staffList in place, so a second search filters the result of the first. Only a
     * reload restores every row.
     */
    private void search(String searchStr) {
        needMerge = true;
        List<StaffInfo> list_temp = new ArrayList<>();
        for (StaffInfo info : staffList) {
            if (info.getName().contains(searchStr) || info.getName().equals(searchStr)
                    || info.getTelephone().contains(searchStr)) {
                list_temp.add(info);
            }
        }
        staffList.clear();
        staffList.addAll(list_temp);

        if (staffList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求可指派用户列表
     *
     * @param serviceSpaceId
     * @param serviceNetworkId
     */
    private void loadStaffList(String serviceSpaceId, String serviceNetworkId) {
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonsByWorkOrderUrl + "serviceSpaceId=" + serviceSpaceId + "&serviceNetworkId=" + serviceNetworkId + "&workOrderId=" + workOrderId, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The list is replaced only when ResultCode is 0; otherwise the current rows stay
                // and an error is shown.
                JSONObject object = null;
                try {
                    if (json != null) {
                        object = new JSONObject(json);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Clearing only on success lets a failed request keep the rows already
                            // shown.
                            staffList.clear();
                            StaffInfoResult staffInfoResult = new Gson().fromJson(json, StaffInfoResult.class);
                            List<StaffInfo> staffInfos = staffInfoResult.getResultValue();
                            if (staffInfos.size() > 0) {
                                staffList.addAll(staffInfos);
                                // 将负责人从列表中移除
                                if (initialStaff != null) {
                                    for (int i = 0; i < staffList.size(); i++) {
                                        StaffInfo staffInfo = staffList.get(i);
                                        if (staffInfo.getStaffID().equals(initialStaff.getStaffID())) {
                                            staffList.remove(i);
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(ChooseSynergeticPeopleActivity.this, "获取人员列表失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChooseSynergeticPeopleActivity.this, "获取人员列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A reload builds new unchecked objects, so the selection, the incoming one with
                // the toggles made since, is checked again.
                if (selectedStaffList != null && selectedStaffList.size() > 0) {
                    for (StaffInfo staffInfo : staffList) {
                        for (StaffInfo temp : selectedStaffList) {
                            if (staffInfo.getStaffID().equals(temp.getStaffID())) {
                                staffInfo.setChecked(true);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                // An empty result hides the list and shows the empty layout. This covers both a
                // failed first load and a server list with no one left after removing the
                // responsible person.
                if (staffList.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 检索dst中是否包含item
     */
    private boolean containsStaff(StaffInfo item, List<StaffInfo> dst) {
        // Matches by StaffID and returns on the first hit. A List with no matching ID, including
        // an empty one, gives false.
        for (StaffInfo staff : dst) {
            if (staff.getStaffID().equals(item.getStaffID())) {
                return true;
            }
        }
        return false;
    }

    private void removeStaff(StaffInfo item, List<StaffInfo> dst) {
        // Walks backwards so removing index i does not shift entries not yet visited, and every
        // entry with the ID is removed.
        for (int i = dst.size() - 1; i >= 0; i--) {
            if (dst.get(i).getStaffID().equals(item.getStaffID())) {
                dst.remove(i);
            }
        }
    }
}
