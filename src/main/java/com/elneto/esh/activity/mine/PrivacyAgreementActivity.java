/*
 * Shows the privacy agreement in a WebView whose address comes from the server. initView sets up
 * the title bar and finds and configures the WebView. initData sends a GET request whose JSON
 * reply carries ResultCode and ResultValue; when the code is 0, ResultValue is loaded as a URL.
 * The webView field has to be set by initView before the success callback runs. The loading dialog
 * is hidden in the finish callback rather than on success.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.webkit.WebView;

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

public class PrivacyAgreementActivity extends BaseAnnotationActivity {


    TitleLayout tl;
    /**
     * Found by id in initView rather than by the binder, and dereferenced by the request callback
     * in initData.
     */
    private WebView webView;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        HttpRequestUtils.httpGet(ConstantValue.getPrivacyAgreementUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result, a ResultCode other than 0, or malformed JSON all leave the
                // WebView empty. JSON errors are only printed.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            String resultValue = jsonObject.getString("ResultValue");
                            webView.loadUrl(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the dialog here, not in onSuccess, means it is not tied to the success
                // path.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        webView = (WebView) findViewById(R.id.wvPrivacy);
        // JavaScript is enabled so the loaded page's scripts run. Wide viewport together with
        // overview mode scales the page to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void launchLogin() {
        // Overrides the base hook by opening LoginActivity and finishing this screen, so Back does
        // not return here.
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
