/*
 * Shows and submits one network allocation delivery. initData reads the allocation id and title
 * from the intent and fetches the record. The result is stored in the static logisticsResult, and
 * refreshViews draws it into the sender, receiver, accessory, product, delivery-type and remark
 * views. Tapping the sender, receiver or mode row opens another screen for a result, and on
 * RESULT_OK the matching section is redrawn from logisticsResult. Submit needs all four sender and
 * all four receiver strings plus a non-zero delivery type; it then copies the remark into
 * logisticsResult, posts it as JSON, and finishes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationSendAdapter;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationSendProductAdapter;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作流：网点调拨
 */
public class AllocationSendActivity extends BaseAnnotationActivity {
    /**
     * The view fields below are package-private so the binder can assign them on bind and null
     * them on unbind.
     */
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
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
    TitleLayout tl;
    Button btn_submit;
    /**
     * Static, so the loaded record is shared by every instance and outlives this activity. It
     * stays null until a load succeeds, is replaced on each successful load, and is the object
     * posted on submit.
     */
    public static LogisticsBean.ResultValueBean logisticsResult;
    private Preferences preferences;
    /**
     * Copies of the receiver and sender strings, taken in fillAddressInfo. Submit validates these
     * copies, not logisticsResult directly.
     */
    private String sendeeName, sendeeMobile, sendeeArea, sendeeStreet;
    private String senderName, senderMobile, senderArea, senderStreet;
    private AllocationSendAdapter accessoryAdapter;
    private AllocationSendProductAdapter productAdapter;
    private String allocationId;
    /**
     * changeType is sent to the edit screen as the extra type: 2 for the sender row and 1 for the
     * receiver row. Both rows share changeRequestCode, so one result branch redraws both address
     * blocks.
     */
    private int changeType = 1, changeRequestCode = 1;
    /**
     * 4100 differs from changeRequestCode 1, so onActivityResult can tell a mode result apart from
     * an address result.
     */
    private final int modeRequestCode = 4100;
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<AccessoryItemDetail>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    /**
     * Intent extra key under which the caller passes the allocation id read in initData.
     */
    public static String allocationIdExtra = "ALLOCATION_ID";

    /**
     * Empty because all clicks are wired by the binder.
     */
    @Override
    public void addListneer() {
    }

    /**
     * 快递信息
     */
    private void showDeliveryInfo() {
        //标记快递
        if ("自行送货".equals(this.logisticsResult.getDeliveryTypeName())) {
            // For 自行送货, only the type name is shown; no courier name is added and no payment label
            // is set.
            this.tv_send_type.setText(this.logisticsResult.getDeliveryTypeName());
        } else {
            // Other types show the name followed by the courier, so name A with courier B reads
            // A（B）. An empty name leaves the previous text in place.
            if (!TextUtils.isEmpty(this.logisticsResult.getDeliveryTypeName())) {
                this.tv_send_type.setText(this.logisticsResult.getDeliveryTypeName()
                        + "（" + this.logisticsResult.getExpressOrder().getComName() + "）");
            }
            // Payment type 1 is labelled 寄付 and any other value 到付. The label is written into the
            // express order inside logisticsResult. This branch reads getExpressOrder() twice, so
            // it expects an express order to be present.
            if (this.logisticsResult.getExpressOrder().getPaymentType() == 1) {
                this.logisticsResult.getExpressOrder().setPaymentTypeName("寄付");
            } else {
                this.logisticsResult.getExpressOrder().setPaymentTypeName("到付");
            }
        }
    }

