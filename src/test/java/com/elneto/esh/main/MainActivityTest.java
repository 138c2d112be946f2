/*
 * Exercises MainActivity once a user has signed in. It covers the five bottom tabs, the guards the
 * server can trigger, the floating assistant icon and its chat, switching the service space,
 * editing the space logo, and gathering a location track. Server-side changes are made by handing
 * a BackendStore.Call straight to the store. The activity is then built, or paused and resumed, so
 * its checks run against the changed server. shownTab finds the tab on screen. askedPasswordChange
 * sets up and taps the server's password prompt, and sentWithChange reads back what the app sent
 * with its ChangePassWord request.
 */
package com.elneto.esh.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.ExchangeSpaceActivity;
import com.elneto.esh.activity.home.HomeChangePwdActivity;
import com.elneto.esh.activity.home.HomeChangePwdPhoneActivity;
import com.elneto.esh.activity.home.YiWenActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.backend.BackendStore;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.common.YiWenMessageBean;
import com.elneto.esh.fragment.home.FragmentHelperIndex;
import com.elneto.esh.fragment.home.FragmentHome;
import com.elneto.esh.fragment.mine.FragmentMeIndex;
import com.elneto.esh.fragment.msg.FragmentMsgIndex;
import com.elneto.esh.fragment.workorder.FragmentWorkOrder;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.Preferences;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start & account: MainActivity after sign-in, its five tabs and its session guard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rule provides the signed-in intent, the server store that tests change directly, and
     * signIn checks after a password change.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the first fragment, in the manager's order, that is not hidden, or null when every
     * one is hidden. This relies on MainActivity hiding the tabs it leaves rather than removing
     * them.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void bottomBarsSwitchTheFiveTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup().get();
        // Lets the sign-in's loads finish before reading the log.
        Backend.settle(); // the sign-in's loads: no reply its reader can't read (HttpCommonCallBackListener logs those)
        // Collects the throwable of every success-callback failure logged under that tag. "[]"
        // means none, and on failure the message lists what was thrown.
        assertEquals("[]", org.robolectric.shadows.ShadowLog.getLogsForTag("HttpCommonCallBack").stream()
                .filter(l -> l.msg.endsWith("in the success callback")).map(l -> String.valueOf(l.throwable)).collect(java.util.stream.Collectors.toList()).toString());
        assertNull(main.getSupportActionBar()); // each screen draws its own title bar
        // bars[i] must open tabs[i]. The home bar comes last, so the first tab shown after sign-in
        // is left and then returned to.
        int[] bars = {R.id.bottom_order, R.id.bottom_helper, R.id.bottom_msg, R.id.bottom_me, R.id.bottom_index};
        Class<?>[] tabs = {FragmentWorkOrder.class, FragmentHelperIndex.class, FragmentMsgIndex.class, FragmentMeIndex.class, FragmentHome.class};
        for (int i = 0; i < bars.length; i++) {
            Backend.tap(main.findViewById(bars[i]));
            Backend.idle();
            assertEquals(tabs[i], shownTab(main).getClass());
            if (bars[i] == R.id.bottom_helper) { // the App tab lists the stand-in's module groups
                ListView groups = main.findViewById(R.id.list_view_left);
                // The App tab's left list fills only after its module groups load, so the test
                // waits for at least one row.
                Backend.waitUntil(() -> groups.getAdapter().getCount() > 0);
                assertTrue(groups.getAdapter().getCount() > 0);
            }
        }
    }

    @Test
    public void expiredSpaceForcesReLoginOnResume() {
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup();
        ViewPager pages = controller.get().findViewById(R.id.mViewPager);
        // Waits until the pager has pages, so startup has loaded before the space expires on the
        // server.
        Backend.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);

        // Built like the app's own request: controller, action, method and params. It marks the
        // current space as expired.
        BackendStore.Call expire = new BackendStore.Call(); // the space runs out on the server
        expire.controller = "Organization";
        expire.action = "EditServiceSpace";
        expire.method = "POST";
        expire.params.addProperty("ID", new Preferences(RuntimeEnvironment.getApplication()).getServiceSpaceId());
        expire.params.addProperty("IsExpire", true);
        backend.server().store().handle(expire);
        // The space check under test runs when MainActivity resumes, so a pause and resume are
        // enough to trigger it.
        controller.pause().resume();

        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("当前服务空间已过期，请重新登录进入可用空间。", ((TextView) tip.findViewById(R.id.tv_delText)).getText().toString());
        // Confirming the expiry tip opens LoginActivity, clears the logged-in flag and finishes
        // MainActivity.
        Backend.tap(tip.findViewById(R.id.tv_warning_confirm));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).getLogined());
        assertTrue(controller.get().isFinishing());
    }

    /** The server wants this user's password changed (of the type given): MainActivity's prompt, tapped. */
    private Intent askedPasswordChange(int type, String message) {
        // Signing in comes first so that getUserId names this user. The request is stored before
        // MainActivity is built, so its startup finds it.
        Intent signedIn = backend.signIn();
        BackendStore.Call ask = new BackendStore.Call();
        ask.controller = "Account";
        ask.action = "CreateAccountSecure";
        ask.method = "POST";
        ask.params.addProperty("UserID", new Preferences(RuntimeEnvironment.getApplication()).getUserId());
        ask.params.addProperty("Type", type);
        ask.params.addProperty("Message", message);
        backend.server().store().handle(ask);
        Robolectric.buildActivity(MainActivity.class, signedIn).setup();

        // Waits for a dialog that has a content view, so the prompt is not confused with an
        // earlier dialog of another kind.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) prompt.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals("去修改密码", ((TextView) prompt.findViewById(R.id.tv_dialog_confirm)).getText().toString());
        com.elneto.esh.customer.CustomerJobsTest.readsDown(prompt.getWindow().getDecorView(), "修改密码", prompt.findViewById(R.id.tv_dialog_content), "取消", "去修改密码");
        // The confirm button starts the change screen, whose intent is returned.
        Backend.touch(prompt.findViewById(R.id.tv_dialog_confirm));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What the last Account/ChangePassWord sent under this name. */
    private String sentWithChange(String name) {
        // Keeps overwriting sent, so the result is the field of the last matching record, or null
        // when no ChangePassWord was stored.
        String sent = null;
        for (JsonElement e : backend.server().store().records("Action")) {
            if ("Account/ChangePassWord".equals(e.getAsJsonObject().get("Action").getAsString())) {
                sent = e.getAsJsonObject().get(name).getAsString();
            }
        }
        return sent;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void serverAskedPasswordChangeIsPromptedAndDone() throws InterruptedException {
        // Type 1 leads to HomeChangePwdActivity; type 2, in the SMS test, leads to
        // HomeChangePwdPhoneActivity.
        Intent change = askedPasswordChange(1, "您的密码过于简单，请修改密码");
        assertEquals(HomeChangePwdActivity.class.getName(), change.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(HomeChangePwdActivity.class, change).setup().get();
        assertTrue(com.elneto.esh.common.Screens.topDown(screen.getWindow().getDecorView(), R.id.et_new_password, R.id.et_confirm_password)); // 新密码, then 确认新密码
        assertEquals("新密码", ((EditText) screen.findViewById(R.id.et_new_password)).getHint().toString()); // not 新建密码 of its id
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("newpass123");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("newpass123");
        Backend.tap(screen.findViewById(R.id.btn_save)); // soon after the prompt's tap, as a user's next tap
        Backend.waitUntil(() -> screen.isFinishing());
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.password_change_success)));
        // The activity started after saving carries idChangePassword set to true.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("idChangePassword", false));
        // The request sends the password through MD5 then AES and the login phone as AES in
        // Base64. Comparing with EncryUtils works only because it gives the same output for the
        // same input.
        assertEquals(EncryUtils.encryptMd5ThenAes("newpass123"), sentWithChange("password"));
        assertEquals(EncryUtils.encryptAesToBase64(Backend.PHONE), sentWithChange("username")); // the login phone, not the person's name
        // The new password signs in and the session holds.
        assertTrue(Backend.sessionHolds(backend.signIn("newpass123"))); // the new password signs in and stays
    }

    @Test
    public void serverAskedPasswordChangeWithAnSmsCode() {
        Intent change = askedPasswordChange(2, "请通过短信验证码修改密码");
        assertEquals(HomeChangePwdPhoneActivity.class.getName(), change.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(HomeChangePwdPhoneActivity.class, change).setup().get();
        assertEquals("确认新密码", ((EditText) screen.findViewById(R.id.edt_sure_psw)).getHint().toString()); // not 确定密码 of its id
        // The phone field is filled from the session's login phone.
        assertEquals(Backend.PHONE, ((TextView) screen.findViewById(R.id.edt_telnumber)).getText().toString());
        Backend.tap(screen.findViewById(R.id.tv_verifyCode));
        Backend.waitUntil(() -> ShadowToast.showedToast("验证码发送成功"));
        ((EditText) screen.findViewById(R.id.edit_verifyCode)).setText("135790");
        ((EditText) screen.findViewById(R.id.edt_new_psw)).setText("newpass456");
        ((EditText) screen.findViewById(R.id.edt_sure_psw)).setText("newpass456");
        Backend.tap(screen.findViewById(R.id.btn_save));
        Backend.waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.change_success)));
        assertEquals(EncryUtils.encryptAesToBase64(Backend.PHONE), sentWithChange("username")); // the login phone, not 演示管理员
        // The typed code 135790 travels as MessageCode with the change request.
        assertEquals("135790", sentWithChange("MessageCode"));
        // After the change the old password is refused.
        assertEquals(null, backend.signIn(Backend.PASSWORD));
        assertTrue(Backend.sessionHolds(backend.signIn("newpass456")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void assistantIconOpensTheChatThatAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup().get();
        View icon = main.findViewById(R.id.rl_folat);
        Backend.waitUntil(() -> icon.getVisibility() == View.VISIBLE);
        // Checks that the icon's visible rectangle is its full size and ends inside the window
        // width. It runs before the first tap and again after the icon slides back.
        Runnable whole = () -> { // the whole picture shows, not a sliver by the layer's right padding
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(icon.getGlobalVisibleRect(shown) && shown.width() == icon.getWidth() && shown.height() == icon.getHeight() && shown.right <= main.getWindow().getDecorView().getWidth());
        };
        whole.run();
        // The icon sits partly off screen, so the first touch only slides it in and the second
        // starts the chat.
        Backend.touch(icon); // slides in
        Backend.touch(icon); // opens the chat
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YiWenActivity.class.getName(), chat.getComponent().getClassName());
        // A negative right margin means the icon has slid back out.
        Backend.waitUntil(() -> ((android.widget.RelativeLayout.LayoutParams) icon.getLayoutParams()).rightMargin < 0); // slid back 5 s later
        whole.run();
        Backend.touch(icon); // slides in again
        Backend.touch(icon); // opens the chat again
        assertEquals(YiWenActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Backend.touch(main.findViewById(R.id.float_img_del)); // its close badge
        // The close badge's popup offers two choices, read top to bottom.
        assertEquals("本次关闭\n永久关闭\n", com.elneto.esh.home.HomeTabsTest.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
        Backend.touch(com.elneto.esh.accessory.AccessoryInventoryTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "永久关闭"));
        // Choosing the permanent close hides the icon.
        Backend.waitUntil(() -> icon.getVisibility() != View.VISIBLE);
        Backend.tap(main.findViewById(R.id.bottom_me)); // 我的 › 设置 › 乙问悬浮图标 opens on 不显示
        Backend.idle();
        Activity settings = com.elneto.esh.common.Screens.fromMe((FragmentMeIndex) shownTab(main), R.id.rl_update, com.elneto.esh.activity.mine.SystemSettingActivity.class);
        Backend.tap(settings.findViewById(R.id.rl_yiwen));
        ListView shown = com.elneto.esh.common.Screens.next(settings, com.elneto.esh.activity.mine.YiWenSetActivity.class).findViewById(R.id.lv);
        // The assistant setting lists two rows. The second row's checkbox must be checked, showing
        // that the permanent close was saved.
        Backend.waitUntil(() -> shown.getChildCount() == 2);
        assertTrue(((android.widget.CompoundButton) shown.getChildAt(1).findViewById(R.id.checkbox_select_simple)).isChecked());

        // Built from the first chat intent, which was kept earlier.
        Activity screen = Robolectric.buildActivity(YiWenActivity.class, chat).setup().get();
        ((EditText) screen.findViewById(R.id.et)).setText("怎么派工？");
        Backend.tap(screen.findViewById(R.id.tv_sub));
        ListView list = screen.findViewById(R.id.xlist_view);
        // A one-slot array, because the lambda cannot assign a local variable. Each poll keeps the
        // last YiWenMessageBean in adapter order and stops once that is the answer with ID
        // "assistant-answer-1".
        YiWenMessageBean[] last = new YiWenMessageBean[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof YiWenMessageBean) {
                    last[0] = (YiWenMessageBean) list.getAdapter().getItem(i);
                }
            }
            return last[0] != null && "assistant-answer-1".equals(last[0].getID());
        });
        assertEquals("您好，我是乙问（演示）。这是演示服务的固定回答。", last[0].getContent());
        // The question typed in the chat must be stored among the server's AssistantMessage
        // records.
        assertTrue(backend.server().store().records("AssistantMessage").toString().contains("怎么派工？"));
        View copy = null;
        // Keeps the last row that has a copy button, which is the answer's row. It stays null if
        // no row has one.
        for (int i = 0; i < list.getChildCount(); i++) copy = list.getChildAt(i).findViewById(R.id.ll_copy) != null ? list.getChildAt(i).findViewById(R.id.ll_copy) : copy;
        Backend.touch(copy); // the answer's 复制, its last row
        // Copy puts the answer's content on the clipboard.
        assertEquals(last[0].getContent(), ((android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void spaceIsSwitchedFromTheHomeTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup().get();
        ViewGroup title = shownTab(main).getView().findViewById(R.id.tl);
        // The space icon is the first child of the title layout's first child.
        Backend.tap(((ViewGroup) title.getChildAt(0)).getChildAt(0)); // the space icon
        Intent exchange = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeSpaceActivity.class.getName(), exchange.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ExchangeSpaceActivity.class, exchange).setup().get();
        ListView spaces = screen.findViewById(R.id.list_exchangeSpace);
        Backend.waitUntil(() -> spaces.getAdapter() != null);
        // Position 1 because the pull-down header takes position 0. The view is null and the id is
        // 0, as nothing here reads them.
        spaces.performItemClick(null, 1, 0); // the first space, under the pull-down header
        Backend.waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("切换空间成功"));
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        // Switching stores the space's name and network id.
        assertEquals("演示服务空间", prefs.getStringValue("ServiceSpaceName"));
        assertEquals("5f0c7a2e-0000-4000-8000-000000000002", prefs.getStringValue("ServiceNetworkID"));
        // The server's default-space record must name the same space id the app stored.
        assertEquals(prefs.getServiceSpaceId(),
                backend.server().store().records("DefaultServiceSpace").get(0).getAsJsonObject().get("serviceSpaceId").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void spaceLogoIsPickedInItsEditorAndPosted() throws java.io.IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup().get();
        ViewGroup title = shownTab(main).getView().findViewById(R.id.tl);
        Backend.touch(((ViewGroup) title.getChildAt(0)).getChildAt(0)); // the space icon
        ExchangeSpaceActivity spaces = com.elneto.esh.common.Screens.next(main, ExchangeSpaceActivity.class);
        Backend.touch(spaces.findViewById(R.id.btn_manager)); // 管理员
        com.elneto.esh.activity.home.ExchangeSpaceManagerActivity manager = com.elneto.esh.common.Screens.next(spaces, com.elneto.esh.activity.home.ExchangeSpaceManagerActivity.class);
        ListView created = manager.findViewById(R.id.list_create);
        Backend.waitUntil(() -> created.getChildCount() > 0);
        // The first row of the created list is the space whose logo is edited.
        Backend.touch(created.getChildAt(0)); // the space made by this organization
        com.elneto.esh.activity.home.ExchangeSpaceEditActivity edit = com.elneto.esh.common.Screens.next(manager, com.elneto.esh.activity.home.ExchangeSpaceEditActivity.class);
        // Waits until the space's details have filled the name field before the form is used.
        Backend.waitUntil(() -> ((TextView) edit.findViewById(R.id.et_name)).length() > 0);
        assertEquals("业务描述", ((TextView) edit.findViewById(R.id.et_business)).getHint().toString()); // the space's Description, seeded empty; not 商机 of its id
        com.elneto.esh.common.Screens.album(edit, edit.findViewById(R.id.rl_img)); // 图片, then the dialog's 相册
        // An empty temporary .jpg file is returned as the album's pick.
        com.elneto.esh.common.Screens.picked(edit, new Intent(edit, com.elneto.esh.activity.common.AlbumSelectActivity.class), java.io.File.createTempFile("logo", ".jpg")); // a picture in the album
        Backend.settle(); // uploaded
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        // The first ServiceSpace record must now hold a logo path under /files/ ending in .jpg.
        String logo = backend.server().store().records("ServiceSpace").get(0).getAsJsonObject().get("Logo").getAsString(); // seeded without one
        assertTrue(logo, logo.contains("/files/") && logo.endsWith(".jpg")); // the picked picture, as the stand-in keeps it
    }

    @Test
    public void staffTrackIsGatheredOnceTheDeviceHasAFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted before MainActivity is built, so its startup can begin
        // tracking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup();
        Preferences prefs = new Preferences(app);
        // Waits for the server's track settings to arrive, with a pack interval of 300, before any
        // fix is given.
        Backend.waitUntil(() -> prefs.getInt("LoactionPackInterval") == 300); // the track settings came, before any fix

        // Gives the device a GPS fix; the main looper then runs for 12 seconds of tasks.
        Backend.standAt(LocationManager.GPS_PROVIDER, 31.2397, 121.4998);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12)); // two gather intervals

        MainApplication application = (MainApplication) app;
        HistoryTrackResponse[] track = new HistoryTrackResponse[1];
        // Queries the track of the entity name the application's trace uses, one page of up to 100
        // points.
        HistoryTrackRequest query = new HistoryTrackRequest(1, 0, application.mTrace.getEntityName());
        query.setPageIndex(1);
        query.setPageSize(100);
        // The callback stores the response in the array. Backend.idle lets it be delivered; if it
        // is not, track[0] stays null.
        application.mClient.queryHistoryTrack(query, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                track[0] = response;
            }
        });
        Backend.idle();
        // The entity is "esh_13800138000", it has at least two points, and the first point's
        // latitude matches the fix to within 1e-6.
        assertEquals("esh_13800138000", track[0].getEntityName());
        assertTrue(track[0].getTotal() >= 2);
        assertEquals(31.2397, track[0].getTrackPoints().get(0).getLocation().latitude, 1e-6);
    }
}
