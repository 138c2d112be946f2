/*
 * Lets a user replace their phone number after confirming it with an SMS code. Tapping send runs
 * validatePhone, then checkPhoneAvailable asks the server whether the number can be used, and only
 * a ResultCode of 0 leads to requestSmsCode. When that request succeeds, the send view is disabled
 * and countdownHandler starts a countdown. Tapping submit needs a non-empty code and posts the
 * user id, the number kept from the last send tap, and the code. A successful update sets the
 * logged-in flag to false, stores the new number, calls MainApplication's finishAllActivity and
 * opens the login screen.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号
 */

public class ChangeTelActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeView;
    private Button submitButton;
    /**
     * Number captured on the last send-code tap; updatePhone sends this value, not whatever is in
     * the phone field at submit time.
     */
    private String phone;
    private TitleLayout titleLayout;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        submitButton = (Button) findViewById(R.id.bt_submit);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        // Closing starts MainActivity but does not finish this activity.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeView.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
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
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }


    //倒计时
    private final int countdownMessage = 100;
    /**
     * Seconds left before the send view is clickable again; reset to 60 when the countdown ends.
     */
    private int countdownSeconds = 60;

    /**
     * Each countdownMessage tick lowers countdownSeconds by one, shows it, and schedules the next
     * tick a second later. Starting from 60, the text runs from 59 down to 0. The tick after 0
     * restores 60, makes the view clickable and restores the request text, so the view stays
     * disabled for about 61 seconds.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownMessage) {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    sendCodeView.setText(countdownSeconds + "秒后重发");
                    countdownHandler.sendEmptyMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownSeconds = 60;
                    sendCodeView.setClickable(true);
                    sendCodeView.setText("获取验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler does not update views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                phone = phoneEdit.getText().toString();
                validatePhone(phone);
                break;
            case R.id.bt_submit:
                String verificationCode = codeEdit.getText().toString();
                // An empty code stops here with a toast. If the rapid-click guard returns false,
                // no request is sent and no message is shown.
                if (TextUtils.isEmpty(verificationCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (CommonUtil.isNotRapidClick()) {
                    updatePhone(phone);
                }
                break;

        }

    }

    /**
     * 判断号码是否可用
     */
    private void checkPhoneAvailable(final String phone) {
        // The user id is appended directly to checkTelephoneUrl, so that base URL must already end
        // where the id value belongs; the phone follows as the telephone parameter.
        String url = ConstantValue.checkTelephoneUrl + getPreferences().getUserId() + "&telephone=" + phone;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String entity) {
                super.onSuccess(entity);
                if (entity == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(entity);
                    int code = jsonObject.getInt("ResultCode");
                    // Only an available number moves on to the SMS request; otherwise the server's
                    // ErrorMsg is shown. A parse error is only printed, with no toast.
                    if (code == 0) {
                        requestSmsCode(phone);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the code request asynchronously and returns null at once, so the caller gets no result
     * from it.
     */
    private String requestSmsCode(final String phone) {
        // 获取验证码
        String url = ConstantValue.getMessageCodeUrl + phone + "&appid=YOUR_APP_ID&verifyType=0&smsCodeType=8";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("验证码发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        // The send view is disabled only after the server confirms the code was
                        // sent, and the first tick is posted immediately.
                        sendCodeView.setClickable(false);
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
        });
        return null;
    }


    /**
     * 修改手机号
     */
    private void updatePhone(final String phone) {
        // Stays disabled until onFinished runs, so a pending update cannot be submitted twice.
        submitButton.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.updatePhoneUrl;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getPreferences().getUserId());
        map.put("telephone", phone);
        map.put("MessageCode", codeEdit.getText().toString());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "updatePhone:" + result);
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // Sets the logged-in flag to false and stores the new number before calling
                    // finishAllActivity and opening the login screen.
                    if (code == 0) {
                        showToast("手机号修改成功");
                        getPreferences().setLogined(false);
                        getPreferences().setUserPhoneNumber(phone);
                        // 结束所有Activity
                        MainApplication.getInstance().finishAllActivity();
                        // 登陆界面
                        Intent intent = new Intent();
                        intent.setClass(ChangeTelActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("手机号修改失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Empty input and numbers that fail isMobile stop with a toast; only a number passing both
     * checks reaches the server availability check.
     */
    private void validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(getApplicationContext(), "请输入新手机号!");
            return;
        }
        if (!CommonUtil.isMobile(phone)) {  //手机号格式不正确
            CommonUtil.showToastText(getApplicationContext(), "手机号格式不正确!");
            phoneEdit.setSelection(phone.length());
            return;
        }
        checkPhoneAvailable(phone);
    }
}
