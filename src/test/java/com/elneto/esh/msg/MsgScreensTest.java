/*
 * Tests of the screens a message account opens, each started directly from an Intent with the
 * extras listed per test. openList is the shared entry: it signs in, binds the bare intent to the
 * activity class, builds and sets up the activity, and waits until the list holds the expected
 * number of data rows. The delete tests then read the server's record store instead of the UI. The
 * web-page test goes through loadedUrl and webView, which MeTabTest also calls.
 */
package com.elneto.esh.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.MsgLevelActivity;
import com.elneto.esh.activity.msg.MsgSecretaryActivity;
import com.elneto.esh.activity.msg.SystemMessageActivity;
import com.elneto.esh.activity.msg.WebBaseGetDataActivity;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens a message account opens, with the extras FragmentMsgIndex puts in. */
@RunWith(RobolectricTestRunner.class)
public class MsgScreensTest {
    /**
     * Each test signs in on this rule through openList before the screen is built.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Counts only data rows: adapter count minus headers and footers. For example, an adapter
     * count of 4 with one header and one footer gives 2. It waits for at least rows and then
     * asserts exactly rows, so extra rows fail instead of waiting forever.
     */
    private ListView openList(Class<? extends Activity> screen, Intent intent, int rows) {
        backend.signIn();
        // Callers pass an Intent holding only extras, so the target class is set here before the
        // activity is built.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ListView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.list_view);
        // A non-terminating predicate depends on the waitUntil implementation; with >= the wait
        // ends as soon as enough rows arrive.
        Backend.waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows);
        assertEquals(rows, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        return list;
    }

    @Test
    public void accountMessagesListedAndOneDeleted() {
        ListView list = openList(MsgLevelActivity.class, new Intent().putExtra("id", "ma-2"), 2);
        // The long-click listener is called directly with a null view, position 0 and id 0,
        // bypassing any touch. That opens the delete dialog read on the next line.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_this));
        // The store starts with four messages, two of them under ma-2. Deleting one leaves 3;
        // deleting all of ma-2's leaves 2, as the next test expects.
        Backend.waitUntil(() -> backend.server().store().records("Message").size() == 3);
        assertEquals(3, backend.server().store().records("Message").size());
        // The id is searched with its quotes, as JSON serialises it, so a longer id that starts
        // with m-3 would not count as a match.
        assertFalse(backend.server().store().records("Message").toString().contains("\"m-3\""));
    }

    @Test
    public void allMessagesOfAnAccountDeleted() {
        ListView list = openList(MsgLevelActivity.class, new Intent().putExtra("id", "ma-2"), 2);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_all));
        Backend.waitUntil(() -> backend.server().store().records("Message").size() == 2);
        // No remaining message record carries ma-2 as a quoted value.
        assertFalse(backend.server().store().records("Message").toString().contains("\"ma-2\""));
        // Deleting an account's messages leaves all three MessageAccount records in place.
        assertEquals(3, backend.server().store().records("MessageAccount").size()); // the account stays
    }

    @Test
    public void secretaryMessageOpensItsPage() {
        ListView list = openList(MsgSecretaryActivity.class, new Intent().putExtra("id", "ma-1"), 1);
        // Item 0 of the secretary list is clicked directly, like the long click above.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebBaseGetDataActivity.class.getName(), next.getComponent().getClassName());
        // The extra named id carries the clicked row's log id.
        assertEquals("log-1", next.getStringExtra("id"));
        WebBaseGetDataActivity page = Robolectric.buildActivity(WebBaseGetDataActivity.class, next).setup().get();
        // The URL is expected to contain the log entry's title, so the page was built from that
        // record.
        assertTrue(loadedUrl(page).contains("新版本更新说明"));
    }

    /** The address the screen's web view was told to load, once the stand-in's reply has come back. */
    public static String loadedUrl(Activity a) {
        // The web view is found anywhere under the activity's decor view.
        android.webkit.WebView web = webView(a.getWindow().getDecorView());
        // The last loaded URL stays null until the page has been told what to load.
        Backend.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // String.valueOf turns the loaded URL into a string for the caller's contains check.
        return String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private static android.webkit.WebView webView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        // The instanceof test in the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void systemMessagesOfTheSpace() {
        // Only the single row is checked. The space id, account id, title and type 4 are the
        // extras this screen reads.
        openList(SystemMessageActivity.class, new Intent().putExtra("ServiceSpaceID", "5f0c7a2e-0000-4000-8000-000000000001")
                .putExtra("messageAccountID", "ma-4").putExtra("title", "系统消息").putExtra("type", 4), 1);
    }
}
