/*
 * Static native conversions between ARGB and the NV21, NV12 and I420 YUV layouts, plus I420 to
 * NV12 or NV21; every method takes a source and a destination ByteBuffer with the frame width and
 * height, and returns a boolean from native code.
 */
package com.landafen.media.tools.utils.colors;

import java.nio.ByteBuffer;

public class YUVUtils {

    static {
        // System.loadLibrary throws UnsatisfiedLinkError if any of these three libraries cannot be
        // found, so class initialization fails before any conversion runs.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("ffmpeg");
        System.loadLibrary("mtmvcore");
    }

    /**
     * Private constructor: the class is meant to be used only through its static methods.
     */
    private YUVUtils() {
    }

    //NV21---->ARGB
    public static native boolean NV21ToARGB(ByteBuffer nv21, ByteBuffer argb, int width, int height);

    //NV12---->ARGB
    public static native boolean NV12ToARGB(ByteBuffer nv12, ByteBuffer argb, int width, int height);

    //I420---->ARGB
    public static native boolean I420ToARGB(ByteBuffer i420, ByteBuffer argb, int width, int height);

    //ARGB---->NV12
    public static native boolean ARGB2NV12(ByteBuffer argb, ByteBuffer nv12, int width, int height);

    //ARGB---->NV21
    public static native boolean ARGB2NV21(ByteBuffer argb, ByteBuffer nv21, int width, int height);

    //ARGB---->I420
    public static native boolean ARGB2I420(ByteBuffer argb, ByteBuffer i420, int width, int height);

    //I420---->NV12
    public static native boolean I4202NV12(ByteBuffer i420, ByteBuffer nv12, int width, int height);

    //I420--->NV21
    public static native boolean I4202NV21(ByteBuffer i420, ByteBuffer nv21, int width, int height);

}
