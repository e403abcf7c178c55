/*
 * Mutable box holding a single int that code can read and update.
 */
package unnamed;

public final class Holder {
    public int value;

    public Holder() {}

    public Holder(ConstructorTag tag) {}
}
