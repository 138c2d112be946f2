/*
 * First step of password recovery. The phone field is prefilled from the "userName" extra. Tapping
 * the send view checks the number with CommonUtil.isMobile, then GETs getMessageCodeUrl. On
 * ResultCode 0 the send view is disabled and countdownHandler relabels it once per second until it
 * re-enables it. The next button sends the trimmed code and the phone number to checkValidCodeUrl.
 * On success it starts FindBackPasswordActivity with both values and finishes. onDestroy removes
 * pending countdown messages.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码页面
 */
public class ForgetPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    //手机号文本框
    private EditText phoneInput;
    //验证码文本框
    private EditText codeInput;
    //获取验证码文本
    private TextView sendCodeView;
    //标题栏，由ViewBinder绑定
    TitleLayout tl;
    //倒计时消息
    private final int countdownMessage = 100;
    //倒数秒数
    private int countdownSeconds = 60;
    //用户名
    private String userName = "";
    //倒计时
    private Handler countdownHandler = new Handler() {
        // Each countdown message decrements countdownSeconds and reposts itself one second later.
        // At zero it resets to 60 and restores the view. Trace from 60: the first message shows 59
        // and the message that sees 1 shows 0. The next message sees 0 and restores the label, so
        // the view is unclickable for about 60 seconds.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == countdownMessage) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;

                    // The label shows the remaining seconds, for example "59秒后重发" after the first
                    // tick.
                    sendCodeView.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    // Reset here so the next successful request starts from 60 again.
                    countdownSeconds = 60;
                    sendCodeView.setClickable(true);
                    sendCodeView.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // tl must already be bound when initView runs; otherwise this call fails on a null field.
        hideLoadingDialog();
        //标题栏返回监听器
        tl.setBackVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });

        //下一步按钮监听器
        findViewById(R.id.next_button_tv).setOnClickListener(this);
        //验证码输入框实例化
        codeInput = (EditText) findViewById(R.id.input_code_et);
        //获取验证码文本监听器
        sendCodeView = (TextView) findViewById(R.id.send_code_tv);
        sendCodeView.setOnClickListener(this);
        //手机号输入框实例化
        phoneInput = (EditText) findViewById(R.id.new_telphone_et);
        //获取从登录页面带来的当前账户信息
        userName = getIntent().getStringExtra("userName");
        //设置手机号文本框默认信息
        phoneInput.setText(userName);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only emptiness is checked locally; the server decides whether the code is right.
            case R.id.next_button_tv:
                //验证码
                String verifyCode = codeInput.getText().toString().trim();
                //如果验证码为空
                if (TextUtils.isEmpty(verifyCode)) {
                    //提示内容为空
                    showToast(getString(R.string.empty_code));
                } else {
                    //验证当前验证码是否正确
                    verifyCode(verifyCode);
                }
                break;
            //获取验证码按键
            case R.id.send_code_tv:
                //获取验证码
                if (phoneInput != null) {
                    //手机号
                    String phone = phoneInput.getText().toString();
                    // The phone text is used untrimmed here, unlike the code on the next button.
                    if (!CommonUtil.isMobile(phone)) {
                        //非手机号提示输入正确手机号
                        showToast("请输入正确的手机号！");
                    } else {
                        //获取验证码
                        requestVerifyCode(phoneInput.getText().toString());
                    }
                }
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
        // Pending ticks are removed before teardown so the handler does not update views of a
        // destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 验证短信验证码是否正确
     *
     * @param code
     */
    private void verifyCode(String code) {
        // The phone and code are appended by plain string concatenation without URL encoding.
        // checkValidCodeUrl must end where the phone value belongs. smsCodeType=2 matches the send
        // request.
        String url = ConstantValue.checkValidCodeUrl + phoneInput.getText().toString() + "&validCode=" + code + "&smsCodeType=2";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result is ignored silently, with no toast.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Phone and code are read from the fields again when the response
                            // arrives, so edits made during the request are what get passed on.
                            Intent intent = new Intent(mContext, FindBackPasswordActivity.class);
                            intent.putExtra("updateTelPhoneFlag", phoneInput.getText().toString());
                            intent.putExtra("MessageCode", codeInput.getText().toString());
                            startActivity(intent);
                            // Finishing here means going back from the reset screen does not
                            // return to this one.
                            finish();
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

    /**
     * 请求短信验证码
     *
     * @param phone
     */
    private String requestVerifyCode(String phone) {

        //获取短信验证码的请求地址
        String url = ConstantValue.getMessageCodeUrl + phone + "&appid=YOUR_APP_ID&verifyType=0&smsCodeType=2";
        // The response is parsed the same way as in verifyCode: ResultCode 0 means success,
        // otherwise ErrorMsg is shown.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            //按键设置不可点击
                            sendCodeView.setClickable(false);
                            // Any pending tick is removed before restarting at 60, so a second
                            // successful request does not start a second countdown.
                            countdownHandler.removeMessages(countdownMessage);
                            countdownSeconds = 60;
                            //发送空消息
                            countdownHandler.sendEmptyMessage(countdownMessage);
                            //显示发送成功提示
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
                // Network or request errors get the same toast as a malformed response.
                super.onError(ex, isOnCallback);
                showToast("验证码发送失败，请稍后重试");
            }
        });
        return null;
    }
}
