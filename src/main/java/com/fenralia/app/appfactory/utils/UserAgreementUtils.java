package com.fenralia.app.appfactory.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The user's consent to the agreement and privacy policy: whether it was given on this device, when,
 * and a newer policy (saveData) kept until the user agrees again.
 */
public class UserAgreementUtils {
    private static final String SP = "UserAgreement";
    private static UserAgreementUtils instance;
    private final Application app;

    private UserAgreementUtils(Application app) {
        this.app = app;
    }

    public static synchronized UserAgreementUtils getInstance(Application app) {
        if (instance == null) instance = new UserAgreementUtils(app);
        return instance;
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    /** True until the user has agreed on this device. */
    public static boolean isFirstIn(Context context) {
        return !sp(context).getBoolean("agreed", false);
    }

    /** Records that the user agreed, and when. */
    public static void saveFirst(Context context) {
        sp(context).edit().putBoolean("agreed", true).putLong("agreeTime", System.currentTimeMillis()).apply();
    }

    public void saveAgreeTime(long time) {
        sp(app).edit().putLong("agreeTime", time).remove("privacy").apply();
    }

    public long getAgreeTime() {
        return sp(app).getLong("agreeTime", 0);
    }

    /** Keeps a newer policy that the user has not agreed to yet. */
    public void saveData(String privacy) {
        sp(app).edit().putString("privacy", privacy).apply();
    }

    public void destroy() {
        instance = null;
    }

    /** Compares two times of the form yyyy-MM-dd HH:mm:ss: below 0 when the first is earlier. */
    public static int compareDate(String a, String b) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return f.parse(a).compareTo(f.parse(b));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

}
