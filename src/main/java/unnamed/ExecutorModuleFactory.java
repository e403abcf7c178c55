/*
 * Builds a new ExecutorModule on every create call by pulling its parts from six sources and one
 * static context holder. Each source is cast to the type it must yield, so a wrongly typed source
 * fails with ClassCastException at create time rather than at construction.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ExecutorModuleFactory implements Provider2 {
   public final ComponentSource contextProvider;
   public final ComponentSource executorProvider;
   public final ComponentSource clockProvider;
   public final ComponentSource configProvider;
   public final ComponentSource dequeProvider;
   public final ComponentSource storeProvider;

   public ExecutorModuleFactory(ComponentSource contextProvider, ComponentSource executorProvider, ComponentSource clockProvider, ComponentSource configProvider, ComponentSource dequeProvider, ComponentSource storeProvider) {
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.clockProvider = clockProvider;
      this.configProvider = configProvider;
      this.dequeProvider = dequeProvider;
      this.storeProvider = storeProvider;
   }

   @Override
   public final Object create() {
      // The context source must be a ContextProvider2 and is read through getContext instead of
      // create.
      Context context = ((ContextProvider2)this.contextProvider).getContext();
      Executor executor = (Executor)this.executorProvider.create();
      AdContextHolder contextHolder = AppOpenAdManager.CONTEXT_HOLDER;
      // The static holder and the config each pass through NullChecks.checkProvided before
      // reaching the module.
      NullChecks.checkProvided(contextHolder);
      // A new empty ResultBundle is made per call, so separate modules never share one.
      ResultBundle bundle = new ResultBundle();
      // Despite its name, clockProvider must be an AdConfigProvider, and the AdConfig comes from
      // its inner source.
      AdConfig config = (AdConfig)((AdConfigProvider)this.clockProvider).source.create();
      NullChecks.checkProvided(config);
      AdSettings settings = ((AdSettingsProvider)this.configProvider).create();
      ArrayDeque deque = (ArrayDeque)this.dequeProvider.create();
      RequestStore store = (RequestStore)this.storeProvider.create();
      return new ExecutorModule(context, executor, contextHolder, bundle, config, settings, deque, store);
   }
}
