/*
 * Shows a list of service staff fetched from the backend and lets the user pick one or several of
 * them, then returns the picks to the caller. onCreate binds views, reads the launch extras,
 * creates the adapter over the shared staffList, installs listeners and starts loadStaff. That
 * order matters because the listeners and the request use the adapter and preferences that
 * initData creates. staffList is the one list the adapter displays, so filtering, selection
 * toggles and reloads all change it in place and then notify the adapter. Confirming returns the
 * checked staff as a Parcelable list under "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.approval.StaffListAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.approval.ApprovalStaff;
import com.elneto.esh.domain.approval.ApprovalStaffResult;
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

//选择员工（单选/多选）
public class ChooseStaffActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Assigned by ChooseStaffActivity$$ViewBinder during ButterKnife.bind; they stay null until
     * then and are nulled again on unbind.
     */
    ImageView ivChooseStaff;
    ImageView ivCloseChooseStaffPage;
    TextView tvMyApprovalTitle;
    RelativeLayout rlMyApproval;
    SimpleSearchView simpleSearchViewApproval;
    TextView tvSearchStaff;
    LinearLayout rlSearchTitle;
    XListView listStaff;
    Button btnConfirmChoice;
    ProgressBar progressBarStaff;
    ImageView ivStaffNoData;
    /**
     * Shared with the adapter as its backing list, so it must be changed in place, never
     * reassigned, for changes to reach the screen.
     */
    private List<ApprovalStaff> staffList = new ArrayList<>();
    /**
     * Staff already chosen by the caller; initData replaces it with the intent extra, which is
     * null when the caller passed none.
     */
    private List<ApprovalStaff> selectedStaffs = new ArrayList<>();
    private StaffListAdapter adapter;
    private Preferences preferences;
    private boolean singleSelect;
    /**
     * Set only by onRefresh, so the next onFinished knows to call stopRefresh on the list.
     */
    private boolean refreshing;
    private boolean removeStaffFlag;

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChooseStaffActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_staff);
        ButterKnife.bind(this);
        initView();
        initData();
        setListeners();
        loadStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }


    private void initData() {
        // Both flags default to false, which gives multi-select with already-selected staff kept
        // in the list.
        removeStaffFlag = getIntent().getBooleanExtra("isRemoveStaffFlag", false);
        LogUtils.log("ChooseStaffActivity","chooseStaff-isRemoveStaff:"+removeStaffFlag);
        singleSelect = getIntent().getBooleanExtra("isSingleSelectedFlag", false);
        selectedStaffs = getIntent().getParcelableArrayListExtra("selectedApprovalStaffFlag");
        preferences = new Preferences(this);
        adapter = new StaffListAdapter(this, staffList);
        listStaff.setAdapter(adapter);
        if (singleSelect) {
            tvMyApprovalTitle.setText("选择人员（单选）");
        } else {
            tvMyApprovalTitle.setText("选择人员（多选）");
        }
    }

    private void initView() {
        listStaff.setPullLoadEnable(false);
        listStaff.setPullRefreshEnable(false);
        listStaff.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());

    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_choose_staff://隐藏键盘
                hideKeyboard(view);
                finish();
                break;
            case R.id.iv_close_choose_staff_page://回到首页
                Intent goToHomePage = new Intent(this, MainActivity.class);
                goToHomePage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToHomePage);
                break;
            case R.id.tv_search_staff:
                String keyWord = simpleSearchViewApproval.getQueryText();
                if (!TextUtils.isEmpty(keyWord)) {
                    filterStaff(keyWord);
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_confirm_choice:
                // Only staff still in staffList are collected, so after a search has narrowed the
                // list, checked staff that were filtered out are not returned.
                hideKeyboard(view);
                //获取所有选中项
                List<ApprovalStaff> checkedStaffs = new ArrayList<>();
                for (ApprovalStaff staff : staffList) {
                    if (staff.isChecked()) {
                        checkedStaffs.add(staff);
                    }
                }
                if (checkedStaffs.size() == 0) {
                    Toast.makeText(this, "请选择员工", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The cast holds because checkedStaffs is created as an ArrayList; the result
                    // reaches a caller that started this activity for a result.
                    intent.putParcelableArrayListExtra("Data", (ArrayList<? extends Parcelable>) checkedStaffs);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    //过滤出need字符串的部分数据
    private void filterStaff(String need) {
        // Matching is case-sensitive substring search on the name, and it replaces staffList's
        // contents, so a second search narrows the already-filtered list and only a reload
        // restores all staff. For example, with Zhang San, Li Si and Zhang Wei loaded, searching
        // Zhang leaves two entries, and a following search for Li then leaves none.
        List<ApprovalStaff> needs = new ArrayList<>();
        for (int i = 0; i < staffList.size(); i++) {
            ApprovalStaff staff = staffList.get(i);
            String name = staff.getName();
            if (name.contains(need)) {
                needs.add(staff);
            }
        }
        staffList.clear();
        staffList.addAll(needs);
        if (staffList.size() > 0) {
            ivStaffNoData.setVisibility(View.GONE);
        } else {
            ivStaffNoData.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    private void setListeners() {

        adapter.setOnStaffItemClickListener(new StaffListAdapter.OnStaffItemClickListener() {
            @Override
            public void onStaffItemClick(int position) {
                // position indexes staffList directly, which is valid because the adapter displays
                // that same list.
                if (!singleSelect) {//多选
                    boolean nextStatus = !staffList.get(position).isChecked();
                    staffList.get(position).setChecked(nextStatus);
                    adapter.notifyDataSetChanged();
                } else {//单选
                    // Single-select clears every check first so that exactly one staff stays
                    // checked, including any pre-checked from selectedStaffs.
                    for (ApprovalStaff staff : staffList) {
                        staff.setChecked(false);
                    }
                    staffList.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //单独的一个小X点击
        simpleSearchViewApproval.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query reloads the full list from the server, undoing any filtering.
                loadStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });
        //提交搜索时过滤
        simpleSearchViewApproval.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    filterStaff(query);
                }
                return false;
            }
        });
        //EditText的内容改变前和改变后
        simpleSearchViewApproval.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // An emptied search box also reloads, so clearing the text restores staff
                    // removed by filterStaff.
                    if (editable.length() == 0) {
                        //清空搜索内容后重新加载
                        loadStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                    }
                }
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(View clickView) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputManager.hideSoftInputFromWindow(clickView.getWindowToken(), 0);
    }


    private void loadStaff(String space, String network) {
        // The ids are joined into the query string as given, without URL encoding.
        final String approvalPersonUrl = "http://app.backend.example/newapi/" + "ServicePerson/GetServicePersons" + "?serviceSpaceId=" + space + "&serviceNetworkId=" + network;
        LogUtils.log("ChooseStaffActivity", "approvalPersonUrl:" + approvalPersonUrl);
        // The list is emptied before the request, and the adapter is notified at once and again in onFinished.
        staffList.clear();
        adapter.notifyDataSetChanged();
        // onSuccess only appends the parsed staff, and onFinished then marks, prunes and
        // redisplays them; the clearing above keeps a reload from duplicating entries.
        HttpRequestUtils.httpGet(approvalPersonUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBarStaff.setVisibility(View.GONE);//隐藏进度条
                //是否需要移除已选中的Item
                if (selectedStaffs != null && selectedStaffs.size() > 0) {
                    List<ApprovalStaff> toRemove = new ArrayList<>();
                    for (int i = 0; i < staffList.size(); i++) {
                        ApprovalStaff staff = staffList.get(i);
                        for (ApprovalStaff selectedStaff : selectedStaffs) {
                            if (staff.getID().equals(selectedStaff.getID())) {
                                staff.setChecked(true);
                                toRemove.add(staff);
                            }
                        }
                    }
                    if (removeStaffFlag){
                        staffList.removeAll(toRemove);
                    }
                }
                // The empty-state image reflects the list after pruning, so removing every loaded
                // staff also shows it.
                if (staffList.size() > 0) {
                    ivStaffNoData.setVisibility(View.GONE);
                } else {
                    ivStaffNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                if (refreshing) {
                    refreshing = false;
                    listStaff.stopRefresh();
                }
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseStaffActivity", "approvalPerson-result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A nonzero ResultCode is treated as a server error whose ErrorMsg is shown;
                    // only code 0 is parsed into staff.
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The whole response is parsed a second time with Gson into
                        // ApprovalStaffResult, whose ResultValue supplies the staff list.
                        ApprovalStaffResult approvalTemplatesResult = gson.fromJson(result, ApprovalStaffResult.class);
                        LogUtils.log("ChooseStaffActivity", "ApprovalTemplates--:" + gson.toJson(approvalTemplatesResult));
                        List<ApprovalStaff> staffs = approvalTemplatesResult.getResultValue();
                        staffList.addAll(staffs);
                    } else {
                        Toast.makeText(ChooseStaffActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChooseStaffActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
