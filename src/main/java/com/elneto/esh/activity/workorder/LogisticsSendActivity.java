/*
 * Shows and submits the delivery request for one work order. initData reads the intent extras and
 * fetches the record over HTTP; on success the parsed result is stored in the static
 * logisticsResult and refreshViews fills the sender and recipient text, the accessory or product
 * list, the delivery type and the remark. onViewClicked opens picker screens with distinct request
 * codes, and onActivityResult writes their results back into logisticsResult and refreshes the
 * matching section. The submit path validates the form, then posts logisticsResult as JSON to the
 * add or edit URL. Most methods dereference logisticsResult, so they assume a load has already
 * succeeded.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleAndBomActivity;
import com.elneto.esh.adapter.common.LogisticsProductAdapter;
import com.elneto.esh.adapter.workorder.LogisticsAccessoryAdapter;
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
 * 预约送货详情界面
 */
public class LogisticsSendActivity extends BaseAnnotationActivity {
    /**
     * The view fields are package-private so the generated binder can assign them and null them on
     * unbind.
     */
    ExpendListView mLvAccessory;
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    ExpendListView mLvProduct;
    ScrollEditText mEditText;
    Button btn_submit;
    TitleLayout tl;

    /**
     * Static, so it outlives this instance and holds the record loaded last. It is assigned only
     * in loadLogisticsInfo's success path and is changed in place by onActivityResult and the
     * submit path.
     */
    public static LogisticsBean.ResultValueBean logisticsResult;
    private String workOrderId;
    private boolean isFragmentIndexOrder;
    private Preferences preferences;
    /**
     * Chooses the edit URL instead of the create URL when submitting.
     */
    private boolean isEdited;
    /**
     * The sender and recipient strings are copied from logisticsResult in fillPersonInfo; the
     * submit checks test these copies rather than the record itself.
     */
    private String senderName;
    private String senderPhone;
    private String senderArea;
    private String senderStreet;
    private String sendeeName;
    private String sendeePhone;
    private String sendeeArea;
    private String sendeeStreet;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    ScrollView sc;

    private int infoType = 1;//1发货人 2收货人
    /**
     * The request codes 1, 1002, 4099 and 4100 all differ, so at most one branch in
     * onActivityResult matches a returned result.
     */
    private int changeInfoRequestCode = 1;
    private LogisticsAccessoryAdapter accessoryAdapter;
    private LogisticsProductAdapter productAdapter;
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private final int modeRequestCode = 4100;
    /**
     * Replaced by the record's list in refreshAccessories and passed to the picker as the
     * preselected items.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productItems = new ArrayList<>();
    TextView tv_send_type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_send;
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        // Both boolean extras default to false when they are missing.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // The request is asynchronous; the views are filled later in its success callback, not
        // here.
        loadLogisticsInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing goes through intent2Main, and the flag from the intent decides
                        // its behaviour.
                        intent2Main(isFragmentIndexOrder);
                    }
                });

        mEditText.requestFocus();//设置编辑框获得焦点
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        accessoryAdapter = new LogisticsAccessoryAdapter(this);
        productAdapter = new LogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    /**
     * 填充页面显示内容
     */
    private void fillPersonInfo() {
        // Copies the sender and recipient values out of logisticsResult into the fields that
        // submit validates, then shows them.
        senderName = logisticsResult.getSendManName();
        senderPhone = logisticsResult.getSendManMobile();
        senderArea = logisticsResult.getSendManPrintArea();
        senderStreet = logisticsResult.getSendManPrintStreet();
        // The "no data" label shows only when all four sender values are empty; for example, a
        // name alone is enough to hide it.
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderPhone) && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(senderName);
        mTextSendPhone.setText(senderPhone);
        // The area is passed through simplifyDashes and the street is appended; a null street
        // becomes "" so the text "null" is not shown.
        mTextSendLocation.setText(StringUtils.simplifyDashes(senderArea) + (senderStreet == null ? "" : senderStreet));

