/*
 * Lets a logged-in user change the password. attemptChangePassword checks the three fields
 * locally, including comparing the old password with the one kept in preferences. Only then does
 * it show a loading dialog and call requestPasswordChange, which posts the stored user name with
 * the new password as JSON. On ResultCode 0 the login screen opens with an "idChangePassword" flag
 * and the registered activities are finished; any other answer, or unparsable JSON, shows a
 * failure toast. onClick checks the network before every attempt.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private EditText oldPasswordInput;

    /**
     * 打开登录界面
     */
    private void openLogin() {
        Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        // The extra tells the login screen it was opened after a password change; it is added only
        // here, not in launchLogin.
        i.putExtra("idChangePassword", true);
        startActivity(i);
        finish();
    }

    /**
     * 尝试修改密码
     */
    private void attemptChangePassword() {
        // 保存当前用户的输入的密码
        String newPassword = newPasswordInput.getText().toString();
        // The old password is trimmed only for the emptiness check below; the later comparison
        // with the stored password uses the untrimmed text.
        String confirmPassword = confirmPasswordInput.getText().toString();
        // 原密码为空则提示
        if (TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())
                ) {
            String message = getString(R.string.old_is_empty);
            CommonUtil.showToastText(getApplicationContext(), message);
            return;
        }
        // The checks run in a fixed order and stop at the first failure, so one tap shows one
        // toast; the old password is compared with the stored one only after every new-password
        // check passes.
        if (TextUtils.isEmpty(newPassword)) {

            // 密码为空则登录提示
            String message = getString(R.string.password_is_empty);
            CommonUtil.showToastText(getApplicationContext(), message);
        } else if (CommonUtil.containsChinese(newPassword)
                || CommonUtil.containsChinese(confirmPassword)) {

            // 密码不能包含汉字
            String message = getString(R.string.password_include_chinese_charater);
            // Both the new and confirm fields are checked for Chinese characters before the length
            // rule, so a short password containing Chinese text gets this message.
            CommonUtil.showToastText(getApplicationContext(), message);

        } else if (newPassword.length() < 6 || newPassword.length() > 20) {

            // 密码长度为6-20位
            String message = getResources().getString(R.string.pw_length_tips);
            // Length limits are inclusive: 6 and 20 characters pass, 5 or 21 are rejected, and the
            // cursor is moved to the end of the new password for editing.
            CommonUtil.showToastText(getApplicationContext(), message);
            newPasswordInput.requestFocus();
            newPasswordInput.setSelection(newPassword.length());// 光标移至字符末尾
        } else if (TextUtils.isEmpty(confirmPassword)) {
            // 确认密码为空执行登录提示
            String message1 = getString(R.string.password_is_empty_again);
            CommonUtil.showToastText(getApplicationContext(), message1);
        } else if (!newPassword.equals(confirmPassword)) {
            // 输入的密码是否一致
            String message = getResources().getString(
                    R.string.pw_not_equal_tip);

            //不相同 则弹出提示 密码输入框获取焦点
            CommonUtil.showToastText(getApplicationContext(), message);
            // Reaching this point means the new password passed every check and the confirm field
            // is non-empty; for example, "abcdef" against "abcdeg" lands here and focus returns to
            // the new password.
            newPasswordInput.requestFocus();
            newPasswordInput.setSelection(newPassword.length());// 光标移至字符末尾

        } else if (!oldPasswordInput.getText().toString().equals(getPreferences().getUserPsd())) {
            // The old password is checked against the value held in preferences, not by the
            // server; the request below sends only the user name and the new password.
            Toast.makeText(this, R.string.old_wrong, Toast.LENGTH_SHORT).show();

        } else {
            String userName = getPreferences().getUserName();
            // The loading dialog shown here is hidden in the callback's onFinished.
            showLoadingDialog();
            requestPasswordChange(userName, newPassword);
        }

    }

    /**
     * view控件初始化
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        newPasswordInput = (EditText) findViewById(R.id.et_login_password);

        // 设置新密码输入框输入类型
        newPasswordInput.setTypeface(Typeface.DEFAULT);
        newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        confirmPasswordInput = (EditText) findViewById(R.id.et_login_confirm_password);

        // 设置确认密码输入框输入类型
        confirmPasswordInput.setTypeface(Typeface.DEFAULT);
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        //原密码的EditText
        oldPasswordInput = (EditText) findViewById(R.id.et_login_old_password);
        // 设置原密码输入框输入类型
        oldPasswordInput.setTypeface(Typeface.DEFAULT);
        oldPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        findViewById(R.id.btn_login).setOnClickListener(this);
        //返回
        findViewById(R.id.ib_expressage_back).setOnClickListener(this);
        //  跳转主界面
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        // 清空确认密码框
        findViewById(R.id.ib_clear_password).setOnClickListener(this);
        // 清除原密码框的内容
        findViewById(R.id.ib_clear_old_password).setOnClickListener(this);
        // 清除新密码框的内容
        findViewById(R.id.ib_clear_new_password).setOnClickListener(this);
        // This only warns on entry; the button handler checks the network again before each
        // attempt.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开登录界面
     */
    @Override
    protected void launchLogin() {
        Intent i = new Intent(ChangePasswordActivity.this,
                LoginActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.ib_expressage_back:
                finish();
                break;
            case R.id.btn_login:
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    // 尝试修改密码
                    attemptChangePassword();
                } else {
                    Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_forget_password:
                Intent i = new Intent(ChangePasswordActivity.this, MainActivity.class);
                // Opens the main screen with fragment_type 4 and closes this one instead of
                // returning to the previous screen.
                i.putExtra("fragment_type", 4);
                startActivity(i);
                finish();
                break;
            case R.id.ib_clear_password:
                // Each clear button empties only its own field.
                confirmPasswordInput.setText("");
                break;
            case R.id.ib_clear_old_password:
                oldPasswordInput.setText("");
                break;
            case R.id.ib_clear_new_password:
                newPasswordInput.setText("");
                break;
        }

    }

    /**
     * 访问web进行密码的修改
     *
     * @param name
     * @param password
     */
    private void requestPasswordChange(String name, String password) {
        String url = "http://app.service-portal.example/newapi/ServicePerson/ChangePassWord";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", name);
        params.put("password", password);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                    // getInt throws JSONException when ResultCode is missing or not a number,
                    // which leads to the same failure toast as a non-zero code.
                    int ResultCode = obj.getInt("ResultCode");
                    if (ResultCode == 0) {
                        // 修改成功
                        showToast(getString(R.string.change_pw_success));
                        // openLogin starts the login screen and finishes this activity before the
                        // other registered activities are closed.
                        openLogin();
                        MainApplication.getInstance().finishRegisteredActivities();
                    } else {

                        showToast(getString(R.string.change_pw_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.change_pw_fail));
                }

            }

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    /**
     * 设置布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

}
