/*
 * WrappedException subclass that only passes the given throwable to its parent.
 */
package unnamed;

public final class WrappedException2 extends WrappedException {
    public WrappedException2(Throwable throwable) {
        super(throwable);
    }
}
