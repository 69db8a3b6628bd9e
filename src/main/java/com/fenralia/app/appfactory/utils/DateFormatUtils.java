package com.fenralia.app.appfactory.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the profile shows them: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time. */
public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /** The milliseconds of the date (and time) written in the text; IllegalArgumentException when it is not such a date. */
    public static long str2Long(String text, boolean withTime) {
        try {
            return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("not a date: " + text);
        }
    }

    public static String long2Str(long millis, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.CHINA).format(new Date(millis));
    }
}
