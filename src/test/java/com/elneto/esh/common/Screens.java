package com.elneto.esh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.fragment.home.FragmentHelperIndex;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.testing.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the screens' tests: screens opened as their callers open them, taps and pictures as a user gives them, and checks of how they are laid out. */
public final class Screens {
    private Screens() {
    }

    /** An entry screen as the App tab opens it: a plain intent. */
    public static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Signs in and taps the App tab's cell of this name (FragmentHelperIndex, hosted as MainActivity hosts
     * it): the screen the cell starts, started with the cell's intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T app(Backend backend, String cell) {
        backend.signIn();
        FragmentHelperIndex index = FragmentHost.host(new FragmentHelperIndex());
        ListView groups = index.getView().findViewById(R.id.list_view_right);
        Backend.waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            GridView grid = groups.getAdapter().getView(g, null, groups).findViewById(R.id.grid);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (("\n" + HomeTabsTest.texts(grid.getAdapter().getView(i, null, grid))).contains("\n" + cell + "\n")) {
                    grid.performItemClick(null, i, 0);
                    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    try {
                        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new AssertionError("no App cell " + cell);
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

    /** A screen as the Me tab's row opens it, tapped as a user taps it once it shows. */
    public static <T extends Activity> T fromMe(com.elneto.esh.fragment.mine.FragmentMeIndex me, int row, Class<T> screen) {
        android.view.View shown = me.getView().findViewById(row);
        Backend.waitUntil(shown::isShown);
        Backend.tap(shown);
        return next(me.getActivity(), screen);
    }

    /** A title's icon as a user taps it: 0 its text, 1 to 3 its right icons (2 most often the search or filter, 3 the +). */
    public static android.view.View titleIcon(com.elneto.esh.view.titlelayout.TitleLayout title, int icon) {
        return ((android.view.ViewGroup) title.getRight3View().getParent()).getChildAt(icon);
    }

    /** Back on a screen once the one it started has finished: its pause and resume, as Android runs them. */
    public static void backOn(Activity screen) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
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

    /** Rows (of a ListView, GridView or RecyclerView, across or down) laid out wholly inside the list's window once its
     *  screen is laid out at the display's size (a test's @Config(qualifiers = "w360dp-h640dp-xhdpi") gives
     *  a phone's), so that a user sees them; headers and footers aside. */
    public static int wholeRows(android.view.View list) {
        layOut(list);
        android.view.ViewGroup g = (android.view.ViewGroup) list;
        int n = 0;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View c = g.getChildAt(i);
            if (list instanceof ListView) {
                ListView l = (ListView) list;
                int p = l.getFirstVisiblePosition() + i;
                if (p < l.getHeaderViewsCount() || p >= l.getCount() - l.getFooterViewsCount()) continue;
            }
            if (c.getHeight() > 0 && c.getTop() >= 0 && c.getBottom() <= list.getHeight() && c.getLeft() >= 0 && c.getRight() <= list.getWidth()) n++;
        }
        return n;
    }

    /** Whether a user can bring the view into sight once its screen is laid out at the display's size: it sits inside
     *  something that scrolls, or starts within the window. */
    public static boolean reachable(android.view.View v) {
        int height = layOut(v);
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent())
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView) return true;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] < height;
    }

    /** A form the code fills field by field, laid out at the display's size: its shown fields one under another, each
     *  at the window's width, and the last brought into the window by scrolling to it, as a finger does (then back to
     *  the first). */
    public static void stacked(android.view.ViewGroup form) {
        int height = layOut(form);
        android.view.View first = null, last = null;
        for (int i = 0; i < form.getChildCount(); i++) {
            android.view.View field = form.getChildAt(i);
            if (field.getVisibility() == android.view.View.GONE) continue;
            assertEquals("field " + i + "'s width", form.getRootView().getWidth(), field.getWidth());
            if (last != null) assertTrue("field " + i + " under the one before", field.getTop() >= last.getBottom());
            if (first == null) first = field;
            last = field;
        }
        int[] at = new int[2];
        scrolledTo(last).getLocationInWindow(at);
        assertTrue("the last field within the window", last.getHeight() > 0 && at[1] >= 0 && at[1] + last.getHeight() <= height);
        scrolledTo(first);
    }

    /** A picture's add view touched by a finger, then its dialog's 相册 where it shows: the albums are asked for. */
    public static void album(Activity screen, android.view.View add) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.touch(scrolledTo(add));
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        assertEquals(com.elneto.esh.activity.common.AlbumSelectActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A picture's add view touched by a finger, then its dialog's 拍照: the camera's photo, written where the screen asks, handed back. */
    public static void camera(Activity screen, android.view.View add) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Backend.touch(scrolledTo(add));
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        photo(new java.io.File(Constants.picturesDirectory, ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** A photo as a camera or the album leaves it: a small JPEG at the path. */
    public static void photo(java.io.File file) {
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The album's answer to the screen that asked (album, the intent it started): this picture, written as a photo, picked. */
    public static void picked(Activity screen, Intent album, java.io.File picture) {
        photo(picture);
        java.util.ArrayList<com.elneto.esh.domain.common.Image> chosen = new java.util.ArrayList<>();
        chosen.add(new com.elneto.esh.domain.common.Image(picture.getAbsolutePath(), true));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", chosen));
    }

    /** The view, its screen scrolled (where something around it scrolls) to bring it into the window, as a finger does. */
    public static <T extends android.view.View> T scrolledTo(T v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    /** Whether the view shows whole in its window (a pop's too) as laid out: at its full height, not squeezed by what
     *  stands above it, and not below the window's bottom. */
    public static boolean whole(android.view.View v) {
        Backend.settle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int shown = v.getHeight();
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(v.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        v.requestLayout(); // laid out again as its window has it
        return v.isShown() && shown > 0 && shown >= v.getMeasuredHeight() && at[1] >= 0 && at[1] + shown <= v.getRootView().getHeight();
    }

    /** Whether the views of these ids read down the screen in this order as laid out, each under the one before and a finger (48 dp) high. */
    public static boolean readDown(android.view.View root, int... ids) {
        Backend.settle();
        int[] at = new int[2];
        int bottom = Integer.MIN_VALUE;
        for (int id : ids) {
            android.view.View v = root.findViewById(id);
            v.getLocationInWindow(at);
            if (at[1] < bottom || v.getHeight() < 48 * v.getResources().getDisplayMetrics().density) return false;
            bottom = at[1] + v.getHeight();
        }
        return true;
    }

    /** Whether the views of these ids (a form's fields, of any height) show whole in the window as laid out, each under the one before. */
    public static boolean topDown(android.view.View root, int... ids) {
        int[] at = new int[2];
        int bottom = Integer.MIN_VALUE;
        for (int id : ids) {
            android.view.View v = root.findViewById(id);
            if (!whole(v)) return false;
            v.getLocationInWindow(at);
            if (at[1] < bottom) return false;
            bottom = at[1] + v.getHeight();
        }
        return true;
    }

    /** Whether the view (a pick) shows whole inside that row (the row that opened it) as laid out, within the window. */
    public static boolean inside(android.view.View v, android.view.View row) {
        android.graphics.Rect in = new android.graphics.Rect(), around = new android.graphics.Rect();
        return whole(v) && v.getGlobalVisibleRect(in) && row.getGlobalVisibleRect(around) && around.contains(in);
    }

    /** Lays the view's screen out at the display's size, once the stand-in has answered; gives the screen's height. */
    private static int layOut(android.view.View v) {
        Backend.settle();
        android.util.DisplayMetrics size = v.getResources().getDisplayMetrics();
        android.view.View root = v.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(size.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(size.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.widthPixels, size.heightPixels);
        return size.heightPixels;
    }
}
