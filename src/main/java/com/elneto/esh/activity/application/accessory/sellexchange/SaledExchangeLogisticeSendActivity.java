/*
 * Loads a work order's logistics record from the server and shows the sender, receiver, goods and
 * delivery type. The user can change each of these through child activities, and the edited record
 * is then posted back. The data lives in the static logisticsInfo: loadLogisticsInfo fills it, the
 * show methods read it into views, onActivityResult writes returned selections into it, and the
 * submit click checks and serializes it. initView must build the adapters before addListneer uses
 * them and before the load response calls refreshAllViews.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsModeActivity;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleAndBomActivity;
import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeLogisticsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsProductAdapter;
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

/**
 * @description: 销售换货物流单：展示并编辑收发货人、配送配件或产品及货运方式后提交
 */
public class SaledExchangeLogisticeSendActivity extends BaseAnnotationActivity {


    /**
     * Static, so it outlives this screen; it is replaced on each successful load and is the record
     * that every show method reads and that submit sends.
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
    ScrollView sc;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    ScrollEditText mEditText;
    Button btn_submit;
    TitleLayout tl;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    //1表示发货人，2表示收货人
    private int senderOrSendeeType = 1;
    /**
     * The four request codes differ so onActivityResult can tell which child activity answered;
     * sender and receiver editing share this one.
     */
    private int changeInfoRequestCode = 1;
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private final int logisticsModeRequestCode = 4100;
    TextView mTextThing;
    TextView mTextProduct;
    private LogisticsProductAdapter productAdapter;

    private SellExchangeLogisticsAccessoryAdapter accessoryAdapter;
    private boolean isFromFragmentIndex;

    /**
     * Copies of the address fields made in showAddressInfo; the submit checks read these, not
     * logisticsInfo.
     */
    private String senderName, senderPhone, senderArea, senderStreet, sendeeName, sendeePhone, sendeeArea, sendeeStreet;
    private String workOrderId;
    private boolean isEdited;

    /**
     * Replaced by the list objects inside logisticsInfo in showAccessoryInfo and showProductInfo,
     * and passed to the choosers as the current selection.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList();
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sellexchange_sender_sendee;
    }

    /**
     * Copies four sender and four receiver fields out of logisticsInfo. Each side's no-data label
     * shows only when all four of its fields are empty. Name, phone, and area plus street go into
     * the text views.
     */
    private void showAddressInfo() {
        senderName = logisticsInfo.getSendManName();
        senderPhone = logisticsInfo.getSendManMobile();
        senderArea = logisticsInfo.getSendManPrintArea();
        senderStreet = logisticsInfo.getSendManPrintStreet();
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderPhone) && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(senderName);
        mTextSendPhone.setText(senderPhone);
        // A null street adds nothing, so area "X" with a null street shows only the simplified
        // area, not "Xnull".
        mTextSendLocation.setText(StringUtils.simplifyDashes(senderArea) + (senderStreet == null ? "" : senderStreet));

