/*
 * Reads and writes flags in the THEME_MAKEUP preference group, and answers device and region
 * questions from the camera service and location info.
 */
package unnamed;

import android.hardware.Camera;

/** App-wide switches and facts that several screens ask for. */
public final class AppHelper {

    public static boolean isNewMakeupThemeEnabled() {
        return CameraPrefs.getBoolean("THEME_MAKEUP", "HAS_NEW_THEME_MAKEUP", false);
    }

    public static void setMakeupThemeEnabled(boolean enabled) {
        CameraPrefs.putBoolean("THEME_MAKEUP", "HAS_NEW_THEME_MAKEUP", enabled);
        // Enabling also raises the real-time button's new flag, and disabling clears both.
        CameraPrefs.putBoolean("THEME_MAKEUP", "CAMERA_REAL_TIME_BTN_NEW_FLAG", enabled);
    }

    public static boolean hasRecentMakeup() {
        return CameraPrefs.getBoolean("THEME_MAKEUP", "HAS_RECENT_MAKEUP", false);
    }

    public static boolean hasMultipleCameras() {
        // Without an App instance, or when the camera service throws, the count is taken as zero,
        // so the answer is false.
        App state = App.instance;
        int numberOfCameras;
        if (state != null) {
            try {
                numberOfCameras = Camera.getNumberOfCameras();
            } catch (Exception e) {
                e.printStackTrace();
                numberOfCameras = 0;
            }
        } else {
            numberOfCameras = 0;
        }
        // For example, a phone with a front and a back camera reports 2 and gives true.
        return numberOfCameras >= 2;
    }

    public static boolean isUsRegion() {
        String countryCode = BitmapUtils.getLocationInfo().thumbnail;
        // Only a US or CA code, in any letter case, gives true.
        return countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("CA");
    }
}
