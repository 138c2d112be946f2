/*
 * Shows a work order's service quotation, with accessory, service-fee and other-fee lists,
 * subtotals, totals, reminder channels and a remark. `initData` reads the work order id, shows the
 * loading dialog and sends one GET carrying the user and service network values from preferences.
 * When the response has result code 0, the success callback fills the three adapters created in
 * `initView`. It then writes the favorable and total prices, recomputes each subtotal from count
 * times price and lists the enabled reminder channels. Finally it reveals the scroll view; a
 * nonzero code or a request error hides it and shows the empty view instead.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.LookServicePriceOtherAdapter;
import com.elneto.esh.adapter.common.LookServicePriceServiceAdapter;
import com.elneto.esh.adapter.workorder.LookServicePriceAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.ServicePriceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:维修订单报价界面附件
 */

public class WorkDetailServicePriceFragment extends BaseAnnotationFragment {
    /**
     * These view fields are package-private so the binder can assign them, and they are null again
     * after unbind.
     */
    ExpendListView mLvAccessory;
    ExpendListView mLvService;
    ExpendListView mLvOther;
    TextView mTvAllPrice;
    TextView tv_remind;
    TextView editPriceSubmit;
    TextView edit;
    TextView tv_accessory_price;
    TextView tv_service_price;
    TextView tv_other_price;
    ScrollView scroll_view;
    /**
     * These lists start empty but are replaced by whatever the response holds, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();
    private LookServicePriceAccessoryAdapter accessoryAdapter;
    private LookServicePriceServiceAdapter serviceAdapter;
    private LookServicePriceOtherAdapter otherAdapter;
    private String workOrderId;
    /**
     * Each subtotal is reset to 0 and rebuilt whenever its update method runs, so it reflects only
     * the latest response.
     */
    private float accessoryPrice;
    private float servicePrice;
    private float otherPrice;
    /**
     * The parsed response is kept in a field so that `updateRemind` can read the channel flags
     * after `onSuccess` stores it.
     */
    private ServicePriceBean servicePriceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_detail_service_price;
    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments Bundle; the id read here is appended to
        // the request URL.
        workOrderId = getArguments().getString("workOrderId");

        // The dialog shown here is dismissed in the request's `onFinished` callback.
        showLoadDialog();
        loadServicePrice();
    }

    @Override
    public void initView() {
        // The adapters are attached once here, and the success handler only hands them new data,
        // so they must exist before a response arrives.
        accessoryAdapter = new LookServicePriceAccessoryAdapter(mContext);
        serviceAdapter = new LookServicePriceServiceAdapter(mContext);
        otherAdapter = new LookServicePriceOtherAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * Sums price times count over the list in float. For example, items priced 12.5 with count 2
     * and 3.0 with count 1 give 28.0, shown as "¥ 28.0".
     */
    private void updateOtherPrice(List<OtherServiceItem.ServiceItem> list) {
        otherPrice = 0;
        // A null list skips the loop, so the subtotal shows "¥ 0.0".
        for (int i = 0; list != null && i < list.size(); i++) {
            otherPrice += (list.get(i).getPrice() * list.get(i).getCount());
        }
        tv_other_price.setText("¥ " + otherPrice);
    }

    private void updateServicePrice(List<OtherServiceItem.ServiceItem> list) {
        servicePrice = 0;
        // This is the same null-safe price-times-count sum as the other-fee subtotal, applied to
        // the service-fee items.
        for (int i = 0; list != null && i < list.size(); i++) {
            servicePrice += (list.get(i).getPrice() * list.get(i).getCount());
        }
        tv_service_price.setText("¥ " + servicePrice);
    }

    private void updateAccessoryPrice(List<AccessoryItemDetail> list) {
        accessoryPrice = 0;
        // Accessory items use the same price-times-count sum, so an empty or null list shows "¥
        // 0.0".
        for (int i = 0; list != null && i < list.size(); i++) {
            accessoryPrice += (list.get(i).getPrice() * list.get(i).getCount());
        }
        tv_accessory_price.setText("¥ " + accessoryPrice);
    }

    /**
     * Builds the label in a fixed order of WeChat, mail, then SMS. With WeChat and SMS enabled,
     * the text is "微信提醒  短信提醒", since the two-space gap follows only the first two channels.
     */
    private void updateRemind() {
        String remind = "";
        if (servicePriceBean.getResultValue().isIsEnabledWeChat()) {
            remind = "微信" + "提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledMail()) {
            remind = remind + "邮件" + "提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledSMS()) {
            remind = remind + "短信" + "提醒";
        }
        tv_remind.setText(remind);
    }

    private void loadServicePrice() {
        // The query string is built by plain concatenation, so the base URL constant must end
        // where the work order id value begins.
        HttpRequestUtils.httpGet(ConstantValue.getServiceQuotationByWorkOrderIdUrl + workOrderId
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a request error the content is hidden and the empty view shown, and the lists
                // keep whatever data they had before.
                scroll_view.setVisibility(View.GONE);
                showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                servicePriceBean = new Gson().fromJson(result, ServicePriceBean.class);
                // Only result code 0 fills the screen; any other code takes the same empty-view
                // path as a request error.
                if (servicePriceBean.getResultCode() == 0) {
                    accessoryItems = servicePriceBean.getResultValue().getAccessorys();
                    serviceItems = servicePriceBean.getResultValue().getFeeItems();
                    otherItems = servicePriceBean.getResultValue().getOtherFeeItems();
                    // 附件、其他服务项目赋值和更新
                    if (accessoryItems != null) {
                        // A null list from the response leaves that adapter's previous data in
                        // place, while the matching subtotal below still becomes 0.
                        accessoryAdapter.setData(accessoryItems);
                    }
                    if (serviceItems != null) {
                        serviceAdapter.setData(serviceItems);
                    }
                    if (otherItems != null) {
                        otherAdapter.setData(otherItems);
                    }
                    // 更新提交和合计
                    editPriceSubmit
                            .setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getFavorablePrice()));
                    // The total shown here comes from the server, whereas the three subtotals
                    // below are recomputed locally from the item lists.
                    mTvAllPrice
                            .setText(CommonUtil.formatDouble(servicePriceBean.getResultValue().getTotalPrice()));
                    updateRemind();
                    updateAccessoryPrice(accessoryItems);
                    updateServicePrice(serviceItems);
                    updateOtherPrice(otherItems);
                    edit.setText(servicePriceBean.getResultValue().getRemark());

                    // The content is made visible only after every field is filled, so a partly
                    // populated screen is never shown.
                    scroll_view.setVisibility(View.VISIBLE);
                    hideEmptyView();
                } else {
                    scroll_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                // The loading dialog is dismissed here rather than in the success or error branch.
                hideLoadingDialog();
            }
        });
    }
}
