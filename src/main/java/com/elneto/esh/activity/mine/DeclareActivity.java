/*
 * Shows the app's declaration page. The screen asks the server for the agreement address and opens
 * it in a WebView under a title bar that leads back to the main screen. initView finds and
 * configures the WebView and initData issues the request; its callback loads the returned address
 * into that WebView, so the lookup must happen before the response arrives.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声明
 */

public class DeclareActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    public void initData() {
        // On success with ResultCode 0, ResultValue is read as a URL string and loaded. Any other
        // code, or JSON that fails to parse, leaves the page blank with no message.
        HttpRequestUtils.httpGet(ConstantValue.getAgreementUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if ( result != null ) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            String url = jsonObject.getString("ResultValue");
                            webView.loadUrl(url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        tl
                .setBackVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
        // webView is not a bound field, so it is looked up here; the callback in initData depends
        // on this lookup.
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the loaded page, and wide viewport together with overview mode
        // scales the page to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {

    }
}
