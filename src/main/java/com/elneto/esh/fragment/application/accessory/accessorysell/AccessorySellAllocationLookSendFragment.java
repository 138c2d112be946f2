/*
 * Shows the delivery details of one allocation order as read-only screens: the sender and receiver
 * addresses, the lists of accessories and products, the delivery mode and a remark. initData reads
 * the order and process ids from the host activity and starts an HTTP GET. On success, the JSON is
 * parsed into the static logisticsResult, and fillViews then fills each section from it. The views
 * are bound by the generated ViewBinder, and initView sets up the adapters. Data can arrive only
 * after both have run.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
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
 * 描述 配件调拨 查看物流
 */

public class AccessorySellAllocationLookSendFragment extends BaseAnnotationFragment {

    /**
     * These package-private fields are assigned by the generated ViewBinder and are cleared to
     * null again on unbind.
     */
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    ExpendListView mLvAccessory;
    ScrollEditText mEditText;
    ExpendListView mLvProduct;
    LinearLayout ll_logistics;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;

    private Preferences preferences;
    /**
     * The allocation id from the host activity, which is appended to the delivery-info URL.
     */
    private String orderId;
    private String sourceId;
    /**
     * Copies of the address fields of the last response. They are used only to decide whether a
     * "no data" label is shown.
     */
    private String sendName;
    private String sendPhone;
    private String sendArea;
    private String sendStreet;
    private String receiveName;
    private String receivePhone;
    private String receiveArea;
    private String receiveStreet;

