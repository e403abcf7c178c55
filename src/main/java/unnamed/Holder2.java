/*
 * Holds a single Delegate reference given at construction.
 */
package unnamed;

public final class Holder2 {
    public final Delegate delegate;

    public Holder2(Delegate delegate) {
        this.delegate = delegate;
    }
}
