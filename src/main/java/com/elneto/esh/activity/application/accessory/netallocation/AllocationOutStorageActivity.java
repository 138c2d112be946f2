/*
 * Loads one allocation order from the server, lets the user pick an outgoing warehouse and edit
 * the recipient and remark, then submits the out-storage. loadOrder reads the order by the
 * intent's id, keeps its ResultValueBean in resultValue and hands the accessory and product lines
 * to the two adapters, which initView must already have created. Tapping the warehouse row opens
 * AllocationWarehousesActivity with the fetched warehouse list, and onActivityResult stores the
 * choice and updates the labels. Submitting needs a warehouse label and posts resultValue itself
 * as the request body, so it depends on a successful load and a chosen warehouse.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AllocationOutStorageAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AllocationOutStorageProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationOutStorageBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 网网调拨出库
 */
public class AllocationOutStorageActivity extends BaseAnnotationActivity {


    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.tv_recipient_name)
    EditText tv_recipient_name;
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;
    @BindView(R.id.list_product)
    ExpendListView list_product;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * The warehouse last returned by the picker; null until one is chosen, and passed back to the
     * picker as wareHouseFlag so it can mark the current choice.
     */
    private Warehouses warehouse;
    private String orderId;
    /**
     * Declared as ArrayList because it is put into an Intent extra; it is cast from the response's
     * list in loadOrder.
     */
    private ArrayList<Warehouses> warehouseList;
    /**
     * Order data from loadOrder; submitOutStorage writes ids, warehouse, recipient, remark and
     * operator onto this same object and posts it, so it must be non-null before a submit.
     */
    private AllocationOutStorageBean.ResultValueBean resultValue;
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();

    /**
     * 配件调拨出库适配器
     */
    private AllocationOutStorageAccessoryAdapter accessoryAdapter;
    private List<BaseProductBean> productList = new ArrayList<>();
    /**
     * 产品调拨出库适配器
     */
    private AllocationOutStorageProductAdapter productAdapter;

    /**
     * Matched in onActivityResult to recognise the reply from the warehouse picker.
     */
    private final int warehouseRequestCode = 1001;
    /**
     * Taken from the selected warehouse; a value of 0 is turned into 1 before the header is
     * updated.
     */
    private int productType; //1配件

    @Override
    protected int getLayoutId() {
        return R.layout.accessory_component_activity_allocationoutstorage;
    }

    @Override
    public void initData() {
        // Read before loadOrder because the order URL ends with this id.
        orderId = getIntent().getStringExtra("id");
        loadOrder();

    }

    private void loadOrder() {
        // The base URL is followed directly by the service space id, then the network id, network
        // type and order id as query parameters; the values are concatenated without URL encoding.
        String detailUrl = ConstantValue.getAllocationExportStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&id=" + orderId;
        HttpRequestUtils.httpGet(detailUrl, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AllocationOutStorageBean bean = gson.fromJson(result, AllocationOutStorageBean.class);
                resultValue = bean.getResultValue();
                // The cast relies on Gson filling List fields with an ArrayList, which it does for
                // a plain List type.
                warehouseList = (ArrayList<Warehouses>) resultValue.getWarehouseList();
                accessoryList = resultValue.getAccessoryDetails();
                productList = resultValue.getProductDetails();
                // Product type 1 shows the header with the accessory label and 2 with the product
                // label; any other value leaves the header untouched.
                if (resultValue.getProductType() == 1) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("配件");
                } else if (resultValue.getProductType() == 2) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("产品");
                }
                tv_recipient_name.setText(resultValue.getRecipientName());
                // Both adapters get their lists whatever the product type, so each list shows
                // whatever the response held for it.
                productAdapter.setData(productList);
                accessoryAdapter.setData(accessoryList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; resultValue keeps its previous value, null
                // on the first load.
                showErrToast();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

                // Runs after both success and error, so the loading dialog is hidden either way.
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRightTextVisible(false);
        accessoryAdapter = new AllocationOutStorageAccessoryAdapter(mContext);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new AllocationOutStorageProductAdapter(mContext);
        list_product.setAdapter(productAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker reply with RESULT_OK and data is handled; a cancelled pick keeps the
        // previous warehouse and labels.
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            String oldWarehouseId = null;
            if (warehouse != null) {
                oldWarehouseId = warehouse.getID();
            }
            // The selection is replaced by the Parcelable sent back under the "Data" key.
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null) {
                warehouse.getID().equals(oldWarehouseId);
            }
            productType = warehouse.getProductType();
            // For example, a warehouse with productType 0 is stored as 1, so updateProductTypeView
            // shows the accessory list header for it.
            if (productType == 0) {
                productType = 1;
            }
            // Type 1 appends the good-stock suffix and type 2 the scrap suffix; any other type
            // leaves the previous text, so an earlier warehouse name can remain.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");
            }
            updateProductTypeView();
        }

    }

    @OnClick({R.id.rl_warehouse, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse:
                // The picker receives the full fetched list and the current selection, which is
                // null on the first open.
                Intent intent = new Intent(AllocationOutStorageActivity.this, AllocationWarehousesActivity.class);
                intent.putExtra("list", warehouseList);
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            case R.id.btn:
                // The warehouse text is set only in onActivityResult, so an empty label means no
                // usable warehouse has been picked yet.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.accessory_component_activity_allocationoutstorage_warehouse);
                    return;
                }
                // A second guard against rapid repeated taps, on top of the debounced click
                // listener.
                if (CommonUtil.isNotRapidClick()) {
                    submitOutStorage();
                }
                break;
        }
    }

    private void submitOutStorage() {
        // The button stays disabled and the dialog shown until onFinished, so a second submit
        // cannot start while one is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createAllocationExportStockUrl;
        resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
        resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // The warehouse's type, the same value that chose the good or scrap suffix, is sent as the
        // accessory type.
        resultValue.setAccessoryType(warehouse.getType());
        resultValue.setWarehouseId(warehouse.getID());
        resultValue.setRecipientName(tv_recipient_name.getText().toString());
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setOperatorID(getPreferences().getUserId());
        Gson gson = new Gson();
        String json = gson.toJson(resultValue);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // ResultCode 0 toasts success and closes the screen; any other code shows the
                    // server's ErrorMsg. A body that is not JSON or lacks these keys is only
                    // logged.
                    if (code == 0) {
                        showToast("出库成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enabled after success or error alike, so a failed submit can be retried.
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Maps productType to the header: 0 hides it, 1 shows the accessory list label, 2 the product
     * list label, and other values change nothing.
     */
    private void updateProductTypeView() {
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
