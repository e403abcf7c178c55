package unnamed;

/**
 * A configured size, "w-h" in the settings.
 */
public final class SizeValue {
    public interface SizeComparator {
        boolean accepts(int limit, int value);
    }

    public final int width;
    public final int height;

    public SizeValue(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Whether a size of width x height passes this limit by the given comparator.
     */
    public boolean matches(int width, int height, SizeComparator comparator) {
        return comparator.accepts(this.width, width) && comparator.accepts(this.height, height);
    }

    @Override
    public String toString() {
        return width + "-" + height;
    }
}
