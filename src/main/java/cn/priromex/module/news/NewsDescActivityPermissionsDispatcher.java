/*
 * Gates three NewsDescActivity actions (dial, gallery and camera) behind Android runtime
 * permissions. Each *WithCheck method runs the action at once when every permission in its set is
 * held. Otherwise it asks for them with its own request code. The result comes back only through
 * onRequestPermissionsResult, which the activity must forward here. That method maps the code to
 * its action and runs it only if every permission was granted. A denial does nothing.
 */
package cn.priromex.module.news;

import android.support.v4.app.ActivityCompat;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class NewsDescActivityPermissionsDispatcher {
  /**
   * The three request codes must differ, because onRequestPermissionsResult uses them alone to
   * pick the action.
   */
  private static final int REQUEST_DIAL = 0;

  private static final int REQUEST_GALLERY = 1;

  private static final int REQUEST_CAMERA = 2;

  private static final String[] PERMISSION_DIAL = new String[] {"android.permission.CALL_PHONE"};

  private static final String[] PERMISSION_GALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Camera use also needs external storage write access, so both permissions must be granted.
   */
  private static final String[] PERMISSION_CAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private NewsDescActivityPermissionsDispatcher() {
  }

  static void dialWithCheck(NewsDescActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIAL)) {
      target.dial();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DIAL, REQUEST_DIAL);
    }
  }

  static void galleryWithCheck(NewsDescActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GALLERY)) {
      target.gallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GALLERY, REQUEST_GALLERY);
    }
  }

  static void cameraWithCheck(NewsDescActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
      target.camera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
    }
  }

  static void onRequestPermissionsResult(NewsDescActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DIAL:
        // For apps targeting below API 23, the real permission state is checked again and the
        // method returns quietly if it is still missing, instead of relying on grantResults alone.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DIAL)) {
          return;
        }
        // verifyPermissions needs every entry in grantResults to be granted, so one denial in a
        // two-permission set blocks the action.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.dial();
        }
        break;
      case REQUEST_GALLERY:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GALLERY)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.gallery();
        }
        break;
      case REQUEST_CAMERA:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.camera();
        }
        break;
      default:
        break;
    }
  }
}
