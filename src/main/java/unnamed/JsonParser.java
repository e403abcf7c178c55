/*
 * Maps a JSONObject to some value and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject json) throws JSONException;
}
