/*
 * Shows one allocation's receiving record and lets the user confirm receipt with a goods status
 * and a remark. initData reads the allocation id, work order id, home-navigation flag and title
 * from the intent, seeds the two goods-status options and fetches the record. The response is kept
 * in resultValue, which fills the sender, receiver, status and remark views and later serves as
 * the body of the submit request. The status dialog and the submit button both write into that
 * same object, and submit needs it loaded with a nonzero goods status. A zero result code from the
 * submit endpoint closes the screen.
 */
package com.elneto.esh.activity.allocation;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：<接收界面>
 */
public class AllocationReceivingGoodsActivity extends BaseAnnotationActivity {
    /**
     * Package-visible so the ViewBinder in this package can assign them; they hold null before
     * binding and after unbinding.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    RelativeLayout rl_accessory;
    ExpendListView lvProduct;
    RelativeLayout rl_product;
    TextView tvState;
    ScrollEditText edit;
    TextView tv_title;
    private String allocationId;
    private Preferences preferences;
    /**
     * Intent extra key under which callers pass the allocation id; the value is appended straight
     * onto the load URL.
     */
    public static String allocationIdExtra = "ALLOCATION_ID";
    private boolean fromFragmentIndexOrder;
    private String workOrderId;
    /**
     * Loaded record, null until the load returns a result value. The remark, goods status and
     * identity fields are written into this object before it is posted.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;

    private List<KeyValueBean> goodsStatusOptions = new ArrayList<>();
    /**
     * Row index picked in the status dialog, or -1 when nothing is picked; it is reset after each
     * confirm or close.
     */
    private int selectedPosition = -1;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_receive_goods;
    }

    @Override
    public void initData() {
        allocationId = getIntent().getStringExtra(allocationIdExtra);
        preferences = new Preferences(this);
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tv_title.setText(titleName);

        initGoodsStatusOptions();
        loadReceiverData();
    }

    @Override
    public void initView() {
        edit.requestFocus();// 请求焦点
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);

        // Adapters start empty; fillViews hides the accessory and product sections they feed once
        // the record arrives.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    private void showAddressInfo() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The area passes through StringUtils.simplifyDashes and the street is appended with no
        // separator. A null street adds nothing, so area "A" with street null shows "A".
        tvSendLocation.setText(StringUtils.simplifyDashes(resultValue.getSendManPrintArea()) + (resultValue.getSendManPrintStreet() == null ? "" : resultValue.getSendManPrintStreet()));
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(resultValue.getRecManPrintArea()) + (resultValue.getRecManPrintStreet() == null ? "" : resultValue.getRecManPrintStreet()));
    }


    private void showGoodsStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    private void showRemark() {
        edit.setText(resultValue.getRemark());
    }

    /**
     * Called only from the load callback, after resultValue has been checked to be non-null.
     */
    private void fillViews() {
        showAddressInfo();
        hideAccessoryLayout();
        hideProductLayout();
        showGoodsStatus();
        showRemark();
    }

    private void hideAccessoryLayout() {
        rl_accessory.setVisibility(View.GONE);
    }

    private void hideProductLayout() {
        rl_product.setVisibility(View.GONE);
    }


    private void loadReceiverData() {
        // The allocation id is concatenated directly after the base URL, so that URL must end
        // where the id value begins; the remaining parameters identify the user and service
        // network from Preferences.
        String get = ConstantValue.getAllocationReceptByIdUrl + allocationId + "&userId=" + preferences.getUserId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(get, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                // A load that does not succeed leaves resultValue null, and the submit button then
                // does nothing.
                AllocationReceivingGoodsActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogisticsReceiverBean bean = new Gson().fromJson(s, LogisticsReceiverBean.class);
                // fillViews dereferences this, so it runs only when the response carries a result value.
                resultValue = bean.getResultValue();
                if (resultValue != null) {
                    fillViews();
                }
            }
        });
    }

    private void initGoodsStatusOptions() {
        // Cleared first so a repeat call leaves exactly two options instead of four. Key "1"
        // starts checked and key "2" unchecked; the keys are parsed as integers when a status is
        // confirmed.
        goodsStatusOptions.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("货品完好");
        keyValueBean.setChecked(true);
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("货品损坏");
        keyValueBean1.setChecked(false);
        goodsStatusOptions.add(keyValueBean);
        goodsStatusOptions.add(keyValueBean1);
    }

    private void submitReceiving() {
        // Stamps the current user, work order and service network onto resultValue, which is then
        // posted whole as the JSON body; callers must have checked that resultValue is non-null.
        resultValue.setUserID(preferences.getUserId());
        resultValue.setWorkOrderID(workOrderId);
        resultValue.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValue.setServiceNetworkType(preferences.getServiceNetworkType());
        resultValue.setServiceSpaceID(preferences.getServiceSpaceId());
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.allocationReceptUrl, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jo = new JSONObject(s);
                    // ResultCode 0 means the receipt was accepted and the screen closes; any other
                    // code shows the server's ErrorMsg and leaves the screen open for another try.
                    if (jo.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(jo.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks ResultCode only logs the stack trace; the
                    // user sees no message and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    private void showGoodsStatusDialog(final List<KeyValueBean> options, String title) {
        // show runs before setContentView, and the child views are looked up from the window only
        // after setContentView, so these lookups depend on that order.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false); // 点击屏幕其他地方不消失
        // The adapter is given the caller's list itself, so checked flags changed on options also
        // change goodsStatusOptions when that list is the one passed in.
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_order_type_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tvTitle);
        TextView tv_query = (TextView) dialog.getWindow().findViewById(R.id.tv_query);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.tvEmpty);
        // An empty options list swaps the list view for the empty-text view.
        if (options.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tvEmpty.setText("您还没有选择货品情况");
        }
        tvTitle.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closing discards the pending pick so it cannot carry over into the next opening
                // of the dialog.
                selectedPosition = -1;
            }
        });
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If the record never loaded there is nothing to write the status into, so the
                // pick is dropped.
                if (resultValue == null) {
                    selectedPosition = -1;
                    return;
                }
                if (selectedPosition != -1) {
                    options.get(selectedPosition).setChecked(true);
                    // The key becomes the numeric status, so key "2" sets goodsStatus 2. Both keys
                    // are nonzero, so any confirmed pick passes the submit check.
                    resultValue.setGoodsStatus(Integer.valueOf(options.get(selectedPosition).getKey()));
                    resultValue.setGoodsStatusName(options.get(selectedPosition).getValue());
                    showGoodsStatus();
                    // When the dialog was opened from onViewClicked this is the same list, so the
                    // assignment keeps the checked flags for the next opening.
                    goodsStatusOptions = options;
                    selectedPosition = -1;
                } else {
                    showToast("请选择货品情况");
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: earlier checked states are cleared before the tapped row is
                // marked, and the pick is only recorded here for the confirm button to apply.
                dialogAdapter.clearSelection(options);
                dialogAdapter.getCheckedStates().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
    }


    /**
     * Target of all four bound buttons, which are distinguished by view id.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_home:
                intent2Main(fromFragmentIndexOrder);
                break;
            case R.id.btn_goods_status:
                showGoodsStatusDialog(goodsStatusOptions, "货品情况");
                break;
            case R.id.btn_submit:
                // Without a loaded record, submit does nothing.
                if (resultValue == null) {
                    break;
                }
                // 0 is the unset goods status; the dialog only ever writes 1 or 2.
                if (resultValue.getGoodsStatus() == 0) {
                    showToast("请选择物品情况");
                    return;
                }
                // The remark is read from the editor at submit time and overwrites the loaded
                // remark.
                resultValue.setRemark(edit.getText().toString());
                submitReceiving();
                break;
        }
    }
}
