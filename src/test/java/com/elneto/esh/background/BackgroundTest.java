/*
 * Robolectric tests for the app's screenless paths, each started the way Android starts it: a real
 * broadcast, or MainActivity built from the intent that the backend rule's signIn returns. Each
 * test first seeds state through Preferences, system-service shadows or the server's store. It
 * then triggers the path and either idles the main looper or polls with Backend.waitUntil before
 * asserting. The backend rule and the application object are the shared state.
 */
package com.elneto.esh.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.location.Location;
import android.location.LocationManager;

import android.app.Dialog;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.backend.BackendStore;
import com.elneto.esh.testing.Backend;
import com.google.gson.JsonElement;
import com.elneto.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Handlers with no screen, reached as the manifest registers them: push receiver and download receiver. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * The rule supplies the server whose store the location check reads, and signIn's intent,
     * which MainActivity is built from.
     */
    @Rule public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every record of every entity in the server's store for a LastLat field whose string
     * value equals the latitude set below. It returns false when nothing matches, so it serves
     * both as the polling condition and as the final assertion.
     */
    private boolean locationReported() {
        for (String entity : backend.server().store().entities()) {
            for (JsonElement r : backend.server().store().records(entity)) {
                if (r.getAsJsonObject().has("LastLat") && "30.5728".equals(r.getAsJsonObject().get("LastLat").getAsString())) {
                    return true; // the fix's latitude, which no seeded record holds
                }
            }
        }
        return false;
    }

    @Test
    public void mainScreenReportsTheDevicesLocation() {
        // The grant and the provider's last location are set before the activity is built, so they
        // are already in place when setup runs.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5728);
        fix.setLongitude(104.0668);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Intent main = backend.signIn();
        // setup runs create, start and resume. The upload may complete later, so the next line
        // polls the store.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // waitUntil may give up without a match, so the assertion that follows is what fails the
        // test.
        Backend.waitUntil(this::locationReported);
        assertTrue(locationReported());
    }

    /**
     * Builds a push intent for this app: both the category and the package are the app's own, and
     * the payload goes under the push library's message extra.
     */
    private Intent push(String action, String message) {
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        return intent;
    }

    @Test
    public void pushMessageIsNotifiedAndReBroadcast() {
        // Turns the WorkorderPushStatus preference on before any push is sent. The tap test and
        // the removal test seed it the same way.
        new Preferences(app).setBoolean("WorkorderPushStatus", true);
        List<Intent> relayed = new ArrayList<>();
        // Records each intent that the app re-broadcasts on the relay action, so the size check
        // proves the push was relayed exactly once.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter("com.elneto.esh.MESSAGE_RECEIVED_ACTION"));
        // The payload's MessageTitle is expected back as the notification's content text, and the
        // whole string as the relayed extra.
        String message = "{\"MessageTitle\":\"新工单 GD0002\",\"IsPushVoice\":false,\"MessageType\":0}";
        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED, message));
        // Idling delivers the queued broadcasts. Without it, both the relayed list and the
        // notification list would still be empty.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
        assertEquals(message, relayed.get(0).getStringExtra(JPushInterface.EXTRA_MESSAGE));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新工单 GD0002", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void tappedPushOpensMainActivity() {
        new Preferences(app).setBoolean("WorkorderPushStatus", true);
        // A tapped notification is expected to start MainActivity with Push set to true and the
        // message passed through unchanged.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"MessageType\":0}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("Push", false));
        assertEquals("{\"MessageType\":0}", opened.getStringExtra(JPushInterface.EXTRA_MESSAGE));
    }

    @Test
    public void downloadedUpdateGoesToTheInstaller() throws Exception {
        // updateVersionName fixes the expected file name: "5.0.5" leads to 5.0.5.apk under
        // downloadAPP. The file is created so that it exists when the completion arrives.
        new Preferences(app).setString("updateVersionName", "5.0.5");
        File apk = new File(app.getExternalFilesDir("downloadAPP"), "5.0.5.apk");
        assertTrue(apk.createNewFile());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id ties this request to the completion broadcast sent below.
        long id = downloads.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://backend.vendor.example/files/esh-5.0.5.apk")));
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL); // the update's own download, finished
        // The installer intent is expected to use ACTION_VIEW with the package-archive type, and
        // its data must end in the file's name.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("5.0.5.apk"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newerVersionIsOfferedAndDownloaded() {
        // Seeds a version record through the store's own handler, as a POST to
        // Common/CreateVersionForAndroid. The test expects a dialog titled with its VersionName.
        BackendStore.Call version = new BackendStore.Call();
        version.controller = "Common";
        version.action = "CreateVersionForAndroid";
        version.method = "POST";
        version.params.addProperty("VersionCode", 99999);
        version.params.addProperty("VersionName", "5.0.5");
        version.params.addProperty("UpdateContent", "修复已知问题");
        version.params.addProperty("DownLoadPath", backend.server().baseUrl() + "/files/esh-5.0.5.apk");
        backend.server().store().handle(version);
        Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本5.0.5", ((TextView) offer.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Title, content, cancel and confirm must read down the dialog in that order; the
        // phone-sized qualifiers give it a real layout.
        com.elneto.esh.customer.CustomerJobsTest.readsDown(offer.getWindow().getDecorView(), "发现新版本5.0.5", offer.findViewById(R.id.tv_dialog_content), "取消", "确定");
        // Confirming is expected to enqueue exactly one download from DownLoadPath. It also stores
        // VersionName under updateVersionName, the key the completion test reads.
        Backend.touch(offer.findViewById(R.id.tv_dialog_confirm));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/files/esh-5.0.5.apk"));
        assertEquals("5.0.5", new Preferences(app).getStringValue("updateVersionName"));
    }

    @Test
    public void removalFromTheSpaceSignsOut() {
        // The activity is kept so the test can read the next activity it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup().get();
        new Preferences(app).setBoolean("WorkorderPushStatus", true);
        // The push body is the signed-in user's id, which is expected to raise the removal dialog.
        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED, new Preferences(app).getUserId()));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_message) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您已被移除演示服务空间服务空间", ((TextView) notice.findViewById(R.id.tv_user_message)).getText().toString());
        Backend.tap(notice.findViewById(R.id.btn_confim));
        // Confirming must start LoginActivity and clear the logged-in flag.
        assertEquals(com.elneto.esh.activity.launch.LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!new Preferences(app).getLogined());
    }

    @Test
    public void mainScreenResumesPushUnderTheUsersAlias() {
        Intent main = backend.signIn();
        // Push is stopped before setup, so the check afterwards proves that MainActivity resumes
        // it.
        JPushInterface.stopPush(app);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(!JPushInterface.isPushStopped(app));
        // The alias is read back from that preferences file's alias key. It must equal the user
        // name and be non-empty, so an empty name cannot pass.
        String alias = app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null);
        assertEquals(new Preferences(app).getUserName(), alias);
        assertTrue(alias.length() > 0);
    }

    @Test
    public void resumeReadsTheUsersPushSetting() {
        Intent main = backend.signIn();
        Preferences preferences = new Preferences(app);
        // Precondition: the setting is off after signIn, so a later true can only come from the
        // main screen.
        assertTrue(!preferences.getBoolean("WorkorderPushStatus"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The main screen may write the setting only after a server reply, hence the polling.
        Backend.waitUntil(() -> preferences.getBoolean("WorkorderPushStatus"));
        assertTrue(preferences.getBoolean("WorkorderPushStatus"));
    }
}
