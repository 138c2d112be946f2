/*
 * Lets a user review and edit the customer settlement for one work order, then submit it either as
 * a settlement alone or as a settlement followed by payment. initView creates list adapters over
 * the activity's own lists, and initData reads the work order id from the intent and fetches the
 * statement. The fetch response fills those lists, the price labels, the remark, the settlement
 * method and the order button's visibility. Choices made in the settlement-method and other-fee
 * screens come back through onActivityResult, and a change to other fees recomputes the totals.
 * Both submit buttons copy the edits into the fetched statement and post it to the same endpoint;
 * they differ only in the pay flag and in what happens on success.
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

/**
 * The view fields are package-visible so the view binder can assign them.
 */
public class CustomerSettlementOverDetailEditActivity extends BaseAnnotationActivity {
    TextView tv_price_should;
    EditText et_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    EditText et_remark;

    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;

    //其他费用列表
    ExpendListView lv_other;
    //配件适配器
    private OrderAccessoryStatementAdapter accessoryAdapter;

    //维修项目适配器
    private StatementServiceAdapter serviceAdapter;
    //其他费用适配器
    private StatementOtherAdapter otherAdapter;

    /**
     * This is the other-fee total shown in tv_other_price and added into the expected price. It
     * starts from the server's amount and is recomputed by calculateOtherFee.
     */
    private float otherFeeAmount;
    //结算意向钱
    private String customerAmount;
    // 维修项目列表数据
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    // 其他费用
    private List<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();

    //维修项目
    private List<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    //订单信息
    private OrderStatementBean statement;

