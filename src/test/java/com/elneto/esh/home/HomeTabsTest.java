/*
 * Robolectric tests of the home tab's fragments and the app tab's module grid. Each test hosts one
 * fragment by itself, signs in against the backend rule, and polls until the asynchronous loads
 * fill the adapters. It then reads the text those adapters show and taps items to check which
 * activity starts and with which extras. Started intents queue on the application's shadow, and
 * next() takes them oldest first, so each read consumes one. texts() flattens a view tree into
 * lines, which waiting() and figure() parse into numbers, and period() drives the date chooser and
 * hands its result back to the board.
 */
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
import com.elneto.esh.activity.application.office.notification.NoticeMessageDetailActivity;
import com.elneto.esh.fragment.home.FragmentHelperIndex;
import com.elneto.esh.activity.home.HomeCallCenterEmailActivity;
import com.elneto.esh.activity.home.HomeProjectActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerFileActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.fragment.home.FragmentHome;
import com.elneto.esh.fragment.home.HomeFragmentData;
import com.elneto.esh.fragment.home.HomeFragmentOrder;
import com.elneto.esh.fragment.home.HomeFragmentTask;
import com.elneto.esh.fragment.home.HomeFragmentWork;
import com.elneto.esh.common.Screens;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Home tab and the App tab's module grid, each in a plain host as MainActivity hosts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * A fresh backend for each test; every test signs in before it hosts a fragment, so the
     * fragment's first load runs signed in.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void appTabShowsModuleGroupsAndTapOpensModule() {
        backend.signIn();
        FragmentHelperIndex f = FragmentHost.host(new FragmentHelperIndex());
        ListView left = f.getView().findViewById(R.id.list_view_left);
        // The module list fills after an asynchronous load, so reading its count at once would see
        // an empty adapter.
        Backend.waitUntil(() -> left.getAdapter().getCount() > 0);
        assertTrue(left.getAdapter().getCount() >= 5);
        // getView with a null convertView builds the row anew from the adapter, which works even
        // though the list was never laid out.
        View row = left.getAdapter().getView(0, null, left);
        assertTrue(texts(row).contains("办公"));
        ListView right = f.getView().findViewById(R.id.list_view_right);
        View group = right.getAdapter().getView(0, null, right);
        GridView grid = group.findViewById(R.id.grid);
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains("公告"));
        // Only the position reaches the item listener here; the view is null and the id 0.
        grid.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so a later read sees the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsServerChosenPages() {
        backend.signIn();
        FragmentHome f = FragmentHost.host(new FragmentHome());
        // The child pages are added only once the server's choice of pages arrives, so an empty
        // child list means it has not loaded yet.
        Backend.waitUntil(() -> f.getChildFragmentManager().getFragments().size() > 0);
        assertTrue(texts(f.getView()).contains("数据看板"));
        assertTrue(texts(f.getView()).contains("待处理工单"));
    }

    @Test
    public void noticeBarShowsTheNewestBulletinAndOpensIt() {
        backend.signIn();
        FragmentHome f = FragmentHost.host(new FragmentHome());
        View bar = f.getView().findViewById(R.id.ll_notice);
        TextView notice = f.getView().findViewById(R.id.tv_notice);
        // The bar turns visible only after a bulletin has loaded, which makes it the signal to
        // wait for.
        Backend.waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        com.google.gson.JsonArray bulletins = backend.server().store().records("Bulletin");
        // The last stored Bulletin record is taken as the newest, so this relies on the store
        // keeping records in creation order.
        com.google.gson.JsonObject newest = bulletins.get(bulletins.size() - 1).getAsJsonObject();
        assertEquals(newest.get("Abstract").getAsString(), notice.getText().toString()); // 值班表已发布
        Backend.tap(bar);
        Intent detail = next();
        assertEquals(NoticeMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest.get("Url").getAsString(), detail.getStringExtra("detailUrl"));
        // Tapping marks the bulletin read, and the bar hides once that is done.
        Backend.waitUntil(() -> bar.getVisibility() == View.GONE);
        FragmentHome again = FragmentHost.host(new FragmentHome()); // read: the next Home load shows it no more
        // settle lets the second fragment's pending loads finish, so the GONE read below reflects
        // what was loaded and not a state before loading.
        Backend.settle();
        assertEquals(View.GONE, again.getView().findViewById(R.id.ll_notice).getVisibility());
    }

    /**
     * Waits until the adapter holds more items than its header and footer views, that is at least
     * one data row; with one header and no footer it waits for a count of 2 or more.
     */
    private static ListView rows(androidx.fragment.app.Fragment f, int id) {
        ListView list = f.getView().findViewById(id);
        Backend.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    private static Intent next() {
        // Returns null once every started intent has been taken, which the last test uses to show
        // that nothing else opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pendingOrdersOpenTheirDetail() {
        backend.signIn();
        HomeFragmentOrder f = FragmentHost.host(new HomeFragmentOrder());
        ListView list = rows(f, R.id.list_orderIndex);
        // Data rows start after the header views, so the first order sits at index
        // getHeaderViewsCount().
        assertTrue(texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("GD20260001"));
        // The tab labels must lead the fragment's text in this order; the message prints the whole
        // text when they don't.
        assertTrue(texts(f.getView()), texts(f.getView()).startsWith("待受理(1)\n待派工(2)\n处理中(13)\n待回访(1)\n")); // as the orders' states read
        // The label is found by its prefix because the count in brackets varies; the loop below
        // then climbs parents until it reaches the view holding the click listener, since the
        // label itself may not be the tab.
        View tab = com.elneto.esh.accessory.AccessoryInventoryTest.find(f.getView(), "待派工(");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        Backend.tap(tab);
        // The list has reloaded for the new tab once the first tab's order is gone from it.
        Backend.waitUntil(() -> !texts(list).contains("GD20260001"));
        assertEquals(texts(list), 2, Screens.rows(list)); // GD20260007 (待分配) and GD20260008 (待派工)
        // The second data row, one past the headers.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertTrue(texts(row).contains("GD20260008"));
        Backend.tap(row);
        Intent next = next();
        assertEquals(WorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the order's id, not the number shown in the row.
        assertEquals("wo-0008", next.getStringExtra("workOrderId"));
    }

    /** 待处理工单 › 工单地图, location allowed: the panel shows the order where the user stands; its 详情, 电话 and 导航, touched, open the order, the dialer and a map app's page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void orderMapPanelOpensTheOrder() {
        // Location must be granted before the map opens so that it can read the user's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The position is set before signing in and hosting, so the map's first fix is already at
        // these coordinates.
        Backend.standAt(android.location.LocationManager.GPS_PROVIDER, 31.2397, 121.4998); // at GD20260001's address
        backend.signIn();
        HomeFragmentOrder f = FragmentHost.host(new HomeFragmentOrder());
        Backend.touch(f.getView().findViewById(R.id.iv_mapIcon));
        android.app.Activity map = Screens.next(f.getActivity(), com.elneto.esh.activity.workorder.OrderMapActivity.class);
        // The detail panel appears only after the orders load onto the map.
        Backend.waitUntil(() -> map.findViewById(R.id.ll_detail) != null);
        assertTrue(texts(map.findViewById(R.id.viewpager)).contains("GD20260001"));
        Backend.touch(map.findViewById(R.id.ll_detail));
        Intent detail = next();
        assertEquals(WorkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wo-0001", detail.getStringExtra("workOrderId"));
        Backend.touch(map.findViewById(R.id.ll_call));
        // 电话 starts an intent whose data is a tel: URI with the order's contact number.
        assertEquals("tel:13900000001", next().getDataString());
        Backend.touch(map.findViewById(R.id.ll_run));
        assertEquals("market://details?id=com.baidu.BaiduMap", next().getDataString()); // no map app here: Baidu Map's page
    }

    @Test
    public void pendingTasksOpenTheirDetail() {
        backend.signIn();
        ListView list = rows(FragmentHost.host(new HomeFragmentTask()), R.id.list_orderIndex);
        // Position 1 is clicked with no view; the listener maps it to task tsk-01.
        list.performItemClick(null, 1, 0);
        Intent next = next();
        assertEquals(ProjectTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tsk-01", next.getStringExtra("id"));
    }

    @Test
    public void workbenchTodoOpensItsList() {
        backend.signIn();
        // grid_content_work is a list of sections, each holding a grid of to-do items.
        ListView list = rows(FragmentHost.host(new HomeFragmentWork()), R.id.grid_content_work);
        View section = list.getAdapter().getView(0, null, list);
        assertTrue(texts(section).contains("客服待办"));
        GridView grid = section.findViewById(R.id.noScrollGridView);
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains("客户邮件"));
        double mails = waiting(grid, "客户邮件"); // the mails waiting: one more once another comes in
        backend.post("CustomerService/CreateCustomerMail", "{\"Subject\": \"空调漏水\", \"DisplayName\": \"赵先生\"}");
        // A newly hosted fragment loads the counts again; the first fragment's grid is kept for
        // the click below.
        ListView again = rows(FragmentHost.host(new HomeFragmentWork()), R.id.grid_content_work);
        // The delta of 0 makes the double comparison exact.
        assertEquals(mails + 1, waiting((GridView) again.getAdapter().getView(0, null, again).findViewById(R.id.noScrollGridView), "客户邮件"), 0);
        grid.performItemClick(null, 0, 0);
        assertEquals(HomeCallCenterEmailActivity.class.getName(), next().getComponent().getClassName());
        View projects = null; // beside customer service: stock, receivable and project to-dos
        String all = "";
        // Walks every section, joins all item texts and keeps the section titled 项目待办 for the
        // click after the loop.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View s = list.getAdapter().getView(i, null, list);
            GridView items = s.findViewById(R.id.noScrollGridView);
            for (int j = 0; j < items.getAdapter().getCount(); j++) all += texts(items.getAdapter().getView(j, null, items));
            if (texts(s).contains("项目待办")) projects = s;
        }
        assertTrue(all, all.contains("待入库") && all.contains("客户应收") && projects != null);
        ((GridView) projects.findViewById(R.id.noScrollGridView)).performItemClick(null, 0, 0);
        Intent project = next();
        assertEquals(HomeProjectActivity.class.getName(), project.getComponent().getClassName());
        // The first project to-do passes type "1" to the project screen.
        assertEquals("1", project.getStringExtra("type"));
    }

    @Test
    public void commonApplicationsOpenTheirScreens() {
        backend.signIn();
        HomeFragmentWork f = FragmentHost.host(new HomeFragmentWork());
        GridView grid = f.getView().findViewById(R.id.grid_view);
        Backend.waitUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The common applications grid puts 客户档案 at position 1, and the click below uses the same
        // position.
        assertTrue(texts(grid.getAdapter().getView(1, null, grid)).contains("客户档案"));
        grid.performItemClick(null, 1, 0);
        assertEquals(CustomerFileActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void dataBoardShowsBriefingAndRanking() {
        backend.signIn();
        HomeFragmentData f = FragmentHost.host(new HomeFragmentData());
        GridView briefing = f.getView().findViewById(R.id.grid_view_presentation);
        ListView staff = f.getView().findViewById(R.id.list_view_staff);
        // The briefing and the ranking load separately, so the test waits for both before reading
        // either.
        Backend.waitUntil(() -> briefing.getAdapter().getCount() > 0 && staff.getAdapter().getCount() > 0);
        assertTrue(texts(briefing.getAdapter().getView(0, null, briefing)).contains("新增工单"));
        assertTrue(texts(staff.getAdapter().getView(0, null, staff)).contains("演示管理员"));
        GridView accessories = f.getView().findViewById(R.id.grid_view_accessory);
        ListView settlement = f.getView().findViewById(R.id.list_view_settlement);
        ListView customers = f.getView().findViewById(R.id.list_view_customer);
        ListView networks = f.getView().findViewById(R.id.list_view_net);
        assertTrue(texts(accessories.getAdapter().getView(0, null, accessories)).contains("入库数量"));
        assertTrue(texts(settlement.getAdapter().getView(0, null, settlement)).contains("应收金额"));
        assertTrue(texts(customers.getAdapter().getView(0, null, customers)).contains("新增客户"));
        assertTrue(texts(networks.getAdapter().getView(0, null, networks)).contains("总部网点")); // the networks the stand-in holds, ranked
        com.github.mikephil.charting.charts.LineChart projects = f.getView().findViewById(R.id.line_project_chart);
        // With 本月 the project line has one entry per day, so a 30-day month gives 30 entries.
        assertEquals(java.time.LocalDate.now().lengthOfMonth(), projects.getData().getDataSetByIndex(0).getEntryCount()); // 本月, by day
        // the figures count what the stand-in holds in the period chosen: a new work order moves this month's, not last quarter's
        double month = figure(briefing, "新增工单数");
        double mine = figure(staff, "演示管理员");
        Intent sent = period(f, "上一季度"); // the dates the board sends: last quarter's
        // Setting DAY_OF_QUARTER to 1 gives the current quarter's first day; three months earlier
        // begins the last quarter, and one day earlier ends it.
        java.time.LocalDate thisQuarter = java.time.LocalDate.now().with(java.time.temporal.IsoFields.DAY_OF_QUARTER, 1);
        // LocalDate prints as yyyy-MM-dd, so the chooser must send its dates in that form.
        assertEquals(thisQuarter.minusMonths(3) + "~" + thisQuarter.minusDays(1), sent.getStringExtra("startDate") + "~" + sent.getStringExtra("endDate"));
        // Over a quarter the line switches to one entry per month, three in all.
        assertEquals(3, projects.getData().getDataSetByIndex(0).getEntryCount()); // the project line too: by month
        double quarter = figure(briefing, "新增工单数");
        // The order is created now, so it counts in this month and not in last quarter.
        backend.post("WorkOrder/CreateWorkOrder", "{\"CustomerID\": \"c-1\", \"ServiceCategoryID\": \"1\", \"ServiceStaffID\": \"5f0c7a2e-0000-4000-8000-000000000004\","
                + " \"ServiceNetworkID\": \"5f0c7a2e-0000-4000-8000-000000000002\"}");
        // Picking the same period again reloads the board with fresh figures.
        period(f, "上一季度");
        assertEquals(quarter, figure(briefing, "新增工单数"), 0);
        period(f, "本月");
        assertEquals(month + 1, figure(briefing, "新增工单数"), 0);
        assertEquals(mine + 1, figure(staff, "演示管理员"), 0); // its staff's ranking
    }

    /** Picks a period on the board's date chooser as a user does (日期, the period, 确定); the board reloads for it with what the chooser gave. */
    private static Intent period(HomeFragmentData f, String name) {
        // The date field starts the chooser for a result, and Robolectric only records that
        // request.
        Backend.tap(f.getView().findViewById(R.id.rl_select_date));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(f.getActivity()).getNextStartedActivityForResult();
        // The chooser is built from the recorded intent, since nothing launches it here.
        android.app.Activity chooser = org.robolectric.Robolectric.buildActivity(com.elneto.esh.activity.home.HomePageDataChooseDateActivity.class, asked.intent).setup().get();
        assertTrue(com.elneto.esh.common.Screens.readDown(chooser.getWindow().getDecorView(), R.id.tv_date_start, R.id.tv_date_end)); // 开始日期 over 结束日期
        Backend.touch(chooser.findViewById(R.id.tv_date_start)); // its date dialog is titled with the field's name
        assertEquals("请选择开始日期", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.date_text)).getText().toString());
        // The date dialog is cancelled, so the period comes only from the preset list.
        Backend.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        GridView periods = chooser.findViewById(R.id.listView);
        for (int i = 0; i < periods.getAdapter().getCount(); i++) {
            // texts ends each label with a newline, so comparing with name + "\n" matches the
            // whole label and not just a label that begins with name.
            if (texts(periods.getAdapter().getView(i, null, periods)).equals(name + "\n")) {
                periods.performItemClick(null, i, 0);
            }
        }
        // 确定 sets the chooser's result intent.
        Backend.tap(chooser.findViewById(R.id.btn));
        // The result is delivered by hand to the fragment's activity, as the system would deliver
        // it on return.
        shadowOf(f.getActivity()).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(name, ((TextView) f.getView().findViewById(R.id.tv_select_date)).getText().toString());
        // Lets the reload for the new period finish before the caller reads any figures.
        Backend.settle();
        // The returned intent carries the startDate and endDate extras that the board sends.
        return shadowOf(chooser).getResultIntent();
    }

    /** The count a to-do item shows above its name. */
    private static double waiting(GridView items, String name) {
        // A leading newline lets the first item's count match the same pattern as the others.
        String shown = "\n" + texts(items);
        // Matches a line holding only digits directly above the name's line; "3\n客户邮件\n" yields 3.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\n([0-9]+)\n" + name + "\n").matcher(shown);
        assertTrue(shown, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The figure a row or tile shows after its name (and its unit). */
    private static double figure(android.widget.AdapterView<?> list, String name) {
        // One entry per shown text line.
        String[] shown = texts(list).split("\n");
        // The bound keeps both following lines in range, so a name among the last two lines is
        // never matched.
        for (int i = 0; i + 2 < shown.length; i++) {
            // The figure is either the next line or the one after it, when a unit comes between;
            // ["新增工单数", "件", "12"] yields 12.
            if (shown[i].equals(name) && (shown[i + 1].matches("-?[0-9.]+") || shown[i + 2].matches("-?[0-9.]+"))) {
                return Double.parseDouble(shown[i + 1].matches("-?[0-9.]+") ? shown[i + 1] : shown[i + 2]);
            }
        }
        // The failure lists every shown line joined by |, to show what was there.
        throw new AssertionError(name + " shows no figure: " + String.join("|", shown));
    }

    /** The texts a view tree shows, one a line. */
    public static String texts(View v) {
        // TextView and its subclasses end the walk and give one line each.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        // Adapter views are read through their adapters, so every row counts, laid out or not; the
        // view's child views are skipped.
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) { // its rows, laid out or not
            android.widget.AdapterView<?> a = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < a.getAdapter().getCount(); i++) sb.append(texts(a.getAdapter().getView(i, null, a)));
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Any other group contributes its children's texts in child order.
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** 我的工作台's common application 员工统计, tapped: the staff report opens, and only it. */
    @Test
    public void staffStatisticsOpensOnlyTheStaffReport() {
        backend.signIn();
        HomeFragmentWork f = FragmentHost.host(new HomeFragmentWork());
        GridView grid = f.getView().findViewById(R.id.grid_view);
        // Waits for the label with its newline, so a longer label that only begins with 员工统计 does
        // not count.
        Backend.waitUntil(() -> texts(grid).contains("员工统计\n"));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every item showing the label is clicked, so if it appeared twice, a second screen
            // would start.
            if (texts(grid.getAdapter().getView(i, null, grid)).contains("员工统计\n")) grid.performItemClick(null, i, 0);
        }
        assertEquals(com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity.class.getName(), next().getComponent().getClassName());
        // Once the report's intent has been taken, nothing else is left in the queue.
        assertEquals(null, next()); // no second screen over it
    }
}
