/*
 * Lets the user choose a payment type for a work order and then submits the settlement. initData
 * reads workOrderId and isFragmentIndexOrder from the intent and loads the pay information. A
 * successful load fills payTypeList, takes payType from the server's default and marks the
 * matching row. payType is shared by the list click handler, the result from SettlementActivity
 * and the submit step, and submit refuses to run while it is 0. After a successful submit, types 8
 * and 9 with a nonzero customer amount open PayUrlActivity under request 1016; every other case
 * finishes at once.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlement.PayUrlActivity;
import com.elneto.esh.activity.common.SettlementActivity;
import com.elneto.esh.adapter.common.ChoosePayTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerPayMainBean;
import com.elneto.esh.domain.workorder.CustomerPayMainPostBean;
import com.elneto.esh.domain.workorder.PayTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CustomerPayMainActivity extends BaseAnnotationActivity {

    TextView tv_name;
    TextView tv_price;
    TextView tv_price_sure;
    TextView tv_settlement_method;
    ExpendListView list_view;
    TitleLayout tl;
    Button tv_submit;
    private String workOrderId;
    private CustomerPayMainBean payMainBean;
    private ChoosePayTypeAdapter payTypeAdapter;
    /**
     * 0 means no type has been chosen; otherwise it holds the chosen PayTypeBean key parsed as an
     * int.
     */
    private int payType = 0;
    private String settlementMethodName = "";
    /**
     * The request code passed to SettlementActivity and checked again in onActivityResult.
     */
    private int settlementRequestCode = 4102;

    /**
     * Passed to intent2Main when the title bar's close button is tapped.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Shared by the list adapter and SettlementActivity, which receives the whole list under the
     * "list" extra.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_pay_main;
    }


    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //取消所有选中
                for (int i = 0; i < payTypeList.size(); i++) {
                    // Every row is cleared first so that only the tapped row stays checked.
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);

                // The key is parsed as an int, so a key of "8" sets payType to 8; a key that is
                // not numeric throws NumberFormatException.
                payType = Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        // Defaults to false when the extra is absent.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        loadPayInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });

        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen KeyValueBean comes back in the "list" extra, and
        // its key becomes payType.
        if (requestCode == settlementRequestCode && resultCode == Activity.RESULT_OK) {
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethodName = keyValueBean.getValue();
            payType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
            // Re-marks the list rows so they agree with the choice made on the settlement screen.
            refreshPayTypeChecks();
        } else if (requestCode == 1016 && resultCode == Activity.RESULT_OK) {
            // The screen finishes only when an OK result also carries data.
            if (data != null) {
                finish();
            }
        }
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_settlement_method:
                intent.putExtra("fragment_type", 2);

                // The full type list goes out under "list", and the chosen entry comes back under
                // the same key.
                intent.putExtra("list", payTypeList);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.tv_submit:
                // Submitting is blocked until a type is chosen, whether from the server default, a
                // list tap or the settlement screen.
                if (payType == 0) {
                    showToast("请选择支付方式");
                } else {
                    // isNotRapidClick drops taps that come too close together; submitSettlement
                    // also disables the button until the request finishes.
                    if (CommonUtil.isNotRapidClick()) {
                        submitSettlement();
                    }
                }
                break;
        }
    }

    private void refreshPayTypeChecks() {
        for (int i = 0; i < payTypeList.size(); i++) {
            //选中
            if (String.valueOf(payType).equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypeList);
    }

    private void showPriceInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());

        // Both amounts are shown with a ¥ prefix, exactly as the server returned them.
        tv_price.setText("¥ " + payMainBean.getResultValue().getTotalAmount());

        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    /**
     * 加载支付信息
     */
    private void loadPayInfo() {
        // workOrderId is appended straight after getWorkOrderStatementPayUrl, and userId,
        // serviceNetworkId and serviceNetworkType follow as &name=value pairs.
        String url = ConstantValue.getWorkOrderStatementPayUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            // The server's types are appended to payTypeList; loadPayInfo is
                            // called only from initData.
                            payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                            // The server's default type is preselected, so the submit guard passes
                            // without a tap when that default is nonzero.
                            payType = payMainBean.getResultValue().getType();
                            showPriceInfo();
                            refreshPayTypeChecks();
                        } else {
                            // A nonzero ResultCode shows the server's ErrorMsg and leaves the list
                            // empty.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 提交结算
     */
    private void submitSettlement() {
        // The button stays disabled until onFinished turns it back on, which blocks a second
        // submission while the request is in flight.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        // The ID comes from payMainBean, so submitting depends on the pay information having
        // loaded.
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", payType);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(ConstantValue.statementPayWorkOrderUrl, gson.toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The exception's message is shown to the user directly as a toast.
                CommonUtil.showToastText(mContext, ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The button is re-enabled and the dialog closed here, not in onSuccess, so this
                // is not tied to the success path.
                tv_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerPayMainPostBean customerPayMainPostBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                            // 支付方式 8、9 且金额不为 0 时进入支付页面
                            if (payType != 9
                                    && payType != 8
                                    || Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) == 0) {
                                showToast("结算成功");
                                CustomerPayMainActivity.this.finish();
                            } else {
                                //跳转支付界面
                                openPayUrl(
                                        customerPayMainPostBean.getResultValue().getPayUrl(),
                                        customerPayMainPostBean.getResultValue().getPayType(),
                                        customerPayMainPostBean.getResultValue().getPayOrderNo());
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 打开支付界面
     */
    private void openPayUrl(String url, int payType, String payOrderNo) {
        Intent intent = new Intent(this, PayUrlActivity.class);
        // PayUrlActivity gets the work order id, the customer amount and the server's payment url,
        // type and order number.
        intent.putExtra("WorkOrderID", workOrderId);
        //金额
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", url);
        // The payType used here is the method parameter taken from the server reply, which hides
        // the field of the same name.
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        // Request 1016 is matched in onActivityResult, which finishes this screen once payment
        // returns OK with data.
        startActivityForResult(intent, 1016);
    }
}
