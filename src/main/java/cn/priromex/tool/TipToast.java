/*
 * Shows short toasts through the application context, so no activity is needed.
 */
package cn.priromex.tool;

import android.widget.Toast;

import cn.priromex.module.base.MainApplication;

/** Short messages at the bottom of the screen. */
public class TipToast {

    private TipToast() {
    }

    public static void shortTip(String message) {
        Toast.makeText(MainApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void shortTip(int resId) {
        // Looks up the string first; an unknown id throws from getString.
        shortTip(MainApplication.getInstance().getString(resId));
    }
}
