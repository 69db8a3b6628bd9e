package com.maywide.uap.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for Maywide's UAP pay SDK (not the real library): openUrl opens the pay page's address in the browser. */
public class PayApi {
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
