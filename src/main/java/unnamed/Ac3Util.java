package unnamed;

import java.util.HashMap;

/**
 * Reports a download event with the makeup it concerns and a detail text.
 */
public final class Ac3Util {

    public static void reportEvent(String event, String makeupId, String detail) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("makeup_id", makeupId);
        params.put("detail", detail);
        AnalyticsTracker.Holder.INSTANCE.logEvent(event, params);
    }
}
