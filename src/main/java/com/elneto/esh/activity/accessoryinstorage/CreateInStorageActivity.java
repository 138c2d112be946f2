/*
 * Screen for creating an inbound stock order: the user picks a warehouse, a category and either
 * accessories or products, enters a recipient and a remark, and submits. Each pick opens another
 * activity for a result, and onActivityResult stores the choice. The warehouse sets productType,
 * which decides whether the accessory list or the product list is in use; choosing items of one
 * kind empties the other. Continuous QR scanning runs in a separate activity whose codes come back
 * as EventBus messages and are looked up over HTTP, one item per code. Submitting validates the
 * choices and posts a StockOrder as JSON.
 */
package com.elneto.esh.activity.accessoryinstorage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.ChooseAccessoryNewActivity;
import com.elneto.esh.activity.InStorageTypeActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrContinuityActivity;
import com.elneto.esh.activity.WarehousesActivity;
import com.elneto.esh.activity.workorder.ChooseProductMultipleActivity;
import com.elneto.esh.adapter.AccessoryOperationAdapter;
import com.elneto.esh.adapter.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.domain.InStorageTypeBean;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.ExpendListView;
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

/**
 * 新建入库单
 **/
public class CreateInStorageActivity extends BaseAnnotationActivity {
    /**
     * Created in initView; the scan click only asks for permissions once this is non-null.
     */
    private RxPermissions rxPermissions;

    TextView tv_warehouse;//仓库

    TextView tv_type;//类别

    TextView tv;//选择配件/产品

    RelativeLayout rl;//选择配件/产品的父布局

    EditText edit_remark;//备注

    EditText tv_recipient_name;//领用人

    ExpendListView list_accessory;//配件列表

    ExpendListView list_product;//产品列表


    /**
     * Null until the first warehouse is picked. The item and scan clicks refuse to proceed while
     * it is null, and its ID is compared on each new pick to decide whether the selections must be
     * cleared.
     */
    private Warehouses warehouse;
    private InStorageTypeBean.ResultValueBean category;
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * 1 means accessory mode and 2 means product mode, as used by refreshTypeView, the submit
     * checks and buildStockOrder. It is copied from the chosen warehouse, with 0 replaced by 1.
     */
    private int productType;
    /**
     * Set only from a chosen category. Submit refuses an empty value, and buildStockOrder parses
     * it with Integer.valueOf, so it must hold a decimal integer.
     */
    private String categoryId;
    /**
     * Set while a scan result is compared with the current list and reset to false after every
     * successful search response, so one duplicate does not block later scans.
     */
    private boolean accessoryDuplicate;//标记连续扫码添加配件是否重复
    private boolean productDuplicate;//标记连续扫码添加产品是否重复

    //选中的配件
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    //选中的产品
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productItems = new ArrayList<>();

