/*
 * Tree node with a timestamp that holds leaf children and nested span children, searched one by
 * one by type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class SpanNode extends BoxNode {
    public final long timestamp;
    public final ArrayList<LeafNode> leaves;
    public final ArrayList<SpanNode> containers;

    public SpanNode(int id, long timestamp) {
        super(id);
        this.timestamp = timestamp;
        this.leaves = new ArrayList<>();
        // Both lists start empty and are final, so callers add children to them in place.
        this.containers = new ArrayList<>();
    }

    @Override
    public final String toString() {
        // Output is the type name followed by leaves: [...] containers: [...], with each child
        // printed by its own toString.
        String str = BoxNode.typeToString(this.type);
        String valueOf = String.valueOf(Arrays.toString(this.leaves.toArray()));
        String valueOf2 = String.valueOf(Arrays.toString(this.containers.toArray()));
        StringBuilder stringBuilder = new StringBuilder((((str.length() + 12) + valueOf.length()) + 13) + valueOf2.length());
        stringBuilder.append(str);
        stringBuilder.append(" leaves: ");
        stringBuilder.append(valueOf);
        stringBuilder.append(" containers: ");
        stringBuilder.append(valueOf2);
        return stringBuilder.toString();
    }

    /**
     * Returns the first leaf in insertion order whose type matches, or null when none does, which
     * includes an empty list.
     */
    public final LeafNode findLeaf(int i) {
        int size = this.leaves.size();
        for (int i2 = 0; i2 < size; i2++) {
            LeafNode leaf = (LeafNode) this.leaves.get(i2);
            if (leaf.type == i) {
                return leaf;
            }
        }
        return null;
    }

    /**
     * Runs the same first-match search over nested spans and looks only one level down.
     */
    public final SpanNode findContainer(int i) {
        int size = this.containers.size();
        for (int i2 = 0; i2 < size; i2++) {
            SpanNode spanNode = (SpanNode) this.containers.get(i2);
            if (spanNode.type == i) {
                return spanNode;
            }
        }
        return null;
    }
}
