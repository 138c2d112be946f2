/*
 * Lets the user type and confirm a new password for a service person, then posts it to the
 * modify-password endpoint. initData reads the person's id from the intent, and initView masks
 * both fields and wires up the save button. A save click runs the network check, then
 * validateAndSubmit, then submitPassword. The JSON request carries that id and the encrypted
 * password; a ResultCode of 0 closes the screen, and any other code shows the server's ErrorMsg.
 */
package com.elneto.esh.activity.application.organization.personmanager;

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
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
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
 * 人员管理修改密码页面
 */
public class ChangeStaffPasswordActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * These fields are package-visible so the generated ViewBinder can assign them, and they are
     * null again after its unbinder runs.
     */
    TitleLayout tl;
    Button btn_save;

    private EditText etPassword;
    private EditText etConfirmPassword;
    //服务人员ID
    private String servicePersonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_staff_password;
    }

    /**
     * Only reads the "servicePersonId" extra; if the extra is missing the field stays null, and
     * that null is what submitPassword puts under UserID.
     */
    @Override
    public void initData() {
        //获取服务人员id
        servicePersonId = getIntent().getStringExtra("servicePersonId");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button opens MainActivity and finishes this screen, so anything typed is
        // discarded.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        //设置密码框
        etPassword = findViewById(R.id.et_password);
        // Each password field gets the default typeface plus a PasswordTransformationMethod, so
        // its characters are shown masked; the confirm field below gets the same pair.
        etPassword.setTypeface(Typeface.DEFAULT);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        //设置确认密码框
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        etConfirmPassword.setTypeface(Typeface.DEFAULT);
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        //设置监听
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void addListneer() {

    }

    /**
     * Opens LoginActivity and finishes this screen, so going back does not return to the form.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // For the save button, the network check comes before any validation, so an offline user
        // sees only the CheckNetwork toast, even with empty fields.
        switch (v.getId()) {
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;
            case R.id.iv_clear_confirm_password:
                etConfirmPassword.setText("");
                break;
            case R.id.btn_save:
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    validateAndSubmit();
                } else {
                    Toast.makeText(ChangeStaffPasswordActivity.this, R.string.CheckNetwork, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty password, Chinese
     * characters in either field, password format, empty confirmation, then mismatch. For example,
     * a valid password with an empty confirmation passes the first three checks and shows
     * "请输入确认密码". The same password with a Chinese confirmation is caught earlier, by the Chinese
     * check.
     */
    private void validateAndSubmit() {
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        //验证密码不能为空
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            //验证是不是有汉字
        } else if (CommonUtil.containsChinese(password) || CommonUtil.containsChinese(confirmPassword)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.password_not_contain_chinese));
        }
        //验证密码格式
        else if (!CommonUtil.isValidPassword(password)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.password_rule_2));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            CommonUtil.showToastText(getApplicationContext(), "请输入确认密码");
            //判断确认前后的密码是不是一致
        } else if (!password.equals(confirmPassword)) {
            // On a mismatch, focus goes back to the first field with the cursor after its last
            // character, for example index 8 for an 8-character password.
            showToast("密码必须一致");
            etPassword.requestFocus();
            etPassword.setSelection(password.length());
        }
        //保存新密码
        else {
            String userId = getPreferences().getUserId();
            // isNotRapidClick filters out repeated taps before a request starts; once a request
            // starts, the button is also made unclickable.
            if (CommonUtil.isNotRapidClick()) {
                submitPassword(userId, password);
            }
        }
    }

    //提交密码更新
    private void submitPassword(String userId, String password) {
        // The button is disabled here and re-enabled in onFinished, so it stays inactive for the
        // whole request, whatever the outcome.
        btn_save.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // UserID carries servicePersonId from the intent, and Password receives only the output of
        // encryptMd5ThenAes, not the typed text.
        params.put("UserID", servicePersonId);
        params.put("Password", EncryUtils.encryptMd5ThenAes(password));
        String requestJson = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(ConstantValue.modifyPasswordUrl, requestJson, new HttpCommonCallBackListener() {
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
                    // ResultCode 0 shows the success toast and closes the screen; any other code
                    // shows the server's ErrorMsg and leaves the form open for another try.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(getString(R.string.success));
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.fail));
                }
            }
        });
    }
}
