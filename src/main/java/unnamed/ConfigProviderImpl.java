/*
 * Builds a new AdSignalSource on every get call. The source combines the shared AppOpenAdManager
 * context holder, a client task created from the context source's context, and a lazy holder over
 * the config source.
 */
package unnamed;

import android.content.Context;

public final class ConfigProviderImpl implements ConfigProvider {
   public final ComponentSource factory;
   public final ComponentSource contextSource;
   public final ComponentSource configSource;

   public ConfigProviderImpl(ComponentSource contextSource, ComponentSource configSource) {
      XEncoder3 encoder = ConfigHelper.encoder;
      // Always the shared ConfigHelper encoder; get never reads it.
      this.factory = encoder;
      this.contextSource = contextSource;
      this.configSource = configSource;
   }

   @Override
   public final AdSignalSource get() {
      AdContextHolder contextHolder = AppOpenAdManager.contextHolder;

      // get must run only after the shared context holder has been set.
      Preconditions3.checkNotNull(contextHolder);

      // Assumes contextSource is a ContextSourceFactory whose source is a ContextProvider2; any
      // other type fails with ClassCastException.
      Object source = ((ContextSourceFactory) contextSource).source;
      Context context = ((ContextProvider2) source).getContext();
      RemoteUrlAndCacheKeyClientTask clientTask = new RemoteUrlAndCacheKeyClientTask(context);
      // The config source is wrapped lazily here rather than read.
      InstanceHolder config = LazyFactory.lazy(configSource);

      AdSignalSource signalSource = new AdSignalSource(contextHolder, clientTask, config);

      return signalSource;
   }
}
