/*
 * Fans ad lifecycle events out to up to seven listeners, each held in an AtomicReference that may
 * be unset. An event either hands an action and a reference to KotlinChecks.applyIfSet, or reads
 * the reference once and calls the listener directly. Direct calls catch RemoteException and
 * NullPointerException and only log them, so a failure there does not stop the rest of the method.
 * Several events reach more than one listener in a fixed order, and zzj notifies the parent
 * LoadNotifier before any listener.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzs;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerDelegate extends AdListenerBase implements Notifiable, AdLoadListener, AdClickListener,
        AdEventListener, AdMetadataObserver, StoreControl, AdDelegateHolder {
    /**
     * Notified through notifyLoaded when zzj runs, ahead of the ad and full-screen listeners.
     */
    public final LoadNotifier parent;
    /**
     * Each event reads a reference once with get(), so a listener swapped in concurrently is used
     * from the next event on. setDelegate is the only setter in this class.
     */
    public final AtomicReference delegate = new AtomicReference();
    public final AtomicReference adFailedListener = new AtomicReference();
    public final AtomicReference adListener = new AtomicReference();
    public final AtomicReference fullScreenListener = new AtomicReference();
    public final AtomicReference appEventListener = new AtomicReference();
    public final AtomicReference rewardedListener = new AtomicReference();
    public final AtomicReference adMetadataListener = new AtomicReference();

    public ListenerDelegate(LoadNotifier notifier) {
        this.parent = notifier;
    }

    public final void setDelegate(AdListenerBase listener) {
        this.delegate.set(listener);
    }

    @Override
    public final void onAdEvent() {
        KotlinChecks.applyIfSet(this.delegate, listener -> ((AdListenerBase) listener).onAdEvent());
    }

    @Override
    public final void link(StoreControl control) {
        throw null;
    }

    @Override
    public final void zzm() {
        // The listener is copied into a local, so the null check and the call see the same object
        // even if the reference changes in between.
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).zzh();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void onAdMetadataChanged(zzs zzs) {
        KotlinChecks.applyIfSet(this.adMetadataListener, new MeasurementHost(zzs, 10));
    }

    @Override
    public final void zzn() {
        // adFailedListener is notified before the full-screen callback runs.
        KotlinChecks.applyIfSet(this.adFailedListener, PresentedAction.INSTANCE);
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).zzi();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void onRewarded(RewardData reward, String rewardType, String rewardData) {
        // Four listeners get the reward in this order. The first three receive actions that wrap
        // the reward; the fourth gets a direct binder transaction.
        KotlinChecks.applyIfSet(this.adListener, new AdRewardedAction(reward));
        KotlinChecks.applyIfSet(this.appEventListener, new RewardDetailsAction(reward, rewardType, rewardData, 1));
        KotlinChecks.applyIfSet(this.fullScreenListener, new IndexedAction(reward, 5));
        Object obj = this.rewardedListener.get();
        if (obj != null) {
            try {
                RemoteProxy proxy = (RemoteRewardListener) obj;
                // Parcel values are read back by position, so the write order (binder, type, data)
                // is part of transaction code 2.
                Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeBinder(parcel, reward);
                parcel.writeString(rewardType);
                parcel.writeString(rewardData);
                proxy.sendTransaction(2, parcel);
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).zzk();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void zzo() {
        // adListener receives OPENED_ACTION before the full-screen callback and
        // OpenedFollowUpAction after it, so one listener sees both sides of that callback in
        // order.
        KotlinChecks.applyIfSet(this.adListener, NetworkUtils.OPENED_ACTION);
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).zzj();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        KotlinChecks.applyIfSet(this.adListener, OpenedFollowUpAction.INSTANCE);
    }

    @Override
    public final void onAdFailedToLoad(zze zze) {
        // Both actions wrap the same error object and go to the same listener, one after the
        // other.
        KotlinChecks.applyIfSet(this.adListener, new LoadErrorAction(zze, 1));
        KotlinChecks.applyIfSet(this.adListener, new LoadErrorCodeAction(zze, 1));
    }

    @Override
    public final void zzj() {
        // The parent is notified outside any try block, so an exception from it skips both
        // listener calls below.
        this.parent.notifyLoaded();
        Object obj = this.adListener.get();
        if (obj != null) {
            try {
                ((RemoteAdListener) obj).zzg();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        // This reference is checked on its own, so a failed and logged ad listener call does not
        // skip the full-screen callback.
        Object obj2 = this.fullScreenListener.get();
        if (obj2 != null) {
            try {
                ((FullScreenCallback) obj2).zzf();
            } catch (RemoteException e3) {
                LogUtil.zzl("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
    }

    @Override
    public final void zzq() {
        KotlinChecks.applyIfSet(this.adListener, QueryAction.INSTANCE);
    }

    @Override
    public final void onAdFailedToShow(zze zze) {
        // The error code is read once and shared by ErrorCodeAction and onShowFailed. A null
        // argument throws here, before any listener runs.
        int errorCode = zze.zza;
        KotlinChecks.applyIfSet(this.adFailedListener, new LogDispatcher(zze, 7));
        KotlinChecks.applyIfSet(this.adFailedListener, new ErrorCodeAction(errorCode));
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).onShowFailed(errorCode);
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void zzr() {
        Object obj = this.fullScreenListener.get();
        if (obj != null) {
            try {
                ((FullScreenCallback) obj).zzl();
            } catch (RemoteException e) {
                LogUtil.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                LogUtil.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }
}
