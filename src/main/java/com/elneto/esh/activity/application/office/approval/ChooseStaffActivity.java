/*
 * Shows staff fetched from the server for the user's service space and network, lets the user tick
 * one or several of them, and returns the ticked staff to the caller. onCreate reads the caller's
 * options (single or multi select, staff already chosen, whether to drop those) and starts
 * loadApprovalStaff. The load's completion callback marks or removes the preselected staff and
 * updates the empty-state image. Item taps flip checked flags on entries of staffList, and
 * searching filters that same list in place, while emptying the query reloads everything. Confirm
 * sends the checked entries back as the activity result.
 */
package com.elneto.esh.activity.application.office.approval;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.approval.StaffListAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.common.ApprovalStaffResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseStaffActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * 人员列表
     */
    private List<ApprovalStaff> staffList = new ArrayList<>();
    /**
     * Staff the caller already chose; replaced in initData by the intent extra, which is null when
     * the caller sent none.
     */
    private List<ApprovalStaff> selectedStaffList = new ArrayList<>();
    private StaffListAdapter staffAdapter;
    private Preferences preferences;
    /**
     * Set only by onRefresh so the load's completion knows to call stopRefresh; other loads leave
     * the list's refresh state alone.
     */
    private boolean isRefreshing;
    //单选/多选
    private boolean isSingleSelected;
    //是否移除列表中的已有人员
    private boolean isRemoveStaff;

    /**
     * Package-private rather than private because ChooseStaffActivity$$ViewBinder assigns these
     * fields during ButterKnife.bind.
     */
    SimpleSearchView simpleSearchViewApproval;
    TextView tvSearchStaff;
    LinearLayout rlSearchTitle;
    XListView listStaff;
    Button btnConfirmChoice;
    ProgressBar progressBarStaff;
    ImageView ivStaffNoData;

    private TitleLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_staff);
        // Order matters: binding fills listStaff, which initView configures. initView creates
        // titleLayout, which initData titles. initData creates preferences and staffAdapter, which
        // setListeners and loadApprovalStaff both use.
        ButterKnife.bind(this);
        initView();
        initData();
        setListeners();
        loadApprovalStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }


    private void initData() {
        isRemoveStaff = getIntent().getBooleanExtra("isRemoveStaffFlag", false);
        LogUtils.log("ChooseStaffActivity", "chooseStaff-isRemoveStaff:" + isRemoveStaff);
        isSingleSelected = getIntent().getBooleanExtra("isSingleSelectedFlag", false);
        // Yields null when the extra is missing; onFinished checks for null before matching IDs.
        selectedStaffList = getIntent().getParcelableArrayListExtra("selectedApprovalStaffFlag");
        preferences = new Preferences(this);
        staffAdapter = new StaffListAdapter(this, staffList);
        listStaff.setAdapter(staffAdapter);
        if (isSingleSelected) {
            titleLayout.setTitle("选择人员（单选）");
        }else {
            titleLayout.setTitle("选择人员（多选）");
        }
    }

    private void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        titleLayout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(ChooseStaffActivity.this, MainActivity.class);
                        // CLEAR_TOP brings an existing MainActivity in the task to the front and
                        // finishes the activities above it, this one included, instead of stacking
                        // a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ChooseStaffActivity.this.startActivity(intent);
                    }
                });

        // Both pull gestures are switched off, and onLoadMore is left empty to match.
        listStaff.setPullLoadEnable(false);
        listStaff.setPullRefreshEnable(false);
        listStaff.setXListViewListener(this);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one so Back does not return here.
        Intent intent = new Intent(ChooseStaffActivity.this, LoginActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        loadApprovalStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only entries currently in staffList are scanned, so after a search, staff hidden by
            // the filter are not returned even if they were ticked earlier.
            case R.id.btn_confirm_choice:
                hideKeyboard(view);
                //选择人员
                List<ApprovalStaff> choiceStaffList = new ArrayList<>();
                for (ApprovalStaff staff : staffList) {
                    if(staff.isChecked()) {
                        choiceStaffList.add(staff);
                    }
                }
                // An empty choice keeps the screen open with a prompt instead of returning an
                // empty list.
                if (choiceStaffList.size() == 0) {
                    Toast.makeText(this, "请选择员工", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The cast holds because choiceStaffList was built as an ArrayList just above;
                    // the list goes back under the key "Data" with RESULT_OK.
                    intent.putParcelableArrayListExtra("Data", (ArrayList<? extends Parcelable>) choiceStaffList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_search_staff:
                String searchStr = simpleSearchViewApproval.getQueryText();
                if (!TextUtils.isEmpty(searchStr)) {
                    //搜索人员
                    filterStaffByName(searchStr);
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void setListeners() {
        staffAdapter.setOnStaffItemClickListener(new StaffListAdapter.OnStaffItemClickListener() {
            @Override
            public void onStaffItemClick(int position) {
                // Multi-select toggles only the tapped entry; position is used directly as an
                // index into staffList.
                if(!isSingleSelected) {//多选
                    boolean isChecked = staffList.get(position).isChecked();
                    staffList.get(position).setChecked(!isChecked);
                    staffAdapter.notifyDataSetChanged();
                }else {//单选
                    //先重置
                    for(ApprovalStaff staff:staffList){
                        staff.setChecked(false);
                    }
                    //再选中
                    staffList.get(position).setChecked(true);
                    staffAdapter.notifyDataSetChanged();
                }
            }
        });

        // Deleting the query reloads from the server because filterStaffByName discards
        // non-matching entries rather than hiding them.
        simpleSearchViewApproval.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                loadApprovalStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        simpleSearchViewApproval.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    //搜索人员
                    filterStaffByName(query);
                }
                return false;
            }
        });

        simpleSearchViewApproval.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box restores the full list by reloading; a null editable or remaining
                // text changes nothing here.
                if (editable != null && editable.length() == 0) {
                    //显示全部人员
                    loadApprovalStaff(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
            }
        });
    }

    /**
     * 根据名字过滤人员
     */
    private void filterStaffByName(String searchStr) {
        //过滤掉名字无关的staff
        List<ApprovalStaff> tempList = new ArrayList<>();
        // Filters staffList in place with a case-sensitive substring match, so each search narrows
        // the previous result. With entries named "ab", "cb" and "cd", searching "b" keeps the
        // first two, and a following search for "cd" finds none until the list is reloaded.
        for (int i = 0; i < staffList.size(); i++) {
            ApprovalStaff staff = staffList.get(i);
            if (staff.getName().contains(searchStr)) {
                tempList.add(staff);
            }
        }
        // Refilled through clear and addAll instead of reassignment, so staffList stays the same
        // object the adapter was built with.
        staffList.clear();
        staffList.addAll(tempList);
        if (staffList.size() > 0) {
            ivStaffNoData.setVisibility(View.GONE);
        } else {
            ivStaffNoData.setVisibility(View.VISIBLE);
        }
        staffAdapter.notifyDataSetChanged();
    }


    private void hideKeyboard(View view) {
        // Uses the clicked view's window token to hide the soft keyboard before the screen closes.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void loadApprovalStaff(String spaceId, String networkId) {
        //获取审批人员
        String approvalPersonUrl = ConstantValue.getServicePersonsUrl + spaceId + "&serviceNetworkId=" + networkId;
        LogUtils.log("ChooseStaffActivity", "approvalPersonUrl:" + approvalPersonUrl);
        // Emptied and redrawn before the request so stale or filtered entries vanish at once; the
        // response refills it from scratch, so checked flags come only from the freshly parsed
        // objects.
        staffList.clear();
        staffAdapter.notifyDataSetChanged();
        HttpRequestUtils.httpGet(approvalPersonUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseStaffActivity", "approvalPerson-result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int Result = jsonObject.getInt("ResultCode");
                    // ResultCode 0 is the only code that fills the list; any other code shows the
                    // server's ErrorMsg and leaves the list empty.
                    if (Result == 0) {
                        ApprovalStaffResult approvalStaffResult = new Gson().fromJson(result, ApprovalStaffResult.class);
                        LogUtils.log("ChooseStaffActivity", "ApprovalTemplates--:" + new Gson().toJson(approvalStaffResult));
                        List<ApprovalStaff> approvalStaffList = approvalStaffResult.getResultValue();
                        staffList.addAll(approvalStaffList);
                    } else {
                        Toast.makeText(ChooseStaffActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChooseStaffActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {

                super.onFinished();
                // Post-response work is done here rather than in onSuccess: hiding the progress
                // bar, preselection, the empty-state image, the redraw and ending a refresh.
                progressBarStaff.setVisibility(View.GONE);
                //处理已选中人员
                if (selectedStaffList!=null && selectedStaffList.size()>0) {
                    // Entries are matched by ID. With loaded IDs A, B, C and preselected B, entry
                    // B is checked and collected. If isRemoveStaff is set, the list shrinks to A,
                    // C; otherwise B stays and shows as ticked.
                    List<ApprovalStaff> tempList = new ArrayList<>();
                    for(int i=0;i<staffList.size();i++){
                        ApprovalStaff staff = staffList.get(i);
                        for(ApprovalStaff s:selectedStaffList){
                            if(staff.getID().equals(s.getID())){
                                staff.setChecked(true);
                                tempList.add(staff);
                            }
                        }
                    }
                    if (isRemoveStaff){
                        staffList.removeAll(tempList);
                    }
                }

                // Checked after any removal, so the no-data image appears when every loaded staff
                // member was preselected and removal is on.
                if (staffList.size() > 0) {
                    ivStaffNoData.setVisibility(View.GONE);
                } else {
                    ivStaffNoData.setVisibility(View.VISIBLE);
                }
                staffAdapter.notifyDataSetChanged();
                // Only loads started by onRefresh stop the XListView refresh indicator, and the
                // flag is cleared so later loads skip this step.
                if (isRefreshing) {
                    isRefreshing = false;
                    listStaff.stopRefresh();
                }
            }
        });
    }
}
