/*
 * Confirms that the user can receive a verification code for a phone number before opening
 * FindBackPasswordActivity. The get-code button checks the number's format, then
 * checkPhoneRegistered asks the server whether it is registered. On ResultCode 0, sendVerifyCode
 * requests a code, keeps the value the server returns in verifyCode with the phone it belongs to,
 * and starts a 60-second countdown that disables the button. The confirm button compares the typed
 * code with verifyCode on the device and, on a match, passes verifiedPhone on and closes this
 * screen.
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
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText codeEdit, phoneEdit;
    private TextView getCodeButton;
    private String userName = "";

    /**
     * The what value for countdown messages, so handleMessage ignores any other message.
     */
    private final int countdownMessage = 100;
    /**
     * Seconds left before another code can be requested; it is reset to 60 when a code is sent and
     * when the countdown ends.
     */
    private int countdownSeconds = 60;

    // 服务器下发的验证码，未获取前为空
    private String verifyCode;
    // 已下发验证码对应的手机号
    private String verifiedPhone;

    @Override
    public void initView() {
        hideLoadingDialog();
        findViewById(R.id.bottom).setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        getCodeButton = (TextView) findViewById(R.id.get_code_btn);
        getCodeButton.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        // The phone field is prefilled from the caller's userName extra; a null extra leaves the
        // field empty.
        userName = getIntent().getStringExtra("userName");
        phoneEdit.setText(userName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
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
            case R.id.bottom:
                String commitCode = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(commitCode)) {
                    showToast(getString(R.string.checkCode_empty_text));
                    return;
                }
                // Before any code is sent verifyCode is null, so every attempt gets the mismatch
                // toast. On a match the phone passed on is verifiedPhone, not the current field
                // text, so editing the number after requesting a code does not change which
                // account is reset.
                if (verifyCode != null && verifyCode.equals(commitCode)) {
                    //通过密码找回后进入，密码修改页面
                    Intent intent = new Intent(mContext, FindBackPasswordActivity.class);
                    intent.putExtra("updateTelPhoneFlag", verifiedPhone);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(getString(R.string.checkCode_fault_text));
                }
                break;
            case R.id.get_code_btn:
                if (phoneEdit != null) {
                    final String phoneTel = phoneEdit.getText().toString();
                    // A badly formed number is rejected on the device, so no request is sent.
                    if (!CommonUtil.isPhoneNumber(phoneTel)) {
                        showToast("请输入正确的手机号！");
                        return;
                    }

                    //检查电话号码是否注册
                    checkPhoneRegistered(phoneTel);
                }
                break;

        }
    }
    //检测手机号码是否已注册
    private void checkPhoneRegistered(final String phoneTel) {

        String checkPhoneUrl = "http://app.helpdesk.example/newapi/ServicePerson/CheckHasTelephone" + "?telephone=" + phoneTel;
        HttpRequestUtils.httpGet(checkPhoneUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "phone-onSuccess：" + result);

                if (result != null) {
                    try {
                        JSONObject jb = new JSONObject(result);
                        int resultCode = jb.getInt("ResultCode");
                        // Only code 0 from the registration check leads to sending a code; other
                        // codes show the server's ErrorMsg, and malformed responses are only
                        // logged.
                        if (resultCode == 0) {
                            sendVerifyCode(phoneTel);

                        } else {
                            String errorMsg = jb.getString("ErrorMsg");
                            showToast(errorMsg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * 发送验证码
     */
    private String sendVerifyCode(final String phoneTel) {

        String sendVerifyCodeUrl = "http://app.helpdesk.example/newapi/ServicePerson/GetMessageCode" + "?tel=" + phoneTel + "&appid=" + "YOUR_APP_ID&verifyType=0";

        HttpRequestUtils.httpGet(sendVerifyCodeUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result != null) {
                    try {
                        JSONObject jb = new JSONObject(result);
                        int resultCode = jb.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Requesting another code replaces both the stored code and its phone
                            // number.
                            verifyCode = jb.getString("ResultValue");
                            verifiedPhone = phoneTel;

                            getCodeButton.setClickable(false);
                            // Clearing pending messages before restarting keeps a single countdown
                            // chain; two chains would each decrement once per second.
                            countdownHandler.removeMessages(countdownMessage);
                            countdownSeconds = 60;
                            countdownHandler.sendEmptyMessage(countdownMessage);

                        } else {
                            showToast("验证码发送失败，请稍后重试！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return null;
    }

    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == countdownMessage) {
                // Each message decrements and reschedules itself one second later. Starting from
                // 60, the first message shows 59 at once and the one about 59 seconds later shows
                // 0; the next finds 0 and re-enables the button, so the wait is about a minute.
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    getCodeButton.setText(countdownSeconds + "秒后重发");

                    countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownSeconds = 60;
                    getCodeButton.setClickable(true);
                    getCodeButton.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the queued countdown messages stops the handler from updating the button after
        // the screen is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }
}
