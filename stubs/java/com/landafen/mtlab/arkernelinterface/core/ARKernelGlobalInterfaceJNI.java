package com.landafen.mtlab.arkernelinterface.core;

import android.content.Context;

/**
 * Stand-in for the AR makeup kernel SDK's global settings (the vendor's renderer and its native
 * library are not to be had): it keeps what it is given and runs no sound service.
 */
public class ARKernelGlobalInterfaceJNI {
    static Context context;
    static String directory;

    public static void setContext(Context value) {
        context = value;
    }

    public static void setDirectory(String path, int type) {
        directory = path;
    }

    public static void setInternalLogLevel(int level) {
    }

    public static boolean startSoundService() {
        return false;
    }

    public static void stopSoundService() {
    }
}
