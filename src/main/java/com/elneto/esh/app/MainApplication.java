/*
 * Acts as the process-wide Application. onCreate stores the singleton, reads Preferences, starts
 * xUtils and, only if a stored flag allows, JPush. It then starts the Baidu map SDK and trace
 * client, builds the trace notification, installs a default HTTPS socket factory and configures
 * Umeng sharing. Screens add themselves to one of four activity lists, and each list's finish
 * method later closes them as a group. The trace entity name comes from the stored service space
 * id and user id, both at start-up and again through updateTraceEntityName. Static state such as
 * instance and notificationManager stays null until onCreate has run.
 */
package com.elneto.esh.app;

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
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.xutils.x;

public class MainApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MainApplication instance = null;

    public static MainApplication getInstance() {
        return instance;
    }
    /**
     * Built by createTraceNotification and handed to traceService in onCreate.
     */
    private Notification traceNotification = null;
    /**
     * finishRegisteredActivities and onTerminate finish these entries but do not clear the list;
     * an entry leaves it only through removeRegisteredActivity.
     */
    private List<Activity> registeredActivities = new ArrayList<>();
    /**
     * Filled by addRegistrationActivity and emptied by finishRegistActivities once every entry has
     * been finished.
     */
    private List<Activity> registrationActivities = new ArrayList<>();
    private Map<String,Activity> activityMap = new HashMap<>();
    private List<Activity> stackedActivities = new ArrayList<>();
    private List<Activity> secondaryActivities = new ArrayList<>();
    /**
     * Filled by addPrimaryActivity; finishPrimaryActivities finishes every entry and then clears
     * the list, so a second call in a row does nothing.
     */
    private List<Activity> primaryActivities = new ArrayList<>();

    /**
     * Backs nextSequence; it starts at 0, so the first value handed out is 1.
     */
    private AtomicInteger sequenceCounter = new AtomicInteger();

    public Context appContext = null;
    public Preferences preferences;
    //轨迹服务ID
    public long traceServiceId = 209049;
    //entity标识-默认为Entity
    public String entityName = "Entity";
    boolean isTraceStarted = false;
    /**
     * Created in onCreate from traceServiceId and the derived entity name; updateTraceEntityName
     * dereferences it, so that method must not run before onCreate.
     */
    public Trace traceService = null;

    public LBSTraceClient lbsTraceClient = null;

    public static int notifyIdFirst;
    public static NotificationManager notificationManager;
    public static int notifyIdSecond;

    /**
     * Builds a TLS SSLContext and makes its socket factory the default for every
     * HttpsURLConnection created afterwards. Any exception, such as an unavailable algorithm, is
     * swallowed, and the earlier default factory then stays in place.
     */
    public static void trustAllCertificates() {
        try {
            // Use the platform's default trust managers to validate certificate chains
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default set of trusted CA
            // certificates.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Install the default trust managers
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Builds traceNotification; tapping it opens this app's page in system settings. On Android O
     * and later, when the NotificationManager is present, a minimum-importance channel "trace2" is
     * registered and replaces the "trace" id given to the builder, because on those versions a
     * notification needs a registered channel to be shown.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createTraceNotification() {
        Intent nfIntent = new Intent(this, MainActivity.class);


                /** 标准通知栏*/
        NotificationCompat.Builder builder;
        String CHANNEL_ID = "trace";

        //跳转到应用配置界面，可以通知栏开关、横幅等设置
        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + getPackageName()));

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);

        NotificationManager nm = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        PendingIntent pi = PendingIntent.getActivity(this, 0, localIntent, 0);
        builder.setContentIntent(pi).setContentTitle("易售后").setSmallIcon(R.mipmap.ic_launcher).setContentText("点击即可了解详情或停止应用").setShowWhen(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm != null) {
                String CHANNEL_ID2 = "trace2";
                String CHANNEL_NAME2 = "后台运行";
                NotificationChannel nnc = new NotificationChannel(CHANNEL_ID2, CHANNEL_NAME2, NotificationManager.IMPORTANCE_MIN);
                nm.createNotificationChannel(nnc);
                nnc.setSound(null, null);
                builder.setChannelId(CHANNEL_ID2);
            }
        }

        traceNotification = builder.build();

    }
    /**
     * Turns on Umeng logging, initialises Umeng for a phone device, and registers WeChat and
     * QQ/Qzone credentials with the FileProvider authority used for sharing files; it runs last in
     * onCreate.
     */
    private  void  initThirdPartySdks() {
                 UMConfigure.setLogEnabled(true);
                UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
                //微信 appid appsecret
                PlatformConfig.setWXFileProvider("com.elneto.esh.provider");
                PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
                // QQ和Qzone appid appkey
                PlatformConfig.setQQFileProvider("com.elneto.esh.provider");
    }
    /**
     * Appends with no duplicate check, so an activity added twice is held twice.
     */
    public void addPrimaryActivity(Activity activity)
    {
        primaryActivities.add(activity);
    }
    public  void addRegisteredActivity(Activity activity)
    {
        registeredActivities.add(activity);
    }
    /**
     * Calls finish() on every activity in registrationActivities, then empties the list.
     */
    public void finishRegistActivities(){
        LogUtils.log("Application","closeRegistActivity:"+registrationActivities.size());
        for(int i=0;i<registrationActivities.size();i++){

            registrationActivities.get(i).finish();
        }
        registrationActivities.clear();
    }
	    public void finishRegisteredActivities()
    {
        Iterator<Activity> iter=registeredActivities.iterator();
        while(iter.hasNext()){
            Activity activity=iter.next();
            activity.finish();
        }
    }
    /**
     * Joins the stored service space id, an underscore and the user id; for space id "S1" and user
     * id "42" the result is "S1_42". It reads preferences, so it must not run before onCreate has
     * created them.
     */
    public String getEntityName(){
        preferences.getBaiduMapCorrelationId();
        preferences.getBaiduMapCorrelationId();
        return  preferences.getServiceSpaceId() +
                "_"+preferences.getUserId();
    }

    /**
     * Each call atomically returns one more than the previous call, starting at 1; after
     * Integer.MAX_VALUE the next value wraps to Integer.MIN_VALUE.
     */
    public  int nextSequence(){
        return sequenceCounter.incrementAndGet();
    }
    /**
     * Rebuilds the name in the same format as getEntityName from whatever ids preferences hold at
     * the time and gives it to traceService; the entityName field itself keeps its old value.
     */
    public void updateTraceEntityName(){
        String entityName = preferences.getServiceSpaceId()+
                "_"+preferences.getUserId();
        traceService.setEntityName(entityName);
    }
    @Override
    public void onCreate() {

        super.onCreate();
        // Set first, so code reached from the rest of onCreate can already call getInstance.
        instance = this;

        appContext = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
       // x.Ext.init意味着你初始化了xUtils
        x.Ext.init(this);
        x.Ext.setDebug(false);

        JPushInterface.setDebugMode(true);
        Log.e("gton", "onCreate: MainApplication" );
        // Must exist before the WorkorderPushStatus check and getEntityName, because both read it.
        preferences = new Preferences(this);
        if(preferences.getBoolean("WorkorderPushStatus")){
            JPushInterface.init(this);
        }
       entityName = getEntityName();

        SDKInitializer.initialize(appContext);
        //创建通知
        createTraceNotification();
        //初始化轨迹服务
        lbsTraceClient = new LBSTraceClient(appContext);
        //初始化轨迹服务
        traceService = new Trace(traceServiceId, entityName);
        // Relies on createTraceNotification having run above; moving that call below this line
        // would hand the trace a null notification.
        traceService.setNotification(traceNotification);

        // Only HTTPS connections opened after this point use the new default factory, including
        // any opened by the SDKs started earlier.
        trustAllCertificates();
        initThirdPartySdks();


    }




    @Override
    public void onTerminate() {
        super.onTerminate();
        Iterator<Activity> iter=registeredActivities.iterator();
        while(iter.hasNext()){
            Activity activity=iter.next();
            activity.finish();
        }
        System.exit(0);
    }
  public  void finishPrimaryActivities(){
      Iterator<Activity> iter=primaryActivities.iterator();

      while(iter.hasNext()){
          Activity activity=iter.next();
          activity.finish();
      }
      primaryActivities.clear();
  }
  /**
   * secondaryActivities has no remove method, so the list is emptied once its activities are finished.
   */
  public  void finishSecondaryActivities(){
      Iterator<Activity> iter=secondaryActivities.iterator();

      while(iter.hasNext()){
          Activity activity=iter.next();
          activity.finish();
      }
      secondaryActivities.clear();
  }
  /**
   * Removes the first entry equal to the argument; nothing changes if the activity was never
   * added.
   */
  public void  removeRegisteredActivity(Activity activity){
        registeredActivities.remove(activity);
  }
  public void addRegistrationActivity(Activity activity){
      registrationActivities.add(activity);
  }
  public void addSecondaryActivity(Activity activity){
      secondaryActivities.add(activity);
  }
}
