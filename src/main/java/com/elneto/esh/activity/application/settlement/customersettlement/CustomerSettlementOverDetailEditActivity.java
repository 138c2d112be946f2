/*
 * Loads a work order's settlement statement from the server and lets the user edit its accessory,
 * service and other-fee lists, its deduction items and its settlement type before sending it back.
 * loadStatement fills the shared lists and amounts from the response and draws the three adapters
 * and totals; each list change, whether from an adapter listener or a chooser activity result,
 * recomputes one subtotal and redraws all totals through refreshTotals. onViewClicked opens the
 * chooser activities with fixed request codes that onActivityResult matches, and the two submit
 * buttons copy the edited state into statementBean and post it to the same URL. initView must
 * create the adapters before addListneer uses them, and the price and result handlers rely on
 * statementBean having been loaded.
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

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * Field names stay as bound by the layout ids; the binder writes to them directly, so renaming a
 * field means changing the binder too.
 */
public class CustomerSettlementOverDetailEditActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_price_should)
    TextView tv_price_should;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;
    @BindView(R.id.et_price_realy)
    EditText et_price_realy;
    @BindView(R.id.lv_material)
    ExpendListView lv_material;
    @BindView(R.id.lv_service)
    ExpendListView lv_service;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.img_accessory_add)
    ImageView img_accessory_add;
    @BindView(R.id.img_service_add)
    ImageView img_service_add;
    @BindView(R.id.img_other_price)
    ImageView img_other_price;
    @BindView(R.id.tv_material_price)
    TextView tv_material_price;
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.tv_other_price)
    TextView tv_other_price;
    @BindView(R.id.tv_settlement_method)
    TextView tv_settlement_method;
    @BindView(R.id.lv_other)
    ExpendListView lv_other;
    @BindView(R.id.btn_order)
    Button btn_order;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;

    /**
     * 材料收费适配器
     */
    private OrderStatementAccessoryAdapter accessoryAdapter;
    /**
     * 维修费适配器
     */
    private OrderStatementServiceAdapter serviceAdapter;
    /**
     * 其他收费
     */
    private StatementOtherAdapter otherAdapter;

    private List<OtherServiceItem.ServiceItem> otherItemsList = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> extraItemsList = new ArrayList<>();
    /**
     * 服务内容列表数据
     */
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    /**
     * 其他项目列表数据
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    /**
     * 结算类型列表数据
     */
    private ArrayList<KeyValueBean> settlementTypeList = new ArrayList<>();
    /**
     * 配件收费列表数据
     */
    private ArrayList<AccessoryItemDetail> accessorys = new ArrayList<>();
    /**
     * 配件收费
     */
    private float accessoryAmount;
    /**
     * 服务费用
     */
    private float serviceFeeAmount;
    /**
     * 其他费用
     */
    private float otherFeeAmount;
    /**
     * 实收金额
     */
    private String customerAmount;
    /**
     * Null until loadStatement receives ResultCode 0; the submit branches return early while it is
     * null, and the price updates and result handlers read its modifyExpense flags and guaranteed
     * name.
     */
    private OrderStatementBean statementBean;
    /**
     * 工单id
     */
    private String workOrderId;
    /**
     * 配件区分id
     */
    private final int accessoryRequestCode = 1002;
    /**
     * 选择结算方式的请求码
     */
    private int settlementRequestCode = 4102;
    /**
     * 结算方式
     */
    private int settlementType = 0;
    /**
     * 结算方式名称
     */
    private String settlementTypeName = "";
    /**
     * 抵扣费用
     */
    private float deductionAmount = 0.0f;

    /**
     * 抵扣项目数据
     */
    private List<ChooseDeductionBean.ResultValueBean> deductionFeeItems = new ArrayList<>();

    /**
     * Layout whose ids the binder looks up; every id it requires has to exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_over_detail;
    }

    /**
     * Each adapter reports its whole current list after an edit, and the matching update method
     * recomputes that subtotal from scratch. The adapters are dereferenced here, so initView must
     * have created them.
     */
    @Override
    public void addListneer() {
        otherAdapter.setChangeListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                updateOtherPrice(items);
            }
        });
        serviceAdapter.setOnServiceAddClickListener(new OrderStatementServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                updateServicePrice(items);
            }
        });
        accessoryAdapter.setOnServiceAddClickListener(new OrderStatementAccessoryAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                updateAccessoryPrice(items);
            }
        });

    }

    /**
     * Reads the work order id from the "id" extra and starts the statement request; everything
     * shown on screen is filled in from its response.
     */
    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("id");
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        // Closing from the title bar opens MainActivity with fragment_type 3 rather than simply
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intentGoHome = new Intent(mContext, MainActivity.class);
                intentGoHome.putExtra("fragment_type", 3);
                startActivity(intentGoHome);
            }
        });
        // Adapters start empty and are filled by setItems calls once the statement arrives or a
        // chooser returns.
        accessoryAdapter = new OrderStatementAccessoryAdapter(this);
        lv_material.setAdapter(accessoryAdapter);
        serviceAdapter = new OrderStatementServiceAdapter(this);

        lv_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementOtherAdapter(this);
        lv_other.setAdapter(otherAdapter);
    }


    /**
     * Each branch matches a request code sent by onViewClicked: 4102 for the settlement type, 1006
     * for other fees, 1016 closes the screen, 4358 for deductions, 1005 for services and 1002 for
     * accessories. Results that are not RESULT_OK change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settlement branch checks only requestCode and resultCode, so it reads the "list"
        // extra straight from data.
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            settlementTypeName = keyValueBean.getValue();
            // The key is parsed as an integer, so a non-numeric key throws NumberFormatException
            // here.
            settlementType = Integer.valueOf(keyValueBean.getKey());
            tv_settlement_method.setText(settlementTypeName);
        } else {
            // Chosen other-fee items arrive under "Data"; each entry with a count of 0 or less is
            // raised to 1, so for example an item priced 20 with count 0 adds 20 to the subtotal.
            if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
                ArrayList<OtherServiceItem.ServiceItem> items = data.getParcelableArrayListExtra("Data");
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getCount() <= 0) {
                        items.get(i).setCount(1);
                    }
                }
                // The returned list replaces the old one, and the adapter is told whether other
                // fees may still be edited.
                otherFeeItems = items;
                otherAdapter.setItems(otherFeeItems, statementBean.getResultValue().getModifyExpense().isOtherIsEnabled());
                updateOtherPrice(otherFeeItems);
            } else if (requestCode == 1016 && resultCode == RESULT_OK && data != null) {
                // Finishing on 1016 takes the user out of this screen when that child reports
                // success.
                finish();
            } else if (requestCode == 4358 && resultCode == RESULT_OK && data != null) {
                // Deduction items come back as a serializable list; their total is the sum of
                // count times price, e.g. 2 × 15 plus 1 × 10 gives 40.
                List<ChooseDeductionBean.ResultValueBean> list = (ArrayList<ChooseDeductionBean.ResultValueBean>) data.getSerializableExtra("Data");
                // An empty result leaves the previous deduction items and amount unchanged.
                if (!list.isEmpty()) {
                    deductionFeeItems = list;
                    // Only the deduction changes here, so the three current subtotals are reused
                    // when the totals are redrawn.
                    float deductionprice = 0.0f;
                    for (int i = 0; i < deductionFeeItems.size(); i++) {
                        deductionprice +=
                                deductionFeeItems.get(i).getCount() * deductionFeeItems.get(i).getPrice();
                    }
                    deductionAmount = deductionprice;
                    refreshTotals(accessoryAmount, serviceFeeAmount, otherFeeAmount);
                }
            } else if (requestCode == 1005 && resultCode == RESULT_OK) {
                // Replaces the service list with the chosen one; zero or negative counts become 1
                // before the subtotal is computed.
                feeItems = data.getParcelableArrayListExtra("Data");
                for (int i = 0; i < feeItems.size(); i++) {
                    if (feeItems.get(i).getCount() <= 0) {
                        feeItems.get(i).setCount(1);
                    }
                }

                serviceAdapter.setServiceItems(feeItems, statementBean.getResultValue().getModifyExpense().isFeeIsEnabled());
                updateServicePrice(feeItems);
            } else if (requestCode == 1002 && resultCode == RESULT_OK) {
                // Same handling as services, for the accessory list returned under request code
                // 1002, which equals accessoryRequestCode.
                accessorys = data.getParcelableArrayListExtra("Data");
                for (int i = 0; i < accessorys.size(); i++) {
                    if (accessorys.get(i).getCount() <= 0) {
                        accessorys.get(i).setCount(1);
                    }
                }
                accessoryAdapter.setItems(accessorys, statementBean.getResultValue().getModifyExpense().isAccIsEnabled());
                updateAccessoryPrice(accessorys);
            }
        }
    }


    /**
     * Single handler for every clickable view the binder wires; the view id picks the action.
     */
    @OnClick({R.id.img_accessory_add, R.id.img_service_add, R.id.img_other_price, R.id.btn_order, R.id.btn,
            R.id.deduction_click, R.id.settlement_method_click})
    public void onViewClicked(View view) {
        Intent intent;//跳转使用
        switch (view.getId()) {
            case R.id.img_service_add://附加服务
                intent = new Intent();
                intent.setClass(mContext, ChooseServiceByOrderActivity.class);
                // The current service list goes out with the request, and the chosen list comes
                // back under "Data" for request code 1005.
                intent.putExtra("serviceItemsFlag", feeItems);
                startActivityForResult(intent, 1005);
                break;
            case R.id.img_accessory_add://选择配件
                Intent chooseAccessoryIntent = new Intent(this, ChooseAccessoryActivity.class);
                // Request code accessoryRequestCode (1002) is the one matched in onActivityResult
                // for the returned accessory list.
                chooseAccessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessorys);
                startActivityForResult(chooseAccessoryIntent, accessoryRequestCode);
                break;
            case R.id.img_other_price: // 其他费用
                intent = new Intent();
                intent.setClass(CustomerSettlementOverDetailEditActivity.this, ServicePriceOtherActivity.class);
                intent.putExtra("serviceItemsFlag", otherFeeItems);
                startActivityForResult(intent, 1006);
                break;
            // Settles directly: the screen's totals and the edited lists are written into
            // statementBean and posted, with statement pay set to false.
            case R.id.btn: //提交
                customerAmount = et_price_realy.getText().toString();
                String totalAmount = tv_all_price.getText().toString();
                String deduction = tv_deduction_price.getText().toString();
                String price_should = tv_price_should.getText().toString();
                String remark = et_remark.getText().toString();
                // An empty received amount stops the submit with a toast before anything is
                // written into statementBean.
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Leaves silently when the statement never loaded, since there is nothing to fill
                // in and post.
                if (statementBean == null) {
                    return;
                }
                // Totals are taken from the on-screen text, while the deduction comes from the
                // deductionAmount field, so both reflect the last refreshTotals call.
                statementBean.getResultValue().setAccessorys(accessorys);
                statementBean.getResultValue().setFeeItems(feeItems);
                statementBean.getResultValue().setOtherFeeItems(otherFeeItems);
                statementBean.getResultValue().setTotalAmount(totalAmount);
                statementBean.getResultValue().setDeductionAmount(deductionAmount);
                statementBean.getResultValue().setCustomerAmount(customerAmount);
                statementBean.getResultValue().setDeductionFeeItems(deductionFeeItems);
                statementBean.getResultValue().setRemark(remark);
                statementBean.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statementBean.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                } else {
                    // The post is sent only when CommonUtil.isNotRapidClick returns true, on top
                    // of the binder's debouncing.
                    if (CommonUtil.isNotRapidClick()) {
                        submitSettlement(statementBean.getResultValue());
                    }
                }
                break;
            case R.id.settlement_method_click://结算方式
                Intent chooseSettlementIntent = new Intent();
                // Opens the settlement type chooser with the type list received in the statement;
                // the chosen pair returns under "list" for settlementRequestCode.
                chooseSettlementIntent.putExtra("fragment_type", 1);
                chooseSettlementIntent.putExtra("list", settlementTypeList);
                chooseSettlementIntent.setClass(this, SettlementActivity.class);
                startActivityForResult(chooseSettlementIntent, settlementRequestCode);
                break;
            case R.id.deduction_click://抵扣
                Intent intentDeduction = new Intent();
                intentDeduction.setClass(this, ChooseDeductionActivity.class);
                // The deduction chooser receives the work order id, the current service items and
                // the already chosen deductions under "checkList", and answers with request code
                // 4358.
                intentDeduction.putExtra("workOrderID", workOrderId);
                intentDeduction.putExtra("DeductionFeeItems", feeItems);
                intentDeduction.putExtra("checkList", (Serializable) deductionFeeItems);
                startActivityForResult(intentDeduction, 4358);

                break;
            // Same preparation as the direct submit, but statement pay is set to true and, on
            // success, the user is taken to the payment screen instead.
            case R.id.btn_order: //去收款
                customerAmount = et_price_realy.getText().toString();
                String totalAmountPay = tv_all_price.getText().toString();
                String deductionPay = tv_deduction_price.getText().toString();
                String price_shouldPay = tv_price_should.getText().toString();
                String remarkPay = et_remark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statementBean == null) {
                    return;
                }
                statementBean.getResultValue().setAccessorys(accessorys);
                statementBean.getResultValue().setFeeItems(feeItems);
                statementBean.getResultValue().setOtherFeeItems(otherFeeItems);
                statementBean.getResultValue().setTotalAmount(totalAmountPay);
                statementBean.getResultValue().setDeductionAmount(deductionAmount);
                statementBean.getResultValue().setCustomerAmount(customerAmount);
                statementBean.getResultValue().setDeductionFeeItems(deductionFeeItems);
                statementBean.getResultValue().setRemark(remarkPay);
                statementBean.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                // This flag is the only difference in the posted data between the two submit
                // buttons; both post to customerStatementUrl.
                statementBean.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.toast_settlement_money_pls, Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonUtil.isNotRapidClick()) {
                        submitOrderSettlement(statementBean.getResultValue());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示
     */
    private void refreshExpenseViews() {
        // Shows an add button only when the statement allows editing that kind of charge, and
        // loads the current settlement type name and id from the statement.
        if (statementBean.getResultValue().getModifyExpense().isAccIsEnabled()) {
            img_accessory_add.setVisibility(View.VISIBLE);
        } else {
            img_accessory_add.setVisibility(View.GONE);
        }
        if (statementBean.getResultValue().getModifyExpense().isFeeIsEnabled()) {
            img_service_add.setVisibility(View.VISIBLE);
        } else {
            img_service_add.setVisibility(View.GONE);
        }
        if (statementBean.getResultValue().getModifyExpense().isOtherIsEnabled()) {
            img_other_price.setVisibility(View.VISIBLE);
        } else {
            img_other_price.setVisibility(View.GONE);
        }
        settlementTypeName = statementBean.getResultValue().getTypeName();
        tv_settlement_method.setText(settlementTypeName);
        settlementType = statementBean.getResultValue().getType();
    }

    /**
     * The order button and view2 are shown or hidden together, according to isCollection in the
     * loaded statement.
     */
    private void refreshOrderButtons() {
        btn_order.setVisibility(statementBean.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(statementBean.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the stored remark into the editable remark field.
     */
    private void refreshRemark() {
        et_remark.setText(statementBean.getResultValue().getRemark());
    }

    /**
     * Recomputes the service subtotal as the sum of price times count. When the guaranteed name
     * contains "保内", only items with isCharged equal to 1 count: items 80 × 2 charged and 30 × 1
     * uncharged give 160, otherwise 190.
     */
    private void updateServicePrice(List<OtherServiceItem.ServiceItem> items) {
        serviceFeeAmount = 0;
        if (statementBean.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    serviceFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                serviceFeeAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }

        refreshTotals(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * Requests the statement for the given work order and user, scoped by the service network and
     * space ids kept in preferences.
     */
    private void loadStatement(String workOrderId, String userId) {
        // The work order id is appended right after getStatementUrl, so that constant has to end
        // with the parameter name the id belongs to.
        HttpRequestUtils.httpGet(ConstantValue.getStatementUrl + workOrderId + "&userId=" + userId
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable e, boolean isOnCallback) {
                        super.onError(e, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A null result is ignored; malformed JSON is only printed, so in both
                        // cases the screen stays unfilled.
                        if (null != result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("ResultCode");
                                // ResultCode 0 means success; any other code shows the server's
                                // ErrorMsg and leaves statementBean null.
                                if (code == 0) {
                                    // The whole response is parsed again into OrderStatementBean,
                                    // because the check above only read ResultCode.
                                    statementBean = new Gson().fromJson(result, OrderStatementBean.class);
                                    // The statement's lists are appended to the field lists, which
                                    // keeps the same list objects that the chooser intents and
                                    // submits later use.
                                    feeItems.addAll(statementBean.getResultValue().getFeeItems());
                                    accessorys.addAll(statementBean.getResultValue().getAccessorys());
                                    otherFeeItems.addAll(statementBean.getResultValue().getOtherFeeItems());
                                    settlementTypeList.addAll(statementBean.getResultValue().getTypeList());
                                    deductionFeeItems = statementBean.getResultValue().getDeductionFeeItems();
                                    //刷新适配器
                                    accessoryAdapter.setItems(accessorys, statementBean.getResultValue().getModifyExpense().isAccIsEnabled());
                                    serviceAdapter.setServiceItems(feeItems, statementBean.getResultValue().getModifyExpense().isFeeIsEnabled());
                                    otherAdapter.setItems(otherFeeItems, statementBean.getResultValue().getModifyExpense().isOtherIsEnabled());
                                    // The first subtotals come from the server's amounts rather
                                    // than from the items, and are recomputed only once a list
                                    // changes.
                                    otherFeeAmount = statementBean.getResultValue().getOtherFeeItemAmount();
                                    serviceFeeAmount = statementBean.getResultValue().getFeeItemAmount();
                                    accessoryAmount = statementBean.getResultValue().getAccessoryAmount();
                                    deductionAmount = statementBean.getResultValue().getDeductionAmount();

                                    // Visibility and settlement type are set before refreshTotals,
                                    // which also moves the cursor in the received-amount field.
                                    refreshExpenseViews();
                                    refreshTotals(accessoryAmount, serviceFeeAmount, otherFeeAmount);
                                    refreshRemark();
                                    refreshOrderButtons();
                                    // Prefills the received amount with the value the server holds
                                    // for the customer.
                                    et_price_realy.setText(statementBean.getResultValue().getCustomerAmount());
                                } else {
                                    showToast(jsonObject.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }


                });

    }

    /**
     * Draws the three subtotals with a "¥" prefix, their sum as the total, the deductionAmount
     * field as the deduction, and the total minus the deduction as the amount due. For example 100
     * + 50.5 + 20 = 170.5, and with a deduction of 30 the amount due is 140.5. The amount due can
     * be negative, since nothing limits the deduction.
     */
    private void refreshTotals(float accessoryAmount, float serviceFeeAmount, float otherFeeAmount) {
        tv_service_price.setText("¥" + CommonUtil.formatFloat(serviceFeeAmount));
        tv_material_price.setText("¥" + CommonUtil.formatFloat(accessoryAmount));
        tv_other_price.setText("¥" + CommonUtil.formatFloat(otherFeeAmount));
        // The parameters shadow the fields of the same names; callers pass the fields, so the
        // result is the same either way.
        float sumPrice = accessoryAmount + serviceFeeAmount + otherFeeAmount;
        tv_all_price.setText(CommonUtil.formatFloat(sumPrice));
        tv_deduction_price.setText(CommonUtil.formatFloat(deductionAmount));
        // Moves the cursor to the end of whatever text the received-amount field holds at this
        // point.
        tv_price_should.setText(CommonUtil.formatFloat(sumPrice - deductionAmount));
        // 光标移到实收金额末尾
        et_price_realy.setSelection(et_price_realy.getText().length());
    }

    /**
     * 计算其他费用
     *
     * @param items 其他费用项目
     */
    private void updateOtherPrice(List<OtherServiceItem.ServiceItem> items) {
        // Same rule as the service subtotal, applied to the other-fee items, again filtering on
        // isCharged only when the guaranteed name contains "保内".
        otherFeeAmount = 0;
        if (statementBean.getResultValue().getGuaranteedName().contains("保内")) {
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

        refreshTotals(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * 计算配件费用
     *
     * @param items 配件项目
     */
    private void updateAccessoryPrice(List<AccessoryItemDetail> items) {
        // Accessory subtotal: when the guaranteed name contains "保内", only items whose isCharge
        // returns 1 add price times count; otherwise every item adds it.
        accessoryAmount = 0.0f;
        if (statementBean.getResultValue().getGuaranteedName().contains("保内")) {

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isCharge() == 1) {
                    accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                accessoryAmount += items.get(i).getPrice() * items.get(i).getCount();
            }
        }
        refreshTotals(accessoryAmount, serviceFeeAmount, otherFeeAmount);
    }

    /**
     * Posts the statement as JSON for a direct settlement and closes the screen when ResultCode is
     * 0.
     */
    private void submitSettlement(OrderStatementBean.JieSuanInfo resultValueBean) {
        // The submit button stays unclickable until onFinished, so a second post cannot start
        // while the first is running.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, new Gson().toJson(resultValueBean), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished re-enables the button and hides the dialog after both success and
                // error.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // finish runs before the toast; the toast uses mContext, so it can
                            // still show after the screen closes.
                            finish();
                            Toast.makeText(mContext, "结算成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }


        });

    }

    /**
     * Same post as submitSettlement, but it locks btn_order instead, and success opens the payment
     * screen for this work order.
     */
    private void submitOrderSettlement(OrderStatementBean.JieSuanInfo resultValueBean) {
        btn_order.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.customerStatementUrl, new Gson().toJson(resultValueBean), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_order.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("workOrderId", workOrderId);
                            // The payment screen receives only the work order id, then this screen
                            // finishes so the user cannot go back to edit a statement already
                            // sent.
                            intent.setClass(getApplicationContext(), CustomerSettlementPayMainActivity.class);
                            startActivity(intent);
                            finish();


                        } else {
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }


        });

    }
}
