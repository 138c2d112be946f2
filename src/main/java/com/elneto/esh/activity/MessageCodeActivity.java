/*
 * Checks an SMS verification code typed by the user against the code passed in the launching
 * intent. A match opens FindBackPasswordActivity and closes this screen, while the close view just
 * finishes.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.activity.launch.FindBackPasswordActivity;
import com.elneto.esh.activity.launch.LoginActivity;

public class MessageCodeActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText codeInput;
    /**
     * The initial value is overwritten in initView by the intent's messageCode extra; if that
     * extra is absent, the field becomes null and no input can match.
     */
    private String expectedCode = "0000";

    private void goToFindBackPassword() {
        startActivity(new Intent(mContext, FindBackPasswordActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        findViewById(R.id.tv_submitc).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        codeInput = (EditText) findViewById(R.id.et_code);
        expectedCode = getIntent().getStringExtra("messageCode");
        showToast("验证码已发送到您的手机。");
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        // Overrides the base-class login hook to open LoginActivity and close this screen.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submitc:
                // Empty input is rejected before any comparison, and the comparison is exact, so
                // surrounding spaces count as wrong characters.
                if (TextUtils.isEmpty(codeInput.getText())) {
                    showToast("请输入短信验证码");
                } else if (!codeInput.getText().toString().equals(expectedCode)) {
                    showToast("验证码不正确");
                } else {
                    goToFindBackPassword();
                }
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }
}
