/*
 * Rebuilds a TelemetryData from a Parcel of tagged fields, reading until the object's end
 * position: field 1 is an int and field 2 a typed list of MethodInvocation, and any other field is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerStart = ParcelReader.readHeader(parcel);
        ArrayList list = null;
        // Absent fields leave 0 and a null list.
        int telemetryMethod = 0;

        while (parcel.dataPosition() < headerStart) {
            int field = parcel.readInt();
            // Only the low 16 bits select the field, while the full header goes to the reader.
            char fieldType = (char)field;
            if (fieldType != 1) {
                if (fieldType != 2) {
                    ParcelReader.skipField(parcel, field);
                } else {
                    list = ParcelReader.readTypedListField(parcel, field, MethodInvocation.CREATOR);
                }
            } else {
                telemetryMethod = ParcelReader.readIntField(parcel, field);
            }
        }

        ParcelReader.finishHeader(parcel, headerStart);
        return new TelemetryData(telemetryMethod, list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
