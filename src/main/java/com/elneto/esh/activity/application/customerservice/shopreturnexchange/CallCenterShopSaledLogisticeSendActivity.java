/*
 * Shows and submits the shipping details for an after-sale service order. initData reads the order
 * id and mode flags from the Intent and fetches the order's logistics record. On success the
 * record is kept in the static logisticsInfo, and refreshAllViews paints the sender, recipient,
 * goods lists, delivery type and remark from it. The change rows and the delivery-type row open
 * other screens for a result, and onActivityResult repaints from logisticsInfo or from the
 * returned data. Submit checks the record in a fixed order, posts it as JSON to an edit or a
 * create endpoint, and closes the screen when the server reports success.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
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
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopSaledLogisticeSendActivity extends BaseAnnotationActivity {

    /**
     * Static, so it outlives this activity instance and is reachable from other classes; each
     * successful load replaces it, and it is the object that submitOrder serializes.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    /**
     * Set just before the address editor opens and passed to it as the "type" extra; both editors
     * share changeRequestCode, so only this value tells them apart.
     */
    private int senderOrSendeeType = 1;//1-发货人，2-收货人

    private CallCenterSaledLogisticsAccessoryAdapter accessoryAdapter;
    private CallCenterSaledLogisticsProductAdapter productAdapter;
    TitleLayout tl;
    /**
     * Read from the "isFragmentIndexOrder" extra and passed to intent2Main when the title bar's
     * close button is tapped.
     */
    private boolean isFromIndexOrder;
    private String serviceOrderId;
    /**
     * Picks the endpoint in submitOrder: true posts to editDeliveredGoodsUrl and false posts to
     * saledDeliveryUrl.
     */
    private boolean isEdited;

    /**
     * Copies of the address fields taken in fillAddressInfo; submit checks these copies rather
     * than logisticsInfo, so they are only current after fillAddressInfo has run.
     */
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;
    private String sendManPrintStreet;
    private String recManName;
    private String recManMobile;
    private String recManPrintArea;
    private String recManPrintStreet;
    Button btn_submit;
    private Preferences preferences;
    ScrollEditText mEditText;
    /**
     * Shared by the sender and recipient editors; onActivityResult handles both the same way by
     * repainting both addresses.
     */
    private int changeRequestCode = 1;
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private final int deliveryTypeRequestCode = 4100;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    ScrollView sc;
    TextView tv_sendee_no_data;
    TextView tv_sender_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_saled_logistice_send;
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        isFromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        serviceOrderId = getIntent().getStringExtra("id");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // The request uses serviceOrderId and preferences, so the assignments above must come
        // before it.
        loadLogisticsInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFromIndexOrder);
                    }
                });
        // Gives the remark box focus and a visible cursor when the screen opens.
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);
        // The adapters start empty; bindAccessories and bindProducts fill them once the record
        // arrives.
        accessoryAdapter = new CallCenterSaledLogisticsAccessoryAdapter(this);
        productAdapter = new CallCenterSaledLogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * 加载物流信息
     */
    private void loadLogisticsInfo() {
        // The order id is appended straight after the base URL, followed by the user, network,
        // space and network type from Preferences; for id "A1" the URL begins with
        // getSaledDeliveryBySaledIdUrl + "A1&userId=".
        HttpRequestUtils.httpGet(ConstantValue.getSaledDeliveryBySaledIdUrl + serviceOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&ServiceSpaceID=" + preferences.getServiceSpaceId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // ResultCode 0 stores and paints the record, and -2 hides the form and the submit
                // button and shows the service-stopped message; any other code leaves the screen
                // as it is, apart from onFinished closing the loading dialog.
                if (bean.getResultCode() == 0) {
                    logisticsInfo = bean.getResultValue();
                    refreshAllViews();
                } else if (bean.getResultCode() == -2) {
                    sc.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    showUnableView("物流服务已停用，请联系客服人员。");
                }
            }
        });
    }

    /**
     * 刷新全部视图
     */
    private void refreshAllViews() {
        // Addresses are filled first so that the copied fields checked on submit hold the loaded
        // values.
        fillAddressInfo();
        bindAccessories();
        bindProducts();
        bindDeliveryType();
        mEditText.setText(logisticsInfo.getRemark());
    }

    /**
     * 填充地址信息
     */
    private void fillAddressInfo() {

        sendManName = logisticsInfo.getSendManName();
        sendManMobile = logisticsInfo.getSendManMobile();
        sendManPrintArea = logisticsInfo.getSendManPrintArea();
        sendManPrintStreet = logisticsInfo.getSendManPrintStreet();

        // The no-data hint appears only when all four sender fields are empty; filling any one of
        // them hides it.
        if (TextUtils.isEmpty(sendManName) && TextUtils.isEmpty(sendManMobile) && TextUtils.isEmpty(sendManPrintArea) && TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }

        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The area goes through simplifyDashes and the street is appended with no separator; a
        // null street adds nothing, so the line shows only the simplified area.
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendManPrintArea) + (sendManPrintStreet == null ? "" : sendManPrintStreet));


        recManName = logisticsInfo.getRecManName();
        recManMobile = logisticsInfo.getRecManMobile();
        recManPrintArea = logisticsInfo.getRecManPrintArea();
        recManPrintStreet = logisticsInfo.getRecManPrintStreet();

        // The same rule applies to the recipient: the hint shows only when all four recipient
        // fields are empty.
        if (TextUtils.isEmpty(recManName) && TextUtils.isEmpty(recManMobile) && TextUtils.isEmpty(recManPrintArea) && TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }

        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recManPrintArea) + (recManPrintStreet == null ? "" : recManPrintStreet));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_change:
                senderOrSendeeType = 1;
                Intent intent = new Intent();
                intent.putExtra("type", senderOrSendeeType);
                intent.setClass(this, CallCenterSaledChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(intent, changeRequestCode);
                break;
            case R.id.rl_sendee_change:
                senderOrSendeeType = 2;
                Intent sendeeIntent = new Intent();
                sendeeIntent.putExtra("type", senderOrSendeeType);
                sendeeIntent.setClass(this, CallCenterSaledChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(sendeeIntent, changeRequestCode);
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure: a complete sender, a complete
                // recipient, products when goods type is 2, accessories when it is 1, and then a
                // non-zero delivery type.
                if (TextUtils.isEmpty(sendManName) || TextUtils.isEmpty(sendManMobile) || TextUtils.isEmpty(sendManPrintArea) || TextUtils.isEmpty(sendManPrintStreet)) {
                    showToast("请填写完整发货人信息");
                } else if (TextUtils.isEmpty(recManName) || TextUtils.isEmpty(recManMobile) || TextUtils.isEmpty(recManPrintArea) || TextUtils.isEmpty(recManPrintStreet)) {
                    showToast("请填写完整收货人信息");
                } else if (2 == logisticsInfo.getGoodsType() && 0 == logisticsInfo.getProducts().size()) {
                    showToast("请选择配送产品");
                } else if (1 == logisticsInfo.getGoodsType() && 0 == logisticsInfo.getAccessorys().size()) {
                    showToast("请选择配送配件");
                } else if (0 == logisticsInfo.getDeliveryType()) {
                    showToast("请选择货运方式");
                } else {
                    // The typed remark is copied into the record only here, just before sending.
                    logisticsInfo.setRemark(mEditText.getText().toString());
                    submitOrder();
                }
                break;
            case R.id.rl_deliverytype_change:
                Intent i = new Intent(this, CallCenterSaledLogisticeModeActivity.class);
                startActivityForResult(i, deliveryTypeRequestCode);
                break;
        }
    }

    /**
     * 提交配送物流信息
     */
    private void submitOrder() {
        // Stays unclickable until onFinished re-enables it, so a second tap cannot post the same
        // order while a request is pending.
        btn_submit.setClickable(false);
        showLoadingDialog();
        String url = isEdited ? ConstantValue.editDeliveredGoodsUrl : ConstantValue.saledDeliveryUrl;
        // The network and user ids are stamped onto the record on every submit, replacing whatever
        // values the loaded record held.
        logisticsInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        logisticsInfo.setUserID(getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(logisticsInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and keeps the form open. A body that is not JSON or lacks these keys ends in
                    // the catch and shows the generic error.
                    if (json.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data is read from this result; fillAddressInfo repaints from logisticsInfo as it
        // stands and refreshes the copied fields that submit checks.
        if (requestCode == changeRequestCode && resultCode == RESULT_OK) {
            fillAddressInfo();
        }

        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // The list in the "Data" extra replaces the whole accessory list in logisticsInfo
            // before it is rebound; products are handled the same way below.
            ArrayList<AccessoryItemDetail> listAccessories = data.getParcelableArrayListExtra("Data");
            logisticsInfo.setAccessorys(listAccessories);
            bindAccessories();
        }
        if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            Serializable products = data.getSerializableExtra("Data");
            logisticsInfo.setProducts((ArrayList<ProductNewBean.ResultValueBean.Bean>) products);
            bindProducts();
        }
        if (requestCode == deliveryTypeRequestCode && resultCode == RESULT_OK && data != null) {
            // Only repaints; the delivery type is read from logisticsInfo, not from data.
            bindDeliveryType();
        }
    }

    /**
     * 绑定配件
     */
    private void bindAccessories() {
        // Runs only for goods type 1; for any other type the accessory row keeps its layout
        // visibility and the adapter is left unchanged.
        if (1 == logisticsInfo.getGoodsType()) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryList = logisticsInfo.getAccessorys();
            accessoryAdapter.setItems(accessoryList);
        }
    }

    /**
     * 绑定产品
     */
    private void bindProducts() {
        //绑定产品
        if (2 == logisticsInfo.getGoodsType()) {
            // Runs only for goods type 2; for any other type the product row and its adapter are
            // left as they are.
            rl_send_product.setVisibility(View.VISIBLE);
            productList = logisticsInfo.getProducts();
            productAdapter.setItems(productList);
        }
    }

    /**
     * 绑定货运公司
     */
    private void bindDeliveryType() {
        // Self-delivery shows the bare name; otherwise the courier company is appended in
        // full-width parentheses, so name "Express" with company "Co" shows "Express（Co）", and an
        // empty name leaves the text unchanged.
        if ("自行送货".equals(logisticsInfo.getDeliveryTypeName())) {
            tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
        } else {
            if (!TextUtils.isEmpty(logisticsInfo.getDeliveryTypeName())) {
                tv_send_type.setText(logisticsInfo.getDeliveryTypeName() + "（" + logisticsInfo.getExpressOrder().getComName() + "）");
            }
            // Payment type 1 is labelled 寄付 (sender pays); any other value is labelled 到付 (pay on
            // delivery).
            if (logisticsInfo.getExpressOrder().getPaymentType() == 1) {
                logisticsInfo.getExpressOrder().setPaymentTypeName("寄付");
            } else {
                logisticsInfo.getExpressOrder().setPaymentTypeName("到付");
            }
        }
    }
}
