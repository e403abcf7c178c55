/*
 * Sets up the shared ads flag store once from a context, and passes that context on to lifecycle
 * listeners. initFlags gets the store from zzay.zzc() and, under the store's lock, fills in the
 * application context, the manifest metadata and the "google_ads_flags" preferences. It then
 * publishes a reader over the store, reloads the flags and marks the store initialized. Whether
 * setup succeeds or throws, initializing is cleared and initCondition is opened afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.client.zzay;

public final class AdsFlagInitializer implements Initializable, EventAcceptor {
    public final Context context;

    @Override
    public final Object initFlags() {
        // This local is later replaced by the remote or application context, which is used only
        // for opening preferences.
        Context context = this.context;
        // Reading a definition makes sure the flag definitions are loaded.
        AdsFlag flag = AdsFlagDefinitions.first;
        AdsFlagStore store = zzay.zzc();
        // The flag is checked before and again after taking the lock, so a caller that waited for
        // the lock sees a finished store and skips setup. A failed run leaves initialized false,
        // so a later call tries again.
        if (!store.initialized) {
            synchronized (store.lock) {
                if (!store.initialized) {
                    if (!store.initializing) {
                        store.initializing = true;
                    }
                    Context appContext;
                    // Falls back to the given context when it has no application context.
                    if (context.getApplicationContext() == null) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    store.context = appContext;
                    try {
                        store.metaData = PackageManagerProvider.of(appContext)
                                .getApplicationInfo(store.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                        // without manifest metadata the store keeps none
                    }
                    try {
                        // Preferences come from the remote context if there is one, otherwise from
                        // the application context, otherwise from the original context.
                        Context remoteContext = RemoteContextProvider.getRemoteContext(context);
                        if (remoteContext != null || (remoteContext = context.getApplicationContext()) != null) {
                            context = remoteContext;
                        }
                        zzay.zzb();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("google_ads_flags", 0);
                        store.sharedPreferences = sharedPreferences;
                        if (sharedPreferences != null) {
                            // The store is registered as the change listener, so later edits to
                            // these preferences reach it.
                            sharedPreferences.registerOnSharedPreferenceChangeListener(store);
                        }
                        AdsFlagReader reader = new AdsFlagReader(store);
                        // The reader is published before the flags load; initialized becomes true
                        // only if both steps finish without throwing.
                        FlagReaderHolder.current.set(reader);
                        store.reloadFlags();
                        store.initialized = true;
                    } finally {
                        // This runs on failure too, so initializing never stays true after an
                        // exception.
                        store.initializing = false;
                        store.initCondition.open();
                    }
                }
            }
        }
        // Always returns null; callers learn the outcome from the store's state.
        return null;
    }

    @Override
    public final void accept(Object event) {
        ((LifecycleListener) event).onContextAvailable(context);
    }

    public AdsFlagInitializer(Context context) {
        this.context = context;
    }
}
