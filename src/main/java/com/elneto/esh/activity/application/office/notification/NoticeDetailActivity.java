/*
 * Shows one notice. initView reads the notice ID from the launching intent and prepares the title,
 * time and WebView views. initData then fetches the notice by GET and fills those views from the
 * JSON reply, rendering the notice body as HTML with JavaScript off. The back button closes the
 * screen, and launchLogin replaces it with the login screen.
 */
package com.elneto.esh.activity.application.office.notification;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.notification.NoticeInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {


    private NoticeInfo noticeInfo;

    private TextView titleView;
    private TextView timeView;
    private WebView webView;
    /**
     * Starts as empty, but initView replaces it with the intent extra, which is null when the
     * launcher did not put one.
     */
    private String noticeId = "";

    @Override
    public void addListneer() {


    }

    @Override
    public void initData() {
        // Uses the ID stored by initView, so initView must have run first or the request carries
        // the empty default.
        loadNotice(noticeId);
    }

    @Override
    public void initView() {
        this.noticeId = getIntent().getStringExtra("noticeId");
        webView = findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);
        // Notice bodies are server HTML; with scripts off, the WebView only renders markup.
        webView.getSettings().setJavaScriptEnabled(false);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        findViewById(R.id.iv_back).setOnClickListener(this);


    }

    @Override
    protected void launchLogin() {
        // Finishing this screen after opening login keeps Back from returning to the notice.
        startActivity(new Intent(this.mContext, LoginActivity.class));
        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }


    /**
     * 单击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }


    /**
     * 获取公告详情
     */
    private void loadNotice(String id) {

        // The ID is appended straight to the base URL with no separator or encoding, e.g. ID 12
        // gives the base URL followed by 12.
        String url = ConstantValue.getNoticeListUrl + id;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and failure, so the loading dialog is hidden either way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing or not a number,
                    // which the catch below handles.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        noticeInfo = new Gson().fromJson(result, NoticeInfo.class);
                        // A zero code with no ResultValue leaves the views unchanged and shows no
                        // toast.
                        if (noticeInfo != null && noticeInfo.getResultValue() != null) {

                            titleView.setText(noticeInfo.getResultValue().getTitle());
                            timeView.setText("发布时间:" + noticeInfo.getResultValue().getTime());
                            // The content is loaded as UTF-8 HTML against a fixed base URL so
                            // relative links and images in it resolve against that server; no
                            // history URL is given.
                            webView.loadDataWithBaseURL("http://service.example/api/v504/", noticeInfo.getResultValue().getContent(), "text/html", "utf-8", null);


                        }


                    } else {//服务器异常
                        showToast("服务器连接异常，请稍后再试");
                    }


                } catch (JSONException e) {
                    // A body that is not JSON, or that has no ResultCode, ends here and shows the
                    // same toast as a non-zero code.
                    e.printStackTrace();
                    showToast("服务器连接异常，请稍后再试");
                }
            }
        });

    }


}
