package unnamed;

/** Starts a StringBuilder with the given text. */
public final class StringBuilderHelper {
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
