/*
 * Receives an allocation into a chosen warehouse. initView attaches list adapters, then initData
 * reads the allocation id and loadDetail fetches its detail by GET. The response fills the
 * accessory and product lists, the recipient, the header and the selectable warehouses. A
 * warehouse is picked in AllocationWarehousesActivity and returned through onActivityResult, which
 * sets the label and the header. Submit requires a label, writes the user's inputs into the
 * fetched detail object and posts that object back as JSON. resultValue, warehouseList and
 * warehouse are set by these callbacks and read later by the picker and by submit, so submit
 * relies on the detail load having succeeded.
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

public class AllocationInStorageActivity extends BaseAnnotationActivity {
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    /**
     * loadDetail's success callback calls setItems on both adapters, so initView must create them
     * first.
     */
    private AllocationOutStorageProductAdapter productAdapter;
    private AllocationOutStorageAccessoryAdapter accessoryAdapter;
    private String allocationId;
    private List<BaseAccessoryBean> accessoryDetails = new ArrayList<>();
    private List<BaseProductBean> productDetails = new ArrayList<>();
    /**
     * Taken from the chosen warehouse, with 0 replaced by 1.
     */
    private int productType;
    /**
     * Null until the picker returns a warehouse.
     */
    private Warehouses warehouse;
    /**
     * The fetched detail; submitInStorage edits and posts this same object.
     */
    private AllocationOutStorageBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_in_storage;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        accessoryAdapter = new AllocationOutStorageAccessoryAdapter(mContext);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new AllocationOutStorageProductAdapter(mContext);
        list_product.setAdapter(productAdapter);
    }

    @Override
    public void initData() {
        // Read under the literal key "id", unlike the EXTRA constants of the examine screen.
        allocationId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.select_warehouses_layout:
                // Passes the fetched warehouse list and the current choice to the picker.
                // warehouseList stays null until loadDetail succeeds.
                Intent intent = new Intent(this, AllocationWarehousesActivity.class);
                intent.putExtra("list", warehouseList);
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.submit:
                //入库
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.please_seletc_in_warehouse);
                    return;
                }
                submitInStorage();
                break;
        }
    }

    /**
     * Matched in onActivityResult to recognise the picker's reply.
     */
    private final int requestCode = 1001;
    private ArrayList<Warehouses> warehouseList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled result or a missing Intent is ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            String id = null;
            if (warehouse != null) {
                id = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null) {
                warehouse.getID().equals(id);
            }
            // A warehouse reporting product type 0 is treated as 1. For example, 0 becomes 1, and
            // updateTitleByType then shows the accessory list title.
            productType = warehouse.getProductType();
            if (productType == 0) {
                productType = 1;
            }
            // Type 1 gets the good-stock suffix and type 2 the scrap suffix. Other types leave the
            // label unchanged.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");
            }
            updateTitleByType();

        }
    }

    private void loadDetail() {
        // Query values are appended unencoded after the base URL, ending with the allocation id.
        String url = ConstantValue.getAllocationEnterStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&id=" + allocationId;

        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Gson maps the whole body; the lists and warehouses below come from its
                // ResultValue.
                AllocationOutStorageBean allocationOutStorageBean = new Gson().fromJson(result, AllocationOutStorageBean.class);
                resultValue = allocationOutStorageBean.getResultValue();
                //网点转移单对应的入库仓库列表
                warehouseList = (ArrayList<Warehouses>) resultValue.getWarehouseList();
                //出库时配件明细
                accessoryDetails = resultValue.getAccessoryDetails();
                //出库时产品明细
                productDetails = resultValue.getProductDetails();
                // Types 1 and 2 show the header with a matching label; other values leave its
                // visibility as the layout set it.
                if (resultValue.getProductType() == 1) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("配件");
                } else if (resultValue.getProductType() == 2) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("产品");
                }
                /**
                 *出库时领料人
                 */
                tv_recipient_name.setText(resultValue.getRecipientName());
                productAdapter.setItems(productDetails);
                accessoryAdapter.setItems(accessoryDetails);

            }
        });
    }

    private void submitInStorage() {
        String path = ConstantValue.createAllocationEnterStockUrl;
        // The fetched object becomes the request body, so fields the server sent are posted back
        // along with these overrides.
        resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
        resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
        resultValue.setAccessoryType(warehouse.getType());
        resultValue.setWarehouseId(warehouse.getID());
        resultValue.setRecipientName(tv_recipient_name.getText().toString());
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setOperatorID(getPreferences().getUserId());

        // Hidden again in onFinished, which runs after both success and error.
        showLoadingDialog();
        HttpRequestUtils.postJson(path, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {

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
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing ResultCode or malformed body lands in the catch and shows the
                    // generic error toast.
                    int resultCode = jsonObject.getInt("ResultCode");

                    if (resultCode == 0) {
                        showToast("入库成功");
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showErrToast();
                }

            }
        });
    }


    /**
     * Reached from onActivityResult after 0 was already mapped to 1, so there only the 1 and 2
     * branches apply.
     */
    private void updateTitleByType() {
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
}
