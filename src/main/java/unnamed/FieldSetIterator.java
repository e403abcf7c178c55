/*
 * Walks a FieldSet's entries in two phases: first its entryList by index, then its entryMap
 * through an iterator created on first need. remove deletes the entry last returned by next from
 * whichever store it came from, and is allowed only once per call to next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class FieldSetIterator implements Iterator {

    public int index;
    public boolean canRemove;
    public Iterator overflowIterator;
    public final FieldSet owner;

    public FieldSetIterator(FieldSet owner) {
        this.owner = owner;
        // Starting at -1 lets the pre-increment in next land on index 0.
        this.index = -1;
    }

    public final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.owner.entryMap.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override
    public final boolean hasNext() {
        return (this.index + 1 < this.owner.entryList.size()) ||
                (!this.owner.entryMap.isEmpty() && this.getOverflowIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        return (++this.index < this.owner.entryList.size()) ?
                (Map.Entry) this.owner.entryList.get(this.index) :
                (Map.Entry) this.getOverflowIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.canRemove = false;
            int maxArraySize = FieldSet.maxArraySize;
            this.owner.checkMutable();
            // After the list is used up, index keeps growing past its size, so an index at or
            // beyond the size means the last entry came from the map.
            if (this.index < this.owner.entryList.size()) {
                FieldSet fs = this.owner;
                // Stepping index back after removing the current slot makes the next call to next
                // read that same slot again.
                int idx = this.index--;
                fs.removeEntryAt(idx);
            } else {
                this.getOverflowIterator().remove();
            }
        }
    }
}
