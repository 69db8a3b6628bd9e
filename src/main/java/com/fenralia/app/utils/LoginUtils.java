package com.fenralia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the sign-in screen (sign-in by SMS code).
 */
public class LoginUtils {
    static final String LOGIN_ACTIVITY = "com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity";

    public static void invokeLogin(Context context) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens sign-in for a result: the intent's extras go along, and the caller hears requestCode when it ends. */
    public static void invokeLogin(Context context, Intent intent, int requestCode) {
        if (context == null) return;
        Intent login = intent == null ? new Intent() : new Intent(intent);
        login.setClassName(context, LOGIN_ACTIVITY);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(login, requestCode);
        } else {
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(login);
        }
    }
}
