/*
 * Finds the package that owns a Play services string resource. When that resource id cannot be
 * resolved, it falls back to the context's own package name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class PackageNameUtils {
    public static String getAppPackageName(Context context) {
        String packageName;
        try {
            packageName = context
                    .getResources()
                    .getResourcePackageName(PlayServicesStrings.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unusedException) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
