package unnamed;

/**
 * Supplies a single value, returned as an untyped Object.
 */
public interface ValueProvider2<T> {
    Object getValue();
}
