/*
 * get builds one of six kinds of objects, chosen by providerId, and pulls its inputs from the two
 * sources. Cases 1 to 4 pair a source value with AppOpenAdManager.INSTANCE after a non-null check.
 * Case 0 combines a context with a settings bundle. Any other id, including the 5 set by the
 * registry constructor, returns a one-element set that pairs a request key with
 * AppOpenAdManager.FALLBACK.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class ServiceProvider implements Provider2 {
   public final int providerId;
   public final ComponentSource primarySource;
   /**
    * Typed as Object because it holds either a ServiceRegistry2 or a ComponentSource; only cases 0
    * and 4 read it, casting it to ComponentSource.
    */
   public final Object secondarySource;

   public ServiceProvider(ServiceRegistry2 registry, ComponentSource source) {
      // Id 5 falls to the default branch, which reads only primarySource, so the registry is
      // stored but never read by get.
      this.providerId = 5;
      this.secondarySource = registry;
      this.primarySource = source;
   }

   @Override
   public final Object get() {
      switch (this.providerId) {
         case 0: {
            // Case 0 also requires primarySource to be a ContextProvider2; otherwise this cast
            // throws ClassCastException.
            Context context = ((ContextProvider2) this.primarySource).getContext();
            SettingsBundle settings = (SettingsBundle) ((ComponentSource) this.secondarySource).get();
            return new ContextBundle(context, settings);
         }
         case 1: {
            ConfigValue config = (ConfigValue) this.primarySource.get();
            AdContextHolder holder = AppOpenAdManager.INSTANCE;
            Preconditions3.requireNonNull(holder);
            return new ListenerExecutorPair(config, holder);
         }
         case 2: {
            ScheduleConfig schedule = (ScheduleConfig) this.primarySource.get();
            AdContextHolder holder = AppOpenAdManager.INSTANCE;
            Preconditions3.requireNonNull(holder);
            return new ListenerExecutorPair(schedule, holder);
         }
         case 3: {
            FutureValue future = (FutureValue) this.primarySource.get();
            AdContextHolder holder = AppOpenAdManager.INSTANCE;
            Preconditions3.requireNonNull(holder);
            return new FutureConfigTask(future, holder);
         }
         case 4: {
            AdContextHolder holder = AppOpenAdManager.INSTANCE;
            Preconditions3.requireNonNull(holder);
            ContentModel model = (ContentModel) ((ComponentSource) this.secondarySource).get();
            return new ContentHolder(holder, model);
         }
         default: {
            RequestKey2 key = (RequestKey2) this.primarySource.get();
            Set set = Collections.singleton(new ListenerExecutorPair(key, AppOpenAdManager.FALLBACK));
            Preconditions3.requireNonNull(set);
            return set;
         }
      }
   }

   public ServiceProvider(ComponentSource primarySource, ComponentSource secondarySource, int providerId) {
      this.providerId = providerId;
      this.primarySource = primarySource;
      this.secondarySource = secondarySource;
   }
}
