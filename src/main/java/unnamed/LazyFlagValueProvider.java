/*
 * Shared instance serving a FlagValue from a FlagValueFactory via ProviderWrapper and
 * CameraPrefs.cached; each get delegates and casts, so a result of another type throws
 * ClassCastException.
 */
package unnamed;

public final class LazyFlagValueProvider implements ResultProvider {
  public static final LazyFlagValueProvider INSTANCE = new LazyFlagValueProvider();
  public final ResultProvider delegate;

  public LazyFlagValueProvider() {
    FlagValueFactory factory = new FlagValueFactory();
    ProviderWrapper wrapper = new ProviderWrapper(factory);
    delegate = CameraPrefs.cached(wrapper);
  }

  @Override
  public final FlagValue get() {
    return (FlagValue) delegate.get();
  }
}
