/*
 * Screen for creating a network allocation request tied to a work order. The user picks an
 * application type, a part type, a target service network and either accessories or products, adds
 * a remark, and submits. Selections come from two in-activity list dialogs, from AllocationDialog,
 * and from three chooser activities whose results arrive in onActivityResult under fixed request
 * codes. The chosen keys and the two item lists are activity state shared by the click handler,
 * the result handler and submitCreate. Choosing a part type clears both lists, and choosing one
 * kind of item clears the other kind. Submission validates in a fixed order, posts the state as
 * JSON, and closes the screen only when the server returns ResultCode 0.
 */
package com.elneto.esh.activity.workorder;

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

import com.elneto.esh.activity.application.accessory.netallocation.AllocationChooseServiceNetActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationCreateAccessoryAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.ProductOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationCreateBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 描述:网点调拨创建
 */

public class WorkOrderAllocationCreateActivity extends BaseAnnotationActivity {

    /**
     * Filled by the view binder, which writes these fields directly; they are null again after
     * unbind.
     */
    TextView tvCategory;
    ExpendListView listAccessory;
    ExpendListView listProduct;
    EditText editRemark;
    Button btn;

    ImageView img_category;
    ImageView img_class;
    TextView tv_service_net;
    TitleLayout tl;
    TextView tvClass;
    RelativeLayout rl;
    TextView tv;

    /**
     * alertDialog and dialogAdapter are shared by both select dialogs, and each dialog opening
     * replaces them.
     */
    private AlertDialog alertDialog;
    private AllocationCreateAccessoryAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private AllocationDialog allocationDialog;
    //申请类型（1:备件申请; 2: 备件返厂; 3: 坏件返厂；4: 备件换新）
    private String categoryKey;
    //备件类型（1: 配件; 2: 产品）
    private String classKey;

