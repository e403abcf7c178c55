/*
 * Provider whose get() branches on state. States 0 and 1 cast the factory's value to ConfigValue
 * or ScheduleConfig. They pair it with the static AppOpenAdManager.contextHolder in a new
 * ListenerExecutorPair, and the null check fails while that holder is unset. Any other state looks
 * up a set in the ServiceRegistry2 held as dependency, keyed by the factory's RequestKey2, and
 * rejects a null result.
 */
package unnamed;

import java.util.Set;

public final class ScopedProvider implements Provider2 {
   public final int state;
   public final ComponentSource factory;
   public final Object dependency;

    @Override
    public final Object get() {
        switch (this.state) {
            case 0:
                ConfigValue config = (ConfigValue)this.factory.get();
                AdContextHolder adContext = AppOpenAdManager.contextHolder;
                Preconditions3.checkNotNull(adContext);
                return new ListenerExecutorPair(config, adContext);
            case 1:
                ScheduleConfig scheduleConfig = (ScheduleConfig)this.factory.get();
                AdContextHolder adContext2 = AppOpenAdManager.contextHolder;
                Preconditions3.checkNotNull(adContext2);
                return new ListenerExecutorPair(scheduleConfig, adContext2);
            default:
                ServiceRegistry2 provider = (ServiceRegistry2)this.dependency;
                RequestKey2 key = (RequestKey2)this.factory.get();
                Set values = provider.lookup(key);
                Preconditions3.checkNotNull(values);
                return values;
        }
    }

    public ScopedProvider(ServiceRegistry2 serviceRegistry2, ComponentSource contextProvider) {
        // State 2 selects the registry lookup branch.
        this.state = 2;
        this.dependency = serviceRegistry2;
        this.factory = contextProvider;
    }

    public ScopedProvider(final ComponentSource factory, int state) {
        this.dependency = ConfigHelper.bufferPool;
        this.state = state;
        this.factory = factory;
    }

}
