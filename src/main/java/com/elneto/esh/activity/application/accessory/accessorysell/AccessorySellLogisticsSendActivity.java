/*
 * Shows a delivery order for sold accessories or products, lets the user change the sender, the
 * receiver and the delivery mode, and submits the order. initData reads the record id and flags
 * from the Intent and requests the order detail. A successful response is parsed with Gson into
 * the static logisticsInfo, and refreshViews copies it onto the screen. Child screens are started
 * for results, and onActivityResult redraws sections from logisticsInfo, the shared state that
 * display, validation and submission all read. onViewClicked validates sender, receiver, goods and
 * delivery type before submitOrder posts the whole logisticsInfo as JSON.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessorySellLogisticsSendActivity extends BaseAnnotationActivity {
    /**
     * Static, so it outlives this instance and other classes can see it; it stays null until the
     * detail request succeeds, and the display, result and submit paths dereference it without a
     * null check.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;

    /**
     * Sender and receiver values copied from logisticsInfo by fillAddressInfo; the submit check
     * reads these copies, not logisticsInfo.
     */
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;
    private String sendManPrintStreet;
    private boolean fromFragmentIndexOrder;
    private String recordId;
    private String recManName;

    private String recManMobile;
    private String recManPrintArea;
    private String recManPrintStreet;
    private Preferences preferences;
    private int changeType=1;//1:代表发货人改变，2:代表收货人改变
    /**
     * Used for both sender and receiver edits; the result handler ignores changeType and re-reads
     * both parties.
     */
    private int changeInfoRequestCode = 1;//修改发货或收货信息
    private AccessorySellLogisticsAccessoryAdapter accessoryAdapter;
    private AccessorySellLogisticsProductAdapter productAdapter;
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private final int modeRequestCode = 4100;
    /**
     * Taken from the "isEdited" extra; it is sent as isModify when loading and as the modify flag
     * on submit.
     */
    private boolean isEdited;
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productItems = new ArrayList<>();

    @Override
    public void initData() {
        preferences = new Preferences(this);
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        recordId = getIntent().getStringExtra("id");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // Must run last here, since the request URL uses recordId, isEdited and preferences.
        loadLogisticsDetail();
    }

    @Override
    public void initView() {
        img6.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndexOrder);
            }
        });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);
        //显示适配器
        accessoryAdapter = new AccessorySellLogisticsAccessoryAdapter(this);
        productAdapter = new AccessorySellLogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {
        productAdapter.setListener(new AccessorySellLogisticsProductAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> beans) {
                int num = 0;
                if (beans != null) {
                    num = beans.size();
                }
            }
        });
        accessoryAdapter.setListener(new AccessorySellLogisticsAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> beans) {
                int num = 0;
                if (beans != null) {
                    num = beans.size();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is not read: fillAddressInfo reloads both parties from
        // logisticsInfo, so the screen only changes if that shared object already holds the edited
        // values.
        if(requestCode == changeInfoRequestCode && resultCode ==RESULT_OK){
            fillAddressInfo();
        }
        // The returned list replaces the accessory list on logisticsInfo; showAccessories redraws
        // it only when goodsType is 1.
        if(requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null){
            ArrayList<AccessoryItemDetail> datas = data.getParcelableArrayListExtra("Data");
            logisticsInfo.setAccessorys(datas);
            showAccessories();
        }
        if(requestCode == productRequestCode && resultCode == RESULT_OK && data != null){
            // The extra must be an ArrayList of product beans; the cast checks only the ArrayList
            // part, not the element type.
            Serializable datas = data.getSerializableExtra("Data");
            logisticsInfo.setProducts((ArrayList<ProductNewBean.ResultValueBean.Bean>) datas);
            showProducts();
        }
        // Only a non-null data is required; the label itself is rebuilt from the delivery fields
        // on logisticsInfo.
        if (requestCode == modeRequestCode && resultCode == RESULT_OK && data != null) {
            showDeliveryType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_sell_logistics_send_detail;
    }

    public void onViewClicked(View view) {
        // All five click targets bound by the view binder arrive here; an id with no case is
        // ignored.
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure with a toast: all four sender
                // fields, all four receiver fields, a non-empty accessory list when goodsType is 1
                // or product list when it is 2, then a deliveryType other than 0, which counts as
                // not chosen. Example: a complete sender with an empty receiver phone gives the
                // receiver toast and sends no request.
                if (TextUtils.isEmpty(sendManName) || TextUtils.isEmpty(sendManMobile) || TextUtils.isEmpty(sendManPrintArea) || TextUtils.isEmpty(sendManPrintStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }
                if (TextUtils.isEmpty(recManName) || TextUtils.isEmpty(recManMobile) || TextUtils.isEmpty(recManPrintArea) || TextUtils.isEmpty(recManPrintStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }
                if(logisticsInfo.getGoodsType() == 1 && (logisticsInfo.getAccessorys()).size() == 0){
                    showToast("请选择配送配件");
                    return;
                }
                if(logisticsInfo.getGoodsType() == 2 && (logisticsInfo.getProducts()).size() == 0){
                    showToast("请选择配送产品");
                    return;
                }
                if(logisticsInfo.getDeliveryType() == 0){
                    showToast("请选择货运方式");
                    return;
                }
                // Remark and user id are written to logisticsInfo before the rapid-click guard, so
                // a blocked tap still updates them.
                logisticsInfo.setRemark(mEditText.getText().toString());
                logisticsInfo.setUserID(getPreferences().getUserId());
                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }
                break;
            case R.id.tv_sender_change:
                // Sender edits pass type 1 and receiver edits pass type 2 as the "type" extra,
                // both under changeInfoRequestCode.
                changeType = 1;
                Intent senderIntent = new Intent();
                senderIntent.putExtra("type", changeType);
                senderIntent.setClass(this, AccessorySellChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(senderIntent, changeInfoRequestCode);
                break;
            case R.id.tv_sendee_change:
                changeType = 2;
                Intent sendeeIntent = new Intent();
                sendeeIntent.putExtra("type", changeType);
                sendeeIntent.setClass(this, AccessorySellChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(sendeeIntent, changeInfoRequestCode);
                break;
            case R.id.ll_mode:
                startActivityForResult(new Intent(this,AccessorySellLogisticsModeActivity.class),modeRequestCode);
                break;
        }
    }

    private void submitOrder() {
        // Disables the button and shows the dialog before posting; onFinished restores both, so
        // the button is unclickable while the request is outstanding.
        btn_submit.setClickable(false);
        showLoadingDialog();
        logisticsInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        logisticsInfo.setModify(isEdited);
        // The whole logisticsInfo is serialised, so every value set on it, including the lists
        // from child screens and the remark, is sent.
        HttpRequestUtils.httpPostJson(ConstantValue.orderDeliveryUrl, new Gson().toJson(logisticsInfo), new HttpCommonCallBackListener() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // text and leaves the form as it is.
                    if (resultCode == 0) {
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });

    }

    /**
     * Copies each party from logisticsInfo into the fields the submit check uses and onto the text
     * views. The no-data hint shows only when all four values of a party are empty; one filled
     * value hides it. The address line is simplifyDashes of the area followed by the street, with
     * a null street treated as empty text.
     */
    private void fillAddressInfo(){
        //赋值发货人信息
        sendManName = logisticsInfo.getSendManName();
        sendManMobile = logisticsInfo.getSendManMobile();
        sendManPrintArea = logisticsInfo.getSendManPrintArea();
        sendManPrintStreet = logisticsInfo.getSendManPrintStreet();
        if (TextUtils.isEmpty(sendManName) && TextUtils.isEmpty(sendManMobile) && TextUtils.isEmpty(sendManPrintArea) && TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        mTextSendLocation.setText(StringUtils.simplifyDashes(sendManPrintArea)+(sendManPrintStreet == null ? "" : sendManPrintStreet));
        //赋值收货人信息
        recManName = logisticsInfo.getRecManName();
        recManMobile = logisticsInfo.getRecManMobile();
        recManPrintArea = logisticsInfo.getRecManPrintArea();
        recManPrintStreet = logisticsInfo.getRecManPrintStreet();
        if (TextUtils.isEmpty(recManName) && TextUtils.isEmpty(recManMobile) && TextUtils.isEmpty(recManPrintArea) && TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(recManPrintArea)+(recManPrintStreet == null ? "" : recManPrintStreet));
    }

    /**
     * 展示配件信息
     */
    private void showAccessories(){
        // For any other goods type, the visibility and adapter of this section are left as they
        // were.
        if(logisticsInfo.getGoodsType() == 1){
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryItems = logisticsInfo.getAccessorys();
            accessoryAdapter.setItems(accessoryItems);
        }
    }

    /**
     * 展示产品信息
     */
    private void showProducts(){
        // Same rule as showAccessories, for goodsType 2.
        if(logisticsInfo.getGoodsType() == 2){
            rl_send_product.setVisibility(View.VISIBLE);
            productItems = logisticsInfo.getProducts();
            productAdapter.setItems(productItems);
        }
    }

    /**
     * 货运信息
     */
    private void showDeliveryType(){

        // The self-delivery name is shown alone. Any other non-empty name gets the carrier's
        // company name in full-width parentheses, e.g. name "N" with company "C" gives "N（C）", and
        // that needs getExpressOrder to be non-null. An empty name leaves the label untouched.
        if ("自行送货".equals(logisticsInfo.getDeliveryTypeName())) {
            tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
        } else {
            if (!TextUtils.isEmpty(logisticsInfo.getDeliveryTypeName())) {
                tv_send_type.setText(logisticsInfo.getDeliveryTypeName() + "（" + logisticsInfo.getExpressOrder().getComName() + "）");
            }

        }
    }
    /**
     * 获取发货单详情
     */
    private void loadLogisticsDetail() {
        // recordId is appended directly after the base URL, followed by the user, modify flag,
        // service space and service network values from preferences.
        String url = ConstantValue.getOrderDeliveryByDistIdUrl + recordId + "&userId=" + preferences.getUserId()+"&isModify="+isEdited+"&ServiceSpaceID="+preferences.getServiceSpaceId()+"&serviceNetworkId="+preferences.getServiceNetworkId()+"&serviceNetworkType="+preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                        LogisticsBean logisticsBean = new Gson().fromJson(result, LogisticsBean.class);
                        // Code 0 stores the result in the static logisticsInfo and fills the
                        // screen; code -2 hides the form and the submit button and shows an
                        // unavailable notice; any other code changes nothing on screen.
                        if (logisticsBean.getResultCode() == 0) {
                            logisticsInfo = logisticsBean.getResultValue();
                            refreshViews();
                        } else if (logisticsBean.getResultCode() == -2) {
                            sc.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);
                            showUnableView("物流服务已停用，请联系客服人员。");
                        }
                    }
                }
        );
    }


    /**
     * 填充界面
     */
    private void refreshViews(){
        // Each step reads logisticsInfo, which must already be set; the remark placed in the box
        // here is what submit later copies back.
        fillAddressInfo();
        showAccessories();
        showProducts();
        showDeliveryType();
        mEditText.setText(logisticsInfo.getRemark());
    }

    /**
     * Package-private so the view binder in this package can assign them directly; they are null
     * before binding and again after unbinding.
     */
    ImageView img5;
    ImageView img6;
    ScrollView sc;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    TitleLayout tl;
    ScrollEditText mEditText;
    TextView tv_send_type;   //配送方式
    TextView mTextSendName;   //发货人姓名
    TextView mTextSendPhone;  //发货人电话

    TextView mTextSendLocation;  //发货人地址
    TextView mTextSendeeName;  //收货人姓名
    TextView mTextSendeePhone; //收货人电话
    TextView mTextSendeeLocation; //收货人地址
    RelativeLayout rl_send_accessory;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    Button btn_submit;
    RelativeLayout rl_send_product;
}
