package com.elneto.esh.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.testing.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the office, organization, training and common tests: screens opened as their callers open them. */
public final class Screens {
    private Screens() {
    }

    /** An entry screen as the App tab opens it: a plain intent. */
    public static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the given one started, checked for its class, and started with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Rows a list shows besides its header and footer, once the stand-in has answered. */
    public static int rows(ListView list) {
        Backend.waitUntil(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the first row of a list as a user does. */
    public static void tapFirst(ListView list) {
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
    }

    /** Taps the first row of a list whose rows carry their own click listener (an adapter's). */
    public static void tapFirstRowView(ListView list) {
        Backend.tap(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
    }
}
