/*
 * Base for observables holding an enabled flag, initially false, and a listener list that
 * tolerates changes during iteration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBase {
    public boolean enabled = false;
    public CopyOnWriteArrayList<ObservableListener> listeners = new CopyOnWriteArrayList();

    public abstract void dispatch();
}
