/*
 * Tests of the Messages tab and of the push path that leads from a notification to a record
 * screen. The tab tests host FragmentMsgIndex and compare its rows with the server's records. push
 * broadcasts a JPush message-received intent to the app's own package, and the app's receiver
 * turns it into a notification. tapPush finds that notification by its text, fires its content
 * intent, and hands the resulting intent to the running MainActivity through newIntent. It then
 * drains the started activities until the expected screen appears. Both steps share the shadow
 * application's started queue and notification list, and the test shares Preferences with the app.
 */
package com.elneto.esh.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.msg.MsgLevelActivity;
import com.elneto.esh.activity.msg.MsgLevelSettingActivity;
import com.elneto.esh.activity.msg.MsgSecretaryActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.fragment.msg.FragmentMsgIndex;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The Messages tab: the message accounts with their unread counts; an account opens its messages. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {
    /**
     * Every test signs in through this rule before building any screen.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void accountsListOpensAccountAndMarksRead() {
        backend.signIn();
        FragmentMsgIndex f = FragmentHost.host(new FragmentMsgIndex());
        ListView list = f.getView().findViewById(R.id.list_view);
        // More than two adapter items means the account rows have arrived. The exact count is
        // asserted next.
        Backend.waitUntil(() -> list.getAdapter().getCount() > 2);
        // Three accounts plus the list's own headers and footers.
        assertEquals(3 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
        list.performItemClick(null, 2, 0); // the second account, of type 2
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgLevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ma-2", next.getStringExtra("id"));
        // The row is rebuilt from the adapter, so the count shown is the one loaded before the
        // click marked anything read.
        assertEquals("2", ((android.widget.TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.id_item_text_count)).getText().toString());
        // The third Message record turning IsRead true shows that opening the account posted the
        // read mark.
        Backend.waitUntil(() -> backend.server().store().records("Message").get(2).getAsJsonObject().get("IsRead").getAsBoolean());
        // A new fragment is hosted so the unread counts are loaded again from the server.
        ListView again = FragmentHost.host(new FragmentMsgIndex()).getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> again.getAdapter().getCount() > 2); // its unread count is counted again: none
        // With no unread messages the count view is GONE rather than showing 0.
        assertEquals(android.view.View.GONE, again.getAdapter().getView(2, null, again).findViewById(R.id.id_item_text_count).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pinnedAccountsSettingsShownWithoutChangingThem() {
        backend.signIn();
        FragmentMsgIndex f = FragmentHost.host(new FragmentMsgIndex());
        ListView list = f.getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 2);
        // Snapshot of all account records. The string is compared at the end to prove nothing was
        // written.
        String before = backend.server().store().records("MessageAccount").toString();
        // getChildAt counts visible children, headers included, so index 1 is the second view on
        // screen.
        Backend.touch(list.getChildAt(1)); // 小秘书, pinned
        MsgSecretaryActivity secretary = Screens.next(f.getActivity(), MsgSecretaryActivity.class);
        Backend.touch(((TitleLayout) secretary.findViewById(R.id.tl)).getRight3View()); // its settings
        MsgLevelSettingActivity settings = Screens.next(secretary, MsgLevelSettingActivity.class);
        androidx.appcompat.widget.SwitchCompat top = settings.findViewById(R.id.switch_top);
        // The switch becomes checked only once the settings have loaded and show the account as
        // pinned.
        Backend.waitUntil(top::isChecked);
        // Settling lets any request started by the switch's listener reach the server before the
        // comparison.
        Backend.settle();
        assertEquals(before, backend.server().store().records("MessageAccount").toString()); // nothing posted: only shown
    }

    /** A push as the push SDK hands it to MyReceiver, which shows it as a notification. */
    private static void push(String title, int type, String workOrderId, String relationId) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The extra object is turned into a string and stored as a string value inside the message
        // JSON, so it is nested twice.
        String extra = new org.json.JSONObject().put("ServiceSpaceId", "5f0c7a2e-0000-4000-8000-000000000001")
                .put("WorkOrderId", workOrderId).put("RelationID", relationId).put("MessageType", type).toString();
        String message = new org.json.JSONObject().put("MessageTitle", title).put("IsPushVoice", false).put("extra", extra).toString();
        // The category and setPackage both name the app's own package, so only the app's receivers
        // get the broadcast.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // Idling runs the receiver, so the notification exists when this method returns.
        Backend.idle();
    }

    /**
     * The push's notification tapped: the intent Android hands the running MainActivity (its launch mode brings the
     * tap to onNewIntent), then the screen that opens.
     */
    private Intent tapPush(ActivityController<MainActivity> main, String title, Class<?> opens) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Stays null if no notification carries the title. The flag check or the send call below
        // then throws, which fails the test.
        android.app.Notification shown = null;
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // The push title is compared with the notification's content text, not its title. If
            // several match, the last one is kept.
            shown = title.equals(String.valueOf(shadowOf(n).getContentText())) ? n : shown;
        }
        // Android 12 and later refuse, for a target of 31 or later, a PendingIntent naming neither mutability flag
        assertTrue(app.getApplicationInfo().targetSdkVersion < 31 || (shadowOf(shown.contentIntent).getFlags()
                & (android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_MUTABLE)) != 0);
        // Emptying the queue makes the intent read after send the one the tap started.
        shadowOf(app).clearNextStartedActivities();
        shown.contentIntent.send(); // the tap
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        // Delivers the tapped intent to the already running MainActivity, as Android does for a
        // singleTask activity.
        main.newIntent(tapped);
        // A one-element array lets the lambda store the intent it finds.
        Intent[] opened = {null};
        Backend.waitUntil(() -> {
            // Drains every queued start and keeps the last one naming the expected class. Starts
            // of other screens are discarded.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (opens.getName().equals(i.getComponent().getClassName())) opened[0] = i;
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    @Test
    public void pushTapSwitchesToItsSpaceAndOpensItsRecord() throws Exception {
        // The intent signIn returns is used to launch MainActivity; setup runs it to the resumed
        // state.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup();
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        // Waiting for this preference shows the user's push setting has loaded as on before any
        // push arrives.
        Backend.waitUntil(() -> prefs.getBoolean("WorkorderPushStatus")); // the user's push setting: on
        // Blanking the space name lets the assertion after the first tap prove that the tap
        // switched to the push's space.
        prefs.setString("ServiceSpaceName", "");
        // the tap reaches the running screen: MainActivity is one per task, so Android calls its onNewIntent
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0).launchMode);

        // Type 1 carries a work order id and no relation id.
        push("新工单 GD20260001", 1, "wo-0001", "");
        // Type 17 carries only a relation id, used for the reminder record.
        push("服务提醒：季度巡检提醒", 17, "", "sr-1"); // both shown: each tap opens its own push's record
        Intent order = tapPush(main, "新工单 GD20260001", WorkOrderDetailActivity.class);
        assertEquals("演示服务空间", prefs.getStringValue("ServiceSpaceName"));
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, order).setup().get();
        android.widget.TextView number = detail.findViewById(R.id.text_text_order_number);
        // The number is filled after the record loads; "GD" appears only once it has.
        Backend.waitUntil(() -> number.getText().toString().contains("GD"));
        assertEquals("工单编号：GD20260001", number.getText().toString());

        // The second notification is still present after the first tap, so it can be found and
        // tapped in turn.
        Intent reminder = tapPush(main, "服务提醒：季度巡检提醒", ServiceRemindDetailActivity.class);
        ServiceRemindDetailActivity remind = Robolectric.buildActivity(ServiceRemindDetailActivity.class, reminder).setup().get();
        android.widget.TextView customer = remind.findViewById(R.id.tv_customer);
        Backend.waitUntil(() -> customer.getText().length() > 0);
        assertEquals("华东制冷厂", customer.getText().toString());
    }
}
