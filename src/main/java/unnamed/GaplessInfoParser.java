/*
 * Reads encoder delay and padding from iTunSMPB metadata. The value can come from a frame keyed
 * iTunSMPB or from an internal frame in the com.apple.iTunes domain. hasGaplessInfo checks the
 * entries in order and stops at the first one whose text parses. parseGaplessInfo writes the two
 * fields only when parsing succeeds, so both stay -1 until then.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzadc;
import com.google.android.gms.internal.ads.zzbp;
import com.google.android.gms.internal.ads.zzbq;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * After a leading space, the second and third eight-digit hex groups are captured as delay and
     * padding; the first group is ignored.
     */
    public static final Pattern ITUNES_SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean hasGaplessInfo(zzbq metadata) {
        for (int i = 0; i < metadata.c.length; ++i) {
            zzbp entry = metadata.c[i];
            if (entry instanceof zzact) {
                zzact frame = (zzact) entry;
                if ("iTunSMPB".equals(frame.e) && parseGaplessInfo(frame.f)) {
                    return true;
                }
            } else if (entry instanceof zzadc) {
                zzadc internalFrame = (zzadc) entry;
                if ("com.apple.iTunes".equals(internalFrame.d) && "iTunSMPB".equals(internalFrame.e) && parseGaplessInfo(internalFrame.f)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean parseGaplessInfo(String data) {
        Matcher matcher = ITUNES_SMPB_PATTERN.matcher(data);
        if (matcher.find()) {
            try {
                // An eight-digit hex value above 7FFFFFFF does not fit in an int, so parseInt
                // throws; the exception is caught and the method returns false.
                int delay = Integer.parseInt(matcher.group(1), 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // A pair of zeros is rejected, so the fields keep their earlier values and
                // hasGaplessInfo moves on to later entries.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }

        return false;
    }
}
