/*
 * Shows and edits the accessory list of one customer product. initData reads the product id from
 * the launching Intent and fetches its accessories, and initView attaches an adapter to
 * accessoryList. onActivityResult refills that list from ChooseAccessoryActivity's result, and
 * onViewClicked either opens that picker or posts the list to the server. The adapter, the picker
 * request and the save request all share the one accessoryList, so it is changed in place and each
 * change is followed by notifyDataSetChanged.
 */
package com.elneto.esh.activity.application.product.product;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.product.CustomerProductDetailBomEditAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.CustomerProductBomBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailBomEditActivity extends BaseAnnotationActivity {

    // bound by CustomerProductDetailBomEditActivity$$ViewBinder
    ExpendListView list_view;
    TitleLayout tl;
    Button btn;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_custome_pro_detail_bom_edit;
    }
    private String customerProductId;
    /**
     * The adapter holds this same instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private CustomerProductDetailBomEditAdapter adapter;
    /**
     * The field shadows onActivityResult's parameter, which is why that method compares against
     * this.requestCode.
     */
    private final int requestCode = 1002;
    @Override
    public void initData() {
        customerProductId = getIntent().getStringExtra("id");
        loadBomData();
    }

    @Override
    public void initView() {
        // Closing from the title bar starts MainActivity rather than calling finish on this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter = new CustomerProductDetailBomEditAdapter(this, accessoryList);
        adapter.setShowPrice(false);
        adapter.setShowCode(false);
        adapter.setAllowOverStock(true);
        adapter.setKeepCount(true);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request changes the list.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<AccessoryItemDetail> accessories = data.getParcelableArrayListExtra("Data");
                // An empty returned list skips the clear, and addAll then adds nothing, so the
                // current accessories stay as they were.
                if(accessories!=null && accessories.size()>0){
                    accessoryList.clear();
                }
                accessoryList.addAll(accessories);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseAccessoryView:
                Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                // The current selection is sent under "checkedAccessoryFlag", and the picker
                // answers through onActivityResult with the same requestCode.
                intent.putParcelableArrayListExtra("checkedAccessoryFlag",accessoryList);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn:
                // Gson turns this map into a JSON object with these three keys, and AccessoryList
                // is serialised from the AccessoryItemDetail objects in the list.
                Map<String,Object> map = new HashMap<>();
                map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
                map.put("CustomerProductID",customerProductId);
                map.put("AccessoryList",accessoryList);
                // The button stays unclickable until onFinished re-enables it, so a second submit
                // can't start while this request is pending.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.httpPostJson(ConstantValue.editCustomerProductBomsUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject ob =new JSONObject(result);
                            // A ResultCode of 0 closes the screen after the toast, while any other
                            // code shows a failure toast and keeps the screen open for another
                            // try.
                            if(ob.getInt("ResultCode")==0){
                                showToast("操作成功");
                                finish();
                            }else {
                                hideLoadingDialog();
                                showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }
    private void loadBomData() {
        // A page size of 99999 at page 1 asks for the whole accessory list in a single response.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductBomsUrl + "?customerProductId=" + customerProductId + "&pageSize=99999&pageIndex=1", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request leaves the list empty and shows the empty view instead.
                showEmptyView();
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
                    JSONObject obj = new JSONObject(result);
                    int resultCode = obj.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Once ResultCode is 0, the same response text is parsed again by Gson,
                        // and getResultValue supplies the accessory items.
                        CustomerProductBomBean bean = new Gson().fromJson(result, CustomerProductBomBean.class);
                        List<AccessoryItemDetail> accessoryList_ = bean.getResultValue();
                        accessoryList.addAll(accessoryList_);
                        // copy the BOM fields into the fields the adapter displays
                        for(int i=0;i<accessoryList.size();i++){
                            accessoryList.get(i).setName(accessoryList.get(i).getAccessoryName());
                            accessoryList.get(i).setSpec(accessoryList.get(i).getAccessorySpec());
                            accessoryList.get(i).setType(accessoryList.get(i).getCategoryName());
                            accessoryList.get(i).setCount(accessoryList.get(i).getAccessoryCount());
                            accessoryList.get(i).setID(accessoryList.get(i).getAccessoryID());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addListneer() {

    }
}
