/*
 * Reads the month and day of an instant in the device's default time zone, using a fresh Calendar
 * on each call.
 */
package com.evtaria.shoppingguide.util.date;

import java.util.Calendar;

/**
 * Parts of a date given in milliseconds.
 */
public class DateFormatUtil {

    private DateFormatUtil() {
    }

    public static int getMonth(long millis) {
        // Calendar.MONTH counts from 0, so January gives 1 after the +1 and December gives 12.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
