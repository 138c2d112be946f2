/*
 * Shows a form for creating or editing a customer's product record and posts it to the server as
 * JSON. onCreate builds the views, pre-fills them from a ProductInfo passed in the intent, fills a
 * fixed warranty-period list and wires the period dialog. Customer, product and serial-number
 * picks come back through onActivityResult, matched on the request codes 1001, 1002 and 61680. On
 * submit the form checks that a customer and a product are shown, builds a ProductInfo from the
 * current view text, keeps the original record ID, and posts to the edit or create endpoint
 * depending on isEditMode. A ResultCode of 0 sets the NeedRefresh preference and closes the
 * screen.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ChooseProductNewActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.DguaranteePeriod;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.SelectDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields carry the form's state between the click handlers, the activity results and the
 * submit step.
 */
public class CreateNewProductFileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Supplies ServiceSpaceID for each submission and receives the NeedRefresh flag after a
     * successful save.
     */
    private Preferences preferences;
    private SelectDialog warrantyDialog;
    private ProgressBar progressBar;
    private RxPermissions rxPermissions;

    private RelativeLayout manufactureDateLayout;
    private TextView manufactureDateView;
    private RelativeLayout purchaseDateLayout;
    private TextView purchaseDateView;
    private TextView warrantyPeriodView;//保修期限
    private RelativeLayout warrantyEndLayout;
    private TextView warrantyEndView;

    /**
     * Read from the intent and false when the extra is absent. It picks the title, the endpoint
     * and the success toast, and it locks the customer choice.
     */
    private boolean isEditMode;
    /**
     * Set from the passed-in record or from the customer chooser, and sent as CustomerID.
     */
    private String customerId;
    private TextView titleView;//标题:新建或编辑
    private TextView customerNameView;
    private TextView productNameView;
    private EditText serialNumberEdit;
    private EditText remarkEdit;

    /**
     * Filled once by initWarrantyPeriods. Positions reported by the period dialog index straight
     * into this list.
     */
    private List<DguaranteePeriod> warrantyPeriodList = new ArrayList<>();
    /**
     * Stays null until a record is pre-filled or a period is picked. While it is null,
     * buildProductInfo leaves the warranty period unset.
     */
    private DguaranteePeriod selectedPeriod;
    /**
     * Used both to parse and to format the three date views. Text that does not match, for example
     * "2020/03/05" instead of "2020-03-05", cannot be parsed back into the picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The record passed in, if any. Its ID is copied into the submitted object so the server can
     * match the record.
     */
    private ProductInfo productInfo;
    /**
     * Key becomes ProductID and value becomes ProductName on submit. The key is also passed to the
     * product chooser.
     */
    private KeyValueBean.ObjArrayEntity productEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_product_file);
        // initView must run first, because initData writes into the views it looks up and
        // initWarrantyDialog uses the dialog it creates.
        initView();
        initData();
        initWarrantyPeriods();
        initWarrantyDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open so it does not outlive its activity's window.
        if (warrantyDialog != null && warrantyDialog.isShowing()) {
            warrantyDialog.dismiss();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        isEditMode = intent.getBooleanExtra("editProductFileFlag", false);


        productInfo = intent.getParcelableExtra("productItemFlag");
        // Only a passed-in record pre-fills the form. Without one, every field starts empty and
        // selectedPeriod stays null.
        if (productInfo != null) {
            customerId = productInfo.getCustomerID();
            productEntry= new KeyValueBean.ObjArrayEntity();
            productEntry.setKey(productInfo.getProductID());
            productEntry.setValue(productInfo.getProductName());

            customerNameView.setText(productInfo.getCustomerName());
            // The view shows "name-type", but productEntry keeps only the name, and
            // buildProductInfo reads ProductName from productEntry rather than from this view.
            productNameView.setText(productInfo.getProductName() + "-" + productInfo.getProductType());
            serialNumberEdit.setText(productInfo.getSerialNumber1());
            // Puts the cursor after the pre-filled serial number.
            serialNumberEdit.setSelection(productInfo.getSerialNumber1().length());
            manufactureDateView.setText(productInfo.getManufactureDate());
            purchaseDateView.setText(productInfo.getPurchaseDate());
            // When the stored name is empty, the view keeps the text it already had.
            if (!TextUtils.isEmpty(productInfo.getWarrantyPeriodName())) {
                warrantyPeriodView.setText(productInfo.getWarrantyPeriodName());
            }
            warrantyEndView.setText(productInfo.getWarrantyEnd());
            remarkEdit.setText(productInfo.getRemark());

            selectedPeriod = new DguaranteePeriod();
            // Only the stored period value is kept here. The period name travels separately
            // through the view text.
            selectedPeriod.setDguaranteePeriod(productInfo.getWarrantyPeriod());
        }

        if (isEditMode) {
            titleView.setText("编辑设备档案");
        } else {
            titleView.setText("新建设备档案");
        }
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        warrantyDialog = new SelectDialog(this);

        titleView = (TextView) findViewById(R.id.titleView);
        customerNameView = (TextView) findViewById(R.id.customerNameView);
        productNameView = (TextView) findViewById(R.id.productNameView);
        serialNumberEdit = (EditText) findViewById(R.id.serialNumberEdit);
        manufactureDateView = (TextView) findViewById(R.id.manufactureTimeView);
        purchaseDateView = (TextView) findViewById(R.id.purchaseDateView);
        warrantyPeriodView = (TextView) findViewById(R.id.warrantyPeriodView);
        warrantyEndView = (TextView) findViewById(R.id.warrantyEndView);
        remarkEdit = (EditText) findViewById(R.id.remarkEdit);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        findViewById(R.id.backImg).setOnClickListener(this);
        findViewById(R.id.scanImgView).setOnClickListener(this);
        findViewById(R.id.customerNameLayout).setOnClickListener(this);
        findViewById(R.id.productNameLayout).setOnClickListener(this);
        // Kept as fields because showDatePicker decides which view to fill by comparing the ID of
        // the layout it was given.
        manufactureDateLayout = (RelativeLayout) findViewById(R.id.manufactureDateLayout);
        manufactureDateLayout.setOnClickListener(this);
        purchaseDateLayout = (RelativeLayout) findViewById(R.id.purchaseDateLayout);
        purchaseDateLayout.setOnClickListener(this);
        warrantyEndLayout = (RelativeLayout) findViewById(R.id.warrantyEndLayout);
        warrantyEndLayout.setOnClickListener(this);
        findViewById(R.id.warrantyPeriodLayout).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        // The result comes back to onActivityResult under this same request code.
        startActivityForResult(intent, 61680);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Customer chooser result, used only when it succeeded and carries data.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customer = data.getParcelableExtra("Data");
            LogUtils.log("CreateNewProductFileAct", "onActivityResult:" + customer.getName());
            customerId = customer.getID();
            customerNameView.setText(customer.getName());
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Product chooser result. It replaces productEntry, and the view then shows the value
            // alone, without the type suffix used during pre-fill.
            KeyValueBean.ObjArrayEntity product = data.getParcelableExtra("Data");
            if (product != null) {
                productNameView.setText(product.getValue());
                productEntry = product;
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            // The scanned text becomes the serial number, with the cursor placed at its end.
            String result = data.getStringExtra("result");
            serialNumberEdit.setText(result);
            serialNumberEdit.setSelection(result.length());
        }
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one, so pressing back does not return to the
        // form.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.customerNameLayout:
                // In edit mode the customer cannot be changed, so the chooser is never opened.
                if (!isEditMode) {
                    Intent gotoCustomer = new Intent(this, ChooseCustomerActivity.class);
                    startActivityForResult(gotoCustomer, 1001);
                } else {
                    Toast.makeText(this, "不能修改客户", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.productNameLayout:
                Intent gotoProduct = new Intent(this, ChooseProductNewActivity.class);
                if (productEntry!=null) {
                    // Passes the current product key to the chooser when a product is already set.
                    gotoProduct.putExtra("productKeyFlag", productEntry.getKey());
                }
                startActivityForResult(gotoProduct, 1002);
                break;
            case R.id.warrantyPeriodLayout:
                if (warrantyDialog != null && !warrantyDialog.isShowing()) {
                    warrantyDialog.show();
                    // Passes the list together with the name currently shown, after the dialog has
                    // been shown.
                    warrantyDialog.setPeriods(warrantyPeriodList, warrantyPeriodView.getText().toString());
                }
                break;
            case R.id.manufactureDateLayout:
                showDatePicker(manufactureDateLayout, manufactureDateView.getText().toString());
                break;
            case R.id.purchaseDateLayout:
                showDatePicker(purchaseDateLayout, purchaseDateView.getText().toString());
                break;
            case R.id.warrantyEndLayout:
                showDatePicker(warrantyEndLayout, warrantyEndView.getText().toString());
                break;
            case R.id.scanImgView:
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested permission. Each denied one
                    // shows a toast, and only a granted CAMERA launches the scanner. With both
                    // granted the scanner opens once; with camera denied and storage granted, only
                    // the toast appears.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(CreateNewProductFileActivity.this, getString(R.string.toast_open_permission), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                startCaptureActivityForResult();
                            }
                        }
                    });
                }
                break;
            case R.id.submitBtn:
                // Validation looks only at the displayed text, checking the customer first and
                // then the product.
                if (TextUtils.isEmpty(customerNameView.getText().toString())) {
                    Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(productNameView.getText().toString())) {
                    Toast.makeText(this, "请选择产品", Toast.LENGTH_SHORT).show();
                } else {
                    // This local object shadows the field; this.productInfo is still the record
                    // that was passed in.
                    ProductInfo productInfo = buildProductInfo();
                    // When no record was passed in, the ID stays unset, as a new record needs.
                    if (this.productInfo!=null) {
                        productInfo.setID(this.productInfo.getID());
                    }
                    submitProductFile(new Gson().toJson(productInfo));
                }
                break;
        }
    }

    private void submitProductFile(String json) {
        String createProductFileUrl;
        // The same JSON body goes to either endpoint. Only isEditMode chooses between them.
        if (isEditMode) {
            createProductFileUrl = "https://app.service.example/newapi/Customer/EditCustomerProduct";
        } else {
            createProductFileUrl = "https://app.service.example/newapi/Customer/CreateCustomerProduct";
        }
        LogUtils.log("CreateNewProductFileAct", "createProductFileUrl:" + createProductFileUrl);
        LogUtils.log("CreateNewProductFileAct", "createProductFile-json:" + json);

        // Hidden again in onFinished, which runs after either onSuccess or onError.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(createProductFileUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateNewProductFileAct", "createProductFile-onSuccess:" + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means success. The toast still uses this activity as its
                    // context after finish() has been called. Any other code shows the server's
                    // ErrorMsg, and the form stays open.
                    if (code == 0) {
                        CreateNewProductFileActivity.this.finish();
                        // Stored as the preference NeedRefresh = true.
                        preferences.setBoolean("NeedRefresh", true);
                        if (isEditMode) {
                            Toast.makeText(CreateNewProductFileActivity.this, R.string.entrust_successful, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateNewProductFileActivity.this, R.string.create_successful, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CreateNewProductFileActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A response that cannot be parsed, or that lacks ResultCode, is only logged.
                    // No toast is shown and the form stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network errors are only logged. The user sees the progress bar disappear,
                // through onFinished, and nothing else.
                LogUtils.log("CreateNewProductFileAct", "createProductFile-onError:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initWarrantyDialog() {
        warrantyDialog.setItemClickListener(new SelectDialog.OnItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // The pick takes effect at once: both the period object and the shown name are
                // updated before any confirm.
                selectedPeriod = warrantyPeriodList.get(position);
                warrantyPeriodView.setText(warrantyPeriodList.get(position).getDguaranteePeriodName());
            }

            @Override
            public void onConfirm() {
                // The pick was already kept in onItemSelected, so confirm keeps it in both modes.
            }
        });
    }

    @NonNull
    private ProductInfo buildProductInfo() {
        // Built from scratch using the current view state. The ID and any field not set here keep
        // their defaults.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCustomerName(customerNameView.getText().toString());
        productInfo.setCustomerID(customerId);
        productInfo.setProductID(productEntry.getKey());
        productInfo.setProductName(productEntry.getValue());
        productInfo.setSerialNumber1(serialNumberEdit.getText().toString());
        productInfo.setManufactureDate(manufactureDateView.getText().toString());
        productInfo.setPurchaseDate(purchaseDateView.getText().toString());
        productInfo.setWarrantyPeriodName(warrantyPeriodView.getText().toString());
        // The period value is sent only when a period is known, while the period name is always
        // taken from the view text.
        if (selectedPeriod != null) {
            productInfo.setWarrantyPeriod(selectedPeriod.getDguaranteePeriod());
        }
        productInfo.setWarrantyEnd(warrantyEndView.getText().toString());
        productInfo.setRemark(remarkEdit.getText().toString());
        // The service space comes from preferences, not from the form.
        productInfo.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        return productInfo;
    }

    private void initWarrantyPeriods() {
        // The first argument is the period value and the second is the display name. List order
        // sets the dialog positions, so position 0 maps to value 1 and position 14 to value 15.
        warrantyPeriodList.add(new DguaranteePeriod(1, "无保修"));
        warrantyPeriodList.add(new DguaranteePeriod(2, "一个月"));
        warrantyPeriodList.add(new DguaranteePeriod(3, "三个月"));
        warrantyPeriodList.add(new DguaranteePeriod(4, "六个月"));
        warrantyPeriodList.add(new DguaranteePeriod(5, "一年"));
        warrantyPeriodList.add(new DguaranteePeriod(6, "二年"));
        warrantyPeriodList.add(new DguaranteePeriod(7, "三年"));
        warrantyPeriodList.add(new DguaranteePeriod(8, "四年"));
        warrantyPeriodList.add(new DguaranteePeriod(9, "五年"));
        warrantyPeriodList.add(new DguaranteePeriod(10, "六年"));
        warrantyPeriodList.add(new DguaranteePeriod(11, "七年"));
        warrantyPeriodList.add(new DguaranteePeriod(12, "八年"));
        warrantyPeriodList.add(new DguaranteePeriod(13, "九年"));
        warrantyPeriodList.add(new DguaranteePeriod(14, "十年"));
        warrantyPeriodList.add(new DguaranteePeriod(15, "终身"));
    }

    private void showDatePicker(View view, String selectedDateString) {
        // A new dialog is built on every call, so no picker state carries over between fields.
        DatePickerDialog datePicker = new DatePickerDialog(this);
        // With empty text the dialog keeps its own default date. With unparseable text, the
        // exception is logged and the default is kept as well.
        if (!TextUtils.isEmpty(selectedDateString)) {
            try {
                Date selectedDate = dateFormat.parse(selectedDateString);
                datePicker.setDate(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePicker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                // The date is formatted back to yyyy-MM-dd, for example 5 March 2020 becomes
                // "2020-03-05". The layout ID then picks which of the three views receives it.
                String dateString = dateFormat.format(date);
                if (view.getId() == R.id.manufactureDateLayout) {
                    manufactureDateView.setText(dateString);
                } else if (view.getId() == R.id.purchaseDateLayout) {
                    purchaseDateView.setText(dateString);
                } else if (view.getId() == R.id.warrantyEndLayout) {
                    warrantyEndView.setText(dateString);
                }
            }
        });
        datePicker.setDisplayText(true, "选择日期");
        datePicker.show();
    }
}
