/*
 * Shows one stock order fetched from the server by the id passed in the launching intent, and lets
 * the user open it for editing or delete it. onCreate builds the views, reads the id and wires the
 * delete confirmation, and onResume then loads the order. A successful load stores it in
 * stockOrder, refills the shared details list and fills the text views. The list adapter is
 * refreshed once the request finishes. The delete button and the popup's second entry both open a
 * confirmation dialog, which sends a delete request for the loaded order and closes the screen
 * when the server returns ResultCode 0.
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
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.StockOrderResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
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
 * Handles its own clicks for back, background, edit and delete through the single onClick switch.
 */
public class CreateGetAccessoryDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backImage;
    private ProgressBar progressBar;
    private String orderId;
    private TextView warehouseText,recipientText,remarkText,approverText,auditTimeText,auditResultText;
    private TextView auditMsgText;
    private ImageView stateImage;
    private LinearLayout stateLayout;
    private ExpendListView accessoryListView;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned, and notifyDataSetChanged is enough to redraw it.
     */
    private List<StockOrder.DetailsEntity> details = new ArrayList<>();
    private AccessoryUseInfoAdapter adapter;
    private ListPopupWindow popupWindow;
    /**
     * Entry order must match handleMenuItem, where index 0 edits and index 1 deletes.
     */
    private List<String> menuItems = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private Preferences preferences;
    private Button deleteButton;
    private TextView listTitleText;
    /**
     * Stays null until the first load with ResultCode 0, and each later successful load replaces
     * it; the delete listener checks for null and the edit intents pass it as it is.
     */
    private StockOrder stockOrder;
    private TextView editText;
    private ScrollView contentScroll;
    private ImageView emptyImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_get_accessory_detail);
        // initView must run before setDeleteListener because it creates the deleteDialog that the
        // listener is attached to.
        initView();
        initData();
        setDeleteListener();
    }

    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("getAccessoryFlag");
        LogUtils.log("CreateGetAccessoryDetai","accessoryDetail-orderId:"+orderId);
        menuItems.add("编辑领料单");
        menuItems.add("删除领料单");
    }

    private void initView() {
        preferences = new Preferences(this);
        deleteDialog = new DeleteDialog(this);
        progressBar = findViewById(R.id.progressbar);
        warehouseText = findViewById(R.id.text_warehouse);
        recipientText = findViewById(R.id.text_method);
        remarkText = findViewById(R.id.text_remark);
        stateImage = findViewById(R.id.image_backupinfo_state);
        accessoryListView = findViewById(R.id.list_accessory_useinfo);
        backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this);
        deleteButton = findViewById(R.id.button_delete);
        stateLayout = findViewById(R.id.layout_make_sure);
        approverText = findViewById(R.id.text_shenpi);
        auditTimeText = findViewById(R.id.text_shenpi_time);
        auditResultText = findViewById(R.id.text_audit_state);
        auditMsgText = findViewById(R.id.text_audit_result);
        editText = findViewById(R.id.text_edit);
        listTitleText = findViewById(R.id.text_accessory_list_title);
        emptyImage = findViewById(R.id.image_empty);
        contentScroll = findViewById(R.id.layout_content_scroll);
        findViewById(R.id.background).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        editText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The adapter is built while details is still empty; rows appear only after a load fills
        // the list and onFinished notifies the adapter.
        adapter = new AccessoryUseInfoAdapter(this,details);
        accessoryListView.setAdapter(adapter);
        popupWindow = new ListPopupWindow(this);
        popupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                handleMenuItem(item);
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Tapping the back icon or the background area both close the screen.
            case R.id.back:
            case R.id.background:
                finish();
                break;
            case R.id.button_delete:
                if(deleteDialog != null && !deleteDialog.isShowing()){
                    deleteDialog.show();
                    // The message is set after show(), so each open of the dialog carries this
                    // confirmation text.
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
            case R.id.text_edit:
                Intent intent = new Intent(this,CreateGetAccessoryActivity.class);
                // Uses the same extras as menu entry 0: the whole loaded order plus editedFlag
                // true, so the create screen opens in edit mode.
                intent.putExtra("returnAccessoryFlag",stockOrder);
                intent.putExtra("editedFlag",true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs and popups are dismissed here so no window stays attached to the destroyed
        // activity.
        if (deleteDialog != null && deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }

        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the screen show the server's current data after
        // returning from the edit screen; on first launch this runs right after onCreate.
        loadStockOrder(orderId);
    }

    private void deleteStockOrder(String orderId) {
        Map<String,String> params = new HashMap<>();
        params.put("StockOrderID",orderId);
        LogUtils.log("CreateGetAccessoryDetai","deleteStockOrder-StockOrderID:"+orderId);
        String url = "http://app.service.example/newapi/Accessory/DeleteStockOrder";
        LogUtils.log("CreateGetAccessoryDetai","deleteStockOrder-Url:"+url);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                LogUtils.log("CreateGetAccessoryDetai","deleteStockOrder-url:"+url);
                try {
                    // Despite its name, the parameter holds the response body, which is parsed as
                    // JSON.
                    JSONObject jsonObject = new JSONObject(url);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 is the only success value, here and in loadStockOrder; any
                    // other code shows the failure toast and keeps the screen open.
                    if (resultCode == 0){
                        CreateGetAccessoryDetailActivity.this.finish();
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_getaccessory_success, Toast.LENGTH_SHORT).show();
                        // After a successful delete, sets the boolean preference
                        // isDeleteMyApplication to true.
                        preferences.setBoolean("isDeleteMyApplication",true);
                    }else {
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_getaccessory_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CreateGetAccessoryDetailActivity.this, R.string.delete_getaccessory_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The progress bar is shown before the request and hidden here in onFinished, not
                // in onSuccess.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("CreateGetAccessoryDetai","deleteStockOrder-onError:"+ex.getMessage());
            }
        });
    }

    private void setDeleteListener() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick() {
                // A confirmation made before any successful load does nothing. The id sent is the
                // loaded order's own ID, not the orderId field.
                if (stockOrder != null){
                    deleteStockOrder(stockOrder.getID());
                }
            }
        });
    }

    /**
     * 处理popWindow条目点击事件
     *
     * @param id 条目位置
     */
    private void handleMenuItem(int id) {
        // The position comes from the popup and matches the order of menuItems; other positions
        // fall through with no action.
        switch (id) {
            case 0://编辑
                Intent intent = new Intent(this,CreateGetAccessoryActivity.class);
                intent.putExtra("returnAccessoryFlag",stockOrder);
                intent.putExtra("editedFlag",true);
                startActivity(intent);
                break;
            case 1: //删除
                if(deleteDialog != null && !deleteDialog.isShowing()){
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该单据吗？");
                }
                break;
        }
    }

    private void loadStockOrder(String orderId) {
        // The id is appended to the query string as it is, with no encoding.
        String url = "http://app.service.example/newapi/Accessory/GetStockOrder?id="+orderId;
        LogUtils.log("CreateGetAccessoryDetai","accessoryDetailUrl:"+url);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateGetAccessoryDetai","accessoryDetail-result:"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0){
                        // The body is parsed twice. JSONObject reads only ResultCode, and the full
                        // Gson mapping into StockOrderResult happens only on success.
                        StockOrderResult orderResult = new Gson().fromJson(result,StockOrderResult.class);
                        stockOrder = orderResult.getResultValue();
                        List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();
                        List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();
                        // Clearing first keeps repeated resumes from stacking duplicate rows.
                        details.clear();
                        if (accessoryDetails != null){
                            details.addAll(accessoryDetails);
                            // When both lists are present, accessory rows come first and product
                            // rows follow. The product title then wins because it is set last: for
                            // 2 accessory and 3 product entries, the list shows 5 rows under the
                            // product title.
                            listTitleText.setText("选择配件");
                        }
                        if (productDetails != null){
                            details.addAll(productDetails);
                            listTitleText.setText("选择产品");
                        }
                        contentScroll.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        // The content is made visible before the fields are filled, so an
                        // exception in fillOrderViews leaves the scroll view shown with partly
                        // filled fields.
                        fillOrderViews(stockOrder);
                    }else {
                        Toast.makeText(CreateGetAccessoryDetailActivity.this, "领料单不存在", Toast.LENGTH_SHORT).show();
                        contentScroll.setVisibility(View.GONE);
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
                // Notifying here, not in onSuccess, refreshes the list after every request. On a
                // failed load the list keeps its previous rows.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void fillOrderViews(StockOrder orderInfo) {
        // Type 1 and type 2 add different quality suffixes to the warehouse name. Any other type
        // leaves the warehouse text unchanged.
        if (orderInfo.getAccessoryType() == 1){
            warehouseText.setText(orderInfo.getWarehouseName()+ "（良品）");
        }else if (orderInfo.getAccessoryType() == 2){
            warehouseText.setText(orderInfo.getWarehouseName() + "（废品）");
        }
        recipientText.setText(orderInfo.getRecipientName());
        remarkText.setText(orderInfo.getRemark());
        approverText.setText(orderInfo.getApproverName());
        auditTimeText.setText(orderInfo.getAuditTime());
        // Only results 1 (pass) and 2 (fail) set the audit text; any other value keeps the
        // previous text.
        if(orderInfo.getAuditResult() == 1){
            auditResultText.setText("通过");
        }else if (orderInfo.getAuditResult() == 2){
            auditResultText.setText("未通过");
        }
        auditMsgText.setText(orderInfo.getAuditMsg());
        // State 1 shows delete and edit and hides the audit section and state image. State 2 does
        // the reverse. Any other state keeps the layout's current visibility.
        if(orderInfo.getState() == 1){
            deleteButton.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
            stateImage.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }else if(orderInfo.getState() == 2){
            stateImage.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        }
    }
}
