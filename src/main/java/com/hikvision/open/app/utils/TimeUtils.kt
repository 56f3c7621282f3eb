package com.hikvision.open.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    /** ISO 8601 with milliseconds and zone offset, e.g. 2024-05-01T08:30:00.000+08:00. */
    @JvmStatic
    fun calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendar: Calendar): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }

    /** Today at 00:00:00.000. */
    @JvmStatic
    fun getStartCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** The last millisecond of the day that starts at startTime. */
    @JvmStatic
    fun getEndTime(startTime: Long): Long = startTime + 24 * 60 * 60 * 1000L - 1
}
