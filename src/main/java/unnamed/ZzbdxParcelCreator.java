/*
 * Rebuilds a zzbdx from a parcel laid out as a run of numbered fields. Each field starts with an
 * int header whose low 16 bits give the field id. Ids 2 to 11 fill ten local values, and any other
 * id is skipped. A field missing from the parcel keeps its null, false or zero default. newArray
 * returns an empty typed array for the Parcelable machinery.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbdx;

public final class ZzbdxParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned offset bounds the loop, which reads fields until dataPosition reaches it.
      int end = ParcelReader.readHeader(parcel);
      String string2 = null;
      String string4 = null;
      String string5 = null;
      String string6 = null;
      String string10 = null;
      Bundle bundle7 = null;
      boolean flag8 = false;
      int int11 = 0;
      long long3 = 0L;
      long long9 = 0L;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the low 16 bits; for example, a header of 0x00080003 selects
         // field 3.
         switch ((char) header) {
            case 2:
               string2 = ParcelReader.readString(parcel, header);
               break;
            case 3:
               long3 = ParcelReader.readLong(parcel, header);
               break;
            case 4:
               string4 = ParcelReader.readString(parcel, header);
               break;
            case 5:
               string5 = ParcelReader.readString(parcel, header);
               break;
            case 6:
               string6 = ParcelReader.readString(parcel, header);
               break;
            case 7:
               bundle7 = ParcelReader.readBundle(parcel, header);
               break;
            case 8:
               flag8 = ParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               long9 = ParcelReader.readLong(parcel, header);
               break;
            case 10:
               string10 = ParcelReader.readString(parcel, header);
               break;
            case 11:
               int11 = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.finish(parcel, end);
      // The constructor arguments follow field ids 2 through 11 in order, not the order in which
      // the locals are declared.
      return new zzbdx(string2, long3, string4, string5, string6, bundle7, flag8, long9, string10, int11);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzbdx[size];
   }
}
