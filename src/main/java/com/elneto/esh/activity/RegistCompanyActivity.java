/*
 * Collects the first registration step for an organization account: contact name, phone number,
 * password and an SMS code. Tapping the get-code button checks the phone number locally, asks the
 * server whether it may register, and only then requests a code. The server returns that code's
 * value, which the activity keeps in codeNumber while a Handler runs the resend countdown. Tapping
 * next checks every field in turn, requires the typed code to match the stored one for the same
 * number, and passes a RegistOraanization parcel to RegistOrganizationActivity. The static
 * registerBean created here is read and written by that next step.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.domain.RegisterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistCompanyActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Phone number the current code was requested for; the next step only proceeds if the phone
     * field still holds this value.
     */
    private String phoneNumber;
    private EditText contactEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private TextView getCodeButton;
    private Button nextButton;
    /**
     * Shared with RegistOrganizationActivity, which prefills its fields from it and writes them
     * back in onStop; initData replaces it with a fresh bean.
     */
    public static RegisterBean registerBean;
    /**
     * Code returned by the server for phoneNumber. It is null until a request succeeds and is
     * cleared before each new request, so a code from an earlier request never matches. Because
     * equals(null) is false, no typed code passes before one arrives.
     */
    private String codeNumber = null;
    private RegistOraanization organization;
    /**
     * Seconds left before the get-code button is re-enabled; restored to 60 once it has counted
     * down.
     */
    private int countdown = 60;
    private final int countdownMessageWhat = 100;
    // Counts the resend button down once per second, then re-enables it
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownMessageWhat) {
                // Starting from 60, each tick shows 59, 58 and so on down to 0 and posts the next
                // tick a second later; the tick that finds 0 does the reset.
                if (countdown > 0) {
                    countdown--;
                    getCodeButton.setText(countdown + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessageWhat, 1000);
                } else {
                    countdown = 60;
                    getCodeButton.setClickable(true);
                    getCodeButton.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_company;
    }

    @Override
    public void initData() {
        registerBean = new RegisterBean();
        // New registrations start as account type 2, which RegistOrganizationActivity shows as its
        // company radio button.
        registerBean.setAccountType(2);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        getCodeButton = (TextView) findViewById(R.id.get_code_button);
        contactEdit = (EditText) findViewById(R.id.regist_manager_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_number_edit);
        codeEdit = (EditText) findViewById(R.id.code_number_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);

        findViewById(R.id.back_image_button).setOnClickListener(this);
        findViewById(R.id.manager_edit_delete_image).setOnClickListener(this);
        findViewById(R.id.phone_edit_delete_image).setOnClickListener(this);
        findViewById(R.id.password_delete_image).setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.regist_up_button);
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        organization = new RegistOraanization();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_button:
                finish();
                break;
            case R.id.manager_edit_delete_image:
                contactEdit.setText("");
                break;
            case R.id.phone_edit_delete_image:
                phoneEdit.setText("");
                break;
            case R.id.password_delete_image:
                passwordEdit.setText("");
                break;
            case R.id.get_code_button:
                // Empty or badly formatted numbers are rejected locally, before any network
                // request.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入手机号！");
                } else {
                    if (CommonUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                        phoneNumber = phoneEdit.getText().toString();
                        codeNumber = null;
                        checkPhoneRegistered(phoneNumber);
                    } else {
                        showToast("手机号格式不正确");
                    }
                }
                break;
            case R.id.regist_up_button:
                // Checks run in a fixed order (contact, phone, password, code), and only the first
                // failure is shown.
                if (TextUtils.isEmpty(contactEdit.getText().toString())) {
                    showToast("请输入联系人");
                } else {
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                        showToast("请输入手机号");
                    } else {
                        if (CommonUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                            if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                                showToast("请输入密码");
                            } else {
                                // The password must start with a letter or digit, followed by 5 to
                                // 20 letters, digits or underscores, so 6 to 21 characters in all.
                                // For example, "abc123" passes, "abc12" is too short, and
                                // "_abc123" fails on its first character.
                                if (passwordEdit.getText().toString().matches("^[a-zA-Z0-9]\\w{5,20}$")) {
                                    if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                                        showToast("请输入验证码");
                                    } else {
                                        // Both the code and the phone number must match what was
                                        // requested, so editing the number after requesting a code
                                        // forces a new request.
                                        if (codeEdit.getText().toString().equals(codeNumber)
                                                && phoneEdit.getText().toString().equals(phoneNumber)) {
                                            organization.setContact(contactEdit.getText().toString());
                                            organization.setUserName(phoneEdit.getText().toString());
                                            organization.setPassWord(passwordEdit.getText().toString());
                                            Intent intent = new Intent();
                                            intent.putExtra("RegistOraanization", organization);
                                            intent.setClass(this, RegistOrganizationActivity.class);
                                            startActivity(intent);
                                        } else {
                                            showToast("验证码错误");
                                        }
                                    }
                                } else {
                                    showToast("密码格式不正确");
                                }
                            }
                        } else {
                            showToast("手机号格式不正确");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks, so the handler no longer updates the button once the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkPhoneRegistered(String phoneNumber) {
        // Asks the server, with the stored user id, whether this number may register. A ResultCode
        // of 0 continues to sendVerifyCode; any other code shows the server's ErrorMsg.
        HttpRequestUtils.httpGet("http://app.service.example/newapi/ServicePerson/CheckRegist?userId="
                + getPreferences().getUserId() + "&telephone=" + phoneNumber, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null response does nothing, leaving the button usable for another try;
                // unparsable JSON shows a send-failure toast.
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // Uses the phoneNumber field, which onClick set just before this
                            // request started.
                            sendVerifyCode(RegistCompanyActivity.this.phoneNumber);
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败，请稍后重试！");
                    }
                }

            }
        });
    }

    private String sendVerifyCode(String phone) {
        HttpRequestUtils.httpGet("http://app.service.example/newapi/ServicePerson/GetMessageCode?tel=" + phone + "&appid=YOUR_APP_ID", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            // ResultValue holds the code itself, kept for the local comparison in
                            // onClick.
                            codeNumber = object.getString("ResultValue");
                            getCodeButton.setClickable(false);
                            // Removing pending ticks first keeps only one countdown chain running;
                            // the first tick is posted at once.
                            countdownHandler.removeMessages(countdownMessageWhat);
                            countdownHandler.sendEmptyMessage(countdownMessageWhat);
                            showToast("验证码已经发送！");
                        } else {
                            showToast("验证码发送失败，请稍后重试！");
                        }
                    } catch (JSONException e) {
                        // A parse failure here only logs, so the button stays clickable and no
                        // countdown starts.
                        e.printStackTrace();
                    }
                }

            }
        });
        return null;
    }
}
