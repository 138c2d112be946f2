/*
 * Screen for creating an inbound stock order: the user picks a warehouse and an inbound category,
 * then fills either an accessory list or a product list and submits. The warehouse's productType
 * decides which list is active, manual chooser or scan search. Each change to one list clears the
 * other, so a submitted order holds only one kind of item. Chooser screens return their results
 * through onActivityResult. Scans arrive as EventBus messages, which are searched on the server
 * and merged into the active list. Submission validates the input, builds a StockOrder from the
 * shared fields and posts it as JSON.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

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

import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleActivity;
import com.elneto.esh.activity.common.QrContinuityActivity;
import com.elneto.esh.activity.common.WarehousesActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.elneto.esh.adapter.common.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.domain.common.StockOrder;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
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
 * View fields are assigned by the ViewBinder before initView uses them, and they are nulled again
 * on unbind.
 */
public class CreateInStorageActivity extends BaseAnnotationActivity {
    TextView tv_warehouse;
    TextView tv_type;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;
    Button btn;//提交按钮

    /**
     * Null until the first warehouse result. The manual choose and scan actions refuse to run
     * while it is null.
     */
    private Warehouses warehouse;
    private InStorageTypeBean.ResultValueBean inStorageType;//入库类型
    /**
     * Temporary flags set inside a search callback's duplicate loop and reset at the end of that
     * callback, so each scan starts from false.
     */
    private boolean accessoryExists, productExists;
    /**
     * These lists are the adapters' backing data, so they are mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productItems = new ArrayList<>();

    /**
     * Request codes only need to be distinct; onActivityResult matches on them to tell the four
     * chooser screens apart.
     */
    private final int warehouseRequestCode = 1001;//选仓库code
    private final int typeRequestCode = 0x1111;
    private final int productRequestCode = 0x1003;//选产品code
    private final int accessoryRequestCode = 1002;//选配件code

