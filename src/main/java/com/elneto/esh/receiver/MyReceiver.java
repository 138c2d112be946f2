/*
 * Turns JPush broadcasts into system notifications and in-app broadcasts. onReceive first stores
 * packageName, spHelper and notificationManager, which the helpers rely on, then returns at once
 * if the WorkorderPushStatus preference is false. A custom message is parsed by handlePushMessage
 * and shown through a notification channel on Android 8.0 and later, or through NotificationCompat
 * below that; when tapped, either notification opens MainActivity with the raw payload. Received
 * messages and notifications are also relayed as package-restricted broadcasts, and an opened
 * notification starts MainActivity directly.
 */
package com.elneto.esh.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.R;

public class MyReceiver extends BroadcastReceiver {

    private final int pushNotificationId = 406;
    private int pendingCount = 0;
    private Preferences spHelper;
    private Handler handler = new PushHandler(this);
    String packageName;

    /**
     * Fetched in onReceive; channel creation and notify both use it, so the helpers work only
     * after onReceive has run.
     */
    private NotificationManager notificationManager;
    /**
     * Registers a high-importance channel with lights, badge, vibration and a packaged sound. Once
     * a channel id exists, Android keeps the sound and vibration from its first creation, so edits
     * here do not reach devices that have already created voiceChannel.
     */
    private void createSoundChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLightColor(context.getResources().getColor(com.elneto.esh.R.color.gray_333333));
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            // The first value is the delay before vibrating, and after that on and off alternate:
            // wait 100 ms, vibrate 200 ms, pause 300 ms, vibrate 400 ms.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            Uri uri = Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/" + R.raw.newworkorder);
            mChannel.setDescription(context.getString(R.string.app_name));
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.setSound(uri, audioAttributes);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        packageName = context.getPackageName();
        Bundle bundle = intent.getExtras();

