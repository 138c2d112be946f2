/*
 * Shows the settlement statement of one work order: three fee lists with their subtotals, plus the
 * overall total, deduction, other amounts, statement type and remark. initData only reads the work
 * order id, and initView attaches an empty adapter to each list. onResume requests the statement,
 * so it is fetched again every time the fragment resumes. The request callback chooses between the
 * content in scroll_view and the iv_noData image, and hides the progress bar once the request is
 * over.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.LookServicePriceOtherAdapter;
import com.elneto.esh.adapter.common.LookServicePriceServiceAdapter;
import com.elneto.esh.adapter.workorder.LookServicePriceAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.WorkOrderStatementOrderBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算单
 */

public class WorkOrderDetailStatementOrderFragment extends BaseAnnotationFragment {
    ExpendListView mLvAccessory;
    ExpendListView mLvService;
    ExpendListView mLvOther;
    TextView mTvAllPrice;
    TextView edit_price_deduction;
    TextView tv_price_should;
    TextView edit;
    TextView edit_statement_type;
    TextView tv_price_realy;
    TextView tv_accessory_price;
    TextView tv_service_price;
    TextView tv_other_price;
    ScrollView scroll_view;
    ProgressBar prgressBar_huidan;
    ImageView iv_noData;
    private WorkOrderStatementOrderBean statementOrder;
    /**
     * These start as empty lists and are replaced by the lists in each successful response, which
     * may be null.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private LookServicePriceAccessoryAdapter accessoryAdapter;
    private LookServicePriceServiceAdapter serviceAdapter;
    private LookServicePriceOtherAdapter otherAdapter;

    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_detail_statement_order;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Only the id is read here; loading waits for onResume.
        workOrderId = getArguments().getString("workOrderId");

    }

    @Override
    public void initView() {
        accessoryAdapter = new LookServicePriceAccessoryAdapter(getContext());
        serviceAdapter = new LookServicePriceServiceAdapter(getContext());
        otherAdapter = new LookServicePriceOtherAdapter(getContext());
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume means returning from another screen shows the current statement,
        // at the cost of one request per resume.
        loadStatement();
    }

    private void loadStatement() {
        HttpRequestUtils.httpGet(ConstantValue.getStatementOrderUrl + workOrderId
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request hides the whole statement and shows the no-data image
                        // instead.
                        iv_noData.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Done in onFinished so the progress bar goes away after both success and
                        // error.
                        prgressBar_huidan.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A null body returns before either view is toggled, leaving visibility as
                        // it was.
                        if (result == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode is read with org.json first, so the full Gson parse only
                            // happens for code 0. A missing or non-integer ResultCode raises
                            // JSONException and lands in the no-data branch below.
                            int code = jsonObject.getInt("ResultCode");
                            if (code == 0) {
                                Gson gson = new Gson();
                                statementOrder = gson.fromJson(result, WorkOrderStatementOrderBean.class);
                                accessories = statementOrder.getResultValue().getAccessorys();
                                feeItems = statementOrder.getResultValue().getFeeItems();
                                otherFeeItems = statementOrder.getResultValue().getOtherFeeItems();
                                // A null list from the server leaves that adapter's previous data
                                // in place rather than clearing it.
                                if (accessories != null) {
                                    accessoryAdapter.setData(accessories);
                                }
                                if (feeItems != null) {
                                    serviceAdapter.setData(feeItems);
                                }
                                if (otherFeeItems != null) {
                                    otherAdapter.setData(otherFeeItems);
                                }
                                // Only the three subtotals get a ¥ prefix. For example, an
                                // accessory amount of 120 is shown as ¥120, while the total and
                                // the other amounts are shown as returned.
                                tv_accessory_price.setText("¥" + statementOrder.getResultValue().getAccessoryAmount());
                                tv_service_price.setText("¥" + statementOrder.getResultValue().getFeeItemAmount());
                                tv_other_price.setText("¥" + statementOrder.getResultValue().getOtherFeeItemAmount());
                                mTvAllPrice.setText(statementOrder.getResultValue().getTotalAmount() );
                                edit_price_deduction.setText(statementOrder.getResultValue().getDeductionAmount() );
                                tv_price_should.setText(statementOrder.getResultValue().getChargeAmount());
                                edit_statement_type.setText(statementOrder.getResultValue().getTypeName() );
                                tv_price_realy.setText(statementOrder.getResultValue().getCustomerAmount());
                                edit.setText(statementOrder.getResultValue().getRemark() );
                                iv_noData.setVisibility(View.GONE);
                                scroll_view.setVisibility(View.VISIBLE);
                            } else {
                                iv_noData.setVisibility(View.VISIBLE);
                                scroll_view.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and treated like an empty statement.
                            e.printStackTrace();
                            iv_noData.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
