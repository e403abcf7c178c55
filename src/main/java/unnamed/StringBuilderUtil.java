package unnamed;

public final class StringBuilderUtil {
    /**
     * Where the save screen was reached from, handed on with its interstitial; nothing sets it yet.
     */
    public static String source;
}
