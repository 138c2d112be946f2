/*
 * Runs the work-order settlement screen: it loads the order's charges from the server, lets the
 * user edit accessory, service, other-fee and deduction lists through picker screens, and submits
 * the result. initData fetches the statement, which fills the item lists and server subtotals and
 * then drives the visibility and totals refresh. Each picker returns through onActivityResult, or
 * an adapter reports an edit; either path recomputes one subtotal and calls refreshTotals, which
 * recalculates the grand total and the receivable amount. Both action buttons copy the current
 * lists and amounts into the loaded statement and post it as JSON. The settle button then closes
 * the screen, while the order button opens CustomerPayMainActivity.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseDeductionActivity;
import com.elneto.esh.activity.common.ChooseServiceByOrderActivity;
import com.elneto.esh.activity.common.ServicePriceOtherActivity;
import com.elneto.esh.activity.common.SettlementActivity;
import com.elneto.esh.activity.launch.LoginActivity;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单结算界面
 **/
public class OrderStatementActivity extends BaseAnnotationActivity implements View.OnClickListener {


    private ExpendListView list_accessory;
    private ExpendListView list_service;
    private ExpendListView list_other;
    private TextView tv_receivable;
    private EditText et_customer_amount;
    private EditText et_remark;
    Button btn_order;
    private Button btn_settle;

    TitleLayout tl;

    ImageView img_pay;
    TextView tv_info;
    TextView tv_all_price;
    TextView tv_deduction_price;


    /**
     * Text from the customer-amount field, read again on each button press; an empty value blocks
     * both submissions.
     */
    private String customerAmount;
    private String workOrderId;
    /**
     * Null until requestStatement succeeds. onClick checks it before submitting, but the compute
     * and visibility methods dereference it without a check.
     */
    private OrderStatementBean statement;
    private OrderStatementAccessoryAdapter accessoryAdapter;
    private OrderStatementServiceAdapter serviceAdapter;
    private StatementOtherAdapter otherAdapter;
    /**
     * Seeded from the server's deduction list and replaced only by a non-empty result from the
     * deduction picker; it is also sent to that picker as its check list.
     */
    private List<ChooseDeductionBean.ResultValueBean> deductionItems = new ArrayList<>();

    /**
     * Service fee items: filled by addAll when the statement loads, replaced wholesale by the
     * service picker result, and shared with both the service and deduction pickers.
     */
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    /**
     * Other-fee items: filled when the statement loads and replaced by the other-fee picker
     * result.
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    /**
     * Passed to setOtherFeeItems in both submit branches before otherFeeItems is set there.
     */
    private List<OtherServiceItem.ServiceItem> pendingOtherItems = new ArrayList<>();
    private ArrayList<KeyValueBean> typeList = new ArrayList<>();
    /**
     * Accessory items: filled when the statement loads, replaced by the accessory picker result,
     * and sent back to that picker as the already-checked list.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    /**
     * Subtotals are held as fields so that recomputing one category leaves the other two intact
     * when refreshTotals runs.
     */
    private float accessoryAmount;
    private float feeAmount;
    /**
     * Subtracted from the sum of the three subtotals to give the receivable amount. It is set from
     * the server on load and from the deduction picker afterwards.
     */
    private float deductionAmount = 0.0F;
    private float otherFeeAmount;
    /**
     * Built in initView. Formats to two decimals with US symbols, so the text shown and later read
     * back from tv_all_price always uses '.' as the decimal point.
     */
    private DecimalFormat decimalFormat;

    private TextView tv_guaranteed_name;
    private TextView tv_type_name;
    /**
     * Set from the loaded statement and then from the SettlementActivity result.
     */
    private int typeId = 0;
    private String typeName = "";
    /**
     * Only the value "change" has an effect here: it pre-fills the customer amount from the loaded
     * statement.
     */
    private String orderType;
    /**
     * Chooses the edit URL over the create URL for both submissions, and becomes true after any
     * successful submit.
     */
    private boolean isEdited;
    /**
     * Forwarded to intent2Main on close and to CustomerPayMainActivity after payment.
     */
    private boolean isFragmentIndexOrder;
    private ImageView img_empty;
    private LinearLayout ll_content;

