/*
 * Loads a value through a Networked object's network state and remembers that object so
 * getCachedValue can return it later. Both load and getCachedValue synchronize on the instance, so
 * a reader sees the object set by the latest completed load.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class CachedLoader implements Loader {
    @GuardedBy("this")
    public Networked cachedValue;

    public final synchronized FutureValue load(LoadRequest loadRequest, RequestFactory2 requestFactory, Networked networked) {
        // A supplied object replaces the cache; with none, one is built from the request key
        // through the factory.
        if (networked != null) {
            this.cachedValue = networked;
        } else {
            this.cachedValue = (Networked) requestFactory.create(loadRequest.key).getSessionCache();
        }
        NetworkState networkInfo = this.cachedValue.getNetworkInfo();
        // Fetches whatever key the network state currently reports.
        return networkInfo.fetch(networkInfo.currentKey());
    }

    @Override
    public final FutureValue load(LoadRequest loadRequest, RequestFactory2 requestFactory) {
        return load(loadRequest, requestFactory, (Networked) null);
    }

    @Override
    public final synchronized Object getCachedValue() {
        return this.cachedValue;
    }
}
