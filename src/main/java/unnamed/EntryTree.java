package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a current TreeEntry, a separately cloned previous entry and a list of child entries, and
 * can copy itself deeply.
 */
public final class EntryTree {
    public TreeEntry current;
    public TreeEntry previous;
    public final ArrayList children;

    public EntryTree(TreeEntry node) {
        this.current = node;
        // previous starts as a clone of the node, not the same reference as current.
        this.previous = node.clone();
        this.children = new ArrayList();
    }

    public EntryTree() {
        // The no-argument form starts both entries as distinct empty entries with a 0 value and a
        // null third field.
        this.current = new TreeEntry("", 0L, null);
        this.previous = new TreeEntry("", 0L, null);
        this.children = new ArrayList();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's previous is cloned again from the cloned current, so this tree's own previous
        // value is not carried over.
        EntryTree copy = new EntryTree(this.current.clone());
        Iterator iterator = this.children.iterator();

        while(iterator.hasNext()) {
            TreeEntry entry = (TreeEntry)iterator.next();
            // Each child is cloned, so the copy's list shares no child references with this one.
            copy.children.add(entry.clone());
        }

        return copy;
    }
}
