/*
 * Builds option lists for two-level date and time-slot pickers from the device's current hour.
 * Each call produces a list of day labels and a matching list of slot lists, one inner list per
 * day. getDateDataOption1 and getDateDataOption2 share the same 18:00 cut-off, so their sizes
 * match. The booking variant and getDateOption2 always return seven slot lists. getDateDataOption2
 * and getDateOption2 clear and refill static lists, so each call also changes what earlier
 * returned references show.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Domain {

    /**
     * 二级联动选的日期列表
     */
    private static List<List<String>> options2Items = new ArrayList<>();
    private static List<List<String>> options2Items2 = new ArrayList<>();
    private static List<List<String>> options1Booking = new ArrayList<>();
    private static List<List<String>> options2Booking = new ArrayList<>();


    /**
     * Delegates to DateUtils with a count of 7, the same count as the slot lists from
     * getBookingDataOption2.
     */
    public static List<String> getBookingDataOption1() {

        return DateUtils.getRecentDatesWithWeekday(7);
    }

    /**
     * Builds a fresh list on each call; index i holds the slots for day i, and only day 0 is
     * trimmed by the hour. Example: at 10:xx only "10:00-11:00" remains, and from 11:00 on the
     * first list is empty.
     */
    public static List<List<String>> getBookingDataOption2() {
        List<List<String>> options1Booking = new ArrayList<>();
        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);

        ArrayList<String> list1 = new ArrayList<>();
        if (hour < 10) {
            list1.add("09:00-10:00");
        }
        if (hour < 11) {
            list1.add("10:00-11:00");
        }
        ArrayList<String> list2 = new ArrayList<>();
        list2.add("09:00-10:00");
        list2.add("10:00-11:00");
        ArrayList<String> list3 = new ArrayList<>();
        list3.add("09:00-10:00");
        list3.add("10:00-11:00");
        ArrayList<String> list4 = new ArrayList<>();
        list4.add("09:00-10:00");
        list4.add("10:00-11:00");
        ArrayList<String> list5 = new ArrayList<>();
        list5.add("09:00-10:00");
        list5.add("10:00-11:00");
        ArrayList<String> list6 = new ArrayList<>();
        list6.add("09:00-10:00");
        list6.add("10:00-11:00");
        ArrayList<String> list7 = new ArrayList<>();
        list7.add("09:00-10:00");
        list7.add("10:00-11:00");

        options1Booking.add(list1);
        options1Booking.add(list2);
        options1Booking.add(list3);
        options1Booking.add(list4);
        options1Booking.add(list5);
        options1Booking.add(list6);
        options1Booking.add(list7);

        return options1Booking;
    }

    public static List<String> getDateDataOption1() {
        List<String> options1Items = new ArrayList<>();
        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        // Before 18:00 the labels for today, tomorrow and the day after are returned; from 18:00
        // on, today is dropped and two labels remain.
        if (hour < 18) {
            options1Items.add("今天");
            options1Items.add("明天");
            options1Items.add("后天");
        } else {
            options1Items.add("明天");
            options1Items.add("后天");
        }

        return options1Items;
    }

    public static List<List<String>> getDateDataOption2() {
        options2Items.clear();

        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        // Same cut-off as getDateDataOption1, so list i lines up with label i. A slot stays while
        // the hour is below its end. Example at 13:xx: "12:00-14:00", "14:00-16:00" and
        // "16:00-18:00" remain.
        if (hour < 18) {
            ArrayList<String> list1 = new ArrayList<>();
            if (hour < 12) {
                list1.add("09:00-12:00");
            }
            if (hour < 14) {
                list1.add("12:00-14:00");
            }
            if (hour < 16) {
                list1.add("14:00-16:00");
            }
            if (hour < 18) {
                list1.add("16:00-18:00");
            }
            ArrayList<String> list2 = new ArrayList<>();
            list2.add("09:00-12:00");
            list2.add("12:00-14:00");
            list2.add("14:00-16:00");
            list2.add("16:00-18:00");

            ArrayList<String> list3 = new ArrayList<>();
            list3.add("09:00-12:00");
            list3.add("12:00-14:00");
            list3.add("14:00-16:00");
            list3.add("16:00-18:00");
            options2Items.add(list1);
            options2Items.add(list2);
            options2Items.add(list3);

        } else {

            ArrayList<String> list2 = new ArrayList<>();
            list2.add("09:00-12:00");
            list2.add("12:00-14:00");
            list2.add("14:00-16:00");
            list2.add("16:00-18:00");

            ArrayList<String> list3 = new ArrayList<>();
            list3.add("09:00-12:00");
            list3.add("12:00-14:00");
            list3.add("14:00-16:00");
            list3.add("16:00-18:00");

            options2Items.add(list2);
            options2Items.add(list3);
        }

        return options2Items;


    }

    public static List<List<String>> getDateOption2() {
        options2Items2.clear();

        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);

        ArrayList<String> list1 = new ArrayList<>();
        if (hour < 12) {
            list1.add("09:00-15:00");
        }
        if (hour < 19) {
            list1.add("15:00-21:00");
        }
        // Always added, so the first list is never empty. At 19:00 or later this "21:00-23:00 约满"
        // entry is the only one.
        list1.add("21:00-23:00 约满");
        options2Items2.add(list1);

        // Six full days follow day 0, giving seven lists in all.
        for (int i = 0; i < 6; i++) {
            ArrayList<String> list = new ArrayList<>();
            list.add("09:00-15:00");
            list.add("15:00-21:00");
            options2Items2.add(list);
        }
        return options2Items2;
    }

    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day-of-year past the year's end rolls over. For
        // example, Dec 31 plus 1 gives Jan 1 of the next year. A negative value gives past dates.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(today);
    }

    /**
     * Offsets run from 0 (today) to dayCount-1; a zero or negative count yields an empty list.
     */
    public static ArrayList<String> getFetureDateAll(int dayCount) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            list.add(getFetureDate(i));
        }
        return list;

    }

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> mLogisticsMessageList = Arrays.asList("包裹会放在保卫处",
            "包裹会放在小区门口",
            "包裹会放在前台",
            "需要爬楼梯",
            "带纸箱",
            "带防水袋",
            "到了打电话",
            "带文件封", "无法接电话");


    /**
     * Prints 7, the number of slot lists getDateOption2 builds.
     */
    public static void main(String[] args) {
        System.out.println(getDateOption2().size());
    }

}
