package unnamed;

/**
 * The poster mode: up to 1 a cell's picture covers it and can be moved and pinched; above 1 it
 * fits inside and stays put.
 */
public final class PosterConfig {
    public int mode;

    public int getMode() {
        return mode;
    }

    public static final class Holder {
        public static PosterConfig current = new PosterConfig();
    }
}
