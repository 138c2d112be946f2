/*
 * Creates, edits or renews a customer contract through a form. initData reads contractId, title
 * and the renewal flag from the intent, then loadContract fetches the contract bean. fillContract
 * copies the bean into the form when a contractId is present. onViewClicked handles every tap: it
 * opens pickers and a type dialog, and their results land in customerId, contractTypeId/Name and
 * selectedProducts. The submit tap validates the fields in order, writes them into the loaded
 * contractInfo, and submitContract posts that object as JSON to the create or edit endpoint.
 */
package com.elneto.esh.activity.application.customer.contract;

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

import com.elneto.esh.activity.common.ChooseCustomerActivity;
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
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-private so the view binder can assign and clear them. They are null
 * until binding and again after unbinding.
 */
public class CreateCustomerContractActivity extends BaseAnnotationActivity {
    ScrollEditText et_remark;
    TextView tv_customer;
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
    Button btn;

    private CustomerDeviceAdapter deviceAdapter;
    private DialogKeyValueSelectAdapter contractTypeAdapter;
    private List<KeyValueBean> contractTypeList;
    /**
     * Set only by a successful loadContract. While it is null, submit refuses with a loading
     * toast, because the form is written into this object rather than into a new one.
     */
    private CreateCustomerContractBean.ResultValueBean contractInfo;
    /**
     * Read from the intent. It selects the renew fetch URL in loadContract. With a contractId
     * present, it also routes submit to the create URL, and fillContract leaves the code field as
     * initView set it.
     */
    private boolean renewal;

    /**
     * The contract type dialog that is currently open, or null once it has been dismissed.
     */
    private AlertDialog dialog;
    // 当前选中的合同类型对应的index
    private int selectedIndex = -1;
    // 合同所属的客户编号
    private String customerId = "";
    // 客户名称
    private String customerName;

    // 合同类型编号
    private String contractTypeId = "";
    // 合同类型名称
    private String contractTypeName = "";

    // 日期的格式化
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 已经选择过的产品列表
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();
    /**
     * Request code for the device picker. Its result replaces selectedProducts only when the
     * returned list is non-empty.
     */
    private final int deviceRequestCode = 4899;

    private String title="";
    /**
     * An empty value means a new contract, and every branch tests it with TextUtils.isEmpty.
     */
    private String contractId="";

    /**
     * A missing extra becomes an empty string, so the URL built in loadContract ends in
     * "contractId=" instead of the text "null". The title is applied only when the caller supplies
     * one.
     */
    @Override
    public void initData() {

        contractId = getIntent().getStringExtra("contractId");
        title = getIntent().getStringExtra("title");
        renewal = getIntent().getBooleanExtra("renewal", false);

        if (TextUtils.isEmpty(contractId)) {
            contractId = "";
        }

        if (!TextUtils.isEmpty(title)) {
            tl.setTitle(title);
        }
        loadContract();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_create_customer_contract;
    }

