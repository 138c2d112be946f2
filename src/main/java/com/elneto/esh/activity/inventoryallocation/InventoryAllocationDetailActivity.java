/*
 * Shows one stock order and is reused for accessory and product orders. initData reads the order
 * id and title from the launching Intent and calls loadDetail. loadDetail fetches the order by
 * HTTP GET and, on ResultCode 0, parses it with Gson and passes it to showDetail, which fills the
 * labels, the item list and the approval block. The delete control opens a confirmation dialog;
 * confirming posts the order id to the delete endpoint and closes the screen on success. The view
 * binder above fills the view fields, and initView creates the adapters and dialog, so initView
 * must run before addListneer, initData or any response handling.
 */
package com.elneto.esh.activity.inventoryallocation;

import com.elneto.esh.R;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 描述：库存单详情(配件和产品复用)
 */
public class InventoryAllocationDetailActivity extends BaseAnnotationActivity {

    /**
     * Package-private so the view binder can assign it; every view field here is filled by bind
     * and nulled on unbind.
     */
    ImageView img_state;
    TextView tv_warehose;
    TextView tv_warehose_text;
    TextView tv_type_text;
    TextView tv_take_user_text;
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
    TextView tv_title;
    TextView img_choose;
    /**
     * Created in initView; addListneer dereferences it, so it must exist before listeners are
     * added.
     */
    private DeleteDialog deleteDialog;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    /**
     * Taken from the Intent extra "id"; if that extra is missing it stays null and is sent as-is
     * in both requests.
     */
    private String orderId;
    /**
     * These lists are shared with the adapters, so showDetail appends into them and notifies the
     * adapter instead of replacing the list.
     */
    private List<BaseProductBean> products = new ArrayList<>();
    private List<BaseAccessoryBean> accessories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_inventory_allocation_detail;
    }

    @Override
    public void addListneer() {

        // Confirming the dialog runs the delete request; the dialog itself is opened only from
        // onViewClicked.
        deleteDialog.setOnSureClickListener(() -> deleteStockOrder());
    }

    /**
     * 删除库存单
     */
    private void deleteStockOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        // The loading dialog shown here is hidden again in onFinished.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The endpoint receives the order id under the key StockOrderID.
        map.put("StockOrderID", orderId);
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // getInt throws JSONException if ResultCode is absent or not a number; that is
                    // caught below, so no toast appears and the screen stays open.
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Zero means the order was deleted and the screen closes; any other code
                    // leaves it open and shows a failure toast.
                    if (resultCode == 0) {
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

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        // The caller supplies the title, so one screen can be labelled for different order kinds.
        tv_title.setText(title);
        loadDetail();
    }

    @Override
    public void initView() {
        // Both adapters are built on the activity's own lists, which start empty and are filled by
        // showDetail.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, products);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessories);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Values are concatenated without encoding, with the service space id placed directly
        // after the base URL string; for example, order id 42 ends the URL with &id=42.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&id=" + orderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null body is skipped, and a non-zero ResultCode or a parse failure leaves the
                // layout's defaults on screen.
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        int reslutCode = jsonObject.getInt("ResultCode");
                        if (reslutCode == 0) {
                            Gson gson = new Gson();
                            // Gson parses the whole response again into the bean, and only its
                            // ResultValue part is displayed.
                            AccessoryInStorageDetailBean detailBean = gson.fromJson(t, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean detail = detailBean.getResultValue();
                            showDetail(detail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The delete dialog opens only if it is not already showing, and its confirmation
            // question is set after show is called.
            case R.id.flip:
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTipText("您确认删除吗？");
                }
                break;
            // Back closes only this screen.
            case R.id.icon_group:
                finish();
                break;
            // Opens MainActivity with fragment_type 3; this screen is not finished, so it stays on
            // the back stack.
            case R.id.img:
                Intent intent = new Intent(InventoryAllocationDetailActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;

        }
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean detail) {

        // ProductType 1 renames the labels to outgoing warehouse, incoming warehouse and
        // allocation category, and shows the target warehouse and category; other types keep the
        // layout's labels and show category and recipient.
        if (detail.getProductType() == 1) {
            tv_warehose_text.setText("调出仓库");
            tv_type_text.setText("调入仓库");
            tv_take_user_text.setText("调拨类别");
            tv_type.setText(detail.getTargetWarehouseName());
            tv_take_user.setText(detail.getCategoryName());
        } else {
            tv_type.setText(detail.getCategoryName());
            tv_take_user.setText(detail.getRecipientName());
        }

        tv_warehose.setText(detail.getWarehouseName());
        tv_make_user.setText(detail.getOperatorName());
        tv_date.setText(detail.getCreateTime());
        tv_code.setText(detail.getNumber());
        // Type 1 titles the list as accessories; any other type titles it as products.
        tv_accessory_type.setText(detail.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(detail.getRemark());
        // Only type 2 fills the product list; any other type fills the accessory list.
        if (detail.getProductType() == 2) {
            List<BaseProductBean> productBeanList = detail.getProductDetails();
            // addAll appends without clearing, so items from an earlier load would remain; a null
            // list from the bean would throw NullPointerException here.
            products.addAll(productBeanList);
            productAdapter.notifyDataSetChanged();
        } else {
            List<BaseAccessoryBean> accessoryBeanList = detail.getAccessoryDetails();
            accessories.addAll(accessoryBeanList);
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the approval block and the state image; any other state hides the state
        // image and reveals the delete control, so deletion is offered only outside state 2.
        if (detail.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(detail.getApproverName());
            tv_approval_date.setText(detail.getAuditTime());
            // AuditResult 1 reads as passed, 2 as not passed, and any other value as unknown.
            if (detail.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (detail.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
            tv_approval_content.setText(detail.getAuditMsg());
        } else {
            img_choose.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.GONE);
        }
    }
}
