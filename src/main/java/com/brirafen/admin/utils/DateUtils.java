/*
 * Every formatter and parser is built fresh with Locale.CHINA, and most helpers are one-line
 * aliases. Day arithmetic goes through dayOf, which keeps the first ten characters, parses them as
 * a day and returns a Calendar at local midnight. Times in seconds are multiplied by 1000 before
 * formatting.
 */
package com.brirafen.admin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens and requests use them: days as "yyyy-MM-dd", times as "yyyy-MM-dd HH:mm:ss",
 * file-name stamps as "yyyyMMddHHmmss".
 */
public class DateUtils {

    public static final String DAY = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String STAMP = "yyyyMMddHHmmss";

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat per call, because that class is not thread-safe and these helpers
        // can be called from any thread. The fixed locale keeps the digits and separators the same
        // on every device.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatMillis(long millis, String pattern) { return format(new Date(millis), pattern); }
    public static String formatTime(long millis, String pattern) { return formatMillis(millis, pattern); }

    /** Parses a day, a day with "HH:mm" or with "HH:mm:ss"; null when it is none of these. */
    public static Date parseDateTime(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        // The pattern is chosen by trimmed length. Nineteen characters take DATE_TIME, 11 to 16
        // take "yyyy-MM-dd HH:mm", and 10 or fewer take DAY. DateFormat.parse may stop before the
        // end of the text, so trailing characters do not cause a failure.
        String pattern = t.length() > 16 ? DATE_TIME : t.length() > 10 ? "yyyy-MM-dd HH:mm" : DAY;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar dayOf(String day) {
        Calendar c = Calendar.getInstance();
        // Only the first ten characters are used, so any time of day is dropped and the Calendar
        // sits at local midnight. Text shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        c.setTime(parseDateTime(day.trim().substring(0, 10)));
        return c;
    }

    // today
    public static String getCurrentDate() { return format(new Date(), DAY); }
    public static String getToday() { return getCurrentDate(); }
    public static String today() { return getCurrentDate(); }
    public static String todayDate() { return getCurrentDate(); }
    public static String currentDate() { return getCurrentDate(); }
    public static String getDefaultEndDate() { return getCurrentDate(); }
    public static String buildDailyOrderNo() { return getCurrentDate(); }

    // now
    public static String getCurrentTime() { return format(new Date(), DATE_TIME); }
    public static String now() { return getCurrentTime(); }
    public static String getCurrentDate2() { return getCurrentTime(); }
    public static String getDate() { return getCurrentTime(); }

    public static int getYear() { return Calendar.getInstance().get(Calendar.YEAR); }
    public static int currentYear() { return getYear(); }
    /** 1 to 12. */
    public static int getMonth() { return Calendar.getInstance().get(Calendar.MONTH) + 1; }
    public static int currentMonth() { return getMonth(); }
    public static int getDay() { return Calendar.getInstance().get(Calendar.DAY_OF_MONTH); }
    public static int currentDay() { return getDay(); }
    public static int getDayOfMonth() { return getDay(); }

    /** Seconds since the epoch (as text, or 13-digit millis) to a time; other text is returned as it is. */
    public static String formatTime(String time) {
        // Only text of 10 to 13 digits is converted. Anything else, including null, comes back
        // unchanged.
        if (time == null || !time.matches("\\d{10,13}")) {
            return time;
        }
        long v = Long.parseLong(time);
        // A 10-digit value is treated as seconds and multiplied by 1000. Any value of 11 to 13
        // digits is taken as milliseconds.
        return formatMillis(time.length() > 10 ? v : v * 1000, DATE_TIME);
    }


    /** A length in seconds as "mm:ss". */
    public static String formatTime(int seconds) {
        // Minutes do not wrap at an hour, so 125 gives "02:05" and 3700 gives "61:40".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDateTime(long millis) { return formatMillis(millis, DATE_TIME); }
    /**
     * The argument is treated as seconds. Overload resolution matters here: an int argument goes
     * to the "mm:ss" version above, and only a long reaches this one.
     */
    public static String formatTime(long seconds) { return formatDateTime(seconds * 1000); }

    /** Seconds since the epoch to a file-name stamp. */
    public static String formatSeconds(long seconds) { return formatMillis(seconds * 1000, STAMP); }
    /**
     * Text is trimmed before parsing. Non-numeric text throws NumberFormatException.
     */
    public static String formatTimestamp(String seconds) { return formatSeconds(Long.parseLong(seconds.trim())); }
    public static String toTimeSuffix(String seconds) { return formatTimestamp(seconds); }

    /** A "yyyy-MM-dd HH:mm:ss" time as "yyyyMMddHHmmss". */
    public static String getDateUPTOyyyyMMddHHmmSS(String time) {
        Date d = parseDateTime(time);
        // Text that parseDateTime cannot read is returned unchanged, not as null.
        return d == null ? time : format(d, STAMP);
    }
    public static String getDateUPTOyyyyMMddHHmmSS(long seconds) { return formatSeconds(seconds); }

    public static String formatDate(Date date) { return format(date, DAY); }
    public static String formatDate(long millis) { return formatMillis(millis, DAY); }
    /**
     * The text is taken as whole seconds, not milliseconds.
     */
    public static String formatDate(String seconds) { return formatMillis(Long.parseLong(seconds.trim()) * 1000, DAY); }
    public static String formatDay(Date date) { return formatDate(date); }
    public static String toDayString(Date date) { return formatDate(date); }
    public static String formatMonth(Date date) { return format(date, "yyyy-MM"); }
    public static String getThisMonth() { return formatMonth(new Date()); }
    public static String date2HHmm(Date date) { return format(date, "HH:mm"); }

    /** The day part of a time, for "start至end" labels. */
    public static String formatDisplayDate(String time) {
        // Null and text shorter than ten characters come back as they are.
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    public static String toDisplayDate(String time) { return formatDisplayDate(time); }

    /** Sign of a minus b, compared as days: negative, 0 or positive. */
    public static int compareDate(String a, String b) { return dayOf(a).compareTo(dayOf(b)); }
    public static int compare(String a, String b) { return compareDate(a, b); }
    public static int compareDays(String a, String b) { return compareDate(a, b); }

    public static int month(String day) { return dayOf(day).get(Calendar.MONTH) + 1; }
    public static int day(String day) { return dayOf(day).get(Calendar.DAY_OF_MONTH); }

    public static String addDays(String day, int days) {
        Calendar c = dayOf(day);
        // Calendar.add rolls over months and years, so adding 1 to a month's last day gives the
        // first of the next month.
        c.add(Calendar.DATE, days);
        return formatDate(c.getTime());
    }

    public static String previousDay(String day) { return addDays(day, -1); }
    public static String nextDay(String day) { return addDays(day, 1); }
    /**
     * Subtracts the given number of days; a negative count moves forward.
     */
    public static String getBeforeTenNoHour(String day, int days) { return addDays(day, -days); }

    /**
     * Keeps the first ten characters, so the input must be at least that long.
     */
    public static String startOfDay(String day) { return day.trim().substring(0, 10) + " 00:00:00"; }
    public static String getDayStartTime(Date date) { return formatDate(date) + " 00:00:00"; }
    public static String getDayEndTime(Date date) { return formatDate(date) + " 23:59:59"; }

    /**
     * The first day of the current month, in DAY form.
     */
    public static String getMonthStart() { return format(new Date(), "yyyy-MM") + "-01"; }
    public static String getMonthStartDate() { return getMonthStart(); }
    public static String getDefaultStartDate() { return getMonthStart(); }

    /** The number of days in the month of day (its last day). */
    public static int getLastDayOfMonth(String day) { return dayOf(day).getActualMaximum(Calendar.DAY_OF_MONTH); }
    public static int getMonthLastDay(String day) { return getLastDayOfMonth(day); }
    public static int getMonthEnd(String day) { return getLastDayOfMonth(day); }

    public static String getMonthEnd() {
        // Builds the current month's last day. In a 30-day month the suffix is "-30"; it is always
        // two digits, since the last day is at least 28.
        return format(new Date(), "yyyy-MM") + "-" + getLastDayOfMonth(getCurrentDate());
    }

    public static String getMonthEndDate() { return getMonthEnd(); }

    /** Seconds from start to end, both parsed by parseDateTime. */
    public static long diffSeconds(String end, String start) {
        // Integer division truncates toward zero. The result is negative when end is before start,
        // and either side failing to parse throws NullPointerException.
        return (parseDateTime(end).getTime() - parseDateTime(start).getTime()) / 1000;
    }

    public static long getSecondsBetween(String later, String earlier) { return diffSeconds(later, earlier); }
}
