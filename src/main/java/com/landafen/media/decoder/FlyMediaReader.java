/*
 * Java front end for a native media reader whose methods all take a native handle held as a long.
 * Loading the class first loads the native libraries.
 */
package com.landafen.media.decoder;

import android.media.ImageReader;
import android.os.Build;
import android.util.Log;

public class FlyMediaReader {
    private static final String logTag = FlyMediaReader.class.getSimpleName();

    /**
     * Native handle; it is 0 until set.
     */
    private long nativeContext = 0;
    private native long native_open (long nativeAVContext, String fileName);
    private native double native_getAudioDuration (long nativeContext);
    private native long native_getVideoWidth (long nativeContext);
    private native long native_getVideoHeight (long nativeContext);
    private native double native_getVideoDuration (long nativeContext);
    private native double native_getDuration (long nativeContext);
    private native float native_getFps (long nativeContext);
    private native long native_getRotation (long nativeContext);
    private native boolean native_start(long nativeContext);
    private native void native_stop(long nativeContext);
    private native void native_pause(long nativeContext);
    private native void native_resume(long nativeContext);
    private native void native_close(long nativeContext);
    private native long native_getVideoBuffer (long nativeContext);
    private native boolean native_registerEGLContext(long nativeAVContext);
    private native long native_getVideoFrame(long nativeContext, byte[] convertBuffer, int[] params, int length, int[] params1, long [] params2, boolean[] param3);

    /**
     * Forwards each image-available event to native code with the handle given at construction, on
     * whatever thread the listener was registered for.
     */
    public static class ImageReaderCallBack implements android.media.ImageReader.OnImageAvailableListener{
        private long mNativeCBContext;
        public ImageReaderCallBack(long nativeContext){
            mNativeCBContext = nativeContext;
        }
        private native void native_ImageReaderCB(long nativeContext);
        @Override
        public void onImageAvailable(android.media.ImageReader imageReader) {
            native_ImageReaderCB(mNativeCBContext);
        }
    }

    static {
        // A failure to load either library is only logged, so loading the class continues.
        try {
            System.loadLibrary("ffmpeg");
            System.loadLibrary("aicodec");
        }catch (UnsatisfiedLinkError ule) {
            Log.e(logTag, "System.loadLibrary aicodec failed");
            ule.printStackTrace();
        }
        // On arm64-v8a, it tries c++_shared first and falls back to gnustl_shared; other ABIs load
        // gnustl_shared directly, and a failure there is not caught.
        if ("arm64-v8a".equals(Build.CPU_ABI)) {
            try {
                System.loadLibrary("c++_shared");
            } catch(UnsatisfiedLinkError e) {
                e.printStackTrace();
                System.loadLibrary("gnustl_shared");
            }
        } else {
            System.loadLibrary("gnustl_shared");
        }
    }
}
