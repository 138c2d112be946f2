/*
 * Shows a completed customer settlement for one order: material, service and other-fee lists,
 * their amounts, the total, the settlement method, the customer amount and the remark. initData
 * reads the order id from the launching intent, and initView attaches three adapters to lists the
 * activity owns. onResume fetches the statement over HTTP each time the screen becomes visible. On
 * success the response is parsed into statementBean, the lists are refilled in place, and the
 * render methods then read statementBean. One click path passes the same order id on to
 * CustomerSettlementOverDetailEditActivity.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.OrderAccessoryStatementAdapter;
import com.elneto.esh.adapter.StatementServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.OrderStatementBean;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:客户结算
 */

public class CustomerSettlementOverDetailActivity extends BaseAnnotationActivity {

    /**
     * These view fields are package-private so the generated ViewBinder can assign them, and its
     * unbinder sets them back to null.
     */
    TextView tv_price_should;
    TextView et_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    TextView et_remark;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;
    ExpendListView lv_other;
    /**
     * Read from the intent extra "id". If that extra is missing, this is null, and string
     * concatenation puts the text null into the request URL.
     */
    private String orderId;
    private OrderAccessoryStatementAdapter accessoryAdapter;
    private List<OtherServiceItem.ServiceItem> serviceItemList = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> otherItemList= new ArrayList<>();

    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter  otherFeeAdapter;
    /**
     * The adapters receive these list objects once in initView, so loadStatement clears and
     * refills the same instances rather than replacing them.
     */
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private ArrayList<KeyValueBean> typeList = new ArrayList<>();
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private OrderStatementBean statementBean;
    private String settlementTypeName = "";
    /**
     * The other-fee total from the last successful response, passed both to the settlement method
     * render and to the price render.
     */
    private float otherFeeAmount;

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The adapters start on empty lists; they only show rows after loadStatement fills the
        // lists.
        accessoryAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new StatementServiceAdapter(mContext, feeItems);
        lv_service.setAdapter(serviceAdapter);
        otherFeeAdapter = new StatementServiceAdapter(mContext, otherFeeItems);
        lv_other.setAdapter(otherFeeAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after creation, so the statement is
        // fetched again whenever the activity returns to the foreground.
        loadStatement(orderId, getPreferences().getUserId());

    }



    public void onViewClicked(View view) {
        // Branches on the id of the clicked view: close this screen, open MainActivity with
        // fragment_type 3, or open the edit screen with this order id.
        switch (view.getId()) {
            case R.id.finishView:
                finish();
                break;
            case R.id.mainView:
                Intent it = new Intent(this, MainActivity.class);
                it.putExtra("fragment_type", 3);
                startActivity(it);
                break;
            case R.id.editView:
                Intent intent = new Intent(mContext, CustomerSettlementOverDetailEditActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Relies on statementBean being set, which only happens on the success path of loadStatement.
     */
    private void renderRemark(){
        et_remark.setText( statementBean.getResultValue().getRemark());
    }
    private void renderPrices(float otherFee) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFee));//其他费用
        // The total is accessory + fee items + other fee, for example 120.5 + 80 + 10 = 210.5. It
        // is shown without the ¥ prefix that the three part amounts carry.
        float total = statementBean.getResultValue().getAccessoryAmount() + statementBean.getResultValue().getFeeItemAmount() + otherFee;
        tv_price_should.setText(CommonUtil.formatFloat(total));

    }

    /**
     * orderId is appended directly after getStatementUrl, and the remaining values follow as
     * &name=value pairs taken from preferences, with no URL encoding.
     */
    private void loadStatement(String orderId, String userId) {
        HttpRequestUtils.httpGet(ConstantValue.getStatementUrl + orderId + "&userId=" + userId +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&serviceSpaceId=" + getPreferences().getServiceSpaceId(),

                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the loading dialog when the callback reports that the request has
                        // finished.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // ResultCode 0 counts as success; any other code shows the
                                // server's ErrorMsg as a toast. A missing key throws
                                // JSONException, which is only printed, so the previous data stays
                                // on screen.
                                if (json.getInt("ResultCode") == 0) {

                                    // The full body is parsed a second time with Gson into
                                    // OrderStatementBean; the JSONObject above only serves the
                                    // status check.
                                    statementBean = new Gson().fromJson(result, OrderStatementBean.class);
                                    // reloaded on every resume, so drop the previous items first
                                    feeItems.clear();
                                    accessoryItems.clear();
                                    otherFeeItems.clear();
                                    typeList.clear();
                                    feeItems.addAll(statementBean.getResultValue().getFeeItems());
                                    accessoryItems.addAll(statementBean.getResultValue().getAccessorys());
                                    otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                                    typeList.addAll(statementBean.getResultValue().getTypeList());
                                    accessoryAdapter.notifyDataSetChanged();
                                    serviceAdapter.notifyDataSetChanged();
                                    // Unlike the two adapters above, the other-fee adapter is
                                    // updated by passing it the refilled list through setItems.
                                    otherFeeAdapter.setItems(otherFeeItems);

                                    otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                                    // The render calls must come after statementBean is assigned,
                                    // because each of them reads from it.
                                    renderSettlementMethod(otherFeeAmount);
                                    renderPrices(otherFeeAmount);
                                    renderRemark();
                                    // The customer amount comes straight from the response into
                                    // the real-price field, with no ¥ prefix or formatting.
                                    et_price_realy.setText(statementBean.getResultValue().getCustomerAmount());

                                } else {
                                    showToast(json.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void renderSettlementMethod(float otherFee) {
        // The type name is also kept in settlementTypeName, besides being shown in the view.
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the ViewBinder looks up, or findRequiredView fails
        // during binding.
        return R.layout.activity_customer_settlement_over_detail_2;
    }
}
