/*
 * Checks the fine-location permission before calling TabActivity.startLocation: if it is already
 * held, startLocation runs at once; otherwise the permission is requested with code 0. On the
 * result, startLocation runs when verifyPermissions accepts the grant results.
 */
package cn.priromex.module.base;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class TabActivityPermissionsDispatcher {

  private static final int REQUEST_STARTLOCATION = 0;

  private static final String[] PERMISSION_STARTLOCATION =
      new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

  private TabActivityPermissionsDispatcher() {
  }

  static void startLocationWithCheck(TabActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void onRequestPermissionsResult(TabActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
        // Even when the grant results pass, it skips starting location if the target SDK is below
        // 23 and the permission is still not held.
        if (!(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION))
            && PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        }
        break;
      default:
        break;
    }
  }
}
