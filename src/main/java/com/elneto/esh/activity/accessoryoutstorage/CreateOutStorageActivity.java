/*
 * Screen for creating an outbound stock order. The user picks a warehouse and an outbound category
 * through child activities, then fills either an accessory list or a product list, by picking
 * items or by scanning codes, and submits. Picker results arrive in onActivityResult, keyed by the
 * request-code fields. Scanned codes arrive as EventBus messages in onMessageEvent, which queries
 * the stock service and appends the first match. productType, taken from the chosen warehouse,
 * decides which list is active, and filling one list clears the other. submitOrder turns the
 * screen state into a StockOrder through buildStockOrder and posts it as JSON.
 */
package com.elneto.esh.activity.accessoryoutstorage;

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
import com.elneto.esh.activity.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.ChooseProductMultiActivity;
import com.elneto.esh.activity.InStorageTypeActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrContinuityActivity;
import com.elneto.esh.activity.WarehousesActivity;
import com.elneto.esh.adapter.AccessoryOperationNewAdapter;
import com.elneto.esh.adapter.ProductOperationNewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.InStorageTypeBean;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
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
 * 新建出库
 */

public class CreateOutStorageActivity extends BaseAnnotationActivity {


    /**
     * These fields are package-private so the view binder can assign them. They are null until
     * binding and are nulled again on unbind.
     */
    TextView tv_warehouse;
    TextView tv_type;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    private RxPermissions rxPermissions;
    /**
     * Stays null until a warehouse is picked. While it is null, add_view and scan_view refuse to
     * proceed.
     */
    private Warehouses warehouse; // 仓库
    /**
     * Passed back to the category picker as selectBean on every later visit.
     */
    private InStorageTypeBean.ResultValueBean selectedInType; //  类型
    /**
     * Must hold a numeric string, because buildStockOrder parses it with Integer.valueOf. Submit
     * is blocked while it is empty.
     */
    private String categoryId;
    /**
     * 1 selects the accessory list, picker and scan lookup, and 2 selects the product list. The
     * value comes from the warehouse, with 0 replaced by 1, and stays 0 until a warehouse is
     * chosen.
     */
    private int productType;
    /**
     * Both lists are the same instances held by their adapters. That is why they are changed in
     * place with clear and addAll and followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>(); // 配件
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();// 产品
    private AccessoryOperationNewAdapter accessoryAdapter;
    private ProductOperationNewAdapter productAdapter;

    /**
     * Set during a scan lookup when the scanned item is already listed. Each successful lookup
     * resets it to false at the end, so the next scan starts clean.
     */
    private boolean accessoryDuplicate; // 配件重复
    private boolean productDuplicate; // 产品重复

