/*
 * Builds a form screen that either creates a customer or edits one passed in through the launching
 * intent, then posts the entered fields to a create or edit endpoint. onCreate binds views in
 * initView, then initData sets the title and, when a customer is supplied, fills the fields and
 * label IDs. Labels come back from ChooseCustomerFlagActivity through onActivityResult, and the
 * area comes from a CityPicker through onCitySelected. Both write into shared fields that onClick
 * reads when the submit button passes validation and calls submitCustomer.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.application.customer.customer.CustomerLabel;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.widget.CityPicker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the back, label, area and submit views and as the picker's
 * selection listener, so every screen event routes into this instance.
 */
public class CreateCustomerActivity extends BaseActivity implements View.OnClickListener,
        CityPicker.OnCitySelectedListener {
    /**
     * Request code for the label chooser. onActivityResult compares against it as this.requestCode
     * because its own parameter of the same name hides this field.
     */
    private final int requestCode = 1001;
    private TextView textViewTitle;
    private RelativeLayout rootLayout;
    private EditText nameEdit;
    private EditText telephoneEdit;
    private EditText mailEdit;
    private EditText addressEdit;
    private TextView labelNamesView;
    private TextView areaView;
    ProgressBar progressBar;
    Button submitButton;
    private EditText contactEdit;
    //城市选择器
    private CityPicker cityPicker;
    /**
     * Labels currently chosen. This stays null until a customer with label IDs is loaded or the
     * chooser returns. Entries built in initData carry only an ID, so joinLabelIds works on them
     * but their names are not set here.
     */
    private ArrayList<CustomerLabel> labels;
    /**
     * Customer received from the intent. In create mode it stays null until the label chooser
     * returns, when a blank one is made just to carry the chosen label IDs.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    Preferences preferences;
    /**
     * True when the intent's edit flag is set. It picks both the title and the endpoint used in
     * submitCustomer.
     */
    boolean editMode;
    /**
     * Set only from an incoming customer, so it is null for a new customer and is sent as the ID
     * parameter either way.
     */
    private String customerId;

    /**
     * 隐藏输入框
     */
    private void hideInput(Context context, View v) {
        // Asks the input method service to close the soft keyboard for the window holding v. Flag
        // 0 adds no extra conditions on hiding.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 显示省市县选择器
     */
    private void showCityPicker() {
        // A new picker is built on each call and seeded with the area text already shown, so
        // reopening starts from the last choice. The picked value returns through onCitySelected.
        cityPicker = new CityPicker(this);
        cityPicker.setDefaultArea(areaView.getText().toString());
        cityPicker.show(rootLayout);
        cityPicker.setOnCitySelectedListener(this);
    }

    private void initData() {
        // Null when the screen is opened without a customer, and every field fill below is guarded
        // by that check.
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        LogUtils.d("CreateCustomerActivity","customerMessage:"+new Gson().toJson(customerMessage));
        //editMode Means  create or edit
        editMode = getIntent().getBooleanExtra("editCustomerFLAG", false);
        if (!editMode) {
            textViewTitle.setText("新建客户");
        } else if (editMode) {
            textViewTitle.setText("编辑客户");
        }
        if (customerMessage != null) {
            //edit mode
            customerId = customerMessage.getID();
            nameEdit.setText(customerMessage.getName());
            // Puts the cursor after the last character of the loaded name.
            nameEdit.setSelection(customerMessage.getName().length());
            telephoneEdit.setText(customerMessage.getTelephone());
            contactEdit.setText(customerMessage.getContact());
            addressEdit.setText(customerMessage.getAddress());
            mailEdit.setText(customerMessage.getMail());
            areaView.setText(customerMessage.getArea());
            labelNamesView.setText(customerMessage.getLabelNames());
            // Label IDs arrive as one string joined with the 、 separator. Splitting "3、7" yields
            // labels with IDs "3" and "7", so submitting without reopening the chooser resends the
            // same IDs.
            String labelIDs = customerMessage.getLabelIDs();
            if (!TextUtils.isEmpty(labelIDs)) {
                labels = new ArrayList<>();
                List<String> labelIdList = Arrays.asList(labelIDs.split("、"));
                for (String id : labelIdList) {
                    CustomerLabel label = new CustomerLabel();
                    label.setID(id);
                    labels.add(label);
                }
            }
        }
    }

    /**
     * Looks up every view initData and onClick use. The label and area views get this activity as
     * their click listener so they open their pickers through onClick.
     */
    private void initView() {
        preferences = new Preferences(this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        textViewTitle = (TextView) findViewById(R.id.tv_title);
        nameEdit = (EditText) findViewById(R.id.edt_name);
        telephoneEdit = (EditText) findViewById(R.id.edt_phone);
        mailEdit = (EditText) findViewById(R.id.edt_email);
        addressEdit = (EditText) findViewById(R.id.edt_address);
        labelNamesView = (TextView) findViewById(R.id.tv_label);
        areaView = (TextView) findViewById(R.id.tv_area);
        progressBar = (ProgressBar) findViewById(R.id.pb_progressbar);
        submitButton = (Button) findViewById(R.id.btn_ok);
        contactEdit = (EditText) findViewById(R.id.edt_contact);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_label).setOnClickListener(this);
        areaView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Sets an exit animation each time the screen closes, paired with the entry animation set
        // in onCreate.
        overridePendingTransition(R.anim.keep_silent, R.anim.activity_back_translate_out);
    }

    @Override
    protected void launchLogin() {
        // intentionally does nothing
    }

    /**
     * 标签界面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the label chooser are handled. A cancelled result or missing data
        // leaves labels and the label text untouched.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // Replaces the whole selection with the list returned under "Data". An empty or
                // missing list clears the shown names.
                labels = data.getParcelableArrayListExtra("Data");
                if (labels == null || labels.size() == 0) {
                    labelNamesView.setText("");
                } else {
                    String labelNames = joinLabelNames();
                    labelNamesView.setText(labelNames);
                }
                LogUtils.log("CreateCustomerActivity", "onActivityResult:" + joinLabelNames());
                // Keeps the chosen IDs on customerMessage so the next chooser launch in onClick
                // receives them as labelsFlag. In create mode a blank message is made only for
                // this.
                if (customerMessage == null) {
                    customerMessage = new CustomerInfo.CustomerMessage();
                    customerMessage.setLabelIDs(joinLabelIds(labels));
                } else {
                    customerMessage.setLabelIDs(joinLabelIds(labels));
                }
            }
        }
    }

    /**
     * 按键监听
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: // 关闭
                finish();
                break;
            case R.id.btn_ok: // 提交
                // Checks run in order and stop at the first failure, each showing one toast: name,
                // contact, phone present, then phone format. Mail format is checked only when mail
                // is filled in, so an empty mail passes.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(this, R.string.input_customer_name, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(contactEdit.getText().toString())) {
                    Toast.makeText(this, R.string.please_selected_service_net, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(telephoneEdit.getText().toString())) {
                    Toast.makeText(this, R.string.input_contact_phone, Toast.LENGTH_SHORT).show();
                } else if (!CommonUtil.isMobileOrFixedPhone(telephoneEdit.getText().toString())) {
                    Toast.makeText(this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(mailEdit.getText().toString()) &&
                        !CommonUtil.isEmail(mailEdit.getText().toString())) {
                    Toast.makeText(this, R.string.email_format_error, Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request starts, so further taps cannot send the same
                    // customer again while this one is in flight.
                    submitButton.setEnabled(false);
                    // Null when no labels are chosen.
                    String labels=joinLabelIds(this.labels);
                    LogUtils.log("CreateCustomerActivity","labels:"+labels);
                    submitCustomer(customerId, preferences.getStringValue("ServiceSpaceID"),
                            preferences.getStringValue("ServiceNetworkID"), nameEdit.getText().toString(),
                            contactEdit.getText().toString(), telephoneEdit.getText().toString(),
                            mailEdit.getText().toString(), areaView.getText().toString(),
                            addressEdit.getText().toString(), labels);
                }
                break;
            case R.id.tv_label: // 系标签页面
                Intent intent = new Intent(CreateCustomerActivity.this,
                        ChooseCustomerFlagActivity.class);
                if (customerMessage != null) {
                    // Passes the current joined label IDs. A new customer with no earlier choice
                    // passes nothing.
                    intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_area: // 地区
                // Closes the keyboard for each text field before the picker opens so the keyboard
                // does not cover it.
                hideInput(this, nameEdit);
                hideInput(this, telephoneEdit);
                hideInput(this, mailEdit);
                hideInput(this, addressEdit);
                showCityPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_right_in,
                R.anim.activity_no_translate_out_diff);
        setContentView(R.layout.activity_create_customer);
        // initView must run before initData, because initData writes into the views initView finds
        // and would hit null fields otherwise.
        initView();
        initData();
    }

    @Nullable
    private String joinLabelIds(ArrayList<CustomerLabel> labels) {
        StringBuilder labelBuilder = new StringBuilder();
        String labelIds = null;
        if (labels != null && labels.size() != 0) {
            for (CustomerLabel label : labels) {
                labelBuilder.append(label.getID());
                labelBuilder.append("、");
            }
            labelIds = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return labelIds;
    }

    @Nullable
    private String joinLabelNames() {
        StringBuilder labelBuilder = new StringBuilder();
        String labelNames = null;
        if (labels != null && labels.size() != 0) {
            for (CustomerLabel label : labels) {
                labelBuilder.append(label.getName());
                LogUtils.d("CreateCustomerActivity", "labelBuilder:" + label.getName());
                labelBuilder.append("、");
            }
            LogUtils.log("CreateCustomerActivity", "labelBuilder-:" + labelBuilder.toString());
            labelNames = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return labelNames;
    }

    private void submitCustomer(String customerID, String spaceID, String ID, String name,
            String contact,
            String phone, String mail, String area, String address, String labelIDs) {
        String url;
        // editMode alone picks the endpoint. customerId goes into ID in both cases and is null for
        // a customer not passed in.
        if (!editMode) {
            url = "http://203.0.113.10:8081/newapi/Customer/CreateCustomer";
        } else {
            url = "http://203.0.113.10:8081/newapi/Customer/EditCustomer";
        }
        // Keys are the request field names. The ServiceNetworkID value comes from the parameter
        // named ID, while the customer's own ID comes from customerID.
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", spaceID);
        params.put("ServiceNetworkID", ID);
        params.put("Name", name);
        params.put("Contact", contact);
        params.put("Telephone", phone);
        params.put("Mail", mail);
        params.put("Area", area);
        params.put("Address", address);
        params.put("ID", customerID);
        params.put("LabelIDs", labelIDs);
        // The progress bar is shown here, and the result is handled by CustomerSubmitCallback,
        // which receives this activity.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.request(url, params, new CustomerSubmitCallback(this));
    }

    /**
     * 地区选择器回掉
     */
    @Override
    public void onCitySelected(String city) {
        LogUtils.log("TAG", "City:" + city);
        // Writes the picked area into the area view. That text is both what is submitted as Area
        // and the default for the next picker.
        if (areaView != null) {
            areaView.setText(city);
        }
    }
}
