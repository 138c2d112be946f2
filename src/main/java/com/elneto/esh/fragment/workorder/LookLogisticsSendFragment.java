/*
 * Shows read-only sender, recipient, goods and delivery details for one work-order process.
 * initData reads the order and process ids from the hosting LookLogisticsActivity, and loadDetail
 * then requests the record over HTTP. The response is parsed with Gson into the static sendInfo,
 * and fillAll fills the address texts, the accessory or product list and the delivery rows.
 * initView must run before the response arrives, because the fill methods use the adapters it
 * creates.
 */
package com.elneto.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.LookLogisticsActivity;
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
 * 物流信息 寄/收货物信息
 */
public class LookLogisticsSendFragment extends BaseAnnotationFragment {

    /**
     * These are assigned by the generated view binder.
     */
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    RelativeLayout rl_send_product;
    RelativeLayout rl_send_accessory;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    LinearLayout ll_logistics;



    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;

    /**
     * These copies of the sender and recipient values are set and read only inside
     * fillSenderAndRecipient.
     */
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;
    private String sendManPrintStreet;

    private String recManName;
    private String recManMobile;
    private String recManPrintArea;
    private String recManPrintStreet;

    private String orderId;
    private String processId;
    /**
     * Because this is static, the value is shared by every instance and replaced by each
     * successful load.
     */
    public static LogisticsBean.ResultValueBean sendInfo;
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    private Preferences preferences;





    /**
     * The rows depend on the delivery type: 1 adds six rows (goods, company, tracking number,
     * payment, pickup time, remark), while 2 and 3 each add three, and any other value shows only
     * the type name. Rows are appended to ll_logistics without clearing it first, so each call
     * adds another set of rows.
     */
    private void showDeliveryInfo(){
        tv_send_type.setText(sendInfo.getDeliveryTypeName());
        if (sendInfo.getDeliveryType() == 1){
            LogisticsItemView cangoInfo = new LogisticsItemView(mContext);
            // The goods row joins the category and the weight with "/" and adds the 公斤 unit, so
            // category A and weight 2 give "A/2公斤".
            cangoInfo.setTitleAndValue("物品信息",sendInfo.getExpressOrder().getGoodsCategoryTypeName()
                    +"/"+sendInfo.getExpressOrder().getGoodsWeight()+"公斤");

            LogisticsItemView company = new LogisticsItemView(mContext);
            company.setTitleAndValue("快递公司",sendInfo.getExpressOrder().getComName());

            LogisticsItemView express =  new LogisticsItemView(mContext);
            express.setTitleAndValue("物流单号",sendInfo.getExpressOrder().getExpressNumber());

            LogisticsItemView payType =  new LogisticsItemView(mContext);
            // A paymentType of 1 shows 寄付, and every other value shows 到付.
            payType.setTitleAndValue("付款方式",sendInfo.getExpressOrder().getPaymentType()==1?"寄付":"到付");

            LogisticsItemView pickTime =  new LogisticsItemView(mContext);
            pickTime.setTitleAndValue("期望上门时间",sendInfo.getExpressOrder().getPickupDate()+" "+sendInfo.getExpressOrder().getPickupDateSlot());

            LogisticsItemView remark =  new LogisticsItemView(mContext);
            remark.setTitleAndValue("留言",sendInfo.getExpressOrder().getRemark());

            ll_logistics.addView(cangoInfo);
            ll_logistics.addView(company);
            ll_logistics.addView(express);
            ll_logistics.addView(payType);
            ll_logistics.addView(pickTime);
            ll_logistics.addView(remark);

        }else if (sendInfo.getDeliveryType() == 2){

            LogisticsItemView company = new LogisticsItemView(mContext);
            company.setTitleAndValue("物流公司",sendInfo.getExpressOrder().getComName());

            LogisticsItemView express =  new LogisticsItemView(mContext);
            express.setTitleAndValue("物流单号",sendInfo.getExpressOrder().getExpressNumber());

            LogisticsItemView freight =  new LogisticsItemView(mContext);
            // Concatenating with "" turns the freight value into text for setTitleAndValue.
            freight.setTitleAndValue("物流费用",sendInfo.getExpressOrder().getFreight()+"");

            ll_logistics.addView(company);
            ll_logistics.addView(express);
            ll_logistics.addView(freight);

        }else if (sendInfo.getDeliveryType() == 3){
            LogisticsItemView deliveredTime = new LogisticsItemView(mContext);
            deliveredTime.setTitleAndValue("预计送达时间",sendInfo.getDeliveryTime());

            LogisticsItemView deliveredName = new LogisticsItemView(mContext);
            deliveredName.setTitleAndValue("送货人员",sendInfo.getDeliveryPersonnel());

            LogisticsItemView deliveredPhone = new LogisticsItemView(mContext);
            deliveredPhone.setTitleAndValue("联系电话",sendInfo.getDeliveryPersonnelMobile());

            ll_logistics.addView(deliveredTime);
            ll_logistics.addView(deliveredName);
            ll_logistics.addView(deliveredPhone);
        }
    }

