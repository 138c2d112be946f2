/*
 * Shows one stock return order fetched from the server and lets the user delete it while it still
 * awaits audit. onCreate builds the views and the shared adapter, reads the order id from the
 * launching intent, then wires the delete dialog. onResume reloads the order every time the screen
 * returns. The loaded order fills the detail list and header views, and its state decides whether
 * the delete button or the audit block is shown. Confirming in the dialog posts a delete request
 * for the loaded order, and on success the screen closes and a preference flag is set.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件入库单的详情界面
 */

public class CreateReturnAccessoryDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleLayout titleLayout;
    private TextView warehouseNameText;
    private TextView recipientNameText;
    private ExpendListView detailListView;
    private EditText remarkEdit;
    private ProgressBar progressBar;
    private LinearLayout auditLayout;
    private TextView approverNameText;
    private TextView auditTimeText;
    private TextView auditResultText;
    private EditText auditMsgEdit;
    private ImageView auditStampImage;
    private AccessoryUseInfoAdapter accessoryUseInfoAdapter;
    /**
     * Null until the first successful load; the delete confirmation does nothing while it is null.
     */
    private StockOrder stockOrder;
    /**
     * Backing list handed to the adapter; loads clear and refill it in place, and the adapter is
     * told to refresh afterwards.
     */
    private List<StockOrder.DetailsEntity> detailItems = new ArrayList<>();
    private TextView typeLabel;
    private String stockOrderId;
    private Preferences preferences;
    private DeleteDialog deleteDialog;
    private Button deleteButton;
    private ScrollView contentScrollView;
    private ImageView emptyImage;
    private void initData() {
        preferences = new Preferences(this);
        // The order id arrives under the intent extra "returnAccessoryFlag"; it is read once and
        // reused by every reload.
        stockOrderId = getIntent().getStringExtra("returnAccessoryFlag");
    }

    private void initView() {
        deleteDialog = new DeleteDialog(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        warehouseNameText = (TextView) findViewById(R.id.tv_stockId);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        // Closing the title bar opens MainActivity without finishing this screen.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(CreateReturnAccessoryDetailActivity.this, MainActivity.class));
            }
        });
        recipientNameText = (TextView) findViewById(R.id.tv_recipientId);
        detailListView = (ExpendListView) findViewById(R.id.accessory_use_detail);
        remarkEdit = (EditText) findViewById(R.id.receiptAccessoryDetail_edit_remark);
        auditLayout = (LinearLayout) findViewById(R.id.ll_auditInfo);
        approverNameText = (TextView) findViewById(R.id.tv_accessoryInBill_auditName);
        auditTimeText = (TextView) findViewById(R.id.tv_accessoryInBill_auditTime);
        auditResultText = (TextView) findViewById(R.id.tv_auditStatus);
        auditMsgEdit = (EditText) findViewById(R.id.auditMsgEdit);
        auditStampImage = (ImageView) findViewById(R.id.iv_auditStamp);
        typeLabel = (TextView) findViewById(R.id.tv_accessoryUseDetail_label);
        contentScrollView = (ScrollView) findViewById(R.id.sv);
        emptyImage = (ImageView) findViewById(R.id.iv_empty);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        // The adapter is built over detailItems, so later loads must change that same list
        // instance for the rows to follow.
        accessoryUseInfoAdapter = new AccessoryUseInfoAdapter(this, detailItems);
        detailListView.setAdapter(accessoryUseInfoAdapter);
    }

    /**
     * Hook from BaseActivity: opens the login screen and finishes this one so it is not left in
     * the back stack.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_return_accessory_detail);
        // initView must run before bindDeleteListener, because it creates the dialog that gets the
        // listener.
        initView();
        initData();
        bindDeleteListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still showing dialog before the activity goes away keeps its window from
        // leaking.
        if (deleteDialog != null && deleteDialog.isShowing()) deleteDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, refreshes the order each time the user comes back to this
        // screen.
        loadStockOrderDetail(stockOrderId);
    }

    /**
     * Posts a JSON body with the single key StockOrderID and reads ResultCode from the reply; 0
     * means deleted.
     */
    private void deleteStockOrder(String stockOrderId) {
        String requestUrl = ConstantValue.deleteStockOrderUrl;
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("StockOrderID", stockOrderId);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(requestUrl, new Gson().toJson(requestMap), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        // On success the screen finishes, shows the success toast and sets
                        // isDeleteMyApplication so another screen can notice the removal.
                        finish();
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, R.string.deleteSuccess,
                                Toast.LENGTH_SHORT).show();
                        preferences.setBoolean("isDeleteMyApplication", true);
                    } else
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, R.string.deleteFail, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; no toast is shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only reach the base handler; the spinner is still hidden in
                // onFinished.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a GET URL as base plus network id, then id and userId parameters; for network N1, id
     * abc and user U9 the tail reads N1&id=abc&userId=U9.
     */
    private void loadStockOrderDetail(String stockOrderId) {
        String requestUrl = ConstantValue.getStockOrderByNetworkUrl + getPreferences().getServiceNetworkId() + "&id=" + stockOrderId
                + "&userId=" + getPreferences().getUserId();
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("gton","accessoryDetail-return-result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        StockOrderResult accessoryListResult = gson.fromJson(result, StockOrderResult.class);
                        stockOrder = accessoryListResult.getResultValue();
                        // The order may carry accessory rows, product rows or both; each set is
                        // tagged 1 or 2 so the adapter can tell them apart.
                        List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();
                        List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();
                        // The list is cleared only on a successful reply, so a failed reload keeps
                        // the rows already shown.
                        detailItems.clear();
                        if (accessoryDetails != null) {
                            for (int i = 0; i < accessoryDetails.size(); i++) {
                                accessoryDetails.get(i).setAccessoryType(1);
                            }
                            detailItems.addAll(accessoryDetails);
                            typeLabel.setText("选择配件");
                        }
                        if (productDetails != null) {
                            for (int i = 0; i < productDetails.size(); i++) {
                                productDetails.get(i).setAccessoryType(2);
                            }
                            detailItems.addAll(productDetails);
                            // When both sets are present, this assignment runs last and the label
                            // ends as the product text.
                            typeLabel.setText("选择产品");
                        }

                        contentScrollView.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        showStockOrder(stockOrder);
                    } else {
                        Toast.makeText(CreateReturnAccessoryDetailActivity.this, "退料单不存在", Toast.LENGTH_SHORT).show();
                        contentScrollView.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                // Runs after success and after failure, so the list view always matches the
                // current contents of detailItems.
                accessoryUseInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindDeleteListener() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                // Deletes by the ID of the loaded order, not by the id from the intent.
                if (stockOrder != null)
                    deleteStockOrder(stockOrder.getID());
            }
        });
    }

    // 将accessoryStockOrder实例中的数据显示于界面
    private void showStockOrder(StockOrder accessoryStockOrder) {
        // Accessory type 1 appends the good-stock suffix and 2 the scrap suffix; any other value
        // leaves the warehouse text as it was.
        if (accessoryStockOrder.getAccessoryType() == 1) {
            warehouseNameText.setText(accessoryStockOrder.getWarehouseName() + "（良品）");
        } else if (accessoryStockOrder.getAccessoryType() == 2) {
              warehouseNameText.setText(accessoryStockOrder.getWarehouseName() + "（废品）");
        }
        recipientNameText.setText(accessoryStockOrder.getRecipientName());
        remarkEdit.setText(accessoryStockOrder.getRemark());
        approverNameText.setText(accessoryStockOrder.getApproverName());
        auditTimeText.setText(accessoryStockOrder.getAuditTime());
        // Only audit results 1 and 2 change the result text; other values leave the previous text.
        if (accessoryStockOrder.getAuditResult() == 1){
            auditResultText.setText("通过");
        }else if (accessoryStockOrder.getAuditResult() == 2){
            auditResultText.setText("未通过");
        }
        auditMsgEdit.setText(accessoryStockOrder.getAuditMsg());
        // State 1 shows the delete button and hides the audit details; state 2 does the reverse
        // and adds the stamp. Other states keep the current visibility.
        if (accessoryStockOrder.getState() == 1){//待审核
            deleteButton.setVisibility(View.VISIBLE);
            auditLayout.setVisibility(View.GONE);
            auditStampImage.setVisibility(View.GONE);
        } else if (accessoryStockOrder.getState() == 2){//已审核
            auditStampImage.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog opens only when it is not already showing, so repeated taps do not stack
            // it.
            case R.id.btn_delete:       //弹出是否删除的dialog
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    // The confirmation message is set after show, so it is applied each time the
                    // dialog opens.
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
        }
    }
}
