/*
 * Shows the detail of one stock order fetched by its id and lets the user delete it. initData
 * reads the id from the intent extra "id" and calls loadDetail. loadDetail parses the HTTP
 * response with Gson and hands it to fillView, which fills the text views, one of the two lists
 * and the approval section. initView builds the title bar, both list adapters over this activity's
 * own lists, and the delete dialog. addListneer wires the dialog's confirm action to deleteOrder,
 * which posts the id and closes the screen on success. The view fields are assigned by the
 * matching ViewBinder.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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

public class SaledExchangeLookInStorageActivity extends BaseAnnotationActivity {
    /**
     * Package-private rather than private so the binder in the same package can assign them. They
     * are null before binding and again after unbinding.
     */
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
    TitleLayout tl;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private DeleteDialog deleteDialog;
    private String stockOrderId;
    /**
     * The adapters wrap these same list objects, so fillView adds into them and notifies instead
     * of replacing them. Nothing clears them, so a second fill would append to the first.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_look_in_storage;
    }

    /**
     * Sends {"StockOrderID": stockOrderId} as a JSON body. The loading dialog shown here is hidden
     * in onFinished, whatever the outcome.
     */
    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", stockOrderId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows the success toast and finishes the screen. Any other code
                    // keeps the screen open with a failure toast. A body that is not JSON or lacks
                    // ResultCode only prints the stack trace and shows no toast.
                    if (code == 0) {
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

    private void loadDetail() {
        // The service space id is appended straight to the base URL with no key, so the base URL
        // has to end with that parameter's key. The network id and the order id (as distID) follow
        // as named parameters.
        String url = ConstantValue.getSaledEnterInfoUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&distID=" + stockOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog after success or failure. This method does not show the
                // dialog itself.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A null body is skipped silently. A nonzero ResultCode also leaves every view
                // empty without any message.
                if (response != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The response is parsed twice: JSONObject reads only the result code,
                            // and Gson then maps the whole body onto the detail bean.
                            AccessoryInStorageDetailBean accessoryDetailBean = gson.fromJson(response, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = accessoryDetailBean.getResultValue();
                            fillView(resultValue);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void addListneer() {
        // deleteDialog is created in initView, so this must run after initView or the call meets a
        // null dialog.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteOrder());
    }

    @Override
    public void initData() {
        // Set before loadDetail and reused later by deleteOrder, so both requests carry the same
        // order id.
        stockOrderId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3. The right-text action shows the delete
        // confirmation ("Are you sure you want to delete?") only when the dialog exists and is not
        // already showing, so repeated taps do not show it twice.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        if (null != deleteDialog && !deleteDialog.isShowing()){
                            deleteDialog.show();
                            deleteDialog.setMessage("您确认删除吗？");
                        }
                    }
                });
        // Both adapters are bound to their lists before any data arrives. They start empty until
        // fillView adds rows and notifies them.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        // Created last, yet both the right-text action and addListneer depend on it.
        deleteDialog = new DeleteDialog(this);
    }

    private void fillView(AccessoryInStorageDetailBean.ResultValueBean resultValue) {
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_type.setText(resultValue.getCategoryName());
        // When the category name equals "员工退料" (employee material return), the label reads "交货人员"
        // (delivery person); otherwise it reads "交货单位(人员)" (delivery unit (person)).
        tv_category_name.setText(resultValue.getCategoryName().equals("员工退料") ? "交货人员" : "交货单位(人员)");
        tv_take_user.setText(resultValue.getRecipientName());
        tv_make_user.setText(resultValue.getOperatorName());
        tv_date.setText(resultValue.getCreateTime());
        tv_code.setText(resultValue.getNumber());
        // productType 1 labels the list "配件列表" (accessory list) and any other value labels it
        // "产品列表" (product list).
        tv_accessory_type.setText(resultValue.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValue.getRemark());

        // Type 2 adds the product rows and type 1 adds the accessory rows. In each case the other
        // list and its adapter are left untouched.
        if (resultValue.getProductType() == 2) {
            productList.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // State 2 shows the state image and the approver block, and maps the audit result: 1 to
        // "通过" (passed), 2 to "未通过" (not passed), anything else to "未知" (unknown). Every other
        // state hides the image and the title's right text.
        if (resultValue.getState() == 2) {
            img_state.setVisibility(View.VISIBLE);
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValue.getApproverName());
            tv_approval_date.setText(resultValue.getAuditTime());
            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValue.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            img_state.setVisibility(View.GONE);
            tl.setRightTextVisible(false);
        }
        // Set outside the state check, so the audit message is written for every state.
        tv_approval_content.setText(resultValue.getAuditMsg());
    }


}
