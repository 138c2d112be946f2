/*
 * Shows one stock-out order, fetched by the id passed in the launching intent, and lets the user
 * follow its approval progress or delete it. initView sets up the title bar, the popup menu, the
 * dialog and both list adapters. initData reads the id and calls loadDetail; when the GET response
 * carries ResultCode 0, Gson parses it into detailBean, and showDetail fills the views and
 * rebuilds moreOperations. The popup reads moreOperations when it is tapped, so its entries follow
 * the last showDetail call. Choosing delete opens deleteDialog, and the confirm listener set in
 * addListneer posts the delete request, closing the screen on success.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

/*配件出库详情*/
public class AccessoryOutStorageDetailActivity extends BaseAnnotationActivity {


    @BindView(R.id.img_state)
    ImageView img_state;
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
     * Taken from the intent extra "id"; it goes into both the detail query and the delete request
     * body.
     */
    private String orderId;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    /**
     * Both detail lists back the adapters created in initView and are filled in place, so the
     * adapters show new rows once notified.
     */
    private List<BaseProductBean> productList = new ArrayList<>();

    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    /**
     * Labels shown in the popup menu; a popup position is an index into this list.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;
    /**
     * A non-null placeholder until the first successful load replaces it, so choosing progress
     * tracking early still has a bean to read from.
     */
    private AccessoryInStorageDetailBean.ResultValueBean detailBean = new AccessoryInStorageDetailBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_detail;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRight3Visible(true)
                .setRight3Image(R.drawable.order_more_icon_n)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 instead of just
                        // finishing this screen.
                        Intent intent=new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter is built on every tap so the popup reflects the current
                        // moreOperations.
                        MoreOperationAdapter operationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                        listPopupWindow.setAdapter(operationAdapter);
                        // The popup drops below the right-hand icon, shifted down by 10 dp
                        // converted to pixels.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10f));
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        // The clicked position goes to setOperation, which maps it back to a label.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter=new AccessoryInStorageDetailAccessoryAdapter(mContext,accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        // addListneer attaches its listener to this dialog, so initView must run before
        // addListneer or the dialog is still null there.
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    /**
     * The choice is made by label, not by position, because the list varies: state 2 gives only
     * "跟踪进度", and any other state gives "跟踪进度" followed by "删除".
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        if ("删除".equals(operation)) {
            // The isShowing check keeps a second tap from reopening a dialog that is already up.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }else if("跟踪进度".equals(operation))
        {
            Intent intent=new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The process list is cast to Serializable so it can travel as an intent extra, so the
            // list that getProcesses returns must be serializable.
            intent.putExtra("bean", (Serializable) detailBean.getProcesses());
            startActivity(intent);
        }
    }


    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(() -> deleteStockOrder());
    }

    private void loadDetail() {
        // The query carries the service space id, service network id, Type=24, the user id and the
        // order id, all appended as plain string parts.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&Type=24&userId=" + getPreferences().getUserId() + "&id=" + orderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result, a ResultCode other than 0, or unparseable JSON all leave the
                // screen unchanged; the JSON error is only logged.
                if (result != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(result);
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            // The response is parsed a second time, as a whole, only after the
                            // code check passes.
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                             detailBean = bean.getResultValue();
                            showDetail(detailBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void deleteStockOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        // The loading dialog opened here is closed in onFinished.
        showLoadingDialog();
        Map map = new HashMap();
        map.put("StockOrderID", orderId);
        // The request body is a JSON object whose single key StockOrderID holds the order id.
        String requestData = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, requestData, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    // Only ResultCode 0 counts as success and closes the screen; any other code
                    // shows the failure toast, and a parse error shows no toast at all.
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

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {
        tl.setTitle(bean.getSubTitle());
        // The menu is emptied first so that each call rebuilds it instead of appending to the
        // previous entries.
        moreOperations.clear();
        moreOperations.add("跟踪进度");
        tv_warehose.setText(bean.getWarehouseName());
        tv_type.setText(bean.getCategoryName());
        // Only an exact category name of "员工领料" selects the "收货人员" label; every other name gets
        // "收货单位(人员)".
        tv_category_name.setText(bean.getCategoryName().equals("员工领料")?"收货人员":"收货单位(人员)");
        tv_take_user.setText(bean.getRecipientName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // ProductType 1 selects the "配件列表" heading; any other value selects "产品列表".
        tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(bean.getRemark());
        // ProductType 2 fills the product list; every other value fills the accessory list.
        if (bean.getProductType() == 2) {
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // In state 2 the approval section and state image are shown and no delete entry is added;
        // in every other state the image is hidden and delete is offered.
        if(bean.getState()==2)
        {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            // AuditResult 1 shows "通过", 2 shows "未通过", and any other value shows "未知".
            if(bean.getAuditResult()==1)
                tv_approval_result.setText("通过");
            else if(bean.getAuditResult()==2)
                tv_approval_result.setText("未通过");
            else
                tv_approval_result.setText("未知");
        }else {
            moreOperations.add("删除");
            img_state.setVisibility(View.GONE);
        }
        tl.setRight3Visible(true);
        // The audit message is set whatever the state, even when the approval section stays in its
        // default visibility.
        tv_approval_content.setText(bean.getAuditMsg());
    }


}
