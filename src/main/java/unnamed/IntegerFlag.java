/*
 * Integer flag that reads its value from JSON, a Bundle or SharedPreferences and writes it back to
 * preferences. Each read falls back to the default given at construction. Only the Bundle read
 * prefixes the key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntegerFlag extends FlagSource {
    @Override
    public final Object readFromJson(JSONObject json) {
        return Integer.valueOf(json.optInt(super.key, ((Integer)super.defaultValue).intValue()));
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag.".concat(super.key);
        // Example: key "x" is looked up as "com.google.android.gms.ads.flag.x"; when absent, the
        // stored default is returned instead of Bundle.getInt's 0.
        return bundle.containsKey(bundleKey) ? Integer.valueOf(bundle.getInt(bundleKey)) : ((Integer)super.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences prefs) {
        return Integer.valueOf(prefs.getInt(super.key, ((Integer)super.defaultValue).intValue()));
    }

    @Override
    public final void writeToPrefs(SharedPreferences.Editor editor, Object value) {
        editor.putInt(super.key, (Integer) value);
    }

    public IntegerFlag(String name, Integer defaultValue) {
        super(1, name, defaultValue);
    }
}
