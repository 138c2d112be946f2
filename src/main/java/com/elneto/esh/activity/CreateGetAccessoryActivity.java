/*
 * Builds a stock requisition order from a chosen warehouse and either a list of accessories or a
 * list of products, then posts it to the server as a new order or as an edit of an existing one.
 * onCreate sets up views and adapters, fills the form from an optional order passed in, and then
 * registers adapter listeners that keep the chosen lists in step with edits made in the rows.
 * Picker screens return through onActivityResult, which swaps the warehouse or one item list and
 * clears the other kind of item. productType (1 accessories, 2 products, 0 not yet known) decides
 * which list is shown, checked and sent, and buildStockOrder turns this state into the posted
 * JSON.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ChooseProductMultipleActivity;
import com.elneto.esh.adapter.AccessoryOperationAdapter;
import com.elneto.esh.adapter.ProductOperationAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.domain.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateGetAccessoryActivity extends BaseActivity implements View.OnClickListener {
    private AccessoryOperationAdapter addAccessoryAdapter;
    /**
     * Backing list of the accessory adapter, also sent to the accessory picker as the already
     * checked items; it is cleared and refilled rather than reassigned, so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<AccessoryItemDetail> addBeijianList = new ArrayList<>();
    /**
     * Accessories that buildStockOrder sends when productType is 1; it is filled alongside
     * addBeijianList and rebuilt from the adapter's list whenever the adapter reports a change, so
     * counts edited in the rows reach the order.
     */
    private List<AccessoryItemDetail> chooseAccessoryList = new ArrayList<>();
    private Preferences preferences;
    private TextView apply_name_textview, applyer_name_textview;
    private EditText explain_edittext;
    /**
     * WAREHOUSE_REQUEST_CODE and ACCESSORY_REQUEST_CODE tell onActivityResult which picker is
     * replying.
     */
    private final int WAREHOUSE_REQUEST_CODE = 1001;
    private final int ACCESSORY_REQUEST_CODE = 1002;

    private Warehouses warehouse;
    /**
     * Order passed in under "returnAccessoryFlag"; it prefills the form, and in edit mode its ID
     * and warehouse are what get submitted.
     */
    private StockOrder returnedOrder;
    /**
     * From the "editedFlag" extra; it selects the edit endpoint, blocks changing the warehouse and
     * turns on the adapter's keep-count option.
     */
    private boolean editMode;
    private ProgressBar progressBar;
    private TextView titleView;
    // 1 表示配件  2 表示 产品
    private int productType;
    private RelativeLayout typeLayout;
    private TextView typeLabel;
    private ExpendListView productListView;
    private ProductOperationAdapter productAdapter;
    /**
     * Backing list of productAdapter and the products sent when productType is 2; the product
     * listener can replace this reference with the list the adapter reports.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> chooseProductList = new ArrayList<>();
    /**
     * Request code for the product picker, distinct from the other two so its reply is routed to
     * the product branch.
     */
    private static final int PRODUCT_REQUEST_CODE = 0x1003;
    private ExpendListView accessoryListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_apply_accessory);
        // initView must run first: initData writes to its views and notifies its adapters, and
        // initListener registers on those same adapters.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Each time the accessory adapter reports its rows, chooseAccessoryList is rebuilt from
        // them; an empty report leaves it empty, which onClick then rejects for accessory orders.
        addAccessoryAdapter.setAddBeijianListener(new AccessoryOperationAdapter.AddBeijianListener() {
            @Override
            public void onAccessoriesAdded(List<AccessoryItemDetail> mList) {
                LogUtils.log("TAG", "AccessoryItemDetail-list:" + mList.size());
                for (int i = 0; i < mList.size(); i++) {
                    LogUtils.log("TAG", "AccessoryItemDetail-:" + i + "--" + mList.get(i).getName() + ",count:" + mList.get(i).getCount());
                }

                // Clearing first keeps rows the adapter no longer reports from being submitted.
                chooseAccessoryList.clear();
                if (mList.size() > 0) {
                    chooseAccessoryList.addAll(mList);
                }

                LogUtils.log("CreateGetAccessoryActiv", "addBeijianList-json:" + new Gson().toJson(chooseAccessoryList));
            }
        });

        productAdapter.setListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onProductsAdded(List<ProductNewBean.ResultValueBean.Bean> mList) {
                // The cast requires the adapter to report an ArrayList; any other List type would
                // throw ClassCastException here.
                chooseProductList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) mList;
            }
        });
    }


    private void initData() {
        // Both extras are optional: without them the screen creates a new order with an empty
        // form.
        editMode = getIntent().getBooleanExtra("editedFlag", false);
        returnedOrder = getIntent().getParcelableExtra("returnAccessoryFlag");
        if (editMode) {
            titleView.setText("编辑领料单");
            addAccessoryAdapter.setKeepCount(true);
        } else {
            titleView.setText("新建领料单");
        }
        if (returnedOrder != null) {
            LogUtils.log("CreateGetAccessoryActiv", "mStockOrder-JSON:" + new Gson().toJson(returnedOrder));
            // Only name and ID are copied from the order, enough for the add-items check that
            // needs a non-null warehouse, so items can be added without picking the warehouse
            // again.
            if (warehouse == null) {
                warehouse = new Warehouses();
                warehouse.setName(returnedOrder.getWarehouseName());
                warehouse.setID(returnedOrder.getWarehouseID());
            }
            apply_name_textview.setText(returnedOrder.getWarehouseName());
            applyer_name_textview.setText(returnedOrder.getRecipientName());
            explain_edittext.setText(returnedOrder.getRemark());
            // Puts the cursor after the prefilled remark.
            explain_edittext.setSelection(returnedOrder.getRemark().length());
            productType = returnedOrder.getProductType();
            List<StockOrder.DetailsEntity> accessoryDetails = returnedOrder.getAccessoryDetails();
            List<StockOrder.DetailsEntity> productDetails = returnedOrder.getProductDetails();
            // Only the list matching the order's productType is loaded; each detail becomes an
            // AccessoryItemDetail added to both accessory lists, so the adapter shows it and
            // submit sends it.
            if (productType == 1 && accessoryDetails != null && accessoryDetails.size() > 0) {
                for (StockOrder.DetailsEntity details : accessoryDetails) {
                    AccessoryItemDetail itemDetail = new AccessoryItemDetail();
                    itemDetail.setID(details.getID());
                    itemDetail.setCode(details.getCode());
                    itemDetail.setName(details.getName());
                    itemDetail.setType(details.getType());
                    itemDetail.setCount(details.getCount());

                    chooseAccessoryList.add(itemDetail);
                    addBeijianList.add(itemDetail);
                }
                addAccessoryAdapter.notifyDataSetChanged();
            }

            // Products are copied the same way but only into chooseProductList, the list
            // productAdapter was built on.
            if (productType == 2 && productDetails != null && productDetails.size() > 0) {
                for (StockOrder.DetailsEntity details : productDetails) {
                    ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
                    bean.setID(details.getID());
                    bean.setCode(details.getCode());
                    bean.setName(details.getName());
                    bean.setType(details.getType());
                    bean.setCount(details.getCount());

                    chooseProductList.add(bean);
                }
                productAdapter.notifyDataSetChanged();
            }
        }

        // Runs after productType may have been taken from the order, so the type row matches it.
        updateTypeView();
    }

    private void initView() {
        typeLayout = (RelativeLayout) findViewById(R.id.create_type_layout);
        typeLabel = (TextView) findViewById(R.id.create_type_textview);

        apply_name_textview = (TextView) findViewById(R.id.apply_name_textview);
        applyer_name_textview = (TextView) findViewById(R.id.applyer_name_textview);
        accessoryListView = (ExpendListView) findViewById(R.id.accessory_list_view);
        productListView = (ExpendListView) findViewById(R.id.product_list_view);
        explain_edittext = (EditText) findViewById(R.id.explain_edittext);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.create_query_title_textview);

        preferences = new Preferences(this);
        // The logged-in user from Preferences is shown as the applicant; buildStockOrder also uses
        // this user as recipient and operator.
        applyer_name_textview.setText(preferences.getUserName());

        findViewById(R.id.goback).setOnClickListener(this);
        findViewById(R.id.apply_type_layout).setOnClickListener(this);
        findViewById(R.id.add_components_layout).setOnClickListener(this);
        findViewById(R.id.create_apply_accessory_cancel_textview).setOnClickListener(this);


        // Accessory rows hide price and code and allow overflow; the adapter works directly on
        // addBeijianList.
        addAccessoryAdapter = new AccessoryOperationAdapter(this, addBeijianList);
        addAccessoryAdapter.setShowPrice(false);
        addAccessoryAdapter.setShowCode(false);
        addAccessoryAdapter.setAllowOverflow(true);
        accessoryListView.setAdapter(addAccessoryAdapter);

        // Product rows hide price and code and are editable; the adapter works directly on
        // chooseProductList.
        productAdapter = new ProductOperationAdapter(this, chooseProductList);
        productAdapter.setPriceVisible(false);
        productAdapter.setShowCode(false);
        productAdapter.setEditable(true);
        productListView.setAdapter(productAdapter);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one, so the half-filled form is dropped.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // previousID is read before warehouse is overwritten so a different warehouse clears every
        // chosen accessory and product while picking the same one keeps them. Example: previous ID
        // A, new ID B empties both lists; new ID A keeps them.
        if (requestCode == WAREHOUSE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String previousID = warehouse != null ? warehouse.getID() : null;
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(previousID)) {
                addBeijianList.clear();
                chooseAccessoryList.clear();
                addAccessoryAdapter.notifyDataSetChanged();

                chooseProductList.clear();
                productAdapter.notifyDataSetChanged();
            }

            // A warehouse product type of 0 is treated as accessories (1), so the accessory row
            // appears for such a warehouse.
            productType = warehouse.getProductType();
            if (productType == 0) {
                productType = 1;
            }
            // Type 1 adds the good-product suffix and type 2 the scrap suffix; any other type
            // leaves the label as it was.
            if (warehouse.getType() == 1) {
                apply_name_textview.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                apply_name_textview.setText(warehouse.getName() + "（废品）");
            }

            updateTypeView();
        } else if (requestCode == ACCESSORY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Both accessory lists are cleared before adding, so a non-empty returned selection
            // replaces the earlier one instead of merging; a missing or empty result leaves the
            // current lists untouched.
            ArrayList<AccessoryItemDetail> waitSelectedList = data.getParcelableArrayListExtra("Data");
            if (waitSelectedList != null && waitSelectedList.size() > 0) {
                addBeijianList.clear();
                chooseAccessoryList.clear();
                if (addBeijianList.size() == 0) {
                    chooseAccessoryList.addAll(waitSelectedList);
                    addBeijianList.addAll(waitSelectedList);
                } else {
                    for (int i = 0; i < addBeijianList.size(); i++) {
                        AccessoryItemDetail entity = addBeijianList.get(i);
                        for (int j = 0; j < waitSelectedList.size(); j++) {
                            AccessoryItemDetail selectedEntity = waitSelectedList.get(j);
                            if (!entity.getID().equals(selectedEntity.getID())) {
                                if (!containsAccessory(selectedEntity)) {
                                    addBeijianList.add(selectedEntity);
                                    chooseAccessoryList.add(selectedEntity);
                                }
                            }
                        }
                    }
                }
            }
            addAccessoryAdapter.notifyDataSetChanged();

            // Choosing accessories drops any chosen products, so one order holds only one kind of
            // item.
            chooseProductList.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == PRODUCT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The product list is refilled in place rather than reassigned, so productAdapter,
            // which holds the same list, shows the new selection.
            ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts =
                    (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (selectedProducts != null && selectedProducts.size() >= 0) {
                chooseProductList.clear();
                chooseProductList.addAll(selectedProducts);
            }
            productAdapter.notifyDataSetChanged();

            // Choosing products empties the accessory rows shown on screen.
            addBeijianList.clear();
            addAccessoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search of addBeijianList by ID, returning false for an empty list; the selected
     * item's ID must be non-null because equals is called on it.
     */
    private boolean containsAccessory(AccessoryItemDetail selectedEntity) {
        for (AccessoryItemDetail detail : addBeijianList) {
            if (selectedEntity.getID().equals(detail.getID())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.create_apply_accessory_cancel_textview:
                // Checks run in order: a warehouse label must be shown, then the list matching
                // productType must be non-empty, and only then is the order posted; with
                // productType 0 neither list check applies.
                if (TextUtils.isEmpty(apply_name_textview.getText())) {
                    Toast.makeText(this, R.string.please_select_stock_house, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (productType == 1 && chooseAccessoryList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择配件");
                    return;
                }

                if (productType == 2 && chooseProductList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择产品");
                    return;
                }

                submitStockOrder();
                break;
            case R.id.apply_type_layout:
                // The warehouse is locked in edit mode, where buildStockOrder takes the warehouse
                // from the original order anyway.
                if (editMode) {
                    Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, WarehousesActivity.class);
                    intent.putExtra("wareHouseFlag", warehouse);
                    intent.putExtra("warehouseTypeFalg", 1);
                    // The picked warehouse comes back under WAREHOUSE_REQUEST_CODE.
                    startActivityForResult(intent, WAREHOUSE_REQUEST_CODE);
                }
                break;
            case R.id.add_components_layout:
                // A warehouse is required first because it decides productType and which picker
                // opens.
                if (warehouse == null) {
                    Toast.makeText(this, R.string.please_select_stock_house, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The current selection goes to the picker as its checked list; if productType is
                // neither 1 nor 2, nothing opens.
                if (warehouse != null && productType == 1) {
                    Intent intent = new Intent(this, ChooseAccessoryNewActivity.class);
                    intent.putParcelableArrayListExtra("checkedAccessoryFlag", addBeijianList);
                    startActivityForResult(intent, ACCESSORY_REQUEST_CODE);
                } else if (warehouse != null && productType == 2) {
                    Intent intent = new Intent(this, ChooseProductMultipleActivity.class);
                    intent.putExtra("checked_product_flag", chooseProductList);
                    startActivityForResult(intent, PRODUCT_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 hides the type row, 1 and 2 show it with the accessory or product label; other values
     * leave it unchanged.
     */
    private void updateTypeView() {
        if (productType == 0) {
            typeLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            typeLayout.setVisibility(View.VISIBLE);
            typeLabel.setText("选择配件");
        } else if (productType == 2) {
            typeLayout.setVisibility(View.VISIBLE);
            typeLabel.setText("选择产品");
        }
    }

    private void submitStockOrder() {
        String createStockOrderUrl;
        // The same JSON body goes to the edit endpoint in edit mode and to the create endpoint
        // otherwise.
        if (editMode) {
            createStockOrderUrl = "http://api.example/newapi/Accessory/EditStockOrder";
        } else {
            createStockOrderUrl = "http://api.example/newapi/Accessory/CreateStockOrder";
        }
        StockOrder stockOrder = buildStockOrder();
        // The progress bar is shown before posting and hidden again in onFinished.
        progressBar.setVisibility(View.VISIBLE);
        LogUtils.log("CreateGetAccessoryActiv", "createStockOrderUrl:" + createStockOrderUrl);
        LogUtils.log("CreateGetAccessoryActiv", "createStockOrderUrl-json:" + new Gson().toJson(stockOrder));
        HttpRequestUtils.httpPostJson(createStockOrderUrl, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Errors are only logged; the form stays open with its data for another try.
                LogUtils.log("CreateGetAccessoryActiv", "stockOrder-ex:" + ex.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateGetAccessoryActiv", "stockOrder:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success: a toast, the "isCreateApplicationOrder" flag
                    // stored in preferences, and the screen closes. Any other code shows the
                    // server's ErrorMsg and keeps the form. A reply that is not JSON or lacks
                    // these keys is only printed.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        if (editMode) {
                            Toast.makeText(CreateGetAccessoryActivity.this, "编辑领料单成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateGetAccessoryActivity.this, "创建领料单成功", Toast.LENGTH_SHORT).show();
                        }
                        preferences.setBoolean("isCreateApplicationOrder", true);
                        CreateGetAccessoryActivity.this.finish();
                    } else {
                        Toast.makeText(CreateGetAccessoryActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @NonNull
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        stockOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        stockOrder.setProductType(productType);

        if (editMode && returnedOrder != null) {
            stockOrder.setID(returnedOrder.getID());
            stockOrder.setWarehouseID(returnedOrder.getWarehouseID());
            stockOrder.setWarehouseName(returnedOrder.getWarehouseName());
            stockOrder.setAccessoryType(returnedOrder.getAccessoryType());
        } else if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }

        // Type is always 2 here, and the logged-in user fills both the recipient and the operator
        // fields.
        stockOrder.setType(2);
        stockOrder.setRecipientID(preferences.getUserId());
        stockOrder.setRecipientName(preferences.getUserName());
        stockOrder.setOperatorID(preferences.getUserId());
        stockOrder.setOperatorName(preferences.getUserName());
        stockOrder.setRemark(explain_edittext.getText().toString());

        List<StockOrder.DetailsEntity> details = new ArrayList<>();

        // Only the list matching productType becomes details, each with its count as
        // AccessoryCount; accessories go under Accessory. Example: productType 1 with three chosen
        // accessories gives three details and chooseProductList is ignored.
        if (productType == 1) {
            for (AccessoryItemDetail detail : chooseAccessoryList) {
                StockOrder.DetailsEntity details1 = new StockOrder.DetailsEntity();
                details1.setAccessoryCount(detail.getCount());
                LogUtils.log("CreateGetAccessoryActiv", "setAccessoryCount-json:" + new Gson().toJson(chooseAccessoryList));
                LogUtils.log("CreateGetAccessoryActiv", "setAccessoryCount1:" + detail.getCount());
                LogUtils.log("CreateGetAccessoryActiv", "setAccessoryCount2:" + detail.getCount1());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(detail.getID());
                accessory.setCode(detail.getCode());
                accessory.setName(detail.getName());
                details1.setAccessory(accessory);
                details.add(details1);
            }
        }

        // Products use the same detail shape but go under AccessoryProduct instead of Accessory.
        if (productType == 2) {
            for (ProductNewBean.ResultValueBean.Bean bean : chooseProductList) {
                StockOrder.DetailsEntity details1 = new StockOrder.DetailsEntity();
                details1.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryProduct = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryProduct.setID(bean.getID());
                accessoryProduct.setCode(bean.getCode());
                accessoryProduct.setName(bean.getName());
                details1.setAccessoryProduct(accessoryProduct);
                details.add(details1);
            }
        }
        // With productType 0 the details list is sent empty.
        stockOrder.setDetails(details);
        return stockOrder;
    }
}