    /**
     * Request codes that tell the pickers' results apart in onActivityResult.
     */
    private final int requestWarehouse = 1001;
    private final int requestType = 0x1111;
    private final int requestProduct = 0x1003;
    private final int requestAccessory = 1002;

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives the
        // scanner's codes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        hideLoadingDialog();
        // Each adapter wraps the same list instance this activity mutates, so every clear or add
        // below must be followed by notifyDataSetChanged for the list on screen to change.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryItems);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setKeepCount(true);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setAllowOverflow(true);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productItems);
        productAdapter.setPriceVisible(false);
        productAdapter.setShowCode(false);
        accessoryAdapter.setKeepCount(true);
        productAdapter.setEditable(true);
        list_product.setAdapter(productAdapter);
    }


    @Override
    public void addListneer() {

    }

    /**
     * 选中仓库、类别、配件或产品后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The warehouse picker receives the current warehouse. lastId stays null on the first
        // pick, so any returned warehouse counts as a change. Example: previous ID "A" and new ID
        // "B" empties both lists, while picking "A" again keeps them.
        if (requestCode == requestWarehouse && resultCode == RESULT_OK && data != null) {//仓库
            String lastId = null;
            if (warehouse != null) {
                lastId = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(lastId)) {
                accessoryItems.clear();
                accessoryAdapter.notifyDataSetChanged();
                productItems.clear();
                productAdapter.notifyDataSetChanged();
            }
            // A warehouse with product type 0 falls back to accessory mode, so the item picker is
            // always shown after a warehouse is chosen.
            productType = warehouse.getProductType();
            if (productType == 0) {//切换到仓库时  给默认值
                productType = 1;
            }
            // Type 1 is labelled as good stock and type 2 as scrap; for any other type the label
            // keeps its previous text.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");
            }
            refreshTypeView();
        } else if (requestCode == requestAccessory && resultCode == RESULT_OK && data != null) {//配件
            // A non-empty result replaces the accessory selection and an empty one keeps it. The
            // product list is cleared in either case, because only one kind of item is held at a
            // time.
            ArrayList<AccessoryItemDetail> beanResultValue = data.getParcelableArrayListExtra("Data");
            if (beanResultValue != null && beanResultValue.size() > 0) {
                accessoryItems.clear();
                accessoryItems.addAll(beanResultValue);
            }
            productItems.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();

        } else if (requestCode == requestProduct && resultCode == RESULT_OK && data != null) {//产品
            // Because size() >= 0 holds for any list, a non-null empty result also replaces, and
            // so empties, the product selection. The accessory list is cleared in every case.
            ArrayList<ProductNewBean.ResultValueBean.Bean> beanResultValue = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (beanResultValue != null && beanResultValue.size() >= 0) {
                productItems.clear();
                productItems.addAll(beanResultValue);
            }
            productAdapter.notifyDataSetChanged();
            accessoryItems.clear();
            accessoryAdapter.notifyDataSetChanged();

        } else if (requestCode == requestType && resultCode == RESULT_OK && data != null) {//类别
            // The category ID is kept separately because submit validates categoryId and
            // buildStockOrder sends it, while the label supplies the category name.
            category = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");
            tv_type.setText(category.getName());
            categoryId = category.getID();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addinstorage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the scan handlers can touch views. The extra is the scanned
     * code, looked up as an accessory or a product depending on the current productType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("QR_CONTINIUITY")) {//连续扫码
            if (productType == 1) {//配件
                searchAccessory(event.getExtra());
            } else {//产品
                searchProduct(event.getExtra());
            }
        }
    }

    /**
     * Dispatches on the clicked view's ID; every binder listener routes here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.main:
                Intent intent = new Intent(CreateInStorageActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.warehouse://仓库
                intent = new Intent(this, WarehousesActivity.class);
                // Passes the current selection, which is null before the first pick, together with
                // a warehouse type flag of 0.
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, requestWarehouse);
                break;
            case R.id.type://入库类别
                intent = new Intent(this, InStorageTypeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "选择入库类别");
                intent.putExtra("selectBean", category);
                startActivityForResult(intent, requestType);
                break;

            // Checks run in order and stop at the first failure with a toast: warehouse label,
            // category, then the list matching productType. Example: productType 1 with no
            // accessories shows the accessory prompt and sends no request.
            case R.id.submit://提交
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择类别");
                    return;
                }
                if (productType == 1 && accessoryItems.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                if (productType == 2 && productItems.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                submitOrder();
                break;
            // The current selection is sent to the chooser, and the list it returns replaces the
            // selection in onActivityResult.
            case R.id.item://选择配件/产品
                if (warehouse == null) {
                    Toast.makeText(this, R.string.choice_outstorage_wareHouse, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (warehouse != null && productType == 1) {
                    Intent intent2 = new Intent(this, ChooseAccessoryNewActivity.class);
                    intent2.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                    startActivityForResult(intent2, requestAccessory);
                } else if (warehouse != null && productType == 2) {
                    Intent intent2 = new Intent(this, ChooseProductMultipleActivity.class);
                    intent2.putExtra("checked_product_flag", productItems);
                    startActivityForResult(intent2, requestProduct);
                }


                break;
            case R.id.scan:
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested permission, so this consumer
                    // runs twice. Any denial shows the warning. Only the camera grant launches the
                    // scanner, whose codes come back through EventBus rather than as an activity
                    // result.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(CreateInStorageActivity.this, getString(R.string.permission_warn), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            if (warehouse != null && productType == 1) {
                                Intent intent2 = new Intent(this, QrContinuityActivity.class);
                                startActivity(intent2);
                            } else if (warehouse != null && productType == 2) {
                                Intent intent2 = new Intent(this, QrContinuityActivity.class);
                                startActivity(intent2);
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * 连续扫码添加配件
     */
    private void searchAccessory(String qrCode) {
        // The scanned code is URL-encoded because it is appended as a query value after the
        // service space ID.
        final String url = ConstantValue.searchAccessoryListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(qrCode);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Only the first match is used. Example: if the list holds an accessory with ID
                // "7" and the first match also has ID "7", a toast is shown and nothing is added.
                // The product list is cleared after every successful response, even when nothing
                // was added. A non-zero ResultCode leaves both lists unchanged.
                AccessoryResult accessoryResult = new Gson().fromJson(response, AccessoryResult.class);
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> beanResultValue = accessoryResult.getResultValue();
                    if (!beanResultValue.isEmpty()) {
                        for (int i = 0; i < accessoryItems.size(); i++) {
                            if (accessoryItems.get(i).getID().equals(beanResultValue.get(0).getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            accessoryItems.add(beanResultValue.get(0));
                        }
                    }

                    productItems.clear();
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
     * 连续扫码添加产品
     */
    private void searchProduct(String qrCode) {
        // Mirrors searchAccessory for products: only the first match is added unless its ID is
        // already listed, and each successful response empties the accessory list.
        showLoadingDialog();
        final String url = ConstantValue.searchProductListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(qrCode);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ProductSearchBean productSearchBean = new Gson().fromJson(response, ProductSearchBean.class);
                if (productSearchBean.getResultCode() == 0) {
                    List<ProductNewBean.ResultValueBean.Bean> beanResultValue = productSearchBean.getResultValue();
                    if (!beanResultValue.isEmpty()) {
                        for (int i = 0; i < productItems.size(); i++) {
                            if (productItems.get(i).getID().equals(beanResultValue.get(0).getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            productItems.add(beanResultValue.get(0));
                        }
                    }

                    accessoryItems.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productDuplicate = false;
                } else {// 扫码错误或产品不存在
                    showToast("暂无相关产品");
                }
            }
        });
    }

    /**
     * 新建入库单
     */
    private void submitOrder() {
        // Posts the order as JSON. A ResultCode of 0 closes the screen; any other code shows the
        // server's ErrorMsg. A response that cannot be parsed is only printed, and the loading
        // dialog is hidden in onFinished either way.
        String url = ConstantValue.createStockOrderUrl;
        StockOrder order = buildStockOrder();
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(order), new HttpCommonCallBackListener() {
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
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("新建成功");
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
     * 刷新产品类型布局
     */
    private void refreshTypeView() {
        // The picker row is hidden only for type 0; types 1 and 2 show it with their own prompt,
        // and any other value leaves it as it was.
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
     * 创建新建入库单
     */
    @NonNull
    private StockOrder buildStockOrder() {
        // Service space, network and operator come from the stored preferences. The warehouse
        // fields stay unset when no warehouse is chosen, although submit's checks require a
        // warehouse label before this is reached.
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // Every order built here has type 1. The category is parsed from categoryId, so a
        // non-numeric ID throws NumberFormatException before the request is sent.
        stockOrder.setType(1);
        stockOrder.setCategoryID(Integer.valueOf(categoryId));
        stockOrder.setCategoryName(tv_type.getText().toString());
        stockOrder.setRecipientName(tv_recipient_name.getText().toString());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());

        // One detail per selected item of the active kind, carrying its count. Example:
        // accessories with counts 3 and 1 give two details with AccessoryCount 3 and 1. Products
        // reuse the accessory entity type but are stored through setAccessoryProduct.
        List<StockOrder.DetailsEntity> list = new ArrayList<>();
        if (productType == 1) {
            for (AccessoryItemDetail bean : accessoryItems) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryBean = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryBean.setID(bean.getID());
                accessoryBean.setCode(bean.getCode());
                accessoryBean.setName(bean.getName());
                detailsEntity.setAccessory(accessoryBean);
                list.add(detailsEntity);
            }
        }


        if (productType == 2) {
            for (ProductNewBean.ResultValueBean.Bean bean : productItems) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryBean = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryBean.setID(bean.getID());
                accessoryBean.setCode(bean.getCode());
                accessoryBean.setName(bean.getName());
                detailsEntity.setAccessoryProduct(accessoryBean);
                list.add(detailsEntity);
            }
        }
        stockOrder.setDetails(list);
        return stockOrder;
    }

}
