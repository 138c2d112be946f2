/*
 * Shows the agreement page. An HTTP GET to ConstantValue.getAgreementUrl returns JSON, and when
 * ResultCode is 0 its ResultValue is the page address loaded into the WebView. The callback uses
 * webView, so initView must have run before the reply arrives. A failed reply leaves the WebView
 * empty, and the loading dialog is hidden in onFinished.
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
 * 声明页面
 */
public class DeclareActivity extends BaseAnnotationActivity {
    private WebView webView;

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity__declare;
    }


    @Override
    public void initData() {
        HttpRequestUtils.httpGet(ConstantValue.getAgreementUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            String url = jsonObject.getString("ResultValue");
                            // The page loads with the JavaScript and wide-viewport settings
                            // applied in initView.
                            webView.loadUrl(url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the dialog in onFinished covers a non-zero ResultCode and a JSON parse
                // failure as well as success.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
        findViewById(R.id.empty_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.dec_act_wb);
        // 获取webview的配置对象
        WebSettings settings = webView.getSettings();
        // 设置支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this starts the page zoomed out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
    }

}
