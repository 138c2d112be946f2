/*
 * Checks what the splash screen opens and how the login screen behaves against a Backend rule.
 * splashRoute builds SplashActivity and returns the first activity it starts; the route depends on
 * what the test stored first, whether nothing, a cleared first-start flag, or a signed-in session.
 * tryLogin types a phone and password into a fresh LoginActivity and taps submit. The assertions
 * then look at toasts, started activities and the Preferences values the app writes. The remaining
 * tests open LoginActivity without the "first" flag, where a privacy dialog appears, and follow
 * its consent button and its two links.
 */
package com.elneto.esh.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.GuideActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.launch.SplashActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.utils.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start & account: the splash's routing and the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * A new Backend per test provides the server, its record store and the signIn shortcut.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the splash, waits until it has started anything, and removes that intent from the
     * queue. Tests store their preferences or session before calling it, because those decide the
     * route.
     */
    private Intent splashRoute() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Each call sets the "first" flag and builds a fresh LoginActivity, so a second call in one
     * test starts from an empty screen. It returns right after the tap, without waiting for any
     * server reply.
     */
    private LoginActivity tryLogin(String phone, String password) {
        new Preferences(app).setBoolean("first", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Backend.tap(login.findViewById(R.id.btn_submit_login));
        return login;
    }

    @Test
    public void firstStartShowsTheGuideWhoseSkipLeadsToLogin() {
        // Nothing was stored beforehand, so the splash treats this as a first start and opens the
        // guide.
        Intent guide = splashRoute();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        Backend.tap(screen.findViewById(R.id.skip_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Skipping the guide must also record that the first start is over.
        assertFalse(new Preferences(app).isFirstStart());
    }

    @Test
    public void loggedInStartGoesToMain() {
        // Clears the first-start mark and stores a session, so the splash skips both the guide and
        // the login screen.
        new Preferences(app).clearFirstStart();
        backend.signIn();
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void loginChecksBadPhoneAndShortPasswordWithoutARequest() {
        // "1380013" has only seven digits, so the phone check refuses it before any request. The
        // second attempt, "12345", fails the password format check instead.
        LoginActivity login = tryLogin("1380013", Backend.PASSWORD);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.string_check_phone_style)));
        assertTrue(login.findViewById(R.id.btn_submit_login).isClickable()); // a request makes it unclickable
        login = tryLogin(Backend.PHONE, "12345");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.string_password_format_error)));
        assertTrue(login.findViewById(R.id.btn_submit_login).isClickable());
        // Across both refused attempts no activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        tryLogin(Backend.PHONE, "wrong-pass");
        Backend.waitUntil(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A refused login leaves the logged-in flag false.
        assertFalse(new Preferences(app).getLogined());
    }

    @Test
    public void loginOpensMainAndStoresTheSession() {
        Intent next = backend.signIn();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Preferences prefs = new Preferences(app);
        assertTrue(prefs.getLogined());
        // The session's user id must be the ID of the first User record the server holds.
        String user = backend.server().store().records("User").get(0).getAsJsonObject().get("ID").getAsString();
        assertEquals(user, prefs.getUserId());
        assertEquals("5f0c7a2e-0000-4000-8000-000000000001", prefs.getServiceSpaceId());
        // Login also stores a non-empty unique login code.
        assertFalse(prefs.getLoginUniqueCode().isEmpty());
    }

    @Test
    public void consentStartsTheSdksAndTheLoginsOwnToastShows() {
        // Without the "first" flag the login screen opens with the privacy dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get(); // first start: the privacy prompt
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes)); // 同意: the SDKs start, Umeng's among them
        Backend.tap(login.findViewById(R.id.btn_submit_login)); // no phone typed
        // With no phone typed, the latest toast must be the login screen's own ask for a user name
        // and not a message from an SDK started by the consent.
        assertEquals(app.getString(R.string.string_enter_username), ShadowToast.getTextOfLatestToast());
        // Neither of the two SDK setup error toasts may have been shown at any time.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }

    @Test
    public void privacyPromptLinksShowThePrivacyPolicyAndTheUserAgreement() {
        Robolectric.buildActivity(LoginActivity.class).setup(); // first start: the privacy prompt
        // The dialog's privacy text carries clickable spans; each one is clicked and the activity
        // it starts is built.
        android.widget.TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.privacy);
        android.text.Spanned text = (android.text.Spanned) prompt.getText();
        String[] shown = new String[2];
        for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            link.onClick(prompt);
            Intent page = shadowOf(app).getNextStartedActivity();
            // The started class is chosen by name: a name ending in PrivacyAgreementActivity
            // builds that screen, and any other builds DeclareActivity.
            Class<? extends android.app.Activity> screen = page.getComponent().getClassName().endsWith("PrivacyAgreementActivity")
                    ? com.elneto.esh.activity.mine.PrivacyAgreementActivity.class : com.elneto.esh.activity.mine.DeclareActivity.class;
            android.app.Activity a = Robolectric.buildActivity(screen, page).setup().get();
            // The slot comes from where the link sits in the text. A span starting before
            // character 10, say at 4, fills slot 0, and a later one fills slot 1. Slot 0 must then
            // hold the privacy policy and slot 1 the user agreement.
            shown[text.getSpanStart(link) < 10 ? 0 : 1] = com.elneto.esh.msg.MsgScreensTest.loadedUrl(a);
        }
        // The assertion message is the loaded string itself. If a slot was never filled, contains
        // is called on null.
        assertTrue(shown[0], shown[0].contains("隐私政策")); // 《隐私政策》
        assertTrue(shown[1], shown[1].contains("用户协议")); // 《用户协议》
    }
}
