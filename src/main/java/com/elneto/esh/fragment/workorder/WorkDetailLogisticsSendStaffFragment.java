/*
 * Shows the delivery record of one work order as read-only views: the sender and receiver
 * addresses, the shipped accessories or products, the delivery method details and a remark.
 * initData reads the work order id from the arguments and starts an HTTP GET. On success the JSON
 * is parsed with Gson into LogisticsBean, its result value is stored in the static logisticsInfo,
 * and only a result code of 0 leads to fillViews. fillViews passes logisticsInfo to four setup
 * methods, which set text, toggle visibility and give data to the list adapters made in initView.
 * An error or a nonzero code hides the scroll view and shows the empty view instead.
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

/**
 * 工单物流发货详情界面
 */
public class WorkDetailLogisticsSendStaffFragment extends BaseAnnotationFragment {

    /**
     * Package-private so the view binder can assign them. They stay null until binding and are
     * nulled again by the unbinder.
     */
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
    ScrollView scroll_view;

    /**
     * Sender values copied from logisticsInfo in setupAddressInfo, and used there for the empty
     * check and the displayed text.
     */
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;//区域
    private String sendManPrintStreet;//街道

    private String recManName;
    private String recManMobile;
    private String recManPrintArea;//区域
    private String recManPrintStreet;//街道

    /**
     * Start empty and are replaced by the server's lists. Only the list that matches goodsType is
     * ever filled.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;
    private String workOrderId;
    /**
     * Static, so it is shared by every instance and stays set after the fragment is gone. It is
     * assigned from each parsed response before the result code is checked.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_look;
    }

    @Override
    public void initData() {
        // Expects an arguments bundle with a "workOrderId" string. The id becomes the first query
        // value of the request.
        workOrderId = getArguments().getString("workOrderId");
        // The dialog opened here is closed in onFinished.
        showLoadDialog();
        requestData();
    }

    @Override
    public void initView() {
        // The remark field only displays the server's remark: taking focus, touch focus and the
        // cursor are all turned off.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);

        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);

    }

    @Override
    public void addListneer() {

    }

    private void requestData() {
        // The base URL is followed directly by the work order id, then userId, serviceNetworkId
        // and serviceNetworkType read from the stored preferences.
        HttpRequestUtils.httpGet(ConstantValue.getCusDeliveredGoodsByWorkOrderIdUrl +
                        workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        super.onError(arg0, arg1);
                        // A failed request shows the same empty state as a nonzero result code.
                        scroll_view.setVisibility(View.GONE);
                        showEmptyView();
                    }

                    @Override
                    public void onFinished() {
                        // Closes the loading dialog opened in initData.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        LogisticsBean logisticsBean = gson.fromJson(result, LogisticsBean.class);
                        // Stored even when the code below is nonzero, so logisticsInfo always
                        // holds the latest parsed response.
                        logisticsInfo = logisticsBean.getResultValue();
                        // Only code 0 counts as success. Any other code hides the details,
                        // including one sent with a result value.
                        if (logisticsBean.getResultCode() == 0) {
                            fillViews();
                            scroll_view.setVisibility(View.VISIBLE);
                            hideEmptyView();
                        } else {
                            scroll_view.setVisibility(View.GONE);
                            showEmptyView();
                        }

                    }
                });
    }

    /**
     * Every setup step reads logisticsInfo, so this only runs after onSuccess has assigned it and
     * checked the code.
     */
    private void fillViews() {
        setupAddressInfo();
        setupAccessories();
        setupProducts();
        setupLogisticsInfo();

        mEditText.setText(logisticsInfo.getRemark());
    }

