/*
 * Shows a free-trial sign-up form with name, phone, verification code and organization fields.
 * Tapping the get-code view validates the phone and asks the server in checkPhone whether it may
 * be used. Only on a ResultCode of 0 does it send an SMS code, which starts a 60-second countdown
 * in timerHandler that keeps the view unclickable until it runs out. The submit button validates
 * the input and posts it as JSON in submitRegist. On success it shows a dialog whose button closes
 * the activity.
 */
package com.elneto.esh.activity.launch;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistFreeActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Set by RegistFreeActivity$$ViewBinder and set back to null when that binder's unbinder is
     * unbound.
     */
    @BindView(R.id.tl)
    TitleLayout tl;
    private EditText nameEdit, phoneEdit, codeEdit, organizationEdit;
    private Button submitButton;
    private RegistOraanization registInfo;
    /**
     * Holds the last number that passed validation; checkPhone's success callback sends the code
     * to this field, not to its own argument.
     */
    private String phone;
    /**
     * Seconds left before a new code may be requested; set to 60 before each countdown starts and
     * again when it ends.
     */
    private int countdown = 60;
    private TextView getCodeView;
    /**
     * Message code for countdown ticks, so removeMessages can cancel only these ticks.
     */
    private final int countdownWhat = 100;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        getCodeView = findViewById(R.id.getCode);
        nameEdit = findViewById(R.id.name);
        phoneEdit = findViewById(R.id.phone);
        codeEdit = findViewById(R.id.code);
        organizationEdit = findViewById(R.id.organization);

        findViewById(R.id.rl_namedelete).setOnClickListener(this);
        findViewById(R.id.rl_phonedelete).setOnClickListener(this);
        findViewById(R.id.rl_organizationdelete).setOnClickListener(this);
        submitButton = findViewById(R.id.btn_next);
        submitButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);

        registInfo = new RegistOraanization();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_phonedelete:
                phoneEdit.setText("");
                break;
            case R.id.getCode:
                // An empty or badly formed number stops here with a toast, before any request is
                // made.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                    showToast("手机号码格式不正确");
                    return;
                }
                // Stored in the field because checkPhone's callback reads the field when it sends
                // the code.
                phone = phoneEdit.getText().toString();
                checkPhone(phone);
                break;
            case R.id.btn_next:
                // Checks run in the order name, phone presence, phone format, code; the first
                // failure shows a toast and returns. The organization field is never checked, so
                // it may be posted as an empty string.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isPhoneNumber(phoneEdit.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                //注册
                submitRegist(codeEdit.getText().toString().trim());

                break;
            case R.id.rl_namedelete:
                nameEdit.setText("");
                break;
            case R.id.rl_organizationdelete:
                organizationEdit.setText("");
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued countdown ticks so the handler stops updating getCodeView once the
        // activity is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Puts the organization id from preferences and the phone into the query. A ResultCode of 0
     * goes on to sendValidCode, and any other code shows the server's ErrorMsg. A null reply or a
     * reply that is not JSON gives the user no message.
     */
    private void checkPhone(final String phone) {
        String url = ConstantValue.checkTelephoneUrl
                + getPreferences().getOrganizationId()  + "&telephone=" + phone;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            sendValidCode(RegistFreeActivity.this.phone);

                        } else {
                            String msg = jsonObject.getString("ErrorMsg");
                            showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 发送验证码
     */
    private String sendValidCode(String phone) {
        String url = ConstantValue.getMessageCodeUrl + phone + "&appid="
                +"YOUR_APP_ID"+"&smsCodeType=10";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            // Starts the countdown: it blocks further taps and cancels ticks still
                            // queued, so two countdowns never overlap. It then resets to 60 and
                            // sends the first tick at once.
                            getCodeView.setClickable(false);
                            timerHandler.removeMessages(countdownWhat);
                            countdown = 60;
                            timerHandler.sendEmptyMessage(countdownWhat);
                            showToast("验证码发送成功");
                        } else {
                            String msg = jsonObject.getString("ErrorMsg");
                            showToast(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("验证码发送失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showToast("验证码发送失败，请稍后重试");
            }

        });
        return null;

    }
    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper
     * and can update getCodeView. Each tick subtracts one and schedules the next tick one second
     * later. Starting from 60, the view shows 59 at once and 0 after 59 seconds. At 60 seconds the
     * next tick finds 0, restores the label and makes the view clickable again.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownWhat) {//定时
                if (countdown > 0) {
                    countdown--;
                    getCodeView.setText(countdown + "秒后重发");
                    timerHandler.sendEmptyMessageDelayed(countdownWhat, 1000);
                } else {
                    countdown = 60;
                    getCodeView.setClickable(true);
                    getCodeView.setText("获取验证码");
                }
            }
        }
    };
    /**
     * Sends the form as one JSON object with keys Contact, UserName, OrganizationName and
     * ValidCode. The loading dialog shown here is hidden only in onFinished.
     */
    private void submitRegist(String code) {
        String url = ConstantValue.freeTrialUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("Contact", nameEdit.getText().toString());
        map.put("UserName", phoneEdit.getText().toString());
        map.put("OrganizationName", organizationEdit.getText().toString());
        map.put("ValidCode", code);

        String josn = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, josn, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                /**
                 * 快速体验申请
                 */
                try {
                    // A reply that cannot be parsed, or that lacks ResultCode, is only logged, and
                    // the user sees no message.
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {


                        // The flow ends here on success: tapping the dialog's button finishes the
                        // activity.
                        DialogUtils.showMessageDialog(mContext, "提交成功", "您的申请试用已提交成功，易售后销售顾问将在 1 个工作日内与您取得联系。", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }, false);
                    } else {
                        String msg = jsonObject.getString("ErrorMsg");
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog stays up until the request library calls onFinished, whatever
                // the outcome.
                hideLoadingDialog();
            }

        });
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.registfree;
    }


}
