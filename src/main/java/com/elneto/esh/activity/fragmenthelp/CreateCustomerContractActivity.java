/*
 * Creates, edits or renews a customer contract through one form. On start, the intent's contractId
 * and renewal flag pick which contract template to fetch. The fetched bean supplies the
 * contract-type list and, when a contract id is given, prefills the form. Customers, devices and
 * contract types are picked through other screens or a dialog, which update the shared fields
 * customerId, products and contractTypeId; date fields take their text from a date picker. Saving
 * checks the fields in a fixed order, copies them into the fetched bean and posts it, and is
 * refused until the fetch has filled contract.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.activity.ChooseCustomerActivity;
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

public class CreateCustomerContractActivity extends BaseAnnotationActivity {

    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_sign_name)
    EditText et_sign_name;
    @BindView(R.id.tv_date_sign)
    TextView tv_date_sign;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.list_view)
    ExpendListView list_view;
    /**
     * Null until loadContract succeeds. Both saving and opening the type dialog check for null and
     * show a wait message instead.
     */
    private CreateCustomerContractBean.ResultValueBean contract;
    /**
     * This is also the list shown in the type dialog, whose entries' checked flags are updated in
     * place. The last choice therefore stays marked when the dialog opens again.
     */
    private List<KeyValueBean> contractTypes;
    /**
     * customerId starts empty so the "choose a customer first" checks work before any choice is
     * made; customerName starts null.
     */
    private String customerName, customerId = "";
    private AlertDialog contractTypeDialog;
    private String contractTypeId = "";
    private String contractTypeName = "";
    /**
     * Formats picked dates and parses the current field text back, both as a four-digit year,
     * month and day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DialogKeyValueSelectAdapter contractTypeDialogAdapter;
    /**
     * The device list shown in list_view. It is replaced wholesale, never appended to, by the
     * device picker, a customer change or the prefill.
     */
    private ArrayList<ProductInfo> products = new ArrayList<>();
    private CustomerDeviceAdapter deviceAdapter;
    /**
     * Request code matched in onActivityResult to recognise the device picker's result.
     */
    private final int deviceRequestCode = 4899;
    /**
     * contractId is empty for a new contract. A non-empty id makes the form load and edit that
     * contract, or renew it when renewal is set.
     */
    private String title = "", contractId = "";
    /**
     * -1 means no row is picked in the open type dialog. A row click sets it, and the confirm
     * button consumes it.
     */
    private int selectedTypeIndex = -1;
    /**
     * With a contract id, true loads the renewal template and saves through the create URL instead
     * of the edit URL.
     */
    private boolean renewal;

    /**
     * The reference is cleared only when the dialog was showing. A hidden dialog stays referenced
     * until the next showContractTypeDialog replaces it.
     */
    private void dismissDialog() {
        if (contractTypeDialog != null) {
            if (contractTypeDialog.isShowing()) {
                contractTypeDialog.dismiss();
                contractTypeDialog = null;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_contract;
    }

    @Override
    public void initData() {
        // contractId is normalised to empty below because it is concatenated into the fetch URL,
        // where null would appear as the text "null".
        contractId = getIntent().getStringExtra("contractId");
        title = getIntent().getStringExtra("title");
        renewal = getIntent().getBooleanExtra("renewal", false);
        if (TextUtils.isEmpty(contractId)) {
            contractId = "";
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Called even for a new contract, because the response provides the type list and the bean
        // that save fills in.
        loadContract();

    }

    @Override
    public void initView() {
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        // Disabled means no number is typed, and saving then sends an empty contract number.
        // img_code toggles this state.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
    }

    @Override
    public void addListneer() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the customer chooser, which is started with 1001.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = data;
                CustomerInfo.CustomerMessage customerMessage = intent.getParcelableExtra("Data");
                // The device list belongs to the customer, so choosing a different customer
                // empties it. Picking the same customer again keeps the list.
                if (!TextUtils.equals(customerId, customerMessage.getID())) {
                    products = new ArrayList<>();
                    deviceAdapter.setProducts(products);
                }
                customerId = customerMessage.getID();
                customerName = customerMessage.getName();
                tv_customer.setText(customerName);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = data;
                CustomerInfo.CustomerMessage customerMessage = intent.getParcelableExtra("Data");
                contractTypeId = customerMessage.getID();
                contractTypeName = customerMessage.getName();
                tv_type.setText(contractTypeName);
            }
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                Intent intent = data;
                ArrayList<ProductInfo> productInfos = intent.getParcelableArrayListExtra("Data");
                // An empty or missing list leaves the earlier selection in place; only a non-empty
                // result replaces it.
                if (productInfos != null && productInfos.size() > 0) {
                    products = productInfos;
                    deviceAdapter.setProducts(products);
                }
            }
        }
    }

    @OnClick({R.id.ll_finish, R.id.ll_home, R.id.ll_choose_customer, R.id.ll_contract_type, R.id.ll_date_sign,
            R.id.ll_date_start, R.id.ll_date_end, R.id.ll_add_device, R.id.btn_save, R.id.img_code})
    public void onViewClicked(View view) {
        // All bound click targets share this handler, and the case is chosen by view id.
        switch (view.getId()) {
            case R.id.ll_finish:
                this.finish();
                break;
            case R.id.ll_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.img_code:
                // Toggles between two modes, and both directions clear the text. Default-number
                // mode is disabled with a black hint; manual entry is enabled and focused, with an
                // error-coloured hint asking for the number.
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
                    et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.design_default_color_on_error));
                }
                break;
            case R.id.ll_choose_customer:
                // The customer can only be chosen for a new contract. Once contractId is set, the
                // customer comes from the loaded contract and cannot be changed.
                if (TextUtils.isEmpty(contractId)) {
                    startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 1001);
                } else {
                    showToast("客户不能编辑");
                }
                break;
            case R.id.ll_contract_type:

                // contractTypes is filled by fillForm, so it stays null until the fetch has
                // returned.
                if (contractTypes == null) {
                    showToast("合同信息加载中，请稍后");
                    return;
                }
                showContractTypeDialog(contractTypes, "合同类型");
                break;
            case R.id.ll_date_sign:
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                dialog.setOnDateSelectListener(date -> {
                    tv_date_sign.setText(dateFormat.format(date));
                });
                dialog.setExtraButton(true, getString(R.string.clear));
                // Preselects the date already in the field. When the field is empty or not in the
                // expected pattern, parse throws, the error is printed, and the picker opens
                // without a preselected date.
                try {
                    dialog.setSelectedDate(dateFormat.parse(tv_date_sign.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
            case R.id.ll_date_start:
                // Same flow as the signing date, writing to the start-date field.
                DatePickerDialog dateStart = new DatePickerDialog(mContext);
                dateStart.setOnDateSelectListener(date -> {
                    tv_date_start.setText(dateFormat.format(date));
                });
                dateStart.setExtraButton(true, getString(R.string.clear));
                try {
                    dateStart.setSelectedDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateStart.show();
                break;
            case R.id.ll_date_end:
                // Same flow again, for the end-date field.
                DatePickerDialog dateEnd = new DatePickerDialog(mContext);
                dateEnd.setOnDateSelectListener(date -> {
                    tv_date_end.setText(dateFormat.format(date));
                });
                dateEnd.setExtraButton(true, getString(R.string.clear));
                try {
                    dateEnd.setSelectedDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateEnd.show();
                break;
            case R.id.ll_add_device:
                // The device picker is filtered by customer, so a customer must be chosen first.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_first);
                    return;
                }
                Intent deviceIntent = new Intent(getApplication(), DeviceMultipleActivity.class);
                // The current list is passed so the picker can show these devices as already
                // checked.
                deviceIntent.putExtra("checked_device_flag", products);
                deviceIntent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(deviceIntent, deviceRequestCode);
                break;
            case R.id.btn_save:
                // contract is the bean that gets posted, so nothing can be saved before the fetch
                // fills it.
                if (contract == null) {
                    showToast("合同信息加载中，请稍后");
                    return;
                }
                // An enabled code field means manual numbering, and then the number is required. A
                // disabled field sends an empty number.
                if (et_code.isEnabled()) {
                    String code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入合同编号");
                        return;
                    }
                    contract.setContractNumber(code);
                }else{
                    contract.setContractNumber("");
                }

                // Checks run in form order and stop at the first missing field with a toast.
                // Setters already run on contract keep their values, and the next attempt
                // overwrites them.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }
                contract.setCustomerID(customerId);
                contract.setCustomerName(customerName);

                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入合同名称");
                    return;
                }
                contract.setContractName(name);

                if (TextUtils.isEmpty(contractTypeId)) {
                    showToast("请选择合同类型");
                    return;
                }
                contract.setContractType(contractTypeId);
                contract.setContractTypeName(contractTypeName);

                String price = et_price.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入合同金额");
                    return;
                }
                contract.setContractAmount(price);

                String signName = et_sign_name.getText().toString();
                if (TextUtils.isEmpty(signName)) {
                    showToast("请输入签订人");
                    return;
                }
                contract.setSigningPerson(signName);

                // Dates are sent as the text shown in their fields, in dateFormat's pattern.
                String signDate = tv_date_sign.getText().toString();
                if (TextUtils.isEmpty(signDate)) {
                    showToast("请选择签订日期");
                    return;
                }
                contract.setSigningDate(signDate);

                String startDate = tv_date_start.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择生效日期");
                    return;
                }
                contract.setContractStart(startDate);


                String endDate = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择到期日期");
                    return;
                }
                contract.setContractEnd(endDate);

                // Devices and remark are not checked; an empty list or empty remark is sent as it
                // is.
                contract.setCustomerProducts(products);
                contract.setRemark(et_remark.getText().toString());
                // The service space id is read from stored preferences, as in the fetch URL.
                contract.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitContract();

                break;
        }
    }

    /**
     * Posts the filled contract bean as JSON and closes the screen when the server reports
     * success.
     */
    private void submitContract() {

        String url;
        // A new contract or a renewal posts to the create URL. Only an existing contract without
        // renewal uses the edit URL; for example, contractId set with renewal false gives
        // editCustomerContractUrl.
        if (TextUtils.isEmpty(contractId)) {
            url = ConstantValue.createCustomerContractUrl;
        } else {
            if (renewal) {
                url = ConstantValue.createCustomerContractUrl;
            } else {
                url = ConstantValue.editCustomerContractUrl;
            }
        }


        HttpRequestUtils.httpPostJson(url, contract, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the loading dialog is hidden in both
                // cases.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonArray = new JSONObject(result);

                    // ResultCode 0 closes the screen. Any other code shows the server's ErrorMsg
                    // and keeps the form open for correction. A body that is not JSON, or lacks
                    // these keys, is printed and otherwise ignored.
                    if (jsonArray.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonArray.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the contract template for the current service space and contractId, then stores it
     * and fills the form. contractId is empty for a new contract.
     */
    private void loadContract() {
        String url;
        // The renewal flag picks the renew endpoint. Both endpoints take the service space id and
        // contractId as query values.
        if (renewal) {
            url = ConstantValue.getRenewContractUrl + getPreferences().getServiceSpaceId() + "&contractId=" + contractId;
        } else {
            url = ConstantValue.getContractUrl + getPreferences().getServiceSpaceId() + "&contractId=" + contractId;
        }
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CreateCustomerContractBean createCustomerContractBean = new Gson().fromJson(result, CreateCustomerContractBean
                        .class);
                // This same object is later posted by submitContract, so any fields the form never
                // sets keep the values the server returned.
                contract = createCustomerContractBean.getResultValue();
                fillForm(contract);

            }
        });
    }

    /**
     * Stores the type list in every case but fills the form only when a contract id was given, so
     * a new contract starts blank.
     */
    private void fillForm(CreateCustomerContractBean.ResultValueBean resultValueBean) {
        contractTypes = resultValueBean.getContractTypeList();
        if (!TextUtils.isEmpty(contractId)) {
            customerName = resultValueBean.getCustomerName();
            contractTypeName = resultValueBean.getContractTypeName();
            // Editing shows the existing number in an enabled field and hides the toggle, so the
            // number stays required on save.
            if (!renewal) {
                et_code.setText(resultValueBean.getContractNumber());
                img_code.setVisibility(View.GONE);
                et_code.setEnabled(true);
                et_code.setHint("请输入合同编号（必填）");
                et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.design_default_color_on_error));
                tv_customer.setText(resultValueBean.getCustomerName());
                customerId = resultValueBean.getCustomerID();
                et_name.setText(resultValueBean.getContractName());
                tv_type.setText(resultValueBean.getContractTypeName());
                contractTypeId = resultValueBean.getContractType();
                et_price.setText(resultValueBean.getContractAmount());
                et_sign_name.setText(resultValueBean.getSigningPerson());
                tv_date_sign.setText(resultValueBean.getSigningDate());
                tv_date_start.setText(resultValueBean.getContractStart());
                tv_date_end.setText(resultValueBean.getContractEnd());
                // The cast assumes the bean holds an ArrayList; any other List type would throw
                // ClassCastException here.
                products = (ArrayList<ProductInfo>) resultValueBean.getCustomerProducts();
                deviceAdapter.setProducts(products);
                et_remark.setText(resultValueBean.getRemark());
                // Marks only the type whose key matches the contract's type, so the dialog opens
                // with that type checked. getContractType() must not be null here.
                for (int i = 0; i < contractTypes.size(); i++) {
                    contractTypes.get(i).setChecked(false);
                    if (resultValueBean.getContractType().equals(contractTypes.get(i).getKey())) {
                        contractTypes.get(i).setChecked(true);
                    }
                }

            } else {//renewal
                tv_customer.setText(resultValueBean.getCustomerName());
                customerId = resultValueBean.getCustomerID();
                et_name.setText(resultValueBean.getContractName());
                tv_type.setText(resultValueBean.getContractTypeName());
                contractTypeId = resultValueBean.getContractType();
                et_price.setText(resultValueBean.getContractAmount());
                et_sign_name.setText(resultValueBean.getSigningPerson());
                tv_date_sign.setText(resultValueBean.getSigningDate());
                tv_date_start.setText(resultValueBean.getContractStart());
                tv_date_end.setText(resultValueBean.getContractEnd());
                products = (ArrayList<ProductInfo>) resultValueBean.getCustomerProducts();
                deviceAdapter.setProducts(products);
                et_remark.setText(resultValueBean.getRemark());
                for (int i = 0; i < contractTypes.size(); i++) {
                    contractTypes.get(i).setChecked(false);
                    if (resultValueBean.getContractType().equals(contractTypes.get(i).getKey())) {
                        contractTypes.get(i).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh selection dialog each time. A row click only records the choice; the confirm
     * button applies it to the contract-type fields and to the shared checked flags.
     */
    private void showContractTypeDialog(List<KeyValueBean> values, String title) {
        // Clears any pick left from an earlier dialog, so cancelling and reopening starts with
        // nothing pending.
        selectedTypeIndex = -1;
        contractTypeDialog = new AlertDialog.Builder(mContext).create();
        // The custom layout is set after show() because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier. The views are then looked up in
        // the dialog's window.
        contractTypeDialog.show();
        contractTypeDialog.setCanceledOnTouchOutside(false);
        contractTypeDialogAdapter = new DialogKeyValueSelectAdapter(mContext, values);
        contractTypeDialog.setContentView(R.layout.dialog_keyvalue);
        ListView itemsList = (ListView) contractTypeDialog.getWindow().findViewById(R.id.itemsList);
        TextView tvTitle = (TextView) contractTypeDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_brand_tv);
        TextView txtSure = (TextView) contractTypeDialog.getWindow().findViewById(R.id.txt_sure);
        TextView txtNoData = contractTypeDialog.getWindow().findViewById(R.id.txtNoData);
        // An empty list shows the no-types text instead of rows. Confirm then does nothing,
        // because no row can be picked.
        if (values.size() > 0) {
            txtNoData.setVisibility(View.GONE);
            itemsList.setVisibility(View.VISIBLE);

        } else {
            txtNoData.setVisibility(View.VISIBLE);
            itemsList.setVisibility(View.GONE);
            txtNoData.setText("您还没有添加合同类型");
        }
        tvTitle.setText(title);
        itemsList.setAdapter(contractTypeDialogAdapter);
        contractTypeDialog.getWindow().findViewById(R.id.txt_cancle).setOnClickListener(new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        txtSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
                // Example: clicking row 2 and then confirm sets the type to row 2's key and name.
                // It then clears all checked flags, checks row 2 and resets the index to -1.
                if (selectedTypeIndex != -1) {
                    contractTypeId = values.get(selectedTypeIndex).getKey();
                    contractTypeName = values.get(selectedTypeIndex).getValue();
                    tv_type.setText(contractTypeName);
                    for (int i = 0; i < values.size(); i++) {
                        values.get(i).setChecked(false);
                    }
                    values.get(selectedTypeIndex).setChecked(true);
                    selectedTypeIndex = -1;
                }
            }
        });
        itemsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the adapter's checks, marks the clicked position and redraws, so one row
                // shows as chosen. The index is then held until confirm.
                contractTypeDialogAdapter.resetChecked(values);
                contractTypeDialogAdapter.getCheckedMap().put(position, true);
                contractTypeDialogAdapter.notifyDataSetChanged();
                selectedTypeIndex = position;
            }
        });
    }
}
