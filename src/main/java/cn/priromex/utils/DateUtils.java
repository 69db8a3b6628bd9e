/*
 * Formats timestamps and date strings for display and converts between strings, Dates and epoch
 * times. Both formatNewsTime overloads use compareYear to choose between a relative label and an
 * absolute date. formatTime always gives a relative label. Every relative label comes from the
 * elapsed milliseconds through a chain of truncating helpers: seconds, then minutes, hours, days,
 * and 30-day months or 365-day years. Patterns and calendars use the device's default locale and
 * time zone unless one is given.
 */
package cn.priromex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

 /**
  * Suffixes appended to a count, so 7 and ONE_MINUTE_AGO give "7分钟前".
  */
 private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * The 60L keeps the arithmetic in long.
     */
    private static final long ONE_MINUTE = 60L * 1000;
    private static final long ONE_HOUR = ONE_MINUTE * 60;

    /**
     * 与当前时间同一年的显示：
     * 相隔时间  显示
     * 0-5分钟   刚刚
     * 5-59分钟    ***分钟前
     * 59分钟-24小时   *小时前
     * 超过24小时   月-日 ： （例如：11-02）
     *
     * 不在同一年的显示:
     * 年-月-日 ：（例如：2015-12-20）
     */
    public static String formatNewsTime(long time) {

        String currentTime;
        // A timestamp in the future gives a negative diff, which falls into the first branch and
        // shows "刚刚".
        if (compareYear(time)){    //判断是否与当前时间在同一年，是则按照相对时间进行显示
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM-dd");
            Date date1 = new Date(time);
            Date date2 = new Date();
            long diff = date2.getTime() - date1.getTime();

            if (diff < 60 * 1000 * 5) {      //5分钟之内则显示刚刚
                currentTime = "刚刚";
            } else if (diff >= 60 * 1000 * 5 && diff < 60 * 1000 * 59) {    //5到59分钟之内之内则显示**分钟前
                long s = toMinutes(diff);
                currentTime = (s <= 0 ? 1 : s) + ONE_MINUTE_AGO;
            } else if (diff < 60 * 1000 * 60 * 24) {    //59分钟到24小时之内则显示**小时前
                long s = toHours(diff);
                currentTime = (s <= 0 ? 1 : s) + ONE_HOUR_AGO;
            }  else {  // 否则显示月-日
                // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds,
                // so the raw long can be passed here.
                currentTime = dateFormat1.format(time);
            }
        }else{
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            currentTime = dateFormat1.format(time);
        }

        return currentTime;
    }

    /**
     * 判断时间是否与当前时间在同一年
     * @param time
     * @return
     */
    public static boolean compareYear(long time){
        Date nowDate = new Date();
        Calendar nowCal = Calendar.getInstance();//当前日期
        nowCal.setTime(nowDate);
        int nowCalYear = nowCal.get(Calendar.YEAR);//当前年

        Date date = new Date(time);
        Calendar cal = Calendar.getInstance();//传入的日期
        cal.setTime(date);
        int preCalYear = cal.get(Calendar.YEAR);//之前年

        return nowCalYear == preCalYear;
    }

    /**
     * 计算距离现在多久
     * @param time  传入的是一个  yyyy-MM-dd HH:mm   格式
     * @return
     */
    public static String formatNewsTime(String time) throws ParseException {
        // A string that does not match the pattern throws ParseException out of this method.
        // Because the pattern stops at minutes, diff is measured from the start of that minute.
        long timestamp = stringToLong(time, "yyyy-MM-dd HH:mm");
        String currentTime;
        if (compareYear(timestamp)){    //判断是否与当前时间在同一年，是则按照相对时间进行显示
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM-dd");
            Date date1 = new Date(timestamp);
            Date date2 = new Date();
            long diff = date2.getTime() - date1.getTime();

            if (diff < 60 * 1000 * 5) {      //5分钟之内则显示刚刚
                currentTime = "刚刚";
            } else if (diff >= 60 * 1000 * 5 && diff < 60 * 1000 * 59) {    //5到59分钟之内之内则显示**分钟前
                long s = toMinutes(diff);
                currentTime = (s <= 0 ? 1 : s) + ONE_MINUTE_AGO;
            } else if (diff < 60 * 1000 * 60 * 24) {    //59分钟到24小时之内则显示**小时前
                long s = toHours(diff);
                currentTime = (s <= 0 ? 1 : s) + ONE_HOUR_AGO;
            }  else {  // 否则显示月-日
                currentTime = dateFormat1.format(timestamp);
            }
        }else{
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            currentTime = dateFormat1.format(timestamp);
        }

        return currentTime;
    }


    /**
     * 将字符串按指定格式转为Date
     *
     * @param user_time
     * @return
     */
    public static Date stringToDate(String user_time, String formatType) throws ParseException {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        date = formatter.parse(user_time);

        return date;
    }

    public static long stringToLong(String user_time, String formatType) throws ParseException {
        long time = 0;
        Date date = stringToDate(user_time, formatType);
        if (date == null) {
            return time;
        } else {
            time = dateToLong(date);
        }
        return time;
    }

    /**
     * 将Date类型转换成毫秒时间戳
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }



    /**
     * 日期格式字符串转换成时间戳（秒）
     *
     * @param date_str 字符串日期
     * @return
     */
    public static String dataOne(String date_str) {
        // The result is epoch seconds as a string, made by cutting the millisecond string to its
        // first 10 digits. For example, 1700000000123 becomes "1700000000". That holds only while
        // the millisecond value has 13 digits.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA);
        String times = null;
        try {
            Date date;
            long l;
            date = sdr.parse(date_str);
            l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return times;

    }




    /**
     * 传入之前的时间戳，格式化之后的时间。
     * @param timestamp
     * @return
     */
    public static String formatTime(long timestamp) {
        Date date1 = new Date(timestamp);
        Date date2 = new Date();
        long diff = date2.getTime() - date1.getTime();

        String currentTime;
        // Thresholds in order: under 1 minute gives seconds, under 45 minutes gives minutes, under
        // 24 hours gives hours, under 48 hours gives "昨天", under 30 days gives days, under 336
        // days gives months, and anything longer gives years.
        if (diff < 60 * 1000) {
            long s = toSeconds(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_SECOND_AGO;
        } else if (diff >= 60 * 1000 && diff < 60 * 1000 * 45) {
            long s = toMinutes(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_MINUTE_AGO;
        } else if (diff < 60 * 1000 * 60 * 24) {
            long s = toHours(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_HOUR_AGO;
        } else if (diff < 60 * 1000 * 60 * 24 * 2) {
            currentTime = "昨天";
        } else if (diff < 60L * 1000 * 60 * 24 * 30) {
            long s = toDays(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_DAY_AGO;
        } else if (diff < 60L * 1000 * 60 * 24 * 336) {
            // Months are 30-day blocks. A diff of 300 days gives 300 / 30 = 10, so "10月前".
            long s = toMonths(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_MONTH_AGO;
        } else {
            // Years divide days by 365. A diff of 340 days gives 0, and the guard raises it to 1,
            // so "1年前".
            long s = toYears(diff);
            currentTime = (s <= 0 ? 1 : s) + ONE_YEAR_AGO;
        }

        return currentTime;
    }


    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 yyyy-MM-dd 格式
     *
     * @param time
     * @return
     */
    public static String getFormarTimeToString(String time) {
        String sd = null;
        // The seconds in the input only have to parse; the output keeps just the date part.
        // "2020-05-06 07:08:09" becomes "2020-05-06".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        sd = sdf1.format(date);
        return sd;
    }


    /**
     * Each step uses integer division, so every unit is truncated, not rounded.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    /**
     * A month is taken as exactly 30 days and a year as 365 days, ignoring calendar lengths.
     */
    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }
}
