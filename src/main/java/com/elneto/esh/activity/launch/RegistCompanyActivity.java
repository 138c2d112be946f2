/*
 * Runs the first step of company registration. The get-code tap checks the phone format, asks the
 * server whether the number may register, and only then requests an SMS code and starts a
 * 60-second countdown driven by countdownHandler. Submit checks the contact, phone, password and
 * code locally, then verifies the code with the server. On success it starts
 * RegistOrganizationActivity with a RegistOraanization holding the contact, phone and password.
 * initData replaces the static registerBean with a new one whose account type is 2.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.domain.launch.RegisterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistCompanyActivity extends BaseAnnotationActivity implements View.OnClickListener {


    private Button btnSubmit;
    private TextView tvGetCode;
    private EditText etContact;
    private EditText etPhone;
    private EditText etVerifyCode;
    private EditText etPassword;
    /**
     * Set by the get-code tap before checkPhoneRegistered runs; that method's success callback
     * sends the code to this stored number.
     */
    private String phoneNumber;
    /**
     * Static, so it is shared by every instance and replaced each time initData runs.
     */
    public static RegisterBean registerBean;
    /**
     * Seconds left before the code can be requested again; reset to 60 whenever a countdown ends.
     */
    private int countdownSeconds = 60;
    private final int countdownMessageWhat = 100;
    /**
     * Package-visible because RegistCompanyActivity$$ViewBinder assigns it; initView dereferences
     * it, so it must be bound before initView runs.
     */
    TitleLayout tl;

    /**
     * Each message with what 100 lowers the count and reposts itself after 1000 ms. Starting at
     * 60, the text goes from 59 down to 0. The following message finds 0, restores 60 and makes
     * the button clickable again, about 60 seconds after the send.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownMessageWhat) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    tvGetCode.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessageWhat, 1000);
                } else {
                    countdownSeconds = 60;
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                }
            }
        }
    };
    private RegistOraanization registOrganization;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_register;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void initData() {
        registerBean = new RegisterBean();
        registerBean.setAccountType(2);

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRightTextVisible(false);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etContact = (EditText) findViewById(R.id.et_contact);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.iv_delete_contact).setOnClickListener(this);
        findViewById(R.id.iv_delete_phone).setOnClickListener(this);
        findViewById(R.id.iv_delete_password).setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        registOrganization = new RegistOraanization();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_contact:
                etContact.setText("");
                break;
            case R.id.iv_delete_phone:
                etPhone.setText("");
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                break;
            case R.id.tv_get_code:
                // Only the format is checked locally, and the number is kept in phoneNumber so the
                // send step uses the same value the server checked.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号！");
                    return;
                }
                if (!CommonUtil.isMobile(etPhone.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                phoneNumber = etPhone.getText().toString();
                checkPhoneRegistered(phoneNumber);
                break;
            case R.id.btn_submit:
                //先判断填的是否正确
                if (TextUtils.isEmpty(etContact.getText().toString())) {
                    showToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!CommonUtil.isMobile(etPhone.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                if (!CommonUtil.isValidPassword(etPassword.getText().toString())) {
                    showToast(R.string.string_regist_password_six_to_twenty);
                    return;
                }
                if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Only the code is trimmed; the other fields are read untrimmed when the
                // verification response arrives.
                verifyCodeAndNext(etVerifyCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so the handler does not touch tvGetCode after the
        // screen is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkPhoneRegistered(String phoneNumber) {
        // The URL joins the stored user id and the phone number; ResultCode 0 lets the number
        // register, and only then is an SMS sent.
        String urlCheckRegistr = ConstantValue.checkRegistUrl + getPreferences().getUserId() + "&telephone=" + phoneNumber;
        HttpRequestUtils.httpGet(urlCheckRegistr, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            sendVerifyCode(RegistCompanyActivity.this.phoneNumber);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败，请稍后重试");
                    }
                }
            }
        });
    }

    //验证验证码，成功后跳到下一步
    private void verifyCodeAndNext(String verifyCode) {
        final String mobile = etPhone.getText().toString();
        // smsCodeType=1 matches the type used when sendVerifyCode requested the code.
        String url = ConstantValue.checkValidCodeUrl + mobile + "&validCode=" + verifyCode + "&smsCodeType=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // The fields are read when the response arrives, so any edits made
                            // during the request are what get forwarded.
                            registOrganization.setContact(etContact.getText().toString());
                            registOrganization.setUserName(etPhone.getText().toString());
                            registOrganization.setPassWord(etPassword.getText().toString());
                            Intent intent = new Intent();
                            intent.putExtra("RegistOraanization", registOrganization);
                            intent.setClass(RegistCompanyActivity.this, RegistOrganizationActivity.class);
                            startActivity(intent);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("验证码校验失败，请稍后重试");
                    }
                }
            }
        });
    }

    private String sendVerifyCode(String mobile) {
        String checkUrl = ConstantValue.getMessageCodeUrl + mobile + "&appid=YOUR_SMS_APP_ID&smsCodeType=1";
        HttpRequestUtils.httpGet(checkUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            tvGetCode.setClickable(false);
                            // Any pending tick is removed before the first one is sent, so only
                            // one chain of delayed messages drives the countdown.
                            countdownHandler.removeMessages(countdownMessageWhat);
                            countdownHandler.sendEmptyMessage(countdownMessageWhat);
                            showToast("验证码发送成功");
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Transport errors show the same message as a malformed response.
                showToast("验证码发送失败，请稍后重试");
            }
        });
        return null;
    }
}
