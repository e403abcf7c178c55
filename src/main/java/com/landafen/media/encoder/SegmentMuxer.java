/*
 * Java side of a native muxer. Loading the class loads the native libraries and runs native_init,
 * the constructor creates native state through native_setup, and native code keeps its handle in
 * mNativeContext. Callers pass one SegmentMuxerConfig per stream to initMuxer, send encoded
 * packets to writePacket with a stream index, and finish with close.
 */
package com.landafen.media.encoder;

import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;

public final class SegmentMuxer {
    private final static String logTag = SegmentMuxer.class.getSimpleName();
    private long mNativeContext; // accessed by native methods

    public boolean ready = false;
    private SegmentMuxerConfig[] streamConfigs = null;

    static {
        try {
            System.loadLibrary("ffmpeg");
            System.loadLibrary("aicodec");
        } catch (UnsatisfiedLinkError ule) {
            Log.e(logTag, "System.loadLibrary aicodec failed");
            ule.printStackTrace();
        }
        // On arm64-v8a, c++_shared is tried first and gnustl_shared is loaded only if that fails.
        if ("arm64-v8a".equals(Build.CPU_ABI)) {
            try { System.loadLibrary("c++_shared");} catch (UnsatisfiedLinkError ule) { ule.printStackTrace(); System.loadLibrary("gnustl_shared");}
        } else {
            System.loadLibrary("gnustl_shared");
        }

        native_init();
    }

    public SegmentMuxer() {
        native_setup(0);
    }
    public native int initMuxer(SegmentMuxerConfig[] cfg, int numStream);

    public native int writePacket(ByteBuffer data, int size, long pts, long dts, long duration, int flags, int streamIdx);
    public native void close();

    public static native int getNativeVideoCodecID(int androidFormatID);

    private native void native_finalize();

    private static native void native_init();

    private native void native_setup(long identity);

}
