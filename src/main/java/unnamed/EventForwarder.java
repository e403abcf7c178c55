/*
 * Wraps each incoming page or ad event in a task object built with a fixed number and passes it to
 * the inherited dispatch.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcba;

import java.util.Set;

/**
 * Forwards all the messages to a set of {@link AdEventListener}.
 */
public final class EventForwarder extends AdEventDispatcher2 implements AdEventListener {

    public EventForwarder(Set listeners) {
        // The superclass keeps the listener set that dispatch sends tasks to.
        super(listeners);
    }

    @Override
    public final void onPageEvent(SettingsStore store) {
        this.dispatch(new MeasurementHost(store, 8));
    }

    @Override
    public final void onAdEvent(zzcba event) {
        this.dispatch(new AdEventTask(event, 4));
    }
}
