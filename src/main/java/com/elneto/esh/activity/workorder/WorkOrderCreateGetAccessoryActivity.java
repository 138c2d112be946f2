/*
 * Lets a user create or edit a material-requisition stock order for a work order. The intent
 * extras decide edit mode and may preload an existing order; the user picks a warehouse and then
 * either accessories or products from picker screens, and submission posts the order as JSON. The
 * warehouse, productType and the two bean lists are shared state: a warehouse pick sets
 * productType and clears both lists when the warehouse changes, and each picker result fills one
 * list and empties the other. refreshDetailView shows the list section that matches productType,
 * and buildStockOrder turns this state into the posted order.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleWithWarehouseActivity;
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
 * 工单里新建领料单
 */

public class WorkOrderCreateGetAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Not private because the view binder in the same package assigns it directly. Submission
     * checks its text, not the warehouse field, to decide whether a warehouse was chosen.
     */
    TextView tvWareHouse;
    private TextView tvRecipient;
    /**
     * Order passed in under returnAccessoryFlag. initData prefills the screen from it, and in edit
     * mode buildStockOrder copies its ID, warehouse and accessory type.
     */
    private StockOrder stockOrder;
    /**
     * True in edit mode: changing the warehouse is refused and submission goes to the edit URL.
     */
    private boolean isEdited;
    /**
     * Currently chosen warehouse. It is null until one is picked or rebuilt from a preloaded
     * order, and the add button opens no picker while it is null.
     */
    private Warehouses warehouse;
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * Accessory selection handed to accessoryAdapter at construction. The code changes it in place
     * with clear and addAll and then calls notifyDataSetChanged, never assigning a new list.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryBeans
            = new ArrayList<>();
    /**
     * Product selection for productAdapter. Each picker result empties the other list, so after a
     * pick only one of the two lists holds items.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productBeans
            = new ArrayList<>();
    /**
     * These codes tell the three picker results apart in onActivityResult, so they must stay
     * distinct.
     */
    private final int warehouseRequestCode = 1001;
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private ExpendListView accessoryListView;
    private ExpendListView productListView;
    private EditText etRemark;
    private TitleLayout titleLayout;
    private RelativeLayout detailLayout;
    private Button btnSubmit;
    /**
     * 0 means no kind chosen yet and hides the detail section, 1 means accessories and 2 means
     * products. It is set from the preloaded order or the picked warehouse.
     */
    private int productType;    //领用类型
    private TextView tvListTitle;
    private String workOrderId;//工单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_get_accessory;
    }

    @Override
    public void addListneer() {

    }

    /**
     * Uses titleLayout, tvWareHouse and both adapters, so those views and adapters must exist
     * before this runs. A preloaded order fills the header fields and only the selection list that
     * matches its productType.
     */
    @Override
    public void initData() {
        //判断是编辑还是创建
        isEdited = getIntent().getBooleanExtra("editedFlag", false);
        stockOrder = getIntent().getParcelableExtra("returnAccessoryFlag");
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        if (isEdited) {
            titleLayout.setTitle("编辑领料单");
            accessoryAdapter.setInitCount(true);
        } else {
            titleLayout.setTitle("新建领料单");
        }
        if (stockOrder != null) {
            LogUtils.log("dev", "mStockOrder-JSON:" + new Gson().toJson(stockOrder));
            // Builds a minimal warehouse holding only the order's name and ID, which is enough for
            // the add button and the picker requests; its type stays unset.
            if (warehouse == null) {
                warehouse = new Warehouses();
                warehouse.setName(stockOrder.getWarehouseName());
                warehouse.setID(stockOrder.getWarehouseID());
            }
            tvWareHouse.setText(stockOrder.getWarehouseName());
            tvRecipient.setText(stockOrder.getRecipientName());
            etRemark.setText(stockOrder.getRemark());
            etRemark.setSelection(stockOrder.getRemark().length());    //设置光标的位置

            List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();  //得到配件列表
            List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();  //得到产品列表
            productType = stockOrder.getProductType();    //领用类型

            // Each detail entry is copied into a fresh Bean: the accessory part carries ID, code,
            // name and type, and the bean carries the count. This is the shape the pickers and
            // buildStockOrder work with.
            if (productType == 1 && accessoryDetails != null && accessoryDetails.size() > 0) { //配件
                for (StockOrder.DetailsEntity entity : accessoryDetails) {
                    OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean accessoryBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                    OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                    bean.setAccessory(accessoryBean);
                    bean.getAccessory().setID(entity.getID());
                    bean.getAccessory().setCode(entity.getCode());
                    bean.getAccessory().setName(entity.getName());
                    bean.getAccessory().setType(entity.getType());
                    bean.setCount(entity.getCount());
                    accessoryBeans.add(bean);
                }
                accessoryAdapter.notifyDataSetChanged();

            }
            // Products reuse the AccessoryBean type but are stored through setProduct, so
            // buildStockOrder reads them back with getProduct.
            if (productType == 2 && productDetails != null && productDetails.size() > 0) {   //产品
                for (StockOrder.DetailsEntity entity : productDetails) {
                    OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean productBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                    OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                    bean.setProduct(productBean);
                    bean.getProduct().setID(entity.getID());
                    bean.getProduct().setCode(entity.getCode());
                    bean.getProduct().setName(entity.getName());
                    bean.getProduct().setType(entity.getType());
                    bean.setCount(entity.getCount());
                    productBeans.add(bean);
                }
                productAdapter.notifyDataSetChanged();
            }

        }
        // Also runs without a preloaded order. productType is then 0, so the detail section stays
        // hidden until a warehouse is picked.
        refreshDetailView();//控制配件或者产品是否显示
    }

    /**
     * Defaults the recipient to the logged-in user's name, which a preloaded order overwrites in
     * initData. It hides the parts of the shared layout that this screen does not use and builds
     * both adapters over the selection lists with prices and codes hidden.
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        detailLayout = (RelativeLayout) findViewById(R.id.ll_detail);
        tvListTitle = (TextView) findViewById(R.id.tv_list_title);
        titleLayout = (TitleLayout) findViewById(R.id.title);
        // Close starts MainActivity without finishing this screen.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        tvRecipient = (TextView) findViewById(R.id.tv_recipient);
        accessoryListView = (ExpendListView) findViewById(R.id.list_view_accessory);
        productListView = (ExpendListView) findViewById(R.id.list_view_product);
        etRemark = (EditText) findViewById(R.id.et_remark);
        btnSubmit = findViewById(R.id.btn_ok);

        tvRecipient.setText(getPreferences().getUserName());
        // One listener serves the warehouse row, the add button and the submit button; onClick
        // dispatches on the view ID.
        findViewById(R.id.rl_ware_house).setOnClickListener(this);
        findViewById(R.id.ll_add).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        //配件出库的视图
        findViewById(R.id.layout_title).setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setVisibility(View.GONE);
        findViewById(R.id.listview_accessory).setVisibility(View.GONE);
        findViewById(R.id.listview_product).setVisibility(View.GONE);
        findViewById(R.id.ll_warehouse).setVisibility(View.GONE);
        findViewById(R.id.rl_choose).setVisibility(View.GONE);
        findViewById(R.id.tv_choose).setVisibility(View.GONE);
        findViewById(R.id.tv_recipient_name).setVisibility(View.GONE);

        accessoryAdapter = new AccessoryOperationAdapter(WorkOrderCreateGetAccessoryActivity.this, accessoryBeans);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setIgnoreHoldLimit(false);
        accessoryListView.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(WorkOrderCreateGetAccessoryActivity.this, productBeans);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setAllowOverStock(false);
        productListView.setAdapter(productAdapter);
    }


    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * productType values other than 0, 1 and 2 leave the section's visibility and title unchanged.
     */
    private void refreshDetailView() {
        if (productType == 0) {
            detailLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            detailLayout.setVisibility(View.VISIBLE);
            tvListTitle.setText("选择配件");
        } else if (productType == 2) {
            detailLayout.setVisibility(View.VISIBLE);
            tvListTitle.setText("选择产品");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the new warehouse ID with the previous one and clears both selection lists when
        // they differ. On the first pick oldId is null, equals returns false, and the still-empty
        // lists are cleared anyway.
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            String oldId = null;
            if (warehouse != null) {
                oldId = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(oldId)) {

                accessoryBeans.clear();
                accessoryAdapter.notifyDataSetChanged();
                productBeans.clear();
                productAdapter.notifyDataSetChanged();

            }

            // A warehouse productType of 0 is treated as accessories. For example, 0 becomes 1,
            // the section is shown and its title reads 选择配件.
            productType = warehouse.getProductType();   //取到仓库所选择的type
            if (productType == 0) {
                productType = 1;
            }

            // The suffix marks good stock (type 1) or waste stock (type 2). Any other type leaves
            // the label text as it was, and that text may still be empty.
            if (warehouse.getType() == 1) {
                tvWareHouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tvWareHouse.setText(warehouse.getName() + "（废品）");
            }
            refreshDetailView();//控制配件或者产品是否显示
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList accessoryBeanList = (ArrayList) data.getSerializableExtra("Data");
            if (accessoryBeanList != null && accessoryBeanList.size() > 0) {
                accessoryBeans.clear();
                accessoryBeans.addAll(accessoryBeanList);
            }
            accessoryAdapter.notifyDataSetChanged();
            productBeans.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList productBeanList = (ArrayList) data.getSerializableExtra("Data");
            if (productBeanList != null && productBeanList.size() > 0) {
                productBeans.clear();
                productBeans.addAll(productBeanList);
            }
            productAdapter.notifyDataSetChanged();
            accessoryBeans.clear();
            accessoryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ware_house://选择仓库
                // The warehouse is fixed in edit mode because buildStockOrder then copies it from
                // the original order.
                if (isEdited) {
                    Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WorkOrderCreateGetAccessoryActivity.this, WarehousesActivity.class);
                    // Passes the current warehouse, which may be null, and a warehouse type flag
                    // of 1.
                    intent.putExtra("wareHouseFlag", warehouse);
                    intent.putExtra("warehouseTypeFalg", 1);
                    startActivityForResult(intent, warehouseRequestCode);
                }
                break;
            case R.id.ll_add:   //新增按钮
                // When a warehouse exists but productType is neither 1 nor 2, no picker opens.
                if (warehouse == null) {
                    Toast.makeText(this, R.string.please_select_warehouse, Toast.LENGTH_SHORT).show();
                } else if (warehouse != null && productType == 1) {
                    //没有工单id时按仓库选择配件，否则按工单选择配件
                    if (TextUtils.isEmpty(workOrderId)) {
                        // Each picker gets the current selection list and the warehouse ID; its
                        // result comes back to onActivityResult under the matching request code.
                        Intent intent = new Intent(WorkOrderCreateGetAccessoryActivity.this, ChooseAccessoryProductMultiActivity.class);
                        intent.putExtra("checkedAccessoryFlag", accessoryBeans);
                        intent.putExtra("warehouseId", warehouse.getID());
                        startActivityForResult(intent, accessoryRequestCode);
                    } else {
                        Intent intent = new Intent(mContext, ChooseAccessoryMultipleWithWarehouseActivity.class);
                        intent.putExtra("checkedAccessoryFlag", accessoryBeans);
                        intent.putExtra("workOrderIdFlag", workOrderId);
                        intent.putExtra("warehouseId", warehouse.getID());
                        startActivityForResult(intent, accessoryRequestCode);
                    }
                } else if (warehouse != null && productType == 2) {
                    Intent intent = new Intent(WorkOrderCreateGetAccessoryActivity.this, ChooseProductMultiActivity.class);
                    intent.putExtra("checkedAccessoryFlag", productBeans);
                    intent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(intent, productRequestCode);
                }
                break;
            case R.id.btn_ok:   //领用
                // This reads the label text, so the warehouse name prefilled from a preloaded
                // order also passes the check.
                if (TextUtils.isEmpty(tvWareHouse.getText())) {//仓库是不是空的
                    Toast.makeText(this, R.string.please_select_warehouse, Toast.LENGTH_SHORT).show();
                } else if (productType == 1 && accessoryBeans.size() == 0) {    //是否选择了配件
                    CommonUtil.showToastText(this, "请选择配件");
                } else if (productType == 2 && productBeans.size() == 0) {     //是否选择了产品
                    CommonUtil.showToastText(this, "请选择产品");
                } else {
                    // Quick repeat taps are filtered here, and submitOrder also makes the button
                    // unclickable until the request finishes.
                    if (CommonUtil.isNotRapidClick()) {
                        submitOrder();
                    }
                }
                break;
        }
    }

    /**
     * Posts the built order as JSON to the edit URL or the create URL. The button stays
     * unclickable and the loading dialog stays up until onFinished restores both.
     */
    private void submitOrder() {
        btnSubmit.setClickable(false);
        showLoadingDialog();
        String url = isEdited ? ConstantValue.editStockOrderUrl : ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btnSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success: the isCreateApplicationOrder preference is set
                    // to true and the screen closes. Any other code shows the server's ErrorMsg. A
                    // body that is not JSON or lacks these keys is caught and only printed, so the
                    // user sees no message.
                    if (resultCode == 0) {
                        if (isEdited) {
                            showToast("编辑领料单成功");
                        } else {
                            showToast("创建领料单成功");
                        }
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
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
     * Builds a fresh order from screen state. The local stockOrder hides the field, so
     * this.stockOrder means the preloaded order. In edit mode the ID and warehouse come from that
     * order; otherwise they come from the picked warehouse, whose type becomes the accessory type.
     * Recipient and operator are both the logged-in user.
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();

        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (isEdited && this.stockOrder != null) {
            stockOrder.setID(this.stockOrder.getID());
            stockOrder.setWarehouseID(this.stockOrder.getWarehouseID());
            stockOrder.setWarehouseName(this.stockOrder.getWarehouseName());
            stockOrder.setAccessoryType(this.stockOrder.getAccessoryType());
        } else if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        stockOrder.setType(2);//领料
        stockOrder.setRecipientID(getPreferences().getUserId());
        stockOrder.setRecipientName(getPreferences().getUserName());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(etRemark.getText().toString());

        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // Each selected item becomes one detail carrying its count. Accessories go through
        // setAccessory and products through setAccessoryProduct, both built from AccessoryEntity.
        // For example, two accessories with counts 3 and 1 give two details with accessory counts
        // 3 and 1.
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryBeans) {
                StockOrder.DetailsEntity accessories = new StockOrder.DetailsEntity();
                accessories.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getAccessory().getID());
                accessory.setCode(bean.getAccessory().getCode());
                accessory.setName(bean.getAccessory().getName());
                accessories.setAccessory(accessory);
                details.add(accessories);
            }
        }
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productBeans) {
                StockOrder.DetailsEntity accessories = new StockOrder.DetailsEntity();
                accessories.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(bean.getProduct().getID());
                accessory.setCode(bean.getProduct().getCode());
                accessory.setName(bean.getProduct().getName());
                accessories.setAccessoryProduct(accessory);
                details.add(accessories);
            }
        }
        stockOrder.setDetails(details);
        return stockOrder;
    }
}
