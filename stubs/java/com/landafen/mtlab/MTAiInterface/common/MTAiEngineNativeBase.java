package com.landafen.mtlab.MTAiInterface.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AI engine SDK's native base class (the vendor's libMTAiInterface is not to be
 * had). It loads the library when there is one and runs native calls so that a missing library
 * only skips them. The option, frame and image stand-ins have no native object: their "native
 * instance" is a handle into the table here, so a stand-in of the engine's native run can read
 * them back with resolve.
 */
public abstract class MTAiEngineNativeBase {
    private static final List<WeakReference<Object>> handles = new ArrayList<>();

    static {
        try {
            System.loadLibrary("MTAiInterface");
        } catch (UnsatisfiedLinkError e) {
        }
    }

    protected void handleUnsatisfiedLinkError(Runnable runnable) {
        try {
            runnable.run();
        } catch (UnsatisfiedLinkError e) {
        }
    }

    static synchronized long register(Object object) {
        handles.add(new WeakReference<>(object));
        return handles.size();
    }

    public static synchronized Object resolve(long handle) {
        return handle < 1 || handle > handles.size() ? null : handles.get((int) handle - 1).get();
    }
}
