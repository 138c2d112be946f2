/*
 * Runs the form for creating a net settlement. The user enters a title, a coefficient, optional
 * deduction and subsidy prices and a remark, picks start and end dates through a date dialog, and
 * picks a settlement rule and one or more service networks on separate screens, then submits.
 * Clicks from the bound views all arrive in onViewClicked, which either opens a picker or
 * validates the form and calls submitSettlement. The rule and network screens report back through
 * onActivityResult, filling statementRuleId and selectedNets. submitSettlement copies those, the
 * user's stored identity and the form text into postBean and posts it as JSON.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementCreateChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementPostBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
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
    EditText et_remark;
    TitleLayout tl;
    Button btn;
    ExpendListView list_view;

    /**
     * Formats a picked date as four-digit year, month and day joined by hyphens; this text is what
     * the date views show and what is sent as StartDate and EndDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the date view that opened the picker, read later by onDateChanged2 to decide which
     * view receives the date.
     */
    private int selectedDateViewId;
    /**
     * The networks chosen on the network screen; the same list is handed to the adapter, sent back
     * to that screen as its starting selection, and joined into ServiceNetworkIDs on submit.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNets = new ArrayList<>();
    private NetSettlementCreateChooseNetAdapter chooseNetAdapter;
    private String statementRuleId;
    /**
     * One post bean is reused across submits; each submit sets all the fields it uses again before
     * serializing.
     */
    private NetSettlementPostBean postBean = new NetSettlementPostBean();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity with a fragment_type extra of 3 rather
        // than only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        //给ListView添加适配器
        chooseNetAdapter = new NetSettlementCreateChooseNetAdapter(this);
        list_view.setAdapter(chooseNetAdapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those used in onViewClicked: 4113 for the rule screen and 8209
        // for the network screen. A result that is not RESULT_OK, or has no intent, leaves the
        // current choice unchanged.
        if (requestCode == 4113 && resultCode == RESULT_OK && data != null) {
            // The rule comes back under the key data; its ID is kept for the request and its name
            // is shown in tv_rule, which is the text the submit check looks at.
            NetSettlementRuleBean.ResultValueBean rule = (NetSettlementRuleBean.ResultValueBean) data.getSerializableExtra("data");
            statementRuleId = rule.getID();
            tv_rule.setText(rule.getName());
        } else if (requestCode == 8209 && resultCode == RESULT_OK && data != null) {
            // The networks come back under the key Data; a non-null list replaces the whole
            // selection, a null list keeps the old one, and the adapter is refreshed either way.
            List<NetSettlementChooseNetBean.ResultValueBean> nets = (List<NetSettlementChooseNetBean.ResultValueBean>) data.getSerializableExtra("Data");
            if (nets != null && nets.size() >= 0) {
                selectedNets.clear();
                selectedNets.addAll(nets);
            }
            chooseNetAdapter.setData(selectedNets);

        }
    }

    /**
     * Shared click handler for every bound clickable view, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // submit button
            case R.id.btn:
                // Checks run in this order and only the first failure is shown: title,
                // coefficient, both dates, rule, then at least one network. Deduction price,
                // subsidy price and remark may be left empty.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入结算标题");
                } else if (TextUtils.isEmpty(et_coefficient.getText().toString())) {
                    showToast("请输入结算系数");
                } else if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("结算周期不能为空");
                } else if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    showToast("请选择结算规则");
                } else if (selectedNets.isEmpty()) {
                    showToast("请选择需要结算的网点");
                } else {
                    // Submission is also gated by CommonUtil.isNotRapidClick, on top of the button
                    // being disabled while a request runs.
                    if (CommonUtil.isNotRapidClick()){
                        submitSettlement();
                    }
                }
                break;
            // choose settlement rule
            case R.id.rl_rule:
                Intent intent = new Intent(this, NetSettlementRuleActivity.class);
                startActivityForResult(intent, 4113);
                break;
            // choose service networks
            case R.id.img_net:
                Intent netIntent = new Intent(this, NetSettlementChooseNetActivity.class);
                // The current selection is passed so the network screen can start from it;
                // selectedNets is an ArrayList, which is why the Serializable cast succeeds.
                netIntent.putExtra("data", (Serializable) selectedNets);
                startActivityForResult(netIntent, 8209);
                break;
            // start date / end date
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                selectedDateViewId = view.getId();
                showDatePicker();
                break;
        }
    }

    /**
     * Note:提交结算方案
     */
    private void submitSettlement() {
        // The button stays unclickable from here until onFinished, so a second submission cannot
        // start while this one is running.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createNetworkStatementLogUrl;
        // The stored user ID fills both the user and the operator fields.
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
        postBean.setServiceNetworkType("" + getPreferences().getServiceNetworkType());
        postBean.setCaption(et_title.getText().toString());
        postBean.setCoefficient(et_coefficient.getText().toString());
        postBean.setDeductionPrice(et_price_deduct.getText().toString());
        postBean.setSubsidyPrice(et_price_subsidy.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(statementRuleId);
        // Joins the network IDs with commas: IDs A and B build A,B, and the trailing comma is then
        // cut to give A,B. Validation guarantees at least one network, so the string is never
        // empty here.
        String netIds = "";
        for (int i = 0; i < selectedNets.size(); i++) {
            netIds += selectedNets.get(i).getID() + ",";
        }
        if (netIds.endsWith(",")) {
            netIds = netIds.substring(0, netIds.length() - 1);
        }
        postBean.setServiceNetworkIDs(netIds);
        postBean.setRemark(et_remark.getText().toString());
        String jsonString = new Gson().toJson(postBean);
        // The button is re-enabled and the loading dialog hidden only in onFinished; the error and
        // success handlers leave both alone.
        HttpRequestUtils.httpPostJson(url, jsonString, new HttpCommonCallBackListener() {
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
                    JSONObject jsonObj = new JSONObject(result);
                    // A ResultCode of 0 means the settlement was created, and the screen closes.
                    // Any other code shows the server's ErrorMsg and keeps the form open. A body
                    // that is not JSON or lacks these keys is only logged, with no message to the
                    // user.
                    int resultCode = jsonObj.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("结算成功");
                        finish();
                    } else {
                        showToast(jsonObj.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Note:弹出日期选择框
     */
    private void showDatePicker() {
        // This activity is the listener, so the chosen date comes back through onDateChanged2.
        DatePickerDialog datePicker = new DatePickerDialog(this);
        datePicker.setOnDateChangeListener(this);
        datePicker.setDisplayText(true, "请选择日期");
        datePicker.show();
    }

    /**
     * Note:监听日期选择框的点击事件
     */
    @Override
    public void onDateChanged2(Date date) {
        // The view that gets the date is chosen by selectedDateViewId, set when the picker was
        // opened; any other id leaves both date views unchanged.
        String pickerTime = dateFormat.format(date);
        switch (selectedDateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(pickerTime);
                tv_date_start.setText(pickerTime);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(pickerTime);
                tv_date_end.setText(pickerTime);
                break;
        }
    }
}
