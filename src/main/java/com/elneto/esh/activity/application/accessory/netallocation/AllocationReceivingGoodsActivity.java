/*
 * Confirms receipt of an allocation. It loads the allocation record, shows sender and receiver
 * details with the stored remark, lets the user choose a goods status in a dialog, and posts the
 * record back. initData reads the ids and title from the intent, builds the status choices and
 * calls loadDetail, which fills resultValue. That one record is shared: the dialog writes the
 * status into it, the submit click copies the remark into it, and submit adds ids from Preferences
 * before sending it as JSON.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationReceivingGoodsActivity extends BaseAnnotationActivity {

    /**
     * Intent extra key under which callers pass the allocation id that initData reads.
     */
    public static String allocationIdExtra = "ALLOCATION_ID";

    /**
     * These view fields are set by AllocationReceivingGoodsActivity$$ViewBinder and nulled again
     * when it unbinds.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    ScrollEditText edit;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;
    Button btn_submit;
    /**
     * The loaded allocation record. It stays null until loadDetail receives a non-null result
     * value. Every refresh reads it and submit sends it.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;
    private String allocationId;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * Status choices shown in the dialog. On confirm, the list the dialog was given is assigned
     * back here; from onViewClicked that is this same list.
     */
    private List<KeyValueBean> goodsStatusList = new ArrayList<>();
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    private AlertDialog dialog;
    /**
     * Row tapped in the status dialog, or -1 when no row has been tapped since the dialog opened.
     */
    private int selectedStatusIndex = -1;
    private Preferences preferences;

    /**
     * Work order id from the intent, copied into resultValue on submit. It is null when the extra
     * is absent.
     */
    private String workOrderId;

    /**
     * The intent extras and preferences are read before loadDetail because its URL is built from
     * allocationId and preferences. The title layout's close control is hidden.
     */
    @Override
    public void initData() {
        allocationId = this.getIntent().getStringExtra(allocationIdExtra);
        preferences = new Preferences(this);
        workOrderId = this.getIntent().getStringExtra("workOrderId");
        String name = this.getIntent().getStringExtra("TITLE_NAME");
        tl.setCloseVisible(false).setTitle(name);
        initGoodsStatusList();
        loadDetail();
    }

    /**
     * Intentionally empty: clicks arrive through onViewClicked, which the view binder wires up.
     */
    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_receivegoods;
    }

    /**
     * Gives the remark field focus and a visible cursor, then attaches the accessory and product
     * adapters to their lists.
     */
    @Override
    public void initView() {
        edit.requestFocus();
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);

        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }


    /**
     * Handles both bound clicks, dispatching on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A goodsStatus of 0 counts as not chosen. Submitting therefore needs a loaded
                // record whose status is non-zero, whether it came from the server or from the
                // dialog.
                if (resultValue == null || resultValue.getGoodsStatus() == 0) {
                    showToast("请选择物品情况");
                    return;
                }
                // The remark is copied before the rapid-click check, so it is updated even when a
                // repeated tap does not submit.
                resultValue.setRemark(edit.getText().toString());
                // This is a second guard on top of the binder's debouncing. submit also makes the
                // button unclickable until its request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;
            case R.id.rl_state:
                showGoodsStatusDialog(goodsStatusList, "货品情况");
                break;
            default:
                break;
        }
    }


    /**
     * Rebuilds three fixed choices with keys "1" to "3", and only the first starts checked. The
     * keys must parse as integers because the dialog converts the chosen key with Integer.valueOf.
     * For example, confirming the second entry sets goodsStatus to 2.
     */
    private void initGoodsStatusList() {
        goodsStatusList.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("货品完好");
        bean1.setChecked(true);
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("货品损坏");
        bean2.setChecked(false);
        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("3");
        bean3.setValue("未收到货");
        bean3.setChecked(false);
        goodsStatusList.add(bean1);
        goodsStatusList.add(bean2);
        goodsStatusList.add(bean3);
    }

    /**
     * The button is disabled and the loading dialog shown before the request; onFinished reverses
     * both once the request ends.
     */
    private void submit() {
        btn_submit.setClickable(false);
        showLoadingDialog();
        // The user, work order and network ids are set just before sending, replacing whatever
        // values loadDetail returned in those fields.
        resultValue.setUserID(preferences.getUserId());
        resultValue.setWorkOrderID(workOrderId);
        resultValue.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValue.setServiceNetworkType(preferences.getServiceNetworkType());
        resultValue.setServiceSpaceID(preferences.getServiceSpaceId());
        // Gson serializes the whole record, including the chosen status and the remark, as the
        // request body.
        HttpRequestUtils.httpPostJson(ConstantValue.allocationReceptUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 closes the screen, and any other code shows the server's
                    // ErrorMsg. A body that is not JSON, or that lacks these keys, is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs when the request ends, re-enabling the button that submit disabled.
                hideLoadingDialog();
                btn_submit.setClickable(true);
            }
        });
    }

    private void hideProductLayout() {
        rl_product.setVisibility(View.GONE);
    }

    private void hideAccessoryLayout() {
        rl_accessory.setVisibility(View.GONE);
    }

    /**
     * Shows the status name held on resultValue; it is called after a load and after a confirmed
     * dialog choice.
     */
    private void refreshGoodsStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    /**
     * Each address line is the print area passed through StringUtils.simplifyDashes, followed by
     * the street. A null street is replaced by an empty string so the text does not end in "null".
     */
    private void fillAddressInfo() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        tvSendLocation.setText(
                StringUtils.simplifyDashes(resultValue.getSendManPrintArea()) + (resultValue.getSendManPrintStreet() == null ? "" : resultValue.getSendManPrintStreet())
        );
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(resultValue.getRecManPrintArea()) + (resultValue.getRecManPrintStreet() == null ? "" : resultValue.getRecManPrintStreet())
        );
    }

    /**
     * Puts the server's remark into the edit field; onViewClicked reads it back on submit.
     */
    private void fillRemark() {
        edit.setText(resultValue.getRemark());
    }

    /**
     * allocationId is concatenated directly onto the base URL, followed by the user and network
     * query parameters. None of these values are URL-encoded.
     */
    private void loadDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getAllocationReceptByIdUrl + allocationId
                        + "&userId=" + preferences.getUserId()
                        + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                        + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogisticsReceiverBean model = new Gson()
                                .fromJson(result, LogisticsReceiverBean.class);
                        // A null result value leaves the views untouched, and submit stays blocked
                        // by its null check.
                        resultValue = model.getResultValue();
                        if (resultValue != null) {
                            refreshViews();
                        }
                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Redraws the screen from resultValue. The accessory and product sections are hidden on every
     * load.
     */
    private void refreshViews() {
        fillAddressInfo();
        hideAccessoryLayout();
        hideProductLayout();
        refreshGoodsStatus();
        fillRemark();
    }

    /**
     * A new dialog is built on each call and selectedStatusIndex is reset, so a tap from an
     * earlier opening cannot be confirmed. The dialog is shown before its content view is set, and
     * its child views are then found through its window.
     */
    private void showGoodsStatusDialog(final List<KeyValueBean> dataList, String title) {
        dialog = new AlertDialog.Builder(mContext).create();
        selectedStatusIndex = -1;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, dataList);
        dialog.setContentView(R.layout.dialog_select_layout);
        ListView lvDialogList = (ListView) dialog.getWindow().findViewById(R.id.lv_dialog_order_list);
        TextView tvSubmit = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_submit);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_load_empty);

        // An empty list shows the empty-state text in place of the list.
        if (dataList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lvDialogList.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lvDialogList.setVisibility(View.GONE);
            tvEmpty.setText("您还没有选择货品情况");
        }

        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        lvDialogList.setAdapter(dialogAdapter);

        // Cancel only dismisses the dialog. resultValue keeps its previous status, and
        // selectedStatusIndex is reset the next time the dialog opens.
        dialog.getWindow().findViewById(R.id.tv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses the dialog first, then applies the tapped row if there is one.
                // With no tap it only shows a prompt.
                dialog.dismiss();
                if (selectedStatusIndex != -1) {
                    // A choice made before loadDetail has filled resultValue is dropped, because
                    // there is no record to store it in.
                    if (resultValue == null) {
                        return;
                    }
                    dataList.get(selectedStatusIndex).setChecked(true);
                    // For example, if the tapped row is position 1, key "2" is stored as
                    // goodsStatus 2 and that row's label becomes goodsStatusName.
                    resultValue.setGoodsStatus(Integer.valueOf(dataList.get(selectedStatusIndex).getKey()));
                    resultValue.setGoodsStatusName(dataList.get(selectedStatusIndex).getValue());
                    refreshGoodsStatus();
                    goodsStatusList = dataList;
                    selectedStatusIndex = -1;
                } else {
                    showToast("请选择货品情况");
                }
            }
        });


        // A tap calls initViewMap on the list, marks the tapped position in the adapter's selected
        // map, and records the position. Nothing is written to resultValue until confirm.
        lvDialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogAdapter.initViewMap(dataList);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedStatusIndex = position;
            }
        });

    }


}
