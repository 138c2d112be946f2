/*
 * Checks DateUtils.getDateRange's string ranges against its own helpers and java.time, so the
 * tests hold whatever day they run on.
 */
package com.elneto.esh.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Home data board's period choice (HomePageDataChooseDateActivity) rests on these ranges. */
public class DateUtilsTest {

    @Test
    public void lastWeekRunsFromMondayToSunday() {
        String[] range = DateUtils.getDateRange("上周");
        // A gap of 6 days means seven days counted inclusively, Monday through Sunday.
        assertEquals(6, DateUtils.getDaysBetween(range[0], range[1]));
        // The range starts exactly 7 days before this week's Monday.
        assertEquals(7, DateUtils.getDaysBetween(range[0], DateUtils.getMondayOfToday()));
    }

    @Test
    public void lastQuarterIsTheQuarterBeforeThisOne() {
        String[] range = DateUtils.getDateRange("上一季度");
        // Day 1 of the quarter is its first day. Three months back is the previous quarter's
        // start, and one day back is its end.
        java.time.LocalDate thisQuarter = java.time.LocalDate.now().with(java.time.temporal.IsoFields.DAY_OF_QUARTER, 1);
        assertEquals(thisQuarter.minusMonths(3).toString(), range[0]);
        assertEquals(thisQuarter.minusDays(1).toString(), range[1]);
    }

    @Test
    public void anUnknownPeriodIsToday() {
        // A period name not handled here falls back to today, as both start and end.
        String[] range = DateUtils.getDateRange("明天");
        assertEquals(DateUtils.getToday(), range[0]);
        assertEquals(DateUtils.getToday(), range[1]);
    }
}
