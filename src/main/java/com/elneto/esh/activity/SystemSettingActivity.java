/*
 * This settings screen shows the app version, checks the server for a newer build and mirrors four
 * per-user server flags: voice alert, work-order push, tracking and working status. onResume
 * fetches those flags for the stored user id and sets the switches and labels. While it does so,
 * isSyncingSwitch stays set so the switch listeners skip their uploads; when the user flips a
 * switch, the listener posts the new value. A manually confirmed update starts a download, and
 * mHandler polls its progress every second into a progress dialog. The logout or exit dialog
 * clears push and tracking state before leaving.
 */
package com.elneto.esh.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.elneto.esh.R;
import com.elneto.esh.activity.mine.PermissonInfoActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.VersionInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.AppUpdateUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DownloadProgressUtil;
import com.elneto.esh.utils.DownloadRemindDialog;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemSettingActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * This one dialog is shared by the update-check waiting view and the logout/exit choice, and
     * each caller swaps in its own content layout.
     */
    private AlertDialog confirmDialog;
    private AlertDialog updateDialog;
    private AppUpdateUtils appUpdateUtils;
    private TextView versionText;
    /**
     * Set from every successful version response, even when that version is not newer, and saved
     * to preferences when a download is confirmed.
     */
    private String pendingVersionName;
    private String downloadPath;
    private TextView updateBadgeView;
    private TextView voiceAlertView;
    private LinearLayout voiceSettingLayout;
    private SwitchCompat workorderPushSwitch;
    private SwitchCompat trackingSwitch;
    /**
     * False for the check started by initData, so a newer version only shows the badge. A tap on
     * the update row sets it, and nothing here resets it, so later results in this activity
     * produce toasts and dialogs.
     */
    private boolean isManualCheck;
    /**
     * Set while code calls setChecked from server data. CompoundButton calls its change listener
     * synchronously, so the listeners see this flag and return without uploading.
     */
    private boolean isSyncingSwitch;
    private TextView workingStatusView;
    private Dialog aboutDialog;
    private DownloadRemindDialog downloadRemindDialog;
    private DownloadManager downloadManager;
    private long downloadId;//下载的apk任务的id
    /**
     * The message code for a download-progress poll, used both to send the message and as the case
     * label in mHandler.
     */
    public final int progressMessageWhat = 100001;
    private MainApplication mainApplication;

    @Override
    protected int getLayoutId() {
        setTheme(R.style.AppTheme);
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {
        // The flag isManualCheck is still false here, so a newer version only reveals
        // updateBadgeView.
        PackageInfo packageInfo = getAppPackageInfo();
        checkUpdate(packageInfo);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Kept so stopTracking can reach the application's trace client.
        mainApplication = (MainApplication) getApplicationContext();
        appUpdateUtils = new AppUpdateUtils(mContext);
        updateBadgeView = (TextView) findViewById(R.id.UpdateBadgeView);
        //软件版本
        versionText = (TextView) findViewById(R.id.VersionText);
        versionText.setText("v" + getAppPackageInfo().versionName);
        //提示音
        voiceAlertView = (TextView) findViewById(R.id.VoiceAlertView);
        //语音设置布局
        voiceSettingLayout = (LinearLayout) findViewById(R.id.VoiceSettingLayout);
        //工单推送
        workorderPushSwitch = (SwitchCompat) findViewById(R.id.WorkorderPushSwitch);
        //轨迹追踪
        trackingSwitch = (SwitchCompat) findViewById(R.id.TrackingSwitch);
        //工作状态
        workingStatusView = (TextView) findViewById(R.id.WorkingStatusView);
        //下载提示框
        downloadRemindDialog = new DownloadRemindDialog(this);
        //下载任务管理器
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Each of these rows goes through the shared onClick switch. The buttons CloseDialog,
        // UpdateDialogSure and UpdateDialogCancel are wired later, when their dialogs are built.
        findViewById(R.id.ReturnButton).setOnClickListener(this);
        findViewById(R.id.UpdateLayout).setOnClickListener(this);
        findViewById(R.id.AboutLayout).setOnClickListener(this);
        findViewById(R.id.DeclareLayout).setOnClickListener(this);
        findViewById(R.id.PrivacyAgreementLayout).setOnClickListener(this);
        findViewById(R.id.ChangePasswordLayout).setOnClickListener(this);
        findViewById(R.id.ExitButton).setOnClickListener(this);
        findViewById(R.id.PushSettingLayout).setOnClickListener(this);
        findViewById(R.id.WorkStatusLayout).setOnClickListener(this);

        // Listeners attach after the switches are found; onResume's server results set the
        // switches under isSyncingSwitch so these listeners stay quiet.
        setupSwitchListeners();
    }

    @Override
    protected void launchLogin() {
        // The login screen starts and this screen finishes, so Back from login does not return
        // here.
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int layoutId = view.getId();
        switch (layoutId) {
            case R.id.ReturnButton:
                finish();
                break;
            case R.id.UpdateLayout:
                // Set before the request so the response shows toasts or the update dialog instead
                // of only the badge.
                isManualCheck = true;
                if (isManualCheck) {
                    // Shows the waiting layout in confirmDialog, which checkUpdate dismisses when
                    // a response arrives or the network is unavailable.
                    showProgressDialog(false);
                }
                checkUpdate(getAppPackageInfo());
                break;
            case R.id.AboutLayout:
                showAboutDialog();
                break;
            case R.id.DeclareLayout:
                Intent intent1 = new Intent(SystemSettingActivity.this, DeclareActivity.class);
                startActivity(intent1);
                break;
            case R.id.PrivacyAgreementLayout:
                //用户隐私协议界面
                Intent privacyIntent=new Intent(SystemSettingActivity.this,PrivacyAgreementActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.ChangePasswordLayout:
                Intent intent2 = new Intent(SystemSettingActivity.this, ChangePasswordActivity.class);
                startActivity(intent2);
                break;
            case R.id.ExitButton:
                showLogoutDialog();
                break;
            // This button lives in the about dialog and is wired in showAboutDialog.
            case R.id.CloseDialog://关于
                if (aboutDialog != null) {
                    if (aboutDialog.isShowing()) {
                        aboutDialog.dismiss();
                    }
                }
                break;
            case R.id.UpdateDialogSure:
                AppUpdateUtils appUpdateUtils = this.appUpdateUtils;
                if (appUpdateUtils != null) {
                    String str = pendingVersionName;
                    // Uses the path and version name stored by the last version check; the
                    // returned id is what mHandler queries for progress.
                    downloadId = appUpdateUtils.enqueueDownload(downloadPath, str);//开始下载
                    getPreferences().setString("updateVersionName", str);
                }
                updateDialog.dismiss();
                if (downloadRemindDialog != null) {
                    if (!downloadRemindDialog.isShowing()) {
                        //显示下载进度框
                        downloadRemindDialog.show();
                    }
                }
                // The first progress poll runs after 2000 ms, and each following poll is
                // rescheduled 1000 ms apart by mHandler.
                mHandler.sendEmptyMessageDelayed(progressMessageWhat, 2000);

                break;
            case R.id.UpdateDialogCancel://软件更新弹窗取消
                updateDialog.dismiss();
                break;
            case R.id.PushSettingLayout://推送设置
                Intent intent = new Intent();
                intent.setClass(mContext, NoticeVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.WorkStatusLayout://工作状态
                Intent intent3 = new Intent();
                intent3.setClass(mContext, WordStatusInfoActivity.class);
                startActivity(intent3);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed so none stays attached to a finished activity's window.
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        }
        if (downloadRemindDialog != null) {
            if (downloadRemindDialog.isShowing()) {
                downloadRemindDialog.dismiss();
            }
        }
        //移除定时任务
        mHandler.removeMessages(progressMessageWhat);
        mHandler.removeCallbacks(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The four flags are fetched again each time the screen comes to the front, including on
        // return from the push-setting and work-status screens opened here.
        String userId = getPreferences().getUserId();
        loadVoiceAlertState(userId);
        loadReceivePushState(userId);
        loadTrackingState(userId);
        loadWorkingState(userId);
    }

    /**
     * Target of the generated binder for the view with id method; it opens the permission info
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.method:
                Intent intent = new Intent(mContext, PermissonInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void loadVoiceAlertState(String userId) {
        String url = "http://api.example/newapi/ServicePerson/PushState?userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other ResultCode, or a parse error, leaves the label as it was.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        updateVoiceAlertText(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadReceivePushState(String userId) {
        String url = "http://api.example/newapi/ServicePerson/ReceivePushState?userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // Any ResultValue other than 1 counts as off, so 0 and 2 both uncheck
                            // the switch.
                            boolean receiveState = jsonObject.getInt("ResultValue") == 1;
                            // Without this flag, setChecked would run the push listener, which
                            // would stop or resume push and post the same value back.
                            isSyncingSwitch = true;
                            if (receiveState) {
                                workorderPushSwitch.setChecked(true);
                                getPreferences().setBoolean("WorkorderPushStatus", true);
                                // The voice settings row is shown only while work-order push is
                                // on, and the local preference is kept in step with the server.
                                toggleVoiceSetting(true);
                            } else {
                                getPreferences().setBoolean("WorkorderPushStatus", false);
                                workorderPushSwitch.setChecked(false);
                                toggleVoiceSetting(false);
                            }
                            isSyncingSwitch = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadTrackingState(String userId) {
        String url = "http://api.example/newapi/ServicePerson/GetTrackState?userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // getString also returns a numeric value in string form, so both 1 and "1"
                        // match here. Values other than "1" or "0" leave the switch unchanged.
                        String resultValue = jsonObject.getString("ResultValue");
                        isSyncingSwitch = true;
                        if ("1".equals(resultValue)) {
                            trackingSwitch.setChecked(true);
                        } else if ("0".equals(resultValue)) {
                            trackingSwitch.setChecked(false);
                        }
                        isSyncingSwitch = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadWorkingState(String userId) {
        String url = "http://api.example/newapi/ServicePerson/GetWorkingState?userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        // Only "1" and "0" change the label, and any other value keeps the
                        // previous text.
                        if ("1".equals(resultValue)) {
                            workingStatusView.setText("工作中");
                        } else if ("0".equals(resultValue)) {
                            workingStatusView.setText("休假中");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showAboutDialog() {
        // A new dialog is built on each call and replaces the field, so CloseDialog in onClick
        // always dismisses the most recent one.
        aboutDialog = new Dialog(this, R.style.dialog);
        aboutDialog.setContentView(R.layout.dialog_system_about);
        aboutDialog.setCanceledOnTouchOutside(true);
        aboutDialog.findViewById(R.id.CloseDialog).setOnClickListener(this);
        TextView dialogVersionText = (TextView) aboutDialog.findViewById(R.id.DialogVersionText);
        // Shows the bare versionName, without the "v" prefix used in versionText.
        dialogVersionText.setText(getAppPackageInfo().versionName);
        aboutDialog.show();
    }

    /**
     * 设置轨迹追踪、工单推送监听
     */
    private void setupSwitchListeners() {
        // A user toggle posts the new tracking state. If the server rejects it,
        // uploadTrackingState flips the switch back under isSyncingSwitch.
        trackingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isSyncingSwitch) {
                return;
            }
            String userId = getPreferences().getUserId();
            uploadTrackingState(userId, isChecked);
        });

        workorderPushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isSyncingSwitch) {
                return;
            }
            // Push is paused or resumed locally before the upload. The stored preference and the
            // voice row change only when the server answers with ResultCode 0.
            if (isChecked) {
                JPushInterface.resumePush(getApplicationContext());//重启推送
            } else {
                JPushInterface.stopPush(getApplicationContext());//停止推送
            }
            String userId = getPreferences().getUserId();
            uploadReceivePushState(userId, isChecked);
        });
    }

    /**
     * 解绑极光推送别名
     */
    private void clearPushAlias() {
        // The post-increment passes the shared counter's current value as this request's sequence
        // and advances it for the next request.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasCounter++);
    }

    private void logout() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        Preferences preferences = new Preferences(getApplicationContext());
        // Clearing the saved password and auto-login makes the login screen ask for credentials
        // again.
        preferences.setUserPsd("");
        preferences.setAutoLogin(false);
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        // The login screen is started before the registered activities are finished. NEW_TASK lets
        // it open as a new task.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);
        MainApplication.getInstance().finishRegisteredActivities();
    }

    private PackageInfo getAppPackageInfo() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 asks for the basic package info only. If the lookup fails, the method
            // returns null.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new AlertDialog.Builder(mContext).create();
        }
        updateDialog.setCanceledOnTouchOutside(true);
        // An AlertDialog builds its default layout when first shown, so setContentView must follow
        // show() or that layout would replace the custom one.
        updateDialog.show();
        updateDialog.setContentView(R.layout.dialog_system_update);
        // The buttons are looked up and wired on every call because setContentView inflates fresh
        // views each time.
        updateDialog.findViewById(R.id.UpdateDialogCancel).setOnClickListener(this);
        updateDialog.findViewById(R.id.UpdateDialogSure).setOnClickListener(this);
    }

    /**
     * 上传轨迹追踪状态
     */
    private void uploadTrackingState(String userId, boolean isTracking) {
        // Turning tracking on posts {"UserID": id, "IsTracking": "1"}; turning it off sends "0".
        String url = "http://api.example/newapi/ServicePerson/UpdateTrackState";
        Map<String, String> map = new HashMap<>();
        map.put("UserID", userId);
        if (isTracking) {
            map.put("IsTracking", "1");
        } else {
            map.put("IsTracking", "0");
        }
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A success needs no action because the switch already shows the new
                        // state.
                        if (jsonObject.getInt("ResultCode") == 0) {
                        } else {
                            isSyncingSwitch = true;
                            // The revert runs under isSyncingSwitch, so it does not post the old
                            // value back. A null or unparsable response leaves the switch as the
                            // user set it.
                            trackingSwitch.setChecked(!isTracking);
                            isSyncingSwitch = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showProgressDialog(boolean isInstall) {

        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(mContext).create();
        }
        // The same pattern as showUpdateDialog: show() first, then the custom layout replaces the
        // default one.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
        confirmDialog.setContentView(R.layout.dialog_system_progress);
    }

    public void exitApp() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        MainApplication.getInstance().finishRegisteredActivities();
        // After the registered activities finish, the process is terminated outright.
        System.exit(0);
    }

    public void showLogoutDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(mContext).create();
        }
        // This reuses the same confirmDialog as the update-check waiting view, replacing its
        // content with the logout/exit layout.
        confirmDialog.show();
        confirmDialog.setContentView(R.layout.dialog_login_out);

        confirmDialog.findViewById(R.id.LoginOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out clears the push alias, stops tracking and zeroes the launcher badge
                // before credentials are cleared. Exiting only zeroes the badge and ends the
                // process.
                clearPushAlias();
                stopTracking();
                ShortcutBadger.applyCount(mContext, 0);
                logout();
            }
        });
        confirmDialog.findViewById(R.id.Exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShortcutBadger.applyCount(mContext, 0);
                exitApp();
            }
        });
    }

    /**
     * 停止轨迹追踪
     */
    public void stopTracking() {
        // Gathering and real-time location are both stopped on the application-wide client, with
        // traceListener receiving the stop callbacks.
        mainApplication.lbsTraceClient.stopGather(traceListener);
        mainApplication.lbsTraceClient.stopRealTimeLoc();
    }

    /**
     * 追踪监听器
     */
    private OnTraceListener traceListener = null;

    @Override
    public void addListneer() {
        // Builds the listener that stopTracking passes to the client. Only the start and stop
        // callbacks log something, and the other callbacks do nothing.
        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onStartTraceCallback(int status, String message) {
                LogUtils.log("gton", "退出onStartTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStopTraceCallback(int status, String message) {
                LogUtils.log("gton", "退出onStopTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStartGatherCallback(int status, String message) {
                LogUtils.log("gton", "退出onStartTraceCallback:" + message + ",status:" + status);
            }

            @Override
            public void onStopGatherCallback(int status, String message) {
                LogUtils.log("gton", "退出onStopGatherCallback:" + message + ",status:" + status);
            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };
    }

    /**
     * 上传工单推送状态
     */
    private void uploadReceivePushState(String userId, boolean isOpen) {
        String url = "http://api.example/newapi/ServicePerson/UpdateReceivePush";
        Map<String, String> map = new HashMap<>();
        // The body pairs userId with IsReceivePush set to "1" or "0". An open request, for
        // example, sends {"userId": id, "IsReceivePush": "1"}.
        map.put("userId", userId);
        if (isOpen) {
            map.put("IsReceivePush", "1");
        } else {
            map.put("IsReceivePush", "0");
        }
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            if (isOpen) {
                                // This is the same preference key that loadReceivePushState
                                // writes, so both paths keep it in step with the server.
                                getPreferences().setBoolean("WorkorderPushStatus", true);
                            } else {
                                getPreferences().setBoolean("WorkorderPushStatus", false);
                            }
                            toggleVoiceSetting(isOpen);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void toggleVoiceSetting(boolean isOpen) {
        if (isOpen) {
            voiceSettingLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the row from layout entirely, so the rows below move up.
            voiceSettingLayout.setVisibility(View.GONE);
        }
    }

    private void updateVoiceAlertText(JSONObject jsonObject) throws JSONException {
        String isOpen = jsonObject.getString("ResultValue");
        // "1" selects the spoken-announcement label, and any other value selects the alert-tone
        // label.
        if (isOpen.equals("1")) {
            voiceAlertView.setText("语音播报");
        } else {
            voiceAlertView.setText("提示音");
        }
    }

    private void checkUpdate(PackageInfo packageInfo) {
        // Offline, no request is made: a toast is shown and the waiting dialog closes.
        boolean isNetOk = CommonUtil.isNetworkAvailable(getApplicationContext());
        if (isNetOk) {
            String url = "http://api.example/newapi/Common/GetVersionForAndroid";
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            // The JSON is parsed twice, once to test ResultCode and again by Gson
                            // into VersionInfo for the version fields.
                            VersionInfo versionInfo = gson.fromJson(response, VersionInfo.class);
                            VersionInfo.ViersionDetail versionDetail = versionInfo.getResultValue();
                            pendingVersionName = versionDetail.getVersionName();
                            handleVersionInfo(versionDetail);
                        } else {
                            if (isManualCheck) {
                                showToast("还没有新版本");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isManualCheck) {
                            showToast("检查更新失败");
                        }
                    }
                    // Runs after both the success path and a JSON error, closing the waiting view
                    // that showProgressDialog opened.
                    if (isManualCheck && confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            });
        } else {
            showToast(R.string.no_conn_hint);
            if (isManualCheck && confirmDialog != null) {
                confirmDialog.dismiss();
            }
        }
    }

    private void handleVersionInfo(VersionInfo.ViersionDetail versionDetail) throws JSONException {
        // Compares the server's versionCode with the installed one. With 12 installed and 13 on
        // the server, a manual check opens the update dialog and an automatic one shows the badge.
        // With 13 against 13, only a manual check reacts, with a toast.
        int versionCode = versionDetail.getVersionCode();
        // 获取下载地址
        downloadPath = versionDetail.getDownLoadPath();
        PackageInfo packageInfo = this.getAppPackageInfo();
        if (packageInfo.versionCode < versionCode) {
            if (isManualCheck) {
                showUpdateDialog();
            } else {
                updateBadgeView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isManualCheck) {
                showToast("还没有新版本");
            }
        }
    }

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity. Each poll either ends the cycle or schedules the next one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case progressMessageWhat:
                    float progress = DownloadProgressUtil.getDownloadProgress(downloadId, downloadManager);
                    // A value of 100 or more counts as finished. The dialog closes, and its bar is
                    // reset to 0 for the next download, but only if the dialog was still showing.
                    if (progress >= 100) {
                        if (downloadRemindDialog != null) {
                            if (downloadRemindDialog.isShowing()) {
                                downloadRemindDialog.dismiss();
                                downloadRemindDialog.updateProgress((int) 0);
                            }
                        }
                    } else {
                        // Below 100 the next poll is queued 1000 ms later and the bar shows the
                        // truncated value, so 42.7 displays as 42.
                        mHandler.sendEmptyMessageDelayed(progressMessageWhat, 1000);
                        downloadRemindDialog.updateProgress((int) progress);
                    }
                    break;
            }
        }
    };


}
