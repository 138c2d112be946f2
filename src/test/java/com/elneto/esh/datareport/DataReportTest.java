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

/** The data-report screens as the App tab opens them: each draws what the stand-in's report replies hold. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    @Rule public Backend backend = new Backend();

    private Activity open(Class<? extends Activity> screen) {
        backend.signIn();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The first data set of the chart, once its reply has come back, holds these values in order. */
    private void assertChart(Activity a, int id, float... values) {
        Chart<?> chart = a.findViewById(id);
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

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void workOrderReportDrawsServiceTypeBars() {
        assertChart(open(DataReportWorkOrderActivity.class), R.id.bar_chart, 3, 5);
    }

    @Test
    public void performanceReportDrawsServiceCountLine() {
        assertChart(open(DataReportPerformanceActivity.class), R.id.line_chart, 2, 4);
    }

    @Test
    public void accessoryReportDrawsAccessoryBars() {
        assertChart(open(DataReportAccessoryActivity.class), R.id.bar_chart, 12.5f, 4);
    }

    @Test
    public void settlementReportDrawsCustomerStatementLine() {
        assertChart(open(DataReportSettlementActivity.class), R.id.line_chart, 120.5f, 80);
    }

    @Test
    public void customerReportDrawsNewCustomerLine() {
        assertChart(open(DataReportCustomerActivity.class), R.id.line_chart, 3, 5);
    }

    @Test
    public void productReportDrawsProductBars() {
        assertChart(open(DataReportProductActivity.class), R.id.bar_chart, 7, 2);
    }

    @Test
    public void projectReportDrawsProjectBars() {
        assertChart(open(DataReportProjectActivity.class), R.id.bar_chart, 4, 6);
    }

    @Test
    public void staffReportRanksStaff() {
        assertRanking(open(DataReportStaffActivity.class), "张师傅");
    }

    @Test
    public void netReportRanksNetworks() {
        assertRanking(open(DataReportNetActivity.class), "东城网点");
    }
}
