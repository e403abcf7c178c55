/*
 * Builds a new ConfigObject from a context and the current settings' options on each get().
 * FactoryDispatcher kind 0 wraps that result in a ConfigStore.
 */
package unnamed;

import android.content.Context;

public final class SettingsStoreFactory implements Provider2 {
  public final ComponentSource contextProvider;
  public final ComponentSource configProvider;

  public SettingsStoreFactory(
          ComponentSource contextProvider, ComponentSource configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final ConfigObject get() {
    // Both sources are cast to concrete holder types rather than called through get(), so they
    // must be wired with those types.
    Context context = ((ContextProvider2) contextProvider).getContext();
    AdSettings adSettings = ((SettingsHolder) configProvider).getSettings();
    return new ConfigObject(context, adSettings.options);
  }
}
