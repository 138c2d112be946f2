/*
 * Lets the user pick a warehouse for an order's items and submit the order to the server. initData
 * reads the "id" extra and loads the order. fillDetail copies either its accessory details or its
 * product details into the adapter's list and stores the warehouse options with the first one
 * checked. Tapping rl_warehouse opens a chooser with those options, and the checked one that comes
 * back sets warehouseId and the warehouse label. The submit button requires that label to be set,
 * then posts the loaded order back and closes the screen on ResultCode 0.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellOutStorageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccessorySellOutStorageActivity extends BaseAnnotationActivity {
    TextView tv_warehouse;
    EditText edit_remark;
    ExpendListView list_accessory;
    TitleLayout tl;
    Button btn;
    /**
     * The order as returned by the load request; submit edits and reposts this same object.
     */
    private AccessorySellOutStorageBean.ResultValueBean resultValue;
    /**
     * Backing list shared with detailAdapter; fillDetail clears and refills it in place.
     */
    private ArrayList<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details = new ArrayList<>();
    private AccessorySellOutStorageAdapter detailAdapter;
    private String detailId;
    /**
     * Request code for the warehouse chooser, checked in onActivityResult.
     */
    private final int chooseRequestCode = 1001;
    private int productType;
    /**
     * Warehouse options sent to the chooser and replaced by the list it returns, so checked states
     * carry over between visits.
     */
    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses = new ArrayList<>();
    /**
     * Null until a warehouse is picked in the chooser; the label check in onViewClicked keeps
     * submit from running before then.
     */
    private String warehouseId;
    private final int submitRequestCode = 1002;

    /**
     * Called only from the load callback, after initView has created detailAdapter.
     */
    private void fillDetail() {
        //初始化赋值
        details.clear();
        // A non-empty details list puts the adapter in mode 1; when it is empty, the product
        // details are shown in mode 2 instead. For example, zero details and three product details
        // give three rows in mode 2.
        if (resultValue.getDetails().size() != 0) {
            details.addAll(resultValue.getDetails());
            detailAdapter.setMode(1);
            detailAdapter.notifyDataSetChanged();
        } else {
            details.addAll(resultValue.getProductDetails());
            detailAdapter.setMode(2);
            detailAdapter.notifyDataSetChanged();
        }
        warehouses.clear();
        warehouses.addAll(resultValue.getWarehouses());
        // Marks only index 0 as checked so the chooser opens with the first warehouse preselected;
        // the label and warehouseId stay empty until the chooser returns.
        for (int i = 0; i < warehouses.size(); i++) {
            if (i == 0) {
                warehouses.get(0).setChecked(true);
            } else {
                warehouses.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("id");
        loadDetail();
    }

    /**
     * Makes the title bar return to MainActivity with fragment_type 3, then configures the adapter
     * before attaching it: price and code/name hidden, setKeepCount(true) and
     * setSkipStockCheck(false).
     */
    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();
        // detailAdapter wraps details, so fillDetail must refill that same list rather than assign
        // a new one.
        detailAdapter = new AccessorySellOutStorageAdapter(mContext, details);
        detailAdapter.setShowPrice(false);
        detailAdapter.setShowCodeAndName(false);
        detailAdapter.setKeepCount(true);
        detailAdapter.setSkipStockCheck(false);
        list_accessory.setAdapter(detailAdapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful chooser result that carries data is handled; a cancel leaves the
        // previous choice untouched.
        if (requestCode == chooseRequestCode && resultCode == RESULT_OK && data != null) {
            // The chooser's list replaces the current one; the cast is unchecked, so it depends on
            // WarehousesBean items coming back under "Data".
            warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) data.getSerializableExtra("Data");
            // Every checked entry overwrites productType, warehouseId and the label, so if several
            // come back checked, the last one wins.
            for (int i = 0; i < warehouses.size(); i++) {
                if (warehouses.get(i).isChecked()) {
                    productType = warehouses.get(i).getProductType();
                    warehouseId = warehouses.get(i).getID();
                    // A productType of 0 is treated as 1.
                    if (productType == 0) {
                        productType = 1;
                    }
                    // Type 1 appends （良品） (good stock) and type 2 appends （废品） (scrap) to the
                    // name; any other type leaves the label as it was, which can keep it empty and
                    // block submit.
                    if (warehouses.get(i).getType() == 1) {
                        tv_warehouse.setText(warehouses.get(i).getName() + "（良品）");
                    } else if (warehouses.get(i).getType() == 2) {
                        tv_warehouse.setText(warehouses.get(i).getName() + "（废品）");
                    }
                }
            }
        }
    }

    /**
     * Assumes resultValue has been loaded; it fills in warehouse, remark and user id, then posts
     * the whole object as JSON.
     */
    private void submit() {
        // The button stays unclickable until onFinished, so another tap cannot post the order
        // again while the request runs.
        btn.setClickable(false);
        showLoadingDialog();
        resultValue.setWarehouseId(warehouseId);
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setUserID(getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(ConstantValue.orderExportUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ResultCode 0 shows a success toast and closes the screen; any other code
                    // shows the server's ErrorMsg and keeps the screen open for another try.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        AccessorySellOutStorageActivity.this.finish();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // detailId follows the base URL directly; userId, ServiceSpaceID and serviceNetworkID are
        // added as extra query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getOrderExportUrl + detailId +
                "&userId=" + getPreferences().getUserId() + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The dialog is hidden on error as well as in onFinished.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                AccessorySellOutStorageBean accessorySellOutStorageBean = new Gson().fromJson(s, AccessorySellOutStorageBean.class);
                // On a nonzero ResultCode the server's ErrorMsg is shown and the list stays empty.
                if (accessorySellOutStorageBean.getResultCode() == 0) {
                    resultValue = accessorySellOutStorageBean.getResultValue();
                    //初始化赋值
                    fillDetail();
                } else {
                    showToast(accessorySellOutStorageBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * One click handler serves both bound views, which it tells apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse:
                Intent intent = new Intent(this, AccessorSellOutStorageChooseStorageActivity.class);
                // The list must be Serializable to travel as an intent extra; it is passed under
                // the key wareHouseFlag.
                intent.putExtra("wareHouseFlag", (Serializable) warehouses);
                startActivityForResult(intent, chooseRequestCode);
                break;
            case R.id.btn:
                // An empty label means no warehouse has been picked yet, which also means
                // warehouseId is still null.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choose_warehouse);
                    return;
                }
                // CommonUtil.isNotRapidClick() gates submit on top of the binder's debouncing and
                // the button being made unclickable during the request.
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;
        }
    }
}
