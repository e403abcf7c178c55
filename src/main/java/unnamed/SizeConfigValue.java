package unnamed;

/**
 * Configuration value holding a width and a height.
 */
public final class SizeConfigValue extends ConfigValueBase {
    static {
        new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public int width, height;

    public SizeConfigValue() {
        super("MTSizeConfigValue");
    }

    public SizeConfigValue(final int width, final int height) {
        this();
        this.width = width;
        this.height = height;
    }

    /**
     * cmp must be a CameraSizeChooser.TolerancePredicate. The stored width and height are passed
     * first, and width uses withinTolerance while height uses accepts.
     */
    public final boolean matches(final int width, final int height, final SizeComparator cmp) {
        CameraSizeChooser.TolerancePredicate matcher = (CameraSizeChooser.TolerancePredicate) cmp;
        return matcher.withinTolerance(this.width, width) &&
                matcher.accepts(this.height, height);
    }

    @Override
    public final String toString() {
        // The trailing field is always 0.
        return "size=" + width + ":" + height + ":" + 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        if (obj != null) {
            if (this == obj) {
                equals = true;
            } else if (obj instanceof SizeConfigValue) {
                final SizeConfigValue that = (SizeConfigValue) obj;
                equals = this.width == that.width
                        && this.height == that.height;
            }
        }
        return equals;
    }

    /**
     * Uses the same fields as equals. For example, width 1 and height 2 give 65536 ^ 2 = 65538.
     */
    @Override
    public final int hashCode() {
        // Rotate the width by 16 bits before mixing in the height.
        return (this.width << 16 | this.width >>> 16) ^ this.height;
    }

    public interface SizeComparator {
        boolean accepts(int expected, int actual);
    }

}
