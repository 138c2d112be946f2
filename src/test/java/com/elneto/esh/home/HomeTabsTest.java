package com.elneto.esh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.notification.NoticeMessageActivity;
import com.elneto.esh.fragment.home.FragmentHelperIndex;
import com.elneto.esh.fragment.home.FragmentHome;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Home tab and the App tab's module grid, each in a plain host as MainActivity hosts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void appTabShowsModuleGroupsAndTapOpensModule() {
        backend.signIn();
        FragmentHelperIndex f = FragmentHost.host(new FragmentHelperIndex());
        ListView left = f.getView().findViewById(R.id.list_view_left);
        Backend.waitUntil(() -> left.getAdapter().getCount() > 0);
        assertTrue(left.getAdapter().getCount() >= 5);
        View row = left.getAdapter().getView(0, null, left);
        assertTrue(texts(row).contains("办公"));
        ListView right = f.getView().findViewById(R.id.list_view_right);
        View group = right.getAdapter().getView(0, null, right);
        GridView grid = group.findViewById(R.id.grid);
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains("公告"));
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsServerChosenPages() {
        backend.signIn();
        FragmentHome f = FragmentHost.host(new FragmentHome());
        Backend.waitUntil(() -> f.getChildFragmentManager().getFragments().size() > 0);
        assertTrue(texts(f.getView()).contains("数据看板"));
        assertTrue(texts(f.getView()).contains("待处理工单"));
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
