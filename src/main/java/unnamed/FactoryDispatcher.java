/*
 * A single provider class whose get() chooses what to build from the kind code fixed at
 * construction. Kinds 0 to 4 cast the held source to a specific factory or provider type and wrap
 * or configure its output. Any other kind returns the value stored in a ProviderHolder. The source
 * must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class FactoryDispatcher implements Provider2 {
  public final int kind;
  public final Object source;

  public FactoryDispatcher(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        {
          ConfigObject config = ((SettingsStoreFactory) source).get();
          return new ConfigStore(config);
        }
      case 1:
        {
          Set instance = ((SetFactory) source).get();
          return new AdEventSink(instance);
        }
      case 2:
        {
          Context context = ((ContextProvider2) source).getContext();
          return new ContextWrapper2(context);
        }
      case 3:
        {
          // Kind 3 ignores source and uses the static AppOpenAdManager.instance instead.
          AdContextHolder singleton = AppOpenAdManager.instance;
          Preconditions3.checkNotNull(singleton);
          return new AppOpenAdHelper(singleton);
        }
      case 4:
        {
          ComponentSource executor = (ComponentSource) this.source;
          // Each call creates a fresh one-thread scheduled pool that uses the source's
          // ThreadFactory. The unconfigurable wrapper stops callers from casting it back to change
          // pool settings.
          ScheduledExecutorService executorService =
              Executors.unconfigurableScheduledExecutorService(
                  Executors.newScheduledThreadPool(1, (ThreadFactory) executor.get()));
          Preconditions3.checkNotNull(executorService);
          return executorService;
        }
      default:
        {
          ProviderHolder holder = (ProviderHolder) source;
          return holder.value;
        }
    }
  }
}
