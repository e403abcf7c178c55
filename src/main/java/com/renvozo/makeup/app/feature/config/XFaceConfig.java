/*
 * Holds one process-wide wrapper around the default Firebase Remote Config instance, built once
 * through init, which also prepares the XFacePref store and queues the config settings on the
 * remote config's executor. fetch starts the fetch-then-activate chain, and in the callback at its
 * end copies each top-level entry of the JSON string under "xface_ad_config" into XFacePref before
 * notifying the optional listener. get returns null until init has run, so init must be called
 * first.
 */
package com.renvozo.makeup.app.feature.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

import unnamed.FirebaseApp;
import unnamed.FirebaseRemoteConfig;
import unnamed.FirebaseRemoteConfigComponent;
import unnamed.FirebaseRemoteConfigSettings;
import unnamed.ConfigFetcher;
import unnamed.FetchCallable;
import unnamed.RemoteConfigCompletion;
import unnamed.ActivateHandler;
import unnamed.SettingsApplier;
import unnamed.Tasks;

public class XFaceConfig {

    /**
     * Volatile so that the double-checked locking in init hands other threads a fully constructed
     * instance.
     */
    private static volatile XFaceConfig mInstance;

    public interface OnRequestListener {
        void onSuccess(FirebaseRemoteConfig firebaseRemoteConfig);
    }

    public static final String VERSION_CODE = "version_code";
    public static final String FORCE_UPDATE = "force_update";

    private Context context;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * XFacePref.create has to run here because fetchData later writes through
     * XFacePref.getInstance(), which stays null until create is called.
     */
    private XFaceConfig(Context context) {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.a();
        mFirebaseRemoteConfig = firebaseApp.g.a(FirebaseRemoteConfigComponent.class).getDefault();
        XFacePref.create(context);
        this.context = context;

        FirebaseRemoteConfig remoteConfig = mFirebaseRemoteConfig;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.a = 3600L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
        // Applies the settings on the remote config's executor
        Tasks.call(remoteConfig.executor, new SettingsApplier(remoteConfig, configSettings));
    }

    public void fetch(OnRequestListener listener) {
        FirebaseRemoteConfig remoteConfig = mFirebaseRemoteConfig;
        ConfigFetcher fetcher = remoteConfig.fetchHandler;
        // Uses the interval stored under "minimum_fetch_interval_in_seconds", or
        // ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL when nothing is stored yet.
        long minimumFetchInterval = fetcher.metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL);
        // Fetches the cached or remote configs, then activates them
        fetcher.configCache.get().h(fetcher.executor, new FetchCallable(fetcher, minimumFetchInterval))
                .o(RemoteConfigCompletion.INSTANCE)
                .p(remoteConfig.executor, new ActivateHandler(remoteConfig))
                .b(result -> {
                    // Preferences are updated before the listener runs, so a listener that reads
                    // XFacePref sees the new values.
                    fetchData();
                    if (listener != null)
                        listener.onSuccess(mFirebaseRemoteConfig);
                });
    }

    private void fetchData() {
        try {
            // A missing or empty string writes nothing. A parse error is caught and printed, and
            // earlier values stay. Entries written before a mid-loop failure are kept. For
            // example, {"show":true,"gap":30} stores a boolean and an int.
            String config = mFirebaseRemoteConfig.getString("xface_ad_config");
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    XFacePref.getInstance().put(key, jsonObject.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static XFaceConfig get() {
        return mInstance;
    }

    /**
     * Only the first call's context is used, and later calls return the same instance. The lock is
     * taken only while mInstance is still null.
     */
    public static XFaceConfig init(Context context) {
        if (mInstance == null) {
            synchronized (XFaceConfig.class) {
                if (mInstance == null) {
                    mInstance = new XFaceConfig(context);
                }
            }
        }
        return mInstance;
    }

    public Context getContext() {
        return context;
    }

}
