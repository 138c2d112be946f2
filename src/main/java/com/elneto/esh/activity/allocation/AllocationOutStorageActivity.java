/*
 * Shows one allocation outbound order and lets the user choose a source warehouse and submit it.
 * initData takes the order id from the intent, and loadData fetches the order, keeping the
 * response object, the warehouse list and both item lists, and filling the recipient field and
 * list header. Choosing a warehouse opens AllocationWarehousesActivity; onActivityResult stores
 * the returned warehouse, labels it and updates the header. Submitting writes the warehouse,
 * recipient, remark and user ids into the fetched object, posts it as JSON and closes the screen
 * when ResultCode is 0.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.AllocationWarehousesActivity;
import com.elneto.esh.adapter.accessoryinstorage.AllocationOutStorageAccessoryAdapter;
import com.elneto.esh.adapter.accessoryinstorage.AllocationOutStorageProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.BaseAccessoryBean;
import com.elneto.esh.domain.BaseProductBean;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.allocation.AllocationOutStorageBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 调拨出库单
 */
public class AllocationOutStorageActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the view binder during bind and set back to null by its unbind.
     */
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private List<BaseProductBean> productList = new ArrayList<>();
    /**
     * Filled from the load response and handed to the warehouse picker; null until a load
     * succeeds.
     */
    private ArrayList<Warehouses> warehouseList; //仓库列表
    private Warehouses warehouse; //仓库
    private String allocationId; // 调拨单id
    /**
     * Shares its name with the onActivityResult parameter, so that method compares against
     * this.requestCode.
     */
    private final int requestCode = 1001; //请求仓库
    private AllocationOutStorageAccessoryAdapter accessoryAdapter;
    private AllocationOutStorageProductAdapter productAdapter;
    /**
     * 0 hides the list header, and 1 and 2 choose its label; set from the picked warehouse.
     */
    private int productType; // 单据类型 1 配件  2 产品
    /**
     * Order object from the load response, later filled in and posted back by submitOutStorage;
     * null before the load succeeds.
     */
    private AllocationOutStorageBean.ResultValueBean resultValue;
    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_component_activity_allocationoutstorage;
    }

    @Override
    public void initData() {
        allocationId = getIntent().getStringExtra("id");
        loadData();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        accessoryAdapter = new AllocationOutStorageAccessoryAdapter(mContext);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new AllocationOutStorageProductAdapter(mContext);
        list_product.setAdapter(productAdapter);
    }


    /** 调拨出库详情
     */
    private void loadData() {
        // The service space id is appended straight after the base URL, then network id, network
        // type and order id follow as named query parameters.
        String url = ConstantValue.getAllocationExportStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +"&id="+allocationId;
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onFinished hides the loading dialog after either outcome, so the error path only
                // shows a toast.
                showErrToast();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(String result) {
                // The whole body is mapped by Gson and its result value is kept, because
                // submission reuses that same object.
                AllocationOutStorageBean bean = new Gson().fromJson(result, AllocationOutStorageBean.class);
                resultValue =bean.getResultValue();
                // Cast to ArrayList so it can be put into the picker intent in onViewClicked.
                warehouseList = (ArrayList<Warehouses>) resultValue.getWarehouseList();
                accessoryList = resultValue.getAccessoryDetails();
                productList = resultValue.getProductDetails();
                //配件
                if (resultValue.getProductType() == 1) {
                    tv.setText("配件");
                    rl.setVisibility(View.VISIBLE);
                //产品
                } else if (resultValue.getProductType() == 2) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("产品");
                }
                tv_recipient_name.setText(resultValue.getRecipientName());
                productAdapter.setItems(productList);
                accessoryAdapter.setItems(accessoryList);
            }
        });
    }


    /**
     * 提交出库信息
     */
    private void submitOutStorage() {
        // Needs resultValue from loadData and warehouse from the picker; the submit button only
        // checks that the warehouse label is not empty.
        String url = ConstantValue.createAllocationExportStockUrl;
        resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
        resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // The warehouse's type goes into the accessory type field, so a warehouse of type 1 sends
        // 1.
        resultValue.setAccessoryType(warehouse.getType()); //仓库类型
        resultValue.setWarehouseId(warehouse.getID()); //仓库id
        // The recipient is read from the editable field, which loadData pre-filled but the user
        // may have changed.
        resultValue.setRecipientName(tv_recipient_name.getText().toString());
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setOperatorID(getPreferences().getUserId()); //当前操作人
        // Shown before posting and hidden in this listener's onFinished.
        showLoadingDialog();
        HttpRequestUtils.postJsonRequest(url, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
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
                    //出库成功
                    if (object.getInt("ResultCode") == 0) {
                        showToast("出库成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result of this screen's warehouse request is handled; a cancelled pick
        // keeps the previous warehouse.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                String warehouseId = null;
                if (warehouse != null) {
                    warehouseId = warehouse.getID();
                }
                final Warehouses currentSelect = data.getParcelableExtra("Data");
                // The picked warehouse replaces any earlier choice.
                warehouse = currentSelect;
                if (currentSelect != null) {
                    if (currentSelect.getID().equals(warehouseId)) {

                    }
                }
                // 选了仓库后才能看到类型（配件 产品）
                productType = warehouse.getProductType();
                // A warehouse product type of 0 is treated as 1, so after a pick the header is
                // shown with the type-1 label rather than hidden.
                if (productType == 0) {
                    productType = 1;
                }
                // Types 1 and 2 get different suffixes after the name; any other type leaves the
                // label unchanged, which matters because submit checks that label.
                if (warehouse.getType() == 1) {
                    tv_warehouse.setText(warehouse.getName() + "（良品）");
                } else if (warehouse.getType() == 2) {
                    tv_warehouse.setText(warehouse.getName() + "（废品）");
                }
                updateTypeView();
            }
        }
    }

    /**
     * 更新配件或产品列表的展示
     */
    private void updateTypeView() {
        // Values other than 0, 1 and 2 change nothing.
        if (productType == 0) {
            rl.setVisibility(View.GONE);
        } else if (productType == 1) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("配件列表");
        } else if (productType == 2) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("产品列表");
        }
    }


    /**
     * Dispatches on the clicked view's id; ids other than these three are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_warehouse:
                Intent intent = new Intent(this, AllocationWarehousesActivity.class);
                // The picker gets the full list and the current warehouse, which is null before
                // the first pick.
                intent.putExtra("list", warehouseList);
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_submit:
                // An empty warehouse label stops submission with a toast.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                submitOutStorage();
                break;
        }
    }
}
