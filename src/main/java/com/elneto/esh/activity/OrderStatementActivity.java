/*
 * Shows the settlement of one work order and posts it back to the server, either as a plain save
 * or as a save followed by a move to the customer payment screen. initView reads the intent extras
 * and attaches adapters backed by this activity's own lists; initData then fetches the statement,
 * fills those lists in place, and shows the fee, accessory and other-fee totals. Choosing a
 * service type or other-service items in child screens comes back through onActivityResult, which
 * updates the type fields or recomputes the other-fee total. On submit, the loaded statement
 * object is filled with the current lists and form values and posted.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.elneto.esh.activity.workorder.CustomerPayMainActivity;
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
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单结算
 */

public class OrderStatementActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private TextView tvAccessoryAmount;
    private TextView tvFeeAmount;
    private TextView tvOtherFeeAmount;
    private TextView tvTotal;
    private EditText etRemark;
    private ExpendListView serviceList;
    private ExpendListView accessoryList;
    private ExpendListView otherServiceList;
    private EditText etCustomerAmount;
    private Button btnSubmit;
    Button btn_order;
    private String customerAmount;
    private StatementServiceAdapter serviceAdapter;
    private StatementOtherAdapter otherAdapter;
    private OrderAccessoryStatementAdapter accessoryAdapter;
    private List<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> otherFeeList = new ArrayList<>();
    private List<OtherServiceItem.ServiceItem> serviceFeeItems = new ArrayList<>();
    /**
     * Shown by otherAdapter and sent as the other-fee items. It is first filled from the server,
     * then replaced by the list the other-service picker returns.
     */
    private ArrayList<OtherServiceItem.ServiceItem> otherServiceItems = new ArrayList<>();//结算其它项目
    /**
     * Service types that come with the statement and are passed to the type picker.
     */
    private ArrayList<KeyValueBean> typeList = new ArrayList<>();
    private TextView tvGuaranteed;
    private TextView tvType;
    private String workOrderId;
    /**
     * Starts as the server's other-fee total and is recomputed by calculateOtherFee whenever the
     * other items change.
     */
    private float otherFeeAmount;
    private List<AccessoryItemDetail> accessoryItems=new ArrayList<>();
    /**
     * Null until loadStatement gets a zero ResultCode; the display helpers and both submit paths
     * read its result value.
     */
    private OrderStatementBean statement;
    private DecimalFormat moneyFormat;
    private String orderType;
    /**
     * Selects the edit endpoint over the create endpoint when posting; it is set to true after any
     * successful post.
     */
    private boolean isEdited;
    private boolean isSubmitted=false;
    RelativeLayout rl_pay;
    private ScrollView scrollView;
    /**
     * Request code for the service-type picker. 0x1006 is a different value from the decimal 1006
     * used for the other-service picker, so onActivityResult can tell the two results apart.
     */
    private int settlementRequestCode = 0x1006;
    ImageView img_pay;
    private ImageView imgEmpty;
    View view2;
    TextView tv_info;
    private LinearLayout layoutContent;
    private boolean fromFragmentIndex;
    /**
     * The selected service type; it is set from the loaded statement and then overwritten by the
     * type picker.
     */
    private int typeId = 0;
    private String  typeName = "";

    @Override
    public void addListneer() {
        // Returning true consumes every touch on this layout, so none reaches its own touch
        // handling.
        rl_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // On finger-down anywhere in the scroll view, the keyboard is hidden if a view has focus;
        // returning false leaves scrolling working.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
                return false;
            }
        });
        // Each list the adapter reports recomputes the other-fee total from that list and redraws
        // all amounts.
        otherAdapter.setOnServiceAddClickListener(new StatementOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAdded(List<OtherServiceItem.ServiceItem> items) {
                calculateOtherFee(items);
            }
        });
    }

    @Override
    public void initData() {
        // The response fills the lists behind the adapters made in initView, so those adapters
        // must exist before this runs.
        loadStatement(workOrderId, getPreferences().getUserId());
    }

    @Override
    public void initView() {
        // All four extras come from the launching intent; a missing boolean defaults to false and
        // a missing string to null.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        scrollView = (ScrollView) findViewById(R.id.scrollbar);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // An orderType of "change" makes loadStatement prefill the customer amount from the
        // server.
        orderType = getIntent().getStringExtra("type");
        accessoryList = (ExpendListView) findViewById(R.id.el_statement_service);
        serviceList = (ExpendListView) findViewById(R.id.el_statement_fee);
        otherServiceList = (ExpendListView) findViewById(R.id.el_statement_other);
        tvTotal = (TextView) findViewById(R.id.tv_order_amount);
        etCustomerAmount = (EditText) findViewById(R.id.et_order_customer_amount);
        etRemark = (EditText) findViewById(R.id.et_order_remark);
        btnSubmit = (Button) findViewById(R.id.btn_order_result_submit);
        tvAccessoryAmount = (TextView) findViewById(R.id.tv_accessory_amount);
        tvFeeAmount = (TextView) findViewById(R.id.tv_total_fee_amount);
        tvOtherFeeAmount = (TextView) findViewById(R.id.tv_other_amount);
        tvGuaranteed = (TextView) findViewById(R.id.tv_guaranteed_type);
        tvType = (TextView) findViewById(R.id.tv_service_type);
        imgEmpty = (ImageView) findViewById(R.id.img_statement_empty);
        layoutContent = (LinearLayout) findViewById(R.id.ll_statement_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_home).setOnClickListener(this);
        findViewById(R.id.rl_service_type).setOnClickListener(this);
        findViewById(R.id.btn_add_service_other).setOnClickListener(this);
        // btn_order is assigned by the generated view binder, not by findViewById here, so it must
        // already be bound when initView runs.
        btn_order.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The pattern "0.00" always prints two decimals; for example, 12.5 becomes "12.50".
        moneyFormat = new DecimalFormat("0.00");
        // The accessory and service adapters share the activity's lists, so the addAll calls in
        // loadStatement appear after notifyDataSetChanged; otherAdapter gets its items through
        // setItems instead.
        accessoryAdapter = new OrderAccessoryStatementAdapter(this, accessoryItems);
        accessoryList.setAdapter(accessoryAdapter);
        serviceAdapter = new StatementServiceAdapter(this, serviceFeeItems);
        serviceList.setAdapter(serviceAdapter);
        otherAdapter = new StatementOtherAdapter(this);
        otherServiceList.setAdapter(otherAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statement;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type picker returns a KeyValueBean. Its key is parsed with Integer.valueOf, so it
        // must be a decimal integer string.
        if (requestCode == settlementRequestCode && resultCode== Activity.RESULT_OK) {
            KeyValueBean selected = data.getParcelableExtra("list");
            typeName = selected.getValue();
            typeId = Integer.valueOf(selected.getKey());
            tvType.setText(typeName);
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK && data != null){

            // Any item returned with a count of zero or below is raised to 1, so it is charged as
            // one unit. The returned list then replaces the current other items, and the totals
            // are recomputed.
            ArrayList<OtherServiceItem.ServiceItem> items = data.getParcelableArrayListExtra("Data");
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCount()<=0){
                    items.get(i).setCount(1);
                }
            }
            otherServiceItems = items;
            otherAdapter.setItems(otherServiceItems);
            calculateOtherFee(otherServiceItems);
        } else if (requestCode == 1016 && resultCode == Activity.RESULT_OK && data!=null) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                intent2Main(fromFragmentIndex);
                break;
            // Opens the type picker with the statement's type list; the choice comes back under
            // settlementRequestCode.
            case R.id.rl_service_type:
                Intent intentType = new Intent();
                intentType.putExtra("fragment_type", 1);
                intentType.putExtra("list", typeList);
                intentType.setClass(this, SettlementActivity.class);
                startActivityForResult(intentType, settlementRequestCode);
                break;
            // Passes the current other items so the picker starts from them; its result comes back
            // under request code 1006.
            case R.id.btn_add_service_other:
                Intent intent = new Intent();
                intent.setClass(OrderStatementActivity.this, ServicePriceOtherActivity.class);
                intent.putExtra("serviceItemsFlag", otherServiceItems);
                startActivityForResult(intent, 1006);
                break;
            case R.id.btn_order_result_submit:
                // The total is read from the displayed text, so it is the formatted sum from
                // showAmounts, for example "130.50", without the ¥ sign.
                customerAmount = etCustomerAmount.getText().toString();
                String amount = tvTotal.getText().toString();
                String remark = etRemark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.isPlease_InputAmountterminal, Toast.LENGTH_SHORT).show();
                    return;
                }
                // statement stays null until loadStatement succeeds, so submitting before then
                // does nothing.
                if (statement == null) {
                    return;
                }
                // The loaded statement object is reused as the request body, and its fields are
                // overwritten with the current lists and form values before posting.
                statement.getResultValue().setFeeItems(serviceFeeItems);
                statement.getResultValue().setOtherFeeItems(otherFeeList);
                statement.getResultValue().setTotalAmount(amount);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setRemark(remark);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                // Because this call comes after the one above, the other-fee items sent are
                // otherServiceItems.
                statement.getResultValue().setOtherFeeItems(otherServiceItems);
                // false marks a plain save; the pay branch sets true and then goes on to the
                // payment screen.
                statement.getResultValue().setStatementPay(false);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.isPlease_InputAmountterminal, Toast.LENGTH_SHORT).show();
                    break;
                }else {
                    saveStatement(statement.getResultValue());
                }
                break;
            // Fills the statement the same way as submit, but with the pay flag true, and hands it
            // to submitStatementAndPay.
            case R.id.btn_order_result_pay:
                customerAmount = etCustomerAmount.getText().toString();
                String amount1 = tvTotal.getText().toString();
                String remark1 = etRemark.getText().toString();
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.isPlease_InputAmountterminal, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (statement == null) {
                    return;
                }
                statement.getResultValue().setFeeItems(serviceFeeItems);
                statement.getResultValue().setOtherFeeItems(otherFeeList);
                statement.getResultValue().setTotalAmount(amount1);
                statement.getResultValue().setCustomerAmount(customerAmount);
                statement.getResultValue().setRemark(remark1);
                statement.getResultValue().setServiceNetworkId(getPreferences().getServiceNetworkId());
                statement.getResultValue().setOtherFeeItems(otherServiceItems);
                statement.getResultValue().setStatementPay(true);
                if (TextUtils.isEmpty(customerAmount)) {
                    Toast.makeText(this, R.string.isPlease_InputAmountterminal, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    submitStatementAndPay(statement.getResultValue());
                }
                break;
        }
    }

    /*
    * 获取结算详情信息
    * */
    private void loadStatement(String workOrderId, String USerID) {

        // userId is appended as a second query parameter after the work order id.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderStatementUrl + workOrderId+"&userId="+USerID, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden when the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // A non-zero ResultCode hides the content, shows the empty image and the
                        // server's message, and leaves statement null, so submit does nothing.
                        if (resultCode != 0) {
                            imgEmpty.setVisibility(View.VISIBLE);
                            layoutContent.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            Toast.makeText(OrderStatementActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The same response is parsed again with Gson into the bean, whose result
                        // value holds the lists and amounts.
                        statement = new Gson().fromJson(result, OrderStatementBean.class);
                        // The items are appended into the lists the adapters already hold, not
                        // swapped for new lists.
                        serviceFeeItems.addAll(statement.getResultValue().getFeeItems());
                        accessoryItems.addAll(statement.getResultValue().getAccessorys());
                        otherServiceItems.addAll(statement.getResultValue().getOtherFeeItems());
                        typeList.addAll(statement.getResultValue().getTypeList());
                        accessoryAdapter.notifyDataSetChanged();
                        serviceAdapter.notifyDataSetChanged();
                        otherAdapter.setItems(otherServiceItems);
                        // The other-fee total starts from the server's value rather than from the
                        // items; it is recomputed only when the items change.
                        otherFeeAmount = statement.getResultValue().getOtherFeeItemAmount();
                        // These helpers read statement, so they must run after it is set above.
                        showGuaranteedType(otherFeeAmount);
                        showAmounts(otherFeeAmount);
                        showRemark();
                        updatePayButtons();
                        // Only "change" orders get the customer amount prefilled; otherwise the
                        // user must type it before submitting.
                        if ("change".equals(orderType)) {
                            etCustomerAmount.setText(statement.getResultValue().getCustomerAmount());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void updatePayButtons() {
        // isCollection controls the visibility of btn_order and view2 together: both are shown or
        // both are gone.
        if (statement.getResultValue().isCollection()){//如果应该支付,显示 跳转支付界面

            btn_order.setVisibility(View.VISIBLE);
        }else {
            btn_order.setVisibility(View.GONE);
        }
        if (statement.getResultValue().isCollection()) {//如果应该支付,显示 结算支付

            view2.setVisibility(View.VISIBLE);
        }else {
            view2.setVisibility(View.GONE);
        }
    }

    private void showRemark() {
        etRemark.setText(statement.getResultValue().getRemark());
    }

    private void showAmounts(float otherFeeAmount) {
        // Each part is shown with the ¥ sign and two decimals; the total is shown without the
        // sign, and that text is what gets submitted.
        tvFeeAmount.setText("¥" + moneyFormat.format(statement.getResultValue().getFeeItemAmount()));
        tvAccessoryAmount.setText("¥" + moneyFormat.format(statement.getResultValue().getAccessoryAmount()));
        tvOtherFeeAmount.setText("¥" + moneyFormat.format(otherFeeAmount));
        // A float sum; for example, fee 100, accessory 20.5 and other 10 show as "130.50".
        float sum = statement.getResultValue().getAccessoryAmount() + statement.getResultValue().getFeeItemAmount() + otherFeeAmount;
        tvTotal.setText(moneyFormat.format(sum));
        // Moves the cursor in the customer amount field to the end of its text.
        etCustomerAmount.setSelection( etCustomerAmount.getText().length());//光标保持在末尾
    }

    private void showGuaranteedType(float otherFeeAmount) {
        // typeName and typeId are reset to the statement's values, so an earlier choice from the
        // type picker is replaced when this runs.
        tvGuaranteed.setText(statement.getResultValue().getGuaranteedName());
        typeName = statement.getResultValue().getTypeName();
        tvType.setText( typeName);
        typeId = statement.getResultValue().getType();
    }

    private void saveStatement(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        showLoadingDialog();
        // isEdited selects the edit endpoint when the order was opened for editing or an earlier
        // post succeeded.
        String url = isEdited ? "https://app.service.example/api/WorkOrder/EditStatement"
                : "https://app.service.example/api/WorkOrder/Statement";
        HttpRequestUtils.httpPostJson(url, jieSuanInfo, new HttpCommonCallBackListener() {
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
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // On success a toast is shown and the screen closes; otherwise the
                        // server's message is shown and the screen stays open so the user can
                        // submit again.
                        if (resultCode == 0) {
                            isEdited = true;
                            showToast("结算成功！");
                            finish();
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
     * Sums price times count over the items. When the guarantee name contains "保内", only items
     * with isCharged equal to 1 count. For example, an item priced 30 with count 2 that is
     * charged, plus an item priced 50 with count 1 that is not, gives 60 in that case and 110
     * otherwise. The new total is then redrawn together with the server's fee and accessory
     * amounts.
     */
    private void calculateOtherFee(List<OtherServiceItem.ServiceItem> items) {
        otherFeeAmount = 0;
        boolean guaranteedRepair = statement.getResultValue().getGuaranteedName().contains("保内");
        if (guaranteedRepair) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsCharged() == 1)
                    otherFeeAmount += (items.get(i).getPrice() * items.get(i).getCount());
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                otherFeeAmount += (items.get(i).getPrice() * items.get(i).getCount());
            }
        }
        showAmounts(otherFeeAmount);
    }

    /*
    * 保存结算，并支付
    * */
    private void submitStatementAndPay(OrderStatementBean.JieSuanInfo jieSuanInfo) {
        // Posts to the same endpoints as saveStatement, but a successful response leads to the
        // payment screen instead of a toast.
        showLoadingDialog();
        String url = isEdited ? "https://app.service.example/api/WorkOrder/EditStatement"
                : "https://app.service.example/api/WorkOrder/Statement";
        HttpRequestUtils.httpPostJson(url, jieSuanInfo, new HttpCommonCallBackListener() {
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
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            isEdited = true;
                            Intent intent = new Intent();
                            // The payment screen gets the work order id and the origin flag that
                            // this screen received.
                            intent.putExtra("workOrderId", workOrderId);
                            intent.putExtra("isFragmentIndexOrder", fromFragmentIndex);
                            intent.setClass(getApplicationContext(), CustomerPayMainActivity.class);
                            startActivity(intent);
                            // This screen closes once the payment screen has started.
                            finish();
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
}
