/*
 * Decodes incoming binder transactions for the app-open ad load callback interface and forwards
 * their results to the subclass's callback. Code 1 delivers a loaded ad and code 3 a load error.
 * Code 2 carries an int that is read and ignored. Any other code returns false without writing a
 * reply. The casts to AppOpenAdLoadAdapter mean the concrete object must be that subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenAdLoadCallbackStub extends InterfaceStub
        implements AdLoaderInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
            throws RemoteException {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                AdBinder ad;
                // A null binder yields a null ad, which is still wrapped and passed to onAdLoaded.
                if (binder == null) {
                    ad = null;
                } else {
                    // queryLocalInterface returns an implementation in the same process when one
                    // exists; otherwise calls go through an AdBinderProxy around the remote
                    // binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                    ad = localInterface instanceof AdBinder
                            ? (AdBinder) localInterface : new AdBinderProxy(binder);
                }
                ParcelUtils.finishRead(data);
                // With no callback registered, the parcel is still fully read, so the reply is
                // written as usual.
                if (((AppOpenAdLoadAdapter) this).callback != null) {
                    AppOpenAdWrapper wrapper = new AppOpenAdWrapper(ad, ((AppOpenAdLoadAdapter) this).adUnitId);
                    ((AppOpenAdLoadAdapter) this).callback.onAdLoaded(wrapper);
                }
                break;
            }
            case 2: {
                data.readInt();
                ParcelUtils.finishRead(data);
                break;
            }
            case 3: {
                zze error = (zze) ParcelUtils
                        .createTyped(data, zze.CREATOR);
                ParcelUtils.finishRead(data);
                if (((AppOpenAdLoadAdapter) this).callback != null) {
                    // The parcelable error is turned into the public LoadAdError type before it
                    // reaches the callback.
                    LoadAdError loadAdError = error.zzb();
                    ((AppOpenAdLoadAdapter) this).callback.onAdFailedToLoad(loadAdError);
                }
                break;
            }
            default: {
                return false;
            }
        }

        // Only the three handled codes reach this point, so every accepted transaction gets a
        // no-exception reply.
        reply.writeNoException();
        return true;
    }

    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }
}
