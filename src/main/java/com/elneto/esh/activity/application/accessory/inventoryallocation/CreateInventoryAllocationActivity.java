/*
 * Screen that creates a stock transfer order from an outgoing warehouse to an incoming warehouse.
 * Choosing the outgoing warehouse fixes productType (1 for accessories, 2 for products), clears
 * the incoming choice and, if the warehouse changed, empties both item lists. Items come either
 * from a multi-select screen through onActivityResult or from scanned codes, which arrive as
 * EventBus messages and are looked up over HTTP. Both lists are shared with their adapters and
 * changed in place followed by notifyDataSetChanged, and filling one clears the other. Submitting
 * validates the choices, builds a type-3 StockOrder from the matching list and posts it as JSON.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.common.ChooseProductMultiActivity;
import com.elneto.esh.activity.common.QrContinuityActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CreateInventoryAllocationActivity extends BaseAnnotationActivity {

    /**
     * These list instances are handed to the adapters in initView and are only cleared or appended
     * to, never reassigned, so the adapters keep seeing the current contents.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();

    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    private RxPermissions rxPermissions;
    private Warehouses outWarehouse;
    private Warehouses inWarehouse;
    private int productType; //1: 配件 2：产品
    /**
     * Set inside the scan-lookup loop when the found item is already listed, then reset to false
     * after each response so the next scan starts clean.
     */
    private boolean accessoryDuplicate;
    private boolean productDuplicate;

    /**
     * Request codes that onActivityResult uses to tell which picker returned; each code is used
     * for only one screen.
     */
    final private int warehouseRequestCode = 1001;
    final private int inWarehouseRequestCode = 1011;
    final private int productRequestCode = 4099;
    final private int accessoryRequestCode = 1002;

    /**
     * Registration here pairs with the unregister in onDestroy, so scan events reach
     * onMessageEvent only while the activity exists.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {

        // Created here because the scanner click handler needs it to request camera and storage
        // access.
        rxPermissions = new RxPermissions(this);
        // Closing opens MainActivity with fragment_type 3 rather than simply finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();

        // Both adapters wrap the shared lists; the setters fix what each row shows, for example no
        // price or code.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setInitCount(true);
        accessoryAdapter.setIgnoreHoldLimit(false);
        list_accessory.setAdapter(accessoryAdapter);


        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setCountFirst(true);
        productAdapter.setAllowOverStock(false);
        list_product.setAdapter(productAdapter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.inventory_create_allocation_activity;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The previous id is captured before outWarehouse is overwritten so the lists are cleared
        // only on a real change. For example, going from warehouse A to A keeps the items, while
        // going from A to B empties both lists.
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            String previousWarehouseID = outWarehouse!=null?outWarehouse.getID():null;
            outWarehouse = data.getParcelableExtra("Data");
            if (outWarehouse != null && !outWarehouse.getID().equals(previousWarehouseID)) {
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            // The incoming warehouse is cleared after every outgoing selection, even a repeat, so
            // it must be picked again afterwards.
            tv_in_warehouse.setText("");
            inWarehouse = null;
            productType = outWarehouse.getProductType();
            // A warehouse reporting productType 0 is treated as an accessory warehouse, so
            // updateSelectHint then shows the accessory prompt.
            if (productType==0){
                productType=1;
            }
            // Type 1 appends the good-stock suffix and type 2 the waste-stock suffix; any other
            // type leaves the label text unchanged.
            if (outWarehouse.getType() == 1) {
                tv_warehouse.setText(outWarehouse.getName() + "（良品）");
            } else if (outWarehouse.getType() == 2) {
                tv_warehouse.setText(outWarehouse.getName() + "（废品）");
            }
            updateSelectHint();
        } else if (requestCode == inWarehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // The incoming warehouse only sets its own field and label; the item lists are not
            // affected.
            inWarehouse = data.getParcelableExtra("Data");
            if (inWarehouse.getType() == 1) {
                tv_in_warehouse.setText(inWarehouse.getName() + "（良品）");
            } else if (inWarehouse.getType() == 2) {
                tv_in_warehouse.setText(inWarehouse.getName() + "（废品）");
            }
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // The accessory list is replaced only when the picker returns a non-empty list, so an
            // empty result keeps the earlier accessories. The product list is emptied in every
            // case.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> newChooseAccessoryList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (newChooseAccessoryList != null && newChooseAccessoryList.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(newChooseAccessoryList);
            }
            productList.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // Any non-null result replaces productList, including an empty one, and accessoryList
            // is emptied afterwards.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> newChooseProductList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (newChooseProductList != null && newChooseProductList.size() >= 0) {
                productList.clear();
                productList.addAll(newChooseProductList);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives scanned codes on the main thread; the extra carries the code, and productType
     * decides whether it is looked up as an accessory or as a product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) {
                addAccessoryByCode(event.getExtra());
            } else {
                addProductByCode(event.getExtra());
            }
        }
    }

    /**
     * One handler serves all five bound views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.btn, R.id.rl_warehouse, R.id.rl_in_warehouse, R.id.iv_chooseAccessory, R.id.iv_scanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn:
                // Checks run in order and stop at the first failure: outgoing label, incoming
                // label, then the list that matches productType. submitOrder runs only when all of
                // them pass.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast("请选择调出仓库");
                } else if (TextUtils.isEmpty(tv_in_warehouse.getText())) {
                    showToast("请选择调入仓库");
                } else if (productType == 1 && accessoryList.size() == 0) {
                    showToast("请选择配件");
                } else if (productType == 2 && productList.size() == 0) {
                    showToast("请选择产品");
                } else {
                    submitOrder();
                }
                break;
            case R.id.rl_in_warehouse:
                // The picker receives the current incoming choice and, as "from", the outgoing
                // warehouse.
                Intent intent = new Intent(this, WarehousesLocalActivity.class);
                intent.putExtra("wareHouseFlag", inWarehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                intent.putExtra("from", outWarehouse); //调出仓库
                startActivityForResult(intent, inWarehouseRequestCode);
                break;
            case R.id.rl_warehouse:
                Intent warehouseIntent = new Intent(this, WarehousesActivity.class);
                warehouseIntent.putExtra("wareHouseFlag", outWarehouse);
                warehouseIntent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(warehouseIntent, warehouseRequestCode);

                break;
            case R.id.iv_chooseAccessory:
                // Item selection needs the outgoing warehouse, because its id is passed to the
                // picker and productType decides which picker opens.
                if (outWarehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                // The current list is passed so the picker can start with those items already
                // checked; its result then replaces the list in onActivityResult.
                if (outWarehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    accessoryIntent.putExtra("checkedAccessoryFlag", accessoryList);
                    accessoryIntent.putExtra("warehouseId", outWarehouse.getID());
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (outWarehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultiActivity.class);
                    productIntent.putExtra("checkedAccessoryFlag", productList);
                    productIntent.putExtra("warehouseId", outWarehouse.getID());
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.iv_scanner:
                if (outWarehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                // requestEach emits one Permission per requested permission. The scanner opens
                // only when CAMERA is granted, while a denial of either permission shows a toast.
                if (rxPermissions != null) {
                    //相机权限
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        // 用户拒绝了该权限
                                        Toast.makeText(CreateInventoryAllocationActivity.this, getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            if (outWarehouse != null && productType == 1) {
                                                startActivity(new Intent(CreateInventoryAllocationActivity.this, QrContinuityActivity.class));
                                            } else if (outWarehouse != null && productType == 2) {
                                                startActivity(new Intent(CreateInventoryAllocationActivity.this, QrContinuityActivity.class));
                                            }
                                        }
                                    }
                                }
                            });
                }
                break;
        }
    }


    /**
     * Searches accessories by code within the service space and takes only the first hit. An ID
     * already in accessoryList is reported and not added. After any successful response
     * productList is cleared and both adapters refresh, even when nothing matched.
     */
    private void addAccessoryByCode(String code) {
        String url = ConstantValue.searchAccessoryListUrl + getPreferences().getServiceSpaceId()
                + "&searchKey=" + code;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean inventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                // A ResultCode of 0 marks success; any other code shows a no-match toast and
                // leaves both lists untouched.
                if (inventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> accessories = inventoryBean.getResultValue().getAccessoryStock();
                    if (!accessories.isEmpty()) {
                        // Duplicate detection compares accessory IDs with the first returned item.
                        // For example, scanning the same code twice adds the item once and then
                        // shows the already-added toast.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getAccessory().getID().equals(accessories.get(0).getAccessory().getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            accessoryList.add(accessories.get(0));
                        }
                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    showToast("暂无相关配件");
                }
            }
        });
    }


    /**
     * Looks up product stock in the outgoing warehouse, requesting page 1 with up to 20 results,
     * but only the first product is used. Duplicates are detected by product ID, and accessoryList
     * is cleared after any successful response.
     */
    private void addProductByCode(String code) {
        showLoadingDialog();
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() +
                "&warehouseid=" + outWarehouse.getID() +
                "&searchkey=" + code + "&pageIndex=1&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean inventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (inventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> products = inventoryBean.getResultValue().getProductStock();
                    if (!products.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getProduct().getID().equals(products.get(0).getProduct().getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            productList.add(products.get(0));
                        }
                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productDuplicate = false;
                } else {
                    showToast("暂无相关产品");
                }
            }
        });
    }


    /**
     * The button is disabled before the request and re-enabled in onFinished, which blocks repeat
     * taps while the post is in flight.
     */
    private void submitOrder() {
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        String data = new Gson().toJson(stockOrder);
        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 shows a success toast and finishes the activity; otherwise the
                    // server's ErrorMsg is shown, and a response that cannot be parsed is only
                    // logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("创建成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the order from the stored service ids, both warehouses, the operator and the remark,
     * with type 3. Details come only from the list matching productType, each entry carrying the
     * row's count.
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrderBean = new StockOrder();
        stockOrderBean.setServiceSpaceID(getPreferences().getStringValue("ServiceSpaceID"));
        stockOrderBean.setServiceNetworkID(getPreferences().getStringValue("ServiceNetworkID"));
        if (outWarehouse != null) {
            stockOrderBean.setWarehouseID(outWarehouse.getID());
            stockOrderBean.setWarehouseName(outWarehouse.getName());
        }
        stockOrderBean.setTargetWarehouseID(inWarehouse.getID());
        stockOrderBean.setTargetWarehouseName(inWarehouse.getName());
        stockOrderBean.setType(3);
        stockOrderBean.setOperatorID(getPreferences().getUserId());
        stockOrderBean.setOperatorName(getPreferences().getUserName());
        stockOrderBean.setRemark(edit_remark.getText().toString());

        final List<StockOrder.DetailsEntity> newParts = new ArrayList<>();
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                entity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getAccessory().getID());
                accessory.setCode(bean.getAccessory().getCode());
                accessory.setName(bean.getAccessory().getName());
                entity.setAccessory(accessory);
                newParts.add(entity);
            }
        }
        // Products reuse AccessoryEntity but are attached through setAccessoryProduct. For
        // example, two chosen products yield two details, each with accessoryProduct set and
        // accessory left unset.
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                entity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getProduct().getID());
                accessory.setCode(bean.getProduct().getCode());
                accessory.setName(bean.getProduct().getName());
                entity.setAccessoryProduct(accessory);
                newParts.add(entity);
            }
        }

        stockOrderBean.setDetails(newParts);
        return stockOrderBean;
    }


    /**
     * Shows or hides the item-selection row and sets its prompt for accessories (1) or products
     * (2); productType 0 hides the row.
     */
    private void updateSelectHint() {
        if (productType == 0) {
            rl.setVisibility(View.GONE);
        } else if (productType == 1) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (productType == 2) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择产品");
        }
    }

    /**
     * Filled by the generated ViewBinder after the layout is set, and set back to null by its
     * unbinder.
     */
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv_in_warehouse)
    TextView tv_in_warehouse;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;
    @BindView(R.id.list_product)
    ExpendListView list_product;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
}
