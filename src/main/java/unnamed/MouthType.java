package unnamed;

/**
 * The lip finishes of the mouth makeup. The native type is the value the AR kernel takes under
 * switch 201 and the one a concrete's config stores; 0 (water) is the default.
 */
public enum MouthType {
    WATER(0),
    MOIST(1),
    MATT(2),
    BIT(3);

    private final int nativeType;

    MouthType(int nativeType) {
        this.nativeType = nativeType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public static MouthType getDefault() {
        return WATER;
    }

    public static MouthType get(int nativeType) {
        for (MouthType type : values()) {
            if (type.nativeType == nativeType) {
                return type;
            }
        }
        return getDefault();
    }
}
