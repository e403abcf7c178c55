package unnamed;

/**
 * Appends a value, a closing character and the next label in one call, as toString builders do.
 */
public final class TextAppender {
    public static void append(StringBuilder builder, String value, char close, String next) {
        builder.append(value).append(close).append(next);
    }
}
