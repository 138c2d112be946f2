package com.elneto.esh.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elneto.esh.activity.home.HomeAccessoryInActivity;
import com.elneto.esh.activity.home.HomeCallCenterEmailActivity;
import com.elneto.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.elneto.esh.activity.home.HomeProjectActivity;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workbench to-do screens, started with the intent HomeFragmentWork builds for a to-do item. */
@RunWith(RobolectricTestRunner.class)
public class HomeTodoTest {
    @Rule public Backend backend = new Backend();

    /** The rows the screen lists once the stand-in has answered, as text. */
    private String listed(Class<? extends Activity> screen, Intent intent) {
        backend.signIn();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        View root = Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        Backend.waitUntil(() -> rows(root, out));
        return out.toString();
    }

    private static boolean rows(View v, StringBuilder out) {
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++) {
                out.append(HomeTabsTest.texts(l.getAdapter().getView(i, null, l)));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rows(((ViewGroup) v).getChildAt(i), out);
        }
        return out.length() > 0;
    }

    @Test
    public void customerMailToDo() {
        assertTrue(listed(HomeCallCenterEmailActivity.class, new Intent()).contains("压缩机返修"));
    }

    @Test
    public void receivablesToDo() {
        assertTrue(listed(HomeCustomerGetMoneyActivity.class, new Intent()).contains("华东制冷厂"));
    }

    @Test
    public void projectToDo() {
        assertTrue(listed(HomeProjectActivity.class, new Intent().putExtra("type", "1").putExtra("name", "待办项目")).contains("演示项目一"));
    }

    @Test
    public void stockInToDo() {
        String rows = listed(HomeAccessoryInActivity.class, new Intent());
        assertTrue(rows.contains("RK20260003"));
    }
}
