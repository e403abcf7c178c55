package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Relays onStart, onStop and onDestroy to each registered LifecycleTarget. The set is backed by a
 * WeakHashMap, so it holds no strong reference to a target. Each relay loops over
 * CollectionUtils.snapshot of the set rather than the set itself.
 */
public final class LifecycleListenerSet implements LifecycleCallbacks2 {

    public final Set<LifecycleTarget<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

    @Override
    public final void onDestroy() {
        for (LifecycleTarget listener : CollectionUtils.snapshot(listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleTarget listener : CollectionUtils.snapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleTarget listener : CollectionUtils.snapshot(listeners)) {
            listener.onStop();
        }
    }

}
