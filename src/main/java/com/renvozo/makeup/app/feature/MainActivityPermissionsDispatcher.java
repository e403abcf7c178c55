/*
 * Requests the four permissions MainActivity needs under request code 0 and routes the answer back
 * to it. permissionStorageRequestWithPermissionCheck calls permissionStorageRequest at once if all
 * four are held, and otherwise shows the system prompt. onRequestPermissionsResult then calls
 * permissionStorageRequest when every result is granted, onNeverAskPermission when no rationale
 * should be shown, and onDeniedPermission in the remaining case.
 */
package com.renvozo.makeup.app.feature;

import unnamed.PermissionRequester;
import unnamed.PermissionUtils;

public final class MainActivityPermissionsDispatcher {
    private static final String[] PERMISSION_PERMISSIONSTORAGEREQUEST = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
    private static final int REQUEST_PERMISSIONSTORAGEREQUEST = 0;

    private MainActivityPermissionsDispatcher() {
    }

    public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.permissionStorageRequest();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERMISSIONSTORAGEREQUEST)) {
                target.onNeverAskPermission();
            } else {
                target.onDeniedPermission();
            }
        }
    }

    public static void permissionStorageRequestWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONSTORAGEREQUEST)) {
            target.permissionStorageRequest();
        } else {
            PermissionRequester.requestPermissions(target, PERMISSION_PERMISSIONSTORAGEREQUEST, REQUEST_PERMISSIONSTORAGEREQUEST);
        }
    }
}
