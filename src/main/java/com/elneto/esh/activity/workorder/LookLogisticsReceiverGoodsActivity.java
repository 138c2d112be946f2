/*
 * Shows a read-only record of a logistics receipt for one process of a work order: sender and
 * receiver contacts, either an accessory list or a product list, the goods status, a remark and
 * any photos. initData reads the ids from the intent and starts a GET request. When the request
 * succeeds, the JSON is parsed with Gson into resultValue, and bindViews fills every section from
 * it. Tapping a photo opens PhotoDetailActivity with the whole path list and the tapped index.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Describe:查看物流签收
 */
public class LookLogisticsReceiverGoodsActivity extends BaseAnnotationActivity {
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
    @BindView(R.id.lv_accessory)
    ExpendListView lvAccessory;
    @BindView(R.id.lv_product)
    ExpendListView lvProduct;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.edit)
    ScrollEditText edit;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_accessory)
    RelativeLayout rl_accessory;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.ll_photo_outside)
    LinearLayout ll_photo_outside;
    /**
     * Starts empty and is replaced by the response list in bindAccessories when goodsType is 1.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();// 配件规格集合
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();// 产品集合
    /**
     * imageAdapter is built over this same list, so bindViews clears and refills it in place and
     * the grid picks up the new paths; the photo viewer is handed it too.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();// 照片集合
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    private String workOrderId;// Id
    private String processId;// 过程Id
    private GridImageAdapter imageAdapter;
    /**
     * Supplies the user id and the service network id and type appended to the request query.
     */
    private Preferences preferences;//用户信息

    @Override
    public void initData() {
        preferences = new Preferences(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        requestDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });
        // Together these three flags keep the remark editor display-only: it cannot take focus by
        // touch or otherwise, and no cursor is drawn.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);

        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
        // The adapter is given imagePaths itself, so later changes to that list reach the grid
        // after notifyDataSetChanged; the delete control is turned off because photos here are
        // only viewed.
        imageAdapter = new GridImageAdapter(imagePaths, mContext);
        imageAdapter.setShowDelete(false);
        gridview_image.setAdapter(imageAdapter);
        // The container is always shown; bindViews decides only whether the grid inside it is
        // visible.
        ll_photo_outside.setVisibility(View.VISIBLE);
    }

    /**
     * Assigned only in onSuccess and read by every bind method, so it stays null until a response
     * arrives.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;

    /**
     * 请求详情
     */
    private void requestDetail() {
        // The work order id is appended straight after the base URL, followed by userId,
        // processId, serviceNetworkId and serviceNetworkType; for ids W1 and P1 the tail reads
        // W1&userId=…&processId=P1&serviceNetworkId=…&serviceNetworkType=….
        HttpRequestUtils.httpGet(ConstantValue.getReceiveGoodsByProcessIdUrl + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId="
                + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Hides the loading dialog when the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is parsed as LogisticsReceiverBean and only its resultValue is
                // kept; bindViews then fills all sections from it in one pass.
                LogisticsReceiverBean bean = new Gson().fromJson(result, LogisticsReceiverBean.class);
                resultValue = bean.getResultValue();
                bindViews();
            }
        });
    }

    /**
     * 绑定View信息
     */
    private void bindViews() {
        bindContacts();//绑定信息
        bindAccessories();//绑定配件信息
        bindProducts();//绑定产品信息
        bindStatus();//绑定状态
        bindRemark();
        // An empty photo list hides just the grid. Otherwise the shared list is cleared before the
        // add, so a repeated response replaces the paths rather than appending to them, and
        // notifyDataSetChanged redraws the grid.
        if (resultValue.getImgPaths().isEmpty()) {
            gridview_image.setVisibility(View.GONE);
        } else {
            gridview_image.setVisibility(View.VISIBLE);
            imagePaths.clear();
            imagePaths.addAll(resultValue.getImgPaths());
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addListneer() {
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                // Passes the full path list and the tapped index so the viewer can open on that
                // photo.
                intent.putExtra("ImageUrlList", imagePaths);
                intent.putExtra("Position", position);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 绑定信息
     */
    private void bindContacts() {
        // Names and phones are shown as given; each location joins the dash-simplified area with
        // the street.
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The street is appended as is; a null street appends nothing.
        tvSendLocation.setText(StringUtils.simplifyDashes(resultValue.getSendManPrintArea()) + (resultValue.getSendManPrintStreet() == null ? "" : resultValue.getSendManPrintStreet()));
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        // The receiver location is built the same way as the sender's, from the receiver's area
        // and street.
        tvSendeeLocation.setText(StringUtils.simplifyDashes(resultValue.getRecManPrintArea()) + (resultValue.getRecManPrintStreet() == null ? "" : resultValue.getRecManPrintStreet()));
    }

    /**
     * 绑定配件信息
     */
    private void bindAccessories() {
        // Per the inline note, goodsType 1 means accessories, and any other value hides this
        // section. With type 1 the section is shown first, then hidden again if the list is null
        // or empty, so only a non-empty list reaches the adapter.
        if (resultValue.getGoodsType() == 1) {// 配件
            rl_accessory.setVisibility(View.VISIBLE);
            accessories = resultValue.getAccessorys();
            if (accessories == null || accessories.size() == 0) {
                rl_accessory.setVisibility(View.GONE);
            } else {
                accessoryAdapter.setAccessories(accessories);
            }
        } else {
            rl_accessory.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定产品信息
     */
    private void bindProducts() {
        // Same rule for products with goodsType 2, so at most one of the two sections is visible
        // for a response, and a type that is neither 1 nor 2 hides both.
        if (resultValue.getGoodsType() == 2) {// 产品
            rl_product.setVisibility(View.VISIBLE);
            products = resultValue.getProducts();
            if (products == null || products.size() == 0) {
                rl_product.setVisibility(View.GONE);
            } else {
                productAdapter.setProducts(products);
            }
        } else {
            rl_product.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定状态
     */
    private void bindStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    /**
     * 绑定备注
     */
    private void bindRemark() {
        // Fills the editor that initView made non-focusable, so the remark can be read but not
        // changed.
        edit.setText(resultValue.getRemark());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics_receiver_goods;
    }


}
