/*
 * Pools values in groups by key and keeps the groups in a circular doubly linked list around a
 * sentinel head. get moves its group to the front, next to the head, and pops that group's newest
 * value. put adds new groups at the back and appends the value. removeLast walks from the back, so
 * the least recently fetched groups give up values first, and drops groups it finds empty.
 * Whenever a key is found or removed, the key object the caller passed in is handed to offer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * A sentinel with no key. head.next is the most recently fetched group and head.prev the
     * oldest.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    /**
     * Lets get and put find a key's entry without walking the list.
     */
    public final HashMap keyToEntry = new HashMap();

    public final V get(K k) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // The existing entry keeps its own key object, so the one passed in is handed to
            // offer.
            k.offer();
        }
        // A new entry links to itself, so unlinking it changes nothing. An existing entry is
        // removed from its old spot first.
        unlink(linkedEntry);
        // Move the entry right after the head
        linkedEntry.prev = this.head;
        linkedEntry.next = this.head.next;
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        // Returns null when the group is empty, but the entry stays in the map and in the list.
        return (V) linkedEntry.pop();
    }

    public final void put(K k, V v) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            unlink(linkedEntry);
            // Insert the new entry right before the head
            linkedEntry.prev = this.head.prev;
            linkedEntry.next = this.head;
            this.head.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            this.keyToEntry.put(k, linkedEntry);
        } else {
            k.offer();
        }
        // The value list is created lazily on the first put.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    public final V removeLast() {
        LinkedEntry<K, V> linkedEntry = this.head;
        while (true) {
            linkedEntry = linkedEntry.prev;
            // Coming back to the head means every group was empty, so null is returned.
            if (linkedEntry.equals(this.head)) {
                return null;
            }
            V pop = linkedEntry.pop();
            if (pop != null) {
                return pop;
            }
            // An empty group is dropped from the list and the map before the walk moves on to the
            // next older group.
            unlink(linkedEntry);
            this.keyToEntry.remove(linkedEntry.key);
            linkedEntry.key.offer();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry<K, V> linkedEntry = this.head.next;
        boolean z = false;
        while (!linkedEntry.equals(this.head)) {
            z = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            sb.append(linkedEntry.values != null ? linkedEntry.values.size() : 0);
            sb.append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (z) {
            // Removes the trailing ", " after the last group. Example: one key a holding 2 values
            // gives "GroupedLinkedMap( {a:2} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    /**
     * The entry's own prev and next are left as they were, so callers must set them again before
     * reuse.
     */
    public static <K, V> void unlink(LinkedEntry<K, V> linkedEntry) {
        LinkedEntry<K, V> linkedEntry2 = linkedEntry.prev;
        linkedEntry2.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry2;
    }

    public static final class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public ArrayList values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            // A new entry points to itself, which makes the head an empty circle and makes unlink
            // safe on a fresh entry.
            this.prev = this;
            this.next = this;
            this.key = k;
        }

        /**
         * Takes the value added last, so each group behaves as a stack.
         */
        public final V pop() {
            V v;
            int size = this.values != null ? this.values.size() : 0;
            if (size > 0) {
                v = (V) this.values.remove(size - 1);
            } else {
                v = null;
            }
            return v;
        }
    }
}
