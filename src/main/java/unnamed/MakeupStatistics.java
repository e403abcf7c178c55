package unnamed;

import java.util.HashMap;

/**
 * Reports a makeup chosen in the material center, and counts the makeups applied in the selfie
 * camera's custom panel.
 */
public final class MakeupStatistics {
    private static final MakeupStatistics INSTANCE = new MakeupStatistics();

    /** Looks applied from the custom panel, and materials applied per part, since the last report. */
    public int count;
    public final HashMap<MakeupPart3, Integer> counts = new HashMap<>();
    public boolean reported;

    public static MakeupStatistics getInstance() {
        return INSTANCE;
    }

    public static void onConcreteSelected(String makeupId) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("makeup_id", makeupId);
        AnalyticsTracker.Holder.INSTANCE.logEvent("zrcenter_makeup_clk", params);
    }

    /** A part chosen in the photo editor's part list. */
    public static void logPartClick(String partName) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("part", partName);
        AnalyticsTracker.Holder.INSTANCE.logEvent("beauty_part_clk", params);
    }
}
