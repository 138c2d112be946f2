/*
 * Screen for creating a return bill from a receivables plan. initData reads the plan id from the
 * intent and fetches a pre-filled bill from the server, and fillFields copies its amount, date and
 * remark into the inputs. Taps arrive through onViewClicked, which opens a date picker or a
 * payment-mode dialog. On save it validates the inputs, writes them into the fetched bill object
 * and posts that object back. The bill held in receivables is shared by loading, validation and
 * submit, and it stays null until the GET succeeds.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.fragmenthelp.CreateReturnOrderBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:创建回款单页面
 */

public class CreateReturnOrderActivity extends BaseAnnotationActivity {

    /**
     * Set by the generated view binder and never assigned in this class.
     */
    EditText et_price;
    TextView tv_date;
    TextView tv_state_pay;
    EditText et_remark;
    /**
     * Plan id from the launching intent. It is concatenated into the GET URL, so a missing extra
     * puts the text null into the query.
     */
    private String receivablesPlanId;
    private List<KeyValueBean> paymentOptions = new ArrayList<>();
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Row tapped in the open payment dialog, or -1 when no row has been tapped since the dialog
     * opened.
     */
    private int selectedIndex;
    /**
     * Key of the confirmed payment option, "1" to "4". Save is refused while it is null or empty.
     */
    private String paymentMode;
    private String paymentModeName;
    /**
     * Bill returned by the server. It is null until loadReceivables succeeds, and a save tap
     * reloads instead of submitting while it is null.
     */
    private CreateReturnOrderBean.ResultValueBean receivables;
    /**
     * One pattern both formats picked dates and parses the shown date back, so dates written by
     * the picker parse again.
     */
    private java.text.SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_order;
    }

    @Override
    public void initData() {
        receivablesPlanId = getIntent().getStringExtra("receivablesPlanId");
        // An empty key matches none of the branches in buildPaymentOptions, so no option is set
        // checked at start.
        buildPaymentOptions("");
        loadReceivables();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Gives the remark box focus and a visible cursor when the screen appears.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    private void dismissDialog() {
        // Used by both dialog buttons. The null and showing check makes a second call do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void submitOrder() {
        // Sends the whole fetched bill object as the JSON body, carrying the fields set during
        // validation.
        HttpRequestUtils.httpPostJson(ConstantValue.createReceivablesBillUrl, receivables, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success, so the screen closes and a toast confirms it.
                    // Any other code shows the server's ErrorMsg, and a reply that cannot be
                    // parsed is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("新建成功");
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
                // Runs after success or error, so the loading dialog is hidden either way.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_nor_back:
                finish();
                break;
            case R.id.head_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.ll_state_pay:
                showPaymentDialog(paymentOptions, "支付方式");
                break;
            case R.id.ll_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // The picked date is written back in the same yyyy-MM-dd pattern that is parsed
                // just below.
                datePickerDialog.setOnDateSelectedListener(date -> tv_date.setText(dateFormat.format(date)));
                datePickerDialog.setButtonText(true, getString(R.string.confirm));
                try {
                    // Preselects the date already shown. Empty or differently formatted text
                    // throws ParseException, which is caught, so the picker still opens without a
                    // preselection.
                    datePickerDialog.setSelectedDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePickerDialog.show();
                break;
            case R.id.tv_save:
                // Checks run in a fixed order, and the first failure shows a toast and stops:
                // amount present, numeric, above zero, bill loaded, not above the plan maximum;
                // then date; then payment mode. With a maximum of 500, an entry of 600 is rejected
                // and 500 passes.
                String price_return = et_price.getText().toString();
                if (TextUtils.isEmpty(price_return)) {
                    showToast("请填写回款金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(price_return);
                } catch (NumberFormatException e) {
                    showToast("请填写回款金额");
                    return;
                }
                if (amount <= 0) {
                    showToast("回款金额需要大于0");
                    return;
                } else if (receivables == null) {
                    // With no bill fetched yet, the tap only retries the fetch. The user must tap
                    // save again once the bill has loaded.
                    loadReceivables();
                    return;
                } else if (amount > Double.valueOf(receivables.getMaxAmount())) {
                    showToast("回款金额不能大于计划回款金额");
                    return;
                } else {
                    // The typed text is stored rather than the parsed double, so an entry such as
                    // 100.50 keeps its form.
                    receivables.setAmount(price_return);
                }
                String receivablesDate = tv_date.getText().toString();
                if (TextUtils.isEmpty(receivablesDate)) {
                    showToast("请选择回款日期");
                    return;
                } else {
                    receivables.setReceivablesDate(receivablesDate);
                }

                if (TextUtils.isEmpty(paymentMode)) {
                    showToast("请选择支付方式");
                    return;
                } else {
                    receivables.setPaymentMode(paymentMode);
                }

                receivables.setRemark(et_remark.getText().toString());
                receivables.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitOrder();
                break;
        }
    }

    // 构建支付方式列表，并勾选与 payKey 对应的一项
    private void buildPaymentOptions(String payKey) {
        // Clearing first keeps repeated calls from adding the four options twice.
        paymentOptions.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("现金支付");

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("银行转账");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("3");
        keyValueBean2.setValue("支付宝");

        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setKey("4");
        keyValueBean3.setValue("微信支付");
        // For keys "1" to "4" exactly one option is marked checked. Any other key leaves every
        // checked flag untouched.
        if (payKey.equals("1")) {
            keyValueBean.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        } else if (payKey.equals("2")) {
            keyValueBean1.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        } else if (payKey.equals("3")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean3.setChecked(false);
            keyValueBean.setChecked(false);
        } else if (payKey.equals("4")) {
            keyValueBean3.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
        }
        // List order fixes the row positions the payment dialog uses as selectedIndex: row 0 is
        // key "1" and row 3 is key "4".
        paymentOptions.add(keyValueBean);
        paymentOptions.add(keyValueBean1);
        paymentOptions.add(keyValueBean2);
        paymentOptions.add(keyValueBean3);
    }

    private void loadReceivables() {
        // The plan id is appended right after the base URL, followed by the service space, network
        // and network type from preferences. The loading dialog is hidden when the request ends.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesBillUrl + receivablesPlanId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses the reply and keeps its resultValue as the bill. A request that never
                // succeeds leaves receivables as it was.
                CreateReturnOrderBean createReturnOrderBean = new Gson().fromJson(result, CreateReturnOrderBean.class);
                receivables = createReturnOrderBean.getResultValue();
                fillFields(receivables);
            }
        });
    }

    private void fillFields(CreateReturnOrderBean.ResultValueBean resultValueBean) {
        // Overwrites amount, date and remark with the server's values. Payment mode is not filled
        // here, so the user must still pick it.
        et_price.setText(resultValueBean.getAmount());
        tv_date.setText(resultValueBean.getReceivablesDate());
        et_remark.setText(resultValueBean.getRemark());
    }

    private void showPaymentDialog(final List<KeyValueBean> options, String title) {
        // Resets the choice so that an earlier unconfirmed tap cannot carry into this dialog. A
        // new dialog and a new adapter are built on every open.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show runs before setContentView so that the custom layout replaces the alert's default
        // content and is not overwritten when the dialog is first created.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listOptions = (ListView) dialog.getWindow().findViewById(R.id.lv_options);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvOk = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tvNoData = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        // With no options, the list is hidden and an empty no-data text shows instead.
        // paymentOptions always holds four entries here, so the list is shown.
        if (options.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            listOptions.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            listOptions.setVisibility(View.GONE);
            tvNoData.setText("");
        }
        tvTitle.setText(title);

        listOptions.setAdapter(adapter);


        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // If no row was tapped, OK just closes the dialog. Otherwise the key and label are
                // saved, the label is shown, and the option is flagged checked on the shared list,
                // so the flag carries into later dialogs.
                if (selectedIndex != -1) {
                    paymentMode = options.get(selectedIndex).getKey();
                    paymentModeName = options.get(selectedIndex).getValue();
                    tv_state_pay.setText(options.get(selectedIndex).getValue());
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears earlier marks, marks the tapped row in the adapter and redraws, so only
                // the latest tap is highlighted. The choice is not applied until OK is pressed.
                adapter.clearSelection(options);
                adapter.getCheckedStates().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
