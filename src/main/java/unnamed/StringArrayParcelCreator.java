package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbqy;

public final class StringArrayParcelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String text = null;
        String[] firstArray = null;
        String[] secondArray = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case '\u0003': {
                    secondArray = ParcelReader.createStringArray(parcel, header);
                    break;
                }
                case '\u0002': {
                    firstArray = ParcelReader.createStringArray(parcel, header);
                    break;
                }
                case '\u0001': {
                    text = ParcelReader.createString(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzbqy(text, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzbqy[n];
    }
}
