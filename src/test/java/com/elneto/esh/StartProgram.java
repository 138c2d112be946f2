/*
 * Runs the app end to end in one Robolectric session. It seeds and starts a backend server and
 * puts its URL in the esh.backend system property. It then builds, one after another, each
 * activity the previous one started, up to six, advancing the main looper between steps. Each
 * screen's texts are printed, and under native graphics it is also drawn to a PNG, before the loop
 * decides what to press. The backend is stopped in finally, however the run ends.
 */
package com.elneto.esh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.activity.launch.GuideActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (build/start.sh): starts the backend stand-in, then the launcher
 * activity through the manifest's launcher intent, and follows the program's own path as a user
 * would (splash, the guide's skip on a first start, the login screen with its privacy dialog).
 * With -Desh.login=PHONE:PASSWORD it accepts the privacy dialog and signs in, on to MainActivity,
 * and there taps each of the five bottom tabs (Home, Work orders, App, Messages, Me) in turn.
 * Each screen's visible texts are printed; with NATIVE graphics (x86_64 Linux) a PNG of each is
 * written to target/screens. Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.startSeeded();
        // Set before the first activity is built, so the URL is already in place when the app
        // starts.
        System.setProperty("esh.backend", backend.baseUrl());
        System.out.println("backend stand-in at " + backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the run begins where a tap on the app's icon
        // would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String login = System.getProperty("esh.login", "");
        try {
            // The loop also stops as soon as a step leaves no started activity, which makes intent
            // null.
            for (int step = 0; intent != null && step < 6; step++) {
                // Takes the class from the started intent's component, so whatever the app starts
                // next is built the same way and taken through create, start and resume by
                // setup().
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Two seconds of looper time lets posts delayed up to that long run before the
                // screen is read.
                idle(2000);
                show(screen, step);
                if (screen instanceof GuideActivity) {
                    screen.findViewById(R.id.skip_tv).performClick();
                } else if (screen instanceof LoginActivity && !login.isEmpty()) {
                    // The privacy dialog is accepted only on the way to signing in. Without a
                    // login the screen stays open and the run stops there.
                    Dialog privacy = ShadowDialog.getLatestDialog();
                    if (privacy != null && privacy.isShowing()) {
                        privacy.findViewById(R.id.tv_dialog_yes).performClick();
                    }
                    ((EditText) screen.findViewById(R.id.etEmail)).setText(login.split(":")[0]);
                    ((EditText) screen.findViewById(R.id.etPassword)).setText(login.split(":")[1]);
                    // PHONE:PASSWORD is split on its colon. A value with no colon throws at the
                    // index [1] before this tap is reached.
                    screen.findViewById(R.id.btn_submit_login).performClick();
                    // Cleared so that a later return to the login screen ends the run instead of
                    // signing in again.
                    login = "";
                    // The reply arrives on another thread, so this waits for a started activity
                    // rather than idling for a fixed time.
                    waitForNextScreen(app);
                } else if (screen instanceof MainActivity) {
                    int[] tabs = {R.id.bottom_index, R.id.bottom_order, R.id.bottom_helper, R.id.bottom_msg, R.id.bottom_me};
                    for (int tab : tabs) {
                        screen.findViewById(tab).performClick();
                        for (int i = 0; i < 20; i++) { // the tab's replies come back
                            Thread.sleep(100);
                            idle(100);
                        }
                        // Labelled with the step and the tab's resource entry name; for example,
                        // step 2 and bottom_msg give "2-bottom_msg".
                        show(screen, step + "-" + screen.getResources().getResourceEntryName(tab));
                    }
                    // The main screen ends the walk once all five tabs are shown.
                    break;
                } else if (!(screen.isFinishing())) {
                    // A screen that was not handled above and stays open ends the run. One that
                    // finishes by itself lets the loop follow whatever activity it started.
                    break;
                }
                idle(500);
                // Takes the started activity out of the queue; a null result ends the loop.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            // Stops the server even when a step throws.
            backend.stop();
        }
    }

    /** The backend answers on other threads; xUtils posts its callbacks to the main looper. */
    private static void waitForNextScreen(Application app) throws InterruptedException {
        // Runs at most 100 rounds of a 100 ms sleep plus 100 ms of looper time, about ten seconds
        // of wall time. peek leaves the intent in the queue for the main loop to take.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle(100);
        }
    }

    private static void idle(long millis) {
        // Advances Robolectric's paused main looper by this much simulated time, running whatever
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void show(Activity screen, Object step) throws Exception {
        // A String step, as used for a tab, is printed after the class name; a numeric step is
        // not.
        System.out.println("== " + screen.getClass().getName() + (step instanceof String ? " " + step : ""));
        StringBuilder texts = new StringBuilder();
        texts(screen.getWindow().getDecorView(), texts);
        // A showing dialog that has an owner is printed only when this screen owns it. One with no
        // owner is printed whenever it shows, so a dialog left over from an earlier screen is
        // skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null
                ? dialog.getOwnerActivity() == screen : dialog != null && dialog.isShowing()) {
            texts.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.print(texts);
        if (GraphicsMode.Mode.NATIVE.name().equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) {
            View root = screen.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a root that has not been laid
            // out still yields a 1×1 picture.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // Named after the step and the activity; for example, step 1 on a LoginActivity gives
            // 1-LoginActivity.png.
            File out = new File("target/screens", step + "-" + screen.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("  picture: " + out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getHeight() == 0) { // nothing shows
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field prints its hint instead, so fields that only carry a hint still
            // appear.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                // Field contents are put in brackets to tell them apart from labels.
                out.append("  ").append(view instanceof EditText ? "[" + text + "]" : text).append('\n');
            }
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            // Prints the adapter's own count; for a list with header or footer views, that count
            // includes them.
            out.append("  (list: ").append(((AdapterView<?>) view).getAdapter().getCount()).append(" rows)\n");
        }
        if (view instanceof ViewGroup) {
            // Walks depth first in child order, so texts print in the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
