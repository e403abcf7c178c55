/*
 * Binder interface to a remote ad service. It lets a caller initialize the service, set app
 * settings, load banner, interstitial, native or app-open ads for a list of items, and destroy or
 * show an ad. Every method returns void and may throw RemoteException, so load results come back
 * through AdLoadCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcfi;

import java.util.List;

public interface RemoteAdService extends IInterface {
    void initialize(WrappedObject wrapper, zzcfi params, IEventService eventService) throws RemoteException;

    void setAppSettings(zzbzy settings) throws RemoteException;

    void loadBannerAds(List items, WrappedObject wrapper, AdLoadCallback callback) throws RemoteException;

    void loadInterstitialAds(List items, WrappedObject wrapper, AdLoadCallback callback) throws RemoteException;

    void loadNativeAds(List items, WrappedObject wrapper, AdLoadCallback callback) throws RemoteException;

    void loadAppOpenAds(List items, WrappedObject wrapper, AdLoadCallback callback) throws RemoteException;

    void destroyAd(WrappedObject wrapper) throws RemoteException;

    void showRewardedAd(WrappedObject wrapper) throws RemoteException;
}
