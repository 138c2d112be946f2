/*
 * Lets the user pick any number of staff as assistants on a work order and returns them as a list.
 * selectedStaffs holds the running choice, matched by StaffID. It starts from the caller's extra,
 * changes with each tap, re-checks rows after every reload, and restores choices that a search
 * hides at confirm time. The staff list is fetched over HTTP: onSuccess replaces staffList and
 * drops the principal passed in, and onFinished re-checks the chosen rows and switches between the
 * list and the empty view. Searching narrows staffList in place and sets isSearching, which
 * confirm reads to decide whether to add hidden choices back.
 */
package com.elneto.esh.activity.accessory;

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
import com.elneto.esh.adapter.dispatch.SynergeticPeopleAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.dispatch.StaffInfo;
import com.elneto.esh.domain.dispatch.StaffInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/******
 * 选择协作人界面
 */

public class ChooseSynergeticPeopleActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private ProgressBar progressBar;
    private XListView listView;
    private LinearLayout emptyView;
    private SynergeticPeopleAdapter adapter;
    private SimpleSearchView searchView;
    //已经选中的负责人,防止负责人成为协助人员
    private StaffInfo staffInfo;
    private String workOrderId;
    private Preferences preferences;
    /**
     * The list the adapter was built over. It is only cleared, filled or trimmed in place and
     * never reassigned.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    /**
     * Picks the fragment_type sent to MainActivity by the home button: 1 when true, 2 otherwise.
     */
    private boolean isFragmentIndexOrder;
    //已经选中过的服务人员列表.应与服务人员列表实体类对比,加载后置为选中.
    private ArrayList<StaffInfo> selectedStaffs = new ArrayList<>();
    //判断是否在搜索的变量.
    private boolean isSearching;

    /**
     * selectedStaffs and staffInfo come from the caller. selectedStaffs is replaced by the extra
     * and is an empty list when it is absent.
     */
    private void initData() {
        selectedStaffs = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        if (selectedStaffs == null) {
            selectedStaffs = new ArrayList<>();
        }
        staffInfo = getIntent().getParcelableExtra("staffInfoFlag");
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        adapter = new SynergeticPeopleAdapter(ChooseSynergeticPeopleActivity.this, staffList);
        listView.setAdapter(adapter);
    }

    /**
     * Also creates preferences, which onCreate needs for the first load.
     */
    private void initView() {
        findViewById(R.id.img_synergetic_back).setOnClickListener(this);
        findViewById(R.id.image_synergetic_home).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        searchView = findViewById(R.id.ssv_search);
        listView = findViewById(R.id.listview_synergetic);
        progressBar = findViewById(R.id.progressbar);
        emptyView = findViewById(R.id.emptyview_synergetic);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        preferences = new Preferences(ChooseSynergeticPeopleActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elneto_activity_choose_synergetic_people);
        initView();
        initData();
        setupListeners();
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * No clear is needed here, because onSuccess clears before refilling when ResultCode is 0. On
     * any failure the old entries stay.
     */
    @Override
    public void onRefresh() {
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    private void setupListeners() {
        //设置适配器项目单击事件回调
        adapter.setClickListener(new SynergeticPeopleAdapter.OnSynergeticPeopleClickListener() {
            @Override
            public void onItemClick(int position) {
                //多选模式,切换点击项的选中状态.
                StaffInfo info = staffList.get(position);
                info.setChecked(!info.isChecked());
                if (info.isChecked()) {
                    if (!isStaffChosen(info, selectedStaffs)) {
                        selectedStaffs.add(info);
                    }
                } else {
                    removeStaff(info, selectedStaffs);
                }
                adapter.notifyDataSetChanged();
            }
        });
        //搜索框监听
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                LogUtils.log("ChooseSynergeticPeopleA", "setOnQueryDeleteListener--");
                // Deleting the query reloads the full list. Reloading does not reset isSearching.
                staffList.clear();
                loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        //搜索监听
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // No empty check here. An empty query keeps every entry, since contains("") is
                // always true, but it still sets isSearching.
                filterStaff(query);
                return false;
            }
        });
        //搜索框文字改变监听,为空白的时候重新显示所有的数据
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the text becomes empty. It empties the list and fetches the full
                // list again.
                if (s != null && s.length() == 0) {
                    staffList.clear();
                    loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
            }
        });

    }

    /**
     * isSearching stays true from here until confirm resets it. A later reload or clearing the
     * query leaves it set.
     */
    private void filterStaff(String query) {
        isSearching = true;
        List<StaffInfo> infos = new ArrayList<>();
        String queryText = query;
        for (StaffInfo info : staffList) {

            if (info.getName().contains(queryText) || info.getName().equals(queryText) || info.getTelephone().contains(queryText)) {
                infos.add(info);
            }
        }
        // Filters in place, so repeated searches keep narrowing. Only a reload restores the full
        // list.
        staffList.clear();
        staffList.addAll(infos);
        if (staffList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            // No match keeps the flag set, so confirm still does the re-adding step.
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void launchLogin() {
        Intent i = new Intent(ChooseSynergeticPeopleActivity.this, LoginActivity.class);
        startActivity(i);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_synergetic_back://返回
                finish();
                break;
            case R.id.image_synergetic_home://回到首页
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(ChooseSynergeticPeopleActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChooseSynergeticPeopleActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.btn_ok://确认
                // Collects the checked rows that staffList holds now, so a search can leave chosen
                // staff out of this first pass.
                ArrayList<StaffInfo> chooseStaffs = new ArrayList<>();
                for (StaffInfo info : staffList) {
                    if (info.isChecked()) {
                        chooseStaffs.add(info);
                    }
                }
                // While a search is showing, passed-in or checked assistants hidden by the filter are added
                // back unless an entry with the same StaffID was collected. Example: A and B are
                // passed in and the search shows only A, still checked. Collected [A], B is added,
                // and the result is [A, B].
                if (isSearching) {
                    // Reset before building the result, so the next confirm starts without the
                    // search flag.
                    isSearching = false;
                    //已经选中的协助人员,在搜索情况下没有搜到再添加到通知list.
                    List<StaffInfo> infos = new ArrayList<>();
                    for (int i = 0; i < selectedStaffs.size(); i++) {
                        StaffInfo info = selectedStaffs.get(i);
                        // Compares by StaffID, so a row checked and visible in the filtered list
                        // is not added a second time.
                        if (!isStaffChosen(info, chooseStaffs)) {
                            infos.add(info);
                        }
                    }
                    chooseStaffs.addAll(infos);
                }
                //返回选择的协助人员对象集合
                Intent intent = new Intent();
                // The list can be empty when nothing is checked; the caller still gets RESULT_OK.
                intent.putExtra("Data", chooseStaffs);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search:
                // The button shows a hint for an empty query, while keyboard submit filters
                // anyway.
                if (!TextUtils.isEmpty(searchView.getQueryText())) {
                    filterStaff(searchView.getQueryText());
                } else {
                    Toast.makeText(this, "请输入姓名或者电话", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 所有的员工数据
     */
    private void loadStaffList(String spaceId, String networkId) {
        // Sends a GET with the space id, the network id and this workOrderId. onSuccess rebuilds
        // staffList, and onFinished then applies the check marks and switches the views.
        String url = "http://app.example/api/WorkOrder/GetServicePersons?serviceSpaceId=" + spaceId + "&serviceNetworkId=" + networkId + "&workOrderId=" + workOrderId;
        LogUtils.log("TAG", "服务人员url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-checks entries whose StaffID is among the passed-in or checked assistants, so the
                // earlier choice shows again after every reload, including after a search is
                // cleared.
                if (selectedStaffs != null && selectedStaffs.size() > 0) {
                    for (StaffInfo info : staffList) {
                        for (StaffInfo staffInfo : selectedStaffs) {
                            if (info.getStaffID().equals(staffInfo.getStaffID())) {
                                info.setChecked(true);
                            }
                        }
                    }

                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                if (staffList.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {
                            // Cleared only on ResultCode 0, so a failed fetch keeps the previous
                            // entries on screen.
                            staffList.clear();
                            LogUtils.log("TAG", "服务人员结果-result：" + result);
                            final Gson gson = new Gson();
                            StaffInfoResult orderBaseInfoResult = gson.fromJson(result, StaffInfoResult.class);
                            List<StaffInfo> infoList = orderBaseInfoResult.getResultValue();
                            LogUtils.log("TAG", "服务人员结果-json：" + gson.toJson(infoList));
                            if (infoList.size() > 0) {
                                staffList.addAll(infoList);
                                //删除确定过负责人的服务人员,不让选中.
                                if (staffInfo != null) {
                                    for (int i = 0; i < staffList.size(); i++) {
                                        StaffInfo info = staffList.get(i);
                                        if (info.getStaffID().equals(staffInfo.getStaffID())) {
                                            staffList.remove(i);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-zero ResultCode and a JSON parse error both show the same
                            // failure toast.
                            Toast.makeText(ChooseSynergeticPeopleActivity.this, "获取人员列表失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ChooseSynergeticPeopleActivity.this, "获取人员列表失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Linear scan by StaffID. The staffList parameter hides the field of the same name, so the
     * scan covers only the list passed in. Example: info with ID 7 against a list holding IDs 3
     * and 7 returns true at the second entry.
     */
    private boolean isStaffChosen(StaffInfo info, List<StaffInfo> staffList) {
        for (StaffInfo staffInfo : staffList) {
            if (staffInfo.getStaffID().equals(info.getStaffID())) {
                LogUtils.log("ChooseSynergeticPeopleA", "isStaffChoosed--choosed");
                return true;
            }
        }
        return false;
    }

    private void removeStaff(StaffInfo info, List<StaffInfo> list) {
        // Walks backwards, so remove(i) does not shift entries that are still to be checked. Every
        // entry with the same StaffID is removed, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getStaffID().equals(info.getStaffID())) {
                list.remove(i);
            }
        }
    }
}
