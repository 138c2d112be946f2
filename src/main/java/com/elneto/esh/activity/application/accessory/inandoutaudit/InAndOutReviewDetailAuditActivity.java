/*
 * Shows one stock in/out order for review and submits an approve or reject decision for it.
 * initData reads the order id and title from the Intent, and then loadDetail fetches the order.
 * fillDetail writes the header fields and appends the order lines to either the product list or
 * the accessory list, whose adapters initView must already have created. Tapping the result row
 * opens a dialog built from resultOptions, and confirming a choice sets auditResult and the shown
 * label. The submit button checks auditResult and, for a rejection, a non-empty opinion, and then
 * submitAudit posts the decision as JSON and closes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAndOutReviewDetailAuditActivity extends BaseAnnotationActivity {


    TextView tv_warehose;
    TextView tv_warehose_text;
    TextView tv_type_text;
    TextView tv_take_user_text;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;//制单人
    TextView tv_date;//日期
    TextView tv_code;//编号
    TextView tv_accessory_type;//配件类型
    TextView tv_remark;//备注
    ExpendListView list_product;//产品列表
    ExpendListView list_accessory;//配件列表
    TextView tv_approval_result;
    EditText et_approval_content;//审核意见
    TitleLayout tl;
    Button btn;

    /**
     * Each adapter wraps one of the lists below, so fillDetail can append to the list and then
     * notify the adapter.
     */
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    /**
     * Holds the two audit choices with keys "1" and "2"; their checked flags carry the last
     * confirmed choice into the next dialog.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();

    /**
     * Taken from the Intent extra "id"; it is sent as "id" in the detail query and as "ID" in the
     * audit request.
     */
    private String recordId;

    /**
     * The option dialog that is currently open; dismissDialog nulls it only when it was showing.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter selectAdapter;

    /**
     * -1 means no row has been tapped in the open dialog. It is reset each time the dialog opens
     * and after each confirmation.
     */
    private int selectedIndex = -1;
    private DeleteDialog deleteDialog;

    /**
     * Key of the confirmed option. It stays null until the first confirmation, and the value "2"
     * makes an audit opinion mandatory.
     */
    private String auditResult;

    @Override
    public void initData() {
        // An empty key matches neither "1" nor "2", so both options start without their checked
        // flag being set.
        initResultOptions("");
        // recordId must be set before loadDetail builds its URL; otherwise "&id=null" is sent.
        recordId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tl.setTitle(title);
        loadDetail();
    }


    @Override
    public void initView() {
        // The close button opens MainActivity instead of just finishing this screen.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        // The adapters get the same list instances that fillDetail later appends to, so
        // notifyDataSetChanged shows the new rows without passing a new list.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);

        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog = new DeleteDialog(this);

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_out_review_detail;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The checks run in order: a result must be chosen, an opinion is required only
                // for key "2", and then the rapid-click guard must pass.
                if (TextUtils.isEmpty(auditResult)) {
                    showToast("请选择审核处理结果");
                    return;
                }
                if (auditResult.equals("2")) {
                    if (TextUtils.isEmpty(et_approval_content.getText().toString())) {
                        showToast("请输入审核意见");
                        return;
                    }
                }
                if (CommonUtil.isNotRapidClick()) {
                    submitAudit();
                }


                break;
            case R.id.ll_result:
                // The dialog edits resultOptions itself, so the checked flag set on confirm is
                // still shown the next time it opens.
                showOptionDialog(resultOptions, "审核处理");
                break;
        }
    }


    private void submitAudit() {
        String uri = ConstantValue.auditStockOrderUrl;
        // The button stays unclickable until onFinished restores it, which blocks a second submit
        // while the request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", recordId);
        map.put("AuditResult", auditResult);
        map.put("ApproverID", getPreferences().getUserId());
        map.put("ApproverName", getPreferences().getUserName());
        map.put("AuditMsg", et_approval_content.getText().toString());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Concatenating with "" turns the int into a String, so every map value is a String. Gson
        // then writes a flat object such as {"ID":"…","AuditResult":"2",…}.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());
        Gson gson = new Gson();
        String params = gson.toJson(map);
        HttpRequestUtils.httpPostJson(uri, params, new HttpCommonCallBackListener() {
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
                    // ResultCode 0 shows a success toast and closes the screen. Any other code
                    // shows the server's ErrorMsg and keeps the screen open so the user can retry.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("审核成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A malformed response tells the user the outcome is unknown, and the
                    // loading dialog is still hidden by onFinished.
                    e.printStackTrace();
                    showToast("审核结果未知，请刷新列表确认后再操作");
                }
            }

        });
    }

    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Rebuilds the list as "1" (通过) followed by "2" (不通过). Key "1" checks the first entry and key
     * "2" checks the second; for example, initResultOptions("2") leaves only the second entry
     * checked. Any other key sets neither flag.
     */
    private void initResultOptions(String key) {
        resultOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("通过");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("不通过");
        if (key.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (key.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        resultOptions.add(keyValueBean1);
        resultOptions.add(keyValueBean2);
    }

    private void fillDetail(AccessoryInStorageDetailBean.ResultValueBean resultValue) {

        // The two employee pick and return categories get the personnel label; every other
        // category gets the unit-or-personnel label.
        if (resultValue.getCategoryName().equals("员工退料") || resultValue.getCategoryName().equals("员工领料")) {
            tv_take_user_text.setText("出入库人员");
        } else {
            tv_take_user_text.setText("出入库单位(人员)");
        }

        tv_type.setText(resultValue.getCategoryName());
        tv_take_user.setText(resultValue.getRecipientName());
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_make_user.setText(resultValue.getOperatorName());//制单人
        tv_date.setText(resultValue.getCreateTime());//日期
        tv_code.setText(resultValue.getNumber());//编号
        // A product type of 1 is labelled as an accessory list, and any other type as a product
        // list.
        tv_accessory_type.setText(resultValue.getProductType() == 1 ? "配件列表" : "产品列表");//配件类型
        tv_remark.setText(resultValue.getRemark());//备注

        // Only type 2 fills the product list; type 1 and every other value fill the accessory
        // list. For example, type 3 shows the product-list label but puts its rows in the
        // accessory list.
        if (resultValue.getProductType() == 2) {
            productList.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // The stored verdict is shown only for state 2: 1 shows passed, 2 shows not passed, and
        // any other value shows unknown. In other states the label waits for the user's choice
        // from the dialog.
        if (resultValue.getState() == 2) {

            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValue.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }

    }

    private void loadDetail() {
        // The service space id is appended directly after getStockOrderUrl, followed by the
        // network, user and order id parameters.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&id=" + recordId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                        // The response is parsed twice: first as a JSONObject to read ResultCode,
                        // then, only for code 0, in full with Gson into the detail bean.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean bean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = bean.getResultValue();
                            fillDetail(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("数据加载失败");
                        // When the response cannot be parsed, the submit button is disabled, so no
                        // audit is sent for an order that was never shown.
                        btn.setEnabled(false);
                    }
                }
            }
        });
    }

    private void showOptionDialog(final List<KeyValueBean> options, String title) {
        // Resetting here stops a row tapped in an earlier opening from being confirmed in this
        // one.
        selectedIndex = -1;
        // The dialog is shown before setContentView, and the views below are looked up in its
        // window only after the layout has been set.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_key_value_select);

        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_select);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogTitle);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_infoTip);

        // An empty option list shows the tip text instead of the list. resultOptions always holds
        // two entries, so this screen always shows the list.
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加在保状态");

        }

        tv_title.setText(title);

        listView.setAdapter(selectAdapter);

        dialog.getWindow().findViewById(R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Confirming without tapping a row just closes the dialog and leaves auditResult
                // and the label unchanged.
                if (selectedIndex != -1) {
                    auditResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());

                    // All flags are cleared and then only the chosen one is set, so exactly one
                    // option appears checked on the next opening.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from options before the tapped position
                // is marked. selectedIndex keeps that position until confirm reads it.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }
}
