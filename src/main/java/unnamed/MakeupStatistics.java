package unnamed;

import java.util.HashMap;

/**
 * Reports a makeup chosen in the material center.
 */
public final class MakeupStatistics {

    public static void onConcreteSelected(String makeupId) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("makeup_id", makeupId);
        AnalyticsTracker.Holder.INSTANCE.logEvent("zrcenter_makeup_clk", params);
    }
}
