/*
 * Screen for creating a customer's equity, or editing one, by choosing a customer, service items
 * and an end date and then posting the assembled bean as JSON. The "isEdit" extra picks the mode.
 * In edit mode the existing bean comes from the "bean" extra and shows as a single item, and the
 * customer and items are locked. The customer and item pickers report back through
 * onActivityResult with request codes 1113 and 1005. initView must run before initData, because
 * the edit branch and showCustomerInfo use the adapter that initView creates.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ServiceItemActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerShopServiceCreateAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//新建客户权益
public class CustomerEquityCreateActivity extends BaseAnnotationActivity {
    /**
     * The view fields are left package-private so the binder in this package can assign and clear
     * them.
     */
    TitleLayout tl;
    ExpendListView elist_view;
    TextView tv_customer;
    TextView tv_date;
    ImageView img_add;
    Button btn;

    /**
     * An empty id means no customer is chosen yet; submit refuses to continue while it is empty.
     */
    private String customerId = "";//客户id

    private String customerName = "";//客户名称
    private boolean isEdit;

    /**
     * This starts as an empty bean, but initData overwrites it from the intent, so the initial
     * value only survives if nothing reads it earlier.
     */
    private CustomerShopServiceDetailBean.ResultValueBean detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
    private CustomerShopServiceCreateAdapter adapter;
    /**
     * The list that is submitted and passed to the item picker, so the picker opens with the
     * current choices.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * One pattern is used both to render a picked date into tv_date and to parse that text back
     * when the picker reopens, so the two stay in step.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initData() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // The extra may be absent. The add branch replaces a null bean with an empty one, but the
        // edit branch uses it directly.
        detailBean = (CustomerShopServiceDetailBean.ResultValueBean) getIntent().getSerializableExtra("bean");

        if (!isEdit) {//添加
            tl.setTitle("");
            if (detailBean == null) {
                detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
            }
        } else {
            tl.setTitle("");
            // Taking the id from the bean lets the customer check on submit pass without picking a
            // customer again.
            customerId = detailBean.getCustomerID();
            adapter.setShowDelete(false);//有编辑选项时默认不可编辑
            // The bean's count, fee item name and category become one ServiceItem, so edit mode
            // always starts with exactly one item.
            OtherServiceItem.ServiceItem item = new OtherServiceItem.ServiceItem();
            item.setCount(detailBean.getCount());
            item.setName(detailBean.getFeeItemName());
            item.setType(detailBean.getCategoryName());
            if (detailBean.getFeeItemList() == null) {
                detailBean.setFeeItemList(new ArrayList<>());
            }
            img_add.setVisibility(View.GONE);
            // The item goes into both serviceItems, which is submitted, and the bean's fee list,
            // which showCustomerInfo hands to the adapter.
            serviceItems.add(item);
            detailBean.getFeeItemList().addAll(serviceItems);
        }
        showCustomerInfo();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new CustomerShopServiceCreateAdapter(this);
        elist_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 is the request code used when opening the service item picker from rl_add.
        if (requestCode == 1005 && resultCode == RESULT_OK && data != null) {//服务项目
            serviceItems = data.getParcelableArrayListExtra("Data");
            // A fresh bean replaces the current one, dropping anything taken from the "bean"
            // extra. The customer id, service space and end time are filled in again on submit.
            detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
            if (detailBean.getFeeItemList() == null) {
                detailBean.setFeeItemList(new ArrayList<>());
            }

            detailBean.setFeeItemList(serviceItems);
            adapter.setItems(serviceItems);
        } else if (requestCode == 1113 && resultCode == RESULT_OK && data != null) {//客户
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            customerName = customerMessage.getName();
            tv_customer.setText(customerName);
        }
    }

    @Override
    public void addListneer() {
    }

    /**
     * Dispatches on the id of the view the binder wired: btn submits, ll_customer and rl_add open
     * pickers, and ll_date opens a date dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn://确定
                // Validation runs in order of customer, items, then date. The first failure shows
                // a toast and returns without sending anything.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("");
                    return;
                }

                detailBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                if (serviceItems.size() == 0) {
                    showToast("");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择有效日期");
                    return;
                }
                String httpUrl = "";
                // Create also copies the chosen customer id into the bean. Edit keeps the id the
                // bean already carries, because the customer cannot change in edit mode.
                if (!isEdit) {
                    httpUrl = ConstantValue.createCustomerFeeItemUrl;
                    detailBean.setCustomerID(customerId);
                } else {
                    httpUrl = ConstantValue.editCustomerFeeItemUrl;
                }
                // The list and the end date are written last, so the request reflects what the
                // screen currently shows.
                detailBean.setFeeItemList(serviceItems);
                detailBean.setEndTime(tv_date.getText().toString());

                // The button stays unclickable while the request is in flight; onFinished
                // re-enables it and hides the loading dialog.
                btn.setClickable(false);
                showLoadingDialog();

                HttpRequestUtils.httpPostJson(httpUrl, new Gson().toJson(detailBean), new HttpCommonCallBackListener() {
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
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // ResultCode 0 closes the screen. Any other code keeps it open so the
                            // user can retry.
                            if (0 == resultCode) {
                                showToast("");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.ll_customer:
                if (isEdit) {
                    showToast("所属客户不能编辑");
                    return;
                }
                Intent customerIntent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(customerIntent, 1113);
                break;
            case R.id.rl_add://添加服务项目
                if (isEdit) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, ServiceItemActivity.class);
                intent.putExtra("productCategoryIdFlag", "");
                intent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(intent, 1005);
                break;
            case R.id.ll_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date -> {
                    tv_date.setText(dateFormat.format(date));
                });
                datePickerDialog.setDisplayText(true, getString(R.string.clear));
                try {
                    // The current text preselects the dialog's date. When the text is empty or not
                    // in yyyy-MM-dd form, parse throws, setDate is skipped, and the dialog still
                    // opens.
                    datePickerDialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();

                break;
        }
    }

    /**
     * In add mode this shows customerName, which is still empty when called from initData. In edit
     * mode it fills the customer, end time and item list from the bean.
     */
    private void showCustomerInfo() {
        if (!isEdit) {
            tv_customer.setText(customerName);
        } else {
            tv_customer.setText(detailBean.getCustomerName());
            tv_date.setText(detailBean.getEndTime());
            adapter.setItems(detailBean.getFeeItemList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity_create;
    }
}
