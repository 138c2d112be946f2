/*
 * Lets a user confirm a customer's payment for a work order. initData reads the work order id and
 * the isFragmentIndexOrder flag from the launching intent, then loads payment info with an HTTP
 * GET. A successful response fills payMainBean, payTypeList and selectedPayType, shows the name
 * and amounts, and checks the matching pay type. The pay type can then be changed by tapping a
 * list row or by picking one in SettlementActivity; both paths keep selectedPayType and the
 * checked flags in step. Submitting posts the choice and either finishes or, for types 9 and 8
 * with a nonzero customer amount, opens PayUrlActivity.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * 确认客户收款
 */

public class CustomerPaySureMainActivity extends BaseAnnotationActivity {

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
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_submit)
    Button tv_submit;
    private ChoosePayTypeAdapter payTypeAdapter;

    /**
     * Zero means no pay type is chosen, and submit refuses to run while it is zero. The value
     * comes from the server's default, a list tap or the settlement screen.
     */
    private int selectedPayType = 0;
    private String settlementMethodName = "";
    /**
     * Request code for the settlement screen, matched again in onActivityResult.
     */
    private int settlementRequestCode = 4102;
    private String workOrderId;
    /**
     * Stays null until loadPayInfo succeeds. showPriceInfo, submitPayment and openPayUrlPage all
     * read it.
     */
    private CustomerPayMainBean payMainBean;
    /**
     * Filled once from the load response and also sent whole to SettlementActivity as the "list"
     * extra.
     */
    private ArrayList<PayTypeBean> payTypeList = new ArrayList<>();
    /**
     * Passed on to intent2Main when the title bar's close button is tapped.
     */
    private boolean isFragmentIndexOrder;

    @Override
    public void addListneer() {
        //选择支付方式
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is unchecked before the tapped one is checked, so exactly one row ends
                // up checked.
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payTypeAdapter.setData(payTypeList);

                // Keys are strings, so the tapped row's key is parsed; a row keyed "8" sets
                // selectedPayType to 8. A non-numeric key would throw NumberFormatException.
                selectedPayType = Integer.valueOf(payTypeList.get(position).getKey());
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        loadPayInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_pay_sure;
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
        // The settlement screen returns its choice as a KeyValueBean under "list", giving both the
        // label shown and the numeric type.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            //结算方式
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementMethodName = keyValueBean.getValue();
            selectedPayType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
            // Re-syncs the list so the row whose key matches the returned type becomes checked.
            syncPayTypeChecked();
        } else if (requestCode == 1016 && resultCode == RESULT_OK) //支付成功
        {
            // The pay URL page's result finishes this screen only when it carries data.
            if (data != null)
                finish();
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_settlement_method})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_settlement_method:
                // The settlement screen gets fragment_type 2 and the current pay type list; its
                // answer comes back under settlementRequestCode.
                intent.putExtra("fragment_type", 2);
                intent.putExtra("list", payTypeList);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);

                break;
            case R.id.tv_submit:
                // Blocks submission until a pay type has been chosen.
                if (selectedPayType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                // isNotRapidClick adds a second guard against repeated taps starting duplicate
                // payment requests.
                if (CommonUtil.isNotRapidClick())
                    submitPayment();
                break;
        }
    }


    private void syncPayTypeChecked() {
        for (int i = 0; i < payTypeList.size(); i++) {
            // selectedPayType is turned into a string to match the string keys: 8 becomes "8" and
            // checks the row keyed "8". If no key matches, every row ends up unchecked.
            if (String.valueOf(selectedPayType).equals(payTypeList.get(i).getKey())) {
                payTypeList.get(i).setChecked(true);
            } else {
                payTypeList.get(i).setChecked(false);
            }
        }
        payTypeAdapter.setData(payTypeList);
    }

    private void showPriceInfo() {
        tv_name.setText(payMainBean.getResultValue().getCustomerName());
        // The charge amount and the customer amount are each shown with a yen-sign prefix.
        tv_price.setText("¥ " + payMainBean.getResultValue().getChargeAmount());
        tv_price_sure.setText("¥ " + payMainBean.getResultValue().getCustomerAmount());
    }

    private void loadPayInfo() {
        // The work order id is appended straight after the base URL, and the user and
        // service-network values from preferences follow as "&"-joined parameters.
        String url = ConstantValue.getTrueStatementPayUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // ResultCode 0 means success; any other code shows the server's ErrorMsg.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            payMainBean = new Gson().fromJson(result, CustomerPayMainBean.class);
                            // addAll appends, so the list holds exactly one copy of the types only
                            // because the load runs once, from initData.
                            payTypeList.addAll(payMainBean.getResultValue().getTypeList());
                            // The server's type preselects a pay type; if it is 0, submit stays
                            // blocked until the user picks one.
                            selectedPayType = payMainBean.getResultValue().getType();


                            showPriceInfo();

                            // Must run after the list has been filled and selectedPayType set, or
                            // no row would be checked.
                            syncPayTypeChecked();

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }


    private void submitPayment() {
        // The button is disabled and the dialog shown for the length of the request; onFinished
        // restores both.
        tv_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        // Uses the record ID from the loaded payMainBean, so submitting depends on the earlier
        // load having succeeded.
        map.put("ID", payMainBean.getResultValue().getID());
        map.put("Type", selectedPayType);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        String url = ConstantValue.trueStatementPayWorkOrderUrl;
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerPayMainPostBean beanPost = new Gson().fromJson(result, CustomerPayMainPostBean.class);

                            // Types 9 and 8 open the pay URL page only when the customer amount
                            // parses to a nonzero number. For example, type 9 with "50" opens the
                            // page, while type 9 with "0.00" parses to 0.0 and goes to the
                            // toast-and-finish branch.
                            if ((selectedPayType == 9 || selectedPayType == 8) && Double.valueOf(payMainBean.getResultValue().getCustomerAmount()) != 0)
                            {
                                openPayUrlPage(beanPost.getResultValue().getPayUrl(), beanPost.getResultValue().getPayType(), beanPost.getResultValue().getPayOrderNo());
                            } else {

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

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network errors are shown to the user as the exception's message.
                CommonUtil.showToastText(mContext, ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enables the submit button after any outcome, so the user can retry.
                tv_submit.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 打开支付链接页面
     */
    private void openPayUrlPage(String payUrl, int payType, String payOrderNo) {
        Intent intent = new Intent(this, PayUrlActivity.class);
        intent.putExtra("WorkOrderID", workOrderId);
        intent.putExtra("price", payMainBean.getResultValue().getCustomerAmount());
        intent.putExtra("url", payUrl);
        intent.putExtra("payType", payType);
        intent.putExtra("payOrderNo", payOrderNo);
        // Request code 1016 is the one onActivityResult checks before finishing this screen.
        startActivityForResult(intent, 1016);
    }

}
