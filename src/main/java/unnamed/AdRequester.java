/*
 * Contract for an ad loader: a readiness check, and a load call that takes a request, an ad unit
 * and a callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;

public interface AdRequester {
    boolean isInitialized();

    boolean loadAd(zzl request, String adUnitId, MakeupHelper helper, AdCallback callback) throws RemoteException;
}
