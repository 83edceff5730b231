package com.lorroro.zxbb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and relative times. Server times are Unix seconds sent as text ("1423276800"); a value in
 * milliseconds is accepted too. Day strings are "yyyy-MM-dd".
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Server time text to milliseconds; -1 when it isn't a number. */
    private static long toMillis(String time) {
        try {
            long t = Long.parseLong(time.trim());
            return t > 100000000000L ? t : t * 1000;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Relative time as lists show it: "刚刚" under a minute, "N分钟前", "N小时前", "N天前" within a
     * week, then "MM-dd" in the current year and "yyyy-MM-dd" before. Text that isn't a time comes
     * back unchanged.
     */
    public static String getStandardDate(String time) {
        long millis = time == null ? -1 : toMillis(time);
        if (millis < 0) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return format(thisYear ? "MM-dd" : "yyyy-MM-dd").format(new Date(millis));
    }

    /** The day daysAgo days before today, e.g. getData(0) is today and getData(1) yesterday. */
    public static String getData(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return format("yyyy-MM-dd").format(c.getTime());
    }

    /** The day daysAgo days before date ("yyyy-MM-dd"); an unreadable date counts from today. */
    public static String getData(String date, int daysAgo) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format("yyyy-MM-dd").parse(date));
        } catch (ParseException | NullPointerException e) {
            // counted from today
        }
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return format("yyyy-MM-dd").format(c.getTime());
    }

    /** "yyyy-MM-dd" of a time in Unix seconds. */
    public static String getNewData(long seconds) {
        return format("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** "yyyy年MM月dd日" of a server time; text that isn't a time comes back unchanged. */
    public static String getStringToDate2(String time) {
        long millis = time == null ? -1 : toMillis(time);
        return millis < 0 ? (time == null ? "" : time) : format("yyyy年MM月dd日").format(new Date(millis));
    }

    /** Whether the server time endTime has passed; an unreadable time counts as not passed. */
    public static boolean isTimeOver(String endTime) {
        long end = endTime == null ? -1 : toMillis(endTime);
        return end >= 0 && end < System.currentTimeMillis();
    }

    /** Time left until endTime: "剩余N天", "剩余N小时" or "剩余N分钟". */
    public static String dealTime(String endTime) {
        long left = (endTime == null ? -1 : toMillis(endTime)) - System.currentTimeMillis();
        if (left <= 0) {
            return "剩余0分钟";
        } else if (left >= DAY) {
            return "剩余" + left / DAY + "天";
        } else if (left >= HOUR) {
            return "剩余" + left / HOUR + "小时";
        }
        return "剩余" + Math.max(1, left / MINUTE) + "分钟";
    }

    /** Whole days from a stored System.currentTimeMillis() text until now; 0 when unreadable. */
    public static int getIntervalDays(String millis) {
        try {
            return (int) ((System.currentTimeMillis() - Long.parseLong(millis.trim())) / DAY);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Whole seconds from begin to end, both in milliseconds. */
    public static long getSubtractSeconds(long begin, long end) {
        return (end - begin) / 1000;
    }
}
