/*
 * Shows one allocation stock order's details fetched from the server and lets the user delete it.
 * initView sets up the title bar, the two list adapters over productList and accessoryList, and
 * the delete dialog. initData reads the allocationId and processId extras and starts loadDetail,
 * whose response is parsed with Gson and rendered by showDetail. addListneer connects the dialog's
 * delete action to deleteStockOrder, which posts the allocationId and finishes the screen on
 * success. The adapters and dialog are created in initView, so loadDetail's callback and
 * addListneer both depend on initView having run first.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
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

public class AllocationInStorageDetailActivity extends BaseAnnotationActivity {


    /**
     * These view fields are assigned by the companion view binder and left package-visible for it;
     * they are null before binding and after unbinding.
     */
    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;

    ExpendListView list_product;
    ExpendListView list_accessory;

    TitleLayout tl;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    /**
     * Backing lists shared with the adapters by reference, so showDetail fills them in place and
     * notifies instead of replacing them.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    /**
     * Both ids come from the launching intent in initData; allocationId is reused as the
     * StockOrderID when deleting.
     */
    private String allocationId;
    private String processId;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_in_storage_detail;
    }

    @Override
    public void addListneer() {
        // deleteDialog is only created at the end of initView, so this call throws
        // NullPointerException if it runs before initView.
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteStockOrder();
            }
        });
    }

    /**
     * Deletes the order named by allocationId by posting a JSON body such as
     * {"StockOrderID":"42"}; the loading dialog shown here is hidden in onFinished.
     */
    private void deleteStockOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("StockOrderID", allocationId);
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                    // ResultCode 0 means success, so the toast is shown and the activity finishes;
                    // any other code keeps the screen open. A response that is not JSON or lacks
                    // ResultCode lands in the catch and is reported as a failure too.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(R.string.delete_failed);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Either extra may be absent; string concatenation in loadDetail then puts the text null
        // into the URL.
        processId = getIntent().getStringExtra("processId");
        allocationId = getIntent().getStringExtra("allocationId");
        loadDetail();
    }

    private void loadDetail() {
        // The service space id follows the base URL directly, then the network id and both intent
        // ids are added as named query parameters.
        String url = ConstantValue.getAllocationStockByProcessIdUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&allocationId=" + allocationId + "&processId=" + processId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only a ResultCode of 0 renders the detail; other codes and parse failures leave
                // the screen unfilled without any message.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            AccessoryInStorageDetailBean accessoryInStorageDetailBean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValueBean = accessoryInStorageDetailBean.getResultValue();
                            showDetail(resultValueBean);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        // The right-hand title text acts as the delete button and opens the confirmation dialog;
        // closing starts MainActivity.
        tl.setRightTextVisible(true).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // The null check covers a click before the dialog exists, and the isShowing check
                // stops a second tap from showing it again; the message is set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
            }
        });
        // The adapters wrap the activity's own lists, so later addAll calls plus
        // notifyDataSetChanged are enough to refresh them.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(AllocationInStorageDetailActivity.this);
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        tv_warehose.setText(resultValueBean.getWarehouseName());
        tv_type.setText(resultValueBean.getCategoryName());
        tv_take_user.setText(resultValueBean.getRecipientName());
        tv_make_user.setText(resultValueBean.getOperatorName());
        tv_date.setText(resultValueBean.getCreateTime());
        tv_code.setText(resultValueBean.getNumber());
        // productType 1 gets the accessory-list label and every other value the product-list
        // label; the list filled below uses 2 for products and every other value for accessories.
        tv_accessory_type.setText(resultValueBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValueBean.getRemark());
        if (resultValueBean.getProductType() == 2) {
            // Items are appended to whatever the list already holds; nothing clears it first.
            productList.addAll(resultValueBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValueBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // Approval details are only filled when state is 2; otherwise ll_approver keeps the
        // visibility the layout gives it. auditResult 1 and 2 map to the two outcome labels, any
        // other value to the third.
        if (resultValueBean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValueBean.getApproverName());
            tv_approval_date.setText(resultValueBean.getAuditTime());
            if (resultValueBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValueBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }
        // This runs for every state, outside the state check, so the audit message is set even
        // when the approver block is not made visible.
        tv_approval_content.setText(resultValueBean.getAuditMsg());
    }
}
