package unnamed;

/** Float arithmetic shared by the widgets and animations. */
public final class MathUtils {
    /** base plus the scaled difference of a and b. */
    public static float applyScaledDelta(float a, float b, float scale, float base) {
        return (a - b) * scale + base;
    }

    /** The point at fraction of the way from start, (end - from) * fraction + start. */
    public static float interpolate(float end, float from, float fraction, float start) {
        return applyScaledDelta(end, from, fraction, start);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
