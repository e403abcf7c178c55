/*
 * Requests PermissionActivity's four permissions under a single request code and routes the result
 * back to one of the activity's callbacks. permissionStorageRequestWithPermissionCheck either
 * calls the activity directly or asks the system, depending on hi7.a. onRequestPermissionsResult
 * then chooses a callback from hi7.c on the grant results and, failing that, hi7.b on the
 * permission set.
 */
package com.renvozo.makeup.app.feature;

import android.Manifest;

import unnamed.PermissionRequester;
import unnamed.hi7;

public final class PermissionActivityPermissionsDispatcher {
    private static final int REQUEST_PERMISSIONSTORAGEREQUEST = 1;
    /**
     * The same array is sent with the request and checked again when the result arrives.
     */
    private static final String[] PERMISSION_PERMISSIONSTORAGEREQUEST = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private PermissionActivityPermissionsDispatcher() {
    }

    public static void onRequestPermissionsResult(PermissionActivity target, int requestCode, int[] grandResults) {
        // Results carrying any other request code are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSIONSTORAGEREQUEST:
                if (hi7.c(grandResults)) {
                    target.permissionStorageRequest();
                } else {
                    // A false hi7.b result leads to the never-ask callback, and a true one to the
                    // plain denial callback.
                    if (!hi7.b(target,
                            PERMISSION_PERMISSIONSTORAGEREQUEST)) {
                        target.onNeverAskPermission();
                    } else {
                        target.onDeniedPermission();
                    }
                }
                break;
            default:
                break;
        }
    }

    public static void permissionStorageRequestWithPermissionCheck(PermissionActivity target) {
        if (hi7.a(target, PERMISSION_PERMISSIONSTORAGEREQUEST)) {
            target.permissionStorageRequest();
        } else {

            // The result comes back through the activity's onRequestPermissionsResult, which
            // forwards it to the method above.
            PermissionRequester.requestPermissions(target, PERMISSION_PERMISSIONSTORAGEREQUEST, REQUEST_PERMISSIONSTORAGEREQUEST);
        }
    }
}
