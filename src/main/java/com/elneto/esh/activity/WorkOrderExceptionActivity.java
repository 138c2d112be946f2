/*
 * Lets a worker report or edit an exception on a work order. initView reads the intent extras and
 * wires the clicks. initData loads the order's existing exception record and fills in the category
 * label, the reason text and the category options. A dialog lets the user pick a category, which
 * is copied into faultType and faultTypeName only on confirm. Submit checks the network, the
 * reason and the category, then posts them with ids from the loaded record. The screen closes on
 * any ResultCode except -1.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogExceptionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.WorkOrderExceptionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单异常
 */

public class WorkOrderExceptionActivity extends BaseAnnotationActivity implements  View.OnClickListener {

    TextView text_fault_category;
    private EditText reasonEditText;
    private AlertDialog dialog;
    private DialogExceptionAdapter dialogAdapter;
    /**
     * Index of the row tapped in the open category dialog, or -1 for none; reset on opening, on
     * cancel and after a confirm.
     */
    private int selectedIndex = -1;
    private String workOrderId;
    /**
     * postException dereferences this; submit only gets that far once faultType is non-empty, and
     * faultType comes only from a loaded ResultValue or from its option list.
     */
    private WorkOrderExceptionBean exceptionBean;
    private List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> optionList;
    private String faultTypeName;
    private String faultType;
    private boolean isFragmentOrder;

    private void setupTextLimit() {
        reasonEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns once the text reaches 200 characters; nothing here trims the input.
                if (editable != null && editable.length() >= 200) {
                    Toast.makeText(WorkOrderExceptionActivity.this, R.string.nok_input_max_length, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //加载异常数据
    private void loadExceptionData() {
        // workOrderId goes right after the base URL, followed by the user, network id and network
        // type query parameters; it is set in initView, so that must have run first.
        String url = ConstantValue.getReportExceptionUrl + workOrderId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson yields null for an empty body, which the guard below treats like a reply
                // without ResultValue.
                exceptionBean = new Gson().fromJson(result, WorkOrderExceptionBean.class);
                if (exceptionBean == null || exceptionBean.getResultValue() == null) {
                    showToast("加载异常数据失败");
                    return;
                }
                optionList = exceptionBean.getResultValue().getOptionData();
                faultTypeName = exceptionBean.getResultValue().getTypeName();
                // Preloading the stored type lets submit pass the category check without opening
                // the dialog when the record already has one.
                faultType = exceptionBean.getResultValue().getType();
                text_fault_category.setText(faultTypeName);

                // Prefills the reason with the stored message, so editing an existing report
                // starts from its text.
                reasonEditText.setText(exceptionBean.getResultValue().getAbnormalMsg());
            }
        });
    }

    //提交异常
    private void submitException() {

        String reasonText = reasonEditText.getText().toString();
        if (TextUtils.isEmpty(reasonText)) {
            showToast("请输入上报原因");
            return;
        }

        if (TextUtils.isEmpty(faultType)) {
            showToast("请选择异常类别");
            return;
        }

        showLoadingDialog();

        postException(workOrderId, getPreferences().getStringValue("ServiceNetworkID"), reasonText, getPreferences().getUserId());
    }


    private void showCategoryDialog() {
        // Each option is re-checked against the current faultType, so the dialog opens with the
        // committed category marked rather than the last unconfirmed tap; TextUtils.equals
        // tolerates nulls on either side.
        selectedIndex = -1;
        if (optionList != null) {
            for (WorkOrderExceptionBean.ResultValueBean.OptionDataBean option : optionList) {
                option.setChecked(TextUtils.equals(option.getID(), faultType));
            }
        }
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        String[] orderFileList = {"a", "b", "c"};
        dialogAdapter = new DialogExceptionAdapter(mContext, optionList);
        dialog.setContentView(R.layout.dialog_order_edit);
        ListView orderFileListView = (ListView) dialog.getWindow().findViewById(R.id.listview_order);

        TextView dialogTile = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView dialogSubmit = dialog.getWindow().findViewById(R.id.tv_dialog_submit);

        dialogTile.setText("异常类别");

        orderFileListView.setAdapter(dialogAdapter);


        //取消按钮
        dialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedIndex = -1;

            }
        });


        //提交按钮
        dialogSubmit.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Confirming without a tap keeps the prior category; e.g. opened with type X checked
            // and confirmed untouched, faultType stays X.
            if (selectedIndex != -1) {
                faultType = optionList.get(selectedIndex).getID();
                faultTypeName = optionList.get(selectedIndex).getName();
                text_fault_category.setText(faultTypeName);
                selectedIndex = -1;
            }

        });


        // Keeps a single checked option and records its position; nothing is committed until the
        // confirm button.
        orderFileListView.setOnItemClickListener((adapterView, view1, position, l) -> {
            for (int i = 0; i < optionList.size(); i++) {
                optionList.get(i).setChecked(false);
            }
            optionList.get(position).setChecked(true);
            dialogAdapter.notifyDataSetChanged();
            selectedIndex = position;

        });

    }

    @Override
    public void addListneer() {
        setupTextLimit();
    }

    @Override
    public void initData() {
        loadExceptionData();
    }

    @Override
    public void initView() {
        // Both extras must be read here because loadExceptionData and postException use
        // workOrderId and the nav link uses the flag.
        isFragmentOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        reasonEditText = (EditText) findViewById(R.id.et_work_log);
        findViewById(R.id.spin_fault_category).setOnClickListener(this);
        findViewById(R.id.btn_submit_log).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_nav).setOnClickListener(this);
    }



    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_exception;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spin_fault_category:
                showCategoryDialog();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_log:
                // Connectivity is checked before the input checks, so with no network the reason
                // and category are not validated.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    submitException();
                } else {
                    CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
                }
                break;
            case R.id.tv_nav:
                intent2Main(isFragmentOrder);
                break;
        }
    }

    //上报异常
    private void postException(String workOrderId, String serviceNetworkid, String reasonText, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("UserID", userId);
        params.put("ServiceNetworkID", serviceNetworkid);
        // ID and WorkProcessID are both sent only when the loaded record has a non-empty ID; for a
        // new record neither key is present.
        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {
            params.put("ID", exceptionBean.getResultValue().getID());
        }
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {
            params.put("WorkProcessID", exceptionBean.getResultValue().getWorkProcessID());
        }
        params.put("Type", this.faultType);
        params.put("TypeName", faultTypeName);
        // Re-reads the field, which holds the same text submitException just checked as non-empty.
        params.put("AbnormalMsg", reasonEditText.getText().toString());
        HttpRequestUtils.httpPostJson(ConstantValue.reportExceptionUrl, params, new HttpCommonCallBackListener() {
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
                        // Any code other than -1 closes the screen without a toast; -1 shows the
                        // server's ErrorMsg, and an unparsable reply shows the generic failure
                        // toast.
                        if (jsonObject.getInt("ResultCode") != -1) {
                            finish();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("提交失败");
                    }
                }
            }
        });
    }
}
