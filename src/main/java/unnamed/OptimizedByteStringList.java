package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * get() returns options in the caller's order. The trie holds nodes as ints, where negative
 * entries point to children and non-negative entries are option indexes.
 */
public final class OptimizedByteStringList extends AbstractList<ByteString> implements RandomAccess {
    public final ByteString[] byteStrings;
    public final int[] trie;

    public OptimizedByteStringList(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    /**
     * Writes one node for the sorted range [fromIndex, toIndex), whose strings all share their
     * first byteStringOffset bytes. Offsets count entries from the root, each entry being four
     * bytes of trieBuffer.
     */
    public static void buildTrie(
            long rootTrieOffset,
            Buffer2 trieBuffer,
            int byteStringOffset,
            List<ByteString> byteStrings,
            int fromIndex,
            int toIndex,
            List<Integer> indexes) {

        // The range must be non-empty and every string at least byteStringOffset long.
        if (fromIndex >= toIndex) {
            throw new AssertionError();
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (byteStrings.get(i).size() < byteStringOffset) {
                throw new AssertionError();
            }
        }

        ByteString from = byteStrings.get(fromIndex);
        ByteString to = byteStrings.get(toIndex - 1);
        int prefixIndex = -1;

        // If the first byte string is exhausted, this node is a possible exit.
        // Its index is stored as a non-negative integer in the trie.
        if (byteStringOffset == from.size()) {
            prefixIndex = indexes.get(fromIndex);
            fromIndex++;
            // A later string always exists here, because callers write a lone string's index
            // directly instead of recursing.
            from = byteStrings.get(fromIndex);
        }

        // Since the range is sorted, equal first and last bytes mean every string between them
        // shares that byte.
        if (from.byteAt(byteStringOffset) == to.byteAt(byteStringOffset)) {
            // We have a series of one or more choices. Find the common prefix.
            int commonPrefixLength = 0;
            int max = Math.min(from.size(), to.size());
            for (int i = byteStringOffset; i < max; i++) {
                if (from.byteAt(i) != to.byteAt(i)) break;
                commonPrefixLength++;
            }

            // Join the common prefix into a single child.
            long childCount = (int) (trieBuffer.size / 4)  // Number of integers in the trie.
                    + 1L  // The prefix_index for this node.
                    + 1L  // The prefix length for this node.
                    + commonPrefixLength  // The prefix bytes.
                    + 1L;  // The result or child offset after the prefix.
            long childNodeOffset = rootTrieOffset + childCount;
            trieBuffer.writeByte(-commonPrefixLength);  // Negative marks a prefix node.
            trieBuffer.writeByte(prefixIndex);
            for (int i = 0; i < commonPrefixLength; i++) {
                trieBuffer.writeByte(from.byteAt(byteStringOffset + i) & 0xff);
            }

            if (fromIndex + 1 == toIndex) {
                // A lone remaining string must end exactly after the shared prefix.
                if (byteStringOffset + commonPrefixLength != byteStrings.get(fromIndex).size()) {
                    throw new AssertionError();
                }

                trieBuffer.writeByte(indexes.get(fromIndex));
            } else {
                Buffer2 childNodes = new Buffer2();
                // childNodes is still empty, so the negated pointer is simply the child's starting
                // offset.
                trieBuffer.writeByte((int) (-1L * (childNodeOffset + (int) (childNodes.size / 4))));
                buildTrie(childNodeOffset, childNodes, byteStringOffset + commonPrefixLength, byteStrings,
                        fromIndex, toIndex, indexes);
                // Children are built in a separate buffer and appended after this node, which is
                // why offsets point past the node's own entries.
                trieBuffer.write(childNodes, childNodes.size);
            }
        } else {
            // We have a selection. Unzip the bytes into a two-level trie.

            // Compute the select.
            int selectChoiceCount = 1;
            // Sorting keeps equal bytes adjacent, so each change marks a new choice; bytes a, a,
            // b, c give 3.
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (byteStrings.get(i - 1).byteAt(byteStringOffset) != byteStrings.get(i).byteAt(
                        byteStringOffset)) {
                    selectChoiceCount++;
                }
            }

            // For example, an empty buffer with 3 choices gives 0 + 1 + 1 + 6 = 8 entries before
            // the children.
            long childCount = (int) (trieBuffer.size / 4)  // Number of integers in the trie.
                    + 1L  // The prefix_index for this node.
                    + 1L  // The select length for this node.
                    + (selectChoiceCount * 2L);  // The select choices and offsets.
            long childNodeOffset = rootTrieOffset + childCount;
            trieBuffer.writeByte(selectChoiceCount);
            trieBuffer.writeByte(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                int rangeByte = byteStrings.get(i).byteAt(byteStringOffset);
                if (i == fromIndex || rangeByte != byteStrings.get(i - 1).byteAt(byteStringOffset)) {
                    trieBuffer.writeByte(rangeByte & 0xff);
                }
            }

            // Build the sub-trie per child and record pointers as offsets.
            Buffer2 childNodes = new Buffer2();
            int rangeStart = fromIndex;
            while (rangeStart < toIndex) {
                int rangeByte = byteStrings.get(rangeStart).byteAt(byteStringOffset);

                // Figure out the range of this choice.
                int rangeEnd = toIndex;
                for (int i = rangeStart + 1; i < toIndex; i++) {
                    if (rangeByte != byteStrings.get(i).byteAt(byteStringOffset)) {
                        rangeEnd = i;
                        break;
                    }
                }

                // A choice holding one string that ends on this byte stores its option index
                // instead of a child pointer.
                if (rangeStart + 1 == rangeEnd
                        && byteStringOffset + 1 == byteStrings.get(rangeStart).size()) {
                    trieBuffer.writeByte(indexes.get(rangeStart));
                    rangeStart++;
                } else {
                    // The pointer is taken from childNodes' size before recursing, so it addresses
                    // where this child begins.
                    trieBuffer.writeByte((int) (-1L * (childNodeOffset + (int) (childNodes.size / 4))));
                    buildTrie(childNodeOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart,
                            rangeEnd, indexes);
                    rangeStart = rangeEnd;
                }
            }

            trieBuffer.write(childNodes, childNodes.size);
        }
    }

