package unnamed;

/**
 * The photo editor's render switches. delayEnabled makes a part's render wait 500 ms after a pick
 * (so quick picks in a row render once); this build renders at once.
 */
public final class MakeupConfig {
    public static boolean delayEnabled = false;

    public static boolean isDelayEnabled() {
        return delayEnabled;
    }
}
