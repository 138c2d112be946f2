/*
 * Shows one return-material stock order fetched by the ID passed in the launching intent, and lets
 * the user edit or delete it. onCreate builds the views, reads the ID and wires the delete dialog,
 * and every onResume refetches the order, so changes made in the edit screen appear on return. A
 * successful GET refills the detailItems list that the adapter renders and stores the order in
 * stockOrder, which both the edit menu item and the delete confirmation read. Delete posts the
 * order's ID and, on a zero ResultCode, closes the screen and sets a preference flag.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AccessoryUseInfoAdapter;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.StockOrderResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退料单详情
 */
public class CreateReturnAccessoryDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView moreIv;
    private ProgressBar loadingProgress;
    private TextView tvWarehouse;
    private TextView tvRecipient;
    private TextView tvSelectHint;
    private ExpendListView detailListView;
    private AccessoryUseInfoAdapter detailAdapter;
    private TextView tvRemark;
    private TextView tvApprover;
    private TextView tvAuditTime;
    private TextView tvAuditResult;
    private TextView tvAuditMsg;

    private ListPopupWindow menuPopupWindow;
    private DeleteDialog deleteDialog;
    private Preferences preferences;
    /**
     * Popup rows in index order: 0 is edit and 1 is delete. onMenuItemSelected switches on that
     * index, so reordering these adds changes what each row does.
     */
    private List<String> menuItems = new ArrayList<>();
    /**
     * The adapter holds this same list object. Reloads clear and refill it in place rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<StockOrder.DetailsEntity> detailItems = new ArrayList<>();
    private Button btnEditDelete;
    private LinearLayout layoutStateActions;
    private ImageView ivStateStamp;
    /**
     * Null until the first successful load. The delete confirmation does nothing while it is null.
     */
    private StockOrder stockOrder;
    private ScrollView scrollView;
    private ImageView ivEmptyHint;
    /**
     * Read from the "returnAccessoryFlag" string extra in initData and appended as the id query
     * parameter on every load.
     */
    private String returnAccessoryFlag;//退料单ID

    @Override
    protected void onResume() {
        super.onResume();
        loadStockOrder(returnAccessoryFlag);
    }

    private void initData() {
        preferences = new Preferences(this);
        returnAccessoryFlag = getIntent().getStringExtra("returnAccessoryFlag");
        menuItems.add("编辑退料单");
        menuItems.add("删除退料单");
    }

    /**
     * Finds the views and wires the click listeners. It must run before setDeleteListener, which
     * uses the deleteDialog created here.
     */
    private void initView() {
        deleteDialog = new DeleteDialog(this);
        loadingProgress = findViewById(R.id.loading_progress);
        tvWarehouse = findViewById(R.id.tv_warehouse);
        tvRecipient = findViewById(R.id.tv_recipient);
        detailListView = findViewById(R.id.detail_listView);
        tvRemark = findViewById(R.id.tv_remarks);
        moreIv = findViewById(R.id.iv_more);
        layoutStateActions = findViewById(R.id.layout_stateActions);
        tvApprover = findViewById(R.id.tv_approver);
        tvAuditTime = findViewById(R.id.tv_auditTime);
        tvAuditResult = findViewById(R.id.tv_auditResult);
        tvAuditMsg = findViewById(R.id.tv_auditMsg);
        ivStateStamp = findViewById(R.id.iv_stateStamp);
        tvSelectHint = findViewById(R.id.tv_name);
        scrollView = findViewById(R.id.scrollView);
        ivEmptyHint = findViewById(R.id.iv_emptyHint);
        moreIv.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        btnEditDelete = findViewById(R.id.btn_editDelete);
        btnEditDelete.setOnClickListener(this);

        // Bound once to detailItems. The clear/addAll in loadStockOrder, followed by
        // notifyDataSetChanged in onFinished, is what updates the list on screen.
        detailAdapter = new AccessoryUseInfoAdapter(this, detailItems);
        detailListView.setAdapter(detailAdapter);

        menuPopupWindow = new ListPopupWindow(this);
        // The popup reports the clicked row index, which is forwarded unchanged to
        // onMenuItemSelected.
        menuPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMenuItemSelected(position);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_more:
                // Guards against reopening the popup while it is already showing. Each open builds
                // a fresh adapter over menuItems.
                if (!menuPopupWindow.isShowing()) {
                    menuPopupWindow.setAdapter(new MoreOperationAdapter(this, menuItems));
                    // The x offset is -52 dp, converted to pixels for this device by DensityUtil.
                    // The y offset is the literal 15.
                    menuPopupWindow.showAsDropDown(moreIv, DensityUtil.dip2px(this, -52), 15);
                }
                break;
            case R.id.btn_editDelete:
                // Opens the same confirmation dialog as the popup's delete row. The isShowing
                // check keeps a second tap from calling show again.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTip("您确认要删除该单据吗？");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_return_accessory_detail);
        initView();
        // initData runs after initView. The order does not matter for these two calls, but
        // setDeleteListener needs the dialog that initView creates.
        initData();
        setDeleteListener();
    }

    /**
     * Opens the login screen and finishes this one, so Back from login does not return to this
     * order.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and popup if they are still showing when the activity is destroyed,
        // so neither is left attached to a dead window.
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }
    }

    /**
     * position is the index into menuItems: 0 opens the editor and 1 opens the delete
     * confirmation.
     */
    private void onMenuItemSelected(int position) {
        switch (position) {
            case 0://编辑退料单
                Intent intent = new Intent(CreateReturnAccessoryDetailActivity.this, CreateReturnAccessoryActivity.class);
                // Passes the whole loaded StockOrder under the same "returnAccessoryFlag" key that
                // this screen reads as an ID string, with editedFlag true.
                intent.putExtra("returnAccessoryFlag", stockOrder);
                intent.putExtra("editedFlag", true);
                startActivity(intent);
                break;
            case 1://删除退料单
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTip("您确认要删除该单据吗？");
                }
                break;
        }
    }

