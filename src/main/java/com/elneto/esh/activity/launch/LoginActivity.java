/*
 * Drives the sign-in screen. On start, initData shows a privacy dialog until the user agrees,
 * which stores the "first" preference; once agreed, it calls JPush's onResume instead. initView
 * restores a remembered phone number and password and the auto-login box from the Preferences
 * instance that fillSavedAccount, onNewIntent, requestLogin and saveUserInfo all share. A login
 * tap runs attemptLogin's local checks, then requestLogin posts the credentials through EncryUtils
 * as JSON. On ResultCode 0 it starts the SDK, registers trace attributes, stores the profile and
 * the remember and auto-login choices, and goToMain opens MainActivity and closes this screen.
 */
package com.elneto.esh.activity.launch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.mine.DeclareActivity;
import com.elneto.esh.activity.mine.PrivacyAgreementActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.launch.LoginParam;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText etUserName;
    private EditText etPassword;
    private TextView tvForgetPassword;
    private CheckBox cbRememberPassword;
    private Preferences preferences;
    private Button btnLogin;
    private CheckBox cbAutoLogin;
    private ProgressBar progressBar;
    private MainApplication mainApplication;
    private RxPermissions rxPermissions;
    /**
     * True means the next tap on tv_password_visible shows the password as plain text; initView
     * starts it at true, so the first tap reveals.
     */
    private boolean isPasswordVisible;
    /**
     * Read from the findPassword extra of an intent delivered to an already running instance; when
     * true, both the typed and the stored password are cleared.
     */
    private boolean isFindPassword;
    /**
     * Kept as a field so the two button listeners can check that this dialog is still showing
     * before they dismiss it.
     */
    private Dialog privacyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // The "first" flag is set to true only by the agree button, so until the user agrees, this
        // branch shows the dialog each time initData runs.
        if (!getPreferences().getBoolean("first")) {
            showPrivacyDialog();
        } else {
            JPushInterface.onResume(getApplicationContext());
        }
    }

    @Override
    public void initView() {
        // Kept for the initSdk calls made after consent and after login, and for its trace client
        // in setTrackAttributes.
        mainApplication = (MainApplication) getApplicationContext();
        findViewById(R.id.iv_clearPassword).setOnClickListener(this);
        findViewById(R.id.iv_clear_password).setOnClickListener(this);
        findViewById(R.id.tv_password_visible).setOnClickListener(this);
        findViewById(R.id.btn_submit_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);

        etUserName = (EditText) findViewById(R.id.etEmail);
        btnLogin = (Button) findViewById(R.id.btn_submit_login);
        isPasswordVisible = true;
        etPassword = (EditText) findViewById(R.id.etPassword);
        cbRememberPassword = (CheckBox) findViewById(R.id.cb_remember_password);
        cbAutoLogin = (CheckBox) findViewById(R.id.cb_auto_login);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tvForgetPassword = findViewById(R.id.tv_login_forget);
        tvForgetPassword.setOnClickListener(this);
        // Must exist before fillSavedAccount runs, because that method reads the remembered phone
        // number and password from it.
        preferences = new Preferences(this);
        //获取用户名和密码保存用户的信息
        boolean remember = preferences.isRemember();
        boolean autoLogin = preferences.getAutoLogin();
        fillSavedAccount(preferences, remember);
        // Only the box is checked here; no login request starts, and the next successful login
        // rewrites the stored flag from this box.
        if (autoLogin) {
            cbAutoLogin.setChecked(true);
        }
        rxPermissions = new RxPermissions(this);

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清除用户名
            case R.id.iv_clear_password:
                etUserName.setText("");
                break;
            //清除密码
            case R.id.iv_clearPassword:
                etPassword.setText("");
                break;
            //切换密码可见模式
            case R.id.tv_password_visible:
                // Hide-returns shows the characters as typed, while the password transformation
                // masks them again.
                if (isPasswordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isPasswordVisible = !isPasswordVisible;
                // The cursor is placed back at the end of the text so that typing continues after
                // the last character.
                etPassword.setSelection(etPassword.getText().length());
                break;
            //登录
            case R.id.btn_submit_login:
                attemptLogin();
                break;
            //找回密码
            case R.id.tv_login_forget:
                goToForgetPassword();
                break;
            // Opens RegistFreeActivity; execution then falls into default, which only breaks.
            case R.id.tv_register:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegistFreeActivity.class);
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, so the extra read below comes from it
        // and not from the intent that first launched the screen.
        setIntent(intent);
        isFindPassword = getIntent().getBooleanExtra("findPassword", false);
        if (isFindPassword) {
            // Clearing the stored password too means a later fillSavedAccount with remember on
            // fills an empty password field.
            etPassword.setText("");
            preferences.setUserPsd("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    //去忘记密码页面
    private void goToForgetPassword() {
        String userName = etUserName.getText().toString();
        // The typed user name is passed even when it is empty or malformed; no check runs on this
        // path.
        Intent forgetPasswordIntent = new Intent(this, ForgetPasswordActivity.class);
        forgetPasswordIntent.putExtra("userName", userName);
        startActivity(forgetPasswordIntent);
    }

    //登录前的信息校验
    private void attemptLogin() {
        // Checks run in this order and stop at the first failure with a toast: empty name, name
        // not a mobile number, empty password, Chinese characters, then length. A 5-character
        // password fails the minimum check and a 21-character one fails the maximum; 6 to 20
        // characters pass.
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_enter_username));
            etUserName.requestFocus();
            etUserName.setSelection(userName.length());
            return;
        }
        if (!CommonUtil.isMobile(userName)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_check_phone_style));
            etUserName.requestFocus();
            etUserName.setSelection(userName.length());
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_enter_password));
            etPassword.requestFocus();
            etPassword.setSelection(password.length());
            return;
        }
        if (CommonUtil.containsChinese(password)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_password_cannot_contain_chinese));
            return;
        }
        if (password.length() < 6) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_password_format_error));
            etPassword.requestFocus();
            etPassword.setSelection(password.length());
            return;
        }
        if (etPassword.length() > 20) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.string_max_password_cannot_exceed_twenty_chars));
            return;
        }
        // A request goes out only with a network connection and when CommonUtil.isNotRapidClick
        // returns true; otherwise the tap is dropped without any message.
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            if (CommonUtil.isNotRapidClick()) {
                requestLogin(userName, password);
            }
        } else {
            CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
        }

    }

    //userName:用户名，password:用户密码
    private void requestLogin(String userName, final String password) {
        //登录请求
        btnLogin.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        // Both credentials pass through EncryUtils before Gson serializes them, while the
        // untouched password stays in the final parameter so the callback can hand it to
        // saveUserInfo.
        LoginParam loginParam = new LoginParam();
        loginParam.setUserName(EncryUtils.encryptAesToBase64(userName));
        loginParam.setPassword(EncryUtils.encryptMd5ThenAes(password));
        String urlLogin = ConstantValue.loginUrl;
        HttpRequestUtils.httpPostJson(urlLogin, new Gson().toJson(loginParam), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // ResultCode 0 is the only success value; any other code shows the server's
                    // ErrorMsg text.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // 初始化sdk
                        mainApplication.initSdk();
                        // 存储用户信息
                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        // The details object from the Gson-parsed response feeds both the trace
                        // attributes and the stored profile, so both see the same login.
                        UserInfo.UserInfoDetail userInfoDetail = userInfo.getResultValue();
                        setTrackAttributes(userInfoDetail);
                        saveUserInfo(userInfoDetail, preferences, password);
                        // 记住密码
                        if (cbRememberPassword.isChecked()) {
                            preferences.setRemember(true);
                        } else {
                            preferences.setRemember(false);
                        }
                        // 自动登录
                        if (cbAutoLogin.isChecked()) {
                            preferences.setAutoLogin(true);
                        } else {
                            preferences.setAutoLogin(false);
                        }
                        // 去主页面
                        goToMain();
                    } else {
                        Toast.makeText(LoginActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing ResultCode key ends up here, and the user sees
                    // only a generic failure toast.
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Logging and the toast happen only when a throwable is passed in.
                if (ex != null) {
                    LogUtils.log("LoginActivity", "login-onError:" + ex.getMessage());
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the disabled button and visible progress bar set at the start of
                // requestLogin.
                btnLogin.setClickable(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    //去主页面
    private void goToMain() {
        //换空间更新数据
        EventBus.getDefault().post((new MessageEvent("CHANGE_SPACE")));
        // The CHANGE_SPACE event is posted before MainActivity starts, and finish removes the
        // login screen so it is not left behind the main page.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showPrivacyDialog() {
        privacyDialog = new Dialog(this, R.style.DialogStyle);
        privacyDialog.setContentView(R.layout.dialog_privacy);
        privacyDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) privacyDialog.findViewById(R.id.privacy);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您可以阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class);
                startActivity(intent);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, DeclareActivity.class);
                startActivity(intent);
            }
        };
        // Offsets count UTF-16 chars. 您可以阅读 takes indices 0 to 4, so 5 to 11 covers 《隐私政策》 with
        // both brackets and 12 to 18 covers 《用户协议》. Editing the appended sentence shifts these
        // ranges. protocolSpan on the first range opens PrivacyAgreementActivity, and privacySpan
        // on the second opens DeclareActivity.
        builder.setSpan(protocolSpan, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);

        ForegroundColorSpan span1=new ForegroundColorSpan(Color.parseColor("#00c1de"));
        ForegroundColorSpan span2=new ForegroundColorSpan(Color.parseColor("#00c1de"));
        builder.setSpan(span1, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // keeps a tapped link from showing a colored background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the shown text carries the color spans added after the first setText.
        textView.setText(builder);
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        privacyDialog.findViewById(R.id.tv_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes both the dialog and the login screen, and "first" stays false,
                // so the dialog returns next time.
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    finish();
                }
            }
        });
        privacyDialog.findViewById(R.id.tv_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    // Storing consent stops initData from showing the dialog again; initSdk runs
                    // here only after agreement, and otherwise runs after a successful login.
                    getPreferences().setBoolean("first",true);
                    mainApplication.initSdk();
                }
            }
        });
        privacyDialog.show();
    }

    private void fillSavedAccount(Preferences preferences, boolean isRemember) {
        // The idChangePassword extra clears the password before the remembered values are loaded.
        // With remember on, the field is then filled from the now empty stored password while the
        // phone number is still restored.
        if (getIntent().getBooleanExtra("idChangePassword", false)) {
            etPassword.setText("");
            preferences.setUserPsd("");
        }
        if (isRemember) {
            cbRememberPassword.setChecked(true);
            // The saved phone number written by saveUserInfo, not the stored display name, fills
            // the user name field.
            String userName = preferences.getUserPhoneNumber();
            String password = preferences.getUserPsd();
            etUserName.setText(userName);
            etPassword.setText(password);
        }
    }

    //设置轨迹上报的自定义属性
    private void setTrackAttributes(final UserInfo.UserInfoDetail userInfoDetail) {
        // The listener captures userInfoDetail, so trace callbacks report the telephone and
        // headImg of this login.
        mainApplication.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> attributes = new HashMap<>();
                attributes.put("telephone", userInfoDetail.getTelephone());
                attributes.put("headImg", userInfoDetail.getHeadImg());
                return attributes;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long l) {
                return null;
            }
        });
    }

    /**
     * Stores the server profile plus the password as the user typed it; setUserPsd here is what
     * fillSavedAccount reads back when remember is on. Several values are written both through
     * dedicated setters and under string keys such as ServiceSpaceID, so readers of either form
     * find them.
     */
    private void saveUserInfo(UserInfo.UserInfoDetail userInfoDetail, Preferences preferences, String password) {
        preferences.setUserName(userInfoDetail.getName());
        preferences.setUserId(userInfoDetail.getID());
        preferences.setUserPsd(password);
        preferences.setUserSecretPsd(userInfoDetail.getPassword());
        preferences.setUserPhoneNumber(userInfoDetail.getTelephone());
        preferences.setDes(userInfoDetail.getDescription());
        preferences.setEmail(userInfoDetail.getEmail());
        preferences.setSpe(userInfoDetail.getSpeciality());
        preferences.setWechat(userInfoDetail.getWeChat());
        preferences.setTitle(userInfoDetail.getTitile());
        preferences.setSex(userInfoDetail.getGender() + "");
        preferences.setString("userImage", userInfoDetail.getHeadImg());
        // Marks the session as logged in; goToMain runs only after all of these writes finish.
        preferences.setLogined(true);
        preferences.setServiceSpaceId(userInfoDetail.getServiceSpaceID());
        preferences.setString("ServiceSpaceID", userInfoDetail.getServiceSpaceID());
        preferences.setString("ServiceNetworkID", userInfoDetail.getServiceNetworkID());
        preferences.setString("ServiceSpaceName", userInfoDetail.getServiceSpaceName());
        preferences.setServiceNetworkType(userInfoDetail.getServiceNetworkType());
        preferences.setString("OrganizationID", userInfoDetail.getOrganizationID());
        preferences.setServiceNetworkId(userInfoDetail.getServiceNetworkID());
        preferences.setOrganizationId(userInfoDetail.getOrganizationID());
        preferences.setServiceNetworkType(userInfoDetail.getServiceNetworkType());
        preferences.setAdmin(userInfoDetail.isAdmin());
        preferences.setBaiduMapCorrelationId(userInfoDetail.getBaiduMapCorrelationID());
        preferences.setLoginUniqueCode(userInfoDetail.getLoginUniqueCode());
    }
}
