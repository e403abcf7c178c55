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
}
