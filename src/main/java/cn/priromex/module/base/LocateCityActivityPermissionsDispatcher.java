/*
 * Routes the fine-location permission for LocateCityActivity. checkWithCheck calls check at once
 * when the permission is held, and otherwise requests it with code 0. onRequestPermissionsResult
 * later maps the outcome for that code to check or denyPermission.
 */
package cn.priromex.module.base;

import android.support.v4.app.ActivityCompat;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class LocateCityActivityPermissionsDispatcher {

    private static final int REQUEST_CHECK = 0;

    private static final String[] PERMISSION_CHECK = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private LocateCityActivityPermissionsDispatcher() {
    }

    static void checkWithCheck(LocateCityActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECK)) {
            target.check();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECK, REQUEST_CHECK);
        }
    }

    static void onRequestPermissionsResult(LocateCityActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECK:
                // For a target SDK below 23 the grant array is not relied on: the permission is
                // checked directly, and a missing one counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECK)) {
                    target.denyPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.check();
                } else {
                    target.denyPermission();
                }
                break;
            default:
                break;
        }
    }
}
