/*
 * ByteString base that reports itself as a balanced node of depth 0 and leaves range comparison to
 * subclasses.
 */
package unnamed;

public abstract class RangeMatcher extends ByteString {

    public abstract boolean compareRange(ByteString other, int offset, int length);

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }
}
