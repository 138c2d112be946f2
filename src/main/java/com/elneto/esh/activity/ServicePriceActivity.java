/*
 * Shows a service quotation for one work order and lets the user edit and submit it. initData
 * reads the order id and mode from the intent, attaches three list adapters and requests the saved
 * quotation; the response fills the lists, the remark, the reminder flags and, in edit mode, the
 * offered price. Adapter change callbacks recompute the accessory, service and other subtotals and
 * the grand total. onViewClicked starts chooser screens whose results come back through
 * onActivityResult by request code. Submitting copies the current state into a new bean and posts
 * it to the create or edit URL, closing the screen when the server reports success.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ChooseAccessoryMultipleActivity;
import com.elneto.esh.adapter.ServicePriceAccessoryNewAdapter;
import com.elneto.esh.adapter.ServicePriceOtherAdapter;
import com.elneto.esh.adapter.ServicePriceSelectServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.workorder.ServicePriceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务报价
 * 由isEdited字段判断是新增还是编辑报价
 */
public class ServicePriceActivity extends BaseAnnotationActivity {

    /**
     * Assigned by ServicePriceActivity$$ViewBinder.bind and set back to null by its unbinder.
     */
    ExpendListView mLvAccessory;
    ExpendListView mLvService;
    ExpendListView mLvOther;
    TextView mTvAllPrice;
    TextView tv_remind;
    EditText editPriceSubmit;
    EditText edit;

    TextView tv_accessory_price;
    TextView tv_service_price;
    TextView tv_other_price;

    /**
     * Rebuilt on each reminder-button press with exactly three entries, in the order WeChat, mail,
     * SMS. onActivityResult reads the returned list by those same positions 0, 1 and 2.
     */
    private List<CeShiBean> remindItems = new ArrayList<>();
    Preferences preferences;
    private String workOrderId;//工单id
    private boolean isFragmentIndexOrder;
    /**
     * Null until the quotation request succeeds, and the submit and reminder buttons do nothing
     * while it is null. Its reminder flags are the state that updateRemindText shows and
     * submitPrice sends.
     */
    private ServicePriceBean priceBean;

    /**
     * Taken from the loaded quotation and passed to the service and other-fee chooser screens.
     */
    private String productCategoryId;

    /**
     * Request code for the accessory chooser. The service and other-fee choosers use the literals
     * 1005 and 1006, and the reminder screen uses 1354.
     */
    private final int accessoryRequestCode = 1002;
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    private ServicePriceAccessoryNewAdapter accessoryAdapter;
    private ServicePriceSelectServiceAdapter serviceAdapter;
    private ServicePriceOtherAdapter otherAdapter;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Subtotals are kept in float and recomputed in full from the item list on each change, never
     * adjusted incrementally.
     */
    private float accessoryPrice;
    private float servicePrice;
    private float otherPrice;
    /**
     * These lists are what submitPrice sends. They are replaced by the loaded quotation and by
     * each chooser result, and may become null if the response lacks them.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();
    /**
     * True when editing an existing quotation: it prefills the offered price on load and sends to
     * the edit URL instead of the create URL.
     */
    private boolean isEdited;

    @Override
    public void initView() {

    }

