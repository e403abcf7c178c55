package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {

    public ConnectionTelemetryConfigurationCreator() {
    }

    public ConnectionTelemetryConfiguration createFromParcel(Parcel parcel) {
        boolean firstEnabled = false;
        int end = ParcelReader.readHeaderEnd(parcel);
        RootTelemetryConfiguration rootConfiguration = null;
        int[] firstKeys = null;
        int[] secondKeys = null;
        boolean secondEnabled = false;
        int limit = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    rootConfiguration = ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case '\u0002':
                    firstEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0003':
                    secondEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    firstKeys = ParcelReader.createIntArray(parcel, header);
                    break;
                case '\u0005':
                    limit = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0006':
                    secondKeys = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootConfiguration, firstEnabled, secondEnabled, firstKeys, limit, secondKeys);
    }

    public ConnectionTelemetryConfiguration[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
