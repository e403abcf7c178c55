/*
 * String-valued flag read from JSON, a Bundle or SharedPreferences, falling back to its default
 * when the key is absent. Type code 1 is passed to FlagSource along with the key and default.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagSource {
    public StringFlag(String key, String defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readJson(JSONObject json) {
        return json.optString(this.key, (String) this.defaultValue);
    }

    @Override
    public final Object readBundle(Bundle bundle) {
        // Bundle keys carry the com.google.android.gms.ads.flag. prefix, while JSON and
        // preferences use the bare key. containsKey is checked first, so a missing entry yields
        // the default.
        return bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.key))
                ? bundle.getString("com.google.android.gms.ads.flag.".concat(this.key)) : (String) this.defaultValue;
    }

    @Override
    public final Object readPreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(this.key, (String) this.defaultValue);
    }

    @Override
    public final void writePreferences(SharedPreferences.Editor editor, Object obj) {
        String str = (String) obj;
        editor.putString(this.key, str);
    }
}
