/*
 * Both public reporters pass their fixed event name to report, which sends the tab and category
 * ids as strings.
 */
package unnamed;

import java.util.HashMap;

/**
 * Reports a material center category shown or tapped, with its tab.
 */
public final class Preconditions3 {

    public static void reportCategory(int tabId, long categoryId) {
        report("zrcenter_package_imp", tabId, categoryId);
    }

    public static void reportCategoryClick(int tabId, long categoryId) {
        report("zrcenter_package_clk", tabId, categoryId);
    }

    public static void report(String event, int tabId, long categoryId) {
        // Capacity 2 matches the two parameters. Ids go out as decimal strings, so tab 3 and
        // category 42 become "3" and "42".
        HashMap<String, String> params = new HashMap<>(2);
        params.put("tab_id", String.valueOf(tabId));
        params.put("package_id", String.valueOf(categoryId));
        AnalyticsTracker.Holder.INSTANCE.logEvent(event, params);
    }
}
