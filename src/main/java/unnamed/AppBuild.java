package unnamed;

/**
 * How this build was made: isTest marks a test build, which opens no outside web pages.
 */
public final class AppBuild {

    public static final class Flags {
        public static boolean isTest = false;
    }
}
