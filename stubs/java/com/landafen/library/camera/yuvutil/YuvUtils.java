package com.landafen.library.camera.yuvutil;

import android.content.Context;

/**
 * Stand-in for the camera library's native YUV helper (libyuv), which is not to be had: it has no
 * library to load, so init does nothing.
 */
public final class YuvUtils {
    public static void init(Context context) {
    }
}
