/*
 * Lets the user review and submit a customer contract pre-filled from the server. Start-up reads a
 * customer id from the launching intent and issues a GET; its response is parsed into
 * `contractData`, which `fillContractForm` spreads over the form and several fields of the
 * activity. Choices made in child activities (customer, contract type, devices), date dialogs and
 * a contract-type dialog update both the form and those activity fields. The save click validates
 * the inputs in a fixed order, writes them into the same `contractData` object and posts it as
 * JSON. A `ResultCode` of 0 closes the screen.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.workorder.DeviceMultipleActivity;
import com.elneto.esh.adapter.CustomerDeviceAdapter;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.customerconstact.CreateCustomerContractBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;
import com.rmondjone.locktableview.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCreateCustomerContractActivity extends BaseAnnotationActivity {

    /**
     * Null until the detail request succeeds; the save branch returns silently while it is null,
     * so nothing can be submitted before loading completes.
     */
    private CreateCustomerContractBean.ResultValueBean contractData;
    /**
     * These hold the current customer. The `""` default is overwritten in `initData` by the intent
     * extra, which may be null; every emptiness test uses `TextUtils.isEmpty`, so null and `""`
     * are treated alike.
     */
    private String customerId = "", customerName;
    /**
     * Selected contract type, set from the server response, the picker dialog or the result for
     * request 1002; an empty id blocks saving.
     */
    private String contractTypeId = "", contractTypeName = "";
    /**
     * The same pattern formats picked dates and parses the displayed text back, so reopening a
     * date dialog preselects the date shown.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Devices attached to the contract. This list is passed to the device chooser as the
     * pre-checked set and is submitted with the contract.
     */
    private ArrayList<ProductInfo> customerProducts = new ArrayList<>();
    /**
     * Request code for the device chooser, compared in `onActivityResult` alongside 1001 and 1002.
     */
    private final int deviceRequestCode = 0x1323;

    ScrollEditText et_remark;
    TextView tv_customer;
    TextView tv_title;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_type;
    EditText et_price;
    EditText et_sign_name;
    TextView tv_date_sign;
    TextView tv_date_start;
    TextView tv_date_end;
    ExpendListView list_view;

    private List<KeyValueBean> contractTypeList;

    private CustomerDeviceAdapter deviceAdapter;

    private AlertDialog contractTypeDialog;
    private DialogKeyValueSelectAdapter contractTypeAdapter;
    /**
     * Row tapped in the open type dialog, or -1 when none has been tapped since it opened or was
     * confirmed.
     */
    private int selectedTypeIndex = -1;

    @Override
    public void initData() {
        // A missing extra leaves `customerId` null, which is then concatenated into the request
        // URL as text.
        customerId = getIntent().getStringExtra("customerId");
        loadContractDetail();
    }

    @Override
    public void initView() {
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);

        et_code.setEnabled(false);
        // Starts in the disabled, default-number state that the `img_code` toggle switches away
        // from and back to.
        et_code.setHintTextColor(getResources().getColor(R.color.black));
        // `fillContractForm` calls `setProducts` on this adapter, so it must exist before the
        // detail response is handled.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires `RESULT_OK` and a non-null intent; a cancelled child activity
        // changes nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            customerName = customerMessage.getName();
            tv_customer.setText(customerName);
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage custom_type = data.getParcelableExtra("Data");
            contractTypeId = custom_type.getID();
            contractTypeName = custom_type.getName();
            tv_type.setText(contractTypeName);
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductInfo> deviceList = data.getParcelableArrayListExtra("Data");
            // Only a non-empty result replaces the selection; an empty or missing list keeps the
            // previous devices.
            if (deviceList != null && deviceList.size() > 0) {
                customerProducts = deviceList;
                deviceAdapter.setProducts(customerProducts);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_create_customer_contract;
    }

    /**
     * Dispatches on the clicked view's id; ids not listed fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.go_to_main:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.customer_lock:
                showToast("客户不能编辑");
                break;
            case R.id.contract_type:
                showContractTypePicker(contractTypeList, "合同类型");
                break;
            case R.id.device:
                // The device chooser is scoped to a customer, so it is blocked until a customer id
                // exists.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.txt_46);
                    return;
                }
                Intent intent3 = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent3.putExtra("checked_device_flag", customerProducts);
                intent3.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent3, deviceRequestCode);
                break;
            case R.id.start_date:
                DatePickerDialog startDialog = new DatePickerDialog(mContext);
                startDialog.setOnDateSelectedListener(date -> tv_date_start.setText(dateFormat.format(date)));
                startDialog.setConfirmButton(true, getString(R.string.ensure));
                // Empty or non-matching text makes `parse` throw; the exception is only logged and
                // the dialog opens without a preselected date.
                try {
                    startDialog.setSelectedDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startDialog.show();
                break;
            case R.id.sign_date:
                DatePickerDialog signDialog = new DatePickerDialog(mContext);
                signDialog.setOnDateSelectedListener(date -> tv_date_sign.setText(dateFormat.format(date)));
                signDialog.setConfirmButton(true, getString(R.string.ensure));
                try {
                    signDialog.setSelectedDate(dateFormat.parse(tv_date_sign.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                signDialog.show();
                break;
            case R.id.end_date:
                DatePickerDialog endDialog = new DatePickerDialog(mContext);
                endDialog.setOnDateSelectedListener(date -> tv_date_end.setText(dateFormat.format(date)));
                endDialog.setConfirmButton(true, getString(R.string.ensure));
                try {
                    endDialog.setSelectedDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDialog.show();
                break;
            case R.id.img_code:
                // Toggles between two modes: disabled with empty text means the number is left to
                // the default, and enabled means a manually typed number is required. The text is
                // cleared on every switch.
                if (et_code.isEnabled()) {
                    et_code.setEnabled(false);
                    et_code.setText("");
                    et_code.setHint("默认合同编号，可编辑");
                    et_code.setHintTextColor(getResources().getColor(R.color.black));
                } else {
                    et_code.setEnabled(true);
                    et_code.setHint("请输入合同编号（必填）");
                    et_code.setText("");
                    et_code.setFocusable(true);
                    et_code.requestFocus();
                    et_code.setHintTextColor(getResources().getColor(R.color.tab_text_not_select));
                }
                break;
            case R.id.save:
                // Validation runs field by field, and each passing value is written into
                // `contractData` before the next check. When a later check fails, the earlier
                // fields already hold the new values; they are overwritten on the next attempt.
                if (contractData == null) {
                    return;
                }
                if (et_code.isEnabled()) {
                    String code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入合同编号");
                        return;
                    }
                    contractData.setContractNumber(code);
                } else {
                    // An empty number is sent when the field is disabled, i.e. in default-number
                    // mode.
                    contractData.setContractNumber("");
                }

                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }
                contractData.setCustomerID(customerId);
                // `customerName` is not validated; it may still be null if only the id came from
                // the intent and no customer was loaded or picked.
                contractData.setCustomerName(customerName);

                String contractName = et_name.getText().toString();
                if (TextUtils.isEmpty(contractName)) {
                    showToast("请输入合同名称");
                    return;
                }
                contractData.setContractName(contractName);

                if (TextUtils.isEmpty(contractTypeId)) {
                    showToast("请选择合同类型");
                    return;
                }
                contractData.setContractType(contractTypeId);
                contractData.setContractTypeName(contractTypeName);

                String contractNum = et_price.getText().toString();
                if (TextUtils.isEmpty(contractNum)) {
                    showToast("请输入合同金额");
                    return;
                }
                contractData.setContractAmount(contractNum);

                String signName = et_sign_name.getText().toString();
                if (TextUtils.isEmpty(signName)) {
                    showToast("请输入签订人");
                    return;
                }
                contractData.setSigningPerson(signName);
                String signDate = tv_date_sign.getText().toString();
                if (TextUtils.isEmpty(signDate)) {
                    showToast("请选择签订日期");
                    return;
                }
                contractData.setSigningDate(signDate);
                String startDate = tv_date_start.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择生效日期");
                    return;
                }
                contractData.setContractStart(startDate);
                String endDate = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择到期日期");
                    return;
                }
                contractData.setContractEnd(endDate);
                contractData.setCustomerProducts(customerProducts);
                // The remark is the only free-text field sent without a check, so it may be empty.
                contractData.setRemark(et_remark.getText().toString());
                contractData.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitContract();
                break;
        }
    }

    /**
     * Posts the whole `contractData` as JSON. On `ResultCode` 0 it shows a toast and finishes; any
     * other code shows the server's `ErrorMsg` text.
     */
    private void submitContract() {
        HttpRequestUtils.httpPostJson(ConstantValue.createCustomerContractUrl, contractData, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // `onFinished` runs after both success and error, so the loading dialog is hidden
                // in either case.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ResultCode");
                    if (state == 0) {
                        showToast("成功");
                        CustomerCreateCustomerContractActivity.this.finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadContractDetail() {
        // The service-space id is appended straight after the base URL, so that constant must
        // already end with the query key for it; the other values follow as `&key=value` pairs.
        HttpRequestUtils.httpGet(ConstantValue.getContractByCustomerUrl
                + getPreferences().getServiceSpaceId()
                + "&customerId=" + customerId
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CreateCustomerContractBean bean = new Gson().fromJson(result, CreateCustomerContractBean.class);
                // A null bean or missing `ResultValue` returns early, leaving `contractData` null,
                // so save stays inert and the type picker (whose list is also unset) does not
                // open.
                if (bean == null || bean.getResultValue() == null) {
                    return;
                }
                contractData = bean.getResultValue();
                fillContractForm(contractData);
            }
        });
    }

    /**
     * Copies the server values into the views and into the activity fields that save and the
     * pickers read, so later edits start from the loaded state.
     */
    private void fillContractForm(CreateCustomerContractBean.ResultValueBean contractData) {
        contractTypeList = contractData.getContractTypeList();
        tv_customer.setText(contractData.getCustomerName());
        customerId = contractData.getCustomerID();
        customerName = contractData.getCustomerName();
        et_name.setText(contractData.getContractName());
        tv_type.setText(contractData.getContractTypeName());
        contractTypeName = contractData.getContractTypeName();
        contractTypeId = contractData.getContractType();
        et_price.setText(contractData.getContractAmount());
        et_sign_name.setText(contractData.getSigningPerson());
        tv_date_sign.setText(contractData.getSigningDate());
        tv_date_start.setText(contractData.getContractStart());
        tv_date_end.setText(contractData.getContractEnd());
        // This replaces the device list that is passed to the chooser and submitted, not just what
        // is displayed.
        customerProducts = (ArrayList<ProductInfo>) contractData.getCustomerProducts();
        deviceAdapter.setProducts(customerProducts);
        et_remark.setText(contractData.getRemark());
        // Marks only the entry whose key equals the loaded contract type. For example, with type
        // "2" and keys "1","2","3", only the second entry ends up checked.
        for (int i = 0; i < contractTypeList.size(); i++) {
            contractTypeList.get(i).setChecked(false);
            if (contractData.getContractType().equals(contractTypeList.get(i).getKey())) {
                contractTypeList.get(i).setChecked(true);
            }
        }
    }

    /**
     * `keyValues` is the shared `contractTypeList`, so the checked flags set on confirm persist
     * into the next opening.
     */
    private void showContractTypePicker(final List<KeyValueBean> keyValues, String title) {
        // Returns without a dialog while the list is still unloaded.
        if (keyValues == null) {
            return;
        }
        // Reset on every opening so a row tapped in an earlier, cancelled dialog cannot be
        // applied.
        selectedTypeIndex = -1;
        contractTypeDialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before `setContentView`, so its window exists when the custom layout
        // and its views are looked up below.
        contractTypeDialog.show();
        contractTypeDialog.setCanceledOnTouchOutside(false);
        contractTypeAdapter = new DialogKeyValueSelectAdapter(mContext, keyValues);
        contractTypeDialog.setContentView(R.layout.view_select_dialog);
        ListView select_listview = (ListView) contractTypeDialog.getWindow().findViewById(R.id.select_listview);
        TextView title_select = (TextView) contractTypeDialog.getWindow().findViewById(R.id.title_select);
        TextView btn_select = (TextView) contractTypeDialog.getWindow().findViewById(R.id.btn_select);
        TextView data_empty = (TextView) contractTypeDialog.getWindow().findViewById(R.id.data_empty);

        // An empty list still opens the dialog, showing a message in place of the list.
        if (keyValues.size() > 0) {
            data_empty.setVisibility(View.GONE);
            select_listview.setVisibility(View.VISIBLE);
        } else {
            data_empty.setVisibility(View.VISIBLE);
            select_listview.setVisibility(View.GONE);
            data_empty.setText("您还没有添加合同类型");
        }
        title_select.setText(title);
        select_listview.setAdapter(contractTypeAdapter);
        contractTypeDialog.getWindow().findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Confirm closes the dialog first, then applies the tapped row, if any: it updates the
        // type fields and label, moves the checked flag to that row alone and resets the index.
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedTypeIndex != -1) {
                    contractTypeId = keyValues.get(selectedTypeIndex).getKey();
                    contractTypeName = keyValues.get(selectedTypeIndex).getValue();
                    tv_type.setText(contractTypeName);
                    for (int i = 0; i < keyValues.size(); i++) {
                        keyValues.get(i).setChecked(false);
                    }
                    keyValues.get(selectedTypeIndex).setChecked(true);
                    selectedTypeIndex = -1;
                }
            }
        });
        select_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contractTypeAdapter.clearSelection(keyValues);
                contractTypeAdapter.getCheckedStates().put(position, true);
                contractTypeAdapter.notifyDataSetChanged();
                selectedTypeIndex = position;
            }
        });
    }

    /**
     * The reference is cleared only when the dialog was showing; each opening of the picker
     * creates a new dialog anyway.
     */
    private void dismissDialog() {
        if (contractTypeDialog != null) {
            if (contractTypeDialog.isShowing()) {
                contractTypeDialog.dismiss();
                contractTypeDialog = null;
            }
        }
    }
}
