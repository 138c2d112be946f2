/*
 * Lets a user set a new login password after confirming an SMS verification code, then sends them
 * back to the login screen. The number comes from the launching intent's "phone" extra. Tapping
 * the code label checks that number and requests a code; a successful send starts a 60-second
 * countdown in countdownHandler that keeps the label unclickable. Save runs the checks in onClick
 * and then checkPasswordInput in a fixed order, and submitNewPassword posts the encrypted account
 * and password with the code. Success opens LoginActivity and asks MainApplication to finish all
 * activities.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeChangePwdPhoneActivity extends BaseAnnotationActivity implements View.OnClickListener {

    TextView edt_telnumber;
    EditText edit_verifyCode;
    TextView tv_verifyCode;
    EditText edt_new_psw;
    EditText edt_sure_psw;
    TitleLayout tl;
    Button btn_save;


    /**
     * Stays empty until initData copies the intent extra into it, and becomes null if that extra
     * is absent.
     */
    private String phoneNumber = "";
    private final int countdownMessage = 100;
    /**
     * Seconds left before another code may be requested. The handler counts it down and resets it
     * to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * The Handler is built with no Looper argument, so it runs messages on the thread that
     * constructs the activity. That is why handleMessage can update tv_verifyCode directly.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message decrements the count once and schedules the next one a second later.
            // Starting from 60, the first message shows 59. The message that finds 0 resets the
            // count to 60 and re-enables the label, so one cycle is 61 messages and about 60
            // seconds.
            if (msg.what == countdownMessage) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    tv_verifyCode.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownSeconds = 60;
                    tv_verifyCode.setClickable(true);
                    tv_verifyCode.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_phone;
    }

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra("phone");
        edt_telnumber.setText(phoneNumber);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRightTextVisible(false);

        // Masking is applied in code, and the default typeface is set alongside it so both
        // password fields render in the normal font.
        edt_new_psw.setTypeface(Typeface.DEFAULT);
        edt_new_psw.setTransformationMethod(new PasswordTransformationMethod());
        edt_sure_psw.setTypeface(Typeface.DEFAULT);
        edt_sure_psw.setTransformationMethod(new PasswordTransformationMethod());

        tv_verifyCode.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.imgbtn_showNewPass).setOnClickListener(this);
        findViewById(R.id.imgbtn_showSurePass).setOnClickListener(this);
        // This only warns when offline; the screen still opens, and Save checks the network again
        // before submitting.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.tip_nonet,
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verifyCode:    //验证码
                // The number is validated first, so an invalid number never reaches
                // requestVerifyCode.
                if (edt_telnumber != null) {
                    if (CommonUtil.isMobile(edt_telnumber.getText().toString())) {
                        requestVerifyCode(edt_telnumber.getText().toString());
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.btn_save:
                // The code is only checked for being non-blank after trimming. submitNewPassword
                // sends the untrimmed text.
                if (TextUtils.isEmpty(edit_verifyCode.getText().toString().trim())) {
                    showToast(getString(R.string.please_input_verifyCode));
                } else if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(this, R.string.tip_nonet, Toast.LENGTH_SHORT).show();
                } else {
                    checkPasswordInput();
                }
                break;
            case R.id.imgbtn_showNewPass:
                edt_sure_psw.setText("");
                break;
            case R.id.imgbtn_showSurePass:
                edt_new_psw.setText("");
                break;
        }
    }

    private void goToLoginAfterChange() {
        Intent intent = new Intent(HomeChangePwdPhoneActivity.this,
                LoginActivity.class);
        intent.putExtra("idChangePassword", true);
        startActivity(intent);
        finish();
    }

    private String requestVerifyCode(String phoneNumber) {
        // The phone number is appended to the URL as it is. Only ResultCode 0 locks the label and
        // starts the countdown. An error, another code or an unparsable body shows a toast and
        // leaves the label usable, and a null result shows nothing.
        HttpRequestUtils.httpGet(ConstantValue.getMessageCodeUrl + phoneNumber + "&appid=YOUR_APP_ID&verifyType=0&smsCodeType=2", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("验证码发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Locking the label before the first tick blocks a second request
                            // during the countdown; the handler unlocks it when the count ends.
                            tv_verifyCode.setClickable(false);
                            countdownHandler.sendEmptyMessage(countdownMessage);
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
        });
        return null;
    }

    private void submitNewPassword(String accout, String newPas) {
        // Save stays disabled and the loading dialog stays up until onFinished, which undoes both
        // whatever the outcome. This blocks duplicate submits while the request is in flight.
        btn_save.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The account goes through encryptAesToBase64 and the password through encryptMd5ThenAes,
        // while the verification code is sent exactly as typed.
        map.put("username", EncryUtils.encryptAesToBase64(accout));
        map.put("password", EncryUtils.encryptMd5ThenAes(newPas));
        map.put("MessageCode", edit_verifyCode.getText().toString());
        map.put("IsCheckMessageCode", true);
        HttpRequestUtils.httpPostJson(ConstantValue.changePassWordUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_save.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // On ResultCode 0 the login screen is started before finishAllActivity runs.
                    // Any other code, or a body that fails to parse, shows the same failure toast.
                    if (code == 0) {
                        showToast(getString(R.string.change_success));
                        goToLoginAfterChange();
                        MainApplication.getInstance().finishAllActivity();
                    } else {
                        showToast(getString(R.string.change_fail));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.change_fail));
                }
            }
        });
    }

    private void checkPasswordInput() {
        String newPass = edt_new_psw.getText().toString();
        String surePass = edt_sure_psw.getText().toString();

        // The checks run in a fixed order and stop at the first failure, each showing one toast.
        // The order is: empty new password, illegal characters in either field, unsupported
        // characters in either field, then length.
        if (TextUtils.isEmpty(newPass)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.oldPass_notEmpty));
        } else if (CommonUtil.containsIllegalChar(newPass) ||
                CommonUtil.containsIllegalChar(surePass)) {
            CommonUtil.showToastText(
                    getApplicationContext(),
                    getString(R.string.PassWord_not_null));
        } else if (!CommonUtil.isValidPasswordChars(newPass) || !CommonUtil
                .isValidPasswordChars(surePass)) {
            CommonUtil.showToastText(
                    getApplicationContext(),
                    getString(R.string.unsupport_pass));
        } else if (newPass.length() < 8 || newPass.length() > 20) {
            // Length must be 8 to 20 characters inclusive, so 7 fails here while 8 and 20 pass.
            // Focus returns to the new-password field with the cursor at its end.
            String inputError = getResources().getString(
                    R.string.password_length);
            CommonUtil.showToastText(getApplicationContext(), inputError);

            edt_new_psw.requestFocus();
            edt_new_psw.setSelection(newPass.length());
        } else {

            // The confirmation is compared only after the new password passes every rule. Because
            // it must then equal newPass, it needs no length check of its own.
            if (TextUtils.isEmpty(surePass)) {
                CommonUtil.showToastText(getApplicationContext(), getString(R.string.double_input_newpsw));
            } else if (!newPass.equals(surePass)) {
                String inputError = getResources().getString(
                        R.string.input_not_same);
                CommonUtil.showToastText(getApplicationContext(), inputError);

                edt_new_psw.requestFocus();
                edt_new_psw.setSelection(newPass.length());
            } else {
                // The account comes from stored preferences, not from the number shown on screen.
                // isNotRapidClick can drop the submit without any message.
                String accout = getPreferences().getUserPhoneNumber();
                if (CommonUtil.isNotRapidClick()) {
                    submitNewPassword(accout, newPass);
                }
            }
        }
    }

}
