package unnamed;

import org.json.JSONObject;

/**
 * Remote ad settings: placement switches and network priorities. No remote config is fetched, so
 * a key that has no value answers with the caller's default.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final JSONObject values = new JSONObject();

    public boolean getBoolean(String key, boolean defaultValue) {
        return values.optBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }
}
