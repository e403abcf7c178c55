/*
 * Adapts a native ad image delegate to NativeAd.Image by reading the drawable, URI and scale once
 * in the constructor and returning the stored values from the getters. Each remote call has its
 * own try block, so a RemoteException on one is logged and leaves that value at its default (null
 * drawable, null URI, scale 1.0) while the others are still read.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeImageAdapter extends NativeAd.Image {
    public final Drawable drawable;
    public final double scale;
    public final Uri uri;
    public final NativeAdImage delegate;

    public NativeImageAdapter(NativeAdImage delegate) {
        this.delegate = delegate;
        Uri uri = null;
        Drawable drawable = null;

        try {
            WrappedValue wrapper = delegate.zzf();
            // A null wrapper leaves the drawable null without logging anything.
            if (wrapper != null) {
                drawable = (Drawable) WrappedValues.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            internal.zzh("", e);
        }

        this.drawable = drawable;

        try {
            uri = this.delegate.zze();
        } catch (RemoteException e) {
            internal.zzh("", e);
        }

        this.uri = uri;

        // Stays 1.0 when the remote call fails.
        double scale = 1.0D;
        try {
            scale = this.delegate.zzb();
        } catch (RemoteException e) {
            internal.zzh("", e);
        }

        this.scale = scale;

        try {
            this.delegate.zzd();
        } catch (RemoteException e) {
            internal.zzh("", e);
        }

        try {
            this.delegate.zzc();
        } catch (RemoteException e) {
            internal.zzh("", e);
        }
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }


    @Override
    public final double getScale() {
        return this.scale;
    }


    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
