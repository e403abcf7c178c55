/*
 * Dialog fragment base that keeps selection listeners in insertion order and ignores duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerDialogFragment<S> extends androidx.fragment.app.j {
    public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

    /**
     * Returns false when the listener was already added.
     */
    public boolean addListener(SelectionListener<S> listener) {
        return this.listeners.add(listener);
    }
}
