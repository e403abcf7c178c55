/*
 * Declares native hooks that prepare a format context, set options, write encoded packets and
 * finalize it; the static block loads the native libraries when the class initializes, before any
 * native call.
 */
package com.landafen.media.tools.editor;

import com.landafen.media.tools.NativeLoader;

import java.nio.ByteBuffer;

public class FFmpegWrapper {

  static {
    NativeLoader.loadNativeLibraries();
  }

  public static class AVOptions {
  }

  public native void prepareAVFormatContext(String uri);

  public native void setAVOptions(AVOptions options);

  public native void finalizeAVFormatContext();

  public native void writeAVPacketFromEncodedData(ByteBuffer data, int isVideo, int size, int offset,
                                                  int flags, long dts_us, boolean isAVCPacket);
}
