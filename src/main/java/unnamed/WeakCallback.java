/*
 * Forwards each event to the owner's client through a weak reference, so the callback does not
 * keep its owner alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCallback implements EventCallback {

    public final WeakReference<ClientHolder2> ownerRef;

    @Override
    public final void onEvent(Object obj, Map map) {
        ClientHolder2 clientHolder2 = this.ownerRef.get();
        // Once the owner has been collected, the event is dropped.
        if (clientHolder2 == null) {
            return;
        }
        clientHolder2.client.zza();
    }

    public WeakCallback(ClientHolder2 owner) {
        this.ownerRef = new WeakReference<>(owner);
    }
}