    private void setupProducts() {
        // goodsType 2 shows the product section. setupAccessories handles goodsType 1, so for any
        // other value both sections stay hidden.
        if (logisticsInfo.getGoodsType() == 2) {
            rl_send_product.setVisibility(View.VISIBLE);
            productList = logisticsInfo.getProducts();
            productAdapter.setData(productList);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    private void setupLogisticsInfo() {
        // The delivery type name is always shown. The detail rows depend on deliveryType: 1 adds
        // six express rows, 2 adds three freight rows, 3 adds three rows for a delivery person,
        // and any other value adds none.
        tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
        if (logisticsInfo.getDeliveryType() == 1) {
            //快递
            LogisticsItemView itemView = new LogisticsItemView(mContext);
            // The category and weight are joined by a slash and followed by the kilogram unit, so
            // category "A" and weight 2 give "A/2公斤".
            itemView.setTitleAndValue("物品信息", logisticsInfo.getExpressOrder().getGoodsCategoryTypeName() + "/" +
                    logisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");

            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("快递公司", logisticsInfo.getExpressOrder().getComName());

            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("物流单号", logisticsInfo.getExpressOrder().getExpressNumber());

            LogisticsItemView itemView3 = new LogisticsItemView(mContext);
            // A paymentType of 1 shows sender-pays. Every other value, including 0, shows
            // pay-on-arrival.
            itemView3.setTitleAndValue("付款方式", logisticsInfo.getExpressOrder().getPaymentType() == 1 ? "寄付" : "到付");

            LogisticsItemView itemView4 = new LogisticsItemView(mContext);
            // The pickup date and time slot are joined by one space into a single value.
            itemView4.setTitleAndValue("期望上门时间", logisticsInfo.getExpressOrder().getPickupDate() + " "
                    + logisticsInfo.getExpressOrder().getPickupDateSlot());

            LogisticsItemView itemView5 = new LogisticsItemView(mContext);
            itemView5.setTitleAndValue("留言", logisticsInfo.getExpressOrder().getRemark());

            ll_logistics.addView(itemView);
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
            ll_logistics.addView(itemView3);
            ll_logistics.addView(itemView4);
            ll_logistics.addView(itemView5);
        } else if (logisticsInfo.getDeliveryType() == 2) {
            //物流
            LogisticsItemView itemView = new LogisticsItemView(mContext);
            itemView.setTitleAndValue("物流公司", logisticsInfo.getExpressOrder().getComName());

            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("物流单号", logisticsInfo.getExpressOrder().getExpressNumber());

            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            // Concatenating with "" turns the freight value into text for the row.
            itemView2.setTitleAndValue("物流费用", "" + logisticsInfo.getExpressOrder().getFreight());

            ll_logistics.addView(itemView);
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);

        } else if (logisticsInfo.getDeliveryType() == 3) {
            //师傅
            LogisticsItemView itemView = new LogisticsItemView(mContext);
            // These three rows read from logisticsInfo itself, not from its expressOrder as the
            // other two types do.
            itemView.setTitleAndValue("预计送达时间", logisticsInfo.getDeliveryTime());

            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("送货人员", logisticsInfo.getDeliveryPersonnel());

            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("联系电话", logisticsInfo.getDeliveryPersonnelMobile());

            ll_logistics.addView(itemView);
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
        }
    }

    private void setupAccessories() {
        // Only goodsType 1 fills and shows the accessory list. Otherwise the section is hidden and
        // the adapter keeps its earlier data.
        if (logisticsInfo.getGoodsType() == 1) {
            accessoryList = logisticsInfo.getAccessorys();
            accessoryAdapter.setData(accessoryList);
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

    private void setupAddressInfo() {
        sendManName = logisticsInfo.getSendManName();
        sendManMobile = logisticsInfo.getSendManMobile();
        sendManPrintArea = logisticsInfo.getSendManPrintArea();
        sendManPrintStreet = logisticsInfo.getSendManPrintStreet();
        // The "no data" hint appears only when all four sender values are null or empty. Any one
        // non-empty value hides it, and the text views below are set in either case.
        if (TextUtils.isEmpty(sendManName) && TextUtils.isEmpty(sendManMobile) && TextUtils.isEmpty(sendManPrintArea) && TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The location is simplifyDashes of the area followed by the street. A null street adds ""
        // here, so an area with no street shows only the area part.
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendManPrintArea) + (sendManPrintStreet == null ? "" : sendManPrintStreet));

        recManName = logisticsInfo.getRecManName();
        recManMobile = logisticsInfo.getRecManMobile();
        recManPrintArea = logisticsInfo.getRecManPrintArea();
        recManPrintStreet = logisticsInfo.getRecManPrintStreet();
        // The same all-empty rule applies to the receiver's four values and controls its own hint.
        if (TextUtils.isEmpty(recManName) && TextUtils.isEmpty(recManMobile) && TextUtils.isEmpty(recManPrintArea) && TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        // The receiver's location is built the same way as the sender's, with a null street turned
        // into "".
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recManPrintArea) + (recManPrintStreet == null ? "" : recManPrintStreet));
    }

}
