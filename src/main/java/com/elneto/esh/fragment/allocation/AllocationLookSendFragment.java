/*
 * Shows a read-only view of the delivery record for one allocation and process. initData takes
 * both ids from the hosting AllocationLookLogisticsActivity and sends a GET request. On success
 * the JSON is parsed into LogisticsBean and its result value is stored in the static logistics
 * field. showDetails then fills the sender and receiver blocks, the accessory and product lists,
 * the rows for the delivery type and the remark. The list sections write through adapters that
 * initView creates, so initView must have run before a response arrives, and the host must be an
 * AllocationLookLogisticsActivity or the casts in initData fail.
 */
package com.elneto.esh.fragment.allocation;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.allocation.AllocationLookLogisticsActivity;
import com.elneto.esh.adapter.LookLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.LookLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.LogisticsItemView;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 调配查看物流
 */
public class AllocationLookSendFragment extends BaseAnnotationFragment {
    /**
     * Static, so it is shared by all instances and replaced by each successful load; the render
     * methods read it rather than taking a parameter.
     */
    public static LogisticsBean.ResultValueBean logistics;
    private String sendName;
    private String sendPhone;
    private String sendArea;
    private String sendStreet;
    private String recName;
    private String recPhone;
    private String recArea;
    private String recStreet;
    /**
     * Start as empty lists but are replaced with whatever the response holds, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    /**
     * Set by the generated view binder from the layout, not in this class.
     */
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    LinearLayout ll_logistics;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    TextView mTextSendName;//发件人姓名
    TextView mTextSendPhone;//发件人手机号
    TextView mTextSendLocation;//发件人地址
    TextView mTextSendeeName;//收件人姓名
    TextView mTextSendeePhone;//收件人手机号
    TextView mTextSendeeLocation;//收件人地址