        sendeeName = logisticsResult.getRecManName();
        sendeePhone = logisticsResult.getRecManMobile();
        sendeeArea = logisticsResult.getRecManPrintArea();
        sendeeStreet = logisticsResult.getRecManPrintStreet();
        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeePhone) && TextUtils.isEmpty(sendeeArea) && TextUtils.isEmpty(sendeeStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(sendeeName);
        mTextSendeePhone.setText(sendeePhone);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(sendeeArea) + (sendeeStreet == null ? "" : sendeeStreet));
    }

    @Override
    public void addListneer() {
        productAdapter.setListener(new LogisticsProductAdapter.AddListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> beans) {
            }
        });
        accessoryAdapter.setListener(new LogisticsAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> resultValue) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从信息修改界面返回的result
        if (requestCode == changeInfoRequestCode && resultCode == RESULT_OK) {
            fillPersonInfo();
        }
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // The picker's result replaces the record's accessory list, and refreshAccessories
            // then re-reads it from the record.
            ArrayList<AccessoryItemDetail> accessoryResultItems = data.getParcelableArrayListExtra("Data");
            logisticsResult.setAccessorys(accessoryResultItems);
            refreshAccessories();
        }

        if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // The product list comes back as a Serializable under "Data" and is cast to an
            // ArrayList of beans.
            Serializable SerializableExtra = data.getSerializableExtra("Data");
            ArrayList<ProductNewBean.ResultValueBean.Bean> list = (ArrayList<ProductNewBean.ResultValueBean.Bean>) SerializableExtra;
            logisticsResult.setProducts(list);
            refreshProducts();

        }
        if (requestCode == modeRequestCode && resultCode == RESULT_OK && data != null) {
            // The returned intent's contents are not read; refreshDeliveryType works only from
            // logisticsResult.
            refreshDeliveryType();

        }
    }

    /**
     * One handler for every bound click, dispatched on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in order and only the first failing one shows a toast; for
                // example, a complete sender with an empty recipient phone shows the recipient
                // message.
                if (TextUtils.isEmpty(senderName) || TextUtils.isEmpty(senderPhone) || TextUtils.isEmpty(senderArea) || TextUtils.isEmpty(senderStreet)) {
                    showToast("请填写完整发货人信息");
                } else if (TextUtils.isEmpty(sendeeName) || TextUtils.isEmpty(sendeePhone) || TextUtils.isEmpty(sendeeArea) || TextUtils.isEmpty(sendeeStreet)) {
                    showToast("请填写完整收货人信息");
                } else if (logisticsResult.getGoodsType() == 1 && logisticsResult.getAccessorys().size() == 0) {
                    showToast("请选择配送配件");
                } else if (logisticsResult.getGoodsType() == 2 && logisticsResult.getProducts().size() == 0) {
                    showToast("请选择配送产品");
                } else if (logisticsResult.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                } else {
                    // The remark is copied into the record just before sending, so it goes into
                    // the posted JSON.
                    logisticsResult.setRemark(mEditText.getText().toString());
                    // This rapid-click check is in addition to the binder's debouncing.
                    if (CommonUtil.isNotRapidClick()) {
                        submitLogistics();
                    }
                }

                break;

            case R.id.rl_send_accessory:
                Intent intent = new Intent(mContext, ChooseAccessoryMultipleActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, accessoryRequestCode);

                break;

            case R.id.rl_send_product:
                intent = new Intent(this, ChooseProductMultipleAndBomActivity.class);
                // productItems is an ArrayList, so it can travel as a Serializable extra for
                // preselection.
                intent.putExtra("data", productItems);
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", logisticsResult.getCustomerID());
                startActivityForResult(intent, productRequestCode);
                break;

            case R.id.senderChange:
                infoType = 1;
                intent = new Intent();
                // The "type" extra is 1 for the sender and 2 for the recipient; both cases use the
                // same request code.
                intent.putExtra("type", infoType);
                intent.setClass(this, ChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent, changeInfoRequestCode);
                break;

            case R.id.sendeeChange:
                infoType = 2;
                intent = new Intent();
                intent.putExtra("type", infoType);
                intent.setClass(this, ChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent, changeInfoRequestCode);
                break;
            case R.id.mode:
                startActivityForResult(new Intent(this, LogisticsModeActivity.class), modeRequestCode);
                break;
        }
    }

    /**
     * 提交物流信息
     */
    private void submitLogistics() {
        // The button stays disabled until onFinished, which runs after both success and error.
        btn_submit.setClickable(false);
        showLoadingDialog();
        String url = isEdited ? ConstantValue.editDeliveredGoodsUrl : ConstantValue.deliveredGoodsUrl;
        // The network id is set before serialisation so that it is part of the posted JSON.
        logisticsResult.setServiceNetworkID(getPreferences().getServiceNetworkId());
        String parms = new Gson().toJson(logisticsResult);
        HttpRequestUtils.httpPostJson(url, parms, new HttpCommonCallBackListener() {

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
            public void onSuccess(String commonResult) {
                super.onSuccess(commonResult);
                try {
                    JSONObject jsonObject = new JSONObject(commonResult);
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg,
                    // and a malformed response falls back to the generic error toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });
    }

    /**
     * Redraws every section from logisticsResult, so it must run only after that field is set.
     */
    private void refreshViews() {
        fillPersonInfo();
        refreshAccessories();
        refreshProducts();
        refreshDeliveryType();
        mEditText.setText(logisticsResult.getRemark());
    }

    /**
     * 获取预约送货详情
     */
    private void loadLogisticsInfo() {
        // workOrderId is appended straight onto the base URL, followed by the user, network id and
        // network type query parameters from Preferences.
        HttpRequestUtils.httpGet(ConstantValue.getDeliveredGoodsUrl + workOrderId
                + "&userId="+preferences.getUserId()+"&serviceNetworkId="+preferences.getServiceNetworkId()+"&serviceNetworkType="+preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Hides the loading dialog once the request has ended, whether it succeeded or
                // failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String commonResult) {
                super.onSuccess(commonResult);
                LogisticsBean bean = new Gson().fromJson(commonResult, LogisticsBean.class);
                // Code 0 stores the record and redraws; -2 hides the form and the submit button
                // and shows a disabled-service notice; any other code changes nothing.
                if (bean.getResultCode() == 0) {
                    logisticsResult = bean.getResultValue();
                    refreshViews();
                } else if (bean.getResultCode() == -2) {
                    sc.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    showUnableView("物流服务已停用，请联系客服人员。");
                }
            }
        });
    }

    /**
     * 刷新配件列表
     */
    private void refreshAccessories() {
        // The row is only ever made visible here, never hidden, and only for GoodsType 1.
        if (logisticsResult.getGoodsType() == 1) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryItems = logisticsResult.getAccessorys();
            accessoryAdapter.setItems(accessoryItems);
        }

    }

    /**
     * 刷新产品列表
     */

    private void refreshProducts() {
        // Same pattern for products: GoodsType 2 shows the row and hands the record's list to the
        // adapter.
        if (logisticsResult.getGoodsType() == 2) {
            rl_send_product.setVisibility(View.VISIBLE);
            productItems = logisticsResult.getProducts();
            productAdapter.setProducts(productItems);

        }
    }

    private void refreshDeliveryType() {
        // An exact match on this literal name shows the name alone; any other non-empty name gets
        // the express company name added in full-width brackets, for example name A and company B
        // gives "A（B）".
        if ("自行送货".equals(logisticsResult.getDeliveryTypeName())) {
            tv_send_type.setText(logisticsResult.getDeliveryTypeName());
        } else {
            if (!TextUtils.isEmpty(logisticsResult.getDeliveryTypeName())) {
                tv_send_type.setText(logisticsResult.getDeliveryTypeName() + "（" + logisticsResult.getExpressOrder().getComName() + "）");
            }
            // getExpressOrder is dereferenced whenever the name does not match, even when it is
            // empty, so the record needs an express order in that case. PaymentType 1 gets the
            // first label and any other value the second.
            if (logisticsResult.getExpressOrder().getPaymentType() == 1) {
                logisticsResult.getExpressOrder().setPaymentTypeName("寄付");
            } else {
                logisticsResult.getExpressOrder().setPaymentTypeName("到付");
            }
        }

    }
}
