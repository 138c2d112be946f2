/*
 * Shows a work order's price, asks the server for a payment link, and then either closes at once
 * when no link comes back or draws the link as a QR code and polls the payment status every three
 * seconds. Data moves from the intent extras in initData to requestPayUrl, whose success callback
 * fills payOrderNo and payType. queryPayResult runs on the Timer's thread through pollTask and
 * reads those two fields, so polling starts only after they are set. A status reply with
 * ResultCode 0 finishes the activity with RESULT_OK, and onDestroy cancels the timer.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.GetPayUrlBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUrlActivity extends BaseAnnotationActivity {

    /**
     * PayUrlActivity$$ViewBinder writes these four fields directly, so they stay package-private
     * and are null again after its unbind.
     */
    ImageView img_pay;
    ImageView iv_back;
    TextView tv_info;
    TextView tv_price;

    private String workOrderId;
    private String price;
    private String payOrderNo;
    /**
     * Taken from the pay-link response: 1 picks the first instruction text and any other value
     * picks the second, and the same number is sent as the payType query parameter.
     */
    private int payType;

    /**
     * Created only when a pay link is returned, so it stays null when the order closes without
     * one, and onDestroy then skips cancel.
     */
    private Timer pollTimer;

    /**
     * java.util.Timer refuses to schedule the same TimerTask instance twice, so this field
     * supports exactly one schedule call per activity.
     */
    private TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            queryPayResult();
        }
    };

    @Override
    public void initView() {

    }

    /**
     * Sends the work order id along with the user, service network and service space ids from
     * preferences. The request is asynchronous, and all follow-up work happens in the callback.
     */
    private void requestPayUrl() {
        String url = ConstantValue.getPayLinkUrl;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("WorkOrderID",workOrderId);
        jsonObject.addProperty("UserID", getPreferences().getUserId());
        jsonObject.addProperty("ServiceNetworkID", getPreferences().getServiceNetworkId());
        jsonObject.addProperty("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.httpPostJson(url, jsonObject, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                final GetPayUrlBean payUrlBean = gson.fromJson(result, GetPayUrlBean.class);
                String url = payUrlBean.getResultValue().getPayUrl();
                // payOrderNo and payType are stored before polling is scheduled below, so the
                // first immediate poll already sees them.
                payOrderNo = payUrlBean.getResultValue().getPayOrderNo();
                payType = payUrlBean.getResultValue().getPayType();
                // A null or empty pay link counts as already settled: a toast is shown and the
                // activity finishes without polling or drawing a code.
                if (TextUtils.isEmpty(payUrlBean.getResultValue().getPayUrl())) {
                    Toast.makeText(PayUrlActivity.this,"结算成功！",Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {

                    pollTimer = new Timer();
                    // The first status check runs at once (delay 0), and later ones run every 3000
                    // ms on the Timer thread until the timer is cancelled.
                    pollTimer.schedule(pollTask, 0, 3000);

                    // The QR code is encoded off the main thread, and onPostExecute updates the
                    // image and the instruction text back on the main thread.
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            // The side length is 250 dp converted to pixels for this screen; at a
                            // density of 2.0 that gives 500 px.
                            return QRCodeEncoder.syncEncodeQRCode(payUrlBean.getResultValue().getPayUrl(), BGAQRCodeUtil.dp2px(PayUrlActivity.this, 250.0F));
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            // When the bitmap is null, both views keep whatever they showed
                            // before.
                            if (bitmap != null) {
                                img_pay.setImageBitmap(bitmap);
                                tv_info.setText(payType == 1 ? "请使用支付宝扫一扫，向我付钱" : "请使用微信扫一扫，向我付钱");
                            }
                        }
                    }.execute();
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("WorkOrderID");
        price = intent.getStringExtra("price");

        // String concatenation turns a missing price extra into the text "null" after the currency
        // sign.
        tv_price.setText("¥ " + price);

        requestPayUrl();
    }

    @Override
    public void addListneer() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_url_2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Timer.cancel stops polls that are still scheduled but does not interrupt one that is
        // already running.
        if (pollTimer != null)
            pollTimer.cancel();
    }

    private void queryPayResult() {
        // The service space id is appended directly after PAY_STATUS_URL, followed by payOrderNo
        // and payType as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.PAY_STATUS_URL + getPreferences().getServiceSpaceId() + "&payOrderNo=" + payOrderNo +
                "&payType=" + payType, new HttpCommonCallBackListener() {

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
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    // Only ResultCode 0 finishes with RESULT_OK, and onDestroy then cancels the
                    // timer. Any other code leaves polling to try again three seconds later, and a
                    // reply that is not JSON is only logged.
                    if (resultCode == 0) {
                        showToast("结算成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
