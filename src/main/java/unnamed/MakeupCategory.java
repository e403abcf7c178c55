package unnamed;

/**
 * The AR makeup categories whose materials ship one file per category (isSingleType). The tree
 * names none of them, so none is listed and home's data init reads no such file.
 */
public enum MakeupCategory {
    ;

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