    /**
     * Sorts a copy and builds the trie from it. Empty input yields a node with zero choices and
     * prefix index -1.
     */
    public static OptimizedByteStringList of(ByteString... byteStrings) {
        if (byteStrings.length == 0) {
            return new OptimizedByteStringList(new ByteString[0], new int[] {0, -1});
        }

        List<ByteString> list = new ArrayList<>(Arrays.asList(byteStrings));
        Collections.sort(list);

        List<Integer> indexes = new ArrayList<>();
        // indexes.get(i) will hold the caller's position of sorted element i.
        for (int i = 0; i < list.size(); i++) {
            indexes.add(-1);
        }
        for (int i = 0; i < list.size(); i++) {
            // Duplicates land on the same slot. They are rejected below when adjacent equal sizes
            // are found.
            int dedupIndex = Collections.binarySearch(list, byteStrings[i]);
            indexes.set(dedupIndex, i);
        }

        // Sorting puts an empty string first, so checking index 0 covers all.
        if (list.get(0).size() == 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option");
        }

        // Drop options that start with an earlier given option, as that prefix always matches first.
        for (int a = 0; a < list.size(); ) {
            ByteString prefix = list.get(a);
            int b = a + 1;

            while (b < list.size()) {
                ByteString byteString = list.get(b);
                Objects.requireNonNull(byteString);
                if (!byteString.startsWith(prefix, prefix.size())) break; // b does not share the prefix.
                if (byteString.size() == prefix.size()) {
                    throw new IllegalArgumentException("duplicate option: " + byteString);
                }
                // Remove the longer option when it was given after its prefix.
                if (indexes.get(b) > indexes.get(a)) {
                    list.remove(b);
                    indexes.remove(b);
                    continue;
                }
                b++;
            }

            a++;
        }

        // Build the trie using an in-order traversal of the bytestrings.
        Buffer2 trieBytes = new Buffer2();
        buildTrie(0, trieBytes, 0, list, 0, list.size(), indexes);

        int[] trieInts = new int[(int) (trieBytes.size / 4)];
        for (int i = 0; i < trieInts.length; i++) {
            if (trieBytes.size < 4) {
                throw new IllegalStateException("size < 4: " + trieBytes.size);
            }

            Segment head = trieBytes.head;
            int headLimit = head.limit;
            int headPos = head.pos;

            // Read a big-endian int, straight from the head segment when it holds all four bytes.
            if (headLimit - headPos < 4) {
                trieInts[i] = (trieBytes.readByte() & 0xff) << 24
                        | (trieBytes.readByte() & 0xff) << 16
                        | (trieBytes.readByte() & 0xff) << 8
                        | (trieBytes.readByte() & 0xff);
            } else {
                trieInts[i] = (head.data[headPos++] & 0xff) << 24
                        | (head.data[headPos++] & 0xff) << 16
                        | (head.data[headPos++] & 0xff) << 8
                        | (head.data[headPos++] & 0xff);
                trieBytes.size -= 4L;
                // Reading has emptied the head segment.
                if (headPos == headLimit) {
                    trieBytes.head = head.next();
                    MakeupCameraStrategy.recycle(head);
                } else {
                    head.pos = headPos;
                }
            }
        }

        // Every byte must have been consumed as a whole int.
        boolean exhausted = trieBytes.size == 0L;
        if (!exhausted) {
            throw new AssertionError();
        }

        // Cloning keeps later edits to the caller's array out of get(). Options dropped from the
        // trie still appear in get().
        return new OptimizedByteStringList(byteStrings.clone(), trieInts);
    }

    @Override
    public final ByteString get(int index) {
        return byteStrings[index];
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }
}
