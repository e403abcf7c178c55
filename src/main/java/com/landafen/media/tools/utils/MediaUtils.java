/*
 * Static native bridge for reading one metadata value from a media file and for writing metadata
 * into an output path; the static block loads the native libraries before either method can run.
 */
package com.landafen.media.tools.utils;

import com.landafen.media.tools.NativeLoader;

public class MediaUtils {

    static{
        NativeLoader.loadNativeLibraries();
    }

    public static native String getMetaDataUtils(String videoPath, String key);

    public static native int mediaMetaDataUtils(String videoPath, String mp4ConverPath, String metaKey,
                             String metaInfo, boolean isOverWrite);
}
