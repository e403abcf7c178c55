/*
 * Implements two k27 operations with field updaters supplied by the caller. One sets a Set field
 * by compare-and-set from null; the other atomically decrements an int field and returns the new
 * value.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends h27 {

    public final AtomicReferenceFieldUpdater setUpdater;
    public final AtomicIntegerFieldUpdater countUpdater;


    // Stores the set only while no set is present; retries while the field reads as empty.
    @Override
    public final void c(k27 state, Set set) {
        while (true) {
            boolean swapped;
            // A failed swap with a non-null field means another thread stored its set first; that
            // set is kept and this one is dropped.
            if (setUpdater.compareAndSet(state, null, set)) {
                swapped = true;
            } else {
                if (setUpdater.get(state) == null) {
                    continue;
                }
                swapped = false;
            }
            if (swapped || setUpdater.get(state) != null) {
                return;
            }
        }
    }

    /**
     * Returns the value after decrementing, so a count of 1 comes back as 0 and the caller can
     * tell when it has run out.
     */
    @Override
    public final int a(k27 state) { return countUpdater.decrementAndGet(state); }


    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater setUpdater, AtomicIntegerFieldUpdater countUpdater) {
        this.setUpdater = setUpdater;
        this.countUpdater = countUpdater;
    }
}
