/*
 * Shows, read-only, what was sent for one work order: sender and receiver details, the accessories
 * or products shipped, the delivery method with its details, and a remark. initData reads the work
 * order id from the arguments and issues one GET request. On success the response is parsed into
 * the static currentResult and showAllInfo fills every section from it. An error or a non-zero
 * result code hides the scroll view and shows the empty view instead. The show methods all read
 * currentResult rather than taking parameters, and they rely on initView having created the list
 * adapters first.
 */
package com.elneto.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.LookLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.common.LookLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.popanddialog.common.LogisticsItemView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class WorkDetailLogisticsSendFragment extends BaseAnnotationFragment {

    /**
     * These view fields are assigned directly by the generated binder in this package and nulled
     * again on unbind, so they are usable only while the view is bound.
     */
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;

    LinearLayout ll_logistics;
    /**
     * Read from the fragment arguments and placed into the request URL.
     */
    private String workOrderId;
    /**
     * The sender and receiver strings are copied out of currentResult by showSenderAndReceiver and
     * used only there.
     */
    private String senderName;
    private String senderPhone;
    private String senderArea;
    private String senderStreet;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;

    /**
     * Replaced by the response's list when the goods type is 1; otherwise the empty initial list
     * remains.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    /**
     * Replaced by the response's list when the goods type is 2; otherwise the empty initial list
     * remains.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private LookLogisticsProductAdapter productAdapter;
    private String receiverName;
    private String receiverPhone;
    private String receiverArea;
    private String receiverStreet;
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;

    ScrollView scroll_view;

    /**
     * Because it is static, the last parsed result is shared by every instance of this fragment
     * and outlives it. It is set from each successful response, including one whose result code
     * marks no data.
     */
    public static LogisticsBean.ResultValueBean currentResult;

    @Override
    public void initData() {
        // Read before the request is built, since the URL is assembled from it.
        workOrderId = getArguments().getString("workOrderId");
        // This dialog is hidden again in the request's onFinished callback.
        showLoadDialog();
        requestLogisticsData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_logistics;
    }


    @Override
    public void initView() {
        // The remark box only displays text: focus and cursor are turned off so it cannot be
        // edited, while it still shows the remark that showAllInfo sets.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);

        // The adapters are created and attached only here; showAccessories and showProducts just
        // call setData on them, so this must run before a successful response is handled.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    private void requestLogisticsData() {
        // The query parameters follow the work order id in a fixed order: userId, serviceNetworkId
        // and serviceNetworkType. Each is read from the stored preferences when the request is
        // made.
        HttpRequestUtils.httpGet(ConstantValue.getNetDeliveredGoodsByWorkOrderIdUrl + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the content is hidden and the empty view takes its place.
                super.onError(ex, isOnCallback);
                scroll_view.setVisibility(View.GONE);
                showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // currentResult is assigned before the result code is checked, so a response with
                // a non-zero code still overwrites it.
                LogisticsBean logisticsBean = new Gson().fromJson(result, LogisticsBean.class);
                currentResult = logisticsBean.getResultValue();
                // Any non-zero result code is treated as no data; only 0 leads to showAllInfo.
                if (logisticsBean.getResultCode() != 0) {
                    //查不到数据
                    scroll_view.setVisibility(View.GONE);
                    showEmptyView();

                } else {
                    // The views are filled before the scroll view is made visible, so it appears
                    // already populated from this response.
                    showAllInfo();

                    //查到数据
                    scroll_view.setVisibility(View.VISIBLE);
                    hideEmptyView();
                }
            }
        });
    }

    /**
     * Fills every section from currentResult and is called only after a response with result code
     * 0.
     */
    private void showAllInfo() {
        showSenderAndReceiver();//寄、收件信息
        showAccessories();//配件信息
        showProducts();//产品信息
        showDeliveryInfo();//快递信息
        mEditText.setText(currentResult.getRemark());//备注

    }

    private void showProducts() {
        // Goods type 2 means products. With goods type 1, showAccessories shows its own section
        // instead, and any other value hides both sections.
        if (currentResult.getGoodsType() == 2) {
            rl_send_product.setVisibility(View.VISIBLE);
            productList = currentResult.getProducts();
            productAdapter.setData(productList);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    private void showAccessories() {
        if (currentResult.getGoodsType() == 1) {
            // 是配件
            accessoryList = currentResult.getAccessorys();
            accessoryAdapter.setData(accessoryList);
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

    private void showSenderAndReceiver() {
        senderName = currentResult.getSendManName();
        senderPhone = currentResult.getSendManMobile();
        senderArea = currentResult.getSendManPrintArea();
        senderStreet = currentResult.getSendManPrintStreet();
        // The no-data label appears only when all four sender values are null or empty; a single
        // non-empty value hides it. The text views are set in either case.
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderPhone) && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(senderName);//寄件人姓名
        mTextSendPhone.setText(senderPhone);//寄件人电话
        // The area passes through simplifyDashes and the street is appended with no separator. A
        // null street appends nothing.
        mTextSendLocation.setText(StringUtils.simplifyDashes(senderArea) + (senderStreet == null ? "" : senderStreet));//寄件人地区

        receiverName = currentResult.getRecManName();//收件人姓名
        receiverPhone = currentResult.getRecManMobile();//收件人电话
        receiverArea = currentResult.getRecManPrintArea();//收件人地区
        receiverStreet = currentResult.getRecManPrintStreet();//收件人街道

        // Same rule as for the sender: the label shows only if all four receiver values are null
        // or empty.
        if (TextUtils.isEmpty(receiverName) && TextUtils.isEmpty(receiverPhone) && TextUtils.isEmpty(receiverArea) && TextUtils.isEmpty(receiverStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(receiverName);//收件人姓名
        mTextSendeePhone.setText(receiverPhone);//收件人电话
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(receiverArea) + (receiverStreet == null ? "" : receiverStreet));//收件人地区
    }

    private void showDeliveryInfo() {
        tv_send_type.setText(currentResult.getDeliveryTypeName());//物流方式

        // The delivery type picks the rows. Type 1 adds six express rows, type 2 adds three
        // logistics-company rows, and type 3 adds three courier rows; any other value adds none.
        // Rows are added to ll_logistics and its existing children are kept.
        if (currentResult.getDeliveryType() == 1) {
            //快递
            LogisticsItemView logisticsItemView0 = new LogisticsItemView(mContext);
            // Joins the category name and the weight with a slash and adds a kilogram suffix: a
            // category "C" and a weight that prints as 2 give "C/2公斤".
            logisticsItemView0.setTitleAndValue("物品信息", currentResult.getExpressOrder().getGoodsCategoryTypeName()+"/"+currentResult.getExpressOrder().getGoodsWeight()+"公斤");
            LogisticsItemView logisticsItemView1 = new LogisticsItemView(mContext);
            logisticsItemView1.setTitleAndValue("快递公司", currentResult.getExpressOrder().getComName());
            LogisticsItemView logisticsItemView2 = new LogisticsItemView(mContext);
            logisticsItemView2.setTitleAndValue("物流单号", currentResult.getExpressOrder().getExpressNumber());
            LogisticsItemView logisticsItemView3 = new LogisticsItemView(mContext);
            // Payment type 1 shows sender-pays; every other value, including unknown ones, shows
            // pay-on-delivery.
            logisticsItemView3.setTitleAndValue("付款方式", currentResult.getExpressOrder().getPaymentType() == 1 ? "寄付" : "到付");
            LogisticsItemView logisticsItemView4 = new LogisticsItemView(mContext);
            // The pickup date and time slot are joined by one space.
            logisticsItemView4.setTitleAndValue("期望上门时间", currentResult.getExpressOrder().getPickupDate() + " " + currentResult.getExpressOrder().getPickupDateSlot());
            LogisticsItemView logisticsItemView5 = new LogisticsItemView(mContext);
            logisticsItemView5.setTitleAndValue("留言", currentResult.getExpressOrder().getRemark());
            ll_logistics.addView(logisticsItemView0);
            ll_logistics.addView(logisticsItemView1);
            ll_logistics.addView(logisticsItemView2);
            ll_logistics.addView(logisticsItemView3);
            ll_logistics.addView(logisticsItemView4);
            ll_logistics.addView(logisticsItemView5);

        } else if (currentResult.getDeliveryType() == 2) {
            //物流
            LogisticsItemView logisticsItemView1 = new LogisticsItemView(mContext);
            logisticsItemView1.setTitleAndValue("物流公司", currentResult.getExpressOrder().getComName());
            LogisticsItemView logisticsItemView2 = new LogisticsItemView(mContext);
            logisticsItemView2.setTitleAndValue("物流单号", currentResult.getExpressOrder().getExpressNumber());
            LogisticsItemView logisticsItemView3 = new LogisticsItemView(mContext);
            // Prefixing the freight with an empty string turns it into text for setTitleAndValue.
            logisticsItemView3.setTitleAndValue("物流费用", "" + currentResult.getExpressOrder().getFreight());
            ll_logistics.addView(logisticsItemView1);
            ll_logistics.addView(logisticsItemView2);
            ll_logistics.addView(logisticsItemView3);

        } else if (currentResult.getDeliveryType() == 3) {
            //配送
            LogisticsItemView logisticsItemView1 = new LogisticsItemView(mContext);
            // Type 3 reads fields on currentResult itself rather than on the express order.
            logisticsItemView1.setTitleAndValue("预计送达时间", currentResult.getDeliveryTime());
            LogisticsItemView logisticsItemView2 = new LogisticsItemView(mContext);
            logisticsItemView2.setTitleAndValue("送货人员", currentResult.getDeliveryPersonnel());
            LogisticsItemView logisticsItemView3 = new LogisticsItemView(mContext);
            logisticsItemView3.setTitleAndValue("联系电话", currentResult.getDeliveryPersonnelMobile());
            ll_logistics.addView(logisticsItemView1);
            ll_logistics.addView(logisticsItemView2);
            ll_logistics.addView(logisticsItemView3);
        }
    }

    /**
     * Registers no listeners; every view on this screen only displays data.
     */
    @Override
    public void addListneer() {

    }
}
