/*
 * Event handler that relays each onEvent call to its EventSink, which must be an EventSinkImpl or
 * the cast fails. It reports the delegate's identity hash as its own.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceEventSink extends EventHandlerProxyStub {
    public final EventSink delegate;

    public ServiceEventSink(final EventSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(final String name, final String origin, final Bundle params, final long timestampUsec) {
        ((EventSinkImpl) this.delegate).handleEvent(name, origin, params, timestampUsec);
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.delegate);
    }
}
