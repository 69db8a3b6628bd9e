package com.fenralia.app.nav2.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The times the message badges and the program lists compare: now, to the second, and today's date. */
public class DateUtils {

    public static String getDate2Second() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getDateFormatProgram() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