    /**
     * Must hold a numeric string at submit time, because buildStockOrder parses it with
     * Integer.valueOf.
     */
    private String categoryId;//入库类型id
    /**
     * Set from the chosen warehouse, with 0 mapped to 1. Checks elsewhere treat 1 as accessories
     * and 2 as products.
     */
    private int productType;//仓库物品类型 1配件 2产品
    private AccessoryOperationAdapter accessoryAdapter;//配件适配器
    private ProductOperationAdapter productAdapter;//产品适配器
    private RxPermissions rxPermissions; //权限库
    @Override
    public void initData() {
        // Registration is paired with the unregister in onDestroy. Without it, scan results posted
        // as MessageEvent would never reach onMessageEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Closing opens MainActivity with a fragment_type extra of 3 instead of just finishing
        // this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();
        // Both adapters wrap the activity's own lists, so later clear, add and addAll calls show
        // up after a notify.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryItems);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setUseCurrentCount(true);
        accessoryAdapter.setShowCode(false);
        accessoryAdapter.setIgnoreHoldLimit(true);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productItems);
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        accessoryAdapter.setUseCurrentCount(true);
        productAdapter.setIgnoreHoldenLimit(true);
        list_product.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addinstorage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // The previous ID is captured before warehouse is overwritten, so a change of
            // warehouse can be detected. Picking the same warehouse again keeps the current
            // selections.
            Warehouses warehouseTemp = warehouse;
            String warehouseId = warehouseTemp != null ? warehouseTemp.getID() : null;
            warehouse = (Warehouses) data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(warehouseId)) {//切换仓库重置数据
                accessoryItems.clear();
                accessoryAdapter.notifyDataSetChanged();//刷新配件列表
                productItems.clear();
                productAdapter.notifyDataSetChanged();//刷新产品列表
            }
            // The returned warehouse is read without a null check here. Only the list reset above
            // is guarded against a null result.
            productType = warehouse.getProductType();
            if (productType == 0) productType = 1;//配件仓库
            // Only types 1 and 2 set the label. Another type leaves tv_warehouse unchanged, and
            // submission checks that label for emptiness.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getName() + "（良品）");//这里添加仓库属性
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getName() + "（废品）");//这里添加仓库属性
            }
            refreshSelectionView();
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // An empty or missing result keeps the previous accessories. The product list is
            // cleared either way, keeping the order to one kind.
            ArrayList<AccessoryItemDetail> tempList = data.getParcelableArrayListExtra("Data");
            if (tempList != null && tempList.size() > 0) {
                accessoryItems.clear();
                accessoryItems.addAll(tempList);
            }
            productItems.clear();
            accessoryAdapter.notifyDataSetChanged();//刷新配件列表
            productAdapter.notifyDataSetChanged();//刷新产品列表

        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {//列表选产品
            // Products come back as a Serializable extra under Data. Selecting products clears any
            // accessories.
            ArrayList<ProductNewBean.ResultValueBean.Bean> reDataList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (reDataList != null && reDataList.size() >= 0) {
                productItems.clear();
                productItems.addAll(reDataList);
            }
            productAdapter.notifyDataSetChanged();//刷新产品列表
            accessoryItems.clear();
            accessoryAdapter.notifyDataSetChanged();//刷新配件列表
        } else if (requestCode == typeRequestCode && resultCode == RESULT_OK && data != null) {//入库类型选择
            // Kept whole so it can be passed back to the type screen as selectBean, pre-selecting
            // the current choice. Its ID becomes categoryId.
            inStorageType = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");//用来回显
            tv_type.setText(inStorageType.getName());
            categoryId = inStorageType.getID();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销eventbus
    }

    /**
     * 扫码结果：按仓库物品类型搜索配件或产品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only messages equal to QR_CONTINIUITY are handled, and getExtra is used as the search
        // key. Any productType other than 1, including 2, searches products.
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) {
                searchAccessory(event.getExtra());//根据扫码获取配件列表
            } else {
                searchProduct(event.getExtra());//根据扫码获取产品列表
            }
        }
    }

    public void onViewClicked(View view) {
        // All five bound views share this handler. Ids not listed fall through without effect.
        switch (view.getId()) {
            case R.id.rl_warehouse://选仓库
                Intent intent = new Intent(this, WarehousesActivity.class);
                // The current warehouse, possibly null, is passed so the picker can show the
                // existing choice.
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            case R.id.rl_type://选入库类别
                Intent typeIntent = new Intent(this, InStorageTypeActivity.class);
                typeIntent.putExtra("type", 1);
                typeIntent.putExtra("title", "选择入库类别");
                typeIntent.putExtra("selectBean", inStorageType);//回显
                startActivityForResult(typeIntent, typeRequestCode);
                break;
            case R.id.iv_chooseAccessory://手动选择配件或产品
                if (warehouse == null) {
                    Toast.makeText(this, R.string.choice_outstorage_wareHouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only productType 1 or 2 opens a chooser. The current list is passed in so the
                // chooser can start from the existing selection, and its result replaces the list.
                if (warehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryActivity.class);
                    accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryItems);
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultipleActivity.class);
                    productIntent.putExtra("checked_product_flag", productItems);
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.iv_scanner://扫码录入
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one result per permission, so the lambda runs twice. A
                    // denial of either permission shows the toast, and only a granted CAMERA
                    // result opens the scanner. Both productType branches open the same scanner
                    // screen, and the search type is chosen later in onMessageEvent.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            //相机&相册
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        //连续扫码
                                        if (warehouse != null && productType == 1) {
                                            startActivity(new Intent(this, QrContinuityActivity.class));
                                        } else if (warehouse != null && productType == 2) {
                                            startActivity(new Intent(this, QrContinuityActivity.class));
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.btn://提交入库
                // Checks run in order and stop at the first failure: warehouse label, category,
                // then the list that matches productType. For example, with productType 2 and
                // accessories selected but no products, submission is refused.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choice_outstorage_wareHouse);
                } else if (TextUtils.isEmpty(categoryId)) {//入库类别不能为空
                    showToast("请选择类别");
                } else if (productType == 1 && accessoryItems.size() == 0) {
                    showToast("请选择配件");
                } else if (productType == 2 && productItems.size() == 0) {
                    showToast("请选择产品");
                } else {
                    // A rapid-click guard here, plus btn being made unclickable inside
                    // submitOrder, keeps a double tap from posting the order twice.
                    if (CommonUtil.isNotRapidClick()) {
                        submitOrder();//提交申请
                    }
                }
                break;
        }
    }

    /**
     * 根据关键字搜索配件
     */
    private void searchAccessory(String searchKey) {
        String searchAccessoryListUrl = ConstantValue.searchAccessoryListUrl;
        // The space id is appended directly to the base URL, so that base must end where the id
        // belongs. The scanned key is URI-encoded so spaces and symbols survive the query string.
        searchAccessoryListUrl += getPreferences().getServiceSpaceId() +
                "&searchKey=" + Uri.encode(searchKey);
        showLoadingDialog();
        HttpRequestUtils.httpGet(searchAccessoryListUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished rather than in onSuccess, so the
                // other outcomes of the request also dismiss it.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> tempAccessoryList = accessoryResult.getResultValue();
                    // Only the first search hit is used. For example, if the list holds A and B
                    // and the search returns [B, C], B matches, the already-added toast shows, and
                    // C is not added.
                    if (!tempAccessoryList.isEmpty()) {
                        for (int i = 0; i < accessoryItems.size(); i++) {//不能存在相同配件 避免扫码补全逻辑
                            if (accessoryItems.get(i).getID().equals(tempAccessoryList.get(0).getID())) {
                                showToast("该配件已添加");
                                accessoryExists = true;
                                break;
                            }
                        }
                        if (!accessoryExists) {//往accessoryItems增加一条配件数据
                            showToast("添加成功");
                            accessoryItems.add(tempAccessoryList.get(0));
                        }
                    }
                    // Even a successful accessory scan clears the product list, keeping the order
                    // to one kind. The flag is reset after the refresh so the next scan starts
                    // unset.
                    productItems.clear();
                    productAdapter.notifyDataSetChanged();//刷新产品列表
                    accessoryAdapter.notifyDataSetChanged();//刷新配件列表
                    accessoryExists = false;
                } else {
                    // A non-zero result code leaves both lists untouched.
                    showToast("暂无相关配件");
                }
            }
        });
    }

    /**
     * 根据关键字搜索产品
     */
    private void searchProduct(String searchKey) {
        showLoadingDialog();
        HttpRequestUtils.httpGet(ConstantValue.searchProductListUrl + getPreferences().getServiceSpaceId()
                + "&searchKey=" + Uri.encode(searchKey), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ProductSearchBean productSearchBean = gson.fromJson(result, ProductSearchBean.class);
                if (productSearchBean.getResultCode() == 0) {//返回成功
                    List<ProductNewBean.ResultValueBean.Bean> productTempList = productSearchBean.getResultValue();
                    if (!productTempList.isEmpty()) {
                        // Same rule as the accessory search: only the first hit is compared by ID,
                        // and it is appended only if no selected product shares that ID.
                        for (int i = 0; i < productItems.size(); i++) {//不能存在相同产品 避免扫码补全逻辑
                            if (productItems.get(i).getID().equals(productTempList.get(0).getID())) {
                                showToast("该产品已添加");
                                productExists = true;
                                break;
                            }
                        }
                        if (!productExists) {//往productItems增加一条产品数据
                            showToast("添加成功");
                            productItems.add(productTempList.get(0));
                        }
                    }
                    // A product scan clears the accessories, the mirror of searchAccessory.
                    accessoryItems.clear();
                    productAdapter.notifyDataSetChanged();//刷新产品列表
                    accessoryAdapter.notifyDataSetChanged();//刷新配件列表
                    productExists = false;
                } else {
                    showToast("暂无相关产品");
                }
            }
        });
    }

    /**
     * 拼接创建库单模型
     */
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {//仓库信息
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // The order type is fixed at 1, marking it as inbound. CategoryID comes from the numeric
        // categoryId, while CategoryName is taken from the label the type screen filled in.
        stockOrder.setType(1);//1 入库
        stockOrder.setCategoryID(Integer.valueOf(categoryId));//入库类型
        stockOrder.setCategoryName(tv_type.getText().toString());
        stockOrder.setRecipientName(tv_recipient_name.getText().toString());//领用人
        stockOrder.setOperatorID(getPreferences().getUserId());//操作人信息
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());//用户输入的备注信息
        //创建入库单数量及配件信息列表
        List<StockOrder.DetailsEntity> detailsList = new ArrayList<>();
        // Only the list that matches productType is serialized. Products reuse AccessoryEntity and
        // setAccessoryCount but attach through setAccessoryProduct, so the two kinds land in
        // different fields of each detail.
        if (productType == 1) {
            for (AccessoryItemDetail item : accessoryItems) {//配件
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(item.getCount());
                //配件信息
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(item.getID());
                accessoryEntity.setCode(item.getCode());
                accessoryEntity.setName(item.getName());
                detailsEntity.setAccessory(accessoryEntity);
                detailsList.add(detailsEntity);
            }
        }
        if (productType == 2) {//产品
            for (ProductNewBean.ResultValueBean.Bean item : productItems) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(item.getCount());
                //产品信息
                StockOrder.DetailsEntity.AccessoryEntity productEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                productEntity.setID(item.getID());
                productEntity.setCode(item.getCode());
                productEntity.setName(item.getName());
                detailsEntity.setAccessoryProduct(productEntity);
                detailsList.add(detailsEntity);
            }
        }
        stockOrder.setDetails(detailsList);
        return stockOrder;
    }

    /**
     * 根据不同仓库更新显示选配件和选产品的view
     */
    private void refreshSelectionView() {
        // onActivityResult maps 0 to 1 before calling this method, so from that path the row is
        // always shown. Values other than 0, 1 and 2 leave the row unchanged.
        if (productType == 0){
            rl.setVisibility(View.GONE);
        }else if(productType == 1){
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (productType == 2){
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择产品");
        }
    }

    private void submitOrder(){
        // The button stays disabled until onFinished re-enables it, so no second submit can start
        // while a request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String createStockOrderUrl = ConstantValue.createStockOrderUrl;
        final StockOrder stockOrder = buildStockOrder();
        HttpRequestUtils.httpPostJson(createStockOrderUrl, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 closes the screen. Any other code shows the server's ErrorMsg.
                    // A response that fails to parse is only logged, and the screen stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("新建成功");
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
