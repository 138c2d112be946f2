/*
 * Shows the price breakdown of one work-order service quotation. initData reads the process and
 * work-order ids from the launching intent, puts one adapter on each of the three expandable
 * lists, then requests the quotation. The success callback parses the JSON with Gson and fills the
 * accessory, fee and other-fee lists. It also writes the server's favourable and total prices, the
 * reminder channels and the remark, and it recomputes each section's subtotal locally. The view
 * fields are assigned by the generated binder, which must run before initData uses them.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.LookServicePriceAccessoryAdapter;
import com.elneto.esh.adapter.LookServicePriceOtherAdapter;
import com.elneto.esh.adapter.LookServicePriceServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.workorder.ServicePriceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LookServicePriceActivity extends BaseAnnotationActivity {

    /**
     * Fields below without modifiers are filled by the generated ViewBinder and set back to null
     * on unbind, so they stay package-visible.
     */
    ExpendListView mLvAccessory;
    ExpendListView mLvService;
    ExpendListView mLvOther;
    TextView mTvAllPrice;//总价
    TextView tv_accessory_price;
    TextView tv_service_price;
    TextView tv_other_price;
    TextView tv_remind;
    TextView editPriceSubmit;
    TextView edit;
    /**
     * Supplies the user and service-network ids appended to the quotation URL; it is created in
     * initData before loadServicePrice reads it.
     */
    Preferences preferences;
    private String processId;
    private String workOrderId;
    private LookServicePriceAccessoryAdapter accessoryAdapter;
    private LookServicePriceOtherAdapter otherAdapter;
    private LookServicePriceServiceAdapter serviceAdapter;
    /**
     * These lists start empty but are replaced by whatever the server returns, which may be null;
     * the adapters only ever receive non-null lists.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private ServicePriceBean servicePriceBean;
    /**
     * Subtotals are recomputed from scratch on every response; they are not the server's totals.
     */
    private float accessoryPrice;
    private float servicePrice;
    private float otherPrice;
    private boolean fromIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_service_price;
    }

    @Override
    public void initData() {
        // Defaults to false when the extra is missing; it is passed on to intent2Main when the
        // main view is tapped.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        processId = getIntent().getStringExtra("processId");
        workOrderId = getIntent().getStringExtra("workOrderId");
        accessoryAdapter = new LookServicePriceAccessoryAdapter(this);
        serviceAdapter = new LookServicePriceServiceAdapter(this);
        otherAdapter = new LookServicePriceOtherAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);
        preferences = new Preferences(this);
        // The adapters and preferences must exist before this call because the request URL and the
        // response handler use them.
        loadServicePrice();
    }


    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    /**
     * Receives clicks from both views wired in the binder: img_back closes this screen, and main
     * hands off to intent2Main with the entry flag.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.main:
                intent2Main(fromIndexOrder);
                break;
        }
    }

    /**
     * 加载工单服务价格详情
     */
    private void loadServicePrice() {
        // workOrderId goes directly after the base URL, and the user, process and service-network
        // values follow as name=value pairs joined with &.
        HttpRequestUtils.httpGet(ConstantValue.getServiceQuotationByProcessIdUrl + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId
                + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Closes the loading dialog when the callback reports that the request finished.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String returnData) {
                super.onSuccess(returnData);
                // Replaces the stored bean; refreshRemindText reads this field, so the field must
                // be set before that call.
                servicePriceBean = new Gson().fromJson(returnData, ServicePriceBean.class);
                accessoryItems = servicePriceBean.getResultValue().getAccessorys();
                feeItems = servicePriceBean.getResultValue().getFeeItems();
                otherFeeItems = servicePriceBean.getResultValue().getOtherFeeItems();
                if (accessoryItems != null) {
                    accessoryAdapter.setItems(accessoryItems);
                }
                if (feeItems != null) {
                    serviceAdapter.setItems(feeItems);
                }
                if (otherFeeItems != null) {
                    otherAdapter.setItems(otherFeeItems);
                }
                // The favourable and total prices are formatted from server values, while the
                // three section subtotals below are computed on the device from item price times
                // count.
                editPriceSubmit.setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getFavorablePrice()));
                mTvAllPrice.setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getTotalPrice()));
                refreshRemindText();
                calculateAccessoryPrice(accessoryItems);
                calculateServicePrice(feeItems);
                calculateOtherPrice(otherFeeItems);
                edit.setText(servicePriceBean.getResultValue().getRemark());
            }
        });
    }

    private void refreshRemindText() {
        String remindStr = "";
        // Each enabled channel adds its label, the first two followed by two spaces; with WeChat
        // and SMS enabled the text becomes 微信提醒  短信提醒, and with none enabled the view shows no
        // text.
        if (servicePriceBean.getResultValue().isIsEnabledWeChat()) {
            remindStr = remindStr + "微信提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledMail()) {
            remindStr = remindStr + "邮件提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledSMS()) {
            remindStr = remindStr + "短信提醒";
        }
        tv_remind.setText(remindStr);
    }

    private void calculateOtherPrice(List<OtherServiceItem.ServiceItem> otherFeeItems) {

        // The subtotal is reset first so a repeated response does not add onto the previous sum; a
        // null list leaves it at 0 and the view shows 0.0.
        otherPrice = 0;
        if (otherFeeItems != null) {
            for (int i = 0; i < otherFeeItems.size(); i++) {
                // Each line adds price times count; for example, 12.5 × 2 plus 3.0 × 1 sums to
                // 28.0, which float-to-string shows as 28.0.
                float price = otherFeeItems.get(i).getPrice() * otherFeeItems.get(i).getCount();
                otherPrice += price;
            }
        }
        tv_other_price.setText(otherPrice + "");
    }

    private void calculateServicePrice(List<OtherServiceItem.ServiceItem> feeItems) {
        // Same rule as the other-fee subtotal, applied to the service fee items.
        servicePrice = 0;
        if (feeItems != null) {
            for (int i = 0; i < feeItems.size(); i++) {
                float price = feeItems.get(i).getPrice() * feeItems.get(i).getCount();
                servicePrice += price;
            }
        }
        tv_service_price.setText(servicePrice + "");
    }

    private void calculateAccessoryPrice(List<AccessoryItemDetail> accessoryItems) {
        accessoryPrice = 0;
        if (accessoryItems != null) {
            for (int i = 0; i < accessoryItems.size(); i++) {
                // Accessory lines use the same price-times-count sum, so an empty list gives 0.0.
                float price = accessoryItems.get(i).getPrice() * accessoryItems.get(i).getCount();
                accessoryPrice += price;
            }
        }
        tv_accessory_price.setText(accessoryPrice + "");
    }
}
