/*
 * Shows a saved allocation out-storage record fetched by allocation id and process id, with its
 * accessory or product lines and, for state 2, the approval result, and lets the user delete it.
 * initView builds the title bar, both adapters over the activity's own lists and the delete
 * dialog; addListneer relies on that dialog to wire its confirm action to deleteOrder. loadDetail
 * fills the screen through fillDetail, which appends to the shared lists and notifies the
 * adapters. Closing through the title bar opens MainActivity with fragment_type 3.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调拨出库
 */
public class AllocationOutStorageDetailActivity extends BaseAnnotationActivity {


    @BindView(R.id.tv_warehose)
    TextView tv_warehose;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_take_user)
    TextView tv_take_user;
    @BindView(R.id.tv_make_user)
    TextView tv_make_user;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.list_product)
    ExpendListView list_product;
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;
    @BindView(R.id.ll_approver)
    LinearLayout ll_approver;
    @BindView(R.id.tv_approval_name)
    TextView tv_approval_name;
    @BindView(R.id.tv_approval_date)
    TextView tv_approval_date;
    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    @BindView(R.id.tv_approval_content)
    TextView tv_approval_content;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Used as the allocationId query parameter when loading and as StockOrderID when deleting.
     */
    private String allocationId;

    private AccessoryInStorageDetailProductAdapter productAdapter;
    /**
     * Given to the product adapter when it is built; fillDetail appends to this same list so
     * notifyDataSetChanged shows the new rows.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private String processId;
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_component_activity_allocation_outstorage_detail;
    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");
        allocationId = getIntent().getStringExtra("allocationId");
        loadDetail();
    }

    @Override
    public void addListneer() {
        // Needs deleteDialog to exist already, so initView must run first or this call throws a
        // NullPointerException.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteOrder());
    }

    @Override
    public void initView() {
        // The right text is shown as the delete trigger and the third right item is hidden.
        tl.setRightTextVisible(true).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 rather than just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {

            @Override
            public void onRightTextClick() {
                // The null check covers a tap before the dialog exists, and the isShowing check
                // keeps a second tap from showing it again.
                if (deleteDialog != null) {
                    if (deleteDialog.isShowing() == false) {
                        deleteDialog.show();
                        deleteDialog.setMessage("您确认删除吗？");
                    }
                }
            }
        });
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    private void loadDetail() {
        // Query parameters are the service space id, network id, allocation id and process id,
        // joined by concatenation without encoding.
        String url = ConstantValue.getAllocationStockByProcessIdUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&allocationId=" + allocationId + "&processId=" + processId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only ResultCode 0 is shown; other codes or a null body leave the screen empty
                // with no message, and a JSON error is only logged.
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean accessoryInStorageDetail = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = accessoryInStorageDetail.getResultValue();
                            fillDetail(resultValue);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void fillDetail(AccessoryInStorageDetailBean.ResultValueBean resultValue) {
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_type.setText(resultValue.getCategoryName());
        tv_take_user.setText(resultValue.getRecipientName());
        tv_make_user.setText(resultValue.getOperatorName());
        tv_date.setText(resultValue.getCreateTime());
        tv_code.setText(resultValue.getNumber());
        // Any product type other than 1 is labelled as the product list.
        tv_accessory_type.setText(resultValue.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValue.getRemark());
        // Type 2 fills the product list and any other type fills the accessory list; rows are
        // appended, so loading twice would show them twice.
        if (resultValue.getProductType() == 2) {
            productList.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {

            accessoryList.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // The approval details are filled and shown only for state 2; in any other state the
        // section keeps the visibility set in the layout.
        if (resultValue.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValue.getApproverName());
            tv_approval_date.setText(resultValue.getAuditTime());
            // Audit result 1 means passed, 2 means not passed, and any other value shows the
            // unknown label.
            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValue.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }
        // The audit message is set whatever the state, so outside state 2 it goes into a section
        // this method does not make visible.
        tv_approval_content.setText(resultValue.getAuditMsg());

    }

    /**
     * Posts the JSON object {"StockOrderID": allocationId}; ResultCode 0 shows the success toast
     * and closes the screen, and any other code shows the failure toast.
     */
    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("StockOrderID", allocationId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the loading dialog shown before the request is
                // always hidden.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast(R.string.accessory_component_activity_allocation_outstorage_delete_success);
                        finish();
                    } else {
                        showToast(R.string.accessory_component_activity_allocation_outstorage_delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

}
