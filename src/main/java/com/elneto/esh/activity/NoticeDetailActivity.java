/*
 * Shows a single notice. initView reads the "noticeId" extra from the launching intent and
 * configures a WebView with JavaScript and caching enabled. initData then fetches that notice, and
 * on ResultCode 0 fills in the title and publish time and renders the HTML body in the WebView.
 * Any other code, or an unparsable reply, shows a toast.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.NoticeInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import com.elneto.esh.activity.launch.LoginActivity;

/**
 * @Description 通知详情页面
 */
public class NoticeDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private WebView wv_content;
    private TextView tv_title;
    private NoticeInfo noticeInfo;
    private TextView tv_time;
    /**
     * initView overwrites this with the intent's "noticeId" extra, so initData must run after
     * initView.
     */
    private String noticeId = "";

    @Override
    public void initData() {
        loadNotice(noticeId);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("noticeId");
        wv_content = (WebView) findViewById(R.id.wv_content);
        // LOAD_DEFAULT lets the WebView use cached resources according to their HTTP cache
        // headers.
        wv_content.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv_content.getSettings().setAppCacheEnabled(true);
        //设置js能否运行
        wv_content.getSettings().setJavaScriptEnabled(true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.img_back).setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    /**
     * 加载通告
     */
    private void loadNotice(String id) {
        // The id is appended directly to the query string, with no encoding.
        HttpRequestUtils.httpGet("http://app.service.example/newapi/Content/NoticeList?id=" + id,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The dialog is closed here so it goes away after both success and
                        // failure.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (jsonObject.getInt("ResultCode") == 0) {
                                noticeInfo = new Gson().fromJson(result, NoticeInfo.class);
                                // The title, time and content are updated only when Gson produced
                                // an object with a result value. Otherwise the screen stays blank
                                // and no toast is shown.
                                if (noticeInfo != null && noticeInfo.getResultValue() != null) {
                                    tv_title.setText(noticeInfo.getResultValue().getTitle());
                                    tv_time.setText("发布时间:" + noticeInfo.getResultValue().getTime());
                                    // Using the service host as the base URL makes relative links
                                    // and image paths in the notice HTML resolve against that
                                    // host.
                                    wv_content.loadDataWithBaseURL("http://app.service.example/", noticeInfo.getResultValue().getContent(), "text/html", "utf-8", null);
                                }
                            } else {
                                showToast("服务器连接异常，请稍后再试！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("服务器连接异常，请稍后再试！");
                        }
                    }

                });
    }
}
