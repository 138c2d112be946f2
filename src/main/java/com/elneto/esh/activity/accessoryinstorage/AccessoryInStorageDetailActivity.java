/*
 * Shows one stock order with its product or accessory lines and its approval details, and can
 * delete it. initView creates the adapters over two shared lists and the delete dialog, and
 * addListneer wires the dialog's confirm action to deleteStockOrder. initData reads the order id
 * and title from the intent and starts loadDetail. That request's JSON is parsed with Gson and
 * handed to showDetail, which fills the views and appends the lines. Confirming deletion posts the
 * id and closes the screen when the server reports success.
 */
package com.elneto.esh.activity.accessoryinstorage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.BaseAccessoryBean;
import com.elneto.esh.domain.BaseProductBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryInStorageDetailActivity extends BaseAnnotationActivity {
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private DeleteDialog deleteDialog;
    /**
     * Read from the intent extra "id" in initData and used by both the detail query and the delete
     * request; it is null if the extra is absent.
     */
    private String stockOrderId;

    /**
     * The same list instances back the adapters, so showDetail fills them in place and then
     * notifies the adapter.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    ImageView img_state;
    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_category_name;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;

    ExpendListView list_product;
    ExpendListView list_accessory;
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    TextView tv_title;
    TextView img_choose;

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_inware_house_detail_activity;
    }

    @Override
    public void addListneer() {
        // Relies on deleteDialog, which initView creates; confirming the dialog runs
        // deleteStockOrder.
        deleteDialog.setOnConfirmListener(this::deleteStockOrder);
    }

    @Override
    public void initData() {
        stockOrderId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);

        // The order id is read first because loadDetail builds its query from it.
        loadDetail();
    }

    @Override
    public void initView() {
        productAdapter=new AccessoryInStorageDetailProductAdapter(mContext,productList);
        accessoryAdapter=new AccessoryInStorageDetailAccessoryAdapter(mContext,accessoryList);

        // Each adapter wraps the shared list, which stays empty until showDetail appends the
        // loaded lines.
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog = new DeleteDialog(this);
    }

    /**
     * Shared target for the binder's three debounced click handlers; the switch picks the action
     * from the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_choose:
                // Shows the dialog only if it isn't already open, then sets its message after
                // show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_home:
                // Opens MainActivity with fragment_type 3 and leaves this screen on the back
                // stack.
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
                break;
        }
    }

    private void deleteStockOrder() {
        String url= ConstantValue.deleteStockOrderUrl;

        // Hidden in onFinished, which runs after either outcome of the request.
        showLoadingDialog();

        Map<String,String> map=new HashMap<>();
        // The request body has this single key; with id "42" it is posted as StockOrderID "42".
        map.put("StockOrderID",stockOrderId);
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 counts as a deletion and closes the screen; any other code
                    // shows the failure toast and keeps the screen open.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so neither toast appears and the screen
                    // stays open.
                    e.printStackTrace();
                }

            }

        });
    }

    private void loadDetail() {
        // Appends the service space id directly to the base URL, then the network and order ids;
        // with ids 5, 7 and "42" the URL ends in 5&serviceNetworkId=7&id=42.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&id=" + stockOrderId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A null body or a non-zero ResultCode leaves the screen unfilled and shows no
                // message.
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            // The whole reply is parsed a second time into the bean, once the
                            // ResultCode check has passed.
                            AccessoryInStorageDetailBean detailBean = gson.fromJson(json, AccessoryInStorageDetailBean.class);

                            AccessoryInStorageDetailBean.ResultValueBean resultValueBean = detailBean.getResultValue();
                            showDetail(resultValueBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        tv_warehose.setText(resultValueBean.getWarehouseName());
        tv_type.setText(resultValueBean.getCategoryName());
        // The caption depends on an exact match with one fixed category name; a null category name
        // throws NullPointerException here.
        tv_category_name.setText(resultValueBean.getCategoryName().equals("员工退料") ? "交货人员" : "交货单位(人员)");
        tv_take_user.setText(resultValueBean.getRecipientName());
        tv_make_user.setText(resultValueBean.getOperatorName());
        tv_date.setText(resultValueBean.getCreateTime());
        tv_code.setText(resultValueBean.getNumber());
        // ProductType 1 gets the first caption and any other value gets the second.
        tv_accessory_type.setText(resultValueBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValueBean.getRemark());
        // Product type 2 lists products, anything else lists accessories
        if (resultValueBean.getProductType() == 2) {
            // addAll appends rather than replaces, so calling showDetail twice would show each
            // line twice.
            productList.addAll(resultValueBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValueBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the state image and the approval block; any other state hides the image
        // and shows the delete control.
        if (resultValueBean.getState() == 2) {
            img_state.setVisibility(View.VISIBLE);
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValueBean.getApproverName());
            tv_approval_date.setText(resultValueBean.getAuditTime());
            // Audit results 1 and 2 map to their own labels, and any other value maps to a
            // fallback label.
            if (resultValueBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValueBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            img_state.setVisibility(View.GONE);
            img_choose.setVisibility(View.VISIBLE);
        }
        // Set for every state, even when the approval block stays hidden.
        tv_approval_content.setText(resultValueBean.getAuditMsg());
    }
}
