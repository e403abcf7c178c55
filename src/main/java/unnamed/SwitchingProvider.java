/*
 * One provider class serves three bindings, chosen by switchId: 0 picks between a primary and a
 * fallback component, 1 builds a ScheduledWorker, and any other id builds a listener set. Each
 * branch casts first, second and third to the source types it expects, so a provider must be built
 * with sources that match its id. The second constructor fixes the id at 2 and takes the buffer
 * pool as second.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider implements ConfigProvider {
    public final int switchId;
    public final ComponentSource first;
    public final ComponentSource second;
    public final Object third;

    public SwitchingProvider(ComponentSource first, ComponentSource second, ComponentSource third, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                boolean enabled = ((EnabledFlagSource) this.first).get();
                Object primary = ((PrimaryComponentSource) this.second).get();
                FallbackComponent fallback = ((FallbackComponentSource) ((ComponentSource) this.third)).get();
                // Both components are fetched before the flag is checked; the primary is returned
                // when enabled, otherwise the fallback.
                return true != enabled ? fallback : primary;
            case 1:
                AdContextHolder adContextHolder = AppOpenAdManager.adContextHolder;
                // The static ad context holder must be set before this binding is requested.
                Preconditions3.checkNotNull(adContextHolder);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.second.get();
                // Listeners come from the set source held inside third and are wrapped in a new
                // ListenerSet.
                Set listeners = ((SetComponentSource) ((SetSourceHolder) ((ComponentSource) this.third)).source).get();
                ListenerSet listenerSet = new ListenerSet(listeners);
                return new ScheduledWorker(adContextHolder, scheduledExecutorService, listenerSet);
            default:
                ListenerComponent listenerComponent = (ListenerComponent) this.first.get();
                AdContextHolder adContextHolder2 = AppOpenAdManager.adContextHolder;
                Preconditions3.checkNotNull(adContextHolder2);
                // The set is checked for null before it is returned.
                Set singletonIfEnabled = MakeupHelper.singletonIfEnabled(listenerComponent, adContextHolder2);
                Preconditions3.checkNotNull(singletonIfEnabled);
                return singletonIfEnabled;
        }
    }

    public SwitchingProvider(MakeupHelper makeupHelper, ComponentSource componentSource) {
        ObjectFactory2 objectFactory2 = ConfigHelper.bufferPool;
        this.switchId = 2;
        this.third = makeupHelper;
        this.first = componentSource;
        this.second = objectFactory2;
    }
}
