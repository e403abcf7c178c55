/*
 * Static state shared by camera code: an initialized flag annotated as guarded by sLock, a
 * reference count, and the lock object itself.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class SharedCameraState {

    @GuardedBy("sLock")
    public static boolean sInitialized = false;

    public static int sRefCount = 0;

    public static final Object sLock = new Object();
}
