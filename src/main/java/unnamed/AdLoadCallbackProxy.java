/*
 * Forwards the three load outcomes from the stub to the listener held in an AdapterHolder, casting
 * its adapter to AdapterListener on each call. A loaded ad is first stored on the AdCallback, so
 * it is already set when notifyLoaded runs.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class AdLoadCallbackProxy extends AdLoadCallbackStub {
    public final AdCallback callback;
    public final AdapterHolder adapterHolder;

    public AdLoadCallbackProxy(AdCallback adCallback, AdapterHolder adapterHolder) {
        this.callback = adCallback;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final void onAdLoaded(LoadedAdBinder loadedAd) throws RemoteException {
        this.callback.loadedAd = loadedAd;
        ((AdapterListener) this.adapterHolder.adapter).notifyLoaded();
    }

    @Override
    public final void onError(zze zze) throws RemoteException {
        ((AdapterListener) this.adapterHolder.adapter).notifyError(zze);
    }

    @Override
    public final void onAdFailed(String str) throws RemoteException {
        ((AdapterListener) this.adapterHolder.adapter).notifyFailed(0, "Adapter returned null.");
    }
}
