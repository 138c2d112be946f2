/*
 * Creates or edits a stock order of type 2 for one warehouse, listing either accessories or
 * products depending on that warehouse's product type. initView builds the views and two list
 * adapters that share this activity's bean lists. initData then fills those lists from an order
 * passed in the intent. Choosing a warehouse, accessories or products goes through child
 * activities whose results arrive in onActivityResult and rewrite the shared lists. On submit,
 * onClick validates the selection, buildStockOrder turns the lists into order details and
 * submitOrder posts them as JSON, finishing the screen on a zero result code.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.elneto.esh.activity.common.ChooseProductMultiActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 配件领取
 */

public class CreateGetAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private RelativeLayout chooseLayout;
    private TextView chooseHintText;
    // bound by CreateGetAccessoryActivity$$ViewBinder
    TextView tvWareHouse;
    private TitleLayout titleLayout;
    private TextView tvRecipientName;
    private ExpendListView accessoryListView;
    private ExpendListView productListView;
    private EditText etRemark;
    private Button submitButton;
    /**
     * These request codes route child results in onActivityResult, so each must differ from the
     * other two.
     */
    private final int requestCodeWarehouse = 1001;
    private final int requestCodeAccessory = 1002;
    private final int requestCodeProduct = 0x1003;

    /**
     * Set once from the intent in initData. When true, the warehouse cannot be changed and
     * submitting edits an existing order instead of creating one.
     */
    private boolean editMode;
    /**
     * This is the order passed in through the intent. In edit mode buildStockOrder copies its ID
     * and warehouse fields instead of using the selected warehouse.
     */
    private StockOrder stockOrder;
    /**
     * This stays null until a warehouse is picked or rebuilt from the incoming order, and the item
     * chooser will not open while it is null.
     */
    private Warehouses warehouse;
    // 0: nothing to choose, 1: accessories, 2: products
    private int productType;

    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;

    /**
     * The same list instances are handed to the adapters in initView, so they are changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryBeans = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_get_accessory;
    }

    /**
     * Any productType other than 0, 1 or 2 leaves the choose row's visibility and hint text as
     * they were.
     */
    private void updateTypeView() {
        if (productType == 0) {
            chooseLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseHintText.setText("选择配件");
        } else if (productType == 2) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseHintText.setText("选择产品");
        }
    }

    /**
     * This reads accessoryAdapter, productAdapter and views that are only created in initView, so
     * initView must have run first.
     */
    @Override
    public void initData() {
        editMode = this.getIntent().getBooleanExtra("editedFlag", false);
        stockOrder = this.getIntent().getParcelableExtra("returnAccessoryFlag");

        if (editMode) {
            titleLayout.setTitle("编辑领料单");
            accessoryAdapter.setInitCount(true);
        } else {
            titleLayout.setTitle("新建领料单");
        }

        if (stockOrder != null) {
            LogUtils.log("gton", "mStockOrder-JSON:" + new Gson().toJson(stockOrder));
            // A minimal warehouse is rebuilt from the order so the chooser in onClick has a
            // warehouse ID to send. A warehouse that is already set is kept.
            if (warehouse == null) {
                warehouse = new Warehouses();
                warehouse.setName(stockOrder.getWarehouseName());
                warehouse.setID(stockOrder.getWarehouseID());
            }
            tvWareHouse.setText(stockOrder.getWarehouseName());
            tvRecipientName.setText(stockOrder.getRecipientName());
            etRemark.setText(stockOrder.getRemark());
            etRemark.setSelection(stockOrder.getRemark().length());
            // Only the list matching the order's product type is loaded, so an order of type 1
            // never shows its product details.
            productType = stockOrder.getProductType();

            List<StockOrder.DetailsEntity> accessoryList = stockOrder.getAccessoryDetails();
            List<StockOrder.DetailsEntity> productList = stockOrder.getProductDetails();

            if (productType == 1) {
                if (accessoryList != null && accessoryList.size() > 0) {
                    for (StockOrder.DetailsEntity detailsEntity : accessoryList) {
                        // Each detail is wrapped in the bean shape the chooser activities return,
                        // so the adapters can show both sources and buildStockOrder can read them
                        // back the same way.
                        OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean accessoryBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                        OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                        bean.setAccessory(accessoryBean);
                        bean.getAccessory().setID(detailsEntity.getID());
                        bean.getAccessory().setCode(detailsEntity.getCode());
                        bean.getAccessory().setName(detailsEntity.getName());
                        bean.getAccessory().setType(detailsEntity.getType());
                        bean.setCount(detailsEntity.getCount());
                        accessoryBeans.add(bean);
                    }
                    accessoryAdapter.notifyDataSetChanged();
                }
            }
            if (productType == 2) {
                if (productList != null && productList.size() > 0) {
                    for (StockOrder.DetailsEntity detailsEntity : productList) {
                        // Products reuse the accessory bean class but are stored through
                        // setProduct, which is the getter buildStockOrder reads for type 2.
                        OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean accessoryBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                        OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                        bean.setProduct(accessoryBean);
                        bean.getProduct().setID(detailsEntity.getID());
                        bean.getProduct().setCode(detailsEntity.getCode());
                        bean.getProduct().setName(detailsEntity.getName());
                        bean.getProduct().setType(detailsEntity.getType());
                        bean.setCount(detailsEntity.getCount());
                        productBeans.add(bean);
                    }
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
        // This runs whether or not an order arrived. For a new order productType is still 0, so
        // the choose row stays hidden until a warehouse is picked.
        updateTypeView();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        chooseLayout = (RelativeLayout) findViewById(R.id.ll_choose_warehouse);
        chooseHintText = (TextView) findViewById(R.id.tv_choose);
        titleLayout = (TitleLayout) findViewById(R.id.layout_title);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        tvRecipientName = (TextView) findViewById(R.id.tv_recipient_name);
        accessoryListView = (ExpendListView) findViewById(R.id.listview_accessory);
        productListView = (ExpendListView) findViewById(R.id.listview_product);
        etRemark = (EditText) findViewById(R.id.et_remark);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // The recipient defaults to the logged-in user, and initData overwrites it with the
        // order's recipient when an order is passed in.
        tvRecipientName.setText(getPreferences().getUserName());
        this.findViewById(R.id.ll_warehouse).setOnClickListener(this);
        this.findViewById(R.id.rl_choose).setOnClickListener(this);
        this.findViewById(R.id.btn_submit).setOnClickListener(this);
        //工单领取配件的视图
        this.findViewById(R.id.title).setVisibility(View.GONE);
        this.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        this.findViewById(R.id.list_view_accessory).setVisibility(View.GONE);
        this.findViewById(R.id.list_view_product).setVisibility(View.GONE);
        this.findViewById(R.id.ll_add).setVisibility(View.GONE);
        this.findViewById(R.id.rl_ware_house).setVisibility(View.GONE);
        this.findViewById(R.id.tv_list_title).setVisibility(View.GONE);
        this.findViewById(R.id.tv_recipient).setVisibility(View.GONE);

        accessoryAdapter = new AccessoryOperationAdapter(this, accessoryBeans);
        // The rows are display-only: items cannot be deleted and counts cannot be edited in the
        // list, so changes go through the chooser activities.
        accessoryAdapter.setShowDelete(false);
        accessoryAdapter.setCountEditable(false);
        accessoryListView.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(this, productBeans);
        productAdapter.setShowDelete(false);
        productAdapter.setCountEditable(false);
        productListView.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result whose warehouse ID differs from the previous one clears both lists, since items
        // picked in the old warehouse no longer apply. For example, previous ID A and new ID B
        // clears them, and the same ID keeps them. On the first pick the comparison is against
        // null, which clears the still-empty lists.
        if (requestCode == requestCodeWarehouse && resultCode == RESULT_OK && data != null) {
            String wareHouseId = null;
            if (warehouse != null) {
                wareHouseId = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(wareHouseId)) {
                accessoryBeans.clear();
                accessoryAdapter.notifyDataSetChanged();
                productBeans.clear();
                productAdapter.notifyDataSetChanged();
            }
            productType = warehouse.getProductType();
            // A warehouse product type of 0 is treated as accessories, so the choose row is
            // visible after any warehouse pick.
            if (productType == 0) {
                productType = 1;
            }
            // The label gets a suffix for type 1 or 2. Any other type leaves the previous label
            // text in place, and that text is what the submit check tests for emptiness.
            if (warehouse.getType() == 1) {
                tvWareHouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tvWareHouse.setText(warehouse.getName() + "（废品）");
            }
            updateTypeView();
        } else if (requestCode == requestCodeAccessory && resultCode == RESULT_OK && data != null) {
            // An empty or missing accessory result keeps the earlier selection. The product list
            // is cleared either way, so only one list holds items.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (list != null && list.size() > 0) {
                accessoryBeans.clear();
                accessoryBeans.addAll(list);
            }
            accessoryAdapter.notifyDataSetChanged();
            productBeans.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == requestCodeProduct && resultCode == RESULT_OK && data != null) {
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // Any non-null product result, even an empty one, replaces the selection, and the
            // accessory list is then cleared.
            if (list != null && list.size() >= 0) {
                productBeans.clear();
                productBeans.addAll(list);
            }
            productAdapter.notifyDataSetChanged();
            accessoryBeans.clear();
            accessoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The checks run in order: warehouse label first, then the list matching
                // productType, then the rapid-click guard. A productType of 0 skips the list
                // check.
                if (TextUtils.isEmpty(tvWareHouse.getText())) {
                    Toast.makeText(this, R.string.please_select_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (productType == 1 && accessoryBeans.size() == 0) {
                    CommonUtil.showToastText(this, "请选择配件");
                    return;
                }
                if (productType == 2 && productBeans.size() == 0) {
                    CommonUtil.showToastText(this, "请选择产品");
                    return;
                }
                if (CommonUtil.isNotRapidClick())
                    submitOrder();
                break;
            case R.id.ll_warehouse:
                // In edit mode the warehouse is fixed. Otherwise the current warehouse and a type
                // flag of 1 go to the picker, and its result comes back under
                // requestCodeWarehouse.
                if (editMode) {
                    Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
                } else {
                    Intent warehouseIntent = new Intent(this, WarehousesActivity.class);
                    warehouseIntent.putExtra("wareHouseFlag", warehouse);
                    warehouseIntent.putExtra("warehouseTypeFalg", 1);
                    startActivityForResult(warehouseIntent, requestCodeWarehouse);
                }
                break;
            case R.id.rl_choose:
                if (warehouse == null) {
                    Toast.makeText(this, R.string.please_select_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list sent is the same one the result will replace. With a productType of 0,
                // no chooser opens.
                if (warehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    accessoryIntent.putExtra("checkedAccessoryFlag", accessoryBeans);
                    accessoryIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(accessoryIntent, requestCodeAccessory);
                } else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultiActivity.class);
                    productIntent.putExtra("checkedAccessoryFlag", productBeans);
                    productIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(productIntent, requestCodeProduct);
                }
                break;
        }

    }

    private void submitOrder() {
        // The button stays disabled and the loading dialog stays up until onFinished undoes both,
        // which blocks a second submission while the request is pending.
        submitButton.setClickable(false);
        showLoadingDialog();

        // The same order shape is posted to either endpoint, and only editMode decides which one.
        String url = editMode ? ConstantValue.editStockOrderUrl : ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        String json = new Gson().toJson(stockOrder);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A ResultCode of 0 shows a success message, sets a preference flag and
                    // finishes the activity. Any other code shows the response's ErrorMsg and
                    // leaves the screen open.
                    if (object.getInt("ResultCode") == 0) {
                        if (editMode) {
                            showToast("编辑领料单成功");
                        } else {
                            showToast("创建领料单成功");
                        }
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // A malformed response or a missing key is only printed, and no message is
                    // shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A fresh order is built instead of changing the incoming one. The local variable shadows the
     * field, so this.stockOrder refers to the order passed in.
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // When editing, the ID and warehouse come from the original order and the selected
        // warehouse is ignored. A new order with no warehouse leaves these fields unset.
        if (editMode && this.stockOrder != null) {
            stockOrder.setID(this.stockOrder.getID());
            stockOrder.setWarehouseID(this.stockOrder.getWarehouseID());
            stockOrder.setWarehouseName(this.stockOrder.getWarehouseName());
            stockOrder.setAccessoryType(this.stockOrder.getAccessoryType());
        } else if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // The order type is always 2, and both recipient and operator are the logged-in user,
        // which replaces any recipient shown from an edited order.
        stockOrder.setType(2);
        stockOrder.setRecipientID(getPreferences().getUserId());
        stockOrder.setRecipientName(getPreferences().getUserName());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(etRemark.getText().toString());

        List<StockOrder.DetailsEntity> list = new ArrayList<>();
        // Both branches build the same detail class and put the count in AccessoryCount. They
        // differ only in whether the entity is set as Accessory or AccessoryProduct. With
        // productType 0, the details list is sent empty.
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryBeans) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getAccessory().getID());
                accessoryEntity.setCode(bean.getAccessory().getCode());
                accessoryEntity.setName(bean.getAccessory().getName());
                detailsEntity.setAccessory(accessoryEntity);
                list.add(detailsEntity);
            }
        }
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productBeans) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getProduct().getID());
                accessoryEntity.setCode(bean.getProduct().getCode());
                accessoryEntity.setName(bean.getProduct().getName());
                detailsEntity.setAccessoryProduct(accessoryEntity);
                list.add(detailsEntity);
            }
        }

        stockOrder.setDetails(list);
        return stockOrder;
    }
}
