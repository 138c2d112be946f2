/*
 * Form for creating a receivables bill for one payment-plan entry, named by the
 * "receivablesPlanId" extra. initData builds the fixed payment-mode list and requests the bill's
 * defaults. The response becomes returnOrder and prefills the amount, date and remark. Taps on the
 * date row, payment-mode row and submit button all reach onViewClicked. The date picker and
 * payment-mode dialog fill tv_date, tv_state_pay and paymentMode. The submit branch validates the
 * inputs, copies them into returnOrder and posts it as JSON. A ResultCode of 0 closes the screen;
 * any other code shows the server's ErrorMsg.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.returnmanager.CreateReturnOrderBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户关联合同付款条目新建回账订单
 */
public class CreateReturnOrderActivity extends BaseAnnotationActivity {
    EditText et_price;
    TextView tv_date;
    TextView tv_state_pay;
    EditText et_remark;
    TitleLayout tl;
    Button btn;
    /**
     * Stays null until loadReturnOrder succeeds. It supplies the max amount for validation and is
     * the object serialized on submit.
     */
    private CreateReturnOrderBean.ResultValueBean returnOrder;

    /**
     * The row tapped in the open payment-mode dialog, or -1 when nothing is pending. It takes
     * effect only when the dialog is confirmed.
     */
    private int selectedPayModeIndex;
    private AlertDialog payModeDialog;
    private DialogKeyValueSelectAdapter payModeAdapter;
    private List<KeyValueBean> payModeList = new ArrayList<>();
    /**
     * Shared by the picker callback and by the parse in the date branch, so the shown text and the
     * parsed text use the same yyyy-MM-dd pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Key of the confirmed payment mode. It stays null until the dialog is confirmed with a row
     * chosen, and the submit check requires it.
     */
    private String paymentMode;//支付方式
    private String receivablesPlanId;//回款条目ID
    private String paymentModeName;//支付方式名称

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        receivablesPlanId = getIntent().getStringExtra("receivablesPlanId");
        // With an empty string no branch in initPayModes matches, so setChecked is never called on
        // any entry.
        initPayModes("");
        loadReturnOrder();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // The close button opens MainActivity with a fragment_type extra of 3 instead of
                // finishing this screen.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // Gives the remark field focus and a visible cursor when the form opens.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择回款日期
            case R.id.ll_date:
                final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date -> {
                    tv_date.setText(dateFormat.format(date));
                });
                datePickerDialog.setDisplayText(true, getString(R.string.pay_date));
                try {
                    // Seeds the picker with the date currently shown. If the text is empty or in
                    // another format, ParseException is thrown and only logged, and the picker
                    // opens without setDate.
                    Date date = dateFormat.parse(tv_date.getText().toString());
                    datePickerDialog.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.btn:
                String price = et_price.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请填写回款金额");
                    return;
                }
                double amount;
                try {
                    // Example: "abc" throws and shows the amount toast, while "0" or "-5" parse
                    // but fail the check below.
                    amount = Double.valueOf(price);
                } catch (NumberFormatException e) {
                    showToast("请填写回款金额");
                    return;
                }
                if (amount <= 0) {
                    showToast("回款金额需要大于0");
                    return;
                }
                // If the defaults have not arrived yet, the request is sent again and this tap
                // ends without a message. The user must press submit again once the defaults load.
                if (returnOrder == null) {
                    loadReturnOrder();
                    return;
                }
                // Compared as doubles: with a max of "100", an amount of "100" passes and "100.01"
                // is refused.
                if (amount > Double.valueOf(returnOrder.getMaxAmount())) {
                    showToast("回款金额不能大于计划回款金额");
                    return;
                }
                // The typed text is stored as-is, and before the date and mode checks. A later
                // failed check therefore leaves returnOrder holding this amount until the next tap
                // overwrites it.
                returnOrder.setAmount(price);

                String receivablesDate = tv_date.getText().toString();
                if (TextUtils.isEmpty(receivablesDate)) {
                    showToast("请选择回款日期");
                    return;
                }
                returnOrder.setReceivablesDate(receivablesDate);
                if (TextUtils.isEmpty(paymentMode)) {
                    showToast("请选择支付方式");
                    return;
                }
                returnOrder.setPaymentMode(paymentMode);
                returnOrder.setRemark(et_remark.getText().toString());
                returnOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
                //快速点击
                if (CommonUtil.isNotRapidClick()) {
                    submitReturnOrder();
                }
                break;
            // 选择支付方式
            case R.id.ll_type_pay:
                showPayModeDialog(payModeList, "支付方式");
                break;
        }
    }

    /**
     * 获取回款单默认信息
     */
    private void loadReturnOrder() {
        // receivablesPlanId is appended straight after the base URL, followed by the service space
        // and network values from preferences.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesBillUrl + receivablesPlanId + "&serviceSpaceId="
                        + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // This listener does not override onError, so a failure here only closes
                        // the dialog and leaves returnOrder as it was.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        CreateReturnOrderBean createReturnOrderBean = new Gson().fromJson(result, CreateReturnOrderBean.class);
                        returnOrder = createReturnOrderBean.getResultValue();
                        fillForm(returnOrder);
                    }
                });
    }

    /**
     * 新建回款单
     */
    private void submitReturnOrder() {
        // The button stays unclickable until onFinished, which runs after both success and error,
        // so a second submit cannot start while the first is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.createReceivablesBillUrl, new Gson().toJson(returnOrder),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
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
                            JSONObject resultObject = new JSONObject(result);
                            int resultCode = resultObject.getInt("ResultCode");
                            // Only ResultCode 0 counts as created. Other codes show ErrorMsg, and
                            // a body without these keys throws JSONException, which is only
                            // logged.
                            if (resultCode == 0) {
                                finish();
                                showToast("新建成功");
                            } else {
                                String errorMsg = resultObject.getString("ErrorMsg");
                                showToast(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void fillForm(CreateReturnOrderBean.ResultValueBean returnOrder) {
        // The payment mode is not prefilled, so the user must still choose one before submitting.
        et_price.setText(returnOrder.getAmount());
        tv_date.setText(returnOrder.getReceivablesDate());
        et_remark.setText(returnOrder.getRemark());
    }

    /**
     * 关闭Dialog
     */
    private void dismissPayModeDialog() {
        // Dismisses the dialog and drops the reference only while it is showing. Otherwise
        // payModeDialog is left as it is.
        if (payModeDialog != null && payModeDialog.isShowing()) {
            payModeDialog.dismiss();
            payModeDialog = null;
        }
    }

    /**
     * 显示选择Dialog
     */
    private void showPayModeDialog(final List<KeyValueBean> payModes, String title) {
        // Each opening starts with no pending row, so confirming without tapping a row changes
        // nothing.
        selectedPayModeIndex = -1;
        payModeDialog = new AlertDialog.Builder(mContext).create();
        // show() comes before setContentView because AlertDialog installs its own content during
        // show. Setting the custom layout afterwards keeps it, and its views are then found
        // through the dialog's window.
        payModeDialog.show();
        payModeDialog.setCanceledOnTouchOutside(false);
        payModeAdapter = new DialogKeyValueSelectAdapter(mContext, payModes);

        payModeDialog.setContentView(R.layout.dialog_listview_with_title);
        ListView listView = payModeDialog.getWindow().findViewById(R.id.listView1);
        TextView titleText = payModeDialog.getWindow().findViewById(R.id.textView_title);
        TextView textViewSure = payModeDialog.getWindow().findViewById(R.id.textView_sure);
        TextView text_empty = payModeDialog.getWindow().findViewById(R.id.text_empty);

        if (payModes.size() > 0) {
            text_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            // With an empty list, the list view is hidden and the placeholder text is cleared.
            text_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            text_empty.setText("");
        }

        titleText.setText(title);
        listView.setAdapter(payModeAdapter);
        payModeDialog.getWindow().findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPayModeDialog();
            }
        });
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPayModeDialog();
                // Confirm closes the dialog first. It then copies the pending row's key and label
                // into paymentMode, paymentModeName and tv_state_pay, and marks that entry
                // checked.
                if (selectedPayModeIndex != -1) {
                    paymentMode = payModes.get(selectedPayModeIndex).getKey();
                    paymentModeName = payModes.get(selectedPayModeIndex).getValue();
                    tv_state_pay.setText(payModes.get(selectedPayModeIndex).getValue());
                    payModes.get(selectedPayModeIndex).setChecked(true);
                    selectedPayModeIndex = -1;
                }
            }
        });

        //点击item背景显示
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // A tap only records the pending row and highlights it through the adapter's
                // selected map. Nothing is stored until the confirm button is pressed.
                payModeAdapter.initViewMap(payModes);
                payModeAdapter.getSelectedMap().put(position, true);
                payModeAdapter.notifyDataSetChanged();
                selectedPayModeIndex = position;
            }
        });
    }

    /**
     * 支付方式
     */
    private void initPayModes(String checkedPayMode) {
        payModeList.clear();
        // Builds four entries with keys "1" to "4", added to payModeList in that order, so a
        // dialog row index maps straight onto this list.
        KeyValueBean cash = new KeyValueBean();
        cash.setKey("1");
        cash.setValue("现金支付");
        KeyValueBean bank_transfer = new KeyValueBean();
        bank_transfer.setKey("2");
        bank_transfer.setValue("银行转账");
        KeyValueBean alipay = new KeyValueBean();
        alipay.setKey("3");
        alipay.setValue("支付宝");
        KeyValueBean WX_pay = new KeyValueBean();
        WX_pay.setKey("4");
        WX_pay.setValue("微信支付");
        // A matching key marks its entry checked and the other three unchecked. Any other value
        // leaves the checked state of every entry unset.
        if (checkedPayMode.equals("1")) {
            cash.setChecked(true);
            bank_transfer.setChecked(false);
            alipay.setChecked(false);
            WX_pay.setChecked(false);
        } else if (checkedPayMode.equals("2")) {
            bank_transfer.setChecked(true);
            cash.setChecked(false);
            alipay.setChecked(false);
            WX_pay.setChecked(false);
        } else if (checkedPayMode.equals("3")) {
            alipay.setChecked(true);
            cash.setChecked(false);
            bank_transfer.setChecked(false);
            WX_pay.setChecked(false);
        } else if (checkedPayMode.equals("4")) {
            WX_pay.setChecked(true);
            cash.setChecked(false);
            bank_transfer.setChecked(false);
            alipay.setChecked(false);
        }
        payModeList.add(cash);
        payModeList.add(bank_transfer);
        payModeList.add(alipay);
        payModeList.add(WX_pay);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_order_add;
    }
}
