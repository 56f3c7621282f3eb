/*
 * Splits a Unix time in seconds into calendar fields in the device's default time zone, and
 * rebuilds seconds from those fields. equals and hashCode both go through toEpochSeconds, so two
 * instances are equal when they name the same second.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import java.util.Calendar;

public class EpochTime {

    private int year, month, day, hour, minute, second;

    public EpochTime(long epochSeconds) {
        Calendar instance = Calendar.getInstance();
        // Calendar works in milliseconds, so the seconds are scaled by 1000 here.
        instance.setTimeInMillis(epochSeconds * 1000);
        this.year = instance.get(Calendar.YEAR);
        // Calendar months start at 0. The stored month is 1-based, so January is 1, and
        // toEpochSeconds subtracts the 1 again.
        this.month = instance.get(Calendar.MONTH) + 1;
        this.day = instance.get(Calendar.DAY_OF_MONTH);
        this.hour = instance.get(Calendar.HOUR_OF_DAY);
        this.minute = instance.get(Calendar.MINUTE);
        this.second = instance.get(Calendar.SECOND);
    }

    public long toEpochSeconds() {
        Calendar instance = Calendar.getInstance();
        // set leaves the current millisecond field in place, and the division by 1000 drops it.
        instance.set(this.year, this.month - 1, this.day, this.hour, this.minute, this.second);
        return instance.getTimeInMillis() / 1000;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EpochTime)) {
            return false;
        } else {
            return ((EpochTime) obj).toEpochSeconds() == this.toEpochSeconds();
        }

    }

    @Override
    public int hashCode() {
        long seconds = this.toEpochSeconds();
        // Folds the 64-bit seconds into 32 bits the same way Long.hashCode does.
        return (int) (seconds ^ (seconds >>> 32));
    }

    @Override
    public String toString() {
        return "Time [year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", second=" + second + "]";
    }

}
