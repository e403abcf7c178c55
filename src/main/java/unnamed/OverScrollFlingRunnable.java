package unnamed;

/**
 * The fling of a zoomable view back into place.
 */
public final class OverScrollFlingRunnable {
    /**
     * How far translate lies from the offset that centres content of size in a view of viewSize
     * (the gap around it divided by divisor): translate - (viewSize - size) / divisor.
     */
    public static float centerOffset(float size, float viewSize, float divisor, float translate) {
        return translate - (viewSize - size) / divisor;
    }
}
