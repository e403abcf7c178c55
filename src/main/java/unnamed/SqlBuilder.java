package unnamed;

/** Starts a StringBuilder with the given text. */
public final class SqlBuilder {
    public static StringBuilder begin(String s) {
        return new StringBuilder(s);
    }
}
