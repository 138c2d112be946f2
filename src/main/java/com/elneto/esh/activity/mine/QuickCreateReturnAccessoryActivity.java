/*
 * Builds and submits a return stock order for either accessories or products from a warehouse of
 * the user's service network. The intent supplies warehouseType, goodCount, badCount, accessoryId
 * and productType, and initData uses them to load the warehouse list and an optional preselected
 * item. addListneer uses the adapters that initView creates over the shared lists, so initView
 * must run first. onActivityResult replaces the selection from the picker screens and empties the
 * other list. The commit button validates the form before commitOrder posts the JSON that
 * buildStockOrder produces.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.mine.QuickReturnAccessoryAdapter;
import com.elneto.esh.adapter.mine.QuickReturnProductAdapter;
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
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickCreateReturnAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {
    TextView tvReturnWareHouse;
    TextView tvReturnAccessoryName;

    TextView tv;
    TitleLayout tl;
    Button btn_commitReturnAccessory;
    EditText editRemark;
    ExpendListView listAccessory;
    ExpendListView list_product;
    /**
     * This is what buildStockOrder submits for accessories. The adapter listener overwrites it
     * with the adapter's current items, while selectedAccessories is the list the accessory
     * adapter displays.
     */
    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * Evaluates to 4099; the three request codes must stay distinct so onActivityResult can route
     * each result to its branch.
     */
    private final int productRequestCode = 1024 * 4 + 3;//选择产品的请求码
    private final int accessoryRequestCode = 1002;//选择配件的请求码
    private final int warehouseRequestCode = 1001;//选择仓库的请求码
    /**
     * Sent to the server by loadAccessoryDetail, then replaced by the picked warehouse's type
     * after a warehouse is chosen; that change does not trigger a new load.
     */
    private int warehouseType;
    /**
     * Defaults to 1 when the intent lacks it. Any value other than 1 or 2 leaves the list title
     * unset, skips both list checks on commit and adds no details to the order.
     */
    private int productType;//1配件2产品
    /**
     * Backing list of the product adapter. The product listener reassigns this field to whatever
     * list the adapter reports, and later clear and add calls act on that list.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    private String accessoryId = "";//配件id
    private QuickReturnAccessoryAdapter accessoryAdapter;//选择配件
    private QuickReturnProductAdapter productAdapter;//选择产品
    private ArrayList<Warehouses> warehouseList = new ArrayList<>();
    private Warehouses warehouse;//选择的仓库
    /**
     * goodCount and badCount are copied into the first selected item's holding count by
     * updateHoldenCount, depending on the warehouse type.
     */
    private int goodCount;//所选良品仓的保有量
    private int badCount;//所选废品仓的保有量


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_accessory;
    }

    @Override
    public void addListneer() {
        //选择仓库
        findViewById(R.id.rl_WareHouse).setOnClickListener(this);
        findViewById(R.id.btn_commitReturnAccessory).setOnClickListener(this);
        // Keeps accessoryList, the list that is submitted, equal to the adapter's latest items; an
        // empty report leaves it cleared.
        accessoryAdapter.setListener(new QuickReturnAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> accessoryItemDetails) {
                accessoryList.clear();
                if (accessoryItemDetails.size() > 0) {
                    accessoryList.addAll(accessoryItemDetails);
                }
            }
        });
        productAdapter.setListener(new QuickReturnProductAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> products) {
                // The cast requires the adapter to pass an ArrayList; any other List type throws
                // ClassCastException here.
                QuickCreateReturnAccessoryActivity.this.products = (ArrayList<ProductNewBean.ResultValueBean.Bean>) products;
            }
        });

    }

    @Override
    public void initData() {
        // Missing extras fall back to 0 for the warehouse type and both counts, and to 1
        // (accessory) for productType.
        warehouseType = getIntent().getIntExtra("warehouseType", 0);
        goodCount = getIntent().getIntExtra("goodCount", 0);
        badCount = getIntent().getIntExtra("badCount", 0);
        accessoryId = getIntent().getStringExtra("accessoryId");
        productType = getIntent().getIntExtra("productType", 1);
        tl.setTitle("新建退料单");
        if (productType == 1) {
            tv.setText("选择配件");
        } else if (productType == 2) {
            tv.setText("选择产品");
        }
        // Runs after the fields above are set because the request URL is built from accessoryId,
        // productType and warehouseType.
        loadAccessoryDetail();
    }

    @Override
    public void initView() {
        // Closing from the title bar starts MainActivity without finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(
                        mContext, MainActivity.class));
            }
        });
        // The returning person shown is the logged-in user, matching the recipient and operator
        // that buildStockOrder writes.
        tvReturnAccessoryName.setText(getPreferences().getUserName());
        // Both adapters wrap this activity's lists, so changing those lists and then calling
        // notifyDataSetChanged is how the screen refreshes.
        accessoryAdapter = new QuickReturnAccessoryAdapter(this, selectedAccessories);
        listAccessory.setAdapter(accessoryAdapter);

        productAdapter = new QuickReturnProductAdapter(this, products);
        list_product.setAdapter(productAdapter);
    }

    /**
     * 强制重新登录
     */

    @Override
    protected void launchLogin() {

        // Finishes this screen after opening login, so back navigation does not return to it.
        startActivity(new Intent(this, LoginActivity.class));

        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择仓库后的回调
        if (requestCode == warehouseRequestCode && resultCode == resultCode && data != null) {
            // Expects the warehouse picker to return a Warehouses parcel under Data. Type 1 is
            // labelled good stock and type 2 scrap; any other type leaves the label text
            // unchanged.
            warehouse = data.getParcelableExtra("Data");
            warehouseType = warehouse.getType();
            if (warehouse.getType() == 1) {
                tvReturnWareHouse.setText(warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tvReturnWareHouse.setText(warehouse.getName() + "（废品）");
            }
            // Re-applies the holding count for the new warehouse type to the first shown item.
            updateHoldenCount();

        } else if (requestCode == accessoryRequestCode && resultCode == resultCode && data != null) {
            // A non-empty pick replaces both accessory lists with the picked items, and each item
            // is reset to count 1. An empty or missing list keeps the current accessory selection.
            ArrayList<AccessoryItemDetail> accessoryDetails = data.getParcelableArrayListExtra("Data");
            if (accessoryDetails != null && accessoryDetails.size() > 0) {
                selectedAccessories.clear();
                accessoryList.clear();
                if (selectedAccessories.size() == 0) {
                    for (AccessoryItemDetail item : accessoryDetails) {
                        item.setCount(1);
                    }
                    accessoryList.addAll(accessoryDetails);
                    selectedAccessories.addAll(accessoryDetails);
                } else {
                    for (int j = 0; j < selectedAccessories.size(); j++) {
                        AccessoryItemDetail accessoryItem = selectedAccessories.get(j);
                        for (int i = 0; i < accessoryDetails.size(); i++) {
                            AccessoryItemDetail accessoryItemDetail = accessoryDetails.get(i);
                            if (!accessoryItem.getID().equals(accessoryItemDetail.getID()) && !isInSelected(accessoryItemDetail)) {
                                accessoryItemDetail.setCount(1);
                                selectedAccessories.add(accessoryItemDetail);
                                accessoryList.add(accessoryItemDetail);
                            }
                        }
                    }
                }
            }

            // One order holds either accessories or products, so this branch empties the product
            // list even when the pick was empty.
            accessoryAdapter.notifyDataSetChanged();
            products.clear();
            productAdapter.notifyDataSetChanged();

        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // The product picker returns a Serializable list, and this branch is handled only when
            // resultCode is RESULT_OK.
            ArrayList<ProductNewBean.ResultValueBean.Bean> bean = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (bean != null && bean.size() >= 0) {
                // A returned list replaces the products entirely, even when it is empty.
                products.clear();

                products.addAll(bean);
            }
            productAdapter.notifyDataSetChanged();
            // Picking products clears the accessory selection, mirroring the accessory branch.
            selectedAccessories.clear();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_WareHouse:
                //选择仓库
                intent = new Intent(this, MyAccessoryQuickChooseWarehousesActivity.class);
                // Passes the current warehouse, which is null before the first pick, and the list
                // loaded by loadAccessoryDetail to the picker.
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putParcelableArrayListExtra("list", warehouseList);
                startActivityForResult(intent, warehouseRequestCode);
                break;

            case R.id.btn_commitReturnAccessory:
                //提交订单
                if (TextUtils.isEmpty(tvReturnWareHouse.getText())) {
                    Toast.makeText(this, R.string.choose_warehouse_no, Toast.LENGTH_SHORT).show();
                } else if (productType == 1 && accessoryList.size() == 0) {
                    Toast.makeText(this, "请选择配件", Toast.LENGTH_SHORT).show();
                } else if (productType == 2 && products.size() == 0) {
                    CommonUtil.showToastText(QuickCreateReturnAccessoryActivity.this, "请选择产品");
                } else if (CommonUtil.isNotRapidClick()) {
                    commitOrder();
                }
                break;
        }
    }

    /**
     * Maps the screen state into the request body: header fields from preferences, the chosen
     * warehouse, Type fixed at 1, and one detail per item. Warehouse fields stay unset when no
     * warehouse was chosen. For productType 1 each detail carries the accessory and its count; for
     * 2 the same entity shape goes into the product slot instead. Example: two accessories with
     * counts 3 and 1 give two details with AccessoryCount 3 and 1.
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getStringValue("ServiceSpaceID"));
        stockOrder.setServiceNetworkID(getPreferences().getStringValue("ServiceNetworkID"));
        stockOrder.setProductType(productType);
        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // Matches the type=1 sent when loading the form data.
        stockOrder.setType(1);
        stockOrder.setRecipientID(getPreferences().getUserId());
        stockOrder.setRecipientName(getPreferences().getUserName());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(editRemark.getText().toString());
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        if (productType == 1) {
            for (AccessoryItemDetail item : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(item.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(item.getID());
                accessoryEntity.setCode(item.getCode());
                accessoryEntity.setName(item.getName());
                detailsEntity.setAccessory(accessoryEntity);
                details.add(detailsEntity);
            }
        }
        if (productType == 2) {
            for (ProductNewBean.ResultValueBean.Bean item : products) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(item.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(item.getID());
                accessoryEntity.setCode(item.getCode());
                accessoryEntity.setName(item.getName());
                detailsEntity.setAccessoryProduct(accessoryEntity);
                details.add(detailsEntity);
            }
        }
        stockOrder.setDetails(details);
        return stockOrder;
    }


    /**
     * 根据配件ID查询配件或产品以及仓库列表
     */
    private void loadAccessoryDetail() {
        // The query string is appended directly to getCreateStockOrderUrl with the service space
        // id first, so that constant must end just before that value.
        String url = ConstantValue.getCreateStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&accessoryId=" + accessoryId + "&productType=" + productType + "&type=1&warehouseType=" + warehouseType;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only ResultCode 0 is handled. Any other code leaves the lists untouched, and
                    // so does a body without ResultCode, through the caught JSONException.
                    if (object.getInt("ResultCode") == 0) {
                        MyAccessoryGetBean accessoryGetBean = new Gson().fromJson(result, MyAccessoryGetBean.class);
                        // The warehouse list is kept for the picker even when no item is
                        // preselected.
                        warehouseList = (ArrayList<Warehouses>) accessoryGetBean.getResultValue().getWarehouseList();
                        // The server's productType, not the local field, decides which list gets
                        // the preselected item. An empty ID means nothing was preselected. For
                        // accessories, the item goes into both lists so that what is shown and
                        // what is submitted agree.
                        if (accessoryGetBean.getResultValue().getProductType() == 1) {
                            if (!TextUtils.isEmpty(accessoryGetBean.getResultValue().getAccessory().getID())) {
                                selectedAccessories.add(accessoryGetBean.getResultValue().getAccessory());
                                accessoryList.add(accessoryGetBean.getResultValue().getAccessory());
                                accessoryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (!TextUtils.isEmpty(accessoryGetBean.getResultValue().getProduct().getID())) {
                                products.add(accessoryGetBean.getResultValue().getProduct());
                                productAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择良品仓或者废品仓后重新设置保有量
     */
    private void updateHoldenCount() {
        // Only the first item of each list gets the count, matching the single item preselected by
        // loadAccessoryDetail. For example, with goodCount 5 and badCount 2, picking a type 2
        // warehouse sets that item's holding count to 2. Other types change nothing.
        if (warehouse.getType() == 1) {
            if (selectedAccessories.size() != 0) {
                selectedAccessories.get(0).setHoldenCount(goodCount);
                accessoryAdapter.notifyDataSetChanged();
            }

            if (products.size() != 0) {
                products.get(0).setHoldenCount(goodCount);

                productAdapter.notifyDataSetChanged();
            }
        } else if (warehouse.getType() == 2) {
            if (selectedAccessories.size() != 0) {
                selectedAccessories.get(0).setHoldenCount(badCount);
                accessoryAdapter.notifyDataSetChanged();
            }
            if (products.size() != 0) {
                products.get(0).setHoldenCount(badCount);
                productAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Linear scan by ID; it calls equals on the argument's ID, so that ID must be non-null.
     */
    private boolean isInSelected(AccessoryItemDetail bean) {
        for (AccessoryItemDetail selectedAccessory : selectedAccessories) {
            if (bean.getID().equals(selectedAccessory.getID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        // The button stays unclickable until onFinished re-enables it, so repeated taps cannot
        // post another order while one is pending.
        btn_commitReturnAccessory.setClickable(false);
        showLoadingDialog();
        final String url = ConstantValue.createStockOrderUrl;
        StockOrder stockOrder = buildStockOrder();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_commitReturnAccessory.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast("创建退料单成功");
                        // Sets the isCreateApplicationOrder flag before closing. A non-zero
                        // ResultCode keeps the screen open and shows the server's ErrorMsg
                        // instead.
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // Parsing failures are only logged, and the screen stays open with the button
                    // re-enabled by onFinished.
                    e.printStackTrace();
                }

            }
        });

    }

}
