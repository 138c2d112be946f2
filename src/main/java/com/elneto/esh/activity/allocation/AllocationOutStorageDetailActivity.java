/*
 * Displays one allocation outbound order and lets the user delete it. initData reads processId and
 * allocationId from the intent, and loadDetail fetches the order. On ResultCode 0, fillDetail
 * writes the header texts, adds the items to the product or accessory list by product type, and
 * reveals the approval area when state is 2. Deletion goes through DeleteDialog, whose confirm
 * listener set in addListneer calls submitDelete; that posts the order id and closes the screen on
 * success.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.view.View;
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

/**
 * 调拨出库单详情
 */
public class AllocationOutStorageDetailActivity extends BaseAnnotationActivity {
    /**
     * Created in initView and used by addListneer, so addListneer must run after initView.
     */
    private DeleteDialog deleteDialog; //删除对话框
    TextView tv_warehose; //仓库名称
    TextView tv_type; //类型
    TextView tv_take_user; //领用人
    TextView tv_make_user; //制单人
    TextView tv_date; //制单时间
    TextView tv_code; //单据编号
    TextView tv_accessory_type; //配件类型
    TextView tv_remark; //备注
    ExpendListView list_product;
    ExpendListView list_accessory;
    TextView tv_title;
    /**
     * fillDetail appends to these same list objects and then notifies the adapters built on them
     * in initView.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private String processId;
    private String allocationId; // 调拨物单id
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    LinearLayout ll_approver; //审批信息
    TextView tv_approval_name; //审批人
    TextView tv_approval_date; //审批时间
    TextView tv_approval_result; //审批结果
    TextView tv_approval_content; //审批内容
    @Override
    public void addListneer() {
        // Confirming the dialog starts submitDelete; without confirmation nothing is sent.
        deleteDialog.setOnConfirmListener(() -> submitDelete());
    }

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
    public void initView() {
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }


    /**加载详情
     */
    private void loadDetail() {
        // The service space id follows the base URL directly, then network id, allocation id and
        // process id come as query parameters; the last two are the intent extras read in
        // initData.
        String url = ConstantValue.getAllocationStockByProcessIdUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&allocationId=" + allocationId + "&processId=" + processId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or a non-zero ResultCode leaves the screen unfilled; a JSONException
                // is only printed.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // The body is parsed twice: JSONObject checks the code, then Gson maps
                            // the full bean.
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = bean.getResultValue();
                            fillDetail(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**显示详情
     */
    private void fillDetail(AccessoryInStorageDetailBean.ResultValueBean resultValue) {
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_type.setText(resultValue.getCategoryName());
        tv_take_user.setText(resultValue.getRecipientName());
        tv_make_user.setText(resultValue.getOperatorName());
        tv_date.setText(resultValue.getCreateTime());
        tv_code.setText(resultValue.getNumber());
        // Type 1 gets the accessory-list label; every other value, including 0, gets the
        // product-list label.
        tv_accessory_type.setText(resultValue.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValue.getRemark());
        //产品
        if (resultValue.getProductType() == 2) {
            productList.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        //配件
        } else {
            accessoryList.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        //审批结果有关
        if (resultValue.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValue.getApproverName());
            tv_approval_date.setText(resultValue.getAuditTime());
            //通过
            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValue.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }
        // The audit message is set whatever the state.
        tv_approval_content.setText(resultValue.getAuditMsg());
    }

    /**
     * 删除单据
     */
    private void submitDelete() {
        // Sends the allocation id under the StockOrderID key. ResultCode 0 shows the success toast
        // and closes the screen, and anything else shows the failure toast. The loading dialog is
        // hidden in onFinished.
        String url = ConstantValue.deleteStockOrderUrl; //提交删除
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", allocationId);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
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
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only these three ids act; others are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_order:
               // 返回主页
                Intent intent = new Intent(this,MainActivity.class);
                // MainActivity receives fragment_type 3 as an extra.
                intent.putExtra("fragment_type",3);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                // The dialog is shown only if it is not already showing, and its message is set
                // after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
                break;
        }
    }
}