    @Override
    public void initData() {
        // Registration is needed for onMessageEvent to receive scan messages. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        hideLoadingDialog();

        // Both adapters get the same four configuration calls with the same arguments. Each
        // adapter is backed by the list that onActivityResult and the scan handlers change.
        accessoryAdapter = new AccessoryOperationNewAdapter(mContext, accessoryList);
        accessoryAdapter.d(false);
        accessoryAdapter.c(false);
        accessoryAdapter.a(true);
        accessoryAdapter.b(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationNewAdapter(mContext, productList);
        productAdapter.d(false);
        productAdapter.c(false);
        productAdapter.a(true);
        productAdapter.b(false);
        list_product.setAdapter(productAdapter);

    }

    @Override
    public void addListneer() {

    }

    /**
     * The four codes must differ so onActivityResult can tell the results apart: 1001, 0x1111
     * (4369), 0x1003 (4099) and 1002 are all distinct.
     */
    private final int warehouseRequest = 1001;
    private final int typeRequest = 0x1111;
    private final int productRequest = 0x1003;
    private final int accessoryRequest = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequest) {
            if (resultCode == RESULT_OK && data != null) {
                // The old ID is captured before the field is overwritten, so both lists are
                // emptied only when the new warehouse has a different ID. For example, with old ID
                // A, picking A again keeps the lists, while picking B clears both.
                String wareHouseId = warehouse != null ? warehouse.getID() : null;

                warehouse = data.getParcelableExtra("Data");
                if (warehouse != null && !warehouse.getID().equals(wareHouseId)) {
                    accessoryList.clear();
                    accessoryAdapter.notifyDataSetChanged();
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                // A warehouse reporting 0 is treated as accessory mode (1). This means
                // updateSelectLayout never sees 0 from this path.
                productType = warehouse.getProductType();
                if (productType == 0) {
                    productType = 1;
                }
                // A suffix is added only for type 1 or 2. Any other type leaves the previous
                // label, which submit checks for emptiness.
                if (warehouse.getType() == 1) {
                    tv_warehouse.setText(warehouse.getName() + "（良品）");
                } else if (warehouse.getType() == 2) {
                    tv_warehouse.setText(warehouse.getName() + "（废品）");
                }
                updateSelectLayout();
            }
        } else if (requestCode == accessoryRequest) { // 配件
            // A null or empty returned list leaves accessoryList as it was, but productList is
            // still cleared. A non-empty result replaces the whole accessory list.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
                if (list != null && list.size() > 0) {
                    accessoryList.clear();
                    accessoryList.addAll(list);
                }
                productList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == productRequest) { // 产品
            if (resultCode == RESULT_OK && data != null) {
                // Any non-null returned list, even an empty one, replaces productList.
                // accessoryList is cleared in every case.
                ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
                if (list != null && list.size() >= 0) {
                    productList.clear();
                    productList.addAll(list);
                }
                accessoryList.clear();
                productAdapter.notifyDataSetChanged();
                accessoryAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == typeRequest) { // 出库类别
            if (resultCode == RESULT_OK && data != null) {
                // The displayed name and the categoryId used by submit both come from the returned
                // bean.
                selectedInType = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");
                tv_type.setText(selectedInType.getName());
                categoryId = selectedInType.getID();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_out_storage;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only messages equal to QR_CONTINIUITY are handled, and their extra is the scanned text
        // used as the search key. productType 1 routes to the accessory lookup, and every other
        // value, including 0 and 2, routes to the product lookup.
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) { // 配件
                handleAccessoryScan(event.getExtra());
            } else {
                handleProductScan(event.getExtra());
            }
        }
    }

    /**
     * Handles all seven views bound in the view binder, choosing the action by the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_include_title: // 返回
                finish();
                break;
            case R.id.open_main_view: // 打开主页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.warehouse_view: // 选择仓库
                Intent warehouseIntent = new Intent(this, WarehousesActivity.class);
                // The current warehouse, which is null on the first visit, is passed along. The
                // choice returns under warehouseRequest.
                warehouseIntent.putExtra("wareHouseFlag", warehouse);
                warehouseIntent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(warehouseIntent, warehouseRequest);
                break;
            case R.id.type_view: // 出库类别
                Intent typeIntent = new Intent(this, InStorageTypeActivity.class);
                typeIntent.putExtra("type", 2);
                typeIntent.putExtra("title", "选择出库类别");
                typeIntent.putExtra("selectBean", selectedInType);
                startActivityForResult(typeIntent, typeRequest);
                break;
            case R.id.submit_view: // 提交
                // Checks run in order, and the first failure shows a toast and stops: the
                // warehouse label, then the category, then the list for the active productType.
                // For example, with a category set, productType 2 and an empty productList, the
                // result is the product prompt. The warehouse check reads the label text, not the
                // warehouse field.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choose_warehouse);
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择类别");
                    return;
                }
                if (productType == 1 && accessoryList.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                if (productType == 2 && productList.size() == 0) {
                    showToast("请选择产品");
                    return;
                }

                submitOrder(); // 提交
                break;
            case R.id.add_view: // 添加
                if (null == warehouse) {
                    Toast.makeText(this, R.string.choose_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current selection is sent so the picker starts from the items already
                // chosen. Its result replaces the whole list in onActivityResult.
                if (warehouse != null && productType == 1) {
                    Intent addProductIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    addProductIntent.putExtra("checkedAccessoryFlag", accessoryList);
                    addProductIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(addProductIntent, accessoryRequest);
                } else if (warehouse != null && productType == 2) {
                    Intent addProductIntent = new Intent(this, ChooseProductMultiActivity.class);
                    addProductIntent.putExtra("checkedAccessoryFlag", productList);
                    addProductIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(addProductIntent, productRequest);
                }
                break;
            case R.id.scan_view: // 扫码
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested permission. Only a granted
                    // CAMERA opens the scanner, a granted storage permission does nothing, and
                    // each denied permission shows the camera toast. The scanner is started
                    // without a request code, so this activity reads scan results in
                    // onMessageEvent rather than onActivityResult.
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        if (warehouse != null && productType == 1) {
                                            Intent ccqIntent = new Intent(this, QrContinuityActivity.class);
                                            startActivity(ccqIntent);
                                        } else if (warehouse != null && productType == 2) {
                                            Intent ccqIntent = new Intent(this, QrContinuityActivity.class);
                                            startActivity(ccqIntent);
                                        }
                                    }
                                } else {
                                    Toast.makeText(this, getString(R.string.open_camera_permisson), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Builds a GET URL from the service space, the network, the current warehouse ID, the
     * URL-encoded scanned text as searchkey, and the first page of 20 rows. warehouse must be
     * non-null here. Only the first returned accessory stock entry is used.
     */
    private void handleAccessoryScan(String QR_CONTINIUITY) {
        // 配件
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouse.getID()
                + "&searchkey=" + Uri.encode(QR_CONTINIUITY) + "&pageIndex=1&pageSize=20";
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
                Gson gson = new Gson();
                OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> list = organizeInventoryBean.getResultValue().getAccessoryStock();
                    // An entry counts as a duplicate when its accessory ID matches one already
                    // listed. For example, if the list holds ID X and the scan returns X first, a
                    // toast is shown and nothing is added. productList is cleared even when the
                    // search returns no rows. A non-zero result code leaves both lists untouched.
                    if (!list.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getAccessory().getID().equals(list.get(0).getAccessory().getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            accessoryList.add(list.get(0));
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
     * Same request as the accessory lookup. Here the product stock is read, duplicates are matched
     * by product ID, and accessoryList is cleared instead.
     */
    private void handleProductScan(String QR_CONTINIUITY) {
        showLoadingDialog();
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouse.getID()
                + "&searchkey=" + Uri.encode(QR_CONTINIUITY) + "&pageIndex=1&pageSize=20";

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> list = organizeInventoryBean.getResultValue().getProductStock();
                    if (!list.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getProduct().getID().equals(list.get(0).getProduct().getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            productList.add(list.get(0));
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

    private void submitOrder() {
        // The order is built and serialised with Gson before the request. The loading dialog is
        // hidden in onFinished. ResultCode 0 shows a toast and closes the screen, any other code
        // shows the server's ErrorMsg, and a response that fails to parse is only printed.
        String url = ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        showLoadingDialog();

        Gson gson = new Gson();
        String params = gson.toJson(stockOrder);

        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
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
                    JSONObject jb = new JSONObject(result);
                    int resultCode = jb.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("新建成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, jb.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 非配件和产品 隐藏
    private void updateSelectLayout() {
        // The layout is hidden for 0 and shown with a matching label for 1 or 2. Any other value
        // leaves it unchanged.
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

    @NonNull
    private StockOrder buildStockOrder() { // 业务构建
        StockOrder order = new StockOrder();
        order.setServiceSpaceID(getPreferences().getServiceSpaceId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            order.setWarehouseID(warehouse.getID());
            order.setWarehouseName(warehouse.getName());
            order.setAccessoryType(warehouse.getType()); // 配件类型，1-良品，2 废品
        }

        // Every order built here carries type 2, the same value passed as type to the category
        // picker.
        order.setType(2);
        order.setCategoryID(Integer.valueOf(categoryId));
        order.setCategoryName(tv_type.getText().toString());
        order.setRecipientName(tv_recipient_name.getText().toString());
        order.setOperatorID(getPreferences().getUserId());
        order.setOperatorName(getPreferences().getUserName());
        order.setRemark(edit_remark.getText().toString());

        // One detail is added per item of the list selected by productType, with the count taken
        // from each bean. Any other productType yields an empty details list.
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // 配件
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());

                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getAccessory().getID());
                accessory.setCode(bean.getAccessory().getCode());
                accessory.setName(bean.getAccessory().getName());

                detailsEntity.setAccessory(accessory);
                details.add(detailsEntity);
            }

        }
        // 产品
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());

                // Product items reuse AccessoryEntity and setAccessoryCount, and are attached
                // through setAccessoryProduct instead of setAccessory.
                StockOrder.DetailsEntity.AccessoryEntity entity = new StockOrder.DetailsEntity.AccessoryEntity();
                entity.setID(bean.getProduct().getID());
                entity.setCode(bean.getProduct().getCode());
                entity.setName(bean.getProduct().getName());

                detailsEntity.setAccessoryProduct(entity);
                details.add(detailsEntity);
            }

        }

        order.setDetails(details);

        return order;
    }

}
