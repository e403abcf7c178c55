/*
 * Three levels with fixed float multipliers (0.5, 1.0, 1.5), returned by getMultiplier.
 */
package unnamed;

public enum MultiplierLevel {

    LOW(0.5F),
    NORMAL(1.0F),
    HIGH(1.5F);

    private final float multiplier;

    MultiplierLevel(final float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return this.multiplier;
    }
}
