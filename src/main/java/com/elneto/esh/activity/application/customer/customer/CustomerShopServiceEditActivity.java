/*
 * Lets the user change the count and end date of a customer fee item received as the Serializable
 * extra "bean", then posts the whole edited bean as JSON. initData fills the views from that bean.
 * onViewClicked handles two views: the save button validates the input, rebuilds the bean's fee
 * item list from one ServiceItem and sends the bean. The date row opens a picker preset with the
 * shown date. The save button stays unclickable from sending until the request finishes.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户服务详情-编辑
 */
public class CustomerShopServiceEditActivity extends BaseAnnotationActivity {

    Button btn;
    TitleLayout tl;
    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView et_num;

    /**
     * Replaced in initData by the Intent's bean. The save step changes this same object before
     * serializing it.
     */
    private CustomerShopServiceDetailBean.ResultValueBean serviceBean = new CustomerShopServiceDetailBean.ResultValueBean();
    /**
     * Items copied into the bean's fee item list on save; nothing here ever clears this list.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * The pattern yyyy-MM-dd is used both to format picked dates and to parse the shown date back,
     * so the tv_date text must keep this form for the picker to be preset.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_shop_service_edit;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // The Intent must carry "bean", because fillViews dereferences it immediately.
        serviceBean = (CustomerShopServiceDetailBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        fillViews();
    }

    private void fillViews() {
        tv_customer.setText(serviceBean.getCustomerName());
        tv_date.setText(serviceBean.getEndTime());
        tv_service_name.setText(serviceBean.getFeeItemName());
        tv_service_type.setText(serviceBean.getCategoryName());
        // The int count becomes text by string concatenation.
        et_num.setText(serviceBean.getCount() + "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                serviceBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                // Save is refused in three cases, each shown with its own toast: an empty count, a
                // count equal to zero and an empty date.
                String charSequence = et_num.getText().toString();
                if (TextUtils.isEmpty(charSequence)) {
                    showToast("");
                    return;
                }
                // Integer.valueOf throws NumberFormatException for text that is not a number or is
                // outside int range. Text such as "00" parses to 0 and is rejected here.
                if (Integer.valueOf(charSequence) == 0) {
                    showToast("数量必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择有效日期");
                    return;
                }
                // The single ServiceItem takes its name, type and id from the bean and its count
                // from the field.
                OtherServiceItem.ServiceItem item = new OtherServiceItem.ServiceItem();
                item.setCount(Integer.valueOf(et_num.getText().toString()));
                item.setName(serviceBean.getFeeItemName());
                item.setType(serviceBean.getCategoryName());
                item.setID(serviceBean.getFeeItemID());
                // The existing fee item list is emptied, or a new one is created when it is
                // missing, so the list that is sent holds only what serviceItems holds.
                if (serviceBean.getFeeItemList() == null) {
                    serviceBean.setFeeItemList(new ArrayList<>());
                } else {
                    serviceBean.getFeeItemList().clear();
                }
                serviceItems.add(item);
                serviceBean.getFeeItemList().addAll(serviceItems);
                // The count and end date are also written onto the bean itself, so the posted JSON
                // carries them at top level.
                serviceBean.setCount(Integer.valueOf(et_num.getText().toString()));
                serviceBean.setEndTime(tv_date.getText().toString());
                // The button is disabled before sending and re-enabled in onFinished, which blocks
                // a second save while the request is in progress.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.httpPostJson(ConstantValue.editCustomerFeeItemUrl, new Gson().toJson(serviceBean), new HttpCommonCallBackListener() {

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
                            JSONObject object = new JSONObject(result);
                            // A ResultCode of 0 means the save succeeded, and the screen finishes;
                            // the detail screen reloads when it resumes.
                            if (object.getInt("ResultCode") == 0) {
                                showToast("");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("");
                            }
                        } catch (JSONException e) {
                            // A body that isn't JSON or lacks ResultCode only logs the error. The
                            // button is still re-enabled in onFinished.
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.ll_date_get:
                DatePickerDialog dateOkDialog = new DatePickerDialog(
                        mContext);
                // The picked date is written back through dateFormat, so the shown text stays
                // parseable the next time the picker opens.
                dateOkDialog.setOnDateChangeListener(date -> tv_date.setText(dateFormat.format(date)));
                dateOkDialog.setDisplayText(true, getString(R.string.clear));
                try {
                    // An empty or malformed date text throws ParseException. It is caught, and the
                    // picker opens without a date preset from here.
                    dateOkDialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateOkDialog.show();
                break;
        }
    }
}
