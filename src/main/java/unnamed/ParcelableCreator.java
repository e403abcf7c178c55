/*
 * Rebuilds zzadk objects by passing the whole Parcel to zzadk's constructor. It also makes typed
 * arrays of them, as Parcelable needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzadk;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzadk(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzadk[size];
    }
}