    private void fillSenderAndRecipient(){
        sendManName = sendInfo.getSendManName();
        sendManMobile = sendInfo.getSendManMobile();
        sendManPrintArea = sendInfo.getSendManPrintArea();
        sendManPrintStreet = sendInfo.getSendManPrintStreet();

        // The no-data label shows only when all four sender values are null or empty.
        if (TextUtils.isEmpty(sendManName)&&TextUtils.isEmpty(sendManMobile)&&TextUtils.isEmpty(sendManPrintArea)&&TextUtils.isEmpty(sendManPrintStreet)){
            tv_sender_no_data.setVisibility(View.VISIBLE);
        }else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The area passes through StringUtils.simplifyDashes and the street is appended; a null
        // street adds nothing instead of the text "null".
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendManPrintArea)+(sendManPrintStreet == null ? "" : sendManPrintStreet));

        recManName = sendInfo.getRecManName();
        recManMobile= sendInfo.getRecManMobile();
        recManPrintArea = sendInfo.getRecManPrintArea();
        recManPrintStreet =  sendInfo.getRecManPrintStreet();
        // The same all-empty rule applies to the four recipient values.
        if (TextUtils.isEmpty(recManName)&&TextUtils.isEmpty(recManMobile)&&TextUtils.isEmpty(recManPrintArea)&&TextUtils.isEmpty(recManPrintStreet)){
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        }else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recManPrintArea)+(recManPrintStreet == null ? "" : recManPrintStreet));
    }

    /**
     * Products show only when goodsType is 2, and fillAccessories handles goodsType 1, so a record
     * shows at most one of the two lists.
     */
    private void fillProducts(){
        if (sendInfo.getGoodsType() ==2){
            rl_send_product.setVisibility(View.VISIBLE);
            products = sendInfo.getProducts();
            productAdapter.setData(products);
        }else {
            rl_send_product.setVisibility(View.GONE);
        }
    }


    /**
     * This runs after sendInfo is replaced; it fills the address parts first, then the lists and
     * the delivery rows, and the remark last.
     */
    private void fillAll(){
        fillSenderAndRecipient();
        fillAccessories();
        fillProducts();
        showDeliveryInfo();
        mEditText.setText(sendInfo.getRemark());
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // mContext is cast to LookLogisticsActivity, so hosting this fragment in any other
        // activity throws ClassCastException.
        orderId = ((LookLogisticsActivity)mContext).getWorkOrderId();
        processId =((LookLogisticsActivity) mContext).getProcessId();
        loadDetail();
    }

    @Override
    public void initView() {
        // Turning off focus and the cursor makes the remark box display-only.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_logistics_detail_send;
    }

    @Override
    public void addListneer() {

    }

    private void loadDetail() {
        // orderId goes directly after the base URL constant, and the remaining query parameters
        // follow, each joined with &.
        String uri = orderId+"&userId=" + preferences.getUserId() + "&processId=" + processId
                +"&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();

        HttpRequestUtils.httpGet(ConstantValue.getDeliveredGoodsByProcessIdUrl +uri, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                // The loading dialog is hidden from onFinished rather than from each outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The result is parsed with Gson and stored in the static sendInfo before fillAll
                // reads from it.
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                sendInfo = bean.getResultValue();
                fillAll();
            }
        });
    }



    private void fillAccessories(){
        // A goodsType of 1 shows the accessory list and feeds it to the adapter, and every other
        // value hides that section.
        if (sendInfo.getGoodsType() ==1){
            accessories = sendInfo.getAccessorys();
            accessoryAdapter.setData(accessories);
            rl_send_accessory.setVisibility(View.VISIBLE);
        }else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

}
