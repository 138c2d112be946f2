/*
 * Lets a user confirm how a customer pays for a work order. initData reads the work order id, and
 * loadPayInfo fetches the amounts, the available pay types and a default type. The types are shown
 * in list_view, and the current choice is kept in payType; a list tap, the settlement chooser
 * screen or the server default can change it. Pressing confirm posts the choice through
 * submitPayment. Depending on the response and the type, the screen either opens a payment page
 * whose result also closes this screen, or shows a success toast and closes. submitPayment and
 * openPayUrlActivity read payMainBean, which only loadPayInfo's success path sets.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.PayUrlNewActivity;
import com.elneto.esh.activity.SettlementActivity;
import com.elneto.esh.adapter.ChoosePayTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerPayMainBean;
import com.elneto.esh.domain.workorder.CustomerPayMainPostBean;
import com.elneto.esh.domain.workorder.PayTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CustomerSettlementPaySureMainActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_sure)
    TextView tv_price_sure;
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    @BindView(R.id.list_view)
    ExpendListView list_view;
    private CustomerPayMainBean payMainBean;
    /**
     * 0 means no type is chosen, and confirm refuses to submit while it stays 0; other values are
     * payTypeList keys parsed as integers.
     */
    private int payType = 0;
    private String workOrderId;
    private ChoosePayTypeAdapter payTypeAdapter;
    /**
     * Filled from the server response and shared by the adapter, the list tap handler and the
     * settlement chooser intent; each entry's checked flag is kept in step with payType.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();
    /**
     * Label of the method picked on the settlement chooser, shown in tv_settlement_method.
     */
    private String settlementMethod = "";

    @Override
    public void addListneer() {
        // A tap leaves the tapped row as the only checked entry, then parses its key into payType;
        // for example, tapping a row keyed "3" sets payType to 3.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < payTypeList.size(); j++) {
                    payTypeList.get(j).setChecked(false);
                }
                payTypeList.get(i).setChecked(true);
                // Handing the list back to the adapter is what redraws the check marks.
                payTypeAdapter.setItems(payTypeList);
                payType = Integer.valueOf(payTypeList.get(i).getKey());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_sure;
    }

    @Override
    public void initData() {
        // The work order id is used both in the GET query and as WorkOrderID in the payment post.
        workOrderId = getIntent().getStringExtra("workOrderId");
        loadPayInfo();
    }

    @Override
    public void initView() {
        payTypeAdapter = new ChoosePayTypeAdapter(CustomerSettlementPaySureMainActivity.this);
        list_view.setAdapter(payTypeAdapter);
    }


    /**
     * Request code for the settlement chooser; onActivityResult matches it to read the chosen
     * KeyValueBean.
     */
    private int settlementRequestCode = 0x1006;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser result replaces both the label and payType, then re-marks the list so the row
        // with the same key is the one checked.
        if ((requestCode == settlementRequestCode) && (resultCode == RESULT_OK)) {
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethod = keyValueBean.getValue();
            payType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethod);
            refreshPayTypeChecked();
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            finish();
        }
    }

    @OnClick({R.id.back_view, R.id.home_view, R.id.settlement_view, R.id.confirm_view})
    public void onViewClicked(View view) {
        // The empty intent is reused by the settlement branch, which fills in its target class;
        // the home branch replaces it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.home_view:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.settlement_view:
                // The whole pay type list goes to the chooser in the "list" extra, together with
                // the same fragment_type value the home branch sends.
                intent.putExtra("fragment_type", 3);
                intent.putExtra("list", payTypeList);
                intent.setClass(CustomerSettlementPaySureMainActivity.this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.confirm_view:
                // Submission is blocked until a type has been tapped, chosen or loaded as the
                // server default.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                } else
                    submitPayment();
                break;
        }
    }

    private void loadPayInfo() {
        // Builds the GET url by appending the work order id directly to the base url, followed by
        // the user and service network parameters from preferences.
        String zc = ConstantValue.getTrueStatementPayUrl + workOrderId + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(zc, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden when the request ends, whatever its outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A ResultCode of 0 means success; any other code shows the server's
                        // ErrorMsg.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // The same text is parsed twice: JSONObject for the code check and
                            // Gson for the typed bean.
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            // addAll appends, so each further successful load would add the same
                            // types to the list again.
                            payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                            // The server's default type is set before refreshPayTypeChecked runs,
                            // so the matching row appears selected.
                            payType = payMainBean.getResultValue().getType();

                            showSettlementInfo();
                            refreshPayTypeChecked();
                        } else
                            showToast(jsonObject.getString("ErrorMsg"));
                    } catch (JSONException e) {
                        // A response that fails to parse is only logged, and the screen keeps its
                        // empty values.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void submitPayment() {
        // Shows the loading dialog that onFinished below hides.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        // ID comes from the loaded pay info, so this relies on loadPayInfo having succeeded.
        params.put("ID", payMainBean.getResultValue().getID());
        params.put("Type", payType);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(ConstantValue.trueStatementPayUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
                // Request errors are reported to the user as the exception's message.
                CommonUtil.showToastText(mContext, error.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            CustomerPayMainPostBean payMainPostBean = new Gson().
                                    fromJson(result, CustomerPayMainPostBean.class);
                            // Pay types 8 and 9 with an amount due continue on the payment page
                            if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                // The payment url, type and order number come from this post's
                                // response, not from the earlier GET.
                                openPayUrlActivity(payMainPostBean.getResultValue().getPayUrl(),
                                        payMainPostBean.getResultValue().getPayType(), payMainPostBean.getResultValue().getPayOrderNo());
                            } else {
                                // Reached for any type other than 8 or 9, and for those two when
                                // the customer amount parses to zero, for example "0.00".
                                showToast("确认付款成功！");
                                finish();
                            }
                        } else
                            showToast(jsonObject.getString("ErrorMsg"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void refreshPayTypeChecked() {
        // A row is checked only when its key equals payType as text. For example, payType 2 checks
        // the row keyed "2" and clears all others; if no key matches, no row is checked.
        for (int i = 0; i < payTypeList.size(); i++) {
            if (String.valueOf(payType).equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setItems(payTypeList);
    }

    private void showSettlementInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // Both amounts are shown exactly as received, each prefixed with a currency sign and a
        // space.
        tv_price.setText("¥ " + payMainBean.getResultValue().getTotalAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    /**
     * The payType parameter shadows the field, so the extra carries the type from the post
     * response rather than the field's value.
     */
    private void openPayUrlActivity(String payUrl, int payType, String orderNO) {
        Intent intent = new Intent(CustomerSettlementPaySureMainActivity.this,
                PayUrlNewActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", payUrl);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", orderNO);
        // Request code 1016 lets onActivityResult close this screen when the payment page returns
        // RESULT_OK with data.
        startActivityForResult(intent, 1016);
    }
}
