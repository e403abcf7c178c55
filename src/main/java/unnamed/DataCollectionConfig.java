/*
 * Resolves the starting data collection flag for one named instance. The constructor picks a
 * storage context and reads the flag from that instance's shared preferences. When no value is
 * stored there, it uses the app manifest meta-data, and otherwise keeps the default of true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final qu0 settings;

    public DataCollectionConfig(Context context2, String str, qu0 qu0) {
        Context context3;
        // From API 24 the preferences are read through a device-protected storage context; older
        // releases use the given context as is.
        if (Build.VERSION.SDK_INT >= 24) {
            Object lock = PermissionChecker.lock;
            if (Build.VERSION.SDK_INT >= 24) {
                context3 = PermissionChecker.StorageContexts.createDeviceProtectedContext(context2);
            } else {
                context3 = null;
            }
        } else {
            context3 = context2;
        }
        this.context = context3;
        // The file name is suffixed with str, so each name gets its own preference file.
        SharedPreferences sharedPreferences = context3.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.settings = qu0;
        boolean enabled = true;
        // A value stored in preferences takes precedence over the manifest entry.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data value
            try {
                PackageManager packageManager = context3.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context3.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // If the package lookup fails, the flag keeps its default of true.
        this.dataCollectionEnabled = enabled;
    }
}
