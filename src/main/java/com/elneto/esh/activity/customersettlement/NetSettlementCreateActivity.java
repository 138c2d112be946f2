/*
 * Lets the user build a network settlement and submit it. Date fields open a date picker, and the
 * rule and network rows start picker activities whose results return through onActivityResult into
 * ruleId, selectedNets and the list adapter. On submit, onViewClicked checks the required inputs
 * in order and stops at the first empty one with a toast. Only then does submit copy the user
 * preferences and form text into postBean and post it as JSON. A ResultCode of zero in the reply
 * closes the screen; any other code shows the server's ErrorMsg.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.NetSettlementChooseNetNewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.customersettlement.NetSettlementPostBean;
import com.elneto.esh.domain.customersettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NetSettlementCreateActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
    EditText et_title;
    EditText et_coefficient;
    EditText et_price_deduct;
    EditText et_price_subsidy;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_rule;
    ExpendListView list_view;
    EditText et_remark;

    /**
     * Id of the date field tapped last; onDateChanged reads it to decide which field gets the
     * picked date, so it must be set before the picker opens.
     */
    private int clickedViewId;
    /**
     * Yields zero-padded year-month-day text, which is what submit sends as StartDate and EndDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Networks chosen in the choose-net screen; passed back to that screen so it opens with the
     * current choice, and replaced wholesale by each result.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNets = new ArrayList<>();
    /**
     * One bean is reused across submits; each submit overwrites every field it sets.
     */
    private NetSettlementPostBean postBean = new NetSettlementPostBean();
    /**
     * Set only from the rule picker's result; the submit check looks at the rule name shown on
     * screen, not at this id.
     */
    private String ruleId;
    private NetSettlementChooseNetNewAdapter adapter;

    /**
     * Routes every bound click by view id; an id with no matching case does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_home:
                intent = new Intent(NetSettlementCreateActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.ll_rule:
                // The request code is matched in onActivityResult to read back the chosen rule.
                startActivityForResult(new Intent(this, NetSettlementRuleActivity.class), 0x1011);
                break;
            case R.id.ll_network:
                intent = new Intent(this, NetSettlementChooseNetActivity.class);
                // The cast to Serializable works because the field holds an ArrayList.
                intent.putExtra("data", (Serializable) selectedNets);
                startActivityForResult(intent, 0x2011);
                break;
            case R.id.btn_submit:
                // Checks run in this order and return at the first failure, so each tap shows at
                // most one toast; deduction, subsidy and remark are optional.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入结算标题");
                    return;
                }
                if (TextUtils.isEmpty(et_coefficient.getText().toString())) {
                    showToast("请输入结算系数");
                    return;
                }

                if (TextUtils.isEmpty(tv_date_start.getText().toString())
                        || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("结算周期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    showToast("请选择结算规则");
                    return;
                }
                if (selectedNets.isEmpty()) {
                    showToast("请选择需要结算的网点");
                    return;
                }
                submit();
                break;
            case R.id.tv_date_end:
            case R.id.tv_date_start:
                // Records which field opened the picker before it is shown.
                clickedViewId = view.getId();
                showDatePicker();
                break;
        }
    }

    private void submit() {
        String url = ConstantValue.createNetworkStatementLogUrl;
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // The network type is turned into text because the bean takes a String here.
        postBean.setServiceNetworkType(getPreferences().getServiceNetworkType() + "");
        postBean.setCaption(et_title.getText().toString());
        postBean.setCoefficient(et_coefficient.getText().toString());
        postBean.setDeductionPrice(et_price_deduct.getText().toString());
        postBean.setSubsidyPrice(et_price_subsidy.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(ruleId);
        // comma-separated IDs of the chosen networks
        String ids = "";
        for (int i = 0; i < selectedNets.size(); i++) {
            ids += selectedNets.get(i).getID() + ",";
        }
        // Strips the trailing comma from the loop, e.g. IDs 7 and 9 give "7,9," and then "7,9";
        // with no networks the string stays empty, but onViewClicked blocks that case.
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        postBean.setServiceNetworkIDs(ids);
        postBean.setRemark(et_remark.getText().toString());

        // The loading dialog is hidden again in onFinished.
        showLoadingDialog();
        HttpRequestUtils.postJson(url, new Gson().toJson(postBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // getInt throws if ResultCode is missing; that and malformed JSON fall into
                    // the catch, which only logs, so the screen stays open with no toast.
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("结算成功");
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_create;
    }

    @Override
    public void initView() {
        // Clears any loading dialog at startup; the list stays empty until a network choice comes
        // back.
        hideLoadingDialog();
        adapter = new NetSettlementChooseNetNewAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires RESULT_OK and non-null data, so a cancelled picker leaves the previous rule in
        // place.
        if (requestCode == 0x1011 && resultCode == RESULT_OK && data != null) {
            NetSettlementRuleBean.ResultValueBean result = (NetSettlementRuleBean.ResultValueBean) data.getSerializableExtra("data");
            ruleId = result.getID();
            tv_rule.setText(result.getName());
        } else if (requestCode == 0x2011 && resultCode == RESULT_OK && data != null) {
            // The network picker's list is read under the key "Data", and the rule picker's under
            // "data"; each key must match the one its picker puts.
            ArrayList<NetSettlementChooseNetBean.ResultValueBean> result = (ArrayList<NetSettlementChooseNetBean.ResultValueBean>) data.getSerializableExtra("Data");
            // A non-null list, even an empty one, replaces the selection; a null list keeps the
            // old one.
            if (result != null && result.size() >= 0) {
                selectedNets.clear();
                selectedNets.addAll(result);
            }
            // The adapter gets the same list instance whether or not the selection changed.
            adapter.setItems(selectedNets);
        }
    }

    private void showDatePicker() {
        // A new dialog is built on each tap, with this activity as its date listener.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onDateChanged(Date date) {
        // Formats the picked date and writes it to whichever field clickedViewId names; any other
        // id changes nothing.
        String str = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(str);
                tv_date_start.setText(str);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(str);
                tv_date_end.setText(str);
                break;
        }
    }


}
