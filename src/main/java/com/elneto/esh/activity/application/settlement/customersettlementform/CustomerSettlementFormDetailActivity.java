/*
 * Shows one customer settlement statement. The header fields come from the bean passed in the
 * starting intent. The fee, accessory and other-cost lists, the totals, the remark and the
 * collection button come from a server request made on every resume. A successful response
 * replaces the cached statementBean and the three list sources, then runs refreshOperations,
 * refreshPriceSummary, refreshRemark and refreshCollectionButton, which all read statementBean.
 * The title bar's more-operations popup and the bottom button use that same bean to choose which
 * screen to open, so they depend on a load having succeeded.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayDetailActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPayMainActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementPaySureMainActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.customersettlement.OrderAccessoryStatementAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.adapter.common.StatementServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OrderStatementBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementFormDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_price_should)
    TextView tv_price_should;
    @BindView(R.id.tv_price_realy)
    TextView tv_price_realy;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;
    @BindView(R.id.lv_material)
    ExpendListView lv_material;
    @BindView(R.id.lv_service)
    ExpendListView lv_service;

    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_material_price)
    TextView tv_material_price;
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;


    @BindView(R.id.tv_other_price)
    TextView tv_other_price;
    /**
     * 结算方式
     */
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    /**
     * 其他服务费用
     */
    @BindView(R.id.lv_other)
    ExpendListView lv_other;
    /**
     * Taken from the last loaded statement and passed to the summary and operations refreshes.
     */
    private float otherFeeItemAmount;//其他服务费合计
    /**
     * Subtracted from the total in refreshPriceSummary to give the amount due.
     */
    private float deductionAmount;//减免金额
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_type)
    TextView tv_product_type;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.btn)
    Button btn;
    private OrderAccessoryStatementAdapter materialAdapter;
    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter otherAdapter;
    /**
     * Service fee rows; cleared and refilled in place on each load, then handed to serviceAdapter.
     */
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();//服务收费
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();//其他费用
    /**
     * Given to materialAdapter at construction; each load refills this same list and only notifies
     * the adapter.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * Statement id from the intent, used in the detail URL, in the delete request and for the
     * payment-details screen.
     */
    private String statementId;
    /**
     * Null until the first successful load; the click handlers and the refresh helpers dereference
     * it.
     */
    private OrderStatementBean statementBean;
    private ListPopupWindow listPopupWindow;
    @BindView(R.id.tl)
    TitleLayout tl;
    private DeleteDialog deleteDialog;
    /**
     * Header data passed in the "data" intent extra; only refreshBasicInfo reads it.
     */
    private CustomerSettlementFormBean.ResultValueBean resultValueBean;
    private String settlementTypeName = "";
    /**
     * Labels shown in the more-operations popup; refreshOperations rebuilds them and setOperation
     * maps them back to actions by their text.
     */
    private List<String> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail_info;
    }

    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteStatement();
            }
        });
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        resultValueBean = (CustomerSettlementFormBean.ResultValueBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        // Close returns to MainActivity with fragment_type 3. The right icon opens the popup below
        // itself, 10dp down, with an adapter built from the current moreOperations.
        tl.setCloseVisible(true).setRight3Visible(true).setRight3Image(R.mipmap.mord_list).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built on each tap, so the popup reflects the latest
                // moreOperations list.
                MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                listPopupWindow.setAdapter(adapter);
                listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
            }
        });
        // Created after the title listener that uses it; that listener reads this field only when
        // tapped.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes moreOperations, which setOperation resolves by label.
                setOperation(position);
            }
        });
        deleteDialog = new DeleteDialog(this);
        //配件部分
        materialAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        lv_material.setAdapter(materialAdapter);
        //维修费
        serviceAdapter = new StatementServiceAdapter(mContext);
        lv_service.setAdapter(serviceAdapter);
        //其他费用
        otherAdapter = new StatementServiceAdapter(mContext);
        lv_other.setAdapter(otherAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //网络请求
        loadStatementDetail();
        refreshBasicInfo();
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (statementBean.getResultValue().getAction() == 47) {
                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", statementBean.getResultValue().getWorkOrderID());
                    intent.setClass(mContext,CustomerSettlementPayMainActivity.class);
                    startActivity(intent);
                } else if (statementBean.getResultValue().getAction() == 49) {
                    Intent intent = new Intent();
                    intent.putExtra("workOrderId", statementBean.getResultValue().getWorkOrderID());
                    intent.setClass(mContext, CustomerSettlementPaySureMainActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Matches on the label text rather than the position, because payment details is present only
     * for online-pay statements. For example, an offline statement has just the progress entry, at
     * index 0.
     */
    private void setOperation(int position) {
        String name = moreOperations.get(position);
        if ("支付详情".equals(name)) {
            Intent intent = new Intent(mContext, CustomerSettlementPayDetailActivity.class);
            intent.putExtra("id", statementId);
            startActivity(intent);
        } else if ("跟踪进度".equals(name)) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // Passes the process list as a Serializable extra, which the progress screen reads
            // back as "bean".
            intent.putExtra("bean", (Serializable) statementBean.getResultValue().getProcesses());
            startActivity(intent);
        }
    }

    /**
     * The button is shown only when the statement state is 4 and the statement is marked for
     * collection; otherwise GONE removes it from the layout.
     */
    private void refreshCollectionButton() {
        if (statementBean.getResultValue().getStatementState() == 4 && statementBean.getResultValue().isCollection()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Each value gets a fixed Chinese label prefix; the customer name is shown on its own.
     */
    private void refreshBasicInfo() {
        tv_name.setText(resultValueBean.getCustomerName());
        tv_person.setText("结算人员：" + resultValueBean.getOperatorName());
        tv_product_name.setText("产品名称：" + resultValueBean.getProductName());
        tv_product_type.setText("产品型号：" + resultValueBean.getProductType());
        tv_state.setText("在保状态：" + resultValueBean.getGuaranteedName());
        tv_code.setText("工单编号：" + resultValueBean.getWorkOrderNumber());
        tv_type.setText("工单类型：" + resultValueBean.getServiceCategory());
        tv_date.setText("结算时间：" + resultValueBean.getStatementTime());
    }

    private void refreshRemark() {
        tv_remark.setText(statementBean.getResultValue().getRemark());
    }

    private void loadStatementDetail() {
        // statementId is appended straight after getStatementByIdUrl, followed by the user,
        // service space, network and network type ids from preferences.
        String url = ConstantValue.getStatementByIdUrl + statementId + "&userId=" + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = null;
                    // A null body is ignored, a non-zero ResultCode shows the server's ErrorMsg,
                    // and a malformed body only logs the JSONException.
                    if (result != null) {
                        object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            statementBean = gson.fromJson(result, OrderStatementBean.class);
                            // Lists are cleared before refilling, so repeated resumes don't
                            // duplicate rows.
                            feeItems.clear();
                            accessoryItems.clear();
                            otherFeeItems.clear();
                            feeItems.addAll(statementBean.getResultValue().getFeeItems());
                            accessoryItems.addAll(statementBean.getResultValue().getAccessorys());
                            otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                            materialAdapter.notifyDataSetChanged();
                            serviceAdapter.setData(feeItems);
                            otherAdapter.setData(otherFeeItems);
                            otherFeeItemAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            deductionAmount = statementBean.getResultValue().getDeductionAmount();
                            // Runs only after statementBean and the amount fields are set, because
                            // both helpers read them.
                            refreshOperations(otherFeeItemAmount);
                            refreshPriceSummary(otherFeeItemAmount);

                            refreshRemark();
                            refreshCollectionButton();
                            tv_price_realy.setText(statementBean.getResultValue().getCustomerAmount());
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The total is accessory plus service plus other amounts, and the amount due is the total
     * minus the deduction. For example, 120 + 80 + 30 gives 230, and a deduction of 50 leaves 180.
     * Only the three part amounts carry a ¥ prefix.
     */
    private void refreshPriceSummary(float otherFeeItemAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFeeItemAmount));
        float totAmount = statementBean.getResultValue().getAccessoryAmount() + statementBean.getResultValue().getFeeItemAmount() + otherFeeItemAmount;
        tv_all_price.setText(CommonUtil.formatFloat(totAmount));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        tv_price_should.setText(CommonUtil.formatFloat(totAmount - deductionAmount));
    }

    /**
     * Posts the statement id with the user and service ids as one JSON object. On ResultCode 0 it
     * toasts success and finishes the activity; otherwise it toasts failure.
     */
    private void deleteStatement() {
        String url = ConstantValue.deleteNetWorkStatementOrderUrl;
        // Hidden again in onFinished, whatever the outcome.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", statementId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the settlement type name and rebuilds the popup labels: progress tracking is always
     * added, and payment details only for online-pay statements.
     */
    private void refreshOperations(float otherFeeItemAmount) {
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        moreOperations.clear();
        moreOperations.add("跟踪进度");
        if (statementBean.getResultValue().isOnlinePay()) {
            moreOperations.add("支付详情");
        }
        // Makes the more-operations icon visible once its labels exist.
        tl.setRight3Visible(true);
    }
}
