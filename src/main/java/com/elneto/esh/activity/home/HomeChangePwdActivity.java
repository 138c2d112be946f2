/*
 * Lets the user set a new password. initView wires the two password fields, their clear buttons
 * and the save button. A save click first checks the network. validateInput then runs its checks
 * in a fixed order and stops at the first failure with a toast. If every check passes,
 * changePassword posts the account and the new password to the server. On ResultCode 0 the login
 * screen opens with a flag set; any other outcome shows a failure toast.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class HomeChangePwdActivity extends BaseAnnotationActivity implements View.OnClickListener {

    TitleLayout tl;
    Button btn_save;

    /**
     * Not set by the binder: found with findViewById in initView, so it is null before initView
     * runs.
     */
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_change_pwd;
    }


    @Override
    public void initData() {

    }

    /**
     * The checks run in this order: new password empty, illegal characters in either field,
     * disallowed characters in either field, length of the new password, confirm field empty, then
     * whether the two fields match. For example, new "abc12345" with confirm "abc1234" passes the
     * length check and then gets the mismatch toast.
     */
    private void validateInput() {
        String newPasswordStr = newPasswordEdit.getText().toString();
        String confirmPasswordStr = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(newPasswordStr)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.please_enter_your_new_password));

        } else {
            if (CommonUtil.containsIllegalChar(newPasswordStr) || CommonUtil.containsIllegalChar(confirmPasswordStr)) {
                CommonUtil.showToastText(getApplicationContext(), getString(R.string.cannot_contain_special_characters));
            } else {
                if (CommonUtil.isValidPasswordChars(newPasswordStr) && CommonUtil.isValidPasswordChars(confirmPasswordStr)) {
                    // The bounds are inclusive: lengths 7 and 21 are rejected, while 8 and 20
                    // pass. Focus moves to the new password field with the cursor at its end.
                    if (newPasswordStr.length() < 8 || newPasswordStr.length() > 20) {
                        String password = getResources().getString(R.string.the_password_should_be_8_to_20_characters);
                        CommonUtil.showToastText(getApplicationContext(), password);
                        newPasswordEdit.requestFocus();
                        newPasswordEdit.setSelection(newPasswordStr.length());
                    } else {
                        if (TextUtils.isEmpty(confirmPasswordStr)) {
                            CommonUtil.showToastText(getApplicationContext(), getString(R.string.please_confirm_your_password));

                        } else {
                            if (newPasswordStr.equals(confirmPasswordStr)) {

                                // The account comes from stored preferences, not from anything the
                                // user typed on this screen.
                                String account = getPreferences().getUserPhoneNumber();
                                // When isNotRapidClick returns false, the request is skipped and
                                // no message is shown.
                                if (CommonUtil.isNotRapidClick()) {
                                    //网络请求
                                    changePassword(account, newPasswordStr);
                                }
                            } else {
                                String password = getResources().getString(R.string.the_two_times_password_mismatch);
                                CommonUtil.showToastText(getApplicationContext(), password);
                                newPasswordEdit.requestFocus();
                                newPasswordEdit.setSelection(newPasswordStr.length());
                            }
                        }
                    }
                } else {
                    CommonUtil.showToastText(getApplicationContext(), getString(R.string.the_password_cannot_contain_special_characters_and_spaces));
                }
            }
        }
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setBackVisible(false);

        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        // Sets the default typeface, and the transformation method below masks the typed
        // characters.
        newPasswordEdit.setTypeface(Typeface.DEFAULT);
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordEdit.setTypeface(Typeface.DEFAULT);
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        //保存按钮被点击
        btn_save.setOnClickListener(this);
        findViewById(R.id.delete_new_password).setOnClickListener(this);
        findViewById(R.id.delete_confirm_password).setOnClickListener(this);
        // This is only a warning and the fields stay usable. The save click checks the network
        // again.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, R.string.network_exception_please_check, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only these three ids are handled. Each clear button empties just its own field.
        switch (v.getId()) {
            //点击确认
            case R.id.btn_save:
                // 判断网络是否可用
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    // 校验用户输入的内容
                    validateInput();
                } else {
                    Toast.makeText(this, R.string.network_exception_please_check, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.delete_confirm_password:
                confirmPasswordEdit.setText("");
                break;
            case R.id.delete_new_password:
                newPasswordEdit.setText("");
                break;
            default:
                break;
        }
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Adds a boolean extra for LoginActivity to read, and finishes this activity so Back does
        // not return here.
        intent.putExtra("idChangePassword", true);
        startActivity(intent);
        finish();
    }

    private void changePassword(String account, String password) {
        // Save stays disabled and the loading dialog stays up until onFinished reverses both.
        btn_save.setClickable(false);
        showLoadingDialog();
        Map<String, Object> changePasswordMap = new HashMap<>();
        // The username goes through encryptAesToBase64 and the password through encryptMd5ThenAes.
        // IsCheckMessageCode is always sent as false.
        changePasswordMap.put("username", EncryUtils.encryptAesToBase64(account));//账号（用户名）
        changePasswordMap.put("password", EncryUtils.encryptMd5ThenAes(password));//密码
        changePasswordMap.put("IsCheckMessageCode", false);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(changePasswordMap);
        HttpRequestUtils.httpPostJson(ConstantValue.changePassWordUrl, jsonParams, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_save.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // Any other ResultCode keeps the user here with a failure toast; a body that
                    // is not JSON does the same.
                    if (ResultCode == 0) {
                        showToast(getString(R.string.password_change_success));
                        // The login screen is started before finishAllActivity is called.
                        navigateToLogin();
                        MainApplication.getInstance().finishAllActivity();
                    } else {
                        showToast(getString(R.string.password_change_failed));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.password_change_failed));
                }
            }
        });
    }
}
