/*
 * Rebuilds a zzfnw from a parcel by reading tagged fields up to the end position taken from the
 * header. It then passes them to the constructor in the order firstInt, secondInt, thirdInt,
 * firstString, secondString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzfnw;

public final class RequestParcelCreator implements Parcelable.Creator {

   @Override
public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String firstString = null;
      String secondString = null;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header select the field: 1, 2 and 5 are ints, 3 and 4 are
         // strings, and any other field is skipped. Fields absent from the parcel stay 0 or null.
         char fieldId = (char) header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        thirdInt = ParcelReader.readIntField(parcel, header);
                     }
                  } else {
                     secondString = ParcelReader.readStringField(parcel, header);
                  }
               } else {
                  firstString = ParcelReader.readStringField(parcel, header);
               }
            } else {
               secondInt = ParcelReader.readIntField(parcel, header);
            }
         } else {
            firstInt = ParcelReader.readIntField(parcel, header);
         }
      }

      ParcelReader.finishRead(parcel, end);
      return new zzfnw(firstInt, secondInt, thirdInt, firstString, secondString);
   }

   @Override
public final Object[] newArray(int size) {
      return new zzfnw[size];
   }
}
