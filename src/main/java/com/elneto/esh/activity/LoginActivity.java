/*
 * Login screen. On first start it shows a privacy dialog; agreeing stores a flag and asks for fine
 * location permission. It fills the form from stored preferences, checks the input, posts the name
 * and password as JSON, and on result code 0 saves the profile and opens the main screen. initView
 * creates the views and the shared Preferences instance, which the form restore, onNewIntent, the
 * login callback and saveUserInfo all read or write. The remember and auto-login check boxes are
 * written back to preferences only after a successful login.
 */
package com.elneto.esh.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.elneto.esh.R;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.LoginParam;
import com.elneto.esh.domain.UserInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *   登录
 */
public class LoginActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText userNameEdit, passwordEdit;
    private CheckBox rememberPasswordCheck, autoLoginCheck;
    private ProgressBar progressBar;
    /**
     * Toggle state for the show_password button. True means the next tap reveals the password, and
     * initView sets it to true, so the first tap shows the text.
     */
    private boolean passwordVisible;
    /**
     * Set from the findPassword extra in onNewIntent. When it is true, both the typed password and
     * the stored password are cleared.
     */
    private boolean findPassword;
    private TextView forgetPasswordText;
    /**
     * Application object that owns lbsTraceClient, which setTrackAttributes configures after a
     * successful login.
     */
    private MainApplication mainApplication;
    /**
     * Created in initView. It holds the remember and auto-login flags, the saved credentials and
     * every profile value written by saveUserInfo.
     */
    private Preferences preferences;
    /**
     * Created in initView and used only by requestLocationPermission, once the privacy dialog has
     * been accepted.
     */
    private RxPermissions rxPermissions;
    /**
     * Kept as a field so the two button listeners can check that this dialog is still showing
     * before they dismiss it.
     */
    private Dialog privacyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Builds and shows the consent dialog. Touching outside it does not close it, so the user has
     * to press either agree or no.
     */
    private void showPrivacyDialog() {
        privacyDialog = new Dialog(this, R.style.DialogStyle);
        privacyDialog.setContentView(R.layout.dialog_privacy);
        privacyDialog.setCanceledOnTouchOutside(false);
        TextView content = (TextView) privacyDialog.findViewById(R.id.content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您可以阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan kefuSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class);
                startActivity(intent);
            }
        };
        ClickableSpan consultingSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, DeclareActivity.class);
                startActivity(intent);
            }
        };
        // Offsets count characters of the text above. 5 to 11 covers 《隐私政策》 (index 5 is the first
        // 《 and 10 its 》), and 12 to 18 covers 《用户协议》. The 和 at index 11 stays unlinked. If the
        // text changes, these offsets and the colour spans below must be recomputed.
        builder.setSpan(kefuSpan, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(consultingSpan, 12, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        //设置部分文字的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00c1de"));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00c1de"));
        builder.setSpan(foregroundColorSpan, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan1, 12, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //配置给TextView
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Set a second time after the colour spans are added, so the text shown includes both the
        // colour and the click spans.
        content.setText(builder);
        content.setHighlightColor(this.getResources().getColor(
                android.R.color.transparent)); //设置点击后的颜色为透明
        //点击不同意 直接退出
        privacyDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The isShowing check means taps that arrive after the dialog is already gone do
                // nothing. Declining closes both the dialog and the activity.
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    finish();
                }
            }
        });
        privacyDialog.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    privacyDialog.dismiss();
                    // Consent is stored before the permission prompt, so initData will not show
                    // this dialog on later launches even if the prompt is refused.
                    getPreferences().setBoolean("first", true);
                    requestLocationPermission();
                }
            }
        });
        privacyDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initView() {
        // The cast requires the application object to be a MainApplication; anything else throws
        // ClassCastException here.
        mainApplication = (MainApplication) getApplicationContext();
        LogUtils.log("TAG", "findPasswordLogin1-:" + findPassword);
        findViewById(R.id.delete_userName_role).setOnClickListener(this);
        findViewById(R.id.delete_password).setOnClickListener(this);
        findViewById(R.id.show_password).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.registerCompany).setOnClickListener(this);
        userNameEdit = (EditText) findViewById(R.id.userName);
        passwordVisible = true;
        passwordEdit = (EditText) findViewById(R.id.password);
        rememberPasswordCheck = (CheckBox) findViewById(R.id.remember_password);
        autoLoginCheck = (CheckBox) findViewById(R.id.auto_login);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        forgetPasswordText = (TextView) findViewById(R.id.forgetPassword);
        forgetPasswordText.setOnClickListener(this);
        // Must exist before showUserLoginInfo runs on the next lines, and before any login
        // response arrives, since both read and write it.
        preferences = new Preferences(this);
        boolean isRemember = preferences.isRemember();
        boolean isAutoLogin = preferences.getAutoLogin();
        // The saved name and password are filled in only when the remember flag is set. A
        // password-change extra clears the password first.
        showUserLoginInfo(preferences, isRemember);
        if (isAutoLogin) {
            autoLoginCheck.setChecked(true);
        }
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void initData() {
        hideLoadingDialog();
        //获取首次标志位
        if (!getPreferences().getBoolean("first")) {
            showPrivacyDialog();
        }
    }

    @Override
    public void addListneer() {

    }

    /**
     * Handles every click listener registered in initView, dispatching on the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registerCompany:
                Intent intent = new Intent();
                intent.setClass(this, RegistCompanyActivity.class);
                startActivity(intent);
                break;

            case R.id.login://登录
                login();
                break;

            case R.id.delete_password://清除帐号
                userNameEdit.setText("");
                break;

            case R.id.show_password://显示隐藏密码
                if (passwordVisible) {
                    //显示密码
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Flipped after the transformation is applied, so the next tap does the opposite.
                passwordVisible = !passwordVisible;
                // Puts the cursor after the last character once the display mode has changed.
                passwordEdit.setSelection(passwordEdit.getText().length());
                break;

            case R.id.delete_userName_role://清除密码
                passwordEdit.setText("");
                break;

            case R.id.forgetPassword:
                forgetPassword();
                break;

            default:
                break;
        }
    }

    /**
     * Runs when a new intent reaches this existing instance. setIntent makes later getIntent calls
     * return it. With findPassword true, the field and the stored password are cleared so the old
     * password is not offered again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        findPassword = getIntent().getBooleanExtra("findPassword", false);
        if (findPassword) {
            passwordEdit.setText("");
            preferences.setUserPsd("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log("TAG", "login---onResume");
    }

    //获取权限
    private void requestLocationPermission() {
        // requestEach emits one Permission result for each requested permission; here that is only
        // ACCESS_FINE_LOCATION.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                        }
                    }
                });

    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        // Passes the current user name text, which may be empty, to the next screen.
        String userName = userNameEdit.getText().toString();
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

    /**
     * 登录操作
     */
    private void login() {
        // Checks stop at the first failure and show a toast, in this order: empty name, name
        // characters, empty password, illegal password characters, password shorter than 6,
        // password longer than 20, then network availability. For example, a 5-character password
        // passes the first four checks and is rejected as too short.
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.input_user_name));
            userNameEdit.requestFocus();
            userNameEdit.setSelection(userName.length());
            return;
        }

        if (!CommonUtil.isValidPasswordChars(userName)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.user_name_invalid));
            userNameEdit.requestFocus();
            userNameEdit.setSelection(userName.length());
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.input_password));
            passwordEdit.requestFocus();
            passwordEdit.setSelection(password.length());
            return;
        }

        if (CommonUtil.containsIllegalChar(password)) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.password_illegal_chars));
            return;
        }

        // Lengths 6 through 20 inclusive pass. A 5-character password fails here, and a
        // 21-character one fails the next check.
        if (password.length() < 6) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.password_too_short));
            passwordEdit.requestFocus();
            passwordEdit.setSelection(password.length());
            return;
        }

        if (passwordEdit.length() > 20) {
            CommonUtil.showToastText(getApplicationContext(), getString(R.string.password_too_long));
            return;
        }

        // The progress bar made visible here is hidden again in the request's onFinished, whatever
        // the outcome.
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            progressBar.setVisibility(View.VISIBLE);
            doLogin(userName, password);
        } else {
            CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
        }
    }

    /**
     * 前往主页面
     */
    private void goToMain() {
        // CHANGE_SPACE is posted before MainActivity starts, after the new service space has been
        // saved. finish removes the login screen so Back does not return to it.
        EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    //用户上次的登录信息
    private void showUserLoginInfo(Preferences preferences, boolean isRemember) {
        // When this launch extra is true, the stored password is cleared before the remember
        // branch runs. The password field therefore stays empty even when remember is on.
        boolean idChangePassword = getIntent().getBooleanExtra("idChangePassword", false);
        LogUtils.log("TAG", "login-showUserLoginInfo:" + idChangePassword);
        if (idChangePassword) {
            passwordEdit.setText("");
            preferences.setUserPsd("");
        }
        if (isRemember) {
            rememberPasswordCheck.setChecked(true);
            String userName = preferences.getUserName();
            String userPassword = preferences.getUserPsd();
            userNameEdit.setText(userName);
            passwordEdit.setText(userPassword);
        }
    }

    /**
     * 登录---------------http请求
     */
    private void doLogin(String userName, final String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserName", userName);
        params.put("Password", password);
        params.put("Type", "0");
        // The JSON body built from LoginParam carries only the name and the password.
        LoginParam param = new LoginParam();
        param.setUserName(userName);
        param.setPassword(password);
        HttpRequestUtils.httpPostJson("http://api.example/newapi/ServicePerson/Login", new Gson().toJson(param),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Shows the exception message in a toast. The progress bar is hidden by
                        // onFinished, not here.
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            LogUtils.log("LoginActivity", "login-onError:" + ex.getMessage());
                            Toast.makeText(LoginActivity.this, "登录失败" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            //解析json
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtils.log("TAG", "denglu-登录结果：" + result);
                            // ResultCode 0 means success; any other value shows the server's
                            // ErrorMsg. A missing field or a malformed body throws JSONException,
                            // which shows a generic failure toast.
                            int code = jsonObject.getInt("ResultCode");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The same response text is parsed again, this time into UserInfo,
                                // whose ResultValue carries the profile.
                                UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                                UserInfo.UserInfoDetail userInfoDetail = userInfo.getResultValue();
                                setTrackAttributes(userInfoDetail);
                                //保存个人信息
                                saveUserInfo(userInfoDetail, preferences, password);
                                //保存rememberPassword和autoLogin
                                if (rememberPasswordCheck.isChecked()) {
                                    preferences.setRemember(true);
                                } else {
                                    preferences.setRemember(false);
                                }
                                if (autoLoginCheck.isChecked()) {
                                    preferences.setAutoLogin(true);//自动登录

                                } else {
                                    preferences.setAutoLogin(false);
                                }
                                // Runs only after the profile and both flags have been written to
                                // preferences.
                                goToMain();
                            } else {
                                Toast.makeText(LoginActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //设置轨迹参数
    private void setTrackAttributes(final UserInfo.UserInfoDetail userInfo) {
        // Replaces the trace client's attribute listener with one that reports this user's
        // telephone and head image. The timed overload returns null.
        mainApplication.lbsTraceClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> map = new HashMap<>();
                map.put("telephone", userInfo.getTelephone());
                map.put("headImg", userInfo.getHeadImg());
                return map;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long curTime) {
                return null;
            }
        });
    }

    /**
     * 保存个人信息
     */
    private void saveUserInfo(UserInfo.UserInfoDetail userInfoDetail, Preferences preferences, String password) {
        // Stores the profile fields, the password exactly as typed, and the logged-in flag. The
        // service space, network and organization values are written twice: through their own
        // setters and as raw keys via putValue.
        preferences.setName(userInfoDetail.getName());
        preferences.setUserId(userInfoDetail.getID());
        preferences.setUserPsd(password);
        preferences.setTelephone(userInfoDetail.getTelephone());
        preferences.setDescription(userInfoDetail.getDescription());

        preferences.setEmail(userInfoDetail.getEmail());
        preferences.setSpeciality(userInfoDetail.getSpeciality());
        preferences.setWeChat(userInfoDetail.getWeChat());
        preferences.setTitle(userInfoDetail.getTitile());

        // Concatenating with an empty string turns the gender value into its string form for the
        // string setter.
        preferences.setGender("" + userInfoDetail.getGender());
        preferences.putValue("userImage", userInfoDetail.getHeadImg());
        preferences.setLogined(true);
        preferences.setServiceSpaceId(userInfoDetail.getServiceSpaceID());
        preferences.putValue("ServiceSpaceID", userInfoDetail.getServiceSpaceID());
        preferences.putValue("ServiceNetworkID", userInfoDetail.getServiceNetworkID());
        preferences.putValue("ServiceSpaceName", userInfoDetail.getServiceSpaceName());
        preferences.putValue("ServiceNetworkType", userInfoDetail.getServiceNetworkType());
        preferences.putValue("OrganizationID", userInfoDetail.getOrganizationID());

        preferences.setServiceNetworkId(userInfoDetail.getServiceNetworkID());
        preferences.setOrganizationId(userInfoDetail.getOrganizationID());
        preferences.setServiceNetworkType(userInfoDetail.getServiceNetworkType());

    }
}
