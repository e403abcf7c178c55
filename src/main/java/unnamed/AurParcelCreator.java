/*
 * Parcelable creator that rebuilds zzaur objects from a Parcel and allocates zzaur arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaur;

public final class AurParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzaur(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaur[i];
    }
}
