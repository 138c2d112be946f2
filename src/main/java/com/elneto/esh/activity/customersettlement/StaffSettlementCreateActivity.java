/*
 * Form screen for creating a staff settlement: the user enters a title and a remark, picks start
 * and end dates, a rule and a set of staff, and submits them as one JSON post. Clicks arrive
 * through onViewClicked, which opens the date picker, the rule screen or the staff chooser. Their
 * answers come back through onDateChange and onActivityResult and are held in the text views,
 * statementRuleId and selectedStaffs. On submit the fields are checked in a fixed order, then
 * copied with the user's preference values into postBean and posted. A ResultCode of zero closes
 * the screen.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.approval.ChooseStaffActivity;
import com.elneto.esh.adapter.customersettlement.StaffSettlementChooseStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.approval.ApprovalStaff;
import com.elneto.esh.domain.customersettlement.NetSettlementPostBean;
import com.elneto.esh.domain.customersettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Implementing OnDateChangeListener lets the activity itself receive the date chosen in the
 * picker.
 */
public class StaffSettlementCreateActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
    EditText et_title;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_rule;
    ExpendListView list_view;
    EditText et_remark;
    /**
     * Dates are written with a four-digit year and a two-digit month and day joined by hyphens,
     * and this text is sent unchanged as StartDate and EndDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A single bean is reused; submitSettlement overwrites each of its fields before every post.
     */
    private NetSettlementPostBean postBean = new NetSettlementPostBean();
    /**
     * The same list is sent to the staff chooser as the preselection and shown by staffAdapter, so
     * a result from the chooser replaces it in place.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();
    private StaffSettlementChooseStaffAdapter staffAdapter;
    /**
     * Separates the staff chooser's result from the rule screen's result, which uses request code
     * 0x1001.
     */
    private final int chooseStaffRequestCode = 11111;
    /**
     * Set only when the rule screen returns, so it stays null until a rule is picked; the submit
     * check looks at tv_rule's text, not at this field.
     */
    private String statementRuleId;
    /**
     * Records which date view opened the picker, so onDateChange knows whether to fill the start
     * or the end date.
     */
    private int dateTargetViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_create;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The adapter must exist before any result arrives, because onActivityResult calls
        // setItems on it.
        staffAdapter = new StaffSettlementChooseStaffAdapter(this);
        list_view.setAdapter(staffAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001 && resultCode == RESULT_OK && data != null) {
            // The rule screen returns a serializable rule bean under the "data" key; its ID is
            // kept for the post and its name is shown.
            NetSettlementRuleBean.ResultValueBean rule = (NetSettlementRuleBean.ResultValueBean) data.getSerializableExtra("data");
            statementRuleId = rule.getID();
            tv_rule.setText(rule.getName());
        } else if (requestCode == chooseStaffRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ApprovalStaff> staffs = data.getParcelableArrayListExtra("Data");
            // Because size() is never negative, any non-null list, even an empty one, replaces the
            // whole selection, while a null list keeps the previous staff.
            if (staffs != null && staffs.size() >= 0) {
                selectedStaffs.clear();
                selectedStaffs.addAll(staffs);
            }
            // The adapter is refreshed even when the chooser returned no list, so it always shows
            // selectedStaffs.
            staffAdapter.setItems(selectedStaffs);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                Intent intent1 = new Intent(StaffSettlementCreateActivity.this, MainActivity.class);
                intent1.putExtra("fragment_type", 3);
                startActivity(intent1);
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // The id is stored before the picker opens because onDateChange has no other way
                // to know which view was tapped.
                dateTargetViewId = view.getId();
                showDatePicker();
                break;
            case R.id.ll_rule:
                Intent intent = new Intent(StaffSettlementCreateActivity.this, StaffSettlementRuleActivity.class);
                startActivityForResult(intent, 0x1001);
                break;
            case R.id.btn_add_staff:
                Intent intentstaff = new Intent(mContext, ChooseStaffActivity.class);
                // The current selection is passed as the preselection, and isRemoveStaffFlag is
                // sent as false.
                intentstaff.putParcelableArrayListExtra("selectedApprovalStaffFlag", selectedStaffs);
                intentstaff.putExtra("isRemoveStaffFlag", false);
                startActivityForResult(intentstaff, chooseStaffRequestCode);
                break;
            case R.id.btn_submit:
                // Checks run in order: title, both dates, rule, staff. Only the first failure
                // shows its toast, so a form with a title but no end date reports the missing
                // period and never reaches the staff check.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入结算标题");
                } else if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("请选择结算周期");
                } else if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    showToast("请选择结算规则");
                } else if (selectedStaffs.isEmpty()) {
                    showToast("请选择需要结算的员工");
                } else {
                    submitSettlement();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submitSettlement() {
        String url = ConstantValue.createStaffStatementLogUrl;
        // The logged-in user's id fills both UserID and OperatorID.
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // The network type is turned into a string by concatenating it with an empty string.
        postBean.setServiceNetworkType(getPreferences().getServiceNetworkType()+"");
        postBean.setCaption(et_title.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(statementRuleId);
        // Builds a comma-separated id list. For staff ids 7 and 9 the loop gives "7,9," and the
        // trim below gives "7,9"; an empty selection stays "", though validation does not allow
        // that here.
        String staffIds = "";
        for (int i = 0; i < selectedStaffs.size(); i++) {
            staffIds += selectedStaffs.get(i).getID() + ",";
        }
        if (staffIds.endsWith(",")) {
            staffIds = staffIds.substring(0, staffIds.length() - 1);
        }
        postBean.setStaffIDs(staffIds);
        postBean.setRemark(et_remark.getText().toString());
        // The dialog shown here is hidden in onFinished, which runs after both success and error.
        showLoadingDialog();
        HttpRequestUtils.postJson(url, new Gson().toJson(postBean), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode is read as an int and compared as text to "0". A missing key or
                    // invalid JSON throws into the catch below, which leaves the screen open with
                    // no toast.
                    String resultCode = jsonObject.getInt("ResultCode") + "";
                    if (resultCode.equals("0")) {
                        showToast("结算成功");
                        // The screen closes only on success; on any other code the form stays
                        // filled so the user can retry.
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network failure a generic error toast is shown and the form is left as it
                // was.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitleVisible(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        // The formatted date goes to the view recorded in dateTargetViewId; any other id leaves
        // both date views unchanged.
        String tiem = dateFormat.format(date);
        switch (dateTargetViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(tiem);
                tv_date_start.setText(tiem);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(tiem);
                tv_date_end.setText(tiem);
                break;
        }
    }
}
