/*
 * Parcelable creator that rebuilds zzadq instances through its Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzadq;

public final class ParcelCreator2 implements Parcelable.Creator {

    public ParcelCreator2() {
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzadq(parcel);

    }
    @Override
    public final Object[] newArray(int size) {
        return new zzadq[size];
    }

}
