/*
 * Receives a named event either as a map or as a JSON object.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface EventCallback3 {
    void onEvent(String eventName, Map eventMap);

    void onEventJson(String eventName, JSONObject jsonObject);
}
