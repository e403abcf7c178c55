/*
 * Parcelable creator that rebuilds a zzadi from a parcel and makes typed zzadi arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzadi;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new zzadi(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzadi[size];
    }
}
