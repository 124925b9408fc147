package com.bz.yilianlife.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: parsing the server's date texts, relative "x分钟前" texts and count-downs.
 */
public class TimeUtil {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd", "yyyy年MM月dd日 HH:mm:ss", "yyyy年MM月dd日"
    };

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtil() {
    }

    /**
     * Parses a date text in one of the usual server forms ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
     * ...) or a millisecond timestamp; null when it is none of them.
     */
    public static Date getDate(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        if (t.isEmpty()) {
            return null;
        }
        if (t.matches("\\d{10,13}")) {
            long v = Long.parseLong(t);
            return new Date(t.length() == 10 ? v * 1000L : v);
        }
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(t);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    public static Date getDate(long millis) {
        return new Date(millis);
    }

    /**
     * How long ago the date was: "刚刚", "5分钟前", "3小时前", "昨天", "4天前"; older dates as
     * "yyyy-MM-dd". A null date gives "".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 2 * DAY) {
            return "昨天";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** Formats a millisecond timestamp with the given pattern. */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Relative text of a date text (see getTimeFormatText); an unreadable text is returned as it is. */
    public static String timeAgo(String time) {
        Date d = getDate(time);
        return d == null ? (time == null ? "" : time) : getTimeFormatText(d);
    }

    public static String timeAgo(long millis) {
        return getTimeFormatText(new Date(millis));
    }

    /** Whole seconds left until the given time, 0 when it has passed or cannot be read. */
    public static int timeAfter(String time) {
        Date d = getDate(time);
        if (d == null) {
            return 0;
        }
        long left = (d.getTime() - System.currentTimeMillis()) / 1000L;
        return left > 0 ? (int) Math.min(left, Integer.MAX_VALUE) : 0;
    }

    /**
     * Seconds from now until a time of today given as "HH:mm:ss" or "HH:mm" (or until a full date
     * text); negative once it has passed.
     */
    public static long timeAfter2(String time) {
        if (time == null) {
            return 0;
        }
        String t = time.trim();
        Date target = null;
        if (t.matches("\\d{1,2}:\\d{1,2}(:\\d{1,2})?")) {
            String[] parts = t.split(":");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            c.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            c.set(Calendar.MILLISECOND, 0);
            target = c.getTime();
        } else {
            target = getDate(t);
        }
        if (target == null) {
            return 0;
        }
        return (target.getTime() - System.currentTimeMillis()) / 1000L;
    }

    /** A duration in milliseconds as "HH:mm:ss" (hours may exceed 24). */
    public static String timeFormat(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long total = millis / 1000L;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }

    /**
     * The time left until an article's end time: "0" once it has ended (or cannot be read),
     * "N天后失效" with a day or more to go, otherwise "H小时M分钟" / "M分钟" (callers add "后失效").
     */
    public static String timeZiXun(String endTime) {
        Date d = getDate(endTime);
        if (d == null) {
            return "0";
        }
        return timeZiXun(d.getTime());
    }

    public static String timeZiXun(long endMillis) {
        long left = endMillis - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        if (left >= DAY) {
            return left / DAY + "天后失效";
        }
        long h = left / HOUR;
        long m = (left % HOUR) / MINUTE;
        if (h > 0) {
            return h + "小时" + m + "分钟";
        }
        return Math.max(m, 1) + "分钟";
    }
}
