/*
 * Guards MeFragment's gallery and camera actions behind runtime permissions. Each withCheck method
 * runs the action at once when all its permissions are held, and otherwise asks the fragment to
 * request them under that action's own request code. onRequestPermissionsResult, to which the
 * fragment must forward its results, maps the code back and runs the action only when every
 * permission was granted. Denials end silently.
 */
package cn.priromex.module.me;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class MeFragmentPermissionsDispatcher {

    /**
     * Request codes tie a result back to its action, so the two values must differ.
     */
    private static final int REQUEST_GALLERY = 0;

    private static final int REQUEST_CAMERA = 1;

    private static final String[] PERMISSION_GALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_CAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MeFragmentPermissionsDispatcher() {
    }

    static void galleryWithCheck(MeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GALLERY)) {
            target.gallery();
        } else {
            target.requestPermissions(PERMISSION_GALLERY, REQUEST_GALLERY);
        }
    }

    static void cameraWithCheck(MeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERA)) {
            target.camera();
        } else {
            target.requestPermissions(PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(MeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GALLERY:
                // When the app targets an SDK below 23, the live permission state is checked as
                // well as the grant results; failing either check drops the request.
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GALLERY))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.gallery();
                break;

            case REQUEST_CAMERA:
                if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERA))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    break;
                }
                target.camera();
                break;

            default:
                break;
        }
    }
}
