/*
 * Creates or edits a customer's service entitlement: a service item list, the customer and an end
 * date, posted as JSON built from serviceBean. In create mode the items come from
 * ServiceItemActivity through onActivityResult with request code 1005. In edit mode the bean
 * arrives in the "bean" extra, its single fee item is shown and adding items is blocked.
 * selectedItems and serviceBean are the shared state; submit copies the items and date into
 * serviceBean and posts them, finishing on ResultCode 0. The edit branch of initData uses
 * itemAdapter and so relies on initView having created it.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ServiceItemActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerShopServiceCreateAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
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

public class CustomerShopServiceCreateActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.elist_view)
    ExpendListView elist_view;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.btn)
    Button btn;

    private CustomerShopServiceCreateAdapter itemAdapter;
    /**
     * Set from the "isEdit" extra; it selects the title, the submit URL and whether items may
     * change.
     */
    private boolean isEdit;        //  编辑
    private String customerId = "";
    private String customerName = "";
    /**
     * Replaced in initData by the "bean" extra.
     */
    private CustomerShopServiceDetailBean.ResultValueBean serviceBean = new CustomerShopServiceDetailBean.ResultValueBean();

    /**
     * Items sent on submit; submit refuses an empty list.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems = new ArrayList<>();
    /**
     * Used both to show the picked date and to parse it back, in the yyyy-MM-dd pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");



    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("CustomerId");
        customerName = getIntent().getStringExtra("CustomerName");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        serviceBean = (CustomerShopServiceDetailBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        // A new entry may arrive without a bean, so an empty one is created.
        if (!isEdit) {
            tl.setTitle("新建客户权益");
            if (serviceBean == null) {
                serviceBean = new CustomerShopServiceDetailBean.ResultValueBean();
            }
        } else {
            tl.setTitle("编辑客户权益");
            // In edit mode the bean's count, fee item name and category become one ServiceItem.
            // Delete buttons and the add icon are hidden.
            itemAdapter.setShowDelete(false);
            OtherServiceItem.ServiceItem item = new OtherServiceItem.ServiceItem();
            item.setCount(serviceBean.getCount());
            item.setName(serviceBean.getFeeItemName());
            item.setType(serviceBean.getCategoryName());
            if (serviceBean.getFeeItemList() == null) {
                serviceBean.setFeeItemList(new ArrayList<>());
            }
            img_add.setVisibility(View.GONE);
            selectedItems.add(item);
            // The item goes into both selectedItems and the bean's fee list, so submit and
            // showData see the same item.
            serviceBean.getFeeItemList().addAll(selectedItems);
        }
        showData();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        itemAdapter = new CustomerShopServiceCreateAdapter(this);
        elist_view.setAdapter(itemAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1005 && resultCode == RESULT_OK && intent != null) {
            // Replaces the selection with the returned list and starts a fresh bean that holds it,
            // then refreshes the list view.
            selectedItems = intent.getParcelableArrayListExtra("Data");
            serviceBean = new CustomerShopServiceDetailBean.ResultValueBean();
            if (serviceBean.getFeeItemList() == null) {
                serviceBean.setFeeItemList(new ArrayList<>());
            }
            serviceBean.setFeeItemList(selectedItems);
            itemAdapter.setItems(selectedItems);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // All three clickable views bound by the ViewBinder arrive here and are told apart by id.
        if (id == R.id.btn) {
            submit();
        } else if (id == R.id.ll_date_get) {
            DatePickerDialog dialog = new DatePickerDialog(mContext);
            // The picked date is written back into tv_date in yyyy-MM-dd form.
            dialog.setOnDateChangeListener(date -> tv_date.setText(dateFormat.format(date)));
            dialog.setDisplayText(true, getString(R.string.clear));
            try {
                // Preselects the date already shown. Empty or unparsable text throws
                // ParseException, which is printed, and the picker keeps its own default.
                dialog.setDate(dateFormat.parse(tv_date.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
        } else if (id == R.id.rl_add) {
            // service items cannot be changed while editing
            if (isEdit) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, ServiceItemActivity.class);
            // Sends an empty category flag and the current selection so the chooser can show what
            // is already picked.
            intent.putExtra("productCategoryIdFlag", "");
            intent.putExtra("serviceItemsFlag", selectedItems);
            startActivityForResult(intent, 1005);
        }
    }

    private void submit() {
        serviceBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        // Validation runs items first, then date. The first failure shows a toast and returns
        // without any request.
        if (selectedItems.size() == 0) {
            showToast("请选择服务项目");
            return;
        }
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            showToast("请选择有效日期");
            return;
        }
        String url;
        if (!isEdit) {
            url = ConstantValue.createCustomerFeeItemUrl;
            // Only create mode sets the customer id; edit mode sends the id already held in the
            // bean.
            serviceBean.setCustomerID(customerId);
        } else {
            url = ConstantValue.editCustomerFeeItemUrl;
        }
        serviceBean.setFeeItemList(selectedItems);
        serviceBean.setEndTime(tv_date.getText().toString());
        // Disabled while the request runs and re-enabled in onFinished, so one tap yields one
        // post.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(serviceBean), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // ResultCode 0 shows a toast and closes the screen. Any other code, or a body
                    // that is not JSON, shows a failure toast and keeps the form open for retry.
                    if (new JSONObject(result).getInt("ResultCode") == 0) {
                        showToast("操作成功");
                        finish();
                    } else {
                        hideLoadingDialog();
                        showToast("操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    showToast("操作失败");
                }
            }
        });
    }

    /**
     * Create mode shows the name from the intent. Edit mode fills the customer, date and items
     * from the bean.
     */
    private void showData() {
        if (!isEdit) {
            tv_customer.setText(customerName);
        } else {
            tv_customer.setText(serviceBean.getCustomerName());
            tv_date.setText(serviceBean.getEndTime());
            itemAdapter.setItems(serviceBean.getFeeItemList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_shop_add;
    }
}
