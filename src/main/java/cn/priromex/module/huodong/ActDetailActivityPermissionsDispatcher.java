/*
 * Gates the activity's gallery and camera actions behind runtime permissions. Each ...WithCheck
 * method runs the action at once when every permission in its array is held; otherwise it requests
 * them under its own code. onRequestPermissionsResult maps that code back and runs the action only
 * if all results are granted. A request completes only when that method is called with its code.
 */
package cn.priromex.module.huodong;

import android.support.v4.app.ActivityCompat;

import org.jokar.permissiondispatcher.library.PermissionUtils;

/**
 * A generated class help to prepare the activity which has runtime permission methods.
 */
final class ActDetailActivityPermissionsDispatcher {
  private static final int REQUEST_GALLERY = 0;

  private static final String[] PERMISSION_GALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CAMERA = 1;

  private static final String[] PERMISSION_CAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ActDetailActivityPermissionsDispatcher() {
  }

  static void galleryWithCheck(ActDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GALLERY)) {
      target.gallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GALLERY, REQUEST_GALLERY);
    }
  }

  static void cameraWithCheck(ActDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
      target.camera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
    }
  }

  static void onRequestPermissionsResult(ActDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GALLERY:
        // Below target SDK 23 permissions come at install time, so missing ones mean denial and
        // the action is skipped without reading grantResults.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GALLERY))) {
           // Do nothing, ignored.
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.gallery();
        }
        break;
      case REQUEST_CAMERA:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA))) {
           // Do nothing, ignored.
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.camera();
        }
        break;
      default:
        break;
    }
  }
}
