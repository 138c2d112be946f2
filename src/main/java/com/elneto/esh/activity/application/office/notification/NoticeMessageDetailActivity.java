/*
 * Shows a notice's detail page in a WebView loaded from the "detailUrl" intent extra, with slide
 * transitions on entering and leaving. onCreate sets the layout and then calls initView, which
 * wires the title bar and enables JavaScript. It loads the page only when the network is available
 * and otherwise shows the error image. A progress bar is visible while a page loads, and the close
 * button goes back to MainActivity.
 */
package com.elneto.esh.activity.application.office.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NoticeMessageDetailActivity extends BaseActivity {
    private WebView webView;
    private TitleLayout titleLayout;
    private ProgressBar progressBar;
    private ImageView errorImage;

    @Override
    public void finish() {
        super.finish();
        // Applying the exit animation inside finish covers every way out of this screen, including
        // the close button and launchLogin.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the enter animation replaces the default transition into
        // this activity.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_notice_message_detail);
        initView();
    }

    private void loadDetailUrl() {
        String url = getIntent().getStringExtra("detailUrl");
        LogUtils.log("NoticeMessageDetailActi", "notice-loadUrl:" + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webView);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent();
                intent.setClass(NoticeMessageDetailActivity.this, MainActivity.class);
                // Starts MainActivity with fragment_type set to 3, then finishes so this detail
                // screen leaves the back stack.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorImage = (ImageView) findViewById(R.id.image_error);
        webView.getSettings().setJavaScriptEnabled(true);
        if (CommonUtil.isNetworkAvailable(this))
            loadDetailUrl();
        else {
            // When offline, no request is made: the progress bar is hidden and the error image is
            // shown, and this screen offers no retry.
            progressBar.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