    /**
     * 填充发货人、收货人的姓名、手机、区域、街道等信息
     */
    private void fillAddressInfo() {
        //发货人信息
        senderName = this.logisticsResult.getSendManName();
        senderMobile = this.logisticsResult.getSendManMobile();
        senderArea = this.logisticsResult.getSendManPrintArea();
        senderStreet = this.logisticsResult.getSendManPrintStreet();

        // The no-data hint shows only when all four sender strings are empty; a single filled
        // value hides it.
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderMobile)
                && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            this.tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            this.tv_sender_no_data.setVisibility(View.GONE);
        }
        this.mTextSendName.setText(senderName);
        this.mTextSendPhone.setText(senderMobile);
        // The area goes through StringUtils.simplifyDashes, and a null street becomes an empty
        // string, so a missing street is not printed as the text null.
        this.mTextSendLocation.setText(StringUtils.simplifyDashes(senderArea) + (senderStreet == null ? "" : senderStreet));
        //收货人信息
        sendeeName = this.logisticsResult.getRecManName();
        sendeeMobile = this.logisticsResult.getRecManMobile();
        sendeeArea = this.logisticsResult.getRecManPrintArea();
        sendeeStreet = this.logisticsResult.getRecManPrintStreet();

        // Same rule for the receiver: the hint shows only when all four receiver strings are
        // empty.
        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeeMobile)
                && TextUtils.isEmpty(sendeeArea) && TextUtils.isEmpty(sendeeStreet)) {
            this.tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            this.tv_sendee_no_data.setVisibility(View.GONE);
        }
        this.mTextSendeeName.setText(sendeeName);
        this.mTextSendeePhone.setText(sendeeMobile);
        this.mTextSendeeLocation.setText(StringUtils.simplifyDashes(sendeeArea) + (sendeeStreet == null ? "" : sendeeStreet));
    }

    @Override
    public void initData() {
        // Preferences supply the user id and service network values that loadAllocation appends to
        // the URL.
        preferences = new Preferences(AllocationSendActivity.this);
        //数据处理
        allocationId = getIntent().getStringExtra(allocationIdExtra);

        // The caller passes the title under TITLE_NAME. The close button is hidden.
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        this.tl.setCloseVisible(false).setTitle(titleName);

        // The request runs asynchronously, so the views are filled later in onSuccess, not here.
        loadAllocation();
    }

    @Override
    public void initView() {
        //让备注输入框获取焦点
        mEditText.requestFocus();
        // Focus is requested first so the remark box holds the cursor when the screen opens.
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        // fillAccessories and fillProducts call setData on these adapters, so they must exist
        // before a load succeeds.
        accessoryAdapter = new AllocationSendAdapter(this);
        productAdapter = new AllocationSendProductAdapter(this);
        //设置配件和产品列表的适配器
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_work_create_fill_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //编辑发货人、收货人信息Activity
        if (requestCode == changeRequestCode && resultCode == RESULT_OK) {
            fillAddressInfo();
        }
        //配送方式
        if (requestCode == modeRequestCode && resultCode == RESULT_OK) {
            // The mode result triggers a redraw only when an intent came back. The values still
            // come from logisticsResult, not from data.
            if (data != null) {
                showDeliveryInfo();
            }
        }
    }

    /**
     * 跳转页面和提交数据
     *
     * @param view
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sender://发货人信息
                // 2 marks the sender for the edit screen. The same screen class handles both rows
                // and is told which one by this extra.
                changeType = 2;
                Intent changSend = new Intent();
                changSend.putExtra("type", changeType);
                changSend.setClass(AllocationSendActivity.this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(changSend, changeRequestCode);
                break;
            case R.id.rl_sendee://收货人信息
                changeType = 1;
                Intent changSendee = new Intent();
                changSendee.putExtra("type", changeType);
                changSendee.setClass(AllocationSendActivity.this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(changSendee, changeRequestCode);
                break;
            case R.id.rl_mode://发货方式
                startActivityForResult(new Intent(AllocationSendActivity.this, AllocationModeActivity.class),
                        modeRequestCode);
                break;
            case R.id.btn_submit://提交数据
                //校验发货信息
                if (TextUtils.isEmpty(senderName)
                        || TextUtils.isEmpty(senderMobile)
                        || TextUtils.isEmpty(senderArea)
                        || TextUtils.isEmpty(senderStreet)) {
                    // Reached when any sender string is null or empty. Returning means the
                    // receiver and delivery checks never run for an incomplete sender.
                    showToast("请填写完整发货人信息");
                    return;
                }
                //校验收货人信息
                else if (TextUtils.isEmpty(sendeeName)
                        || TextUtils.isEmpty(sendeeMobile)
                        || TextUtils.isEmpty(sendeeArea)
                        || TextUtils.isEmpty(sendeeStreet)) {
                    // Reached only after the sender passed, when any receiver string is null or
                    // empty.
                    showToast("请填写完整收货人信息");
                    return;
                }
                //校验发货方式
                if (this.logisticsResult.getDeliveryType() == 0) {
                    // A delivery type of 0 is treated as unselected, so the post is blocked.
                    showToast("请选择货运方式");
                    return;
                } else {
                    // The remark is copied into logisticsResult just before posting, so the text
                    // currently in the box is what gets sent.
                    this.logisticsResult.setRemark(mEditText.getText().toString());
                    // CommonUtil.isNotRapidClick is an extra gate against repeat taps, on top of
                    // the debounced listener and the button being disabled during a post.
                    if (CommonUtil.isNotRapidClick()) {
                        this.submitAllocation();
                    }
                }
                break;
        }
    }

    /**
     * 提交调拨
     */
    private void submitAllocation() {
        // The button stays unclickable until onFinished re-enables it, so this button starts no
        // second post while one is pending.
        btn_submit.setClickable(false);
        showLoadingDialog();
        //网络请求客户端
        HttpRequestUtils.httpPostJson(ConstantValue.allocationDeliveryUrl,
                new Gson().toJson(this.logisticsResult), new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable e, boolean b) {
                        super.onError(e, b);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Runs after success or error, so the button is usable again even when the
                        // post failed.
                        btn_submit.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            // The body must be a JSON object with an int ResultCode. A code of 0
                            // finishes the screen; any other code shows ErrorMsg and the screen
                            // stays open. A non-JSON body or a missing key goes to the catch,
                            // which shows the generic error toast.
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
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
     * 填充配件
     */
    private void fillAccessories() {
        // Takes the list object straight from logisticsResult, replacing the initial empty list.
        // The section is hidden when the list has no items.
        accessories = this.logisticsResult.getAccessorys();
        accessoryAdapter.setData(accessories);
        if (accessories.size() != 0) {
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }
    }

    /**
     * 填充产品
     */
    private void fillProducts() {
        // Same as for accessories: the product section shows only when the list has at least one
        // item.
        products = this.logisticsResult.getProducts();
        productAdapter.setData(products);
        if (products.size() != 0) {
            rl_send_product.setVisibility(View.VISIBLE);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新页面
     */
    private void refreshViews() {
        // Each step reads only from logisticsResult, so this must run after that field is
        // assigned.
        fillAddressInfo();
        fillAccessories();
        fillProducts();
        showDeliveryInfo();
        mEditText.setText(this.logisticsResult.getRemark());
    }

    /**
     * 加载数据
     */
    private void loadAllocation() {
        // The query is built by string concatenation after getAllocationDeliveryUrl, starting with
        // id=; no separator is added before it here.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationDeliveryUrl +
                        "id=" + allocationId +
                        "&userId=" + preferences.getUserId() +
                        "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                        "&serviceNetworkType=" + preferences.getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable e, boolean b) {
                        super.onError(e, b);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        // Closes the loading dialog whether the request succeeded or failed.
                        hideLoadingDialog();
                    }


                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogisticsBean response =
                                new Gson().fromJson(result, LogisticsBean.class);
                        if (response.getResultCode() == 0) {
                            // Stored in the static field before refreshViews, because every fill
                            // method reads from it.
                            logisticsResult = response.getResultValue();
                            refreshViews();
                        } else {
                            // A non-zero ResultCode shows ErrorMsg and closes the screen, since
                            // there is no record to show or edit.
                            showToast(response.getErrorMsg());
                            finish();
                        }
                    }
                });
    }
}
