/*
 * Shows a customer settlement statement for one work order and submits it. initData reads the
 * order id and loads the statement, and the response fills the accessory, service and other-fee
 * lists behind three list views. It also sets the default settlement method, the prices, the
 * remark and whether the collect button shows. The other fees and the settlement method can be
 * changed in two picker screens whose results come back through onActivityResult and update the
 * totals. Save and order both post the edited statement to the same endpoint; they differ in the
 * pay flag and in what happens on success.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.ServicePriceOtherActivity;
import com.elneto.esh.activity.SettlementActivity;
import com.elneto.esh.adapter.OrderAccessoryStatementAdapter;
import com.elneto.esh.adapter.StatementOtherAdapter;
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

public class CustomerSettlementDetailActivity extends BaseAnnotationActivity {

    TextView tv_price_should;//应收款
    EditText et_price_realy;//实收款
    ExpendListView lv_material;//配件费
    ExpendListView lv_service;//服务费
    EditText et_remark;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;
    ExpendListView lv_other;
    Button btn_order;
    View view2;
    private String workOrderId;


    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> otherFeeList = new ArrayList<>();
    /**
     * The same list instance is handed to the service adapter in initView; the load callback
     * appends to it, and save and order send it as the fee items.
     */
    private List<OtherServiceItem.ServiceItem> serviceItemList = new ArrayList<>();
    /**
     * The current other-fee items: appended to on load, replaced by the picker's result, passed
     * back to the picker as serviceItemsFlag, and sent on save and order.
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherServiceItems = new ArrayList<>();
    /**
     * Settlement types from the loaded statement, handed to SettlementActivity as the choices.
     */
    private ArrayList<KeyValueBean> settlementTypeList = new ArrayList<>();
    /**
     * The same list instance is handed to the accessory adapter; it is filled from the statement's
     * accessories.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    private StatementServiceAdapter serviceAdapter;
    private OrderAccessoryStatementAdapter accessoryAdapter;
    private StatementOtherAdapter otherAdapter;
    /**
     * Null until the statement request succeeds; save and order return silently while it is null,
     * and the price and visibility helpers assume it is set.
     */
    private OrderStatementBean statementBean;
    /**
     * 0x1006 is 4102, which differs from the literal 1006 used for the other-fee picker, so
     * onActivityResult can tell the two results apart.
     */
    private int settlementRequestCode = 0x1006;
    /**
     * The other-fee total, first taken from the statement and then reset and recomputed by
     * calculateOtherAmount.
     */
    private float otherFeeAmount;
    /**
     * Taken from the statement by loadSettlementMethod, then replaced by the code picked in
     * SettlementActivity.
     */
    private int settlementType = 0;
    private String customerAmount;
    private String settlementMethodName = "";//结算方式名字


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customersettlementdetail;
    }

    /**
     * otherAdapter is created in initView, so this needs initView to have run first; each change
     * reported by the adapter recomputes the other-fee total.
     */
    @Override
    public void addListneer() {
        otherAdapter.setOnServiceAddClickListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAdded(List<OtherServiceItem.ServiceItem> items) {
                calculateOtherAmount(items);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked method arrives as a KeyValueBean whose key must parse as an integer; a
        // non-numeric key makes Integer.valueOf throw NumberFormatException.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean typeBean = data.getParcelableExtra("list");
            settlementMethodName = typeBean.getValue();
            settlementType = Integer.valueOf(typeBean.getKey());
            tv_settlement_method.setText(settlementMethodName);
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            // The other-fee picker returns the full edited list, which replaces the current items
            // rather than adding to them.
            ArrayList<OtherServiceItem.ServiceItem> items = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < items.size(); i++) {
                // Counts of zero or less are raised to 1, so an item of price 20 picked with count
                // 0 still adds 20 to the total.
                if (items.get(i).getCount() <= 0)
                    items.get(i).setCount(1);
            }
            otherServiceItems = items;
            otherAdapter.setItems(otherServiceItems);
            calculateOtherAmount(otherServiceItems);
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            finish();
        }
    }

    @Override
    public void initData() {
        // The work order id comes from the launching intent's "id" extra and is kept because
        // submitAndPay passes it on to the payment screen.
        workOrderId = getIntent().getStringExtra("id");
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        // Each adapter is built over its field's list, and the load callback later appends to
        // those same lists and asks the adapters to refresh.
        accessoryAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        lv_material.setAdapter(accessoryAdapter);

        serviceAdapter = new StatementServiceAdapter(mContext, serviceItemList);
        lv_service.setAdapter(serviceAdapter);

        otherAdapter = new StatementOtherAdapter(mContext);
        lv_other.setAdapter(otherAdapter);
    }

    /**
     * All six views with click bindings land here and are told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ibtn_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.btn_method:
                Intent intent1 = new Intent();
                intent1.putExtra("fragment_type", 1);
                // SettlementActivity receives the statement's settlement types, and the choice
                // comes back under settlementRequestCode.
                intent1.putExtra("list", settlementTypeList);
                intent1.setClass(this, SettlementActivity.class);
                startActivityForResult(intent1, settlementRequestCode);
                break;
            case R.id.btn_other:
                Intent intent2 = new Intent();
                intent2.setClass(this, ServicePriceOtherActivity.class);
                // The current other-fee selection goes along, and the edited list comes back under
                // request code 1006.
                intent2.putExtra("serviceItemsFlag", otherServiceItems);
                startActivityForResult(intent2, 1006);
                break;
            case R.id.btn_save:
                // Reads the real amount, the receivable total as shown and the remark; an empty
                // real amount shows a prompt and stops.
                customerAmount = et_price_realy.getText().toString();
                String shouldAmount = tv_price_should.getText().toString();
                String remark = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementDetailActivity.this, R.string.day_receivable_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing is sent until the statement has loaded.
                if (statementBean == null) {
                    return;
                }
                // The edits are written into the loaded statement's result value, and that object
                // is posted as the request body.
                statementBean.getResultValue().setFeeItems(serviceItemList);
                statementBean.getResultValue().setOtherFeeItems(otherFeeList);
                statementBean.getResultValue().setTotalAmount(shouldAmount);
                statementBean.getResultValue().setCustomerAmount(customerAmount);
                statementBean.getResultValue().setRemark(remark);
                statementBean.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statementBean.getResultValue().setOtherFeeItems(otherServiceItems);
                // A pay flag of false marks a plain settlement; btn_order does the same with true
                // and then moves on to payment.
                statementBean.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementDetailActivity.this, R.string.day_receivable_amount, Toast.LENGTH_SHORT).show();
                } else {
                    //提交结算
                    submitSettlement(statementBean.getResultValue());
                }
                break;
            case R.id.btn_order:
                // Same steps as btn_save except the pay flag and the follow-up in submitAndPay.
                customerAmount = et_price_realy.getText().toString();
                String shouldAmount1 = tv_price_should.getText().toString();
                String remark1 = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementDetailActivity.this, R.string.day_receivable_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statementBean == null) {
                    return;
                }
                statementBean.getResultValue().setFeeItems(serviceItemList);
                statementBean.getResultValue().setOtherFeeItems(otherFeeList);
                statementBean.getResultValue().setTotalAmount(shouldAmount1);
                statementBean.getResultValue().setCustomerAmount(customerAmount);
                statementBean.getResultValue().setRemark(remark1);
                statementBean.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statementBean.getResultValue().setOtherFeeItems(otherServiceItems);
                statementBean.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementDetailActivity.this, R.string.day_receivable_amount, Toast.LENGTH_SHORT).show();
                } else {
                    submitAndPay(statementBean.getResultValue());
                }
                break;
        }
    }

    /**
     * btn_order and view2 show only when the statement is marked as a collection, and they hide
     * together.
     */
    private void refreshButtonVisibility() {
        btn_order.setVisibility(statementBean.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(statementBean.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }

    private void fillRemark() {
        et_remark.setText(statementBean.getResultValue().getRemark());
    }

    /**
     * Shows each part with the ¥ sign and the sum without it; the unprefixed sum is the text that
     * save and order read back as the total amount. For accessories 120, services 80 and other
     * fees 30, the receivable shows 230 as formatted by CommonUtil.formatFloat.
     */
    private void updatePrices(float otherFeeAmount) {
        tv_service_price.setText("\u00A5" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("\u00A5" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("\u00A5" + CommonUtil.formatFloat(otherFeeAmount));
        float total = statementBean.getResultValue().getAccessoryAmount() + statementBean.getResultValue().getFeeItemAmount() + otherFeeAmount;
        tv_price_should.setText(CommonUtil.formatFloat(total));
        // Moves the cursor to the end of the real-amount text.
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    private void loadStatement(String workId, String userId) {
        // The order id is appended directly after getStatementUrl, followed by the user and
        // service-network parameters, with no encoding of the values.
        String urlstr = ConstantValue.getStatementUrl + workId + "&userId=" + userId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.httpGet(urlstr, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden after both success and failure.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    JSONObject job = null;
                    try {
                        // The body is parsed once as a JSONObject to check ResultCode or read
                        // ErrorMsg, and again with Gson into the full statement on success.
                        job = new JSONObject(t);
                        if (job.getInt("ResultCode") == 0) {
                            statementBean = new Gson().fromJson(t, OrderStatementBean.class);
                            // addAll fills the adapters' own lists; a non-zero ResultCode leaves
                            // them unchanged.
                            serviceItemList.addAll(statementBean.getResultValue().getFeeItems());
                            accessoryItems.addAll(statementBean.getResultValue().getAccessorys());
                            otherServiceItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                            settlementTypeList.addAll(statementBean.getResultValue().getTypeList());
                            accessoryAdapter.notifyDataSetChanged();
                            serviceAdapter.notifyDataSetChanged();
                            otherAdapter.setItems(otherServiceItems);
                            // The server's other-fee total is used as is here;
                            // calculateOtherAmount recomputes it only once the list changes.
                            otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            loadSettlementMethod(otherFeeAmount);
                            updatePrices(otherFeeAmount);
                            fillRemark();
                            refreshButtonVisibility();
                            // The real amount starts as the customer amount stored on the
                            // statement.
                            et_price_realy.setText(statementBean.getResultValue().getCustomerAmount());
                        } else {
                            showToast(job.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("数据解析失败");
                    }
                }
            }
        });
    }


    //结算
    private void submitSettlement(OrderStatementBean.JieSuanInfo info) {
        // On ResultCode 0 the screen closes with a success toast; otherwise the server's ErrorMsg
        // is shown and the screen stays open so the user can try again.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, info, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                            Toast.makeText(mContext, "结算成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //加载结算方式
    private void loadSettlementMethod(float otherFeeAmount) {
        // Defaults taken from the statement; a later pick in SettlementActivity overrides them.
        settlementMethodName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementMethodName);
        settlementType = statementBean.getResultValue().getType();
    }

    /**
     * Recomputes the other-fee total as the sum of price times count, then refreshes every price,
     * including the receivable total.
     */
    private void calculateOtherAmount(List<OtherServiceItem.ServiceItem> items) {
        otherFeeAmount = 0;

        // When the guarantee name contains 保内, only items with isCharged 1 count. For items priced
        // 50 at count 2 (charged) and 30 at count 1 (not charged), that gives 100, while any other
        // name gives 130.
        if (statementBean.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1)
                    otherFeeAmount = otherFeeAmount + items.get(i).getPrice() * items.get(i).getCount();
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                otherFeeAmount = otherFeeAmount + items.get(i).getPrice() * items.get(i).getCount();
            }
        }

        updatePrices(otherFeeAmount);
    }


    //如果是收款
    private void submitAndPay(OrderStatementBean.JieSuanInfo info) {
        // Posts to the same endpoint as submitSettlement; on ResultCode 0 it opens
        // CustomerSettlementPayMainActivity with the work order id and closes this screen.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, info, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("workOrderId", workOrderId);
                            intent.setClass(getApplicationContext(), CustomerSettlementPayMainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
