/*
 * Shows the page at the "knowledgeUrl" extra in a WebView with caching, JavaScript and
 * fit-to-width layout turned on. initView reads the URL and sets up the WebView. initData then
 * loads the page only when a network is available, and otherwise shows the empty view and a toast.
 * So loadPage depends on initView having run first. Back finishes the screen, and home opens
 * MainActivity before finishing.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.utils.CommonUtil;

/**
 * 知识库详情
 */
public class KnowledgeDetailActivity extends BaseAnnotationActivity implements View.OnClickListener{

    private TextView titleView;
    private WebView webView;
    private String url;

    private void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
        if (CommonUtil.isNetworkAvailable(this)) {
            loadPage();
        } else {
            showEmptyView();
            showToast("网络连接不上");
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        //-------------------开启缓存------------//
        url = getIntent().getStringExtra("knowledgeUrl");
        webView= (WebView) findViewById(R.id.wv_knowledge);
        // LOAD_DEFAULT uses cached content when its HTTP cache headers allow it, and fetches from
        // the network otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);
        //-------------------开启支持js----------------//
        webView.getSettings().setJavaScriptEnabled(true);
        //-------------------设置该屏幕适配手机-------------//
        webView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, the page is zoomed out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        titleView= (TextView) findViewById(R.id.tv_detail_title);
        //返回
        findViewById(R.id.btn_back).setOnClickListener(this);
        //回到首页
        findViewById(R.id.btn_home).setOnClickListener(this);
        titleView.setText(R.string.knowledge_detail);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected void launchLogin() {
        // When login is required, this opens the login screen and closes this one, so back does
        // not return here.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_home:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack.
                finish();
                break;
        }
    }
}
