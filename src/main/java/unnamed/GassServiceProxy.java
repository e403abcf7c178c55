/*
 * Binder proxy that binds the given IBinder to the named service interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class GassServiceProxy extends BaseBinderProxy {
    public GassServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.IGassService");
    }
}
