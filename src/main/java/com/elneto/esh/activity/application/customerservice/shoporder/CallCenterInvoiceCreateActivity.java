/*
 * Displays and submits the invoice request for one order. initData reads the order id, customer id
 * and title from the launching intent and fetches the current invoice, which fills invoiceInfo and
 * the form. Two string codes drive the screen: propertyType ("1" ordinary, "2" VAT special) and
 * headType ("1" personal, "2" company). They decide which sections are visible, which option each
 * picker dialog marks, what type the title chooser receives, and which fields submission checks. A
 * title picked in the chooser comes back through onActivityResult and fills the matching inputs.
 * Submitting copies the form into invoiceInfo and posts it as JSON.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderChangeInvoiceBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceSubjectBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterInvoiceCreateActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    TextView tv_property;
    TextView tv_head_type;
    EditText et_customer;
    TextView tv_price;
    EditText et_contact;
    EditText et_email;
    EditText et_phone;
    LinearLayout ll_head_self;
    EditText et_remark;
    EditText et_normal_company_name;
    EditText et_normal_company_code;
    EditText et_normal_company_address;
    EditText et_normal_company_phone;
    EditText et_normal_company_bank;
    EditText et_normal_company_bank_num;
    LinearLayout ll_normal;
    LinearLayout ll_normal_company;
    Button btn;

    /**
     * Used only by the close handler to return to MainActivity.
     */
    private Intent intent;

    private String orderId;
    private String title;
    private AlertDialog dialog;
    /**
     * Options for the invoice-type picker; stays empty until refreshTaxTypeOptions runs after
     * loading, so the dialog then shows its no-data text.
     */
    private List<KeyValueBean> taxTypeList = new ArrayList<>();
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Options for the title-type picker, rebuilt by refreshHeadTypeOptions whenever the selection
     * is synced.
     */
    private List<KeyValueBean> headTypeList = new ArrayList<>();
    /**
     * Row picked in the open type dialog but not yet confirmed; -1 means no pick.
     */
    private int propertyIndex = -1;
    private int headTypeIndex = -1;
    /**
     * Defaults to ordinary invoice with a personal title until the loaded invoice overwrites both
     * codes.
     */
    private String propertyType = "1";
    private String headType = "1";
    /**
     * Overwritten in initData with the intent extra, which is null if the launcher did not supply
     * it.
     */
    private String customerId = "";
    /**
     * Passed to startActivityForResult for the title chooser; onActivityResult compares against
     * the same value.
     */
    private final int requestCode = 0x00001102;
    /**
     * Starts as an empty bean so submission always has an object, then is replaced by the loaded
     * invoice; submit writes the form into it.
     */
    private CallCenterOrderChangeInvoiceBean.ResultValueBean
            invoiceInfo = new CallCenterOrderChangeInvoiceBean.ResultValueBean();
    /**
     * Replaced with a fresh bean on every submit branch, so fields from another title type are not
     * carried over.
     */
    private CallCenterOrderCreateInvoiceSubjectBean
            invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_invoice_create;
    }

    @Override
    public void initView() {
        // Closing returns to MainActivity with fragment_type 1 and finishes this screen, instead
        // of going back to the previous one.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The order id is put directly into the load URL, so it has to be present before
        // loadInvoiceInfo runs.
        orderId = getIntent().getStringExtra("id");
        customerId = getIntent().getStringExtra("customerId");
        title = getIntent().getStringExtra("title");
        // The screen title is taken from the launcher, not from the loaded data.
        tl.setTitle(title);
        //加载发票信息
        loadInvoiceInfo();
    }

    @Override
    public void addListneer() {

    }

    /**
     * 选择数据返回
     ***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the title chooser is handled; a cancelled chooser leaves the form
        // as it was.
        if (requestCode == 0x00001102 && resultCode == RESULT_OK) {

            // The chooser returns the chosen title as a serializable extra under "data"; a null
            // value is ignored.
            CallCenterOrderChooseTitleBean.ResultValueBean invoice = (CallCenterOrderChooseTitleBean.ResultValueBean) data.getSerializableExtra("data");

            if (invoice != null) {
                applyChosenTitle(invoice);
            }
        }
    }

    public void onViewClicked(View view) {
        // One handler serves every listener set by the binder, choosing the action by the clicked
        // view's id.
        switch (view.getId()) {
            //发票性质
            case R.id.ll_property:
                // The live list is passed, so confirming in the dialog updates its checked flags
                // for the next time it opens.
                showPropertyDialog(taxTypeList, "发票性质");
                break;
            //抬头类型
            case R.id.ll_head_type:
                showHeadTypeDialog(headTypeList, "抬头类型");
                break;
            case R.id.iv_title_choose:
            case R.id.ll_title_choose:
                //选择抬头，传抬头类型
                Intent intent = new Intent(mContext, CallCenterInvoiceChooseTitleActivity.class);
                intent.putExtra("customerId", customerId);
                //如果是增值税发票，应该是传企业单位
                if ("1".equals(propertyType)) {
                    intent.putExtra("type", headType);
                } else {
                    intent.putExtra("type", "2");
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn:
                //提交
                //发票抬头数据处理
                //个人
                if ("1".equals(propertyType) && "1".equals(headType)) {
                    String customer = et_customer.getText().toString();
                    // An empty title stops submission with a toast; nothing is sent.
                    if (TextUtils.isEmpty(customer)) {
                        showToast("请选择抬头名称");
                        return;
                    }
                    //性质，联系人，联系邮箱，联系电话
                    invoiceInfo.setType(propertyType);
                    // Contact name, mail and phone are copied without any check and may be empty.
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());

                    //类型，抬头名称
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(customer);
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                //单位
                if ("1".equals(propertyType) && "2".equals(headType)) {
                    String nameStr = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(nameStr)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String nameCodeStr = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(nameCodeStr)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    invoiceInfo.setType(propertyType);
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());

                    //类型，抬头客户名称，纳税人识别号，公司地址，公司电话，开户银行，银行账号
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(nameStr);
                    invoiceSubject.setUSCI(nameCodeStr);
                    invoiceSubject.setAddress(et_normal_company_address.getText().toString());
                    invoiceSubject.setFixedPhone(et_normal_company_phone.getText().toString());
                    invoiceSubject.setBankName(et_normal_company_bank.getText().toString());
                    invoiceSubject.setBankAccount(et_normal_company_bank_num.getText().toString());
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                //增值税发票
                if ("2".equals(propertyType)) {
                    //每个字段都必填
                    String nameStr = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(nameStr)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String nameCodeStr = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(nameCodeStr)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    String companyAddressStr = et_normal_company_address.getText().toString();
                    if (TextUtils.isEmpty(companyAddressStr)) {
                        showToast("请输入公司地址");
                        return;
                    }
                    String companyPhoneStr = et_normal_company_phone.getText().toString();
                    if (TextUtils.isEmpty(companyPhoneStr)) {
                        showToast("请输入公司电话");
                        return;
                    }
                    String bankAddressStr = et_normal_company_bank.getText().toString();
                    if (TextUtils.isEmpty(bankAddressStr)) {
                        showToast("请输入开户银行");
                        return;
                    }
                    String bankAddressNumStr = et_normal_company_bank_num.getText().toString();
                    if (TextUtils.isEmpty(bankAddressNumStr)) {
                        showToast("请输入银行账号");
                        return;
                    }
                    // A VAT invoice always carries a company title, so headType is forced to "2"
                    // both for the request and for later screen updates.
                    headType = "2";
                    invoiceInfo.setType(propertyType);
                    invoiceInfo.setContactName(et_contact.getText().toString());
                    invoiceInfo.setContactMail(et_email.getText().toString());
                    invoiceInfo.setContactTelephone(et_phone.getText().toString());

                    //类型，抬头客户名称，纳税人识别号，公司地址，公司电话，开户银行，银行账号
                    invoiceSubject = new CallCenterOrderCreateInvoiceSubjectBean();
                    invoiceSubject.setType(headType);
                    invoiceSubject.setTitle(nameStr);
                    invoiceSubject.setUSCI(nameCodeStr);
                    invoiceSubject.setAddress(companyAddressStr);
                    invoiceSubject.setFixedPhone(companyPhoneStr);
                    invoiceSubject.setBankName(bankAddressStr);
                    invoiceSubject.setBankAccount(bankAddressNumStr);
                    invoiceInfo.setInvoiceSubject(invoiceSubject);
                }
                // The remark is copied on every path that reaches submission, including one where
                // no branch above matched.
                invoiceInfo.setRemark(et_remark.getText().toString());
                //提交
                submitInvoice();
                break;
        }
    }

    /**
     * 提交开票
     ***/
    private void submitInvoice() {
        // The button stays unclickable while the request runs, so a second tap cannot post the
        // invoice again.
        btn.setClickable(false);
        showLoadingDialog();
        // The whole invoiceInfo bean, including the loaded fields the form does not edit, is
        // serialized by Gson as the request body.
        HttpRequestUtils.httpPostJson(
                ConstantValue.issueInvoiceUrl,
                new Gson().toJson(invoiceInfo),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // ResultCode 0 means success, and the screen closes; any other code
                            // shows the server's ErrorMsg and keeps the form open.
                            if (object.getInt("ResultCode") == 0) {
                                finish();
                                showToast("成功");
                            } else {
                                showToast(object.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e, boolean b) {
                        super.onError(e, b);
                        showToastErr();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Re-enables submission and removes the loading dialog after the request
                        // ends.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Copies the loaded company title and contact data into the form and syncs both type codes
     * from the bean; showInvoiceInfo uses it for VAT invoices.
     */
    private void fillCompanyInvoice() {
        propertyType = invoiceInfo.getType();
        // Relies on the loaded invoice always having an invoiceSubject; every fill method here
        // dereferences it.
        headType = invoiceInfo.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceInfo.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceInfo.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_normal_company_address.setText(invoiceInfo.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceInfo.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceInfo.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceInfo.getInvoiceSubject().getBankAccount());
    }

    /**
     * Fills the same fields as fillCompanyInvoice; showInvoiceInfo uses it for ordinary invoices
     * with a company title.
     */
    private void fillCompanyInvoiceFields() {
        propertyType = invoiceInfo.getType();
        headType = invoiceInfo.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceInfo.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceInfo.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_normal_company_address.setText(invoiceInfo.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceInfo.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceInfo.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceInfo.getInvoiceSubject().getBankAccount());
    }

    /**
     * For a personal title only the contact fields and the title name are filled; company inputs
     * keep whatever they held.
     */
    private void fillPersonalInvoice() {
        propertyType = invoiceInfo.getType();
        headType = invoiceInfo.getInvoiceSubject().getType();
        et_contact.setText(invoiceInfo.getContactName());
        et_email.setText(invoiceInfo.getContactMail());
        et_phone.setText(invoiceInfo.getContactTelephone());
        et_customer.setText(invoiceInfo.getInvoiceSubject().getTitle());
    }

    /**
     * 展示发票信息
     ***/
    private void showInvoiceInfo() {
        // The amount is only displayed; submission never reads it back from the view.
        tv_price.setText(invoiceInfo.getAmount());
        // Both codes are set before the option lists are rebuilt, so each picker marks the loaded
        // choice.
        headType = invoiceInfo.getInvoiceSubject().getType();
        propertyType = invoiceInfo.getType();
        refreshTaxTypeOptions(propertyType);
        refreshHeadTypeOptions(headType);
        tv_property.setText(invoiceInfo.getTypeName());
        tv_head_type.setText(invoiceInfo.getInvoiceSubject().getTypeName());
        et_remark.setText(invoiceInfo.getRemark());
        //个人普票，根据抬头类型
        if ("1".equals(invoiceInfo.getType()) && "1".equals(invoiceInfo.getInvoiceSubject().getType())) {
            fillPersonalInvoice();
        }
        //企业普票
        else if ("1".equals(invoiceInfo.getType()) && "2".equals(invoiceInfo.getInvoiceSubject().getType())) {
            fillCompanyInvoiceFields();
        }
        //增值税发票数据
        else if ("2".equals(invoiceInfo.getType())) {
            fillCompanyInvoice();
        }
        // Property visibility runs first because it may force headType to "2". Example: a loaded
        // VAT invoice with subject type "1" ends with headType "2", and updateHeadTypeVisibility
        // then shows the company section.
        updatePropertyVisibility();
        updateHeadTypeVisibility();
    }

    /**
     * Rebuilds the two fixed invoice-type options and marks the one matching selectedKey.
     * selectedKey must be non-null because equals is called on it; any other value leaves both
     * flags unset.
     */
    private void refreshTaxTypeOptions(String selectedKey) {
        taxTypeList.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("普通发票");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("增值税专用发票");

        if (selectedKey.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (selectedKey.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        // Order matters: position 0 is key "1" and position 1 is key "2", and the dialogs map a
        // clicked row position back to its key.
        taxTypeList.add(keyValueBean1);
        taxTypeList.add(keyValueBean2);
    }

    /**
     * Same as refreshTaxTypeOptions for the title type: position 0 is personal ("1") and position
     * 1 is company ("2").
     */
    private void refreshHeadTypeOptions(String selectedType) {
        headTypeList.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("个人");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("企业单位");

        if (selectedType.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (selectedType.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        headTypeList.add(keyValueBean1);
        headTypeList.add(keyValueBean2);
    }

    /**
     * 加载发票信息
     ***/
    private void loadInvoiceInfo() {
        // The order id is appended directly to the base URL, followed by the userId query
        // parameter read from preferences.
        HttpRequestUtils.httpGet(
                ConstantValue.getIssueInvoiceUrl + orderId
                        + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        CallCenterOrderChangeInvoiceBean bean = new Gson().fromJson(result, CallCenterOrderChangeInvoiceBean.class);
                        // A ResultCode of 0 replaces invoiceInfo and fills the screen; otherwise
                        // the server's error message is shown, and the form keeps its defaults.
                        if (bean.getResultCode() == 0) {
                            invoiceInfo = bean.getResultValue();
                            showInvoiceInfo();
                        } else {
                            showToast(bean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e, boolean b) {
                        super.onError(e, b);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog is hidden both here and in onError.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 创建对话框
     ***/
    private void showHeadTypeDialog(final List<KeyValueBean> list, final String title) {
        // Clears any pick left from an earlier dialog that was closed without confirming.
        headTypeIndex = -1;
        // show is called before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a content view set earlier.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The adapter field is shared with the invoice-type dialog and replaced each time either
        // dialog opens.
        adapter = new DialogKeyValueSelectAdapter(this, list);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView mListView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_nodata = (TextView) dialog.getWindow().findViewById(R.id.tv_nodata);
        // An empty list shows the no-data text instead of the list.
        if (list.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        mListView.setAdapter(adapter);

        // Closing discards the pending pick; the codes and checked flags stay unchanged.
        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // A pick is applied only on OK. Example: tapping row 1 sets headTypeIndex 1, and
                // OK sets headType "2", shows "企业单位" and switches to the company section.
                if (headTypeIndex != -1) {
                    headType = list.get(headTypeIndex).getKey();
                    tv_head_type.setText(list.get(headTypeIndex).getValue());
                    updateHeadTypeVisibility();
                    // The checked flags are moved in the list itself, so reopening the dialog
                    // marks the confirmed choice.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(headTypeIndex).setChecked(true);
                    headTypeIndex = -1;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap resets the adapter's selection before marking the tapped row, so
                // only one row looks selected at a time.
                adapter.initViewMap(list);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                headTypeIndex = position;
            }
        });
    }

    /**
     * 创建对话框
     ***/
    private void showPropertyDialog(final List<KeyValueBean> list, final String title) {
        // Works like showHeadTypeDialog, except that confirming sets propertyType and updates the
        // visible sections through updatePropertyVisibility.
        propertyIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this, list);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView mListView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_nodata = (TextView) dialog.getWindow().findViewById(R.id.tv_nodata);
        if (list.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        mListView.setAdapter(adapter);

        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // With no row tapped since the dialog opened, OK only closes it.
                if (propertyIndex != -1) {
                    propertyType = list.get(propertyIndex).getKey();
                    tv_property.setText(list.get(propertyIndex).getValue());
                    //两个都需要更新
                    updatePropertyVisibility();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(propertyIndex).setChecked(true);
                    propertyIndex = -1;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.initViewMap(list);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                propertyIndex = position;
            }
        });
    }

    /**
     * Switches between the personal-title input and the company section; any headType other than
     * "1" shows the company inputs.
     */
    private void updateHeadTypeVisibility() {
        //个人
        if ("1".equals(headType)) {
            ll_head_self.setVisibility(View.VISIBLE);
            ll_normal_company.setVisibility(View.GONE);
        } else {
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 销毁dialog
     **/
    private void dismissDialog() {
        // The dialog reference is cleared only when it was still showing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Fills the personal title name from the chosen title.
     */
    private void fillPersonalTitle(CallCenterOrderChooseTitleBean.ResultValueBean invoice) {
        //抬头名称
        et_customer.setText(invoice.getTitle());
    }

    /**
     * Fills all six company inputs from the chosen title for an ordinary invoice with a company
     * title.
     */
    private void fillCompanyDetails(CallCenterOrderChooseTitleBean.ResultValueBean invoice) {
        //企业单位
        et_normal_company_name.setText(invoice.getTitle());
        //纳税人识别号
        et_normal_company_code.setText(invoice.getUSCI());
        //地址
        et_normal_company_address.setText(invoice.getAddress());
        //电话
        et_normal_company_phone.setText(invoice.getFixedPhone());
        //开户银行
        et_normal_company_bank.setText(invoice.getBankName());
        //银行账号
        et_normal_company_bank_num.setText(invoice.getBankAccount());
    }

    /**
     * Sets every section's visibility from the two codes and then rebuilds the title-type options.
     * Example: propertyType "2" forces headType "2", hides the ordinary block and the personal
     * input, and shows the company section.
     */
    private void updatePropertyVisibility() {
        //普通发票
        if ("1".equals(propertyType)) {
            //个人
            if ("1".equals(headType)) {
                tv_head_type.setText("个人");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.VISIBLE);
                ll_normal_company.setVisibility(View.GONE);
            } else {
                //单位(2)
                tv_head_type.setText("企业单位");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.GONE);
                ll_normal_company.setVisibility(View.VISIBLE);
            }
        } else {
            //增值税专用发票
            headType = "2";
            ll_normal.setVisibility(View.GONE);
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
        // Rebuilding here keeps the title-type picker's checked row in step with a headType this
        // method may have just forced.
        refreshHeadTypeOptions(headType);
    }

    /**
     * Fills the same six company inputs for a VAT special invoice.
     */
    private void fillCompanyDetailsCopy(CallCenterOrderChooseTitleBean.ResultValueBean invoice) {
        //公司名称
        et_normal_company_name.setText(invoice.getTitle());
        //纳税人识别号
        et_normal_company_code.setText(invoice.getUSCI());
        //公司地址
        et_normal_company_address.setText(invoice.getAddress());
        //公司电话
        et_normal_company_phone.setText(invoice.getFixedPhone());
        //开户银行
        et_normal_company_bank.setText(invoice.getBankName());
        //银行账号
        et_normal_company_bank_num.setText(invoice.getBankAccount());
    }

    /**
     * Rebuilds both option lists from the current codes, then fills the inputs for the current
     * case. If propertyType is "1" and headType is neither "1" nor "2", nothing is filled.
     */
    private void applyChosenTitle(CallCenterOrderChooseTitleBean.ResultValueBean invoice) {
        //默认选择
        refreshTaxTypeOptions(propertyType);
        refreshHeadTypeOptions(headType);

        //普通发票
        if ("1".equals(propertyType)) {
            //个人
            if ("1".equals(headType)) {
                fillPersonalTitle(invoice);
            } else if ("2".equals(headType)) {
                //单位(2)
                fillCompanyDetails(invoice);
            }
        } else if ("2".equals(propertyType)) {
            //增值税专用发票
            fillCompanyDetailsCopy(invoice);
        }
    }
}
