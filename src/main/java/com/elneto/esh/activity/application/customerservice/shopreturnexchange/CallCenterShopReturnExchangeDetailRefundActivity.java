/*
 * Shows the refund amount for a sales return/exchange order and lets the user submit the refund.
 * initData reads the "id" and "title" extras, passes the title to setTitle and loads the refund
 * detail, whose ChargeAmount fills tv_price. The button leads to submitRefund, which posts the
 * order and user ids. A zero ResultCode finishes the screen; otherwise the server message is
 * shown.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledRefundBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售单退换货单详情/退款页面
 */

public class CallCenterShopReturnExchangeDetailRefundActivity extends BaseAnnotationActivity {
    TextView tv_type;
    TextView tv_price;
    TitleLayout tl;

    /**
     * The order id from the "id" extra. It is used as SaledID both when loading and when
     * submitting the refund.
     */
    private String saledId;
    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_return_exchange_detail_refund;
    }

    @Override
    public void initData() {
        saledId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tl.setTitle(title);
        // saledId is assigned above because loadDetail builds its URL from it.
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitRefund();
                break;
        }
    }

    private void submitRefund() {
        // The button stays unclickable until onFinished, so a pending refund cannot be submitted a
        // second time.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.refundSaledUrl;

        Map<String, String> map = new HashMap<String, String>();
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("SaledID", saledId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Appending "" turns the network type into a string, so the map holds only strings.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");

        // Gson writes the map as a flat JSON object using these exact keys.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    // ResultCode 0 shows a success toast and finishes. Any other code shows
                    // ErrorMsg. If the reply cannot be parsed, the refund may or may not have gone
                    // through, so the toast asks the user to refresh and check.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("退款成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("退款结果未知，请刷新后确认");
                }


            }
        });
    }

    private void loadDetail() {
        // The service space id follows the base constant directly, so that constant must end with
        // its query key. A null saledId becomes the text "null".
        String url = ConstantValue.getRefundSaledUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&SaledID=" + saledId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                CallCenterShopReturnExchangeDetailRefundActivity.this.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or a non-zero ResultCode leaves tv_price as it is. Parse errors are
                // only logged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CallCenterSaledRefundBean callCenterSaledRefundBean = gson.fromJson(result, CallCenterSaledRefundBean.class);
                            final CallCenterSaledRefundBean.ResultValueBean recordBean = callCenterSaledRefundBean.getResultValue();
                            showChargeAmount(recordBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showChargeAmount(CallCenterSaledRefundBean.ResultValueBean resultValueBean) {
        // Appending "" converts the amount to its string form for display.
        tv_price.setText(resultValueBean.getChargeAmount() + "");

    }

}
