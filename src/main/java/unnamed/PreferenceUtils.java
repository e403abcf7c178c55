package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named preference files of the app. getBoolean and putBoolean read and write the camera file
 * "MAKEUP_CAMERA", which holds the watermark and save-original switches.
 */
public final class PreferenceUtils {

    public static SharedPreferences getPreferences(String name) {
        return App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences("MAKEUP_CAMERA").getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences("MAKEUP_CAMERA").edit().putBoolean(key, value).apply();
    }
}
