/*
 * Parcelable creator used when unparceling: each parcel becomes a new zzacp built from it, and
 * arrays are allocated as zzacp arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzacp;

public final class ParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new zzacp(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzacp[size];
    }
}
