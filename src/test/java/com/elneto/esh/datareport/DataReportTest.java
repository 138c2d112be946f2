package com.elneto.esh.datareport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity;
import com.elneto.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.elneto.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.elneto.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.elneto.esh.activity.application.datareport.productreport.DataReportProductActivity;
import com.elneto.esh.activity.application.datareport.project.DataReportProjectActivity;
import com.elneto.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.elneto.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.elneto.esh.testing.Backend;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-report screens as the App tab opens them: each draws what the stand-in's report replies hold (cards, charts, tables). */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    @Rule public Backend backend = new Backend();

    private Activity open(Class<? extends Activity> screen) {
        backend.signIn();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The first data set of the chart, once its reply has come back, holds these values in order. */
    private void assertChart(Activity a, int id, float... values) {
        assertChart(a.getWindow().getDecorView(), id, values);
    }

    private void assertChart(View screen, int id, float... values) {
        Chart<?> chart = screen.findViewById(id);
        Backend.waitUntil(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(values.length, chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0.001f);
        }
    }

    private void assertRanking(Activity a, String first) {
        ListView list = a.findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        StringBuilder shown = new StringBuilder();
        texts(list.getAdapter().getView(0, null, list), shown);
        assertTrue(shown.toString(), shown.toString().contains(first));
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
    public void workOrderReportDrawsCardsChartsAndTakesACustomRange() {
        Activity a = open(DataReportWorkOrderActivity.class);
        assertChart(a, R.id.bar_chart, 3, 5);
        assertChart(a, R.id.line_chart, 3, 5);
        shown(a.findViewById(R.id.grid_view), "新建工单");
        Backend.tap(a.findViewById(R.id.rb32)); // by order state: a pie
        assertChart(a, R.id.pie_chart, 1, 2, 6);
        ((TextView) a.findViewById(R.id.tv_date_start)).setText("2026-12-01"); // a custom range
        ((TextView) a.findViewById(R.id.tv_date_end)).setText("2026-12-14");
        Backend.tap(a.findViewById(R.id.submit_view));
        assertEquals("2026-12-01", ((TextView) a.findViewById(R.id.tv_title_date_start)).getText().toString());
        assertChart(a, R.id.pie_chart, 1, 2, 6);
    }

    @Test
    public void performanceReportDrawsEachTab() {
        Activity a = open(DataReportPerformanceActivity.class);
        View count = tab(a, 0, com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceCountFragment.class);
        assertChart(count, R.id.line_chart, 2, 4);
        shown(count.findViewById(R.id.grid_view), "服务工单");
        shown(count, "工单数");
        View efficiency = tab(a, 1, com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceEfficiencyFragment.class);
        shown(efficiency, "平均响应时长");
        shown(efficiency, "平均完工时长(小时)");
        assertChart(efficiency, R.id.pie_chart, 8, 3, 1);
        View quality = tab(a, 2, com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceQualityFragment.class);
        shown(quality, "返修率");
        assertChart(quality, R.id.pie_chart, 11, 1);
        View satisfaction = tab(a, 3, com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceSatisfactionFragment.class);
        shown(satisfaction, "差评数");
        assertChart(satisfaction, R.id.pie_chart, 6, 3, 1);
    }

    @Test
    public void accessoryReportDrawsAccessoryBarsCardsAndTable() {
        Activity a = open(DataReportAccessoryActivity.class);
        assertChart(a, R.id.bar_chart, 12.5f, 4);
        shown(a.findViewById(R.id.grid_view), "入库数量");
        shown(a.getWindow().getDecorView(), "使用数量");
    }

    @Test
    public void settlementReportDrawsCustomerAndStaffTabs() {
        Activity a = open(DataReportSettlementActivity.class);
        View customer = tab(a, 0, com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment.class);
        assertChart(customer, R.id.line_chart, 120.5f, 80);
        shown(customer.findViewById(R.id.grid_view), "未收款");
        assertChart(customer, R.id.pie_chart, 120.5f, 80);
        View staff = tab(a, 1, com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementStaffFragment.class);
        shown(staff, "未发放");
        assertChart(staff, R.id.pie_chart, 206.5f, 150);
    }

    @Test
    public void customerReportDrawsNewCustomerLineAndCards() {
        Activity a = open(DataReportCustomerActivity.class);
        assertChart(a, R.id.line_chart, 3, 5);
        shown(a.findViewById(R.id.grid_view), "服务客户");
    }

    @Test
    public void productReportDrawsProductBarsAndTable() {
        Activity a = open(DataReportProductActivity.class);
        assertChart(a, R.id.bar_chart, 7, 2);
        shown(a.getWindow().getDecorView(), "故障数");
    }

    @Test
    public void projectReportDrawsBarsCardsLineAndTable() {
        Activity a = open(DataReportProjectActivity.class);
        assertChart(a, R.id.bar_chart, 4, 6);
        assertChart(a, R.id.line_chart, 1, 2);
        shown(a.findViewById(R.id.grid_view), "新建项目");
        shown(a.getWindow().getDecorView(), "任务数");
    }

    @Test
    public void staffReportRanksStaffAndTablesThem() {
        Activity a = open(DataReportStaffActivity.class);
        assertRanking(a, "张师傅");
        shown(a.getWindow().getDecorView(), "结算金额");
    }

    @Test
    public void netReportRanksNetworksAndTablesThem() {
        Activity a = open(DataReportNetActivity.class);
        assertRanking(a, "东城网点");
        shown(a.getWindow().getDecorView(), "完成数");
    }
}
