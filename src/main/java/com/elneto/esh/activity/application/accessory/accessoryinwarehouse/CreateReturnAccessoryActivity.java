/*
 * Builds a return order for accessories or products and submits it, either as a new order or as an
 * edit of an order passed in the launch intent. initView wires the views and two list adapters
 * over the shared selection lists, and initData fills those lists from any passed order. The pick
 * screens opened from onClick send their choices back through onActivityResult, which clears the
 * other kind of list when one kind is picked. productType (1 accessory, 2 product, 0 none) decides
 * which list is shown, picked, checked and sent. submitOrder turns this state into a JSON order
 * via buildStockOrder and posts it to the create or edit URL.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseProductMultipleReturnActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.ReturnAccessoryOperationAdapter;
import com.elneto.esh.adapter.common.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 创建配件退料单
 */
public class CreateReturnAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private TextView warehouseNameView;
    private TextView recipientNameView;
    private EditText remarkEditText;
    private ExpendListView accessoryListView;
    private ProgressBar progressBar;
    private Button submitButton;
    private TitleLayout titleLayout;
    private ExpendListView productListView;
    /**
     * Row that opens the accessory or product picker; updateChooseView hides it while productType
     * is 0 and otherwise sets its label.
     */
    private RelativeLayout chooseLayout;
    private TextView chooseLabel;


    /**
     * List that is validated and submitted for accessories; the adapter listener refills it
     * whenever the adapter reports changes, so it follows count edits made in the list view.
     */
    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    /**
     * Backs accessoryAdapter and is passed to the accessory picker as the current selection.
     */
    private ArrayList<AccessoryItemDetail> checkedAccessoryList = new ArrayList<>(); //已选择配件列表

    /**
     * Both backs productAdapter and is read by buildStockOrder; the adapter listener can replace
     * this reference with the adapter's own list.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>(); //已选择产品列表

    private Preferences preferences;

    private Warehouses warehouse; //当前选择的仓库
    private ReturnAccessoryOperationAdapter accessoryAdapter; //选择退料单-配件适配器
    private ProductOperationAdapter productAdapter; //选择退料单-产品适配器
    private boolean editMode; //true为编辑模式
    private StockOrder stockOrder; //退料单对象
    /**
     * The three request codes tell onActivityResult which pick screen answered, so they must stay
     * distinct from each other.
     */
    private final int productRequestCode = 4099; //退料单-产品，已选产品请求码

    private final int accessoryRequestCode = 1002; //退料单-配件，已选配件请求码

    private final int warehouseRequestCode = 1001; //仓库请求码

    /**
     * Set from the loaded order in initData, or from the chosen warehouse in onActivityResult,
     * where a warehouse value of 0 becomes 1.
     */
    private int productType; // 产品类型（1：配件，2：产品，0：无）

    /**
     * Stays 0 until a warehouse is picked or a loaded order supplies it; onClick refuses to open a
     * picker while it is 0 or less.
     */
    private int warehouseType; //仓库类型（1：良品，2：废品）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_accessory;
    }


    @Override
    public void initView() {
        hideLoadingDialog();
        chooseLayout = (RelativeLayout) findViewById(R.id.RL_choose);
        chooseLabel = (TextView) findViewById(R.id.title_choose);
        preferences = new Preferences(this);
        warehouseNameView = (TextView) findViewById(R.id.warehouse_name_view);
        recipientNameView = (TextView) findViewById(R.id.recipient_name_view);
        remarkEditText = (EditText) findViewById(R.id.remark_et);
        accessoryListView = (ExpendListView) findViewById(R.id.accessory_listview);
        productListView = (ExpendListView) findViewById(R.id.product_listview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        submitButton = (Button) findViewById(R.id.submit_button);
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        //关闭时回到主页
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Defaults the recipient to the logged-in user; initData overwrites it with the loaded
        // order's recipient, but buildStockOrder always sends the logged-in user.
        recipientNameView.setText(preferences.getUserName());
        findViewById(R.id.warehouse_choose_rltv).setOnClickListener(this);
        findViewById(R.id.add_button).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        //配件列表
        accessoryAdapter = new ReturnAccessoryOperationAdapter(mContext, checkedAccessoryList);
        accessoryAdapter.setIgnoreHoldLimit(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setShowPrice(false);
        accessoryListView.setAdapter(accessoryAdapter);
        //产品列表
        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setIgnoreHoldenLimit(false);
        productAdapter.setShowCode(false);
        productAdapter.setShowPrice(false);
        productListView.setAdapter(productAdapter);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        // The order extra can arrive without the edit flag; the fields are then still copied
        // below, but the title and submit URL are those of a new order.
        editMode = getIntent().getBooleanExtra("editedFlag", false);
        stockOrder = getIntent().getParcelableExtra("returnAccessoryFlag");
        if (editMode) {
            titleLayout.setTitle("编辑退料单");
            accessoryAdapter.setInitCount(true);
        } else {
            titleLayout.setTitle("新建退料单");
        }
        if (stockOrder != null) {
            LogUtils.log("CreateReturnAccessoryAc", "mStockOrder:" + new Gson().toJson(stockOrder));
            warehouseType = stockOrder.getWarehouseType();
            LogUtils.log("CreateReturnAccessoryAc", "warehouseType---:" + warehouseType);
            warehouseNameView.setText(stockOrder.getWarehouseName());
            recipientNameView.setText(stockOrder.getRecipientName());
            remarkEditText.setText(stockOrder.getRemark());
            // Puts the cursor after the loaded remark text.
            remarkEditText.setSelection(remarkEditText.getText().length());

            // Only the detail list matching productType is loaded; for example, productType 1
            // reads accessoryDetails and ignores any productDetails.
            productType = stockOrder.getProductType();
            List<StockOrder.DetailsEntity> accessoryDetails = stockOrder.getAccessoryDetails();
            List<StockOrder.DetailsEntity> productDetails = stockOrder.getProductDetails();
            if (productType == 1) { //配件
                if (accessoryDetails != null && accessoryDetails.size() > 0) {
                    for (StockOrder.DetailsEntity details : accessoryDetails) {
                        AccessoryItemDetail itemDetail = new AccessoryItemDetail();
                        itemDetail.setID(details.getID());
                        itemDetail.setCode(details.getCode());
                        itemDetail.setName(details.getName());
                        itemDetail.setCount(details.getCount());
                        accessoryList.add(itemDetail);
                        // The same object goes into both lists, so a count changed through the
                        // adapter's item is also seen in accessoryList.
                        checkedAccessoryList.add(itemDetail);
                    }
                    accessoryAdapter.notifyDataSetChanged();
                }

            }
            if (productType == 2) { //产品
                if (productDetails != null && productDetails.size() > 0) {
                    for (StockOrder.DetailsEntity details : productDetails) {
                        ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
                        bean.setID(details.getID());
                        bean.setCode(details.getCode());
                        bean.setName(details.getName());
                        // Product details also carry their type, which accessory items do not.
                        bean.setType(details.getType());
                        bean.setCount(details.getCount());
                        productList.add(bean);
                    }
                    productAdapter.notifyDataSetChanged();

                }
            }
        }
        // Runs even when no order was passed, so a new order starts with the choose row hidden
        // (productType 0).
        updateChooseView();
    }

    @Override
    public void addListneer() {
        // Each time the adapter reports its items, accessoryList is rebuilt from them, keeping it
        // as the list that submitOrder sends.
        accessoryAdapter.setListener(new ReturnAccessoryOperationAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> accessoryDetails) {
                LogUtils.log("TAG", "AccessoryItemDetail-list:" + accessoryDetails.size());
                for (int i = 0; i < accessoryDetails.size(); i++) {
                    LogUtils.log("TAG", "AccessoryItemDetail-:" + i + "--" + accessoryDetails.get(i).getName() + "," +
                            "count:" + accessoryDetails.get(i).getCount());
                }
                //清除集合
                accessoryList.clear();
                if (accessoryDetails.size() > 0) {
                    accessoryList.addAll(accessoryDetails);
                }
            }
        });
        productAdapter.setAddBeijianListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onChanged(List<ProductNewBean.ResultValueBean.Bean> dataList) {
                // After this, productList refers to the adapter's list, so later clears and adds
                // here act on that same list.
                productList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) dataList;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == resultCode) {
            if (data != null) {
                // The previous warehouse id is captured before the field is overwritten so the two
                // can be compared; picking warehouse A again keeps both lists, while switching
                // from A to B clears them.
                String wareHouseId = null;
                if (warehouse != null) {
                    wareHouseId = warehouse.getID();
                }
                warehouse = data.getParcelableExtra("Data");
                //选择新的仓库，如果选择的仓库与原来的仓库不一样，则需要清空产品和配件列表
                if (warehouse != null && !warehouse.getID().equals(wareHouseId)) {
                    checkedAccessoryList.clear();
                    accessoryList.clear();
                    accessoryAdapter.notifyDataSetChanged();
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                // A warehouse value of 0 does not distinguish kinds, and such a warehouse is
                // treated as an accessory warehouse.
                if (warehouse.getProductType() != 0) { //产品类型（1：配件，2：产品，0：不区分）
                    productType = warehouse.getProductType();
                } else { //默认配件
                    productType = 1;
                }
                warehouseType = warehouse.getType(); //仓库类型，1良品，2废品
                // Only types 1 and 2 get a label with a suffix; any other type leaves the name
                // text as it was.
                if (warehouse.getType() == 1) {
                    warehouseNameView.setText(warehouse.getName() + "（良品）");
                } else if (warehouse.getType() == 2) {
                    warehouseNameView.setText(warehouse.getName() + "（废品）");
                }
                // Shows or relabels the choose row for the new productType.
                updateChooseView();
            }

            //已选配件
        } else if (requestCode == accessoryRequestCode && resultCode == resultCode) {
            if (data != null) {
                ArrayList<AccessoryItemDetail> tempCheckedAccessoryList = data.getParcelableArrayListExtra("Data");
                if (tempCheckedAccessoryList != null && tempCheckedAccessoryList.size() > 0) {
                    //清空之前的配件列表数据
                    checkedAccessoryList.clear();
                    accessoryList.clear();
                    if (checkedAccessoryList.size() == 0) {
                        for (AccessoryItemDetail detail : tempCheckedAccessoryList) {
                            detail.setCount(1);
                        }
                        accessoryList.addAll(tempCheckedAccessoryList);
                        checkedAccessoryList.addAll(tempCheckedAccessoryList);
                    } else {
                        for (int i = 0; i < checkedAccessoryList.size(); i++) {
                            AccessoryItemDetail accessoryItemDetail = checkedAccessoryList.get(i);
                            for (int x = 0; x < tempCheckedAccessoryList.size(); x++) {
                                AccessoryItemDetail needAddAccessoryItemDetail = tempCheckedAccessoryList.get(x);
                                //id不一样并且集合不包含
                                if (!accessoryItemDetail.getID().equals(needAddAccessoryItemDetail.getID()) && !containsAccessory(needAddAccessoryItemDetail)) {
                                    LogUtils.log("CreateReturnAccessoryAc", "newAccessory-count:" + needAddAccessoryItemDetail.getCount());
                                    needAddAccessoryItemDetail.setCount(1);
                                    checkedAccessoryList.add(needAddAccessoryItemDetail);
                                    accessoryList.add(needAddAccessoryItemDetail);
                                }
                            }
                        }
                    }

                }
                accessoryAdapter.notifyDataSetChanged();
                //清空产品列表
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }

            //已选产品
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Products come back as a serializable extra, not a parcelable list.
                ArrayList<ProductNewBean.ResultValueBean.Bean> products = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
                if (products != null && products.size() >= 0) {
                    productList.clear();
                    productList.addAll(products);
                }
                // Each product's count from the picker is moved to holdenCount and its count is
                // reset to 1; a product returned with count 5 ends with holdenCount 5 and count 1.
                for (int i = 0; i < productList.size(); i++) {
                    productList.get(i).setHoldenCount(productList.get(i).getCount());
                    productList.get(i).setCount(1);
                }
                productAdapter.notifyDataSetChanged();
                //清空配件列表
                checkedAccessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
            }
        }


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //仓库名称
            case R.id.warehouse_choose_rltv:
                // An edited order keeps its warehouse: buildStockOrder takes the warehouse from
                // the loaded order in edit mode.
                if (editMode) {
                    Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(this, WarehousesActivity.class);
                // The current warehouse (possibly null) is passed so the picker can show the
                // existing choice.
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            case R.id.add_button:
                //判断仓库类型
                if (warehouseType <= 0) {
                    Toast.makeText(this, R.string.choose_orderfrom, Toast.LENGTH_SHORT).show();
                    return;
                }
                //进入选择已选配件
                if ((warehouse != null || (editMode && stockOrder != null)) && productType == 1) {
                    intent = new Intent(this, UserAccessoryActivity.class);
                    //将已选配件传递过去
                    intent.putParcelableArrayListExtra("checkedAccessoryFlag", checkedAccessoryList);
                    intent.putExtra("warehouseTypeFalg", warehouseType);
                    intent.putExtra("type", productType);
                    startActivityForResult(intent, accessoryRequestCode);
                    //进入选择产品
                } else if ((warehouse != null || (editMode && stockOrder != null)) && productType == 2) {
                    intent = new Intent(this, ChooseProductMultipleReturnActivity.class);
                    intent.putExtra("checkedProductFlag", productList);
                    intent.putExtra("warehouseTypeFalg", warehouseType);
                    startActivityForResult(intent, productRequestCode);
                }
                break;
            case R.id.submit_button:
                // A non-empty warehouse name shows that a warehouse was picked or loaded from the
                // order.
                if (TextUtils.isEmpty(warehouseNameView.getText())) {
                    Toast.makeText(this, R.string.choose_orderfrom, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The check uses accessoryList, the same list buildStockOrder sends.
                if (productType == 1 && accessoryList.size() == 0) {
                    Toast.makeText(this, "请选择配件", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (productType == 2 && productList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择产品");
                    return;
                }
                submitOrder();
                break;
            default:
                break;

        }
    }

    private void submitOrder() {
        // The button stays unclickable and the progress bar visible until onFinished, which blocks
        // repeat taps while a request is running.
        submitButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        String url = "";
        // Edit mode posts to the edit URL and new orders to the create URL, both with the same
        // JSON body.
        if (editMode) {
            url = ConstantValue.editStockOrderUrl;
        } else {
            url = ConstantValue.createStockOrderUrl;
        }
        StockOrder stockOrder = buildStockOrder();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Restores the button and hides the progress bar once the request finishes.
                submitButton.setClickable(true);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // A ResultCode of 0 means success and closes the screen; any other code shows
                    // the server's ErrorMsg and leaves the form open for another try.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        if (editMode) {
                            Toast.makeText(mContext, "编辑退料单成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "创建退料单成功", Toast.LENGTH_SHORT).show();
                        }
                        preferences.setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        String errorMessage = jsonObject.getString("ErrorMsg");
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "提交结果未知，请刷新后确认", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private StockOrder buildStockOrder() {
        // This local order shadows the field; this.stockOrder below is the order loaded in
        // initData.
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        stockOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        stockOrder.setProductType(productType);
        // Editing keeps the loaded order's ID, warehouse id and name, and puts its warehouse type
        // into AccessoryType. A new order takes these from the picked warehouse, and if none is
        // set the warehouse fields stay unset.
        if (editMode && this.stockOrder != null) {
            stockOrder.setID(this.stockOrder.getID());
            stockOrder.setWarehouseID(this.stockOrder.getWarehouseID());
            stockOrder.setWarehouseName(this.stockOrder.getWarehouseName());
            stockOrder.setAccessoryType(this.stockOrder.getWarehouseType());
        } else {
            if (warehouse != null) {
                stockOrder.setWarehouseID(warehouse.getID());
                stockOrder.setWarehouseName(warehouse.getName());
                stockOrder.setAccessoryType(warehouse.getType());
            }
        }
        stockOrder.setType(1);
        // Recipient and operator are both the logged-in user, whatever recipient the loaded order
        // showed.
        stockOrder.setRecipientID(preferences.getUserId());
        stockOrder.setRecipientName(preferences.getUserName());
        stockOrder.setOperatorID(preferences.getUserId());
        stockOrder.setOperatorName(preferences.getUserName());
        stockOrder.setRemark(remarkEditText.getText().toString());
        List<StockOrder.DetailsEntity> detailsEntityList = new ArrayList<>();
        // Each accessory becomes one detail holding its count in AccessoryCount and its id, code
        // and name in an Accessory entity.
        if (productType == 1) { //配件
            for (AccessoryItemDetail detail : accessoryList) {
                StockOrder.DetailsEntity detailEntity = new StockOrder.DetailsEntity();
                detailEntity.setAccessoryCount(detail.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(detail.getID());
                accessoryEntity.setCode(detail.getCode());
                accessoryEntity.setName(detail.getName());
                detailEntity.setAccessory(accessoryEntity);
                detailsEntityList.add(detailEntity);
            }
        }
        if (productType == 2) { //产品
            for (ProductNewBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity detailEntity = new StockOrder.DetailsEntity();
                // Products reuse the same detail shape: the count still goes in AccessoryCount,
                // but the entity is set as AccessoryProduct instead of Accessory.
                detailEntity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getID());
                accessoryEntity.setCode(bean.getCode());
                accessoryEntity.setName(bean.getName());
                detailEntity.setAccessoryProduct(accessoryEntity);
                detailsEntityList.add(detailEntity);
            }
        }
        // Details hold only the list that matches productType; with productType 0 the order is
        // sent with an empty list.
        stockOrder.setDetails(detailsEntityList);
        return stockOrder;
    }

    /**
     * 更新选择那里是显示配件还是产品
     */
    private void updateChooseView() {
        // Values other than 0, 1 or 2 leave the row unchanged.
        if (productType == 0) {
            chooseLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseLabel.setText("选择配件");
        } else if (productType == 2) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseLabel.setText("选择产品");
        }
    }

    //判断集合是否包含配件
    private boolean containsAccessory(AccessoryItemDetail needAddAccessoryItemDetail) {
        // Linear search by ID over the adapter's list; returns false when the list is empty.
        for (AccessoryItemDetail detail : checkedAccessoryList) {
            if (needAddAccessoryItemDetail.getID().equals(detail.getID())) {
                return true;
            }
        }

        return false;
    }
}
