package com.elneto.esh.datareport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.common.Screens;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceEfficiencyFragment;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceQualityFragment;
import com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceSatisfactionFragment;
import com.elneto.esh.testing.Backend;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data-report screens as the App tab's 数据报表 cells open them: each figure counts or sums what the stand-in
 * holds within the range chosen, so a record made moves it in a range that holds the record and not in one that
 * does not.
 */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    @Rule public Backend backend = new Backend();

    /** Outside every range a test picks but the past one. */
    private static final String PAST_FROM = "2020-01-01";
    private static final String PAST_TO = "2020-12-31";
    private static final String USER = "5f0c7a2e-0000-4000-8000-000000000004";
    private static final String NETWORK = "5f0c7a2e-0000-4000-8000-000000000002";

    /** A work order as the create form posts it: of the user, the head office, an installation of product pd-01. */
    private void makeOrder() {
        backend.post("WorkOrder/CreateWorkOrder", "{\"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"CustomerID\": \"c-1\","
                + " \"ServiceCategoryID\": \"1\", \"ServiceStaffID\": \"" + USER + "\", \"ServiceNetworkID\": \"" + NETWORK + "\", \"ProductID\": \"pd-01\"}");
    }

    /** Taps a preset range (rb1 日, rb2 周, rb3 月, rb5 年) as a user does and lets the screen's loads land. */
    private static void range(Activity a, int preset) {
        Backend.tap(a.findViewById(preset));
        Backend.settle();
    }

    /** Picks a custom range: 自定义, the two dates, then the screen's own confirm button. */
    private static void custom(Activity a, int confirm, String from, String to) {
        Backend.tap(a.findViewById(R.id.tv_rb4));
        ((TextView) a.findViewById(R.id.tv_date_start)).setText(from);
        ((TextView) a.findViewById(R.id.tv_date_end)).setText(to);
        Backend.tap(a.findViewById(confirm));
        Backend.settle();
    }

    /** 自定义 then the screen's own confirm by finger, no date picked: the dates are asked for and the range stays today's (nothing sent). */
    private static void noDates(Activity a, int confirm) {
        String today = ((TextView) a.findViewById(R.id.tv_title_date_end)).getText().toString();
        Backend.touch(a.findViewById(R.id.tv_rb4));
        Backend.touch(a.findViewById(confirm));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("自定义日期不能为空"));
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_title_date_end)).getText().toString()); // not 结束日期, the panel's word
    }

    /** The figure shown after the name (a card's value, a ranked or tabled row's count), once the part shows the name. */
    private static double figure(View v, String name) {
        String[] parts = shown(v, name).split("\\|");
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals(name) && parts[i + 1].matches("-?[0-9.]+")) {
                return Double.parseDouble(parts[i + 1]);
            }
        }
        throw new AssertionError(name + " shows no figure: " + String.join("|", parts));
    }

    /** Waits for the part to show this figure after the name, then asserts it. */
    private static void assertFigure(double expected, View v, String name) {
        Backend.waitUntil(() -> figure(v, name) == expected);
        assertEquals(expected, figure(v, name), 0.001);
    }

    /** What a chart's first data set sums to (0 where the reply held no rows and the chart is hidden). */
    private static double total(View screen, int id) {
        Chart<?> chart = screen.findViewById(id);
        if (chart.getVisibility() != View.VISIBLE || chart.getData() == null || chart.getData().getDataSetCount() == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            sum += chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        return sum;
    }

    private static void assertTotal(double expected, View screen, int id) {
        Backend.waitUntil(() -> total(screen, id) == expected);
        assertEquals(expected, total(screen, id), 0.001);
    }

    /** The texts a part of the screen shows, once its reply has come back and holds the given text. */
    private static String shown(View v, String expected) {
        StringBuilder out = new StringBuilder();
        Backend.waitUntil(() -> {
            out.setLength(0);
            texts(v, out);
            return out.toString().contains(expected);
        });
        assertTrue(out.toString(), out.toString().contains(expected));
        return out.toString();
    }

    /** Taps a report tab and returns the view of the fragment it shows. */
    private static View tab(Activity a, int index, Class<? extends androidx.fragment.app.Fragment> shown) {
        View tabs = a.findViewById(R.id.mIndicatorView) != null ? a.findViewById(R.id.mIndicatorView) : a.findViewById(R.id.accessory_indicator);
        Backend.tap(((ViewGroup) tabs).getChildAt(index));
        Backend.idle();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (shown.isInstance(f)) {
                assertTrue(f.isVisible());
                return f.getView();
            }
        }
        throw new AssertionError(shown + " is not shown");
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
            android.widget.Adapter rows = ((android.widget.AdapterView<?>) v).getAdapter(); // the rows, laid out or not
            for (int i = 0; i < rows.getCount(); i++) {
                texts(rows.getView(i, null, (ViewGroup) v), out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void workOrderReportCountsTheOrdersOfTheRange() {
        Activity a = Screens.app(backend, "工单统计");
        View cards = a.findViewById(R.id.grid_view);
        noDates(a, R.id.confirm_tv);
        range(a, R.id.rb5); // 本年
        double year = figure(cards, "新建工单");
        double byCategory = total(a.getWindow().getDecorView(), R.id.bar_chart);
        Backend.tap(a.findViewById(R.id.tv_rb4)); // 自定义
        Backend.touch(a.findViewById(R.id.tv_date_start)); // its date dialog reads 请选择日期, the picker, then 取消 and 确定
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.elneto.esh.customer.CustomerJobsTest.readsDown(date.getWindow().getDecorView(), "请选择日期", date.findViewById(R.id.datePicker), "取消", "确定");
        for (String spinner : new String[]{"month", "day", "year"}) { // each spinner shows whole, the year's too (not 0 px beside the calendar)
            View s = date.findViewById(android.content.res.Resources.getSystem().getIdentifier(spinner, "id", "android"));
            assertTrue(spinner, s != null && Screens.whole(s) && s.getWidth() > 0 && s.getRight() <= date.findViewById(R.id.datePicker).getWidth());
        }
        Backend.touch(date.findViewById(R.id.btn_cancel));
        custom(a, R.id.submit_view, PAST_FROM, PAST_TO);
        assertEquals(PAST_FROM, ((TextView) a.findViewById(R.id.tv_title_date_start)).getText().toString());
        double past = figure(cards, "新建工单");
        makeOrder();
        custom(a, R.id.submit_view, PAST_FROM, PAST_TO);
        assertEquals(past, figure(cards, "新建工单"), 0); // a range that leaves it out
        range(a, R.id.rb5);
        assertFigure(year + 1, cards, "新建工单");
        assertTotal(byCategory + 1, a.getWindow().getDecorView(), R.id.bar_chart); // its service category's bar
        Backend.tap(a.findViewById(R.id.rb32)); // by state: a slice for each state the year's orders are in
        assertTotal(year + 1, a.getWindow().getDecorView(), R.id.pie_chart);
        com.github.mikephil.charting.interfaces.datasets.IDataSet<?> slices = ((Chart<?>) a.findViewById(R.id.pie_chart)).getData().getDataSetByIndex(0);
        String states = "";
        for (int i = 0; i < slices.getEntryCount(); i++) {
            states += ((com.github.mikephil.charting.data.PieEntry) slices.getEntryForIndex(i)).getLabel() + "|";
        }
        assertTrue(states, states.contains("待接单|")); // the new order's
        Backend.tap(a.findViewById(R.id.rb42)); // by priority: the bars name priorities, not service categories
        assertTotal(8, a.getWindow().getDecorView(), R.id.bar_chart);
        com.github.mikephil.charting.components.XAxis bars = ((com.github.mikephil.charting.charts.BarChart) a.findViewById(R.id.bar_chart)).getXAxis();
        assertEquals("高|中", bars.getValueFormatter().getAxisLabel(0, bars) + "|" + bars.getValueFormatter().getAxisLabel(1, bars));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void performanceReportCountsEachStaffsOrders() {
        Activity a = Screens.app(backend, "绩效统计");
        noDates(a, R.id.confirm);
        View count = tab(a, 0, com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceCountFragment.class);
        range(a, R.id.rb3); // 本月
        double month = figure(count.findViewById(R.id.grid_view), "服务工单");
        double mine = figure(count, "演示管理员"); // the staff table's 工单数
        custom(a, R.id.confirm, PAST_FROM, PAST_TO);
        double past = figure(count.findViewById(R.id.grid_view), "服务工单");
        makeOrder();
        custom(a, R.id.confirm, PAST_FROM, PAST_TO);
        assertEquals(past, figure(count.findViewById(R.id.grid_view), "服务工单"), 0);
        range(a, R.id.rb3);
        assertFigure(month + 1, count.findViewById(R.id.grid_view), "服务工单");
        assertFigure(mine + 1, count, "演示管理员");
        // the other tabs' staff tables name the space's staff
        assertTrue(shown(tab(a, 1, DataReportServiceEfficiencyFragment.class), "李师傅").contains("|演示管理员|"));
        assertTrue(shown(tab(a, 2, DataReportServiceQualityFragment.class), "李师傅").contains("|演示管理员|"));
        assertTrue(shown(tab(a, 3, DataReportServiceSatisfactionFragment.class), "李师傅").contains("|演示管理员|"));
    }

    /** 绩效统计 turned to landscape: the screen made again shows one page, not its restored pages under new ones. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void performanceReportShowsOnePageAfterTurning() {
        Activity a = Screens.app(backend, "绩效统计");
        Backend.settle();
        Activity[] made = new Activity[1];
        a.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity created, android.os.Bundle state) { made[0] = created; }
            @Override public void onActivityStarted(Activity x) { }
            @Override public void onActivityResumed(Activity x) { }
            @Override public void onActivityPaused(Activity x) { }
            @Override public void onActivityStopped(Activity x) { }
            @Override public void onActivitySaveInstanceState(Activity x, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity x) { }
        });
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        a.recreate();
        Backend.settle();
        ViewGroup pages = made[0].findViewById(R.id.mFrameLayout);
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(4, pages.getChildCount());
        assertEquals(1, shown);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void accessoryReportCountsTheStockInOrders() {
        Activity a = Screens.app(backend, "备件统计");
        noDates(a, R.id.button_confirm);
        View cards = a.findViewById(R.id.grid_view);
        range(a, R.id.rb2); // 本周
        double week = figure(cards, "入库数量");
        custom(a, R.id.button_confirm, PAST_FROM, PAST_TO);
        double past = figure(cards, "入库数量");
        backend.post("Accessory/CreateStockOrder", "{\"AccessoryType\": 1, \"Type\": 1, \"State\": 0, \"WarehouseID\": \"wh-01\", \"ServiceNetworkID\": \"" + NETWORK
                + "\", \"CategoryID\": 1, \"CategoryName\": \"采购入库\", \"Details\": [{\"Accessory\": {\"ID\": \"acc-01\"}, \"AccessoryCount\": 2}]}");
        custom(a, R.id.button_confirm, PAST_FROM, PAST_TO);
        assertEquals(past, figure(cards, "入库数量"), 0);
        range(a, R.id.rb2);
        assertFigure(week + 1, cards, "入库数量");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void settlementReportSumsTheSettlementsMade() {
        Activity a = Screens.app(backend, "结算统计");
        noDates(a, R.id.btn_query);
        View customer = tab(a, 0, com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment.class);
        View cards = customer.findViewById(R.id.grid_view);
        range(a, R.id.rb1); // 今日
        double charged = figure(cards, "结算金额");
        double received = figure(cards, "已收款");
        custom(a, R.id.btn_query, PAST_FROM, PAST_TO);
        double past = figure(cards, "结算金额");
        custom(a, R.id.btn_query, "2026-11-01", "2026-11-30"); // the seed's November settlement, all of it received
        assertEquals(150, figure(cards, "结算金额"), 0);
        assertEquals(0, figure(cards, "未收款"), 0);
        // 客户结算 as its screen posts it: the pending work order settled, 75 of its 80 received
        backend.post("Statement/CustomerStatement", "{\"WorkOrderID\": \"cst-1\", \"TotalAmount\": \"80.00\", \"CustomerAmount\": \"75\", \"StatementState\": 1}");
        custom(a, R.id.btn_query, PAST_FROM, PAST_TO);
        assertEquals(past, figure(cards, "结算金额"), 0);
        range(a, R.id.rb1);
        assertFigure(charged + 80, cards, "结算金额");
        assertFigure(received + 75, cards, "已收款");
        assertFigure(charged + 80 - received - 75, cards, "未收款");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void customerReportCountsTheNewCustomers() {
        Activity a = Screens.app(backend, "客户统计");
        assertEquals("客户报表", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        noDates(a, R.id.confirm_tv);
        assertFalse(a.findViewById(R.id.radio_group2).isShown()); // the work-order report's 服务类型/服务形式/任务状态/优先级
        View cards = a.findViewById(R.id.grid_view);
        range(a, R.id.rb5);
        double year = figure(cards, "新增客户");
        assertEquals(" 新增客户 " + (int) year, com.elneto.esh.customer.CustomerJobsTest.words(((ViewGroup) cards).getChildAt(0))); // its name and figure, no grey 名称
        double all = figure(cards, "客户总数");
        custom(a, R.id.confirm_tv, PAST_FROM, PAST_TO);
        double past = figure(cards, "新增客户");
        backend.post("Customer/CreateCustomer", "{\"Name\": \"南方冷链公司\"}");
        custom(a, R.id.confirm_tv, PAST_FROM, PAST_TO);
        assertEquals(past, figure(cards, "新增客户"), 0);
        range(a, R.id.rb5);
        assertFigure(year + 1, cards, "新增客户");
        assertFigure(all + 1, cards, "客户总数");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void productReportCountsEachProductsOrders() {
        Activity a = Screens.app(backend, "产品统计");
        noDates(a, R.id.tv_btn);
        View screen = a.getWindow().getDecorView();
        range(a, R.id.rb3);
        double bars = total(screen, R.id.bar_chart);
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        double past = total(screen, R.id.bar_chart);
        makeOrder(); // of 变频空调 (pd-01)
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        assertEquals(past, total(screen, R.id.bar_chart), 0);
        range(a, R.id.rb3);
        assertTotal(bars + 1, screen, R.id.bar_chart); // a bar for its product
    }

    /** 产品统计's 产品分类: 空调 picked; the filter opened again shows 空调 checked, and its OK keeps 空调. */
    @Test
    public void productReportKeepsItsCategoryWhenReopenedAndConfirmed() {
        Activity a = Screens.app(backend, "产品统计");
        Backend.settle();
        TextView filter = a.findViewById(R.id.tv_filter);
        for (int round = 0; round < 2; round++) {
            Backend.touch(filter);
            Backend.settle(); // its levels loaded
            View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ListView categories = pop.findViewById(R.id.lv_esh_category_category_left);
            shown(categories, "空调");
            if (round == 0) {
                categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0); // 空调
            }
            Backend.touch(pop.findViewById(R.id.tv_category_select_op_ok));
            Backend.settle();
            assertEquals("round " + round, "空调", filter.getText().toString());
        }
    }

    /** 产品统计's 自定义: dates picked in its date dialog fill the inputs; the range shown and asked for stays until the screen's own confirm. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void productReportKeepsItsRangeUntilTheCustomOneIsConfirmed() {
        Activity a = Screens.app(backend, "产品统计");
        Backend.settle();
        String today = ((TextView) a.findViewById(R.id.tv_title_date_start)).getText().toString();
        Backend.touch(a.findViewById(R.id.tv_rb4));
        int[][] picks = {{2020, 0, 1}, {2020, 11, 31}}; // PAST_FROM, PAST_TO
        int[] inputs = {R.id.tv_date_start, R.id.tv_date_end};
        for (int i = 0; i < 2; i++) {
            Backend.touch(a.findViewById(inputs[i]));
            android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.DatePicker) date.findViewById(R.id.datePicker)).updateDate(picks[i][0], picks[i][1], picks[i][2]);
            Backend.touch(date.findViewById(R.id.tv_ok));
        }
        assertEquals(PAST_FROM, ((TextView) a.findViewById(R.id.tv_date_start)).getText().toString());
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_title_date_start)).getText().toString()); // not the picked date before the confirm
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_title_date_end)).getText().toString());
        Backend.touch(a.findViewById(R.id.tv_btn));
        Backend.settle();
        assertEquals(PAST_FROM + PAST_TO, ((TextView) a.findViewById(R.id.tv_title_date_start)).getText().toString()
                + ((TextView) a.findViewById(R.id.tv_title_date_end)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void staffReportRanksStaffByTheirOrders() {
        Activity a = Screens.app(backend, "员工统计");
        noDates(a, R.id.tv_btn);
        ListView rank = a.findViewById(R.id.list_view);
        range(a, R.id.rb2);
        double mine = figure(rank, "演示管理员");
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        double past = figure(rank, "演示管理员");
        makeOrder();
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        assertEquals(past, figure(rank, "演示管理员"), 0);
        range(a, R.id.rb2);
        assertFigure(mine + 1, rank, "演示管理员");
        assertTrue(shown(rank, "演示管理员").startsWith("演示管理员")); // ranked first by its orders
        shown(a.getWindow().getDecorView(), "结算金额");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void netReportRanksNetworksByTheirOrders() {
        Activity a = Screens.app(backend, "网点统计");
        noDates(a, R.id.tv_btn);
        ListView rank = a.findViewById(R.id.list_view);
        range(a, R.id.rb5);
        double ours = figure(rank, "总部网点");
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        double past = figure(rank, "总部网点");
        makeOrder();
        custom(a, R.id.tv_btn, PAST_FROM, PAST_TO);
        assertEquals(past, figure(rank, "总部网点"), 0);
        range(a, R.id.rb5);
        assertFigure(ours + 1, rank, "总部网点");
        shown(a.getWindow().getDecorView(), "完成数");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectReportCountsTheNewProjects() {
        Activity a = Screens.app(backend, "项目统计");
        noDates(a, R.id.tv_confirm);
        View cards = a.findViewById(R.id.grid_view);
        range(a, R.id.rb3);
        double month = figure(cards, "新建项目");
        double bars = total(a.getWindow().getDecorView(), R.id.bar_chart);
        custom(a, R.id.tv_confirm, PAST_FROM, PAST_TO);
        double past = figure(cards, "新建项目");
        backend.post("Project/Create", "{\"Name\": \"冷库扩建\", \"ServiceNetworkID\": \"" + NETWORK + "\"}");
        custom(a, R.id.tv_confirm, PAST_FROM, PAST_TO);
        assertEquals(past, figure(cards, "新建项目"), 0);
        range(a, R.id.rb3);
        assertFigure(month + 1, cards, "新建项目");
        assertTotal(bars + 1, a.getWindow().getDecorView(), R.id.bar_chart); // its state's bar
        shown(a.getWindow().getDecorView(), "冷库扩建"); // its row in the table
    }
}
