package com.landafen.mtlab.MTAiInterface.common;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AI engine SDK's native base class (the vendor's libMTAiInterface is not to be
 * had). It loads the library when there is one and runs native calls so that a missing library
 * only skips them. The option and frame stand-ins have no native object: their "native instance"
 * is a handle into the table here (dropped once they are collected), so a stand-in of the engine's
 * native run can read them back with resolve.
 */
public abstract class MTAiEngineNativeBase {
    private static final Map<Long, Handle> handles = new HashMap<>();
    private static final ReferenceQueue<Object> released = new ReferenceQueue<>();
    private static long lastHandle;

    private static final class Handle extends WeakReference<Object> {
        final long id;

        Handle(Object object, long id) {
            super(object, released);
            this.id = id;
        }
    }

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
        for (Reference<?> gone; (gone = released.poll()) != null; ) {
            handles.remove(((Handle) gone).id);
        }
        long id = ++lastHandle;
        handles.put(id, new Handle(object, id));
        return id;
    }

    public static synchronized Object resolve(long handle) {
        Handle entry = handles.get(handle);
        return entry == null ? null : entry.get();
    }
}
