/*
 * Shows one stock-out order that is fetched from the server by the ID passed in the starting
 * intent, and lets the user delete it or open it for editing. onCreate sets up the views, reads
 * the order ID and wires the delete confirmation; every onResume calls loadOrderDetail again. A
 * successful load fills the shared stockOrder and detailList fields and then calls bindOrder to
 * fill the screen. Delete and edit both act on stockOrder, which stays null until the first load
 * succeeds, so before that confirming a delete sends nothing.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryUseInfoAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryoutwarehouse.StockOrderResult;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGetAccessoryDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleLayout titleLayout;
    private TextView warehouseNameText;
    private TextView recipientText;
    private EditText remarkEdit;
    private Button deleteButton;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    private ScrollView contentScrollView;
    private LinearLayout auditLayout;
    private TextView approverText;
    private TextView auditTimeText;
    private TextView auditResultText;
    private EditText auditMsgEdit;
    private ImageView stateImage;
    private TextView listTitleText;
    private ExpendListView accessoryListView;


    /**
     * Order matters: index 0 is edit and index 1 is delete, matching the cases that setOperation
     * switches on.
     */
    private List<String> moreOperations = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it must only be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private List<StockOrder.DetailsEntity> detailList = new ArrayList<>();
    private AccessoryUseInfoAdapter accessoryAdapter;
    /**
     * Read from the "getAccessoryFlag" extra; if that extra is absent this is null and the detail
     * URL ends with the text "null".
     */
    private String orderId;
    private ListPopupWindow listPopupWindow;
    /**
     * Null until a load succeeds; the delete handler checks for this, but the edit branch puts it
     * into the intent as is.
     */
    private StockOrder stockOrder;
    private DeleteDialog deleteDialog;
    private Preferences preferences;


    private void initData() {
        orderId = getIntent().getStringExtra("getAccessoryFlag");
        LogUtils.log("CreateGetAccessoryDetai", "accessoryDetail-orderId:" + orderId);
        moreOperations.add("编辑领料单");
        moreOperations.add("删除领料单");

    }

    /**
     * Must run before initDeleteDialog, which registers its listener on the deleteDialog created
     * here; in the other order that call would hit a null dialog.
     */
    private void initView() {
        preferences = new Preferences(this);
        deleteDialog = new DeleteDialog(this);
        progressBar = findViewById(R.id.progress_bar);
        warehouseNameText = findViewById(R.id.warehouse_name_text);
        recipientText = findViewById(R.id.recipient_text);
        accessoryListView = findViewById(R.id.accessory_list_view);
        remarkEdit = findViewById(R.id.remark_edit);
        deleteButton = findViewById(R.id.delete_button);


        titleLayout = findViewById(R.id.title_layout);
        // Opens MainActivity without calling finish, so this screen stays on the back stack.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(CreateGetAccessoryDetailActivity.this, MainActivity.class));
            }
        });
        auditLayout = findViewById(R.id.audit_layout);
        approverText = findViewById(R.id.approver_text);
        auditTimeText = findViewById(R.id.audit_time_text);
        auditResultText = findViewById(R.id.audit_result_text);
        auditMsgEdit = findViewById(R.id.audit_msg_edit);
        stateImage = findViewById(R.id.state_image);
        listTitleText = findViewById(R.id.list_title_text);
        emptyImage = findViewById(R.id.empty_image);
        contentScrollView = findViewById(R.id.content_scroll_view);
        deleteButton.setOnClickListener(this);
        accessoryAdapter = new AccessoryUseInfoAdapter(this, detailList);
        accessoryListView.setAdapter(accessoryAdapter);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int itemNum) {
                setOperation(itemNum);
            }
        });
    }


    /**
     * itemNum is the clicked row index from the popup. Edit hands the loaded order to
     * CreateGetAccessoryActivity under "returnAccessoryFlag" with editedFlag set to true; delete
     * only opens the confirmation, and the request goes out from the dialog's listener.
     */
    private void setOperation(int itemNum) {
        switch (itemNum) {
            case 0://编辑
                Intent intent = new Intent(CreateGetAccessoryDetailActivity.this, CreateGetAccessoryActivity.class);
                intent.putExtra("returnAccessoryFlag", stockOrder);
                intent.putExtra("editedFlag", true);
                startActivity(intent);
                break;
            case 1://删除
                // The isShowing check stops a second tap from showing the dialog again while it is
                // already open.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void launchLogin() {
        // finish removes this screen, so pressing back on the login screen does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call there depends on
        // it.
        setContentView(R.layout.activity_create_get_accessory_detail);

        initView();
        initData();
        initDeleteDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing open windows here keeps them from outliving the activity, which Android
        // reports as a leaked window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again each time the screen comes back to the front, for
        // example after the edit screen closes, so the screen shows the latest server state.
        loadOrderDetail(orderId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same confirmation path as the delete item in the popup.
            case R.id.delete_button:
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 删除单据
     */
    private void deleteOrder(String orderId) {
        // The request body is the JSON object {"StockOrderID": orderId}.
        String url = ConstantValue.deleteStockOrderUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("StockOrderID", orderId);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only delegate to the base listener; the progress bar is hidden in
                // onFinished, which runs whether the request succeeds or fails.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errorCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means the delete succeeded; the activity is closed and
                    // true is stored under "isDeleteMyApplication" in preferences.
                    if (errorCode == 0) {
                        finish();
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_succeed, Toast.LENGTH_SHORT).show();
                        preferences.setBoolean("isDeleteMyApplication", true);
                    } else {
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载单据详情
     */
    private void loadOrderDetail(String orderId) {
        // The query values are appended as raw strings with no URL encoding, and the order ID is
        // appended last as the id parameter.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId() + "&id=" + orderId;
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                // Calling this in onFinished refreshes the list after every request, including
                // failed ones, so any rows already in detailList stay visible.
                accessoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errorCode = jsonObject.getInt("ResultCode");
                    if (errorCode == 0) {
                        Gson gson = new Gson();
                        StockOrderResult stockOrderResult = gson.fromJson(result,
                                StockOrderResult.class);
                        stockOrder = stockOrderResult.getResultValue();
                        // Either list may be null when the order has no items of that kind, which
                        // is why both are null-checked below.
                        List<StockOrder.DetailsEntity> accessoryDetailList = stockOrder.getAccessoryDetails();
                        List<StockOrder.DetailsEntity> productDetailList = stockOrder.getProductDetails();
                        // Clearing first stops rows from doubling up, since this runs again on
                        // every onResume.
                        detailList.clear();
                        if (accessoryDetailList != null) {
                            for (int i = 0; i < accessoryDetailList.size(); i++) {
                                // Each row is tagged by source: 1 for accessory rows and 2 for
                                // product rows. For example, 3 accessories and 2 products give 5
                                // rows, the first three tagged 1. The title ends up as the product
                                // text because the second setText overwrites the first.
                                accessoryDetailList.get(i).setAccessoryType(1);
                            }
                            detailList.addAll(accessoryDetailList);
                            listTitleText.setText("选择配件");
                        }
                        if (productDetailList != null) {
                            for (int i = 0; i < productDetailList.size(); i++) {
                                productDetailList.get(i).setAccessoryType(2);
                            }
                            detailList.addAll(productDetailList);
                            listTitleText.setText("选择产品");
                        }
                        contentScrollView.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        bindOrder(stockOrder);
                    } else {
                        // Any non-zero ResultCode hides the content and shows the empty image in
                        // its place.
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, "领料单不存在", Toast.LENGTH_SHORT).show();
                        contentScrollView.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化对话框
     */
    private void initDeleteDialog() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                // Uses the ID of the loaded order rather than the orderId field, so no delete is
                // sent before the first successful load.
                if (stockOrder != null)
                    deleteOrder(stockOrder.getID());
            }
        });

    }

    /**
     * 绑定数据
     */
    private void bindOrder(StockOrder order) {
        // The order-level accessoryType picks the warehouse suffix. Any value other than 1 or 2
        // leaves the text as it was, which is either the layout default or the result of an
        // earlier bind.
        if (order.getAccessoryType() == 1) {
            warehouseNameText.setText(order.getWarehouseName() + "（良品）");
        } else if (order.getAccessoryType() == 2) {
            warehouseNameText.setText(order.getWarehouseName() + "（废品）");
        }
        recipientText.setText(order.getRecipientName());
        remarkEdit.setText(order.getRemark());
        //审核信息
        approverText.setText(order.getApproverName());
        auditTimeText.setText(order.getAuditTime());
        // Only result codes 1 and 2 set the text; any other value leaves the audit result label
        // unchanged.
        if (order.getAuditResult() == 1) {
            auditResultText.setText("通过");
        } else if (order.getAuditResult() == 2) {
            auditResultText.setText("未通过");
        }
        auditMsgEdit.setText(order.getAuditMsg());

        //1: 可删除，隐藏审核信息；2: 显示审核信息
        if (order.getState() == 1) {
            deleteButton.setVisibility(View.VISIBLE);
            auditLayout.setVisibility(View.GONE);
            stateImage.setVisibility(View.GONE);
        } else if (order.getState() == 2) {
            stateImage.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
        }

    }

}
