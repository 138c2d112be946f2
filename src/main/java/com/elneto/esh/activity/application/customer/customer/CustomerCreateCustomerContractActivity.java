/*
 * Screen for creating a customer contract. initData reads customerId from the launching intent,
 * and loadContract fetches a prefilled contract template. bindContract copies that template into
 * the form and into the customer, contract-type and device state. Date, contract-type and device
 * pickers update the form and that state. When the submit button is clicked, onViewClicked checks
 * the fields in order and writes them onto the fetched contractValue, and submitContract posts it
 * as JSON. Nothing is submitted until the template has loaded, because the button returns early
 * while contractValue is null.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.common.DeviceMultipleActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDeviceAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.CreateCustomerContractBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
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
     * These package-private view fields are assigned by the companion ViewBinder and stay null
     * until it has bound them.
     */
    Button btn;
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

    TitleLayout tl;

    /**
     * The row tapped in the open contract-type dialog; -1 means none, and OK then applies nothing.
     * It is reset to -1 when a dialog opens and after a choice is applied.
     */
    private int selectedIndex = -1;
    /**
     * Overwritten by the intent extra, by bindContract and by a 1001 result. Both submit and the
     * device picker require it to be non-empty.
     */
    private String customerId = "";
    private String customerName;
    private String contractTypeId = "";
    private String contractTypeName = "";
    /**
     * The template returned by loadContract is the object that gets submitted, so template fields
     * the form never touches are sent back with the server's values.
     */
    private CreateCustomerContractBean.ResultValueBean contractValue;
    private List<KeyValueBean> contractTypeList;
    /**
     * Formats picked dates for the three date TextViews and parses their text back to preset the
     * picker. Submit sends that text unchanged, so whatever this pattern yields is what the server
     * receives.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request code for DeviceMultipleActivity, matched in onActivityResult.
     */
    private final int deviceRequestCode = 4899;//设备
    /**
     * Devices linked to the contract. The template's list replaces it, and so does a non-empty
     * picker result. It is passed to the picker as the already-checked set and submitted
     * unchanged.
     */
    private ArrayList<ProductInfo> customerProducts = new ArrayList<>();
    private CustomerDeviceAdapter deviceAdapter;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_customer_create_customer_contract;
    }

    @Override
    public void initView() {
        // The close button opens MainActivity with a fragment_type extra; this activity is not
        // finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // The remark box takes focus and shows its cursor when the screen opens.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);

        //初始化时设置合同编号不可编辑
        et_code.setEnabled(false);
        // The same black hint colour is restored whenever img_code toggles the number field back
        // to disabled.
        et_code.setHintTextColor(getResources().getColor(R.color.black));

        // The adapter is created here and filled later by bindContract or by a device-picker
        // result.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
    }

    @Override
    public void initData() {
        // If the extra is absent, customerId is null and the request carries the text null.
        // bindContract later replaces it with the template's customer.
        customerId = getIntent().getStringExtra("customerId");
        loadContract();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 returns a customer and 1002 a contract type, each as a
        // CustomerMessage under "Data".
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            customerName = customerMessage.getName();
            tv_customer.setText(customerName);
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            contractTypeId = customerMessage.getID();
            contractTypeName = customerMessage.getName();
            tv_type.setText(contractTypeName);
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {//选择设备返回
            // An empty or missing list leaves the previous selection in place, so this result
            // never clears the devices.
            ArrayList<ProductInfo> bean = data.getParcelableArrayListExtra("Data");
            if (bean != null && bean.size() > 0) {
                customerProducts = bean;
                deviceAdapter.setProducts(customerProducts);
            }
        }
    }

    @Override
    public void addListneer() {

    }

    /**
     * A single handler for every click the ViewBinder wires, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elneto.esh.R.id.btn:
                // Submit is ignored until loadContract has stored a template.
                if (contractValue == null) {
                    return;
                }
                // With et_code enabled, the user must type a number. With it disabled, an empty
                // contract number is sent.
                if (et_code.isEnabled()) {
                    String contractNumber = et_code.getText().toString();
                    if (TextUtils.isEmpty(contractNumber)) {
                        showToast("请输入合同编号");
                        return;
                    } else {
                        contractValue.setContractNumber(contractNumber);
                    }
                } else {
                    contractValue.setContractNumber("");
                }

                // Each check stops at the first empty field with a prompt. Values already copied
                // onto contractValue stay there, and the next attempt overwrites them.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                } else {
                    contractValue.setCustomerID(customerId);
                    // customerName comes from the template in bindContract, or from the customer
                    // picker result (1001).
                    contractValue.setCustomerName(customerName);
                }
                String contractName = et_name.getText().toString();
                if (TextUtils.isEmpty(contractName)) {
                    showToast("请输入合同名称");
                    return;
                } else {
                    contractValue.setContractName(contractName);
                }
                if (TextUtils.isEmpty(contractTypeId)) {
                    showToast("请选择合同类型");
                    return;
                } else {
                    contractValue.setContractType(contractTypeId);
                    contractValue.setContractTypeName(contractTypeName);
                }
                String money = et_price.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入合同金额");
                    return;
                } else {
                    contractValue.setContractAmount(money);
                }
                String signer = et_sign_name.getText().toString();
                if (TextUtils.isEmpty(signer)) {
                    showToast("请输入签订人");
                    return;
                } else {
                    contractValue.setSigningPerson(signer);
                }
                // Only emptiness is checked for the dates; the signing, start and end dates are
                // not compared with each other.
                String signDate = tv_date_sign.getText().toString();
                if (TextUtils.isEmpty(signDate)) {
                    showToast("请选择签订日期");
                    return;
                } else {
                    contractValue.setSigningDate(signDate);
                }
                String startDate = tv_date_start.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择生效日期");
                    return;
                } else {
                    contractValue.setContractStart(startDate);
                }
                String endDate = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择到期日期");
                    return;
                } else {
                    contractValue.setContractEnd(endDate);
                }
                //关联设备
                contractValue.setCustomerProducts(customerProducts);
                contractValue.setRemark(et_remark.getText().toString());
                // The service space id always comes from preferences, replacing whatever the
                // template held.
                contractValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitContract();
                break;
            case com.elneto.esh.R.id.ll_customer:
                showToast("客户不能编辑");
                break;
            case com.elneto.esh.R.id.img_code:
                // Switches between the default number (disabled, black hint) and a typed number
                // (enabled, focused, gray hint). The text is cleared either way, so a typed number
                // is lost when switching back.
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
                    et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.font_newGray));
                }
                break;
            case com.elneto.esh.R.id.ll_type://弹窗 合同类型
                // Does nothing before the template loads, because showKeyValueDialog returns on a
                // null list.
                showKeyValueDialog(contractTypeList, "合同类型");
                break;
            case com.elneto.esh.R.id.ll_date_sign:
                DatePickerDialog pickerDialog = new DatePickerDialog(mContext);
                // A picked date is written as yyyy-MM-dd; when the picker is dismissed, the text
                // is left as it was.
                pickerDialog.setOnDateChangeListener(date -> tv_date_sign.setText(dateFormat.format(date)));
                pickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                // Parsing the current text presets the picker. Empty or unparsable text throws
                // ParseException, which is only logged, so the dialog opens without a preset date.
                try {
                    pickerDialog.setDate(dateFormat.parse(tv_date_sign.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                pickerDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_start:
                DatePickerDialog startDialog = new DatePickerDialog(mContext);
                startDialog.setOnDateChangeListener(date -> tv_date_start.setText(dateFormat.format(date)));
                startDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    startDialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_end:
                DatePickerDialog endDialog = new DatePickerDialog(mContext);
                endDialog.setOnDateChangeListener(date -> tv_date_end.setText(dateFormat.format(date)));
                endDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    endDialog.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDialog.show();
                break;

            case com.elneto.esh.R.id.img_accessory://设备选择
                // The picker needs a customer. It receives the current devices as the checked set
                // and the customer id, and its result comes back under deviceRequestCode.
                if (!TextUtils.isEmpty(customerId)) {
                    Intent deviceIntent = new
                            Intent(getApplication(), DeviceMultipleActivity.class);
                    deviceIntent.putExtra("checked_device_flag", customerProducts);
                    deviceIntent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(deviceIntent, deviceRequestCode);
                } else {
                    showToast(com.elneto.esh.R.string.choose_customer_first);
                }
                break;
        }
    }

    private void loadContract() {
        StringBuilder builder = new StringBuilder();
        // The service space id is appended straight after the base URL, so the constant must end
        // with that parameter's name. The other values follow as &name=value pairs without URL
        // encoding.
        builder.append(ConstantValue.getContractByCustomerUrl)
                .append(getPreferences().getServiceSpaceId())
                .append("&customerId=")
                .append(customerId)
                .append("&serviceNetworkId=")
                .append(getPreferences().getServiceNetworkId())
                .append("&serviceNetworkType=")
                .append(getPreferences().getServiceNetworkType())
                .append("&userId=")
                .append(getPreferences().getUserId());
        HttpRequestUtils.httpGet(builder.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonInfo) {
                super.onSuccess(jsonInfo);
                Gson gson = new Gson();
                CreateCustomerContractBean bean = gson.fromJson(jsonInfo, CreateCustomerContractBean.class);
                // A null body or a missing ResultValue leaves contractValue null, so the submit
                // button stays inert.
                if (bean == null || bean.getResultValue() == null) {
                    return;
                }
                // Stored before binding, because onViewClicked mutates and submits this same
                // object.
                contractValue = bean.getResultValue();
                bindContract(contractValue);
            }
        });
    }

    private void submitContract() {
        // The button is unclickable from here until onFinished, which blocks a second submission
        // while the request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        Gson gson = new Gson();
        // The whole template is serialized, including the fields onViewClicked just set.
        String json = gson.toJson(contractValue);
        HttpRequestUtils.httpPostJson(ConstantValue.createCustomerContractUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonInfo) {
                super.onSuccess(jsonInfo);
                try {
                    JSONObject json = new JSONObject(jsonInfo);
                    // A ResultCode of 0 closes the screen. Any other code shows ErrorMsg and keeps
                    // the form, and malformed JSON is only logged.
                    if (json.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the template onto the form and into the state fields that submit reads. The form
     * therefore starts from the server's values, including the customer and contract type.
     */
    private void bindContract(CreateCustomerContractBean.ResultValueBean bean) {
        contractTypeList = bean.getContractTypeList();
        tv_customer.setText(bean.getCustomerName());
        customerId = bean.getCustomerID();
        customerName = bean.getCustomerName();
        et_name.setText(bean.getContractName());
        tv_type.setText(bean.getContractTypeName());
        contractTypeName = bean.getContractTypeName();
        contractTypeId = bean.getContractType();
        et_price.setText(bean.getContractAmount());
        et_sign_name.setText(bean.getSigningPerson());
        tv_date_sign.setText(bean.getSigningDate());
        tv_date_start.setText(bean.getContractStart());
        tv_date_end.setText(bean.getContractEnd());
        // customerProducts becomes the template's own list, so later picker results replace it
        // rather than add to it.
        customerProducts = (ArrayList<ProductInfo>) bean.getCustomerProducts();
        deviceAdapter.setProducts(customerProducts);
        et_remark.setText(bean.getRemark());
        //初始化弹窗数据，选中当前合同类型
        for (int i = 0; i < contractTypeList.size(); i++) {
            contractTypeList.get(i).setChecked(false);
            if (bean.getContractType().equals(contractTypeList.get(i).getKey())) {
                contractTypeList.get(i).setChecked(true);
            }
        }
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        // dialog is nulled after dismissing, so a repeated call is a no-op.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 弹窗-合同类型
     */
    private void showKeyValueDialog(List<KeyValueBean> beans, String title) {
        // beans is the contractTypeList from the template, which is null until loading succeeds.
        if (beans == null) {
            return;
        }
        // Clears any pick left over from an earlier dialog, so that OK without a tap keeps the
        // current type.
        selectedIndex = -1;
        // The dialog is shown before setContentView, and the custom layout's views are then looked
        // up in its window.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, beans);
        dialog.setContentView(com.elneto.esh.R.layout.dialog_key_value_select);
        ListView lv = dialog.getWindow().findViewById(com.elneto.esh.R.id.list_select);
        TextView mTitle = dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogTitle);
        TextView btn_ok = dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogSubmit);
        TextView empty = dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_infoTip);
        // An empty list shows the tip text instead of the list.
        if (beans.size() > 0) {
            empty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            empty.setText("您还没有添加合同类型");
        }
        mTitle.setText(title);
        lv.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // The dialog is dismissed first, then the pick is applied. Example: with rows A, B and C,
        // tapping B sets selectedIndex to 1. OK then stores B's key and value, makes B the only
        // checked entry in beans and resets selectedIndex to -1. beans is the same list the next
        // dialog reopens with.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedIndex != -1) {
                    contractTypeId = beans.get(selectedIndex).getKey();
                    contractTypeName = beans.get(selectedIndex).getValue();
                    tv_type.setText(contractTypeName);
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setChecked(false);
                    }
                    beans.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long itemId) {
                // A tap only updates the adapter's selected map and selectedIndex. The beans'
                // checked flags change only on OK, so cancelling leaves the contract type as it
                // was.
                dialogAdapter.initViewMap(beans);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                //选中下标
                selectedIndex = position;
            }
        });
    }
}
