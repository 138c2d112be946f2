/*
 * Shows one accessory stock-in order, fetched by the id passed in the launching Intent, and lets
 * the user view its approval process or delete it. initView builds the title bar, popup menu, list
 * adapters and delete dialog, and initData then reads the id and starts the GET request. On
 * success the response is mapped by Gson into resultValue, and showDetail fills the views and
 * rebuilds moreOperations, which the popup displays and setOperation matches by label. Confirming
 * the delete dialog posts the id and closes the screen when the server reports success.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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

/**
 * 配件入库单详情
 */

public class AccessoryInStorageDetailActivity extends BaseAnnotationActivity {

    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_warehose)
    TextView tv_warehose;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_take_user)
    TextView tv_take_user;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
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
     * Each adapter wraps productList or accessoryList directly, so showDetail adds to these lists
     * and then notifies the adapter rather than replacing the list objects.
     */
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    /**
     * Popup menu labels: rebuilt by showDetail and matched back by text in setOperation, so both
     * places must use the same string resources.
     */
    private List<String> moreOperations = new ArrayList<>();

    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;
    /**
     * Starts as an empty bean so that a progress query has an object to read before a response
     * arrives; loadDetail replaces it on success.
     */
    private AccessoryInStorageDetailBean.ResultValueBean resultValue = new AccessoryInStorageDetailBean.ResultValueBean();

    /**
     * Order id from the launching Intent, used both as the id in the detail query and as
     * StockOrderID in the delete request.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_inware_house_detail_activity;
    }

    /**
     * Relies on initView having already created deleteDialog; confirming in the dialog runs
     * deleteOrder.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteOrder();
            }
        });
    }

    @Override
    public void initData() {
        // The caller must pass the order id under the key "id"; if it is absent, orderId is null
        // and string concatenation puts the text "null" into the query.
        orderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title");
        loadDetail();
    }

    @Override
    public void initView() {
        // The more-options button starts hidden and is shown only after showDetail has filled
        // moreOperations.
        tl.setCloseVisible(true).setRight3Visible(false).setRight3Image(R.mipmap.icon_more).setOnCloseListener(
                new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 rather than just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }
        ).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A fresh adapter is built on each click, so the popup always reflects the current
                // contents of moreOperations.
                MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                listPopupWindow.setAdapter(adapter);
                // The popup opens below the more icon, with a 10 dp offset converted to pixels so
                // the gap scales with screen density.
                listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {//操作处理
            @Override
            public void onItemClick(int position) {
                 // position indexes moreOperations in the same order in which the adapter
                 // displayed the entries.
                 setOperation(position);
            }
        });
        //设置适配器
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    //处理操作
    private void setOperation(int position) {
        String s = moreOperations.get(position);
        if (getString(R.string.my_delete).equals(s)) {//删除
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                // The message resource is applied right after show, so the dialog displays the
                // order-deletion prompt.
                deleteDialog.setMessageResId(R.string.delete_order_tips);
            }
        } else if (getString(R.string.progress_query).equals(s)) {//流程查询
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The cast requires the object returned by getProcesses to implement Serializable, or
            // a ClassCastException is thrown here.
            intent.putExtra("bean", (Serializable) resultValue.getProcesses());
            startActivity(intent);
        }
    }

    private void loadDetail() {
        // Example: with space id 7, network id 3, user id u1 and orderId a9, the URL ends in
        // 7&serviceNetworkId=3&userId=u1&Type=25&id=a9.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&Type=25&id=" + orderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body, a ResultCode other than 0 or malformed JSON all leave the screen
                // unchanged; bad JSON only prints a stack trace.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The body is parsed twice: org.json reads the code first, and Gson
                            // maps the full body only when that code is 0.
                            AccessoryInStorageDetailBean detailBean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            resultValue = detailBean.getResultValue();
                            showDetail(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts a JSON body that carries only the order id, with the loading dialog shown until the
     * callback's onFinished.
     */
    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("StockOrderID", orderId);
        // Example: orderId a9 produces the body {"StockOrderID":"a9"}.
        String json = new Gson().toJson(map);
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
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.del_success);
                        // On success this screen closes and the user returns to whatever launched
                        // it; any other code keeps the screen open with a failure toast.
                        finish();
                    } else {
                        showToast(R.string.del_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills every field from the response and rebuilds the menu: the progress query is always
     * offered, while delete is offered only when the state is not 2.
     */
    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultValue) {
        //标题
        tl.setTitle(resultValue.getSubTitle());
        //更多操作
        moreOperations.clear();
        moreOperations.add(getString(R.string.progress_query));
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_type.setText(resultValue.getCategoryName());
        // Compares the displayed category text with a localized string, so the label of the person
        // field switches between purchaser and taker.
        if (resultValue.getCategoryName().equals(getString(R.string.normal_type_in))) {
            tv_category_name.setText(getString(R.string.purchase_person));
        } else {
            tv_category_name.setText(getString(R.string.take_user));
        }
        tv_take_user.setText(resultValue.getRecipientName());
        tv_make_user.setText(resultValue.getOperatorName());
        tv_date.setText(resultValue.getCreateTime());
        tv_code.setText(resultValue.getNumber());
        // A productType of 1 shows the manufacturer label; any other value shows the own-accessory
        // label.
        tv_accessory_type.setText(getString(resultValue.getProductType() == 1 ? R.string.manufacturer_accessory : R.string.own_accessory));
        tv_remark.setText(resultValue.getRemark());
        // Only productType 2 fills the product list; every other value, including 1, fills the
        // accessory list, so one of the two lists stays empty.
        if (resultValue.getProductType() == 2) {
            productList.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the stamp image and the approver block and adds no delete entry; any other
        // state hides the stamp and appends delete as the second menu entry.
        if (resultValue.getState() == 2) {
            img_state.setVisibility(View.VISIBLE);
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValue.getApproverName());
            tv_approval_date.setText(resultValue.getAuditTime());
            // auditResult 1 shows agree and 2 shows reject; any other value, for example 0, shows
            // recall.
            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText(R.string.approval_agree);
            } else if(resultValue.getAuditResult() == 2){
                tv_approval_result.setText(R.string.approval_reject);
            }else{
                tv_approval_result.setText(R.string.approval_recall);
            }
        } else {
            img_state.setVisibility(View.GONE);
            moreOperations.add(getString(R.string.my_delete));
        }
        // Made visible only now, when moreOperations holds at least the progress query entry.
        tl.setRight3Visible(true);
        // Set outside the state branch, so the audit message text is filled whatever the state.
        tv_approval_content.setText(resultValue.getAuditMsg());
    }

}