    TextView tv_send_type;//配送方式
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;
    private Preferences preferences;
    private String allocationId;
    private String processId;

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // The casts tie this fragment to AllocationLookLogisticsActivity as host; both ids are
        // read before the request that needs them.
        allocationId = ((AllocationLookLogisticsActivity) mContext).getAllocationId();
        processId = ((AllocationLookLogisticsActivity) mContext).getProcessId();
        loadLogistics();

    }

    @Override
    public void initView() {
        // The three calls together keep the remark box from taking focus or showing a cursor, so
        // it only displays text.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        // Adapters start empty and are attached here; showAccessories and showProducts later hand
        // them their items.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_fragment_logistics_look_send;
    }

    private void loadLogistics() {
        // The URL appends allocationId directly and then processId as a query parameter, so ids A1
        // and P2 give the base URL followed by A1&processId=P2.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationDeliveryByProcessIdUrl + allocationId+"&processId="+processId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure only a toast is shown; logistics keeps its earlier value and
                        // nothing is rendered.
                        showErrToast();

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog is hidden either way.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Overwrites the shared static record before rendering, so showDetails
                        // reads this response.
                        logistics = new Gson().fromJson(result, LogisticsBean.class).getResultValue();
                        showDetails();
                    }
                });
    }

    private void showAccessories() {
        // A null or empty list hides the whole accessory section; in that case the adapter keeps
        // whatever items it had before.
        accessories = logistics.getAccessorys();
        if (accessories == null || accessories.size() == 0) {
            rl_send_accessory.setVisibility(View.GONE);
        } else {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setItems(accessories);
        }
    }

    private void addLogisticsItems() {
        // The type name is shown whatever the type; the type number then chooses which rows are
        // added.
        tv_send_type.setText(logistics.getDeliveryTypeName());
        // Type 1 lists goods, company, pickup time and message from the express order, e.g.
        // category Documents with weight 2 shows as Documents/2公斤.
        if (logistics.getDeliveryType() == 1) {
            LogisticsItemView goods = new LogisticsItemView(mContext);
            goods.setContent("物品信息", logistics.getExpressOrder().getGoodsCategoryTypeName() + "/" +
                    logistics.getExpressOrder().getGoodsWeight() + "公斤");
            LogisticsItemView city = new LogisticsItemView(mContext);
            city.setContent("快递公司", logistics.getExpressOrder().getComName());
            LogisticsItemView time = new LogisticsItemView(mContext);
            time.setContent("期望上门时间", logistics.getExpressOrder().getPickupDate() + " " + logistics.getExpressOrder().getPickupDateSlot());
            LogisticsItemView remark = new LogisticsItemView(mContext);
            remark.setContent("留言", logistics.getExpressOrder().getRemark());
            // Rows are appended, not replaced, so each call adds another set below the ones
            // already there.
            ll_logistics.addView(goods);
            ll_logistics.addView(city);
            ll_logistics.addView(time);
            ll_logistics.addView(remark);
        } else if (logistics.getDeliveryType() == 2) {
            LogisticsItemView city = new LogisticsItemView(mContext);
            city.setContent("物流公司", logistics.getExpressOrder().getComName());
            LogisticsItemView number = new LogisticsItemView(mContext);
            number.setContent("物流单号", logistics.getExpressOrder().getExpressNumber());
            LogisticsItemView fee = new LogisticsItemView(mContext);
            fee.setContent("物流费用", logistics.getExpressOrder().getFreight()+"");
            ll_logistics.addView(city);
            ll_logistics.addView(number);
            ll_logistics.addView(fee);
        } else if (logistics.getDeliveryType() == 3) {
            LogisticsItemView time = new LogisticsItemView(mContext);
            time.setContent("预计送达时间", logistics.getDeliveryTime());
            LogisticsItemView man = new LogisticsItemView(mContext);
            man.setContent("送货人员", logistics.getDeliveryPersonnel());
            LogisticsItemView phone = new LogisticsItemView(mContext);
            phone.setContent("联系电话", logistics.getDeliveryPersonnelMobile());
            ll_logistics.addView(time);
            ll_logistics.addView(man);
            ll_logistics.addView(phone);
        }
    }

    /**
     * 显示寄、收件人信息
     */
    private void showSender() {
        sendName = logistics.getSendManName();
        sendPhone = logistics.getSendManMobile();
        sendArea = logistics.getSendManPrintArea();
        sendStreet = logistics.getSendManPrintStreet();
        // The no-data tip shows only when all four sender values are empty; the texts below are
        // set either way.
        if (TextUtils.isEmpty(sendName) && TextUtils.isEmpty(sendPhone) &&
                TextUtils.isEmpty(sendArea) && TextUtils.isEmpty(sendStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendName);
        mTextSendPhone.setText(sendPhone);
        // A null street adds nothing, so an area with no street gives just the simplified area.
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendArea) + (sendStreet == null ? "" : sendStreet));

        recName = logistics.getRecManName();
        recPhone = logistics.getRecManMobile();
        recArea = logistics.getRecManPrintArea();
        recStreet = logistics.getRecManPrintStreet();
        // Same rule for the receiver: the tip appears only if name, phone, area and street are all
        // empty.
        if (TextUtils.isEmpty(recName) && TextUtils.isEmpty(recPhone) &&
                TextUtils.isEmpty(recArea) && TextUtils.isEmpty(recStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recName);
        mTextSendeePhone.setText(recPhone);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recArea) + (recStreet == null ? "" : recStreet));
    }

    private void showProducts() {
        products = logistics.getProducts();
        // Same hide-on-null-or-empty rule as the accessories, applied to the product section.
        if ((products == null || products.size() == 0)) {
            rl_send_product.setVisibility(View.GONE);
        } else {
            rl_send_product.setVisibility(View.VISIBLE);
            productAdapter.setItems(products);
        }
    }

    /**
     * Needs the adapters and bound views to exist; each step reads the shared logistics record.
     */
    private void showDetails() {
        showSender();
        showAccessories();
        showProducts();
        addLogisticsItems();
        // The remark goes into the read-only edit text set up in initView.
        mEditText.setText(logistics.getRemark());
    }
}
