package unnamed;

public final class LayoutMath {

    /**
     * How far start lies past the position that centres size within area: start - (area - size) / divisor.
     */
    public static float centerShift(float size, float area, float divisor, float start) {
        return start - (area - size) / divisor;
    }
}
