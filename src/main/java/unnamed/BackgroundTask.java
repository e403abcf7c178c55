/*
 * Serves two callback roles with one pair of untyped fields. compute treats them as a provider
 * host and request parameters and returns the provider's result, while logEvent treats them as
 * fetched app settings and an application id. The caller must build each instance with the types
 * of the method it will call, or the casts fail.
 */
package unnamed;

public final class BackgroundTask implements TaskCallbacks.Callback, EventCallbacks.Callback {
    public final Object primary;
    public final Object secondary;

    public BackgroundTask(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object compute() {
        return ((ProviderHost) this.primary).provider.execute((RequestParams) this.secondary);
    }

    public final void logEvent() {
        FetchedAppSettings fetchedAppSettings = (FetchedAppSettings) this.primary;
        String applicationId = (String) this.secondary;
        // Any throwable below is handed to CrashGuard instead of propagating.
        if (!CrashGuard.isDisabled(EventLogger.class)) {
            try {
                KotlinChecks.requireNonEmpty(applicationId, "");
                boolean supportImplicitLogging = fetchedAppSettings != null && fetchedAppSettings.isDebugMode;
                boolean eventDeactivationEnabled = false;
                ConfigManager configManager = ConfigManager.INSTANCE;
                // A failure in initialize or in the feature check is reported under ConfigManager
                // and leaves the flag false, so no event is logged.
                if (!CrashGuard.isDisabled(ConfigManager.class)) {
                    try {
                        configManager.initialize();
                        eventDeactivationEnabled = ConfigManager.feature.isFeatureEnabled();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, ConfigManager.class);
                    }
                }
                // Both the settings' debug mode and the feature flag must hold.
                if (supportImplicitLogging && eventDeactivationEnabled) {
                    EventLogger.INSTANCE.logAppEvent(applicationId);
                }
            } catch (Throwable th2) {
                CrashGuard.handleThrowable(th2, EventLogger.class);
            }
        }
    }
}