    View view2;
    private ScrollView scrollView;
    private List<OtherServiceItem.ServiceItem> pendingServiceItems = new ArrayList<>();

    private TextView tv_accessory_price;
    private TextView tv_service_price;
    private TextView tv_other_price;
    ImageView img_accessory_add;
    ImageView img_service_add;
    ImageView img_other_price;
    RelativeLayout rl_pay;

    /**
     * Request code for the SettlementActivity type picker, matched in onActivityResult.
     */
    private int settlementRequestCode = 4102;
    /**
     * Same value as the literal 1002 passed when the accessory picker is started, which is what
     * lets onActivityResult match that result.
     */
    private final int accessoryRequestCode = 1002;


    /**
     * When login is required, opens LoginActivity and finishes this screen, so Back does not
     * return here.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statement;
    }

    /**
     * tl and btn_order are not looked up here; they come from OrderStatementActivity$$ViewBinder,
     * so binding must already have happened before this runs.
     */
    @Override
    public void initView() {
        // The close icon hands off to intent2Main with the flag recording where the screen was
        // opened from.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);

            }
        });
        // Reads the launch extras. A missing workOrderID leaves the id null, and that null would
        // be concatenated into the request URL.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        scrollView = findViewById(R.id.scrollView);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        orderType = getIntent().getStringExtra("type");
        list_accessory = findViewById(R.id.list_accessory);
        list_service = findViewById(R.id.list_service);
        list_other = findViewById(R.id.list_other);

        tv_receivable = findViewById(R.id.tv_receivable);
        et_customer_amount = findViewById(R.id.et_customer_amount);
        et_remark = findViewById(R.id.et_remark);
        btn_settle = findViewById(R.id.btn_settle);
        tv_accessory_price = findViewById(R.id.tv_accessory_price);
        tv_service_price = findViewById(R.id.tv_service_price);
        tv_other_price = findViewById(R.id.tv_other_price);
        tv_guaranteed_name = findViewById(R.id.tv_guaranteed_name);
        tv_type_name = findViewById(R.id.tv_type_name);
        img_empty = findViewById(R.id.img_empty);
        ll_content = findViewById(R.id.ll_content);
        findViewById(R.id.ll_type).setOnClickListener(this);
        findViewById(R.id.img_accessory_add).setOnClickListener(this);
        findViewById(R.id.img_other_price).setOnClickListener(this);
        findViewById(R.id.img_service_add).setOnClickListener(this);
        findViewById(R.id.rl_deduction).setOnClickListener(this);
        btn_order.setOnClickListener(this);
        btn_settle.setOnClickListener(this);
        // Must be created before any refreshTotals call, since that method formats every amount
        // with it.
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // Adapters are created here so that addListneer, which runs later, can attach change
        // listeners to them.
        accessoryAdapter = new OrderStatementAccessoryAdapter(this);
        list_accessory.setAdapter(accessoryAdapter);
        serviceAdapter = new OrderStatementServiceAdapter(this);
        list_service.setAdapter(serviceAdapter);
        otherAdapter = new StatementOtherAdapter(this);
        list_other.setAdapter(otherAdapter);


    }

    @Override
    public void addListneer() {

        //拦截父控件View事件
        rl_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch that reaches rl_pay, so it does not bubble
                // up to parent views such as the scroll view.
                return true;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                // Only on the first touch: if a focused view holds a window token, the soft
                // keyboard is hidden.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //获取当前界面是否拥有焦点
                    if (OrderStatementActivity.this.getCurrentFocus() != null && OrderStatementActivity.this.getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(OrderStatementActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false lets the ScrollView still handle the touch and scroll normally.
                return false;
            }
        });
        // Inline edits inside each list report the full current list, and the matching compute
        // method recomputes that subtotal from scratch.
        otherAdapter.setChangeListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> serviceItems) {
                computeOtherAmount(serviceItems);
            }
        });
        serviceAdapter.setOnServiceAddClickListener(new OrderStatementServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> serviceItemList) {
                computeFeeAmount(serviceItemList);
            }
        });
        accessoryAdapter.setOnServiceAddClickListener(new OrderStatementAccessoryAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> accessoryItems) {
                computeAccessoryAmount(accessoryItems);
            }
        });

    }

    @Override
    public void initData() {
        // Starts the single statement load; the lists are filled with addAll, so loading twice
        // would duplicate their entries.
        requestStatement(workOrderId, getPreferences().getUserId());
    }


    /**
     * Dispatches by request code. Every branch needs RESULT_OK, and a branch that reads data may
     * run only after the statement has loaded, because it reads the modify-expense flags.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settlementRequestCode && resultCode == RESULT_OK) {
            KeyValueBean keyValueBean = data.getParcelableExtra("list");
            typeName = keyValueBean.getValue();
            // Integer.valueOf throws NumberFormatException if the returned key is not numeric.
            typeId = Integer.valueOf(keyValueBean.getKey());
            tv_type_name.setText(typeName);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<OtherServiceItem.ServiceItem> serviceItemList = data.getParcelableArrayListExtra("Data");
                // A count of zero or less is raised to 1, so every picked item counts at least
                // once in the subtotal.
                for (int i = 0; i < serviceItemList.size(); i++) {
                    if (serviceItemList.get(i).getCount() <= 0) {
                        serviceItemList.get(i).setCount(1);
                    }
                }
                otherFeeItems = serviceItemList;
                // The adapter receives the same other-fee enabled flag that it got at load.
                otherAdapter.setItems(otherFeeItems, statement.getResultValue().getModifyExpense().isOtherIsEnabled());
                computeOtherAmount(otherFeeItems);
            }
        } else if (requestCode == 4358 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns a Serializable that is cast unchecked to a list of deduction
                // beans.
                Object list = data.getSerializableExtra("Data");
                ArrayList<ChooseDeductionBean.ResultValueBean> deductionFees = (ArrayList<ChooseDeductionBean.ResultValueBean>) list;
                // An empty result is ignored, so the previous deduction selection and amount stay
                // in place.
                if (!deductionFees.isEmpty()) {
                    deductionItems = deductionFees;
                    // Sums count × price; for example 2 × 15.5 + 1 × 10 gives 41.0, which becomes
                    // deductionAmount.
                    float deduction = 0;
                    for (int i = 0; i < deductionItems.size(); i++) {
                        deduction = deduction + deductionItems.get(i).getCount() * deductionItems.get(i).getPrice();
                    }
                    deductionAmount = deduction;
                    // Only the deduction changed, so the current subtotals are passed back
                    // unchanged to refresh the receivable amount.
                    refreshTotals(accessoryAmount, feeAmount, otherFeeAmount);
                }
            }
        } else if (requestCode == 1016 && resultCode == RESULT_OK) {
            // Result 1016 closes this screen when it arrives with data.
            if (data != null) {
                finish();
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {

            // Unlike the other-fee branch, this reads data without a null check and replaces
            // feeItems with the returned list.
            feeItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < feeItems.size(); i++) {
                if (feeItems.get(i).getCount() <= 0) {
                    feeItems.get(i).setCount(1);
                }
            }
            serviceAdapter.setServiceItems(feeItems, statement.getResultValue().getModifyExpense().isFeeIsEnabled());
            computeFeeAmount(feeItems);
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK) {
            accessoryItems = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < accessoryItems.size(); i++) {
                if (accessoryItems.get(i).getCount() <= 0) {
                    accessoryItems.get(i).setCount(1);
                }
            }
            // The accessory list is refreshed with the accessory enabled flag, then the accessory
            // subtotal is recomputed.
            accessoryAdapter.setItems(accessoryItems, statement.getResultValue().getModifyExpense().isAccIsEnabled());
            computeAccessoryAmount(accessoryItems);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the type picker with the type list from the server; the choice comes back
            // under settlementRequestCode.
            case R.id.ll_type:
                Intent intent = new Intent();
                intent.putExtra("fragment_type", 1);
                intent.putExtra("list", typeList);
                intent.setClass(this, SettlementActivity.class);
                startActivityForResult(intent, settlementRequestCode);
                break;
            // The current selection goes out as the checked list, and the returned list replaces
            // it entirely.
            case R.id.img_accessory_add:
                Intent accessoryIntent = new Intent(this, ChooseAccessoryActivity.class);
                accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                startActivityForResult(accessoryIntent, 1002);
                break;
            case R.id.img_other_price:
                Intent otherFeeIntent = new Intent();
                otherFeeIntent.setClass(this, ServicePriceOtherActivity.class);
                otherFeeIntent.putExtra("serviceItemsFlag", otherFeeItems);
                startActivityForResult(otherFeeIntent, 1006);
                break;
            case R.id.img_service_add:
                Intent serviceIntent = new Intent();
                serviceIntent.setClass(mContext, ChooseServiceByOrderActivity.class);
                serviceIntent.putExtra("serviceItemsFlag", feeItems);
                startActivityForResult(serviceIntent, 1005);
                break;
            // The deduction picker gets the order id, the current service items and the current
            // deduction selection.
            case R.id.rl_deduction:
                Intent deductionIntent = new Intent();
                deductionIntent.setClass(this, ChooseDeductionActivity.class);
                deductionIntent.putExtra("workOrderID", workOrderId);
                deductionIntent.putExtra("DeductionFeeItems", feeItems);
                deductionIntent.putExtra("checkList", (Serializable) deductionItems);
                startActivityForResult(deductionIntent, 4358);
                break;
            // Settle without collection: statementPay is false, and on success the screen just
            // finishes.
            case R.id.btn_settle:
                customerAmount = et_customer_amount.getText().toString();
                // The total is read back from the formatted text in tv_all_price rather than from
                // the float subtotals.
                String alAmount = tv_all_price.getText().toString();
                String receivable = tv_receivable.getText().toString();
                String remark = et_remark.getText().toString();

                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.Plz_entry_customer_amount, Toast.LENGTH_SHORT).show();
                } else if (statement != null) {
                    statement.getResultValue().setAccessorys(accessoryItems);
                    statement.getResultValue().setFeeItems(feeItems);
                    statement.getResultValue().setOtherFeeItems(pendingOtherItems);
                    statement.getResultValue().setTotalAmount(alAmount);
                    statement.getResultValue().setDeductionAmount(this.deductionAmount);
                    statement.getResultValue().setCustomerAmount(customerAmount);
                    statement.getResultValue().setDeductionFeeItems(deductionItems);
                    statement.getResultValue().setRemark(remark);
                    statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                    statement.getResultValue().setOtherFeeItems(otherFeeItems);
                    statement.getResultValue().setStatementPay(false);
                    if (TextUtils.isEmpty(customerAmount)) {
                        Toast.makeText(this, R.string.Plz_entry_customer_amount, Toast.LENGTH_SHORT).show();

                    } else {
                        // Submits only when CommonUtil.isNotRapidClick() returns true.
                        if (CommonUtil.isNotRapidClick()) {
                            submitSettlement(statement.getResultValue());
                        }

                    }
                }
                break;
            // Same copying as the settle branch, but statementPay is true and success leads to the
            // payment screen.
            case R.id.btn_order:
                customerAmount = et_customer_amount.getText().toString();
                String totalAmount = tv_all_price.getText().toString();
                String deductionFeeAmount = tv_deduction_price.getText().toString();
                String receivableAmount = tv_receivable.getText().toString();
                String reMarkInfo = et_remark.getText().toString();

                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.Plz_entry_customer_amount, Toast.LENGTH_SHORT).show();
                } else if (statement != null) {
                    statement.getResultValue().setAccessorys(accessoryItems);
                    statement.getResultValue().setFeeItems(feeItems);
                    statement.getResultValue().setOtherFeeItems(pendingOtherItems);
                    statement.getResultValue().setTotalAmount(totalAmount);
                    statement.getResultValue().setDeductionAmount(this.deductionAmount);
                    statement.getResultValue().setCustomerAmount(customerAmount);
                    statement.getResultValue().setDeductionFeeItems(deductionItems);
                    statement.getResultValue().setRemark(reMarkInfo);
                    statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                    statement.getResultValue().setOtherFeeItems(otherFeeItems);
                    statement.getResultValue().setStatementPay(true);
                    if (TextUtils.isEmpty(customerAmount)) {
                        Toast.makeText(this, R.string.Plz_entry_customer_amount, Toast.LENGTH_SHORT).show();

                    } else {
                        if (CommonUtil.isNotRapidClick())
                            submitPayment(statement.getResultValue());
                    }
                }
                break;
        }
    }

    /*
     *根据是否可收款，显示结算收款按钮
     */
    private void updateCollectionButtons() {

        // The order button and view2 are shown or hidden together according to the collection
        // flag.
        btn_order.setVisibility(statement.getResultValue().isCollection() ? View.VISIBLE : View.GONE);
        view2.setVisibility(!statement.getResultValue().isCollection() ? View.GONE : View.VISIBLE);
    }

    //显示备注
    private void showRemark() {
        // Fills the remark box with the server's remark.
        et_remark.setText(statement.getResultValue().getRemark());
    }

    private void updateExpenseVisibility() {
        // Each add icon appears only if the server allows that expense category to be changed.
        if (statement.getResultValue().getModifyExpense().isAccIsEnabled()) {
            img_accessory_add.setVisibility(View.VISIBLE);
        } else {
            img_accessory_add.setVisibility(View.GONE);
        }
        if (statement.getResultValue().getModifyExpense().isFeeIsEnabled()) {
            img_service_add.setVisibility(View.VISIBLE);
        } else {
            img_service_add.setVisibility(View.GONE);
        }

        if (statement.getResultValue().getModifyExpense().isOtherIsEnabled()) {
            img_other_price.setVisibility(View.VISIBLE);
        } else {
            img_other_price.setVisibility(View.GONE);
        }

        // Also sets the warranty label and the current type name and id from the loaded statement.
        tv_guaranteed_name.setText(statement.getResultValue().getGuaranteedName());
        typeName = statement.getResultValue().getTypeName();
        tv_type_name.setText(typeName);
        typeId = statement.getResultValue().getType();

    }

    //请求费用数据
    private void requestStatement(String workOrderId, String userId) {

        // The query string is built by plain concatenation; the ids are not URL-encoded.
        String url = ConstantValue.getWorkOrderStatementUrl + workOrderId + "&userId=" + userId
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(result);
                        if ((0 == jSONObject.getInt("ResultCode"))) {
                            statement = new Gson().fromJson(result, OrderStatementBean.class);
                            // Server lists are appended to the field lists that the adapters will
                            // show, while deductionItems is replaced outright.
                            feeItems.addAll(statement.getResultValue().getFeeItems());
                            accessoryItems.addAll(statement.getResultValue().getAccessorys());
                            otherFeeItems.addAll(statement.getResultValue().getOtherFeeItems());
                            typeList.addAll(statement.getResultValue().getTypeList());
                            deductionItems = statement.getResultValue().getDeductionFeeItems();//扣款弹框默认的选中数据
                            accessoryAdapter.setItems(accessoryItems, statement.getResultValue().getModifyExpense().isAccIsEnabled());
                            serviceAdapter.setServiceItems(feeItems, statement.getResultValue().getModifyExpense().isFeeIsEnabled());
                            otherAdapter.setItems(otherFeeItems, statement.getResultValue().getModifyExpense().isOtherIsEnabled());
                            // Initial subtotals are the server's figures, not values recomputed
                            // from the items. A local recompute happens only after an edit.
                            otherFeeAmount = statement.getResultValue().getOtherFeeItemAmount();
                            feeAmount = statement.getResultValue().getFeeItemAmount();
                            accessoryAmount = statement.getResultValue().getAccessoryAmount();
                            deductionAmount = statement.getResultValue().getDeductionAmount();

                            // updateExpenseVisibility must run here because it also sets the
                            // warranty name that the compute methods check later.
                            updateExpenseVisibility();
                            refreshTotals(accessoryAmount, feeAmount, otherFeeAmount);
                            showRemark();
                            updateCollectionButtons();

                            if ("change".equals(orderType)) {
                                et_customer_amount.setText(statement.getResultValue().getCustomerAmount());
                            }

                        } else {
                            img_empty.setVisibility(View.VISIBLE);
                            ll_content.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            showToast(jSONObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    //更新支出总费用、客付费用、扣款费用
    private void refreshTotals(float accessoryAmount, float feeAmount, float otherAmount) {
        // Writes the three subtotals with a "¥" prefix, the total, the deduction and the
        // receivable. For example, 12.5 + 30 + 7.25 gives a total of 49.75; with a deduction of
        // 9.75 the receivable is 40.00.
        tv_service_price.setText("¥" + decimalFormat.format(feeAmount));
        tv_accessory_price.setText("¥" + decimalFormat.format(accessoryAmount));
        tv_other_price.setText("¥" + decimalFormat.format(otherAmount));

        float all = accessoryAmount + feeAmount + otherAmount;
        tv_all_price.setText(decimalFormat.format(all));

        // The deduction is read from the field, not passed in, so callers must update
        // deductionAmount first.
        tv_deduction_price.setText(decimalFormat.format(deductionAmount));
        tv_receivable.setText(decimalFormat.format(all - deductionAmount));

        // Moves the cursor to the end of the customer-amount text.
        et_customer_amount.setSelection(et_customer_amount.getText().length());

    }

    //计算配件费用汇总
    private void computeAccessoryAmount(List<AccessoryItemDetail> items) {
        // Resets the accessory subtotal and then sums price × count over the items.
        accessoryAmount = 0;
        // When the warranty name contains 保内, only items whose isCharge() returns 1 count. For
        // example, 20 × 2 (flag 1) and 50 × 1 (flag 0) give 40 in that case and 90 otherwise.
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isCharge() == 1) {
                    accessoryAmount = accessoryAmount + items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                accessoryAmount = accessoryAmount + items.get(i).getPrice() * items.get(i).getCount();
            }
        }

        refreshTotals(accessoryAmount, feeAmount, otherFeeAmount);

    }

    //计算服务费
    private void computeFeeAmount(List<OtherServiceItem.ServiceItem> items) {
        // Same rule as for accessories, applied to the service fee items through getIsCharged().
        feeAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    feeAmount = feeAmount + items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                feeAmount = feeAmount + items.get(i).getPrice() * items.get(i).getCount();
            }
        }

        refreshTotals(accessoryAmount, feeAmount, otherFeeAmount);

    }

    //计算其他服务费用
    private void computeOtherAmount(List<OtherServiceItem.ServiceItem> items) {
        // Same rule again, applied to the other-fee items through getIsCharged().
        otherFeeAmount = 0;
        if (statement.getResultValue().getGuaranteedName().contains("保内")) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1) {
                    otherFeeAmount = otherFeeAmount + items.get(i).getPrice() * items.get(i).getCount();
                }
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                otherFeeAmount = otherFeeAmount + items.get(i).getPrice() * items.get(i).getCount();
            }
        }

        refreshTotals(accessoryAmount, feeAmount, otherFeeAmount);

    }


    //提交结算收款
    private void submitPayment(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        // The button is disabled until onFinished runs, so the same payload cannot be posted twice
        // while the request is in flight.
        btn_order.setClickable(false);
        showLoadingDialog();
        // Both submit paths share this URL choice; only the statementPay flag set in onClick tells
        // them apart.
        String url = isEdited ? ConstantValue.editCustomerStatementUrl : ConstantValue.getCustomerStatementUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(jieSuanInfo), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                btn_order.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(result);
                        // On success the payment screen gets the order id and origin flag, and
                        // this screen finishes.
                        if ((jSONObject.getInt("ResultCode") == 0)) {
                            isEdited = true;
                            Intent intent = new Intent();
                            intent.putExtra("workOrderId", workOrderId);
                            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
                            intent.setClass(getApplicationContext(), CustomerPayMainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(jSONObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    //提交结算
    private void submitSettlement(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        // Disables settle for the length of the request; onFinished re-enables it whatever the
        // outcome.
        btn_settle.setClickable(false);
        showLoadingDialog();
        String url = isEdited ? ConstantValue.editCustomerStatementUrl : ConstantValue.getCustomerStatementUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(jieSuanInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Unlike the payment path, a transport error here shows a generic error toast.
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_settle.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(result);
                        if ((jSONObject.getInt("ResultCode") == 0)) {
                            // On success this shows a toast and closes the screen.
                            isEdited = true;
                            showToast("结算成功");
                            finish();
                        } else {
                            showToast(jSONObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

}
