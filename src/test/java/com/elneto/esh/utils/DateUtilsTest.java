package com.elneto.esh.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Home data board's period choice (HomePageDataChooseDateActivity) rests on these ranges. */
public class DateUtilsTest {

    @Test
    public void lastWeekRunsFromMondayToSunday() {
        String[] range = DateUtils.getDateRange("上周");
        assertEquals(6, DateUtils.getDaysBetween(range[0], range[1]));
        assertEquals(7, DateUtils.getDaysBetween(range[0], DateUtils.getMondayOfToday()));
    }

    @Test
    public void anUnknownPeriodIsToday() {
        String[] range = DateUtils.getDateRange("明天");
        assertEquals(DateUtils.getToday(), range[0]);
        assertEquals(DateUtils.getToday(), range[1]);
    }
}
