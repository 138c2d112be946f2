/*
 * Robolectric tests of the Me tab fragment. Each test signs in through the Backend rule, hosts a
 * new FragmentMeIndex and lets its loads finish, then checks view text or the activity the
 * application recorded as started. The shadow application keeps one queue of started intents for
 * the whole test. Each check therefore consumes its intent with getNextStartedActivity before the
 * next tap, so the next intent read belongs to the next tap. The customer-service test repeats its
 * tap until an intent is queued. The dialog test runs at a fixed phone configuration so touches
 * land on laid-out views.
 */
package com.elneto.esh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.mine.CompanyInfoActivity;
import com.elneto.esh.activity.mine.FacebackActivity;
import com.elneto.esh.activity.mine.SystemSettingActivity;
import com.elneto.esh.activity.msg.CustomerServiceActivity;
import com.elneto.esh.msg.MsgScreensTest;
import com.elneto.esh.project.ProjectListsTest;
import com.elneto.esh.common.Screens;
import com.elneto.esh.fragment.mine.FragmentMeIndex;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab: the profile card from the user record, the rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Every test calls signIn on this rule before hosting the fragment, so the fragment's requests
     * run as a signed-in user.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void profileCardAndCompanyRow() {
        backend.signIn();
        FragmentMeIndex f = FragmentHost.host(new FragmentMeIndex());
        TextView name = f.getView().findViewById(R.id.me_name);
        // The name arrives after an asynchronous load. Waiting for non-empty text stops the next
        // assertEquals from reading the empty value the view starts with.
        Backend.waitUntil(() -> name.getText().length() > 0);
        assertEquals("演示管理员", name.getText().toString());
        assertEquals("总部网点", ((TextView) f.getView().findViewById(R.id.cor_name)).getText().toString());
        // The company row is asserted visible before it is tapped, because tapping a hidden row
        // would start nothing and the intent read below would be null.
        assertEquals(android.view.View.VISIBLE, f.getView().findViewById(R.id.rl_company_info).getVisibility()); // an administrator
        Backend.tap(f.getView().findViewById(R.id.rl_company_info));
        Backend.idle(); // lets ButterKnife's click debounce re-arm before the test ends
        // getNextStartedActivity removes the intent from the queue. If the tap started nothing it
        // returns null and next.getComponent() throws, which fails the test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Settings and feedback are reached by tapping the row a user sees: it has a size and its word. */
    @Test
    public void settingsAndFeedbackRowsShowAndOpen() {
        backend.signIn();
        FragmentMeIndex f = FragmentHost.host(new FragmentMeIndex());
        // Idling runs posted work and layout, so the rows checked in tapRow have real sizes
        // instead of 0 by 0.
        Backend.idle();
        tapRow(f, R.id.rl_update, "设置", SystemSettingActivity.class);
        tapRow(f, R.id.rl_feedback, "意见反馈", FacebackActivity.class);
    }

    /**
     * Checks that the row with this id is shown and sized, that its first child reads word, and
     * that tapping it starts screen.
     */
    private static void tapRow(FragmentMeIndex f, int id, String word, Class<?> screen) {
        ViewGroup row = f.getView().findViewById(id);
        // isShown alone would pass for a row laid out at zero size, so width and height must also
        // be above zero.
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        // The row's first child must be a TextView; any other view makes this cast throw.
        assertEquals(word, ((TextView) row.getChildAt(0)).getText().toString());
        Backend.tap(row);
        Backend.idle(); // lets ButterKnife's click debounce re-arm before the next tap
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void customerServiceRowOpensItsPage() {
        backend.signIn();
        FragmentMeIndex f = FragmentHost.host(new FragmentMeIndex());
        // until the page's address has come back the row only says so; then it opens the page
        Backend.waitUntil(() -> {
            // The same row is tapped on each retry. While the page address is unknown the tap
            // starts nothing, so the predicate stays false.
            Backend.tap(f.getView().findViewById(R.id.customer_service));
            Backend.idle();
            // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity
            // below still finds it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, so it receives the extras the row put
        // in.
        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class, next).setup().get();
        // loadedUrl waits until the page's web view has been given an address, then returns it.
        assertTrue(MsgScreensTest.loadedUrl(page).contains("400-000-0000"));
    }

    /** 客服电话's dialog at a phone's size: its 取消, touched where it shows, closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void serviceCallDialogClosesOnItsCancel() {
        // Sign-in comes first, as in every test here, so the fragment loads as a signed-in user.
        backend.signIn();
        FragmentMeIndex f = FragmentHost.host(new FragmentMeIndex());
        Backend.idle();
        // The call row is passed through Screens.scrolledTo before the touch, so the touch lands
        // where the row shows on the 640dp-high screen.
        Backend.touch(Screens.scrolledTo(f.getView().findViewById(R.id.serviceCall)));
        // getLatestDialog returns the most recently shown dialog, which is expected to be the one
        // the touch just opened.
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        // The cancel button is found by its text inside the dialog's decor view and touched there.
        Backend.touch(ProjectListsTest.shown(call.getWindow().getDecorView(), "取消"));
        // Only closing is checked; the test does not check which screen or intent follows.
        assertFalse(call.isShowing());
    }
}
