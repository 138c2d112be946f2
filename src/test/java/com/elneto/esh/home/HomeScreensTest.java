package com.elneto.esh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomePageWorkSettingActivity;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens the Home tab opens from its title bar: page settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void homePageSettingsSaved() {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageWorkSettingActivity.class)
                .putExtra("SubType", 0).putExtra("type", 1).putExtra("position", 1).putExtra("title", "首页配置");
        HomePageWorkSettingActivity a = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = a.findViewById(R.id.rv);
        Backend.waitUntil(() -> pages.getAdapter().getItemCount() == 4);
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = pages.getAdapter().createViewHolder(pages, pages.getAdapter().getItemViewType(0));
        pages.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.iv_shouqi).performClick(); // 数据看板 is taken off the home page
        ViewGroup right = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(2);
        right.getChildAt(0).performClick(); // the title bar's right text: save
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(backend.server().store().records("StaffView").toString().contains("待处理工单"));
        HomePageWorkSettingActivity again = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView shown = again.findViewById(R.id.rv);
        Backend.waitUntil(() -> shown.getAdapter().getItemCount() > 0);
        assertEquals(3, shown.getAdapter().getItemCount()); // Home/GetStaffView reads what was set
    }
}
