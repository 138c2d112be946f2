/*
 * Shows, read-only, the sending record of an allocation: sender and receiver contact blocks,
 * accessory and product lists, delivery-type details and a remark. initData reads the allocation
 * and process ids from the hosting AllocationLookLogisticsActivity and issues one HTTP GET. On a
 * parsed reply, onSuccess stores the result in the static resultValue, and refreshViews fills
 * every section from it. The fill methods pass lists to the adapters created in initView, so
 * initView has to have run before the reply is handled.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.activity.application.accessory.netallocation.AllocationLookLogisticsActivity;
import com.elneto.esh.adapter.common.LookLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.common.LookLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.popanddialog.common.LogisticsItemView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AllocationLookSendFragment extends BaseAnnotationFragment {

    /**
     * Sender and receiver values copied out of resultValue by fillSenderInfo for the current
     * screen update.
     */
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;
    private String sendManPrintStreet;
    private String recManName;
    private String recManMobile;
    private String recManPrintArea;
    private String recManPrintStreet;
    /**
     * These view fields are package-visible and never assigned in this class, because the
     * ButterKnife binder writes them directly.
     */
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    ScrollEditText mEditText;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    LinearLayout ll_logistics;
    /**
     * The allocation id and process id from the host activity, sent as query parameters by
     * loadData.
     */
    private String orderId;
    private String processId;
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    /**
     * Once data arrives, these initial empty lists are replaced by the references from
     * resultValue. They become null if the reply carries no list.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private LookLogisticsProductAdapter productAdapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Being static, the last loaded result is shared by every instance of this fragment. Each
     * successful load overwrites it.
     */
    public static LogisticsBean.ResultValueBean resultValue;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;

    private void addLogisticsItems() {
        // The type name is shown for every delivery type, but rows are added only for types 1, 2
        // and 3. Any other value leaves ll_logistics unchanged.
        tv_send_type.setText(resultValue.getDeliveryTypeName());
        // Type 1 adds six rows, all read from the express order: goods category with weight in
        // kilograms, courier, tracking number, payment mode, requested pickup date and slot, and
        // the message.
        if (resultValue.getDeliveryType() == 1) {
            LogisticsItemView itemView0 = new LogisticsItemView(mContext);
            // The goods category and weight are joined by a slash with the kilogram unit after
            // them. For example, category "X" with weight 2 gives "X/2公斤".
            itemView0.setTitleAndValue("物品信息", resultValue.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValue.getExpressOrder().getGoodsWeight() + "公斤");
            LogisticsItemView itemView1 = new LogisticsItemView(mContext);
            itemView1.setTitleAndValue("快递公司", resultValue.getExpressOrder().getComName());
            LogisticsItemView itemView2 = new LogisticsItemView(mContext);
            itemView2.setTitleAndValue("物流单号", resultValue.getExpressOrder().getExpressNumber());
            LogisticsItemView itemView3 = new LogisticsItemView(mContext);
            // Payment type 1 shows 寄付 (paid by sender). Any other value shows 到付 (paid on
            // delivery).
            itemView3.setTitleAndValue("付款方式", resultValue.getExpressOrder().getPaymentType() == 1 ? "寄付" : "到付");
            LogisticsItemView itemView4 = new LogisticsItemView(mContext);
            itemView4.setTitleAndValue("期望上门时间", resultValue.getExpressOrder().getPickupDate() + " " + resultValue.getExpressOrder().getPickupDateSlot());
            LogisticsItemView itemView5 = new LogisticsItemView(mContext);
            itemView5.setTitleAndValue("留言", resultValue.getExpressOrder().getRemark());
            // Rows are appended without clearing the container first. Running refreshViews again
            // on the same view would therefore list the rows twice.
            ll_logistics.addView(itemView0);
            ll_logistics.addView(itemView1);
            ll_logistics.addView(itemView2);
            ll_logistics.addView(itemView3);
            ll_logistics.addView(itemView4);
            ll_logistics.addView(itemView5);
        }else if (resultValue.getDeliveryType() == 2) {
            LogisticsItemView logisticsItemView1 = new LogisticsItemView(mContext);
            logisticsItemView1.setTitleAndValue("物流公司", resultValue.getExpressOrder().getComName());
            LogisticsItemView logisticsItemView2 = new LogisticsItemView(mContext);
            logisticsItemView2.setTitleAndValue("物流单号", resultValue.getExpressOrder().getExpressNumber());
            LogisticsItemView logisticsItemView3 = new LogisticsItemView(mContext);
            logisticsItemView3.setTitleAndValue("物流费用", resultValue.getExpressOrder().getFreight()+"");
            ll_logistics.addView(logisticsItemView1);
            ll_logistics.addView(logisticsItemView2);
            ll_logistics.addView(logisticsItemView3);
        } else if (resultValue.getDeliveryType() == 3) {
            LogisticsItemView logisticsItemView1 = new LogisticsItemView(mContext);
            logisticsItemView1.setTitleAndValue("预计送达时间", resultValue.getDeliveryTime());
            LogisticsItemView logisticsItemView2 = new LogisticsItemView(mContext);
            logisticsItemView2.setTitleAndValue("送货人员", resultValue.getDeliveryPersonnel());
            LogisticsItemView logisticsItemView3 = new LogisticsItemView(mContext);
            logisticsItemView3.setTitleAndValue("联系电话", resultValue.getDeliveryPersonnelMobile());
            ll_logistics.addView(logisticsItemView1);
            ll_logistics.addView(logisticsItemView2);
            ll_logistics.addView(logisticsItemView3);
        }
    }

    /**
     * Fills the sender block first and then the receiver block, applying the same visibility and
     * location rules to each.
     */
    private void fillSenderInfo() {
        sendManName = resultValue.getSendManName();
        sendManMobile = resultValue.getSendManMobile();
        sendManPrintArea = resultValue.getSendManPrintArea();
        sendManPrintStreet = resultValue.getSendManPrintStreet();
        // The no-data label is hidden when at least one of the four sender fields is non-empty. It
        // is shown only when all four are null or empty.
        if (!TextUtils.isEmpty(sendManName) || !TextUtils.isEmpty(sendManMobile)
                || !TextUtils.isEmpty(sendManPrintArea) || !TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.GONE);
        }else {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The location is the area passed through StringUtils.simplifyDashes, followed by the
        // street. A null street becomes an empty string, so area "A" with a null street shows just
        // simplifyDashes("A").
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendManPrintArea) + (sendManPrintStreet == null ? "" : sendManPrintStreet));

        recManName = resultValue.getRecManName();
        recManMobile = resultValue.getRecManMobile();
        recManPrintArea = resultValue.getRecManPrintArea();
        recManPrintStreet = resultValue.getRecManPrintStreet();
        // The receiver's no-data label follows the same any-of-four rule as the sender's.
        if (!TextUtils.isEmpty(recManName) || !TextUtils.isEmpty(recManMobile)
                || !TextUtils.isEmpty(recManPrintArea) || !TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.GONE);
        }else {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recManPrintArea) + (recManPrintStreet == null ? "" : recManPrintStreet));
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_fragment_logistics_look_send;
    }

    @Override
    public void initData() {
        // Casting mContext ties this fragment to AllocationLookLogisticsActivity. Hosting it in
        // any other context throws ClassCastException here.
        orderId = ((AllocationLookLogisticsActivity) mContext).getAllocationId();
        processId = ((AllocationLookLogisticsActivity) mContext).getProcessId();
        loadData();
    }

    @Override
    public void initView() {
        // Turning off focus and the cursor makes the remark box show text without allowing edits.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);  //配件列表
        productAdapter = new LookLogisticsProductAdapter(mContext);  //产品列表
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    private void loadData() {
        // orderId is appended directly after the constant with no separator. processId and the
        // user id from preferences follow as extra query parameters.
        String url = ConstantValue.getAllocationDeliveryByProcessIdUrl + orderId + "&processId=" + processId
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error only shows a toast and leaves every section unfilled.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Hiding the loading dialog here rather than in onSuccess covers the success and
                // error outcomes alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed result goes into the static field only when present. refreshViews then
                // assumes both the bean and its resultValue are present.
                LogisticsBean logisticsBean = new Gson().fromJson(result, LogisticsBean.class);
                if (logisticsBean == null || logisticsBean.getResultValue() == null) {
                    showErrToast();
                    return;
                }
                resultValue = logisticsBean.getResultValue();
                refreshViews();
            }
        });
    }

    /**
     * Each step reads the static resultValue that onSuccess set just before this call.
     */
    private void refreshViews() {
        fillSenderInfo();
        fillAccessoryList();
        fillProductList();
        addLogisticsItems();
        // The remark goes into the edit box that initView made read-only.
        mEditText.setText(resultValue.getRemark());
    }

    private void fillAccessoryList() {
        accessoryList = resultValue.getAccessorys();
        // A null or empty accessory list hides the whole accessory section and leaves the
        // adapter's earlier data as it was. Otherwise the section is shown and the adapter
        // receives the list.
        if (accessoryList==null||accessoryList.size()==0) {
            rl_send_accessory.setVisibility(View.GONE);
        }else {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setData(accessoryList);
        }
    }

    private void fillProductList() {
        productList = resultValue.getProducts();
        // Products follow the same rule: a null or empty list hides the section, otherwise the
        // adapter gets the list.
        if (productList==null||productList.size()==0) {
            rl_send_product.setVisibility(View.GONE);
        }else {
            rl_send_product.setVisibility(View.VISIBLE);
            productAdapter.setData(productList);
        }
    }
}