    private List<KeyValueBean> categoryList = new ArrayList<>();
    private List<KeyValueBean> classList = new ArrayList<>();
    /**
     * Row tapped in the open select dialog, or -1 when none. It is committed only when the dialog
     * is confirmed.
     */
    private int selectedIndex = -1;
    /**
     * The adapters are built over these same list objects. Clearing or adding in place, then
     * calling notifyDataSetChanged, is what updates the rows on screen.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Request codes that route chooser results in onActivityResult, so each must differ from the
     * other two.
     */
    private final int requestCodeAccessory = 1002;
    private final int requestCodeProduct = 4099;
    private final int requestCodeServiceNet = 1004;
    /**
     * Empty until a network is chosen, which keeps the submit check failing until then.
     */
    private String serviceNetId = "";
    /**
     * Read from the launching intent's workOrderId extra. It is null if the extra is absent and is
     * sent as is.
     */
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_allocation_create;
    }

    @Override
    public void addListneer() {
        // Uses allocationDialog and both adapters, so initCategoryData and initData must have run
        // first or this fails on a null reference.
        allocationDialog.setClickDialogListener(new AllocationDialog.OnClickDialog() {
            @Override
            public void onItemChosen(KeyValueBean bankType) {
                // Sets only the key and the label; unlike the list dialog, it leaves the checked
                // flags in categoryList unchanged.
                categoryKey = bankType.getKey();
                tvCategory.setText(bankType.getValue());
            }
        });
        accessoryAdapter.setAddBeijianListener(new AllocationCreateAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> productDicInfo) {
                // Replaces the field with the adapter's list. The cast requires the adapter to
                // pass an ArrayList, since this list later goes into the chooser intent and the
                // request.
                accessoryList = (ArrayList<AccessoryItemDetail>) productDicInfo;
            }
        });

        productAdapter.setAddBeijianListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onChanged(List<ProductNewBean.ResultValueBean.Bean> listProduct) {
                productList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) listProduct;
            }
        });
    }


    @Override
    public void initData() {
        // initCategoryData also creates allocationDialog, so it must stay ahead of any use of that
        // dialog.
        initCategoryData();
        initClassData();
        //获取工单ID
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("workOrderId");

        // Each adapter wraps its field list directly, which is why the rest of the code changes
        // the lists in place.
        accessoryAdapter = new AllocationCreateAccessoryAdapter(mContext, accessoryList);
        listAccessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productList);
        // Product rows on this screen are shown without price or code.
        productAdapter.setShowPrice(false);
        productAdapter.setShowCode(false);
        productAdapter.setIgnoreHoldenLimit(true);
        listProduct.setAdapter(productAdapter);
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty accessory result replaces the current accessories; a null or empty one keeps
        // them. In either case the product list is cleared, so at most one kind is held after a
        // choice.
        if (requestCode == requestCodeAccessory && resultCode == RESULT_OK && null != data) {
            ArrayList<AccessoryItemDetail> accessoryItemDetails = data.getParcelableArrayListExtra("Data");
            if (accessoryItemDetails != null && accessoryItemDetails.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(accessoryItemDetails);
            }
            accessoryAdapter.notifyDataSetChanged();
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }else if(requestCode == requestCodeProduct && resultCode == RESULT_OK && null != data){
            ArrayList<ProductNewBean.ResultValueBean.Bean> productBeans = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (productBeans != null && productBeans.size() > 0) {
                productList.clear();
                productList.addAll(productBeans);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        }else if(requestCode ==requestCodeServiceNet && resultCode == RESULT_OK){
            ServiceNetInfo serviceNetBean = data.getParcelableExtra("Data");
            if(serviceNetBean != null) {
                serviceNetId = serviceNetBean.getID();
                tv_service_net.setText(serviceNetBean.getName());
            }
        }
    }

    public void onViewClicked(View v) {

        switch (v.getId()) {

            // The chooser opened depends on classKey: "1" opens accessories and "2" opens
            // products. The current list is passed so the chooser can show what is already
            // checked. With no part type chosen, only a toast appears.
            case R.id.img_choose:
                if (TextUtils.isEmpty(classKey)) {
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                    return;
                } else if (classKey.equals("1")) {
                    Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                    intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                    startActivityForResult(intent, requestCodeAccessory);
                } else if (classKey.equals("2")) {
                    Intent intent = new Intent(this, ChooseProductMultipleActivity.class);
                    intent.putExtra("checked_product_flag", productList);
                    startActivityForResult(intent,requestCodeProduct);
                }
                break;
            case R.id.rl_service_net:
                Intent serviceNetIntent = new Intent(this, AllocationChooseServiceNetActivity.class);
                startActivityForResult(serviceNetIntent,requestCodeServiceNet);
                break;


            case R.id.rl_category://申请类型
                showCategorySelectDialog(categoryList, "申请类型");
                break;
            case R.id.rl_class:
                showClassSelectDialog(classList, "备件类型");
                break;

            // Checks run in order and stop at the first failure: application type, part type,
            // network, then the list that matches the part type. For example, categoryKey "3",
            // classKey "2", a chosen network and no products gives the "请选择成品" toast, and no
            // request is sent.
            case R.id.btn:
                if (TextUtils.isEmpty(categoryKey)) {
                    CommonUtil.showToastText(mContext, "请选择申请类型");
                } else if (TextUtils.isEmpty(classKey)) {
                    CommonUtil.showToastText(mContext, "请选择备件类型");
                } else if (TextUtils.isEmpty(serviceNetId)) {
                    CommonUtil.showToastText(mContext, "请选择服务网点");
                } else if (classKey.equals("1") && accessoryList.size() == 0) {
                    CommonUtil.showToastText(this, "请选择配件");
                } else if(classKey.equals("2") && productList.size() == 0){
                    CommonUtil.showToastText(this, "请选择成品");
                } else {
                    if (CommonUtil.isNotRapidClick()) {
                        submitCreate();
                    }
                }


                break;

        }
    }

    private void submitCreate() {
        // Disabled before the request so taps on the button are not handled while it runs;
        // onFinished re-enables it.
        btn.setClickable(false);
        showLoadingDialog();
        AllocationCreateBean.ResultValueBean value = new AllocationCreateBean.ResultValueBean();
        String url = ConstantValue.createWorkOrderAllocationUrl;
        value.setServiceSpaceID(getPreferences().getServiceSpaceId());
        value.setRemark(editRemark.getText().toString());
        value.setUserID(getPreferences().getUserId());
        value.setRequestNetworkID(getPreferences().getServiceNetworkId());
        // The keys are parsed to ints. The fixed lists hold only numeric keys, so "4" becomes type
        // 4.
        value.setType(Integer.parseInt(categoryKey));
        value.setProductType(Integer.parseInt(classKey));
        // Both lists are sent. The shown paths that fill one list clear the other, so normally one
        // list is empty and the other matches productType.
        value.setAccessoryDetails(accessoryList);
        value.setProductDetails(productList);
        value.setWorkOrderID(workOrderId);
        value.setTargetNetworkID(serviceNetId);

        // The body is the Gson serialisation of the bean. The callbacks touch btn and mContext on
        // this activity.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(value), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the button and the loading dialog are
                // restored in either case.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // ResultCode 0 means the record was created, so the screen shows a toast and
                // closes. Any other code shows ErrorMsg and the screen stays open. A body that is
                // not JSON or lacks these keys lands in the catch and shows the unknown-outcome
                // toast.
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    if (code == 0) {
                        Toast.makeText(mContext, "创建成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, json.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "创建结果未知，请稍后查看", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Part types: key "1" is accessories and "2" is products. onViewClicked and resetForClass
     * compare against these keys.
     */
    private void initClassData() {
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("配件");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("产品");
        classList.add(keyValueBean1);
        classList.add(keyValueBean2);
    }

    /**
     * Application types keyed "1" to "4"; submitCreate parses the chosen key into the request's
     * type.
     */
    private void initCategoryData() {
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("备件申请");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("备件返厂");
        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setKey("3");
        keyValueBean3.setValue("坏件返厂");
        KeyValueBean keyValueBean4 = new KeyValueBean();
        keyValueBean4.setKey("4");
        keyValueBean4.setValue("备件换新");
        categoryList.add(keyValueBean1);
        categoryList.add(keyValueBean2);
        categoryList.add(keyValueBean3);
        categoryList.add(keyValueBean4);
        // Created here rather than in initData, and addListneer depends on it already existing.
        allocationDialog = new AllocationDialog(mContext);
    }


    /**
     * Opens a single-choice dialog over list. A tapped row stays provisional until the user
     * confirms.
     */
    private void showClassSelectDialog(final List<KeyValueBean> list, String hint) {
        // Cleared so that a tap left over from a cancelled dialog cannot be confirmed in this one.
        selectedIndex = -1;
        alertDialog = new AlertDialog.Builder(mContext).create();
        // show comes before setContentView because AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier. The views below are looked up only
        // after the custom layout is in place.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        alertDialog.setContentView(R.layout.dialog_key_value_select);
        ListView lv = (ListView) alertDialog.getWindow().findViewById(R.id.list_select);
        TextView tv_title = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialogTitle);
        TextView tv_right = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        TextView tv_no_data = (TextView) alertDialog.getWindow().findViewById(R.id.tv_infoTip);
        // An empty list shows the tip text instead of the list view. With the two fixed entries,
        // the list branch is taken.
        if (list.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_no_data.setText("您还没有添加备件类型");
        }
        tv_title.setText(hint);
        lv.setAdapter(dialogAdapter);
        alertDialog.getWindow().findViewById(R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Confirming with no tapped row only closes the dialog. Otherwise, tapping row 1
                // for example sets classKey "2" and shows its label. It then clears both item
                // lists through resetForClass and leaves the checked flag on that bean alone.
                if (selectedIndex != -1) {
                    classKey = list.get(selectedIndex).getKey();
                    tvClass.setText(list.get(selectedIndex).getValue());
                    resetForClass(classKey);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped position in the adapter's selection map and redraws the list.
                // Only selectedIndex is read on confirm.
                dialogAdapter.initViewMap(list);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }


    //重置备件成品选择
    private void resetForClass(String classKey) {
        // Both lists are cleared on every part-type confirm, even when the same type is chosen
        // again, so items of the old type are never submitted under the new one.
        accessoryList.clear();
        accessoryAdapter.notifyDataSetChanged();
        productList.clear();
        productAdapter.notifyDataSetChanged();
        // Key "1" labels the choose row for accessories and "2" for products. Any other key leaves
        // rl and tv unchanged.
        if (classKey.equals("1")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (classKey.equals("2")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择成品");
        }
    }


    /**
     * Same flow as showClassSelectDialog, sharing alertDialog, dialogAdapter and selectedIndex.
     * Here, confirm sets categoryKey and does not touch the item lists.
     */
    private void showCategorySelectDialog(final List<KeyValueBean> list, String hint) {
        selectedIndex = -1;
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        alertDialog.setContentView(R.layout.dialog_key_value_select);
        ListView lv = (ListView) alertDialog.getWindow().findViewById(R.id.list_select);
        TextView tv_title = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialogTitle);
        TextView tv_right = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        TextView tv_no_data = (TextView) alertDialog.getWindow().findViewById(R.id.tv_infoTip);
        if (list.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_no_data.setText("您还没有添加申请类型");
        }
        tv_title.setText(hint);
        lv.setAdapter(dialogAdapter);
        alertDialog.getWindow().findViewById(R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Moves the checked flag to the chosen category; for example, row 0 sets
                // categoryKey "1".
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
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is recorded only in the adapter's map and in selectedIndex until
                // the user confirms.
                dialogAdapter.initViewMap(list);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
