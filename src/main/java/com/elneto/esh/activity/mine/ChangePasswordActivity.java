/*
 * Lets a signed-in user change their password. Tapping save first checks the network, then
 * validateInput runs the field checks in a fixed order, stops at the first failure with a toast,
 * and only after all of them pass calls requestChangePassword. That request posts the encrypted
 * user name and new password as JSON. On a ResultCode of 0 it sends the user to the login screen
 * and calls MainApplication's finishAllActivity; otherwise it shows a failure toast. The save
 * button is disabled while a request is in flight and enabled again when the request finishes.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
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

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {
    @BindView(R.id.tl)
    TitleLayout tl;

    @BindView(R.id.btn_save)
    Button btn_save;

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Order of checks: old password present, new password present, no illegal characters and valid
     * format in either new field, new password length 8 to 20, confirmation present, both new
     * entries equal, and the old entry matching the password kept in preferences. For example, a
     * 7-character new password stops at the length check even when the confirmation differs.
     */
    private void validateInput() {
        String password1 = newPasswordEdit.getText().toString();
        String password2 = confirmPasswordEdit.getText().toString();
        // Only the old password is trimmed, and only for the emptiness check; the later comparison
        // with the stored password uses the untrimmed text.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.text_last_old_pawword));
            return;
        }
        if (TextUtils.isEmpty(password1)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.text_password_hint));
            return;
        }
        if (CommonUtil.containsIllegalChar(password1) || CommonUtil.containsIllegalChar(password2)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.text_password_error3));
            return;
        }
        if (!CommonUtil.isValidPassword(password1) || !CommonUtil.isValidPassword(password2)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.text_404_error));
            return;
        }
        // Bounds are inclusive: 8 and 20 characters pass, while 7 or 21 are rejected and the
        // cursor moves to the end of the new password field.
        if (password1.length() < 8 || password1.length() > 20) {
            String msg = getResources().getString(R.string.text_password_hint1);
            CommonUtil.showToastText(getApplicationContext(), msg);
            newPasswordEdit.requestFocus();
            newPasswordEdit.setSelection(password1.length());
            return;
        }

        if (TextUtils.isEmpty(password2)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.text_password_hint2));
            return;
        }
        if (!password1.equals(password2)) {
            String msg = getResources().getString(R.string.text_password_hint3);
            CommonUtil.showToastText(getApplicationContext(), msg);
            newPasswordEdit.requestFocus();
            newPasswordEdit.setSelection(password1.length());
            return;
        }
        if (!oldPasswordEdit.getText().toString().equals(getPreferences().getUserPsd())) {
            Toast.makeText(this, R.string.text_init_old_password_right, Toast.LENGTH_SHORT).show();
            return;
        }
        // The account is identified by the phone number kept in preferences. When the rapid-click
        // guard returns false, no request is sent and no message is shown.
        String userName = getPreferences().getUserPhoneNumber();
        if (CommonUtil.isNotRapidClick()) {
            requestChangePassword(userName, password1);
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 5 and finishes this screen.
                Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 5);
                startActivity(intent);
                finish();
            }
        });
        // Each of the three fields gets the default typeface and a password transformation, so its
        // text is masked.
        newPasswordEdit = (EditText) findViewById(R.id.edt_newpassword);
        newPasswordEdit.setTypeface(Typeface.DEFAULT);
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit = (EditText) findViewById(R.id.edt_surepassword);
        confirmPasswordEdit.setTypeface(Typeface.DEFAULT);
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        oldPasswordEdit = (EditText) findViewById(R.id.edt_old_password);
        oldPasswordEdit.setTypeface(Typeface.DEFAULT);
        oldPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.clear_old).setOnClickListener(this);
        findViewById(R.id.clear_sure).setOnClickListener(this);
        findViewById(R.id.clear_new).setOnClickListener(this);
        // Only warns when offline; the save handler checks the network again before validating.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(ChangePasswordActivity.this, R.string.text_net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void launchLogin() {
        // Opens the login screen without extra flags and finishes this one, unlike jumpToLogin.
        Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    public void onClick(View v) {
        // Each clear button empties only its own field.
        switch (v.getId()) {
            case R.id.clear_new:
                newPasswordEdit.setText("");
                break;
            case R.id.clear_sure:
                confirmPasswordEdit.setText("");
                break;
            case R.id.clear_old:
                oldPasswordEdit.setText("");
                break;
            case R.id.btn_save:
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    validateInput();
                } else {
                    Toast.makeText(ChangePasswordActivity.this, R.string.text_net_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }


    /**
     * 跳转登录
     */
    private void jumpToLogin() {
        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        // The login screen receives idChangePassword set to true, and this activity finishes.
        intent.putExtra("idChangePassword", true);
        startActivity(intent);
        finish();
    }

    /**
     * 修改密码
     */
    private void requestChangePassword(String username, final String password) {
        // Disabled here and enabled again in onFinished, so a second tap cannot send a duplicate
        // request while one is pending.
        btn_save.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The user name is AES-encrypted and Base64-encoded, the password goes through
        // encryptMd5ThenAes, and IsCheckMessageCode is sent as false.
        map.put("username", EncryUtils.encryptAesToBase64(username));
        map.put("password", EncryUtils.encryptMd5ThenAes(password));
        map.put("IsCheckMessageCode", false);
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(ConstantValue.changePassWordUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_save.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String entity) {
                super.onSuccess(entity);
                try {
                    JSONObject jsonObject = new JSONObject(entity);
                    // Any ResultCode other than 0, and a body that is not valid JSON or lacks
                    // ResultCode, both end in the same failure toast.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) { //修改密码成功
                        showToast(getString(R.string.change_password_success));
                        jumpToLogin();
                        MainApplication.getInstance().finishAllActivity();
                    } else { //修改密码失败
                        showToast(getString(R.string.change_password_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.change_password_fail));
                }
            }
        });
    }

}
