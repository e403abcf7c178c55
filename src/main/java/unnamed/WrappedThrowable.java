/*
 * ModelException that only wraps a given throwable as its cause.
 */
package unnamed;

public final class WrappedThrowable extends ModelException {
    public WrappedThrowable(Throwable cause) {
        super(cause);
    }
}
