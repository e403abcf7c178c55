/*
 * When the feature turns on, it runs FeatureLoader unless CrashGuard has disabled that class. Any
 * throwable is recorded with CrashGuard, and loaded stays true even if load throws.
 */
package unnamed;

public final class EnableListener implements FeatureManager.Listener {

    public static final EnableListener INSTANCE = new EnableListener();

    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            FeatureLoader loader = FeatureLoader.INSTANCE;
            if (CrashGuard.isDisabled(FeatureLoader.class)) return;
            try {
                FeatureLoader.loaded = true;
                loader.load();
            } catch (Throwable t) {
                CrashGuard.recordCrash(t, FeatureLoader.class);
            }
        }
    }

    public static String concat(String a, String b) { return a + b; }
    public static StringBuilder newStringBuilder(String initial) { return new StringBuilder().append(initial); }
}
