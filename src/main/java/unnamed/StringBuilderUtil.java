package unnamed;

public final class StringBuilderUtil {
    /**
     * Where the save screen was reached from, handed on with its interstitial; nothing sets it yet.
     */
    public static String source;

    public static StringBuilder build(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }
}
