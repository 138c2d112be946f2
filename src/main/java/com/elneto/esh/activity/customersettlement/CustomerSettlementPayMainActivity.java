/*
 * Shows a work order's customer settlement: the customer name, the total and customer amounts, and
 * a list of pay types. initData reads workOrderId and GETs the settlement info. On success it
 * stores payMainBean, fills payTypes, adopts the server's preselected type and syncs the check
 * marks. payType changes when the user taps a list row or returns from SettlementActivity. Submit
 * POSTs the chosen type and then either opens PayUrlNewActivity for online payment or finishes. A
 * payment result that returns data also finishes this screen.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 客户结算
 */
public class CustomerSettlementPayMainActivity extends BaseAnnotationActivity {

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


    /**
     * Null until loadSettlementInfo succeeds; fillCustomerInfo, submitSettlement and openPayUrl
     * all read it.
     */
    private CustomerPayMainBean payMainBean;
    private ChoosePayTypeAdapter payTypeAdapter;

    //提交的参数
    private int payType = 0;

    /**
     * Taken from the "workOrderId" extra; used in the GET URL, the POST body and the payment
     * intent.
     */
    private String workOrderId;

    /**
     * Set only from SettlementActivity's result and shown in tv_settlement_method.
     */
    private String settlementMethodName = "";

    //向结算方式页面传值的 请求码
    private int settlementRequestCode = 0x1006;
    //支付列表页面的数据源
    private ArrayList<PayTypeBean> payTypes = new ArrayList<>();


    //填充客户信息
    private void fillCustomerInfo() {
        // Called only after a successful load, when payMainBean is set.
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // Amounts are shown as the server returns them, prefixed with "¥ ".
        tv_price.setText("¥ " + payMainBean.getResultValue().getTotalAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    @Override
    public void addListneer() {
        // position indexes payTypes directly because the adapter is always given that same list.
        // The tap clears every check, checks the tapped row and re-sends the list.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payTypeAdapter.setItems(payTypes);
                // The key is parsed as an int, so a non-numeric key throws NumberFormatException.
                payType = Integer.valueOf(payTypes.get(position).getKey());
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
        // The adapter stays empty until a successful load calls syncPayTypeChecks.
        payTypeAdapter = new ChoosePayTypeAdapter(this);
        list_view.setAdapter(payTypeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SettlementActivity returns a KeyValueBean under "list". Its value becomes the shown
        // method name and its key, parsed as an int, becomes payType. syncPayTypeChecks then
        // checks the matching row.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) { //结算方式回传
            KeyValueBean keyValueBean = data.getParcelableExtra("list");

            settlementMethodName = keyValueBean.getValue();
            payType = Integer.valueOf(keyValueBean.getKey());

            tv_settlement_method.setText(settlementMethodName);
            syncPayTypeChecks();
        } else if (requestCode == 0x3f8 && resultCode == RESULT_OK) {
            if (data != null) {
                finish();
            }
        }
    }


    @OnClick({R.id.back_view, R.id.home_view, R.id.settlement_method_view, R.id.submit_view})
    public void onViewClicked(View view) {
        // This Intent is replaced in the home and settlement branches and goes unused by back and
        // submit.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.home_view:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
                break;
            case R.id.settlement_method_view:
                intent = new Intent();
                intent.putExtra("fragment_type",3);
                // An ArrayList resolves to the Serializable overload of putExtra, so PayTypeBean
                // must be serializable when the intent is sent.
                intent.putExtra("list", payTypes);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.submit_view:
                // 0 means no type chosen. payType starts at 0 and changes only through the load, a
                // row tap or SettlementActivity's result.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                submitSettlement();
                break;
        }
    }

    private void submitSettlement() {

        // Shown before the request; the error, success and finished callbacks each hide it.
        showLoadingDialog();
        // A raw map of mixed values that becomes the JSON body. Type goes as an int and the ids as
        // stored.
        Map map = new HashMap();
        map.put("WorkOrderID", workOrderId);
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", payType);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.httpPostJson(ConstantValue.statementPayUrl, map, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
                showToast(ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 means success; any other code shows the server's ErrorMsg.
                        if (object.getInt("ResultCode") == 0) {
                            CustomerPayMainPostBean bean = new Gson().fromJson(result, CustomerPayMainPostBean.class);
                            // Online payment is used only when payType is 9 or 8 and the customer
                            // amount parses to a nonzero number. For example, type 9 with amount
                            // "0" takes the toast-and-finish branch. Only JSONException is caught
                            // here, so an unparsable amount throws from Double.valueOf.
                            if ((payType == 9 || payType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0.0) {//需在线支付时打开支付页面
                                openPayUrl(bean.getResultValue().getPayUrl(), bean.getResultValue().getPayType(),bean.getResultValue().getPayOrderNo());
                            } else {
                                showToast("结算成功！");
                                finish();
                            }
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the dialog was already hidden above.
                    e.printStackTrace();
                }
            }
        });
    }

    //选中已经选中的
    private void syncPayTypeChecks() {
        // Checks exactly the rows whose key text equals payType; if no key matches, every row ends
        // up unchecked.
        for (int i = 0; i < payTypes.size(); i++) {
            if (String.valueOf(payType).equals(payTypes.get(i).getKey())) {
                payTypes.get(i).setChecked(true);
            } else {
                payTypes.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setItems(payTypes);
    }


    private void loadSettlementInfo() {

        // workOrderId is appended directly after the base URL, and each later value carries its
        // own "&name=" prefix.
        HttpRequestUtils.httpGet(ConstantValue.getStatementPayUrl + workOrderId
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // On failure payMainBean stays null and the fields stay blank.
                        super.onError(ex, isOnCallback);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // onFinished runs after success or error, so the dialog is hidden either
                        // way.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if (object.getInt("ResultCode") == 0) {
                                    payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);

                                    // Appends the server's types to the list the adapter displays.
                                    payTypes.addAll(payMainBean.getResultValue().getTypeList());

                                    // The server's preselected Type becomes payType, so submit can
                                    // pass its zero check without any tap.
                                    payType = payMainBean.getResultValue().getType();
                                    fillCustomerInfo();
                                    syncPayTypeChecks();
                                } else {
                                    showToast(object.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * The extras are read by PayUrlNewActivity. Its result returns under request code 0x3f8, which
     * onActivityResult uses to close this screen when data comes back.
     */
    private void openPayUrl(String url, int type,String payOrderNo) {
        Intent intent = new Intent(this, PayUrlNewActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", url);
        intent.putExtra("payType", type);
        intent.putExtra("payOrderNo", payOrderNo);
        startActivityForResult(intent, 0x3f8);
    }
}
