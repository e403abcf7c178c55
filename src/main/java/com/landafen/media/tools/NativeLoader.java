/*
 * Loads the native libraries in a fixed order under a class-wide lock: first a C++ runtime, then
 * ffmpeg, ffmpegfilter, aicodec and mmtools. When loadDelegate is non-null every load goes through
 * it, otherwise through System.loadLibrary, and both branches use the same names in the same
 * order. On arm64-v8a the c++_shared runtime is tried first with gnustl_shared as the fallback,
 * while other ABIs load gnustl_shared directly.
 */
package com.landafen.media.tools;

import android.os.Build;

import com.landafen.media.tools.utils.debug.Logger;

public class NativeLoader {
    /**
     * Optional replacement for System.loadLibrary, read under the class lock; it starts null,
     * which selects the System branch.
     */
    private static LoadLibraryDelegate loadDelegate = null;

    public static void loadNativeLibraries() {
        // Locking on the class object keeps two threads from running the load sequence at the same
        // time.
        synchronized (NativeLoader.class) {
            final String cpuType = Build.CPU_ABI;
            if (loadDelegate == null) {
                if ("arm64-v8a".equals(cpuType)) {
                    try {
                        // If c++_shared cannot be linked, the trace is printed and gnustl_shared
                        // is tried instead; a failure there is not caught and reaches the caller.
                        System.loadLibrary("c++_shared");
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                        System.loadLibrary("gnustl_shared");
                    }
                } else {
                    System.loadLibrary("gnustl_shared");
                }
                // A failure is logged and rethrown, so the caller sees the error.
                try {
                    // The first library that fails ends the sequence, so the libraries after it in
                    // this list are not attempted.
                    System.loadLibrary("ffmpeg");
                    System.loadLibrary("ffmpegfilter");
                    System.loadLibrary("aicodec");
                    System.loadLibrary("mmtools");
                } catch (UnsatisfiedLinkError e) {
                    Logger.e("MultimediaTools System.loadLibrary failed");
                    e.printStackTrace();
                    throw e;
                }

            } else {
                // Same runtime choice and fallback as the System branch, routed through the
                // delegate.
                if ("arm64-v8a".equals(cpuType)) {
                    try {
                        loadDelegate.loadLibrary("c++_shared");
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                        loadDelegate.loadLibrary("gnustl_shared");
                    }
                } else {
                    loadDelegate.loadLibrary("gnustl_shared");
                }
                try {
                    loadDelegate.loadLibrary("ffmpeg");
                    loadDelegate.loadLibrary("ffmpegfilter");
                    loadDelegate.loadLibrary("aicodec");
                    loadDelegate.loadLibrary("mmtools");
                } catch (UnsatisfiedLinkError e) {
                    Logger.e("MultimediaTools mLoadDelegate.loadLibrary failed");
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }

    /**
     * Receives each library name in turn; the fallback and logging above only apply if it signals
     * failure with UnsatisfiedLinkError, and any other exception propagates unhandled.
     */
    @FunctionalInterface
    public interface LoadLibraryDelegate {
        void loadLibrary(String libName);
    }
}