        spHelper = new Preferences(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When the flag is false the receiver returns before it looks at the action, so even a
        // tapped notification does not open MainActivity.
        if (!spHelper.getBoolean("WorkorderPushStatus")) {
            return;
        }
        LogUtils.log("TAG", "onReceive-json-确认：" + intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
        LogUtils.log("TAG", "onReceive-json-WorkorderPushStatus：" + spHelper.getBoolean("WorkorderPushStatus"));
        // The relays below still run when the payload fails to parse, since handlePushMessage
        // catches its own JSONException.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            if (spHelper.getBoolean("WorkorderPushStatus")) {
                handlePushMessage(context, intent);
            }
            sendSpaceChangedBroadcast(context, bundle);
            sendMessageReceivedBroadcast(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            sendMessageReceivedBroadcast(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Forwards all push extras plus Push=true; NEW_TASK is required when an activity is
            // started from a receiver's context.
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtras(bundle);
            mIntent.putExtra("Push", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }

    }

    /**
     * Expects EXTRA_MESSAGE to be a JSON object with a string MessageTitle and a boolean
     * IsPushVoice. For example, {"MessageTitle":"A","IsPushVoice":true} on Android 8.0 goes to
     * showNotification with isVoice true. Bad JSON or a missing key is caught and printed, and no
     * notification is shown.
     */
    private void handlePushMessage(Context context, Intent intent) {
        LogUtils.log("TAG", "json-推送消息：" + intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
        try {
            final JSONObject json = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
            String title = json.getString("MessageTitle");
            boolean isVoice = json.getBoolean("IsPushVoice");
            LogUtils.log("JPush", "doPushMessage-isVoice:" + isVoice);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotification(context, intent, isVoice, title);
            } else {
                showCompatNotification(context, intent, isVoice, title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isVoice selects voiceChannel, which has the packaged sound, or else defaultChannel. The same
     * int id is used as the notification id and the PendingIntent request code, so each post adds
     * a new notification rather than replacing the last.
     */
    public void showNotification(Context context, Intent intent, boolean isVoice, String title) {
        Notification.Builder builder = null;
        Notification notification = null;
        String CHANNEL_ID;
        if (isVoice) {
            CHANNEL_ID = "voiceChannel";
            createSoundChannel(context, CHANNEL_ID);
        } else {
            CHANNEL_ID = "defaultChannel";
            createDefaultChannel(context, CHANNEL_ID);
        }
        // The cast keeps the low 32 bits of the millisecond clock, so the id can be negative and
        // repeats about every 49.7 days; two posts in one millisecond share an id.
        int id = (int) System.currentTimeMillis();
        PendingIntent contentIntent = buildContentIntent(context, intent, id);
        builder = buildNotification(CHANNEL_ID, context, title, contentIntent);
        notification = builder.build();
        applyNotificationBadge(context, notification);
        if (null != builder && notificationManager != null) {
            notificationManager.notify(id, notification);
        }
    }

    private void createDefaultChannel(Context context, String CHANNEL_ID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("defaultChannel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLightColor(context.getResources().getColor(com.elneto.esh.R.color.gray_333333));
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Opens MainActivity with fragment_type 1 and the raw JSON as JsonData. FLAG_UPDATE_CURRENT
     * only refreshes the extras of an existing PendingIntent with the same request code, which the
     * distinct ids avoid.
     */
    private PendingIntent buildContentIntent(Context context, Intent intent, int id) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("fragment_type", 1);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("JsonData", intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
        return PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * setPackage limits delivery to this app's own receivers, and the whole push bundle is copied
     * into the relayed intent.
     */
    private void sendMessageReceivedBroadcast(Context context, Bundle bundle) {
        Intent msgIntent = new Intent("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtras(bundle);
        context.sendBroadcast(msgIntent);
    }

    /**
     * The two-argument Builder needs Android 8.0, which holds here because only showNotification
     * uses it. The app name is the content title and the push title is the content text;
     * auto-cancel removes the notification on tap.
     */
    private Notification.Builder buildNotification(String channelId, Context context, String title, PendingIntent contentIntent) {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setSmallIcon(R.mipmap.applogo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        return builder;
    }

    /**
     * Below 8.0 there are no channels, so sound, lights and vibration are set on each
     * notification. isVoice picks the packaged sound, otherwise the default sound is used; the
     * lights blink green 1000 ms on and 2000 ms off, and the vibration waits 500 ms then runs 1000
     * ms.
     */
    private void showCompatNotification(Context context, Intent intent, boolean isVoice, String title) {
        Notification notification;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Intent mintent = new Intent(context, MainActivity.class);
        mintent.putExtra("fragment_type", 1);
        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mintent.putExtra("JsonData", intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, mintent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle("易售后服务");
        builder.setContentText(title);
        builder.setSmallIcon(R.mipmap.applogo);
        builder.setColor(context.getResources().getColor(com.elneto.esh.R.color.gray_333333));
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo));
        if (isVoice) {
            builder.setSound(Uri.parse("android.resource://" + packageName + "/" + R.raw.newworkorder));
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);
        builder.setLights(Color.GREEN, 1000, 2000);
        builder.setVibrate(new long[]{500, 1000});

        notification = builder.build();
        applyNotificationBadge(context, notification);
        notificationManager.notify(id, notification);
    }

    private void applyNotificationBadge(Context context, Notification notification) {
        // This ORs in auto-cancel, so the other flags the builder set are kept.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Only Xiaomi launchers show the badge count through the notification
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            Preferences mSharedPreferenceHelper = new Preferences(context);
            // For example, a stored NotificationNum of 3 gives a badge of 4; the stored value is
            // read here but not written.
            int notificationNum = mSharedPreferenceHelper.getInt("NotificationNum") + 1;
            ShortcutBadger.applyCount(context, notificationNum);
        }
    }

    /**
     * Sent only for custom messages, and again limited to this app's package.
     */
    private void sendSpaceChangedBroadcast(Context context, Bundle bundle) {
        Intent msgIntent = new Intent("com.elneto.esh.SPACE_CHANGED_ACTION");
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtras(bundle);
        context.sendBroadcast(msgIntent);
    }
}
