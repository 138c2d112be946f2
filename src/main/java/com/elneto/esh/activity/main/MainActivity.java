/*
 * Runs the app's main screen: five tab fragments share one container under five bottom bars, and
 * each tab switch hides every fragment and shows one. Setup needs initView before addListneer,
 * because app is assigned there and startTraceService reads it, and initFragment before
 * handleNotificationOpened inside initData. HTTP callbacks either save server state in Preferences
 * or post EventBus MessageEvents, which onMessageEvent turns into badge and dot changes. Baidu
 * location fixes fill latitude and longitude, which traceTimer and loadTrackInitParam send to the
 * server, while the trace listener starts GPS gathering once the trace service reports it is
 * running. Push payloads are parsed, the user is moved to the message's service space, and the
 * detail screen for the message type is opened.
 */
package com.elneto.esh.activity.main;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.activity.application.project.cost.ProjectCostDetailActivity;
import com.elneto.esh.activity.application.project.materialplan.ProjectMaterialPlanDetailActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormDetailActivity;
import com.elneto.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormDetailActivity;
import com.elneto.esh.activity.home.HomeChangePwdActivity;
import com.elneto.esh.activity.home.HomeChangePwdPhoneActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.mine.ChangePasswordActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.home.HomePwdBean;
import com.elneto.esh.domain.home.SpaceTransferResult;
import com.elneto.esh.domain.home.TrackAnalysisParam;
import com.elneto.esh.domain.home.TrackInitParam;
import com.elneto.esh.domain.home.WorkSpaceInfo;
import com.elneto.esh.domain.mine.MineRedBean;
import com.elneto.esh.domain.mine.VersionInfo;
import com.elneto.esh.domain.msg.MsgMainBean;
import com.elneto.esh.domain.workorder.ReceptingWorkOrderCountBean;
import com.elneto.esh.fragment.home.FragmentHelperIndex;
import com.elneto.esh.fragment.home.FragmentHome;
import com.elneto.esh.fragment.mine.FragmentMeIndex;
import com.elneto.esh.fragment.msg.FragmentMsgIndex;
import com.elneto.esh.fragment.workorder.FragmentWorkOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.AppUpdateUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.DownloadProgressUtil;
import com.elneto.esh.utils.DownloadRemindDialog;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.view.popanddialog.home.MainBottomBar;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the five bottom bars share one onClick, which dispatches on
 * the view id.
 */