        sendeeName = logisticsInfo.getRecManName();
        sendeePhone = logisticsInfo.getRecManMobile();
        sendeeArea = logisticsInfo.getRecManPrintArea();
        sendeeStreet = logisticsInfo.getRecManPrintStreet();

        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeePhone) && TextUtils.isEmpty(sendeeArea) && TextUtils.isEmpty(sendeeStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(sendeeName);
        mTextSendeePhone.setText(sendeePhone);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(sendeeArea) + (sendeeStreet == null ? "" : sendeeStreet));
    }

    /**
     * Only goods type 2 means products; for any other type the product row and its adapter are
     * left untouched.
     */
    private void showProductInfo() {
        if (logisticsInfo.getGoodsType() == 2) {
            rl_send_product.setVisibility(View.VISIBLE);
            products = logisticsInfo.getProducts();
            productAdapter.setProducts(products);
        }
    }

    /**
     * Each step reads logisticsInfo, so it must be set before this runs.
     */
    private void refreshAllViews() {
        showAddressInfo();
        showAccessoryInfo();
        showProductInfo();
        showDeliveryType();
        mEditText.setText(logisticsInfo.getRemark());
    }

    /**
     * Shows each list's empty hint whenever its adapter reports no items and hides it otherwise.
     */
    @Override
    public void addListneer() {
        productAdapter.setListener(new LogisticsProductAdapter.AddListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items) {
                if (items == null || items.size() == 0) {
                    mTextProduct.setVisibility(View.VISIBLE);
                } else {
                    mTextProduct.setVisibility(View.GONE);
                }
            }
        });

        accessoryAdapter.setAddBeijianListener(new SellExchangeLogisticsAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                if (items == null || items.size() == 0) {
                    mTextThing.setVisibility(View.VISIBLE);
                } else {
                    mTextThing.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        // "isFragmentIndexOrder" and "isEdited" default to false when absent; "id" may be null and
        // is put into the load URL as is.
        isFromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("id");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        loadLogisticsInfo();
    }

    @Override
    public void initView() {
        // Close calls intent2Main with the flag taken from the launching Intent.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFromFragmentIndex);
            }
        });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        accessoryAdapter = new SellExchangeLogisticsAccessoryAdapter(this);
        productAdapter = new LogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);

        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Redraws the address from logisticsInfo; the returned Intent is not read.
        if (requestCode == changeInfoRequestCode && resultCode == RESULT_OK) {
            showAddressInfo();
        }

//        配件选择回调
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Chosen accessories come back as a Parcelable list under "Data" and replace the
                // record's list before the redraw.
                ArrayList<AccessoryItemDetail> serializableExtra = data.getParcelableArrayListExtra("Data");
                logisticsInfo.setAccessorys(serializableExtra);
                showAccessoryInfo();
            }
        }


