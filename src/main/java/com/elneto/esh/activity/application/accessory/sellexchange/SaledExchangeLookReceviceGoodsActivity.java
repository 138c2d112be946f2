/*
 * Shows the receive-goods record of an after-sales accessory exchange as a read-only page.
 * initView sets up the title close action, a non-editable remark box and the two list adapters.
 * initData reads a flag and the record id from the launching Intent and requests the record over
 * HTTP. On success the JSON is parsed with Gson into resultValue, and showAllInfo fills in sender
 * and receiver details, the accessory and product lists, the sign state and the sign remark from
 * it. Every display method reads resultValue, so they run only after a successful response.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeReceviceGoodsBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SaledExchangeLookReceviceGoodsActivity extends BaseAnnotationActivity {

    /**
     * Read from the Intent extra with a default of false and passed to intent2Main when the title
     * close button is pressed.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Record id from the Intent extra "id", appended directly onto the receipt-info URL.
     */
    private String recordId;
    private Preferences preferences;
    /**
     * Set only in onSuccess, so it is null until a response has been parsed.
     */
    private SaledExchangeReceviceGoodsBean.ResultValueBean resultValue;
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;

    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    /**
     * These view fields are package-private so the ViewBinder can assign and clear them; they are
     * null before binding and after unbinding.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    ScrollEditText edit;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_look_recevice_goods;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        // If the extra is missing, this yields false.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        recordId = getIntent().getStringExtra("id");
        // The request is sent only after preferences is created, because the URL reads the user
        // and service ids from it.
        requestDetail();

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        // The remark box is made non-focusable and cursorless, so the signed remark can be shown
        // but not edited.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);

        // The adapters are attached empty here; showAccessories and showProducts fill them once
        // the detail arrives.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    /**
     * 请求接口
     */
    private void requestDetail() {
        // recordId is concatenated right after getSaledReceiptInfoUrl. The user id and the three
        // service fields from Preferences are then added as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getSaledReceiptInfoUrl + recordId +
                "&userId=" + preferences.getUserId() +
                "&ServiceSpaceID=" + preferences.getServiceSpaceId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // resultValue is stored in the field before showAllInfo runs, because every
                // display method reads it from there.
                SaledExchangeReceviceGoodsBean detailBean = new Gson().fromJson(result, SaledExchangeReceviceGoodsBean.class);
                resultValue = detailBean.getResultValue();
                showAllInfo();
            }
        });
    }

    /**
     * 收货数据
     */
    private void showAllInfo() {
        //发件人收件人信息
        showSendInfo();
        //显示配件信息
        showAccessories();
        //显示产品信息
        showProducts();
        //显示签收状态
        showSignState();
        //显示签收备注
        showSignRemark();
    }

    /**
     * 显示签收备注
     */
    private void showSignRemark() {
        edit.setText(resultValue.getSignRemark());
    }

    /**
     * 配件信息
     */
    private void showAccessories() {


        // A null or empty list hides the whole accessory section and leaves the adapter untouched;
        // otherwise the adapter receives the list.
        accessoryList = resultValue.getAccessorys();

        if (accessoryList == null || accessoryList.size() == 0) {

            rl_accessory.setVisibility(View.GONE);
        } else {
            accessoryAdapter.setAccessories(accessoryList);
        }

    }

    /**
     * 显示签收状态
     */
    private void showSignState() {
        tvState.setText(resultValue.getSignStateName());
    }

    /**
     * 发件人收件人信息
     */
    private void showSendInfo() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The address is the area text passed through simplifyDashes, followed by the street. A
        // null street adds an empty string instead of the text "null" that string concatenation
        // would give.
        tvSendLocation.setText(StringUtils.simplifyDashes(resultValue.getSendManPrintArea()) + (resultValue.getSendManPrintStreet() == null ? "" : resultValue.getSendManPrintStreet()));
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(resultValue.getRecManPrintArea()) + (resultValue.getRecManPrintStreet() == null ? "" : resultValue.getRecManPrintStreet()));

    }

    /**
     * 显示产品信息
     */
    private void showProducts() {


        // For example, an empty list hides rl_product, while a list of two items sets it visible
        // and passes both items to the adapter.
        productList = resultValue.getProducts();
        if (productList == null || productList.size()==0){
            rl_product.setVisibility(View.GONE);
        }else {
            rl_product.setVisibility(View.VISIBLE);
            productAdapter.setProducts(productList);
        }


    }


}