    /**
     * These lists are replaced by the lists in the response, so the empty lists given here are
     * only a starting value.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;
    /**
     * The last parsed response is held in a static field, so it is shared by all instances and
     * outlives this fragment. Any code that reads it must run after a successful load.
     */
    public static LogisticsBean.ResultValueBean logisticsResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessory_sell_allocation_look_send;
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // mContext is cast to AccessorySellLookLogisticsActivity, so hosting this fragment in any
        // other activity throws a ClassCastException.
        orderId = ((AccessorySellLookLogisticsActivity) mContext).getAllocationId();
        sourceId = ((AccessorySellLookLogisticsActivity) mContext).getProcessId();
        // The request is started here, and onSuccess later fills the views. This relies on the
        // binder and on initView having run before the response arrives.
        loadDetail();
    }

    @Override
    public void initView() {
        // The remark box is made display-only: it cannot take focus or show a cursor, yet it still
        // uses ScrollEditText.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        // The adapters are attached empty. fillAccessoryList and fillProductList pass data to them
        // after loading.
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    private void loadDetail() {
        // The URL is getOrderDeliveryInfoUrl followed by orderId, then &ServiceSpaceID= and the id
        // from getPreferences(). The code does no encoding of its own.
        HttpRequestUtils.httpGet(ConstantValue.getOrderDeliveryInfoUrl + orderId + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure, no views are filled. Only the error toast is shown, and the sections
                // keep their layout defaults.
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                // onFinished hides the loading dialog after a request that succeeds and after one
                // that fails.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is parsed with Gson into LogisticsBean, and only its result value
                // is kept. It is stored in the static field before fillViews reads it.
                logisticsResult = new Gson().fromJson(result, LogisticsBean.class).getResultValue();
                fillViews();
            }
        });
    }

    /**
     * Each fill step reads the static logisticsResult. Address, accessories, products and delivery
     * mode are filled in that order, and the remark comes last.
     */
    private void fillViews() {
        fillAddressInfo();
        fillAccessoryList();
        fillProductList();
        fillLogisticsInfo();
        mEditText.setText(logisticsResult.getRemark());
    }

    /**
     * Which rows are added depends on the delivery type: type 1 adds six rows, type 2 adds three
     * from the express order, and type 3 adds three delivery-person rows. Any other type shows
     * only the type name. Rows are appended to what ll_logistics already holds.
     */
    private void fillLogisticsInfo() {
        tv_send_type.setText(logisticsResult.getDeliveryTypeName());
        if (logisticsResult.getDeliveryType() == 1) {
            LogisticsItemView goodsInfo = new LogisticsItemView(mContext);
            // Example: a category name of "Parts" and a weight of 2.5 produce "Parts/2.5公斤".
            goodsInfo.setTitleAndValue("物品信息", logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");
            LogisticsItemView logisticsCompany = new LogisticsItemView(mContext);
            logisticsCompany.setTitleAndValue("快递公司", logisticsResult.getExpressOrder().getComName());
            LogisticsItemView logisticsSn = new LogisticsItemView(mContext);
            logisticsSn.setTitleAndValue("物流单号", logisticsResult.getExpressOrder().getExpressNumber());
            LogisticsItemView paymentMethod = new LogisticsItemView(mContext);
            // A payment type of 1 is shown as 寄付. Every other value, including 0, is shown as 到付.
            paymentMethod.setTitleAndValue("付款方式", logisticsResult.getExpressOrder().getPaymentType() == 1 ? "寄付" : "到付");
            LogisticsItemView pickupTime = new LogisticsItemView(mContext);
            // The pickup date and the time slot are joined with one space. A null part is shown as
            // the text "null".
            pickupTime.setTitleAndValue("期望上门时间", logisticsResult.getExpressOrder().getPickupDate() + " " + logisticsResult.getExpressOrder().getPickupDateSlot());
            LogisticsItemView remark = new LogisticsItemView(mContext);
            remark.setTitleAndValue("留言", logisticsResult.getExpressOrder().getRemark());

            ll_logistics.addView(goodsInfo);
            ll_logistics.addView(logisticsCompany);
            ll_logistics.addView(logisticsSn);
            ll_logistics.addView(paymentMethod);
            ll_logistics.addView(pickupTime);
            ll_logistics.addView(remark);
        } else if (logisticsResult.getDeliveryType() == 2) {
            LogisticsItemView logisticsCompany = new LogisticsItemView(mContext);
            logisticsCompany.setTitleAndValue("物流公司", logisticsResult.getExpressOrder().getComName());
            LogisticsItemView logisticsSn = new LogisticsItemView(mContext);
            logisticsSn.setTitleAndValue("物流单号", logisticsResult.getExpressOrder().getExpressNumber());
            LogisticsItemView cost = new LogisticsItemView(mContext);
            // The freight is turned into text by appending it to an empty string, so a number such
            // as 12.5 is shown as "12.5".
            cost.setTitleAndValue("物流费用", logisticsResult.getExpressOrder().getFreight() + "");
            ll_logistics.addView(logisticsCompany);
            ll_logistics.addView(logisticsSn);
            ll_logistics.addView(cost);
        } else if (logisticsResult.getDeliveryType() == 3) {
            LogisticsItemView deliveryTime = new LogisticsItemView(mContext);
            deliveryTime.setTitleAndValue("预计送达时间", logisticsResult.getDeliveryTime());
            LogisticsItemView deliveryPerson = new LogisticsItemView(mContext);
            deliveryPerson.setTitleAndValue("送货人员", logisticsResult.getDeliveryPersonnel());
            LogisticsItemView deliveryPhone = new LogisticsItemView(mContext);
            deliveryPhone.setTitleAndValue("联系电话", logisticsResult.getDeliveryPersonnelMobile());
            ll_logistics.addView(deliveryTime);
            ll_logistics.addView(deliveryPerson);
            ll_logistics.addView(deliveryPhone);
        }
    }

    private void fillAddressInfo() {
        sendName = logisticsResult.getSendManName();
        sendPhone = logisticsResult.getSendManMobile();
        sendArea = logisticsResult.getSendManPrintArea();
        sendStreet = logisticsResult.getSendManPrintStreet();

        // The sender's "no data" label appears only when all four of the sender's fields are
        // empty. The text views below are filled in either case.
        if (TextUtils.isEmpty(sendName) && TextUtils.isEmpty(sendPhone) && TextUtils.isEmpty(sendArea) && TextUtils.isEmpty(sendStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }

        mTextSendName.setText(sendName);
        mTextSendPhone.setText(sendPhone);
        // The location is the area, after StringUtils.simplifyDashes, followed directly by the
        // street. A null street adds nothing, so with a null street only the area part is shown.
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendArea) + (sendStreet == null ? "" : sendStreet));

        receiveName = logisticsResult.getRecManName();
        receivePhone = logisticsResult.getRecManMobile();
        receiveArea = logisticsResult.getRecManPrintArea();
        receiveStreet = logisticsResult.getRecManPrintStreet();

        // This check is the same as the sender's, applied to the four receiver fields.
        if (TextUtils.isEmpty(receiveName) && TextUtils.isEmpty(receivePhone) && TextUtils.isEmpty(receiveArea) && TextUtils.isEmpty(receiveStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);

        }

        mTextSendeeName.setText(receiveName);
        mTextSendeePhone.setText(receivePhone);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(receiveArea) + (receiveStreet == null ? "" : receiveStreet));
    }

    /**
     * 填充配件数据
     */
    private void fillAccessoryList() {
        // A null or empty list hides the whole accessory section and leaves the adapter's data as
        // it was.
        accessoryList = logisticsResult.getAccessorys();

        if (accessoryList == null || accessoryList.size() == 0) {
            rl_send_accessory.setVisibility(View.GONE);
        } else {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setData(accessoryList);
        }
    }

    /**
     * 填充产品数据
     */

    private void fillProductList() {
        // This follows the same rule as the accessory list: if the product list is null or empty,
        // the product section is hidden and the adapter is not updated.
        productList = logisticsResult.getProducts();
        if (productList == null || productList.size() == 0) {
            rl_send_product.setVisibility(View.GONE);
        } else {
            rl_send_product.setVisibility(View.VISIBLE);
            productAdapter.setData(productList);
        }
    }

    /**
     * No listeners are needed, because every view on this screen is read-only.
     */
    @Override
    public void addListneer() {

    }

}
