/*
 * Static helpers for camera code: groups of device model names, mapping a rotation to an EXIF
 * orientation code, null-safe list and array checks, a preference toggle and an analytics event
 * for effect-camera captures.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Static helpers.
 */
public class CommonUtils {
    /**
     * The model groups are public, mutable arrays, so any caller can change their contents.
     */
    public static String[] deviceModelsOne = {"GT-N7100"};
    public static String[] deviceModelsTwo = {"U9180", "Nexus 6P", "Nexus 6"};
    public static String[] deviceModelsThree = {"Nexus 5X"};
    public static String[] deviceModelsFour = {"MI 8"};
    public static String[] deviceModelsFive = {"G8142"};

    /**
     * Maps rotation degrees to an EXIF orientation code: unmirrored 0, 90, 180 and 270 give 1, 6,
     * 3 and 8, and mirrored give 2, 7, 4 and 5. Any other angle gives 1, so notMirrored=false with
     * i=90 returns 7, while i=45 returns 1 either way.
     */
    public static int exifOrientation(boolean notMirrored, int i) {
        int orientation;
        if (notMirrored) {
            if (i == 0) {
                return 1;
            }
            if (i == 90) {
                orientation = 6;
            } else if (i != 180) {
                orientation = i != 270 ? 1 : 8;
            } else {
                orientation = 3;
            }
        } else if (i == 0) {
            return 2;
        } else {
            if (i == 90) {
                orientation = 7;
            } else if (i == 180) {
                orientation = 4;
            } else if (i == 270) {
                orientation = 5;
            } else {
                return 1;
            }
        }
        return orientation;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean containsObject(Object[] array, Object element) {
        // A null array counts as length zero, so it never contains anything.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (Preconditions2.equal(array[index], element)) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            return true;
        }
        return false;
    }

    public static void setWaterVisible(boolean visible) {
        PreferenceUtils.putBoolean("SETTING_SHOW_WATER", visible);
    }

    /**
     * Logs a picture taken by an effect camera: the camera, its facing, what took it, the timer,
     * the exposure step and the preview ratio.
     */
    public static void recordEffectCamera(String camera, String facing, CameraAction action, PhotoType photoType, int exposure,
                                          PreviewRatio ratio, boolean video, String material) {
        HashMap<String, String> params = new HashMap<>();
        params.put("camera", camera);
        params.put("facing", facing);
        params.put("action", String.valueOf(action));
        // The photo type is logged under the key timer, as its string form.
        params.put("timer", String.valueOf(photoType));
        params.put("exposure", String.valueOf(exposure));
        params.put("ratio", String.valueOf(ratio));
        params.put("video", String.valueOf(video));
        // A null material is left out of the map rather than logged as a null value.
        if (material != null) {
            params.put("material", material);
        }
        AnalyticsTracker.Holder.INSTANCE.logEvent("effect_camera_take", params);
    }
}
