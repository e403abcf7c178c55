/*
 * Rebuilds a zzbrl from a parcel in the field-tagged layout read through ParcelReader.
 * createFromParcel reads fields up to the end offset taken from the header. Any field that is
 * absent keeps its default of null, false, 0 or null. It then checks the end position and
 * constructs the object, and newArray supplies the typed array that Parcelable needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbrl;

public final class SettingsParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int j = ParcelReader.readHeader(parcel);
        String str1 = null;
        boolean flag = false;
        int i = 0;
        String str = null;
        // The (char) cast keeps the low 16 bits of each field header as the field id; ids other
        // than 1 to 4 are skipped, so extra fields do not stop reading.
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            switch ((char) k) {
                case 1:
                    str1 = ParcelReader.readString(parcel, k);
                    break;
                case 2:
                    flag = ParcelReader.readBoolean(parcel, k);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, k);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, k);
                    break;
                default:
                    ParcelReader.skipField(parcel, k);
            }
        }
        ParcelReader.ensureAtEnd(parcel, j);
        return new zzbrl(str1, flag, i, str);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zzbrl[size];
    }
}
