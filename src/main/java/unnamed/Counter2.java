/*
 * Mutable integer holder starting at zero, read and written through its public field.
 */
package unnamed;

public final class Counter2 {
    public int value = 0;
}
