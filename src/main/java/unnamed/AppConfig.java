package unnamed;

/**
 * The build's settings. This build is the overseas one (Play billing and the global ad networks).
 */
public final class AppConfig {
    public static final Settings settings = new Settings();

    public static final class Settings {
        public boolean isOverseas = true;
    }
}
