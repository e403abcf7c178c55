package unnamed;

import org.json.JSONObject;

/**
 * Remote style of the native ads. values.getString throws for a key that has no value.
 */
public final class NativeStyleConfig {
    public static final NativeStyleConfig instance = new NativeStyleConfig();
    public final JSONObject values = new JSONObject();
}
