/*
 * Shows a read-only view of one allocation's goods receipt. initData takes allocationId and
 * processId from the launching intent and requests the record over HTTP. When the reply parses to
 * a non-empty result, it is stored in receiverInfo and fillViews copies sender and recipient
 * details, accessory and product lists, status and remark into the views that the companion binder
 * assigned. The show methods hand their lists to adapters that initView creates. Back finishes the
 * screen, and close starts MainActivity.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AllocationLookReceiverGoodsActivity extends BaseAnnotationActivity {
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    ScrollEditText edit;
    /**
     * Starts as an empty list but is replaced by whatever receiverInfo returns, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessories =new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products =new ArrayList<>();
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    /**
     * Set only after a successful parse. Every show method reads it, so fillViews must not run
     * before it is assigned.
     */
    private LogisticsReceiverBean.ResultValueBean receiverInfo;
    private Preferences preferences;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    private String allocationId;
    private String processId;

    private void loadReceiverInfo() {
        // The URL is the base constant followed by allocationId, then a processId parameter. For
        // example, ids A1 and P9 give the base followed by "A1&processId=P9".
        HttpRequestUtils.httpGet(ConstantValue.getAllocationReceptByProcessIdUrl+allocationId+"&processId="+processId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogisticsReceiverBean receiverBean = new Gson().fromJson(response,  LogisticsReceiverBean.class);
                // A reply that parses to null, or that has no resultValue, returns early and
                // leaves the screen empty rather than letting fillViews dereference null.
                if (receiverBean == null || receiverBean.getResultValue() == null) {
                    return;
                }
                receiverInfo = receiverBean.getResultValue();
                fillViews();
            }
        });
    }

    private void showAccessories() {
        accessories = receiverInfo.getAccessorys();
        // The adapter only ever receives a non-empty list. For null or empty input the whole
        // accessory section is hidden and the adapter keeps its previous contents.
        if(accessories == null || accessories.size() == 0){
            rl_accessory.setVisibility(View.GONE);
        }else {
            accessoryAdapter.setAccessories(accessories);
        }
    }

    private void showState() {
        tvState.setText(receiverInfo.getGoodsStatusName());
    }


    private void showAddresses() {
        tvSendName.setText(receiverInfo.getSendManName());
        tvSendPhone.setText(receiverInfo.getSendManMobile());
        // The area goes through simplifyDashes and the street is appended straight after it. A
        // null street counts as empty, so area "X" with no street shows "X" rather than "Xnull".
        tvSendLocation.setText(StringUtils.simplifyDashes(receiverInfo.getSendManPrintArea())+(receiverInfo.getSendManPrintStreet() == null ? "" : receiverInfo.getSendManPrintStreet()));
        tvSendeeName.setText(receiverInfo.getRecManName());
        tvSendeePhone.setText(receiverInfo.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(receiverInfo.getRecManPrintArea())+(receiverInfo.getRecManPrintStreet() == null ? "" : receiverInfo.getRecManPrintStreet()));
    }

    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;

    private void showProducts() {
        products = receiverInfo.getProducts();
        // Same rule as the accessories: a null or empty product list hides rl_product and leaves
        // productAdapter untouched.
        if(products == null || products.size() == 0){
            rl_product.setVisibility(View.GONE);
        }else {
            productAdapter.setProducts(products);
        }
    }

    private void showRemark() {
        edit.setText(receiverInfo.getRemark());
    }

    /**
     * Runs only from the success callback after receiverInfo is set, and every step reads that
     * field.
     */
    private void fillViews() {
        showAddresses();
        showAccessories();
        showProducts();
        showState();
        showRemark();
    }

    private boolean isFragmentIndexOrder;

    @Override
    public void initData() {
        preferences = new Preferences(this);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // Both ids come from the launching intent and go into the request URL unchanged; an
        // omitted extra yields null.
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
        loadReceiverInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_look_receiver_goods;
    }

    @Override
    public void initView() {
        // These three calls stop the remark box from taking focus or showing a cursor, so it only
        // displays text.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);
        // The adapters are attached empty here and are filled later by showAccessories and
        // showProducts.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(AllocationLookReceiverGoodsActivity.this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    /**
     * Handles the two images that the binder wires up, telling them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_close:
                // Close does not finish this activity. It starts MainActivity with fragment_type
                // set to 3.
                Intent intent = new Intent(AllocationLookReceiverGoodsActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }
}
