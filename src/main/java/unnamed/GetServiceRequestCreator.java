/*
 * Serializes GetServiceRequest to and from a Parcel as a header-framed object of numbered fields.
 * writeToParcel emits fields 1 to 8 and 10 to 15 in id order between beginObjectHeader and
 * finishObjectHeader. createFromParcel reads the object header, then loops over field headers,
 * dispatching on each id to fill locals that start from defaults, and passes all fourteen values
 * to the GetServiceRequest constructor. Both methods must agree on each field's id and type, or
 * values land in the wrong slot. newArray supplies typed arrays for the Creator contract.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(GetServiceRequest parcel, Parcel out, int flags) {
        // The returned value is handed back to finishObjectHeader once every field has been
        // written.
        int object = BitmapUtils.beginObjectHeader(out, 20293);
        BitmapUtils.writeInt(out, 1, parcel.c);
        BitmapUtils.writeInt(out, 2, parcel.d);
        BitmapUtils.writeInt(out, 3, parcel.e);
        BitmapUtils.writeString(out, 4, parcel.f);
        BitmapUtils.writeIBinder(out, 5, parcel.g);
        BitmapUtils.writeTypedArray(out, 6, parcel.h, flags);
        BitmapUtils.writeBundle(out, 7, parcel.i);
        BitmapUtils.writeParcelable(out, 8, parcel.j, flags);
        // Id 9 is never written; on the reading side an id 9 would fall through to
        // skipUnknownField.
        BitmapUtils.writeTypedArray(out, 10, parcel.k, flags);
        BitmapUtils.writeTypedArray(out, 11, parcel.l, flags);
        BitmapUtils.writeBoolean(out, 12, parcel.m);
        BitmapUtils.writeInt(out, 13, parcel.n);
        BitmapUtils.writeBoolean(out, 14, parcel.o);
        BitmapUtils.writeString(out, 15, parcel.p);
        BitmapUtils.finishObjectHeader(out, object);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int header = ParcelReader.readHeader(in);
        // Fields absent from the parcel keep these defaults: the static scope and feature arrays
        // from GetServiceRequest, an empty Bundle, null references, zero and false.
        Scope[] scopes = GetServiceRequest.q;
        Bundle bundle = new Bundle();
        Feature[] features10 = GetServiceRequest.r;
        // Both feature fields start from the same static array, so a parcel carrying only field 10
        // leaves field 11 at that default.
        Feature[] features11 = features10;
        String field4 = null;
        IBinder binder = null;
        Account account = null;
        String field15 = null;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        boolean flag12 = false;
        int field13 = 0;
        boolean flag14 = false;
        // The loop treats the header's result as the end position; each pass consumes one field
        // header and its payload.
        while (in.dataPosition() < header) {
            int readHeader = in.readInt();
            // The low 16 bits of the field header hold the field id
            switch ((char) readHeader) {
                case 1:
                    // Each reader gets the full field header, not just the id taken from its low
                    // bits.
                    field1 = ParcelReader.readInt(in, readHeader);
                    break;
                case 2:
                    field2 = ParcelReader.readInt(in, readHeader);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(in, readHeader);
                    break;
                case 4:
                    field4 = ParcelReader.readString(in, readHeader);
                    break;
                case 5:
                    binder = ParcelReader.readIBinder(in, readHeader);
                    break;
                case 6:
                    scopes = ParcelReader.readTypedArray(in, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(in, readHeader);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(in, readHeader, Account.CREATOR);
                    break;
                case 10:
                    features10 = ParcelReader.readTypedArray(in, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    features11 = ParcelReader.readTypedArray(in, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    flag12 = ParcelReader.readBoolean(in, readHeader);
                    break;
                case 13:
                    field13 = ParcelReader.readInt(in, readHeader);
                    break;
                case 14:
                    flag14 = ParcelReader.readBoolean(in, readHeader);
                    break;
                case 15:
                    field15 = ParcelReader.readString(in, readHeader);
                    break;
                default:
                    // Unknown ids, including 9, are skipped so the fields after them still parse.
                    ParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        // Reading is closed against the same end position the loop used.
        ParcelReader.finishHeader(in, header);
        // Values are passed in field-id order 1 to 8, then 10 to 15.
        return new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, features10, features11, flag12, field13, flag14, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; the array is typed to GetServiceRequest even though the
        // method returns Object[].
        return new GetServiceRequest[size];
    }
}
