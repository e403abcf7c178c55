/*
 * Reads or seeds the stored picture save quality and turns it, with the screen width, into a
 * capped save width. It also has two small helpers: an error logger that records the last log
 * time, and a null check that throws IllegalArgumentException.
 */
package unnamed;

import android.util.Log;

/**
 * Picture-save settings: the save quality and the largest width a saved or edited picture
 * keeps.
 */
public final class MakeupCameraStrategy {
    public static long lastLogTime;

    public static void logError(String tag, String message) {
        long currentTime = System.currentTimeMillis();
        int checkInterval = 0;
        if (currentTime - lastLogTime < checkInterval) return;
        lastLogTime = currentTime;
        Log.e("MTCameraSDKStrategy", "[" + tag + "] " + message);
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * On first use the stored value is -1, so a quality is chosen from the device class (2 on
     * high-end, 1 otherwise) and persisted. Later calls return the stored value.
     */
    public static int getPictureSaveQuality() {
        int pictureSaveQuality = CameraPrefs.getInt("MAKEUP_DATA", "PIC_SAVE_QUALITY", -1);
        if (pictureSaveQuality == -1) {
            pictureSaveQuality = DeviceCapabilities.isHighEnd() ? 2 : 1;
            CameraPrefs.putInt("MAKEUP_DATA", "PIC_SAVE_QUALITY", pictureSaveQuality);
        }
        XLog.warning("com.landafen.makeupcore.util.l", ">>>getQuality = " + pictureSaveQuality, null);
        return pictureSaveQuality;
    }

    /**
     * Scales the screen width by quality (0 gives 1.5x, 1 gives 2x, anything else 2.5x), then caps
     * it at 2448 on high-end devices and 1800 otherwise. For example, width 1080 at quality 2
     * gives 2700, which is capped to 2448 or 1800.
     */
    public static int getPictureSaveMaxWidth() {
        int h = DensityUtils.getScreenWidth(App.instance);
        int saveMaxWidth;
        int quality = getPictureSaveQuality();
        if (quality == 0) {
            saveMaxWidth = (h * 3) / 2;
        } else if (quality == 1) {
            saveMaxWidth = h * 2;
        } else {
            saveMaxWidth = (h * 5) / 2;
        }
        if (DeviceCapabilities.isHighEnd()) {
            if (saveMaxWidth > 2448) {
                saveMaxWidth = 2448;
            }
        } else if (saveMaxWidth > 1800) {
            saveMaxWidth = 1800;
        }
        XLog.warning("com.landafen.makeupcore.util.l", ">>>getPictureSaveMaxWidth isHigherModes=" + DeviceCapabilities.isHighEnd() + ",saveMaxWidth=" + saveMaxWidth, null);
        return saveMaxWidth;
    }
}
