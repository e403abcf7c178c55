/*
 * Receives binder transactions for the IRtbAdapter interface and turns each one into a call on the
 * adapter implementation. dispatchTransaction switches on the transaction code and reads the
 * arguments from the data parcel in the exact order the caller wrote them. It converts callback
 * binders into local callback objects or proxies and calls enforceNoDataAvail where the case does.
 * It then invokes the method on this object cast to RtbAdapterImpl and writes a no-exception
 * status, followed by any return value, into the reply. A subclass that is not also an
 * RtbAdapterImpl throws ClassCastException on every code that calls into the implementation.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbxl;

public abstract class RtbAdapterStub extends InterfaceStub implements RtbAdapter {
    public static final int NO_ERROR_CODE = 0;

    public RtbAdapterStub() {
        // The descriptor handed to InterfaceStub; the callback descriptors looked up below share
        // its package prefix.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
    }

    // Reads the arguments of an incoming transaction, calls the adapter implementation and writes the reply.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // Code 1 reads a wrapper, a string, two bundles, a size parcel and a callback
                // binder, in that order; moving any read would misalign every argument after it.
                SignalsCallback signalsCallback = null;
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String stringArg = data.readString();
                Bundle firstBundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                Bundle secondBundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                zzq sizeParcel = (zzq) ParcelUtils.readParcelable(data, zzq.CREATOR);
                IBinder binder = data.readStrongBinder();
                // A null binder leaves the callback null. When queryLocalInterface finds a
                // SignalsCallback in this process, that object is used directly; otherwise the raw
                // binder is wrapped in a SignalsCallbackProxy.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
                    signalsCallback = localInterface instanceof SignalsCallback ? (SignalsCallback) localInterface : new SignalsCallbackProxy(binder);
                }
                // Runs after the last argument is read and before the implementation is called.
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).collectSignals(wrapper, stringArg, firstBundle, secondBundle, sizeParcel, signalsCallback);
                // The status is written after the call, so an exception from collectSignals
                // propagates before anything reaches the reply.
                reply.writeNoException();
                return true;
            }
            case 2: {
                zzbxl versionInfo = ((RtbAdapterImpl) this).getVersionInfo();
                // The status goes first and the parcelable after it, matching the order in which a
                // caller reads the reply.
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, versionInfo);
                return true;
            }
            case 3: {
                // Code 3 writes the SDK version info the same way code 2 writes the adapter
                // version info.
                zzbxl sdkVersionInfo = ((RtbAdapterImpl) this).getSdkVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, sdkVersionInfo);
                return true;
            }
            // These codes, and any value not listed, return false and write nothing to the reply.
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            default:
                return false;
            case 5: {
                // Code 5 writes the controller with writeInterface rather than writeParcelable,
                // unlike codes 2 and 3.
                zzdk controller = ((RtbAdapterImpl) this).getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, controller);
                return true;
            }
            case 10:
                // Code 10 consumes one wrapper and runs the data check but calls no implementation
                // method, so the caller receives only a success status.
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                return true;
            case 11: {
                // Code 11 reads a string array and a Bundle array, then replies with success
                // without calling the implementation.
                data.createStringArray();
                Bundle[] bundles = data.createTypedArray(Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                return true;
            }
            case 13: {
                // Code 13 reads two strings, the request parcel, a wrapper, the banner callback,
                // the ad callback and finally a size parcel; here the size comes last, whereas
                // code 1 reads it before its callback.
                BannerCallback bannerCallback;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    bannerCallback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
                    if (localInterface instanceof BannerCallback) {
                        bannerCallback = (BannerCallback) localInterface;
                    } else {
                        bannerCallback = new BannerCallbackProxy(binder);
                    }
                }
                // The ad callback binder is converted by AdCallbackStub.asInterface, not by an
                // inline descriptor lookup as the banner callback is.
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                zzq sizeParcel = (zzq) ParcelUtils.readParcelable(data, zzq.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadBannerAd(firstString, secondString, requestParcel, wrapper, bannerCallback, adCallback, sizeParcel);
                reply.writeNoException();
                return true;
            }
            case 14: {
                // Code 14 reads the same layout as code 13 but with an interstitial callback and
                // no trailing size parcel.
                InterstitialCallback interstitialCallback = null;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
                    interstitialCallback = localInterface instanceof InterstitialCallback ? (InterstitialCallback) localInterface : new InterstitialCallbackProxy(binder);
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadInterstitialAd(firstString, secondString, requestParcel, wrapper, interstitialCallback, adCallback);
                reply.writeNoException();
                return true;
            }
            case 15: {
                // The wrapper is read through ObjectWrapperParcel.readObjectWrapper instead of the
                // Stub.asInterface path used elsewhere, and no data check follows.
                ObjectWrapper wrapper = ObjectWrapperParcel.readObjectWrapper(data, data);
                boolean shown = ((RtbAdapterImpl) this).showInterstitial(wrapper);
                reply.writeNoException();
                // The boolean result goes into the reply as an int: 1 for true, 0 for false.
                reply.writeInt(shown ? 1 : 0);
                return true;
            }
            case 16: {
                // Code 16 reads the same layout as code 14 but with a rewarded callback.
                RewardedCallback rewardedCallback = null;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
                    rewardedCallback = localInterface instanceof RewardedCallback ? (RewardedCallback) localInterface : new RewardedCallbackProxy(binder);
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadRewardedAd(firstString, secondString, requestParcel, wrapper, rewardedCallback, adCallback);
                reply.writeNoException();
                return true;
            }
            case 17: {
                // Code 17 mirrors code 15 for the rewarded ad: the same wrapper read and the same
                // 1 or 0 reply.
                ObjectWrapper wrapper = ObjectWrapperParcel.readObjectWrapper(data, data);
                boolean shown = ((RtbAdapterImpl) this).showRewarded(wrapper);
                reply.writeNoException();
                reply.writeInt(shown ? 1 : 0);
                return true;
            }
            case 18: {
                // Code 18 reads the same layout as code 14 with a native callback and passes null
                // as the last options argument; code 22 is the variant that carries options.
                NativeCallback nativeCallback = null;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
                    nativeCallback = localInterface instanceof NativeCallback ? (NativeCallback) localInterface : new NativeCallbackProxy(binder);
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadNativeAd(firstString, secondString, requestParcel, wrapper, nativeCallback, adCallback, null);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // Code 19 stores the string directly in the implementation's mediationString field
                // instead of calling a method.
                String value = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).mediationString = value;
                reply.writeNoException();
                return true;
            }
            case 20: {
                // Code 20 reads exactly what code 16 reads, including the IRewardedCallback
                // descriptor, and differs only in calling loadRewardedInterstitialAd.
                RewardedCallback rewardedCallback = null;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
                    rewardedCallback = localInterface instanceof RewardedCallback ? (RewardedCallback) localInterface : new RewardedCallbackProxy(binder);
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadRewardedInterstitialAd(firstString, secondString, requestParcel, wrapper, rewardedCallback, adCallback);
                reply.writeNoException();
                return true;
            }
            case 21: {
                // Code 21 reads exactly what code 13 reads, including the banner callback and the
                // trailing size parcel, and differs only in calling loadInterscrollerAd.
                BannerCallback bannerCallback;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    bannerCallback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
                    if (localInterface instanceof BannerCallback) {
                        bannerCallback = (BannerCallback) localInterface;
                    } else {
                        bannerCallback = new BannerCallbackProxy(binder);
                    }
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                zzq sizeParcel = (zzq) ParcelUtils.readParcelable(data, zzq.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadInterscrollerAd(firstString, secondString, requestParcel, wrapper, bannerCallback, adCallback, sizeParcel);
                reply.writeNoException();
                return true;
            }
            case 22: {
                NativeCallback nativeCallback;
                String firstString = data.readString();
                String secondString = data.readString();
                zzl requestParcel = (zzl) ParcelUtils.readParcelable(data, zzl.CREATOR);
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    nativeCallback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
                    nativeCallback = localInterface instanceof NativeCallback ? (NativeCallback) localInterface : new NativeCallbackProxy(binder);
                }
                AdCallback adCallback = AdCallbackStub.asInterface(data.readStrongBinder());
                // Code 22 reads a native options parcel after the ad callback and passes it to
                // loadNativeAd where code 18 passes null.
                zzblo optionsParcel = (zzblo) ParcelUtils.readParcelable(data, zzblo.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((RtbAdapterImpl) this).loadNativeAd(firstString, secondString, requestParcel, wrapper, nativeCallback, adCallback, optionsParcel);
                reply.writeNoException();
                return true;
            }
        }
    }
}
