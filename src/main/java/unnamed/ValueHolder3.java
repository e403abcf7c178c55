/*
 * Holds a single object reference that is set in the constructor and cannot be reassigned.
 */
package unnamed;

public final class ValueHolder3 {
    public final Object value;

    public ValueHolder3(Object obj) {
        this.value = obj;
    }
}
