package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flag store for one-time hints.
 */
public final class PreferenceHolder {
    public static final SharedPreferences store = App.instance.getSharedPreferences("beauty_video_prf", Context.MODE_PRIVATE);
}
