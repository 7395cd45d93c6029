/*
 * Reads the device clock and formats only the hour.
 */
package com.my.base.commonui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time part of the request signature: the current hour ("HH") in Beijing time (GMT+08:00).
 */
public class NetTimeUtils {

    public static String getNetTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.CHINA);
        // A fixed GMT+08:00 zone makes the hour independent of the device's zone setting, e.g.
        // 23:30 UTC gives "07".
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }
}
