/*
 * Sends a return request for an exchange dispatch: the id comes from the intent and the remark
 * from the user, and the screen closes on success. initData stores the id; a debounced button
 * click calls submitReturn, which posts the id, the preference ids and the remark as a JSON map.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 置换单退货
 */
public class SaledExchangeReturnGoodsActivity extends BaseAnnotationActivity {
    EditText edit_remark;
    TitleLayout tl;
    Button btn;

    /**
     * Taken from the "id" extra and sent as DistributionID.
     */
    private String distributionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_return_goods;
    }

    @Override
    public void initData() {
        distributionId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Guards against a double post; the button is also made unclickable until the
                // request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitReturn();
                }
                break;
        }
    }

    private void submitReturn() {
        btn.setClickable(false);
        showLoadingDialog();
        // The map keys are the server's field names, and Gson turns the map into one flat JSON
        // object of string values.
        Map<String, String> params = new HashMap<>();
        params.put("DistributionID", distributionId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ReturnGoodsRemark", edit_remark.getText().toString());
        HttpRequestUtils.httpPostJson(ConstantValue.returnGoodsUrl, (new Gson()).toJson(params), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure handling is left to the base listener; the button and loading dialog are
                // restored in onFinished.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ResultCode 0 shows a success toast and closes the screen; any other code
                    // shows ErrorMsg.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
