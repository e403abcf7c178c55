package unnamed;

/**
 * The orientation of the edited photo for the compare poster: 1 when its pictures must be turned
 * upright first. Nothing in the app sets it, so it stays 0.
 */
public final class OrientationHolder {
    public int orientation;

    public int getOrientation() {
        return orientation;
    }

    public static final class Holder {
        public static final OrientationHolder INSTANCE = new OrientationHolder();
    }
}
