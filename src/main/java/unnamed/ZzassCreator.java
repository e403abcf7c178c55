/*
 * Parcelable creator that rebuilds zzass objects from a Parcel and allocates zzass arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzass;

public final class ZzassCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new zzass(parcel);
   }

   @Override
   public final Object[] newArray(int i) {
      // The new array's elements are all null until the caller fills them.
      return new zzass[i];
   }
}
