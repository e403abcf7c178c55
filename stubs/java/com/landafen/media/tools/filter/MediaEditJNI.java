package com.landafen.media.tools.filter;

import com.landafen.media.tools.editor.MTMVVideoEditor;

/** Stand-in for the media tools SDK's native log hooks (no vendor library): it keeps the callback and level. */
public class MediaEditJNI {
    static MTMVVideoEditor.LogCallback logCallback;
    static int logLevel;

    public static void MediaFilter_setLogCallback(MTMVVideoEditor.LogCallback callback) {
        logCallback = callback;
    }

    public static void MediaFilter_setLogCallbackLevel(int level) {
        logLevel = level;
    }
}
