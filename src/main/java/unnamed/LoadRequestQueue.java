/*
 * Starts queued load requests one at a time against a shared store. The constructor installs a
 * LoadCallback in the holder that refers back to this queue. processQueue is synchronized on this.
 * It clears the whole queue when a feature flag is on and a setting reached through zzt is off.
 * Otherwise it pops requests until one has a scheduler and room in the store, starts a CacheLoader
 * for that request and records it as currentTask. While currentTask is set, further calls return
 * at once.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class LoadRequestQueue {
    public final LoadSettings settings;
    public final LoadStore store;

    @GuardedBy("this")
    public CacheLoader currentTask = null;

    @GuardedBy("this")
    public int loadState = 1;

    @GuardedBy("this")
    public final ArrayDeque pending = new ArrayDeque();

    public LoadRequestQueue(LoadStore loadStore, LoadCallbackHolder loadCallbackHolder, LoadSettings loadSettings) {
        this.store = loadStore;
        this.settings = loadSettings;
        loadCallbackHolder.callback = new LoadCallback(this, 9);
    }

    public final synchronized void processQueue() {
        if (((Boolean) zzay.zzc().a(FeatureFlags.LOAD_QUEUE_FLAG)).booleanValue() && !zzt.zzp().c().zzh().j) {
            this.pending.clear();
            return;
        }
        if (this.currentTask != null) {
            return;
        }
        // Requests that fail a check are discarded, not put back. The loop ends after starting one
        // loader or when the queue is empty.
        while (!this.pending.isEmpty()) {
            SchedulerProvider schedulerProvider = (SchedulerProvider) this.pending.pollFirst();
            if (schedulerProvider != null) {
                if (schedulerProvider.getScheduler() == null) {
                    continue;
                }
                // Skip requests whose key already holds as many entries as the store allows
                LoadStoreImpl storeImpl = (LoadStoreImpl) this.store;
                boolean canLoad;
                synchronized (storeImpl) {
                    // The store's own lock is held only for this lookup, and a key with no entry
                    // can always load. With maxSize 3, a key holding 3 entries is skipped and one
                    // holding 2 is accepted.
                    LoadEntry entry = (LoadEntry) storeImpl.entries.get(schedulerProvider.getScheduler());
                    canLoad = entry == null || entry.size() < storeImpl.config.maxSize;
                }
                if (!canLoad) {
                    continue;
                }
            }
            CacheLoader loader = new CacheLoader(this.store, this.settings, schedulerProvider);
            // Set before the callback is attached, so any later processQueue call returns at the
            // currentTask check and does not start a second loader.
            this.currentTask = loader;
            EventHandler eventHandler = new EventHandler(this, schedulerProvider, 5, null);
            synchronized (loader) {
                // Holding the loader's lock, maps its future through LoadResultMapper and attaches
                // the EventHandler, both on the request's executor.
                Tasks2.addCallback(Tasks2.transform(loader.future, LoadResultMapper.INSTANCE, schedulerProvider.getExecutor()), eventHandler, schedulerProvider.getExecutor());
            }
            return;
        }
    }
}
