/*
 * Looks up service sources by class, with a separate check for whether one is registered.
 */
package unnamed;

public interface ServiceRegistry {
    TypedValueSource getService(Class cls);

    boolean hasService(Class cls);
}