    /**
     * The close action opens MainActivity with a fragment_type extra instead of only finishing
     * this screen.
     */
    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext,MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);

        // The code field starts disabled with a black hint. Submit reads the disabled state as
        // "send an empty contract number", and tapping img_code toggles this state.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));

        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * Each result is applied only on RESULT_OK with non-null data, so a cancelled picker leaves
     * the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
                    // A different customer clears the product list, because the products were
                    // picked from the previous customer's devices. For example, with current id
                    // "A", picking "B" empties the list, while picking "A" again keeps it.
                    if (!TextUtils.equals(customerId, customerMessage.getID())) {
                        selectedProducts = new ArrayList<>();
                        deviceAdapter.setProducts(selectedProducts);
                    }
                    customerId = customerMessage.getID();
                    customerName = customerMessage.getName();
                    tv_customer.setText(customerName);
                }

            }
        } else if (requestCode == 1002) {
            // A 1002 result carries the contract type in the same CustomerMessage shape that the
            // customer result uses, with its id and name.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
                    contractTypeId = customerMessage.getID();
                    contractTypeName = customerMessage.getName();
                    tv_type.setText(contractTypeName);
                }

            }
        } else if (requestCode == deviceRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<ProductInfo> array = data.getParcelableArrayListExtra("Data");
                    // A missing or empty list leaves the previous selection in place, so this path
                    // never clears the products.
                    if (array != null && array.size() > 0) {
                        selectedProducts = array;
                        deviceAdapter.setProducts(selectedProducts);
                    }
                }

            }
        }
    }


    /**
     * Shared handler for every bound click target, branched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (contractInfo == null) {
                    showToast("合同信息加载中，请稍后");
                    return;
                }
                // When the code field is enabled, the user must type a number. When it is
                // disabled, an empty number is sent.
                if (et_code.isEnabled()) {
                    String code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入合同编号");
                        return;
                    }
                    contractInfo.setContractNumber(code);
                } else {
                    contractInfo.setContractNumber("");
                }

                // Both the stored customerId and the displayed name must be non-empty. The stored
                // customerName field, not this text, is what gets written into the contract.
                String customerName = tv_customer.getText().toString();
                if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(customerName)) {
                    showToast("请选择所属客户");
                    return;
                }
                contractInfo.setCustomerID(customerId);
                contractInfo.setCustomerName(this.customerName);

                // Validation stops at the first empty field with a toast. Setters that ran before
                // it have already changed contractInfo, and the next attempt overwrites those
                // values.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入合同名称");
                    return;
                }
                contractInfo.setContractName(name);

                if (TextUtils.isEmpty(contractTypeId)) {
                    showToast("请选择合同类型");
                    return;
                }
                contractInfo.setContractType(contractTypeId);
                contractInfo.setContractTypeName(contractTypeName);

                String price = et_price.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入合同金额");
                    return;
                }
                contractInfo.setContractAmount(price);

                String signName = et_sign_name.getText().toString();
                if (TextUtils.isEmpty(signName)) {
                    showToast("请输入签订人");
                    return;
                }
                contractInfo.setSigningPerson(signName);

                // Dates are sent as the displayed text, in the yyyy-MM-dd form that the pickers
                // write or that the loaded contract provides.
                String signDate = tv_date_sign.getText().toString();
                if (TextUtils.isEmpty(signDate)) {
                    showToast("请选择签订日期");
                    return;
                }
                contractInfo.setSigningDate(signDate);

                String startDate = tv_date_start.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择生效日期");
                    return;
                }
                contractInfo.setContractStart(startDate);

                String endDate = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择到期日期");
                    return;
                }
                contractInfo.setContractEnd(endDate);
                // Products, remark and service space id are attached without checks, and the
                // remark may be empty.
                contractInfo.setCustomerProducts(selectedProducts);
                contractInfo.setRemark(et_remark.getText().toString());
                contractInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());

                submitContract();

                break;
            // Switches between the default number (field disabled, black hint) and required manual
            // entry (field enabled and focused). Both branches clear the text, so a number typed
            // earlier is not carried across.
            case R.id.img_code:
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
                    et_code.setHintTextColor(getResources().getColor(R.color.tv_666666));
                }

                break;
            case com.elneto.esh.R.id.ll_customer:
                // A customer can be chosen only for a new contract. With a contractId, the loaded
                // customer is kept.
                if(TextUtils.isEmpty(contractId)) {
                    startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 1001);
                } else {
                    showToast("客户不能编辑");
                }
                break;
            case com.elneto.esh.R.id.ll_type:
                // The type list arrives with the loaded contract, so the dialog cannot open before
                // loadContract succeeds.
                if (contractTypeList == null) {
                    showToast("合同信息加载中，请稍后");
                    return;
                }
                showContractTypeDialog(contractTypeList, "合同类型");
                break;
            case com.elneto.esh.R.id.ll_date_sign:
                // The picker is preset from the row's current text. Empty or unparseable text
                // throws ParseException, which is caught, so the preset is skipped and the dialog
                // still opens.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // The picked date is written back with the same yyyy-MM-dd pattern, so reopening
                // the row can parse it as the preset.
                datePickerDialog.setOnDateChangeListener(date -> tv_date_sign.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    Date date = dateFormat.parse(tv_date_sign.getText().toString());
                    datePickerDialog.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_start:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateChangeListener(date -> tv_date_start.setText(dateFormat.format(date)));
                datePickerDialog2.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    Date date = dateFormat.parse(tv_date_start.getText().toString());
                    datePickerDialog2.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case com.elneto.esh.R.id.ll_date_end:
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(mContext);
                datePickerDialog3.setOnDateChangeListener(date -> tv_date_end.setText(dateFormat.format(date)));
                datePickerDialog3.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    Date date = dateFormat.parse(tv_date_end.getText().toString());
                    datePickerDialog3.setDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog3.show();
                break;
            case com.elneto.esh.R.id.img_accessory:
                // Devices are chosen per customer, so the picker needs customerId. It also
                // receives the current selection to show as already checked.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.please_choose_customer);
                    return;
                }

                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", selectedProducts);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, deviceRequestCode);
                break;

        }
    }


    //<editor-fold desc="partial method">

    /**
     * 加载合同信息
     */
    private void loadContract() {
        // The URL is the endpoint base followed by the service space id and then the contractId
        // parameter; the renewal flag selects the renew endpoint. If onSuccess is never reached,
        // contractInfo stays null and the submit and type taps keep reporting that loading is in
        // progress.
        String url;
        if(renewal) {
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
                // The whole response is parsed into the bean. fillContract then receives the same
                // object that submit will later fill and post.
                CreateCustomerContractBean bean = new Gson().fromJson(result, CreateCustomerContractBean.class);
                contractInfo = bean.getResultValue();
                fillContract(contractInfo);
            }
        });
    }

    /**
     * The button stays unclickable until onFinished, so a second post cannot start while one is
     * pending. New contracts and renewals use the create URL; only an existing contract without
     * renewal uses the edit URL.
     */
    private void submitContract() {
        btn.setClickable(false);
        showLoadingDialog();
        String url;
        if (TextUtils.isEmpty(contractId)) {
            url = ConstantValue.createCustomerContractUrl;
        } else {
            if(renewal) {
                url = ConstantValue.createCustomerContractUrl;
            } else {
                url = ConstantValue.editCustomerContractUrl;
            }

        }
        // The body is contractInfo serialized by Gson, including the fields set during validation
        // and the selected products.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(contractInfo), new HttpCommonCallBackListener() {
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
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    // A ResultCode of 0 shows a success toast and closes the screen. Any other
                    // code shows ErrorMsg and keeps the form open. A body without these keys
                    // throws JSONException, which is only logged.
                    JSONObject jobj = new JSONObject(result);
                    if (jobj.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jobj.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 填充合同信息
     *
     * @param info
     */
    private void fillContract(CreateCustomerContractBean.ResultValueBean info) {
        // The type list is always taken from the bean, but form fields are filled only when a
        // contractId is set. Editing shows the stored number in an enabled field and hides the
        // toggle icon. Renewal fills the same fields but leaves the code field disabled, so its
        // number is sent empty unless the user taps img_code.
        contractTypeList = info.getContractTypeList();
        if (!TextUtils.isEmpty(contractId)) {
            if(!renewal) {
                et_code.setText(info.getContractNumber());
                img_code.setVisibility(View.GONE);
                et_code.setEnabled(true);
                et_code.setHint("请输入合同编号（必填）");
                et_code.setHintTextColor(getResources().getColor(R.color.tv_666666));

                tv_customer.setText(info.getCustomerName());
                customerId = info.getCustomerID();
                customerName = info.getCustomerName();
                et_name.setText(info.getContractName());
                tv_type.setText(info.getContractTypeName());
                contractTypeId = info.getContractType();
                contractTypeName = info.getContractTypeName();
                et_price.setText(info.getContractAmount());
                et_sign_name.setText(info.getSigningPerson());
                tv_date_sign.setText(info.getSigningDate());
                tv_date_start.setText(info.getContractStart());
                tv_date_end.setText(info.getContractEnd());
                // The cast requires getCustomerProducts to return an ArrayList instance. The list
                // becomes selectedProducts, which submit sends back.
                selectedProducts = (ArrayList<ProductInfo>) info.getCustomerProducts();
                deviceAdapter.setProducts(selectedProducts);
                et_remark.setText(info.getRemark());

                // Only the entry whose key equals the contract's type ends up checked, so the
                // dialog opens with the current type marked. For example, with keys "1", "2" and
                // "3" and type "2", only index 1 is checked.
                for (int i = 0; i < contractTypeList.size(); i++) {
                    contractTypeList.get(i).setChecked(false);
                    if (info.getContractType().equals(contractTypeList.get(i).getKey())) {
                        contractTypeList.get(i).setChecked(true);
                    }
                }
            } else {
                tv_customer.setText(info.getCustomerName());
                customerId = info.getCustomerID();
                customerName = info.getCustomerName();
                et_name.setText(info.getContractName());
                tv_type.setText(info.getContractTypeName());
                contractTypeId = info.getContractType();
                contractTypeName = info.getContractTypeName();
                et_price.setText(info.getContractAmount());
                et_sign_name.setText(info.getSigningPerson());
                tv_date_sign.setText(info.getSigningDate());
                tv_date_start.setText(info.getContractStart());
                tv_date_end.setText(info.getContractEnd());
                selectedProducts = (ArrayList<ProductInfo>) info.getCustomerProducts();
                deviceAdapter.setProducts(selectedProducts);
                et_remark.setText(info.getRemark());

                for (int i = 0; i < contractTypeList.size(); i++) {
                    contractTypeList.get(i).setChecked(false);
                    if (info.getContractType().equals(contractTypeList.get(i).getKey())) {
                        contractTypeList.get(i).setChecked(true);
                    }
                }
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="dialog">

    /**
     * 隐藏弹窗
     */
    private void dismissDialog() {
        // Dismisses only a dialog that is showing, then drops the reference so the next open
        // builds a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示合同类型
     *
     * @param list
     * @param title
     */
    private void showContractTypeDialog(final List<KeyValueBean> list, String title) {
        // The selection is unset on each open, so confirming without tapping a row keeps the
        // current type.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier. The views are then looked up from the
        // dialog's window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        contractTypeAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_keyvalue);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogTitle);
        TextView tv_right = (TextView) dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogSubmit);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        // With an empty type list, the empty-state text replaces the list view.
        if (list.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加合同类型");
        }
        tv_title.setText(title);
        listView.setAdapter(contractTypeAdapter);
        dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // Confirm closes the dialog and applies the tapped row. For example, tapping position 2
        // and confirming takes the key and value from list entry 2, checks only that entry, and
        // resets selectedIndex. Confirming with no tap just closes.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedIndex != -1) {
                    contractTypeId = list.get(selectedIndex).getKey();
                    contractTypeName = list.get(selectedIndex).getValue();
                    tv_type.setText(contractTypeName);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }

            }
        });
        // Each tap reinitialises the adapter's map from the list and then marks the tapped
        // position true, so one row shows as selected. The choice is held only in selectedIndex
        // until confirm.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contractTypeAdapter.initViewMap(list);
                contractTypeAdapter.getSelectedMap().put(position, true);
                contractTypeAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }

    //</editor-fold>
}
