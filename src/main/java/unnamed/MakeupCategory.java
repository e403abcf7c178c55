package unnamed;

/**
 * The AR makeup categories whose materials ship one file per category (isSingleType); the type is
 * the materials' singleType.
 */
public enum MakeupCategory {
    GLASSES(1, true),
    HAT(2, true),
    HEADWEAR(3, true),
    EARRING(4, true);

    public final int type;
    public final boolean singleType;

    MakeupCategory(int type, boolean singleType) {
        this.type = type;
        this.singleType = singleType;
    }

    public int getType() {
        return type;
    }

    public boolean isSingleType() {
        return singleType;
    }
}
