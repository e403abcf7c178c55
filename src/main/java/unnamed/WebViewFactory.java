/*
 * Builds a destroyable ad view from request, listener, config and metadata objects. The thread's
 * StrictMode policy is relaxed only while the view is built, and any failure in setup or creation
 * is rethrown as WebViewException.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzcgt;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class WebViewFactory {

    /**
     * Creates the view while disk reads and writes are temporarily permitted.
     */
    public static final DestroyableView createWebView(Context context, AdRequestInfo adRequestInfo, String name, boolean enabled, boolean allowed, AdRequestOptions clientAdsInterface, AdEventListener adEventListener, zzcgt versionInfo, zzl internalConfig, zza internalHandle, AdLoaderOptions loaderOptions, AdConfig2 adConfig, AdMetadata metadata) throws WebViewException {
        // This runs before the try block, so an exception here is not wrapped in WebViewException.
        ContextChecks.initialize(context);
        try {
            WebViewCreator creator = new WebViewCreator(context, adRequestInfo, name, enabled, allowed, clientAdsInterface, adEventListener, versionInfo, internalConfig, internalHandle, loaderOptions, adConfig, metadata);
            // The current policy is saved so the finally block can put it back.
            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
            try {
                // The relaxed policy is built from the saved one, so every other check stays in
                // force; only disk reads and writes are allowed.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
                // The cast expects the creator to return a DestroyableView; any other type throws
                // ClassCastException, which is wrapped below.
                return (DestroyableView) creator.build();
            } finally {
                // Restoring in finally resets the policy even when build throws, so later code on
                // this thread is checked as before.
                StrictMode.setThreadPolicy(policy);
            }
        } catch (Throwable e) {
            throw new WebViewException(e);
        }
    }
}
