package com.elneto.esh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.ExchangeSpaceCreateActivity;
import com.elneto.esh.activity.home.HomePageWorkSettingActivity;
import com.elneto.esh.activity.launch.RegisterTradesActivity;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Screens the Home tab opens from its title bar: page settings, a new service space. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void homePageSettingsSaved() {
        backend.signIn();
        Backend.tap(FragmentHost.host(new com.elneto.esh.fragment.home.FragmentHome()).getView().findViewById(R.id.ll)); // Home's 首页配置
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomePageWorkSettingActivity a = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = a.findViewById(R.id.rv);
        Backend.waitUntil(() -> pages.getAdapter().getItemCount() == 4);
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = pages.getAdapter().createViewHolder(pages, pages.getAdapter().getItemViewType(0));
        pages.getAdapter().bindViewHolder(first, 0);
        Backend.tap(first.itemView.findViewById(R.id.iv_shouqi)); // 数据看板 is taken off the home page
        ViewGroup right = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(2);
        Backend.tap(right.getChildAt(0)); // the title bar's right text: save
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(backend.server().store().records("StaffView").toString().contains("待处理工单"));
        HomePageWorkSettingActivity again = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView shown = again.findViewById(R.id.rv);
        Backend.waitUntil(() -> shown.getAdapter().getItemCount() > 0);
        assertEquals(3, shown.getAdapter().getItemCount()); // Home/GetStaffView reads what was set
        com.elneto.esh.fragment.home.FragmentHome home = FragmentHost.host(new com.elneto.esh.fragment.home.FragmentHome()); // Home reopened
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.mViewPager);
        Backend.waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount()); // the page taken off is not among Home's pages
        assertTrue(!HomeTabsTest.texts(home.getView()).contains("数据看板") && HomeTabsTest.texts(home.getView()).contains("待处理工单"));
    }

    @Test
    public void newSpaceNeedsAnIndustryAndIsCreated() {
        backend.signIn();
        ExchangeSpaceCreateActivity a = Robolectric.buildActivity(ExchangeSpaceCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeSpaceCreateActivity.class)).setup().get();
        GridView types = a.findViewById(R.id.grid_view);
        Backend.waitUntil(() -> types.getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.edit_spceName)).setText("华东服务空间");
        ((EditText) a.findViewById(R.id.et_num)).setText("20");
        Backend.tap(a.findViewById(R.id.btn_regist)); // no industry picked yet
        assertTrue(ShadowToast.showedToast("请选择所属行业"));
        Backend.tap(a.findViewById(R.id.rela_trades));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterTradesActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegisterTradesActivity trades = Robolectric.buildActivity(RegisterTradesActivity.class, pick.intent).setup().get();
        ListView industries = trades.findViewById(R.id.list_view);
        industries.performItemClick(null, 1, 0);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(trades).getResultIntent());
        assertEquals("净水设备", ((TextView) a.findViewById(R.id.tv_trades)).getText().toString());
        types.performItemClick(null, 1, 0); // 维修
        Backend.idle();
        Backend.tap(a.findViewById(R.id.btn_regist));
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        String stored = backend.server().store().records("ServiceSpace").toString();
        assertTrue(stored, stored.contains("华东服务空间") && stored.contains("\"Industry\":\"2\"") && stored.contains("\"BusinessTypes\":\"2\""));
    }
}
