/*
 * Shows one finished customer settlement statement, loaded by the ID passed in the launching
 * intent's "id" extra. initData stores the ID, and initView wires the title bar and one adapter
 * each for accessories, fee items and other fee items. Every onResume fetches the statement again.
 * On a ResultCode of 0 the body is parsed with Gson into statementBean and its lists and amounts
 * are copied into fields. showSettlementType, showPrices and showRemark then read statementBean,
 * so they must run after it is assigned. The title bar's edit action is shown only when the
 * statement state is 4.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.customersettlement.StatementAccessoryAdapter;
import com.elneto.esh.adapter.common.StatementServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.OrderStatementBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已完成的客户结算单详情
 */
public class CustomerSettlementOverDetailActivity extends BaseAnnotationActivity {

    /**
     * Receives the payable amount, total minus deduction, in showPrices.
     */
    TextView tv_price_should;

    /**
     * Receives the customer amount from the loaded statement.
     */
    TextView et_price_realy;

    ExpendListView lv_material;
    ExpendListView lv_service;
    ExpendListView lv_other;
    TextView tv_all_price;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_deduction_price;

    /**
     * Two instances of the same adapter class: serviceAdapter feeds lv_service from feeItems, and
     * otherAdapter feeds lv_other from otherFeeItems.
     */
    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter otherAdapter;
    private StatementAccessoryAdapter accessoryAdapter;
    TextView tv_settlement_method;
    TextView et_remark;
    TitleLayout tl;
    /**
     * Null until the first successful load, and the show methods dereference it without a check.
     */
    private OrderStatementBean statementBean;
    private String statementId;
    private List<OtherServiceItem.ServiceItem> serviceItemList = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> otherItemList = new ArrayList<>();
    /**
     * Replaced by the response's list reference on each load instead of being refilled.
     */
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    /**
     * Cleared and refilled in place on each load, so otherAdapter keeps receiving the same list
     * object.
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private ArrayList<KeyValueBean> typeList = new ArrayList<>();
    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    private String settlementTypeName = "";
    private float otherFeeAmount;
    /**
     * Starts at 0 and is overwritten from the response before showPrices subtracts it.
     */
    private float deductionAmount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_over_detail_info;
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The right-hand edit text starts hidden. The load callback shows it only for state 4.
        tl.setCloseVisible(true).setRightTextVisible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {//编辑
                        // The edit screen gets the same statement ID this screen loaded.
                        Intent intent = new Intent(mContext, CustomerSettlementOverDetailEditActivity.class);
                        intent.putExtra("id", statementId);
                        startActivity(intent);
                    }
                });
        // The load callback calls setData on all three adapters, so they must exist before a
        // response arrives.
        accessoryAdapter = new StatementAccessoryAdapter(mContext);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new StatementServiceAdapter(mContext);
        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementServiceAdapter(mContext);
        lv_other.setAdapter(otherAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the screen is fetched again each time it
        // returns to the foreground.
        loadStatement(statementId, getPreferences().getUserId());
    }

    //显示备注
    private void showRemark() {
        // Needs statementBean, so it is only called from the successful load path.
        et_remark.setText(statementBean.getResultValue().getRemark());
    }

    /**
     * 显示费用总额
     */
    private void showPrices(float otherFeeAmount) {

        // Only these three part amounts get the ¥ prefix. The total, deduction and payable below
        // are shown as bare numbers.
        tv_service_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFeeAmount));

        // 其他费用项费用金额
        float others = otherFeeAmount;
        // Example: accessories 120.5, fee items 80 and other fees 30 give a total of 230.5. With a
        // deduction of 20, tv_price_should shows 210.5.
        float plus = statementBean.getResultValue().getAccessoryAmount() +
                statementBean.getResultValue().getFeeItemAmount() +
                others;
        tv_all_price.setText(CommonUtil.formatFloat(plus));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        // The result is not clamped, so a deduction larger than the total shows as a negative
        // payable amount.
        tv_price_should.setText(CommonUtil.formatFloat(plus - deductionAmount));
    }

    private void loadStatement(String id, String userId) {
        // The query is built by string concatenation, so getStatementUrl must end just before the
        // ID's value. The user, network and space parameters follow it.
        HttpRequestUtils.httpGet(ConstantValue.getStatementUrl + id + "&userId=" + userId + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // A null body is ignored, and the screen keeps whatever it showed before.
                if (responseInfo != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        // A ResultCode of 0 means success. Any other code shows the server's
                        // ErrorMsg as a toast and leaves the data unchanged.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // Clearing first keeps repeated reloads on resume from appending the
                            // same items again. Without it, the second resume would show every
                            // other fee twice.
                            otherFeeItems.clear();
                            typeList.clear();
                            Gson gson = new Gson();
                            statementBean = gson.fromJson(responseInfo, OrderStatementBean.class);
                            // feeItems and accessories take the parsed lists directly, unlike
                            // otherFeeItems and typeList, which are copied into their existing
                            // objects.
                            feeItems = statementBean.getResultValue().getFeeItems();
                            accessories = statementBean.getResultValue().getAccessorys();
                            otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                            typeList.addAll(statementBean.getResultValue().getTypeList());
                            accessoryAdapter.setData(accessories);
                            serviceAdapter.setData(feeItems);
                            otherAdapter.setData(otherFeeItems);
                            otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            deductionAmount = statementBean.getResultValue().getDeductionAmount();
                            // statementBean and the two amounts must be set before these calls,
                            // because each display method reads them.
                            showSettlementType(otherFeeAmount);
                            showPrices(otherFeeAmount);
                            showRemark();
                            et_price_realy.setText(statementBean.getResultValue().getCustomerAmount());
                            // Only state 4 reveals the edit action. Every other state hides it
                            // again, which matters when a reload finds a changed state.
                            if (statementBean.getResultValue().getStatementState() == 4) {
                                tl.setRightTextVisible(true);
                            } else {
                                tl.setRightTextVisible(false);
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
            public void onError(Throwable arg0, boolean arg1) {
                super.onError(arg0, arg1);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the loading dialog is hidden whatever the
                // outcome.
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示结算方式
     */
    private void showSettlementType(float otherFeeAmount) {
        // The type name is kept in settlementTypeName as well as shown.
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
    }

}
