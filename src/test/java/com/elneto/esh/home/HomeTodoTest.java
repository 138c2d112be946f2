package com.elneto.esh.home;

import static org.junit.Assert.assertFalse;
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
import com.elneto.esh.fragment.home.HomeCallCenterEmailNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterEmailReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyReviewFragment;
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
        StringBuilder out = new StringBuilder();
        rows(open(screen, intent).getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The screen (signed in first), once it lists rows. */
    private Activity open(Class<? extends Activity> screen, Intent intent) {
        backend.signIn();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.waitUntil(() -> rows(a.getWindow().getDecorView(), new StringBuilder()));
        return a;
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

    /** The rows one tab (its fragment) lists. */
    private static String tab(Activity a, Class<? extends androidx.fragment.app.Fragment> tab) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                StringBuilder out = new StringBuilder();
                rows(f.getView(), out);
                return out.toString();
            }
        }
        throw new AssertionError(tab + " is not shown");
    }

    @Test
    public void customerMailToDo() {
        Activity a = open(HomeCallCenterEmailActivity.class, new Intent());
        assertTrue(tab(a, HomeCallCenterEmailNoReviewFragment.class).contains("压缩机返修")); // 待处理: the mails waiting (state 1)
        assertFalse(tab(a, HomeCallCenterEmailReviewFragment.class).contains("压缩机返修"));
        backend.post("CustomerService/ChangeCustomerMailStatus", "{\"MailID\": \"cm-1\", \"Status\": \"2\"}"); // marked handled
        Activity again = Robolectric.buildActivity(HomeCallCenterEmailActivity.class, new Intent()).setup().get();
        Backend.waitUntil(() -> rows(again.getWindow().getDecorView(), new StringBuilder()));
        assertTrue(tab(again, HomeCallCenterEmailReviewFragment.class).contains("压缩机返修")); // 已处理 lists the mails handled
        assertFalse(tab(again, HomeCallCenterEmailNoReviewFragment.class).contains("压缩机返修")); // 待处理 the others
    }

    @Test
    public void receivablesToDo() {
        Activity shown = open(HomeCustomerGetMoneyActivity.class, new Intent());
        assertTrue(tab(shown, HomeCustomerGetMoneyNoReviewFragment.class).contains("华东制冷厂")); // 待处理: the receivable in state 1
        assertFalse(tab(shown, HomeCustomerGetMoneyReviewFragment.class).contains("华东制冷厂")); // not under 已处理 too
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
