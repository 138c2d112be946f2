/*
 * Screen for building an outbound stock order: the user picks a warehouse, an outbound category
 * and a set of accessories or products, then submits the order to the server. Pickers are separate
 * activities launched for a result, and onActivityResult copies their answers into the warehouse,
 * productType, categoryId and two item lists shown by the adapters. Scanning opens a QR activity
 * whose results come back as EventBus messages, and each scanned code is looked up in the
 * warehouse's stock and appended to the matching list. Only one list is in use at a time: filling
 * one clears the other, and productType (1 accessory, 2 product) decides which one is validated
 * and submitted. EventBus registration in initData must be paired with the unregister in
 * onDestroy.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.InStorageTypeActivity;
import com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.common.ChooseProductMultiActivity;
import com.elneto.esh.activity.common.QrContinuityActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CreateOutStorageActivity extends BaseAnnotationActivity {



    /**
     * These view fields are filled by CreateOutStorageActivity$$ViewBinder and become null after
     * unbinding.
     */
    TextView tv_warehouse ;
    TextView tv_type ;
    TextView tv ;
    RelativeLayout rl ;
    EditText edit_remark ;
    EditText tv_recipient_name ;
    ExpendListView list_accessory ;
    ExpendListView list_product ;
    TitleLayout tl ;
    Button btn ;

    //请求码
    private final int warehouseRequestCode = 1001;
    /**
     * Each request code is distinct, so onActivityResult can tell which picker answered.
     */
    private final int typeRequestCode = 4369;
    private final int productRequestCode = 4099;
    private final int accessoryRequestCode = 1002;
    //仓库信息
    private Warehouses warehouse;
    //仓库类型 1:配件  2：产品
    private int productType;



    //入库类型信息
    private InStorageTypeBean.ResultValueBean inStorageType;
    /**
     * ID of the chosen outbound category; empty until a category is picked, and buildStockOrder
     * parses it with Integer.valueOf, so it must hold a decimal integer string.
     */
    private String categoryId;
    //配件适配器
    private AccessoryOperationAdapter accessoryAdapter;
    //产品适配器
    private ProductOperationAdapter productAdapter;

    //扫描配件
    private boolean accessoryDuplicate;
    /**
     * Per-response scratch flags set by the duplicate scan in searchAccessory/searchProduct and
     * reset to false after every successful response, so one duplicate doesn't block the next
     * scan.
     */
    private boolean productDuplicate;

    /**
     * The same list instances are handed to the adapters, so they must be mutated in place
     * (clear/addAll/add) and followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private RxPermissions rxPermissions;

    @Override
    public void initData() {
        // Registered here so onMessageEvent can receive scan results; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Created here because the scanner click checks rxPermissions for null before requesting
        // permissions.
        rxPermissions=new RxPermissions(this);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {

                // The close button jumps to MainActivity with fragment_type 3 rather than just
                // finishing this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();
        // Both adapters are built over the shared lists, so later edits to accessoryList or
        // productList show up after notifyDataSetChanged.
        accessoryAdapter = new AccessoryOperationAdapter(mContext,accessoryList);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setInitCount(true);
        accessoryAdapter.setIgnoreHoldLimit(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext,productList);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setCountFirst(true);
        productAdapter.setAllowOverStock(false);
        list_product.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createoutstorage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // The previous ID is captured before overwriting, so the lists are emptied only when a
            // different warehouse is picked, since items chosen from the old warehouse's stock
            // wouldn't match it; picking the same warehouse again keeps them.
            String oldWarehouseID = null;
            if (warehouse != null){
                oldWarehouseID = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(oldWarehouseID)) {//更换了仓库
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();

                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            // A product type of 0 is read as accessories, so after a warehouse is picked
            // productType is always non-zero and the selector row is shown.
            productType = warehouse.getProductType();
            if (productType == 0) {
                productType = 1;
            }
            // Only warehouse types 1 and 2 get a label; any other type leaves the previous label
            // text unchanged.
            if(warehouse.getType() == 1){
                tv_warehouse.setText(warehouse.getName()+"（良品）");
            }else if(warehouse.getType() ==2){
                tv_warehouse.setText(warehouse.getName()+"（废品）");
            }

            //刷新选择配件/产品下拉框
            refreshSelectorHint();
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {//选择配件
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> beanList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // An empty or missing selection leaves accessoryList as it was, but productList is
            // cleared regardless, keeping only one list in use.
            if (beanList != null && beanList.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(beanList);

            }
            productList.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {//选择产品
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> beanList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // The size check always passes for a non-null list, so returning an empty selection
            // empties productList; accessoryList is cleared either way.
            if (beanList != null && beanList.size() >= 0) {
                productList.clear();
                productList.addAll(beanList);
            }
            accessoryList.clear();

            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();
        }else if (requestCode == typeRequestCode && resultCode == RESULT_OK && data != null) {//出库类型
            // The chosen bean is kept so it can be sent back as selectBean to pre-select it the
            // next time the type picker opens.
            inStorageType = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");
            tv_type.setText(inStorageType.getName());
            categoryId = inStorageType.getID();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "QR_CONTINIUITY" messages are handled; any productType other than 1 sends the code
        // to the product search.
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) {//配件
                String data = event.getExtra();//二维码解析的配件条码
                searchAccessory(data);
            } else {//产品
                String data = event.getExtra();//二维码解析的产品条码
                searchProduct(data);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse://选择仓库
                Intent warehouseIntent = new Intent(this,WarehousesActivity.class);
                warehouseIntent.putExtra("wareHouseFlag",warehouse);
                warehouseIntent.putExtra("warehouseTypeFalg",0);
                startActivityForResult(warehouseIntent, warehouseRequestCode);
                break;
            case R.id.rl_type://选择出库类型
                Intent intent = new Intent(this, InStorageTypeActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "选择出库类别");
                intent.putExtra("selectBean", inStorageType);
                startActivityForResult(intent, typeRequestCode);
                break;
            case R.id.btn://完成
                // Checks run in order (warehouse label, category, then the list matching
                // productType) and stop at the first failure, so only one toast is shown per tap.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.hint_choose_the_warehouse);
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择类别");
                    return;
                }
                if (productType == 1 && accessoryList.size() == 0) {
                    showToast("请选择配件");
                    return;
                } else if (productType == 2 && productList.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                // submitOrder runs only when CommonUtil.isNotRapidClick() returns true;
                // submitOrder also disables btn until the request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }
                break;
            case R.id.iv_chooseAccessory://选择配件/产品
                if (warehouse==null) {
                    Toast.makeText(this,R.string.hint_choose_the_warehouse,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current list is passed as checkedAccessoryFlag so the picker starts with
                // those items, and its result replaces the list wholesale in onActivityResult.
                if (warehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    accessoryIntent.putExtra("checkedAccessoryFlag", accessoryList);
                    accessoryIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultiActivity.class);
                    productIntent.putExtra("checkedAccessoryFlag", productList);
                    productIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.iv_scanner://扫描
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one result per permission, so a denied storage permission
                    // shows its own toast while a granted camera permission still opens the
                    // scanner; both product types open the same QrContinuityActivity.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(CreateOutStorageActivity.this,getString(R.string.permission_file_minlayout), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        if (warehouse != null && productType == 1) {//配件
                                            startActivity(new Intent(CreateOutStorageActivity.this, QrContinuityActivity.class));
                                        } else if (warehouse != null && productType == 2) {//产品
                                            startActivity(new Intent(CreateOutStorageActivity.this, QrContinuityActivity.class));
                                        }
                                    }

                                }
                            });
                }
                break;
        }
    }

    /**
     * 扫描二维码获取配件信息
     */
    private void searchAccessory(final String data) {

        // The query takes the first page of 20 matches for the scanned text (URI-encoded) in the
        // chosen warehouse; only the first match is used below, so for example a scan returning
        // three hits adds just the first.
        String url = ConstantValue.getOrgStockUrl
                + getPreferences().getServiceSpaceId()+"&serviceNetWorkId="+getPreferences().getServiceNetworkId()
                + "&warehouseid=" + warehouse.getID() + "&searchkey=" + Uri.encode(data) + "&pageIndex=1&pageSize=20";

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
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (bean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = bean.getResultValue().getAccessoryStock();
                    if (!accessoryStock.isEmpty()) {
                        // Duplicates are detected by accessory ID; with the list holding IDs A and
                        // B, a first match of B shows the already-added toast and adds nothing,
                        // while C is appended to give A, B, C.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getAccessory().getID().equals(accessoryStock.get(0).getAccessory().getID())){
                                showToast("该配件已添加");
                                accessoryDuplicate =true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate){

                            showToast("添加成功");
                            accessoryList.add(accessoryStock.get(0));
                        }
                    }
                    // On every successful lookup, even one with no matches, the product list is
                    // cleared to keep only accessories in use, and both adapters are refreshed.
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    // A non-zero result code only shows a toast and leaves both lists untouched.
                    showToast("暂无相关配件");
                }
            }
        });
    }

    /**
     * 扫描二维码获取产品信息
     */
    private void searchProduct(final String data) {
        // Mirrors searchAccessory for products, matching on the product ID and clearing
        // accessoryList instead.
        showLoadingDialog();

        String url = ConstantValue.getOrgStockUrl
                + getPreferences().getServiceSpaceId()+"&serviceNetWorkId="+getPreferences().getServiceNetworkId()
                + "&warehouseid=" + warehouse.getID() + "&searchkey=" + Uri.encode(data) + "&pageIndex=1&pageSize=20";

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (bean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = bean.getResultValue().getProductStock();
                    if (!productStock.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            // The first match's product ID is compared against every entry already
                            // in productList; a hit sets productDuplicate and stops the loop
                            // early.
                            if (productList.get(i).getProduct().getID().equals(productStock.get(0).getProduct().getID())){
                                showToast("该产品已添加");
                                productDuplicate =true;
                                break;
                            }
                        }
                        if (!productDuplicate){
                            showToast("添加成功");
                            productList.add(productStock.get(0));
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
     * Assembles the request body from the current screen state; validation in onViewClicked has
     * already checked the warehouse, category and list, but this method still guards warehouse
     * against null.
     */
    private StockOrder buildStockOrder() {

        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());

        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // Type 2 is sent for every order built here, and categoryId must already be numeric or
        // Integer.valueOf throws.
        stockOrder.setType(2);
        stockOrder.setCategoryID(Integer.valueOf(categoryId));
        stockOrder.setCategoryName(tv_type.getText().toString());
        stockOrder.setRecipientName(tv_recipient_name.getText().toString());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());

        List<StockOrder.DetailsEntity> detailsList = new ArrayList<>();
        // Only the list matching productType becomes details; a productType other than 1 or 2
        // gives an empty details list.
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getAccessory().getID());
                accessory.setCode(bean.getAccessory().getCode());
                accessory.setName(bean.getAccessory().getName());
                detailsEntity.setAccessory(accessory);
                detailsList.add(detailsEntity);
            }
        }
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                // Product lines reuse AccessoryEntity and the accessory count field, and differ
                // only in being attached through setAccessoryProduct.
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getProduct().getID());
                accessory.setCode(bean.getProduct().getCode());
                accessory.setName(bean.getProduct().getName());
                detailsEntity.setAccessoryProduct(accessory);
                detailsList.add(detailsEntity);
            }
        }
        stockOrder.setDetails(detailsList);
        return stockOrder;
    }

    /**
     * 提交库存单据*/
    private void submitOrder() {
        // The button stays unclickable until onFinished, which blocks a second submit while the
        // request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On ResultCode 0 the screen closes; otherwise the server's ErrorMsg is shown
                    // and the user can edit and retry, while a response that isn't valid JSON is
                    // only printed.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("新建成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新选择配件/产品下拉框
     */
    private void refreshSelectorHint() {
        // The 0 branch hides the selector row, but the only caller here runs after productType has
        // been moved off 0, so in practice the row is shown with the accessory or product label.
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
}
