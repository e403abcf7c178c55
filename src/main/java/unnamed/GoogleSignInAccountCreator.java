/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a series of tagged fields. readHeader
 * gives the position where this object's fields end, and the loop reads one field header at a
 * time. Each header is routed by its field number to the matching reader until that position is
 * reached. finishHeader is then called with the same position before the account is built.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Creator of GoogleSignInAccount
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Serves as the loop bound: fields are read until the parcel position reaches this value.
        int id = ParcelReader.readHeader(parcel);
        ArrayList<Scope> scopes = null;
        String idToken = null;
        String serverAuthCode = null;
        String avatarPhotoUrl = null;
        Uri photoUri = null;
        String givenName = null;
        String familyName = null;
        String playerId = null;
        String openId = null;
        String eventId = null;
        // Fields absent from the parcel keep these defaults, null for objects and 0 for the
        // numbers.
        long startTime = 0L;
        int version = 0;
        while (parcel.dataPosition() < id) {
            int identifier = parcel.readInt();
            // The char cast keeps the low 16 bits, which hold the field number, while the full int
            // is still passed to each reader.
            switch ((char) identifier) {
                case 1: {
                    version = ParcelReader.readIntField(parcel, identifier);
                    continue;
                }
                case 2: {
                    playerId = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 3: {
                    openId = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 4: {
                    eventId = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 5: {
                    givenName = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 6: {
                    photoUri = ParcelReader.readParcelableField(parcel, identifier, Uri.CREATOR);
                    continue;
                }
                case 7: {
                    idToken = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 8: {
                    startTime = ParcelReader.readLongField(parcel, identifier);
                    continue;
                }
                case 9: {
                    familyName = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 10: {
                    scopes = ParcelReader.readTypedListField(parcel, identifier, Scope.CREATOR);
                    continue;
                }
                case 11: {
                    serverAuthCode = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
                case 12: {
                    avatarPhotoUrl = ParcelReader.readStringField(parcel, identifier);
                    continue;
                }
            }
            // Field numbers without a case leave the switch and are skipped, so unknown fields do
            // not stop the read; each handled case uses continue to avoid this skip.
            ParcelReader.skipField(parcel, identifier);
        }
        ParcelReader.finishHeader(parcel, id);
        // The arguments are passed in field-number order, 1 through 12.
        return new GoogleSignInAccount(version, playerId, openId, eventId, givenName, photoUri, idToken, startTime, familyName, scopes, serverAuthCode, avatarPhotoUrl);
    }

    @Override
    public final Object[] newArray(int n) {
        // Supplies a typed array of the requested size, as the Parcelable.Creator contract
        // requires.
        return new GoogleSignInAccount[n];
    }
}
