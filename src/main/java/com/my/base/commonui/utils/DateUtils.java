/*
 * Static helpers with no shared state: each call builds its own SimpleDateFormat, so calls from
 * different threads share none. Formatting and parsing use the device's default time zone. The
 * parse helpers return 0 on unreadable or null text instead of throwing, and the countdown
 * formatters clamp negative times to zero.
 */
package com.my.base.commonui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and countdown formatting used across the app.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /** A millisecond time stamp as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(long timeMillis) {
        return formatDateTime(timeMillis, DATE_TIME);
    }

    public static String formatDateTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** The day of the date as "yyyy-MM-dd". */
    public static String formatDateDay(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /** The day of the date as "yyyy-MM-dd". */
    public static String parseYyyyMmDd(Date date) {
        return formatDateDay(date);
    }

    /** Midnight at the start of today, in milliseconds. */
    public static long getCurrentDayTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        // Zeroes every field below the day in the default time zone, so the result is local
        // midnight, not midnight UTC.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whole days from the first "yyyy-MM-dd" date to the second (negative when the second is earlier;
     * 0 when either can't be read).
     */
    public static int getDateInterval(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        try {
            Calendar start = Calendar.getInstance();
            // A null text fails in parse and ends in the 0 returned below.
            start.setTime(format.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(endDate));
            // Counting through the calendar keeps daylight-saving days whole.
            int days = 0;
            // Equal dates leave the loop at once with 0. From the 30th of a 31-day month to the
            // 2nd of the next, the loop adds a day three times and returns 3; swapping the two
            // returns -3.
            int step = start.before(end) ? 1 : -1;
            while (!sameDay(start, end)) {
                start.add(Calendar.DAY_OF_MONTH, step);
                days += step;
            }
            return days;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Year plus day of year identifies a day whatever the time of day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd HH:mm:ss" text as a millisecond time stamp; 0 when it can't be read. */
    public static long dateTimeToTimeStamp(String dateTime) {
        try {
            // Parsing is lenient, so out-of-range fields roll over instead of failing; e.g. a
            // minute of 61 becomes one minute into the next hour.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A time stamp in seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String timeStampToDateTime(long timeSeconds) {
        // Seconds times 1000 give milliseconds.
        return formatDateTime(timeSeconds * 1000);
    }

    /**
     * A remaining time in milliseconds as {total minutes, seconds}, each at least two digits, e.g.
     * 3 725 000 ms gives {"62", "05"}.
     */
    public static String[] formatLongToMMss(long millis) {
        // Integer division drops the leftover milliseconds, and negative input clamps to 0, giving
        // {"00", "00"}.
        long totalSeconds = Math.max(0, millis / 1000);
        return new String[]{
                String.format(Locale.US, "%02d", totalSeconds / 60),
                String.format(Locale.US, "%02d", totalSeconds % 60)};
    }

    /** A remaining time in milliseconds as "ddHHmmss" (days, hours, minutes, seconds, two digits each). */
    public static String formatLongToDHms(long millis) {
        long totalSeconds = Math.max(0, millis / 1000);
        // e.g. 90 061 000 ms is 90 061 s: 1 day (86 400 s), then 3 661 s left is 1 h, 1 min and 1
        // s, giving "01010101". A count of 100 days or more widens the day field past two digits.
        return String.format(Locale.US, "%02d%02d%02d%02d",
                totalSeconds / 86400, (totalSeconds % 86400) / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
    }
}
