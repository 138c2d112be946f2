/*
 * Collects a receivables plan for one contract and posts it to the server. initData fills the
 * fixed status and payment-mode option lists, reads the contract id from the launching Intent and
 * requests the plan's current detail; the response becomes planBean, which showPlan copies into
 * the form. Clicks on the date rows, the status row and the payment row open date pickers or
 * single-choice dialogs, and these write the chosen keys into shared fields. The submit button
 * checks the form in order, copies each value into planBean and posts it as JSON, and it does
 * nothing until the detail request has set planBean.
 */
package com.elneto.esh.activity.application.customer.contract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.returnmanager.CreateReturnPlanBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateReturnPlanActivity extends BaseAnnotationActivity {

    ScrollEditText et_remark;
    EditText et_code;
    EditText et_price;
    TextView tv_date;
    TextView tv_state;
    LinearLayout ll_section;
    EditText et_price_get;
    LinearLayout ll_date_get;
    TextView tv_date_get;
    LinearLayout ll_type_pay;
    TextView tv_state_pay;
    TitleLayout tl;
    Button btn;



    /**
     * Built once and reused each time a dialog opens; confirming a choice updates the entries'
     * checked flags in place, so a reopened dialog gets the same list objects.
     */
    private List<KeyValueBean> stateList = new ArrayList<>();
    private List<KeyValueBean> payModeList = new ArrayList<>();
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * Index of the row tapped in the open payment dialog, or -1 if no row has been tapped since it
     * opened; stateSelectedIndex plays the same role for the status dialog.
     */
    private int paySelectedIndex;
    private int stateSelectedIndex;
    /**
     * Key and label of the confirmed status; submit parses stateKey as an integer and treats "2"
     * as the partial-receipt case that needs the extra received-money fields.
     */
    private String stateKey;
    private String stateValue;
    /**
     * Key of the confirmed payment mode; submit reads it only when the status key is "2".
     */
    private String payModeKey;
    /**
     * Shared by both selection dialogs and cleared by dismissDialog, so only one of them is
     * tracked at a time.
     */
    private AlertDialog dialog;
    /**
     * Set only by the detail response and changed in place by the submit handler before it is
     * serialized.
     */
    private CreateReturnPlanBean.ResultValueBean planBean;
    private String contractId;
    /**
     * A date picked in either picker is written in this form, and the same form is parsed when a
     * picker is reopened.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initData() {
        // Both lists are filled before the request starts, with an empty type so no option is
        // marked checked; showPlan later rebuilds the status list with the loaded status checked.
        loadStateList("");
        loadPayModes("");
        contractId = getIntent().getStringExtra("contractId");
        if (TextUtils.isEmpty(contractId)){
            // A missing extra becomes an empty string, so the detail URL concatenation does not
            // insert the text "null".
            contractId = "";
        }
        // The response arrives through a callback; until then planBean stays null and the submit
        // button returns without acting.
        loadPlanDetail();
    }

    @Override
    public void initView() {
        // The close action starts MainActivity instead of only finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(() -> startActivity(new Intent(mContext, MainActivity.class)));
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.elneto_activity_create_return_plan;
    }

    /**
     * The single click handler for every view the binder wires up; the view id picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_pay:
                showPayDialog(payModeList, "支付方式");
                break;
            case R.id.ll_date_get:
                final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // The picked date is written back formatted with dateFormat.
                datePickerDialog.setOnDateChangeListener(date -> tv_date_get.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(R.string.elneto_selected_time));
                // The current text seeds the picker. If it is empty or not in yyyy-MM-dd form,
                // parse throws, the exception is only logged and setDate is skipped.
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            // status picker row
            case R.id.ll_type:
                showStateDialog(stateList, "回款状态");
                break;
            // planned date row
            case R.id.ll_date:
                final DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateChangeListener(date -> tv_date.setText(dateFormat.format(date)));
                datePickerDialog2.setDisplayText(true, getString(R.string.elneto_selected_time));
                try {
                    // Same seeding as the received-date picker, using the planned-date text.
                    datePickerDialog2.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case R.id.btn:
                // Guards against submitting before loadPlanDetail's response arrives.
                if (planBean == null){
                    return;
                }
                String contractCode = et_code.getText().toString();
                if (TextUtils.isEmpty(contractCode)){
                    showToast("请输入合同编号");
                    return;
                }
                // Checks run in form order, and each failure shows one toast and returns. planBean
                // may already hold values copied before the failing check; the next attempt
                // overwrites them.
                planBean.setReceivablesNum(contractCode);
                String planMoney = et_price.getText().toString();
                if (TextUtils.isEmpty(planMoney)){
                    showToast("请填写计划回款金额");
                    return;
                } else if (Double.valueOf(planMoney)>Double.valueOf(planBean.getMaxPlanedAmount())){
                    showToast("回款金额不能大于合同剩余回款金额");
                    return;
                }
                planBean.setPlanedAmount(planMoney);
                String planDate = tv_date.getText().toString();
                if (TextUtils.isEmpty(planDate)){
                    showToast("请选择预计回款日期");
                    return;
                }
                planBean.setPlanedDate(planDate);
                if (TextUtils.isEmpty(stateKey)){
                    showToast("请选择回款状态");
                    return;
                }
                // stateKey is one of the list keys "1" to "3" after a pick, or the loaded status
                // set by showPlan.
                planBean.setStatus(Integer.valueOf(stateKey));
                planBean.setStatusStr(stateValue);
                // Key "2" is the partial-receipt status, the only one that also records a receipt
                // on the plan's receivables bill.
                if (stateKey.equals("2")){
                    String receivedMoney = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(receivedMoney)){
                        showToast("请填写回款金额");
                        return;
                    } else if (Double.valueOf(planMoney)<=Double.valueOf(receivedMoney)){
                        showToast("部分回款的回款金额必须小于计划回款金额");
                        return;
                    }
                    planBean.getReceivablesBill().setAmount(receivedMoney);
                    String receivedDate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(receivedDate)){
                        showToast("请选择回款日期");
                        return;
                    }
                    planBean.getReceivablesBill().setReceivablesDate(receivedDate);
                    if (TextUtils.isEmpty(payModeKey)){
                        showToast("请选择支付方式");
                        return;
                    }
                    planBean.getReceivablesBill().setPaymentMode(payModeKey);
                }
                // The remark is optional and is copied as is, even when empty.
                planBean.setRemark(et_remark.getText().toString());
                // The service space id from preferences is attached to the body, the same value
                // the detail URL uses.
                planBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitPlan();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds payModeList with the four fixed modes keyed "1" to "4". type marks the matching
     * entry checked; any other value, such as the empty string passed from initData, sets no
     * checked flag.
     */
    private void loadPayModes(String type) {
        payModeList.clear();
        KeyValueBean weChat = new KeyValueBean();
        weChat.setKey("1");
        weChat.setValue("现金支付");
        KeyValueBean cash = new KeyValueBean();
        cash.setKey("2");
        cash.setValue("银行转账");
        KeyValueBean delay = new KeyValueBean();
        delay.setKey("3");
        delay.setValue("支付宝");
        KeyValueBean exemption = new KeyValueBean();
        exemption.setKey("4");
        exemption.setValue("微信支付");
        // Each branch sets every entry's flag explicitly, so when type matches a key only that
        // entry is checked.
        if (type.equals("1")) {
            weChat.setChecked(true);
            cash.setChecked(false);
            delay.setChecked(false);
            exemption.setChecked(false);
        } else if (type.equals("2")) {
            cash.setChecked(true);
            weChat.setChecked(false);
            delay.setChecked(false);
            exemption.setChecked(false);
        } else if (type.equals("3")) {
            delay.setChecked(true);
            weChat.setChecked(false);
            cash.setChecked(false);
            exemption.setChecked(false);
        } else if (type.equals("4")){
            exemption.setChecked(true);
            weChat.setChecked(false);
            cash.setChecked(false);
            delay.setChecked(false);
        }
        payModeList.add(weChat);
        payModeList.add(cash);
        payModeList.add(delay);
        payModeList.add(exemption);


    }

    /**
     * Same pattern as loadPayModes for the three statuses keyed "1" to "3"; clearing first keeps a
     * later call from showPlan from duplicating entries.
     */
    private void loadStateList(String type) {
        stateList.clear();
        KeyValueBean weChat = new KeyValueBean();
        weChat.setKey("1");
        weChat.setValue("未收款");
        KeyValueBean cash = new KeyValueBean();
        cash.setKey("2");
        cash.setValue("部分收款");
        KeyValueBean delay = new KeyValueBean();
        delay.setKey("3");
        delay.setValue("已收款");
        if (type.equals("1")) {
            weChat.setChecked(true);
            cash.setChecked(false);
            delay.setChecked(false);
        } else if (type.equals("2")) {
            cash.setChecked(true);
            weChat.setChecked(false);
            delay.setChecked(false);
        } else if (type.equals("3")) {
            delay.setChecked(true);
            weChat.setChecked(false);
            cash.setChecked(false);
        }
        stateList.add(weChat);
        stateList.add(cash);
        stateList.add(delay);


    }

    /**
     * Copies the loaded plan into the form and adopts its status as the current selection, so a
     * plan that already has a status can be submitted without opening the status dialog. The
     * status list is rebuilt with that status checked.
     */
    private void showPlan(CreateReturnPlanBean.ResultValueBean planBean) {
        et_code.setText(planBean.getReceivablesNum());
        et_price.setText(planBean.getPlanedAmount());
        tv_date.setText(planBean.getPlanedDate());
        tv_state.setText(planBean.getStatusStr());
        et_remark.setText(planBean.getRemark());
        stateKey = planBean.getStatus()+"";
        stateValue = planBean.getStatusStr();
        loadStateList(planBean.getStatus()+"");
    }

    /**
     * Opens the payment-mode chooser. A tapped row is held in paySelectedIndex and applied only
     * when the confirm button is pressed.
     */
    private void showPayDialog(List<KeyValueBean> list, String title) {
        // Reset so that confirming without tapping a row keeps the earlier choice.
        paySelectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before its content is replaced with dialog_list_choose, and the
        // views below are then found in its window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_list_choose);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvSubmit = (TextView) dialog.getWindow().findViewById(R.id.tv_submit);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        // An empty list shows the empty-state text instead of the list.
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvEmpty.setText("暂无数据");
        }
        tvTitle.setText(title);
        lv.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes on confirm whether or not a row was chosen.
                dismissDialog();
                if (paySelectedIndex != -1) {
                    payModeKey = list.get(paySelectedIndex).getKey();
                    tv_state_pay.setText(list.get(paySelectedIndex).getValue());
                    // Clears every checked flag and then sets only the chosen one, so the next
                    // opening shows this choice as checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(paySelectedIndex).setChecked(true);
                    paySelectedIndex = -1;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the adapter's selection map from the list before marking row i, so the
                // highlight follows the latest tap; the choice itself is applied only on confirm.
                selectAdapter.initViewMap(list);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                paySelectedIndex = i;

            }
        });
    }
    /**
     * Same flow as showPayDialog, but confirming also stores the status label and shows or hides
     * the received-money section.
     */
    private void showStateDialog(List<KeyValueBean> list, String title) {
        stateSelectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_list_choose);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvSubmit = (TextView) dialog.getWindow().findViewById(R.id.tv_submit);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvEmpty.setText("暂无数据");
        }
        tvTitle.setText(title);
        lv.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (stateSelectedIndex != -1) {
                    stateKey = list.get(stateSelectedIndex).getKey();
                    stateValue = list.get(stateSelectedIndex).getValue();
                    tv_state.setText(list.get(stateSelectedIndex).getValue());
                    // The section holding the received amount, date and payment mode is shown only
                    // for status "2", matching the submit checks that read those fields only in
                    // that case.
                    if (stateKey.equals("2")){
                        ll_section.setVisibility(View.VISIBLE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(stateSelectedIndex).setChecked(true);
                    stateSelectedIndex = -1;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectAdapter.initViewMap(list);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                stateSelectedIndex = i;

            }
        });
    }

    private void submitPlan() {
        // The button stays unclickable while the request runs, so repeated taps cannot post the
        // plan twice; onFinished makes it clickable again and hides the loading dialog.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.createReceivablesPlanUrl, new Gson().toJson(planBean), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // ResultCode 0 means success and closes the screen. Any other code shows the
                    // server's ErrorMsg, and a body that fails to parse is only logged, which
                    // leaves the user on the form.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

        });
    }

    private void dismissDialog() {
        // Checking for null and clearing the field lets this be called more than once safely; both
        // cancel and confirm call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void loadPlanDetail() {
        // The query is built by concatenating the contract id, which may be empty, and the service
        // space id onto the base URL.
        HttpRequestUtils.httpGet(ConstantValue.getReceivableAmountAndNumberUrl + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CreateReturnPlanBean bean = new Gson().fromJson(result, CreateReturnPlanBean.class);
                // The response's ResultValue becomes planBean, the object that submit later edits
                // and posts.
                planBean = bean.getResultValue();
                showPlan(planBean);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request ends, whether it succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

}
