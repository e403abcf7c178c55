/*
 * Builds an AdSizeResult from the owner's ad request size; the incoming AdRequestState is cast but
 * not otherwise read. A display name and a flag come from the size itself, or from its zzg entries
 * when that array is present. Display metrics and the session value are read from the owner, and
 * every unflagged entry is formatted as width x height, joined by "|".
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdSizeFormatter
implements TaskFunction {
    public final AdRequestContext owner;

    @Override
    public final Object apply(Object object) {
        AdRequestContext owner = this.owner;
        AdRequestState adRequestState = (AdRequestState)object;
        zzq adSize = owner.adRequest.adSize;
        zzq[] sizes = adSize.zzg;
        String firstName;
        boolean hasFlagged;
        if (sizes != null) {
            firstName = null;
            boolean foundName = false;
            boolean foundFlagged = false;
            hasFlagged = false;
            // Takes zza from the first entry whose zzi is false and notes whether any entry has
            // zzi set, stopping as soon as both are known; with no unflagged entry firstName stays
            // null.
            for (zzq size : sizes) {
                boolean flagged = size.zzi;
                if (!flagged && !foundName) {
                    firstName = size.zza;
                    foundName = true;
                }
                if (flagged) {
                    if (!foundFlagged) {
                        foundFlagged = true;
                        hasFlagged = true;
                    } else {
                        foundFlagged = true;
                    }
                }
                if (foundName && foundFlagged) {
                    break;
                }
            }
        } else {
            firstName = adSize.zza;
            hasFlagged = adSize.zzi;
        }
        Resources resources = owner.context.getResources();
        DisplayMetrics displayMetrics;
        int heightPixels;
        String sessionValue;
        int widthPixels;
        float density;
        // When resources or metrics are missing, density and pixel sizes fall back to zero and the
        // session is not queried, so the size loop below keeps the placeholder dimensions.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
            density = displayMetrics.density;
            widthPixels = displayMetrics.widthPixels;
            heightPixels = displayMetrics.heightPixels;
            sessionValue = owner.sessionHolder.getSession().zzm();
        } else {
            sessionValue = null;
            density = 0.0f;
            widthPixels = 0;
            heightPixels = 0;
        }
        StringBuilder builder = new StringBuilder();
        zzq[] sizeList = adSize.zzg;
        if (sizeList != null) {
            boolean skippedFlagged = false;
            for (zzq size : sizeList) {
                if (size.zzi) {
                    skippedFlagged = true;
                    continue;
                }
                if (builder.length() != 0) {
                    builder.append("|");
                }
                int width = size.zze;
                // -1 means the width is derived from the pixel size
                if (width == -1) {
                    if (density != 0.0f) {
                        // Example: zzf 640 at density 2.0 gives width 320, and the cast truncates
                        // so 641 also gives 320; with density 0 the -1 is kept rather than
                        // dividing by zero.
                        width = (int)(size.zzf / density);
                    } else {
                        width = -1;
                    }
                }
                builder.append(width);
                builder.append("x");
                int height = size.zzb_2;
                // -2 means the height is derived from the pixel size
                if (height == -2) {
                    if (density != 0.0f) {
                        height = (int)(size.zzc / density);
                    } else {
                        height = -2;
                    }
                }
                builder.append(height);
            }
            // Skipped flagged entries are marked by a leading separator, e.g. one flagged entry
            // plus a 320x50 entry gives "|320x50"; when every entry is flagged the string stays
            // empty.
            if (skippedFlagged) {
                if (builder.length() != 0) {
                    builder.insert(0, "|");
                }
                builder.insert(0, "");
            }
        }
        String sizeString = builder.toString();
        return new AdSizeResult(adSize, firstName, hasFlagged, sizeString, density, widthPixels, heightPixels, sessionValue, owner.adRequest.requestId);
    }

    public AdSizeFormatter(AdRequestContext owner) {
        this.owner = owner;
    }

}
