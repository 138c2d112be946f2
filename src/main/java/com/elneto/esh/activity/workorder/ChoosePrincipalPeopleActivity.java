/*
 * Lets the user pick one responsible staff member for a work order and hands that pick back to the
 * caller. onCreate builds the views, reads the extras, wires the listeners and requests the staff
 * list for the stored service space, service network and work order. A pull-to-refresh, the delete
 * action or emptying the search box repeats the same request. Each finished response goes through
 * refreshSelection, which drops people already chosen as helpers and re-checks the current pick.
 * Searching filters the shared staffList in place, and the confirm button returns selectedStaff as
 * the "Data" extra.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.adapter.workorder.PrinciplePoopleAdapter;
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
 * 选择负责人
 */
public class ChoosePrincipalPeopleActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView listView;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;

    private TitleLayout titleLayout;
    private SimpleSearchView searchView;
    private TextView searchButton;

    private String workOrderId;
    /**
     * Decides which MainActivity tab the close button opens: fragment_type 1 when true, 2
     * otherwise.
     */
    private boolean isFragmentIndexOrder;
    private Preferences preferences;
    /**
     * The adapter holds this same list object, so every change here is made with
     * clear/addAll/removeAll rather than by assigning a new list.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    /**
     * The single current pick; it is matched against fresh rows by StaffID only, never by object
     * identity.
     */
    private StaffInfo selectedStaff;
    /**
     * Helpers already chosen elsewhere; they are hidden from this list. initData replaces the
     * initial empty list with the extra, so this can be null when the caller sent none.
     */
    private ArrayList<StaffInfo> selectedStaffList = new ArrayList<>();
    private PrinciplePoopleAdapter adapter;

    /**
     * Must run after initView because it attaches the adapter to listView, which initView looks
     * up.
     */
    private void initData() {
        selectedStaffList = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        selectedStaff = getIntent().getParcelableExtra("staffInfoFlag");
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        preferences = new Preferences(this);
        // Passing staffList itself is what lets notifyDataSetChanged show later in-place edits.
        adapter = new PrinciplePoopleAdapter(this, staffList);
        listView.setAdapter(adapter);
    }

    private void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.rl_title);
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Both branches start MainActivity and differ only in the fragment_type value.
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
        //确定按钮
        findViewById(R.id.btn_sure).setOnClickListener(this);
        searchView = (SimpleSearchView) findViewById(R.id.sv_main_input);
        searchButton = (TextView) findViewById(R.id.tv_main_search);
        listView = (XListView) findViewById(R.id.xlv_waitHandle);
        progressBar = (ProgressBar) findViewById(R.id.pb_list_progress);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_list_empty);
        listView.setPullRefreshEnable(true);
        // Load-more is off, which is why onLoadMore is left empty; only pull-to-refresh reloads.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * 重写Activity退出动画
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default one; it pairs with
        // the entry animation in onCreate.
        overridePendingTransition(R.anim.alpha_quit, R.anim.right_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChoosePrincipalPeopleActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                //确定
                if (selectedStaff == null) {
                    Toast.makeText(ChoosePrincipalPeopleActivity.this, "请选择负责人", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // StaffInfo is read with getParcelableExtra in initData, so it travels as a
                    // Parcelable here too.
                    intent.putExtra("Data", selectedStaff);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_main_search:
                // The button path checks for empty text itself, so an empty box gives a hint
                // instead of a search.
                if (!TextUtils.isEmpty(searchView.getQueryText()))
                    search(searchView.getQueryText());
                else
                    Toast.makeText(ChoosePrincipalPeopleActivity.this, "请输入姓名或者电话", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is set before the layout; together with finish() it gives a slide in
        // from the right and out to the right.
        overridePendingTransition(R.anim.right_in, R.anim.alpha_hold);
        setContentView(R.layout.activity_choose_principal_people);
        // Order matters: initData needs listView from initView, setListeners needs the adapter
        // from initData, and loadStaffList needs preferences from initData.
        initView();
        initData();
        setListeners();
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
        //选择负责人事件
        adapter.setOnPrincipleClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                // Unchecking every row first keeps the choice single: only the tapped row ends up
                // checked.
                for (StaffInfo staffInfo : staffList) {
                    staffInfo.setChecked(false);
                }
                // adapterPosition is used directly as an index into staffList, so the adapter must
                // show rows in list order.
                staffList.get(adapterPosition).setChecked(true);
                selectedStaff = staffList.get(adapterPosition);
                adapter.notifyDataSetChanged();
            }
        });

        //查询键盘删除事件
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing first and reloading undoes any search filter, because the reload
                // refills the full list.
                staffList.clear();
                loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        //输入框文字改变事件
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
                    //删除文字
                    if (s.length() == 0) {
                        staffList.clear();
                        adapter.notifyDataSetChanged();
                        loadStaffList(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                    }
                }
            }
        });

        //查询键盘回车事件
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank submissions are ignored silently. Returning false leaves any further
                // handling to SimpleSearchView.
                if (!TextUtils.isEmpty(query))
                    search(query);
                return false;
            }
        });
    }

    /**
     * Filters whatever staffList holds now, not the server list, so searches stack. Example: [Li
     * Wei, Li Na, Wang Fang], searching "Li" keeps two rows, and a later "Wang" finds none. Only a
     * reload brings the full list back.
     */
    private void search(String searchText) {
        List<StaffInfo> staffList_Temp = new ArrayList<>();
        for (StaffInfo staffInfo : staffList) {
            if (staffInfo.getName().contains(searchText) || staffInfo.getName().equals(searchText)
                    || staffInfo.getTelephone().contains(searchText)) {
                staffList_Temp.add(staffInfo);
            }
        }
        staffList.clear();
        staffList.addAll(staffList_Temp);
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
     * 请求指派负责人列表的方法
     *
     * @param serviceSpaceId
     * @param serviceNetworkId
     */
    private void loadStaffList(String serviceSpaceId, String serviceNetworkId) {
        // Query parameters are appended to the base URL by plain concatenation, with workOrderId
        // taken from the intent.
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonsByWorkOrderUrl + "serviceSpaceId=" + serviceSpaceId + "&serviceNetworkId=" + serviceNetworkId + "&workOrderId=" + workOrderId, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The list is emptied before parsing, so a nonzero ResultCode or a parse error
                // ends with an empty list and the empty layout.
                staffList.clear();
                JSONObject object = null;
                try {
                    if (json != null) {
                        object = new JSONObject(json);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The raw JSON is parsed a second time with Gson once ResultCode shows
                            // success.
                            StaffInfoResult staffInfoResult = new Gson().fromJson(json, StaffInfoResult.class);
                            List<StaffInfo> staffInfos = staffInfoResult.getResultValue();
                            if (staffInfos.size() > 0) {
                                staffList.addAll(staffInfos);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // All view updates happen here from whatever staffList holds after onSuccess:
                // selection fix-up, redraw, spinner off, refresh header closed, and list or empty
                // layout shown.
                super.onFinished();
                refreshSelection();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();

                if (staffList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 刷新已选的用户的选中状态
     */
    private void refreshSelection() {
        //先将已选的协同人员从数据源去除再设置选中状态
        List<StaffInfo> removeStaffList = new ArrayList<>();
        // Collects the rows whose StaffID matches any chosen helper. Removal waits until after the
        // loop so staffList is not modified while it is being iterated.
        if (selectedStaffList != null && selectedStaffList.size() > 0) {
            for (StaffInfo staffInfo : staffList) {
                for (StaffInfo temp : selectedStaffList) {
                    if (staffInfo.getStaffID().equals(temp.getStaffID())) {
                        removeStaffList.add(staffInfo);
                    }
                }
            }
            // If the current pick has since been made a helper, it is dropped, so confirm will ask
            // for a new choice.
            for (StaffInfo temp : selectedStaffList) {
                if (selectedStaff != null && selectedStaff.getStaffID() != null
                        && selectedStaff.getStaffID().equals(temp.getStaffID())) {
                    selectedStaff = null;
                }
            }
        }
        // The collected items are the very objects from staffList, so removeAll finds them even if
        // StaffInfo has no custom equals.
        staffList.removeAll(removeStaffList);
        // Rows from a reload are new, unchecked objects. Example: the pick has StaffID "7"; after
        // a refresh the new row with ID "7" is checked again so the radio state survives.
        if (selectedStaff != null && !TextUtils.isEmpty(selectedStaff.getStaffID())) {
            for (StaffInfo staffInfo : staffList) {
                if (selectedStaff.getStaffID().equals(staffInfo.getStaffID())) {
                    staffInfo.setChecked(true);
                }
            }
        }
    }


}
