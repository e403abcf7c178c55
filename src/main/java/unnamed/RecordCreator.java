/*
 * Reads a zzbra from a Parcel laid out as a header followed by tagged fields. Each field's header
 * int carries its field id in its low 16 bits. Ids 1 to 8 fill the eight constructor values, and
 * any other id is skipped. Fields not present keep their starting values: null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbra;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the position where this object's fields end, and the loop stops there.
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        byte[] bytes = null;
        String[] strings = null;
        String[] moreStrings = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        long longValue = 0L;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits, the field id; for example, a header of
            // 0x00080003 selects case 3. Each reader still gets the full header.
            switch ((char) header) {
                case 1: {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 2: {
                    text = ParcelReader.readString(parcel, header);
                    break;
                }
                case 3: {
                    number = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    bytes = ParcelReader.readByteArray(parcel, header);
                    break;
                }
                case 5: {
                    strings = ParcelReader.readStringArray(parcel, header);
                    break;
                }
                case 6: {
                    moreStrings = ParcelReader.readStringArray(parcel, header);
                    break;
                }
                case 7: {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 8: {
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                }
            }
        }

        // This check runs once the loop has reached the end position, after all fields are read.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: the boolean with id 1 comes first,
        // then the ids 2, 3, 4, 5, 6, 7 and 8 in order.
        return new zzbra(firstFlag, text, number, bytes, strings, moreStrings, secondFlag, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbra[size];
    }
}
