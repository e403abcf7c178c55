package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Once a permission is denied for good, it can only be granted on the app's settings page.
 */
public final class PermissionHelper {

    public static void requestPermissions(Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
