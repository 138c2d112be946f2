/*
 * Shows a web page inside the app. initView sets up a WebView with JavaScript and DOM storage
 * turned on, and initData loads the "url" extra. The loading dialog stays up until a page finishes
 * loading.
 */
package com.elneto.esh.activity.msg;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * "My customer service": loads the page the server gave for the user's customer service, passed
 * in the "url" extra.
 */
public class CustomerServiceActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    private WebView web_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        web_view = (WebView) findViewById(R.id.web_view);
        tl.setTitle("我的客服");
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished page, including pages reached later through links.
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so taps stay in this
                // screen instead of leaving for a browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void addListneer() {

    }
}
