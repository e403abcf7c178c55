package unnamed;

/**
 * Null checks of Kotlin-compiled code.
 */
public final class KotlinChecks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * A part's strength from a look's level and the part's filter, both 0-100: level 50 with
     * filter 70 gives 35.
     */
    public static int getFilterValue(int level, int filter) {
        return level * filter / 100;
    }
}
