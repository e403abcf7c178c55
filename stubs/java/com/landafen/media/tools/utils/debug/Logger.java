/*
 * Every call goes straight to android.util.Log; the methods without a tag argument use MediaTools.
 */
package com.landafen.media.tools.utils.debug;

import android.util.Log;

/** Stand-in for the media tools SDK's logger (no vendor jar): a plain wrapper over android.util.Log. */
public class Logger {
    private static final String TAG = "MediaTools";

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }
}
