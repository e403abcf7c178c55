/*
 * Provider that builds a new SignalGenerator on each get(). It combines the static
 * AppOpenAdManager holder with values from five injected sources: an executor, a tag string, a
 * context, settings and an ad config.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledServiceFactory implements Provider2 {
  public final ComponentSource executorProvider;
  public final ComponentSource tagProvider;
  public final ComponentSource contextProvider;
  public final ComponentSource configProvider;
  public final ComponentSource sessionProvider;

  public ScheduledServiceFactory(
          ComponentSource executorProvider,
          ComponentSource tagProvider,
          ComponentSource contextProvider,
          ComponentSource configProvider,
          ComponentSource sessionProvider) {
    this.executorProvider = executorProvider;
    this.tagProvider = tagProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    AdContextHolder adContextHolder = AppOpenAdManager.instance;
    Preconditions3.checkNotNull(adContextHolder);
    ScheduledExecutorService executorService =
        (ScheduledExecutorService) executorProvider.get();
    String tag = (String) tagProvider.get();
    Context context = (Context) contextProvider.get();
    // configProvider is not asked through get(). It must be a SettingsHolder, and its settings are
    // read directly.
    AdSettings adSettings = ((SettingsHolder) configProvider).getSettings();
    AdConfig adConfig = (AdConfig) sessionProvider.get();
    return new SignalGenerator(adContextHolder, executorService, tag, context, adSettings, adConfig);
  }
}
