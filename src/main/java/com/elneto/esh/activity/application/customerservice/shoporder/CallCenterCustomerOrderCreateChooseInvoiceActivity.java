/*
 * Lets a call-center user decide whether an order gets an invoice, pick its nature (ordinary or
 * special VAT) and its title type (personal or company), fill in the matching fields, and return
 * the result to the calling screen. initData reads the incoming bean, state and customer id from
 * the intent. It then fills and shows the sections and builds three two-row option lists whose
 * checked flags mirror the current keys. Tapping a row opens a shared list dialog; confirming
 * writes the chosen key into invoiceNature, invoiceType or FaPIaoType and reruns the refresh
 * methods that show or hide the personal and company sections. The save button validates the
 * visible fields for the current key pair and finishes with an intent carrying the state, a
 * display label and, when invoicing, the filled bean.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceSubjectBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are assigned and later nulled by the companion binder, so they must keep
 * their names and non-private access.
 */
public class CallCenterCustomerOrderCreateChooseInvoiceActivity extends BaseAnnotationActivity {
    /**
     * 发票性质
     */
    TextView tv_property;
    /**
     * 抬头类型
     */
    TextView tv_head_type;
    /**
     * 是否开票
     */
    TextView tv_has;
    /**
     * 客户名称
     */
    EditText et_customer;
    /**
     * 联系人
     */
    EditText et_contact;
    /**
     * 邮箱
     */
    EditText et_email;
    /**
     * 电话
     */
    EditText et_phone;
    /**
     * 备注
     */
    EditText et_remark;
    /**
     * 公司名称
     */
    EditText et_normal_company_name;
    /**
     * 公司税号
     */
    EditText et_normal_company_code;
    /**
     * 地址
     */
    EditText et_normal_company_address;
    /**
     * 电话
     */
    EditText et_normal_company_phone;
    /**
     * 开户银行
     */
    EditText et_normal_company_bank;
    /**
     * 银行账号
     */
    EditText et_normal_company_bank_num;
    /**
     * ll_normal is shown only for ordinary invoices (nature "1"). ll_normal_company is shown for
     * ordinary company titles and for every special VAT invoice.
     */
    LinearLayout ll_normal;
    LinearLayout ll_normal_company;

    /**
     * ll_head_self holds the personal title input and is visible only while invoiceType is "1".
     */
    LinearLayout ll_head_self;
    /**
     * ll_has_invoice wraps all invoice details and is hidden whenever FaPIaoType is "0".
     */
    LinearLayout ll_has_invoice;
    LinearLayout ll_has;
    TitleLayout tl;
    /**
     * 类型列表
     */
    private List<KeyValueBean> gettypes = new ArrayList<>();
    /**
     * 抬头类型
     */
    private List<KeyValueBean> getHeadTitleType = new ArrayList<>();
    /**
     * 是否开票
     */
    private List<KeyValueBean> getHasTitleType = new ArrayList<>();
    /**
     * Only one list dialog exists at a time; each show method replaces this reference and
     * dismissDialog clears it.
     */
    private AlertDialog dialog;//弹窗
    // 列表适配器
    private DialogKeyValueSelectAdapter selectAdapter;
    //类型列表索引
    private int typeIndex = -1;
    //抬头类型索引
    private int HeadTitleIndex = -1;
    //是否開票
    private int HasTitleTypeIndex = -1;
    //发票性质
    private String invoiceNature = "1";
    //抬头类型
    private String invoiceType = "1";
    //是否开票
    private String FaPIaoType = "0";
    /**
     * Forwarded to the title picker so it can look up titles for this customer.
     */
    private String customerID = "";
    private CallCenterOrderDetailBean.ResultValueBean resultValue = new CallCenterOrderDetailBean.ResultValueBean();
    private Intent homeIntent;
    /*获取传递过来的发票信息*/
    private CallCenterOrderCreateInvoiceBean invoiceBean = new CallCenterOrderCreateInvoiceBean();
    /*抬头信息*/
    private CallCenterOrderCreateInvoiceSubjectBean subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
    /**
     * 获取抬头请求码
     */
    private final int requestTitle = 0x1102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_create_invoice;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Reads the extras "data", "state" and "customerId". The state should be "0" or "5" for a
        // row of the yes/no list to start checked.
        invoiceBean = (CallCenterOrderCreateInvoiceBean) getIntent().getSerializableExtra("data");
        FaPIaoType = getIntent().getStringExtra("state");
        customerID = getIntent().getStringExtra("customerId");
        // initInvoiceState works from the bean as passed in; when the state is not "0" it fills
        // the fields and sets both keys from it.
        initInvoiceState();
        if (invoiceBean != null) {
            // Keys are copied from the bean only when its type is set; otherwise the defaults "1"
            // and "1" (ordinary, personal) stay.
            if (invoiceBean.getType() != null) {
                invoiceType = invoiceBean.getInvoiceSubject().getType();
                invoiceNature = invoiceBean.getType();
            }
        }
        // The save branches call setters on invoiceBean, so an empty bean stands in when none was
        // passed.
        if (invoiceBean == null) {
            invoiceBean = new CallCenterOrderCreateInvoiceBean();
        }
        // The lists are built after the keys are final so each checked flag matches the current
        // choice, e.g. nature "2" checks the VAT row.
        buildtypeList(invoiceNature);
        buildHeadTitleList(invoiceType);
        buildHasTitleTypeList(FaPIaoType);

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        /*返回*/
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                /*返回首页*/
                homeIntent = new Intent(mContext, MainActivity.class);
                homeIntent.putExtra("fragment_type", 1);
                startActivity(homeIntent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*获取抬头信息*/
        if (requestCode == requestTitle && resultCode == Activity.RESULT_OK) {
            CallCenterOrderChooseTitleBean.ResultValueBean resultValueBean = (CallCenterOrderChooseTitleBean.ResultValueBean) data.getSerializableExtra("data");
            if (resultValueBean != null)
                applyChosenTitle(resultValueBean);
        }
    }

