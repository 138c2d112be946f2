/*
 * A screen for creating or editing an allocation request. The user picks a category, a part type
 * (key "1" for accessories, "2" for products) and a target service network. They build a list of
 * accessories or products by picking or by QR scan, add a remark, and submit it all as JSON.
 * initData chooses the mode: an id extra loads an existing allocation, a warehouseId extra loads
 * initial data for a warehouse, and with neither the form starts empty; both loads end in
 * fillData. accessoryList and productList back the two adapters, and picking or scanning into one
 * list clears the other. When an id was passed, category, type and network are locked, and the
 * loaded bean is posted back to the edit URL.
 */
package com.elneto.esh.activity.allocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.ChooseAccessoryNewActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.activity.workorder.ChooseProductMultipleActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.ProductOperationAdapter;
import com.elneto.esh.adapter.allocation.AllocationCreateAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.allocation.AllocationCreateBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.allocation.AllocationDialog;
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
     * Fixed options for the category dialog, keys "1" to "3", built once by initCategoryData.
     * Dialog positions index this list.
     */
    private List<KeyValueBean> categoryList = new ArrayList<>();//申请类型
    /**
     * Fixed options for the type dialog: key "1" leads to the accessory picker and key "2" to the
     * product picker.
     */
    private List<KeyValueBean> classList = new ArrayList<>();//备件类型
    /**
     * The selection dialog currently open. showCategoryDialog and showClassDialog both overwrite
     * it, so only the most recently opened one is held here.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * Row tapped in the open selection dialog, -1 when none. It is reset when a dialog opens and
     * after a confirm, so confirming without a tap changes nothing.
     */
    private int selectedIndex = -1;
    EditText editRemark;

    /**
     * Selected part type as a key string, "1" or "2". It is null until chosen in the type dialog
     * or loaded by fillData, and scan, add and submit all stop with a toast while it is empty.
     */
    private String productType;
    /**
     * Created in initCategoryData. addListneer registers its callback and also uses both adapters
     * made in initData, so addListneer depends on initData having run first.
     */
    private AllocationDialog categoryDialog;

    private AllocationCreateAccessoryAdapter accessoryAdapter;
    /**
     * List given to accessoryAdapter in initData. This class changes it in place and then calls
     * notifyDataSetChanged on the adapter.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ProductOperationAdapter productAdapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell which picker returned. The scanner launches
     * use 0x100 and 0x200 directly instead.
     */
    private final int REQUEST_ACCESSORY = 1002;
    private final int REQUEST_PRODUCT = 4099;
    private final int REQUEST_SERVICE_NET = 1004;

    /**
     * Id of the allocation being edited, read from the EXTRA_ID_KEY extra. A non-empty value puts
     * the screen into edit mode.
     */
    private String allocationId;
    /**
     * Intent extra key under which callers pass the id of an allocation to edit.
     */
    public static String EXTRA_ID_KEY = "__ID";
    /**
     * Read from the "warehouseId" extra in initData, possibly as null, which TextUtils.isEmpty
     * treats as empty. It is used only when no id was passed.
     */
    private String warehouseId = "";

    ExpendListView listAccessory;
    ExpendListView listProduct;
    TextView tvCategory;
    TextView tvClass;
    TextView tv_service_net;
    RelativeLayout rl;
    TextView tv;
    ImageView img_category;
    ImageView img_class;
    ImageView img_service_net;

    /**
     * The bean from the last successful loadAllocation or loadByWarehouse. In edit mode submit
     * sends this same object as the request body.
     */
    private AllocationCreateBean.ResultValueBean allocationBean;
    /**
     * Duplicate flags for the scan searches. Each is set during the duplicate check and reset to
     * false at the end of every successful search.
     */
    private boolean accessoryExists;
    private boolean productExists;
    /**
     * Selected category key, set by either category selection path or by fillData. submit parses
     * it with Integer.parseInt.
     */
    private String categoryKey;
    /**
     * Created in initView; the scan button skips the permission request if this is still null.
     */
    private RxPermissions rxPermissions;
    /**
     * Id of the chosen target network, empty until the network picker returns or fillData runs.
     */
    private String targetNetworkId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_allocation;
    }

    /**
     * Keeps categoryKey and the two list fields in step with choices made inside categoryDialog
     * and the adapters. The adapter callbacks replace the list fields with the lists they report,
     * casting them to ArrayList, so the adapters must report ArrayList instances.
     */
    @Override
    public void addListneer() {
        categoryDialog.setOnClickDialog(new AllocationDialog.OnClickDialog() {
            @Override
            public void onSelected(KeyValueBean value) {
                // Sets the same state as the confirm button in showCategoryDialog.
                categoryKey = value.getKey();
                tvCategory.setText(value.getValue());
            }
        });
        accessoryAdapter.setAddListener(new AllocationCreateAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                accessoryList = (ArrayList<AccessoryItemDetail>) items;
            }
        });
        productAdapter.setListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onBeijianChanged(List<ProductNewBean.ResultValueBean.Bean> items) {
                productList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) items;
            }
        });
    }

    @Override
    public void initData() {
        // The option lists are built before the intent is read, and initCategoryData also creates
        // categoryDialog.
        initCategoryData();
        initClassData();
        //根据id进行初始化
        allocationId = getIntent().getStringExtra(EXTRA_ID_KEY);
        warehouseId = getIntent().getStringExtra("warehouseId");
        // The adapters are created over the field lists before any load starts, so fillData can
        // refill those lists and notify the adapters.
        accessoryAdapter = new AllocationCreateAccessoryAdapter(mContext, accessoryList);
        listAccessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setPriceVisible(false);
        productAdapter.setShowCode(false);
        productAdapter.setEditable(true);
        listProduct.setAdapter(productAdapter);
        // An id takes priority over warehouseId. Each load hides the loading dialog in its
        // onFinished callback.
        if (!TextUtils.isEmpty(allocationId)) {
            loadAllocation(allocationId);
        } else if (!TextUtils.isEmpty(warehouseId)) {
            loadByWarehouse();
        } else {
            // No request will run, so nothing else would hide the loading dialog.
            hideLoadingDialog();
        }

    }


    @Override
    public void initView() {
        // RxPermissions is built with the activity. It is used only by the scan button.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each returned result by its request code. A picker result replaces the matching
        // list and empties the other one, a scan result starts a server search for the scanned
        // text, and a network pick sets targetNetworkId and its label.
        super.onActivityResult(requestCode, resultCode, data);
        //配件返回
        if (requestCode == REQUEST_ACCESSORY && resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<AccessoryItemDetail> checkedAccessoryList = data.getParcelableArrayListExtra("Data");
            // A missing or empty selection leaves accessoryList as it was, yet productList is
            // still emptied below.
            if (null != checkedAccessoryList && checkedAccessoryList.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(checkedAccessoryList);
            }
            accessoryAdapter.notifyDataSetChanged();
            productList.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PRODUCT && resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> checkedProductList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // A null selection leaves productList unchanged, while accessoryList is still emptied
            // below.
            if (null != checkedProductList && checkedProductList.size() >= 0) {
                productList.clear();
                productList.addAll(checkedProductList);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == 0x200 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                searchProduct(result);
            }
        } else if (requestCode == 0x100 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                searchAccessory(result);
            }
        } else if (requestCode == REQUEST_SERVICE_NET && resultCode == Activity.RESULT_OK) {
            ServiceNetInfo serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null) {
                // Only the id is kept for submit; the name is shown in the label.
                targetNetworkId = serviceNetInfo.getID();
                tv_service_net.setText(serviceNetInfo.getName());
            }
        }
    }

    public void onViewClicked(View view) {
        // Single handler for all seven clickable views bound in the view binder, dispatched by
        // view id.
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.categoryView:
                // When an id was passed, category, type and network are fixed, so these three
                // pickers return without opening.
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                showCategoryDialog(categoryList, "申请类型");
                break;
            case R.id.classView:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                showClassDialog(classList, "备件类型");
                break;
            case R.id.serviceNetView:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                startActivityForResult(new Intent(this, AllocationChooseServiceNetActivity.class), REQUEST_SERVICE_NET);
                break;
            case R.id.scanButton:
                // A type is required because the request code chosen below depends on it.
                if (TextUtils.isEmpty(productType)) {
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one Permission per requested name. Only the CAMERA
                    // emission can launch the scanner, so a denied storage permission shows the
                    // toast but does not stop a scan.
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(AllocationCreateActivity.this, getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) { //  拍照权限
                                            // Type "1" scans come back under 0x100 and are
                                            // searched as accessories; type "2" scans come back
                                            // under 0x200 and are searched as products.
                                            if (productType.equals("1")) {
                                                startActivityForResult(new Intent(AllocationCreateActivity.this, QrActivity.class), 0x100);
                                            }
                                            if (productType.equals("2")) {
                                                startActivityForResult(new Intent(AllocationCreateActivity.this, QrActivity.class), 0x200);
                                            }
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.addButton:
                if (TextUtils.isEmpty(productType)) {
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                } else {
                    if (productType.equals("1")) {
                        Intent intent = new Intent(AllocationCreateActivity.this, ChooseAccessoryNewActivity.class);
                        // The current selection is passed along, under the key each picker reads,
                        // so it can show what is already chosen.
                        intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                        startActivityForResult(intent, REQUEST_ACCESSORY);
                    } else if (productType.equals("2")) {
                        Intent intent = new Intent(AllocationCreateActivity.this, ChooseProductMultipleActivity.class);
                        intent.putExtra("checked_product_flag",productList);
                        startActivityForResult(intent, REQUEST_PRODUCT);
                    }

                }
                break;
            case R.id.submitButton:
                // Checks run in order: category, then type, then a non-empty list for that type.
                // The first failure shows a toast and returns without submitting.
                if (TextUtils.isEmpty(categoryKey)) {
                    CommonUtil.showToastText(mContext, "请选择申请类型");
                    return;
                }
                if (TextUtils.isEmpty(productType)) {
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                }

                if (productType.equals("1")) {
                    if (accessoryList.size() == 0) {
                        CommonUtil.showToastText(AllocationCreateActivity.this, "请选择配件");
                        return;
                    }
                }

                if (productType.equals("2")) {
                    if (productList.size() == 0) {
                        CommonUtil.showToastText(AllocationCreateActivity.this, "请选择成品");
                        return;
                    }
                }
                submit();
                break;
        }
    }

    private void loadAllocation(String id) {
        // The id and the user's space, user and network values from preferences are appended as
        // query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationDetailUrl + "id=" + id + "&serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // On failure only a toast is shown, and the form keeps whatever it held.
                CommonUtil.showToastText(mContext, "加载失败");
            }

            @Override
            public void onFinished() {
                // onFinished runs after either outcome, so the loading dialog closes in both
                // cases.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response is parsed with Gson and its result value is kept in allocationBean,
                // which submit reuses in edit mode.
                AllocationCreateBean bean = gson.fromJson(result, AllocationCreateBean.class);
                allocationBean = bean.getResultValue();
                fillData(allocationBean);
            }
        });
    }

    private void loadByWarehouse() {
        // Same flow as loadAllocation, but keyed by warehouseId. allocationId stays empty, so the
        // pickers stay usable and submit creates a new allocation.
        HttpRequestUtils.httpGet(ConstantValue.getCreateAllocationInitUrl + "warehouseId=" + warehouseId + "&serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            // Failures here show nothing, and the form stays empty.
            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AllocationCreateBean bean = gson.fromJson(result, AllocationCreateBean.class);
                allocationBean = bean.getResultValue();
                fillData(allocationBean);
            }
        });
    }

    private void initCategoryData() {
        // Keys are added in order "1", "2", "3", so dialog position 0 maps to key "1".
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("备件申请");
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("2");
        bean1.setValue("备件返厂");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("3");
        bean2.setValue("坏件返厂");
        categoryList.add(bean);
        categoryList.add(bean1);
        categoryList.add(bean2);
        // Created here, during initData, so that addListneer finds it.
        categoryDialog = new AllocationDialog(mContext);
    }

    private void initClassData() {
        // Keys "1" and "2" are the values productType is compared against elsewhere.
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("配件");
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("2");
        bean1.setValue("产品");
        classList.add(bean);
        classList.add(bean1);
    }

    private void submit() {
        // The loading dialog is closed in onFinished after either outcome.
        showLoadingDialog();
        String url = ConstantValue.createAccessoryAllocationUrl;
        AllocationCreateBean.ResultValueBean valueBean = new AllocationCreateBean.ResultValueBean();
        // With no id, a new bean is built from preferences and form state and posted to the create
        // URL. With an id, the loaded bean is reused, only its lists and remark are replaced, and
        // it is posted to the edit URL.
        if (TextUtils.isEmpty(allocationId)) {
            valueBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
            valueBean.setRemark(editRemark.getText().toString());
            valueBean.setUserID(getPreferences().getUserId());
            valueBean.setRequestNetworkID(getPreferences().getServiceNetworkId());
            valueBean.setTargetNetworkID(targetNetworkId);
            // Both keys are digit strings from the dialogs or fillData. For example, picking the
            // second category gives categoryKey "2", which is sent as type 2.
            valueBean.setType(Integer.parseInt(categoryKey));
            valueBean.setProductType(Integer.parseInt(productType));
            // Both lists are sent. Picking or scanning into one list empties the other, and submit
            // was reached only if the list for productType is non-empty.
            valueBean.setAccessoryDetails(accessoryList);
            valueBean.setProductDetails(productList);
        } else {
            // In edit mode the loaded bean keeps its own type, network and ids; the form changes
            // only its lists and remark.
            valueBean = allocationBean;
            url = ConstantValue.editAllocationUrl;
            valueBean.setProductDetails(productList);
            valueBean.setAccessoryDetails(accessoryList);
            valueBean.setRemark(editRemark.getText().toString());
        }
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(valueBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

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
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and leaves the form open for another try. A body that fails to parse is
                    // caught and only logged.
                    if (object.getInt("ResultCode") == 0) {
                        Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showCategoryDialog(final List<KeyValueBean> list, String title) {
        // A tap on a row only records selectedIndex and highlights it. The right-hand button
        // commits the choice to categoryKey and the label, and cancel discards it. Outside taps
        // are disabled, so those two buttons are the only ways to close the dialog.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(
                R.id.listView);
        TextView textTitle = (TextView) dialog.getWindow().findViewById(
                R.id.textTitle);
        TextView text_right = (TextView) dialog.getWindow().findViewById(
                R.id.text_right);
        TextView txtHint = (TextView) dialog.getWindow().findViewById(
                R.id.txtHint);
        // With an empty list, a hint replaces the list view.
        if (list.size() > 0) {
            txtHint.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            txtHint.setText("您还没有添加申请类型");
        }
        textTitle.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.text_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming without tapping a row only dismisses. Otherwise the chosen item is
                // marked checked and all others unchecked, so the shared option list remembers the
                // last choice.
                if (selectedIndex != -1) {
                    categoryKey = list.get(selectedIndex).getKey();
                    tvCategory.setText(list.get(selectedIndex).getValue());
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clearing before put(position, true) keeps at most one row checked in the
                // adapter.
                dialogAdapter.clearSelection(list);
                dialogAdapter.getCheckedStates().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    private void fillData(AllocationCreateBean.ResultValueBean valueBean) {
        // Copies a loaded allocation into the form and both lists.
        targetNetworkId = valueBean.getTargetNetworkID();
        productList.clear();
        accessoryList.clear();
        // The bean's ints become strings, so a product type of 1 gives "1", which matches the
        // "1"/"2" checks elsewhere and parses back in submit.
        productType = valueBean.getProductType() + "";
        categoryKey = valueBean.getType() + "";
        tvCategory.setText(valueBean.getTypeName());
        // 1 selects the accessory wording; any other value selects the product wording.
        tvClass.setText(valueBean.getProductType() == 1 ? "配件" : "成品");
        tv_service_net.setText(valueBean.getTargetNetworkName());
        // The network arrow is hidden once data is loaded.
        img_service_net.setVisibility(View.GONE);
        tv.setText(valueBean.getProductType() == 1 ? "选择配件" : "选择成品");
        editRemark.setText(valueBean.getRemark());
        ArrayList<AccessoryItemDetail> accessoryItemDetailArrayList = valueBean.getAccessoryDetails();
        // addAll needs non-null detail lists in the bean.
        accessoryList.addAll(accessoryItemDetailArrayList);
        accessoryAdapter.notifyDataSetChanged();
        ArrayList<ProductNewBean.ResultValueBean.Bean> productArrayList = valueBean.getProductDetails();
        productList.addAll(productArrayList);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索配件
     */
    private void searchAccessory(String code) {
        // Looks up a scanned code as an accessory within the user's service space. Only the first
        // hit is used: if an item with the same ID is already in accessoryList, a toast is shown
        // instead. For example, with a result of [A7, A9] and A7 already listed, nothing is added.
        // Products are emptied on every successful response.
        String url = ConstantValue.searchAccessoryListUrl
                + getPreferences().getServiceSpaceId() + "&searchKey="
                + code;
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
                Gson gson = new Gson();
                AccessoryResult accessoryResult = gson.fromJson(result,
                        AccessoryResult.class);
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> list = accessoryResult
                            .getResultValue();
                    if (!list.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(list.get(0).getID())) {
                                showToast("此编号已添加");
                                accessoryExists = true;
                                break;
                            }
                        }
                        if (!accessoryExists) {
                            accessoryList.add(list.get(0));
                        }
                    }
                    //将成品清空，此时说明选的是配件
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Reset so the next scan starts its duplicate check fresh.
                    accessoryExists = false;
                } else {
                    showToast(accessoryResult.getErrorMsg());
                }
            }

        });

    }

    /**
     * 备件类型变化
     */
    private void onClassChanged(String classStr) {
        // Runs after a type is confirmed, even if it is the same type. Both lists are emptied so
        // no items of the previous type remain, and the add row is shown with the label for that
        // type. Any other key leaves rl and its label unchanged.
        accessoryList.clear();
        accessoryAdapter.notifyDataSetChanged();
        productList.clear();
        productAdapter.notifyDataSetChanged();
        if (classStr.equals("1")) { //配件
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (classStr.equals("2")) { //产品
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择成品");
        }
    }

    /**
     * 搜索商品
     */
    private void searchProduct(String text) {
        // Product counterpart of searchAccessory. Only the first hit is appended unless its ID is
        // already in productList, and accessories are emptied on every successful response.
        String url = ConstantValue.searchProductListUrl
                + getPreferences().getServiceSpaceId() + "&searchKey=" + text;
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
                Gson gson = new Gson();
                ProductSearchBean bean = gson.fromJson(result,
                        ProductSearchBean.class);
                if (bean.getResultCode() == 0) {
                    List<ProductNewBean.ResultValueBean.Bean> list = bean
                            .getResultValue();
                    if (!list.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getID().equals(list.get(0).getID())) {
                                showToast("此编号已添加");
                                productExists = true;
                                break;
                            }
                        }
                        if (!productExists) {
                            productList.add(list.get(0));
                        }
                    }
                    //将配件清空
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Reset so the next scan starts its duplicate check fresh.
                    productExists = false;
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });

    }

    private void showClassDialog(final List<KeyValueBean> list, String title) {
        // Same dialog flow as showCategoryDialog, except that confirming sets productType and the
        // type label and calls onClassChanged.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(
                R.id.listView);
        TextView textTitle = (TextView) dialog.getWindow().findViewById(
                R.id.textTitle);
        TextView text_right = (TextView) dialog.getWindow().findViewById(
                R.id.text_right);
        TextView txtHint = (TextView) dialog.getWindow().findViewById(
                R.id.txtHint);
        if (list.size() > 0) {
            txtHint.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            txtHint.setText("您还没有添加备件类型");
        }
        textTitle.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.text_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (selectedIndex != -1) {
                    productType = list.get(selectedIndex).getKey();
                    tvClass.setText(list.get(selectedIndex).getValue());
                    // Runs before the checked flags change, and empties both lists even when the
                    // same type is picked again.
                    onClassChanged(productType);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clearing before put(position, true) keeps at most one row checked in the
                // adapter.
                dialogAdapter.clearSelection(list);
                dialogAdapter.getCheckedStates().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
