package unnamed;

/**
 * Holder of the app's "hot" (return-to-app) ad, made once by AppModule.showHotAd.
 */
public final class HotAd {
    public static HotAd instance;
}
