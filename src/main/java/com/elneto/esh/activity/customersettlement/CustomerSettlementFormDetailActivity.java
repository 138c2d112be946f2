/*
 * Shows the details of one customer settlement statement and lets the user go on to payment
 * screens. initData reads a statement id and a CustomerSettlementFormBean.ResultValueBean from the
 * launching Intent. initView attaches three list adapters backed by this activity's own lists.
 * Each onResume fetches the statement by id over HTTP, refills those lists, and fills the price,
 * method, remark and button views from the parsed OrderStatementBean, while the header texts come
 * from the Intent bean. statementBean stays null until the first successful fetch.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.OrderAccessoryStatementAdapter;
import com.elneto.esh.adapter.StatementServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.OrderStatementBean;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.customersettlement.CustomerSettlementFormBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSettlementFormDetailActivity extends BaseAnnotationActivity {

    /**
     * These fields are package-private so the view binder in the same package can assign them.
     * They stay null before binding and after unbind.
     */
    TextView tv_price_should;
    TextView tv_pay_detail;
    TextView tv_price_realy;
    ExpendListView lv_material;
    ExpendListView lv_service;
    TextView tv_remark;
    TextView tv_material_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_settlement_method;
    ExpendListView lv_other;

    TextView tv_name;
    TextView tv_person;
    TextView tv_product_name;
    TextView tv_state;
    TextView tv_code;
    TextView tv_type;
    TextView tv_date;

    Button btn;

    /**
     * Each adapter is built over one of the lists declared below. loadDetail refills those same
     * list objects rather than replacing them, then refreshes the adapters.
     */
    private StatementServiceAdapter serviceAdapter;
    private StatementServiceAdapter otherFeeAdapter;
    private OrderAccessoryStatementAdapter accessoryAdapter;

    private OrderStatementBean statementBean;
    private CustomerSettlementFormBean.ResultValueBean formBean;
    private List<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private String statementId;
    /**
     * Holds the other-fee total from the latest response; it is passed into the display methods.
     */
    private float otherFeeAmount;
    private String settlementTypeName = "";//app上显示的结算方式


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail_2;
    }

    @Override
    public void initData() {

        // statementId is used both in the fetch URL and as the "id" extra for the pay-detail
        // screen.
        statementId = getIntent().getStringExtra("id");
        // formBean is read only by showCustomerInfo.
        formBean = (CustomerSettlementFormBean.ResultValueBean) getIntent().getSerializableExtra("data");
    }


    @Override
    public void initView() {

        accessoryAdapter = new OrderAccessoryStatementAdapter(mContext, accessoryItems);
        lv_material.setAdapter(accessoryAdapter);

        serviceAdapter = new StatementServiceAdapter(mContext, serviceItems);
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
        // loadDetail is asynchronous, while showCustomerInfo uses Intent data at once. The header
        // is therefore filled before the statement response arrives.
        loadDetail();
        showCustomerInfo();

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens the payment detail screen for this same statement id.
            case R.id.tv_pay_detail:
                Intent intent = new Intent(mContext, CustomerSettlementPayDetailActivity.class);
                intent.putExtra("id", statementId);
                startActivity(intent);
                break;
            case R.id.btn: {
                // The action code picks the next screen: 47 opens
                // CustomerSettlementPayMainActivity, 49 opens
                // CustomerSettlementPaySureMainActivity, and any other value does nothing. Both
                // screens receive the work order id under "workOrderId". statementBean is set by
                // loadDetail.
                if (statementBean.getResultValue().getAction() == 47) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("workOrderId", statementBean.getResultValue().getWorkOrderID());
                    intent1.setClass(mContext, CustomerSettlementPayMainActivity.class);
                    startActivity(intent1);
                } else if (statementBean.getResultValue().getAction() == 49) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("workOrderId", statementBean.getResultValue().getWorkOrderID());
                    intent2.setClass(mContext, CustomerSettlementPaySureMainActivity.class);
                    startActivity(intent2);
                }
                break;


            }
            case R.id.back:
                finish();
                break;
            case R.id.home: {
                Intent intent8 = new Intent(this, MainActivity.class);
                // MainActivity is started with a fragment_type extra of 3.
                intent8.putExtra("fragment_type", 3);
                startActivity(intent8);
                break;
            }
        }
    }

    private void loadDetail() {
        // statementId is appended directly after getStatementByIdUrl, followed by the user,
        // service space, service network and network type values from preferences as query
        // parameters. Each value is concatenated as is.
        String url = ConstantValue.getStatementByIdUrl + statementId + "&userId="
                + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "";

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored. A ResultCode of 0 takes the success path; any other code
                // shows ErrorMsg as a toast. A JSONException is only printed, so a malformed body
                // leaves the screen unchanged.
                if (result != null) {

                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ResultCode") == 0) {

                            Gson gson = new Gson();
                            // The whole body is parsed a second time, with Gson, into the typed
                            // bean.
                            statementBean = gson.fromJson(result, OrderStatementBean.class);
                            // the detail is reloaded on every resume, so drop the previous items first
                            serviceItems.clear();
                            accessoryItems.clear();
                            otherFeeItems.clear();
                            serviceItems.addAll(statementBean.getResultValue().getFeeItems());
                            accessoryItems.addAll(statementBean.getResultValue().getAccessorys());
                            otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                            accessoryAdapter.notifyDataSetChanged();
                            serviceAdapter.notifyDataSetChanged();
                            otherFeeAdapter.setItems(otherFeeItems);
                            // The other-fee total is taken from the response's own amount field,
                            // not summed from the items.
                            otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                            // The display steps rely on statementBean having just been assigned
                            // above.
                            showSettlementMethod(otherFeeAmount);
                            showPrices(otherFeeAmount);
                            showRemark();
                            updateButtonVisibility();
                            tv_price_realy.setText(statementBean.getResultValue().getCustomerAmount());


                        } else {
                            showToast(json.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isSystem) {
                // Errors get no handling here beyond the base callback.
                super.onError(throwable, isSystem);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden on completion, whether the request succeeded or
                // failed.
                hideLoadingDialog();
            }
        });
    }

    private void updateButtonVisibility() {
        // btn is visible only when the statement state is 4 and isCollection is true; otherwise it
        // is GONE. Because this runs on each reload, the button tracks the latest response.
        if (statementBean.getResultValue().getStatementState() == 4 && statementBean.getResultValue()
                .isCollection()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    private void showCustomerInfo() {
        // Each header line adds a fixed label to a value from the Intent bean, not from the
        // fetched statement.
        tv_name.setText(formBean.getCustomerName());
        tv_person.setText("结算人员：" + formBean.getOperatorName());
        tv_product_name.setText("产品名称：" + formBean.getProductName());
        tv_state.setText("在保状态：" + formBean.getGuaranteedName());
        tv_code.setText("工单编号：" + formBean.getWorkOrderNumber());
        tv_type.setText("工单类型：" + formBean.getServiceCategory());
        tv_date.setText("结算时间：" + formBean.getStatementTime());
    }

    private void showRemark() {

        // The remark is refreshed from each fetched statement.
        tv_remark.setText(statementBean.getResultValue().getRemark());

    }

    /**
     * Worked example: an accessory amount of 12.5, a fee amount of 30 and other fees of 7.5 give a
     * total of 50.0. The total is formatted by CommonUtil.formatFloat and shown in tv_price_should
     * without the ¥ prefix the three parts carry.
     */
    private void showPrices(float otherFeeAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getFeeItemAmount()));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(statementBean.getResultValue().getAccessoryAmount()));

        // The other-fee value comes from the parameter, which loadDetail takes from the response
        // total.
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFeeAmount));

        float totalAmount = statementBean.getResultValue().getAccessoryAmount() +
                statementBean.getResultValue().getFeeItemAmount() + otherFeeAmount;
        tv_price_should.setText(CommonUtil.formatFloat(totalAmount));

    }

    private void showSettlementMethod(final float otherFeeAmount) {

        // The type name is kept in a field as well as shown on screen.
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        // tv_pay_detail is only ever made visible here and never hidden. Once shown for an
        // online-pay statement, it stays visible for the life of this activity.
        if (statementBean.getResultValue().isOnlinePay()) {//线上结算
            tv_pay_detail.setVisibility(View.VISIBLE);
        }
    }
}
