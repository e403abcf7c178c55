/*
 * Parcelable creator for zzade: each parcel goes to the zzade parcel constructor, and newArray
 * returns n null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzade;

public final class AdeParcelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzade(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzade[n];
    }
}
