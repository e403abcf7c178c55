/*
 * Reads the local_testing_dir string from this app's manifest meta-data. It returns null when the
 * meta-data block or the key is missing, or when the package lookup fails. Instances only hold a
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LocalTestingConfig {
    public static String readLocalTestingDir(Context context) {
        Bundle metaData;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            // metaData is null when the manifest declares no meta-data at all, so this check
            // avoids a NullPointerException.
            if ((metaData = ai.metaData) == null) {
                return null;
            }
            // getString also returns null when the key exists but its value is not a string.
            return metaData.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }

    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }
}