//        产品选择回调
        if (requestCode == productRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // The product chooser returns a Serializable under "Data", which is cast unchecked
                // to the product list type.
                Serializable serializableExtra = data.getSerializableExtra("Data");
                logisticsInfo.setProducts((ArrayList<ProductNewBean.ResultValueBean.Bean>) serializableExtra);

                showProductInfo();
            }
        }

        // data must be non-null, but its contents are not read; showDeliveryType reads the
        // delivery fields from logisticsInfo again.
        if (requestCode == logisticsModeRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                showDeliveryType();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_type:
                Intent logisticsModeIntent = new Intent(this, AccessorySellLogisticsModeActivity.class);
                startActivityForResult(logisticsModeIntent, logisticsModeRequestCode);
                break;
            case R.id.iv_sendee:
                // The "type" extra tells the edit screen which side to change: 2 for the receiver
                // and 1 for the sender.
                senderOrSendeeType = 2;
                Intent intent = new Intent();
                intent.putExtra("type", senderOrSendeeType);
                intent.setClass(this, SaledExchangeChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent, changeInfoRequestCode);
                break;
            case R.id.iv_sender:
                senderOrSendeeType = 1;
                Intent changeInfoIntent = new Intent();
                changeInfoIntent.putExtra("type", senderOrSendeeType);
                changeInfoIntent.setClass(this, SaledExchangeChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(changeInfoIntent, changeInfoRequestCode);
                break;

            case R.id.rl_send_accessory:
                Intent accessoryIntent = new Intent(mContext, ChooseAccessoryMultipleActivity.class);
                // Passes the current accessory list so the chooser starts with those items.
                accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessories);
                accessoryIntent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(accessoryIntent, accessoryRequestCode);
                break;

            case R.id.rl_send_product:
                Intent productIntent = new Intent(this, ChooseProductMultipleAndBomActivity.class);
                productIntent.putExtra("data", products);
                productIntent.putExtra("editProductFlag", true);
                productIntent.putExtra("mCustomerIdFlag", logisticsInfo.getCustomerID());
                startActivityForResult(productIntent, productRequestCode);
                break;

            case R.id.btn_submit:
                // Checks run in order and stop at the first failure with a toast. They need all
                // four sender fields, all four receiver fields, a non-empty list for the goods
                // type, and a delivery type other than 0.
                if (TextUtils.isEmpty(senderName) || TextUtils.isEmpty(senderPhone) || TextUtils.isEmpty(senderArea) || TextUtils.isEmpty(senderStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }
                if (TextUtils.isEmpty(sendeeName) || TextUtils.isEmpty(sendeePhone) || TextUtils.isEmpty(sendeeArea) || TextUtils.isEmpty(sendeeStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }

                // Goods type 1 needs accessories and type 2 needs products; any other type skips
                // both checks.
                if (logisticsInfo.getGoodsType() == 1 && logisticsInfo.getAccessorys().size() == 0) {
                    showToast("请选择配送配件");
                    return;
                }
                if (logisticsInfo.getGoodsType() == 2 && logisticsInfo.getProducts().size() == 0) {
                    showToast("请选择配送产品");
                    return;
                }
                if (logisticsInfo.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }

                // Remark and user id are written into the shared record just before serialization
                // so the request carries them.
                logisticsInfo.setRemark(mEditText.getText().toString());
                logisticsInfo.setUserID(getPreferences().getUserId());

                // Submits only when CommonUtil.isNotRapidClick returns true, which adds to the
                // binder's debouncing.
                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Disables the button and shows the loading dialog until the finish callback. It stamps the
     * service network id, then posts the whole record as Gson JSON to the edit or create endpoint,
     * chosen by isEdited.
     */
    private void submitOrder() {
        btn_submit.setClickable(false);
        showLoadingDialog();
        String url;
        if (isEdited) {
            url = ConstantValue.editDeliveredGoodsUrl;
        } else {
            url = ConstantValue.deliveredGoodsUrl;
        }
        logisticsInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url,
                new Gson().toJson(logisticsInfo),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // ResultCode 0 closes the screen; any other code shows the server's
                            // ErrorMsg, and JSON that cannot be parsed gives the generic error
                            // toast.
                            if (resultCode == 0) {
                                finish();
                            } else {
                                String msg = jsonObject.getString("ErrorMsg");
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrToast();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Re-enabling here lets the user submit again after a failure.
                        btn_submit.setClickable(true);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Only goods type 1 shows the accessory row and puts its list into the adapter.
     */
    private void showAccessoryInfo() {
        if (logisticsInfo.getGoodsType() == 1) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessories = logisticsInfo.getAccessorys();
            accessoryAdapter.setItems(accessories);
        }
    }

    private void showDeliveryType() {
        // The self-delivery name is shown on its own. Any other non-empty name gets the courier
        // company in full-width brackets: name "A" with company "B" gives "A（B）".
        if ("自行送货".equals(logisticsInfo.getDeliveryTypeName())) {
            tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
        } else {

            if (!TextUtils.isEmpty(logisticsInfo.getDeliveryTypeName())) {
                tv_send_type.setText(logisticsInfo.getDeliveryTypeName() + "（" + logisticsInfo.getExpressOrder().getComName() + "）");
            }

            // Payment type 1 gets the sender-pays label and any other value the pay-on-arrival
            // label. This writes into logisticsInfo, so the label is sent on submit.
            if (logisticsInfo.getExpressOrder().getPaymentType() == 1) {
                logisticsInfo.getExpressOrder().setPaymentTypeName("寄付");
            } else {
                logisticsInfo.getExpressOrder().setPaymentTypeName("到付");
            }

        }
    }

    private void loadLogisticsInfo() {
        // The work order id goes straight after the base URL, followed by the user, space and
        // network values from preferences as query parameters.
        HttpRequestUtils.httpGet(
                ConstantValue.getDeliveredGoodsUrl + workOrderId +
                        "&userId=" + preferences.getUserId() +
                        "&ServiceSpaceID=" + preferences.getServiceSpaceId() +
                        "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                        "&serviceNetworkType=" + preferences.getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        LogisticsBean logisticsBean = new Gson().fromJson(json, LogisticsBean.class);
                        // ResultCode 0 stores the record and redraws everything. -2 hides the form
                        // and the submit button and shows a disabled-service message. Other codes
                        // change nothing.
                        if (logisticsBean.getResultCode() == 0) {
                            logisticsInfo = logisticsBean.getResultValue();
                            refreshAllViews();
                        } else if (logisticsBean.getResultCode() == -2) {
                            sc.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);
                            showUnableView("物流服务已停用，请联系客服人员。");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }
                });
    }

}
