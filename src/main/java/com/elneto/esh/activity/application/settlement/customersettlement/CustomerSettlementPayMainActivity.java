/*
 * Shows a customer's settlement for one work order and submits the chosen payment method. initData
 * reads workOrderId from the intent and fetches the settlement info with a GET. The response fills
 * the name and amount views, the payment type list and the preselected type, and
 * refreshPayTypeChecked then marks the matching list entry. The user picks a type either in the
 * in-page list or through SettlementActivity, and both paths update the shared payType field.
 * Submitting posts the work order, settlement id and payType as JSON, then either opens
 * PayUrlActivity for a payment page or finishes; PayUrlActivity's result can also finish this
 * screen.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * Description:费用结算(用户)
 */
public class CustomerSettlementPayMainActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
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
    @BindView(R.id.tv_submit)
    Button tv_submit;
    /**
     * Null until the GET succeeds; submitSettlement, the success check and openPayUrlActivity all
     * read it.
     */
    private CustomerPayMainBean payMainBean;
    private String workOrderId;
    /**
     * 0 means no method is chosen; any other value is a PayTypeBean key parsed as an int.
     */
    private int payType = 0;
    private String settlementMethodName = "";
    /**
     * Request code for SettlementActivity, matched in onActivityResult.
     */
    private int settlementRequestCode = 0x1006;
    /**
     * Shared by the in-page list, the adapter and the extra passed to SettlementActivity; each
     * successful load appends the server's types to it.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<PayTypeBean>();
    private ChoosePayTypeAdapter payTypeAdapter;


    @Override
    public void addListneer() {
        // Single choice: every entry is unchecked, the tapped one is checked, and payType takes
        // its key. For example, with keys "1" and "8", tapping position 1 sets payType to 8.
        // tv_settlement_method is not changed here, only in onActivityResult.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);
                payType = Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        loadSettlementInfo();
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3 and does not finish this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // refreshPayTypeChecked pushes data into this adapter, so it must exist before the
        // settlement response arrives.
        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_pay_main;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SettlementActivity returns a KeyValueBean under "list". Its value is shown as the method
        // name, its key becomes payType, and the list checks are then synced to it.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {//支付方式
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethodName = keyValueBean.getValue();
            payType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
            refreshPayTypeChecked();


        } else if (requestCode == 1016 && resultCode == RESULT_OK) {
            // Result from PayUrlActivity (request code 1016); this screen finishes only when data
            // came back with it.
            if (data != null) {
                finish();
            }
        }
    }


    @OnClick({R.id.tv_submit, R.id.linear_content_settlement})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_submit:
                // Blocks submission with a toast while no method is chosen.
                if (payType == 0) {//0、无支付方式
                    showToast("请选择支付方式");
                    return;
                }
                // Submission also runs only when CommonUtil.isNotRapidClick returns true.
                if (CommonUtil.isNotRapidClick()) {
                    submitSettlement();
                }
                break;
            case R.id.linear_content_settlement:
                intent.putExtra("fragment_type", 3);
                // The current type list goes to SettlementActivity, and its choice returns through
                // onActivityResult with settlementRequestCode.
                intent.putExtra("list", payTypeList);
                intent.setClass(CustomerSettlementPayMainActivity.this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
        }
    }

    /**
     * 绑定集合数据
     */
    private void bindResultValues() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // Both amounts are shown as returned by the server, prefixed with "¥ ".
        tv_price.setText("¥ " + payMainBean.getResultValue().getChargeAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());

    }

    /**
     * 获取结算信息
     */
    private void loadSettlementInfo() {
        // The constant supplies everything before the work order id value, which is appended
        // directly, followed by the user and service network query parameters.
        String httpUrl = ConstantValue.getStatementPayUrl + workOrderId + "&userId=" + getPreferences().getUserId()//用户Id
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()//服务网点Id
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(); //服务网点类型

        HttpRequestUtils.httpGet(httpUrl,
                new HttpCommonCallBackListener() {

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
                        // A null body is ignored, leaving the views and list empty.
                        if (result == null) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            // ResultCode 0 means success; any other code shows the server's
                            // ErrorMsg. A missing key throws JSONException, which is caught and
                            // printed.
                            int resultCode = object.getInt("ResultCode");
                            if (resultCode == 0) {
                                payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                                payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                                // The server's stored type becomes the preselection, which
                                // refreshPayTypeChecked then reflects in the list.
                                payType = payMainBean.getResultValue().getType();
                                bindResultValues();
                                refreshPayTypeChecked();//整理列表对应保存的
                            } else {
                                String errorMsg = object.getString("ErrorMsg");
                                showToast(errorMsg);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * 提交结算信息
     */
    private void submitSettlement() {
        // The button stays unclickable until onFinished re-enables it, so a second post cannot
        // start while one is in flight.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("WorkOrderID", workOrderId);//工单ID
        // ID comes from the earlier GET, so submission depends on payMainBean having loaded.
        params.put("ID", payMainBean.getResultValue().getID());
        params.put("Type", payType);
        params.put("UserID", getPreferences().getUserId());//用户ID
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点ID
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());//服务网点类型
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//服务网络空间Id
        // Gson turns the map into one JSON object whose keys are the map keys.
        final String json = new Gson().toJson(params);

        HttpRequestUtils.httpPostJson(ConstantValue.statementPayUrl,
                json, new HttpCommonCallBackListener() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        super.onCancelled(cex);

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // The error path shows the exception message; onFinished also hides the
                        // dialog and re-enables the button.
                        hideLoadingDialog();
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        tv_submit.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoadingDialog();
                        super.onSuccess(result);
                        if (result == null) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            int resultCode = object.getInt("ResultCode");
                            if (resultCode == 0) {
                                CustomerPayMainPostBean customerPayMainPostBean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                                // A pay page opens only for payType 9 or 8 with a nonzero customer
                                // amount. For example, type 8 with "0.00" parses to 0.0 and takes
                                // the success path, while type 9 with "120.5" opens
                                // PayUrlActivity. Every other type finishes with the success
                                // toast.
                                if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0) {
                                    // The url, pay type and order number come from the POST
                                    // response, not from the local payType.
                                    openPayUrlActivity(customerPayMainPostBean.getResultValue().getPayUrl(), customerPayMainPostBean.getResultValue().getPayType(), customerPayMainPostBean.getResultValue().getPayOrderNo());
                                } else {
                                    showToast("结算成功");
                                    finish();
                                }
                            } else {
                                String errorMsg = object.getString("ErrorMsg");
                                showToast(errorMsg);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 按当前支付方式设置列表选中状态
     */
    private void refreshPayTypeChecked() {
        for (int i = 0; i < payTypeList.size(); i++) {
            // Matching compares the string form of payType with each key, so payType 8 matches key
            // "8" but not "08". If no key matches, every entry ends up unchecked.
            if (String.valueOf(payType).equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }
        // The whole list is handed back to the adapter after every refresh so the check marks
        // redraw.
        payTypeAdapter.setData(payTypeList);
    }

    /**
     * 跳转支付页面
     */
    private void openPayUrlActivity(String url, int payType, String payOrderNo) {
        // The payType parameter shadows the field and carries the value from the POST response.
        Intent intent = new Intent(CustomerSettlementPayMainActivity.this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", url);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        // Its result is handled in the 1016 branch of onActivityResult.
        startActivityForResult(intent, 1016);
    }


}
