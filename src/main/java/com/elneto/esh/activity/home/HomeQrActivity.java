/*
 * Runs a camera QR scanner and acts on what the server says a scanned code is. A successful scan
 * is escaped and sent to the code-scan endpoint. On ResultCode 0 the response is kept in
 * resultValue, and dispatchByType either reveals the login panel or opens another screen and
 * closes this one. The login button then posts the login code's ID together with the user's ids
 * and closes the screen on success. Camera use follows the activity lifecycle: started in onStart,
 * stopped in onStop, released in onDestroy.
 */
package com.elneto.esh.activity.home;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectDetailStaffAddQrActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HomeQrBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码界面
 */
public class HomeQrActivity extends BaseAnnotationActivity implements QRCodeView.Delegate {


    ZBarView mZBarView;
    RelativeLayout rl;
    Button btn_login;
    TextView tv_cancel;
    TextView open_flashlight;
    /**
     * Starts as an empty bean and is replaced only by a successful scan response, which loginByQr
     * reads for the login ID.
     */
    private HomeQrBean.ResultValueBean resultValue = new HomeQrBean.ResultValueBean();
    private boolean isFlashlightOpen;

    //获取二维码信息
    private void httpGetCodeScan(String scan) {
        String tk = ConstantValue.codeScanUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId();
        // The code is appended as given; onScanQRCodeSuccess escapes it first.
        tk = tk + "&code=" + scan;
        HttpRequestUtils.httpGet(tk, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog that onScanQRCodeSuccess opened before the request once the
                // request finishes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    HomeQrBean bean = new Gson().fromJson(result, HomeQrBean.class);
                    // Any other ResultCode, or a body that fails to parse, leaves resultValue and
                    // the screen unchanged.
                    if (bean.getResultCode() == 0) {
                        resultValue = bean.getResultValue();
                        dispatchByType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void vibrate4() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        //震动一次，震动200ms
        vibrator.vibrate(200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_qr;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        mZBarView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {

        // The scanner view is released before the base class finishes destroying the activity.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Preview and code detection start each time the screen becomes visible, and onStop turns
        // the camera off again.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();

        super.onStop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flashlight:
                // isFlashlightOpen tracks the torch state, so one button both opens and closes it
                // and its label names the next action.
                if (isFlashlightOpen) {
                    isFlashlightOpen = false;
                    mZBarView.closeFlashlight();
                    open_flashlight.setText("");
                    open_flashlight.setText("打开手电");
                } else {
                    isFlashlightOpen = true;
                    mZBarView.openFlashlight();
                    open_flashlight.setText("关闭手电");
                }
                break;
            case R.id.btn_login:
                // The rapid-click check keeps a fast second tap from sending the login request
                // again.
                if (CommonUtil.isNotRapidClick()) {
                    loginByQr();
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * Handles a scanned string: it vibrates, escapes the text, then asks the server what the code
     * means.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate4();
        //链接中的&需转义，避免被当作请求参数分隔符
        if (result.contains("http://") || result.contains("https://")) {
            // Only & is escaped in a link, so a query a=1&b=2 is sent as a=1%26b=2 while the rest
            // of the link passes as is.
            result = result.replace("&", "%26");
        } else {
            try {
                // Other text is fully encoded, so a b&c becomes a+b%26c; if the encoding throws,
                // the unencoded text is sent.
                result = URLEncoder.encode(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        showLoadingDialog();
        httpGetCodeScan(result);
    }

    //扫码登录
    private void loginByQr() {
        // The button stays unclickable until onFinished, so a second tap cannot send another login
        // while one is pending.
        btn_login.setClickable(false);
        showLoadingDialog();

        String tk = ConstantValue.qrCodeLoginUrl;
        Map<String, String> params = new HashMap<>();
        // This reads the login part of the last scan response, which was stored when
        // dispatchByType showed this panel for a type 1 code.
        params.put("ID", resultValue.getQRCodeLogin().getID());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(tk, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_login.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errorCode = jsonObject.getInt("ResultCode");
                    if (errorCode == 0) {
                        // Success closes the screen; any other ResultCode shows the server's
                        // ErrorMsg and keeps the panel for another try.
                        finish();
                        showToast("登陆成功");
                    } else {
                        String errorMessage = jsonObject.getString("ErrorMsg");
                        showToast(errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Types other than 1, 2 and 5 change nothing, leaving the scanner screen as it is.
     */
    private void dispatchByType() {
        //接受类型，有的类型可直接处理，有的返回数据进入相关页面
        if (resultValue.getType() == 1) {
            //登录类
            rl.setVisibility(View.VISIBLE);
        } else if (resultValue.getType() == 2) {
            //搜索类
            rl.setVisibility(View.GONE);
            // Types 2 and 5 hand off to another screen and finish this one, so the scanner closes
            // after a single handled code.
            Intent intent = new Intent(this, HomeQrResultActivity.class);
            intent.putExtra("data", (Serializable) resultValue.getQRCodeSearch());
            startActivity(intent);
            finish();
        } else if (resultValue.getType() == 5) {
            //跳转类
            rl.setVisibility(View.GONE);
            Intent intent = new Intent(this, ProjectDetailStaffAddQrActivity.class);
            intent.putExtra("projectid", (Serializable) resultValue.getQRCodeInfo().getID());
            startActivity(intent);
            finish();
        }
    }
}
