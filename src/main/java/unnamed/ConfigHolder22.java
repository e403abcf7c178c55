/*
 * Data holder: a name, an untyped entry list, and a nested type pairing a JSON payload with a
 * version.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ConfigHolder22 {
    public String name;
    public ArrayList entries;

    public static final class ConfigEntry {
        public JSONObject payload;
        public int version;
    }

}
