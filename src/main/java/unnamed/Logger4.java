package unnamed;

public final class Logger4 {

    /**
     * value / base rounded to 1 / precision; fallback when base is 0.
     */
    public static float computeScale(float value, float base, float precision, float fallback) {
        if (base == 0) {
            return fallback;
        }
        return Math.round(value / base * precision) / precision;
    }

    /**
     * Logs an entry into a screen under the given tag.
     */
    public static void log(int level, String tag, String message) {
        XLog.info(tag, message);
    }
}
