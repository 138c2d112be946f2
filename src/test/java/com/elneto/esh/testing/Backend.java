package com.elneto.esh.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.backend.BackendServer;
import com.elneto.esh.utils.Preferences;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For the screens' tests: the backend stand-in on a free loopback port with the esh.backend
 * setting pointing the program at it (a JUnit rule), sign-in through the program's own
 * LoginActivity, and waiting while replies come back (xUtils answers on the main looper).
 */
public class Backend extends ExternalResource {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "esh123456";

    private BackendServer server;

    @Override
    protected void before() throws IOException {
        resetRapidClickGuard();
        server = BackendServer.startSeeded();
        System.setProperty("esh.backend", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("esh.backend");
        server.stop();
    }

    /**
     * CommonUtil.isNotRapidClick ignores a tap within 500 ms (real clock) of the last one, kept in a
     * static field: each test starts as a fresh process would, so a tap at the end of one test does
     * not swallow the first tap (e.g. sign-in) of the next. ButterKnife's debounce is a static flag
     * too, re-armed by a post the last test's looper may never have run.
     */
    private static void resetRapidClickGuard() {
        try {
            java.lang.reflect.Field last = com.elneto.esh.utils.CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A deliberate tap, as a user makes it after a pause: the rapid-click guard (real clock) and
     * ButterKnife's click debounce (main looper) re-armed first, so that however fast the machine
     * runs the test, the tap is not taken for a double tap on the one before.
     */
    public static void tap(View view) {
        resetRapidClickGuard();
        settle();
        view.performClick();
    }

    /**
     * A finger's tap: down and up through the view's window at the middle of where the view shows, as laid out at the
     * display's size; whatever lies on top there takes it (a row's CheckBox, a covering view). Fails where no finger
     * can reach: the view not shown, 0 px, or its middle outside the window.
     */
    public static void touch(View view) {
        resetRapidClickGuard();
        settle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight() || x < 0 || y < 0)
            throw new AssertionError("no finger reaches " + view + " at " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight());
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration() + 1)); // a list's row: clicked once its pressed state has shown
        settle();
    }

    /** Puts the device at a fix of the provider, as the location stand-in reads it from Android's LocationManager. */
    public static void standAt(String provider, double latitude, double longitude) {
        Location here = new Location(provider);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(provider, true);
        shadowOf(locations).setLastKnownLocation(provider, here);
    }

    public BackendServer server() {
        return server;
    }

    /** Posts to the stand-in what a screen (or another user, elsewhere) would post: "WorkOrder/CreateWorkOrder", its JSON. */
    public void post(String path, String json) {
        com.elneto.esh.backend.BackendStore.Call call = new com.elneto.esh.backend.BackendStore.Call();
        call.controller = path.substring(0, path.indexOf('/'));
        call.action = path.substring(path.indexOf('/') + 1);
        call.method = "POST";
        call.params = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        server.store().handle(call);
    }

    /**
     * Signs in with the seeded account as a user does on LoginActivity (privacy accepted first)
     * and returns the screen it opens next (MainActivity), not yet started.
     */
    public Intent signIn() {
        Application app = RuntimeEnvironment.getApplication();
        new Preferences(app).setBoolean("first", true); // the privacy dialog was accepted
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        tap(login.findViewById(R.id.btn_submit_login));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Signs in again (after a change of the account) with the seeded phone and this password: the screen
     * the login opens next, or null where the stand-in refuses it.
     */
    public Intent signIn(String password) {
        return signIn(PHONE, password);
    }

    /** Signs in again with this phone and password (after a change of the account's phone). */
    public Intent signIn(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        new Preferences(app).setBoolean("first", true);
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(app).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        resetRapidClickGuard(); // the tap that ended the change must not swallow this one
        login.findViewById(R.id.btn_submit_login).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                || org.robolectric.shadows.ShadowToast.showedToast("用户名或密码错误"));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Starts the screen a sign-in opened (MainActivity) and lets its first loads land: whether the session
     * holds, i.e. Account/GetUser gave no cause to end it (请重新登录, back to login).
     */
    public static boolean sessionHolds(Intent signedIn) {
        org.robolectric.shadows.ShadowToast.reset();
        android.app.Activity main = Robolectric.buildActivity(com.elneto.esh.activity.main.MainActivity.class, signedIn).setup().get();
        settle();
        return !org.robolectric.shadows.ShadowToast.showedToast("请重新登录") && !main.isFinishing()
                && new Preferences(RuntimeEnvironment.getApplication()).getLogined();
    }

    /**
     * Runs the main looper while the stand-in answers, until the condition holds (30 s at most, for a
     * loaded machine), then until the screen has settled: what the replies started has answered too.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
            pause(50);
        }
        settle();
    }

    /**
     * Runs the main looper until no request of the program's HTTP client (xUtils) runs or waits and
     * no reply waits on the main looper, twice in a row: a screen's loads and the reloads they start
     * (e.g. a bound switch posting its value back) have landed, as a user sees before the next step.
     */
    public static void settle() {
        java.util.concurrent.ThreadPoolExecutor requests;
        try {
            java.lang.reflect.Field http = org.xutils.http.HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
            http.setAccessible(true);
            requests = ((org.xutils.common.task.PriorityExecutor) http.get(null)).getThreadPoolExecutor();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0, calm = 0; i < 3000 && calm < 2; i++) {
            idle();
            calm = requests.getActiveCount() == 0 && requests.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle() ? calm + 1 : 0;
            pause(10);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
