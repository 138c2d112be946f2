/*
 * Screen for putting a sold-exchange record into storage. It reads the record id from the
 * launching intent and fetches the record over HTTP. It shows the record's items in a list, lets
 * the user pick a target warehouse in a chooser screen, and posts the record back. resultValue is
 * the state these steps share: loadOrderDetail sets it, fillAdapterData copies its items and
 * warehouses into the lists used by the adapter and the chooser, and submitExchange writes the
 * warehouse, remark and user onto it before serializing. Submitting therefore depends on a
 * successful load and a chosen warehouse.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorSellOutStorageChooseStorageActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellOutStorageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 配件入库
 */
public class SaledExchangeInStorageActivity extends BaseAnnotationActivity {
    TextView tv_warehouse;
    EditText edit_remark;
    ExpendListView list_accessory;
    TitleLayout tl;
    Button btn;
    private AccessorySellOutStorageAdapter adapter;
    /**
     * The adapter created in initView uses this list. fillAdapterData refills this same list
     * object instead of replacing it, so the adapter keeps seeing the current items.
     */
    private ArrayList<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details = new ArrayList<>();
    private String recordId;
    private int productType;//仓库产品类型
    /**
     * Sent as the record's warehouse on submit. It stays null until the chooser returns a checked
     * warehouse.
     */
    private String warehouseId;//仓库ID
    private final int requestCode = 1001;
    private AccessorySellOutStorageBean.ResultValueBean resultValue;
    /**
     * Passed to the chooser, then replaced by the list the chooser returns in onActivityResult.
     */
    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_in_storage;
    }


    @Override
    public void initData() {
        // The "id" extra is appended to the detail URL in loadOrderDetail.
        recordId = getIntent().getStringExtra("id");
        loadOrderDetail();
    }


    /**
     * Chooses the list mode by which item set the server returned. A non-empty details list is
     * shown in mode 1; otherwise productDetails is shown in mode 2. Both resultValue and adapter
     * must already be set.
     */
    private void fillAdapterData() {
        details.clear();
        if(resultValue.getDetails().size()!=0){
            details.addAll(resultValue.getDetails());
            adapter.setMode(1);
            adapter.notifyDataSetChanged();
        }else {
            details.addAll(resultValue.getProductDetails());
            adapter.setMode(2);
            adapter.notifyDataSetChanged();
        }
        // The warehouses are copied into the same list object that is later passed to the chooser.
        warehouses.clear();
        warehouses.addAll(resultValue.getWarehouses());

        //todo 先设置仓库1选中
        for (int i=0;i<warehouses.size();i++){
            warehouses.get(0).setChecked(true);
        }
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });
        hideLoadingDialog();
        adapter = new AccessorySellOutStorageAdapter(this.mContext, details);
        adapter.setShowPrice(false);
        adapter.setShowCodeAndName(false);
        adapter.setKeepCount(true);
        adapter.setSkipStockCheck(false);
        list_accessory.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    /**
     * Reads the whole warehouse list back from the chooser under "Data". For each checked entry,
     * it records the product type and ID and labels tv_warehouse with the name plus a good-product
     * or scrap suffix for type 1 or 2. If several entries are checked, the last one wins. Any
     * other type updates the ID but leaves the label as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null){
            warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) data.getSerializableExtra("Data");
            for (int i=0;i<warehouses.size();i++){
                if (warehouses.get(i).isChecked()){
                    productType = warehouses.get(i).getProductType();
                    warehouseId = warehouses.get(i).getID();
                    if (productType == 0) {
                        productType = 1;
                    }
                    if (warehouses.get(i).getType() == 1) {//良品
                        tv_warehouse.setText(warehouses.get(i).getName() + "（良品）");
                    }else if (warehouses.get(i).getType() == 2) {//废品
                        tv_warehouse.setText(warehouses.get(i).getName() + "（废品）");
                    }
                }
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse:
                Intent intent = new Intent(this, AccessorSellOutStorageChooseStorageActivity.class);
                intent.putExtra("wareHouseFlag", (Serializable) warehouses);
                startActivityForResult(intent, this.requestCode);
                break;
            case R.id.btn:

                // The warehouse label also marks whether a warehouse was picked: empty text means
                // none has been chosen yet.
                if (TextUtils.isEmpty(tv_warehouse.getText())){
                    showToast(R.string.choice_outstorage_wareHouse);
                    return;
                }
                // A second guard against repeated submits, in addition to the debouncing listener.
                if(CommonUtil.isNotRapidClick()) {
                        submitExchange();
                    }
                break;
        }
    }

    /**
     * Disables the button and shows the loading dialog until onFinished restores both. The request
     * body is resultValue as loaded, plus the chosen warehouse, the remark and the current user,
     * serialized by Gson.
     */
    private void submitExchange() {
        btn.setClickable(false);
        showLoadingDialog();
        resultValue.setWarehouseId(warehouseId);
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setUserID(getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(ConstantValue.saledEnterUrl,new Gson().toJson(resultValue),new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A ResultCode of 0 means success and closes the screen. Otherwise the
                    // server's ErrorMsg is shown. A reply that is not JSON, or lacks these keys,
                    // is only logged.
                    if(object.getInt("ResultCode")==0){
                        showToast("成功");
                        finish();
                    }else{
                        Toast.makeText(mContext,object.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable cause, boolean isOnCallback) {
                super.onError(cause, isOnCallback);

            }
        });

    }

    /**
     * Builds the query by appending recordId directly to the base URL, followed by the user,
     * service space and service network IDs from preferences. None of these values are
     * URL-encoded.
     */
    private void loadOrderDetail(){
        String url = ConstantValue.getSaledEnterUrl + recordId + "&userId=" + getPreferences().getUserId() + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId()+"&serviceNetworkID="+ getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessorySellOutStorageBean accessory = new Gson().fromJson(result,AccessorySellOutStorageBean.class);
                // resultValue is set only when ResultCode is 0. On failure it keeps its earlier
                // value and the lists are not refilled.
                if(accessory.getResultCode()==0){
                    resultValue = accessory.getResultValue();
                    fillAdapterData();
                }else{
                    showToast(accessory.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable cause, boolean isOnCallback) {
                super.onError(cause, isOnCallback);
                // The loading dialog is hidden on error and again on finish.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
