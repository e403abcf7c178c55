package unnamed;

import java.util.HashMap;

/**
 * The members of MiscUtils.kt (a Kotlin file, out of this Java build) that Java callers use.
 */
public final class MiscUtils {

    public static HashMap<String, String> newSmallMap() {
        return new HashMap<>(2);
    }

    public static void trackEvent(int entrance, long packageId) {
        HashMap<String, String> params = new HashMap<>(8);
        params.put("妆容包", packageId + "");
        params.put("入口", entrance == -1 ? "外部跳转" : entrance + "");
    }
}
