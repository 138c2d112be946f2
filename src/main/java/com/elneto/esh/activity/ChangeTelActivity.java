/*
 * Lets the user change their phone number in three network steps: check the number's format
 * locally, ask the server whether it may be used, then request an SMS code whose value comes back
 * in the response and is stored together with the number. A Handler runs a 60-second countdown on
 * the code button, ticking once a second and re-enabling the button when it runs out. Submit
 * compares the typed code with the stored one and only then posts the update. On success the user
 * is marked logged out, the new number is saved, registered activities are finished and the login
 * screen is opened.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTelActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private EditText telInput;
    private EditText codeInput;
    private TextView codeButton;
    /**
     * The number the current code was sent to. It is set only when a code request succeeds, so the
     * update always uses that number, not whatever the input field holds at submit time.
     */
    private String newTel;
    private final int MSG_COUNTDOWN = 100;
    /**
     * Seconds left before the code button can be used again; set back to 60 once it reaches zero.
     */
    private int countdown = 60;
    /**
     * Code taken from the server's ResultValue. It stays null until a code request succeeds, so a
     * submit before that fails the equals check and shows the wrong-code toast.
     */
    private String verifyCode;
    /**
     * Each message lowers the count by one, shows it, and schedules the next message one second
     * later. Starting from 60 the button shows 59 down to 0. The message after that finds zero,
     * restores 60 and makes the button clickable again, so the wait is about 61 seconds.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                if (countdown > 0) {
                    countdown--;
                    codeButton.setText(countdown + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                } else {
                    countdown = 60;
                    codeButton.setClickable(true);
                    codeButton.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        codeButton = (TextView) findViewById(R.id.tv_codeButton);
        telInput = (EditText) findViewById(R.id.final_telInput);
        codeInput = (EditText) findViewById(R.id.et_Code);
        codeButton.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChangeTelActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed countdown message, so the loop stops and does not touch the
        // views after the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_codeButton:
                validateTel(telInput.getText().toString());
                break;
            case R.id.btn_submit:
                // An empty code is rejected first, then a code that differs from the one the
                // server returned. Only an exact match sends the update.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    showToast("请输入验证码！");
                } else if (!codeInput.getText().toString().equals(verifyCode)) {
                    showToast("验证码错误！");
                } else {
                    updatePhone(newTel);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 更新手机号码
     */
    private void updatePhone(final String newTel) {
        Map<String, String> params = new HashMap();
        params.put("userId", getPreferences().getUserId());
        params.put("telephone", newTel);
        String URL = "http://app.service-center.example/newapi/ServicePerson/UpdatePhone";
        HttpRequestUtils.httpPostJson(URL, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LogUtils.log("TAG", "updatePhone:" + response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Order matters here: the login flag is cleared and the new number saved
                        // before the registered activities are finished, so the login screen
                        // started next sees the updated preferences.
                        if (resultCode == 0) {
                            showToast("手机号修改成功！");
                            getPreferences().setLogined(false);
                            getPreferences().setUserPhoneNumber(newTel);
                            MainApplication.getInstance().finishRegisteredActivities();
                            Intent intent = new Intent();
                            intent.setClass(ChangeTelActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("手机号修改失败，请稍后重试！");
                    }
                }
            }
        });
    }


    /**
     * Goes through the empty check and the mobile-format check before any request is made, so only
     * well-formed numbers reach the server.
     */
    private void validateTel(String tel) {
        if (TextUtils.isEmpty(tel)) {
            CommonUtil.showToastText(getApplicationContext(), "请输入新手机号!");
        } else if (!CommonUtil.isMobile(tel)) {
            CommonUtil.showToastText(getApplicationContext(), "手机号格式不正确!");
            // Puts the cursor at the end of the rejected number so the user can edit it straight
            // away.
            telInput.setSelection(tel.length());
        } else {
            checkTelephone(tel);
        }
    }

    /**
     * Asks the server whether this user may switch to the number. ResultCode 0 leads on to the SMS
     * request; any other code shows the server's ErrorMsg; a response that can't be parsed is only
     * logged.
     */
    private void checkTelephone(final String tel) {
        String URL = "http://app.service-center.example/newapi/ServicePerson/CheckTelephone?userId=" + getPreferences().getUserId() + "&telephone=" + tel;
        HttpRequestUtils.httpGet(URL, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            requestMessageCode(tel);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /****
     * 请求验证码
     */
    private String requestMessageCode(String Tel) {
        // On ResultCode 0 the returned code and the number are stored, and the button is disabled
        // before the countdown starts, so it can't be tapped again while the count runs. A failure
        // code and a parse error both show the same retry toast.
        String http = "http://app.service-center.example/newapi/ServicePerson/GetMessageCode?tel=" + Tel + "&appid=00000001&verifyType=0";
        HttpRequestUtils.httpGet(http, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            verifyCode = jsonObject.getString("ResultValue");
                            newTel = Tel;
                            codeButton.setClickable(false);
                            countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                        } else {
                            showToast("验证码发送失败，请稍后重试！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败，请稍后重试！");
                    }
                }
            }

        });
        return null;
    }

}
