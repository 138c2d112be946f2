/*
 * Collects a staff settlement (title, start and end dates, a rule, a set of staff and a remark)
 * and posts it as JSON. The two date fields open a DatePickerDialog whose callback fills whichever
 * field was tapped, remembered in dateViewId. The rule and staff rows launch picker activities
 * whose results come back through onActivityResult into statementRuleId and selectedStaffs. The
 * submit button checks each input in a fixed order and stops at the first empty one with a toast.
 * Otherwise submitSettlement fills postBean from preferences and the fields, and finishes the
 * activity when the server's ResultCode is 0.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.approval.ChooseStaffActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.staffsettlement.StaffSettlementChooseStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementPostBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * <p>类描述：员工结算单创建
 */
public class StaffSettlementCreateActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * Produces the yyyy-MM-dd text written into the date fields, which submitSettlement later
     * sends unchanged as StartDate and EndDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the date field that opened the picker; onDateChanged2 receives only a Date, so it
     * reads this to choose the field to fill.
     */
    private int dateViewId;
    /**
     * Set only from the rule picker's result; the submit check looks at tv_rule's text, not at
     * this field.
     */
    private String statementRuleId;
    private StaffSettlementChooseStaffAdapter adapter;

    /**
     * One instance is reused across submits, and each submit overwrites every field it sets.
     */
    private NetSettlementPostBean postBean = new NetSettlementPostBean();
    private final int chooseStaffRequestCode = 11111;
    /**
     * Sent to the staff picker as the current selection and refilled from its result; submit
     * refuses to post while it is empty.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();

    EditText et_title;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_rule;
    ExpendListView list_view;
    EditText et_remark;
    TitleLayout tl;
    Button btn;

    /**
     * 函数功能描述：显示时间选择菜单
     */
    private void showDatePicker() {
        DatePickerDialog dpd = new DatePickerDialog(StaffSettlementCreateActivity.this);
        dpd.setOnDateChangeListener(StaffSettlementCreateActivity.this);
        dpd.setDisplayText(true, "\u8bf7\u9009\u62e9\u65e5\u671f");
        dpd.show();
    }

    @Override
    public void addListneer() {

    }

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
        // Closing from the title bar starts MainActivity with fragment_type 3 instead of only
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        adapter = new StaffSettlementChooseStaffAdapter(StaffSettlementCreateActivity.this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x1011 is the request code onViewClicked uses for StaffSettlementRuleActivity; the
        // chosen rule arrives as a Serializable under "data", its ID is kept for the post and its
        // Name is shown.
        if (requestCode == 0x1011 && resultCode == RESULT_OK && data != null) {
            NetSettlementRuleBean.ResultValueBean bean = (NetSettlementRuleBean.ResultValueBean) data.getSerializableExtra("data");
            statementRuleId = bean.getID();
            tv_rule.setText(bean.getName());
        } else if (requestCode == chooseStaffRequestCode && resultCode == RESULT_OK && data != null) {
            // The staff picker answers under the key "Data" with a capital D, unlike the rule
            // picker's "data". The result is copied into the existing selectedStaffs list, the
            // same object that onViewClicked passes to the picker and the adapter receives.
            ArrayList<ApprovalStaff> staffs = data.getParcelableArrayListExtra("Data");
            if (staffs != null && staffs.size() >= 0) {
                selectedStaffs.clear();
                selectedStaffs.addAll(staffs);
            }
            // Runs even when no list came back, so the adapter then keeps showing the earlier
            // selection.
            adapter.setData(selectedStaffs);
        }
    }

    public void onViewClicked(View view) {
        // Both date fields share one branch; the tapped id is saved before the dialog opens
        // because the date callback cannot tell which field asked.
        switch (view.getId()) {
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                dateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.ll_rule:
                startActivityForResult(new Intent(StaffSettlementCreateActivity.this, StaffSettlementRuleActivity.class), 0x1011);
                break;
            case R.id.ll_staff:
                Intent in = new Intent(mContext, ChooseStaffActivity.class);
                // The current selection is sent so the picker can start from it, with
                // isRemoveStaffFlag passed as false.
                in.putParcelableArrayListExtra("selectedApprovalStaffFlag", selectedStaffs);
                in.putExtra("isRemoveStaffFlag", false);
                startActivityForResult(in, chooseStaffRequestCode);
                break;
            case R.id.btn:
                // Checks run in the order title, both dates, rule, staff; only the first missing
                // item is reported, and nothing is posted.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("\u8bf7\u8f93\u5165\u7ed3\u7b97\u6807\u9898");
                    return;
                }
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("\u8bf7\u9009\u62e9\u7ed3\u7b97\u5468\u671f");
                    return;
                }
                if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    showToast("\u8bf7\u9009\u62e9\u7ed3\u7b97\u89c4\u5219");
                    return;
                }
                if (selectedStaffs.isEmpty()) {
                    showToast("\u8bf7\u9009\u62e9\u9700\u8981\u7ed3\u7b97\u7684\u5458\u5de5");
                    return;
                }
                // Returns without posting when CommonUtil.isNotRapidClick reports false.
                if (!CommonUtil.isNotRapidClick()) {
                    return;
                }
                submitSettlement();
                break;
        }

    }

    /**
     * 函数功能描述：提交结算
     */
    private void submitSettlement() {
        // The button stays unclickable and the loading dialog stays up until onFinished, so no
        // second post can start while one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStaffStatementLogUrl;
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
        postBean.setServiceNetworkType(getPreferences().getServiceNetworkType() + "");
        postBean.setCaption(et_title.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(statementRuleId);
        // Joins staff IDs with commas, then drops the trailing comma: IDs 7, 9 and 12 build
        // "7,9,12," and end as "7,9,12".
        String staffIds = "";
        for (int i = 0; i < selectedStaffs.size(); i++) {
            staffIds = staffIds + selectedStaffs.get(i).getID() + ",";
        }
        if (staffIds.endsWith(",")) {
            staffIds = staffIds.substring(0, staffIds.length() - 1);
        }
        postBean.setStaffIDs(staffIds);
        postBean.setRemark(et_remark.getText().toString());
        // onFinished restores the button and hides the dialog whether the request failed or
        // succeeded; onError only adds the error toast.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(postBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 shows a toast and finishes the screen, and any other code shows
                    // the server's ErrorMsg. A body that is not JSON, or lacks a key, throws here
                    // and is only printed, so the user sees just the dialog closing.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("\u7ed3\u7b97\u6210\u529f");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateStr = dateFormat.format(date);
        // Before any date field is tapped dateViewId is 0, which matches neither case, so nothing
        // is written.
        switch (dateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(dateStr);
                tv_date_start.setText(dateStr);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(dateStr);
                tv_date_end.setText(dateStr);
                break;
        }
    }
}
