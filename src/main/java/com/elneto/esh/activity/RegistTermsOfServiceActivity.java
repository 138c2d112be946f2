/*
 * Shows the terms of service or privacy page. onCreate loads the URL passed in the "ServiceUrl"
 * extra into a WebView with JavaScript on and the page scaled to fit the screen, and the close
 * icon finishes the activity. Both opening and finishing override the transition, so the page
 * slides in and slides back out.
 */
package com.elneto.esh.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;

/**
 * 注册时的服务条款和隐私政策用webview加载网址即可
 */
public class RegistTermsOfServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 网址
     */
    private String serviceUrl;

    private WebView webView;

    @Override
    protected void launchLogin() {

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be called during creation for the custom enter animation to take effect instead of
        // the default one.
        overridePendingTransition(R.anim.slide_right_in, R.anim.push_left_out);
        setContentView(R.layout.activity_terms_of_service);

        serviceUrl = getIntent().getStringExtra("ServiceUrl");

        findViewById(R.id.iv_logout).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.wv_content);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//使用安卓WebView内置的页面缩放，使页面能够适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true); //页面自适应屏幕

        webView.loadUrl(serviceUrl);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the close icon is registered with this listener, so it is the only case.
            case R.id.iv_logout:
                finish();
                break;
        }
    }
}
