/*
 * Shows a QR code for a payment URL and polls the server for the payment status until it reports
 * success. initData reads the order extras, shows the price and calls showPayQrCode. That method
 * starts a 3-second polling timer and encodes the URL into a bitmap off the main thread. When a
 * status query returns ResultCode 0, the screen sets RESULT_OK and finishes, which lets the caller
 * close as well. onDestroy cancels the timer so polling stops with the screen.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUrlActivity extends BaseAnnotationActivity {
    ImageView img_pay;
    TextView tv_info;
    TextView tv_price;
    TitleLayout tl;


    private String workOrderId;
    private String payUrl;
    private String price;

    private String payOrderNo;//支付订单号
    private int payType;//1 支付宝  其他 微信

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_url;
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workOrderId = intent.getStringExtra("WorkOrderID");
        price = intent.getStringExtra("price");
        payUrl = intent.getStringExtra("url");
        payOrderNo = intent.getStringExtra("payOrderNo");
        payType = intent.getIntExtra("payType", 0);
        tv_price.setText("¥ " + price);
        showPayQrCode();
    }

    @Override
    public void initView() {
        // No close button is shown, so the screen leaves no way to reach the main screen from the
        // title bar.
        tl.setCloseVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is null only if initData never reached showPayQrCode.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private Timer mTimer;
    /**
     * This is a single task instance, and a TimerTask can be scheduled only once, so showPayQrCode
     * must run once per activity or Timer.schedule throws IllegalStateException.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            //查询支付状态
            queryPayStatus();

        }
    };

    /**
     * 查询支付情况
     */
    private void queryPayStatus() {
        // The service space id is appended directly after the base URL, followed by the order
        // number and pay type as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.PAY_STATUS_URL
                        + getPreferences().getServiceSpaceId()
                        + "&payOrderNo="
                        + payOrderNo
                        + "&payType="
                        + payType
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean b) {
                        super.onError(ex, b);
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
                            JSONObject jsonObject = new JSONObject(result);
                            // Any nonzero ResultCode is ignored and the next tick queries again.
                            // On success, the non-null empty intent is needed because the caller
                            // checks data != null before finishing.
                            if (jsonObject.getInt("ResultCode") == 0) {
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


    /**
     * 生成二维码
     */
    private void showPayQrCode() {
        mTimer = new Timer();
        // A delay of 0 sends the first query immediately, then one every 3000 ms until the timer
        // is cancelled.
        mTimer.schedule(timerTask, 0, 3000);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The QR code is 250 dp converted to pixels and is encoded on the background
                // thread.
                return QRCodeEncoder.syncEncodeQRCode(payUrl, BGAQRCodeUtil.dp2px(PayUrlActivity.this, 250));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If encoding fails, the image and hint stay empty, but polling continues.
                if (bitmap != null) {
                    img_pay.setImageBitmap(bitmap);
                    tv_info.setText(payType == 1 ? "请使用支付宝扫一扫，向我付钱" : "请使用微信扫一扫，向我付钱");
                }
            }
        }.execute();
    }

}
