/*
 * Screen for creating a payment-collection plan. The user picks a customer and a contract in other
 * screens, fills in the code, amounts, dates and status, and submits everything as JSON.
 * onActivityResult stores the chosen customer or contract; picking a contract calls loadContract,
 * which fetches that contract's data, replaces resultValue and prefills the form through fillForm.
 * Status and payment mode are picked in list dialogs built from fixed option lists, and both
 * dialogs share the dialog and optionAdapter fields. When the submit button is tapped,
 * onViewClicked checks each field in order and copies it into resultValue, then submitPlan posts
 * it.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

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
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.CustomerContractBean;
import com.elneto.esh.domain.application.customer.returnmanager.CreateReturnPlanBean;
import com.elneto.esh.domain.common.CustomerInfo;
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

public class ReturnMannagerCreatePlanActivity extends BaseAnnotationActivity {

    /**
     * The view fields below are set by the binder and set to null again on unbind, so they must
     * keep these names and cannot be private.
     */
    LinearLayout ll_date_get;
    TextView tv_date_get;
    TextView tv_customer;
    TextView tv_state;
    TextView tv_date;
    TextView tv_contract;
    TextView tv_state_pay;
    LinearLayout ll_section;//其他填写项
    EditText et_code;//回款编号
    ScrollEditText et_remark;
    EditText et_price;
    EditText et_price_get;//回款金额
    TitleLayout tl;
    LinearLayout ll_type_pay;
    Button btn;

    /**
     * Request body that submitPlan serializes; it starts empty, and loadContract replaces it with
     * the server's contract data.
     */
    private CreateReturnPlanBean.ResultValueBean resultValue = new CreateReturnPlanBean.ResultValueBean();
    private String customerName;// 客户
    private String statusName;// 回款状态
    /**
     * Empty until a status is confirmed in the dialog or set by fillForm; the value "2" shows
     * ll_section and makes the bill fields required on submit.
     */
    private String statusKey;// 回款状态Id
    private String contractId;// 合同Id
    private String contractName;//合同名称
    private String payName;// 支付方式
    /**
     * Key of the confirmed payment mode, "1" to "4"; it is checked and sent only when the status
     * is "2".
     */
    private String payKey;

    /**
     * Row tapped in the open status dialog, or -1 when none is tapped; it takes effect only on
     * confirm.
     */
    private int statusIndex;
    private DialogKeyValueSelectAdapter optionAdapter;
    /**
     * The dialog currently open, shared by both pickers and cleared by dismissDialog.
     */
    private AlertDialog dialog;
    private int payIndex;


    private List<KeyValueBean> statusOptions = new ArrayList<>();
    private List<KeyValueBean> payOptions = new ArrayList<>();// 支付方式选择
    /**
     * Shared by both date fields, so the text that the pickers write can be parsed back when a
     * picker reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty means no customer is chosen; the contract picker and submit both refuse to go on while
     * it is empty.
     */
    private String customerId = "";// 客户


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_mannager_create_plan;
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // Passing "" matches no key, so both lists start with no option marked as checked.
        loadPayOptions("");
        loadStatusOptions("");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button opens MainActivity with fragment_type 3 instead of only finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is started for ChooseCustomerActivity; the chosen customer arrives as a
        // Parcelable extra named "Data".
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {//选择客户
            CustomerInfo.CustomerMessage data1 = data.getParcelableExtra("Data");
            customerId = data1.getID();
            customerName = data1.getName();
            tv_customer.setText(customerName);
            tv_contract.setText("");//选择客户后清空合同
            // The contract id is cleared both here and in resultValue so that submit asks for a
            // contract again for the new customer.
            contractId = "";
            resultValue.setCustomerContractId("");
            et_code.setText("");
            et_price.setText("");

        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {//选择合同
            // The contract arrives as a Serializable extra, not as a Parcelable like the customer.
            CustomerContractBean.ResultValueBean data1 = (CustomerContractBean.ResultValueBean) data.getSerializableExtra("Data");
            contractId = data1.getID();
            contractName = data1.getContractName();
            tv_contract.setText(contractName);
            // Code and planned amount are cleared so that old values do not stay while
            // loadContract runs; its reply fills them again.
            et_code.setText("");
            et_price.setText("");
            // 选择合同后自动带出数据
            showLoadingDialog();
            loadContract();

        }
    }

    public void onViewClicked(View view) {
        // A single handler serves all seven bound views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.ll_customer:
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_contract:// 选择合同
                // A contract can be picked only after a customer, because the customer id is
                // passed to the contract list.
                if (!TextUtils.isEmpty(customerId)) {
                    Intent contractIntent = new Intent(this, ChooseContractActivity.class);
                    contractIntent.putExtra("customerId", customerId);
                    startActivityForResult(contractIntent, 1002);

                } else {
                    showToast("请选择所属客户");
                }
                break;
            case R.id.ll_state:
                showStatusDialog(statusOptions, "回款状态");
                break;
            case R.id.ll_date:
                // Each tap builds a new picker, and the chosen date is written back to tv_date as
                // yyyy-MM-dd.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date -> {
                    tv_date.setText(dateFormat.format(date));
                });
                datePickerDialog.setDisplayText(true, getString(R.string.planed_date));
                // The current text seeds the picker; when it is empty or not in yyyy-MM-dd form,
                // parse throws ParseException, which is logged, and setDate is skipped.
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_date_get:
                // Same flow as ll_date, but for the actual payment date shown in tv_date_get.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateChangeListener(date -> {
                    tv_date_get.setText(dateFormat.format(date));
                });
                datePickerDialog2.setDisplayText(true, getString(R.string.pay_date));
                try {
                    datePickerDialog2.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case R.id.ll_type_pay://支付方式
                showPayTypeDialog(payOptions, "支付方式");
                break;
            case R.id.btn:
                // Checking stops at the first missing or invalid field and shows a toast. Values
                // are copied into resultValue as each check passes, so a rejected submit can leave
                // resultValue partly updated.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }
                resultValue.setCustomerID(customerId);
                resultValue.setCustomerName(customerName);
                if (TextUtils.isEmpty(contractId)) {
                    showToast("请选择客户合同");
                    return;
                }
                resultValue.setCustomerContractId(contractId);//合同ID
                String code = et_code.getText().toString();//回款编号
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入回款编号");
                    return;
                }
                resultValue.setReceivablesNum(code);
                String priceStr = et_price.getText().toString();//计划回款金额
                if (TextUtils.isEmpty(priceStr)) {
                    showToast("请填写计划回款金额");
                    return;
                }
                // The upper limit applies only when loadContract supplied MaxPlanedAmount; for
                // example, with a maximum of 1000 a plan of 1200 is refused and a plan of 1000
                // passes.
                if (resultValue.getMaxPlanedAmount() != null
                        && Double.valueOf(priceStr) > Double.valueOf(resultValue.getMaxPlanedAmount())) {
                    showToast("计划回款金额不能大于合同金额");
                    return;
                }
                resultValue.setPlanedAmount(priceStr);
                String date1 = tv_date.getText().toString();
                if (TextUtils.isEmpty(date1)) {
                    showToast("请选择预计回款日期");
                    return;
                }
                resultValue.setPlanedDate(date1);
                if (TextUtils.isEmpty(statusKey)) {
                    showToast("请选择回款状态");
                    return;
                }
                // statusKey always holds one of the numeric keys "1" to "3", so Integer.valueOf
                // can parse it.
                resultValue.setStatus(Integer.valueOf(statusKey));// 回款状态
                resultValue.setStatusStr(statusName);
                if (statusKey.equals("2")) {// 其他填写项
                    // For the other statuses these bill fields are neither checked nor copied into
                    // resultValue.
                    String payPrice = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(payPrice)) {
                        showToast("请填写回款金额");
                        return;
                    }
                    // The paid amount may equal the planned one but not exceed it; with a plan of
                    // 500, a payment of 300 passes and 600 is refused.
                    if (Double.valueOf(priceStr) < Double.valueOf(payPrice)) {
                        showToast("回款金额不能大于计划回款金额");
                        return;
                    }
                    resultValue.getReceivablesBill().setAmount(payPrice);

                    String paydate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(paydate)) {
                        showToast("请选择回款日期");
                        return;
                    }
                    resultValue.getReceivablesBill().setReceivablesDate(paydate);
                    if (TextUtils.isEmpty(payKey)) {
                        showToast("请选择支付方式");
                        return;
                    }
                    resultValue.getReceivablesBill().setPaymentMode(payKey);
                }
                String remark = et_remark.getText().toString();
                resultValue.setRemark(remark);
                // The service space id comes from stored preferences and is the same value that
                // loadContract sends.
                resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitPlan();
                break;
        }
    }

    /**
     * Rebuilds the three fixed status options from new objects, which drops any checked flags set
     * earlier on the old ones. A selectValue of "1", "2" or "3" marks that option as checked; any
     * other value sets no flags.
     */
    private void loadStatusOptions(String selectValue) {
        statusOptions.clear();
        KeyValueBean k1 = new KeyValueBean();
        k1.setKey("1");
        k1.setValue("未收款");
        KeyValueBean k2 = new KeyValueBean();
        k2.setKey("2");
        k2.setValue("部分收款");
        KeyValueBean k3 = new KeyValueBean();
        k3.setKey("3");
        k3.setValue("已收款");
        if (selectValue.equals("1")) {
            k1.setChecked(true);
            k2.setChecked(false);
            k3.setChecked(false);

        } else if (selectValue.equals("2")) {
            k2.setChecked(true);
            k1.setChecked(false);
            k3.setChecked(false);

        } else if (selectValue.equals("3")) {
            k3.setChecked(true);
            k1.setChecked(false);
            k2.setChecked(false);

        }
        statusOptions.add(k1);
        statusOptions.add(k2);
        statusOptions.add(k3);
    }

    //加载支付方式
    private void loadPayOptions(String payType) {
        payOptions.clear();
        KeyValueBean k1 = new KeyValueBean();
        k1.setKey("1");
        k1.setValue("现金支付");
        KeyValueBean k2 = new KeyValueBean();
        k2.setKey("2");
        k2.setValue("银行转账");
        KeyValueBean k3 = new KeyValueBean();
        k3.setKey("3");
        k3.setValue("支付宝");
        KeyValueBean k4 = new KeyValueBean();
        k4.setKey("4");
        k4.setValue("微信支付");
        if (payType.equals("1")) {
            k1.setChecked(true);
            k2.setChecked(false);
            k3.setChecked(false);
            k4.setChecked(false);
        } else if (payType.equals("2")) {
            k2.setChecked(true);
            k1.setChecked(false);
            k3.setChecked(false);
            k4.setChecked(false);
        } else if (payType.equals("3")) {
            k3.setChecked(true);
            k1.setChecked(false);
            k2.setChecked(false);
            k4.setChecked(false);
        } else if (payType.equals("4")) {
            k4.setChecked(true);
            k1.setChecked(false);
            k2.setChecked(false);
            k3.setChecked(false);
        }
        payOptions.add(k1);
        payOptions.add(k2);
        payOptions.add(k3);
        payOptions.add(k4);
    }

    // 显示回款状态
    private void showStatusDialog(List<KeyValueBean> options, String title) {
        // Reset on every open so that a tap left over from an earlier dialog is not applied.
        statusIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show runs before setContentView, because AlertDialog installs its own content when first
        // shown and would otherwise replace the custom layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.common_dialog_list);
        ListView lv_option = (ListView) dialog.getWindow().findViewById(R.id.lv_option);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        // The view with id tv_tab_on_cancel acts as the confirm button in this dialog.
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_tab_on_cancel);
        TextView tvNo = (TextView) dialog.getWindow().findViewById(R.id.tv_no);
        if (options.size() > 0) {
            tvNo.setVisibility(View.GONE);
            lv_option.setVisibility(View.VISIBLE);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            lv_option.setVisibility(View.GONE);
            tvNo.setText("暂无数据");
        }

        tv_title.setText(title);
        lv_option.setAdapter(optionAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Confirming without a tapped row closes the dialog and keeps the earlier choice.
                if (statusIndex != -1) {
                    statusKey = options.get(statusIndex).getKey();
                    statusName = options.get(statusIndex).getValue();
                    tv_state.setText(options.get(statusIndex).getValue());
                    if (statusKey.equals("2")) {//部分收款时显示选填项
                        ll_section.setVisibility(View.VISIBLE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                    }
                    // Only the confirmed row is left checked in the shared option list, so the
                    // list records the choice for the next time the dialog opens.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);

                    }
                    options.get(statusIndex).setChecked(true);
                    statusIndex = -1;
                }
            }
        });
        lv_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is put into the adapter's selected map after initViewMap and
                // the list is redrawn; statusIndex keeps that position for confirm.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                statusIndex = position;
            }
        });
    }


    // 支付方式
    private void showPayTypeDialog(List<KeyValueBean> options, String title) {
        payIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.common_dialog_list);
        ListView lv_option = (ListView) dialog.getWindow().findViewById(R.id.lv_option);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_tab_on_cancel);
        TextView tvNo = (TextView) dialog.getWindow().findViewById(R.id.tv_no);
        if (options.size() > 0) {
            tvNo.setVisibility(View.GONE);
            lv_option.setVisibility(View.VISIBLE);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            lv_option.setVisibility(View.GONE);
            tvNo.setText("暂无数据");
        }

        tv_title.setText(title);
        lv_option.setAdapter(optionAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (payIndex != -1) {
                    payKey = options.get(payIndex).getKey();
                    payName = options.get(payIndex).getValue();
                    tv_state_pay.setText(options.get(payIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(payIndex).setChecked(true);
                    payIndex = -1;
                }
            }
        });
        lv_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                // payIndex keeps the tapped position until confirm, or until the dialog is opened
                // again.
                payIndex = position;
            }
        });
    }

    // 填充数据
    private void fillForm(CreateReturnPlanBean.ResultValueBean bean) {
        et_code.setText(bean.getReceivablesNum());
        et_price.setText(bean.getPlanedAmount());
        tv_date.setText(bean.getPlanedDate());
        tv_state.setText(bean.getStatusStr());
        et_remark.setText(bean.getRemark());
        statusKey = bean.getStatus() + "";
        loadStatusOptions(bean.getStatus() + "");


    }

    private void submitPlan() {
        // The button stays disabled while the request runs, so a second tap cannot post the plan
        // twice.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.createReceivablesPlanUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished enables the button again and hides the loader after either a success
                // or an error.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    org.json.JSONObject json = new JSONObject(result);
                    // ResultCode 0 means created. Any other code shows the server's ErrorMsg. A
                    // reply that is not valid JSON shows a general failure message.
                    if (json.getInt("ResultCode") == 0) {
                        finish();
                        showToast("创建成功");
                    } else {// 提交失败
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    showToast("提交失败");
                }

            }
        });
    }

    /**
     * 关闭弹出框
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void loadContract() {
        // The query is built by plain string joining, so contractId and the service space id are
        // sent exactly as they are.
        HttpRequestUtils.httpGet(ConstantValue.getReceivableAmountAndNumberUrl + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CreateReturnPlanBean resultBean = new Gson().fromJson(result, CreateReturnPlanBean.class);
                // An empty reply, or one with no result value, leaves both the form and
                // resultValue unchanged.
                if (resultBean == null || resultBean.getResultValue() == null) {
                    return;
                }
                // When the reply has a result, the whole request object is replaced, so any customer, status or bill value set
                // earlier is lost. Submit sets every field again just before posting, so it must
                // keep doing so.
                resultValue = resultBean.getResultValue();
                fillForm(resultValue);
            }
        });

    }
}
