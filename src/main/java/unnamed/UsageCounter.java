package unnamed;

import java.util.HashMap;

/**
 * Logs how many faces a picture of an effect camera held.
 */
public final class UsageCounter {
    public static void recordCount(int faceCount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("faces", String.valueOf(faceCount));
        AnalyticsTracker.Holder.INSTANCE.logEvent("effect_camera_faces", params);
    }
}
