/* Stand-in for the Pgyer SDK (not the real library): the distribution service is not here, so no update is found. */
package com.pgyersdk.update;

import android.app.Activity;

public final class PgyUpdateManager {
    private PgyUpdateManager() { }
    public static void register(Activity activity, String fileProviderAuthority) { }
}
