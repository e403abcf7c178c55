/*
 * Abstract base whose constructor passes null upward; DEFAULT_FLAGS is zero.
 */
package unnamed;

public abstract class BaseCodec extends InterfaceStub implements HasMetadata {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseCodec() {
        super(null);
    }
}