    /**
     * These are the other-fee items currently in otherAdapter. They are the other fees that end up
     * in a submission, because both submit paths set them after otherFeeItems.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedOtherItems = new ArrayList<>();

    //结算方式
    private ArrayList<KeyValueBean> typeList = new ArrayList<>();
    Button btn_order;
    //工单id
    private String workOrderId;
    //结算方式值
    private int settlementType = 0;
    private String settlementTypeName = "";
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_over_detail_edit;
    }

    @Override
    public void addListneer() {
        // This dereferences otherAdapter, so it relies on initView having run first. Whenever the
        // adapter reports its items, the other-fee total is recomputed from the list it passes.
        otherAdapter.setOnServiceAddClickListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAdded(List<OtherServiceItem.ServiceItem> items) {
                calculateOtherFee(items);
            }
        });

    }

    @Override
    public void initData() {
        workOrderId = this.getIntent().getStringExtra("id");
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        //配件Adapter
        accessoryAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        // Each adapter is given the same list instance that loadStatement later fills with addAll,
        // so notifyDataSetChanged is enough to show the data. Assigning new lists to these fields
        // would detach them from the adapters.
        lv_material.setAdapter(accessoryAdapter);
        //维修项目Adapter
        serviceAdapter = new StatementServiceAdapter(mContext, serviceItems);
        lv_service.setAdapter(serviceAdapter);
        //其他费用Adapter
        otherAdapter = new StatementOtherAdapter(mContext);
        lv_other.setAdapter(otherAdapter);
    }

    /**
     * This request code marks results from the settlement-method screen; 1006 and 1016 are literal
     * codes for the other results handled below.
     */
    private int settlementRequestCode = 4102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch reads data without a null check and expects a single KeyValueBean under
        // "list". Integer.valueOf throws NumberFormatException if its key is not numeric.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean item;
            item = data.getParcelableExtra("list");
            settlementTypeName = item.getValue();
            settlementType = Integer.valueOf(item.getKey());
            tv_settlement_method.setText(settlementTypeName);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (data != null) {
                //选择其他费用
                ArrayList<OtherServiceItem.ServiceItem> selectedItems = (ArrayList<OtherServiceItem.ServiceItem>) data.getParcelableArrayListExtra("Data");
                // A selected item with a count of zero or less is raised to 1, so each selected
                // fee counts at least once. For example, price 30 with count 0 adds 30.
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.get(i).getCount() <= 0) {
                        selectedItems.get(i).setCount(1);
                    }
                }
                // The returned list replaces the selection, so the next add-other launch passes
                // the current choice back.
                selectedOtherItems = selectedItems;
                otherAdapter.setItems(selectedItems);
                calculateOtherFee(selectedItems);
            }
        } else if (requestCode == 1016) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    finish();
                }
            }
        }
    }

    /**
     * This dispatches on the clicked view's id; an id that matches no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                //点击了返回首页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.btn_save:
                //点击了结算（不去付款）
                customerAmount = et_price_realy.getText().toString();
                //totalAmount是智能结算价格
                String totalAmount = tv_price_should.getText().toString();
                String remark = et_remark.getText().toString();
                // Both submit paths stop with a toast when the entered amount is empty, and return
                // silently while statement is still null, which is the case before loadStatement
                // succeeds.
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementOverDetailEditActivity.this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (statement == null) {
                    return;
                }
                // These setters mutate the fetched statement in place. After a failed submission
                // the edits stay on it, and a retry overwrites them again.
                statement.getResultValue().setFeeItems(feeItems);
                statement.getResultValue().setOtherFeeItems(otherFeeItems);
                statement.getResultValue().setTotalAmount(totalAmount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setRemark(remark);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                // This second setOtherFeeItems call replaces the first, so the other fees
                // submitted are selectedOtherItems.
                statement.getResultValue().setOtherFeeItems(selectedOtherItems);
                // With the pay flag false, a successful submitSettlement finishes the screen
                // without opening payment.
                statement.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementOverDetailEditActivity.this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                } else {
                    submitSettlement(statement.getResultValue());
                }
                break;
            //点击了选择结算方式业务
            case R.id.ll_settlement_method:
                // The settlement-method screen receives the statement's typeList; its choice
                // returns under settlementRequestCode.
                Intent intent1 = new Intent();
                intent1.putExtra("fragment_type", 1);
                intent1.putExtra("list", typeList);
                intent1.setClass(CustomerSettlementOverDetailEditActivity.this, SettlementActivity.class);
                startActivityForResult(intent1, settlementRequestCode);
                break;
            //点击了添加其他费用业务
            case R.id.ll_add_other:
                // The current selection is passed as "serviceItemsFlag", and the chosen items
                // return under request code 1006.
                Intent intent3 = new Intent();
                intent3.setClass(CustomerSettlementOverDetailEditActivity.this, ServicePriceOtherActivity.class);
                intent3.putExtra("serviceItemsFlag", selectedOtherItems);
                startActivityForResult(intent3, 1006);
                break;
            case R.id.btn_order:
                //点击了订购业务
                customerAmount = et_price_realy.getText().toString();
                String totalAmount3 = tv_price_should.getText().toString();
                String remark3 = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementOverDetailEditActivity.this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statement == null) {
                    return;
                }
                statement.getResultValue().setFeeItems(feeItems);
                statement.getResultValue().setOtherFeeItems(otherFeeItems);
                statement.getResultValue().setTotalAmount(totalAmount3);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setRemark(remark3);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setOtherFeeItems(selectedOtherItems);
                // The pay flag is true here; this is the only difference in the posted data from
                // the save path. Success opens the payment screen.
                statement.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(CustomerSettlementOverDetailEditActivity.this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                } else {
                    openPayPage(statement.getResultValue());
                }
                break;
        }
    }

    /// 订购按钮是否显示
    private void refreshOrderButton() {
        // The order button appears only when isCollection is true. GONE, unlike INVISIBLE, frees
        // its space in the layout.
        btn_order.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }

    //填充备注
    private void fillRemark() {
        et_remark.setText(statement.getResultValue().getRemark());
    }

    /**
     * The service and accessory amounts come straight from the fetched statement; only the other
     * fee varies. For example, accessories 120, fee items 80 and other fee 30 give a total of 230.
     * Each amount goes through CommonUtil.isNetworkAvailable before display.
     */
    private void refreshPrices(float otherFee) {
        tv_service_price.setText("¥" + CommonUtil.isNetworkAvailable(statement.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.isNetworkAvailable(statement.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥" + CommonUtil.isNetworkAvailable(otherFee));
        float totalAmount = statement.getResultValue().getAccessoryAmount() + statement.getResultValue().getFeeItemAmount() + otherFee;
        // The expected price gets no "¥" prefix because this text is read back and submitted as
        // totalAmount.
        tv_price_should.setText(CommonUtil.isNetworkAvailable(totalAmount));
         /*让光标始终在末端*/
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    /**
     * 获取结算单
     */
    private void loadStatement(String workOrderId, String userId) {
        // workOrderId is appended directly after the getStatementUrl prefix, followed by the user
        // and service-network query parameters taken from preferences.
        String url = ConstantValue.getStatementUrl + workOrderId + "&userId=" + userId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result is ignored, and unparsable JSON is only logged, so the screen
                // stays empty in both cases.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        // ResultCode 0 means success; any other code shows the server's ErrorMsg.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            statement = gson.fromJson(result, OrderStatementBean.class);
                            // The fee items go into serviceItems, which the adapter displays, and
                            // into feeItems, which is submitted. addAll appends to whatever these
                            // lists already hold.
                            serviceItems.addAll(statement.getResultValue().getFeeItems());
                            feeItems.addAll(statement.getResultValue().getFeeItems());
                            accessoryItems.addAll(statement.getResultValue().getAccessorys());
                            selectedOtherItems.addAll(statement.getResultValue().getOtherFeeItems());
                            typeList.addAll(statement.getResultValue().getTypeList());
                            accessoryAdapter.notifyDataSetChanged();
                            serviceAdapter.notifyDataSetChanged();
                            otherAdapter.setItems(selectedOtherItems);
                            // The initial other fee is the server's amount rather than one
                            // recomputed from the items; calculateOtherFee runs only after the
                            // user changes the selection.
                            otherFeeAmount = statement.getResultValue().getOtherFeeItemAmount();
                            showSettlementMethod(otherFeeAmount);
                            refreshPrices(otherFeeAmount);
                            fillRemark();
                            refreshOrderButton();
                            et_price_realy.setText(statement.getResultValue().getCustomerAmount());
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * This posts the statement as JSON. ResultCode 0 closes the screen with a success toast, and
     * any other code shows ErrorMsg while the screen stays open for another try.
     */
    private void submitSettlement(OrderStatementBean.JieSuanInfo info) {
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, info, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            finish();
                            Toast.makeText(mContext, "结算成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

    /**
     * This copies the statement's settlement type name and numeric type into the fields and the
     * label. A later result from the settlement-method screen overwrites them.
     */
    private void showSettlementMethod(float otherFeeAmount) {
        settlementTypeName = statement.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        settlementType = statement.getResultValue().getType();
    }

    //计算保内，保外其他费用
    private void calculateOtherFee(List<OtherServiceItem.ServiceItem> items) {
        // The total is reset to zero first because the loops accumulate into the field with +=.
        otherFeeAmount = 0;
        // When the guarantee name contains "保内", only items with isCharged == 1 count; otherwise
        // every item counts. For example, with A at price 50, count 2 and charged, and B at price
        // 20, count 1 and not charged, the total is 100 in the first case and 120 in the second.
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    otherFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                otherFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPrices(otherFeeAmount);
    }


    //点击了去付款业务
    private void openPayPage(OrderStatementBean.JieSuanInfo info) {
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, info, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            //跳转支付界面
                            Intent intent = new Intent();
                            intent.putExtra("workOrderId", workOrderId);
                            intent.setClass(getApplicationContext(), CustomerSettlementPayMainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

}
