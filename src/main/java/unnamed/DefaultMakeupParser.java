package unnamed;

/**
 * The checks ArpParser makes of the selfie camera's default look (a mouth part, a blusher with
 * its colour).
 */
public final class DefaultMakeupParser {
    public static final int MOUTH_CHECK = 1;
    public static final int BLUSHER_CHECK = 2;
}
