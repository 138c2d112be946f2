/*
 * Drives Home tab fragments and App-cell screens through taps and touches against the Backend
 * rule's server, then checks both what the views show and the records in backend.server().store().
 * Fragments come up in FragmentHost; screens they start are rebuilt by hand from the captured
 * Intent, since Robolectric does not start them itself. Replies arrive asynchronously, so each
 * check is preceded by Backend.waitUntil or settle. Text searches lean on helpers of other test
 * classes (HomeTabsTest.texts, AccessoryInventoryTest.find, CustomerJobsTest.words). Several tests
 * reopen a screen with its first Intent to prove the server, not the old view, holds what was
 * saved.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.ExchangeSpaceCreateActivity;
import com.elneto.esh.activity.home.HomeCallCenterAdviceActivity;
import com.elneto.esh.activity.home.HomePageWorkSettingActivity;
import com.elneto.esh.activity.home.HomePageWorkTodoSettingActivity;
import com.elneto.esh.activity.launch.RegisterTradesActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.fragment.home.FragmentHome;
import com.elneto.esh.fragment.home.HomeCallCenterAdviceNoReviewFragment;
import com.elneto.esh.fragment.home.HomeFragmentData;
import com.elneto.esh.fragment.home.HomeFragmentWork;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Screens the Home tab opens from its title bar: page settings, a new service space. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * Backend rule object.
     */
    @Rule public Backend backend = new Backend();

    /** The row of a settings list that shows this name: its icon of that id. */
    private static android.view.View icon(android.view.View list, String name, int id) {
        // Finds the text view showing the name, steps up to its parent row and looks the id up
        // there, so the icon must sit in the same parent as the name; a name not found makes find
        // return null and this line throw.
        return ((android.view.View) com.elneto.esh.accessory.AccessoryInventoryTest.find(list, name).getParent()).findViewById(id);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homePageSettingsSaved() {
        backend.signIn();
        // Tapping Home's ll only records the started Intent; it is read back from the application
        // shadow and kept, because the same Intent reopens the settings screen later in this test.
        Backend.tap(FragmentHost.host(new com.elneto.esh.fragment.home.FragmentHome()).getView().findViewById(R.id.ll)); // Home's 首页配置
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomePageWorkSettingActivity a = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = a.findViewById(R.id.rv);
        // Home starts with four pages; acting before all four rows are bound would look up icons
        // that are not there yet.
        Backend.waitUntil(() -> pages.getAdapter().getItemCount() == 4);
        Backend.touch(icon(pages, "待处理任务", R.id.iv_shouqi)); // 待处理任务 taken off
        Backend.touch(icon(pages, "数据看板", R.id.iv_shouqi)); // 数据看板 is taken off the home page
        // Order matters: both pages are taken off first, then 待处理任务 is put back from the lower
        // list_view by its add icon, so the save carries 待处理任务 on and 数据看板 off.
        Backend.touch(Screens.scrolledTo(icon(a.findViewById(R.id.list_view), "待处理任务", R.id.iv_commonly))); // 待处理任务 put back by its add icon
        // The title bar tl is read by position: its third child holds the right-hand items, whose
        // first child is the save text; the same indexing is used for every save or confirm in
        // this class.
        ViewGroup right = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(2);
        Backend.tap(right.getChildAt(0)); // the title bar's right text: save
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // The check is a substring of the stored records' JSON, so the key order and the exact
        // serialised form of IsEnabled, ModuleID and ModuleName must match as written.
        assertTrue(backend.server().store().records("StaffView").toString().contains("\"IsEnabled\":true,\"ModuleID\":\"home-module-4\",\"ModuleName\":\"待处理任务\"")); // saved on, as put back
        Backend.tap(FragmentHost.host(new HomeFragmentData()).getView().findViewById(R.id.simpleReportClickView)); // 简报配置
        HomePageWorkSettingActivity briefing = Robolectric.buildActivity(HomePageWorkSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> HomeTabsTest.texts(briefing.findViewById(R.id.list_view)).contains("网点调拨单"));
        // The briefing screen is the same activity class opened with another Intent; the absence
        // of the page name 待处理工单 shows it listed briefing items, not Home pages.
        assertTrue(!HomeTabsTest.texts(briefing.getWindow().getDecorView()).contains("待处理工单")); // its own items, not the pages
        RecyclerView on = briefing.findViewById(R.id.rv);
        // The holder for position 0 is created and bound by hand, so the first briefing item can
        // be tapped whether or not the RecyclerView has laid out its children.
        RecyclerView.ViewHolder newOrders = on.getAdapter().createViewHolder(on, on.getAdapter().getItemViewType(0));
        on.getAdapter().bindViewHolder(newOrders, 0);
        Backend.tap(newOrders.itemView.findViewById(R.id.iv_shouqi)); // 新增工单数 taken off the briefing
        Backend.tap(((ViewGroup) ((ViewGroup) briefing.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0));
        Backend.waitUntil(briefing::isFinishing); // saved: the Home pages below stay as they were set
        // A fresh HomeFragmentData is hosted so its tiles come from a new load rather than the
        // instance that opened the settings.
        GridView tiles = FragmentHost.host(new HomeFragmentData()).getView().findViewById(R.id.grid_view_presentation);
        Backend.waitUntil(() -> tiles.getAdapter().getCount() > 0);
        assertTrue(!HomeTabsTest.texts(tiles).contains("新增工单")); // the briefing leaves out what was switched off
        HomePageWorkSettingActivity again = Robolectric.buildActivity(HomePageWorkSettingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView shown = again.findViewById(R.id.rv);
        Backend.waitUntil(() -> shown.getAdapter().getItemCount() > 0);
        // Worked count: four pages at the start, 数据看板 off and 待处理任务 back on, leaves 3 rows when
        // the saved settings are read again.
        assertEquals(3, shown.getAdapter().getItemCount()); // Home/GetStaffView reads what was set
        com.elneto.esh.fragment.home.FragmentHome home = FragmentHost.host(new com.elneto.esh.fragment.home.FragmentHome()); // Home reopened
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.mViewPager);
        Backend.waitUntil(() -> pager.getAdapter() != null);
        // The reopened Home's ViewPager has the same three pages, proving the saved settings drive
        // Home and not just the settings screen.
        assertEquals(3, pager.getAdapter().getCount()); // the page taken off is not among Home's pages
        assertTrue(!HomeTabsTest.texts(home.getView()).contains("数据看板") && HomeTabsTest.texts(home.getView()).contains("待处理工单"));
    }

    /** 待处理工单's 工单设置: 故障描述, not shown, added by its add icon and saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void orderFieldAddedAndSaved() {
        backend.signIn();
        com.elneto.esh.fragment.home.HomeFragmentOrder orders = FragmentHost.host(new com.elneto.esh.fragment.home.HomeFragmentOrder());
        // iv_order_set opens HomePageOrderSettingActivity; Screens.next returns that started
        // activity for the rest of the test.
        Backend.touch(orders.getView().findViewById(R.id.iv_order_set));
        Activity a = Screens.next(orders.getActivity(), com.elneto.esh.activity.home.HomePageOrderSettingActivity.class);
        Backend.waitUntil(() -> com.elneto.esh.accessory.AccessoryInventoryTest.find(a.findViewById(R.id.list_view), "故障描述") != null);
        Backend.touch(Screens.scrolledTo(icon(a.findViewById(R.id.list_view), "故障描述", R.id.iv_commonly)));
        // 故障描述 and then 故障类别 are added in this order, and the saved list below keeps them in it,
        // after the two fields shown before.
        Backend.touch(Screens.scrolledTo(icon(a.findViewById(R.id.list_view), "故障类别", R.id.iv_commonly)));
        Backend.tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0)); // 确定
        Backend.waitUntil(a::isFinishing);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Only the first TableSetting record is read; a field counts as shown when its IsShow is
        // true, and its ShowName is collected in stored order.
        for (com.google.gson.JsonElement f : backend.server().store().records("TableSetting").get(0).getAsJsonObject().getAsJsonArray("FieldSettingsList"))
            if (f.getAsJsonObject().get("IsShow").getAsBoolean()) shown.add(f.getAsJsonObject().get("ShowName").getAsString());
        assertEquals("[客户名称, 客户地址, 故障描述, 故障类别]", shown.toString()); // saved shown, after the two shown before
        Screens.backOn(orders.getActivity()); // the rows read each order's 故障描述
        ListView list = orders.getView().findViewById(R.id.list_orderIndex);
        // The tab is found by its label text, count included, so it must match the seeded orders;
        // the loop climbs from the text to the first ancestor with a click listener, because the
        // text itself takes no clicks. The Runnable is run again after the fault form to reload
        // the list.
        Runnable processing = () -> { // 处理中's count touched
            android.view.View tab = com.elneto.esh.accessory.AccessoryInventoryTest.find(orders.getView().findViewById(R.id.recycle_view), "处理中(13)");
            while (!tab.hasOnClickListeners()) tab = (android.view.View) tab.getParent();
            Backend.touch(tab);
        };
        processing.run();
        Backend.waitUntil(() -> HomeTabsTest.texts(list).contains("GD20260004"));
        assertTrue(HomeTabsTest.texts(list).contains("电源板烧毁\n电气故障\n")); // GD20260005's, analysed
        int at = 0;
        while (!HomeTabsTest.texts(list.getAdapter().getView(at, null, list)).contains("GD20260004")) at++;
        list.setSelection(at); // scrolled down to it
        Backend.settle();
        // After setSelection only visible rows exist as children, so the child index is the
        // adapter position minus getFirstVisiblePosition.
        Backend.touch(list.getChildAt(at - list.getFirstVisiblePosition()));
        Activity detail = Screens.next(orders.getActivity(), com.elneto.esh.activity.workorder.WorkOrderDetailActivity.class);
        TextView action = detail.findViewById(R.id.button_action);
        Backend.waitUntil(() -> action.getText().toString().equals("故障分析"));
        Backend.touch(action);
        Activity fault = Screens.next(detail, com.elneto.esh.activity.workorder.WorkOrderFaultActivity.class);
        ViewGroup form = fault.findViewById(R.id.llCustomerForm);
        // The fault form is built from the server's reply; its two children are the category
        // picker and the description input, filled in that order below.
        Backend.waitUntil(() -> form.getChildCount() == 2);
        // Touching the picker starts a screen for a result; rather than running that screen, its
        // result is handed back with a KeyValueBean under the extra "Data", as the picker would
        // return it.
        Backend.touch(form.getChildAt(0).findViewById(R.id.tv_selected_text));
        com.elneto.esh.domain.common.KeyValueBean category = new com.elneto.esh.domain.common.KeyValueBean();
        category.setKey("F01");
        category.setValue("电气故障");
        shadowOf(fault).receiveResult(shadowOf(fault).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("Data", category));
        com.elneto.esh.customer.CustomerJobsTest.find(form.getChildAt(1), EditText.class).setText("冷凝器翅片堵塞散热差");
        Backend.touch(Screens.scrolledTo(fault.findViewById(R.id.btn_createCustomerSubmit)));
        Backend.waitUntil(fault::isFinishing);
        Screens.backOn(orders.getActivity());
        processing.run();
        // The list is reloaded by the tab touch; the wait looks for the new description first,
        // then the assertion checks it is followed by the picked category.
        Backend.waitUntil(() -> HomeTabsTest.texts(list).contains("冷凝器翅片堵塞散热差\n"));
        assertTrue(HomeTabsTest.texts(list).contains("冷凝器翅片堵塞散热差\n电气故障\n")); // GD20260004's, as posted
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todoSettingKeepsItsOwnItems() {
        backend.signIn();
        Backend.tap(FragmentHost.host(new HomeFragmentWork()).getView().findViewById(R.id.ll_do)); // 我的待办配置
        HomePageWorkTodoSettingActivity a = Robolectric.buildActivity(HomePageWorkTodoSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView groups = a.findViewById(R.id.rv);
        // Six groups are expected: the to-do settings keep their own list, 工单待办 included, separate
        // from the Home pages.
        Backend.waitUntil(() -> groups.getAdapter().getItemCount() == 6);
        assertEquals(6, groups.getAdapter().getItemCount()); // 工单待办 too, beside the five
        String group = HomeTabsTest.texts(groups.getChildAt(0));
        assertTrue(group, group.contains("客服待办") && group.contains("客户邮件") && group.contains("客户预约"));
        // The group title's bottom at or above the grid's top means the name sits over its items.
        assertTrue(groups.getChildAt(0).findViewById(R.id.tv_title).getBottom() <= groups.getChildAt(0).findViewById(R.id.grid_common).getTop()); // 客服待办 named over its items, not under them
        assertEquals(" 客户邮件", com.elneto.esh.customer.CustomerJobsTest.words(((ViewGroup) groups.getChildAt(0).findViewById(R.id.grid_common)).getChildAt(0))); // an item: its name, no grey 数量
        // The last group's settings icon must scroll fully into the window, below its items.
        assertTrue(Screens.whole(Screens.scrolledTo(icon(groups, "项目待办", R.id.iv_setting)))); // 项目待办's 设置, under its fifteen items
        Backend.touch(Screens.scrolledTo(icon(groups, "客服待办", R.id.iv_setting))); // the group's items
        // The captured for-result Intent both builds the items screen and is handed back with that
        // screen's result below, as the system would pair them.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        HomePageWorkSettingActivity items = Robolectric.buildActivity(HomePageWorkSettingActivity.class, asked).setup().get();
        RecyclerView on = items.findViewById(R.id.rv);
        // 客服待办 shows two items on at the start; 客户邮件 is then turned off and 客户投诉建议 turned on.
        Backend.waitUntil(() -> on.getAdapter().getItemCount() == 2);
        Backend.touch(icon(on, "客户邮件", R.id.iv_shouqi)); // 客户邮件 taken off
        Backend.touch(Screens.scrolledTo(icon(items.findViewById(R.id.list_view), "客户投诉建议", R.id.iv_commonly))); // 客户投诉建议 switched on by its add icon
        Backend.tap(((ViewGroup) ((ViewGroup) items.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0));
        Backend.waitUntil(items::isFinishing);
        // The items screen's result Intent is delivered to the to-do settings screen before its
        // own save, so the save includes the group's new items.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        Backend.tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0));
        Backend.waitUntil(a::isFinishing);
        // A new to-do settings screen built from the first one's Intent rereads the saved groups
        // from the server.
        RecyclerView shown = Robolectric.buildActivity(HomePageWorkTodoSettingActivity.class, a.getIntent()).setup().get().findViewById(R.id.rv);
        Backend.waitUntil(() -> shown.getAdapter().getItemCount() == 6);
        // View type 0 is passed straight to createViewHolder for position 0, and the holder is
        // bound by hand to read the first group's texts.
        RecyclerView.ViewHolder again = shown.getAdapter().createViewHolder(shown, 0);
        shown.getAdapter().bindViewHolder(again, 0);
        String set = HomeTabsTest.texts(again.itemView);
        assertTrue(set, set.contains("客服待办") && set.contains("客户预约") && !set.contains("客户邮件")); // what was set
        ListView work = FragmentHost.host(new HomeFragmentWork()).getView().findViewById(R.id.grid_content_work);
        Backend.waitUntil(() -> HomeTabsTest.texts(work).contains("客户预约"));
        assertTrue(!HomeTabsTest.texts(work).contains("客户邮件")); // the workbench leaves out what was switched off
        // In the workbench text the count comes before the name, so "\n2\n客户投诉建议\n" reads as two
        // waiting items for that entry.
        assertTrue(HomeTabsTest.texts(work), HomeTabsTest.texts(work).contains("\n2\n客户投诉建议\n")); // and lists what was switched on, with its count (TS0001, TS0002 waiting)
        Activity complaints = HomeTodoTest.todo("客户投诉建议", HomeCallCenterAdviceActivity.class); // it opens 客户投诉 with its rows
        assertTrue(HomeTodoTest.tab(complaints, HomeCallCenterAdviceNoReviewFragment.class).contains("上门不准时"));
        // Filtering by 微信 keeps one complaint and drops the other, showing the filter reaches the
        // list and not only the pop.
        HomeTodoTest.filter(complaints, "微信", R.id.tv_repairfilter_submit); // the complaints that came by 微信
        String kept = HomeTodoTest.tab(complaints, HomeCallCenterAdviceNoReviewFragment.class);
        assertTrue(kept, kept.contains("希望增加夜间服务") && !kept.contains("上门不准时"));
        androidx.viewpager.widget.ViewPager pager = FragmentHost.host(new FragmentHome()).getView().findViewById(R.id.mViewPager);
        Backend.waitUntil(() -> pager.getAdapter() != null);
        // Home still has its four pages: changing to-do groups does not touch the Home page
        // settings.
        assertEquals(4, pager.getAdapter().getCount()); // the Home pages are not the to-do groups
    }

    /**
     * The App cells' list screens: the filter icon opens the filter with the
     * choices their records hold, its confirm whole in the window; 商城退换货's 客户 华东制冷厂 keeps its orders (not another's), its
     * 签收异常 (with a third state and type listed) the order in that state.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void appListFiltersOpenWithTheirRecordsChoices() {
        // Each row is a cell name, the title icon's position as a string, a text the filter pop
        // must show, and the id of that pop's confirm.
        Object[][] screens = { // cell, title icon, a choice shown, its confirm
                {"回款管理", "3", "确定", R.id.pop_tv_ensure}, {"服务计划", "3", "巡检", R.id.submit}, {"服务提醒", "3", "待处理", R.id.submit}, {"产品码", "3", "未关联", R.id.pop_tv_ensure},
                {"入库单", "2", "采购入库", R.id.tv_submit}, {"出库单", "2", "领料出库", R.id.submitView}, {"调拨单", "2", "废品仓库", R.id.accessory_inventory_allocation_filter_submit},
                {"出入库单审核", "3", "总部仓库", R.id.tv_in_and_out_review_sublime}, {"网点间调拨", "2", "调入申请", R.id.dialog_commonSelect_submit}, {"备件销售", "3", "待出库", R.id.submitView},
                {"客户结算单", "3", "工单结算", R.id.confirm_tv}, {"网点结算单", "2", "待对账", R.id.tv_submit}, {"服务预约", "3", "上门维修", R.id.tvConfirm}, {"客户邮寄", "3", "已处理", R.id.tv_repairfilter_submit},
                {"商城订单", "3", "未开票", R.id.tv_submit}, {"供应商档案", "3", "A级", R.id.tv_filter_submit_item_dialog}, {"我的项目", "3", "进行中", R.id.submit},
                {"物料计划", "3", "进行中", R.id.submit}, {"工时管理", "3", "进行中", R.id.tv_search}, {"成本管理", "3", "进行中", R.id.tv_search}, {"质量安全", "3", "进行中", R.id.tv_shaiXuanSubmit},
                {"我的课程", "3", "未学习", R.id.tv_submit}, {"我的考试", "3", "未开始", R.id.my_exam_filter_submit}, {"我的培训", "3", "学习中", R.id.my_exam_filter_submit}, {"证书管理", "3", "有效", R.id.tv_ok}};
        // For each screen: wait until the icon shows, let loads settle so the pop holds the
        // records' choices, tap, then read the latest popup window's content.
        for (Object[] s : screens) {
            Activity a = Screens.app(backend, (String) s[0]);
            android.view.View icon = Screens.titleIcon(a.findViewById(R.id.tl), Integer.parseInt((String) s[1]));
            Backend.waitUntil(icon::isShown);
            Backend.settle();
            Backend.tap(icon);
            Backend.idle();
            android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            String pop = HomeTabsTest.texts(filter);
            assertTrue(s[0] + ": " + pop, pop.contains((String) s[2]));
            assertTrue(s[0] + ": its confirm whole in the window", Screens.whole(filter.findViewById((int) s[3])));
            // For 供应商档案 the pop must also read 省份, 城市, 区县 and 等级 in order, place rows above 重置,
            // and give 重置 and 确定 the same top, so the two sit in one row.
            if ("供应商档案".equals(s[0])) assertTrue(com.elneto.esh.customer.CustomerJobsTest.words(filter), com.elneto.esh.customer.CustomerJobsTest.words(filter).startsWith(" 省份 全部 城市 全部 区县 全部 等级") // as 服务网点's: rows a finger high, 重置 beside 确定
                    && Screens.readDown(filter, R.id.rl_province_select_pop_supplierfilterlayout, R.id.rl_city_select_pop_supplierfilterlayout, R.id.rl_area_select_pop_supplierfilterlayout, R.id.tv_filter_reset_item_dialog)
                    && Screens.readDown(filter, R.id.rl_area_select_pop_supplierfilterlayout, R.id.tv_filter_submit_item_dialog) && filter.findViewById(R.id.tv_filter_reset_item_dialog).getTop() == filter.findViewById(R.id.tv_filter_submit_item_dialog).getTop());
        }
        // The new order's Number is read from the last stored SaledOrder, since the server assigns
        // it; the order belongs to customer c-2.
        backend.post("CustomerService/CreateSaledOrder", "{\"Type\": 2, \"TypeName\": \"换货\", \"State\": 4, \"StateName\": \"已退款\", \"CustomerID\": \"c-2\"}");
        com.google.gson.JsonArray orders = backend.server().store().records("SaledOrder");
        String refunded = orders.get(orders.size() - 1).getAsJsonObject().get("Number").getAsString();
        Activity exchanges = Screens.app(backend, "商城退换货");
        ListView list = exchanges.findViewById(R.id.list_view);
        Backend.waitUntil(() -> HomeTabsTest.texts(list).contains("TH0001") && HomeTabsTest.texts(list).contains("TH0002") && HomeTabsTest.texts(list).contains(refunded));
        // Picking the customer must keep TH0001 and TH0002 and drop the order made for c-2.
        com.elneto.esh.common.CommonPickersTest.pick(exchanges, R.id.ll_customer, "华东制冷厂", R.id.tv_submit); // its orders, not c-2's
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains("TH0001") && HomeTabsTest.texts(list).contains("TH0002") && !HomeTabsTest.texts(list).contains(refunded));
        // 签收异常 added on top of the customer keeps only TH0002; the wait on TH0001 disappearing
        // comes first because the list reloads asynchronously.
        HomeTodoTest.filter(exchanges, "签收异常", R.id.tv_submit);
        Backend.waitUntil(() -> !HomeTabsTest.texts(list).contains("TH0001"));
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains("TH0002") && !HomeTabsTest.texts(list).contains("TH0001") && !HomeTabsTest.texts(list).contains(refunded));
        // 回款管理's 状态 部分收款 and 商城订单's 渠道 微信商城, touched: the seeded plan and order that hold it, not those made 未收款 or with no channel
        backend.post("Customer/CreateReceivablesPlan", "{\"CustomerContractId\": \"ct-1\", \"CustomerContractName\": \"年度维保合同\", \"CustomerName\": \"华东制冷厂\", \"ReceivablesNum\": \"HK0002\", \"PlanedAmount\": \"2000\", \"PlanedDate\": \"2026-09-30\", \"Status\": 1, \"StatusStr\": \"未收款\"}");
        backend.post("CustomerService/CreateCustomerOrder", "{\"CustomerID\": \"c-1\", \"ContactName\": \"王经理\", \"ContactTelephone\": \"13900000001\", \"Details\": [{\"GoodsID\": \"gd-2\", \"Name\": \"冷水机年度保养\", \"Count\": 1}]}");
        // The customer order just posted is read back from the store so its assigned Number can be
        // passed to the filter check.
        com.google.gson.JsonArray made = backend.server().store().records("CustomerOrder");
        String shown = com.elneto.esh.training.TrainingTest.filtered(backend, "回款管理", "部分收款", R.id.pop_tv_ensure, "HK0001", "HK0002");
        assertTrue(shown, shown.contains("实际回款开始日期"));
        com.elneto.esh.training.TrainingTest.filtered(backend, "商城订单", "微信商城", R.id.tv_submit, "DD0001", made.get(made.size() - 1).getAsJsonObject().get("Number").getAsString());
        // 供应商档案's 省份 上海市, 城市 上海市, 区县 闵行区, touched: the supplier there, not 北京市's; 等级 C级: the C级 one
        Activity suppliers = Screens.app(backend, "供应商档案");
        ListView held = suppliers.findViewById(R.id.list_view);
        android.view.View icon = Screens.titleIcon(suppliers.findViewById(R.id.tl), 3);
        // The icon is touched only when enabled and the list loaded, so the pop opens with the
        // suppliers' choices.
        Backend.waitUntil(() -> icon.isEnabled() && HomeTabsTest.texts(held).contains("北方冷配供应商"));
        Backend.touch(icon);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(pop.findViewById(R.id.rl_province_select_pop_supplierfilterlayout));
        com.elneto.esh.customer.CustomerJobsTest.province("上海市");
        // City and area each open their own popup list; the name is found, scrolled into view and
        // touched, then textview_sure closes it, in that order since the area list follows the
        // city picked.
        for (Object[] place : new Object[][]{{"上海市", R.id.rl_city_select_pop_supplierfilterlayout}, {"闵行区", R.id.rl_area_select_pop_supplierfilterlayout}}) {
            Backend.touch(pop.findViewById((int) place[1]));
            android.view.View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Backend.touch(Screens.scrolledTo(com.elneto.esh.accessory.AccessoryInventoryTest.find(places.findViewById(R.id.listView), (String) place[0])));
            Backend.touch(places.findViewById(R.id.textview_sure));
        }
        Backend.touch(pop.findViewById(R.id.tv_filter_submit_item_dialog));
        Backend.waitUntil(() -> !HomeTabsTest.texts(held).contains("北方冷配供应商"));
        // The banner tv_show joins the three picked places with hyphens.
        assertTrue(HomeTabsTest.texts(held), HomeTabsTest.texts(held).contains("华东配件供应商") && !HomeTabsTest.texts(held).contains("北方冷配供应商")
                && "上海市-上海市-闵行区".equals(((TextView) suppliers.findViewById(R.id.tv_show)).getText().toString()));
        // 重置 is touched after C级, so the level is cleared and only the province picked next
        // applies; the banner then shows just 上海市.
        Backend.touch(icon); // 等级 C级, the pop's 重置, 省份 上海市 touched once, 确定: 上海市's supplier, of any level, under a 上海市 banner
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(pop, "C级"));
        Backend.touch(pop.findViewById(R.id.tv_filter_reset_item_dialog));
        android.widget.CompoundButton level = (android.widget.CompoundButton) com.elneto.esh.project.ProjectListsTest.shown(pop, "C级");
        // Either state passes: the level unchecked, or a button with no drawable at all, leaving
        // just its box.
        assertTrue("C级 after 重置 shows no check mark", !level.isChecked() || level.getButtonDrawable() == null); // its grey box alone
        Backend.touch(pop.findViewById(R.id.rl_province_select_pop_supplierfilterlayout));
        com.elneto.esh.customer.CustomerJobsTest.province("上海市");
        Backend.touch(pop.findViewById(R.id.tv_filter_submit_item_dialog));
        assertTrue(HomeTabsTest.texts(held), HomeTabsTest.texts(held).contains("华东配件供应商") && !HomeTabsTest.texts(held).contains("北方冷配供应商") && "上海市".equals(((TextView) suppliers.findViewById(R.id.tv_show)).getText().toString()));
        // 重置 first, then C级 alone: the place filter is cleared and the list keeps only the C级
        // supplier.
        Backend.touch(icon); // 重置, then C级 touched once and 确定: the C级 supplier alone
        Backend.touch(pop.findViewById(R.id.tv_filter_reset_item_dialog));
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(pop, "C级"));
        Backend.touch(pop.findViewById(R.id.tv_filter_submit_item_dialog));
        Backend.waitUntil(() -> !HomeTabsTest.texts(held).contains("华东配件供应商"));
        assertTrue(HomeTabsTest.texts(held), HomeTabsTest.texts(held).contains("北方冷配供应商") && !HomeTabsTest.texts(held).contains("华东配件供应商"));
        com.elneto.esh.training.TrainingTest.filtered(backend, "供应商档案", "C级", R.id.tv_filter_submit_item_dialog, "北方冷配供应商", "华东配件供应商");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newSpaceNeedsAnIndustryAndIsCreated() {
        backend.signIn();
        com.elneto.esh.fragment.home.FragmentHome home = FragmentHost.host(new com.elneto.esh.fragment.home.FragmentHome());
        // The space icon is read by position: the first child of the title bar's first child
        // group.
        Backend.touch(((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.tl)).getChildAt(0)).getChildAt(0)); // the space icon
        Activity spaces = Screens.next(home.getActivity(), com.elneto.esh.activity.home.ExchangeSpaceActivity.class);
        Backend.touch(spaces.findViewById(R.id.ll_create)); // 创建空间
        ExchangeSpaceCreateActivity a = Screens.next(spaces, ExchangeSpaceCreateActivity.class);
        GridView types = a.findViewById(R.id.grid_view);
        assertEquals("否", ((TextView) a.findViewById(R.id.rb_no)).getText().toString()); // 是否有服务网点's 否, not 编号
        Backend.waitUntil(() -> types.getAdapter().getCount() > 0);
        // Worked number: 48 dp at xhdpi, density 2.0, is at least 96 px for each business type's
        // cell.
        assertTrue(Screens.readDown(a.getWindow().getDecorView(), R.id.rb_no) && types.getChildAt(0).getHeight() >= 48 * types.getResources().getDisplayMetrics().density); // 否 and each business type a finger high
        Backend.touch(a.findViewById(R.id.ll_choice_avater)); // 选择头像's dialog
        com.elneto.esh.mine.MeScreensTest.rowsFullWidth(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "拍照", "从相册选择");
        // The storage permission is granted before 从相册选择 is touched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.touch(com.elneto.esh.project.ProjectListsTest.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Screens.picked(a, shadowOf(a).getNextStartedActivityForResult().intent, new java.io.File(a.getCacheDir(), "space.jpg")); // a picture picked as the space's 头像
        android.widget.ImageView img = a.findViewById(R.id.img);
        // The wait ends only when the image has a size other than empty and other than 64x64,
        // which per the comment on this line is the loading picture.
        Backend.waitUntil(() -> !"".equals(com.elneto.esh.mine.MeScreensTest.pictureSize(img)) && !"64x64".equals(com.elneto.esh.mine.MeScreensTest.pictureSize(img))); // the photo, not the loading picture
        assertTrue(com.elneto.esh.mine.MeScreensTest.fixed(img) && Screens.whole(Screens.scrolledTo(a.findViewById(R.id.rela_trades)))); // the picture at its fixed 48 dp, as 个人信息's: 行业 still reached
        ((EditText) a.findViewById(R.id.edit_spceName)).setText("华东服务空间");
        ((EditText) a.findViewById(R.id.et_num)).setText("20");
        // Submitting with name and number but no industry must stop at a toast and not finish the
        // screen.
        Backend.touch(Screens.scrolledTo(a.findViewById(R.id.btn_regist))); // no industry picked yet
        assertTrue(ShadowToast.showedToast("请选择所属行业"));
        Backend.touch(Screens.scrolledTo(a.findViewById(R.id.rela_trades))); // 行业, by finger below the picture
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterTradesActivity.class.getName(), pick.intent.getComponent().getClassName());
        RegisterTradesActivity trades = Robolectric.buildActivity(RegisterTradesActivity.class, pick.intent).setup().get();
        ListView industries = trades.findViewById(R.id.list_view);
        assertTrue(Screens.wholeRows(industries) > 1 && industries.getChildAt(1).getWidth() == industries.getWidth()
                && industries.getChildAt(1).getHeight() >= 48 * industries.getResources().getDisplayMetrics().density); // each 行业 row the list's width, a finger high
        // Row 1 of the industry list is clicked with no view; its result is delivered to the
        // create screen, which then shows 净水设备.
        industries.performItemClick(null, 1, 0);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(trades).getResultIntent());
        assertEquals("净水设备", ((TextView) a.findViewById(R.id.tv_trades)).getText().toString());
        types.performItemClick(null, 1, 0); // 维修
        Backend.idle();
        Backend.touch(Screens.scrolledTo(a.findViewById(R.id.btn_regist)));
        Backend.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        String stored = backend.server().store().records("ServiceSpace").toString();
        // Both pickers were given position 1, and both are stored as "2", so here a position maps
        // to the id one above it.
        assertTrue(stored, stored.contains("华东服务空间") && stored.contains("\"Industry\":\"2\"") && stored.contains("\"BusinessTypes\":\"2\""));
    }
}
