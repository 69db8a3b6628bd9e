/* Stand-in for the JokAr PermissionsDispatcher fork (not the real library): the annotations and the runtime checks that the committed *PermissionsDispatcher classes call. */
package org.jokar.permissiondispatcher.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() { }

    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String p : permissions) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static int getTargetSdkVersion(Context context) { return context.getApplicationInfo().targetSdkVersion; }
}
