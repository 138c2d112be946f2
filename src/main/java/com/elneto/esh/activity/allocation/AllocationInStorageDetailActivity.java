/*
 * Shows one allocation stock-in order fetched from the server and lets the user delete it.
 * initData reads processId and allocationId from the launching Intent and calls loadDetail.
 * loadDetail's GET response is checked for ResultCode 0, mapped with Gson and handed to
 * showDetail, which fills the header fields, one of two item lists and the approval block.
 * initView must run before the other steps, because it creates the adapters over productList and
 * accessoryList and the dialog used by addListneer and onViewClicked. deleteOrder posts
 * allocationId and closes the screen when the server reports success.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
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
 * function: 调拨入库
 */
public class AllocationInStorageDetailActivity extends BaseAnnotationActivity {
    /**
     * Both ids come from Intent extras in initData; allocationId is also sent as StockOrderID when
     * deleting.
     */
    private String processId;
    private String allocationId;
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
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    private DeleteDialog deleteDialog;
    //产品适配器
    private AccessoryInStorageDetailProductAdapter productAdapter;
    //配件适配器
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    //产品数据源
    private List<BaseProductBean> productList = new ArrayList<>();
    //配件数据源
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_in_storage_detail_2;
    }

    @Override
    public void initView() {
        // Each adapter wraps the same list object that showDetail later appends to, so
        // notifyDataSetChanged is enough to show new rows; assigning a new list would leave the
        // adapter on the old one.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog=new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        // Passes deleteDialog.a a callback that runs deleteOrder. deleteDialog is null until
        // initView has run.
        deleteDialog.a(() -> {
            deleteOrder();
        });
    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");
        allocationId = getIntent().getStringExtra("allocationId");
        loadDetail();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The isShowing check stops repeated taps from showing the dialog twice; the message is
        // set through b after show.
        if (id == R.id.delete_button) {
            if (deleteDialog!=null&&!deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.b("您确认删除吗？");
            }
        } else if (id == R.id.back_button) {
            finish();
        }
    }

    /**
     * 获取入库详情
     */
    private void loadDetail() {
        // The service space id follows the URL constant directly, and each later parameter starts
        // with &. The body is read twice: org.json checks ResultCode, then Gson maps the whole
        // body into AccessoryInStorageDetailBean.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationStockByProcessIdUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&allocationId=" + allocationId + "&processId=" + processId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A null body, a nonzero ResultCode or a JSONException leaves the screen
                        // unchanged.
                        if (jsonObject.getInt("ResultCode") == 0) {

                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean accessoryInStorageDetailBean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = accessoryInStorageDetailBean.getResultValue();
                            showDetail(resultValue);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the dialog here rather than in onSuccess also covers responses that fail
                // the checks above.
                hideLoadingDialog();
            }

        });
    }

    /**
     * 展示订单详情
     */
    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        tv_warehose.setText(resultValueBean.getWarehouseName());//仓库
        tv_type.setText(resultValueBean.getCategoryName());//类型
        tv_take_user.setText(resultValueBean.getRecipientName());//取货人
        tv_make_user.setText(resultValueBean.getOperatorName());//制单人
        tv_date.setText(resultValueBean.getCreateTime());
        tv_code.setText(resultValueBean.getNumber());//单号
        // productType 1 labels the section as the accessory list; any other value labels it as the
        // product list.
        tv_accessory_type.setText((1 == resultValueBean.getProductType()) ?"配件列表" : "产品列表");//列表类型:1(配件),2(产品)
        tv_remark.setText(resultValueBean.getRemark());//备注

        //明细
        if (resultValueBean.getProductType() == 2) {
            productList.addAll(resultValueBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValueBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        //如果为已审核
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
        // The audit message is written for every state, not only state 2.
        tv_approval_content.setText(resultValueBean.getAuditMsg());

    }
    /**
     *删除调拨申请
     */
    private void deleteOrder() {
        // The loading dialog shown here is hidden in onFinished.
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("StockOrderID", allocationId);
        // The JSON body has a single field, StockOrderID, set to allocationId.
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only ResultCode 0 counts as deleted and closes the screen. Any other code,
                    // or a body that fails to parse, shows delete_failed and keeps the screen
                    // open.
                    if (object.getInt("ResultCode") == 0) {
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

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
