/*
 * Collects free-text feedback and posts it as JSON to a feedback endpoint, together with the
 * stored user name and phone number. A click on the submit button runs submit, which rejects empty
 * text, shows the loading dialog and then calls submitFeedback. That request's callback hides the
 * dialog when finished and reports the outcome with a toast. The back button only closes the
 * screen.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebackActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private EditText feedbackEdit;
    /**
     * 提交反馈
     */
    private void submitFeedback(String content) {
        // These keys are the field names the server reads; name and phone come from the base
        // activity's preferences as they are at submit time.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Name", getPreferences().getUserName());
        paramsMap.put("TelNumber", getPreferences().getUserPhoneNumber());
        paramsMap.put("Content", content);
        HttpRequestUtils.httpPostJson("http://app.helpdesk.example/newapi/Content/Faceback", paramsMap, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means accepted, and any other code shows the failure
                    // toast; in both cases the screen then closes. A response that is not valid
                    // JSON or lacks ResultCode only shows the failure toast and leaves the screen
                    // open for another try.
                    if (resultCode == 0) {
                        showToast("反馈成功！");
                    } else {
                        showToast("反馈失败！");
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("反馈失败！");
                }
            }
        });
    }

    /**
     * 提交反馈
     */
    private void submit() {
        String feedbackContent = feedbackEdit.getText().toString();
        // Empty text returns here before the loading dialog appears, so no request is made;
        // whitespace-only text is not empty and is sent as typed.
        if (TextUtils.isEmpty(feedbackContent)) {
            showToast("请输入要反馈的内容");
            return;
        }
        showLoadingDialog();
        submitFeedback(feedbackContent);
    }
    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        hideLoadingDialog();
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faceback;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }
}