//退料单详情
    private void loadStockOrder(String returnAccessoryFlag) {
        // The order ID read in initData is appended as the id query parameter.
        String accessoryDetailUrl = "http://api.service.example/newapi/Accessory/GetStockOrder?id=" + returnAccessoryFlag;
        LogUtils.log("CreateReturnAccessoryDe", "accessoryDetailUrl:" + accessoryDetailUrl);
        // The spinner shown here is hidden again in onFinished.
        loadingProgress.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(accessoryDetailUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingProgress.setVisibility(View.GONE);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                LogUtils.log("CreateReturnAccessoryDe", "accessoryDetail-return-result:" + url);
                try {
                    // The response body arrives in the parameter named url. It is parsed once here
                    // to read ResultCode, and again below by Gson into the typed result.
                    JSONObject jsonObject = new JSONObject(url);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows the order. Any other value shows the not-found toast,
                    // hides the scroll content and shows the empty-state image.
                    if (resultCode == 0) {
                        StockOrderResult stockOrderResult = new Gson().fromJson(url, StockOrderResult.class);
                        stockOrder = stockOrderResult.getResultValue();
                        List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();
                        List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();
                        // Cleared before adding, so the reload on each onResume does not duplicate
                        // rows.
                        detailItems.clear();
                        // Accessory rows are added first, then product rows. Example: if both
                        // lists are non-null, both sets appear and the hint ends with the product
                        // label, because the second setText overwrites the first.
                        if (accessoryDetails != null) {
                            detailItems.addAll(accessoryDetails);
                            tvSelectHint.setText("选择配件");
                        }
                        if (productDetails != null) {
                            detailItems.addAll(productDetails);
                            tvSelectHint.setText("选择产品");
                        }
                        Gson gson = new Gson();
                        LogUtils.log("CreateReturnAccessoryDe", "StockOrderResult-gson-结果:" + gson.toJson(stockOrderResult));
                        // Shows the content and hides the empty image, the reverse of the failure
                        // branch.
                        scrollView.setVisibility(View.VISIBLE);
                        ivEmptyHint.setVisibility(View.GONE);
                        showStockOrder(stockOrder);
                    } else {
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, "退料单不存在", Toast.LENGTH_SHORT).show();
                        scrollView.setVisibility(View.GONE);
                        ivEmptyHint.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

//    显示退料单
    private void showStockOrder(StockOrder stockOrder) {
        // AccessoryType 1 and 2 each append their own suffix to the warehouse name. Any other type
        // leaves the text view as it was.
        if (stockOrder.getAccessoryType() == 1) {
            tvWarehouse.setText(stockOrder.getWarehouseName() + "（良品）");
        } else if (stockOrder.getAccessoryType() == 2) {
            tvWarehouse.setText(stockOrder.getWarehouseName() + "（废品）");
        }
        tvRecipient.setText(stockOrder.getRecipientName());
        tvRemark.setText(stockOrder.getRemark());
        tvApprover.setText(stockOrder.getApproverName());
        tvAuditTime.setText(stockOrder.getAuditTime());
        // Only results 1 and 2 set a label. Other values leave the previous text.
        if (stockOrder.getAuditResult() == 1) {
            tvAuditResult.setText("通过");
        } else if (stockOrder.getAuditResult() == 2) {
            tvAuditResult.setText("未通过");
        }
        tvAuditMsg.setText(stockOrder.getAuditMsg());
        // State 1 shows the edit/delete button and hides the state actions and stamp. State 2 does
        // the reverse. Any other state leaves all three visibilities unchanged.
        if (stockOrder.getState() == 1) {
            btnEditDelete.setVisibility(View.VISIBLE);
            layoutStateActions.setVisibility(View.GONE);
            ivStateStamp.setVisibility(View.GONE);
        } else if (stockOrder.getState() == 2) {
            ivStateStamp.setVisibility(View.VISIBLE);
            btnEditDelete.setVisibility(View.GONE);
            layoutStateActions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the popup's delete row and the bottom button open this one dialog, so every delete goes
     * through this callback.
     */
    private void setDeleteListener() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDeleteClick() {
                // The ID is taken from the loaded order, not from the intent extra.
                if (stockOrder != null) {
                    deleteStockOrder(stockOrder.getID());
                }
            }
        });
    }

//    删除退料单
    private void deleteStockOrder(final String stockOrderId) {
        // The body holds the single key StockOrderID and is sent as JSON by httpPostJson.
        Map<String, String> deleteParams = new HashMap<>();
        deleteParams.put("StockOrderID", stockOrderId);
        String deleteStockOrderUrl = "http://api.service.example/newapi/Accessory/DeleteStockOrder";
        LogUtils.log("CreateReturnAccessoryDe", "deleteStockOrder-deleteStockOrderUrl:" + deleteStockOrderUrl);
        LogUtils.log("CreateReturnAccessoryDe", "deleteStockOrder-StockOrderID:" + stockOrderId);
        // The spinner is hidden in onFinished. Errors are only logged, so a failed request leaves
        // the screen open with no toast.
        loadingProgress.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(deleteStockOrderUrl, deleteParams, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("CreateReturnAccessoryDe", "deleteStockOrder-onError:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("CreateReturnAccessoryDe", "deleteStockOrder-url:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On success the screen closes, a toast is shown and the
                    // "isDeleteMyApplication" preference is set to true. Any non-zero code only
                    // shows the failure toast and keeps the screen open.
                    if (resultCode == 0) {
                        finish();
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, R.string.delete_succeed, Toast.LENGTH_SHORT).show();
                        preferences.setBoolean("isDeleteMyApplication", true);

                    } else {
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
