package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the news module.
 */
public class ToastUtil {
    public static void show(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId));
    }

    /** The message in the app's own toast view (a centred toast here). */
    public static void showCustomView(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
