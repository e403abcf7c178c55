/*
 * Loads the MTAiInterface native library when the class initializes and declares private native
 * entry points for setup with a key, a secret and storage paths, and for reading error details.
 */
package com.landafen.mtlab;

import android.content.Context;

public class MTlabKit {

    static {
        System.loadLibrary("MTAiInterface");
    }

    private MTlabKit() {}


    private static native int nativeInit(Context context, String appKey, String appSecret, String storagePrefix, String original3DModelPath);
    private static native String nativeGetRegisterInfo(int errorCode);
    private static native String nativeGetDetailsErrorCode();

}
