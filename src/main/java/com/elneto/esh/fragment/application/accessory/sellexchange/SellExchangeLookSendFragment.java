/*
 * Shows one sales-exchange delivery record as read-only. initData reads the allocation and process
 * ids from the host activity and starts an HTTP GET. On success the JSON body is parsed with Gson,
 * and its result value is stored in the class-wide logisticsResult. bindAllViews then fills the
 * sender and recipient blocks, the accessory and product lists, the delivery rows and the remark,
 * all from that one object. Views come from the bound fields and the adapters from initView, so
 * both must be in place before the response arrives.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLookLogisticsActivity;
import com.elneto.esh.adapter.common.LookLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.common.LookLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.popanddialog.common.LogisticsItemView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 查看销售换新物流信息
 */
public class SellExchangeLookSendFragment extends BaseAnnotationFragment {
    private Preferences preferences;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    LinearLayout ll_logistics;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    private String orderId;
    private String recName;
    private String recPhone;
    private String recArea;
    private String recStreet;
    private String sendName;
    private String sendPhone;
    private String sendArea;
    private String sendStreet;
    private String sourceId;
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance of this class. Each successful response
     * replaces it, and nothing here clears it when the fragment goes away.
     */
    public static LogisticsBean.ResultValueBean logisticsResult;//物流信息返回结果
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics;
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // mContext must be a SaledExchangeLookLogisticsActivity, or this cast throws
        // ClassCastException; orderId is the allocation id placed in the request URL.
        orderId = ((SaledExchangeLookLogisticsActivity) mContext).getAllocationId();
        sourceId = ((SaledExchangeLookLogisticsActivity) mContext).getProcessId();
        loadLogisticsData();
    }

    @Override
    public void initView() {
        // Turns the remark box into a display field: it cannot take focus by touch or otherwise
        // and shows no cursor, so the user cannot edit the remark.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        // The adapters start empty and bindAccessories and bindProducts fill them later, so these
        // must exist before the response is handled.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    private void loadLogisticsData() {
        // The order id is appended as is straight after the base URL, then userId and
        // ServiceSpaceID. For order A1, user u and space s, the URL ends in
        // A1&userId=u&ServiceSpaceID=s.
        HttpRequestUtils.httpGet(ConstantValue.getSaledDeliveryInfoUrl + orderId + "&userId=" + getPreferences().getUserId() + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request only shows an error toast; logisticsResult and the views keep
                // what they held before.
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the resultValue part of the parsed LogisticsBean is kept, and every bind
                // step below reads from it.
                logisticsResult = new Gson().fromJson(result, LogisticsBean.class).getResultValue();
                bindAllViews();
            }
        });
    }

    /**
     * Sections are filled in a fixed order: addresses, accessories, products, delivery rows, then
     * the remark text.
     */
    private void bindAllViews() {
        bindAddressInfo();
        bindAccessories();
        bindProducts();
        addLogisticsItems();
        mEditText.setText(logisticsResult.getRemark());

    }

    private void bindAccessories() {
        // The field takes the response's list itself. A null or empty list hides the accessory
        // section and leaves the adapter holding whatever it had before.
        accessoryList = logisticsResult.getAccessorys();
        if (accessoryList != null && accessoryList.size() != 0) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setData(accessoryList);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

    private void bindProducts() {
        // Same rule as for accessories: with products present the section shows and the adapter
        // gets the list, otherwise the section is hidden.
        productList = logisticsResult.getProducts();
        if (productList != null && productList.size() != 0) {
            rl_send_product.setVisibility(View.VISIBLE);
            productAdapter.setData(productList);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    private void addLogisticsItems() {
        tv_send_type.setText(logisticsResult.getDeliveryTypeName());//物流类型

        // The delivery type picks the rows. Type 1 adds six express rows, type 2 adds three
        // freight rows and type 3 adds three hand-delivery rows. Any other value adds none, while
        // the type name above is still shown. Rows are appended to ll_logistics without removing
        // earlier children.
        if (logisticsResult.getDeliveryType() == 1) {
            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            // Category name and weight are joined with a slash and the kilogram unit, so category
            // 家电 with weight 5 reads 家电/5公斤.
            itemView1.setTitleAndValue("物品信息", logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");
            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("快递公司", logisticsResult.getExpressOrder().getComName());
            LogisticsItemView itemView3 = new LogisticsItemView(mContext);
            itemView3.setTitleAndValue("物流单号", logisticsResult.getExpressOrder().getExpressNumber());
            LogisticsItemView itemView4 = new LogisticsItemView(mContext);
            // Only payment type 1 shows 寄付; every other value, including 0, shows 到付.
            itemView4.setTitleAndValue("付款方式", logisticsResult.getExpressOrder().getPaymentType() == 1 ? "寄付" : "到付");
            LogisticsItemView itemView5 = new LogisticsItemView(mContext);
            itemView5.setTitleAndValue("期望上门时间", logisticsResult.getExpressOrder().getPickupDate() + " " + logisticsResult.getExpressOrder().getPickupDateSlot());
            LogisticsItemView itemView6 = new LogisticsItemView(mContext);
            itemView6.setTitleAndValue("留言", logisticsResult.getExpressOrder().getRemark());
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
            ll_logistics.addView(itemView3);
            ll_logistics.addView(itemView4);
            ll_logistics.addView(itemView5);
            ll_logistics.addView(itemView6);
        } else if (logisticsResult.getDeliveryType() == 2) {
            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("物流公司", logisticsResult.getExpressOrder().getComName());
            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("物流单号", logisticsResult.getExpressOrder().getExpressNumber());
            LogisticsItemView itemView3 = new LogisticsItemView(mContext);
            // Appending an empty string turns the freight into text, so a freight of 12.5 shows as
            // 12.5.
            itemView3.setTitleAndValue("物流费用", logisticsResult.getExpressOrder().getFreight() + "");
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
            ll_logistics.addView(itemView3);
        } else if (logisticsResult.getDeliveryType() == 3) {
            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("预计送达时间", logisticsResult.getDeliveryTime());
            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("送货人员", logisticsResult.getDeliveryPersonnel());
            LogisticsItemView itemView3 = new LogisticsItemView(mContext);
            itemView3.setTitleAndValue("联系电话", logisticsResult.getDeliveryPersonnelMobile());
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
            ll_logistics.addView(itemView3);
        }
    }

    private void bindAddressInfo() {

        //寄件人信息
        sendName = logisticsResult.getSendManName();
        sendPhone = logisticsResult.getSendManMobile();
        sendArea = logisticsResult.getSendManPrintArea();
        sendStreet = logisticsResult.getSendManPrintStreet();
        // The no-data label shows only when all four sender values are null or empty; a single
        // non-empty value hides it. The text views are filled either way, and a null value shows
        // as empty text.
        if (TextUtils.isEmpty(sendName) && TextUtils.isEmpty(sendPhone) && TextUtils.isEmpty(sendArea) && TextUtils.isEmpty(sendStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendName);
        mTextSendPhone.setText(sendPhone);
        // The formatted area and the street are joined with no separator. A null street
        // appends nothing.
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendArea) + (sendStreet == null ? "" : sendStreet));
        //收件人信息
        recName = logisticsResult.getRecManName();
        recPhone = logisticsResult.getRecManMobile();
        recArea = logisticsResult.getRecManPrintArea();
        recStreet = logisticsResult.getRecManPrintStreet();
        // The recipient block follows the sender rule: the no-data label shows only if name,
        // phone, area and street are all null or empty.
        if (TextUtils.isEmpty(recName) && TextUtils.isEmpty(recPhone) && TextUtils.isEmpty(recArea) && TextUtils.isEmpty(recStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recName);
        mTextSendeePhone.setText(recPhone);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recArea) + (recStreet == null ? "" : recStreet));
    }
}
