/*
 * Rebuilds a zzcfi from a Parcel. It reads the object header to find where this object's data
 * ends, then reads tagged fields until that position. Two strings and two nested parcelables are
 * kept by field id, and any other id is skipped. It checks that the parcel is at the end before
 * building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzcfi;

public final class AdDataCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzcfi[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // r is the end position of this object's data, and the loop stops there. A field that
        // never appears keeps its null value.
        int r = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        zzq sizeParcel = null;
        zzl requestParcel = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which act as the field id; the
            // readers still get the full int.
            char c = (char) readInt;
            if (c == 1) {
                str = ParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                str2 = ParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                sizeParcel = ParcelReader.createParcelable(parcel, readInt, zzq.CREATOR);
            } else if (c != 4) {
                ParcelReader.skipUnknownField(parcel, readInt);
            } else {
                requestParcel = ParcelReader.createParcelable(parcel, readInt, zzl.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, r);
        return new zzcfi(str, str2, sizeParcel, requestParcel);
    }
}
