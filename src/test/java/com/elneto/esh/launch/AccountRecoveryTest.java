/*
 * Drives the login screen's two ways back in, a forgotten password reset by SMS code and a
 * free-trial application, under Robolectric with a Backend rule as the server. Each step builds
 * the next screen from the intent the previous one started, which next() pops. It then types into
 * fields and taps, and checks the visible result: toasts, a dialog, the order of fields on screen.
 * It also checks what the server's store recorded under "Action". The reset test ends by signing
 * in with the old and the new password, so the change is proven to have reached the server and not
 * just the screens.
 */
package com.elneto.esh.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.launch.FindBackPasswordActivity;
import com.elneto.esh.activity.launch.ForgetPasswordActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.launch.RegistFreeActivity;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.utils.Preferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start & account: the ways back in from the login screen (forgotten password, free trial). */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {
    /**
     * The rule supplies the server whose store action() searches and the signIn calls the reset
     * test finishes with.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Robolectric's application; its shadow keeps the queue of started activities that next()
     * drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls with peekNextStartedActivity, which leaves the queue alone, until some screen has
     * started an activity. It then takes that intent with getNextStartedActivity, which removes
     * it, so the following call sees the intent after it.
     */
    private Intent next() {
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Scans the store's "Action" records in order and returns the first whose "Action" field
     * equals name, for example "Account/FreeTrial", or null when none matches. Callers call get on
     * the result directly, so a request that was never sent ends the test with a
     * NullPointerException.
     */
    private JsonObject action(String name) {
        for (JsonElement e : backend.server().store().records("Action")) {
            if (name.equals(e.getAsJsonObject().get("Action").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void forgottenPasswordIsResetBySmsCode() {
        // The same preference StartAndLoginTest.tryLogin sets before building LoginActivity. It is
        // written before the activity is built so that setup reads it.
        new Preferences(app).setBoolean("first", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(Backend.PHONE);
        assertTrue(com.elneto.esh.common.Screens.readDown(login.getWindow().getDecorView(), R.id.tv_login_forget)); // a finger high
        Backend.touch(login.findViewById(R.id.tv_login_forget));
        // Building ForgetPasswordActivity from the intent the link started gives it that intent's
        // extras. The phone typed on the login screen must therefore reappear in the new field, as
        // checked two lines below.
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next()).setup().get();
        assertTrue(com.elneto.esh.common.Screens.topDown(forget.getWindow().getDecorView(), R.id.new_telphone_et, R.id.input_code_et)); // 手机号, then its 验证码
        assertEquals(Backend.PHONE, ((EditText) forget.findViewById(R.id.new_telphone_et)).getText().toString());
        assertEquals("验证码", ((EditText) forget.findViewById(R.id.input_code_et)).getHint().toString()); // what the field holds, not a word of its id
        Backend.tap(forget.findViewById(R.id.send_code_tv));
        Backend.waitUntil(() -> ShadowToast.showedToast("验证码发送成功"));
        // Repeats the wait's condition so that the test fails at this step if the code-sent toast
        // never appeared.
        assertTrue(ShadowToast.showedToast("验证码发送成功"));
        ((EditText) forget.findViewById(R.id.input_code_et)).setText("246810");
        Backend.tap(forget.findViewById(R.id.next_button_tv));

        // The next button must start the reset screen. Checking the class name first gives a clear
        // failure if the route is wrong, before the activity is built from the intent.
        Intent reset = next();
        assertEquals(FindBackPasswordActivity.class.getName(), reset.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(FindBackPasswordActivity.class, reset).setup().get();
        assertTrue(com.elneto.esh.common.Screens.topDown(screen.getWindow().getDecorView(), R.id.password_et, R.id.confirm_password_et)); // 新密码, then 确认新密码
        ((EditText) screen.findViewById(R.id.password_et)).setText("newpass123");
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText("newpass123");
        assertEquals("确定", ((TextView) screen.findViewById(R.id.begin_btn)).getText().toString()); // what it does, not 开始 of its id
        Backend.tap(screen.findViewById(R.id.begin_btn));

        // Confirming the new password returns to LoginActivity with the findPassword extra set to
        // true and shows the reset-succeeded toast.
        Intent back = next();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("findPassword", false));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.reset_password_succeed)));
        // The typed code 246810 must travel as MessageCode inside the change request the server
        // stored.
        assertEquals("246810", action("Account/ChangePassWord").get("MessageCode").getAsString());
        // signIn yields null when the server refuses the password, so the old one failing and the
        // new one reaching MainActivity shows the reset took effect.
        assertEquals(null, backend.signIn(Backend.PASSWORD)); // the old password is refused, the new one signs in
        Intent main = backend.signIn("newpass123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(Backend.sessionHolds(main)); // Account/GetUser gives the same one password
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void freeTrialIsAppliedForWithAnSmsCode() {
        new Preferences(app).setBoolean("first", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(com.elneto.esh.common.Screens.readDown(login.getWindow().getDecorView(), R.id.tv_register)); // a finger high
        Backend.touch(login.findViewById(R.id.tv_register));
        // The register link's intent opens the trial form.
        Activity trial = Robolectric.buildActivity(RegistFreeActivity.class, next()).setup().get();
        assertTrue(com.elneto.esh.common.Screens.topDown(trial.getWindow().getDecorView(), R.id.name, R.id.organization, R.id.phone, R.id.code)); // who asks, then 手机号 and its 验证码
        ((EditText) trial.findViewById(R.id.name)).setText("张三");
        ((EditText) trial.findViewById(R.id.phone)).setText("13900139000");
        ((EditText) trial.findViewById(R.id.organization)).setText("试用公司");
        assertEquals("验证码", ((EditText) trial.findViewById(R.id.code)).getHint().toString()); // what the field holds, not 编号 of its id
        Backend.tap(trial.findViewById(R.id.getCode));
        Backend.waitUntil(() -> ShadowToast.showedToast("验证码发送成功"));
        assertTrue(ShadowToast.showedToast("验证码发送成功"));
        ((EditText) trial.findViewById(R.id.code)).setText("135790");
        Backend.tap(trial.findViewById(R.id.btn_next));

        // A successful submit shows a dialog instead of starting an activity, so the test waits
        // for the latest dialog rather than using next().
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // Checks that the dialog's title, its description view and its confirm text appear in that
        // order down the window.
        com.elneto.esh.customer.CustomerJobsTest.readsDown(done.getWindow().getDecorView(), "提交成功", done.findViewById(R.id.tv_describe), "确定");
        // The stored request carries the phone as UserName, the organization and the typed code as
        // ValidCode. The person's name typed at the top is not checked.
        JsonObject sent = action("Account/FreeTrial");
        assertEquals("13900139000", sent.get("UserName").getAsString());
        assertEquals("试用公司", sent.get("OrganizationName").getAsString());
        assertEquals("135790", sent.get("ValidCode").getAsString());
        Backend.touch(done.findViewById(R.id.tv_confirm));
        // Confirming the dialog finishes the trial screen, sending the user back to where it was
        // opened from.
        assertTrue(trial.isFinishing());
    }
}
