package unnamed;

/**
 * The selfie camera beauty panel's values, one per BeautyType by ordinal; changed marks the values
 * the user moved (they are saved when the panel goes), and type is the type shown on the panel.
 */
public final class BeautyState {
    public final int[] values;
    public final boolean[] changed;
    public BeautyType type;

    public BeautyState(int[] values) {
        this.values = values;
        this.changed = new boolean[values.length];
    }

    public final int getValue(BeautyType type) {
        return values[type.ordinal()];
    }

    /**
     * True while every type holds its default value, so there is nothing to reset.
     */
    public final boolean isDefault() {
        for (BeautyType type : BeautyType.values()) {
            if (values[type.ordinal()] != type.getDefaultValue()) {
                return false;
            }
        }
        return true;
    }
}
