package com.brirafen.admin.utils;

import java.util.Date;

/** Dates under the names older screens use; the bodies are {@link DateUtils}'. */
public class TimeUtil {

    public static String getCurrentDay() { return DateUtils.getCurrentDate(); }
    public static String getToday() { return DateUtils.getCurrentDate(); }
    public static String getCurrentDate() { return DateUtils.getCurrentDate(); }
    public static String getCurrentMonth() { return DateUtils.getThisMonth(); }
    public static String getCurrentTime() { return DateUtils.getCurrentTime(); }
    public static String getNowTime() { return DateUtils.getCurrentTime(); }
    public static String formatMonth(Date date) { return DateUtils.formatMonth(date); }
    public static String formatDay(Date date) { return DateUtils.formatDay(date); }
    public static String formatTime(String seconds) { return DateUtils.formatTime(seconds); }
    public static String format(String seconds) { return DateUtils.formatTime(seconds); }

    /** The day that many days before today ("yyyy-MM-dd"). */
    public static String getDateBefore(String days) { return DateUtils.getBeforeTenNoHour(DateUtils.getCurrentDate(), Integer.parseInt(days.trim())); }

    /** Millis of a date or time, 0 when it does not parse. */
    public static long dateToMillis(String date) {
        Date d = DateUtils.parseDateTime(date);
        return d == null ? 0 : d.getTime();
    }
}
