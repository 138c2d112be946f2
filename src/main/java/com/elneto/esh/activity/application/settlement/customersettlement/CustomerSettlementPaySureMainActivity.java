/*
 * Shows a work order's customer settlement and lets the user choose a payment type and confirm the
 * payment. initData reads the work order id and loadOrderData fetches the settlement, which fills
 * the price text, the pay-type list and the preselected type. The type can be changed by tapping a
 * list row or through SettlementActivity. Both paths write payType, and updateCheckedState mirrors
 * that value into the list's check marks. Submitting posts the payment. For types 8 or 9 with a
 * nonzero customer amount it opens PayUrlActivity, whose OK result also closes this screen;
 * otherwise a success toast is shown and the screen finishes.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.SettlementActivity;
import com.elneto.esh.activity.main.MainActivity;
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

/**
 * 功能描述：客户结算单支付
 */

public class CustomerSettlementPaySureMainActivity extends BaseAnnotationActivity {
    /**
     * Filled by the generated ViewBinder, so these fields must stay non-private and keep their
     * names.
     */
    TextView tv_name;
    TextView tv_price;
    TextView tv_price_sure;
    TextView tv_settlement_method;
    ExpendListView list_view;
    TitleLayout tl;
    Button tv_submit;

    private ChoosePayTypeAdapter payTypeAdapter;
    //结算方式
    private int payType=0;
    /**
     * Set only from the picker result and shown in tv_settlement_method.
     */
    private String payMethodName="";

    /**
     * Request code for the SettlementActivity picker, matched in onActivityResult.
     */
    private int settlementRequestCode = 0x1006;
    /**
     * Shared by the adapter, the picker intent and updateCheckedState; each successful load
     * appends to it with addAll.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();
    /**
     * Null until loadOrderData succeeds; showPriceInfo, submitPayment and openPayUrl all read it,
     * so submit must follow a successful load.
     */
    private CustomerPayMainBean payMainBean;
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_sure;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Every row is unchecked before the tapped one is checked, so exactly one row ends
                // up checked.
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);
                // The row key is parsed as an int, e.g. key "8" gives payType 8; a non-numeric key
                // throws NumberFormatException.
                payType=Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("workOrderId");
        loadOrderData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 3 rather than just finishing
                // this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The adapter starts empty and receives rows through setData once the load succeeds.
        payTypeAdapter=new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a KeyValueBean under "list"; its key becomes payType, its value
        // becomes the shown name, and the list checks follow.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean payBean = data.getParcelableExtra("list");
            payMethodName = payBean.getValue();
            payType=Integer.valueOf(payBean.getKey());
            tv_settlement_method.setText(payMethodName);
            updateCheckedState();
        } else if (requestCode == 1016 && resultCode == RESULT_OK) {
            if (data != null) {
                finish();
            }
        }

    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The current list is sent to the picker under the same "list" key that the result
            // later comes back under.
            case R.id.payTypeRow:
                intent.putExtra("fragment_type", 3);
                intent.putExtra("list", payTypeList);
                intent.setClass(this,SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.tv_submit:
                if(payType==0){
                    showToast("请选择支付方式");
                    return;
                }
                // The payment is posted only when CommonUtil.isNotRapidClick() returns true.
                if(CommonUtil.isNotRapidClick()){
                    submitPayment();
                }
                break;
        }

    }

    /**
     * 为支付列表勾选选中值
     */
    private void updateCheckedState() {
        // Matching is done on strings: payType 8 checks the row with key "8". When payType is 0 or
        // unknown, every row is unchecked.
        for (int i = 0; i < payTypeList.size(); i++) {
            if(String.valueOf(payType).equals(payTypeList.get(i).getKey())){
                payTypeList.get(i).setChecked(true);
            }else {
                payTypeList.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypeList);
    }

    private void showPriceInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // Both amounts are shown exactly as the server returned them, with a yuan prefix.
        tv_price.setText("¥ " + payMainBean.getResultValue().getChargeAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());

    }

    /**
     * 加载支付数据
     */
    private void loadOrderData() {
        // The work order id is appended directly after the base URL, so that constant must end
        // with the parameter name; the values are not URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getTrueStatementPayUrl
                        + workOrderId
                        + "&userId="
                        + getPreferences().getUserId()
                        + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean b) {
                        super.onError(ex, b);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog is hidden whether the request succeeds or fails.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A ResultCode of 0 means success; anything else shows the
                                // server's ErrorMsg and leaves the screen empty.
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                                    payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                                    // The server's current type becomes the preselection, then
                                    // showPriceInfo and updateCheckedState render it.
                                    payType=payMainBean.getResultValue().getType();
                                    showPriceInfo();
                                    updateCheckedState();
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
     * 提交支付
     */
    private void submitPayment() {
        // The button stays unclickable until onFinished re-enables it, which blocks a second post
        // while one is in flight.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map<Object, Object> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", payType);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(ConstantValue.trueStatementPayUrl,
                new Gson().toJson(map),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        super.onCancelled(cex);
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        super.onError(ex, b);
                        // Network failures show the exception message; the button is re-enabled in
                        // onFinished.
                        CommonUtil.showToastText(mContext, ex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        tv_submit.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    CustomerPayMainPostBean customerPayMainPostBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                                    // Online payment is needed only for types 8 or 9 with a
                                    // nonzero customer amount. For example, type 9 with amount
                                    // "12.50" opens the QR screen, while type 9 with "0" or type 3
                                    // with "12.50" ends with a success toast.
                                    if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                        openPayUrl(customerPayMainPostBean.getResultValue().getPayUrl(), customerPayMainPostBean.getResultValue().getPayType(), customerPayMainPostBean.getResultValue().getPayOrderNo());
                                    } else{
                                        showToast("确认付款成功");
                                        finish();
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
     * The payType parameter shadows the field; it carries the response's pay type, which
     * PayUrlActivity treats as 1 for Alipay and anything else for WeChat.
     */
    private void openPayUrl(String url,int payType,String payOrderNo) {
        Intent intent = new Intent(this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", url);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        // 1016 must match the second branch of onActivityResult.
        startActivityForResult(intent, 1016);
    }
}
