/*
 * Process-wide application object: onCreate stores this instance for getInstance, along with the
 * application context, the notification manager and a Preferences object. When
 * preferences.getBoolean("first") is true, onCreate pre-initializes Umeng and runs initSdk.
 * initSdk sets up the map SDK, builds the tracking notification, creates the trace client and a
 * Trace for serviceId and entityName, and configures sharing. Activities registered in several
 * lists are later finished one list at a time, and getTag hands out increasing integers.
 */
package com.elneto.esh.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDexApplication;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.utils.Preferences;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.xutils.x;

public class MainApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; getInstance and the static fields of Constants depend on it being
     * set first.
     */
    private static MainApplication mInstance;
    /**
     * Built by initNotification and passed to mTrace; it stays null when the first-run branch of
     * initSdk is skipped.
     */
    private Notification notification = null;

    /**
     * Activities added through addActivity and removed by removeActiivty or finishActivity;
     * finishAllActivity and onTerminate finish every entry.
     */
    private List<Activity> activities = new ArrayList<>();
    private List<Activity> registActivities = new ArrayList<>();        //注册页面
    private Map<String, Activity> activityMap = new HashMap<>();         //记录baseActivity

    /**
     * Each of these three lists pairs with an add method and a close method that finishes every
     * entry and then clears the list.
     */
    private List<Activity> editConstracts = new ArrayList<>();
    private List<Activity> detailActivity = new ArrayList<>();
    private List<Activity> detailAccessoryUsed = new ArrayList<>();

    public Context mContext = null;
    // 鹰眼轨迹服务ID
    public long serviceId = 0L;

    public static NotificationManager nm;

    public static int screenWidth;
    public static int screenHeight;

    /**
     * Backs getTag; it starts at 0, so the first tag issued is 1.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();
    public static MainApplication getInstance() {
        return mInstance;
    }

    public Preferences preferences;

    /**
     * Passing null key and trust managers makes the TLS context use the platform defaults, and its
     * socket factory becomes the default for HttpsURLConnection instances created afterwards. Any
     * exception is swallowed, which leaves the previous default factory in place.
     */
    public static void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that code reached during the rest of onCreate can already call
        // getInstance.
        mInstance = this;
        mContext = getApplicationContext();
        nm = (NotificationManager) MainApplication.this.getSystemService(NOTIFICATION_SERVICE);
        x.Ext.init(this);
        x.Ext.setDebug(false);
        preferences = new Preferences(this);
        // SDK setup happens only when this flag is true; otherwise mClient and mTrace stay null.
        if(preferences.getBoolean("first")){
            /**
             * 友盟预初始化
             */
            UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "Umeng");
            //初始化sdk
            initSdk();


        }
        handleSSLHandshake();

    }

    /**
     * 初始化sdk
     */
    public void initSdk() {
        // The same flag is checked again, so calling initSdk from elsewhere while it is false does
        // nothing.
        if (preferences.getBoolean("first")){
            entityName = getEntityName();
            SDKInitializer.setAgreePrivacy(this, true);
            // 初始化 context 信息
            try {
                // A BaiduMapSDKException is only printed, so setup still continues with the
                // coordinate type, notification, trace client and sharing.
                SDKInitializer.initialize(this);
            } catch (BaiduMapSDKException e) {
                e.printStackTrace();
            }
            //经纬度类型设置
            SDKInitializer.setCoordType(CoordType.BD09LL);
            //个人隐私保护声明
            LocationClient.setAgreePrivacy(true);
            //通知栏
            initNotification();
            //初始化百度轨迹
            mClient = new LBSTraceClient(mContext);
            //初始化轨迹服务
            mTrace = new Trace(serviceId, entityName);
            // Relies on initNotification having run just above; before that call the field is
            // null.
            mTrace.setNotification(notification);
            //初始化友盟分享
            initUMShare();
        }
    }

    /**
     * Turns on Umeng logging and initializes it for phone devices. It then registers WeChat and QQ
     * credentials, and both share files through the com.elneto.esh.provider authority.
     */
    private void initUMShare(){
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.elneto.esh.provider");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.elneto.esh.provider");
        Tencent.setIsPermissionGranted(true);
    }

    // 通知栏
    @TargetApi(16)
    private void initNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);

        NotificationCompat.Builder startBuilder;
        // Created with channel id trace; on Android O and later the id is switched to trace2 once
        // that channel is created.
        startBuilder = new NotificationCompat.Builder(this,"trace");

        // Tapping the notification opens this app's system settings details page, which matches
        // the content text.
        Intent nfIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        nfIntent.setData(Uri.parse("package:" + getPackageName()));

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.applogo);
        NotificationManager nm = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        startBuilder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)); // 设置PendingIntent
        startBuilder.setContentTitle("易售后"); // 设置下拉列表里的标题
        startBuilder.setSmallIcon(R.mipmap.trace_end_icon); // 设置状态栏内的小图标
        startBuilder.setContentText("点击即可了解详情或停止应用"); // 设置上下文内容
        startBuilder.setOngoing(false);
        // Notification channels exist only from API 26, and channel creation is skipped if the
        // manager lookup returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm != null) {
                //创建 通知通道
                NotificationChannel notificationChannel = new NotificationChannel("trace2","后台运行",NotificationManager.IMPORTANCE_MIN);
                nm.createNotificationChannel(notificationChannel);

                notificationChannel.setSound(null,null);
                startBuilder.setChannelId("trace2");

            }
        }

        notification = startBuilder.build();
    }

    public String getEntityName() {
        return preferences.getBaiduMapCorrelationId();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Finishes every tracked activity, then ends the process with System.exit(0).
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

    /**
     * 关闭注册页面
     */
    public void closeRegistActivity() {
        // Finishes each registration page in order, then clears the list so that a later close
        // call does not finish them again.
        for (int i = 0; i < registActivities.size(); i++) {
            registActivities.get(i).finish();
        }
        registActivities.clear();
    }

    /**
     * 添加注册页面
     *
     * @param activity 要添加的页面
     */
    public void addRegistActivity(Activity activity) {
        registActivities.add(activity);
    }

    /**
     * 添加一个页面
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 从集合中移除一个页面
     *
     * @param activity
     */
    public void removeActiivty(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭一个页面
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // Does nothing for a null or untracked activity; a tracked one is removed from the list
        // before finish is called.
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
            activity.finish();
        }
    }


    /**
     * 关闭所有 页面 退出
     */
    public void finishAllActivity() {
        // Unlike the group close methods, this leaves the finished activities in the list until
        // removeActiivty is called.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 获取一个页面
     *
     * @param tag
     * @return
     */
    public Activity getActivity(String tag) {
        return activityMap.get(tag);
    }

    public void addActivity(String tag, Activity activity) {
        activityMap.put(tag, activity);
    }


    public void addEditConstractActivity(Activity activity) {
        editConstracts.add(activity);
    }

    public void closeEditConstractActivity() {
        for (Activity activity : editConstracts) {
            activity.finish();
        }
        editConstracts.clear();
    }

    public void addDetailActivity(Activity activity) {
        detailActivity.add(activity);
    }

    public void closeDetailActivity() {
        for (Activity activity : detailActivity) {
            activity.finish();
        }
        detailActivity.clear();
    }

    public void addAccessoryActivity(Activity activity) {
        detailAccessoryUsed.add(activity);
    }

    public void closeAllAccessoryActivity() {
        for (Activity activity : detailAccessoryUsed) {
            activity.finish();
        }
        detailAccessoryUsed.clear();
    }

    //轨迹追踪（开启服务、上传位置、开启采集等方法）需要用到的参数
    //初始化轨迹服务客户端
    public LBSTraceClient mClient = null;
    public String entityName = "Entity";
    boolean isNeedObjectStorage = false;
    // 鹰眼服务类
    public Trace mTrace = null;

    /**
     * 更新鹰眼服务Trace的实体名称
     */
    public void setEntityName() {
        //设置实体名称
        this.mTrace.setEntityName(preferences.getBaiduMapCorrelationId());
    }

    /**
     * 获取唯一tag
     *
     * @return
     */
    public int getTag() {
        // The atomic increment gives distinct values even across threads, such as 1, 2, 3; past
        // Integer.MAX_VALUE it wraps to negative numbers.
        return mSequenceGenerator.incrementAndGet();
    }

}
