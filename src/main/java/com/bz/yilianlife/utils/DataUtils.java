package com.bz.yilianlife.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of second-based timestamps.
 */
public class DataUtils {

    private DataUtils() {
    }

    /** Formats a time given in seconds since the epoch, e.g. (1714521600, "yyyy.MM.dd"). */
    public static String getDateToString(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
