package com.fenralia.app.assembly.util;

import android.content.Context;
import android.content.Intent;

/** Whether something on the device can open an intent. */
public class IntentUtils {
    public static boolean queryIntentActivities(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null
                || !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
