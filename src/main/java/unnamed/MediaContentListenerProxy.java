/*
 * Client-side binder proxy that sends its calls under the interface descriptor of the
 * media-content-changed listener.
 */
package unnamed;

import android.os.IBinder;

public final class MediaContentListenerProxy extends ProxyBase {
    public MediaContentListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }
}
