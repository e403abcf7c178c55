/*
 * Adapts a video controller interface. Two progress getters read from an optional
 * VideoProgressSource and return 0 without one. Two calls pass through to an optional delegate
 * under a lock. Every other method throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zzdn;

import javax.annotation.Nullable;

/**
 * Forwards video controller calls to an optional delegate; unsupported calls throw {@link RemoteException}.
 */
public final class PlayerDelegate
        extends zzdj {
    /*
      A lock used to synchronize access to the delegate.
     */
    public final Object lock = new Object();

    /**
     * May be null; zzi then returns null and zzm does nothing.
     */
    @Nullable
    public final zzdk delegate;
    /**
     * May be null; zzf and zzg then return 0.
     */
    @Nullable
    public final VideoProgressSource controller;

    @Override
    public final float zze() throws RemoteException {
        // Unsupported here, so callers get a RemoteException rather than a default value.
        throw new RemoteException();
    }

    @Override
    public final float zzf() throws RemoteException {
        VideoProgressSource videoController = controller;
        if (videoController != null) {
            // zzf maps to the controller's zzg and zzg maps to its zzh, so the names are offset by
            // one.
            return videoController.zzg();
        }
        return 0f;
    }

    @Override
    public final float zzg() throws RemoteException {
        VideoProgressSource videoController = controller;
        if (videoController != null) {
            return videoController.zzh();
        }
        return 0f;
    }

    @Override
    public final int zzh() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    @Nullable
    public final zzdn zzi() throws RemoteException {
        // delegate is final, so the lock does not guard the field itself; it keeps calls from zzi
        // and zzm from running into the delegate at the same time.
        synchronized (lock) {
            zzdk delegate = this.delegate;
            if (delegate != null) {
                return delegate.zzi();
            }
            return null;
        }
    }

    @Override
    public final void zzj(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzk() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzl() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzm(@Nullable zzdn dnVar) throws RemoteException {
        synchronized (lock) {
            zzdk delegate = this.delegate;
            if (delegate != null) {
                delegate.zzm(dnVar);
            }
        }
    }

    @Override
    public final void zzn() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzo() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzq() throws RemoteException {
        throw new RemoteException();
    }

    public PlayerDelegate(@Nullable zzdk delegate, @Nullable VideoProgressSource controller) {
        this.delegate = delegate;
        this.controller = controller;
    }
}