public class MainActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Static, so it keeps counting across instances. Each JPush setAlias or deleteAlias call
     * passes the current value as the sequence number and then increments it; for example, the
     * first alias call uses 1 and leaves 2.
     */
    public static int aliasCounter = 1;
    /**
     * Assigned by MainActivity$$ViewBinder from the R.id.bottom_* views, and left package-private
     * so the binder can write them.
     */
    MainBottomBar bottomHelper;
    MainBottomBar bottomMe;
    MainBottomBar bottomOrder;
    MainBottomBar bottom_msg;
    MainBottomBar bottomindex;
    private FragmentHelperIndex helperFragment;
    private FragmentMeIndex meFragment;
    private FragmentHome homeFragment;
    private FragmentWorkOrder workOrderFragment;
    private FragmentMsgIndex msgFragment;
    private FragmentManager fragmentManager;
    ImageView img_mine_tip;
    /**
     * Filled in initView in tab order home, order, helper, messages, me; resetBottomBars walks it
     * to put every bar back to alpha 1.
     */
    private List<MainBottomBar> bottomBars = new ArrayList<>();
    /**
     * ringMessageWhat and downloadProgressWhat are the what values mMessageHandler switches on; a
     * message with any other value is ignored there.
     */
    private final int ringMessageWhat = 406;
    private boolean homeSelected = true;

    private boolean needReloadOnRestart = false;
    /**
     * Replaced in full on each successful loadServiceSpaces response, and then scanned by
     * saveDefaultServiceSpace.
     */
    private List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems = new ArrayList<>();
    /**
     * Intent extra name whose string onNewIntent passes to handlePushExtra.
     */
    private String jsonDataKey = "JsonData";
    /**
     * Kept so showSpaceConfirmDialog can refuse to open a second dialog while one is still
     * showing.
     */
    private Dialog spaceConfimDialog;
    private DownloadRemindDialog downloadRemindDialog;
    public final int downloadProgressWhat = 100001;
    public final int reservedMessageWhat = 100011;
    private AppUpdateUtils appUpdateUtils;
    private DownloadManager downloadManager;
    /**
     * Id returned by AppUpdateUtils.enqueueDownload; mMessageHandler polls DownloadManager with it
     * until progress reaches 100.
     */
    private long downloadId;
    private MainApplication app;

    TextView tv_msg_num;
    //工单未读提示
    TextView tv_workerNoticeTip;
    /**
     * Text form of the last fix, built with "" + double, so 31.23 becomes "31.23". These stay null
     * until the first callback, which the report paths check with TextUtils.isEmpty before parsing
     * them back with Double.valueOf.
     */
    private String latitude;
    private String longitude;
    private BDLocation lastLocation;
    /**
     * Only records the newest fix. Reporting happens in traceTimer and loadTrackInitParam, which
     * read latitude, longitude and lastLocation.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            latitude = "" + bdLocation.getLatitude();
            longitude = "" + bdLocation.getLongitude();
            lastLocation = bdLocation;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Points the five bottom bars at onClick, builds traceListener, and then starts the trace
     * service. traceListener must exist before startTraceService, because it is handed to
     * startTrace here and later to startGather and stopGather.
     */
    @Override
    public void addListneer() {
        bottomindex.setOnClickListener(this);
        bottomOrder.setOnClickListener(this);
        bottomHelper.setOnClickListener(this);
        bottom_msg.setOnClickListener(this);
        bottomMe.setOnClickListener(this);
        traceListener = new OnTraceListener() {
            @Override
            public void onStartGatherCallback(int status, String message) {
                LogUtils.log("gton", "onStartGatherCallback:" + message + ",status:" + status);
                // Status 0 and 12003 both count as success. Any other status marks gathering as
                // stopped and retries at most once per successful trace start. For example, a
                // first failure calls startGather again; a second failure leaves gatherStarted
                // false until onStartTraceCallback runs again and clears gatherRetried.
                if (status != 0 && status != 12003) {
                    gatherStarted = false;
                    // 采集开启失败时重试
                    if (traceStarted && !gatherRetried) {
                        gatherRetried = true;
                        startGather();
                    }
                } else {
                    gatherStarted = true;
                    gatherRetried = false;
                }
            }

            @Override
            public void onStartTraceCallback(int status, String message) {
                LogUtils.log("gton", "onStartTraceCallback:" + message + ",status:" + status);
                // Status 0 or 10006 is taken as the trace service running. Only then is gathering
                // started, since startGather does nothing while traceStarted is false.
                if (status == 0 || status == 10006) {
                    traceStarted = true;
                    gatherRetried = false;
                    startGather();
                }
            }

            // The other trace callbacks are left empty, so bind, BOS-init, push and stop results
            // from the trace service have no effect here.
            @Override
            public void onBindServiceCallback(int status, String message) {
            }

            @Override
            public void onInitBOSCallback(int status, String message) {
            }

            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
            }

            @Override
            public void onStopGatherCallback(int status, String message) {
            }

            @Override
            public void onStopTraceCallback(int status, String message) {
            }
        };
        startTraceService();
    }

    /**
     * Runs startup once per instance. initFragment comes first because selectTab, reached through
     * handleNotificationOpened, uses fragmentManager and the fragments it creates.
     */
    @Override
    public void initData() {
        initFragment();
        // The receiver registered here is unregistered in onDestroy, so this must run before the
        // activity can be destroyed.
        registerMessageReceiver();
        checkUserInfo();
        checkVersionUpdate();
        checkPasswordTip();
        // The first run comes 5 ms later, then one every 180 * 1000 = 180000 ms, that is every
        // three minutes, on the Timer's own thread. A TimerTask can be scheduled only once, so
        // timerTask ties this to a single initData call per instance.
        mTimer = new Timer();
        mTimer.schedule(timerTask, 5, 180 * 1000);
        handleNotificationOpened();
        startLocationReportTimer();
        // SpaceCache is emptied here at startup and again on each CHANGE_SPACE event.
        getPreferences().setString("SpaceCache", "");
        loadCityFilter();
    }

    /**
     * Registers the activity with MainApplication's list and with EventBus before any request can
     * post to it. It also sets app, which startTraceService and every trace call read.
     */
    @Override
    public void initView() {
        MainApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        //获取到MainApplication单例
        app = (MainApplication) getApplicationContext();
        appUpdateUtils = new AppUpdateUtils(this);
        downloadRemindDialog = new DownloadRemindDialog(this);

        //初始化
        bottomBars.add(bottomindex);
        bottomBars.add(bottomOrder);
        bottomBars.add(bottomHelper);
        bottomBars.add(bottom_msg);
        bottomBars.add(bottomMe);

        // Every bar is set to alpha 1 and then the home bar to 0. Throughout this class, the
        // selected tab is the one left at alpha 0.
        resetBottomBars();
        bottomindex.setBottomViewNormalAlpha(0f);
        //下载管理器
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private MessageReceiver messageReceiver;
    private RxPermissions rxPermissions;

    /**
     * Adds all five fragments to frame_home once and hides each one, then shows homeFragment in
     * the same commit, so home is the only visible fragment. Later tab changes go through
     * switchFragment, which only hides and shows these same instances, so each fragment keeps its
     * state between tabs.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        helperFragment = new FragmentHelperIndex();
        meFragment = new FragmentMeIndex();
        workOrderFragment = new FragmentWorkOrder();
        msgFragment = new FragmentMsgIndex();
        homeFragment = new FragmentHome();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_home, helperFragment);
        transaction.hide(helperFragment);

        transaction.add(R.id.frame_home, meFragment);
        transaction.hide(meFragment);

        transaction.add(R.id.frame_home, workOrderFragment);
        transaction.hide(workOrderFragment);

        transaction.add(R.id.frame_home, msgFragment);
        transaction.hide(msgFragment);

        transaction.add(R.id.frame_home, homeFragment);
        transaction.hide(homeFragment);

        transaction.show(homeFragment);
        transaction.commit();

    }

    /**
     * Called from showHomeTab after the other bars have been reset; it marks home as selected and
     * brings homeFragment forward.
     */
    private void showHomeFragment() {
        homeSelected = true;
        switchFragment(R.id.frame_home, homeFragment);
        bottomindex.setBottomViewNormalAlpha(0f);
    }

    /**
     * Undoes what initData and initView set up. It unregisters messageReceiver, dismisses the
     * download dialog, and drops pending handler messages so download polling stops. It also
     * cancels mTimer, clears the trace listener before stopTrace so no further trace callbacks
     * reach this activity, and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
        if (downloadRemindDialog != null && downloadRemindDialog.isShowing()) {
            downloadRemindDialog.dismiss();
        }
        mMessageHandler.removeCallbacksAndMessages(null);
        MainApplication.getInstance().removeActiivty(this);
        if (mTimer != null) {
            mTimer.cancel();
        }

        // 停止服务
        app.mClient.setOnTraceListener(null);
        app.mClient.stopTrace(app.mTrace, null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Back sends the user to the launcher with a HOME intent and returns true, so this activity is
     * not finished and keeps its state. Other keys take the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.addCategory(Intent.CATEGORY_HOME);

            startActivity(intent);

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //在这里处理你获得到的消息，消息的类型与你定义的一致，否则EventBus无法调用到这个函数
    //声明需要在主线程被执行的函数要加这个注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // CHANGE_SPACE, which checkWorkSpace posts after every successful check, re-validates the
        // user, resets the trace entity name, re-checks location permission and YiWen access, and
        // clears SpaceCache.
        if (msg.getMessage().equals("CHANGE_SPACE")) {
            LogUtils.log("gton", "切换空间");
            checkUserInfo();
            //空间变化重新设置名称
            app.setEntityName();
            checkLocationPermission();
            checkYiWenSpace();
            getPreferences().setString("SpaceCache", "");
        } else if (msg.getMessage().equals("LOCATION_YES")) {
            // Both location answers lead to the same re-check; checkLocationPermission reads the
            // granted state itself instead of trusting the event.
            checkLocationPermission();
        } else if (msg.getMessage().equals("LOCATION_NO")) {
            checkLocationPermission();
        } else if (msg.getMessage().equals("HOME_UN_READ")) {
            msg.getCode();
        } else if (msg.getMessage().equals("MSG_UN_READ")) {
            // Counts arrive in MessageEvent.getCode. Message counts go to the tab badge and order
            // counts to the tip dot. For MINE_UN_READ, any value above zero shows the dot and zero
            // or less hides it.
            showMsgNum(msg.getCode());
        } else if (msg.getMessage().equals("ORDER_UN_READ")) {
            showWorkerNoticeTip(msg.getCode());
        } else if (msg.getMessage().equals("MINE_UN_READ")) {
            if (msg.getCode() > 0) {
                img_mine_tip.setVisibility(View.VISIBLE);
            } else {
                img_mine_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setIntent makes later getIntent calls return the new intent. The JsonData extra goes to
     * handlePushExtra, which does nothing when it is null or empty.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        setIntent(intent);

        Log.e("mainactivity", "onNewIntent: ");

        Log.e("PushMessageReceiver", "到了首页" + intent);
        intent.getIntExtra("fragment_type", -1);
        String jsonData = intent.getStringExtra(jsonDataKey);
        handlePushExtra(jsonData);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needReloadOnRestart) {
            resetBottomBars();
            homeSelected = true;
            bottomindex.setBottomViewNormalAlpha(0f);
            needReloadOnRestart = false;
        }
    }

    /**
     * Runs on every return to this screen. Push is resumed if JPush was stopped, the alias is
     * re-sent, and badges, service spaces, workspace status, push setting and YiWen access are
     * reloaded. A successful checkWorkSpace also posts CHANGE_SPACE, which runs checkYiWenSpace
     * and checkUserInfo again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        setPushAlias();//JPush
        loadMineRedPoint();
        loadUnreadMessageCount();//获取消息未读
        loadServiceSpaces(getPreferences().getUserId());//获取服务空间名称
        checkWorkSpace(getPreferences().getServiceSpaceId());
        loadPushStatus(getPreferences().getUserId());
        loadReceptingWorkOrderCount(); //接活未读数
        checkYiWenSpace();
    }

    private void setPushAlias() {
        // The stored user name is the alias. aliasCounter++ passes the current value and then
        // increments it, so repeated resumes send 1, 2, 3 and so on.
        String alias = getPreferences().getUserName();
        JPushInterface.setAlias(this, aliasCounter++, alias);
    }

    /**
     * 获取"我的"页面的红点状态
     */
    private void loadMineRedPoint() {
        HttpRequestUtils.httpGet(ConstantValue.getVersionAndLogReminderUrl + getPreferences().getServiceSpaceId()
            + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
            + "&userid=" + getPreferences().getUserId()
            + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            // On a failed request, a non-zero ResultCode or bad JSON, all three flags are posted
            // as 0, so a dot from an earlier response does not stay on screen.
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        MineRedBean mineRedBean = new Gson().fromJson(s, MineRedBean.class);
                        // MINE_UN_READ is 1 when either flag is set, and the other two events each
                        // carry one flag alone. For example, new log true and new version false
                        // posts 1, 1 and 0. Of the three, only MINE_UN_READ is handled in this
                        // class.
                        if (!mineRedBean.getResultValue().isNewUpdateLog() && !mineRedBean.getResultValue().isNewVersion()) {
                            EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 1));
                        }
                        if (mineRedBean.getResultValue().isNewUpdateLog()) {
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 1));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                        }
                        if (mineRedBean.getResultValue().isNewVersion()) {
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 1));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                        EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                        EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent("MINE_UN_READ", 0));
                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_LOG_UN_READ", 0));
                    EventBus.getDefault().post(new MessageEvent("MINE_UPDATE_UN_READ", 0));
                }
            }
        });
    }

    /**
     * Measured in seconds; the default 300 gives the 300000 ms report period.
     */
    private int packInterval = 300;//位置上传间隔时间

    private Timer traceTimer = new Timer();

    /**
     * The first run comes 5000 ms after initData, then one every packInterval * 1000 ms, which is
     * 300000 ms with the default. The period is read once here, so later packInterval values from
     * loadTrackInitParam do not change this timer's rate.
     */
    private void startLocationReportTimer() {
        traceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reports only when the stored GetLocation flag and needLocation are both set and
                // a non-zero latitude and a longitude exist. needLocation starts false, so nothing
                // is sent before loadTrackInitParam succeeds.
                if (getPreferences().isGetLocation() && !TextUtils.isEmpty(latitude)) {
                    if (!TextUtils.isEmpty(longitude) && Double.valueOf(latitude) != 0 && needLocation) {
                        reportLocation();
                    }
                }
            }
        }, 5000, packInterval * 1000);
    }

    /**
     * With fine location granted, it loads the track settings and starts Baidu location; without
     * the permission, it only stops GPS gathering. It is called from onMessageEvent and from
     * timerTask every three minutes.
     */
    private void checkLocationPermission() {
        //判断用户是否给定权限
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
            getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName()));
        if (permission) {
            //获取轨迹服务端初始化基本参数
            loadTrackInitParam();
            startLocation();
        } else {
            stopGather();
        }
    }

    /**
     * Null until addListneer assigns it. startTraceService, startGather, stopGather and
     * checkUserInfo all pass it to app.mClient.
     */
    private OnTraceListener traceListener = null;

    /**
     * The entity name must be set on app.mTrace before startTrace. The outcome arrives in
     * traceListener.onStartTraceCallback, which then starts gathering.
     */
    private void startTraceService() {
        // 设置entityName
        app.mTrace.setEntityName(app.getEntityName());
        //开启轨迹服务
        app.mClient.startTrace(app.mTrace, traceListener);
    }


    /**
     * 获取轨迹服务端初始化基本参数,保存
     */
    private void loadTrackInitParam() {
        HttpRequestUtils.httpGet(ConstantValue.getTrackGatherInfoUrl + getPreferences().getServiceSpaceId() +
            "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero ResultCode returns before any field is written, so needLocation,
                    // packInterval and the stored intervals keep their earlier values.
                    if (resultCode != 0) {
                        return;
                    }
                    TrackInitParam trackInitParam = new Gson().fromJson(s, TrackInitParam.class);
                    getPreferences().setGatherInterval(trackInitParam.getResultValue().getGatherInterval());
                    getPreferences().setPackInterval(trackInitParam.getResultValue().getPackInterval());
                    // Location is needed if the server sets either IsNeedLoaction or GetLoaction.
                    needLocation = trackInitParam.getResultValue().isIsNeedLoaction()
                        || trackInitParam.getResultValue().isGetLoaction();
                    // packInterval takes the smaller of the two intervals, and the location one on
                    // a tie. For example, PackInterval 120 and LoactionPackInterval 60 gives 60,
                    // while 120 and 120 gives 120.
                    if (trackInitParam.getResultValue().getLoactionPackInterval() > trackInitParam.getResultValue().getPackInterval()) {
                        packInterval = trackInitParam.getResultValue().getPackInterval();
                    } else {
                        packInterval = trackInitParam.getResultValue().getLoactionPackInterval();
                    }
                    //上报位置或者停止手机gps采集器
                    if (needLocation && !TextUtils.isEmpty(latitude) && Double.valueOf(latitude) != 0) {
                        // Reached when location is needed and a non-zero latitude exists: a report
                        // goes out now instead of waiting for traceTimer. When location is not
                        // needed, the next branch stops gathering; when it is needed but no fix
                        // exists yet, neither happens.
                        reportLocation();
                    } else if (!needLocation) {
                        stopGather();
                    }
                    // GetLocation and the location interval are saved after the report decision.
                    // traceTimer reads the flag through isGetLocation on its next run.
                    getPreferences().setGetLocation(trackInitParam.getResultValue().isGetLoaction());
                    getPreferences().setLocationPackInterval(trackInitParam.getResultValue().getLoactionPackInterval());
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts false and is set only in loadTrackInitParam's success path; traceTimer and the
     * immediate report both require it.
     */
    private boolean needLocation;
    private boolean traceStarted;//轨迹服务是否开启
    private boolean gatherStarted; // 采集是否开启
    /**
     * Set when a failed gather start has been retried once. A successful gather start or trace
     * start clears it, which allows one retry again.
     */
    private boolean gatherRetried;

    private LocationClient locationClient;

    /**
     * One LocationClient is reused across calls. The options are rebuilt, the listener registered
     * and start() called each time checkLocationPermission finds the permission granted. Fixes
     * come back in bd09ll coordinates with address fields, which reportLocation sends on.
     */
    private void startLocation() {
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(this);
            } catch (Exception i) {
                i.printStackTrace();
            }
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setPriority(1);
        option.disableCache(false);

        //设置locationClientOption
        locationClient.setLocOption(option);

        //注册LocationListener监听器
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 开启手机gps采集器
     */
    private void startGather() {
        // Does nothing before the trace service has started; onStartTraceCallback calls it again
        // once traceStarted is true.
        if (traceStarted) {
            // 轨迹服务开启后,启动手机gps采集器
            app.mClient.startGather(traceListener);
        }
    }
    private void stopGather() {
        // Stops gathering whatever traceStarted or gatherStarted currently hold; the result
        // arrives in traceListener.onStopGatherCallback.
        app.mClient.stopGather(traceListener);
    }

    private void loadCityFilter() {
        // Fetches the city list and hides the loading dialog in onFinished. Only a zero ResultCode
        // leads to parsing the body.
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode != 0) {
                            return;
                        }
                        CityFilterBean cityFilterBean = new Gson().fromJson(s, CityFilterBean.class);
                    } catch (JSONException i) {
                        i.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 上报在首页的坐标
     */
    private void reportLocation() {
        // The user id is sent under both ID and userId, and the network type as a string. The
        // coordinates are the strings stored by locationListener.
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("LastLat", latitude);
        urlParams.put("LastLng", longitude);
        urlParams.put("ID", getPreferences().getUserId());
        urlParams.put("BaiduMapCorrelationID", getPreferences().getBaiduMapCorrelationId());
        urlParams.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        urlParams.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        urlParams.put("serviceNetworkType", "" + getPreferences().getServiceNetworkType());
        urlParams.put("userId", getPreferences().getUserId());
        LogUtils.log("首页自动上报维度：", latitude);
        //上传行政区域地址
        if (lastLocation != null) {
            // The administrative address fields are added only once a fix has been received;
            // before that, the server gets coordinates and ids alone.
            urlParams.put("adcode", lastLocation.getAdCode());
            urlParams.put("address", lastLocation.getAddrStr());
            urlParams.put("city", lastLocation.getCity());
            urlParams.put("cityCode", lastLocation.getCityCode());
            urlParams.put("country", lastLocation.getCountry());
            urlParams.put("countryCode", lastLocation.getCountryCode());
            urlParams.put("district", lastLocation.getDistrict());
            urlParams.put("province", lastLocation.getProvince());
            urlParams.put("street", lastLocation.getStreet());
            urlParams.put("streetNumber", lastLocation.getStreetNumber());
            urlParams.put("town", lastLocation.getTown());
        }

        HttpRequestUtils.httpPostJson(ConstantValue.updateLocationInfoUrl, new Gson().toJson(urlParams), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // The response is only parsed. A non-zero ResultCode or bad JSON is dropped,
                    // and the next report comes from traceTimer's next run.
                    if (resultCode != 0) {
                        return;
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    private void loadUnreadMessageCount() {
        // ResultCode -1 hides the badge; any other result has its per-type counts summed by
        // countUnread. Exceptions, including a count that is not a number, are printed and leave
        // the badge unchanged.
        HttpRequestUtils.httpGet(ConstantValue.getMessageAccountsUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    MsgMainBean msgMainBean = new Gson().fromJson(s, MsgMainBean.class);
                    if (msgMainBean.getResultCode() == -1) {
                        showMsgNum(0);
                    } else {
                        countUnread(msgMainBean.getResultValue());
                    }
                } catch (Exception i) {
                    i.printStackTrace();
                }
            }
        });

    }

    /**
     * Adds up the counts of message types that are not set to do-not-disturb. Any such count
     * containing "+" sets the total to 999 and stops, and showMsgNum shows that as 99+. For
     * example, counts "3" and "5" plus a muted "10" give 8, while "3" followed by "99+" gives 999.
     */
    private void countUnread(List<MsgMainBean.ResultValueBean> resultValue) {
        int sumNum = 0;
        for (int i = 0; i < resultValue.size(); i++) {
            boolean DontDisturbType = resultValue.get(i).isIsDontDisturb();
            if (!DontDisturbType) {
                if (resultValue.get(i).getCount().contains("+")) {
                    sumNum = 999;
                    break;
                }
                sumNum += Integer.valueOf(resultValue.get(i).getCount());
            }
        }
        showMsgNum(sumNum);
    }

    /**
     * Values 1 to 99 show the number, values above 99 show 99+, and zero or less hides the badge.
     * For example, 8 shows "8" and 150 shows "99+".
     */
    private void showMsgNum(int sumNum) {
        if (sumNum > 0 && sumNum <= 99) {
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText("" + sumNum);
        } else if (sumNum > 99) {
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText("99+");
        } else {
            tv_msg_num.setVisibility(View.GONE);
        }
    }

    /**
     * 获取提示修改密码的信息
     */
    private void checkPasswordTip() {
        HttpRequestUtils.httpGet(ConstantValue.checkAccountSecureUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero ResultCode shows nothing. Any Type other than 0 opens the
                    // password dialog, whose buttons act on the same Type.
                    if (resultCode != 0) {
                        return;
                    }
                    HomePwdBean.ResultValue resultValue = new Gson().fromJson(s, HomePwdBean.class).getResultValue();
                    if (resultValue.getType() != 0) {
                        showPwdDialog(resultValue);
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the session at startup and on each CHANGE_SPACE, sending the stored login code with
     * the user, space and network ids. Only a zero ResultCode is acted on.
     */
    private void checkUserInfo() {
        HttpRequestUtils.httpGet(ConstantValue.getUserUrl + getPreferences().getUserId() +
            "&LoginUniqueCode=" + getPreferences().getLoginUniqueCode() + "&serviceSpaceId=" +
            getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode != 0) {
                        return;
                    }
                    UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                    // The BaiduMap correlation id saved here is the one reportLocation sends. The
                    // entity name is reset after it, before any logout check.
                    getPreferences().setBaiduMapCorrelationId(userInfo.getResultValue().getBaiduMapCorrelationID());
                    app.setEntityName();// 重新设置entityName
                    // When the server marks the session as logged out, the teardown removes the
                    // JPush alias, stops gathering and real-time location, and sets the icon badge
                    // to 0. It then clears the stored login code and logged-in flag, opens
                    // LoginActivity as a new task, and finishes every activity; exceptions in this
                    // teardown are swallowed.
                    if (userInfo.getResultValue().isLoginOut()) {
                        try {
                            JPushInterface.deleteAlias(mContext, aliasCounter++);
                            app.mClient.stopGather(traceListener);
                            app.mClient.stopRealTimeLoc();
                            // 关闭角标
                            ShortcutBadger.applyCount(mContext, 0);
                            Preferences preferences = new Preferences(getApplicationContext());
                            preferences.setLoginUniqueCode("");
                            preferences.setLogined(false);
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            showToast("您的账号在其他地方登录了");
                            MainApplication.getInstance().finishAllActivity();
                        } catch (Exception d) {
                        }
                    }
                    // A server password that differs from the one login saved (in the server's
                    // form) also ends the session, using the same teardown as above.
                    if (!userInfo.getResultValue().getPassword().equals(getPreferences().getUserSecretPsd())) {
                        try {
                            JPushInterface.deleteAlias(mContext, aliasCounter++);
                            // 停止采集
                            app.mClient.stopGather(traceListener);
                            // 停止实时定位
                            app.mClient.stopRealTimeLoc();
                            // 关闭角标
                            ShortcutBadger.applyCount(mContext, 0);
                            Preferences preferences = new Preferences(getApplicationContext());
                            preferences.setLoginUniqueCode("");
                            preferences.setLogined(false);

                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            showToast("请重新登录");
                            MainApplication.getInstance().finishAllActivity();
                        } catch (Exception d) {
                        }
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    //检查版本更新
    private void checkVersionUpdate() {
        HttpRequestUtils.httpGet(ConstantValue.getVersionForAndroidUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode != 0) {
                        return;
                    }
                    VersionInfo versionInfo = new Gson().fromJson(s, VersionInfo.class);
                    VersionInfo.ViersionDetail versionDetail = versionInfo.getResultValue();
                    // The update dialog appears only when the server's versionCode is strictly
                    // greater than the installed one. For example, 12 against 11 shows it, while
                    // an equal code shows nothing.
                    if (versionDetail.getVersionCode() > getAppPackageInfo().versionCode) {
                        showUpdateDialog(versionDetail);
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when the package manager cannot find this package.
     */
    private PackageInfo getAppPackageInfo() {
        PackageInfo packageInfo = null;
        PackageManager packageManager = this.getPackageManager();

        try {
            // 获取当前应用的包信息
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException i) {
            i.printStackTrace();
        }

        return packageInfo;
    }

    //极光推送消息打开的通知
    private void handleNotificationOpened() {
        // Reads the push payload from the intent's data URI or, when that is empty, from the
        // JMessageExtra extra. With neither present, the method returns without reporting
        // anything.
        Log.d("gton", "用户点击打开了通知");
        String sdkExtra = null;
        if (getIntent().getData() != null) {
            sdkExtra = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(sdkExtra) && getIntent().getExtras() != null)

            sdkExtra = getIntent().getExtras().getString("JMessageExtra");

        if (TextUtils.isEmpty(sdkExtra)) return;


        try {
            // msg_id and rom_type are used to report the open to JPush, and n_extras carries the
            // app's own payload. Missing keys give optString's and optInt's defaults, while
            // invalid JSON skips the whole block.
            JSONObject extraJson = new JSONObject(sdkExtra);
            String msgId = extraJson.optString("msg_id");
            byte romType = (byte) extraJson.optInt("rom_type");
            String extras = extraJson.optString("n_extras");
            JPushInterface.reportNotificationOpened(this, msgId, romType, sdkExtra);
            //返回到首页
            selectTab(1);
            // The home tab is selected before the payload is handled, so the tab bar already shows
            // home when the detail screen opens.
            handlePushExtra(extras);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 切换底部标签页
     *
     * @param position
     */
    private void selectTab(int position) {
        // Positions 1 to 5 map to home, orders, helper, messages and me. Any other value only
        // resets every bar to alpha 1 and leaves the visible fragment as it is. For example,
        // selectTab(3) sets the helper bar to 0 and shows helperFragment.
        resetBottomBars();
        if (position == 1) {
            resetBottomBars();
            bottomindex.setBottomViewNormalAlpha(0f);
            homeSelected = true;
            orderTabSelected = false;
            switchFragment(R.id.frame_home, homeFragment);
        } else if (position == 2) {
            bottomOrder.setBottomViewNormalAlpha(0f);
            homeSelected = false;
            orderTabSelected = true;
            switchFragment(R.id.frame_home, workOrderFragment);
        } else if (position == 3) {
            bottomHelper.setBottomViewNormalAlpha(0f);
            homeSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.frame_home, helperFragment);
        } else if (position == 4) {
            bottom_msg.setBottomViewNormalAlpha(0f);
            homeSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.frame_home, msgFragment);
        } else if (position == 5) {
            bottomMe.setBottomViewNormalAlpha(0f);
            homeSelected = false;
            orderTabSelected = false;
            switchFragment(R.id.frame_home, meFragment);
        }
    }

    private void loadServiceSpaces(String userId) {
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceListByUserUrl + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode != 0) {
                        return;
                    }
                    ServiceSpsce spsce = new Gson().fromJson(s, ServiceSpsce.class);
                    if (spsce.getResultValue() == null) {
                        return;
                    }
                    // The cached list is cleared and refilled only after a zero ResultCode and a
                    // non-null list; in every other case the previous list stays.
                    List<ServiceSpsce.ServiceSpaceItem> tempItems = spsce.getResultValue();
                    serviceSpaceItems.clear();
                    serviceSpaceItems.addAll(tempItems);
                    saveDefaultServiceSpace(serviceSpaceItems);
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the id and name of each item marked as default. With several defaults, the last one
     * in the list wins; with none, the stored space is left unchanged.
     */
    private void saveDefaultServiceSpace(List<ServiceSpsce.ServiceSpaceItem> serviceSpaceItems) {
        for (int i = 0; i < serviceSpaceItems.size(); i++) {
            if (serviceSpaceItems.get(i).isDefaulted()) {
                getPreferences().setString("ServiceSpaceID", serviceSpaceItems.get(i).getID());
                getPreferences().setString("ServiceSpaceName", serviceSpaceItems.get(i).getServiceSpaceName());
            }
        }
    }

    private void checkWorkSpace(final String serviceSpaceId) {
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceUrlByOrganization + serviceSpaceId + "&staffId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            WorkSpaceInfo workSpaceInfo = new Gson().fromJson(s, WorkSpaceInfo.class);
                            // The names are saved before the checks, so the removal message below
                            // reads the ServiceSpaceName that was just stored.
                            getPreferences().setString("ServiceSpaceName", workSpaceInfo.getResultValue().getName());
                            getPreferences().setString("NetworkName", workSpaceInfo.getResultValue().getNetworkName());
                            getPreferences().setString("EditionName", workSpaceInfo.getResultValue().getEditionName());
                            boolean isExpire = workSpaceInfo.getResultValue().getIsExpire();
                            boolean hasNetwork = workSpaceInfo.getResultValue().isHasNetwork();
                            boolean disable = workSpaceInfo.getResultValue().isDisable();
                            // showSpaceConfirmDialog returns early while a dialog is showing, so
                            // when several conditions hold only the first message appears. For
                            // example, a space that is both expired and disabled shows only the
                            // expiry text.
                            if (isExpire) {
                                showSpaceConfirmDialog("当前服务空间已过期，请重新登录进入可用空间。");
                            }
                            if (!hasNetwork) {
                                String contactPhone = "您已被移除" + getPreferences().getStringValue("ServiceSpaceName") + "服务空间";
                                showSpaceConfirmDialog(contactPhone);
                            }
                            if (disable) {
                                showSpaceConfirmDialog("当前服务空间不支持服务网点");
                            }
                            // Posted on every zero ResultCode, even after a dialog was shown, so
                            // onMessageEvent re-runs the user, location and YiWen checks.
                            EventBus.getDefault().post(new MessageEvent("CHANGE_SPACE"));
                        } else if (jsonObject.getInt("ResultCode") == -2) {
                            // ResultCode -2 gets its own dialog; any other non-zero code does
                            // nothing.
                            showSpaceConfirmDialog("当前服务空间不存在，请重新登录");
                        }
                    } catch (JSONException i) {
                        i.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 是否开启消息推送
     *
     * @param staffid
     */
    private void loadPushStatus(String staffid) {
        HttpRequestUtils.httpGet(ConstantValue.getReceivePushStateUrl + staffid, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("TAG", "receivePushState:" + s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            int resultValue = jsonObject.getInt("ResultValue");
                            // A ResultValue of 1 stores true and any other number stores false. A
                            // non-zero ResultCode leaves the stored WorkorderPushStatus as it was.
                            if (resultValue == 1) {
                                getPreferences().setBoolean("WorkorderPushStatus", true);
                            } else {
                                getPreferences().setBoolean("WorkorderPushStatus", false);
                            }
                        }
                    } catch (JSONException i) {
                        i.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Follows the same steps as the other show*Tab methods: reset all bars, clear the selection
     * flags, switch the fragment, then set this bar to alpha 0.
     */
    private void showMeTab() {
        resetBottomBars();
        homeSelected = false;
        orderTabSelected = false;
        switchFragment(R.id.frame_home, meFragment);
        bottomMe.setBottomViewNormalAlpha(0f);
    }

    /**
     * Decides whether the YiWen view is shown. A failed request, a non-zero ResultCode or a
     * ResultValue of "0" stores ShowAi 3 and hides the view, and "1" hands over to checkYiWenUser.
     * A stored ShowAi of 2 returns without changing anything, and other ResultValue strings also
     * leave things as they are.
     */
    private void checkYiWenSpace() {
        HttpRequestUtils.httpGet(ConstantValue.getYiWenIsEnableUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
            + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                getPreferences().setShowAi(3);
                hideYiWenView();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        if (getPreferences().getShowAi() == 2) {
                            return;
                        } else {
                            String value = jsonObject.getString("ResultValue");
                            if ("1".equals(value)) {
                                checkYiWenUser();
                            } else if ("0".equals(value)) {
                                getPreferences().setShowAi(3);
                                hideYiWenView();
                            }
                        }
                    } else {
                        getPreferences().setShowAi(3);
                        hideYiWenView();
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * The payload is JSON whose extra field is itself a JSON string, so it is parsed a second
     * time; for example, extra may hold ServiceSpaceId s1, WorkOrderId w1, RelationID r1 and
     * MessageType 1. All four keys are required, so a missing one throws JSONException and the
     * push is dropped.
     */
    private void handlePushExtra(String resultValue) {
        try {
            if (!TextUtils.isEmpty(resultValue)) {
                JSONObject jsonObject = new JSONObject(resultValue);
                String extra = jsonObject.getString("extra");
                JSONObject jsonObject1 = new JSONObject(extra);
                String serviceSpaceId = jsonObject1.getString("ServiceSpaceId");
                workOrderId = jsonObject1.getString("WorkOrderId");
                relationId = jsonObject1.getString("RelationID");
                String organizationId = getPreferences().getStringValue("OrganizationID");
                String staffId = getPreferences().getUserId();
                int messageType = jsonObject1.getInt("MessageType");
                transferSpace(serviceSpaceId, organizationId, staffId, messageType);
            }
        } catch (JSONException i) {
            i.printStackTrace();
        }

    }

    /**
     * Set by handlePushExtra and read later in transferSpace's callback. A second push that
     * arrives before that callback replaces them, so the callback uses the latest values.
     */
    private String workOrderId;
    private String relationId;

    private void showHelperTab() {
        resetBottomBars();
        orderTabSelected = false;
        homeSelected = false;
        switchFragment(R.id.frame_home, helperFragment);
        bottomHelper.setBottomViewNormalAlpha(0f);
    }

    /**
     * After showing home, the order tip is hidden unless CommonUtil.isShowWorkOrderTip says it
     * should stay.
     */
    private void showHomeTab() {
        resetBottomBars();
        showHomeFragment();
        orderTabSelected = false;
        if (!CommonUtil.isShowWorkOrderTip(this)) {
            tv_workerNoticeTip.setVisibility(View.GONE);
        }
    }

    private void showMsgTab() {
        resetBottomBars();
        homeSelected = false;
        orderTabSelected = false;
        switchFragment(R.id.frame_home, msgFragment);
        bottom_msg.setBottomViewNormalAlpha(0f);
    }

    private void showOrderTab() {
        resetBottomBars();
        orderTabSelected = true;
        homeSelected = false;
        switchFragment(R.id.frame_home, workOrderFragment);
        bottomOrder.setBottomViewNormalAlpha(0f);
    }

    /**
     * Only one space dialog is shown at a time; a call made while it is showing is dropped along
     * with its message.
     */
    private void showSpaceConfirmDialog(String s) {
        if (spaceConfimDialog != null && spaceConfimDialog.isShowing()) {
            return;
        }
        spaceConfimDialog = new Dialog(this, R.style.Dialog_Fullscreen);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_space_tip, null);
        TextView tv_delText = contentView.findViewById(R.id.tv_delText);
        tv_delText.setText(s);
        contentView.findViewById(R.id.tv_warning_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming clears the logged-in flag, opens LoginActivity and finishes this
                // activity. Because touches outside don't close the dialog, this button is the way
                // out.
                if (spaceConfimDialog.isShowing()) {
                    spaceConfimDialog.dismiss();
                }
                getPreferences().setLogined(false);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        spaceConfimDialog.setContentView(contentView);
        spaceConfimDialog.setCanceledOnTouchOutside(false);
        if (spaceConfimDialog != null && !spaceConfimDialog.isShowing()) {
            spaceConfimDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Home, orders and helper also re-check the current service space, which can end in a
        // space dialog or CHANGE_SPACE. Messages and me only switch tabs.
        switch (v.getId()) {
            case R.id.bottom_index:
                showHomeTab();//首页
                checkWorkSpace(getPreferences().getServiceSpaceId());
                break;
            case R.id.bottom_order:
                checkWorkSpace(getPreferences().getServiceSpaceId());
                showOrderTab(); //工单
                break;
            case R.id.bottom_helper:
                checkWorkSpace(getPreferences().getServiceSpaceId());
                showHelperTab(); //小助手
                break;
            case R.id.bottom_msg:
                showMsgTab();//消息
                break;
            case R.id.bottom_me:
                showMeTab();//我的
                break;
        }
    }

    /**
     * Listens only for com.elneto.esh.MESSAGE_RECEIVED_ACTION, registered with
     * IntentFilter.SYSTEM_HIGH_PRIORITY. It is called from initData and undone in onDestroy.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
        registerReceiver(messageReceiver, intentFilter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On a new message, the home fragment is refreshed by calling its onResume directly,
            // then the badge and the service spaces reload. Nothing happens until initFragment has
            // created homeFragment.
            if ("com.elneto.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                if (homeFragment != null) {
                    homeFragment.onResume();
                    loadUnreadMessageCount();
                    loadServiceSpaces(getPreferences().getUserId());
                }
            }
        }
    }

    /**
     * Hides all five fragments and shows the given one in a single commit, so exactly one tab is
     * visible. fragment must be one of the five added in initFragment.
     */
    private void switchFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(helperFragment);
        transaction.hide(meFragment);
        transaction.hide(workOrderFragment);
        transaction.hide(msgFragment);
        transaction.hide(homeFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    private void showWorkerNoticeTip(int resultValue) {
        // Any count above zero shows the tip, the same way in both branches; zero or less hides
        // it.
        if (resultValue > 0 && resultValue <= 99) {
            tv_workerNoticeTip.setVisibility(View.VISIBLE);
        } else if (resultValue > 99) {
            tv_workerNoticeTip.setVisibility(View.VISIBLE);
        } else {
            tv_workerNoticeTip.setVisibility(View.GONE);
        }
    }

    private void loadReceptingWorkOrderCount() {
        HttpRequestUtils.httpGet(ConstantValue.getReceptingWorkOrderCountUrl + "?serviceSpaceId=" +
            getPreferences().getServiceSpaceId() + "&userID=" + getPreferences().getUserId()
            + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode != 0) {
                        return;
                    }
                    ReceptingWorkOrderCountBean receptingWorkOrderCountBean = new Gson().fromJson(s, ReceptingWorkOrderCountBean.class);
                    // A positive count becomes the launcher badge number; zero or a negative value
                    // clears the badge to 0.
                    if (receptingWorkOrderCountBean.getResultValue() > 0) {
                        ShortcutBadger.applyCount(mContext, receptingWorkOrderCountBean.getResultValue());
                    } else {
                        ShortcutBadger.applyCount(mContext, 0);
                    }
                } catch (Exception i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Created during construction on the main thread with no Looper argument, so its messages are
     * handled there.
     */
    private Handler mMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the bundled raw sound through RingtoneManager.
                case ringMessageWhat:
                    Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.susui);
                    Ringtone rt = RingtoneManager.getRingtone(MainApplication.getInstance(), notification);
                    rt.play();
                    break;
                // Polls once a second. Below 100, the dialog shows the progress and another poll
                // is queued 1000 ms later; at 100 or more, polling stops and the dialog is closed
                // and reset to 0. For example, 42.7 shows 42.
                case downloadProgressWhat:
                    float progress = DownloadProgressUtil.getDownloadProgress(downloadId, downloadManager);
                    if (progress >= 100) {
                        if (downloadRemindDialog != null && downloadRemindDialog.isShowing()) {
                            downloadRemindDialog.dismiss();
                            downloadRemindDialog.updateProgress(0);
                        }
                    } else {
                        mMessageHandler.sendEmptyMessageDelayed(downloadProgressWhat, 1000);
                        downloadRemindDialog.updateProgress((int) progress);
                    }
                    break;
            }
        }
    };


    /**
     * Puts every bar back to alpha 1 so callers can set only the selected one to 0. Any exception
     * is printed and the loop stops.
     */
    private void resetBottomBars() {
        try {
            for (int i = 0; i < bottomBars.size(); i++) {
                MainBottomBar mainBottomBar = bottomBars.get(i);
                mainBottomBar.setBottomViewNormalAlpha(1f);
            }
        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    /**
     * 有新版本可以升级
     *
     * @param viersionDetail
     */
    private void showUpdateDialog(final VersionInfo.ViersionDetail viersionDetail) {
        // Confirming enqueues the download, saves its version name, shows the progress dialog, and
        // starts polling through mMessageHandler 2000 ms later.
        DialogUtils.showVersionUpdateDialog(this, viersionDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appUpdateUtils != null) {
                    downloadId = appUpdateUtils.enqueueDownload(viersionDetail.getDownLoadPath(), viersionDetail.getVersionName());
                    getPreferences().setString("updateVersionName", viersionDetail.getVersionName());
                    if (downloadRemindDialog != null && !downloadRemindDialog.isShowing()) {
                        downloadRemindDialog.show();
                    }
                    //启动进度条更新
                    mMessageHandler.sendEmptyMessageDelayed(downloadProgressWhat, 2000);
                }
            }
        }, false);
    }

    private boolean orderTabSelected;

    private void showPwdDialog(final HomePwdBean.ResultValue resultValue) {
        DialogUtils.showPwdDialog(this, resultValue, new DialogUtils.OnPwdClickListener() {
            @Override
            public void onConfirm() {
                // Types 1, 2 and 3 open different password screens. Type 2 passes the stored
                // login phone as "phone".
                if (resultValue.getType() == 1) {
                    Intent intent = new Intent(mContext, HomeChangePwdActivity.class);
                    startActivity(intent);
                } else if (resultValue.getType() == 2) {
                    Intent intent = new Intent(mContext, HomeChangePwdPhoneActivity.class);
                    intent.putExtra("phone", getPreferences().getUserPhoneNumber());
                    startActivity(intent);
                } else if (resultValue.getType() == 3) {
                    Intent intent = new Intent(mContext, ChangePasswordActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onAcknowledge() {
                // Acknowledging acts only for Type 3, where it sends the account check; other
                // types do nothing here.
                if (resultValue.getType() == 3) {
                    submitAccountCheck();
                }
            }
        }, false);
    }

    private void submitAccountCheck() {

        // The phone number goes through EncryUtils.encryptAesToBase64 and the stored password
        // through encryptMd5ThenAes before sending. Only the loading dialog reacts to the result.
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("username", EncryUtils.encryptAesToBase64(getPreferences().getUserPhoneNumber()));
        urlParams.put("password", EncryUtils.encryptMd5ThenAes(getPreferences().getUserPsd()));
        urlParams.put("IsCheckMessageCode", false);

        HttpRequestUtils.httpPostJson(ConstantValue.ACCOUNT_CHECK, new Gson().toJson(urlParams), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });


    }

    /**
     * 切换到消息所属的服务空间后打开对应的详情界面
     *
     * @param serviceSpaceId
     * @param organizationId
     * @param staffId
     */
    private void transferSpace(String serviceSpaceId, String organizationId, String staffId, final int messageType) {
        // Sends the target space with the stored organization and user ids. The detail screen
        // opens only after the server accepts the switch.
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("serviceSpaceId", serviceSpaceId);
        urlParams.put("OrganizationID", organizationId);
        urlParams.put("UserID", staffId);

        HttpRequestUtils.httpPostJson(ConstantValue.transferSpaceUrl, new Gson().toJson(urlParams), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {

                        // The four space values are saved before any screen opens, so Preferences
                        // already point at the new space when the detail activity starts.
                        SpaceTransferResult spaceTransferResult = new Gson().fromJson(s, SpaceTransferResult.class);
                        getPreferences().setString("ServiceSpaceName", spaceTransferResult.getResultValue().getServiceSpaceName());
                        getPreferences().setString("ServiceSpaceID", spaceTransferResult.getResultValue().getServiceSpaceID());
                        getPreferences().setString("ServiceNetworkID", spaceTransferResult.getResultValue().getServiceNetworkID());
                        getPreferences().setInt("ServiceNetworkType", spaceTransferResult.getResultValue().getServiceNetworkType());

                        // Types 0 and 1 open the work order with workOrderId. Every other listed
                        // type passes relationId, mostly under the key id. Types not listed, such
                        // as 33 or 34, show the unsupported-type toast.
                        if (messageType == 0) {
                            openWorkOrderDetail();
                        } else if (messageType == 1) {
                            openWorkOrderDetail();
                        } else if (messageType == 12) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra(AllocationDetailActivity.EXTRA_ID, relationId);
                            startActivity(intent);
                        } else if (messageType == 13) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 14) {
                            Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                            intent.putExtra(AllocationDetailActivity.EXTRA_ID, relationId);
                            startActivity(intent);
                        } else if (messageType == 15) {
                            Intent intent = new Intent(mContext, StaffSettlementFormDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 16) {
                            Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 17) {
                            Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                            intent.putExtra("serviceReminderId", relationId);
                            startActivity(intent);
                        } else if (messageType == 18) {
                            Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 19) {
                            Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 20) {
                            Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 23) {
                            Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 21) {
                            Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 22) {
                            Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 24) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 25) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 26) {
                            Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 27) {
                            Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 28) {
                            Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 29) {
                            Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 30) {
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 31) {
                            Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 32) {
                            Intent intent = new Intent(mContext, ProjectMaterialPlanDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 35) {
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 36) {
                            Intent intent = new Intent(mContext, ProjectWorkHourDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else if (messageType == 37) {
                            Intent intent = new Intent(mContext, ProjectCostDetailActivity.class);
                            intent.putExtra("id", relationId);
                            startActivity(intent);
                        } else {
                            showToast("暂不支持的消息类型");
                        }
                    } else {
                        // A non-zero ResultCode shows the server's ErrorMsg and opens nothing.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the work order from the last push with fragment_type 1, isFragmentIndexOrder true and
     * the stored workOrderId.
     */
    private void openWorkOrderDetail() {
        Intent intent = new Intent(this, WorkOrderDetailActivity.class);
        intent.putExtra("fragment_type", 1);
        intent.putExtra("isFragmentIndexOrder", true);
        intent.putExtra("workOrderId", workOrderId);
        startActivity(intent);
    }

    /**
     * The second YiWen check, for this user. "1" stores ShowAi 1 and shows the view; "0", a
     * non-zero ResultCode or a failed request store 3 and hide it.
     */
    private void checkYiWenUser() {
        HttpRequestUtils.httpGet(ConstantValue.getYiWenIsShowUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
            + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                getPreferences().setShowAi(3);
                hideYiWenView();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        String value = jsonObject.getString("ResultValue");
                        if ("1".equals(value)) {
                            getPreferences().setShowAi(1);
                            showYiWenView();
                        } else if ("0".equals(value)) {
                            getPreferences().setShowAi(3);
                            hideYiWenView();
                        }
                    } else {
                        getPreferences().setShowAi(3);
                        hideYiWenView();
                    }
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }

    private Timer mTimer;

    /**
     * Runs on mTimer's thread rather than the main thread, every three minutes once initData has
     * scheduled it.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            //从服务器获取轨迹配置信息
            checkLocationPermission();
            loadTrackAnalysisParam(getPreferences().getServiceSpaceId());
        }
    };

    /**
     * Copies the server's track analysis settings into Preferences, with RadiusThreshold narrowed
     * to float. A non-zero ResultCode keeps the previous values.
     */
    private void loadTrackAnalysisParam(String serviceSpaceId) {
        HttpRequestUtils.httpGet(ConstantValue.getTrackAnalysisParametersUrl + serviceSpaceId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode != 0) {
                        return;
                    }
                    TrackAnalysisParam trackAnalysisParam = new Gson().fromJson(s, TrackAnalysisParam.class);
                    getPreferences().setOfflineInterval(trackAnalysisParam.getResultValue().getOfflineInterval());
                    getPreferences().setStayRadius(trackAnalysisParam.getResultValue().getStayRadius());
                    getPreferences().setStayTime(trackAnalysisParam.getResultValue().getStayTime());
                    getPreferences().setNeedDenoise(trackAnalysisParam.getResultValue().getProcessOption().isNeedDenoise());
                    getPreferences().setNeedMapMatch(trackAnalysisParam.getResultValue().getProcessOption().isNeedMapMatch());
                    getPreferences().setNeedVacuate(trackAnalysisParam.getResultValue().getProcessOption().isNeedVacuate());
                    getPreferences().setRadiusThreshold((float) trackAnalysisParam.getResultValue().getProcessOption().getRadiusThreshold());
                    getPreferences().setTransportMode(trackAnalysisParam.getResultValue().getProcessOption().getTransportMode());
                } catch (JSONException i) {
                    i.printStackTrace();
                }
            }
        });
    }
}
