/*
 * Shows the invoice details of one call-center shop order. initView hides the title's right text
 * and attaches the process grid adapter, and initData reads the order id from the intent extra
 * "id" and requests the invoice detail. On a reply with result code 0, the parsed result replaces
 * resultValue and showInvoiceDetail fills the text fields, picks the individual or company fill
 * method from invoice type and subject type, and then switches which header sections are visible.
 * Any other code shows the server's error message; error and completion both hide the loading
 * dialog.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterInvoiceDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderInvoiceDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

public class CallCenterOrderLookInvoiceActivity extends BaseAnnotationActivity {

    /**
     * The view fields are package-visible and unassigned here; the binder in this package fills
     * them from the layout.
     */
    TextView tv_property;
    TextView tv_head_type;
    TextView tv_price;
    TextView tv_state;
    TextView tv_price_top;
    TextView tv_state_name;
    TextView tv_date_open;
    TextView tv_date_apply;
    EditText et_customer;
    EditText et_contact;
    EditText et_email;
    EditText et_phone;
    EditText et_remark;
    EditText et_normal_company_name;
    EditText et_normal_company_code;
    EditText et_normal_company_address;
    EditText et_normal_company_phone;
    EditText et_normal_company_bank;
    EditText et_normal_company_bank_num;
    MyGridView grid_view;
    LinearLayout ll_normal;
    LinearLayout ll_normal_company;
    LinearLayout ll_head_self;
    TitleLayout tl;

    /**
     * Created in initView and given the invoice's process list when details arrive.
     */
    private CallCenterInvoiceDetailAdapter adapter;
    /**
     * Stays empty until initData reads the "id" extra; it is appended directly to the detail URL.
     */
    private String orderId = "";
    /**
     * Starts as an empty bean and is replaced as a whole by the server's result value; the layout
     * and fill methods read only this field.
     */
    private CallCenterOrderInvoiceDetailBean.ResultValueBean resultValue = new CallCenterOrderInvoiceDetailBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_look_invoice;
    }

    /**
     * 根据不同种类的发票显示不同的头部布局
     */
    private void updateInvoiceLayout() {
        // Type "1" shows the normal section and chooses between the self header and the company
        // block by subject type; any other type hides the normal section and the self header and
        // shows only the company block. Example: type "1" with subject "2" leaves normal and
        // company visible and the self header hidden.
        if ("1".equals(resultValue.getType())) {
            if ("1".equals(resultValue.getInvoiceSubject().getType())) {
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.VISIBLE);
                ll_normal_company.setVisibility(View.GONE);
            } else {
                ll_normal.setVisibility(View.VISIBLE);
                ll_head_self.setVisibility(View.GONE);
                ll_normal_company.setVisibility(View.VISIBLE);
            }
        } else {
            ll_normal.setVisibility(View.GONE);
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 根据发票头部的种类 显示不同的view
     */
    private void updateHeadSelfLayout() {
        // Runs after updateInvoiceLayout, so for these two sections its result is the final one:
        // here the subject type alone decides, with "1" showing the self header and hiding the
        // company block.
        if ("1".equals(resultValue.getInvoiceSubject().getType())) {
            ll_head_self.setVisibility(View.VISIBLE);
            ll_normal_company.setVisibility(View.GONE);
        } else {
            ll_head_self.setVisibility(View.GONE);
            ll_normal_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载发票详情
     */
    private void loadInvoiceDetail() {
        // The order id is appended to the detail URL; the request is asynchronous and the
        // callbacks below run when the reply arrives.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerOrderInvoiceDetailUrl + orderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole reply is parsed as CallCenterOrderInvoiceDetailBean; result code 0
                // means success, and any other code shows the server's errorMsg as a toast and
                // leaves resultValue and the views as they were.
                CallCenterOrderInvoiceDetailBean bean = new Gson().fromJson(result, CallCenterOrderInvoiceDetailBean.class);
                if (bean.getResultCode() == 0) {
                    resultValue = bean.getResultValue();
                    showInvoiceDetail();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is dismissed on failure as well as on completion.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /***
     * 填充一般企业的基础信息
     */
    private void fillNormalCompanyInfo() {
        // Fills the company invoice fields from the invoice subject and the shared contact fields
        // from the result; showInvoiceDetail uses it for type "2" invoices.
        et_normal_company_name.setText(resultValue.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(resultValue.getInvoiceSubject().getUSCI());
        et_contact.setText(resultValue.getContactName());
        et_email.setText(resultValue.getContactMail());
        et_phone.setText(resultValue.getContactTelephone());
        et_normal_company_address.setText(resultValue.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(resultValue.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(resultValue.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(resultValue.getInvoiceSubject().getBankAccount());
    }

    /**
     * Makes the same assignments as fillNormalCompanyInfo; showInvoiceDetail calls it for type "1"
     * invoices whose subject type is "2".
     */
    private void fillNormalCompanyInfoAlt() {
        et_normal_company_name.setText(resultValue.getInvoiceSubject().getTitle());
        et_normal_company_code.setText(resultValue.getInvoiceSubject().getUSCI());
        et_contact.setText(resultValue.getContactName());
        et_email.setText(resultValue.getContactMail());
        et_phone.setText(resultValue.getContactTelephone());
        et_normal_company_address.setText(resultValue.getInvoiceSubject().getAddress());
        et_normal_company_phone.setText(resultValue.getInvoiceSubject().getFixedPhone());
        et_normal_company_bank.setText(resultValue.getInvoiceSubject().getBankName());
        et_normal_company_bank_num.setText(resultValue.getInvoiceSubject().getBankAccount());
    }

    /**
     * 填充个人填的收件人和联系方式
     */
    private void fillCustomerInfo() {
        // For an individual subject, the subject title goes into et_customer rather than into the
        // company name field.
        et_contact.setText(resultValue.getContactName());
        et_email.setText(resultValue.getContactMail());
        et_phone.setText(resultValue.getContactTelephone());
        et_customer.setText(resultValue.getInvoiceSubject().getTitle());
    }

    /**
     * 将获取的数据显示
     */
    private void showInvoiceDetail() {
        // The amount appears twice: with a "¥ " prefix in tv_price_top and bare in tv_price.
        // tv_property and tv_state_name both receive the type name.
        adapter.setData(resultValue.getProcesses());
        tv_state.setText(resultValue.getStateName());
        tv_price_top.setText("¥ " + resultValue.getAmount());
        tv_price.setText(resultValue.getAmount());
        tv_property.setText(resultValue.getTypeName());
        et_remark.setText(resultValue.getRemark());
        tv_state_name.setText(resultValue.getTypeName());
        tv_head_type.setText(resultValue.getInvoiceSubject().getTypeName());
        tv_date_apply.setText(resultValue.getCreateTime());
        tv_date_open.setText(resultValue.getIssueTime());

        // Type "1" with subject "1" fills the individual fields, while type "1" with subject "2"
        // and type "2" fill the company fields. Any other combination fills no editable fields,
        // but the layout is still switched below.
        if ("1".equals(resultValue.getType()) && "1".equals(resultValue.getInvoiceSubject().getType())) { //普通-个人
            fillCustomerInfo();
        } else if ("1".equals(resultValue.getType()) && "2".equals(resultValue.getInvoiceSubject().getType())) { //普通-企业
            fillNormalCompanyInfoAlt();
        } else if ("2".equals(resultValue.getType())) {  //特殊-企业
            fillNormalCompanyInfo();
        }

        updateInvoiceLayout();
        updateHeadSelfLayout();
    }

    @Override
    public void initData() {
        // A missing extra leaves orderId null, and string concatenation then puts the text null
        // into the request URL.
        orderId = getIntent().getStringExtra("id");
        loadInvoiceDetail();
    }

    @Override
    public void initView() {
        // The adapter is created here and attached to the grid so that showInvoiceDetail can later
        // hand it the processes.
        tl.setRightTextVisible(false);
        adapter = new CallCenterInvoiceDetailAdapter(this);
        grid_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }
}
