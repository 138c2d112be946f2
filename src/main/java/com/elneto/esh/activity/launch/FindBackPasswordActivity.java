/*
 * Lets the user set a new password once the SMS code has been checked on the previous screen.
 * initData reads the phone number and the code from intent extras. The start button checks for a
 * network connection, then validates both password fields in a fixed order. It then POSTs JSON
 * holding the encrypted phone number, the encrypted password and the code. A ResultCode of 0
 * stores the plain password in Preferences and opens LoginActivity with a findPassword flag. Any
 * other code shows the server's ErrorMsg. The button stays unclickable until onFinished restores
 * it and hides the loading dialog.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码页面
 */
public class FindBackPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    //密码输入框
    private EditText passwordInput;
    //重复密码输入框
    private EditText confirmPasswordInput;
    //开始按钮
    private Button startButton;
    //手机号
    private String telPhone;
    //TitleLayout
    private TitleLayout tl;
    /**
     * SMS code passed in under "MessageCode" by ForgetPasswordActivity; it is sent unchanged with
     * IsCheckMessageCode set to true.
     */
    private String messageCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    /**
     * 验证输入的密码是否合法，并执行修改密码请求
     */
    private void beginRegisteredService() {
        // Checks stop at the first failure and show a toast. The order is: first field empty,
        // Chinese characters in either field, isValidPassword on either field, length of the first
        // field, length of the second field, then equality. Example: if "abcd1234" (8 chars) and
        // "abcd123" (7 chars) pass the rule check, the first length test passes and the second
        // fails, so focus moves to the confirm field.
        String inputPsd = passwordInput.getText().toString();
        String reInputPsd = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(inputPsd)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.please_input_psd));
            return;
        } else if (CommonUtil.containsChinese(inputPsd)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.psd_hint));
            return;
        } else if (CommonUtil.containsChinese(reInputPsd)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.psd_hint));
            return;
        } else if (!CommonUtil.isValidPassword(inputPsd) || !CommonUtil.isValidPassword(reInputPsd)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.psd_limit));
            return;
        } else if (inputPsd.length() < 8 || inputPsd.length() > 20) {
            String hint = getResources().getString(R.string.is_psd_length_wrong);
            CommonUtil.showToastText(getApplicationContext(), hint);
            passwordInput.requestFocus();
            // Places the cursor after the last character of the refocused field.
            passwordInput.setSelection(inputPsd.length());
            return;
        } else if (reInputPsd.length() < 8 || reInputPsd.length() > 20) {
            String hint = getResources().getString(R.string.is_repeat_psd_length_wrong);
            CommonUtil.showToastText(getApplicationContext(), hint);
            confirmPasswordInput.requestFocus();
            confirmPasswordInput.setSelection(reInputPsd.length());
            return;
        } else if (!inputPsd.equals(reInputPsd)) {
            String hint = getResources().getString(R.string.is_psd_not_uniformity);
            CommonUtil.showToastText(getApplicationContext(), hint);
            passwordInput.requestFocus();
            passwordInput.setSelection(inputPsd.length());
            return;
        }
        // When isNotRapidClick returns false the tap is dropped and no request is sent, so a
        // double tap does not post two resets.
        if (!CommonUtil.isNotRapidClick()) {
            return;
        }
        //修改密码请求
        resetPassword(telPhone, inputPsd);
    }
    @Override
    public void initData() {
        // These keys must match the ones ForgetPasswordActivity.verifyCode puts on the intent.
        telPhone = getIntent().getStringExtra("updateTelPhoneFlag");
        messageCode = getIntent().getStringExtra("MessageCode");
    }
    @Override
    public void initView() {
        // The base class may have shown the loading dialog; it is hidden as soon as the views are
        // set up.
        hideLoadingDialog();
        //密码输入框
        passwordInput = (EditText) findViewById(R.id.password_et);
        //开始按钮
        startButton = findViewById(R.id.begin_btn);
        //设置密码输入框字体
        passwordInput.setTypeface(Typeface.DEFAULT);
        //设置密码输入框文本类型
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        //重复密码输入框
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_et);
        // The confirm field gets the same default typeface and masking as the password field so
        // the two look alike.
        confirmPasswordInput.setTypeface(Typeface.DEFAULT);
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        //开始按钮监听器
        findViewById(R.id.begin_btn).setOnClickListener(this);
        //标题栏实例化
        tl = (TitleLayout) findViewById(R.id.tl);
        //返回按钮监听器
        tl.setBackVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {

            @Override
            public void onClose() {
                // The back action only finishes this screen; it does not open the login page.
                finish();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        // Opens the login page and finishes, so this screen is not left on the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the start button is handled. The network check comes before validation, so offline
        // taps show the no-network toast without validating anything.
        switch (v.getId()) {
            //开始按钮
            case R.id.begin_btn:
                //判断如果有网络
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    //验证当前密码是否可用
                    beginRegisteredService();
                } else {
                    //无网络
                    CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        hideYiWenView();
    }

    /**
     * 重置密码
     * @param telPhoneStr
     */
    private void resetPassword(String telPhoneStr,final String password) {
        // The button stays disabled from here until onFinished, which blocks a second submit while
        // the request runs.
        startButton.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The phone number goes through encryptAesToBase64 and the password through
        // encryptMd5ThenAes; only the encrypted forms are sent.
        map.put("username", EncryUtils.encryptAesToBase64(telPhoneStr));
        map.put("password", EncryUtils.encryptMd5ThenAes(password));
        map.put("MessageCode", messageCode);
        map.put("IsCheckMessageCode", true);
        // Gson turns the map into one JSON object, for example
        // {"username":"…","password":"…","MessageCode":"…","IsCheckMessageCode":true}. Key order
        // follows the HashMap and is not fixed.
        String data = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(ConstantValue.changePassWordUrl, data, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // If ResultCode is missing or not a number, getInt throws JSONException and
                    // the catch block shows the retry toast.
                    int resultCode = resultObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Preferences preferences = new Preferences(getApplicationContext());
                        // The raw password, not the encrypted one, is what gets stored locally.
                        preferences.setUserPsd(password);
                        showToast(getString(R.string.reset_password_succeed));
                        navigateToLogin();
                    } else {
                        // A missing ErrorMsg also throws JSONException and ends in the catch
                        // toast.
                        showToast(resultObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("服务器返回数据异常，请重试");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after the success handler, so the button is restored whatever the
                // ResultCode was.
                startButton.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 导航到登录界面
     */
    private void navigateToLogin() {
        Intent intent = new Intent(FindBackPasswordActivity.this, LoginActivity.class);
        //把修改密码标志位，传递到登录界面
        intent.putExtra("findPassword", true);
        startActivity(intent);
        finish();
    }
}
