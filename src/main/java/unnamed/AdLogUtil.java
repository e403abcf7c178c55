/*
 * Lazily creates one shared resolver through the app context's factory and gives the path of the
 * ad log event directory.
 */
package unnamed;

public final class AdLogUtil {

    public static AdLogResolver resolver;


    /**
     * The resolver is created on the first call. Any exception from the lookup or the factory is
     * swallowed, so the field stays null, null is returned, and a later call tries again.
     */
    public static AdLogResolver getResolver() {
        try {
            LogUtils.trace("getResolver");
            if (resolver == null) {
                resolver = AppContextHolder.getInstance().resolverFactory.create();
            }
        } catch (Exception ignored) {
        }
        return resolver;
    }


    /**
     * The result is BASE_PATH followed by "/ad_log_event/".
     */
    public static String getAdLogEventPath() {
        return PathJoiner.join(new StringBuilder(), AdLogConstants.BASE_PATH, "/", "ad_log_event", "/");
    }

}
