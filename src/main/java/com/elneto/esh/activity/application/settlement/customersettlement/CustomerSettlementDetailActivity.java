/*
 * Shows the customer settlement for one work order and lets the user edit its accessory, service,
 * other-fee and deduction lines before submitting. initData takes the order id from the launching
 * intent and loads the statement from the server. The returned bean feeds the three list adapters,
 * the running amounts and the edit and button visibility. Picker screens started from
 * onViewClicked send their choices back through onActivityResult, which replaces the matching list
 * and recalculates its amount; every recalculation ends in refreshPriceTexts, which rebuilds the
 * total, the deduction and the amount due. The submit and pay buttons copy that state into the
 * loaded bean and post it to the same endpoint, and they differ only in the statementPay flag and
 * in what happens after success.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseDeductionActivity;
import com.elneto.esh.activity.common.ChooseServiceByOrderActivity;
import com.elneto.esh.activity.common.ServicePriceOtherActivity;
import com.elneto.esh.activity.common.SettlementActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.OrderStatementAccessoryAdapter;
import com.elneto.esh.adapter.common.OrderStatementServiceAdapter;
import com.elneto.esh.adapter.common.StatementOtherAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.OrderStatementBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.ChooseDeductionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementDetailActivity extends BaseAnnotationActivity {

    /**
     * Divider that refreshButtons shows and hides together with the pay button.
     */
    View view2;
    TextView tv_price_should;
    TextView tv_settlement_method;
    EditText et_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    ExpendListView lv_other;
    TextView tv_all_price;
    TextView tv_deduction_price;
    EditText et_remark;
    ImageView img_accessory_add;
    ImageView img_service_add;
    ImageView img_other_price;
    TextView tv_service_price;
    TextView tv_material_price;
    TextView tv_other_price;
    TitleLayout tl;
    Button btn;
    Button btn_order;

    /**
     * 其它费用适配器
     */
    private StatementOtherAdapter otherAdapter;
    /**
     * 服务项适配器
     */
    private OrderStatementServiceAdapter serviceAdapter;
    /**
     * 配件项适配器
     */
    private OrderStatementAccessoryAdapter accessoryAdapter;
    /**
     * The three category subtotals that refreshPriceTexts adds up; each calculate method rewrites
     * only its own one and then passes all three on.
     */
    private float serviceFeeAmount;
    private float accessoryAmount;
    private float otherFeeAmount;
    /**
     * Stays null until the load succeeds; the click handlers check for that, but the calculate
     * methods and the adapter refreshes in onActivityResult read it directly, so they need the
     * load to have finished.
     */
    private OrderStatementBean orderStatement;
    /**
     * 客户结算金额
     */
    private String customerAmount;
    private List<OtherServiceItem.ServiceItem> pendingServiceItems = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> pendingOtherItems = new ArrayList<>();
    /**
     * 服务项
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * 其他费用项
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();
    /**
     * 结算方式项
     */
    private ArrayList<KeyValueBean> settlementTypes = new ArrayList<>();
    /**
     * 配件项
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * 配件界面请求码
     */
    private final int accessoryRequestCode = 1002;
    /**
     * 结算方式请求码
     */
    private int settlementRequestCode = 4102;
    /**
     * 结算方式类型
     */
    private int settlementType = 0;
    /**
     * 结算方式名称
     */
    private String settlementTypeName = "";
    /**
     * 工单id
     */
    private String workOrderId;
    /**
     * 抵扣金额
     */
    private float deductionAmount = 0;
    /**
     * 抵扣项列表
     */
    private List<ChooseDeductionBean.ResultValueBean> deductionItems = new ArrayList<>();

    /**
     * Layout inflated by the base activity, and the one the ViewBinder looks its ids up in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_detail;
    }

    /**
     * Needs initView to have built the three adapters first; each adapter reports its edited list
     * back here, and that list is fed into the matching fee calculation.
     */
    @Override
    public void addListneer() {
        otherAdapter.setChangeListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                calculateOtherFee(items);
            }
        });
        serviceAdapter.setOnServiceAddClickListener(new OrderStatementServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                calculateServiceFee(items);
            }
        });
        accessoryAdapter.setOnServiceAddClickListener(new OrderStatementAccessoryAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                calculateAccessoryFee(items);
            }
        });
    }

    @Override
    public void initData() {
        // The work order id from the "id" extra is also sent on to the deduction picker and the
        // payment screen.
        workOrderId = getIntent().getStringExtra("id");
        loadStatementDetail(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        // Closing from the title bar does not simply finish; it opens MainActivity with
        // fragment_type 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        accessoryAdapter = new OrderStatementAccessoryAdapter(this);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new OrderStatementServiceAdapter(this);
        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementOtherAdapter(this);
        lv_other.setAdapter(otherAdapter);
    }

    /**
     * Chooses the branch by request code; the codes match the startActivityForResult calls in
     * onViewClicked, and a result with code 1016 just closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            // The chosen settlement method comes back as a key/value pair; its key is parsed as an
            // integer, so a key that is not numeric throws NumberFormatException.
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementTypeName = keyValueBean.getValue();
            settlementType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementTypeName);
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            // 其它费用
            ArrayList<OtherServiceItem.ServiceItem> items = data.getParcelableArrayListExtra("Data");
            // Any returned line with a count of zero or less is raised to 1, so it adds at least
            // its unit price. A price of 12 with count 0, for example, becomes 12 × 1 = 12.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCount() <= 0) {
                    items.get(i).setCount(1);
                }
            }
            // The picker's list replaces the old one outright rather than being merged into it,
            // and the adapter receives the server's flag for whether other fees may be edited.
            otherItems = items;
            otherAdapter.setItems(otherItems, orderStatement.getResultValue().getModifyExpense().isOtherIsEnabled());
            calculateOtherFee(otherItems);
        } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
            finish();
        } else if (requestCode == 4358 && resultCode == RESULT_OK && data != null) {
            // 抵扣项的金额
            List<ChooseDeductionBean.ResultValueBean> selectedDeductionItems = (ArrayList<ChooseDeductionBean.ResultValueBean>) data.getSerializableExtra("Data");
            // An empty selection leaves the earlier deduction items and amount unchanged.
            if (!selectedDeductionItems.isEmpty()) {//不为空的时候初始化数据
                deductionItems = selectedDeductionItems;
                float DeductionPriceTotal = 0;
                for (int i = 0; i < deductionItems.size(); i++) {
                    // The deduction is the sum of count × price. Two items at 5 and one at 3, for
                    // example, give 2 × 5 + 1 × 3 = 13.
                    DeductionPriceTotal = DeductionPriceTotal + deductionItems.get(i).getCount() * deductionItems.get(i).getPrice();
                }
                deductionAmount = DeductionPriceTotal;
                // Only the deduction changed, so the three stored subtotals are passed on as they
                // are.
                refreshPriceTexts(accessoryAmount, serviceFeeAmount, otherFeeAmount);
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            // 服务项
            serviceItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < serviceItems.size(); i++) {
                if (serviceItems.get(i).getCount() <= 0) {
                    serviceItems.get(i).setCount(1);
                }
            }
            serviceAdapter.setServiceItems(serviceItems, orderStatement.getResultValue().getModifyExpense().isFeeIsEnabled());
            calculateServiceFee(serviceItems);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // 配件
            accessoryItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < accessoryItems.size(); i++) {
                if (accessoryItems.get(i).getCount() <= 0) {
                    accessoryItems.get(i).setCount(1);
                }
            }
            accessoryAdapter.setItems(accessoryItems, orderStatement.getResultValue().getModifyExpense().isAccIsEnabled());
            calculateAccessoryFee(accessoryItems);
        }
    }

    /**
     * 点击事件，由 ViewBinder 绑定
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_accessory_add:// 配件添加
                intent = new Intent(this, ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                startActivityForResult(intent, 1002);
                break;
            case R.id.img_service_add:// 服务项添加
                intent = new Intent();
                intent.setClass(mContext, ChooseServiceByOrderActivity.class);
                intent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(intent, 1005);
                break;
            case R.id.img_other_price:// 其它费用添加
                intent = new Intent();
                intent.setClass(this, ServicePriceOtherActivity.class);
                intent.putExtra("serviceItemsFlag", otherItems);
                startActivityForResult(intent, 1006);
                break;
            case R.id.settlementMethodView:// 结算方式选择
                intent = new Intent();
                intent.putExtra("fragment_type", 1);
                intent.putExtra("list", settlementTypes);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            case R.id.deductionView:// 抵扣项
                intent = new Intent();
                intent.setClass(this, ChooseDeductionActivity.class);
                intent.putExtra("workOrderID", workOrderId);
                // The deduction picker also receives the current service lines under
                // "DeductionFeeItems", together with the order id.
                intent.putExtra(("DeductionFeeItems"), serviceItems);
                // The cast picks the Serializable overload of putExtra, because the field is typed
                // only as List.
                intent.putExtra("checkList", (Serializable) deductionItems);// 传入已选的抵扣项
                startActivityForResult(intent, 4358);
                break;
            case R.id.btn: // 提交
                if (orderStatement == null) {
                    return;
                }
                // The amount the customer actually pays comes from the editable field, while the
                // total and the deduction are taken from the rendered texts and the
                // deductionAmount field.
                customerAmount = et_price_realy.getText().toString();
                String TotalAmount = tv_all_price.getText().toString();
                String DeductionAmount = tv_deduction_price.getText().toString();
                String CustomerAmount = tv_price_should.getText().toString();
                String Remark = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_input_customer_absorb, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Writes the edited lists, amounts, remark and service network into the loaded
                // result bean, which is then sent as the request body.
                orderStatement.getResultValue().setAccessorys(accessoryItems);
                orderStatement.getResultValue().setFeeItems(serviceItems);
                orderStatement.getResultValue().setOtherFeeItems(otherItems);
                orderStatement.getResultValue().setTotalAmount(TotalAmount);
                orderStatement.getResultValue().setDeductionAmount(deductionAmount);
                orderStatement.getResultValue().setCustomerAmount(customerAmount);
                orderStatement.getResultValue().setDeductionFeeItems(deductionItems);
                orderStatement.getResultValue().setRemark(Remark);
                orderStatement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                // false marks a plain settlement; the pay button sends the same bean with true.
                orderStatement.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_input_customer_absorb, Toast.LENGTH_SHORT).show();
                    return;
                }
                // CommonUtil.isNotRapidClick gates the request, and submitSettlement also disables
                // the button until the call finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitSettlement(orderStatement.getResultValue());
                }
                break;
            // Same preparation as the submit button, but the bean is sent with statementPay true
            // and success leads on to the payment screen.
            case R.id.btn_order:// 订单支付
                if (orderStatement == null) {
                    return;
                }
                customerAmount = et_price_realy.getText().toString();
                String totalAmount = tv_all_price.getText().toString();
                String deductionAmount = tv_deduction_price.getText().toString();
                String customerAmount = tv_price_should.getText().toString();
                String remark = et_remark.getText().toString();
                if (TextUtils.isEmpty(this.customerAmount)) {
                    Toast.makeText(this, R.string.toast_input_customer_absorb, Toast.LENGTH_SHORT).show();
                    return;
                }
                orderStatement.getResultValue().setAccessorys(accessoryItems);
                orderStatement.getResultValue().setFeeItems(serviceItems);
                orderStatement.getResultValue().setOtherFeeItems(otherItems);
                orderStatement.getResultValue().setTotalAmount(totalAmount);
                orderStatement.getResultValue().setDeductionAmount(this.deductionAmount);
                orderStatement.getResultValue().setCustomerAmount(this.customerAmount);
                orderStatement.getResultValue().setDeductionFeeItems(deductionItems);
                orderStatement.getResultValue().setRemark(remark);
                orderStatement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                orderStatement.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(this.customerAmount)) {
                    Toast.makeText(this, R.string.toast_input_customer_absorb, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtil.isNotRapidClick()) {
                    submitPayment(orderStatement.getResultValue());
                }
                break;
        }
    }

    /**
     * 修改相关控件是否可以修改
     */
    private void refreshEditControls() {
        if (orderStatement.getResultValue().getModifyExpense().isAccIsEnabled()) {
            img_accessory_add.setVisibility(View.VISIBLE);
        } else {
            img_accessory_add.setVisibility(View.GONE);
        }
        if (orderStatement.getResultValue().getModifyExpense().isFeeIsEnabled()) {
            img_service_add.setVisibility(View.VISIBLE);
        } else {
            img_service_add.setVisibility(View.GONE);
        }
        if (orderStatement.getResultValue().getModifyExpense().isOtherIsEnabled()) {
            img_other_price.setVisibility(View.VISIBLE);
        } else {
            img_other_price.setVisibility(View.GONE);
        }
        settlementTypeName = orderStatement.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        settlementType = orderStatement.getResultValue().getType();
    }

    /**
     * 刷新订单支付和提交按钮
     */
    private void refreshButtons() {
        // The pay button and its divider appear only when the statement's collection flag is set.
        btn_order.setVisibility(orderStatement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(orderStatement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新备注
     */
    private void refreshRemark() {
        et_remark.setText(orderStatement.getResultValue().getRemark());
    }

    /**
     * 计算服务项金额
     *
     * @param items 传入的服务项
     */
    private void calculateServiceFee(List<OtherServiceItem.ServiceItem> items) {
        serviceFeeAmount = 0f;
        if (orderStatement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    serviceFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else { //保外
            for (int i = 0; i < items.size(); i++) {
                serviceFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceTexts(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * 加载订单结算详情
     *
     * @param workOrderId 工单id
     * @param userId      用户id
     */
    private void loadStatementDetail(String workOrderId, String userId) {
        // GETs the statement for this order, adding user, service network, network type and
        // service space as query parameters. Only ResultCode 0 fills the screen; any other code
        // shows the server's ErrorMsg.
        HttpRequestUtils.httpGet(ConstantValue.getStatementUrl + workOrderId + "&userId=" + userId + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished hides the loading dialog on both success and error.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            orderStatement = new Gson().fromJson(result, OrderStatementBean.class);
                            // addAll appends the server's lines to the lists already held, and
                            // these same lists are later passed to the pickers and submitted.
                            serviceItems.addAll(orderStatement.getResultValue().getFeeItems());
                            accessoryItems.addAll(orderStatement.getResultValue().getAccessorys());
                            otherItems.addAll(orderStatement.getResultValue().getOtherFeeItems());
                            settlementTypes.addAll(orderStatement.getResultValue().getTypeList());
                            deductionItems = orderStatement.getResultValue().getDeductionFeeItems();
                            accessoryAdapter.setItems(accessoryItems, orderStatement.getResultValue().getModifyExpense().isAccIsEnabled());
                            serviceAdapter.setServiceItems(serviceItems, orderStatement.getResultValue().getModifyExpense().isFeeIsEnabled());
                            otherAdapter.setItems(otherItems, orderStatement.getResultValue().getModifyExpense().isOtherIsEnabled());
                            // The starting subtotals are the server's own sums rather than values
                            // recomputed from the lines, so the two can differ until a list is
                            // edited.
                            otherFeeAmount = orderStatement.getResultValue().getOtherFeeItemAmount();
                            serviceFeeAmount = orderStatement.getResultValue().getFeeItemAmount();
                            accessoryAmount = orderStatement.getResultValue().getAccessoryAmount();
                            deductionAmount = orderStatement.getResultValue().getDeductionAmount();
                            refreshEditControls();
                            refreshPriceTexts(accessoryAmount, serviceFeeAmount, otherFeeAmount);
                            refreshRemark();
                            refreshButtons();
                            // The paid amount is filled in last, taken from the server's customer
                            // amount.
                            et_price_realy.setText(orderStatement.getResultValue().getCustomerAmount());
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("数据解析失败");
                    }
                }
            }
        });
    }

    /**
     * 计算金额并刷新明细
     *
     * @param accessoryAmount 配件金额
     * @param serviceAmount   服务金额
     * @param otherAmount     其他金额
     */
    private void refreshPriceTexts(float accessoryAmount, float serviceAmount, float otherAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(serviceAmount));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(accessoryAmount));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherAmount));
        float all = accessoryAmount + serviceAmount + otherAmount;
        tv_all_price.setText(CommonUtil.formatFloat(all));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        tv_price_should.setText(CommonUtil.formatFloat(all - deductionAmount));// 应收 = 总金额 - 抵扣金额
        // Puts the cursor at the end of the paid-amount field, so anything typed is appended to
        // the existing text.
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    /**
     * 计算其他费用
     *
     * @param items 其他费用项
     */
    private void calculateOtherFee(List<OtherServiceItem.ServiceItem> items) {
        otherFeeAmount = 0f;
        if (orderStatement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    otherFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else { //保外
            for (int i = 0; i < items.size(); i++) {
                otherFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceTexts(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * 计算配件费用
     *
     * @param items 配件项
     */
    private void calculateAccessoryFee(List<AccessoryItemDetail> items) {
        accessoryAmount = 0f;
        if (orderStatement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isCharge() == 1) {
                    accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else { //保外
            for (int i = 0; i < items.size(); i++) {
                accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshPriceTexts(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * 提交结算
     *
     * @param jieSuanInfo 结算信息
     */
    private void submitSettlement(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, new Gson().toJson(jieSuanInfo), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                            Toast.makeText(mContext, "结算成功", Toast.LENGTH_SHORT).show();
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

    /**
     * Posts to the same endpoint as submitSettlement with the pay flag set, and locks btn_order in
     * the same way until the call finishes.
     */
    private void submitPayment(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        btn_order.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, new Gson().toJson(jieSuanInfo), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_order.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // On success, opens the payment screen for this work order and closes the
                        // detail screen.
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
