package com.fenralia.app.assembly.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text; a null pattern is "yyyy-MM-dd HH:mm:ss".
 */
public class DateParse {
    private static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT : pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getNowDate(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    /**
     * A time (seconds since 1970, or milliseconds when longer) moved by the given days, hours, minutes and seconds,
     * as text; a null time is now.
     */
    public static String getDate(int days, int hours, int minutes, int seconds, Object time, String inPattern, String outPattern) {
        Calendar c = Calendar.getInstance();
        if (time != null) {
            try {
                long t = Long.parseLong(String.valueOf(time).trim());
                c.setTimeInMillis(String.valueOf(t).length() <= 10 ? t * 1000 : t);
            } catch (NumberFormatException e) {
                try {
                    c.setTime(new SimpleDateFormat(inPattern == null ? DEFAULT : inPattern, Locale.CHINA).parse(String.valueOf(time)));
                } catch (Exception ignored) {
                    // unreadable time: now
                }
            }
        }
        c.add(Calendar.DAY_OF_YEAR, days);
        c.add(Calendar.HOUR_OF_DAY, hours);
        c.add(Calendar.MINUTE, minutes);
        c.add(Calendar.SECOND, seconds);
        return new SimpleDateFormat(outPattern == null ? DEFAULT : outPattern, Locale.CHINA).format(c.getTime());
    }
}
