/*
 * Declares one static native initializer that takes an Android Context and returns a boolean.
 */
package com.landafen.mtlab;

import android.content.Context;

public class cpp_shared {

    public static native boolean cpp_sharedInit(Context context);
}
