/*
 * Screen that builds a requisition stock order (type 2) for one preset accessory or product and
 * posts it to the server. initData reads the accessory id and productType from the Intent,
 * asynchronously fetches the preset item and the warehouse list, and shows or hides the selector
 * row. Choosing a warehouse in another activity updates the label and resets the preset row's held
 * count and quantity. The submit button validates the selection, then buildStockOrder turns the
 * lists reported by the adapters into order details and submitOrder posts them as JSON.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.mine.MyAccessoryQuickProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.mine.MyAccessoryGetBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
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
 * 领料单：新建领料单、我的配件领料
 */

public class QuickCreateGetAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * These fields are assigned by the generated view binder from the layout; they are null before
     * binding and after unbind.
     */
    TextView tvWareHouse;
    TextView tvGetAccessoryName;
    ExpendListView listAccessory;
    ExpendListView list_product;
    EditText editRemark;
    RelativeLayout rl;
    TextView tv;
    TitleLayout tl;
    Button btn;

    /**
     * Read from the Intent, with 1 as the default when the extra is absent. A value of 1 selects
     * accessory mode and 2 selects product mode; 0 hides the selector row in updateSelectHint.
     */
    private int productType;
    private StockOrder stockOrder;
    private Warehouses warehouse;
    private AccessoryOperationAdapter accessoryAdapter;
    private MyAccessoryQuickProductAdapter productAdapter;
    /**
     * accessoryDisplayList is what the accessory adapter shows. accessoryList is filled only
     * through the adapter's onItemsChanged callback, and it is what validation and buildStockOrder
     * read.
     */
    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<AccessoryItemDetail> accessoryDisplayList = new ArrayList<>();
    /**
     * This list serves as both the product adapter's data and the submit source until the
     * adapter's listener replaces the reference.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Request code for the warehouse picker, matched in onActivityResult.
     */
    private final int warehouseRequestCode = 1001;
    private String accessoryId = "";
    /**
     * Filled from the server response and handed to the warehouse picker.
     */
    private ArrayList<Warehouses> warehouseList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced only by a successful load; onActivityResult reads
     * its result value.
     */
    private MyAccessoryGetBean accessoryData = new MyAccessoryGetBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_create_get_accessory;
    }

    @Override
    public void initData() {
        stockOrder = getIntent().getParcelableExtra("returnAccessoryFlag");
        accessoryId = getIntent().getStringExtra("accessoryId");
        productType = getIntent().getIntExtra("productType", 1);
        tl.setTitle("新建领料单");
        // The load is asynchronous, so updateSelectHint runs right away using the Intent's
        // productType rather than the type the server returns.
        loadAccessoryInfo();
        updateSelectHint();
    }


    @Override
    public void initView() {
        // Closing from the title layout starts MainActivity; it does not call finish on this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        tvGetAccessoryName.setText(getPreferences().getUserName());
        // The adapter receives accessoryDisplayList itself, so adding to that list and calling
        // notifyDataSetChanged is how loaded items appear.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryDisplayList);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setIgnoreHoldLimit(false);
        accessoryAdapter.setShowCheckbox(false);
        listAccessory.setAdapter(accessoryAdapter);

        // The product adapter is handed productList by reference in the same way.
        productAdapter = new MyAccessoryQuickProductAdapter(mContext, productList);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setIgnoreHoldLimit(false);
        productAdapter.setDeletable(false);
        list_product.setAdapter(productAdapter);
    }


    @Override
    public void addListneer() {
        accessoryAdapter.setListener(new AccessoryOperationAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> accessoryItemDetails) {
                // clear followed by addAll keeps the same accessoryList instance while copying the
                // adapter's current selection.
                accessoryList.clear();
                accessoryList.addAll(accessoryItemDetails);
            }
        });
        productAdapter.setAddBeijianListener(new MyAccessoryQuickProductAdapter.AddBeijianListener() {
            @Override
            public void onBeanListChanged(List<ProductNewBean.ResultValueBean.Bean> beanList) {
                // This replaces the field's reference and requires the adapter to report an
                // ArrayList; any other List type makes the cast throw.
                productList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) beanList;
            }
        });
        findViewById(R.id.rl_warehouse).setOnClickListener(this);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        // finish removes this screen, so going back from login does not return here.
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // lastId remembers the previous warehouse so the rows are reset only on a real
                // change. For example, picking W1 and then W1 again leaves the edited quantity
                // untouched, while picking W2 resets it.
                String lastId=null;
                if (warehouse!=null){
                    lastId=warehouse.getID();
                }
                warehouse = data.getParcelableExtra("Data");
                if (warehouse != null &&!warehouse.getID().equals(lastId)) {
                    // Type 1 adds a good-stock suffix to the label and type 2 a scrap suffix; any
                    // other type leaves the label as it was.
                    if (warehouse.getType() == 1) {
                        tvWareHouse.setText(warehouse.getName()+"（良品）");
                    } else if (warehouse.getType() == 2) {
                        tvWareHouse.setText(warehouse.getName()+"（废品）");
                    }
                    //配件刷新数据
                    if (accessoryData.getResultValue().getProductType() == 1) {
                        if (!TextUtils.isEmpty(accessoryData.getResultValue().getAccessory().getID())) {
                            accessoryDisplayList.get(0).setHoldenCount(Integer.valueOf(warehouse.getCount()));
                            accessoryDisplayList.get(0).setCount(1);
                            accessoryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (!TextUtils.isEmpty(accessoryData.getResultValue().getProduct().getID())) {
                            productList.get(0).setHoldenCount(Integer.valueOf(warehouse.getCount()));
                            productList.get(0).setCount(1);
                            productAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_warehouse:
                Intent intent = new Intent(this, MyAccessoryQuickChooseWarehousesActivity.class);
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putParcelableArrayListExtra("list", warehouseList);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            case R.id.btn:
                // The check reads the label text rather than the warehouse field, so a label that
                // is still empty counts as no warehouse chosen.
                if (TextUtils.isEmpty(tvWareHouse.getText())) {
                    Toast.makeText(this, R.string.Choose_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both checks use the Intent's productType. With productType 0 neither applies,
                // and the order goes out with an empty details list.
                if (productType == 1 && accessoryList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择配件");
                    return;
                }
                if (productType == 2 && productList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择产品");
                    return;
                }


                // Submission happens only when CommonUtil.isNotRapidClick() returns true, and
                // submitOrder also makes the button unclickable until the request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }
                break;
        }
    }

    private StockOrder buildStockOrder() {
        // A fresh order object is built here, and the stockOrder field read from the Intent plays
        // no part.
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getStringValue("ServiceSpaceID"));
        stockOrder.setServiceNetworkID(getPreferences().getStringValue("ServiceNetworkID"));
        stockOrder.setProductType(productType);
        // If warehouse is null, the warehouse id, name and accessory type stay unset on the order.
        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        stockOrder.setType(2);//2为领料单
        // The current user is recorded as both recipient and operator.
        stockOrder.setRecipientID(getPreferences().getUserId());
        stockOrder.setRecipientName(getPreferences().getUserName());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(editRemark.getText().toString());

        List<StockOrder.DetailsEntity> detail = new ArrayList<>();
        // Mode 1 maps each accessoryList entry to a detail carrying an accessory, and mode 2 maps
        // each productList entry to a detail carrying an accessoryProduct. Other modes give an
        // empty list. For example, two accessories with counts 3 and 1 produce two details with
        // counts 3 and 1.
        if (productType == 1) {
            for (AccessoryItemDetail entity : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(entity.getCount());

                // The whole list is serialised to JSON and logged once for every entry.
                LogUtils.log("gton", "setAccessoryCount-json:"+new Gson().toJson(accessoryList));
                LogUtils.log("gton", "setAccessoryCount1:"+entity.getCount());
                LogUtils.log("gton", "setAccessoryCount2:"+entity.getCount1());

                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(entity.getID());
                accessoryEntity.setCode(entity.getCode());
                accessoryEntity.setName(entity.getName());
                detailsEntity.setAccessory(accessoryEntity);
                detail.add(detailsEntity);
            }
        }
        if (productType == 2) {
            for (ProductNewBean.ResultValueBean.Bean entity : productList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(entity.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(entity.getID());
                accessoryEntity.setCode(entity.getCode());
                accessoryEntity.setName(entity.getName());
                detailsEntity.setAccessoryProduct(accessoryEntity);
                detail.add(detailsEntity);
            }
        }
        stockOrder.setDetails(detail);
        return stockOrder;
    }

    //请求新建领料单所需的配件、产品及仓库信息
    private void loadAccessoryInfo() {
        // The base URL constant is followed directly by the service-space id. For example,
        // accessoryId A1 and productType 1 end the URL with
        // &accessoryId=A1&productType=1&type=2&warehouseType=1.
        String url = ConstantValue.getCreateStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&userId=" +
                getPreferences().getUserId() + "&accessoryId=" +
                accessoryId + "&productType=" +
                productType + "&type=2&warehouseType=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // The loading dialog is hidden here whether the request succeeded or failed.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A nonzero ResultCode or a parse exception is only printed, which leaves both
                    // lists and warehouseList unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson mGson = new Gson();
                        accessoryData = mGson.fromJson(result, MyAccessoryGetBean.class);
                        // Gson builds List fields as ArrayList by default, which is what this cast
                        // relies on.
                        warehouseList = (ArrayList<Warehouses>) accessoryData.getResultValue().getWarehouseList();
                        // An item is added only when its ID is non-empty. It goes into the
                        // accessory list or the product list according to the server's product
                        // type.
                        if (accessoryData.getResultValue().getProductType() == 1) {
                            if (!TextUtils.isEmpty(accessoryData.getResultValue().getAccessory().getID())) {
                                accessoryDisplayList.add(accessoryData.getResultValue().getAccessory());
                                accessoryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (!TextUtils.isEmpty(accessoryData.getResultValue().getProduct().getID())) {
                                productList.add(accessoryData.getResultValue().getProduct());
                                productAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void updateSelectHint() {
        // Values other than 0, 1 and 2 leave rl and tv as the layout defines them.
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

    private void submitOrder() {
        // The button is made unclickable before the request; onFinished restores it on both
        // success and error, so a failed submit can be retried.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();//构造上传参数
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Request failures are logged and a message is shown.
                LogUtils.log("gton", "stockOrder-ex:"+ex.getMessage());
                Toast.makeText(mContext, "创建领料单失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("gton", "stockOrder:"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success a preference flag is set to true and the screen finishes. Any
                    // other ResultCode shows the server's ErrorMsg and keeps the form open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Toast.makeText(mContext, "创建领料单成功", Toast.LENGTH_SHORT).show();
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON in the response is only printed, and no message is shown to
                    // the user.
                    e.printStackTrace();
                }
            }
        });
    }
}
