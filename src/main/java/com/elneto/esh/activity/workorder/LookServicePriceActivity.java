/*
 * Shows a saved service quotation for a work-order step in read-only form: accessories, service
 * fees, other fees, a favorable price, a total, reminder channels and a remark. initData reads the
 * processId and workOrderId extras and attaches one adapter to each of the three lists. It then
 * creates Preferences and calls loadServicePrice, which sends a GET request with these values. On
 * success the JSON is parsed into servicePriceBean, the adapters are filled and every text view is
 * set from that bean. The view fields must already be set before initData, because it calls
 * setAdapter on them, and Preferences must exist before the URL is built.
 */
package com.elneto.esh.activity.workorder;

import android.widget.TextView;

import com.elneto.esh.adapter.common.LookServicePriceOtherAdapter;
import com.elneto.esh.adapter.common.LookServicePriceServiceAdapter;
import com.elneto.esh.adapter.workorder.LookServicePriceAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.ServicePriceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价-查看报价界面
 */

public class LookServicePriceActivity extends BaseAnnotationActivity {
    /**
     * Starts empty but is replaced by whatever list the server returns, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private LookServicePriceAccessoryAdapter accessoryAdapter;

    private LookServicePriceServiceAdapter serviceAdapter;
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();

    private LookServicePriceOtherAdapter otherAdapter;
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    /**
     * Has no private modifier, so the view binder in the same package can assign it directly, as
     * with the other view fields.
     */
    TextView tv_accessory_price;

    TextView tv_service_price;

    TextView tv_other_price;
    /**
     * Each subtotal is reset to zero and recomputed on every update, so it never accumulates
     * across calls.
     */
    private float accessoryPrice;
    private float servicePrice;
    private float otherPrice;

    ExpendListView mLvAccessory;

    ExpendListView mLvService;

    ExpendListView mLvOther;

    TextView mTvAllPrice;
    TextView tv_remind;
    TextView editPriceSubmit;
    TextView edit;
    private String workOrderId;
    private String processId;
    Preferences preferences;
    TitleLayout tl;
    private ServicePriceBean servicePriceBean;

    @Override
    public void initData() {
        // Both ids are read here because loadServicePrice places them into the request URL.
        processId = getIntent().getStringExtra("processId");
        workOrderId = getIntent().getStringExtra("workOrderId");
        accessoryAdapter = new LookServicePriceAccessoryAdapter(this);
        serviceAdapter = new LookServicePriceServiceAdapter(this);
        otherAdapter = new LookServicePriceOtherAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);
        //网点的服务价格和费用
        preferences = new Preferences(this);
        loadServicePrice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_service_price;
    }

    @Override
    public void initView() {
        // The close button leaves this screen through intent2Main instead of a normal back
        // navigation.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });

    }

    @Override
    public void addListneer() {

    }

    /**
     * Sums price times count over every item and shows the result with a yen sign. For example,
     * items 12.5×2 and 5×1 give 30.0, shown as "¥ 30.0". A null list leaves the subtotal at 0,
     * shown as "¥ 0.0".
     */
    private void updateOtherPrice(List<OtherServiceItem.ServiceItem> otherFeeItems) {
        /**
         * 修改above price
         */
        otherPrice = 0;
        if (otherFeeItems != null) {
            for (int i = 0; i < otherFeeItems.size(); i++) {
                otherPrice += otherFeeItems.get(i).getPrice() * otherFeeItems.get(i).getCount();
            }
        }
        tv_other_price.setText("¥ " + otherPrice);
    }

    /**
     * Same sum as the other-fee subtotal, applied to the service fee items. A null list shows "¥
     * 0.0".
     */
    private void updateServicePrice(List<OtherServiceItem.ServiceItem> feeItems) {
        /**
         * 修改above price
         */
        servicePrice = 0;
        if (feeItems != null) {
            for (int i = 0; i < feeItems.size(); i++) {
                servicePrice += feeItems.get(i).getPrice() * feeItems.get(i).getCount();
            }
        }
        tv_service_price.setText("¥ " + servicePrice);
    }

    /**
     * Same price-times-count sum over the accessory items, so a null list shows "¥ 0.0".
     */
    private void updateAccessoryPrice(List<AccessoryItemDetail> accessoryItems) {
        /**
         * 修改above price
         */
        accessoryPrice = 0;
        if (accessoryItems != null) {
            for (int i = 0; i < accessoryItems.size(); i++) {
                accessoryPrice += accessoryItems.get(i).getPrice() * accessoryItems.get(i).getCount();
            }
        }
        tv_accessory_price.setText("¥ " + accessoryPrice);
    }

    /*
     *   //获取报价
     */
    private void loadServicePrice() {
        // workOrderId is appended straight after the base URL constant. userId, processId and the
        // service network id and type then follow as extra query parameters.
        String url = ConstantValue.getServiceQuotationByProcessIdUrl + workOrderId +
                "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId=" +
                preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                // The list fields are overwritten with the server's lists, which may be null.
                servicePriceBean = new Gson().fromJson(value, ServicePriceBean.class);
                accessoryItems = servicePriceBean.getResultValue().getAccessorys();
                feeItems = servicePriceBean.getResultValue().getFeeItems();
                otherFeeItems = servicePriceBean.getResultValue().getOtherFeeItems();
                // A null list skips setData, so that adapter keeps its current contents. The
                // subtotal methods below still handle null by showing zero.
                if (accessoryItems != null) {
                    accessoryAdapter.setData(accessoryItems);
                }
                if (feeItems != null) {
                    serviceAdapter.setData(feeItems);
                }
                if (otherFeeItems != null) {
                    otherAdapter.setData(otherFeeItems);
                }
                // The favorable price and the total come directly from the server. The total is
                // not recomputed from the three subtotals shown below.
                editPriceSubmit.setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getFavorablePrice()));
                //总价
                mTvAllPrice.setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getTotalPrice()));
                //提醒项
                showRemindText();
                //配件、费用、其他费用
                updateAccessoryPrice(accessoryItems);
                // These run after the fields were reassigned above, so the subtotals reflect the
                // newly loaded lists.
                updateServicePrice(feeItems);
                updateOtherPrice(otherFeeItems);
                //备注
                edit.setText(servicePriceBean.getResultValue().getRemark());
            }


        });
    }

    /**
     * Appends one label for each enabled channel, in the order WeChat, mail, SMS, each label but
     * the last followed by two spaces. If no channel is enabled, the reminder text is empty.
     */
    private void showRemindText() {
        String remindText = "";
        if (servicePriceBean.getResultValue().isIsEnabledWeChat()) {
            remindText += "微信提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledMail()) {
            remindText += "邮件提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledSMS()) {
            remindText += "短信提醒";
        }
        tv_remind.setText(remindText);
    }
}
