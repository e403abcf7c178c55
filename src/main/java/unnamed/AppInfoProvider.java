/*
 * Serves AppInfo from one shared delegate, an AppInfoSource wrapped in a ProviderWrapper and
 * passed through CameraPrefs.memoize; get casts the delegate's result to AppInfo.
 */
package unnamed;

public final class AppInfoProvider implements ResultProvider {
    public final ResultProvider delegate;

    public static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public AppInfoProvider() {
        AppInfoSource resultProvider = new AppInfoSource();
        ProviderWrapper providerWrapper = new ProviderWrapper(resultProvider);
        this.delegate = CameraPrefs.memoize(providerWrapper);
    }

    @Override
    public final AppInfo get() {
        return (AppInfo)delegate.get();
    }
}
