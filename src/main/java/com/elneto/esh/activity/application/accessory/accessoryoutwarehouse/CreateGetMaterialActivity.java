/*
 * Screen that builds a material requisition, a StockOrder of type 2, from one warehouse for one
 * chosen staff recipient. The user picks a warehouse and a staff member through activities started
 * for result. Then, depending on the warehouse's productType, the user fills either the accessory
 * list or the product list, from a multi-select picker or from codes scanned in
 * QrContinuityActivity and delivered over EventBus. Every path that fills one list clears the
 * other, and changing to a different warehouse clears both. On submit the checks run in order,
 * buildStockOrder turns the edited lists into order details, and submitOrder posts them as JSON
 * and closes the screen when the server reports ResultCode 0.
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

import com.elneto.esh.activity.application.office.approval.ChooseStaffActivity;
import com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.common.ChooseProductMultiActivity;
import com.elneto.esh.activity.common.QrContinuityActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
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

/**
 * 创建领料单
 */

public class CreateGetMaterialActivity extends BaseAnnotationActivity {

    /**
     * These fields are set and cleared by CreateGetMaterialActivity$$ViewBinder, so they must stay
     * package-visible and non-final; they are null before binding and after unbind.
     */
    TextView tv_staff;
    Button btn;
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    ExpendListView list_accessory;
    ExpendListView list_product;

    /**
     * The adapters wrap accessoryList and productList directly, so a change to either list shows
     * only after the matching notifyDataSetChanged call.
     */
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;

    /**
     * Null until the first warehouse result arrives; adding and scanning refuse to start while it
     * is null.
     */
    private Warehouses selectedWarehouse;//选择的仓库
    /**
     * 1 selects the accessory list and picker, 2 selects the product list and picker; a warehouse
     * reporting 0 is mapped to 1 in onActivityResult. For any other value no picker opens and
     * buildStockOrder adds no details.
     */
    private int productType;//仓库类型
    TitleLayout tl;
    private RxPermissions rxPermissions;

    /**
     * Set by the duplicate search in the scan callbacks and reset to false after each response
     * with ResultCode 0, so every scan starts its check clean.
     */
    private boolean accessoryDuplicate;
    private boolean productDuplicate;


    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; scanned codes reach onMessageEvent only
        // while registered.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {
        // 获取权限
        rxPermissions = new RxPermissions(this);
        // The close button opens MainActivity with a fragment_type extra of 3 instead of finishing
        // this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {

            @Override
            public void onClose() {

                Intent intent = new Intent(mContext,MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        });

        hideLoadingDialog();