    /**
     * 获取发票是否开票列表
     */
    private void buildHasTitleTypeList(String type) {
        // Clearing first keeps the list at exactly two rows however often it is rebuilt.
        getHasTitleType.clear();
        KeyValueBean invoiceOption = new KeyValueBean();
        invoiceOption.setKey("5");
        invoiceOption.setValue("是");

        KeyValueBean noInvoiceOption = new KeyValueBean();
        noInvoiceOption.setKey("0");
        noInvoiceOption.setValue("否");
        // A key other than "5" or "0" sets neither row's checked flag here.
        if (type.equals("5")) {
            invoiceOption.setChecked(true);
            noInvoiceOption.setChecked(false);
        } else if (type.equals("0")) {
            noInvoiceOption.setChecked(true);
            invoiceOption.setChecked(false);
        }
        getHasTitleType.add(invoiceOption);
        getHasTitleType.add(noInvoiceOption);
    }

    /**
     * 获取发票类置列表
     */
    private void buildtypeList(String type) {
        // Same pattern as the yes/no list: two fixed rows, and the row whose key equals the
        // argument is marked checked.
        gettypes.clear();
        KeyValueBean ordinaryInvoiceOption = new KeyValueBean();
        ordinaryInvoiceOption.setKey("1");
        ordinaryInvoiceOption.setValue("普通发票");

        KeyValueBean specialInvoiceOption = new KeyValueBean();
        specialInvoiceOption.setKey("2");
        specialInvoiceOption.setValue("增值税专用发票");
        if (type.equals("1")) {
            ordinaryInvoiceOption.setChecked(true);
            specialInvoiceOption.setChecked(false);
        } else if (type.equals("2")) {
            specialInvoiceOption.setChecked(true);
            ordinaryInvoiceOption.setChecked(false);
        }
        gettypes.add(ordinaryInvoiceOption);
        gettypes.add(specialInvoiceOption);
    }

    /**
     * 获取发票抬头类型
     */
    private void buildHeadTitleList(String type) {
        // Rebuilt by refreshInvoiceLayout and applyChosenTitle as well as initData, so its checked
        // row follows invoiceType after each change.
        getHeadTitleType.clear();
        KeyValueBean personalOption = new KeyValueBean();
        personalOption.setKey("1");
        personalOption.setValue("个人");

        KeyValueBean companyOption = new KeyValueBean();
        companyOption.setKey("2");
        companyOption.setValue("企业单位");
        if (type.equals("1")) {
            personalOption.setChecked(true);
            companyOption.setChecked(false);
        } else if (type.equals("2")) {
            companyOption.setChecked(true);
            personalOption.setChecked(false);
        }
        getHeadTitleType.add(personalOption);
        getHeadTitleType.add(companyOption);
    }

