/*
 * Shows the audit result of a sales return/exchange order and lets the user choose pass (key "1")
 * or fail (key "2") and submit it with an opinion. initData builds the two options with neither
 * checked, reads the order id from the "id" extra and fetches the detail. The fetched state and
 * audit result fill tv_approval_result. Tapping the result row opens showSelectDialog. A list tap
 * there only records selectedIndex; confirm copies that option's key into auditState, which
 * onViewClicked checks before submitAudit posts it. A zero ResultCode closes the screen.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售单退换货单详情/审核页面
 */

public class CallCenterShopReturnExchangeDetailAuditActivity extends BaseAnnotationActivity {


    /**
     * These fields are package-private so the same-package binder can assign them. They are null
     * before binding and after unbind.
     */
    TextView tv_approval_result;
    EditText et_approval_content;
    TitleLayout tl;
    /**
     * The order id from the "id" extra. It is sent as SaledID on submit and as the id query
     * parameter on load.
     */
    private String saledId;
    Button btn;

    /**
     * Filled only by initResultOptions and reused by every dialog opening, so the checked flags
     * set on confirm carry over to the next opening.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    /**
     * -1 means no row has been tapped in the current dialog. The value is reset when the dialog
     * opens and after a confirm.
     */
    private int selectedIndex = -1;
    /**
     * Holds the confirmed option's key, "1" or "2". It stays null until a confirm, and
     * onViewClicked rejects a submit while it is empty.
     */
    private String auditState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_return_exchange_detail_audit;
    }

    @Override
    public void initData() {
        // An empty string matches neither key, so neither option starts checked. The argument must
        // not be null, because equals is called on it.
        initResultOptions("");
        // saledId must be set before loadDetail, since the detail URL is built from it.
        saledId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //关闭按钮的点击事件  MainActivity
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });


    }

    @Override
    public void addListneer() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order. If no result is chosen, the method toasts and stops. If the
            // result is fail ("2") and the opinion is empty, it also toasts and stops. A pass
            // ("1") with an empty opinion goes through and is sent with AuditMsg "".
            case R.id.btn://提交审核结果
                if (TextUtils.isEmpty(auditState)) {
                    showToast("请选择审核处理结果");
                    return;
                } else if (auditState.equals("2") && TextUtils.isEmpty(et_approval_content.getText().toString())) {
                    showToast("请输入审核意见");
                    return;
                } else {
                    submitAudit();
                }
                break;
            case R.id.layout_approval_result://审核结果
                showSelectDialog(resultOptions, "审核处理");
                break;
        }
    }

    private void submitAudit() {
        // The button stays unclickable while the request is pending, so a second tap cannot post
        // the audit twice. onFinished restores it.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.auditSaledUrl;

        Map<String, String> map = new HashMap<String, String>();
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("SaledID", saledId);
        map.put("userId", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Appending "" converts the stored network type into a string, so that every value in the
        // map is a String.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("AuditState", auditState);
        map.put("AuditMsg", et_approval_content.getText().toString());

        // Gson writes the map as one flat JSON object whose keys are exactly the strings above.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success, which shows a toast and finishes the activity.
                    // Any other code shows the server's ErrorMsg. A missing field or a body that
                    // is not JSON raises JSONException, which shows a generic failure toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("审核成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("审核失败");
                }


            }
        });
    }

    private void dismissDialog() {
        // Nulling the dialog after dismissal means the next showSelectDialog always builds a fresh
        // one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initResultOptions(String result) {
        // Clearing first keeps repeated calls from piling up duplicate options.
        resultOptions.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("通过");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("不通过");
        // Any value other than "1" or "2" leaves both checked flags untouched.
        if (result.equals("1")) {
            bean1.setChecked(true);
            bean2.setChecked(false);
        } else if (result.equals("2")) {
            bean2.setChecked(true);
            bean1.setChecked(false);
        }
        resultOptions.add(bean1);
        resultOptions.add(bean2);
    }

    private void showApprovalResult(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        // Only state 2 changes the text. An audit result of 1 or 2 picks the label; any other
        // state or result leaves tv_approval_result as it was.
        if (resultValueBean.getState() == 2) {
            if (resultValueBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValueBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            }

        }
    }

    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        // Resetting the index means a confirm with no row tapped in this opening changes nothing.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, because showing an AlertDialog installs its
        // default layout, which would otherwise replace the custom one.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_infomations_select);
        TextView tv_title_select = (TextView) dialog.getWindow().findViewById(R.id.tv_title_select);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        //控制空界面的显示与隐藏
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加审核处理状态");
        }
        tv_title_select.setText(title);
        listView.setAdapter(adapter);
        //监听事件
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallCenterShopReturnExchangeDetailAuditActivity.this.dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. The selection is applied only if a row was tapped.
                CallCenterShopReturnExchangeDetailAuditActivity.this.dismissDialog();
                if (selectedIndex != -1) {
                    auditState = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    // All options are unchecked and then only the confirmed one is checked, so the
                    // next opening marks it. For example, confirming row 1 sets auditState to "2",
                    // shows that row's label and leaves only row 1 checked.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's selection map is rebuilt from the options and then only the tapped
                // row is marked, so the highlight moves instead of adding up. The pick is not
                // applied until confirm.
                adapter.initViewMap(options);
                adapter.getSelectedMap().put(i, true);
                adapter.notifyDataSetChanged();
                selectedIndex = i;

            }
        });
    }

    private void loadDetail() {
        // The service space id is appended directly after the base constant, so that constant must
        // already end with its query key. A null saledId is appended as the text "null".
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&id=" + saledId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                CallCenterShopReturnExchangeDetailAuditActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or a non-zero ResultCode leaves the screen unchanged. Parse errors
                // are only logged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean accessoryInStorageDetailBean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            final AccessoryInStorageDetailBean.ResultValueBean recordBean = accessoryInStorageDetailBean.getResultValue();
                            showApprovalResult(recordBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
