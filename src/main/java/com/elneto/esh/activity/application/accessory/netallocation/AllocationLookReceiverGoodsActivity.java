/*
 * Shows a read-only summary of a received allocation: sender and receiver contacts, accessory and
 * product lists, goods status and a remark. initData reads allocationId and processId from the
 * launching intent and fetches the record over HTTP. On success the parsed resultValue is stored,
 * and showAllDetails pushes each part into the bound views. initView must already have created the
 * two list adapters when a response is shown, since the accessory and product steps call them. An
 * empty accessory or product list hides its whole section instead of showing an empty list.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Each BindView field is set by AllocationLookReceiverGoodsActivity$$ViewBinder and nulled again
 * by its unbinder, so the views are usable only between bind and unbind.
 */
public class AllocationLookReceiverGoodsActivity extends BaseAnnotationActivity {
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_location)
    TextView tvSendLocation;
    @BindView(R.id.tv_sendee_name)
    TextView tvSendeeName;
    @BindView(R.id.tv_sendee_phone)
    TextView tvSendeePhone;
    @BindView(R.id.tv_sendee_location)
    TextView tvSendeeLocation;
    @BindView(R.id.rl_accessory)
    RelativeLayout rl_accessory;
    @BindView(R.id.lv_accessory)
    ExpendListView lvAccessory;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.lv_product)
    ExpendListView lvProduct;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.edit)
    ScrollEditText edit;

    /**
     * Starts empty but is replaced by the response's list, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessoryList=new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList=new ArrayList<>();
    private boolean isFragmentIndexOrder;
    private String allocationId;
    private String processId;
    /**
     * Null until a successful response arrives, and every show method reads it, so none of them
     * may run earlier.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_look_receiver_goods;
    }

    private void showAccessories() {
        // Once the section is hidden, this method never makes it visible again.
        accessoryList = resultValue.getAccessorys();
        //没有配件时隐藏配件区域
        if (accessoryList == null || accessoryList.size() == 0) {
            rl_accessory.setVisibility(View.GONE);
            return;
        }
        // Reached only with at least one accessory, so the adapter is never handed a null list.
        accessoryAdapter.setAccessories(accessoryList);
    }

    private void showGoodsStatus() {
        //商品状态
        tvState.setText(resultValue.getGoodsStatusName());
    }

    private void showAddresses() {
        //设置收寄件人信息
        tvSendName.setText(resultValue.getSendManName());
        // Phone is set as returned, and a null value leaves the TextView blank. The address below
        // joins the area, passed through StringUtils.simplifyDashes, with the street. A null
        // street counts as an empty string, so it adds nothing rather than the text "null".
        tvSendPhone.setText(resultValue.getSendManMobile());
        //设置寄件地址
        tvSendLocation.setText(StringUtils.simplifyDashes(resultValue.getSendManPrintArea()) + (resultValue.getSendManPrintStreet() == null ? "" : resultValue.getSendManPrintStreet()));
        //填写收件人信息
        tvSendeeName.setText(resultValue.getRecManName());
        // The receiver uses the same join: the simplified area followed by the street, with a null
        // street treated as empty.
        tvSendeePhone.setText(resultValue.getRecManMobile());
        //收件地址
        tvSendeeLocation.setText(StringUtils.simplifyDashes(resultValue.getRecManPrintArea())+(resultValue.getRecManPrintStreet() == null ? "" : resultValue.getRecManPrintStreet()));
    }
    private void showProducts() {
        // Same rule as for accessories: a null or empty product list hides the product section and
        // skips the adapter.
        productList = resultValue.getProducts();
        if (productList == null || productList.size() == 0) {
            rl_product.setVisibility(View.GONE);
            return;
        }
        productAdapter.setProducts(productList);
    }

    private void showRemark(){
        // The remark box is the ScrollEditText that initView made non-focusable, so here it only
        // displays this text.
        edit.setText(resultValue.getRemark());
    }
    /**
     * Each step reads only resultValue, so the order just decides which views update first. The
     * accessory and product steps may each hide their section.
     */
    private void showAllDetails() {
        showAddresses();
        showAccessories();
        showProducts();
        showGoodsStatus();
        showRemark();
    }

    @Override
    public void initData() {
        // Both ids must be read before loadAllocationDetail builds its URL from them. A missing
        // string extra comes back as null.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId=getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
        loadAllocationDetail();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        // The close button opens MainActivity with fragment_type set to 3, rather than just
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The three calls together stop the remark field from taking focus, raising the keyboard
        // or showing a cursor.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);

        // The adapters start empty and are attached here, and the response fills them later
        // through setAccessories and setProducts.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    private void loadAllocationDetail() {
        // The URL is the base constant followed by allocationId, then "&processId=" and processId.
        // For ids A1 and P9 the tail reads "A1&processId=P9", and a null id is concatenated as the
        // text "null".
        HttpRequestUtils.httpGet(ConstantValue.getAllocationReceptByProcessIdUrl + allocationId+"&processId="+processId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Hides the loading dialog once the request has finished.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Gson maps the whole response body here. Malformed JSON makes Gson throw, and
                // nothing in this callback catches it.
                LogisticsReceiverBean bean = new Gson().fromJson(json, LogisticsReceiverBean.class);
                // showAllDetails expects this to be non-null; a response without resultValue
                // leaves the screen unfilled.
                if (bean == null || bean.getResultValue() == null) {
                    return;
                }
                // Stored in a field so each show method can read it without taking parameters.
                resultValue = bean.getResultValue();
                showAllDetails();

            }
        });
    }
}
