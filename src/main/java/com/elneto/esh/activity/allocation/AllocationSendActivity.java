/*
 * Screen for shipping an allocation: it fetches the allocation's logistics record by id, shows its
 * sender, receiver, accessories, products, delivery type and remark, and posts the edited record
 * back. loadAllocationDetail stores the parsed record in the static logistics field, and
 * refreshAll copies it onto the bound views. Every refresh helper reads that one shared object,
 * and onActivityResult re-reads it rather than the returned Intent. onViewClicked routes every
 * bound click by view id. Its submit branch checks the cached address strings and the delivery
 * type before submitAllocation posts logistics as JSON.
 */
package com.elneto.esh.activity.allocation;

import com.elneto.esh.R;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.allocation.AllocationSendAdapter;
import com.elneto.esh.adapter.allocation.AllocationSendProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调货申请发货
 *
 */
public class AllocationSendActivity extends BaseAnnotationActivity{

    /**
     * Intent extra key under which callers pass the allocation id that initData reads.
     */
    public static String allocationIdKey = "ALLOCATION_ID";
    private int infoType = 1;//1为发货信息2为收货信息
    /**
     * Sender and receiver edits share this request code, and the page opened learns which one is
     * meant from the "type" extra; either result refreshes both address blocks.
     */
    private int changeInfoRequestCode = 1;
    private boolean isFragmentIndexOrder;
    private String allocationId;
    /**
     * Request code for the delivery-mode page; it only needs to differ from changeInfoRequestCode,
     * which is 1.
     */
    private final int modeRequestCode = 4100;

    /**
     * Static, so it outlives this instance and can be read as AllocationSendActivity.logistics
     * from other classes. Each successful load replaces it, and every refresh and the submit read
     * it, so it must be set before any of them runs.
     */
    public static LogisticsBean.ResultValueBean logistics;          //物流配件产品
    /**
     * Empty until the first refresh, which replaces it with the record's own list.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();     //配件信息
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();

    private AllocationSendAdapter accessoryAdapter;
    private AllocationSendProductAdapter productAdapter;

    /**
     * Copies of the address strings taken from logistics by refreshAddressInfo. The submit check
     * reads these copies, so they stay null until the first refresh.
     */
    private String senderName,senderMobile,senderPrintArea,senderPrintStreet,sendeeName,sendeeMobile,sendeePrintArea,sendeePrintStreet;

    /**
     * Package-private so that AllocationSendActivity$$ViewBinder can assign these fields and null
     * them again when it unbinds.
     */
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    TextView mTextThing;
    TextView mTextProduct;
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    ScrollEditText mEditText;

    TextView tv_title;

    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;

    private Preferences preferences;
    @Override
    public void initData() {
        preferences=new Preferences(this);
        // Passed unchanged to intent2Main when the home button is pressed.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId = getIntent().getStringExtra(allocationIdKey);
        // Title text comes from the caller's TITLE_NAME extra; if that extra is absent, setText
        // receives null and the title is blank.
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tv_title.setText(titleName);
        // The request is asynchronous, so the views are filled only when its onSuccess runs
        // refreshAll.
        loadAllocationDetail();

    }

    @Override
    public void initView() {
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        // Both adapters start empty; refreshAccessories and refreshProducts give them the loaded
        // lists later.
        accessoryAdapter = new AllocationSendAdapter(this);
        productAdapter = new AllocationSendProductAdapter(this);

        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_work_create_fill_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes, so a cancelled edit leaves the shown address and the cached
        // strings as they were.
        if (requestCode == changeInfoRequestCode && resultCode == RESULT_OK) refreshAddressInfo();

        // data is checked for null but never read; the delivery type shown is taken from
        // logistics.
        if (requestCode == modeRequestCode && resultCode == RESULT_OK && data != null) {
            refreshDeliveryType();
        }
    }

    //刷新所有信息
    private void refreshAll() {
        refreshAddressInfo();
        refreshAccessories();
        refreshProducts();
        refreshDeliveryType();
        // The stored remark goes into the editor, and the submit branch copies the editor text
        // back into logistics.
        mEditText.setText(logistics.getRemark());
    }