    public void onViewClicked(View view) {
        // All seven click-bound views arrive here and are told apart by id.
        switch (view.getId()) {
            //抬头
            case R.id.chooseTitleBtn:
            case R.id.chooseTitle:
                Intent intent = new Intent(mContext, CallCenterInvoiceChooseTitleActivity.class);
                intent.putExtra("customerId", customerID);
                // Special VAT invoices always ask the picker for company titles ("2"); ordinary
                // ones pass the current title type.
                if ("1".equals(invoiceNature)) {
                    intent.putExtra("type", invoiceType);
                } else {
                    intent.putExtra("type", "2");
                }
                startActivityForResult(intent, requestTitle);
                break;
            case R.id.ll_save:
                resultValue.setRemark(et_remark.getText().toString());
                //不开发票
                if ("0".equals(FaPIaoType)) {
                    Intent bundle = new Intent();
                    bundle.putExtra("state", FaPIaoType);
                    bundle.putExtra("content", "否");
                    setResult(Activity.RESULT_OK, bundle);
                    finish();
                    break;
                }
                //普通个人
                if ("1".equals(invoiceNature) && "1".equals(invoiceType)) {
                    String tittle = et_customer.getText().toString();
                    if (TextUtils.isEmpty(tittle)) {
                        showToast("请选择抬头名称");
                        return;
                    }
                    invoiceBean.setType(invoiceNature);
                    invoiceBean.setContactName(et_contact.getText().toString());
                    invoiceBean.setContactMail(et_email.getText().toString());
                    invoiceBean.setContactTelephone(et_phone.getText().toString());
                    // A fresh subject bean is used so company values from an earlier choice are
                    // not carried into a personal title.
                    subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                    subjectBean.setType(invoiceType);
                    subjectBean.setTitle(tittle);
                    invoiceBean.setInvoiceSubject(subjectBean);
                    Intent bundle = new Intent();
                    bundle.putExtra("state", FaPIaoType);
                    bundle.putExtra("content", "普通发票（个人）");
                    bundle.putExtra("data", invoiceBean);
                    setResult(Activity.RESULT_OK, bundle);
                    finish();
                }
                //普通公司
                if ("1".equals(invoiceNature) && "2".equals(invoiceType)) {
                    String companyName = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(companyName)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String companyTaxCode = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(companyTaxCode)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    invoiceBean.setType(invoiceNature);
                    invoiceBean.setContactName(et_contact.getText().toString());
                    invoiceBean.setContactMail(et_email.getText().toString());
                    invoiceBean.setContactTelephone(et_phone.getText().toString());
                    subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                    subjectBean.setType(invoiceType);
                    subjectBean.setTitle(companyName);
                    subjectBean.setUSCI(companyTaxCode);
                    subjectBean.setAddress(et_normal_company_address.getText().toString());
                    subjectBean.setFixedPhone(et_normal_company_phone.getText().toString());
                    subjectBean.setBankName(et_normal_company_bank.getText().toString());
                    subjectBean.setBankAccount(et_normal_company_bank_num.getText().toString());
                    invoiceBean.setInvoiceSubject(subjectBean);
                    Intent bundle = new Intent();
                    bundle.putExtra("state", FaPIaoType);
                    bundle.putExtra("content", "普通发票（企业）");
                    bundle.putExtra("data", invoiceBean);
                    setResult(Activity.RESULT_OK, bundle);
                    finish();
                }
                //专用公司
                if ("2".equals(invoiceNature)) {
                    String companyName = et_normal_company_name.getText().toString();
                    if (TextUtils.isEmpty(companyName)) {
                        showToast("请输入公司名称");
                        return;
                    }
                    String companyTaxCode = et_normal_company_code.getText().toString();
                    if (TextUtils.isEmpty(companyTaxCode)) {
                        showToast("请输入公司税号");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_address.getText().toString())) {
                        showToast("请输入公司地址");
                        return;
                    }

                    if (TextUtils.isEmpty(et_normal_company_phone.getText().toString())) {
                        showToast("请输入公司电话");
                        return;
                    }
                    if (TextUtils.isEmpty(et_normal_company_bank.getText().toString())) {
                        showToast("请输入开户银行");
                        return;
                    }

                    if (TextUtils.isEmpty(et_normal_company_bank_num.getText().toString())) {
                        showToast("请输入银行账号");
                        return;
                    }
                    // Forcing "2" keeps the subject type a company even if the title type dialog
                    // was last set to personal.
                    invoiceType = "2";
                    invoiceBean.setType(invoiceNature);
                    invoiceBean.setContactName(et_contact.getText().toString());
                    invoiceBean.setContactMail(et_email.getText().toString());
                    invoiceBean.setContactTelephone(et_phone.getText().toString());
                    subjectBean = new CallCenterOrderCreateInvoiceSubjectBean();
                    subjectBean.setType(invoiceType);
                    subjectBean.setTitle(companyName);
                    subjectBean.setUSCI(companyTaxCode);
                    subjectBean.setAddress(et_normal_company_address.getText().toString());
                    subjectBean.setFixedPhone(et_normal_company_phone.getText().toString());
                    subjectBean.setBankName(et_normal_company_bank.getText().toString());
                    subjectBean.setBankAccount(et_normal_company_bank_num.getText().toString());
                    invoiceBean.setInvoiceSubject(subjectBean);
                    Intent bundle = new Intent();
                    bundle.putExtra("state", FaPIaoType);
                    bundle.putExtra("content", "增值税专用发票");
                    bundle.putExtra("data", invoiceBean);
                    setResult(Activity.RESULT_OK, bundle);
                    finish();
                }

                break;
            //发票性质
            case R.id.ll_property:
                showTypeDialog(gettypes, "发票性质");
                break;
            case R.id.ll_head_type:
                showHeandTypeDialog(getHeadTitleType, "抬头类型");
                break;
            case R.id.ll_has:
                showHasDialog(getHasTitleType, "是否开票");
                break;
        }
    }

    /**
     * 是否开票列表
     */
    private void showHasDialog(final List<KeyValueBean> projectList, String title) {
        // Resetting the index means confirming without tapping a row changes nothing.
        HasTitleTypeIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Outside taps cannot close the dialog; only the cancel and confirm buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, projectList);
        // The custom layout is set after show(), and its views are then looked up through the
        // dialog's window.
        dialog.setContentView(R.layout.common_list_dialog);
        ListView dialogListView = (ListView) dialog.getWindow().findViewById(R.id.rv_content);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_null = (TextView) dialog.getWindow().findViewById(R.id.tv_null);
        // An empty list shows the tv_null placeholder instead; the lists built in this class
        // always have two rows.
        if (projectList.size() > 0) {
            tv_null.setVisibility(View.GONE);
            dialogListView.setVisibility(View.VISIBLE);
        } else {
            tv_null.setVisibility(View.VISIBLE);
            dialogListView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        dialogListView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (HasTitleTypeIndex != -1) {
                    // For example, confirming row 0 sets FaPIaoType to "5", shows "是" and reveals
                    // ll_has_invoice through refreshInvoiceSection.
                    FaPIaoType = projectList.get(HasTitleTypeIndex).getKey();
                    tv_has.setText(projectList.get(HasTitleTypeIndex).getValue());
                    refreshInvoiceSection();
                    // The checked flags are rewritten so the next time this dialog opens, the
                    // confirmed row is the one marked.
                    for (int i = 0; i < projectList.size(); i++) {
                        projectList.get(i).setChecked(false);
                    }
                    projectList.get(HasTitleTypeIndex).setChecked(true);
                    HasTitleTypeIndex = -1;
                }
            }
        });
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only marks the row in the adapter and remembers its position; the screen's
                // fields change only on confirm.
                selectAdapter.initViewMap(projectList);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                HasTitleTypeIndex = position;
            }
        });
    }


    /**
     * 发票性质的选择列表
     */
    private void showTypeDialog(final List<KeyValueBean> projectList, String title) {
        // Same flow as showHasDialog, but confirming changes invoiceNature and relays out through
        // refreshInvoiceLayout.
        typeIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, projectList);
        dialog.setContentView(R.layout.common_list_dialog);
        ListView dialogListView = (ListView) dialog.getWindow().findViewById(R.id.rv_content);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_null = (TextView) dialog.getWindow().findViewById(R.id.tv_null);
        if (projectList.size() > 0) {
            tv_null.setVisibility(View.GONE);
            dialogListView.setVisibility(View.VISIBLE);
        } else {
            tv_null.setVisibility(View.VISIBLE);
            dialogListView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        dialogListView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (typeIndex != -1) {
                    // For example, confirming row 1 sets the nature to "2"; refreshInvoiceLayout
                    // then forces invoiceType "2" and shows only the company section.
                    invoiceNature = projectList.get(typeIndex).getKey();
                    tv_property.setText(projectList.get(typeIndex).getValue());
                    refreshInvoiceLayout();
                    for (int i = 0; i < projectList.size(); i++) {
                        projectList.get(i).setChecked(false);
                    }
                    projectList.get(typeIndex).setChecked(true);
                    typeIndex = -1;
                }
            }
        });
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAdapter.initViewMap(projectList);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                typeIndex = position;
            }
        });
    }


    /**
     * 发票抬头类型
     */
    private void showHeandTypeDialog(final List<KeyValueBean> projectList, String title) {
        // Same flow again, applied to invoiceType. refreshHeadSection toggles only the personal
        // and company sections and leaves ll_normal as it is.
        HeadTitleIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, projectList);
        dialog.setContentView(R.layout.common_list_dialog);
        ListView dialogListView = (ListView) dialog.getWindow().findViewById(R.id.rv_content);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_null = (TextView) dialog.getWindow().findViewById(R.id.tv_null);
        if (projectList.size() > 0) {
            tv_null.setVisibility(View.GONE);
            dialogListView.setVisibility(View.VISIBLE);
        } else {
            tv_null.setVisibility(View.VISIBLE);
            dialogListView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        dialogListView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (HeadTitleIndex != -1) {
                    invoiceType = projectList.get(HeadTitleIndex).getKey();
                    tv_head_type.setText(projectList.get(HeadTitleIndex).getValue());
                    refreshHeadSection();
                    for (int i = 0; i < projectList.size(); i++) {
                        projectList.get(i).setChecked(false);
                    }
                    projectList.get(HeadTitleIndex).setChecked(true);
                    HeadTitleIndex = -1;
                }
            }
        });
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAdapter.initViewMap(projectList);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                HeadTitleIndex = position;
            }
        });
    }

    private void dismissDialog() {
        // This does nothing when no dialog is showing. Nulling the reference leaves the next show
        // method to build a fresh dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 填充发票信息
     */
    private void fillPersonalInvoiceFields() {
        // Besides the inputs, this copies both keys from the bean so later layout refreshes follow
        // the passed-in invoice.
        invoiceNature = invoiceBean.getType();
        invoiceType = invoiceBean.getInvoiceSubject().getType();
        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());
        et_customer.setText(invoiceBean.getInvoiceSubject().getTitle());
    }

    /**
     * 填充公司信息
     */
    private void fillCompanyInvoiceFields() {
        // This fills the company inputs and contact fields from the bean's subject and resets both
        // keys from the bean.
        invoiceNature = invoiceBean.getType();
        invoiceType = invoiceBean.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceBean.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceBean.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());
        et_normal_company_address.setText(invoiceBean.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceBean.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceBean.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceBean.getInvoiceSubject().getBankAccount());

    }

    /**
     * 填充所有信息
     */
    private void fillAllInvoiceFields() {
        // Sets the same keys and fields as fillCompanyInvoiceFields; it is the branch used for
        // special VAT invoices.
        invoiceNature = invoiceBean.getType();
        invoiceType = invoiceBean.getInvoiceSubject().getType();
        et_normal_company_name.setText(invoiceBean.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(invoiceBean.getInvoiceSubject().getUSCI());
        et_contact.setText(invoiceBean.getContactName());
        et_email.setText(invoiceBean.getContactMail());
        et_phone.setText(invoiceBean.getContactTelephone());
        et_normal_company_address.setText(invoiceBean.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(invoiceBean.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(invoiceBean.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(invoiceBean.getInvoiceSubject().getBankAccount());

    }


    /**
     * 给抬头字段赋值
     */
    private void setNormalCompanyFields(CallCenterOrderChooseTitleBean.ResultValueBean resultValueBean) {
        // Copies all six company values from the chosen title into the company inputs; this is
        // used for ordinary company titles.
        et_normal_company_name.setText(resultValueBean.getTitle());
        et_normal_company_code.setText(resultValueBean.getUSCI());
        et_normal_company_address.setText(resultValueBean.getAddress());
        et_normal_company_phone.setText(resultValueBean.getFixedPhone());
        et_normal_company_bank.setText(resultValueBean.getBankName());
        et_normal_company_bank_num.setText(resultValueBean.getBankAccount());
    }

    /**
     * A personal title supplies only its name, which goes into the customer input.
     */
    private void setCustomerName(CallCenterOrderChooseTitleBean.ResultValueBean resultValueBean) {
        et_customer.setText(resultValueBean.getTitle());
    }

    /**
     * 给公司字段赋值
     */
    private void setCompanyFieldsFromTitle(CallCenterOrderChooseTitleBean.ResultValueBean resultValueBean) {
        // Used for special VAT invoices; it writes the same six company inputs as
        // setNormalCompanyFields.
        et_normal_company_name.setText(resultValueBean.getTitle());
        et_normal_company_code.setText(resultValueBean.getUSCI());
        et_normal_company_address.setText(resultValueBean.getAddress());
        et_normal_company_phone.setText(resultValueBean.getFixedPhone());
        et_normal_company_bank.setText(resultValueBean.getBankName());
        et_normal_company_bank_num.setText(resultValueBean.getBankAccount());
    }

    /**
     * 初始化发票开票信息
     */
    private void initInvoiceState() {
        // State "0" hides the details and fills nothing. Any other state shows them and fills the
        // inputs according to the bean's type and subject type.
        if ("0".equals(FaPIaoType)) {
            ll_has_invoice.setVisibility(View.GONE);
            tv_has.setText("否");
        } else {
            tv_has.setText("是");
            ll_has_invoice.setVisibility(View.VISIBLE);
            if ("1".equals(invoiceBean.getType()) && "1".equals(invoiceBean.getInvoiceSubject().getType())) {//个人
                fillPersonalInvoiceFields();
            } else if ("1".equals(invoiceBean.getType()) && "2".equals(invoiceBean.getInvoiceSubject().getType())) {//普通公司单位
                fillCompanyInvoiceFields();
            } else if ("2".equals(invoiceBean.getType())) {//增值税
                fillAllInvoiceFields();
            }
            // A type other than "1" shows the VAT label, and a subject type other than "1" shows
            // the company label.
            tv_property.setText(invoiceBean.getType().equals("1") ? "普通发票" : "增值税发票");
            tv_head_type.setText(invoiceBean.getInvoiceSubject().getType().equals("1") ? "个人" : "企业单位");
            /*刷新布局*/
            refreshInvoiceLayout();
            refreshHeadSection();
        }
    }

    /**
     * 根据发票性质,抬头类型,刷新布局
     */
    private void refreshInvoiceLayout() {
        // Chooses sections from the key pair. Ordinary personal shows ll_normal and ll_head_self;
        // ordinary company shows ll_normal and the company section; any other nature shows only
        // the company section.
        if ("1".equals(invoiceNature)) {//普通发票
            if ("1".equals(invoiceType)) {//普通,个人
                tv_head_type.setText("个人");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.VISIBLE);
                ll_normal_company.setVisibility(View.GONE);
            } else {//普通,公司
                tv_head_type.setText("企业单位");
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.GONE);
                ll_normal_company.setVisibility(View.VISIBLE);
            }
        } else {//专用,公司
            // Any nature other than "1" is treated as special VAT, which always needs a company
            // title.
            invoiceType = "2";
            ll_normal.setVisibility(View.GONE);
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
        // Rebuilding the head type list keeps its checked row in step with a forced change, e.g.
        // nature "2" leaves the company row checked.
        buildHeadTitleList(invoiceType);
    }

    /**
     * 根据抬头类型刷新布局
     */
    private void refreshHeadSection() {
        // Any title type other than "1" counts as a company here.
        if ("1".equals(invoiceType)) {//个人
            ll_head_self.setVisibility(View.VISIBLE);
            ll_normal_company.setVisibility(View.GONE);
        } else {//公司
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新页面布局
     */
    private void refreshInvoiceSection() {
        //不开发票
        if ("0".equals(FaPIaoType)) {
            // Only the outer details wrapper depends on the yes/no state; the inner sections are
            // refreshed from the other two keys either way.
            ll_has_invoice.setVisibility(View.GONE);
        } else {
            ll_has_invoice.setVisibility(View.VISIBLE);
        }
        /*刷新布局*/
        refreshInvoiceLayout();
        refreshHeadSection();
    }

    /**
     * 根据选择的抬头给布局赋值
     */
    private void applyChosenTitle(CallCenterOrderChooseTitleBean.ResultValueBean resultValueBean) {
        // Both lists are rebuilt so their checked rows match the current keys before the chosen
        // title is copied in.
        buildtypeList(invoiceNature);
        buildHeadTitleList(invoiceType);
        // Personal titles fill only the customer name; the two company branches fill all six
        // company inputs.
        if ("1".equals(invoiceNature) && "1".equals(invoiceType)) {//普通,个人
            setCustomerName(resultValueBean);
        } else if ("1".equals(invoiceNature) && "2".equals(invoiceType)) {//普通,公司
            setNormalCompanyFields(resultValueBean);
        } else if ("2".equals(invoiceNature)) {//专用,公司
            setCompanyFieldsFromTitle(resultValueBean);
        }
    }
}