        // Adapters are set to hide price and delete (rows show no stock) and to allow editing counts. The edited
        // counts are what buildStockOrder sends.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setCountEditable(true);
        accessoryAdapter.setShowDelete(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setShowPrice(false);
        productAdapter.setCountEditable(true);
        productAdapter.setShowDelete(false);
        list_product.setAdapter(productAdapter);
    }


    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_get_material;
    }



    /**
     * Filled from ChooseStaffActivity in single-select mode. Only the first entry is shown and
     * sent as recipient, and add, scan and submit all refuse while the list is empty.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();
    /**
     * These request codes tell the four picker results apart in onActivityResult.
     */
    private final int REQUEST_CHOOSE_STAFF = 11112;
    private final int REQUEST_WAREHOUSE = 1001;
    private final int REQUEST_PRODUCT = 4099;
    private final int REQUEST_ACCESSORY = 1002;
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old warehouse ID is read before the new one replaces it, so the lists are cleared
        // only when a different warehouse is chosen. Example: old ID A and new ID A keep the rows;
        // old A and new B empty both lists. With no earlier warehouse, id stays null and equals
        // returns false, so the lists are cleared.
        if (requestCode == REQUEST_WAREHOUSE && resultCode == RESULT_OK && data != null) {

            String id = null;
            if (selectedWarehouse != null) {
                id = selectedWarehouse.getID();
            }
            selectedWarehouse = data.getParcelableExtra("Data");

            if (selectedWarehouse != null && !selectedWarehouse.getID().equals(id)) {
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }

            productType = selectedWarehouse.getProductType();
            // A product type of 0 is treated as an accessory warehouse.
            if (productType == 0) {
                productType = 1;
            }

            // Only types 1 and 2 get a label. For any other type tv_warehouse keeps its previous
            // text, and submit checks that text, so a first pick of another type leaves submit
            // blocked.
            if (selectedWarehouse.getType() == 1) {
                tv_warehouse.setText(selectedWarehouse.getName() + "（良品）");
            } else if (selectedWarehouse.getType() == 2) {
                tv_warehouse.setText(selectedWarehouse.getName() + "（废品）");
            }

            //listview显示
            updateListVisibility();

        } else if (requestCode == REQUEST_ACCESSORY && resultCode == RESULT_OK && data != null) {
            // The picker was handed the current list as checkedAccessoryFlag, and its result
            // replaces the list instead of extending it. A null or empty result leaves the
            // accessories as they were, but the product list is cleared either way.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessorys = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (accessorys != null && accessorys.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(accessorys);
            }
            productList.clear();

            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK && data != null) {
            // Any non-null result, even an empty one, replaces productList, and the accessory list
            // is then cleared.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> product = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (product != null && product.size() >= 0) {
                productList.clear();
                productList.addAll(product);
            }
            accessoryList.clear();

            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CHOOSE_STAFF && resultCode == RESULT_OK && data != null) {
            // The staff list is rebuilt from the result, and its first entry becomes the displayed
            // recipient.
            selectedStaffs.clear();
            ArrayList<ApprovalStaff> approvalStaffs = data.getParcelableArrayListExtra("Data");
            selectedStaffs.addAll(approvalStaffs);
            tv_staff.setText(selectedStaffs.get(0).getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Only QR_CONTINIUITY messages are handled; each carries one scanned code in its extra.
        // productType is read when the message arrives, so the current warehouse decides which
        // list receives the code.
        if (messageEvent.getMessage().equals("QR_CONTINIUITY")) {

            if (productType == 1) {
                addAccessoryByCode(messageEvent.getExtra());
            } else {
                addProductByCode(messageEvent.getExtra());
            }
        }
    }

    /**
     * Searches the selected warehouse's stock for the code, first page of 20 results, and adds
     * only the first accessory found.
     */
    private void addAccessoryByCode(String code) {

        // Uri.encode escapes the scanned code so characters such as & or spaces cannot break the
        // query; for example A&B is sent as A%26B.
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + selectedWarehouse.getID() + "&searchkey=" + Uri.encode(code)  + "&pageIndex=1&pageSize=20";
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

                OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryOutDetailEntities = organizeInventoryBean.getResultValue().getAccessoryStock();

                    if (!accessoryOutDetailEntities.isEmpty()) {
                        //防重复添加
                        for (int i = 0; i < accessoryList.size(); i++) {
                            // Matching is by accessory ID. Example: rows with IDs X and Y plus a
                            // scan returning X shows the already-added toast, and nothing is
                            // appended.
                            if (accessoryList.get(i).getAccessory().getID().equals(accessoryOutDetailEntities.get(0).getAccessory().getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }

                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            accessoryList.add(accessoryOutDetailEntities.get(0));
                        }
                    }

                    // The product list is cleared even when nothing was added, which keeps the two
                    // lists exclusive.
                    productList.clear();

                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    // A nonzero result code only shows a toast; both lists stay untouched.
                    showToast("暂无相关配件");
                }
            }
        });
    }

    /**
     * Mirrors addAccessoryByCode for product warehouses. It reads getProductStock, compares
     * product IDs and clears the accessory list instead.
     */
    private void addProductByCode(String code) {
        showLoadingDialog();
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + selectedWarehouse.getID() + "&searchkey=" + Uri.encode(code) + "&pageIndex=1&pageSize=20";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);

                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> productOutDetailEntities = organizeInventoryBean.getResultValue().getProductStock();

                    if (!productOutDetailEntities.isEmpty()) {
                        //防重复添加
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getProduct().getID().equals(productOutDetailEntities.get(0).getProduct().getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            productList.add(productOutDetailEntities.get(0));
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
     * Dispatches the five click targets bound by the view binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse://仓库点击
                Intent intent = new Intent(this, WarehousesActivity.class);
                // The current warehouse, possibly null, is passed so the picker can show it.
                intent.putExtra("wareHouseFlag", selectedWarehouse);
                intent.putExtra("warehouseTypeFalg", 1);
                startActivityForResult(intent, REQUEST_WAREHOUSE);
                break;
            case R.id.rl_staff:
                // ---选择收货人
                Intent staffIntent = new Intent(getApplicationContext(),
                        ChooseStaffActivity.class);
                // The current selection is passed to the picker, which is opened in single-select
                // mode with staff removal disabled.
                staffIntent.putParcelableArrayListExtra("selectedApprovalStaffFlag", selectedStaffs);
                staffIntent.putExtra("isSingleSelectedFlag", true);

                staffIntent.putExtra("isRemoveStaffFlag", false);
                startActivityForResult(staffIntent, REQUEST_CHOOSE_STAFF);
                break;

            case R.id.iv_chooseAccessory://添加点击
                // The warehouse is checked before the staff, the same order the scan branch uses.
                if (selectedWarehouse == null) {
                    Toast.makeText(CreateGetMaterialActivity.this, R.string.choice_outstorage_wareHouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                // Only productType 1 or 2 opens a picker; any other value makes the click do
                // nothing.
                if (selectedWarehouse != null && productType == 1) {// 如果是备件仓库，选择备件（多选）
                    Intent accessoryIntent = new Intent(CreateGetMaterialActivity.this, ChooseAccessoryProductMultiActivity.class);
                    accessoryIntent.putExtra("checkedAccessoryFlag", accessoryList);
                    accessoryIntent.putExtra("warehouseId", selectedWarehouse.getID());
                    startActivityForResult(accessoryIntent, REQUEST_ACCESSORY);

                } else if (selectedWarehouse != null && productType == 2) {//进入产品仓库
                    Intent productIntent = new Intent(CreateGetMaterialActivity.this, ChooseProductMultiActivity.class);
                    productIntent.putExtra("checkedAccessoryFlag", productList);
                    productIntent.putExtra("warehouseId", selectedWarehouse.getID());
                    startActivityForResult(productIntent, REQUEST_PRODUCT);
                }
                break;

            case R.id.iv_scanner:// 扫描点击
                if (selectedWarehouse == null) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }

                // 校验相机权限
                if (rxPermissions != null) {
                    // requestEach emits one result per permission. A denial of either one shows
                    // the toast, and only a granted CAMERA opens the scanner. Example: camera
                    // granted and storage denied opens the scanner and also shows the denial
                    // toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(CreateGetMaterialActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        // Both branches start the same scanner; productType only
                                        // matters later, in onMessageEvent, to pick the list that
                                        // receives codes.
                                        if (selectedWarehouse != null && productType == 1) {
                                            Intent scanIntent = new Intent(CreateGetMaterialActivity.this, QrContinuityActivity.class);
                                            startActivity(scanIntent);
                                        } else if (selectedWarehouse != null && productType == 2) {
                                            Intent scanIntent = new Intent(CreateGetMaterialActivity.this, QrContinuityActivity.class);
                                            startActivity(scanIntent);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.btn:// 提交
                // The warehouse is checked through the displayed text, not selectedWarehouse.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }

                if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                // Row counts are not checked here; they come from the editable count fields in the
                // adapters.
                if (productType == 1 && accessoryList.size() == 0) { // 备件，购物车列表大小为0
                    showToast("请选择配件");
                    return;
                }

                if (productType == 2 && productList.size() == 0) { // 产品
                    showToast("请选择产品");
                    return;
                }
                // 防止快速点击
                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }


                break;
        }
    }

    private void submitOrder() {
        // The button stays unclickable until onFinished, so no second order can be posted while
        // this request runs.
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
                    JSONObject jsonObject = new JSONObject(result);
                    // On ResultCode 0 the screen closes; otherwise the server's ErrorMsg is shown.
                    // A response that fails to parse is only printed, and the screen stays open.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("创建成功");
                        finish();
                    } else {
                        String message = jsonObject.getString("ErrorMsg");
                        showToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the order from the current screen state and reads selectedStaffs.get(0), so it relies
     * on the staff check done before submit.
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();

        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());

        if (selectedWarehouse != null) {
            stockOrder.setWarehouseID(selectedWarehouse.getID());
            stockOrder.setWarehouseName(selectedWarehouse.getName());
            stockOrder.setAccessoryType(selectedWarehouse.getType());
        }



        // Every order built here has type 2.
        stockOrder.setType(2);
        stockOrder.setRecipientID(selectedStaffs.get(0).getID());
        stockOrder.setRecipientName(selectedStaffs.get(0).getName());


        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());

        List<StockOrder.DetailsEntity> detailsEntities = new ArrayList<>();

        // Only the list matching productType becomes details. Accessory rows go into setAccessory
        // and product rows into setAccessoryProduct, each as an AccessoryEntity with ID, code and
        // name.
        if (productType == 1) { // 备件
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getAccessory().getID());
                accessoryEntity.setCode(bean.getAccessory().getCode());
                accessoryEntity.setName(bean.getAccessory().getName());
                detailsEntity.setAccessory(accessoryEntity);
                detailsEntities.add(detailsEntity);
            }
        }

        if (productType == 2) { // 产品
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                // Product quantities are also sent in the accessoryCount field.
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getProduct().getID());
                accessoryEntity.setCode(bean.getProduct().getCode());
                accessoryEntity.setName(bean.getProduct().getName());
                detailsEntity.setAccessoryProduct(accessoryEntity);
                detailsEntities.add(detailsEntity);
            }
        }


        stockOrder.setDetails(detailsEntities);

        return stockOrder;
    }

    //根据仓库类型 动态隐藏布局
    private void updateListVisibility() {
        // rl holds the add row, and tv labels it for the current type; other values leave both as
        // they were.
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
