/*
 * Declares a Binder interface for a remote ad service, so every method may throw RemoteException.
 * Load methods take a zzl request and an ad unit id, and most also take a wrapped context and an
 * AdCallback. Show, pause, resume and destroy calls and boolean state queries act on the service.
 * Getters return mapper, video controller, version and wrapped view objects.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbxl;

import java.util.List;

public interface AdServiceInterface extends IInterface {
    /**
     * Only the native load takes a zzblo options object; like initialize and initializeRewarded,
     * it also takes a raw List.
     */
    void loadNativeAd(WrappedObject context, zzl request, String adUnitId, String adString, AdCallback callback, zzblo options, List list) throws RemoteException;

    void showWithContext(WrappedObject context) throws RemoteException;

    /**
     * The only load method with neither a context nor a callback.
     */
    void loadAd(zzl request, String adUnitId) throws RemoteException;

    /**
     * Banner and interscroller loads are the only methods that take a zzq size, and they share the
     * same argument order.
     */
    void loadBannerAd(WrappedObject context, zzq size, zzl request, String adUnitId, String adString, AdCallback callback) throws RemoteException;

    void loadRewardedAd(WrappedObject context, zzl request, String adUnitId, AdCallback callback) throws RemoteException;

    void loadInterstitialAd(WrappedObject context, zzl request, String adUnitId, String adString, AdCallback callback) throws RemoteException;

    void destroy() throws RemoteException;

    void initialize(WrappedObject context, InitializationCallback callback, List list) throws RemoteException;

    void showRewardedAd(WrappedObject context) throws RemoteException;

    void pause() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    void loadInterscrollerAd(WrappedObject context, zzq size, zzl request, String adUnitId, String adString, AdCallback callback) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    boolean isReady() throws RemoteException;

    void initializeRewarded(WrappedObject context, RewardedCallback callback, List list) throws RemoteException;

    void loadRewardedInterstitialAd(WrappedObject context, zzl request, String adUnitId, AdCallback callback) throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Its callback comes before the ad unit id, unlike loadRewardedAd, so positional callers must
     * not mix the two up.
     */
    void loadRewardedWithListener(WrappedObject context, zzl request, RewardedCallback callback, String adUnitId) throws RemoteException;

    void showAppOpenAd(WrappedObject context) throws RemoteException;

    /**
     * showVideo and showInterstitialAd take no context, while the other show methods pass a
     * WrappedObject.
     */
    void showVideo() throws RemoteException;

    AdMapperInterface getAdMapper() throws RemoteException;

    ContentMapperInterface getContentMapper() throws RemoteException;

    zzdk getVideoController() throws RemoteException;

    NativeMapperInterface getNativeMapper() throws RemoteException;

    UnifiedMapperInterface getUnifiedMapper() throws RemoteException;

    /**
     * Both version getters return the same zzbxl type.
     */
    zzbxl getVersionInfo() throws RemoteException;

    zzbxl getSdkVersionInfo() throws RemoteException;

    WrappedObject getView() throws RemoteException;

    void showInterstitialAd() throws RemoteException;
}
