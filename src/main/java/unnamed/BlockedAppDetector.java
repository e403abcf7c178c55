/*
 * Checks whether any installed application's package name appears in a fixed list of package
 * names, and stops at the first match.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

public final class BlockedAppDetector {
    public static List<String> blockedPackages = Arrays.asList(
            "com.appsara.app",
            "com.samplevendor.sharedprefseditor",
            "apps.sampleuser.hack",
            "cc.sampledev.freedom",
            "com.leo.playcard",
            "ru.aaaaaaac.installer",
            "ru.HUounqZv.qGDvALdrY",
            "com.psychedelicwallpaperslaland"
    );


    /**
     * Scans the installed applications that the package manager returns. On newer Android
     * versions, package visibility rules may shorten that list, so an app left out of it counts as
     * absent. Returns false when nothing matches or the list is empty.
     */
    public static boolean hasBlockedApp(Context context) {
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : installedApplications) {
            if (blockedPackages.contains(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
