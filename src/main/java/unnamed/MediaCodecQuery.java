/*
 * Declares codec-list lookups: a count, info by index, boolean checks against capabilities (one of
 * them also taking a name), and a hardware query.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface MediaCodecQuery {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(final int p0);

    boolean isCodecAvailable(final String p0, final MediaCodecInfo.CodecCapabilities p1);

    boolean hasHardwareCodec();

    boolean isCodecAvailableByName(final String p0, final String p1, final MediaCodecInfo.CodecCapabilities p2);
}
