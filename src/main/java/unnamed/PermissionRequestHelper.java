package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Asks the storage permission through the camera screen's fragment and hands the answer to its
 * listener, when one is given.
 */
public final class PermissionRequestHelper {
    public static final int REQUEST_STORAGE = 2;

    public interface Listener {
        void onStoragePermissionResult(boolean granted);
    }

    public final Fragment fragment;
    public final Listener listener;

    public PermissionRequestHelper(Fragment fragment, Listener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public final void requestStoragePermission() {
        fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_STORAGE);
    }

    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE && listener != null) {
            listener.onStoragePermissionResult(grantResults.length > 0 && grantResults[0] == 0);
        }
    }
}
