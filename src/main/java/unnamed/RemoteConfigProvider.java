package unnamed;

/**
 * The camera's remote config. No config server is reachable here, so nothing is loaded and the
 * camera keeps its defaults (the old camera API, the configurator's sizes).
 */
public final class RemoteConfigProvider {
    public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

    public LoadResult cachedConfig;

    public static RemoteConfigProvider getInstance() {
        return INSTANCE;
    }

    public LoadResult loadConfig() {
        return this.cachedConfig;
    }
}
