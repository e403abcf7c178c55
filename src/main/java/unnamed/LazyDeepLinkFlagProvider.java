/*
 * Singleton that serves a DeepLinkFlagValue built by a DeepLinkFromBowFlag factory, wrapped in
 * ProviderWrapper and passed through CameraPrefs.cached; get casts the delegate's result to that
 * type.
 */
package unnamed;

public final class LazyDeepLinkFlagProvider implements ResultProvider {
  public static final LazyDeepLinkFlagProvider INSTANCE = new LazyDeepLinkFlagProvider();
  public final ResultProvider delegate;

  public LazyDeepLinkFlagProvider() {
    DeepLinkFromBowFlag factory = new DeepLinkFromBowFlag();
    ProviderWrapper wrapper = new ProviderWrapper(factory);
    delegate = CameraPrefs.cached(wrapper);
  }

  @Override
  public final Object get() {
    return (DeepLinkFlagValue) delegate.get();
  }
}
