/*
 * Screen for creating a stock order that returns accessories or products held by one chosen staff
 * member to a chosen warehouse. The user picks a warehouse and a staff member through child
 * activities, and onActivityResult stores both. The warehouse's product type sets operationType,
 * which decides whether the accessory list or the product list is used for picking, QR scanning
 * and the order details. Items arrive either from a picker activity or one at a time from a scan
 * delivered over EventBus, and each source clears the other list. Submitting builds a StockOrder
 * from the shared fields and posts it as JSON.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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
import com.elneto.esh.activity.common.ChooseProductMultipleReturnActivity;
import com.elneto.esh.activity.common.QrContinuityActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.common.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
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

public class CreateReturnMaterialActivity extends BaseAnnotationActivity {

    public CreateReturnMaterialActivity() {
    }

    /**
     * These views are assigned by CreateReturnMaterialActivity$$ViewBinder.bind and set back to
     * null by its unbinder.
     */
    TitleLayout tl;
    EditText edit_remark;
    ExpendListView list_accessory;
    ExpendListView list_product;
    RelativeLayout rl;
    TextView tv;
    TextView tv_warehouse;
    Button btn;
    TextView tv_staff;
    /**
     * Created in initView. The scanner branch of onViewClicked checks it for null before
     * requesting permissions.
     */
    private RxPermissions rxPermissions;

    @Override
    public void initData() {
        // Registering here lets onMessageEvent receive scan results; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);

        // Closing from the title bar starts MainActivity with fragment_type 3; this screen is not
        // finished at that point.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent i = new Intent(mContext, MainActivity.class);
                i.putExtra("fragment_type", 3);
                startActivity(i);
            }
        });
        hideLoadingDialog();

        // Both adapters are built over the activity's own lists. Any change to accessoryList or
        // productList appears on screen only after notifyDataSetChanged is called on the matching
        // adapter.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setUseCurrentCount(true);
        accessoryAdapter.setIgnoreHoldLimit(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setCountFirst(true);
        productAdapter.setIgnoreHoldenLimit(false);
        list_product.setAdapter(productAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_material;
    }

    @Override
    public void addListneer() {

    }

    /**
     * The four request codes (1001, 1002, 4099 and 11112) must stay distinct, because
     * onActivityResult tells the pickers apart by code alone.
     */
    private final int staffRequestCode = 11112;
    /**
     * The staff picker is opened in single-select mode, and the code reads only index 0 as the
     * chosen staff member.
     */
    private ArrayList<ApprovalStaff> staffs = new ArrayList<>();
    /**
     * Null until a warehouse is picked; the pick and scan branches check it before going on.
     */
    private Warehouses warehouse;
    /**
     * Copied from the chosen warehouse and sent as the type filter to the pickers and to both
     * searches.
     */
    private int warehouseType;//0不知道， 1良品，2废品
    /**
     * Set from the warehouse's product type, with 0 mapped to 1, so after a warehouse pick it is 0
     * only if the warehouse was never chosen.
     */
    private int operationType;//0不知道， 1配件，2产品

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old ID is captured before the field is overwritten so that a changed warehouse can
        // be detected. Picking the same warehouse again keeps the items already selected.
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            String warehouseId = null;
            if (warehouse != null) warehouseId = warehouse.getID();

            warehouse = data.getParcelableExtra("Data");
            // 查看仓库是否变化
            if (warehouse != null && !warehouse.getID().equals(warehouseId)){
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }

            // Example: a warehouse with Type 2 and ProductType 0 gives warehouseType 2,
            // operationType 1, and a label made of the warehouse name plus the scrap suffix.
            warehouseType = warehouse.getType();
            operationType = warehouse.getProductType();
            // 0 时按配件处理
            if (operationType == 0) operationType = 1;
            // A type other than 1 or 2 leaves the previous label text in place.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");
            }
            // Shows the pick row with the caption that matches the new operationType.
            refreshListVisibility();
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<AccessoryItemDetail> accessoryItemDetails = data.getParcelableArrayListExtra("Data");
            if (accessoryItemDetails != null && accessoryItemDetails.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(accessoryItemDetails);

                // Each returned count is moved into holdenCount and the return count restarts at
                // 1. Example: an item that comes back with count 5 ends with holdenCount 5 and
                // count 1.
                for (int i = 0; i < accessoryList.size(); i++) {
                    accessoryList.get(i).setHoldenCount(accessoryList.get(i).getCount());
                    accessoryList.get(i).setCount(1);
                }
            }

            productList.clear();

            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();

        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // Product results come back as a Serializable list, not as Parcelables as in the other
            // branches.
            ArrayList<ProductNewBean.ResultValueBean.Bean> resultValueBeans = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");

            if (resultValueBeans != null && resultValueBeans.size() >= 0) {
                productList.clear();
                productList.addAll(resultValueBeans);
            }

            // This loop also runs when no result came back, resetting the count of every product
            // already in the list to 1.
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).setHoldenCount(productList.get(i).getCount());
                productList.get(i).setCount(1);
            }
            accessoryList.clear();

            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();

        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK && data != null) {
            // The previous staff ID is read before the list is cleared. It is null when no staff
            // member was chosen yet, so the first pick always counts as a change.
            String staffId = staffs.isEmpty() ? null : String.valueOf(staffs.get(0).getID());
            staffs.clear();
            ArrayList<ApprovalStaff> list = data.getParcelableArrayListExtra("Data");
            staffs.addAll(list);
            tv_staff.setText(staffs.get(0).getName());
            // Items held by the previous staff member do not belong to the new one.
            if (!String.valueOf(staffs.get(0).getID()).equals(staffId)) {
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Backs the accessory adapter and is handed to the accessory picker as the items already
     * checked.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * Backs the product adapter and is handed to the product picker as the items already checked.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private final int warehouseRequestCode = 1001;
    private final int productRequestCode = 4099;
    private final int accessoryRequestCode = 1002;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can change the lists and adapters directly. Only the
     * QR_CONTINIUITY message is handled; its extra is the scanned text, searched as an accessory
     * when operationType is 1 and as a product otherwise, including 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (operationType == 1) {
                searchAccessory(event.getExtra());
            } else {
                searchProduct(event.getExtra());
            }
        }
    }

    /**
     * Per-search flags: set when the scanned item is already in the list, then reset to false
     * after the adapters are refreshed.
     */
    private boolean accessoryAdded;
    private boolean productAdded;

    /**
     * Single handler for the five views that the binder wires, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn://提交
                // Submitting needs a warehouse label, a staff member and, for the current
                // operationType, a non-empty list. The first check that fails shows a toast and
                // stops.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                if (staffs.isEmpty()){
                    showToast("请选择员工");
                    return;
                }
                if (operationType == 1 && accessoryList.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                if (operationType == 2 && productList.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                submitOrder();
                break;
            case R.id.iv_chooseAccessory:// 选择配件/产品
                // Picking needs both a warehouse and a staff member, since the picker is filtered
                // by warehouse type and by the staff member's ID.
                if (warehouse == null) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                if (staffs.isEmpty()){
                    showToast("请选择员工");
                    return;
                }
                if (warehouse != null && operationType == 1) {
                    Intent i = new Intent(this, UserAccessoryActivity.class);
                    // The current list is passed in so that the picker can show those items as
                    // checked. Its result then replaces the list in onActivityResult.
                    i.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                    i.putExtra("warehouseTypeFalg", warehouseType);
                    i.putExtra("type", operationType);
                    i.putExtra("userId",staffs.get(0).getID());
                    startActivityForResult(i, accessoryRequestCode);

                } else if (warehouse != null && operationType == 2) {
                    Intent i = new Intent(this, ChooseProductMultipleReturnActivity.class);
                    i.putExtra("checkedProductFlag", productList);
                    i.putExtra("warehouseTypeFalg", warehouseType);
                    i.putExtra("userId",staffs.get(0).getID());
                    startActivityForResult(i, productRequestCode);
                }
                break;
            case R.id.iv_scanner:// 二维码
                if (warehouse == null) {
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                // Scanning needs a staff member because both searches put staffs.get(0)'s ID into
                // the query.
                if (staffs.isEmpty()){
                    showToast("请选择员工");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach reports each permission on its own. Only the CAMERA grant opens
                    // the scanner, whose results come back through onMessageEvent.
                    rxPermissions
                            .requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe((Consumer<Permission>) granted -> {
                                if (granted.granted) {
                                    if (granted.name.equals("android.permission.CAMERA")) {
                                        if (warehouse != null && operationType == 1) {
                                            startActivity(new Intent(this, QrContinuityActivity.class));

                                        } else if (warehouse != null && operationType == 2) {
                                            startActivity(new Intent(this, QrContinuityActivity.class));
                                        }
                                    }
                                } else {
                                    Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.rl_staff://选择员工
                // Opens the staff picker in single-select mode with the current choice
                // preselected.
                Intent i = new Intent(getApplicationContext(), ChooseStaffActivity.class);
                i.putParcelableArrayListExtra("selectedApprovalStaffFlag", staffs);
                i.putExtra("isSingleSelectedFlag", true);
                i.putExtra("isRemoveStaffFlag", false);
                startActivityForResult(i, staffRequestCode);
                break;
            case R.id.rl_warehouse:// 选择仓库
                // The warehouse picker receives the current warehouse and the type filter 0.
                Intent intent = new Intent(this, WarehousesActivity.class);
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);
                break;
        }
    }

    /**
     * Looks up the scanned text among the chosen staff member's accessories of the current
     * warehouseType, on the first page of 20, and adds only the first match. Uri.encode keeps
     * characters such as & or spaces in the scan from breaking the query.
     */
    private void searchAccessory(String scanResult) {
        String url = ConstantValue.getAccessoriesByUserIdUrl + "?serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID") + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID")
                + "&userId=" + staffs.get(0).getID() + "&type=" + warehouseType + "&pageIndex=1&pageSize=20&searchKey=" + Uri.encode(scanResult);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                AccessoryResult result = new Gson().fromJson(response, AccessoryResult.class);
                // A result code of 0 means success. Any other code shows the no-match toast and
                // leaves both lists unchanged.
                if (result.getResultCode() == 0) {
                    List<AccessoryItemDetail> items = result.getResultValue();
                    if (!items.isEmpty()) {
                        // A match whose ID is already in the list is not added a second time; a
                        // toast reports it instead.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(items.get(0).getID())) {
                                showToast("该配件已添加");
                                accessoryAdded = true;
                                break;
                            }
                        }
                        if (!accessoryAdded) {
                            showToast("添加成功");
                            // As with picker results, the fetched count becomes holdenCount and
                            // the return count starts at 1.
                            items.get(0).setHoldenCount(items.get(0).getCount());
                            items.get(0).setCount(1);
                            accessoryList.add(items.get(0));
                        }
                    }

                    // Adding an accessory clears the products, so one order holds only one kind of
                    // item.
                    productList.clear();

                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();

                    accessoryAdded = false;
                } else {
                    showToast("暂无相关配件");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog shown before the request once the request has finished.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Same flow as searchAccessory but against the product endpoint: warehouseType is appended
     * right after the base URL, and the space and network IDs come from the dedicated preference
     * getters.
     */
    private void searchProduct(String scanResult) {
        showLoadingDialog();
        HttpRequestUtils.httpGet(ConstantValue.getProductsByUserIdTypeUrl + warehouseType + "&searchKey=" + Uri.encode(scanResult) + "&serviceSpaceId="
                        + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&pageIndex=1&pageSize=20" + "&userId=" + staffs.get(0).getID(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        ProductSearchBean bean = new Gson().fromJson(response, ProductSearchBean.class);
                        if (bean.getResultCode() == 0) {
                            List<ProductNewBean.ResultValueBean.Bean> list = bean.getResultValue();

                            if (!list.isEmpty()) {
                                for (int i = 0; i < productList.size(); i++) {
                                    if (productList.get(i).getID().equals(list.get(0).getID())) {
                                        showToast("该产品已添加");
                                        productAdded = true;
                                        break;
                                    }
                                }
                                if (!productAdded) {
                                    showToast("添加成功");
                                    list.get(0).setHoldenCount(list.get(0).getCount());
                                    list.get(0).setCount(1);
                                    productList.add(list.get(0));
                                }
                            }

                            // Adding a product clears the accessories, so one order holds only
                            // products.
                            accessoryList.clear();

                            productAdapter.notifyDataSetChanged();
                            accessoryAdapter.notifyDataSetChanged();

                            productAdded = false;
                        } else {
                            showToast("暂无相关产品");
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The button stays unclickable until onFinished, which blocks a second order while one is
        // in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrderUrl;
        // buildStockOrder reads warehouse, staffs and the lists, all of which the submit branch
        // has already checked.
        StockOrder order = buildStockOrder();
        String json = new Gson().toJson(order);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);

                    // On success the screen closes. Otherwise the server's ErrorMsg is shown and
                    // the user can edit and submit again. A response that cannot be parsed is only
                    // logged.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("创建成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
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
                // Re-enabled here so that this step follows the request whatever its outcome.
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Copies the session IDs and the operator from the preferences, the warehouse, the staff
     * member at index 0 as recipient and the remark, then sets type 1.
     */
    private StockOrder buildStockOrder() {
        StockOrder order = new StockOrder();
        order.setServiceSpaceID(getPreferences().getServiceSpaceId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            order.setWarehouseID(warehouse.getID());
            order.setWarehouseName(warehouse.getName());
            order.setAccessoryType(warehouse.getType());
        }
        order.setType(1);
        order.setRecipientID(staffs.get(0).getID());
        order.setRecipientName(staffs.get(0).getName());
        order.setOperatorID(getPreferences().getUserId());
        order.setOperatorName(getPreferences().getUserName());
        order.setRemark(edit_remark.getText().toString());

        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // Only the list that matches operationType becomes details. Each detail takes the item's
        // current count, which starts at 1 when the item is added, not its holdenCount.
        if (operationType == 1) {
            for (AccessoryItemDetail accessoryItem : accessoryList) {
                StockOrder.DetailsEntity detail = new StockOrder.DetailsEntity();
                detail.setAccessoryCount(accessoryItem.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(accessoryItem.getID());
                accessory.setCode(accessoryItem.getCode());
                accessory.setName(accessoryItem.getName());
                detail.setAccessory(accessory);
                details.add(detail);
            }
        }
        // Products use the same detail and entity types but are set through setAccessoryProduct
        // instead of setAccessory; their count still goes into AccessoryCount.
        if (operationType == 2) {
            for (ProductNewBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity detail = new StockOrder.DetailsEntity();
                detail.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getID());
                accessory.setCode(bean.getCode());
                accessory.setName(bean.getName());
                detail.setAccessoryProduct(accessory);
                details.add(detail);
            }
        }
        order.setDetails(details);
        return order;
    }

    /**
     * 刷新存放配件或者产品列表可见性
     */
    private void refreshListVisibility() {
        // rl is hidden for operationType 0 and shown for 1 and 2, with tv set to the matching
        // caption; any other value changes nothing.
        if (operationType == 0) {
            rl.setVisibility(View.GONE);
        } else if (operationType == 1) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");

        } else if (operationType == 2) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择产品");
        }
    }
}
