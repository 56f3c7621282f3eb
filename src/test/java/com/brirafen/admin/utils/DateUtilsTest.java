/*
 * Checks DateUtils parsing, day arithmetic and formatting on fixed dates, around the 2024 leap day
 * and month ends. Times are built and formatted in the default time zone, so the expected strings
 * hold in any zone.
 */
package com.brirafen.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateUtilsTest {

    @Test
    public void parsesTheTimeFormsTheScreensBuild() {
        Date minutes = DateUtils.parseDateTime("2024-03-05 09:30");
        Date seconds = DateUtils.parseDateTime("2024-03-05 09:30:00");
        // A time given to the minute parses to the same instant as the same time with zero
        // seconds, while a bare time gives null.
        assertEquals(seconds, minutes);
        assertEquals("09:30", DateUtils.date2HHmm(minutes));
        assertNull(DateUtils.parseDateTime("09:30"));
    }

    @Test
    public void dayArithmeticCrossesMonthsAndLeapYears() {
        assertEquals("2024-03-01", DateUtils.nextDay("2024-02-29"));
        // 2024 is a leap year, so 30 days before 2024-03-30 is 2024-02-29, not 2024-02-28.
        assertEquals("2024-02-29", DateUtils.getBeforeTenNoHour("2024-03-30", 30));
        assertEquals(29, DateUtils.getLastDayOfMonth("2024-02-10 00:00:00"));
        assertEquals(28, DateUtils.getLastDayOfMonth("2023-02-10"));
        assertTrue(DateUtils.compareDate("2024-01-31 23:59:59", "2024-02-01") < 0);
        // compareDate compares calendar days only, so two times on the same day are equal.
        assertEquals(0, DateUtils.compareDate("2024-02-01 08:00:00", "2024-02-01 20:00:00"));
        // 90 days after 2024-01-01 is 2024-03-31 (30 + 29 + 31 days). Adding " 23:59" to that
        // gives 90 days plus 23 h 59 min, which is 91 days less 60 s.
        assertEquals(91 * 24 * 3600L - 60, DateUtils.diffSeconds(DateUtils.addDays("2024-01-01 00:00", 90) + " 23:59", "2024-01-01 00:00"));
    }

    @Test
    public void secondsBecomeTimesAndStampsOtherTextStays() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds, so dividing by 1000 gives whole seconds with nothing
        // lost.
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 9, 30, 7);
        String secs = String.valueOf(c.getTimeInMillis() / 1000);
        assertEquals("2024-03-05 09:30:07", DateUtils.formatTime(secs));
        assertEquals("20240305093007", DateUtils.formatTimestamp(secs));
        // Text that is already a formatted time is returned unchanged.
        assertEquals("2024-03-05 09:30:07", DateUtils.formatTime("2024-03-05 09:30:07"));
        // An int is read as a duration: 65 seconds is 1 minute 5 seconds.
        assertEquals("01:05", DateUtils.formatTime(65));
    }
}
