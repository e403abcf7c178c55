package unnamed;

import android.content.pm.PackageInfo;

/**
 * Checks whether an installed Play Store version supports Install Referrer.
 */
public final class PlayStoreVersionChecker {
    public final MeasurementRuntime appContext;

    public PlayStoreVersionChecker(MeasurementHost measurementHost) {
        this.appContext = measurementHost.runtime;
    }

    /**
     * Validates Play Store compatibility.
     *
     * @return <code>True</code> if a compatible version of Play Store is installed, otherwise <code>false</code>.
     */
    public final boolean isPlayStoreVersionSupported() {

        // Any exception from the lookup is caught, logged as a warning and turned into false, so
        // callers never see it.
        try {
            PackageLookup packageManagerWrapper =
                PackageLookups.forContext(appContext.context);
            // A null wrapper only warns, then falls through to false.
            if (packageManagerWrapper == null) {
                appContext.logger().warn
                    .log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            }
            else {
                // Version codes of 80837300 and above count as supported; anything lower returns
                // false.
                PackageInfo packageInfo = packageManagerWrapper.getPackageInfo("com.android.vending", 128);
                return Boolean.valueOf(packageInfo.versionCode >= 80837300).booleanValue();
            }
        }
        catch (Exception exception) {
            appContext.logger().warn
                .logWithValue("Failed to retrieve Play Store version for Install Referrer", exception);
        }

        return false;
    }
}
