/*
 * Runs one of three deferred jobs, chosen by taskType, on a payload whose class must match that
 * type or the cast throws. Type 1 loads the ads dynamite module and registers a
 * FlagsAccessedListener with its flag supplier proxy through a remote call. Type 2 hands a loaded
 * native ad to the listener for its template type. Every other value runs the deferred deep link
 * fetch for measurement; it is gated by a retry counter, advertising ID availability and network
 * connectivity, and ends by posting a URL fetch to the scheduler. Each branch logs its expected
 * failures instead of rethrowing them.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.dynamite.DynamiteModule;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class NotificationTask implements Runnable {
    /**
     * 1 and 2 select their own branches; every other value, including 0, runs the deep link
     * branch.
     */
    public final int taskType;
    /**
     * An AdsRuntime for type 1, a NativeAdDispatcher for type 2, and a MeasurementComponent
     * otherwise.
     */
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        // Set only when the deep link URL is built successfully; while it is null the fetch is
        // skipped.
        URL url = null;
        FlagSupplierProxyClient proxy = null;
        switch (i) {
            case 1:
                FlagsClient flagsClient = ((AdsRuntime) this.payload).flagsClient;
                FlagsAccessedListener accessListener = new FlagsAccessedListener();
                Objects.requireNonNull(flagsClient);
                Context context = flagsClient.context;
                try {
                    try {
                        DynamiteModule module;
                        try {
                            // A failure to load the module is wrapped in ModuleLoadException, so a
                            // single catch below logs every loading problem as a warning.
                            module = DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                        } catch (Exception e) {
                            throw new ModuleLoadException(e);
                        }
                        // If the binder's local interface is already a FlagSupplierProxyClient it
                        // is used directly; otherwise a new client is wrapped around the binder.
                        IBinder binder = module.instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (binder != null) {
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            if (queryLocalInterface instanceof FlagSupplierProxyClient) {
                                proxy = (FlagSupplierProxyClient) queryLocalInterface;
                            } else {
                                proxy = new FlagSupplierProxyClient(binder);
                            }
                        }
                    } catch (Exception e) {
                        // This also wraps exceptions from instantiate and the interface lookup,
                        // including the ModuleLoadException thrown above, which is wrapped once
                        // more.
                        throw new ModuleLoadException(e);
                    }
                    // The listener is written into the parcel as a strong binder and sent as
                    // remote call 1; the log text below names this call
                    // setFlagsAccessedBeforeInitializedListener.
                    Parcel parcel = proxy.obtainParcel();
                    ParcelUtils.writeStrongInterface(parcel, accessListener);
                    proxy.callRemote(1, parcel);
                } catch (ModuleLoadException e) {
                    LogUtil.logWarning("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(String.valueOf(e.getMessage())));
                } catch (RemoteException e) {
                    LogUtil.logWarning("Error calling setFlagsAccessedBeforeInitializedListener: ".concat(String.valueOf(e.getMessage())));
                }
                return;
            case 2:
                NativeAdDispatcher dispatcher = (NativeAdDispatcher) this.payload;
                DispatcherConfig sharedConfig = NativeAdDispatcher.sharedConfig;
                try {
                    NativeAdTemplate template = dispatcher.template;
                    // Types 1, 2, 6 and 7 each go to their own listener. Type 3 goes to the custom
                    // template listener keyed by the template's custom id. Any other type is
                    // logged as an error. A type that has no registered listener is dropped
                    // without a log.
                    int templateType = template.getTemplateType();
                    if (templateType == 1) {
                        if (dispatcher.listeners.type1Listener != null) {
                            // Types 1, 2 and 6 always record Google attribution before delivering
                            // the ad; type 7 never does; type 3 does so only when the template has
                            // attribution info.
                            dispatcher.recordAttribution("Google", true);
                            // The provider builds the ad in the type the listener expects.
                            dispatcher.listeners.type1Listener.onAdLoaded((Type1NativeAd) dispatcher.type1AdProvider.get());
                            return;
                        }
                        return;
                    } else if (templateType == 2) {
                        if (dispatcher.listeners.type2Listener != null) {
                            dispatcher.recordAttribution("Google", true);
                            dispatcher.listeners.type2Listener.onAdLoaded((Type2NativeAd) dispatcher.type2AdProvider.get());
                            return;
                        }
                        return;
                    } else if (templateType != 3) {
                        if (templateType != 6) {
                            if (templateType != 7) {
                                LogUtil.logError("Wrong native template id!");
                                return;
                            }
                            Type7Listener type7Listener = dispatcher.listeners.type7Listener;
                            if (type7Listener != null) {
                                type7Listener.onAdLoaded((Type7NativeAd) dispatcher.type7AdProvider.get());
                                return;
                            }
                            return;
                        } else if (dispatcher.listeners.type6Listener != null) {
                            dispatcher.recordAttribution("Google", true);
                            dispatcher.listeners.type6Listener.onAdLoaded((Type6NativeAd) dispatcher.type6AdProvider.get());
                            return;
                        } else {
                            return;
                        }
                    } else if ((CustomTemplateListener) dispatcher.listeners.customTemplateListeners.getOrDefault(template.getCustomTemplateId(), null) != null) {
                        if (dispatcher.template.getAttributionInfo() != null) {
                            dispatcher.recordAttribution("Google", true);
                        }
                        ((CustomTemplateListener) dispatcher.listeners.customTemplateListeners.getOrDefault(dispatcher.template.getCustomTemplateId(), null)).onAdLoaded((CustomTemplateAd) dispatcher.customTemplateAdProvider.get());
                        return;
                    } else {
                        return;
                    }
                } catch (RemoteException e5) {
                    // Only a RemoteException is caught here, whether it comes from the template or
                    // from a listener call.
                    LogUtil.logException("RemoteException when notifyAdLoad is called", e5);
                    return;
                }
            default:
                MeasurementComponent component = (MeasurementComponent) this.payload;
                // The deep link state lives in persisted config and is read and written only on
                // the worker thread.
                component.checkOnWorkerThread();
                // Once deepLinkRetrieved is set, later runs only log and return.
                if (!component.service.getPersistedConfig().deepLinkRetrieved.get()) {
                    long retries = component.service.getPersistedConfig().deepLinkRetries.get();
                    // The counter rises before any attempt, so skipped attempts count too. For
                    // example, runs that read 0 to 4 go ahead, while the sixth run reads 5, gives
                    // up and sets deepLinkRetrieved, so at most five attempts are made.
                    component.service.getPersistedConfig().deepLinkRetries.set(retries + 1);
                    Objects.requireNonNull(component.service);
                    if (retries >= 5) {
                        component.service.getLogger().warningLog.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        component.service.getPersistedConfig().deepLinkRetrieved.set(true);
                        return;
                    }
                    MeasurementService service = component.service;
                    service.getScheduler().checkOnWorkerThread();
                    MeasurementService.requireInitialized(service.getNetwork());
                    String appId = service.getAppInfo().getAppId();
                    PersistedConfig persistedConfig = component.service.getPersistedConfig();
                    persistedConfig.checkOnWorkerThread();
                    Objects.requireNonNull(persistedConfig.service.clock);
                    // Elapsed realtime is used so that the cache expiry does not move when the
                    // wall clock changes.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String str = persistedConfig.adId;
                    Pair<String, Boolean> pair;
                    // The advertising ID is fetched again when none is cached or when the expiry
                    // has passed. The new expiry is now plus this app's configured adIdCacheTime.
                    if (str == null || elapsedRealtime >= persistedConfig.adIdExpiry) {
                        persistedConfig.adIdExpiry = persistedConfig.service.config.getLong(appId, MeasurementConfigKeys.adIdCacheTime) + elapsedRealtime;
                        // The version-check skip is switched on only around this one fetch and
                        // switched back off below.
                        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
                        try {
                            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(persistedConfig.service.context);
                            // adId is set to empty before the fetch, so a null id or a thrown
                            // exception both leave an empty string, which the later check treats
                            // as unavailable. On an exception, limitAdTracking keeps its earlier
                            // value.
                            persistedConfig.adId = "";
                            String id = advertisingIdInfo.getId();
                            if (id != null) {
                                persistedConfig.adId = id;
                            }
                            persistedConfig.limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled();
                        } catch (Exception e) {
                            persistedConfig.service.getLogger().debugLog.logWithValue("Unable to get advertising id", e);
                            persistedConfig.adId = "";
                        }
                        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
                        pair = new Pair<>(persistedConfig.adId, Boolean.valueOf(persistedConfig.limitAdTracking));
                    } else {
                        pair = new Pair<>(str, Boolean.valueOf(persistedConfig.limitAdTracking));
                    }
                    // A missing setting counts as enabled; only an explicit false disables
                    // collection.
                    Boolean collectionSetting = service.config.getBoolean("google_analytics_adid_collection_enabled");
                    boolean adIdCollectionEnabled = true;
                    if (!(collectionSetting == null || collectionSetting.booleanValue())) {
                        adIdCollectionEnabled = false;
                    }
                    // The attempt is skipped when collection is off, limit ad tracking is on or
                    // the ID is empty, and the retry count stays raised.
                    if (!adIdCollectionEnabled || ((Boolean) pair.second).booleanValue() || TextUtils.isEmpty((CharSequence) pair.first)) {
                        service.getLogger().debugLog.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                        return;
                    }
                    NetworkClient network = service.getNetwork();
                    network.checkInitialized();
                    // A missing ConnectivityManager, or a SecurityException when reading from it,
                    // is treated the same as having no network.
                    ConnectivityManager connectivityManager = (ConnectivityManager) network.service.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo;
                    if (connectivityManager != null) {
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            activeNetworkInfo = null;
                        }
                    } else {
                        activeNetworkInfo = null;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        service.getLogger().warningLog.log("Network is not available for Deferred Deep Link request. Skipping");
                        return;
                    }
                    EventManager eventManager = service.getEventManager();
                    service.getAppInfo().service.config.loadDefaults();
                    String adId = (String) pair.first;
                    // This is the index of the current attempt: the counter after the increment,
                    // minus one. For example, it is 0 on the first attempt.
                    long retry = service.getPersistedConfig().deepLinkRetries.get() - 1;
                    Objects.requireNonNull(eventManager);
                    try {
                        // An IllegalArgumentException from these checks, or a
                        // MalformedURLException, is logged and leaves url null, so nothing is
                        // fetched.
                        ArgumentChecks.checkNotEmpty(adId);
                        ArgumentChecks.checkNotEmpty(appId);
                        // sdk_version becomes "v" followed by the constant and the client version;
                        // adId, appId and the retry index fill in the rest of the query.
                        String format = String.format("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", String.format("v%s.%s", 61000L, Integer.valueOf(eventManager.getClientVersion())), adId, appId, Long.valueOf(retry));
                        // ddl_test=1 is appended only when the debug property
                        // debug.deferred.deeplink equals this app's ID.
                        if (appId.equals(eventManager.service.config.getDebugProperty("debug.deferred.deeplink"))) {
                            format = format.concat("&ddl_test=1");
                        }
                        url = new URL(format);
                    } catch (MalformedURLException | IllegalArgumentException e) {
                        eventManager.service.getLogger().errorLog.logWithValue("Failed to create BOW URL for Deferred Deep Link. exception", e.getMessage());
                    }
                    if (url != null) {
                        NetworkClient fetchNetwork = service.getNetwork();
                        // The fetch itself runs later, as a UrlFetchTask posted to the service
                        // scheduler, and is given this IndexedCallback.
                        IndexedCallback callback = new IndexedCallback(service, 10);
                        fetchNetwork.checkOnWorkerThread();
                        fetchNetwork.checkInitialized();
                        fetchNetwork.service.getScheduler().post(new UrlFetchTask(fetchNetwork, appId, url, callback));
                        return;
                    }
                    return;
                }
                // Reached only when deepLinkRetrieved was already true on entry.
                component.service.getLogger().debugLog.log("Deferred Deep Link already retrieved. Not fetching again.");
        }
    }

    public NotificationTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }
}
