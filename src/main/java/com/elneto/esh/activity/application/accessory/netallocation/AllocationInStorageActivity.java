/*
 * Loads an allocation's in-storage details from the server, shows their accessory and product
 * lines, lets the user pick a target warehouse and posts the completed record. initData reads the
 * id extra and calls loadData, whose response fills resultValue, the warehouse list and both
 * adapters. Tapping rl_warehouse opens AllocationWarehousesActivity with that list. Its reply,
 * handled in onActivityResult, sets warehouse, productType and the warehouse label. Tapping btn
 * requires a warehouse label; submitInStorage then copies the warehouse, remark, recipient and
 * preference values into resultValue and posts it as JSON.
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
 * 类描述：网点调拨入库申请单-配件入库界面
 */
public class AllocationInStorageActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;// 仓库
    @BindView(R.id.tv)
    TextView tv;// 列表主题
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.edit_remark)
    EditText edit_remark;// 备注
    @BindView(R.id.tv_recipient_name)
    EditText tv_recipient_name;// 领用人
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;// 配件列表
    @BindView(R.id.list_product)
    ExpendListView list_product;// 产品列表
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;// 入库按钮
    private AllocationOutStorageAccessoryAdapter accessoryAdapter;
    private AllocationOutStorageProductAdapter productAdapter;
    private String id;
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();// 配件列表
    private List<BaseProductBean> productList = new ArrayList<>();// 产品列表
    /**
     * The server record from loadData, reused as the submit body once submitInStorage fills in the
     * user's choices. It stays null until loadData succeeds.
     */
    private AllocationOutStorageBean.ResultValueBean resultValue;
    private Warehouses warehouse;
    /**
     * Set from the chosen warehouse. A warehouse reporting 0 is treated as 1.
     */
    private int productType; // 1：配件，2：产品

    /**
     * Matched in onActivityResult to recognise the warehouse picker's reply.
     */
    private final int requestCode = 1001;
    /**
     * Passed to the picker as an extra. It is null until loadData succeeds.
     */
    private ArrayList<Warehouses> warehouses;// 仓库列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_in_storage;
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        // loadData starts right away with this id. Its response handler fills the adapters, so it
        // needs initView to have created them.
        id = getIntent().getStringExtra("id");
        loadData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        accessoryAdapter = new AllocationOutStorageAccessoryAdapter(mContext);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new AllocationOutStorageProductAdapter(mContext);
        list_product.setAdapter(productAdapter);
    }

    @OnClick({R.id.rl_warehouse, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse:
                // 跳转仓库列表界面
                Intent intent = new Intent(AllocationInStorageActivity.this, AllocationWarehousesActivity.class);
                intent.putExtra("list", warehouses);
                // The current selection goes along under wareHouseFlag; it is null before the
                // first pick.
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn:
                // The label is set only in onActivityResult, and only for warehouse type 1 or 2.
                // An empty label therefore means no such warehouse has been chosen yet.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.empty_warehouse);
                    return;
                }
                if (CommonUtil.isNotRapidClick()) {
                    submitInStorage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a reply without a data intent.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            // ID of the earlier selection, or null on the first pick.
            String preWareHouseId = null;
            if (warehouse != null) {
                preWareHouseId = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null) {
                warehouse.getID().equals(preWareHouseId);
            }
            productType = warehouse.getProductType();
            // Example: a warehouse reporting productType 0 ends with productType 1, so
            // updateListTitle shows the accessory heading instead of hiding the row.
            if (productType == 0) {
                productType = 1;
            }
            // Type 1 gets the good-stock suffix and type 2 the scrap suffix. Any other type leaves
            // the label as it was.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");
            }
            // 更新列表标题
            updateListTitle();
        }
    }

    /**
     * 提交入库接口
     */
    private void submitInStorage() {
        // Re-enabled in onFinished, which runs after success or error.
        btn.setClickable(false);
        showLoadingDialog();
        String url;
        url = ConstantValue.createAllocationEnterStockUrl;
        // 配件List, 产品List 在获取数据的时候在resultValue中就获取到对应数据
        resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());// 服务空间ID
        resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());// 网点ID
        resultValue.setAccessoryType(warehouse.getType());// 仓库类型（1：良品仓，2：废品仓）
        resultValue.setWarehouseId(warehouse.getID());// 入库的仓库Id
        resultValue.setRecipientName(tv_recipient_name.getText().toString());// 领用人
        resultValue.setRemark(edit_remark.getText().toString());// 备注
        resultValue.setOperatorID(getPreferences().getUserId());// 登录用户ID
        Gson gson = new Gson();
        // Gson serialises the whole record, including the detail lists it was loaded with.
        String data = gson.toJson(resultValue);
        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only pass to the base listener. onFinished still hides the dialog and
                // re-enables the button.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 closes the page. Any other code shows the server's ErrorMsg and
                    // keeps the page open. A parse failure shows the default error toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("入库成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }

        });
    }

    /**
     * 更新列表标题
     */
    private void updateListTitle() {
        // A productType of 0 hides the heading row, while 1 and 2 show it with the accessory or
        // product list title. Other values leave the row unchanged. After a warehouse pick, 0
        // never arrives here because onActivityResult replaces it with 1.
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
     * 加载数据
     */
    private void loadData() {
        // The base URL constant is followed directly by the service space id, then the network id,
        // network type and the request id from the intent.
        String url = ConstantValue.getAllocationEnterStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&id=" + id;
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AllocationOutStorageBean bean = gson.fromJson(result, AllocationOutStorageBean.class);
                resultValue = bean.getResultValue();
                // The cast needs the parsed list to be an ArrayList, which is what Gson builds for
                // a List field by default.
                warehouses = (ArrayList<Warehouses>) resultValue.getWarehouseList();
                accessoryList = resultValue.getAccessoryDetails();
                productList = resultValue.getProductDetails();
                // These short headings come from the server's productType. A warehouse pick later
                // replaces them through updateListTitle. Values other than 1 or 2 leave the row as
                // the layout defines it.
                if (resultValue.getProductType() == 1) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("配件");
                } else if (resultValue.getProductType() == 2) {
                    rl.setVisibility(View.VISIBLE);
                    tv.setText("产品");
                }
                // Prefills the editable recipient field, which the user may change before it is
                // sent back in submitInStorage.
                tv_recipient_name.setText(resultValue.getRecipientName());
                productAdapter.setData(productList);
                accessoryAdapter.setData(accessoryList);
            }

            @Override
            public void onCancelled(Callback.CancelledException ex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the generic error toast and leaves both lists empty.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Hides the loading dialog after success or error alike.
                hideLoadingDialog();
            }
        });
    }
}
