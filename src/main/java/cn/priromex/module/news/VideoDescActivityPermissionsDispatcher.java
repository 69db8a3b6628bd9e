/*
 * Checks the CALL_PHONE runtime permission before VideoActivity dials. dialWithCheck dials at once
 * if the permission is held, or requests it with REQUEST_DIAL. The activity passes the result to
 * onRequestPermissionsResult, which dials only if the grant checks pass.
 */
package cn.priromex.module.news;

import android.support.v4.app.ActivityCompat;

import cn.priromex.module.base.VideoActivity;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class VideoDescActivityPermissionsDispatcher {

    private static final String[] PERMISSION_DIAL = new String[]{"android.permission.CALL_PHONE"};

    private static final int REQUEST_DIAL = 0;

    private VideoDescActivityPermissionsDispatcher() {
    }

    static void dialWithCheck(VideoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIAL)) {
            target.dial();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DIAL, REQUEST_DIAL);
        }
    }

    static void onRequestPermissionsResult(VideoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DIAL:
                // Below target SDK 23 the held permission is also checked; a missing permission or
                // a denied result skips dial.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DIAL))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.dial();
                break;
            default:
                break;
        }
    }

}
