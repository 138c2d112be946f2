/*
 * Screen for handling an exception on a return or exchange order. initData reads the order id and
 * exception type from the intent and loads the order detail over HTTP. On success showInfo fills
 * the labels and builds the handling choices. The option view opens a dialog whose confirm button
 * stores the chosen handling type, and the submit button validates it before posting the result.
 * handledType, the options list and selectedIndex are shared between the dialog, the validation
 * and the request, so the detail must be loaded before any of them can work.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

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
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledExceptionBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//退货退件异常与处理
public class CallCenterSaledExceptionActivity extends BaseAnnotationActivity {
    TextView tv_type;
    TextView tv_info;
    TextView tv_state;
    LinearLayout ll_price;
    ScrollEditText et_remark;
    EditText et_price;
    Button btn;
    /**
     * Id of the order being handled, read from the "id" extra and sent with both the detail
     * request and the submit.
     */
    private String saledId;
    /**
     * Order detail from the server; stays null until loadDetail succeeds, and buildOptions and the
     * refund check read it.
     */
    private CallCenterSaledExceptionBean.ResultValueBean resultValue;
    private AlertDialog optionDialog;
    private List<KeyValueBean> options = new ArrayList<>();
    private DialogKeyValueSelectAdapter optionAdapter;
    /**
     * Row tapped in the open dialog, or -1 when no tap is waiting for confirm.
     */
    private int selectedIndex;
    /**
     * Starts at "1", which matches the option buildOptions("1") marks as checked, so an untouched
     * dialog submits that choice.
     */
    private String handledType = "1";
    private String handledTypeName = "继续执行";
    /**
     * Read from the "type" extra with a default of 1; only the value 1 adds the partial refund
     * choice in buildOptions.
     */
    private int exceptionType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_saled_exception;
    }

    @Override
    public void initData() {
        // initData reads the extras before loadDetail because the request URL needs saledId.
        saledId = getIntent().getStringExtra("id");
        exceptionType = getIntent().getIntExtra("type", 1);
        loadDetail();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {

        // Puts the cursor in the remark field when the screen opens.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only the partial refund choice ("2") needs an amount, so the checks below run
                // just for it; any other choice goes straight to submit.
                if (handledType.equals("2")) {//部分退款
                    String s = et_price.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        showToast("请填写退款金额");
                        return;
                    }

                    double m;
                    try {
                        // Text that does not parse as a number gets the same prompt as an empty
                        // field.
                        m = Double.valueOf(s);
                    } catch (NumberFormatException e) {
                        showToast("请填写退款金额");
                        return;
                    }
                    // The upper limit is the order's charge amount. For example, a limit of 100
                    // and an input of "150" gives 150 > 100, so a toast is shown and nothing is
                    // sent; an input equal to the limit is allowed.
                    double max = Double.valueOf(resultValue.getChargeAmount());
                    if (m > max) {
                        showToast("退款金额不能大于最大退款金额");
                        return;
                    }
                }

                submitException();
                break;

            case R.id.option:
                showOptionDialog(options, "处理选项");
                break;
        }
    }

    /**
     * Builds the choices with "1" checked to match the handledType default, and fills the amount
     * field with the full charge amount.
     */
    private void showInfo() {
        buildOptions("1");
        tv_type.setText(resultValue.getSignStateName());
        tv_info.setText(resultValue.getSignRemark());
        et_price.setText(resultValue.getChargeAmount() + "");

    }

    /**
     * The reference is cleared after dismiss so a fresh dialog is built the next time the option
     * view is tapped.
     */
    private void dismissDialog() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }


    /**
     * Rebuilds the shared options list from scratch. Exactly one of the four beans is checked when
     * checkedValue is "1" to "4". Which beans are added depends on the order: sign state 3 gives
     * ["1", "4"]; otherwise the list is "1", then "2" only when exceptionType is 1, then "3". For
     * example, sign state 2 with exceptionType 2 gives ["1", "3"].
     */
    private void buildOptions(String checkedValue) {
        options.clear();

        KeyValueBean price = new KeyValueBean();
        price.setKey("1");
        price.setValue("继续执行");

        KeyValueBean tk = new KeyValueBean();
        tk.setKey("2");
        tk.setValue("部分退款");

        KeyValueBean tg = new KeyValueBean();
        tg.setKey("3");
        tg.setValue("退回商品");

        KeyValueBean yc = new KeyValueBean();
        yc.setKey("4");
        yc.setValue("异常关闭");

        if (checkedValue.equals("1")) {
            price.setChecked(true);
            tk.setChecked(false);
            tg.setChecked(false);
            yc.setChecked(false);
        } else if (checkedValue.equals("2")) {
            tk.setChecked(true);
            price.setChecked(false);
            tg.setChecked(false);
            yc.setChecked(false);
        } else if (checkedValue.equals("3")) {
            tg.setChecked(true);
            tk.setChecked(false);
            price.setChecked(false);
            yc.setChecked(false);
        } else if (checkedValue.equals("4")) {
            yc.setChecked(true);
            price.setChecked(false);
            tg.setChecked(false);
            tk.setChecked(false);
        }

        options.add(price);


        if (resultValue.getSignState() == 3) {
            options.add(yc);
        } else {
            if (exceptionType == 1) {
                options.add(tk);
            }
            options.add(tg);
        }

    }


    /**
     * The button is made unclickable and the loading dialog is shown until onFinished, which keeps
     * repeated taps from sending the request twice.
     */
    private void submitException() {
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> mHashs = new HashMap<>();
        mHashs.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        mHashs.put("SaledID", saledId);
        mHashs.put("UserID", getPreferences().getUserId());
        mHashs.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        mHashs.put("AbnormalHandledType", handledType);
        mHashs.put("AbnormalHandledMsg", et_remark.getText().toString());
        // The amount field is sent whatever the choice is; for choices other than "2" it still
        // holds the value prefilled by showInfo.
        mHashs.put("ChargeAmount", et_price.getText().toString());

        HttpRequestUtils.httpPostJson(ConstantValue.handlingSaledUrl, new Gson().toJson(mHashs), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onSuccess(String s) {

                super.onSuccess(s);

                try {
                    JSONObject jObject = new JSONObject(s);
                    // A ResultCode of 0 closes the screen; any other code shows the server's
                    // ErrorMsg and keeps the screen open so the user can retry.
                    if (jObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the button and the loading dialog are
                // always restored.
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Builds a new list dialog on every call. A tap on a row only records selectedIndex; the
     * change reaches handledType, the status label and the checked flags only when confirm is
     * pressed. Cancel discards the tap.
     */
    private void showOptionDialog(final List<KeyValueBean> options, String title) {

        // Clears any tap left from an earlier dialog, so confirming without tapping changes
        // nothing.
        selectedIndex = -1;
        // The dialog is shown before its content is set, and the views below are looked up in its
        // window only after that.
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(R.layout.dialog_commonselect);
        ListView lv_items = (ListView) optionDialog.getWindow().findViewById(R.id.lv_items);
        TextView tv_title = (TextView) optionDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) optionDialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_empty = (TextView) optionDialog.getWindow().findViewById(R.id.tv_empty);
        optionDialog.getWindow().findViewById(R.id.dialog_commonselect_filter).setVisibility(View.GONE);

        // An empty list shows the "no data" text instead of the list.
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            lv_items.setVisibility(View.VISIBLE);

        } else {
            tv_empty.setVisibility(View.VISIBLE);
            lv_items.setVisibility(View.GONE);
            tv_empty.setText("暂无数据");
        }

        tv_title.setText(title);
        lv_items.setAdapter(optionAdapter);

        optionDialog.getWindow().findViewById(R.id.consumables_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on confirm even when no row was tapped.
                dismissDialog();
                if (selectedIndex != -1) {
                    handledType = options.get(selectedIndex).getKey();
                    handledTypeName = options.get(selectedIndex).getValue();
                    tv_state.setText(options.get(selectedIndex).getValue());
                    // The amount row is shown only for partial refund; any other choice hides it
                    // again.
                    if (handledType.equals("2")) {//部分退款
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        ll_price.setVisibility(View.GONE);
                    }

                    // All flags are cleared before the chosen one is set, so exactly one option
                    // stays checked and the next dialog opens with it marked.
                    for (int i = 0; i < options.size(); i++)
                        options.get(i).setChecked(false);

                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });


        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // initViewMap resets the adapter's selection map from the list before the tapped
                // row is marked, so only one row shows as selected.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                // 通知listView刷新
                optionAdapter.notifyDataSetChanged();

                selectedIndex = position;

            }

        });
    }


    /*获取详情*/
    private void loadDetail() {
        // The space id is appended directly after the base URL, followed by the network id and
        // order id as query parameters. The detail is shown only when ResultCode is 0; otherwise
        // resultValue stays null and no options are built.
        HttpRequestUtils.httpGet(ConstantValue.getHandlingSaledUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&SaledID=" + saledId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                if (jsonStr != null) {
                    try {
                        JSONObject jObject = new JSONObject(jsonStr);
                        if (jObject.getInt("ResultCode") == 0) {
                            CallCenterSaledExceptionBean bean = new Gson().fromJson(jsonStr, CallCenterSaledExceptionBean.class);
                            resultValue = bean.getResultValue();
                            showInfo();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog when the request ends, whether it succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

}
