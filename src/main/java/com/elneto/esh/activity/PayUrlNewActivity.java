/*
 * Shows a QR code for a payment link the caller has already obtained and passed in the intent,
 * along with the order number and payment type, and polls the payment status every three seconds.
 * initData reads all extras before startQrCodeDisplay starts the Timer and the background
 * encoding, so both see the values set there. When a status reply has ResultCode 0, the activity
 * returns RESULT_OK to the caller and finishes, and onDestroy cancels the timer.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUrlNewActivity extends BaseAnnotationActivity {

    ImageView img_pay;
    ImageView iv_back;
    TextView tv_info;
    TextView tv_price;

    private String workOrderId;
    private String price;
    private String payOrderNo;
    private String url;
    private int payType;

    private Timer pollTimer;

    /**
     * A TimerTask can be scheduled only once, and startQrCodeDisplay is called only from initData,
     * so this instance is scheduled a single time.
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


    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("WorkOrderID");
        price = intent.getStringExtra("price");
        url = intent.getStringExtra("url");
        payOrderNo = intent.getStringExtra("payOrderNo");
        // A missing payType extra becomes 0, and like every value other than 1 it selects the
        // second instruction text and is sent as payType=0.
        payType = intent.getIntExtra("payType", 0);

        // A missing price extra shows as "¥ null" because of string concatenation.
        tv_price.setText("¥ " + price);
        startQrCodeDisplay();
    }

    private void startQrCodeDisplay() {
        pollTimer = new Timer();
        // The first poll fires immediately and then every 3000 ms on the Timer's own thread, so
        // queryPayResult does not run on the main thread.
        pollTimer.schedule(pollTask, 0, 3000);

        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // url comes straight from the intent extra, and 250 dp becomes 750 px at a density
                // of 3.0.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(PayUrlNewActivity.this, 250.0F));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap leaves both the image and the instruction text unchanged.
                if (bitmap != null) {
                    img_pay.setImageBitmap(bitmap);
                    tv_info.setText(payType == 1 ? "请使用支付宝扫一扫，向我付钱" : "请使用微信扫一扫，向我付钱");
                }
            }
        }.execute();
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

        // pollTimer is null only if initData never reached startQrCodeDisplay, and cancel does not
        // interrupt a poll that is already running.
        if (pollTimer != null)
            pollTimer.cancel();
    }

    private void queryPayResult() {
        // payOrderNo and payType here are the intent values read in initData, appended after the
        // service space id from preferences.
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
                    // Any code other than 0 keeps the activity open for the next poll; a body that
                    // is not JSON only prints a stack trace.
                    if (resultCode == 0) {
                        showToast("支付成功");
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
