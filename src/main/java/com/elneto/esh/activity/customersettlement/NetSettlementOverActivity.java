/*
 * Collects a payment method and a remark for one settlement record and posts them to the server.
 * The record id comes from the launching Intent, the payment options are a fixed in-memory list,
 * and a dialog lets the user pick one; the picked key is kept in payType and its label shown in
 * tv_approval_result. The submit click checks that both payType and the remark are filled before
 * submit sends the JSON body, and the screen closes only on a success response.
 */
package com.elneto.esh.activity.customersettlement;

import com.elneto.esh.R;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [结算提交界面]
 */

public class NetSettlementOverActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the ViewBinder; tv_approval_result shows the label of the confirmed payment
     * option.
     */
    TextView tv_approval_result;
    EditText et_content;
    private String recordId;
    /**
     * Key of the confirmed option, null until the dialog's confirm button is pressed with a row
     * picked; the submit click refuses to send while it is empty.
     */
    private String payType;
    private List<KeyValueBean> payTypes = new ArrayList<>();
    private DialogKeyValueSelectAdapter payTypeAdapter;
    /**
     * Row tapped in the open dialog, -1 while none; it becomes payType only when confirm is
     * pressed.
     */
    private int selectedIndex = -1;
    /**
     * The dialog now open, or null after dismissDialog.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over;
    }

    @Override
    public void initData() {
        // The options are built locally, so no request is needed before the first dialog.
        loadPayTypes();
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_group:
                finish();
                break;
            case R.id.img:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("fragment_type", 3);
                startActivity(intent1);
                break;
            case R.id.ll_lineBack:
                // Opens the picker over the same option list each time; checked flags set on the
                // beans at the last confirm carry over between openings.
                showSelectDialog(payTypes, "结算方式");
                break;
            case R.id.action_text:
                // The payment option is checked first, then the remark; either one missing stops
                // with a toast and no request is sent.
                if (TextUtils.isEmpty(payType)){
                    showToast("请选择结算方式");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入结算说明");
                    return;
                }
                submit();
                break;
        }
    }

    private void loadPayTypes() {
        // Cleared first so a repeat call does not duplicate the four options.
        payTypes.clear();
        // Four fixed options keyed "1" to "4"; the key is what submit sends as PayMentType.
        KeyValueBean kv1=new KeyValueBean();
        kv1.setKey("1");
        kv1.setValue("支付宝");
        KeyValueBean kv2=new KeyValueBean();
        kv2.setKey("2");
        kv2.setValue("微信");
        KeyValueBean kv3=new KeyValueBean();
        kv3.setKey("3");
        kv3.setValue("现金");
        KeyValueBean kv4=new KeyValueBean();
        kv4.setKey("4");
        kv4.setValue("对公转账");
        payTypes.add(kv1);
        payTypes.add(kv2);
        payTypes.add(kv3);
        payTypes.add(kv4);
    }

    private void showSelectDialog(final List<KeyValueBean> items, String title) {
        // Each opening starts with no pending row, so confirming without tapping a row leaves
        // payType unchanged.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView replaces its content, and the views are then
        // looked up through its window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        payTypeAdapter = new DialogKeyValueSelectAdapter(mContext, items);
        dialog.setContentView(R.layout.dialog_keyvalue);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView bt_submit = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        TextView empty_hint_text = (TextView) dialog.getWindow().findViewById(R.id.tv_content);
        // An empty list shows the hint text in place of the list view.
        if (items.size() > 0) {
            empty_hint_text.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            empty_hint_text.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        listView.setAdapter(payTypeAdapter);
        dialog.getWindow().findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, then the pending row is committed: e.g. tapping the
                // third row and confirming sets payType to "3", shows its label and leaves only
                // that bean checked.
                dismissDialog();
                if (selectedIndex != -1) {
                    payType=items.get(selectedIndex).getKey();
                    tv_approval_result.setText(items.get(selectedIndex).getValue());
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                    }
                    items.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the adapter's checked-state map changes on a tap; the beans' own flags
                // change only on confirm.
                payTypeAdapter.clearSelection(items);
                payTypeAdapter.getCheckedStates().put(i, true);
                payTypeAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }

    private void dismissDialog() {
        // A second call finds dialog null and does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }

    private void submit(){
        String url= ConstantValue.payMentNetWorkStatementUrl;
        showLoadingDialog();
        Map<String,String> params=new HashMap<>();
        // The body maps these keys to the record id, the remark text, the chosen key and the user
        // id from stored preferences, and is sent as JSON.
        params.put("ID",recordId);
        params.put("Remark",et_content.getText().toString());
        params.put("PayMentType", payType);
        params.put("VoucherImgPathArray", "");
        params.put("OperatorID",getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url,params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown before the request, after success or failure.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 closes the screen. Otherwise the server's ErrorMsg is
                    // shown and the form stays for another try. A response that cannot be parsed
                    // is logged and a toast asks the user to check the result before retrying.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("结账成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交结果未知,请核实结算记录后再操作");
                }
            }
        });
    }
}
