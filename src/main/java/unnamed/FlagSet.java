package unnamed;

/**
 * Bit flags of the settings that a plist part still has to push to the AR kernel.
 */
public final class FlagSet {
    private int flags;

    public final void set(int mask) {
        flags |= mask;
    }

    /**
     * True when any bit of the mask is set.
     */
    public final boolean isSet(int mask) {
        return (flags & mask) != 0;
    }
}
