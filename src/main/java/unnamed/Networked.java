/*
 * Gives access to a NetworkState, StoreControl, AdSettings and SessionCache through four getters.
 */
package unnamed;

public interface Networked {
    NetworkState getNetworkInfo();
    StoreControl getVersion();
    AdSettings getStateStore();
    SessionCache getSessionCache();
}
