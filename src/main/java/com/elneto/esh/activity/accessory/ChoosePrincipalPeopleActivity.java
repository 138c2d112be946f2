/*
 * Lets the user pick one staff member to be in charge of a work order and returns that choice to
 * the caller. On create it reads the caller's extras: the assistants already chosen, any earlier
 * pick and the work order id. It then fetches the service staff over HTTP, using the space and
 * network ids from Preferences. Each response is appended to staffList, and after it the list
 * loses the chosen assistants and re-checks the current pick. Taps, search filtering and reloads
 * all change the one staffList the adapter was built over. Confirm hands the pick back under
 * "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.dispatch.PrinciplePoopleAdapter;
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
 * 选择负责人界面
 */

public class ChoosePrincipalPeopleActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private ProgressBar progressBar;
    private XListView listView;
    private LinearLayout emptyView;
    private PrinciplePoopleAdapter adapter;
    private SimpleSearchView searchView;
    //负责人实体类
    private StaffInfo principal;
    private String workOrderId;
    private Preferences preferences;
    /**
     * Picks the fragment_type sent to MainActivity by the home button: 1 when true, 2 otherwise.
     */
    private boolean isFragmentIndexOrder;
    /**
     * The adapter is built over this list and notified after changes. The code only clears, adds
     * to or removes from it and never reassigns it, so the adapter keeps seeing the same list.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    private TextView searchButton;
    //已经选中的协助人员列表,防止负责人员添加成协助员工了
    private ArrayList<StaffInfo> selectedStaffs = new ArrayList<>();
    private boolean isEdited;

    /**
     * Must run after initView, because it calls setAdapter on listView, which initView assigns.
     * onCreate keeps that order.
     */
    private void initData() {
        // Replaces the empty default with the caller's list, so this is null when the extra is
        // absent. excludeSelectedStaffs checks for null before using it.
        selectedStaffs = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        // The caller's earlier pick, or null. Confirm refuses to return while it is null, and
        // excludeSelectedStaffs can reset it to null.
        principal = getIntent().getParcelableExtra("staffInfoFlag");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        preferences = new Preferences(ChoosePrincipalPeopleActivity.this);
        adapter = new PrinciplePoopleAdapter(ChoosePrincipalPeopleActivity.this, staffList);
        listView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh is enabled and load-more is disabled, so onRefresh is the only list callback
     * with work to do.
     */
    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.image_home).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        searchView = findViewById(R.id.searchview);
        searchButton = findViewById(R.id.tv_search);
        listView = findViewById(R.id.listview);
        progressBar = findViewById(R.id.progressbar);
        emptyView = findViewById(R.id.emptyview);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * Plays the reverse of the slide used on entry in onCreate. It applies to every exit path:
     * back, confirm and launchLogin.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.elneto_activity_choose_principal_people);
        initView();
        initData();
        setupListeners();
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Clears first because onSuccess only appends. Without the clear, each refresh would duplicate
     * every entry.
     */
    @Override
    public void onRefresh() {
        staffList.clear();
        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    private void setupListeners() {
        //设置适配器项目单击事件回调
        adapter.setClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onItemClick(int position) {
                //单选模式,先将所有的状为置为false.再将点击项置为true.
                for (StaffInfo info : staffList) {
                    info.setChecked(false);
                }
                staffList.get(position).setChecked(true);
                principal = staffList.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        //搜索框监听
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                LogUtils.log("ChoosePrincipalPeopleAc", "--setOnQueryDeleteListener--123");
                staffList.clear();
                loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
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
                // Runs only when the text becomes empty. The list is emptied and shown at once, so
                // filtered rows disappear while the reload is pending.
                if (s != null && s.length() == 0) {
                    staffList.clear();
                    adapter.notifyDataSetChanged();
                    loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
            }
        });
        //搜索监听
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submitted query is ignored and leaves the current list as it is.
                if (!TextUtils.isEmpty(query)) {
                    filterStaff(query);
                }
                return false;
            }
        });
    }

    /**
     * Narrows staffList in place, so a second search only looks inside the first one's results.
     * Only a reload brings back the full list. Example: with entries (Li, phone 138...) and (Wang,
     * phone 139...), the query "139" keeps only Wang.
     */
    private void filterStaff(String query) {
        List<StaffInfo> infos = new ArrayList<>();
        for (StaffInfo info : staffList) {
            if (info.getName().contains(query) || info.getName().equals(query) || info.getTelephone().contains(query)) {
                infos.add(info);
            }
        }
        staffList.clear();
        staffList.addAll(infos);
        // On no match the list view is hidden and the empty view shown.
        if (staffList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void launchLogin() {
        Intent i = new Intent(ChoosePrincipalPeopleActivity.this, LoginActivity.class);
        startActivity(i);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.image_home://回到首页
                // Opens MainActivity on top of this picker without finishing it.
                if (isFragmentIndexOrder) {
                    Intent intentMain = new Intent(ChoosePrincipalPeopleActivity.this, MainActivity.class);
                    intentMain.putExtra("fragment_type", 1);
                    startActivity(intentMain);
                } else {
                    Intent intentMain = new Intent(ChoosePrincipalPeopleActivity.this, MainActivity.class);
                    intentMain.putExtra("fragment_type", 2);
                    startActivity(intentMain);
                }
                break;
            case R.id.btn_ok://确认
                // principal stays null until the user taps a row or a valid pick comes from the
                // caller.
                if (principal == null) {
                    Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // Returns the single StaffInfo object, which is the same one shown checked in
                    // the list.
                    intent.putExtra("Data", principal);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_search:
                // The search button does the same as submitting the query, but it shows a hint
                // instead of staying silent when the query is empty.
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
        String url = "http://app.example/api/WorkOrder/GetServicePersons?serviceSpaceId=" + spaceId + "&serviceNetworkId=" + networkId + "&workOrderId=" + workOrderId;
        LogUtils.log("TAG", "服务人员url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                excludeSelectedStaffs();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                if (staffList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A non-zero ResultCode leaves the list unchanged, and so does a JSON parse error,
                // which is only printed. The user sees no message in either case.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {
                            LogUtils.log("TAG", "服务人员结果-result：" + result);
                            final Gson gson = new Gson();
                            // The whole response body maps onto StaffInfoResult, and its
                            // ResultValue holds the staff array.
                            StaffInfoResult orderBaseInfoResult = gson.fromJson(result, StaffInfoResult.class);
                            List<StaffInfo> infoList = orderBaseInfoResult.getResultValue();
                            LogUtils.log("TAG", "服务人员结果-json：" + gson.toJson(infoList));
                            if (infoList.size() > 0) {
                                staffList.addAll(infoList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    //已经选中的协助人员不可以再选为负责人了,排除.
    private void excludeSelectedStaffs() {
        // Matches are gathered first and removed in one call afterwards. Removing during the
        // for-each over staffList would throw ConcurrentModificationException.
        List<StaffInfo> removeList = new ArrayList<>();
        if (selectedStaffs != null && selectedStaffs.size() > 0) {
            for (StaffInfo info : staffList) {
                for (StaffInfo staffInfo : selectedStaffs) {
                    if (info.getStaffID().equals(staffInfo.getStaffID())) {
                        removeList.add(info);
                    }
                }
            }
            // A caller pick that is also an assistant is dropped, so confirm cannot return a
            // person who is already an assistant.
            for (StaffInfo staffInfo : selectedStaffs) {
                if (principal != null && principal.getStaffID() != null
                        && principal.getStaffID().equals(staffInfo.getStaffID())) {
                    principal = null;
                }
            }
        }
        staffList.removeAll(removeList);
        // Fresh objects from the server arrive unchecked. Matching by StaffID restores the check
        // mark after every reload.
        if (principal != null && !TextUtils.isEmpty(principal.getStaffID())) {
            for (StaffInfo info : staffList) {
                if (principal.getStaffID().equals(info.getStaffID())) {
                    info.setChecked(true);
                }
            }
        }
    }
}
