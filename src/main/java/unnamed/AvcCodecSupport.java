/*
 * Exposes the platform codec list through CodecListProvider and accepts only codecs queried for
 * the video/avc MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class AvcCodecSupport implements CodecListProvider {
  @Override
  public final int getCodecCount() {
    return MediaCodecList.getCodecCount();
  }

  @Override
  public final MediaCodecInfo getCodecInfoAt(int index) {
    return MediaCodecList.getCodecInfoAt(index);
  }

  @Override
  public final boolean isSecureOnly() {
    // Secure decoders are never required.
    return false;
  }

  @Override
  public final boolean supportsType(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
    // The capabilities argument is ignored, so the MIME type alone decides the result.
    return "video/avc".equals(mimeType);
  }
}
