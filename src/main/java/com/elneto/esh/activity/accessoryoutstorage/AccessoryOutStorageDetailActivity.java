/*
 * Shows one stock-out order's details and lets the user delete that order. initData reads the
 * order id and title from the launching Intent and calls loadDetail. loadDetail fetches the order
 * over HTTP and passes the parsed result to showDetail, which fills the text views, one of the two
 * item lists, and the approval section. The delete control opens a confirmation dialog; its
 * confirm callback, set in addListneer, posts the delete request and closes the screen on success.
 * Fields marked with BindView are filled by the generated binder.
 */
package com.elneto.esh.activity.accessoryoutstorage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AccessoryOutStorageDetailActivity extends BaseAnnotationActivity {
    /**
     * Taken from the "id" Intent extra; it is sent as StockOrderID when deleting and as the id
     * query parameter when loading.
     */
    private String orderId;
    /**
     * Both adapters wrap the list fields below directly, so showDetail updates them by changing
     * those lists and then notifying the adapters.
     */
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    /**
     * 产品列表数据
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    /**
     * 配件列表数据
     */
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_detail;
    }

    @Override
    public void addListneer() {

        //删除出库单
        deleteDialog.setOnConfirmListener(() -> deleteStockOrder());


    }

    @Override
    public void initData() {
        // Read before loadDetail runs, because the detail URL and the later delete request both
        // use orderId.
        orderId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        loadDetail();
    }

    @Override
    public void initView() {
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        // Created here and shown from onViewClicked; the confirm callback is attached separately
        // in addListneer.
        deleteDialog = new DeleteDialog(this);
    }


    @OnClick({R.id.img_choose, R.id.back, R.id.home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_choose://删除
                // The isShowing check keeps a second tap from reopening a dialog that is already
                // visible. The message is set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.home:
                // Opens MainActivity with fragment_type 3. This activity is not finished here, so
                // it stays on the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除出库单
     */
    private void deleteStockOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        // The loading dialog shown here is hidden in onFinished below.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", orderId);

        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String results) {
                super.onSuccess(results);
                try {
                    JSONObject json = new JSONObject(results);
                    // ResultCode 0 means the order was deleted, and the screen closes. Any other
                    // code shows the failure toast and keeps the screen open. A body that is not
                    // JSON or has no ResultCode only prints the stack trace.
                    if (json.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 加载详情
     */
    private void loadDetail() {
        // The service space id is appended directly after getStockOrderUrl, so that constant has
        // to end with its own parameter name. serviceNetworkId and id follow as further query
        // parameters.
        String detailsUrl = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&id=" + orderId;
        HttpRequestUtils.httpGet(detailsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String results) {
                super.onSuccess(results);
                if (results != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(results);
                        // The body is parsed twice: once to check ResultCode, then with Gson into
                        // the bean. When the code is not 0, nothing is shown and the views keep
                        // their layout defaults.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean detailBean = gson.fromJson(results, AccessoryInStorageDetailBean.class);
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

    @BindView(R.id.img_choose)
    TextView img_choose;
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_warehose)
    TextView tv_warehose;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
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
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Fills the screen from one order. The lists are appended to rather than replaced, so the code
     * expects one call per activity, as loadDetail makes from initData.
     */
    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultValueBean) {
        tv_warehose.setText(resultValueBean.getWarehouseName());
        tv_type.setText(resultValueBean.getCategoryName());
        // Only the exact category "员工领料" gets the label "收货人员"; every other category gets
        // "收货单位(人员)".
        String categoryName = resultValueBean.getCategoryName().equals("员工领料") ? "收货人员" : "收货单位(人员)";
        tv_category_name.setText(categoryName);
        tv_take_user.setText(resultValueBean.getRecipientName());
        tv_make_user.setText(resultValueBean.getOperatorName());
        tv_date.setText(resultValueBean.getCreateTime());
        tv_code.setText(resultValueBean.getNumber());
        tv_accessory_type.setText(resultValueBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValueBean.getRemark());

        // ProductType 2 fills the product list, and any other value fills the accessory list. For
        // example, type 1 fills accessories, which matches the "配件列表" label set above.
        if (resultValueBean.getProductType() == 2) {
            productList.addAll(resultValueBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValueBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // State 2 shows the approval block and the state image with the auditor, audit time and
        // result. AuditResult 1 shows "通过", 2 shows "未通过", and any other value shows "未知". Any
        // other state hides the state image and reveals the delete control instead.
        if (resultValueBean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValueBean.getApproverName());
            tv_approval_date.setText(resultValueBean.getAuditTime());
            if (resultValueBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValueBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            img_choose.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.GONE);
        }
        // This runs after both branches, so the audit message text is set whatever the order's
        // state.
        tv_approval_content.setText(resultValueBean.getAuditMsg());
    }


}
