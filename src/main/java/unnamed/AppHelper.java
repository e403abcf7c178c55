package unnamed;

import android.hardware.Camera;

import com.landafen.makeupcore.bean.DatabaseManager;

import java.util.Locale;

/** App-wide switches and facts that several screens ask for. */
public final class AppHelper {

    /** Whether the theme makeup panel shows its new-content tip. */
    public static boolean isNewMakeupThemeEnabled() {
        return CameraPrefs.getBoolean("THEME_MAKEUP", "NEW_MAKEUP_THEME", false);
    }

    public static void setMakeupThemeEnabled(boolean enabled) {
        CameraPrefs.putBoolean("THEME_MAKEUP", "NEW_MAKEUP_THEME", enabled);
    }

    public static boolean hasRecentMakeup() {
        return DatabaseManager.getRecentMakeupConcreteDao().count() > 0;
    }

    public static boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    public static boolean isUsRegion() {
        return "US".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
