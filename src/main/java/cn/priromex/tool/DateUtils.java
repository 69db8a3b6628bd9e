package cn.priromex.tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times of the server (seconds since 1970) as the screens show them. */
public class DateUtils {

    private DateUtils() {
    }

    /** How long ago: 刚刚, n分钟前, n小时前, 昨天 HH:mm, or the date. */
    public static String getTimestampString(long seconds) {
        long millis = seconds * 1000L;
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        if (diff < 86_400_000L && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) return diff / 3_600_000L + "小时前";
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
            return "昨天 " + format("HH:mm", millis);
        return format("yyyy-MM-dd", millis);
    }

    public static String getDateFromSeconds(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000L);
    }

    public static String getDateFromSeconds(String seconds) {
        try {
            return getDateFromSeconds(Long.parseLong(seconds.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The start or end of an activity, in seconds. */
    public static String getActTime(long seconds) {
        return format("MM月dd日 HH:mm", seconds * 1000L);
    }

    /** The end of a vote, in milliseconds. */
    public static String getVoteEnd(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
