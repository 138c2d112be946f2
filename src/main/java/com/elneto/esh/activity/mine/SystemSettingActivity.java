/*
 * Runs the settings screen for the signed-in user. It wires click targets to sub-screens, reads
 * five server-side settings on every onResume and posts changes made with two switches back to the
 * server. The shared isSyncingSwitch flag is raised whenever a server reply moves a switch, so the
 * switch listeners only send user taps. A version check runs once when data is initialised, where
 * at most it turns on the red dot, and again on demand, where it can show an update dialog.
 * Accepting the update starts a DownloadManager download that progressHandler polls until it
 * completes. Logout clears the stored user and opens login, while exit finishes the activities and
 * ends the process.
 */
package com.elneto.esh.activity.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.mine.VersionInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.AppUpdateUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.DownloadProgressUtil;
import com.elneto.esh.utils.DownloadRemindDialog;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置界面
 */
public class SystemSettingActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * The red dot is turned on by the isshow extra, by a MINE_UPDATE_UN_READ event with a positive
     * code, or by a background version check that finds a newer build.
     */
    @BindView(R.id.img_update)
    ImageView img_update;//新发现小红点
    /**
     * Shown or hidden by loadYiwenVisibility on each resume, and its label tv_yiwen is fetched
     * only when it is shown.
     */
    @BindView(R.id.rl_yiwen)
    RelativeLayout rl_yiwen;
    @BindView(R.id.tv_yiwen)
    TextView tv_yiwen;
    @BindView(R.id.tl)
    TitleLayout tl;
    private Dialog loadingDialog;
    /**
     * Id returned by enqueueDownload, which progressHandler passes to downloadManager to read
     * progress.
     */
    private long downloadId;
    //标记是否主动检查更新，true为主动检查的
    private boolean manualCheck;
    /**
     * True only while a server reply or a rejected update is setting a switch, and both switch
     * listeners return at once while it is set.
     */
    private boolean isSyncingSwitch;
    private AppUpdateUtils updateUtils;
    /**
     * Set by each successful version check and reused when the user confirms the download.
     */
    private String latestVersionName;
    private String downloadPath;
    private DownloadManager downloadManager;
    private DownloadRemindDialog downloadRemindDialog;
    /**
     * Message code for the progress poll; onDestroy removes any that are still queued.
     */
    public final int progressMessageWhat = 100001;

    private SwitchCompat  trackingSwitch;
    private SwitchCompat workorderPushSwitch;
    private LinearLayout workorderLayout;
    private AlertDialog logoutDialog;
    private MainApplication app;
    private TextView versionText;
    private TextView voiceReportText,workStatusText;
    private DeleteDialog deleteDialog;
    @Override
    protected int getLayoutId() {
        // Applies MyTheme as a side effect of being asked for the layout id.
        setTheme(R.style.MyTheme);//Activity内的主题
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {
        // manualCheck is still false here, so this check gives no toast or dialog and at most
        // turns on the red dot.
        checkUpdate();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // isshow defaults to false when the extra is absent, so the dot starts hidden.
        boolean isshow = intent.getBooleanExtra("isshow", false);
        img_update.setVisibility(isshow?View.VISIBLE:View.GONE);
    }

    @Override
    public void initView() {
        // Closing starts MainActivity rather than finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
        deleteDialog=new DeleteDialog(this);
        app = (MainApplication) this.getApplicationContext();
        updateUtils = new AppUpdateUtils(mContext);
        versionText = (TextView) findViewById(R.id.system_setting_version);
        // The installed versionName is shown with a leading v, for example v2.3.1.
        versionText.setText("v" + getAppPackageInfo().versionName);
        voiceReportText = (TextView) findViewById(R.id.tv_voice_report_status);
        workorderLayout = (LinearLayout) findViewById(R.id.work_order_push_layout);
        workorderPushSwitch = (SwitchCompat) findViewById(R.id.work_order_push);
        trackingSwitch = (SwitchCompat) findViewById(R.id.switch_fujinrenyuanxinxi);
        workStatusText=findViewById(R.id.workstate);
        downloadRemindDialog = new DownloadRemindDialog(this);
        // Held for progressHandler, which reads the download's progress through it.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //版本更新
        findViewById(R.id.version_update).setOnClickListener(this);
        findViewById(R.id.system_setting_declare).setOnClickListener(this);
        findViewById(R.id.privacy_agreement).setOnClickListener(this);
        findViewById(R.id.change_password).setOnClickListener(this);
        findViewById(R.id.bt_logout).setOnClickListener(this);
        findViewById(R.id.rl_voice_report).setOnClickListener(this);
        findViewById(R.id.rl_working_state).setOnClickListener(this);
        findViewById(R.id.rl_zhuxiao).setOnClickListener(this);
        findViewById(R.id.rl_yiwen).setOnClickListener(this);
        // The listeners are attached here, before onResume loads server values, which is why those
        // loads raise isSyncingSwitch.
        bindSwitchListeners();
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                startActivity(new Intent(mContext, DeleteAccountActivity.class));
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Finishes this screen once login is started, so back does not return to the settings
        // screen.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CancelProgressBar:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                break;
            case R.id.version_update:
                // Nothing in this class sets the flag back to false, so from this tap on every
                // check result is reported with a toast or a dialog.
                manualCheck = true;
                if (manualCheck) {
                    showLoadingDialog();
                }
                checkUpdate();
                break;
            case R.id.privacy_agreement:
                startActivity(new Intent(this, PrivacyAgreementActivity.class));
                break;
            case R.id.rl_zhuxiao:
                // The dialog opens only if it is not already showing, and its texts are set after
                // show each time it opens.
                if(deleteDialog!=null&&!deleteDialog.isShowing()){
                    deleteDialog.show();
                    deleteDialog.setTexts("注销账号后，您将从该公司退出，请谨慎操作！","注销");
                }

                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.system_setting_declare:
                startActivity(new Intent(this, DeclareActivity.class));
                break;
            case R.id.bt_logout:
                showLogoutDialog();
                break;
            case R.id.rl_voice_report:
                Intent voiceIntent = new Intent();
                voiceIntent.setClass(mContext, NoticeVoiceActivity.class);
                startActivity(voiceIntent);
                break;
            case R.id.rl_working_state:
                Intent workStatusIntent = new Intent();
                workStatusIntent.setClass(mContext, WordStatusInfoActivity.class);
                startActivity(workStatusIntent);
                break;
            case R.id.rl_yiwen:
                Intent intent = new Intent();
                intent.setClass(mContext, YiWenSetActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reached through the ButterKnife binding rather than through onClick, which handles the other
     * rows.
     */
    @OnClick(R.id.rl_permisson)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_permisson:
                startActivity(new Intent(mContext, PermissonInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        if (downloadRemindDialog != null && downloadRemindDialog.isShowing()) {
            downloadRemindDialog.dismiss();
        }
        // Removing queued polls stops handleMessage from running and updating the download dialog
        // after the screen is gone.
        progressHandler.removeMessages(progressMessageWhat);
        progressHandler.removeCallbacks(null);
    }

    //消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A code above zero shows the red dot, and zero or below hides it. For example, code 3
        // shows it. Other messages are ignored.
        if (messageEvent.getMessage().equals("MINE_UPDATE_UN_READ")) {
            if (messageEvent.getCode()>0) {
                img_update.setVisibility(View.VISIBLE);
            }else {
                img_update.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that values changed in the sub-screens opened from here
        // appear on return. The five requests are sent independently, so their replies may arrive
        // in any order.
        loadVoiceReportStatus(getPreferences().getUserId());
        loadWorkorderPushStatus(getPreferences().getUserId());
        loadTrackingStatus(getPreferences().getUserId());
        loadWorkStatus( getPreferences().getUserId());
        loadYiwenVisibility();
    }

    private void loadVoiceReportStatus(String userId) {
        // The user id is appended to the base URL. Only ResultCode 0 updates the label, and a
        // reply that is not JSON is only logged.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderReminderTypeUrl + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        updateVoiceReportText(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadWorkorderPushStatus(String userId) {
        HttpRequestUtils.httpGet(ConstantValue.getReceivePushStateUrl + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null reply is skipped without touching the switch.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            int isPush = jsonObject.getInt("ResultValue");
                            // isSyncingSwitch keeps the listener from bindSwitchListeners from
                            // taking the server's value for a tap by the user.
                            isSyncingSwitch = true;
                            if (isPush == 1) {
                                workorderPushSwitch.setChecked(true);
                                // Besides the switch, the stored WorkorderPushStatus flag and the
                                // visibility of workorderLayout follow the server value.
                                getPreferences().setBoolean("WorkorderPushStatus", true);
                                setWorkorderLayoutVisible(true);
                            } else {
                                getPreferences().setBoolean("WorkorderPushStatus", false);
                                workorderPushSwitch.setChecked(false);
                                setWorkorderLayoutVisible(false);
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

    private void loadTrackingStatus(String userId) {
        HttpRequestUtils.httpGet(ConstantValue.getTrackStateUrl + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        isSyncingSwitch = true;
                        if ("1".equals(resultValue)) {
                            // As with the push switch, the listener ignores this change. Values
                            // other than "1" and "0" leave the switch as it is.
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
    private void loadWorkStatus(String userId) {
        // ResultValue "1" and "0" pick the two labels, and any other value leaves the label
        // unchanged.
        HttpRequestUtils.httpGet(ConstantValue.getWorkingStateUrl + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        if ("1".equals(resultValue)) {
                            workStatusText.setText("工作中");
                        } else if ("0".equals(resultValue)) {
                            workStatusText.setText("休假中");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //检查更新
    private void checkUpdate() {
        // When offline, no request is sent. The loading dialog is hidden again because a manual
        // check showed it first.
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            showToast(R.string.network_not_connected);
            hideLoadingDialog();
            return;
        }
        HttpRequestUtils.httpGet(ConstantValue.getVersionForAndroidUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                //取消检查更新加载框
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 leads to comparing versions.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        // The whole reply is parsed a second time into VersionInfo, whose
                        // ResultValue carries the version code, name and download path.
                        VersionInfo version = gson.fromJson(result, VersionInfo.class);
                        VersionInfo.ViersionDetail versionDetail = version.getResultValue();
                        latestVersionName = versionDetail.getVersionName();
                        //设置版本信息
                        handleVersionInfo(versionDetail);
                    } else {
                        // A nonzero ResultCode is treated the same as finding no newer version.
                        if (manualCheck) {//如果是主动检查的，提示没有检查到新版本
                            showToast("还没有新版本");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is reported only to a manual check.
                    if (manualCheck) {
                        showToast("检查更新失败");
                    }
                }
                if (manualCheck && logoutDialog != null) {
                    logoutDialog.dismiss();
                }
            }
        });
    }

    private void clearJPushAlias() {
        // MainActivity.aliasCounter is passed as the request sequence and then incremented, so
        // each call uses a new number.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasCounter++);
    }

    //退出账户（清除用户数据）
    private void logout() {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        // Only the user id and the logged-in flag are cleared, and other stored values remain.
        Preferences sp = new Preferences(getApplicationContext());
        sp.setUserId("");
        sp.setLogined(false);
        //清除完信息跳转登录页面
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Login is started before finishAllActivity closes the activities the application keeps.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MainApplication.getInstance().finishAllActivity();
    }

    private void loadYiwenVisibility() {
        // The query is built by plain concatenation: the base URL plus the service space id, then
        // userId, serviceNetworkId and serviceNetworkType, each appended without encoding.
        HttpRequestUtils.httpGet(ConstantValue.getYiWenIsEnableUrl +getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        // "1" shows the row and then fetches its label with loadYiwenText, and "0"
                        // hides it. Any other value leaves the row as it is.
                        if ("1".equals(resultValue)) {
                            rl_yiwen.setVisibility(View.VISIBLE);
                            loadYiwenText();
                        } else if ("0".equals(resultValue)) {
                            rl_yiwen.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private PackageInfo getAppPackageInfo() {
        // Returns null when the lookup throws NameNotFoundException.
        PackageInfo packageInfo = null;
        PackageManager pm = getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Posts a JSON body such as {"UserID":"42","IsTracking":"1"}. On ResultCode 0 the switch keeps
     * its new state. Any other code flips it back with isSyncingSwitch raised, so the revert is
     * not sent again. Example: the user turns tracking on and the server answers with code 1, so
     * the switch returns to off and no second request is made.
     */
    private void updateTrackingSetting(String userId, final boolean isTracking) {
        String url = ConstantValue.setTrackStateUrl;
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        if (isTracking) {
            params.put("IsTracking", "1");
        }
        else {
            params.put("IsTracking", "0");
        }
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null or non-JSON reply leaves the switch in the user's new state.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            if (isTracking) {
                            } else {
                            }
                        } else {
                            isSyncingSwitch = true;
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
    /**
     * 获取意问开关状态
     */
    private void loadYiwenText() {
        // Builds the query like loadYiwenVisibility but without serviceNetworkType. "1" and "0"
        // choose the two labels of tv_yiwen, and other values change nothing.
        HttpRequestUtils.httpGet(ConstantValue.getYiWenIsShowUrl + getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        if ("1".equals(resultValue)) {
                            tv_yiwen.setText("显示");
                        } else if ("0".equals(resultValue)) {
                            tv_yiwen.setText("不显示");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindSwitchListeners() {
        // Tracking changes are sent to the server through updateTrackingSetting, which puts the
        // switch back if the server rejects the change.
        trackingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isSyncingSwitch) {
                    return;
                }
                // isChecked is the switch's new state, and it is sent with the current user id.
                updateTrackingSetting(getPreferences().getUserId(), isChecked);
            }
        });
        workorderPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isSyncingSwitch) {
                    return;
                }
                // The push SDK is resumed or stopped on the device before the server is told, so
                // the local change stands even if the request fails.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                updateReceivePush(getPreferences().getUserId(), isChecked);
            }
        });
    }

    //弹出注销对话框
    public void showLogoutDialog() {
        // One dialog is created on first use and then reused, and the layout and both button
        // listeners are installed after show each time it opens.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(mContext).create();
        }
        logoutDialog.show();
        logoutDialog.setContentView(R.layout.dialog_layout_2);
        //退出系统
        logoutDialog.findViewById(R.id.bt_tuichuxitong).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The alias, tracking and badge are cleared before logout, which dismisses this
                // dialog and closes the app's activities.
                clearJPushAlias();
                stopTracking();  //停止轨迹追踪
                ShortcutBadger.applyCount(mContext, 0);
                logout();
            }

        });
        //退出应用
        logoutDialog.findViewById(R.id.bt_tuichuyinyong).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This keeps the stored user id and logged-in flag, and only the badge is reset
                // before the process exits.
                ShortcutBadger.applyCount(mContext, 0);
                exitApp();
            }
        });

    }

    //停止轨迹追踪
    public void stopTracking() {
        // Passes traceListener, which holds a value only after addListneer has run.
        app.mClient.stopGather(traceListener);
        app.mClient.stopRealTimeLoc();
    }
    private OnTraceListener traceListener=null;
    @Override
    public void addListneer() {
        // Each callback only logs its status and message, and none of them changes state in this
        // screen.
        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {}

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {}

            @Override
            //开启轨迹回调
            public void onStartTraceCallback(int status, String message) {
                LogUtils.log("gton","退出onStartTraceCallback:"+message+",status:"+status);
            }

            @Override
            //停止轨迹回调
            public void onStopTraceCallback(int status, String message) {
                LogUtils.log("gton","退出onStopTraceCallback:"+message+",status:"+status);
            }

            @Override
            //开启轨迹采集回调
            public void onStartGatherCallback(int status, String message) {
                LogUtils.log("gton","退出onStartTraceCallback:"+message+",status:"+status);
            }

            @Override
            //停止轨迹采集回调
            public void onStopGatherCallback(int status, String message) {
                LogUtils.log("gton","退出onStopGatherCallback:"+message+",status:"+status);
            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };
    }
    /**
     * Polls download progress. The first message comes 2 s after the download starts, then one
     * more each second while progress is below 100. At 100 or more it closes the dialog, resets it
     * to 0 and stops rescheduling. Because it is created with the no-argument constructor, it uses
     * the looper of the thread that builds the activity.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == progressMessageWhat) {
                float progress = DownloadProgressUtil.getDownloadProgress(downloadId, downloadManager);
                if (progress >= 100) {
                    //关掉下载进度框,重置进度状态
                    if (downloadRemindDialog != null && downloadRemindDialog.isShowing()) {
                        // Progress is reset only when the dialog is still showing at completion.
                        downloadRemindDialog.dismiss();
                        downloadRemindDialog.updateProgress(0);
                    }

                } else {
                    sendEmptyMessageDelayed(progressMessageWhat, 1000);
                    // The cast drops the fraction, so 57.8 shows as 57.
                    downloadRemindDialog.updateProgress((int) progress);
                }
            }
        }
    };

    /**
     * Shows or hides the work-order settings block, which follows the server's push flag on load
     * and after each accepted change.
     */
    private void setWorkorderLayoutVisible(boolean isVisible) {
        if (isVisible) {
            workorderLayout.setVisibility(View.VISIBLE);
        } else {
            workorderLayout.setVisibility(View.GONE);
        }
    }

    //更新工单状态语音图标
    private void updateVoiceReportText(JSONObject jsonObject) throws JSONException {
        // "1" picks the first label, and every other value, not just "0", picks the second.
        if (jsonObject.getString("ResultValue").equals("1")) {
            voiceReportText.setText("语音播报");
        } else {
            voiceReportText.setText("提示音");
        }
    }

    //处理版本信息
    private void handleVersionInfo(VersionInfo.ViersionDetail versionDetail) throws JSONException {
        // Versions are compared by integer code, not by name. Example: with 12 installed and 13 on
        // the server, a manual check shows the update dialog and a background check shows the red
        // dot. A server code of 12 or lower gives a toast, and only on a manual check.
        int latestVersionCode = versionDetail.getVersionCode();
        // Stored for the download that the update dialog starts.
        downloadPath = versionDetail.getDownLoadPath();
        PackageInfo packageInfo = getAppPackageInfo();
        if (packageInfo.versionCode < latestVersionCode) {
            if (manualCheck) {
                showUpdateDialog(versionDetail);
            } else {
                img_update.setVisibility(View.VISIBLE);
            }
        } else {
            if (manualCheck) {
                showToast("还没有新版本");
            }
        }

    }

    private void showUpdateDialog(VersionInfo.ViersionDetail versionDetail) {
        // The listener runs when the user accepts the update. It enqueues the download, records
        // the version name under updateVersionName, shows the progress dialog and schedules the
        // first poll.
        DialogUtils.showVersionUpdateDialog(this, versionDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateUtils != null) {
                    String latestVersionName = SystemSettingActivity.this.latestVersionName;
                    //开启下载
                    downloadId = updateUtils.enqueueDownload(downloadPath, latestVersionName);
                    //记录下载的版本名
                    getPreferences().setString("updateVersionName", latestVersionName);
                }
                if (downloadRemindDialog != null && !downloadRemindDialog.isShowing()) {

                    downloadRemindDialog.show();
                }
                //开始延时更新下载进度
                progressHandler.sendEmptyMessageDelayed(progressMessageWhat, 2000);
            }
        }, false);
    }

    //退出应用
    public void exitApp() {
        // System.exit ends the process right after the activities are asked to finish, so it does
        // not wait for their lifecycle callbacks.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        MainApplication.getInstance().finishAllActivity();
        System.exit(0);
    }
    /**
     * 设置工单推送接口
     *
     * @param id
     * @param isChecked 是否勾选
     */
    private void updateReceivePush(String id, final boolean isChecked) {
        // Posts {"userId":...,"IsReceivePush":"1" or "0"}; the key here is userId, not UserID as
        // in updateTrackingSetting. On ResultCode 0 the stored WorkorderPushStatus and the layout
        // follow the new state. Any other code, a null reply or bad JSON changes nothing, and the
        // switch stays where the user left it.
        String url = ConstantValue.updateReceivePushUrl;
        Map<String, String> params = new HashMap<>();
        params.put("userId", id);
        if (isChecked) {
            params.put("IsReceivePush", "1");
        } else {
            params.put("IsReceivePush", "0");
        }
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            if (isChecked) {
                                //记录下已设置
                                getPreferences().setBoolean("WorkorderPushStatus", true);
                            } else {
                                getPreferences().setBoolean("WorkorderPushStatus", false);
                            }
                            setWorkorderLayoutVisible(isChecked);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
