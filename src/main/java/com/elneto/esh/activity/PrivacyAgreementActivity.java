/*
 * Shows the user agreement in a WebView. initView configures the WebView, and initData fetches
 * from ConstantValue.getPrivacyAgreementUrl a JSON reply whose ResultValue holds the page address
 * to load when ResultCode is 0. A back button closes the screen, and launchLogin swaps it for the
 * login screen.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击用户协议显示的网页
 */
public class PrivacyAgreementActivity extends BaseAnnotationActivity {


    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the loaded page, and wide viewport plus overview mode fit a
        // desktop-width page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

    }

    @Override
    public void initData() {

        HttpRequestUtils.httpGet(ConstantValue.getPrivacyAgreementUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result, a non-zero ResultCode or malformed JSON leaves the WebView empty;
                // a parse error is only printed.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            String status = jsonObject.getString("ResultValue");
                            webView.loadUrl(status);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished rather than onSuccess, so it is also
                // cleared when the request fails.
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void addListneer() {
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one so back does not return here.
        Intent aintent = new Intent(mContext, LoginActivity.class);
        startActivity(aintent);
        finish();
    }
}
