/*
 * Sets one lower stock limit for a batch of selected stock rows in a warehouse. initData turns the
 * serialized rows from the Intent into a list of IDs, choosing the accessory or product ID by each
 * row's typeInt. The button handler checks the typed count before submitLowerLimit posts the
 * warehouse, IDs and count as JSON. A ResultCode of 0 closes the screen and posts a BACK_ACTIVITY
 * event on EventBus; any other code shows the server's ErrorMsg.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryOrgSetLowerLimitActivity extends BaseAnnotationActivity {

    Button btn;
    TitleLayout tl;
    EditText et_count;
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedItems = new ArrayList<>();
    /**
     * One ID per selected row, in the same order as selectedItems.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private String warehouseId = "";
    /**
     * Raw text from et_count, sent unchanged as Count.
     */
    private String count = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_set_lower_limit;
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = et_count.getText().toString();
                if (TextUtils.isEmpty(count)) {
                    showToast("请输入库存数量");
                } else {
                    // BigInteger takes digit strings of any length, so "99999999999" passes where
                    // int parsing would overflow. A signum below 1 rejects "0" and negatives such
                    // as "-3".
                    if (new BigInteger(count).signum() < 1) {
                        showToast("库存数量必须大于0");
                    } else {
                        // Time-based guard so a quick second tap does not submit twice.
                        if (CommonUtil.isNotRapidClick()) {
                            submitLowerLimit();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        selectedItems = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("list");
        warehouseId = getIntent().getStringExtra("warehouseid");
        for (int i = 0; i < selectedItems.size(); i++) {
            // typeInt 1 marks an accessory row; any other value is read as a product row.
            if (selectedItems.get(i).getTypeInt() == 1) {
                ids.add(selectedItems.get(i).getAccessory().getID());
            } else {
                ids.add(selectedItems.get(i).getProduct().getID());
            }
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Unlike the search screen, this close sends no fragment_type extra to
                // MainActivity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
    }

    private void submitLowerLimit() {
        // The button stays unclickable until onFinished, so no second submit can start while one
        // is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("WarehouseID", warehouseId);
        // Gson writes the list as a JSON array, giving a body like
        // {"WarehouseID":"W1","Ids":["a","b"],"Count":"5"} with keys in any order.
        params.put("Ids", ids);
        params.put("Count", count);
        HttpRequestUtils.httpPostJson(ConstantValue.setLowerLimitUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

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
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                        EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }
        });
    }

}
