/*
 * Computes calendar dates and ranges from the device clock in the default time zone and returns
 * them as yyyy-MM-dd text; it also formats durations and date-time strings. Most range helpers
 * build a Calendar set to now, move it with add, set or roll, and format the result. getDateRange
 * maps a Chinese range label to a pair of these helpers and returns the start and end dates. The
 * static dateFormat and the builder/formatter pair are shared across calls, while other methods
 * create their own SimpleDateFormat on each call.
 */
package com.elneto.esh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils {
    /**
     * One shared instance used by getThreeMonthsStartDate, the last-week, last-month, quarter and
     * last-year helpers, and the previous-quarter branch of getDateRange, so all of those calls
     * format through the same object.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取今年年初
     */
    public static String getYearStart() {
        //当前年度
        Calendar calendar = Calendar.getInstance();
        Calendar cal_3 = Calendar.getInstance();//获取当前日期
        // clear() wipes every field, including the time of day, so after only the year is set
        // getTime() gives January 1 at 00:00 of the current year, printed as yyyy-01-01.
        cal_3.clear();
        cal_3.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

        Date beginYear = cal_3.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        return df.format(beginYear);
    }

    /**
     * 获取指定日期所在周的周一
     */
    public static String getMondayOfWeek(String date) {
        // Null or empty input never reaches the parser; the caller gets the placeholder text
        // "0000-00-00" instead.
        if (date == null || date.equals("")) {
            System.out.println("date is null or empty");
            return "0000-00-00";
        } else {
            SimpleDateFormat datetimeFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date datetime = null;
            try {
                datetime = datetimeFormat.parse(date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(datetime);
            // The week start must be set to Monday before DAY_OF_WEEK is set, so the week is
            // resolved as Monday to Sunday. A Sunday then maps back six days to the Monday before
            // it, not forward to the next day.
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String firstDay_2 = datetimeFormat.format(cal.getTime());
            return firstDay_2;
        }
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentDateTime() {
        try {
            // HH gives the 24-hour clock. If formatting throws, the catch returns "" instead of a
            // value.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = df.format(new Date());
            return date;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * The formatter below writes into this builder. Every formatTime call shares the pair, which
     * is why the builder is emptied first.
     */
    private static StringBuilder builder = new StringBuilder();
    private static Formatter formatter = new Formatter(builder, Locale.getDefault());

    /**
     * 毫秒转为 时:分:秒 或 分:秒
     */
    public static String formatTime(int timeMs) {
        // Example: 3,725,000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, printed as
        // "1:02:05". 65,000 ms prints as "01:05". Hours are not wrapped at 24, so 90,000 s prints
        // as "25:00:00".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Formatter appends to the builder. Without this reset each result would include the text
        // of every earlier call.
        builder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 时间字符串转为 yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(String dateTime) {
        // 16 is the length of "yyyy-MM-dd HH:mm". Null or shorter input is returned unchanged,
        // with no attempt to parse it.
        if (dateTime == null || dateTime.length() < 16) {
            return dateTime;
        }
        try {
            // Replacing 'T' accepts ISO-style date-time text. parse(String) reads only as far as
            // the pattern needs, so seconds and anything after them are dropped, and "…T10:30:45"
            // comes back as "… 10:30".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime.replace('T', ' '));
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * 获取近三月的第一天
     */
    public static String getThreeMonthsStartDate() {
        Calendar cal = Calendar.getInstance();
        // Goes back three calendar months and keeps the day of the month. Calendar.add clamps that
        // day to the target month's length, so day 31 lands on day 30 in a 30-day month.
        cal.add(Calendar.MONTH, -3);
        return dateFormat.format(cal.getTime());
    }


    /**
     * Today's date as yyyy-MM-dd, or "" if formatting throws.
     */
    public static String getToday() {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String date = df.format(new Date());
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取上周开始
     */
    public static String getLastWeekStart() {
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        Calendar cal_2 = Calendar.getInstance();//获取当前日期

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 and turning 0 into 7
        // gives Monday = 1 through Sunday = 7.
        int dayWeek = cal_1.get(Calendar.DAY_OF_WEEK) - 1;//获得当前日期是星期几，周日为0
        if (dayWeek == 0) {
            dayWeek = 7;
        }
        // The offset 1 − dayWeek − 7 reaches the Monday of the previous Monday-to-Sunday week. On
        // a Wednesday (3) it moves −9 days; on a Sunday (7) it moves −13 days.
        cal_1.add(Calendar.DATE, 1 - dayWeek - 7);//根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal_2.add(Calendar.DATE, 7 - dayWeek - 7);

        return dateFormat.format(cal_1.getTime());

    }

    public static String getLastWeekEnd() {
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        Calendar cal_2 = Calendar.getInstance();//获取当前日期

        int dayWeek = cal_1.get(Calendar.DAY_OF_WEEK) - 1;//获得当前日期是星期几，周日为0
        if (dayWeek == 0) {
            dayWeek = 7;
        }

        // 7 − dayWeek − 7 equals −dayWeek, which lands on the Sunday before the current week. On a
        // Wednesday (3) it moves back 3 days.
        cal_2.add(Calendar.DATE, 7 - dayWeek - 7);
        return dateFormat.format(cal_2.getTime());

    }

    //获取上月开始
    public static String getLastMonthStart() {
        Calendar cal = Calendar.getInstance();
        // The month is moved first, with add clamping the day if needed, and day 1 is set
        // afterwards, so the result does not depend on today's day of the month.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);  //获取上个月的第一天
        return dateFormat.format(cal.getTime());
    }


    public static String getLastMonthEnd() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        // getActualMaximum is read after the calendar has moved to last month, so it gives that
        // month's own length, for example 28 or 29 for February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));  //获取上个月的最后一天
        return dateFormat.format(cal.getTime());
    }

    /**
     * 获取本月开始
     */
    public static String getThisMonthStart() {
        Calendar cal_3 = Calendar.getInstance();//获取当前日期
        cal_3.setTime(new Date());
        // Only the day of the month changes. The add of 0 months that follows leaves the date as
        // it is.
        cal_3.set(Calendar.DAY_OF_MONTH, 1);
        cal_3.add(Calendar.MONTH, 0);

        Date beginMonth = cal_3.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        return df.format(beginMonth);

    }

    /**
     * 获取本季度末
     */
    public static String getThisQuarterEnd() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are 0-based, so +1 gives 1–12 for the range tests. The set calls below
        // use the 0-based indexes 2, 5, 8 and 11 for the quarter's last month.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        //先设为1号，避免切换月份时日期溢出到下个月
        c.set(Calendar.DATE, 1);
        //设置季度最后一个月
        if (currentMonth >= 1 && currentMonth <= 3) {
            c.set(Calendar.MONTH, 2);
        } else if (currentMonth >= 4 && currentMonth <= 6) {
            c.set(Calendar.MONTH, 5);
        } else if (currentMonth >= 7 && currentMonth <= 9) {
            c.set(Calendar.MONTH, 8);
        } else if (currentMonth >= 10 && currentMonth <= 12) {
            c.set(Calendar.MONTH, 11);
        }
        //设置季度最后一个月的最后一天
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        // Example: in May (5) the month becomes index 5 (June) and the day becomes its maximum,
        // 30.
        return dateFormat.format(c.getTime());
    }

    //获取本季度开始
    public static String getThisQuarterStart() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Example: in August (8) the month becomes index 6 (July) and then day 1. Both fields are
        // set before getTime recomputes, so a current day of 31 never spills into the following
        // month.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        //设置季度第一个月
        if (currentMonth >= 1 && currentMonth <= 3) {
            c.set(Calendar.MONTH, 0);
        } else if (currentMonth >= 4 && currentMonth <= 6) {
            c.set(Calendar.MONTH, 3);
        } else if (currentMonth >= 7 && currentMonth <= 9) {
            c.set(Calendar.MONTH, 6);
        } else if (currentMonth >= 10 && currentMonth <= 12) {
            c.set(Calendar.MONTH, 9);
        }
        //设置季度第一个月的第一天
        c.set(Calendar.DATE, 1);
        return dateFormat.format(c.getTime());
    }


    public static String getLastYearStart() {
        // The year is read from a separate calendar, so cal_3 can be cleared and given only the
        // year before it.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Calendar cal_3 = Calendar.getInstance();//获取当前日期
        cal_3.clear();
        cal_3.set(Calendar.YEAR, year);
        Date beginYear = cal_3.getTime();
        return dateFormat.format(beginYear);
    }

    public static String getLastYearEnd() {
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Calendar cal_3 = Calendar.getInstance();//获取当前日期
        cal_3.clear();
        cal_3.set(Calendar.YEAR, year);
        // roll moves DAY_OF_YEAR within the same year. From day 1 it wraps to the last day (365 or
        // 366) of that year, where add would have crossed into the year before.
        cal_3.roll(Calendar.DAY_OF_YEAR, -1);
        Date endYear = cal_3.getTime();
        return dateFormat.format(endYear);
    }

    /**
     * 获取昨天
     */
    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //过去一天
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(calendar.getTime());
    }

    /**
     * 获得最新的天数列表,以List<String>的形式存储，格式为YYYY-MM-DD EEEE(星期)
     */
    public static ArrayList<String> getRecentDatesWithWeekday(int daysCount) {
        // A daysCount of 0 or less gives an empty list. Each entry starts from today plus i days,
        // for example "yyyy-MM-dd 星期一" when the default locale is Chinese.
        ArrayList<String> dateList = new ArrayList<>();

        for (int i = 0; i < daysCount; i++) {
            String dateStr = getDateAfterDays(i);
            String weekDay = getWeekdayName(getDateAfterDays(i));
            dateList.add(dateStr + " " + weekDay);
        }

        return dateList;
    }


    public static String getWeekdayName(String dateString) {
        // This local format hides the shared static dateFormat inside this method.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String weekdayName="";
        try {
            Date date = dateFormat.parse(dateString);

            // EEEE prints the full weekday name in the default locale. If parsing fails the stack
            // trace is printed and "" is returned.
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
              weekdayName = weekdayFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekdayName;

    }


    /**
     *  根据传入的时间范围，获取对应的开始时间和结束时间
     * @param timeRange
     */
    public static String[] getDateRange(String timeRange) {
        // The labels map as follows: today, yesterday, this week (Monday through today), last
        // week, this month to date, last month, this quarter, last quarter, this year to date,
        // last year. Null or any other label falls through to today–today.
        if ("今天".equals(timeRange)) {
            return new String[]{getToday(), getToday()};
        } else if ("昨天".equals(timeRange)) {
            return new String[]{getYesterday(), getYesterday()};
        } else if ("本周".equals(timeRange)) {
            return new String[]{getMondayOfToday(), getToday()};
        } else if ("上周".equals(timeRange)) {
            return new String[]{getLastWeekStart(), getLastWeekEnd()};
        } else if ("本月".equals(timeRange)) {
            return new String[]{getThisMonthStart(), getToday()};
        } else if ("上月".equals(timeRange)) {
            return new String[]{getLastMonthStart(), getLastMonthEnd()};
        } else if ("本季度".equals(timeRange)) {
            return new String[]{getThisQuarterStart(), getThisQuarterEnd()};
        } else if ("上一季度".equals(timeRange)) {
            Calendar c = Calendar.getInstance();
            // month / 3 * 3 gives the first 0-based month of the current quarter (0, 3, 6 or 9),
            // and −3 gives the previous quarter. Example: May (4) → 3 → 0, so January 1. In the
            // first quarter the value −3 is normalized by the lenient Calendar to October of the
            // previous year.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) / 3 * 3 - 3, 1);//上季度第一天
            String start = dateFormat.format(c.getTime());
            // Moving forward 3 months reaches the first day of the current quarter, and one day
            // back gives the end of the previous quarter, for example April 1 → March 31.
            c.add(Calendar.MONTH, 3);
            c.add(Calendar.DATE, -1);//本季度第一天的前一天
            return new String[]{start, dateFormat.format(c.getTime())};
        } else if ("本年度".equals(timeRange)) {
            return new String[]{getYearStart(), getToday()};
        } else if ("上一年度".equals(timeRange)) {
            return new String[]{getLastYearStart(), getLastYearEnd()};
        } else {
            return new String[]{getToday(), getToday()};
        }
    }

    /**
     * 获取本日所在的周：周一的日期
     */
    public static String getMondayOfToday() {
        // Formats today and passes it through getMondayOfWeek, so the result is the Monday on or
        // before today.
        String today =getToday();
        return getMondayOfWeek(today);
    }

    /**
     * 获取某日推移天数的日期
     */
    public static String getDateAfterDays(int days) {
        Calendar cal = Calendar.getInstance();
        // 某日推移n天
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + days);
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }


    /**
     * 将指定日期按照给定的年数推算日期
     * @param dateString 日期字符串，格式为 "yyyy-MM-dd"
     * @param years 需要推算的年数
     * @return 推算后的日期字符串，格式为 "yyyy-MM-dd"
     * @throws Exception 如果日期格式不对或者日期对象无法被正确解析，则抛出异常
     */
    public static String addYears(String dateString, int years) throws Exception {
        //创建日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //解析日期字符串
        Date date = dateFormat.parse(dateString);
        //创建日历对象
        Calendar calendar = Calendar.getInstance();
        //将日期对象设置到日历中
        calendar.setTime(date);
        //将年份加上给定的年数
        calendar.add(Calendar.YEAR, years);
        //返回计算后的日期对象
        return dateFormat.format(calendar.getTime());
    }


    /**
     * 获取两个日期之间的天数
     * @param startDate 开始日期，格式为 "yyyy-MM-dd"
     * @param endDate 结束日期，格式为 "yyyy-MM-dd"
     * @return 两个日期之间的天数
     */
    public static int getDaysBetween(String startDate, String endDate) {
        //创建日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        //解析日期字符串
        try {
            date1 = dateFormat.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //解析日期字符串
        try {
            date2 = dateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //创建日历对象
        Calendar calendar1 = Calendar.getInstance();
        //将日期对象设置到日历中
        calendar1.setTime(date1);
        //创建日历对象
        Calendar calendar2 = Calendar.getInstance();
        //将日期对象设置到日历中
        calendar2.setTime(date2);

        // abs makes the argument order irrelevant. Rounding to whole days absorbs a
        // daylight-saving shift between the two midnights, for example 23 hours → 0.958 → 1 day.
        long diffInMillis = Math.abs(calendar2.getTime().getTime() - calendar1.getTime().getTime());

        //毫秒数,计算出两个日期之间的相差天数
        return (int) Math.round(diffInMillis / (1000.0 * 60 * 60 * 24));
    }


    /**
     * 将指定日期推移给定的天数
     */
    public static String addDays(String dateString, int days) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A ParseException reaches the caller. The same format object is reused to print the
        // result.
        Date date = sdf.parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding days crosses month and year boundaries, for example adding 3 to the 30th of a
        // 31-day month gives the 2nd of the next month.
        cal.add(Calendar.DATE, days);
        Date newDate = cal.getTime();
        return sdf.format(newDate);
    }


    public static String formatDuration(int durationInSeconds) {
        // Hours are not wrapped at 24. For example 3725 s gives "01时02分05秒" and 360,000 s gives
        // "100时00分00秒".
        int hours = durationInSeconds / 3600;
        int remainingSeconds = durationInSeconds % 3600;
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;

        return String.format("%02d时%02d分%02d秒", hours, minutes, seconds);
    }


}
