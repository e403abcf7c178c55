/*
 * Exposes one native call that returns the key-frame presentation timestamps of a video file as a
 * long array, loading the native libraries when the class initializes.
 */
package com.landafen.media.tools.utils;

import com.landafen.media.tools.NativeLoader;

public class KeyFramePtsExtractor {

    static{
        NativeLoader.loadNativeLibraries();
    }

    /**
     * 获取视频中关键帧的pts集合
     *
     * @param videoPath 视频路径
     * @return 视频中关键帧的pts集合
     */
    public static native long[] getKeyFramePtsTimeList(String videoPath);
}