    //刷新配件
    private void refreshAccessories() {
        accessories = logistics.getAccessorys();
        accessoryAdapter.setItems(accessories);

        // The accessory section is hidden when the record has no accessories: an empty list gives
        // GONE, and a list with one item gives VISIBLE.
        if (accessories.size() != 0) {
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

    //刷新发货方式
    private void refreshDeliveryType() {
        // Self-delivery is shown by its name alone, and the early return means getExpressOrder is
        // not read for it.
        if ("自行送货".equals(logistics.getDeliveryTypeName())) {
            tv_send_type.setText(logistics.getDeliveryTypeName());
            return;
        }

        // Any other non-empty name gets the courier company in full-width parentheses, so name X
        // with company Y shows X（Y）. An empty name leaves the previous text in place.
        if (!TextUtils.isEmpty(logistics.getDeliveryTypeName())) {
            tv_send_type.setText(logistics.getDeliveryTypeName() + "（" + logistics.getExpressOrder().getComName() + "）");
        }
    }
    //刷新地址
    private void refreshAddressInfo() {

        senderName = logistics.getSendManName();
        senderMobile = logistics.getSendManMobile();
        senderPrintArea = logistics.getSendManPrintArea();
        senderPrintStreet = logistics.getSendManPrintStreet();

        // The no-data hint shows only when all four sender fields are empty. One filled field
        // hides it, although submit still requires all four.
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderMobile) && TextUtils.isEmpty(senderPrintArea) && TextUtils.isEmpty(senderPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }

        mTextSendName.setText(senderName);
        mTextSendPhone.setText(senderMobile);
        // The address line is the dash-simplified area followed by the street, with a null street
        // treated as empty: area A with a null street gives simplifyDashes(A) followed by nothing.
        mTextSendLocation.setText(StringUtils.simplifyDashes(senderPrintArea)+(senderPrintStreet == null ? "" : senderPrintStreet));

        sendeeName = logistics.getRecManName();
        sendeeMobile = logistics.getRecManMobile();
        sendeePrintArea = logistics.getRecManPrintArea();
        sendeePrintStreet = logistics.getRecManPrintStreet();

        // The receiver hint follows the same all-empty rule.
        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeeMobile) && TextUtils.isEmpty(sendeePrintArea) && TextUtils.isEmpty(sendeePrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }

        mTextSendeeName.setText(sendeeName);
        mTextSendeePhone.setText(sendeeMobile);
        mTextSendeeLocation.setText(StringUtils.simplifyDashes(sendeePrintArea)+(sendeePrintStreet == null ? "" : sendeePrintStreet));
    }


    //刷新产品
    private void refreshProducts() {
        products = logistics.getProducts();
        productAdapter.setItems(products);

        if (products.size() != 0) {
            rl_send_product.setVisibility(View.VISIBLE);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    /**
     * Shared handler for the six views wired by the ViewBinder; any other id falls through to
     * default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:      //返回
                finish();
                break;
            case R.id.float_img_del:      //返回主页
                intent2Main(isFragmentIndexOrder);
                break;
            case R.id.rl_about: //修改发货信息
                // infoType is set before the Intent is built, so the opened page knows which party
                // to edit: 1 for the sender here, 2 for the receiver below.
                infoType = 1;
                Intent senderIntent = new Intent();
                senderIntent.putExtra("type", infoType);
                senderIntent.setClass(AllocationSendActivity.this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(senderIntent, changeInfoRequestCode);
                break;
            case R.id.rlRichpushTitleBar: //修改收货信息
                infoType = 2;
                Intent sendeeIntent = new Intent();
                sendeeIntent.putExtra("type", infoType);
                sendeeIntent.setClass(AllocationSendActivity.this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(sendeeIntent, changeInfoRequestCode);
                break;
            case R.id.rd_woman:      //选择发货方式
                // Opened for a result with modeRequestCode, so onActivityResult refreshes the
                // delivery type line.
                Intent intent = new Intent(AllocationSendActivity.this, AllocationModeActivity.class);
                startActivityForResult(intent, modeRequestCode);
                break;
            case R.id.btn_create:      //发货

                // Checks run in order: all four sender strings, then all four receiver strings,
                // then a chosen delivery type. The first failure shows its toast and returns, so a
                // tap produces at most one message.
                if (TextUtils.isEmpty(senderName)||TextUtils.isEmpty(senderMobile)||TextUtils.isEmpty(senderPrintArea)||TextUtils.isEmpty(senderPrintStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }

                if (TextUtils.isEmpty(sendeeName)||TextUtils.isEmpty(sendeeMobile)||TextUtils.isEmpty(sendeePrintArea)||TextUtils.isEmpty(sendeePrintStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }
                // A delivery type of 0 is treated as none chosen.
                if (logistics.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }
                // The remark is written into logistics just before sending, because this class
                // does not copy the editor text into it at any other point.
                logistics.setRemark(mEditText.getText().toString());
                //发货提交
                submitAllocation();
                break;
            default:
                break;
        }
    }

    //发货提交
    private void submitAllocation() {
        // The loading dialog opened here is hidden in onFinished.
        showLoadingDialog();
        // The whole logistics object is posted as the JSON body, including the remark just set.
        HttpRequestUtils.httpPostJson(ConstantValue.allocationDeliveryUrl, logistics, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen. Any other code shows the server's ErrorMsg
                    // and leaves the screen open, so the user can submit again.
                    if (ResultCode == 0) {
                        finish();
                    } else {
                        String ErrorMsg = jsonObject.getString("ErrorMsg");
                        showToast(ErrorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });
    }

    //获取调货单数据详情
    private void loadAllocationDetail() {
        // Nothing is inserted between getAllocationDeliveryUrl and id=. The user and service
        // network parameters come from Preferences.
        String url =ConstantValue.getAllocationDeliveryUrl+ "id=" +allocationId+"&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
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
                LogisticsBean entity = new Gson().fromJson(result, LogisticsBean.class);
                // Only ResultCode 0 stores the record and fills the screen; any other code shows
                // the server's message and closes the screen.
                if (entity.getResultCode() == 0) {
                    logistics = entity.getResultValue();
                    refreshAll();
                } else {
                    showToast(entity.getErrorMsg());
                    finish();
                }
            }
        });
    }
}