    /**
     * Uses the adapters that initData creates, so it assumes initData has already run. Each
     * adapter reports its whole current list, and the matching update method recomputes that
     * subtotal and redraws all prices.
     */
    @Override
    public void addListneer() {
        accessoryAdapter.setListener(new ServicePriceAccessoryNewAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> accessoryItems) {
                updateAccessoryPrice(accessoryItems);
            }
        });
        serviceAdapter.setAddClickListener(new ServicePriceSelectServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onServicesChanged(List<OtherServiceItem.ServiceItem> items) {
                updateServicePrice(items);
            }
        });
        otherAdapter.setAddClickListener(new ServicePriceOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onServicesChanged(List<OtherServiceItem.ServiceItem> items) {
                updateOtherPrice(items);
            }
        });
    }

    @Override
    public void initData() {
        // Missing extras give false, false and a null order id.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);

        accessoryAdapter = new ServicePriceAccessoryNewAdapter(this);
        serviceAdapter = new ServicePriceSelectServiceAdapter(this);
        otherAdapter = new ServicePriceOtherAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);

        preferences = new Preferences(this);
        // The request runs asynchronously, so the lists and prices stay empty until its success
        // callback fills them.
        loadServicePrice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_service_price;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each chooser result replaces the whole list with the list it returns rather than
        // merging. The current list is passed to the chooser when it opens.
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            accessoryItems = data.getParcelableArrayListExtra("Data");
            accessoryAdapter.setItems(accessoryItems);
        }

        //服务项目选择
        if (requestCode == 1005 && resultCode == RESULT_OK && data != null) {
            serviceItems = data.getParcelableArrayListExtra("Data");
            serviceAdapter.setServices(serviceItems);
        }

        if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            otherItems = data.getParcelableArrayListExtra("Data");
            otherAdapter.setServices(otherItems);
        }

        if (requestCode == 1354 && resultCode == RESULT_OK && data != null) {
            // The list comes back in the order it was built in onViewClicked, so indices 0, 1 and
            // 2 map to WeChat, mail and SMS, and at least three entries are required. priceBean is
            // non-null here because the reminder screen is only opened once it has loaded.
            List<CeShiBean> selectedItems = (List<CeShiBean>) data.getSerializableExtra("data");
            priceBean.getResultValue().setIsEnabledWeChat(selectedItems.get(0).isChecked());
            priceBean.getResultValue().setIsEnabledMail(selectedItems.get(1).isChecked());
            priceBean.getResultValue().setIsEnabledSMS(selectedItems.get(2).isChecked());
            updateRemindText();
        }
    }

    /**
     * Handles every click the view binder registers, choosing the action by the clicked view's id.
     * Ids with no case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_main_order:
                // Opens MainActivity with fragment_type 1 when the isFragmentIndexOrder extra was
                // true, and with 2 otherwise.
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.btn_edit_accessory:
                // Passes the current accessory selection and the order id. The chosen list returns
                // under accessoryRequestCode.
                Intent intent = new Intent(mContext, ChooseAccessoryMultipleActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, accessoryRequestCode);
                break;
            case R.id.btn_edit_service:
                intent = new Intent();
                intent.setClass(this, ServiceItemActivity.class);
                intent.putExtra("productCategoryIdFlag", productCategoryId);
                intent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(intent, 1005);
                break;
            case R.id.btn_edit_other:
                intent = new Intent();
                intent.setClass(this, ServicePriceOtherActivity.class);
                intent.putExtra("productCategoryIdFlag", productCategoryId);
                intent.putExtra("serviceItemsFlag", otherItems);
                startActivityForResult(intent, 1006);
                break;
            case R.id.btn_submit:
                if (priceBean == null) {
                    return;
                }
                // A blank or whitespace-only offered price is refused here. submitPrice then
                // parses the untrimmed text with Double.valueOf, which throws
                // NumberFormatException on text that is not a number.
                if(TextUtils.isEmpty(editPriceSubmit.getText().toString().trim())){
                    showToast("请填写报价");
                    return;
                }
                submitPrice();
                break;
            case R.id.btn_edit_reminds:
                if (priceBean == null) {
                    return;
                }
                // Cleared first so that repeated presses send three entries, not a growing list.
                remindItems.clear();
                CeShiBean ceshi = new CeShiBean();
                ceshi.setChecked(priceBean.getResultValue().isIsEnabledWeChat());
                remindItems.add(ceshi);
                CeShiBean ceshi2 = new CeShiBean();
                ceshi2.setChecked(priceBean.getResultValue().isIsEnabledMail());
                remindItems.add(ceshi2);
                CeShiBean ceshi3 = new CeShiBean();
                ceshi3.setChecked(priceBean.getResultValue().isIsEnabledSMS());
                remindItems.add(ceshi3);
                Intent mIntent = new Intent();
                mIntent.setClass(this, ServicePriceRemindActivity.class);
                mIntent.putExtra("data", (Serializable) remindItems);
                startActivityForResult(mIntent, 1354);
                break;
        }
    }

    private void loadServicePrice() {
        // getServiceQuotationUrl is used as a prefix that ends where the work order id goes. The
        // user and service-network values from Preferences follow as query parameters.
        String url = ConstantValue.getServiceQuotationUrl + workOrderId + "&userId=" + preferences.getUserId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Any of the three lists may be null in the response. The fields still take that
                // null, and only the adapter update is skipped.
                priceBean = new Gson().fromJson(response, ServicePriceBean.class);
                accessoryItems = priceBean.getResultValue().getAccessorys();
                serviceItems = priceBean.getResultValue().getFeeItems();
                otherItems = priceBean.getResultValue().getOtherFeeItems();
                productCategoryId = priceBean.getResultValue().getProductCategoryID();
                if(isEdited){
                    // In edit mode the saved offered price is turned into text by string
                    // concatenation, without priceFormat.
                    editPriceSubmit.setText(priceBean.getResultValue().getFavorablePrice()+"");
                }
                if (accessoryItems != null) {
                    accessoryAdapter.setItems(accessoryItems);
                }

                if (serviceItems != null) {
                    serviceAdapter.setServices(serviceItems);
                }

                if (otherItems != null) {
                    otherAdapter.setServices(otherItems);
                }

                // Runs after priceBean is set, since updateRemindText reads its flags.
                updateRemindText();
                edit.setText(priceBean.getResultValue().getRemark());
            }
        });
    }

    private void submitPrice() {
        showLoadingDialog();
        // A new bean is built rather than sending priceBean. It copies only the quotation ID from
        // the loaded data and takes the user, space and network ids from Preferences.
        ServicePriceBean.ResultValueBean bean = new ServicePriceBean.ResultValueBean();
        bean.setID(priceBean.getResultValue().getID());
        bean.setUserID(preferences.getUserId());
        bean.setServiceSpaceID(preferences.getServiceSpaceId());
        bean.setServiceNetworkID(preferences.getServiceNetworkId());
        bean.setWorkOrderID(workOrderId);
        bean.setAccessorys(accessoryItems);
        bean.setFeeItems(serviceItems);
        bean.setOtherFeeItems(otherItems);
        bean.setRemark(edit.getText().toString().trim());
        bean.setIsEnabledWeChat(priceBean.getResultValue().isIsEnabledWeChat());
        bean.setIsEnabledMail(priceBean.getResultValue().isIsEnabledMail());
        bean.setIsEnabledSMS(priceBean.getResultValue().isIsEnabledSMS());
        bean.setFavorablePrice(Double.valueOf(editPriceSubmit.getText().toString()));
        // The total is read back from mTvAllPrice, which updatePriceViews writes without the ¥
        // sign so that it parses; for example, 141.00 becomes 141.0.
        bean.setTotalPrice(Double.valueOf(mTvAllPrice.getText().toString()));

        // Creates a quotation by default and uses the edit URL when isEdited is true.
        String url = ConstantValue.serviceQuotationUrl;
        if(isEdited){
            url = ConstantValue.editServiceQuotationUrl;
        }
        HttpRequestUtils.httpPostJson(url, bean,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable e, boolean isOnCallback) {
                        super.onError(e, isOnCallback);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A ResultCode of 0 closes the screen. Any other code shows the
                            // server's ErrorMsg and keeps the form open. A response that is not
                            // valid JSON, or that lacks these keys, is only logged.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                finish();
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The three subtotals get a ¥ prefix but the total does not, because submitPrice parses the
     * total text. With accessories 2 × 30.5, one service at 80 and no other fees, this shows
     * ¥61.00, ¥80.00, ¥0.00 and 141.00.
     */
    private void updatePriceViews() {
        tv_accessory_price.setText("¥"+priceFormat.format(accessoryPrice));
        tv_service_price.setText("¥"+priceFormat.format(servicePrice));
        tv_other_price.setText("¥"+priceFormat.format(otherPrice));
        mTvAllPrice.setText(priceFormat.format(accessoryPrice + servicePrice + otherPrice));
    }

    /**
     * Sums price times count over the list, and an empty list gives 0. It then redraws every
     * price, not just this subtotal.
     */
    private void updateServicePrice(List<OtherServiceItem.ServiceItem> items) {
        servicePrice = 0;
        for (int i = 0; i < items.size(); i++) {
            servicePrice += items.get(i).getPrice() * items.get(i).getCount();
        }
        updatePriceViews();
    }

    /**
     * Same sum as updateServicePrice, applied to the other-fee list.
     */
    private void updateOtherPrice(List<OtherServiceItem.ServiceItem> items) {
        otherPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            otherPrice += items.get(i).getPrice() * items.get(i).getCount();
        }
        updatePriceViews();
    }

    /**
     * The parameter shadows the accessoryItems field, so only the adapter's list passed in is
     * summed.
     */
    private void updateAccessoryPrice(List<AccessoryItemDetail> accessoryItems) {
        accessoryPrice = 0;
        for (int i = 0; i < accessoryItems.size(); i++) {
            accessoryPrice += accessoryItems.get(i).getPrice() * accessoryItems.get(i).getCount();
        }
        updatePriceViews();
    }
    /**
     * Appends a label for each enabled channel in the order WeChat, mail, SMS, separated by two
     * spaces. With none enabled, the text is empty.
     */
    private void updateRemindText() {
        String remind = "";
        if (priceBean.getResultValue().isIsEnabledWeChat()) {
            remind += "微信提醒  ";
        }
        if (priceBean.getResultValue().isIsEnabledMail()) {
            remind += "邮件提醒  ";
        }
        if (priceBean.getResultValue().isIsEnabledSMS()) {
            remind += "短信提醒";
        }
        tv_remind.setText(remind);
    }
}
