/*
 * Shows one inventory allocation order, fetched by the id from the launching Intent, and offers
 * progress tracking and, for orders not in state 2, deletion. initData stores the id and calls
 * loadDetail, whose HTTP response is parsed with Gson into detailBean and handed to bindDetail.
 * bindDetail fills the text views, one of the two lists and the approval section, and rebuilds
 * moreOperations. The popup built in initView shows moreOperations, and setOperation matches the
 * chosen entry's text to open the progress screen or the delete dialog, whose confirmation runs
 * deleteOrder.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields carry no modifier so the ViewBinder in the same package can assign and clear
 * them.
 */
public class InventoryAllocationDetailActivity extends BaseAnnotationActivity {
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
    TitleLayout tl;
    /**
     * Order id from the Intent extra "id"; sent both in the detail query and as StockOrderID in
     * the delete request.
     */
    private String detailId;
    private DeleteDialog deleteDialog;

    private AccessoryInStorageDetailProductAdapter productAdapter; // 产品列表适配器
    private List<BaseProductBean> productList = new ArrayList<>();
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;//配件适配器
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Entry texts double as command keys: setOperation compares them against the same literals
     * added in bindDetail, so changing one text means changing both places.
     */
    private List<String> moreOperations = new ArrayList<>(); // 更多操作

    /**
     * Starts as an empty bean so setOperation never reads null; replaced by the parsed result on a
     * successful load.
     */
    private AccessoryInStorageDetailBean.ResultValueBean detailBean = new AccessoryInStorageDetailBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_inventory_allocation_detail;
    }

    @Override
    public void initView() {
        // setRight3Visible(true) is called only at the end of bindDetail, once moreOperations has
        // been filled.
        tl.setCloseVisible(true).setRight3Visible(false).setRight3Image(R.mipmap.mord_list)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // Close opens MainActivity with fragment_type 3 instead of just finishing
                        // this screen.
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter is built on every click so the popup shows moreOperations
                        // as bindDetail last left it.
                        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                        listPopupWindow.setAdapter(adapter);
                        // Shown below the right3 view, offset downward by 10 converted with
                        // DensityUtil.dip2px for the current screen.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                    }
                });
        // Created after the title listener is registered; that works because the listener reads
        // this field only when clicked.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        // Uses deleteDialog, so initView must have run before this or the call fails with a
        // NullPointerException.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteOrder());
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        detailId = getIntent().getStringExtra("id");
        loadDetail();
    }

    //处理更多列表点击事件
    private void setOperation(int position) {
        // position indexes moreOperations, so it follows the order of bindDetail: track progress
        // first, then delete when present.
        String operation = moreOperations.get(position);
        if ("删除".equals(operation)) {
            // Guards against opening the dialog twice on quick repeated taps.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        } else if ("跟踪进度".equals(operation)) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // Passes the loaded order's process list to the progress screen as a Serializable
            // extra.
            intent.putExtra("bean", (Serializable) detailBean.getProcesses());
            startActivity(intent);
        }
    }

    //删除当前单据
    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        // The loading indicator is shown before the request and hidden in onFinished.
        showLoadingDialog();
        Map<String, String> map = new HashMap();
        map.put("StockOrderID", detailId);
        // The body is a JSON object with the single key StockOrderID, for example
        // {"StockOrderID":"42"} when detailId is 42.
        String data = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // Only ResultCode 0 counts as deleted, and the activity then finishes; any
                    // other code shows the failure toast and stays.
                    if (resultCode == 0) {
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

    //加载详情数据
    private void loadDetail() {
        // The service space id is appended straight after the base URL, so getStockOrderUrl must
        // end with its query key; the other parameters follow as &name=value with Type fixed at
        // 13.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&Type=13&userId=" + getPreferences().getUserId() + "&id=" + detailId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored without any message.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The body is parsed twice: once as a JSONObject to read ResultCode,
                            // then in full by Gson into AccessoryInStorageDetailBean.
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            detailBean = bean.getResultValue();
                            bindDetail(detailBean);
                        } else {
                            // On a non-zero ResultCode the server's ErrorMsg text is shown as-is.
                            String resultMsg = object.getString("ErrorMsg");
                            showToast(resultMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //绑定详情
    private void bindDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {
        tl.setTitle(bean.getSubTitle());
        // Cleared first so a repeated bind does not duplicate menu entries; track progress is
        // always offered.
        moreOperations.clear();
        moreOperations.add("跟踪进度");
        tv_type.setText(bean.getTargetWarehouseName());//调入库房
        tv_take_user.setText(bean.getCategoryName());
        tv_warehose.setText(bean.getWarehouseName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // The heading shows the accessory label only for ProductType 1, while the list choice
        // below tests for 2: type 2 fills productList, and any other type, 1 included, fills
        // accessoryList.
        tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(bean.getRemark());
        if (bean.getProductType() == 2) {
            // Items are appended to the lists the adapters already hold, then the adapter is
            // notified so the ExpendListView redraws.
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the approver block and img_state with audit details and offers no delete;
        // any other state adds delete and hides img_state.
        if (bean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            // AuditResult 1 maps to passed, 2 to not passed, and any other value, 0 included, to
            // unknown.
            if (bean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
            tv_approval_content.setText(bean.getAuditMsg());
        } else {
            moreOperations.add("删除");
            img_state.setVisibility(View.GONE);
        }
        // The right3 view is made visible only here, after moreOperations holds its entries.
        tl.setRight3Visible(true);
    }
}
