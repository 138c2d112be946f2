/*
 * Sets a new password for the phone number passed in the "updateTelPhoneFlag" extra, which
 * ForgetPasswordActivity fills after a matching verification code. The commit button first
 * requires a network connection. commit then validates both fields in a fixed order and, only when
 * every check passes, shows the loading dialog and calls changePassword. A ResultCode of 0 stores
 * the new password in Preferences and reopens LoginActivity with the findPassword flag; any other
 * code shows the server's message and leaves this screen open.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindBackPasswordActivity extends BaseAnnotationActivity  implements View.OnClickListener {

    private EditText passwordEdit, confirmPasswordEdit;

    /**
     * Set only from the intent extra in initData, and null if the extra is absent; it is sent as
     * the "username" field of the change request.
     */
    private String telephone;//手机号

    /**
     * 返回登录界面
     */
    private void navigateToLogin() {
        // The findPassword extra tells LoginActivity that this start follows a password reset;
        // this screen then closes so back does not return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("findPassword", true);
        startActivity(intent);
        finish();
    }
    //提交数据到后台
    private void commit() {
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();

        //检测输入
        if (TextUtils.isEmpty(password)) {
            CommonUtil.showToast(getApplicationContext(), getString(R.string.enter_password_tip_text));
            return;
        }

        // Each check returns on its first failure, so the user sees one message at a time: empty
        // password, illegal characters in either field, password length, confirmation length, then
        // mismatch.
        if (CommonUtil.containsIllegalChar(password) || CommonUtil.containsIllegalChar(confirmPassword)) {
            CommonUtil.showToast(getApplicationContext(),getString(R.string.No_contain_special_characters));
            return;
        }

        // Accepted lengths are 6 to 20 inclusive: 5 characters are rejected, 6 and 20 pass, and 21
        // is rejected. On rejection the field takes focus and the cursor moves to the end of its
        // text.
        if (password.length() < 6 || password.length() > 20) {
            String passwordLength = getResources().getString(R.string.password_range_five_to_twenty);
            CommonUtil.showToastText(getApplicationContext(), passwordLength);
            passwordEdit.requestFocus();
            int textLength = password.length();
            passwordEdit.setSelection(textLength);
            return;
        }

        if (confirmPassword.length() < 6 || confirmPassword.length() > 20) {
            String confirmPasswordLength = getResources().getString(R.string.confirm_password_range_five_to_twwenty);
            CommonUtil.showToastText(getApplicationContext(), confirmPasswordLength);
            confirmPasswordEdit.requestFocus();
            int textLength = confirmPassword.length();
            confirmPasswordEdit.setSelection(textLength);
            return;
        }

        if (!password.equals(confirmPassword)) {

            String unequalTips = getResources().getString(R.string.unequal_two_password_tip_text);
            CommonUtil.showToastText(getApplicationContext(), unequalTips);
            // On a mismatch the first field takes focus, not the confirmation field.
            passwordEdit.requestFocus();

            int textLength = password.length();
            passwordEdit.setSelection(textLength);
            return;
        }
        //修改密码
        showLoadingDialog();
        changePassword(telephone, password);
    }
    @Override
    public void initData() {
        /**
         * 获取手机号，跟输入的密码进行修改
         */
        telephone =getIntent().getStringExtra("updateTelPhoneFlag");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        passwordEdit.setTypeface(Typeface.DEFAULT);
        // The transformation method masks the typed characters, while the typeface set just above
        // stays the default one.
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edit);
        confirmPasswordEdit.setTypeface(Typeface.DEFAULT);
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_back_password;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.commit_btn:
                // Without a connection commit is never called and only a toast appears.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    commit();
                } else {
                    CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
                }
                break;
        }
    }
    /**
     * 更改密码
     */
    private void changePassword(String telephone, final String password) {
        // The server identifies the account by phone number under "username". password is final so
        // the callback can store it.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", telephone);
        paramsMap.put("password", password);
        HttpRequestUtils.httpPostJson("http://app.helpdesk.example/newapi/ServicePerson/ChangePassWord",
                paramsMap, new HttpCommonCallBackListener() {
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
                            if (resultCode == 0) {
                                // The saved password is replaced only after the server confirms,
                                // so a failed change leaves the stored credentials as they were.
                                Preferences preferences=new Preferences(getApplicationContext());
                                preferences.setUserPsd(password);
                                String successText = getString(R.string.success);
                                showToast(successText);
                                navigateToLogin();
                            } else {
                                String errorText = jsonObject.getString("ErrorMsg");
                                showToast(errorText);
                            }
                        } catch (JSONException e) {
                            // Reached when the response is not valid JSON or lacks ResultCode or
                            // ErrorMsg.
                            e.printStackTrace();
                            showToast("服务器返回数据异常，请重试");
                        }
                    }
                });
    }
}
