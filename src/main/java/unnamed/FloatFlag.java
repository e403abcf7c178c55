/*
 * Reads a float flag under its key from JSON, a Bundle or SharedPreferences, falling back to the
 * default value when the key is absent, and writes a value back through a preferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagSource {
    public FloatFlag(String name, Float defaultValue) {
        super(1, name, defaultValue);
    }

    @Override
    public final Object fromJson(JSONObject json) {
        return (float) json.optDouble(this.key, ((Float) this.defaultValue).floatValue());
    }

    @Override
    public final Object fromBundle(Bundle bundle) {
        // Bundle keys carry a fixed prefix, while JSON and preferences use the bare key.
        String fullKey = "com.google.android.gms.ads.flag.".concat(this.key);

        if (bundle.containsKey(fullKey)) {
            return Float.valueOf(bundle.getFloat("com.google.android.gms.ads.flag.".concat(this.key)));
        }

        return (Float) this.defaultValue;
    }

    @Override
    public final Object fromPrefs(SharedPreferences prefs) {
        return prefs.getFloat(this.key, (Float) this.defaultValue);
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
        editor.putFloat(this.key, (Float) value);
    }
}
