/*
 * Form screen for creating or editing an allocation request. The user picks an apply type, an item
 * class, a target service network and, for apply types other than "1", a warehouse, then builds a
 * list of accessories or finished products through chooser screens or QR scans and submits
 * everything as JSON. initData decides the mode: an EXTRA_ID id loads an existing record for
 * editing, a "warehouseId" extra loads a prefilled new form, and otherwise the form starts blank.
 * accessoryList and productList are shared with their list adapters, and every path that fills one
 * of them clears the other, so only one kind of item is submitted. The string codes applyType and
 * productType decide which chooser, search URL and validation each action uses.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseAccessoryCategoryNumActivity;
import com.elneto.esh.activity.common.ChooseProductCategoryNumActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationCreateAccessoryAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationCreateBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class AllocationCreateActivity extends BaseAnnotationActivity {
    /**
     * Warehouse row. It is hidden whenever the apply type is "1" and shown for other types.
     */
    RelativeLayout rl_warehouse;
    //仓库
    TextView tv_warehouse;
    //申请类型
    TextView tvCategory;
    //备件类型
    TextView tvClass;
    //服务网
    TextView tv_service_net;
    /**
     * Lists the chosen accessories. It shares accessoryList with its adapter.
     */
    ExpendListView listAccessory;
    /**
     * Lists the chosen finished products. It shares productList with its adapter.
     */
    ExpendListView listProduct;
    EditText editRemark;
    /**
     * Row for picking items. It is hidden when a loaded record has no items and shown once a class
     * is chosen.
     */
    RelativeLayout rl;
    /**
     * Label of the item-picking row, switched between the accessory and finished-product wording
     * by class.
     */
    TextView tv;

    /**
     * Arrow icons on the selectable rows. img_service_net is hidden when an existing record is
     * loaded.
     */
    ImageView img_category;
    ImageView img_class;
    ImageView img_service_net;

    Button btn;

    TitleLayout tl;
    /**
     * The most recently built select dialog. showTypeDialog and showClassDialog both overwrite it,
     * and its close and confirm buttons dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Apply types keyed "1", "2" and "3". The chosen key becomes applyType.
     */
    private List<KeyValueBean> applyTypes = new ArrayList<>();
    /**
     * Item classes keyed "1" for accessories and "2" for products. The chosen key becomes
     * productType.
     */
    private List<KeyValueBean> classTypes = new ArrayList<>();
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Row tapped in the currently open select dialog, or -1 when none has been tapped. Both
     * dialogs share it, and it is reset when a dialog opens and after a confirmed choice.
     */
    private int selectedIndex = -1;
    private RxPermissions rxPermissions;
    private AllocationDialog allocationDialog;
    private AllocationCreateAccessoryAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * Set while merging a scan result when the first hit's ID is already listed. It is reset after
     * every successful response so the next scan starts clean.
     */
    private boolean accessoryDuplicate;
    private boolean productDuplicate;
    /**
     * The same list instance is handed to the adapter, so clear/addAll followed by
     * notifyDataSetChanged updates the screen. The adapter callback in addListneer may replace
     * this reference with the list the adapter reports.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Request codes for onActivityResult. 0x1003 is 4099 in decimal, so it does not collide with
     * 1001, 1002 and 1004 or with the scan codes 256 and 512 used in onViewClicked.
     */
    private final int REQUEST_CHOOSE_ACCESSORY = 1002;
    private final int REQUEST_CHOOSE_PRODUCT = 0x1003;
    private final int REQUEST_CHOOSE_SERVICE_NET = 1004;
    /**
     * Empty until a network is chosen or a record is loaded. It is sent as is on create.
     */
    private String targetNetworkId="";
    /**
     * Null until a type is chosen or loaded. "1" means no warehouse is needed, and the catalog is
     * searched instead of warehouse stock.
     */
    private String applyType;
    /**
     * "1" routes choosers, scans and validation to accessories, and "2" routes them to products.
     * It is null until a class is chosen or loaded.
     */
    private String productType;
    /**
     * Intent key for the id of an existing allocation. When an id is present, the type, class,
     * network and warehouse rows ignore taps.
     */
    public static String EXTRA_ID="__ID";
    private String allocationId;
    /**
     * The record loaded by either load method. In edit mode it is reused as the request body, so
     * fields the form does not show are sent back unchanged.
     */
    private AllocationCreateBean.ResultValueBean allocationBean;
    /**
     * Taken from the intent. It is used to prefill the form for that warehouse.
     */
    private String warehouseId="";

    /**
     * Starts as an empty Warehouses object, is replaced by the chooser result and is set to null
     * by clearWarehouse. The null checks elsewhere treat null as "no warehouse chosen".
     */
    private Warehouses warehouse=new Warehouses();
    private final int REQUEST_CHOOSE_WAREHOUSE = 1001;

    /**
     * Uses allocationDialog and both adapters, so it relies on initData having created them
     * already.
     */
    @Override
    public void addListneer() {
        allocationDialog.setClickDialogListener(new AllocationDialog.OnClickDialog() {
            @Override
            public void onItemChosen(KeyValueBean bean) {
                applyType=bean.getKey();
                tvCategory.setText(bean.getValue());
            }
        });
        accessoryAdapter.setAddBeijianListener(new AllocationCreateAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> array) {
                // The cast assumes the adapter reports an ArrayList. Any other List type would
                // throw ClassCastException here.
                accessoryList= (ArrayList<AccessoryItemDetail>) array;
            }
        });
        productAdapter.setAddBeijianListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onChanged(List<ProductNewBean.ResultValueBean.Bean> list) {
                productList=(ArrayList<ProductNewBean.ResultValueBean.Bean>)list;
            }
        });
    }


    /**
     * Builds the type and class options, which also creates allocationDialog, then the adapters,
     * then starts the load for the mode. Every branch ends with hideLoadingDialog, either directly
     * or in the request's onFinished.
     */
    @Override
    public void initData() {
        initTypeData();
        initClassData();
        allocationId=getIntent().getStringExtra(EXTRA_ID);
        warehouseId=getIntent().getStringExtra("warehouseId");
        accessoryAdapter = new AllocationCreateAccessoryAdapter(mContext, accessoryList);
        listAccessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productList);
        // Product rows are shown without price or code.
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setIgnoreHoldenLimit(true);
        listProduct.setAdapter(productAdapter);
        // An allocation id takes priority: when both extras are present, the warehouse id is
        // ignored.
        if (!TextUtils.isEmpty(allocationId)){
            loadAllocation(allocationId);
        }else if (!TextUtils.isEmpty(warehouseId)){
            loadAllocationByWarehouse();
        }else {
            hideLoadingDialog();
        }
    }

    /**
     * Fetches the initial form values for the given warehouse, adding the space, user and network
     * parameters from preferences, and displays them the same way as an existing record. Failures
     * show no message here; onFinished only hides the loader.
     */
    private void loadAllocationByWarehouse() {
        HttpRequestUtils.httpGet(ConstantValue.getCreateAllocationInitUrl + "warehouseId=" + warehouseId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                AllocationCreateBean allocationCreateBean = new Gson().fromJson(arg0, AllocationCreateBean.class);
                allocationBean=allocationCreateBean.getResultValue();
                showAllocation(allocationBean);
            }
        });
    }

    private void loadAllocation(String id) {
        // Fetches the existing record by id. A failure shows a toast, and the loader is hidden in
        // onFinished in either case.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationDetailUrl + "id=" + id + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                CommonUtil.showToastText(mContext, "加载失败");
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                AllocationCreateBean allocationCreateBean = new Gson().fromJson(arg0, AllocationCreateBean.class);
                allocationBean=allocationCreateBean.getResultValue();
                showAllocation(allocationBean);
            }
        });
    }

    /**
     * Copies a loaded record into the form and the shared lists. Both lists are cleared before
     * addAll, so loading again does not duplicate rows. Numeric codes become strings through +"",
     * so a product type of 2 becomes "2" and matches the class keys used elsewhere.
     */
    private void showAllocation(AllocationCreateBean.ResultValueBean data) {
        targetNetworkId=data.getTargetNetworkID();
        productList.clear();
        accessoryList.clear();
        productType=data.getProductType()+"";
        applyType=data.getType()+"";
        tvCategory.setText(data.getTypeName());
        // Any product type other than 1 gets the finished-product label.
        tvClass.setText(data.getProductType()==1?"配件":"成品");
        tv_service_net.setText(data.getTargetNetworkName());
        img_service_net.setVisibility(View.GONE);
        tv.setText(data.getProductType()==1?"选择配件":"选择成品");
        editRemark.setText(data.getRemark());
        ArrayList<AccessoryItemDetail> accessoryDetails = data.getAccessoryDetails();
        accessoryList.addAll(accessoryDetails);
        accessoryAdapter.notifyDataSetChanged();
        ArrayList<ProductNewBean.ResultValueBean.Bean> productDetails = data.getProductDetails();
        productList.addAll(productDetails);
        productAdapter.notifyDataSetChanged();

        // The item row stays visible if either list has entries. For example, 0 accessories and 2
        // products shows it.
        if (accessoryList.size()==0&&productList.size()==0){
            rl.setVisibility(View.GONE);
        }else {
            rl.setVisibility(View.VISIBLE);
        }

        // Mirrors the rule in showTypeDialog: apply type "1" has no warehouse.
        if (applyType.equals("1")){
            rl_warehouse.setVisibility(View.GONE);
        }else {
            rl_warehouse.setVisibility(View.VISIBLE);
            // Only the ID is copied into the current warehouse object. Its type is not set, and
            // the name appears only as label text.
            warehouse.setID(data.getWarehouseID());
            tv_warehouse.setText(data.getWarehouseName());
        }

    }

    /**
     * Keys match the productType codes that onViewClicked and showAllocation compare against.
     */
    private void initClassData() {
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("配件");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("产品");
        classTypes.add(bean1);
        classTypes.add(bean2);
    }

    /**
     * Also constructs allocationDialog, which addListneer then hooks.
     */
    private void initTypeData() {
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("备件申请");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("备件返厂");
        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("3");
        bean3.setValue("坏件返厂");

        applyTypes.add(bean1);
        applyTypes.add(bean2);
        applyTypes.add(bean3);
        allocationDialog = new AllocationDialog(mContext);
    }

    @Override
    public void initView() {
        // Created here and used by the scanner click. The null check there guards against a click
        // arriving before this runs.
        rxPermissions = new RxPermissions(this);
        tl.setRightTextVisible(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.allocation_create_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从选择配件页面返回
        if (requestCode == REQUEST_CHOOSE_ACCESSORY&&resultCode==RESULT_OK&&data!=null ) {
            ArrayList<AccessoryItemDetail> accessoryItemDetailArray = data.getParcelableArrayListExtra("Data");
            // An empty or missing result keeps the current accessories. For example, returning
            // nothing with 3 accessories listed keeps all 3. The product list is still cleared
            // below.
            if (accessoryItemDetailArray != null && accessoryItemDetailArray.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(accessoryItemDetailArray);
            }
            accessoryAdapter.notifyDataSetChanged();
            // Choosing items of one class empties the other list, so only one kind of item is
            // submitted.
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
        //选择产品返回
        else if (requestCode == REQUEST_CHOOSE_PRODUCT&&resultCode==RESULT_OK&&data!=null) {
            // Products come back as a Serializable extra, while accessories come back as a
            // Parcelable list.
            ArrayList<ProductNewBean.ResultValueBean.Bean> productListFlag = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (productListFlag != null && productListFlag.size() >= 0) {
                productList.clear();
                productList.addAll(productListFlag);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        }else if (requestCode==512&&resultCode==RESULT_OK){
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)){
                if ("1".equals(applyType)) {
                    searchProductByCode(result);
                }else {
                    if (warehouse==null){
                        CommonUtil.showToastText(mContext,"请选择仓库");
                        return;
                    }
                    searchProductInWarehouse(result);
                }
            }
        }else if (requestCode==256&&resultCode==RESULT_OK){
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)){
                if ("1".equals(applyType)){

                    searchAccessoryByCode(result);
                }else {
                    if (warehouse==null){
                        CommonUtil.showToastText(mContext,"请选择仓库");
                        return;
                    }
                    searchAccessoryInWarehouse(result);
                }
            }
        }else if (requestCode==REQUEST_CHOOSE_SERVICE_NET&&resultCode==RESULT_OK){
            ServiceNetInfo data_=data.getParcelableExtra("Data");
            if (data_!=null){
                targetNetworkId=data_.getID();
                tv_service_net.setText(data_.getName());
            }
        }else if (requestCode==REQUEST_CHOOSE_WAREHOUSE&&resultCode==RESULT_OK&&data!=null){
            if (warehouse!=null){
                String id = warehouse.getID();//原仓库id
            }

            warehouse = data.getParcelableExtra("Data");
            // Type 1 and type 2 get different suffixes. Any other type leaves the previous label
            // text.
            if (warehouse.getType()==1){
                tv_warehouse.setText(warehouse.getName()+"（良品）");
            }else if (warehouse.getType()==2){
                tv_warehouse.setText(warehouse.getName()+"（废品）");
            }
            // Items were picked against the previous warehouse, so both lists are emptied when the
            // warehouse changes.
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();

            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Single click handler for every bound view, dispatched by id. When allocationId is set, the
     * type, class, network and warehouse rows return early, so an edited record keeps those
     * values.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_category:
                if (!TextUtils.isEmpty(allocationId)){
                    return;
                }
                showTypeDialog(applyTypes, "申请类型");
                break;
            case R.id.rl_class:
                if (!TextUtils.isEmpty(allocationId)){
                    return;
                }
                showClassDialog(classTypes, "备件类型");
                break;
            case R.id.img_choose:
               // A class must be chosen first, because it decides which chooser opens.
               if (TextUtils.isEmpty(productType)){
                   CommonUtil.showToastText(mContext, "请选择备件类型");
                   return;
               }
                // Four choosers cover class × apply type. Apply type "1" picks from the full
                // catalog, and other types pick from the chosen warehouse's stock by passing its
                // id. The current list goes along as the checked items.
                if (productType.equals("1")) {
                    if ("1".equals(applyType)){
                        Intent i = new Intent(this, ChooseAccessoryActivity.class);
                        i.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                        startActivityForResult(i, REQUEST_CHOOSE_ACCESSORY);
                    }else {
                        if (warehouse==null){
                            Toast.makeText(this,R.string.choice_outstorage_wareHouse,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (warehouse != null) {
                            Intent intent = new Intent(this, ChooseAccessoryCategoryNumActivity.class);
                            intent.putExtra("warehouseId", warehouse.getID());
                            intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                            startActivityForResult(intent, REQUEST_CHOOSE_ACCESSORY);

                        }
                    }

                }
                else if (productType.equals("2")) {
                    if ("1".equals(applyType)){
                        Intent i = new Intent(this, ChooseProductMultipleActivity.class);
                        i.putExtra("checked_product_flag", productList);
                        startActivityForResult(i, REQUEST_CHOOSE_PRODUCT);

                    }else {
                        if (warehouse==null){
                            Toast.makeText(this,R.string.choice_outstorage_wareHouse,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (warehouse != null) {
                            Intent intent = new Intent(this, ChooseProductCategoryNumActivity.class);
                            intent.putExtra("warehouseId", warehouse.getID());
                            intent.putExtra("checked_product_flag", productList);
                            startActivityForResult(intent, REQUEST_CHOOSE_PRODUCT);
                        }

                    }

                }

                //进入扫码页面 扫码前请动态请求相机权限
                break;
            // requestEach emits one result per requested permission. Only a granted camera
            // permission opens the scanner, and a granted storage permission does nothing. Each
            // denied permission shows its own toast, so two denials show two toasts.
            case R.id.iv_scanner:
                if (TextUtils.isEmpty(productType)){
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                }
                if (rxPermissions != null) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(
                                    (Consumer<Permission>) permission -> {
                                        if (permission.granted) {
                                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                                // The request code tells onActivityResult what was
                                                // scanned: 256 means an accessory code and 512 means
                                                // a product code.
                                                if (productType.equals("1")) {
                                                    startActivityForResult(new Intent(this, QrActivity.class), 256);
                                                }
                                                if (productType.equals("2")) {
                                                    startActivityForResult(new Intent(this, QrActivity.class), 512);
                                                }


                                            }
                                        } else {
                                            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                }
                break;
            case R.id.btn:
                // Checks run in this order: apply type, class, warehouse for types other than "1",
                // then a non-empty list for the chosen class. Only the first failure is reported.
                if (TextUtils.isEmpty(applyType)){
                    CommonUtil.showToastText(mContext, "请选择申请类型");
                    return;
                }
                if (TextUtils.isEmpty(productType)){
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                }
                if (!applyType.equals("1")){
                    if (warehouse==null){
                        CommonUtil.showToastText(mContext, "请选择仓库");
                        return;
                    }
                }
                if (productType.equals("1")){
                    if (accessoryList.size()==0){
                        CommonUtil.showToastText(this,"请选择配件");
                        return;
                    }
                }
                if (productType.equals("2")){
                    if (productList.size()==0){
                        CommonUtil.showToastText(this,"请选择成品");
                        return;
                    }
                }
                // Ignores a second tap that arrives too soon after the first, so one press does
                // not send two requests.
                if (CommonUtil.isNotRapidClick()){
                    submitAllocation();
                }
                break;
            case R.id.rl_service_net:
                if (!TextUtils.isEmpty(allocationId)){
                    return;
                }
                startActivityForResult(new Intent(this, AllocationChooseServiceNetActivity.class), REQUEST_CHOOSE_SERVICE_NET);
                break;
            case R.id.rl_warehouse:
                if (!TextUtils.isEmpty(allocationId)){
                    return;
                }
                if (TextUtils.isEmpty(productType)){
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                }
                // The warehouse type sent depends on the apply type: "2" sends 1, and any other
                // type, such as "3", sends 2. The class is parsed to an int, which works because
                // productType only holds numeric codes.
                Intent intent = new Intent(this, NetAllocationChooseWarehousesActivity.class);
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", "2".equals(applyType)?1:2);
                intent.putExtra("productType", Integer.valueOf(productType));
                startActivityForResult(intent, REQUEST_CHOOSE_WAREHOUSE);
                break;

        }
    }

    /**
     * In create mode, builds a new request body from the form and preferences. In edit mode, it
     * reuses the loaded record and overwrites only the items, the remark and the warehouse. Either
     * body is posted as JSON. The button stays unclickable until onFinished.
     */
    private void submitAllocation() {
        btn.setClickable(false);
        showLoadingDialog();
        String url="";
        AllocationCreateBean.ResultValueBean params=new AllocationCreateBean.ResultValueBean();
        if (TextUtils.isEmpty(allocationId)){
            url=ConstantValue.createAccessoryAllocationUrl;
            params.setServiceSpaceID(getPreferences().getServiceSpaceId());
            params.setRemark(editRemark.getText().toString());
            params.setUserID(getPreferences().getUserId());
            params.setRequestNetworkID(getPreferences().getServiceNetworkId());
            params.setTargetNetworkID(targetNetworkId);
            // parseInt does not fail here because the submit checks already rejected an empty
            // applyType or productType.
            params.setType(Integer.parseInt(applyType));
            params.setProductType(Integer.parseInt(productType));
            params.setAccessoryDetails(accessoryList);
            params.setProductDetails(productList);
            if (warehouse!=null){
                params.setWarehouseID(warehouse.getID());
            }


        }else {
            url=ConstantValue.editAllocationUrl;
            // allocationBean is set by whichever load ran. The edit branch is only taken when an
            // id is present, so this uses the record loaded for that id.
            params=allocationBean;
            params.setProductDetails(productList);
            params.setAccessoryDetails(accessoryList);
            params.setRemark(editRemark.getText().toString());
            params.setRemark(editRemark.getText().toString());
            if (warehouse!=null) {
                params.setWarehouseID(warehouse.getID());
            }
        }
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Restored in onFinished, so the button works again after both success and error.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object=new JSONObject(result);
                    // ResultCode 0 means success and closes the screen. Any other code shows the
                    // server's ErrorMsg. A malformed body is only logged.
                    if (object.getInt("ResultCode")==0){
                        Toast.makeText(mContext,"成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(mContext,object.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Setting warehouse to null, rather than clearing its fields, is what the "choose a warehouse"
     * checks detect.
     */
    private void clearWarehouse() {
        warehouse=null;
        tv_warehouse.setText("");
    }

    /**
     * Looks up a scanned code in the chosen warehouse's stock. Only the first hit is used, and it
     * is added unless a listed product already has the same ID. For example, with IDs [A, B]
     * listed and A returned first, a toast is shown and nothing is added. The accessory list is
     * cleared in either case.
     */
    private void searchProductInWarehouse(String result) {
        showLoadingDialog();
        // warehouse.getID() is used directly; the caller's null check comes before this call.
        String url = ConstantValue.searchStockProductListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + result + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouse.getID() + "&queryType=1";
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
                ProductSearchBean productSearchBean = gson.fromJson(result, ProductSearchBean.class);
                if (productSearchBean.getResultCode() == 0) {
                    List<ProductNewBean.ResultValueBean.Bean> resultValue = productSearchBean.getResultValue();
                    if (!resultValue.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++){
                            if (productList.get(i).getID().equals(resultValue.get(0).getID())) {
                                showToast("此编号已添加");
                                productDuplicate = true;
                                break;
                            }

                        }
                        if (!productDuplicate) {
                            productList.add(resultValue.get(0));
                        }

                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Cleared after every successful response, so a duplicate found now does not
                    // block the next scan.
                    productDuplicate = false;


                } else {
                    showToast(productSearchBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Empties both lists and relabels the item row for the new class. A value other than "1" or
     * "2" leaves the row as it was.
     */
    private void onClassChanged(String s) {
        accessoryList.clear();
        accessoryAdapter.notifyDataSetChanged();
        productList.clear();
        productAdapter.notifyDataSetChanged();
        if (s.equals("1")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (s.equals("2")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择成品");
        }
    }

    /**
     * Same merge as searchProductInWarehouse, but searches the whole catalog by code, without
     * network or warehouse parameters.
     */
    private void searchProductByCode(String result) {
        showLoadingDialog();
        String url = ConstantValue.searchProductListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + result;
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
                ProductSearchBean productSearchBean = gson.fromJson(result, ProductSearchBean.class);
                if (productSearchBean.getResultCode() == 0) {
                    List<ProductNewBean.ResultValueBean.Bean> resultValue = productSearchBean.getResultValue();
                    if (!resultValue.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++){
                            if (productList.get(i).getID().equals(resultValue.get(0).getID())) {
                                showToast("此编号已添加");
                                productDuplicate = true;
                                break;
                            }

                        }
                        if (!productDuplicate) {
                            productList.add(resultValue.get(0));
                        }

                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productDuplicate = false;


                } else {
                    showToast(productSearchBean.getErrorMsg());
                }
            }
        });
    }


    /**
     * Catalog search for a scanned accessory code. The first hit is added unless its ID is already
     * listed, and the product list is cleared.
     */
    private void searchAccessoryByCode(String result) {

        String url = ConstantValue.searchAccessoryListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + result;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> resultValue = accessoryResult.getResultValue();
                    if (!resultValue.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(resultValue.get(0).getID())) {
                                showToast("此编号已添加");
                                accessoryDuplicate = true;
                                break;
                            }

                        }
                        if (!accessoryDuplicate) {
                            accessoryList.add(resultValue.get(0));
                        }

                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;

                } else {
                    showToast(accessoryResult.getErrorMsg());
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
     * Same as searchAccessoryByCode, but restricted to the chosen warehouse's stock.
     */
    private void searchAccessoryInWarehouse(String result) {

        String url = ConstantValue.searchStockAccessoryListUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + result + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouse.getID() + "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                AccessoryResult accessoryResult = gson.fromJson(result, AccessoryResult.class);
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> resultValue = accessoryResult.getResultValue();
                    if (!resultValue.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(resultValue.get(0).getID())) {
                                showToast("此编号已添加");
                                accessoryDuplicate = true;
                                break;
                            }

                        }
                        if (!accessoryDuplicate) {
                            accessoryList.add(resultValue.get(0));
                        }

                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;

                } else {
                    showToast(accessoryResult.getErrorMsg());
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
     * Opens a single-choice dialog for the apply type. show() comes before setContentView because
     * AlertDialog installs its own layout when first shown, which would replace a layout set
     * earlier. Tapping a row only marks it, and confirm applies it.
     */
    private void showTypeDialog(List<KeyValueBean> list, String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.key_value_select_dialog);
        ListView listview = dialog.getWindow().findViewById(R.id.listview);
        TextView titles = dialog.getWindow().findViewById(R.id.title);
        TextView setChecked = dialog.getWindow().findViewById(R.id.set_checked);
        TextView empty = dialog.getWindow().findViewById(R.id.empty);
        // With no options, the list is hidden and an empty-state message is shown instead.
        if (list.size() > 0) {
            empty.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setText("您还没有添加申请类型");
        }
        titles.setText(title);
        listview.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming without tapping a row just closes the dialog. A confirmed type clears both
        // item lists and the warehouse, because stock-based items and warehouses depend on the
        // type. It then shows the warehouse row only for types other than "1".
        setChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (selectedIndex != -1) {
                    applyType = list.get(selectedIndex).getKey();
                    tvCategory.setText(list.get(selectedIndex).getValue());
                    // Moves the checked mark to the chosen option, so it shows as selected when
                    // the dialog opens again.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                    accessoryList.clear();
                    accessoryAdapter.notifyDataSetChanged();
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    clearWarehouse();
                    if ("1".equals(applyType)){
                        rl_warehouse.setVisibility(View.GONE);

                    }else {
                        rl_warehouse.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap resets every row's mark before the tapped row is marked, so only one
                // row appears selected at a time.
                keyValueAdapter.initViewMap(list);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Same dialog flow as showTypeDialog, but confirming sets the item class instead of the apply
     * type.
     */
    private void showClassDialog(List<KeyValueBean> list, String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.key_value_select_dialog);
        ListView listview = dialog.getWindow().findViewById(R.id.listview);
        TextView titles = dialog.getWindow().findViewById(R.id.title);
        TextView setChecked = dialog.getWindow().findViewById(R.id.set_checked);
        TextView empty = dialog.getWindow().findViewById(R.id.empty);
        if (list.size() > 0) {
            empty.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setText("您还没有添加备件类型");
        }
        titles.setText(title);
        listview.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (selectedIndex != -1) {
                    productType = list.get(selectedIndex).getKey();
                    tvClass.setText(list.get(selectedIndex).getValue());
                    // onClassChanged empties both lists, because a list picked for one class does
                    // not apply to the other.
                    onClassChanged(productType);
                    // The warehouse chooser filters by productType, so a warehouse picked for the
                    // previous class is dropped.
                    clearWarehouse();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                keyValueAdapter.initViewMap(list);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
